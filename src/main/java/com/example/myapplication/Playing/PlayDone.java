/*
 * Runs a multiple-choice quiz over the question list taken from RatingActivity.questionDone,
 * showing one question at a time with its five answers shuffled. Tapping an answer checks it
 * against the item's correct text, updates the correct/wrong tally, plays a sound and slides in a
 * custom snackbar layout whose action button moves to the next question or, after the last one,
 * opens ScoreDone. Progress is stored in the "playdonepreferences" file under the key
 * ReadingActivity.modül as "index|correct/wrong", and loadData must run before the first
 * setQuestionScreen so the quiz resumes at the saved question. Reader style (font, colour theme,
 * text size) is kept in the activity's own preferences and applied to the views in pieces through
 * retriveStyle then setStyle. A menu action captures and shares a screenshot, and a bottom sheet
 * collects an error note that is mailed together with a screenshot.
 */
package com.example.myapplication.Playing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.myapplication.Library.Home.HomeActivity;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Reading.RatingActivity;
import com.example.myapplication.Reading.ReadingActivity;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.myapplication.Settings.PlayaScoreDone;
import com.example.myapplication.Settings.ScoreDone;
import com.example.myapplication.Settings.SuggestionActivity;
import com.example.tarih.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Quiz screen. The static fields below are shared with other activities: clicked, dy and karıştır
 * describe the current question's state, and scoreTitle, scoreCorrect and scoreIncorrect carry the
 * final result to ScoreDone.
 */
public class PlayDone extends AppCompatActivity {

    LinearLayout llClickLeft, llClickRight;
    private ActionBar myActionBar;
    private TextView textviewTitle;
    private LinearLayout llFontControl, llNotebook, llNormal, llChapter;
    private Spinner mSpinner, mSpinner1;
    private TextView tvTitleChapter;
    private TextView tvBookChapter, tvBookNormal;
    private String title;
    LinearLayout snackLayout;
    Button btn_prev_page;
    private RelativeLayout llSuper;
    RelativeLayout bottomRelative;
    private TextView snackbar_text;
    /**
     * True once an answer has been tapped for the shown question. setQuestionScreen clears it, and
     * the panel-closing and onResume paths read it to decide whether the answer views become
     * tappable again.
     */
    public static boolean clicked;
    /**
     * Counts answered questions. Both devam and yanlışdevam add one per answer, and the count is
     * never reset in this class.
     */
    public static int reklam;
    private Menu menu;
    private boolean menuSet;
    private TextView tvProgress;
    /**
     * Replaced in onCreate by RatingActivity.questionDone, so it shares that list rather than
     * holding a copy.
     */
    List<Item> questionItems = new ArrayList<>();
    /**
     * currentQuestion is a zero-based index into questionItems, and correct and wrong are running
     * tallies. loadData restores all three from the stored progress string.
     */
    int currentQuestion = 0, correct = 0, wrong = 0;
    /**
     * The current question's five answers in display order after shuffling. Index 0 is shown as
     * option A and index 4 as option E, so each option's click handler checks the entry at its own
     * index.
     */
    public static List<String> karıştır = new ArrayList<>();
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    /**
     * Result flag for the shown question: 1 after a correct tap, 0 after a wrong one, and 2 when a
     * new question is displayed or progress is reset.
     */
    public static int dy = 2;
    private int color, font, dimension;
    private Typeface face;
    public static String answ;
    private boolean controlOn, fontControlOn, fontControlSetUp, textSelected, notebookOn;
    TextView aopt, bopt, copt, dopt, eopt, date, ques, quescount, timecount, içindekiler;
    TextView bonusBaşlık, bonusum;
    public static int sorularlatarihsorusayisi;
    public static Snackbar snackbar;
    CoordinatorLayout coordinatorLayout;
    Button snackbarAction;
    /**
     * Views whose typeface, colour and size follow the reader settings. The retriveStyle, setStyle
     * and size-button loops all apply to exactly this array.
     */
    private TextView[] pieces;
    SharedPreferences prefd;
    public static CountDownTimer bonusTimer;
    Dialog bonusdialog;
    TextView textDY;
    String mailMessage;
    Bitmap myBitmap;
    String filePath;
    FrameLayout frameLayout;
    ImageView sharex, leftback;
    Button btnOk;
    public static int resimpaylas = 0;
    BottomSheetDialog bottomSheetDialog;

