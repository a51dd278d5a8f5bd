/*
 * Shows each topic row's HTML text in a RecyclerView with the reader's font, size and colors, and
 * lets the reader highlight a selection or start a note from it. Each bind collects the entries of
 * ThirdAuthorActivity.mThirdListed whose fifth '|' field is H and marks every occurrence of their
 * fourth field in the row. A custom selection menu builds new highlight records, adds them to the
 * static mThirdAuthorList and saves that list as JSON in SharedPreferences. loadHigh reloads the
 * list whenever a row view is created. Static fields and the two listener interfaces pass the
 * selection to the activity.
 */
package com.example.myapplication.Quizzes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Objects.TopicItem;
import com.example.tarih.R;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ThirdAuthorAdapter extends RecyclerView.Adapter<ThirdAuthorAdapter.ViewHolder> {

    private List<TopicItem> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mContext;

    /**
     * Saved highlight records shaped as
     * ThirdAuthorActivity.modül|ThirdAuthorActivity.sonraki|start offset|text|H. loadHigh replaces
     * the whole list and the highlight action appends to it.
     */
    public static ArrayList<String> mThirdAuthorList;
    /**
     * Refilled on every bind with the H entries of ThirdAuthorActivity.mThirdListed. Being static,
     * it is shared by all rows and all adapter instances.
     */
    public static ArrayList<String> mThirdAuthorHighligtedList = new ArrayList<>();
    private static Typeface face;
    /**
     * Text size in sp, set through setTextSizes and applied on every bind.
     */
    private int dimension;
    private boolean textSelected;
    AdapterInterface buttonListener;
    highlightAdapterInterface highlightListener;
    /**
     * Selection handed to the activity: nott holds the text chosen for a note, clicked records
     * that the note action fired, and selectedTextfromThirdAdapter holds the last selection for
     * any menu item.
     */
    public static String nott;
    public static boolean clicked;
    public static String selectedTextfromThirdAdapter;

    // data is passed into the constructor
    ThirdAuthorAdapter(Context context, List<TopicItem> data, AdapterInterface buttonListener, highlightAdapterInterface highlightListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.face = ThirdAuthorActivity.face;
        this.buttonListener = buttonListener;
        this.highlightListener = highlightListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.search_author_item, parent, false);
        // Reloads the saved list each time a row view is created, so mThirdAuthorList is non-null
        // before that row's selection menu can add to it.
        loadHigh();
        return new ViewHolder(view);
    }

    /**
     * On API 24 and up the flagged overload is used with flags 0; older devices use the
     * single-argument form.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, 0);
        } else {
            return Html.fromHtml(html);
        }
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String myColor = mData.get(position).getOffice();
        holder.myTextView.setTypeface(face);
        holder.myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimension);

        // Each row gets its own callback bound to its own TextView, so menu actions read that
        // view's selection.
        holder.myTextView.setCustomSelectionActionModeCallback(new TextSelectionCallback(holder.myTextView));

        holder.myTextView.setTextColor(ThirdAuthorActivity.textcolor);
        holder.recyclerLayout.setBackgroundColor(ThirdAuthorActivity.backcolor);
        // Text must be set before highlighting, because setHighLightedText reads the view's
        // current text and builds spans on a copy of it.
        holder.myTextView.setText(fromHtml(myColor));

        // Cleared first so entries do not pile up across binds.
        mThirdAuthorHighligtedList.clear();

        for (int i = 0; i < ThirdAuthorActivity.mThirdListed.size(); i++) {

            // Field 4 is the type marker, and only H entries are highlights. An entry with fewer
            // than five fields throws ArrayIndexOutOfBoundsException here.
            if (ThirdAuthorActivity.mThirdListed.get(i).split("\\|")[4].equals("H")) {
                mThirdAuthorHighligtedList.add(ThirdAuthorActivity.mThirdListed.get(i));
            }
        }
        for (int i = 0; i < mThirdAuthorHighligtedList.size(); i++) {

            // Field 3 is the highlighted text. Every occurrence of it in this row is marked, not
            // only the one at the saved offset, so the same words in other rows get marked too.
            String highText = mThirdAuthorHighligtedList.get(i).split("\\|")[3];
            setHighLightedText(holder.myTextView, highText);
        }

        holder.myTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonListener.buttonPressed();
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;
        LinearLayout recyclerLayout;
        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.tvName);
            recyclerLayout = itemView.findViewById(R.id.recyclerLayout);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the item is being removed or laid
            // out again.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        // Returns the item's getEmail value, not the text that is displayed.
        return mData.get(id).getEmail();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setTextSizes(int o)
    {
        this.dimension = o;
        notifyDataSetChanged();
    }
    /**
     * face is static, so this changes the font for every instance. Both setters redraw all rows so
     * the next binds apply the new value.
     */
    public void setTypeFaces(Typeface d)
    {
        this.face = d;
        notifyDataSetChanged();
    }
    /**
     * Marks every match of textToHighlight in the view's text. For "abcab" and "ab", the search
     * from 0 finds 0 and adds span 0–2, the search from 1 finds 3 and adds span 3–5, and the
     * search from 4 finds -1 and stops.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        String tvt = tv.getText().toString();
        int ofe = tvt.indexOf(textToHighlight, 0);
        Spannable wordtoSpan = new SpannableString(tv.getText());
        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1)
        {
            ofe = tvt.indexOf(textToHighlight, ofs);
            if (ofe == -1)
                break;
            else {
                // Searching resumes one char after each match start, so overlapping matches each
                // get a span: "aa" in "aaa" marks 0–2 and 1–3. setText installs the accumulated
                // spans each time.
                wordtoSpan.setSpan(new BackgroundColorSpan(0xFFFFFF00), ofe, ofe + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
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
            // Replaces the default selection menu with menu_authorselection. Returning true lets
            // the action mode start.
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_authorselection, menu);
            textSelected = true;
            return true;

        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Select all and cut are removed each time the menu is prepared. removeItem ignores
            // ids that are not present.
            menu.removeItem(android.R.id.selectAll);
            menu.removeItem(android.R.id.cut);
            textSelected = true;
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // The start can exceed the end when the selection was dragged backwards, so min and
            // max give an ordered range for subSequence. The result is stored for every item,
            // including items this method does not handle.
            int min = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
            int max = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
            selectedTextfromThirdAdapter = String.valueOf(mTextView.getText().subSequence(min, max));

            if (item.getItemId() == R.id.action_highlight) {
                int min2 = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                int max2 = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                String selectedText = String.valueOf(mTextView.getText().subSequence(min2, max2));
                // For example, modül "m", sonraki "s" and "hello" selected from 4 to 9 give
                // "m|s|4|hello|H".
                String record = ThirdAuthorActivity.modül + "|" + ThirdAuthorActivity.sonraki + "|" + min2 + "|" + selectedText + "|" + "H";
                // contains compares whole strings, so the same text at the same offset, module and
                // step is saved once. A repeat selection changes nothing, not even the focus.
                if (!mThirdAuthorList.contains(record)) {
                    mThirdAuthorList.add(record);
                    // Written to preferences before highlightPressed runs, so a reload inside the
                    // listener already sees the new record.
                    saveHigh();
                    setHighLightedText(mTextView, selectedText);
                    textSelected = false;
                    highlightListener.highlightPressed();
                    mTextView.clearFocus();
                }

                return true; // true if the callback consumed the event
            }
            if (item.getItemId() == R.id.action_note) {
                // clicked is already true when buttonPressed runs, while nott still holds its
                // previous value until the lines below.
                clicked = true;
                buttonListener.buttonPressed();
                int min2 = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                int max2 = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                nott = String.valueOf(mTextView.getText().subSequence(min2, max2));
                textSelected = false;
                mTextView.clearFocus();

                return true;
            }

            // Returning false leaves other items, such as copy, to default handling.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            textSelected = false;
        }


    }
    private void saveHigh() {

        // Stores the whole list as one JSON array under a fixed key. apply updates the in-memory
        // preferences at once and writes to disk in the background.
        SharedPreferences prefsAdd = mContext.getSharedPreferences("shared thirdauthorpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsAdd.edit();
        Gson gson = new Gson();
        String json = gson.toJson(mThirdAuthorList);
        editor.putString("thirdauthor list", json);
        editor.apply();

    }

    private void loadHigh() {

        SharedPreferences prefsAdd = mContext.getSharedPreferences("shared thirdauthorpref", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // The key matches the one in saveHigh. With nothing saved, json is null, Gson returns null
        // and the list starts empty.
        String json = prefsAdd.getString("thirdauthor list", null);
        // The anonymous TypeToken subclass captures the generic ArrayList<String> type, which Gson
        // needs to build a list of strings.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        mThirdAuthorList = gson.fromJson(json, type);
        if (mThirdAuthorList == null) {
            mThirdAuthorList = new ArrayList<>();

        }

    }
    /**
     * Supplied by the activity: buttonPressed fires for taps on the text and for the note action.
     */
    public interface AdapterInterface {
        public void  buttonPressed();
    }
    /**
     * Supplied by the activity: highlightPressed fires after a new highlight has been saved.
     */
    public interface highlightAdapterInterface {
        public void  highlightPressed();
    }

}
