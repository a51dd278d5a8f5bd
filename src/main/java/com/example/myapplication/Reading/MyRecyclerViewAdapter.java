/*
 * Renders each string of a list as an HTML-formatted text row in a RecyclerView, styled with a
 * shared typeface, a size set by setTextSizes and colors read from ReadingActivity. Selecting text
 * opens a custom action menu: the highlight action appends a pipe-separated record to the static
 * mQuestList, stores that list as JSON in shared preferences and paints the phrase yellow, while
 * the note action passes the selection on through the static field not. On each bind, records in
 * ReadingActivity.mList whose fifth field is H have their fourth field painted again, so saved
 * highlights come back after scrolling. loadData runs in every onCreateViewHolder, so mQuestList
 * is reloaded from storage whenever a new row view is made.
 */
package com.example.myapplication.Reading;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tarih.R;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private List<String> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * Text size in sp applied on every bind; it stays 0 until setTextSizes is called.
     */
    private int dimension;
    Drawable drawable;
    AlertDialog.Builder builder;
    /**
     * Set true while the selection menu is shown, and false after an action or when the menu
     * closes.
     */
    private boolean textSelected;
    /**
     * Measured size of the most recently inflated row, overwritten in every onCreateViewHolder.
     */
    public static int height;
    public static int width;
    public static int highlight;
    private Activity activity;
    /**
     * Static, so a typeface set through the constructor or setTypeFaces is shared by every
     * instance of this adapter.
     */
    private static Typeface face;
    Context context;
    /**
     * Text of the latest selection on which any menu item was chosen; it is set before the item is
     * matched.
     */
    public static String selectedTextfromAdapter;
    public static String not;
    /**
     * Saved records of the form modül|sonraki|start|text|type, filled by loadData and written back
     * by saveData under the key quest list.
     */
    public static ArrayList<String> mQuestList;

    // data is passed into the constructor
    MyRecyclerViewAdapter(Context context, List<String> data, AdapterInterface b, highlightAdapterInterface c) {

        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
        this.face = ReadingActivity.face;
        this.buttonListener = b;
        this.highlightListener = c;
    }

    AdapterInterface buttonListener;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
        // measure(0, 0) passes UNSPECIFIED specs for both axes, so width and height are the row's
        // own wanted size before the parent lays it out.
        view.measure(0, 0);
        width = view.getMeasuredWidth();
        height = view.getMeasuredHeight();
        // Replaces the in-memory mQuestList with the stored one every time a row view is created.
        loadData();
        return new ViewHolder(view);

    }

    highlightAdapterInterface highlightListener;

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html){
        Spanned result;
        // From API 24 the two-argument form is used; FROM_HTML_MODE_LEGACY gives the same block
        // spacing as the older single-argument call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull MyRecyclerViewAdapter.ViewHolder holder, int position) {
        String animal = mData.get(position);
        holder.myTextView.setTypeface(face);
        holder.myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimension);
        // A new callback bound to this holder's TextView is attached on each bind, so the menu
        // acts on the row being shown.
        holder.myTextView.setCustomSelectionActionModeCallback(new TextSelectionCallback(holder.myTextView));
        holder.myTextView.setTextColor(ReadingActivity.textcolor);
        holder.recyclerLayout.setBackgroundColor(ReadingActivity.backcolor);
        holder.myTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // Text and highlights are set only when this ReadingActivity flag is false; otherwise the
        // recycled view keeps the text it already had.
        if (!ReadingActivity.resimvarmı) {

            holder.myTextView.setText(fromHtml(animal));


            // The static list is cleared and refilled on every bind, so after a bind it holds only
            // the current H records.
            mHighligtedList.clear();
            for (int i = 0; i < ReadingActivity.mList.size(); i++) {
                // Field 4 is the type, so a record such as m|s|12|word|H matches; a record with
                // fewer than five fields throws ArrayIndexOutOfBoundsException.
                if (ReadingActivity.mList.get(i).split("\\|")[4].equals("H")) {
                    mHighligtedList.add(ReadingActivity.mList.get(i));


                }
            }
            for (int i = 0; i < mHighligtedList.size(); i++) {
                // Field 3 is the phrase, which is searched for in the row text instead of placed
                // by its stored start, so each occurrence in the row is painted.
                setHighLightedText(holder.myTextView, mHighligtedList.get(i).split("\\|")[3]);

            }

        }
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView myTextView;
        LinearLayout recyclerLayout;

        ViewHolder(View itemView) {

            super(itemView);

            myTextView = itemView.findViewById(R.id.tvAnimalName);
            recyclerLayout = itemView.findViewById(R.id.recyclerLayout);

            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once the holder is unbound,
            // and that value is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Static, so every adapter instance shares the H records gathered by the latest bind.
     */
    public static ArrayList<String> mHighligtedList = new ArrayList<>();

    // convenience method for getting data at click position
    String getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setTextSizes(int size) {
        this.dimension = size;
        // Rebinding every row makes the new size show at once.
        notifyDataSetChanged();
    }

    public void setTypeFaces(Typeface font) {
        this.face = font;
        notifyDataSetChanged();
    }

    /**
     * Serializes all of mQuestList with Gson and replaces the stored value; apply writes in the
     * background.
     */
    private void saveData() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(mQuestList);
        editor.putString("quest list", json);
        editor.apply();
    }

    private void loadData() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared pref", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("quest list", null);
        // The anonymous TypeToken subclass keeps the ArrayList<String> type, so Gson returns a
        // list of strings.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        mQuestList = gson.fromJson(json, type);
        // A missing key gives a null string, which Gson turns into null, so an empty list is used
        // instead.
        if (mQuestList == null) {
            mQuestList = new ArrayList<>();
        }
    }

    /**
     * Spans go onto a copy of the current text, so earlier highlights and HTML styling stay.
     * Example: text abab with phrase ab matches at 0 and 2, giving spans 0–2 and 2–4; the search
     * from 3 returns -1 and the loop stops. Each search starts one past the last match, so
     * overlapping matches such as aa in aaa (at 0 and 1) are both painted.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        String tvt = tv.getText().toString();
        int ofe = tvt.indexOf(textToHighlight, 0);
        Spannable wordToSpan = new SpannableString(tv.getText());
        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
            ofe = tvt.indexOf(textToHighlight, ofs);
            if (ofe == -1)
                break;
            else {
                // 0xFFFFFF00 is opaque yellow in ARGB.
                wordToSpan.setSpan(new BackgroundColorSpan(0xFFFFFF00), ofe, ofe + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);
            }
        }

    }

    private class TextSelectionCallback implements ActionMode.Callback {
        private TextView mTextView;

        public TextSelectionCallback(TextView textView) {
            mTextView = textView;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater mi = mode.getMenuInflater();

            mi.inflate(R.menu.menu_selection, menu);

            textSelected = true;
            // Returning true makes the menu appear.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Select all and cut are dropped from the system menu; any other system items stay.
            menu.removeItem(android.R.id.selectAll);
            menu.removeItem(android.R.id.cut);
            textSelected = true;

            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // The selection start is larger than the end when the user drags backwards, so min and
            // max give the ordered range.
            int si = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
            int ei = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
            selectedTextfromAdapter = String.valueOf(mTextView.getText().subSequence(si, ei));

            if (item.getItemId() == R.id.action_highlight) {

                int sta = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                int endd = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                String i = String.valueOf(mTextView.getText().subSequence(sta, endd));
                // Example: a selection from 12 to 17 gives modül|sonraki|12|<selected text>|H,
                // with the first two fields taken from ReadingActivity.
                String y = ReadingActivity.modül + "|" + ReadingActivity.sonraki + "|" + sta + "|" + i + "|" + "H";
                // An identical record is skipped, so repeating a highlight neither saves nor
                // repaints, yet true is still returned.
                if (!mQuestList.contains(y)) {
                    mQuestList.add(y);
                    saveData();
                    setHighLightedText(mTextView, i);
                    textSelected = false;
                    // The new record is already stored when the listener runs.
                    highlightListener.highlightPressed();
                    mTextView.clearFocus();

                }
                return true;
            } else if (item.getItemId() == R.id.action_note) {

                buttonListener.buttonPressed();

                int sta = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                int endd = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                not = String.valueOf(mTextView.getText().subSequence(sta, endd));
                textSelected = false;
                mTextView.clearFocus();

                return true;
            } else {
                // Returning false leaves other items, such as copy, to the default handling.
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            textSelected = false;
        }
    }

    public interface AdapterInterface {
        void buttonPressed();
    }

    public interface highlightAdapterInterface {
        void highlightPressed();
    }


}
