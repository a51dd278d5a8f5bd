package com.example.myapplication.Grids;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myapplication.Library.Objects.Constants;
import com.example.myapplication.Library.Objects.TopicItem;
import com.example.tarih.R;

import java.util.List;

/**
 * One cell per chapter (title and date); a tap hands the book, the chapter title and its date to
 * the reader through the subclass's statics and opens it.
 */
abstract class ChapterGridAdapter extends BaseAdapter {

    final Context context;
    private final String book;
    private final List<TopicItem> chapters;

    ChapterGridAdapter(Context context, String book, List<TopicItem> chapters) {
        this.context = context;
        this.book = book;
        this.chapters = chapters;
    }

    /** Sets the statics the reader reads (konubasligi, modül, date) and opens it. */
    abstract void open(String book, String chapter, String date);

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.book_table_grid, parent, false);
        final TopicItem chapter = chapters.get(position);
        final String date = chapter.getEmail().split("\\|")[1];
        ((TextView) cell.findViewById(R.id.tvBookTitle)).setText(chapter.getMobile());
        ((TextView) cell.findViewById(R.id.tvBookAuthor)).setText(date);
        cell.setBackgroundColor(Color.parseColor(Constants.Colors[position % Constants.Colors.length]));
        cell.setOnClickListener(view -> open(book, chapter.getMobile(), date));
        return cell;
    }
}
