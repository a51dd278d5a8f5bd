/*
 * Fills ScoreScreen's hooks for the module quiz: scores come from PlayDone's static fields, a
 * restart clears that module's progress and reopens PlayDone, and back returns to HomeActivity.
 */
package com.example.myapplication.Settings;

import com.example.myapplication.Library.Home.HomeActivity;
import com.example.myapplication.Playing.PlayDone;
import com.example.myapplication.Reading.ReadingActivity;

/** The module quiz's end (PlayDone): its module, right and wrong answers. */
public class ScoreDone extends ScoreScreen {

    @Override
    String scoreTitle() {
        return PlayDone.scoreTitle;
    }

    @Override
    int scoreCorrect() {
        return PlayDone.scoreCorrect;
    }

    @Override
    int scoreIncorrect() {
        return PlayDone.scoreIncorrect;
    }

    @Override
    void clearProgress() {
        // Progress is keyed by ReadingActivity.modül, the module just read, and PlayDone.clicked
        // is set back to false along with it.
        getSharedPreferences("playdonepreferences", MODE_PRIVATE).edit()
                .putString(ReadingActivity.modül, "0|0/0").apply();
        PlayDone.clicked = false;
    }

    @Override
    Class<?> quizScreen() {
        return PlayDone.class;
    }

    @Override
    Class<?> homeScreen() {
        return HomeActivity.class;
    }
}
