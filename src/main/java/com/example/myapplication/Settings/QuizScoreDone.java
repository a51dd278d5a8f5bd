package com.example.myapplication.Settings;

import android.content.Context;

import com.example.myapplication.Quizzes.QuestionActivity;
import com.example.myapplication.Quizzes.QuestionTableGridAdapter;
import com.example.myapplication.Quizzes.Quiz;

/** The end of a past-exam topic (Quiz): its score, a fresh start, and the way back to the topics. */
public class QuizScoreDone extends ScoreScreen {

    @Override
    String scoreTitle() {
        return Quiz.scoreTitle;
    }

    @Override
    int scoreCorrect() {
        return Quiz.scoreCorrect;
    }

    @Override
    int scoreIncorrect() {
        return Quiz.scoreIncorrect;
    }

    @Override
    void clearProgress() {
        getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString(QuestionTableGridAdapter.konu, "0|0/0").apply();
    }

    @Override
    Class<?> quizScreen() {
        return Quiz.class;
    }

    @Override
    Class<?> homeScreen() {
        return QuestionActivity.class;
    }
}
