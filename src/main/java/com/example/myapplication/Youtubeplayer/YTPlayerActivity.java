package com.example.myapplication.Youtubeplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

/**
 * The hub's "127 Tarih Videosu": the videos listed by VideoAdapter from R.array.video_themes
 * ("title|subtext|videoId"). A tapped row expands, and its video is handed on to the system with
 * an ACTION_VIEW of its watch address (no player library can be had here).
 */
public class YTPlayerActivity extends AppCompatActivity implements VideoAdapter.AdapterInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ytplayer);

        VideoAdapter.sultans = Theme.prepareAchieves(getResources().getStringArray(R.array.video_themes), new int[0]);

        RecyclerView rvVideos = findViewById(R.id.rvVideos);
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        rvVideos.setAdapter(new VideoAdapter(this, this));
    }

    /** Called by VideoAdapter after a row tap, with VideoAdapter.myVideoId set to that row's video. */
    @Override
    public void buttonPressed() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + VideoAdapter.myVideoId)));
    }
}
