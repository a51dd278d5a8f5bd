/*
 * Carries one question, its five option texts, the text of the right option, a date and a resolve
 * string, all fixed by the constructor. Eight of them are read back through getters, and no method
 * changes any of them afterwards.
 */
package com.example.myapplication.Library.Objects;

/**
 * A quiz question with five options. Gson stores its fields, so their names are the stored format:
 * `correct` holds the right answer's text.
 */
public class Item {

    private String question;
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    private String answer5;
    private String correct;
    private String date;
    private String resolve;

    /**
     * Arguments are stored in the order given, so a caller must pass the five options before
     * correct; swapping them would store an option text in place of the answer.
     */
    public Item(String question, String answer1, String answer2, String answer3, String answer4,
                String answer5, String correct, String date, String resolve) {
        this.question = question;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.answer5 = answer5;
        this.correct = correct;
        this.date = date;
        this.resolve = resolve;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public String getAnswer5() {
        return answer5;
    }

    public String getCorrect() {
        return correct;
    }

    public String getDate() {
        return date;
    }
}
