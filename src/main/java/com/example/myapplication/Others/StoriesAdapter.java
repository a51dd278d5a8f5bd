/*
 * Shows a list of Item stories as HTML-formatted text rows whose typeface, size and colours can
 * change at runtime, and lets the reader select text with a trimmed contextual menu. Each bind
 * shows getAnswer2, while getItem returns getAnswer1 for a position. Row taps go to an optional
 * ItemClickListener set through setClickListener. The colours come from static values on
 * StoriesActivity, and the typeface is a static field shared by every instance.
 */
package com.example.myapplication.Others;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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

import com.example.myapplication.Library.Objects.Item;
import com.example.tarih.R;

import java.util.List;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.ViewHolder> {

    private List<Item> mData;
    private LayoutInflater mInflater;

    private ItemClickListener mClickListener;

    /**
     * Static and seeded from StoriesActivity.face in the constructor, so setTypeFaces on one
     * instance changes the face for every instance.
     */
    private static Typeface face;
    /**
     * Zero until setTextSizes is called, and that 0 is then used as the sp size.
     */
    private int dimension;
    /**
     * True while a selection action mode is open on any row, and false once it closes.
     */
    private boolean textSelected;
    public static boolean clicked;
    Context mContext;

    // data is passed into the constructor
    StoriesAdapter(Context context, List<Item> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext=context;
        face = StoriesActivity.face;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.search_author_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The flags overload exists only from Android N. FROM_HTML_MODE_LEGACY gives the same block
     * spacing as the one-argument form used on older releases.
     */
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else
            return Html.fromHtml(source);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String story = mData.get(position).getAnswer2();
        holder.myTextView.setTypeface(face);
        holder.myTextView.setTextSize(COMPLEX_UNIT_SP, dimension);
        // A fresh callback is made on each bind, so the selection menu always belongs to this
        // holder's current text view after recycling.
        holder.myTextView.setCustomSelectionActionModeCallback(new TextSelectionCallback(holder.myTextView));

        holder.myTextView.setTextColor(StoriesActivity.textcolor);
        holder.recyclerLayout.setBackgroundColor(StoriesActivity.backcolor);


        holder.myTextView.setText(fromHtml(story));

        // Giving the text view a click listener makes it clickable, so taps on the text itself end
        // here and never reach the row's ViewHolder.onClick; only taps on the rest of the row do.
        holder.myTextView.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {

                                                 }
                                             });




    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;
        LinearLayout recyclerLayout;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.tvName);
            recyclerLayout =  itemView.findViewById(R.id.recyclerLayout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored. The position may be RecyclerView.NO_POSITION
            // while the row is being laid out again.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    /**
     * The argument is a list index rather than an id, and an index outside the list throws.
     */
    String getItem(int id) {

        return mData.get(id).getAnswer1();
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Redraws every row so the new sp size also applies to rows already on screen.
     */
    public void setTextSizes(int i) {
        dimension = i;
        notifyDataSetChanged();
    }

    public void setTypeFaces(Typeface typeFaces) {
        face = typeFaces;
        notifyDataSetChanged();
    }

    private class TextSelectionCallback implements ActionMode.Callback {

        private TextView mTextView;

        public TextSelectionCallback(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_textstories, menu);

            textSelected = true;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Drops select-all and cut from the selection menu, leaving the menu_textstories
            // entries and the remaining system actions.
            menu.removeItem(android.R.id.selectAll);
            menu.removeItem(android.R.id.cut);
            // Set here as well because onPrepareActionMode can run again while the mode stays
            // open.
            textSelected = true;

            return true;

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            textSelected = false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // Returning false hands every menu click, including the menu_textstories items, to the
            // default handling.
            return false;
        }
    }

}
