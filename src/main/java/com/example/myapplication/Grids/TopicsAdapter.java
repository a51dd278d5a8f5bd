package com.example.myapplication.Grids;

import android.content.Context;
import android.content.Intent;

import com.example.myapplication.Library.Objects.TopicItem;
import com.example.myapplication.Quizzes.ThirdAuthorActivity;

import java.util.List;

/** TopicsActivity's chapter cells; its statics tell ThirdAuthorActivity which chapter to show. */
public class TopicsAdapter extends ChapterGridAdapter {

    /** The book (the key in topics.json), the chapter title and the chapter's date. */
    public static String konubasligi, modül, date;

    TopicsAdapter(Context context, String book, List<TopicItem> chapters) {
        super(context, book, chapters);
    }

    @Override
    void open(String book, String chapter, String chapterDate) {
        konubasligi = book;
        modül = chapter;
        date = chapterDate;
        context.startActivity(new Intent(context, ThirdAuthorActivity.class));
    }
}
