package com.example.myapplication.Grids;

import com.example.myapplication.Library.Objects.TopicItem;

import java.util.List;

/** The chapters of the Osmanlı book chosen on Home, from ottomans.json; a tap opens AuthorActivity. */
public class GridActivity extends ChapterGridActivity {

    @Override
    String asset() {
        return "ottomans.json";
    }

    @Override
    String bookPrefs() {
        return "preferencestwo";
    }

    @Override
    String bookKey() {
        return "Osmanlı";
    }

    @Override
    ChapterGridAdapter adapter(String book, List<TopicItem> chapters) {
        return new GridAdapter(this, book, chapters);
    }
}
