package com.example.myapplication.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tarih.R;

/**
 * A quiz's end: its title and its correct and wrong counts, read from that quiz's static score
 * fields (no extras are passed), with a way to start over and a way back.
 */
abstract class ScoreScreen extends AppCompatActivity {

    abstract String scoreTitle();

    abstract int scoreCorrect();

    abstract int scoreIncorrect();

    /** Clears the finished quiz's saved progress, so that it starts from its first question. */
    abstract void clearProgress();

    /** The quiz that starts over. */
    abstract Class<?> quizScreen();

    /** Where "back" leads. */
    abstract Class<?> homeScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_done);
        setTitle(scoreTitle());
        ((TextView) findViewById(R.id.tvScoreTitle)).setText(scoreTitle());
        ((TextView) findViewById(R.id.tvScoreCorrect)).setText("Doğru: " + scoreCorrect());
        ((TextView) findViewById(R.id.tvScoreWrong)).setText("Yanlış: " + scoreIncorrect());
        findViewById(R.id.btnRestart).setOnClickListener(view -> {
            clearProgress();
            open(quizScreen());
        });
        findViewById(R.id.btnHome).setOnClickListener(view -> open(homeScreen()));
    }

    @Override
    public void onBackPressed() {
        open(homeScreen());
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
