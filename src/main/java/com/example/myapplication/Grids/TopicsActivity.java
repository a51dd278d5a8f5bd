package com.example.myapplication.Grids;

import com.example.myapplication.Library.Objects.TopicItem;

import java.util.List;

/** The chapters of the topic book chosen on Home, from topics.json; a tap opens ThirdAuthorActivity. */
public class TopicsActivity extends ChapterGridActivity {

    @Override
    String asset() {
        return "topics.json";
    }

    @Override
    String bookPrefs() {
        return "preferencesfour";
    }

    @Override
    String bookKey() {
        return "Topics";
    }

    @Override
    ChapterGridAdapter adapter(String book, List<TopicItem> chapters) {
        return new TopicsAdapter(this, book, chapters);
    }
}
