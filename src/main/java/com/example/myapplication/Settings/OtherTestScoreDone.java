package com.example.myapplication.Settings;

import android.content.Context;

import com.example.myapplication.Tests.OtherTest;
import com.example.myapplication.Tests.TestActivity;
import com.example.myapplication.Tests.TestAdapter;

/** The end of a module test (OtherTest): its score, a fresh start, and the way back to the tests. */
public class OtherTestScoreDone extends ScoreScreen {

    @Override
    String scoreTitle() {
        return OtherTest.scoreTitle;
    }

    @Override
    int scoreCorrect() {
        return OtherTest.scoreCorrect;
    }

    @Override
    int scoreIncorrect() {
        return OtherTest.scoreIncorrect;
    }

    @Override
    void clearProgress() {
        getSharedPreferences("preferencestest", Context.MODE_PRIVATE).edit()
                .putString(TestAdapter.modül, "0|0/0").apply();
    }

    @Override
    Class<?> quizScreen() {
        return OtherTest.class;
    }

    @Override
    Class<?> homeScreen() {
        return TestActivity.class;
    }
}
