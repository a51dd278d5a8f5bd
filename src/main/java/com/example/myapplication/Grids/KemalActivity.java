package com.example.myapplication.Grids;

import com.example.myapplication.Library.Objects.TopicItem;

import java.util.List;

/** The chapters of the Atatürk book chosen on Home, from ataturk.json; a tap opens SecondAuthorActivity. */
public class KemalActivity extends ChapterGridActivity {

    @Override
    String asset() {
        return "ataturk.json";
    }

    @Override
    String bookPrefs() {
        return "preferencesthree";
    }

    @Override
    String bookKey() {
        return "Atatürk";
    }

    @Override
    ChapterGridAdapter adapter(String book, List<TopicItem> chapters) {
        return new KemalAdapter(this, book, chapters);
    }
}
