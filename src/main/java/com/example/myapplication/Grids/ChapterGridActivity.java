package com.example.myapplication.Grids;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.Library.Home.HomeActivity;
import com.example.myapplication.Library.Objects.TopicItem;
import com.example.tarih.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A book's chapters as a grid (GridActivity, KemalActivity, TopicsActivity). The book is the title
 * that its Home row saved in prefs before opening this screen, so the grid rebuilds the same way
 * when its reader comes back to it (no extras are passed).
 */
abstract class ChapterGridActivity extends AppCompatActivity {

    /** The asset holding {"<book>":[{email: "<x>|<date>", mobile: chapter title, office, phone}]}. */
    abstract String asset();

    /** The prefs file and key under which the Home row saved the book's title. */
    abstract String bookPrefs();

    abstract String bookKey();

    abstract ChapterGridAdapter adapter(String book, List<TopicItem> chapters);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapters);
        String book = getSharedPreferences(bookPrefs(), MODE_PRIVATE).getString(bookKey(), "");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            View titleView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ((TextView) titleView.findViewById(R.id.actionbar_textview)).setText(book);
            actionBar.setCustomView(titleView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ((GridView) findViewById(R.id.chapterGrid)).setAdapter(adapter(book, chapters(book)));
    }

    /** Back opens Home afresh, so its rows show the chapters just read. */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private List<TopicItem> chapters(String book) {
        List<TopicItem> chapters = new ArrayList<>();
        try (InputStream in = getAssets().open(asset())) {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            JSONArray array = new JSONObject(new String(buffer, "UTF-8")).getJSONArray(book);
            for (int i = 0; i < array.length(); i++) {
                JSONObject c = array.getJSONObject(i);
                chapters.add(new TopicItem(c.getString("email"), c.getString("mobile"), c.getString("office"),
                        c.getString("phone")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return chapters;
    }
}
