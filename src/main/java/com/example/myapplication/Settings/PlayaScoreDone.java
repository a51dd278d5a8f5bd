package com.example.myapplication.Settings;

import android.content.Context;
import android.preference.PreferenceManager;

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Playing.Playa;

/** The end of "Sorularla Tarih": Playa's score, a new start and the way back to the hub. */
public class PlayaScoreDone extends ScoreScreen {

    @Override
    String scoreTitle() {
        return Playa.scoreTitle;
    }

    @Override
    int scoreCorrect() {
        return Playa.scoreCorrect;
    }

    @Override
    int scoreIncorrect() {
        return Playa.scoreIncorrect;
    }

    /** As Playa's own reset: progress back to "0|0/0" and the stored order dropped. */
    @Override
    void clearProgress() {
        getSharedPreferences("playpreferences", Context.MODE_PRIVATE).edit()
                .putString("Sorularla Tarih", "0|0/0").apply();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().remove("Çöl").apply();
    }

    @Override
    Class<?> quizScreen() {
        return Playa.class;
    }

    @Override
    Class<?> homeScreen() {
        return RegistrationActivity.class;
    }
}
