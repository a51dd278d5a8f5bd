/*
 * Binds each entry of a static theme list, built from string resources, to a card showing a title,
 * a bracketed second field, a completion percentage and a background drawable. The percentage
 * comes from a comma-separated list saved in the "preferauthor" preferences under the entry's
 * title, divided by the second field as a total. A tap records the row in static fields, clears
 * the matching statics of the other home adapters, opens GridActivity, stores the chosen title
 * under "Osmanlı" in "preferencestwo" and plays a click sound.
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

import com.example.myapplication.Grids.GridActivity;
import com.example.myapplication.Library.Library.BookTableGridAdapter;
import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.List;

import org.json.JSONArray;

public class FirstGridAdapter extends RecyclerView.Adapter<FirstGridAdapter.SimpleViewHolder> {


    private Context context;
    private boolean local;
    private String module;
    public static String modül;
    public static int selectedBook = 0;
    /**
     * Static, so every instance shares it and each constructor call replaces it. onBindViewHolder
     * and getItemCount read this list, not the themes argument.
     */
    public static List<Theme> firstthemes;

    JSONArray userArray;
    private String saved_title;
    private String inputString;
    private int itemcount;
    private String saved_items;


    public FirstGridAdapter(Context context, List<Theme> themes, boolean local) {
        //Setting up the arguments
        this.context = context;
        this.local = local;

        // The list is built only from the firsttheme_names resources; the themes argument passed
        // in is not read.
        firstthemes = Theme.prepareAchieves(context.getResources().getStringArray(
                R.array.firsttheme_names),
                context.getResources().getIntArray(R.array.firsttheme_names));

    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating the horizontal grid
        View view = LayoutInflater.from(context).inflate(R.layout.book_horizontal_grid, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {


        // Every name must hold at least three '|'-separated fields, since indexes 0, 1 and 2 are
        // read below; fewer fields throw ArrayIndexOutOfBoundsException.
        holder.tvBookTitle.setText(firstthemes.get(position).getName().split("\\|")[0]);

        String authorname = "(" + firstthemes.get(position).getName().split("\\|")[1] + ")";

        holder.tvBookAuthor.setText(authorname);



        // module is per-adapter scratch state. It must be set before loadSavedData, which uses it
        // as the preference key, and loadSavedData must run before estimateitemcount, which reads
        // what it loaded.
        module = firstthemes.get(position).getName().split("\\|")[0];

        loadSavedData();
        estimateitemcount();
        // Integer division truncates: 3 saved items against a second field of 8 give 300 / 8 = 37,
        // shown as "37%". The second field must parse as an int, and a zero there throws
        // ArithmeticException.
        String savedprogress = Integer.toString(
                (itemcount * 100) / Integer.parseInt(firstthemes.get(position).getName().split("\\|")[1]))
                + "%";
        holder.tvBookProgress.setText(savedprogress);

        // Resolves a drawable named from the third field. If no such drawable exists the id is 0,
        // and setBackgroundResource(0) clears the background.
        int id = context.getResources().getIdentifier(
                "bg_plan_background_"+firstthemes.get(position).
                        getName().split("\\|")[2],"drawable", context.getPackageName());
        holder.allView.setBackgroundResource(id);





        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(context, GridActivity.class);

                // Stores the row with an offset of three, so position 0 becomes 3.
                selectedBook = position + 3;

                // Zeroing the other adapters' statics leaves this adapter as the only one holding
                // a selection.
                BookHorizGridAdapter.selectedBook = 0;
                SecondGridAdapter.selectedBook = 0;
                BookTableGridAdapter.selectedBook = 0;
                ThirdGridAdapter.selectedBook = 0;

                modül = String.valueOf(firstthemes.get(position).getName().split("\\|")[0]);

                BookHorizGridAdapter.modül = "";
                SecondGridAdapter.modül = "";
                BookTableGridAdapter.modül = "";
                ThirdGridAdapter.modül = "";

                // start the activity with the above intent
                context.startActivity(in);

                // apply writes asynchronously, and it is called after the activity has already
                // been started.
                saveData();
                final MediaPlayer mp = MediaPlayer.create(context, R.raw.btntik);
                mp.start();
                // A new player is created for each tap, so each one is released once its sound
                // ends.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                    }
                });


            }
        });

    }

    @Override
    public int getItemCount() {
        return firstthemes.size();
    }

    private void saveData() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("preferencestwo",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Osmanlı",modül);
        editor.apply();
    }

    private void loadSavedData() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("preferauthor",Context.MODE_PRIVATE);
        saved_items = sharedPreferences.getString(module,"SIFIR");
        inputString = saved_items;
    }

    /**
     * The "SIFIR" default from loadSavedData means nothing was saved and gives 0. Otherwise the
     * count is the number of comma-separated parts, so "a,b,c" gives 3.
     */
    private void estimateitemcount() {
        if(inputString.equals("SIFIR")){
            itemcount = 0;
        } else {
            itemcount = inputString.split(",").length;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        //Holds the title, author, progress and background views of book_horizontal_grid.xml
        public final TextView tvBookTitle, tvBookAuthor, tvBookProgress;
        public final LinearLayout allView;


        public SimpleViewHolder(View view) {
            super(view);
            tvBookTitle = view.findViewById(R.id.tvBookTitle);
            tvBookAuthor = view.findViewById(R.id.tvBookAuthor);
            tvBookProgress = view.findViewById(R.id.tvBookProgress);
            allView = view.findViewById(R.id.allBookView);

        }

    }


}