    /**
     * Builds the screen and restores the saved position. The order matters: the views must be
     * found before pieces is built, loadData sets currentQuestion before setQuestionScreen uses
     * it, and the style values are read before setStyle applies them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doneplay);
        bottomSheetDialog = new BottomSheetDialog(this);

        btn_prev_page = findViewById(R.id.btn_prev_page);
        llSuper = findViewById(R.id.superLayout);
        llFontControl = findViewById(R.id.llFontControl);
        tvProgress = findViewById(R.id.tvProgress);
        bottomRelative = findViewById(R.id.relativeLayout1);
        snackLayout = findViewById(R.id.snackLayout);
        snackbarAction = findViewById(R.id.snackbar_action);
        snackbar_text = findViewById(R.id.snackbar_text);

        myActionBar = getSupportActionBar();
        LayoutInflater inflator = getLayoutInflater();
        View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = v.findViewById(R.id.actionbar_textview);
        textviewTitle.setText(ReadingActivity.modül);

        btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    if (clicked == false) {
                        enableviews();
                    }
                } else if (notebookOn) {
                    notebookOn = false;
                }
            }
        });
        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });
        if (myActionBar != null) {
            myActionBar.setCustomView(v, layout);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        quescount = findViewById(R.id.tvT);
        ques = findViewById(R.id.tvQ);
        aopt = findViewById(R.id.tvA);
        bopt = findViewById(R.id.tvB);
        copt = findViewById(R.id.tvC);
        dopt = findViewById(R.id.tvD);
        eopt = findViewById(R.id.tvE);

        // The last two entries are not plain question views: textviewTitle comes from the custom
        // action bar layout and btn_prev_page is a Button. Style loops therefore also resize and
        // recolour the action bar title and the feedback button.
        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt, eopt, textviewTitle, tvProgress, btn_prev_page};
        // Reads only preferences and writes tvProgress, so it may run before questionItems is
        // assigned. The stored index must be below the list size, or setQuestionScreen will fail
        // on get.
        loadData();
        questionItems = RatingActivity.questionDone;
        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;

        setQuestionScreen(currentQuestion);
        // Overwrites the counter text that setQuestionScreen just set (which includes the question
        // date) with the bare "n/total" form. For example, index 2 of 10 questions gives "3/10".
        String soruno = currentQuestion + 1 + "/" + questionItems.size();
        quescount.setText(soruno);
        sorularlatarihsorusayisi = questionItems.size();

        retriveStyle();
        setStyle();

        if (myActionBar != null) {
            // Hides the font panel whenever the overflow menu opens, so the two never overlap. The
            // panel's fontControlOn flag is left unchanged here.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean b) {
                    if (b) {
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        llClickLeft = findViewById(R.id.llClickLeft);
        // A tap on either side area closes whichever overlay is open, with the font panel checked
        // first. When the font panel closes, the answer views are restored to match clicked:
        // disabled if the question is already answered, enabled otherwise.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    if (clicked == true) {
                        disableviews();
                    } else {
                        enableviews();
                    }
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });

        llClickRight = findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    if (clicked == true) {
                        disableviews();
                    } else {
                        enableviews();
                    }
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });

        // Each answer handler disables all five options before scoring, so a second tap cannot
        // count twice for one question. The answer is judged by string equality between the
        // shuffled entry and getCorrect, so if two answers have the same text as the correct one,
        // either of them scores.
        aopt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;
                if (karıştır.get(0).equals(questionItems.get(currentQuestion).getCorrect())) {
                    // The correct branch colours the tapped option with R.color.doğru and opens
                    // the success snackbar. The wrong branch uses R.color.yanlış and shows the
                    // correct answer text instead.
                    dy = 1;
                    correct++;
                    aopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong++;
                    aopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();

                }
                // The tally is shown as "correct/wrong". For example, after three right and one
                // wrong answer it reads "3/1".
                String yazdir = correct + "/" + wrong;
                tvProgress.setText(yazdir);
            }
        });

        bopt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;
                if (karıştır.get(1).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct++;
                    bopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong++;
                    bopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();

                }
                String yazdir = correct + "/" + wrong;
                tvProgress.setText(yazdir);
            }
        });

        copt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;
                if (karıştır.get(2).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct++;
                    copt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong++;
                    copt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();

                }
                String yazdir = correct + "/" + wrong;
                tvProgress.setText(yazdir);
            }
        });

        dopt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;
                if (karıştır.get(3).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct++;
                    dopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong++;
                    dopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();

                }
                String yazdir = correct + "/" + wrong;
                tvProgress.setText(yazdir);
            }
        });

        eopt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;
                if (karıştır.get(4).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct++;
                    eopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong++;
                    eopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();

                }
                String yazdir = correct + "/" + wrong;
                tvProgress.setText(yazdir);
            }
        });
    }

    /**
     * Parses HTML markup into styled text. On API 24 and above it uses the flag-taking overload
     * with legacy mode, and below that the older single-argument form.
     */
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    /**
     * Displays the question at the given index. It re-enables the answers and clears clicked,
     * rebuilds and shuffles karıştır, fills the question and the five lettered options, and shows
     * "n/total date". The index must be valid for questionItems.
     */
    private void setQuestionScreen(int currentQuestion) {
        enableviews();
        clicked = false;
        // Clearing first keeps karıştır at exactly five entries; without it, later questions would
        // keep appending and indexes 0–4 would point at the first question's answers.
        karıştır.clear();
        String a = questionItems.get(currentQuestion).getAnswer1();
        String b = questionItems.get(currentQuestion).getAnswer2();
        String c = questionItems.get(currentQuestion).getAnswer3();
        String d = questionItems.get(currentQuestion).getAnswer4();
        String e = questionItems.get(currentQuestion).getAnswer5();

        karıştır.add(a);
        karıştır.add(b);
        karıştır.add(c);
        karıştır.add(d);
        karıştır.add(e);
        // The shuffle happens every time a question is shown, including after a restart or reset,
        // so the letter of the correct answer can change between visits to the same question.
        Collections.shuffle(karıştır);

        String question = questionItems.get(currentQuestion).getQuestion();
        ques.setText(fromHtml(question));

        String optiona = "A) " + karıştır.get(0);
        String optionb = "B) " + karıştır.get(1);
        String optionc = "C) " + karıştır.get(2);
        String optiond = "D) " + karıştır.get(3);
        String optione = "E) " + karıştır.get(4);

        aopt.setText(optiona);
        bopt.setText(optionb);
        copt.setText(optionc);
        dopt.setText(optiond);
        eopt.setText(optione);
        // String concatenation runs left to right after the addition, so index 0 gives "1/…"
        // rather than "01/…".
        String soruno = currentQuestion + 1 + "/" + questionItems.size() + " " + questionItems.get(currentQuestion).getDate();
        quescount.setText(soruno);
        // Progress is written whenever a question is displayed, not when it is answered. The tally
        // from an answer reaches storage only once the next question is shown, or on reset.
        saveData();
    }

