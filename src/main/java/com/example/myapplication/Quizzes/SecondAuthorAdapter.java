/*
 * Shows TopicItem text rows, the getOffice value parsed as HTML, with the font, size and colours
 * from SecondAuthorActivity and from the setTextSizes and setTypeFaces setters. Saved entries in
 * SecondAuthorActivity.mSecondListed are "|"-separated; on each bind, every entry whose fifth
 * field is "H" has its fourth field painted yellow in the row. A custom text-selection menu adds
 * two actions. Highlight appends a new entry to mSecondAuthorList, saves the list as JSON and
 * notifies highlightListener; note stores the selection in the static nott and notifies
 * buttonListener. loadHigh runs in onCreateViewHolder, so the list is read from storage before any
 * row can add a highlight.
 */
package com.example.myapplication.Quizzes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class SecondAuthorAdapter extends RecyclerView.Adapter<SecondAuthorAdapter.ViewHolder>
{

    private List<TopicItem> mData;
    /**
     * Text size in sp applied on every bind; it stays 0 until setTextSizes is called.
     */
    private int dimension;
    /**
     * Static, so the constructor and setTypeFaces change the font for all instances.
     */
    private static Typeface face;
    public static boolean clicked = false;
    public static String nott;
    /**
     * mSecondAuthorList has no initial value and is filled by loadHigh;
     * mSecondAuthorHighligtedList is rebuilt on each bind.
     */
    public static ArrayList<String> mSecondAuthorList,mSecondAuthorHighligtedList= new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mContext;
    /**
     * Set from the current selection whenever any action-menu item is chosen.
     */
    public static String selectedTextfromSecondAdapter;
    private boolean textSelected;

    AdapterInterface buttonListener;
    highlightAdapterInterface highlightListener;
    // data is passed into the constructor
    SecondAuthorAdapter(Context context, List<TopicItem> data, AdapterInterface buttonListener, highlightAdapterInterface highlightListener)
    {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.face = SecondAuthorActivity.face;
        this.buttonListener = buttonListener;
        this.highlightListener = highlightListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.search_author_item, parent, false);
        // Reloading on each holder creation replaces the static list with the stored copy.
        loadHigh();
        return new ViewHolder(view);
    }
    /**
     * Uses the mode-taking Html.fromHtml on Android N and later and the single-argument form on
     * older versions.
     */
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source,Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }


    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String text =  mData.get(position).getOffice();

        holder.myTextView.setTypeface(face);
        holder.myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimension);
        // Each row gets its own callback bound to its TextView, so actions read that view's
        // selection.
        holder.myTextView.setCustomSelectionActionModeCallback(new TextSelectionCallback(holder.myTextView));
        holder.myTextView.setTextColor(SecondAuthorActivity.textcolor);
        holder.recyclerLayout.setBackgroundColor(SecondAuthorActivity.backcolor);
        holder.myTextView.setText(fromHtml(text));


        // Keeps only entries whose fifth field is "H"; for "m|3|12|word|H" the text "word" is
        // highlighted.
        mSecondAuthorHighligtedList.clear();
        for (int k = 0 ; k < SecondAuthorActivity.mSecondListed.size() ; k++){
            String ht = SecondAuthorActivity.mSecondListed.get(k).split("\\|")[4];
            if (ht.equals("H")) {
                mSecondAuthorHighligtedList.add(SecondAuthorActivity.mSecondListed.get(k));
            }
        }
        // Matching is by text alone, so the module, page and start fields do not limit which rows
        // get the highlight.
        for (int j = 0; j < mSecondAuthorHighligtedList.size(); j++) {
            setHighLightedText(holder.myTextView,
                    mSecondAuthorHighligtedList.get(j).split("\\|")[3]);
        }
// Tapping the text notifies buttonListener.
holder.myTextView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        buttonListener.buttonPressed();
    }
});
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the row's getEmail value, not its displayed text.
     */
    String getItem(int id) {
        return mData.get(id).getEmail();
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
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());


        }


    }
    public void setTextSizes(int newSize){
        this.dimension = newSize;
        notifyDataSetChanged();
    }

    public void setTypeFaces(Typeface type){
        this.face = type;
        notifyDataSetChanged();
    }

    /**
     * Walks the text with indexOf and adds a yellow span at every occurrence; the next search
     * starts one past the match start, so "aa" in "aaa" is marked at 0 and at 1.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        String tvt = tv.getText().toString();
        int ofe = tvt.indexOf(textToHighlight, 0);
        // SpannableString copies the spans already on the text, so highlights from earlier calls
        // on this row stay.
        Spannable wordToSpan = new SpannableString(tv.getText());
        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
            ofe = tvt.indexOf(textToHighlight, ofs);

            if (ofe == -1)
                break;
            else {
                wordToSpan.setSpan(new BackgroundColorSpan(Color.YELLOW), ofe, ofe
                        + textToHighlight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);

            }
        }
    }
    private class TextSelectionCallback implements ActionMode.Callback {

        private TextView mTextView;

        public TextSelectionCallback(TextView mTextView) {
            this.mTextView = mTextView;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_authorselection, menu);
            textSelected  = true;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Drops the system select-all and cut items from the selection menu.
            menu.removeItem(android.R.id.selectAll);
            menu.removeItem(android.R.id.cut);
            textSelected  = true;

            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Min and max give a forward range even when the selection was made backwards.
            int selectionStart = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
            int selectionEnd = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
           selectedTextfromSecondAdapter = String.valueOf(mTextView.getText().subSequence(selectionStart, selectionEnd));

            if (item.getItemId() == R.id.action_highlight) {
                int i = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                int y = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                String j = String.valueOf(mTextView.getText().subSequence(i, y));
                // entry format: module|page|start|text|H
                String highperiod = SecondAuthorActivity.modül+"|"+SecondAuthorActivity.sonraki+"|"+i+"|"+j+"|H";
                // An identical entry is not added or saved twice, yet the action still returns
                // true.
                if (!mSecondAuthorList.contains(highperiod)){
                    mSecondAuthorList.add(highperiod);
                    // The list is saved before the row is repainted and highlightListener is told.
                    saveHigh();

                        setHighLightedText(mTextView, j);


                    textSelected  = false;
                    highlightListener.highlightPressed();
                    mTextView.clearFocus();
                }
                return true;




            }else if (item.getItemId() == R.id.action_note){
                // The flag is set before buttonListener is called.
                clicked = true;
                buttonListener.buttonPressed();
                int t = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                int u = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                nott = String.valueOf(mTextView.getText().subSequence(t, u));
                textSelected  = false;
                mTextView.clearFocus();
                return true;

            }
            // Returning false leaves other menu items, such as copy, to the system.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            textSelected  = false;
        }
    }

    /**
     * Serializes the whole list as JSON under "secondauthor list"; apply writes it in the
     * background.
     */
    private void saveHigh() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("shared secondauthorpref", Context.MODE_PRIVATE);
        //saved data with shared pref
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson ();
        String json = gson.toJson (mSecondAuthorList);
        editor.putString("secondauthor list", json);
        editor.apply();

    }
    /**
     * When nothing is stored yet, fromJson yields null and the list becomes empty.
     */
    private void loadHigh(){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("shared secondauthorpref",Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String json = sharedPreferences.getString("secondauthor list",null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        mSecondAuthorList = gson.fromJson(json,type);
        if (mSecondAuthorList == null){
            mSecondAuthorList = new ArrayList<>();
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface AdapterInterface {
        void buttonPressed();
    }
    public interface highlightAdapterInterface {
        void highlightPressed();
    }
}
