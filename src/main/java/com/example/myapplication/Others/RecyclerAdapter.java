/*
 * Lists plain strings as styled rows and forwards taps and long presses to one shared
 * onClickListner. Most styling comes from static values on FirstPlaying: the text and background
 * colours, and rvColor, which picks one of three row drawables. The typeface and text size come
 * from setTypeFaces and setTextSizes, and each of these redraws every row. The typeface and the
 * listener are static fields, so a change made through any instance applies to all instances.
 */
package com.example.myapplication.Others;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tarih.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    private static final String TAG = "RecyclerAdapter";
    Context context;
    List<String> moviesList;
    /**
     * Static and seeded from FirstPlaying.face in the constructor, so creating another adapter
     * also resets the face every instance uses.
     */
    private static Typeface face;
    /**
     * Stays 0 until setTextSizes is called, and that 0 is passed as the sp size.
     */
    private int dimension;
    private static onClickListner onclicklistner;
    int index=-1;

    public RecyclerAdapter(List<String> moviesList) {
        this.moviesList = moviesList;

        face = FirstPlaying.face;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        String value = moviesList.get(i);
        viewHolder.rowCountTextView.setText(value);
        viewHolder.itemView.setEnabled(true);
        viewHolder.rowCountTextView.setTypeface(face);
        viewHolder.rowCountTextView.setTextSize(COMPLEX_UNIT_SP, dimension);
        viewHolder.rowCountTextView.setTextColor(FirstPlaying.textcolor);
        viewHolder.recyclerLayout.setBackgroundColor(FirstPlaying.backcolor);
        // Only 0, 1 and 2 set a background here; for any other value a recycled row keeps whatever
        // background it had before.
        if (FirstPlaying.rvColor==0){
        viewHolder.itemView.setBackgroundResource(R.drawable.kek);
        }
        else if(FirstPlaying.rvColor==1){
            viewHolder.itemView.setBackgroundResource(R.drawable.kekone);
        }
        else if(FirstPlaying.rvColor==2){
            viewHolder.itemView.setBackgroundResource(R.drawable.kektwo);
        }


    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }




    public interface onClickListner {
        void onItemClick(int pos, View v);

        void onItemLongClick(int pos, View v);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        TextView textView;
        TextView rowCountTextView;
        ImageView imageView;
        LinearLayout recyclerLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            rowCountTextView = (TextView) itemView.findViewById(R.id.tvName);
            recyclerLayout = (LinearLayout) itemView.findViewById(R.id.recyclerLayout);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // There is no null check, so setOnItemClickListener must run before the first tap. The
            // position can be RecyclerView.NO_POSITION while the row is being laid out again.
            onclicklistner.onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            onclicklistner.onItemLongClick(getAdapterPosition(), view);


            // Returning false leaves the long press unconsumed, so the release that ends it also
            // triggers onClick and therefore onItemClick.
            return false;
        }
    }

    public void setOnItemClickListener(onClickListner onclicklistner) {
        // Writes the static field, so the listener set last on any instance is the one every row
        // of every instance calls.
        this.onclicklistner = onclicklistner;
    }

    public void setTypeFaces(Typeface typeFaces) {
        face = typeFaces;
        notifyDataSetChanged();
    }

    public void setTextSizes(int i) {
        dimension = i;
        notifyDataSetChanged();
    }


}
