/*
 * Shows music themes as a grid of tinted tiles. On a tap it plays a short click sound, records the
 * tapped title and tells the host through updateAdapterInterface. The list comes from
 * Theme.prepareAchieves over two resource arrays, and each theme name packs several '|'-separated
 * fields that binding splits apart. The tapped title is written to the static konuadi and to
 * MusicPlayerActivity.tvCurrentTitle before the listener is called, so the listener can read
 * either.
 */
package com.example.myapplication.MusicPlayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Objects.Constants;
import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.List;

import org.json.JSONArray;

public class AudioGridAdapter extends RecyclerView.Adapter<AudioGridAdapter.SimpleViewHolder> {

    private Context context;
    private int savedpos;
    /**
     * Static, so every instance shares it; building a new adapter replaces the list for all of
     * them.
     */
    public static List<Theme> themes;
    private boolean local;
    private String module;
    JSONArray userArray;
    updateAdapterInterface updateListener;
    public static String konuadi;
    public static int selectedBook;
    private int itemcount;

    public AudioGridAdapter(Context context, List<Theme> themes, boolean local, updateAdapterInterface updateListener) {
        this.context = context;
        this.local = local;
        this.updateListener = updateListener;
        this.themes = themes;
        // The list is built from the music_names strings and music_descriptions ints, and this
        // value is the one getItemCount and binding use.
        this.themes = Theme.prepareAchieves(context.getResources().getStringArray(R.array.music_names),
                context.getResources().getIntArray(R.array.music_descriptions));

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_grid, parent, false);
        return new SimpleViewHolder(view);


    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder,   int position) {

        // Each name must split into at least three '|' parts with an integer third part, or
        // binding throws; for "Intro|x|2" the tile reads "Intro" and is tinted with
        // Constants.Colors[2].
        holder.tvBookTitle.setText(themes.get(position).getName().split("\\|")[0]);
        module = String.valueOf(themes.get(position).getName().split("\\|")[0]);
        int color = Integer.parseInt(themes.get(position).getName().split("\\|")[2]);
        holder.allView.setBackgroundColor(Color.parseColor(Constants.Colors[color]));
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new player is created on each tap and released in its own completion callback,
                // so rapid taps each get a separate short-lived player.
                MediaPlayer mp = MediaPlayer.create(context, R.raw.btntik);
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(final MediaPlayer player) {
                        player.reset();
                        player.release();

                    }
                });
                // Set before updatePressed runs so the listener already sees the new title.
                konuadi = String.valueOf(themes.get(position).getName().split("\\|")[0]);
                MusicPlayerActivity.tvCurrentTitle.setText(themes.get(position).getName().split("\\|")[0]);
                updateListener.updatePressed();
            }
        });


    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvBookTitle;
        public final LinearLayout allView;

        public SimpleViewHolder(View view) {
            super(view);
            tvBookTitle = (TextView) view.findViewById(R.id.tvBookTitle);
            allView = (LinearLayout) view.findViewById(R.id.allBookView);

        }
    }

    public interface updateAdapterInterface {
        void updatePressed();
    }

    /**
     * Ids equal positions, so an item's id changes whenever its place in the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
