/*
 * Renders TopicItem rows as HTML text, styled from AuthorActivity's static colors and from this
 * adapter's typeface and text size. On every bind it paints a yellow background over each
 * occurrence of each highlight text stored in AuthorActivity.mListed. Selecting text in a row
 * opens a custom action menu. Highlight turns the selection into a pipe-separated record, adds it
 * to mAuthorList if it is new, saves the list as JSON in SharedPreferences and paints it. Note
 * puts the selection into the static nott and calls the button listener. The static fields are how
 * selection and highlight state is shared with other classes.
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

// displays topic text rows and offers highlight and note actions on selected text
public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.ViewHolder>  {

    private List<TopicItem> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mContext;
    private boolean textSelected;
    /**
     * Replaced by loadHigh from SharedPreferences each time a row view is created, so it is
     * non-null before any row can show the selection menu.
     */
    public static ArrayList<String> mAuthorList;
    /**
     * Emptied and rebuilt from AuthorActivity.mListed on every bind.
     */
    public static ArrayList<String> mAuthorHighligtedList = new ArrayList<>();
    public static String selectedTextfromAuthorAdapter;
    public static String nott;

    private int dimension;
    /**
     * Static, so the constructor and setTypeFaces change the typeface for every instance of this
     * adapter.
     */
    private static Typeface face;
    AdapterInterface buttonListener;
    highlightAdapterInterface highlightListener;
    public static boolean clicked = false;


    // data is passed into the constructor
    AuthorAdapter(Context context, List<TopicItem> chapter_items, AdapterInterface ButtonListener, highlightAdapterInterface highlightListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = chapter_items;
        this.mContext = context;
        this.face = AuthorActivity.face;
        this.buttonListener = ButtonListener;
        this.highlightListener = highlightListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.search_author_item, parent, false);

        // Rereads the saved list for each new view holder, which keeps mAuthorList in step with
        // what saveHigh last wrote.
        loadHigh();

        return new ViewHolder(view);
    }

    /**
     * On API 24 and later this uses FROM_HTML_MODE_LEGACY. Older releases only have the
     * single-argument form.
     */
    public static Spanned fromHtml(String html){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);}
        else {
            return Html.fromHtml(html);
        }
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String myTopic = mData.get(position).getOffice();


        holder.myTextView.setTypeface(face);
        holder.myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,dimension);
        // Each bind attaches a new selection callback, bound to this row's TextView, so menu
        // actions read the selection of the row being used.
        holder.myTextView.setCustomSelectionActionModeCallback(new TextSelectionCallback(holder.myTextView));
        holder.myTextView.setTextColor(AuthorActivity.textcolor);
        holder.recyclerLayout.setBackgroundColor(AuthorActivity.backcolor);

        // The text must be set before highlighting, because setHighLightedText reads the view's
        // current text and wraps it in spans.
        holder.myTextView.setText(fromHtml(myTopic));

        // bind highlighted texts

        mAuthorHighligtedList.clear();

        // Records are pipe-separated, with the type in field 4 and the text in field 3. For
        // example "m|s|12|word|H" splits into five fields; field 4 is "H", so the record is kept
        // and "word" is highlighted. A record with fewer than five fields throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < AuthorActivity.mListed.size(); i++) {
            if (AuthorActivity.mListed.get(i).split("\\|")[4].equals("H")) {
                mAuthorHighligtedList.add(AuthorActivity.mListed.get(i));
            }
        }
        // Every stored highlight text is searched for in every row. The start offset stored in
        // field 2 is not used here.
        for (int i = 0; i < mAuthorHighligtedList.size(); i++){
            setHighLightedText(holder.myTextView, mAuthorHighligtedList.get(i).split("\\|")[3]);
        }

        // buttonListener is called with no null check, so it must be passed to the constructor.
        holder.myTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonListener.buttonPressed();
            }
        });


    }

    public interface AdapterInterface {
        void buttonPressed();
    }

    // highlight adapter interface

    public interface highlightAdapterInterface {
        void highlightPressed();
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
            // Unlike the other listeners, this one is null-checked, so rows work before
            // setClickListener is called.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());

        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        // Returns the email field of the TopicItem at that position, not its displayed text.
        return mData.get(id).getEmail();
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setTextSizes (int dimension){
        this.dimension = dimension;
        notifyDataSetChanged();
    }
    public void setTypeFaces (Typeface face){
        this.face = face;
        notifyDataSetChanged();
    }

    /**
     * Spans are built on tv.getText(), so earlier highlights survive and repeated calls
     * accumulate. The next search starts one character after the last match, so overlapping
     * matches are found. For example, in "abab ab" with target "ab", spans cover [0,2), [2,4) and
     * [5,7) in opaque yellow.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        String tvt = tv.getText().toString();
        int ofe = tvt.indexOf(textToHighlight, 0);
        Spannable wordToSpan = new SpannableString(tv.getText());
        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1)
        {
            ofe = tvt.indexOf(textToHighlight, ofs);
            if (ofe == -1)
                break;
            else
            {
                wordToSpan.setSpan(new BackgroundColorSpan(0xFFFFFF00), ofe, ofe + textToHighlight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }

    /**
     * Serialises mAuthorList with Gson under key "author list" in the "shared authorpref" file.
     * apply() writes asynchronously.
     */
    private void saveHigh(){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("shared authorpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(mAuthorList);

        editor.putString("author list", json);
        editor.apply();
    }

    private void loadHigh(){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("shared authorpref", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("author list", null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        // Gson returns null for a null string, which happens when nothing has been saved yet; the
        // check below then starts an empty list.
        mAuthorList = gson.fromJson(json, type);

        if (mAuthorList == null) {
            mAuthorList = new ArrayList<>();
        }
    }

    private class TextSelectionCallback implements ActionMode.Callback
    {
        private TextView mTextView;

        public TextSelectionCallback(TextView textView)
        {
            mTextView = textView;
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_authorselection, menu);
            textSelected = true;
            return true;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
            // Runs each time the menu is prepared, so select-all and cut never appear beside the
            // custom items.
            menu.removeItem(android.R.id.selectAll);
            menu.removeItem(android.R.id.cut);
            textSelected = true;
            return true;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
            final int start, end;
            // A selection dragged backwards has its start after its end, so min and max give a
            // valid range for subSequence.
            start = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
            end = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());

            selectedTextfromAuthorAdapter = String.valueOf(mTextView.getText().subSequence(start, end));

            if (item.getItemId() == R.id.action_highlight){

                int startss, endss;
                startss = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                endss = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());

                String textt = String.valueOf(mTextView.getText().subSequence(startss, endss));

              // The record is module|next|start|text|H, for example "2|5|40|word|H". The same
              // selection yields the same string, so contains() stops duplicates; in that case
              // nothing else runs, but the action still counts as handled.
              String a = AuthorActivity.modül+"|"+AuthorActivity.sonraki+"|"+startss+"|"+textt+"|H";

              if (!mAuthorList.contains(a)){

                  mAuthorList.add(a);
                  saveHigh();
                  setHighLightedText(mTextView,textt);
                  textSelected = false;
                  highlightListener.highlightPressed();
                  mTextView.clearFocus();

              }
                return true;
            }

            else if (item.getItemId() == R.id.action_note){


               // clicked is set before buttonPressed, so the listener can tell a note request from
               // a plain tap. The selection is already in selectedTextfromAuthorAdapter, but nott
               // is filled only after the listener returns.
               clicked = true;
                buttonListener.buttonPressed();

                int starts, ends;
                starts = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
                ends = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());

                nott = String.valueOf(mTextView.getText().subSequence(starts, ends));

                textSelected = false;
                mTextView.clearFocus();



                return true;

            }
            // Returning false leaves other menu items, such as copy, to the TextView's default
            // handling.
            return false;
        }

        public void onDestroyActionMode(ActionMode mode)
        {
            textSelected = false;
        }
    }


}
