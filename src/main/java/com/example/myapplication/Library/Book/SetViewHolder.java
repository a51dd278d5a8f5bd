/*
 * Holds the tvName text view of one inflated row, so the book adapter can set each entry's text
 * and bold style.
 */
package com.example.myapplication.Library.Book;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tarih.R;

public class SetViewHolder extends RecyclerView.ViewHolder
{
    public TextView word;

    public SetViewHolder(View itemView)
    {
        super(itemView);
        word = itemView.findViewById(R.id.tvName);
    }
}
