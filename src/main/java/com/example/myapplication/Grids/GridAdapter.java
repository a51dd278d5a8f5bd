package com.example.myapplication.Grids;

import android.content.Context;
import android.content.Intent;

import com.example.myapplication.Library.Objects.TopicItem;
import com.example.myapplication.Quizzes.AuthorActivity;

import java.util.List;

/** GridActivity's chapter cells; its statics tell AuthorActivity which chapter to show. */
public class GridAdapter extends ChapterGridAdapter {

    /** The book (the key in ottomans.json), the chapter title and the chapter's date. */
    public static String konubasligi, modül, date;

    GridAdapter(Context context, String book, List<TopicItem> chapters) {
        super(context, book, chapters);
    }

    @Override
    void open(String book, String chapter, String chapterDate) {
        konubasligi = book;
        modül = chapter;
        date = chapterDate;
        context.startActivity(new Intent(context, AuthorActivity.class));
    }
}
