/*
 * Lists the themes in a RecyclerView, one row per Theme whose name is
 * "title|topicCount|backgroundIndex". Binding a row shows the title and topic count, then reads
 * the saved position for that title from the "preferencesone" preferences to show a percentage and
 * picks a background drawable by index. A tap plays a sound and records the chosen position and
 * title in static fields. It also resets the matching static fields of the other grid adapters and
 * SearchActivity, then opens BookActivity. The theme list itself is static and built from
 * resources in the constructor.
 */
package com.example.myapplication.Library.Home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Book.BookActivity;
import com.example.myapplication.Library.Library.BookTableGridAdapter;
import com.example.myapplication.Library.Search.SearchActivity;
import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.List;

import org.json.JSONArray;

public class BookHorizGridAdapter extends RecyclerView.Adapter<BookHorizGridAdapter.SimpleViewHolder> {

    private Context context;
    private boolean local;
    JSONArray userArray;
    /**
     * Scratch fields rewritten on every bind; savedpos comes from loadSavedData for the current
     * row's module.
     */
    private int savedpos,itemcount;
    private String module;
    /**
     * Static selection state, set on click together with zeroing the same-named fields of the
     * other grid adapters.
     */
    public static String modül;
    public static List<Theme> themes;
    public static int selectedBook;

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.book_horizontal_grid, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Theme names are "title|topicCount|backgroundIndex"
        holder.tvBookTitle.setText(themes.get(position).getName().split("\\|")[0]);
        // The middle field is shown here as the topic count and reused below as the progress
        // divisor.
        String modulSayısı = "Konu Sayısı:" + themes.get(position).getName().split("\\|")[1];
        holder.tvBookAuthor.setText(modulSayısı);

        // module must be set before loadSavedData, which uses it as the preference key.
        module = String.valueOf(themes.get(position).getName().split("\\|")[0]);

        loadSavedData();

        itemcount = Integer.parseInt(themes.get(position).getName().split("\\|")[1]);
        // Integer percentage of saved position over topic count: a saved 5 with 20 topics gives
        // 25%. The count field must be a non-zero integer.
        String formattedNumber = Integer.toString(savedpos * 100 / itemcount);
        formattedNumber += "%";
        holder.tvBookProgress.setText(formattedNumber);

        // The third field selects drawable bg_plan_background_ plus that field, so 3 gives
        // bg_plan_background_3.
        int getBackground = context.getResources().getIdentifier("bg_plan_background_" +
                themes.get(position).getName().split("\\|")[2], "drawable", context.getPackageName());

        holder.allView.setBackgroundResource(getBackground);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btntik);
                btnclick.start();
                btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        btnclick.reset();
                        btnclick.release();
                    }
                });

                Intent intent = new Intent(context, BookActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // After this block only this adapter's selectedBook and modül carry a choice; the
                // other adapters are reset to 0 and empty strings, and searchTopic to null.
                selectedBook = position;
                FirstGridAdapter.selectedBook = 0;
                SecondGridAdapter.selectedBook = 0;
                ThirdGridAdapter.selectedBook = 0;
                BookTableGridAdapter.selectedBook = 0;
                SearchActivity.searchTopic = null;

                modül = String.valueOf(themes.get(position).getName().split("\\|")[0]);
                FirstGridAdapter.modül = "";
                SecondGridAdapter.modül = "";
                BookTableGridAdapter.modül = "";
                ThirdGridAdapter.modül = "";

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    /**
     * The themes argument is stored and then replaced by the list Theme.prepareAchieves builds
     * from the theme_names array resource, so the static list always comes from resources.
     */
    public BookHorizGridAdapter(Context context, List<Theme> themes, boolean local) {
        this.context = context;
        this.local = local;
        BookHorizGridAdapter.themes = themes;
        BookHorizGridAdapter.themes = Theme.prepareAchieves(
                context.getResources().getStringArray(R.array.theme_names),
                context.getResources().getIntArray(R.array.theme_names)
        );
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvBookTitle;
        public final TextView tvBookAuthor;
        public final TextView tvBookProgress;
        public final LinearLayout allView;

        public SimpleViewHolder(View view) {
            super(view);
            tvBookTitle = (TextView) view.findViewById(R.id.tvBookTitle);
            tvBookAuthor = (TextView) view.findViewById(R.id.tvBookAuthor);
            tvBookProgress = (TextView) view.findViewById(R.id.tvBookProgress);
            allView = (LinearLayout) view.findViewById(R.id.allBookView);
        }
    }

    private void loadSavedData() {
        SharedPreferences pref = context.getSharedPreferences("preferencesone", Context.MODE_PRIVATE);
        // Progress is stored as a string keyed by the module title, defaulting to "0" when absent;
        // a non-numeric value would make parseInt throw.
        savedpos = Integer.parseInt(pref.getString(module, "0"));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
