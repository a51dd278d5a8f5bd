/*
 * Fills ScoreScreen's hooks for the Ottoman test: the title and counts come from OttomanTest's
 * static score fields, a restart clears progress and reopens OttomanTest, and back leads to
 * TestActivity.
 */
package com.example.myapplication.Settings;

import android.content.Context;

import com.example.myapplication.Tests.OttomanTest;
import com.example.myapplication.Tests.TestActivity;
import com.example.myapplication.Tests.TestAdapter;

/** The end of the Ottoman test: its score, a fresh start, and the way back to the tests. */
public class OttomanTestScoreDone extends ScoreScreen {

    @Override
    String scoreTitle() {
        return OttomanTest.scoreTitle;
    }

    @Override
    int scoreCorrect() {
        return OttomanTest.scoreCorrect;
    }

    @Override
    int scoreIncorrect() {
        return OttomanTest.scoreIncorrect;
    }

    /**
     * Writes "0|0/0" into "preferencestest" under the key that TestAdapter.modül holds, the same
     * key and value OtherTestScoreDone writes, so the test begins again from its first question.
     */
    @Override
    void clearProgress() {
        getSharedPreferences("preferencestest", Context.MODE_PRIVATE).edit()
                .putString(TestAdapter.modül, "0|0/0").apply();
    }

    @Override
    Class<?> quizScreen() {
        return OttomanTest.class;
    }

    @Override
    Class<?> homeScreen() {
        return TestActivity.class;
    }
}
