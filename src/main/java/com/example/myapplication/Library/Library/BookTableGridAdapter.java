/*
 * Builds one flat list of Theme entries from three resource arrays and binds each entry as a
 * colored tile in a grid. Each tile takes its title, topic text and background color index from
 * the pipe-separated name of its Theme. A tap, or the first two choices of the long-press menu,
 * stores the tile's title in the static modül and its position in selectedBook. The same handlers
 * set the four home-screen adapters' modül to "" and selectedBook to 0, clear the search topic,
 * and then open a reading or book screen. The third long-press choice asks for confirmation before
 * removing the title's key from the "preferencesone" preferences.
 */
package com.example.myapplication.Library.Library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myapplication.Library.Book.BookActivity;
import com.example.myapplication.Library.Home.BookHorizGridAdapter;
import com.example.myapplication.Library.Home.FirstGridAdapter;
import com.example.myapplication.Library.Home.SecondGridAdapter;
import com.example.myapplication.Library.Home.ThirdGridAdapter;
import com.example.myapplication.Library.Objects.Constants;
import com.example.myapplication.Library.Objects.Theme;
import com.example.myapplication.Library.Search.SearchActivity;
import com.example.myapplication.Reading.ReadingActivity;
import com.example.tarih.R;

import java.util.List;

public class BookTableGridAdapter extends BaseAdapter {
    /**
     * Title of the tile last opened from this grid. It is static, so it outlives the adapter, and
     * it is set by the click handlers together with selectedBook.
     */
    public static String modül ;
    /**
     * Position in first of the last opened tile. Whenever it is set, the matching field on the
     * four home adapters is reset to 0.
     */
    public static int selectedBook ;
    private final Context mContext;
    /**
     * first ends up holding every entry the grid shows; second and third are only staging lists
     * that the constructor merges into it.
     */
    private List<Theme> first ,second,third,fourth ;

    /**
     * Concatenates three prepared lists into first in resource order: theme_names entries, then
     * firsttheme_names, then secondtheme_names. For example, if prepareAchieves returns lists of
     * 4, 3 and 5 entries, getCount() is 12, positions 0-3 come from the first array and 7-11 from
     * the third.
     */
    public BookTableGridAdapter(Context context,List<Theme>themes ) {
        this.mContext = context;
        first = Theme.prepareAchieves(
                mContext.getResources().getStringArray(R.array.theme_names),
                mContext.getResources().getIntArray(R.array.theme_descriptions)
        );
        second = Theme.prepareAchieves(
                mContext.getResources().getStringArray(R.array.firsttheme_names),
                mContext.getResources().getIntArray(R.array.firsttheme_names)
        );
        third = Theme.prepareAchieves(
                mContext.getResources().getStringArray(R.array.secondtheme_names),
                mContext.getResources().getIntArray(R.array.secondtheme_names)
        );
        // The order of these appends fixes which position each entry gets, and selectedBook stores
        // that position.
        first.addAll(second);
        if (fourth != null) third.addAll(fourth);
        first.addAll(third);
    }