    private void coloritems() {
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
    }

    /**
     * Success path after a correct tap. It plays the correct sound, sets the snackbar text and a
     * fresh action listener, and slides the snackbar layout in.
     */
    private void devam() {
        reklam = reklam + 1;
        final MediaPlayer mp;
        // Each answer creates its own MediaPlayer. The completion listener resets and releases it,
        // so the player's resources are freed once the clip ends.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });

        snackbar_text.setText("Tebrikler! Cevabınız Doğru!");
        // setOnClickListener replaces the listener left by the previous answer, so only the latest
        // success or wrong-answer handler reacts to the action button.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // snackbarpressed is set to 0 when the snackbar is shown and again after each
                // handled tap, so in this sequence the increment always reaches 1 and the advance
                // or finish step runs once per tap.
                snackbarpressed++;
                if (snackbarpressed == 1) {
                    // On the last question the quiz ends on ScoreDone, as on the wrong-answer
                    // path in yanlışdevam.
                    if (currentQuestion < questionItems.size() - 1) {
                        dy = 2;
                        currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed = 1;
                    } else {
                        // The final result is copied into the static score fields before ScoreDone
                        // starts. The title is read from the action bar text, which was set from
                        // ReadingActivity.modül.
                        scoreTitle = String.valueOf(textviewTitle.getText());
                        scoreCorrect = correct;
                        scoreIncorrect = wrong;
                        Intent intent = new Intent(PlayDone.this, ScoreDone.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PlayDone.this.startActivity(intent);
                    }
                }
                snackLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(250);
                snackLayout.startAnimation(animation);
                snackbarpressed = 0;
            }
        });
        // The layout is made visible before the slide-in animation starts, so the animation runs
        // on a visible view. The 250 ms duration matches the slide-out.
        snackLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(250);
        snackLayout.startAnimation(animation);
        snackbarpressed = 0;
    }

    /**
     * Counts taps on the snackbar action within one display. Both the show code and the tap
     * handlers reset it to 0.
     */
    public int snackbarpressed = 0;

    /**
     * Wrong-answer path. It mirrors devam, but plays the wrong sound and puts the correct answer's
     * text into the snackbar. Here the last-question check comes before the press counter, and on
     * the last question the tap ends the quiz on ScoreDone.
     */
    private void yanlışdevam() {
        reklam = reklam + 1;
        final MediaPlayer mp;
        mp = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });


        // getCorrect returns the answer text itself, and that text is what the answer handlers
        // compare against karıştır. For that reason it can be shown directly as the correction.
        String correctAnswer = questionItems.get(currentQuestion).getCorrect();
        snackbar_text.setText(correctAnswer);

        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarpressed++;
                // Advancing re-runs setQuestionScreen and then setStyle, so the new question's
                // views get the current typeface and colours. The rebuild resets clicked to false
                // and dy to 2.
                if (currentQuestion < questionItems.size() - 1) {
                    if (snackbarpressed == 1) {
                        dy = 2;
                        currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed = 1;
                    }
                } else {
                    scoreTitle = String.valueOf(textviewTitle.getText());
                    scoreCorrect = correct;
                    scoreIncorrect = wrong;
                    Intent intent = new Intent(PlayDone.this, ScoreDone.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                snackLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(250);
                snackLayout.startAnimation(animation);
                snackbarpressed = 0;
            }
        });

        snackLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(250);
        snackLayout.startAnimation(animation);
        snackbarpressed = 0;
    }

    /**
     * Turns off all five answer views. It is used after a tap, while the font panel is open, and
     * in onResume when the question is already answered.
     */
    private void disableviews() {
        aopt.setEnabled(false);
        bopt.setEnabled(false);
        copt.setEnabled(false);
        dopt.setEnabled(false);
        eopt.setEnabled(false);
    }

    private void enableviews() {
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }

    /**
     * Shows the action bar and marks the controls as on. No code in this class calls it.
     */
    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }

    /**
     * Inflates the menu and keeps a reference so setStyle can swap icons later. menuSet tells
     * setStyle that the reference now exists. The icon swaps assume the font action is item 0 and
     * the next action is item 1.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_playdone, menu);
        this.menu = menu;
        menuSet = true;

        // With the dark theme (color 1) the icons are switched to their dark variants here as
        // well. setStyle ran before the menu existed and skipped its icon update because menuSet
        // was still false.
        if (color == 1) {
            Drawable newIcondropdown = ContextCompat.getDrawable(this, R.drawable.aab);
            menu.getItem(0).setIcon(newIcondropdown);
            Drawable newIcondropdownc = ContextCompat.getDrawable(this, R.drawable.menub);
            menu.getItem(1).setIcon(newIcondropdownc);
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>"));
        }
        return true;
    }

    /**
     * Handles the menu actions. Only the font action returns true directly; every other branch
     * falls through to the superclass result after starting its activity or dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_font) {
            // The panel's buttons and spinners get their listeners only on the first open. This
            // stops them being registered again on later toggles.
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }
            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
                // When the panel closes, the answers are re-enabled only if the current question
                // is still unanswered. An answered question keeps its options locked.
                if (clicked == false) {
                    enableviews();
                }
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);
                fontControlOn = true;
                // Answers stay disabled while the font panel is open, so taps meant for the panel
                // cannot score.
                disableviews();
            }
            return true;
        } else if (id == R.id.action_notebook) {
            // The permission request is asynchronous and the screenshot is taken at once in the
            // same call. The image goes under getExternalFilesDir, the app's own storage.
            verifyStoragePermission(PlayDone.this);
            takeScreenShot(getWindow().getDecorView());
        } else if (id == R.id.action_help_and_feedback) {
            Intent i = new Intent(PlayDone.this, HelpAndFeedbackActivity.class);
            startActivity(i);
        } else if (id == android.R.id.home) {
            Intent i = new Intent(PlayDone.this, RegistrationActivity.class);
            startActivity(i);
        } else if (id == R.id.action_read) {
            Intent i = new Intent(PlayDone.this, SuggestionActivity.class);
            startActivity(i);
        } else if (id == R.id.action_reset) {
            // Confirms before resetting. On yes, the stored progress for the current module
            // becomes "0|0/0", loadData reloads index 0 with zero counts, the snackbar is hidden
            // and the first question is redrawn with dy back at 2.
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SharedPreferences prefs = getApplicationContext().getSharedPreferences("playdonepreferences", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            // Only the current module's key is overwritten, so other modules'
                            // progress in the same file is kept.
                            editor.putString(ReadingActivity.modül, "0|0/0");
                            editor.apply();
                            loadData();
                            dy = 2;
                            snackLayout.setVisibility(View.GONE);
                            setQuestionScreen(currentQuestion);
                            setStyle();
                            String soruno = currentQuestion + 1 + "/" + questionItems.size();
                            quescount.setText(soruno);
                            sorularlatarihsorusayisi = questionItems.size();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .show();
        }

        // The superclass decides the return value for every action except the font toggle, which
        // returned earlier.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the font panel. The plus and minus buttons change the text size within 7 to 26, and
     * two spinners choose the font and colour theme. Each change is saved to the activity's
     * preferences and applied through setStyle.
     */
    private void setUpFontControl() {

        ImageView btnIncrementDim = findViewById(R.id.btPlusDim);
        ImageView btnDecrementDim = findViewById(R.id.btMinusDim);

        btnIncrementDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound is checked before adding one, so the size tops out at 26. From
                // the default 16, ten taps reach 26 and further taps do nothing.
                if (dimension < 26) {
                    dimension = dimension + 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });
        btnDecrementDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minimum is 7: a size of 8 drops to 7, and at 7 the tap is ignored.
                if (dimension > 7) {
                    dimension = dimension - 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        mSpinner = findViewById(R.id.spinnerFonts);

        // Spinner positions follow the order of R.array.font_array. setStyle maps positions 0 to 9
        // to font files, so the array order must match that switch.
        ArrayAdapter mSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList(Arrays.asList(getResources().getStringArray(R.array.font_array))));
        mSpinner.setAdapter(mSpinnerAdapter);
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The equality check skips the callback the spinner fires for the initial
                // setSelection(font), so opening the panel does not trigger a redundant save and
                // restyle.
                if (font != i) {
                    font = i;
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSpinner1 = findViewById(R.id.spinnerColor);
        ArrayAdapter mSpinnerAdapter1 = new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList(Arrays.asList(getResources().getStringArray(R.array.color_array))));
        mSpinner1.setAdapter(mSpinnerAdapter1);
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (color != i) {
                    color = i;
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_color", color);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads the saved reader settings, with defaults of size 16, font 0 and colour 0, and applies
     * a first pass to pieces. The typeface and colour set here are replaced when setStyle runs
     * right after it in onCreate.
     */
    private void retriveStyle() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        dimension = prefs.getInt("pref_style_dimensions", 16);
        font = prefs.getInt("pref_style_font", 0);
        color = prefs.getInt("pref_style_color", 0);
        // On this first call face has not been created yet, because setStyle is what builds it.
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTextColor(color);
        }
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTextSize(dimension);
        }
    }

    /**
     * Applies font and colour theme to the views. The typeface comes from the asset chosen by
     * font, with the bookerly file used for 0, 2 and any value outside 0–9. Theme 0 is white with
     * black text, 1 is black with #aaaaaa text, and 2 uses the sepia colour resources. Any other
     * theme value leaves colours unchanged.
     */
    private void setStyle() {
        face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
        // A new Typeface is loaded from assets on every call, including each size step and each
        // question advance.
        switch (font) {
            case 0:
                break;
            case 1:
                face = Typeface.createFromAsset(getAssets(), "fonts/balsamiq.ttf");
                break;
            case 2:
                face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
                break;
            case 3:
                face = Typeface.createFromAsset(getAssets(), "fonts/gabriela.ttf");
                break;
            case 4:
                face = Typeface.createFromAsset(getAssets(), "fonts/georgia.ttf");
                break;
            case 5:
                face = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
                break;
            case 6:
                face = Typeface.createFromAsset(getAssets(), "fonts/milonga.ttf");
                break;
            case 7:
                face = Typeface.createFromAsset(getAssets(), "fonts/opensans.ttf");
                break;
            case 8:
                face = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf");
                break;
            case 9:
                face = Typeface.createFromAsset(getAssets(), "fonts/specialelite.ttf");
                break;
        }
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }
        // After the pieces loop, btn_prev_page gets its own colour, because it is also in pieces
        // and would otherwise keep the loop's colour.
        if (color == 0) {
            llSuper.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);
            }
            btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
            bottomRelative.setBackgroundColor(Color.WHITE);
            // The menu reference is set only in onCreateOptionsMenu, so the icon updates are
            // skipped until the menu exists.
            if (menuSet) {
                Drawable newIcondropdown = ContextCompat.getDrawable(this, R.drawable.aaw);
                menu.getItem(0).setIcon(newIcondropdown);
                Drawable newIcondropdownc = ContextCompat.getDrawable(this, R.drawable.notew);
                menu.getItem(1).setIcon(newIcondropdownc);
            }
        } else if (color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            }
            btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
            bottomRelative.setBackgroundColor(Color.BLACK);
            if (menuSet) {
                Drawable newIcondropdown = ContextCompat.getDrawable(this, R.drawable.aab);
                menu.getItem(0).setIcon(newIcondropdown);
                Drawable newIcondropdownc = ContextCompat.getDrawable(this, R.drawable.menub);
                menu.getItem(1).setIcon(newIcondropdownc);
            }
        } else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }
            btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
            bottomRelative.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            if (menuSet) {
                Drawable newIcondropdown = ContextCompat.getDrawable(this, R.drawable.aaw);
                menu.getItem(0).setIcon(newIcondropdown);
                Drawable newIcondropdownc = ContextCompat.getDrawable(this, R.drawable.notew);
                menu.getItem(1).setIcon(newIcondropdownc);
            }
        }
    }


    private void charSub(TextView text) {
        List<CharSequence> lines = new ArrayList<CharSequence>();
        int length = text.getLineCount();
        for (int i = 0; i < length; i++) {
            int start = text.getLayout().getLineStart(i);
            int end = text.getLayout().getLineEnd(i);
            CharSequence line = text.getText().subSequence(start, end);
            lines.add(line);
        }
    }

    /**
     * Serialises the list to JSON with Gson and stores it under the key in the app's default
     * shared preferences. Unlike the progress data, this does not use "playdonepreferences".
     */
    public void saveArrayList(List<Item> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Reads the JSON stored by saveArrayList. When the key is missing the string is null, and Gson
     * returns null instead of an empty list.
     */
    public List<Item> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // The anonymous subclass captures the generic List<Item> type, so Gson builds Item objects
        // rather than generic maps.
        Type type = new TypeToken<List<Item>>() {
        }.getType();
        return gson.fromJson(json, type);
    }



    /**
     * Stores progress as "index|correct|wrong" in the form "index|correct/wrong". For example, the
     * third question with two right and none wrong is saved as "2|2/0" under the current module
     * key.
     */
    private void saveData() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("playdonepreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ReadingActivity.modül, this.currentQuestion + "|" + String.valueOf(this.correct) + "/" + String.valueOf(this.wrong));
        editor.apply();
    }

    /**
     * Restores currentQuestion, correct and wrong from the stored string and shows the tally. A
     * module with no entry starts from "0|0/0".
     */
    private void loadData() {
        SharedPreferences prefs = getSharedPreferences("playdonepreferences", MODE_PRIVATE);
        String irdenkonuyu = prefs.getString(ReadingActivity.modül, "0|0/0");
        // The pipe is escaped because split takes a regular expression, in which a bare | means
        // alternation. For "4|3/1" this gives index 4, three correct and one wrong. A stored value
        // not in this form makes the parse throw.
        this.currentQuestion = Integer.parseInt(irdenkonuyu.split("\\|")[0]);
        this.correct = Integer.parseInt(irdenkonuyu.split("\\|")[1].split("/")[0]);
        this.wrong = Integer.parseInt(irdenkonuyu.split("\\|")[1].split("/")[1]);
        String a = String.valueOf(correct) + '/' + String.valueOf(wrong);
        tvProgress.setText(a);
    }

    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;

    /**
     * Captures llSuper (both screenshot types use it), stores the bitmap as a JPEG named after the
     * type in the helper's folder, and shares it. A null bitmap shows the failure toast instead.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;

        switch (screenshotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }

        // Storing and sharing depend on ScreenshotUtils returning a bitmap; without one nothing is
        // written.
        if (b != null) {
            File folder = ScreenshotUtils.getMainDirectoryName(this);
            // save bitmap
            File image = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", folder);

            // Share the screenshot
            shareScreenshot(image);
        } else {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares through a plain file URI built with Uri.fromFile, along with the app's sharing text.
     * The chooser is started for a result with OPEN_BROWSER_REQUEST_CODE.
     */
    private void shareScreenshot(File imageFile) {
        Uri uri = Uri.fromFile(imageFile);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }

    /**
     * A result with OPEN_BROWSER_REQUEST_CODE comes back from the share chooser, and its branch
     * takes no action. Every result is then passed to the superclass.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back opens HomeActivity instead of finishing this screen. Returning true consumes the key,
     * so the default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(PlayDone.this, HomeActivity.class);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Final results for ScoreDone. They are written just before it is started on the last
     * question.
     */
    public static int scoreCorrect;
    public static int scoreIncorrect;
    public static String scoreTitle;

    /**
     * Captures the given view into a bitmap, writes it to a "FilShare" folder under the app's
     * pictures directory with a timestamped name, and hands the file to shareScreenShot. An
     * IOException shows the failure toast and nothing is shared.
     */
    private void takeScreenShot(View view) {
        // The hh pattern gives 12-hour time without an AM/PM marker, and the colons from the time
        // part become part of the file name.
        CharSequence charSequence = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());

        try {
            // mkdir creates only the last folder, which is enough here because getExternalFilesDir
            // returns an existing app directory.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");

            if (!file.exists()) {
                file.mkdir();
            }

            String path = file + "/Tarih-" + charSequence + ".jpeg";

            // The cache is copied with createBitmap before it is turned off, because disabling the
            // drawing cache may discard the cached bitmap.
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            File imageurl = new File(path);
            FileOutputStream outputStream = new FileOutputStream(imageurl);
            // The image is written as PNG even though the name ends in .jpeg. PNG is lossless, so
            // the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();

            shareScreenShot(imageurl);
        } catch (IOException io) {
            io.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shares the file through a FileProvider content URI under the app's provider authority, which
     * lets the receiving app read a file in the app's own storage. If no app can handle the send
     * intent, a toast is shown.
     */
    private void shareScreenShot(File next) {
        Uri uri = FileProvider.getUriForFile(PlayDone.this, "com.tarih.myapplication.provider", next);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(PlayDone.this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code passed with the storage permission request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Only WRITE_EXTERNAL_STORAGE is checked; when it is missing, both read and write are
     * requested. The request is asynchronous, and callers do not wait for the user's answer.
     */
    public static void verifyStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }


    /**
     * Writes the bitmap as a full-quality PNG to a fixed screenshot.png under the app's pictures
     * directory, replacing any earlier file, and then opens the mail composer. A failed write
     * shows the toast and skips the mail.
     */
    public void saveBitmap(Bitmap bitmap) {
        String filePath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/screenshot.png";
        File imagePath = new File(filePath);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            sendMail(filePath);
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an ACTION_SEND intent with a fixed recipient and subject, the note from mailMessage
     * as body, and the file attached through the FileProvider. The chooser lets the user pick the
     * mail app.
     */
    public void sendMail(String filePath) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "Tarih Hatalı Soru Bildirimi");
        email.putExtra(Intent.EXTRA_TEXT, mailMessage);
        email.setType("image/png");
        File file = new File(filePath);

            // The attachment uses the same provider authority as shareScreenShot, so the file must
            // lie in a path that provider exposes.
            email.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(
                    PlayDone.this,
                    "com.tarih.myapplication.provider",
                    file));

        startActivity(Intent.createChooser(email, "Send mail..."));
    }


    /**
     * Opens the feedback sheet. Setting the content view again on each open gives fresh views with
     * an empty note. Save requires a non-blank note, then captures the screen, stores the note in
     * mailMessage and mails both through saveBitmap.
     */
    @SuppressLint("StaticFieldLeak")
    private void showBottomSheetDialog() {
        bottomSheetDialog.setContentView(R.layout.question_feedback);
        final Button save = bottomSheetDialog.findViewById(R.id.save_button);
        final EditText note = bottomSheetDialog.findViewById(R.id.noteText);
        final ImageView exit = bottomSheetDialog.findViewById(R.id.close_button);
        if (exit != null) {
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
        }
        note.setHint("Değerli kullanıcı; Soruda tespit ettiğiniz hata ya da eksiklikten kısaca bahseder misiniz?");
        if (save != null) {
            save.setOnClickListener(view -> {
                // isEmpty trims first, so a note of only spaces counts as empty and shows the
                // warning toast instead of sending.
                if (!isEmpty(note)) {
                    View v = getWindow().getDecorView().getRootView();
                    v.setDrawingCacheEnabled(true);
                    // The capture is taken from the activity window's root view, so it shows the
                    // quiz screen behind the sheet rather than the sheet itself.
                    myBitmap = v.getDrawingCache();
                    mailMessage = String.valueOf(note.getText().toString());
                    saveBitmap(myBitmap);
                    bottomSheetDialog.dismiss();
                } else {
                    Toast.makeText(this, "Lütfen gerekli alanları doldurunuz!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * On returning to the screen, the feedback button is disabled while the sheet is still
     * showing, and the answer views are set from clicked: locked after an answer, tappable before
     * one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bottomSheetDialog.isShowing()) {
            btn_prev_page.setEnabled(false);
        } else {
            btn_prev_page.setEnabled(true);
        }
        if (clicked == true) {
            disableviews();
        } else {
            enableviews();
        }
    }

    /**
     * Counts a field as empty when its text, with leading and trailing whitespace removed, has
     * length 0.
     */
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }
}
