/*
 * Shows a list of strings as tappable rows. Each row's background comes from PlayDrag.color, its
 * text color from PlayDrag.textcolor, and its typeface and text size from this adapter's own
 * fields. setTextSizes and setTypeFaces store a new value and then rebind every visible row. Taps
 * and long presses on a row go to the one listener given to setOnItemClickListener, together with
 * the row's adapter position.
 */
package com.example.myapplication.Playing;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Quizzes.AuthorActivity;
import com.example.tarih.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    int index=-1;
    List<String> moviesList;
    /**
     * Each instance has its own listener, set by setOnItemClickListener.
     * Rows call it with no null check, so it must be set before any row is tapped.
     */
    private onClickListner onclicklistner;
    /**
     * Text size in sp for every row. It stays 0 until setTextSizes is called, and onBindViewHolder
     * applies it as is.
     */
    private int dimension;
    private Typeface face;
    private static final String TAG = "RecyclerAdapter";

    public RecyclerAdapter(List<String> moviesList) {
        this.moviesList = moviesList;
        // Each new adapter starts with AuthorActivity.face as its typeface.
        this.face = AuthorActivity.face;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.textView.setText(moviesList.get(position));
        // A recycled view keeps whatever state it last had, so the enabled flag is reset on every
        // bind.
        holder.itemView.setEnabled(true);
        // Only the values 0, 1 and 2 pick a drawable. With any other value the background is left
        // untouched, so a recycled row keeps the drawable from its previous bind.
        if (PlayDrag.color == 0) {
            holder.itemView.setBackgroundResource(R.drawable.kek);
        }
        else if (PlayDrag.color == 1) {
            holder.itemView.setBackgroundResource(R.drawable.kekone);
        }
        else if (PlayDrag.color == 2) {
            holder.itemView.setBackgroundResource(R.drawable.kektwo);
        }
        holder.textView.setTypeface(face);
        holder.textView.setTextColor(PlayDrag.textcolor);
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,dimension);

    }
    public void setTextSizes (int dimension){
        this.dimension = dimension;
        notifyDataSetChanged();
    }
    public void setTypeFaces (Typeface face){
        this.face = face;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {

        return moviesList.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView textView;
        TextView rowCountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvName);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

             // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
             // removed or rebound, and the listener receives that value unchanged.
             onclicklistner.onItemClick(getAdapterPosition(), v);

        }

        @Override
        public boolean onLongClick(View v) {
            onclicklistner.onItemLongClick(getAdapterPosition(), v);
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick and onItemClick.
            return true;
        }
    }

    public void setOnItemClickListener(onClickListner onclicklistner) {
        this.onclicklistner = onclicklistner;
    }

    /**
     * Both callbacks receive the row's adapter position and the row view. onItemClick is for a
     * short tap and onItemLongClick for a long press.
     */
    public interface onClickListner {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);

    }
}
