/*
 * Shows a horizontal grid of themes: each card has a title, its total item count in parentheses, a
 * completion percentage and a background chosen by name. Each theme name is a pipe-separated
 * string built from resources. On bind, the title becomes the key for reading saved progress from
 * SharedPreferences, and the number of saved entries becomes a percentage of the total. Tapping a
 * card stores the choice in static fields, clears the sibling adapters' static fields, opens
 * KemalActivity, saves the chosen title and plays a click sound.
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

import com.example.myapplication.Grids.KemalActivity;
import com.example.myapplication.Library.Library.BookTableGridAdapter;
import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.List;

import org.json.JSONArray;

public class SecondGridAdapter extends RecyclerView.Adapter<SecondGridAdapter.SimpleViewHolder> {

    /**
     * Title of the theme being bound; loadSavedData uses it as the preferences key, so it must be
     * set before that call.
     */
    private String module;
    /**
     * Static, so other classes can read the last tap; set to position + 5, so the first card gives
     * 5 and the third gives 7.
     */
    public static int selectedBook;
    /**
     * Title of the tapped theme; ThirdGridAdapter sets it to an empty string when one of its cards
     * is tapped.
     */
    public static String modül;
    private Context context;
    private boolean local;
    private List<Theme> Secondthemes;
    private String saved_title;
    private String saved_items;
    private int itemcount;
    private String inputString;
    JSONArray userArray;


    public SecondGridAdapter(Context context, List<Theme> contacts, boolean local) {
        this.context = context;
        this.local = local;
        // The list comes from the secondtheme_names resource arrays, not from the contacts
        // argument; each name is read as title|total|backgroundSuffix.
        this.Secondthemes = Theme.prepareAchieves(context.getResources().getStringArray(R.array.secondtheme_names), context.getResources().getIntArray(R.array.secondtheme_names));
    }

    @Override
    public SecondGridAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.book_horizontal_grid, parent, false);
        return new SecondGridAdapter.SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondGridAdapter.SimpleViewHolder holder, final int position) {
        holder.tvBookTitle.setText(Secondthemes.get(position).getName().split("\\|")[0]);
        // Index 1 is the total count; a name without a pipe throws ArrayIndexOutOfBoundsException
        // here.
        String concatenatedString = "(" + Secondthemes.get(position).getName().split("\\|")[1] + ")";
        holder.tvBookAuthor.setText(concatenatedString);



        // These three steps share state through fields: module picks the key, loadSavedData fills
        // inputString, and estimateitemcount turns it into itemcount, so their order matters.
        module = Secondthemes.get(position).getName().split("\\|")[0];
        loadSavedData();
        estimateitemcount();




        // Parsing and formatting normalises the total, e.g. "012" becomes "12"; a non-numeric
        // total throws NumberFormatException.
        String cpmbined = String.valueOf(Integer.parseInt(Secondthemes.get(position).getName().split("\\|")[1]));
        // Integer division rounds down: 3 saved of 12 gives 300 / 12 = 25%, and 5 of 12 gives 41%;
        // the total must be nonzero or ArithmeticException is thrown.
        String moduleper = Integer.toString((100 * itemcount) / Integer.parseInt(cpmbined)) + "%";



        holder.tvBookProgress.setText(moduleper);


        // Index 2 names a drawable bg_plan_background_ plus that suffix; if none exists
        // getIdentifier returns 0, and setBackgroundResource(0) leaves no background.
        int id_right = context.getResources().getIdentifier("bg_plan_background_" + Secondthemes.get(position).getName().split("\\|")[2], "drawable", context.getPackageName());

        holder.allView.setBackgroundResource(id_right);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent;

                myIntent = new Intent(context, KemalActivity.class);
                selectedBook = position + 5;
                // Zeroing the sibling adapters' static selections means a value left by an earlier
                // tap in another grid does not remain alongside this one.
                BookHorizGridAdapter.selectedBook = 0;
                FirstGridAdapter.selectedBook = 0;
                BookTableGridAdapter.selectedBook = 0;
                ThirdGridAdapter.selectedBook = 0;
                modül = String.valueOf(Secondthemes.get(position).getName().split("\\|")[0]);
                BookHorizGridAdapter.modül = "";
                FirstGridAdapter.modül = "";
                BookTableGridAdapter.modül = "";
                ThirdGridAdapter.modül = "";
                context.startActivity(myIntent);
                // Written under the fixed key Atatürk in preferencesthree, so each tap overwrites
                // the previous title; apply writes asynchronously.
                saveData();
                // A new MediaPlayer per tap; the completion listener resets and releases it when
                // the sound ends.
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
        return Secondthemes.size();
    }

    private void saveData() {
        SharedPreferences sp = context.getSharedPreferences("preferencesthree", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Atatürk", modül);
        editor.apply();
    }



    private void loadSavedData(){
        SharedPreferences sp=context.getSharedPreferences("prefersecondauthor", Context.MODE_PRIVATE);
        // A missing key falls back to the marker SIFIR, which estimateitemcount reads as zero.
        saved_items =sp.getString(module, "SIFIR");
        inputString = saved_items;
    }


    private void estimateitemcount() {

        if (inputString.equals("SIFIR")) {
            itemcount = 0;

        } else {

            // Counts comma-separated entries: "a,b,c" gives 3; Java's split drops trailing empty
            // strings, so "a,b," gives 2, and an empty string gives 1.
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
