/*
 * Shows each string of a list as a card titled by the part before '|', with a background colour
 * looked up in Constants.Colors by the number after it. The list is a static field that each
 * constructor call replaces, so all instances read the latest list.
 */
package com.example.myapplication.Library.Home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Objects.Constants;
import com.example.tarih.R;

import java.util.List;

import org.json.JSONArray;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.SimpleViewHolder> {


    private Context context;
    private boolean local;
    private String module;
    public static String modül;
    public static int selectedBook = 0;
    public static List<String> themes;
    JSONArray userArray;
    private int savedpos;
    private int itemcount;


    public HomeGridAdapter(Context context, List<String> themes, boolean local) {
        //Setting up the arguments
        this.context = context;
        this.local = local;
        HomeGridAdapter.themes = themes;
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating the horizontal grid
        View view = LayoutInflater.from(context).inflate(R.layout.home_horizontal_grid, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {


        // A string with no '|' still shows its title here, but then fails on the colour lookup,
        // which reads index 1.
        holder.tvBookTitle.setText(themes.get(position).split("\\|")[0]);

        //Second part of the entry is the index of the background colour
        int fileid = Integer.parseInt(themes.get(position).split("\\|")[1]);

        // For "Rome|2" the card gets Constants.Colors[2] through Color.parseColor. An index
        // outside the array, or a colour string parseColor cannot read, throws.
        holder.allView.setBackgroundColor(Color.parseColor(Constants.Colors[fileid]));

    }

    @Override
    public int getItemCount() {
        return themes.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when the list shifts.
        return position;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        //Holds the title and the card view of home_horizontal_grid.xml
        public final TextView tvBookTitle;
        public final CardView allView;


        public SimpleViewHolder(View view) {
            super(view);
            tvBookTitle = view.findViewById(R.id.tvBookTitle);
            allView = view.findViewById(R.id.allBookView);
        }

    }


}
