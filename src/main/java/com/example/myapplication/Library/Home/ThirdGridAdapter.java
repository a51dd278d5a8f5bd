/*
 * Shows a horizontal grid of themes with title, total count, completion percentage and a
 * background found by name. Each theme name is a pipe-separated string built from resources. On
 * bind, the title keys a SharedPreferences lookup whose comma-separated entries are counted and
 * turned into a percentage of the total. Tapping a card stores its index and title in static
 * fields, clears the sibling adapters' fields, opens TopicsActivity, saves the title and plays a
 * click sound.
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

import com.example.myapplication.Grids.TopicsActivity;
import com.example.myapplication.Library.Library.BookTableGridAdapter;
import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.List;

import org.json.JSONArray;

public class ThirdGridAdapter extends RecyclerView.Adapter<ThirdGridAdapter.SimpleViewHolder> {

    /**
     * Title of the theme being bound; it must be set before loadSavedData, which reads it as the
     * key.
     */
    private String module;
    /**
     * Static for other classes to read; set to position + 7, so the first card gives 7.
     */
    public static int selectedBook;
    /**
     * Title of the tapped theme; SecondGridAdapter sets it to an empty string when one of its
     * cards is tapped.
     */
    public static String modül;
    private Context context;
    private boolean local;
    private List<Theme> Thirdthemes;
    private String saved_title;
    private String saved_items;
    private int itemcount;
    private String inputString;
    JSONArray userArray;


    public ThirdGridAdapter(Context context, List<Theme> contacts, boolean local) {
        this.context = context;
        this.local = local;
        // Built from the thirdtheme_names resource arrays, not from the contacts argument; each
        // name is read as title|total|backgroundSuffix.
        this.Thirdthemes = Theme.prepareAchieves(context.getResources().getStringArray(R.array.thirdtheme_names), context.getResources().getIntArray(R.array.thirdtheme_names));
    }

    @Override
    public ThirdGridAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.book_horizontal_grid, parent, false);
        return new ThirdGridAdapter.SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThirdGridAdapter.SimpleViewHolder holder, final int position) {
        holder.tvBookTitle.setText(Thirdthemes.get(position).getName().split("\\|")[0]);
        // Index 1 is the total count; a name without a pipe throws ArrayIndexOutOfBoundsException.
        String concatenatedString = "(" + Thirdthemes.get(position).getName().split("\\|")[1] + ")";
        holder.tvBookAuthor.setText(concatenatedString);



        // module, loadSavedData and estimateitemcount pass state through fields, so this order
        // must be kept.
        module = Thirdthemes.get(position).getName().split("\\|")[0];
        loadSavedData();
        estimateitemcount();




        // Normalises the total, e.g. "08" becomes "8"; non-numeric text throws
        // NumberFormatException.
        String cpmbined = String.valueOf(Integer.parseInt(Thirdthemes.get(position).getName().split("\\|")[1]));
        // Integer division rounds down: 2 saved of 8 gives 25%, and 3 of 8 gives 37%; a total of 0
        // throws ArithmeticException.
        String moduleper = Integer.toString((100 * itemcount) / Integer.parseInt(cpmbined)) + "%";



        holder.tvBookProgress.setText(moduleper);


        // Index 2 completes the drawable name; a missing drawable gives id 0 and no background.
        int id_right = context.getResources().getIdentifier("bg_plan_background_" + Thirdthemes.get(position).getName().split("\\|")[2], "drawable", context.getPackageName());

        holder.allView.setBackgroundResource(id_right);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent;

                myIntent = new Intent(context, TopicsActivity.class);
                selectedBook = position + 7;
                // Zeroing the sibling selections stops a value from an earlier tap in another grid
                // from remaining alongside this one.
                BookHorizGridAdapter.selectedBook = 0;
                FirstGridAdapter.selectedBook = 0;
                BookTableGridAdapter.selectedBook = 0;
                SecondGridAdapter.selectedBook = 0;
                modül = String.valueOf(Thirdthemes.get(position).getName().split("\\|")[0]);
                BookHorizGridAdapter.modül = "";
                FirstGridAdapter.modül = "";
                SecondGridAdapter.modül = "";
                BookTableGridAdapter.modül = "";
                context.startActivity(myIntent);
                // Stored under the fixed key Topics in preferencesfour, so each tap replaces the
                // last title.
                saveData();
                // One player per tap; the completion listener resets and releases it.
                final MediaPlayer mediaPlayers = MediaPlayer.create(context, R.raw.btntik);
                mediaPlayers.start();
                mediaPlayers.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayers.reset();
                        mediaPlayers.release();
                    }
                });
            }
        });

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return Thirdthemes.size();
    }

    private void saveData() {
        SharedPreferences sp = context.getSharedPreferences("preferencesfour", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Topics", modül);
        editor.apply();
    }



    private void loadSavedData(){
        SharedPreferences sp=context.getSharedPreferences("preferthirdauthor", Context.MODE_PRIVATE);
        // A missing key yields SIFIR, which estimateitemcount maps to zero.
        saved_items =sp.getString(module, "SIFIR");
        inputString = saved_items;
    }


    private void estimateitemcount() {

        if (inputString.equals("SIFIR")) {
            itemcount = 0;

        } else {

            // "a,b,c" gives 3; trailing empty strings are dropped, so "a,b," gives 2, and an empty
            // string gives 1.
            itemcount = inputString.split(",").length;
        }
    }



    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvBookTitle;
        public final TextView tvBookAuthor;
        public final LinearLayout allView;
        public final TextView tvBookProgress;


        public SimpleViewHolder(View view) {
            super(view);
            this.tvBookTitle = (TextView) view.findViewById(R.id.tvBookTitle);
            this.tvBookAuthor = (TextView) view.findViewById(R.id.tvBookAuthor);
            this.allView = (LinearLayout) view.findViewById(R.id.allBookView);
            this.tvBookProgress = (TextView) view.findViewById(R.id.tvBookProgress);

        }
    }
}
