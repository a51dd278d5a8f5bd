/*
 * Shows home cards, each a pipe-separated entry of title and background suffix, and routes a tap
 * by position to a video player, a purchase callback, an image slider, an atlas or a swipe screen.
 * onBindViewHolder calls getSubtitle, which fills the shared string and ssBuilder fields for that
 * position just before they are read. Only position 1 depends on stored state: a purchase flag in
 * SharedPreferences chooses between a plain subtitle with the lock hidden and a priced subtitle
 * with the lock shown. The purchase itself is left to the AdapterInterface passed to the
 * constructor.
 */
package com.example.myapplication.Library.Home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Album.ModernImageSliderActivity;
import com.example.myapplication.Atlas.activity.AtlasActivity;
import com.example.myapplication.SwipeStack.SwipeActivity;
import com.example.myapplication.Youtubeplayer.YTPlayerActivity;
import com.example.tarih.R;

import java.util.List;

import org.json.JSONArray;

public class SecondHomeGridAdapter extends RecyclerView.Adapter<SecondHomeGridAdapter.SimpleViewHolder> {

    /**
     * Implemented by the host; called only when the card at position 1 is tapped.
     */
    public interface AdapterInterface {
        public void buyPressed();
    }

    AdapterInterface buyListener;
    public static int selectedBook;
    public static String modül;
    private Context context;
    private boolean local;
    /**
     * Static, so all instances share one list and the newest constructor call replaces it; the
     * caller's list is stored as given.
     */
    public static List<String> themes;
    /**
     * Preferences file and key for the purchase flag; an absent flag counts as not purchased.
     */
    public static final String PREF_FILE= "MyPref";
    public static final String PURCHASE_KEY = "purchase";

    /**
     * Set by getSubtitle during each bind and read right after, so it holds only the most recently
     * bound position's text.
     */
    String string;

    String stringBefore;
    /**
     * Priced subtitle, built only when position 1 is bound and read only for that position.
     */
    SpannableStringBuilder ssBuilder;

    private int savedpos;
    JSONArray userArray;
    private String module;
    private int itemcount;


    public SecondHomeGridAdapter(Context context, List<String> contacts, boolean local, AdapterInterface lsnr) {
        this.context = context;
        this.local = local;
        this.themes = contacts;
        buyListener = lsnr;
    }

    @Override
    public SecondHomeGridAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.second_home_horizontal_grid, parent, false);
        return new SecondHomeGridAdapter.SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondHomeGridAdapter.SimpleViewHolder holder, final int position) {
        holder.tvBookTitle.setText(themes.get(position).split("\\|")[0]);
        getSubtitle(position);

        // Index 1 is the drawable suffix; an unmatched name gives id 0 and no background.
        int id_right = context.getResources().getIdentifier("bg_plan_background_" + themes.get(position).split("\\|")[1], "drawable", context.getPackageName());

        holder.allView.setBackgroundResource(id_right);

        // Only the card at position 1 depends on the purchase; every other position shows its
        // plain subtitle with the lock hidden.
        if(position == 1) {
            if(getPurchaseValueFromPref()) {
                holder.tvBookAuthor.setText(string);
                holder.lockImage.setVisibility(View.INVISIBLE);
            } else {
                holder.tvBookAuthor.setText(ssBuilder);
                holder.lockImage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvBookAuthor.setText(string);
            holder.lockImage.setVisibility(View.INVISIBLE);
        }


        holder.allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click sound plays before any dispatch; the player releases itself when
                // playback completes.
                final MediaPlayer mediaPlayers = MediaPlayer.create(context, R.raw.btnclick);
                mediaPlayers.start();
                mediaPlayers.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayers.reset();
                        mediaPlayers.release();
                    }
                });


                // Positions above 4 have no branch, so tapping them only plays the sound.
                if(position == 0) {
                    Intent myIntent;

                    myIntent = new Intent(context, YTPlayerActivity.class);
                    // NEW_TASK allows starting from a non-activity context; CLEAR_TOP reuses an
                    // existing instance in the task by removing the activities above it.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(myIntent);
                } else if(position == 1) {

                    // No activity is started here; the host's callback handles the purchase.
                    buyListener.buyPressed();
                } else if(position == 2) {
                    Intent myIntent;

                    myIntent = new Intent(context, ModernImageSliderActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(myIntent);
                } else if(position == 3) {
                    Intent myIntent;

                    myIntent = new Intent(context, AtlasActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(myIntent);
                } else if(position == 4) {
                    Intent myIntent;

                    myIntent = new Intent(context, SwipeActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(myIntent);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    /**
     * Positions outside 0 to 4 assign nothing, so those cards show whatever the previous bind left
     * in string.
     */
    private void getSubtitle(int position) {
        if(position == 0) {
            string = "127 Tarih Videosu";
        } else if(position == 1) {
            // The price follows the platform line separator; with a one-character separator the
            // span covers indices 14 to 20, the six price characters, drawn 1.4 times larger.
            stringBefore = "Konu Anlatımı" + System.getProperty("line.separator") + "₺14,53";
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
            ssBuilder = new SpannableStringBuilder(stringBefore);
            ssBuilder.setSpan(
                    sizeSpan,
                    stringBefore.indexOf("₺14,53"),
                    stringBefore.indexOf("₺14,53") + "₺14,53".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // The unpriced label, shown once the purchase flag is set.
            string = "Konu Anlatımı";
        } else if(position == 2) {
            string = "1300 Tarih Görseli";
        } else if(position == 3) {
            string = "117 Tarih Haritası";
        } else if(position == 4) {
            string = "1171 Tarih Kısa Notu";
        }
    }

    private boolean getPurchaseValueFromPref(){
        // Defaults to false, so a missing entry gives the locked, priced card.
        return getPreferenceObject().getBoolean(PURCHASE_KEY, false);
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(PREF_FILE, 0);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvBookTitle;
        public final TextView tvBookAuthor;
        public final TextView tvBookProgress;
        public final LinearLayout allView;
        public final ImageView lockImage;

        public SimpleViewHolder(View view) {
            super(view);
            this.tvBookTitle = (TextView) view.findViewById(R.id.tvBookTitle);
            this.tvBookAuthor = (TextView) view.findViewById(R.id.tvBookAuthor);
            this.tvBookProgress = (TextView) view.findViewById(R.id.tvBookProgress);
            this.allView = (LinearLayout) view.findViewById(R.id.allBookView);
            this.lockImage = (ImageView) view.findViewById(R.id.lock_image);

        }
    }
}