    @Override
    public int getCount() {
        // The grid's size is the merged list, so every position i indexes first directly.
        return first.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // UI değişkenleri için referans tutucu oluşturuyoruz.
        BookTableGridAdapter.ViewHolder viewHolder;

        if (convertView == null){

            // gerekli referansları tutuyoruz
            convertView = LayoutInflater.from(mContext).inflate(R.layout.book_table_grid, null);

            TextView title = convertView.findViewById(R.id.tvBookTitle);
            TextView topic = convertView.findViewById(R.id.tvBookAuthor);
            TextView progress = convertView.findViewById(R.id.tvProgress);

            viewHolder = new BookTableGridAdapter.ViewHolder(title,topic,progress);
            convertView.setTag(viewHolder);
        }
        // The views are looked up again on every call, whether the row was just inflated or
        // recycled, so the holder stored as the tag is never read back.
        TextView title = convertView.findViewById(R.id.tvBookTitle);
        TextView topic = convertView.findViewById(R.id.tvBookAuthor);
        TextView progress = convertView.findViewById(R.id.tvProgress);

        // Names are "title|count|bgSuffix": field 0 is the title and field 1 the topic text. Each
        // name needs at least three fields, or indexing throws ArrayIndexOutOfBoundsException.
        title.setText(first.get(i).getName().split("\\|")[0]);
        topic.setText(first.get(i).getName().split("\\|")[1]);
        // Field 2 is parsed as an index into Constants.Colors. Example: "a|3|5" shows topic "3" on
        // Constants.Colors[5]. A non-numeric or out-of-range field throws while the row is bound.
        int color = Integer.parseInt(first.get(i).getName().split("\\|")[2]);
        convertView.setBackgroundColor(Color.parseColor(Constants.Colors[color]));

        // Visibility and text are set on every bind, so a recycled row does not keep values from
        // the position it showed before.
        progress.setVisibility(View.VISIBLE);
        String userState = Integer.toString(100);
        progress.setText("66");


        // The listener captures i, so each bind installs a fresh listener; a recycled view always
        // opens the position it was most recently bound to.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field 0 of the name, the tile title, is the value stored as the module key.
                modül = first.get(i).getName().split("\\|")[0];
                FirstGridAdapter.modül = "";
                SecondGridAdapter.modül = "";
                BookHorizGridAdapter.modül = "";
                ThirdGridAdapter.modül = "";

                selectedBook = i;
                BookHorizGridAdapter.selectedBook = 0;
                SecondGridAdapter.selectedBook = 0;
                FirstGridAdapter.selectedBook = 0;
                ThirdGridAdapter.selectedBook = 0;
                SearchActivity.searchTopic = null;

                // The static fields are set before startActivity, so they already describe this
                // tile when the new screen starts.
                Intent intent = new Intent(mContext, ReadingActivity.class);
                mContext.startActivity(intent);
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(first.get(i).getName().split("\\|")[0]);
                // Entries come from R.array.long_library, and which is the chosen index: 0 opens
                // ReadingActivity, 1 opens BookActivity, 2 offers a progress reset, and any other
                // index does nothing.
                builder.setItems(R.array.long_library, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(which==0)
                        {
                            modül = first.get(i).getName().split("\\|")[0];
                            FirstGridAdapter.modül = "";
                            SecondGridAdapter.modül = "";
                            BookHorizGridAdapter.modül = "";
                            ThirdGridAdapter.modül = "";

                            selectedBook = i;
                            BookHorizGridAdapter.selectedBook = 0;
                            SecondGridAdapter.selectedBook = 0;
                            FirstGridAdapter.selectedBook = 0;
                            ThirdGridAdapter.selectedBook = 0;
                            SearchActivity.searchTopic = null;

                            Intent intent = new Intent(mContext, ReadingActivity.class);
                            mContext.startActivity(intent);

                        }else if(which==1)
                        {
                            // Sets the same state as choice 0; only the screen it opens is
                            // different.
                            modül = first.get(i).getName().split("\\|")[0];
                            FirstGridAdapter.modül = "";
                            SecondGridAdapter.modül = "";
                            BookHorizGridAdapter.modül = "";
                            ThirdGridAdapter.modül = "";

                            selectedBook = i;
                            BookHorizGridAdapter.selectedBook = 0;
                            SecondGridAdapter.selectedBook = 0;
                            FirstGridAdapter.selectedBook = 0;
                            ThirdGridAdapter.selectedBook = 0;
                            SearchActivity.searchTopic = null;

                            Intent intent = new Intent(mContext, BookActivity.class);
                            mContext.startActivity(intent);
                        }
                        else if (which==2)
                        {
                            // Confirming clears this module's saved page and restarts
                            // LibraryActivity, and cancel just dismisses.
                            new AlertDialog.Builder(mContext)
                                    .setTitle(first.get(i).getName().split("\\|")[0])
                                    .setMessage("Modül ilerlemenizi sıfırlamak istiyor musunuz?")

                                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The key is the tile title, so tiles with the same
                                            // title share one saved entry. apply() writes in the
                                            // background, and LibraryActivity is started
                                            // immediately, which builds a new adapter.
                                            mContext.getSharedPreferences("preferencesone", Context.MODE_PRIVATE).edit().remove(first.get(i).getName().split("\\|")[0]).apply();
                                            Intent intent = new Intent(mContext, LibraryActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which) { }
                                    })
                                    .show();
                        }
                    }
                });
                // The menu dialog is shown without waiting; its listener runs later, when an entry
                // is picked.
                builder.show();


                // Returning true consumes the long press, so lifting the finger does not also run
                // the click listener above.
                return true;
            }
        });
        return convertView;
    }

    /**
     * Holds the row's three TextViews and is attached as the view's tag when the row is first
     * inflated.
     */
    private class ViewHolder{
        private final TextView tvBookTitle;
        private final TextView tvBookAuthor;
        private final TextView tvProgress;

        public ViewHolder(TextView tvBookTitle, TextView tvBookAuthor, TextView tvProgress) {
            this.tvBookTitle = tvBookTitle;
            this.tvBookAuthor = tvBookAuthor;
            this.tvProgress = tvBookAuthor;
        }
    }
}
