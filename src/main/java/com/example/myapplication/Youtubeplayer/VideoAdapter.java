/*
 * Lists videos from the static list sultans, and each name is split on pipes into title, subtitle
 * and video id. Tapping a row flips its Theme's expanded flag and redraws that row so bind shows
 * or hides the sub item. The tap also stores the video id in the static myVideoId and calls the
 * static listener's buttonPressed so the host can act on it. Because sultans, myVideoId and
 * itemListener are static, they are shared across all instances.
 */
package com.example.myapplication.Youtubeplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.DessertVh> {

    private Resources res = null;
    /**
     * Filled by other code; getItemCount and onBindViewHolder read it directly.
     */
    public static List<Theme> sultans = new ArrayList<>();
    private List<Theme> original = new ArrayList<>();

    public static String topic;
    private int lastPosition = -1;

    public static List<String> items;
    public static String kelime;
    private Context context;
    public static List<String> liste = new ArrayList<>();


    public static String enyüksek;
    public static String eniyi;
    public static String oynanan;
    public static String seviyem;
    public static String ünvan;

    public static int pozisyon;
    public static int değiş = 0;


    TextView hearts;

    public static int seçim;


    public static List<String> listeler = new ArrayList<>();
    public static int n=0;
    public static String myVideoId="";
    public static boolean padişahposition;


    public static int tecPts;
    public static String winLine;




    Activity activity;



    public static List<Theme> filteredSubjects = new ArrayList<>();
    ImageView kalp;


    public static int resourceId;
    public static int oldHigh;

    /**
     * Overwritten by each constructor call, so taps in any instance reach the listener of the
     * adapter built last.
     */
    static AdapterInterface itemListener;

    public interface AdapterInterface{
        void buttonPressed();
    }

    public VideoAdapter(Context context,AdapterInterface itemListener) {
        this.context = context;
        VideoAdapter.itemListener = itemListener;
    }

    ArrayList<String> mExampleList;


    @Override
    public DessertVh onCreateViewHolder(ViewGroup parent, int viewType) {

        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_listitem, parent, false);
        return new DessertVh(root);

    }


    @Override
    public void onBindViewHolder(DessertVh holder, final int position) {
        // Binding is skipped when the list is empty.
        if(sultans.size()!=0){
            final Theme theme= sultans.get(position);
            holder.bind(theme);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean expanded = theme.isExpanded();
                    theme.setExpanded(!expanded);
                    notifyItemChanged(position);
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_bottom);
                    holder.year.startAnimation(animation);
                    // Stored before the callback so a listener that reads myVideoId gets the
                    // tapped row's id.
                    myVideoId=sultans.get(position).getName().split("\\|")[2];
                    itemListener.buttonPressed();
                    // Set after buttonPressed, so during the callback pozisyon still holds the
                    // previous position.
                    pozisyon=position;

                }
            });

        }

    }


    @Override
    public int getItemCount() {
        return sultans == null ? 0 : sultans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder across positions.
        return position;
    }

    public static class DessertVh extends RecyclerView.ViewHolder  {
        private View subItem;
        private TextView title, year, genre;
        private ImageView imageDown;


        public DessertVh(View itemView) {
            super(itemView);
            subItem = itemView.findViewById(R.id.sub_item);
            title = (TextView) itemView.findViewById(R.id.item_title);
            year = (TextView) itemView.findViewById(R.id.sub_item_year);
            imageDown = (ImageView) itemView.findViewById(R.id.imageDown);
        }


        /**
         * The expanded flag alone decides whether the sub item is visible; the first two name
         * fields fill the title and subtitle.
         */
        private void bind(Theme theme) {
            boolean expanded = theme.isExpanded();
            subItem.setVisibility(expanded ? View.VISIBLE : View.GONE);
            title.setText(theme.getName().split("\\|")[0]);
            year.setText(theme.getName().split("\\|")[1]);


        }
    }


}
