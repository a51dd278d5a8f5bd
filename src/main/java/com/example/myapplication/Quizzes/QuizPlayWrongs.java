/*
 * Runs a practice screen over a saved list of previously missed questions, stored as Gson JSON in
 * SharedPreferences. onCreate loads that list with loadWrong, restores the position and score with
 * loadData, and draws the current question with setQuestionScreen. setQuestionScreen shuffles the
 * five answers into the static karıştır list, and the option handlers look up their slot there to
 * compare it with getAnswer5. Feedback appears in an in-layout snackbar built by devam or
 * yanlışdevam, whose action button moves to the next question. Text size, font and colour theme
 * are kept in activity preferences and applied by setStyle, while the menu removes questions,
 * shares screenshots or resets progress.
 */
package com.example.myapplication.Quizzes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class QuizPlayWrongs extends AppCompatActivity {
    private static final int ANIMATION_FADE_DURATION = 180;
    Button btn_prev_page, btnOk;
    TextView textDY;
    TextView quescount, ques, aopt, bopt, copt, dopt, eopt, timecount, date, içindekiler, bonusum, bonusBaşlık;
    /**
     * The list of questions being practised, in stored order. loadWrong replaces it with a new
     * deserialized list, so other code must not hold an old reference to it.
     */
    List<Item> questionItems = new ArrayList<>();
    /**
     * Index into questionItems, restored by loadData and written back by saveData on every
     * setQuestionScreen call. It must lie in 0..size-1 before setQuestionScreen reads the list.
     */
    int currentQuestion = 0;
    /**
     * Running score, saved together with currentQuestion as one string of the form
     * index|correct/wrong.
     */
    int correct = 0, wrong = 0;
    private static final int ANIMATION_DURATION = 250;
    public static boolean clicked;
    /**
     * Set to 1 after a matching pick, 0 after a mismatch and 2 when the snackbar action advances;
     * it starts at 2.
     */
    public static int dy = 2;
    private ActionBar myActionBar;
    private TextView textviewTitle;
    private LinearLayout llChapter, llFontControl, llNotebook, llNormal;
    private RelativeLayout llSuper;
    LinearLayout snackLayout;
    private Spinner mSpinner, mSpinner1;
    private boolean controlOn, fontControlSetUp, fontControlOn = false, textSelected, menuSet, notebookOn;
    FrameLayout frameLayout;
    CoordinatorLayout coordinatorLayout;
    private Typeface face;
    private Menu menu;
    /**
     * font indexes setStyle's typeface switch (0..9), color picks one of three themes (0..2), and
     * dimension is the text size, which the +/- buttons keep between 7 and 26 (default 16).
     */
    private int font, color, dimension;
    /**
     * Every view in this array gets the same typeface, size and theme colour, so adding a view
     * here puts it under the font controls.
     */
    private TextView[] pieces;
    public static String answ;
    private TextView tvTitleChapter;
    private TextView tvBookChapter, tvBookNormal, tvProgress;
    RelativeLayout bottomRelative;
    public static int sorularlatarihsorusayisi;
    LinearLayout llClickLeft, llClickRight;
    Button snackbarAction;
    private TextView snackbar_text;
    public static CountDownTimer bonusTimer;
    Dialog bonusdialog;
    public static int reklam;
    public static Snackbar snackbar;
    /**
     * Tap counter for the snackbar action. It is zeroed each time the snackbar is shown, so the
     * action advances only when it reaches exactly 1.
     */
    public int snackbarpressed = 0;
    Bitmap myBitmap;
    ImageView leftback, sharex;
    public static int resimpaylas = 0;

    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together by verifyStoragePermission, under request
     * code REQUEST_EXTERNAL_STORAGE.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //Create a new ArrayList
    public static List<String> karıştır = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favwrongs);

        llSuper = findViewById(R.id.superLayout);
        llFontControl = findViewById(R.id.llFontControl);
        bottomRelative = findViewById(R.id.relativeLayout1);
        snackLayout = findViewById(R.id.snackLayout);
        snackbarAction = findViewById(R.id.snackbar_action);
        snackbar_text = findViewById(R.id.snackbar_text);

        myActionBar = getSupportActionBar();
        View myTitle = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = (TextView) myTitle.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Yanlışlarım");

        btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the font panel disabled the options, so closing it here also re-enables
                // them. Otherwise the answers would stay untappable.
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);

                    fontControlOn = false;
                    enableviews();
                } else if (notebookOn) {

                    notebookOn = false;
                }
            }
        });

        if (myActionBar != null) {
            myActionBar.setCustomView(myTitle, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        quescount = (TextView) findViewById(R.id.tvT);
        ques = (TextView) findViewById(R.id.tvQ);
        aopt = (TextView) findViewById(R.id.tvA);
        bopt = (TextView) findViewById(R.id.tvB);
        copt = (TextView) findViewById(R.id.tvC);
        dopt = (TextView) findViewById(R.id.tvD);
        eopt = (TextView) findViewById(R.id.tvE);

        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt, eopt, textviewTitle};

        // The list must be loaded before loadData and setQuestionScreen. setQuestionScreen calls
        // get(currentQuestion), so it needs a non-empty list and an index within range.
        loadWrong();
        //restore data
        loadData();
        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;
        // Besides drawing the question, this also saves the restored position at once through
        // saveData.
        setQuestionScreen(currentQuestion);
        quescount.setText(currentQuestion + 1 + "/" + questionItems.size());

        // Publishes the number of loaded questions in a static field, so it can be read without an
        // instance.
        sorularlatarihsorusayisi = questionItems.size();
        // retriveStyle reads the saved size, font and colour indexes. setStyle must follow,
        // because only setStyle builds the Typeface from font and paints the theme colours.
        retriveStyle();
        setStyle();

        if (myActionBar != null) {
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    // When the overflow menu opens, the font panel is hidden so the two do not
                    // overlap.
                    if (isVisible) {

                        llFontControl.setVisibility(View.INVISIBLE);


                    }
                }
            });
        }


        llClickLeft = findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Moves back one question and wraps at the start. For example, with 5 questions at
                // index 0 the index becomes -1 and wraps to 4; the wrap case plays no page-turn
                // sound.
                currentQuestion--;
                // With exactly one question the index is reset to 0 and nothing is redrawn, so the
                // answers keep their current order and colours.
                if (questionItems.size() != 1) {

                    if (currentQuestion < 0) {
                        currentQuestion = questionItems.size() - 1;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {

                        // A new MediaPlayer is created for each page turn. The completion listener
                        // resets and releases it, so players do not pile up over many taps.
                        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
                                R.raw.pageturn);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }

                        });
                        setQuestionScreen(currentQuestion);
                        setStyle();

                    }
                } else {
                    // a single question stays on screen
                    currentQuestion = 0;
                }
                // Navigating away closes the font panel and restores tapping on the options it had
                // disabled.
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);

                    fontControlOn = false;
                    enableviews();
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });

        llClickRight = findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward one question and wraps at the end. For example, with 5 questions
                // at index 4 the index becomes 5, which is past size-1, so it returns to 0.
                currentQuestion++;


                if (questionItems.size() != 1) {

                    if (currentQuestion > (questionItems.size() - 1)) {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {

                        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
                                R.raw.pageturn);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }

                        });
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }
                } else {
                    // a single question stays on screen
                    currentQuestion = 0;
                }
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                    disableviews();
                }
            }
        });


        // Each option handler first disables all five options, so only one pick counts per
        // question until setQuestionScreen re-enables them.
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                disableviews();
                // The answer matches when this option's shuffled slot equals getAnswer5. For
                // example, if the shuffle gives [a3, a5, a1, a4, a2], only option B (slot 1)
                // matches.
                if (karıştır.get(0).equals(questionItems.get(currentQuestion).getAnswer5())) {
                    dy = 1;
                    correct++;

                    // The colour is set after disableviews, because disableviews runs setStyle,
                    // which repaints every option in the theme colour and would erase this
                    // feedback.
                    aopt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.doğru));

                    devam();
                } else {
                    dy = 0;
                    wrong++;

                    aopt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }

                int temp = correct;
                int temp1 = wrong;

            }
        });


        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, using shuffled slot 1.
                if (karıştır.get(1).equals(questionItems.get(currentQuestion).getAnswer5())) {

                    dy = 1;
                    correct++;

                    bopt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.doğru));

                    devam();
                } else {

                    dy = 0;
                    wrong++;

                    bopt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }



                int temp = correct;
                int temp1 = wrong;

            }
        });

        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableviews();
                // Same check as option A, using shuffled slot 2.
                if (karıştır.get(2).equals(questionItems.get(currentQuestion).getAnswer5())) {

                    dy = 1;
                    correct++;

                    copt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.doğru));

                    devam();
                } else {
                    dy = 0;
                    wrong++;

                    copt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }




                int temp = correct;
                int temp1 = wrong;

            }
        });

        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, using shuffled slot 3.
                if (karıştır.get(3).equals(questionItems.get(currentQuestion).getAnswer5())) {

                    dy = 1;
                    correct++;
                    dopt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.doğru));

                    devam();
                } else {

                    dy = 0;
                    wrong++;
                    dopt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }


                int temp = correct;
                int temp1 = wrong;

            }
        });


        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableviews();
                // Same check as option A, using shuffled slot 4.
                if (karıştır.get(4).equals(questionItems.get(currentQuestion).getAnswer5())) {

                    dy = 1;
                    correct++;

                    eopt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.doğru));

                    devam();
                } else {
                    dy = 0;
                    wrong++;
                    eopt.setTextColor(QuizPlayWrongs.this.getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }



                int temp = correct;
                int temp1 = wrong;

            }
        });



    }

    /**
     * From API 24 (N) the two-argument Html.fromHtml with legacy mode is used; older versions only
     * have the single-argument form.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }


    /**
     * Redraws one question: it re-enables the options, reshuffles the answers, fills the texts and
     * counter, and saves progress. It does not reset the answer colours; callers follow it with
     * setStyle for that.
     */
    private void setQuestionScreen(int questionNumber) {


        enableviews();


        // The list is cleared and refilled before shuffling. Because Collections.shuffle is
        // random, coming back to a question shows its answers in a new order.
        karıştır.clear();
        karıştır.add(questionItems.get(questionNumber).getAnswer1());
        karıştır.add(questionItems.get(questionNumber).getAnswer2());
        karıştır.add(questionItems.get(questionNumber).getAnswer3());
        karıştır.add(questionItems.get(questionNumber).getAnswer4());
        karıştır.add(questionItems.get(questionNumber).getAnswer5());
        Collections.shuffle(karıştır);

        // The question text is parsed as HTML, so markup in stored questions is rendered rather
        // than shown literally.
        ques.setText(fromHtml(questionItems.get(questionNumber).getQuestion()));
        aopt.setText("A) " + karıştır.get(0));
        bopt.setText("B) " + karıştır.get(1));
        copt.setText("C) " + karıştır.get(2));
        dopt.setText("D) " + karıştır.get(3));
        eopt.setText("E) " + karıştır.get(4));


        // The counter is 1-based. For example, index 2 in a list of 7 shows "3/7".
        quescount.setText(currentQuestion + 1 + "/" + questionItems.size());
        // Saving on every redraw means the activity reopens on the question last shown.
        saveData();

    }

    /**
     * Paints options A to D in grey #757575; option E is not included.
     */
    private void coloritems() {
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
    }


    /**
     * Handles a matching pick: it increments the static reklam counter, plays the correct sound
     * and shows the snackbar, whose action then moves on.
     */
    private void devam() {

        reklam++;

        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
                R.raw.correct);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }

        });

        // This local string shadows the correct score field inside this method; the field is not
        // changed here.
        final String correct = ("Tebrikler! Cevabınız Doğru!");
        snackbar_text.setText(correct);
        // The listener is replaced on every call, so the snackbar action only ever runs the
        // handler of the latest answer.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarpressed = snackbarpressed + 1;
                // The counter was zeroed when the snackbar appeared, so the first tap makes it 1
                // and advances. At the last index (size-1) the index wraps to 0 instead of
                // growing.
                if (snackbarpressed == 1) {
                    if (currentQuestion < (questionItems.size()) - 1) {
                        dy = 2;
                        currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed = 1;
                    } else {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();

                    }
                }
                // The snackbar is hidden and the out-animation plays, and the counter is zeroed
                // again, ready for the next answer.
                snackLayout.setVisibility(View.GONE);
                Animation snackBarOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                snackBarOut.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                snackBarOut.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(snackBarOut);
                snackbarpressed = 0;

            }
        });


        // The snackbar is made visible before the in-animation starts, so the animation has a view
        // to draw.
        snackLayout.setVisibility(View.VISIBLE);
        Animation snackBarIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        snackBarIn.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        snackBarIn.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(snackBarIn);
        snackbarpressed = 0;

    }

    /**
     * Handles a mismatched pick: it increments the same reklam counter as devam, plays the wrong
     * sound and shows the question's getCorrect text in the snackbar.
     */
    private void yanlışdevam() {


        reklam++;

        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
                R.raw.wrong);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }

        });

        // The text is read before the action advances, so it belongs to the question that was just
        // answered.
        final String correct = questionItems.get(currentQuestion).getCorrect();
        snackbar_text.setText(correct);
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarpressed = snackbarpressed + 1;
                if (snackbarpressed == 1) {
                    if (currentQuestion < (questionItems.size()) - 1) {
                        dy = 2;
                        currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed = 1;
                    } else {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();

                    }
                }

                snackLayout.setVisibility(View.GONE);
                Animation snackBarOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                snackBarOut.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                snackBarOut.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(snackBarOut);
                snackbarpressed = 0;


            }
        });


        snackLayout.setVisibility(View.VISIBLE);
        Animation snackBarIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        snackBarIn.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        snackBarIn.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(snackBarIn);
        snackbarpressed = 0;


    }


    /**
     * Disables all five options and then runs setStyle, which repaints them in the theme colour.
     * That is why callers must set any feedback colour after calling this.
     */
    private void disableviews() {
        aopt.setEnabled(false);
        bopt.setEnabled(false);
        copt.setEnabled(false);
        dopt.setEnabled(false);
        eopt.setEnabled(false);
        setStyle();


    }

    /**
     * Makes all five options tappable again. setQuestionScreen calls this for each new question,
     * and closing the font panel does too.
     */
    private void enableviews() {
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);

    }

    /**
     * Shows the action bar and records that the controls are visible in controlOn.
     */
    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wrongs, menu);
        // Keeps the menu and sets menuSet, because setStyle changes menu icons only once this flag
        // says the menu exists.
        this.menu = menu;
        menuSet = true;
        // The dark theme (color 1) needs the light icon set at creation time, because setStyle may
        // already have run before the menu existed.
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(QuizPlayWrongs.this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(QuizPlayWrongs.this, R.drawable.menub));
            final Spanned myTitle = fromHtml("<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>");

            myActionBar.setTitle(myTitle);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.action_font) {
            // The font controls are wired up only once, on the first use, and fontControlSetUp
            // prevents adding their listeners twice.
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }
            // Toggles the font panel: closing it re-enables the options, while opening it animates
            // it up from the bottom and disables them.
            if (fontControlOn) {


                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
                enableviews();
            } else {


                llFontControl.setVisibility(View.VISIBLE);
                Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(bottomUp);
                fontControlOn = true;
                disableviews();

            }
            return true;

        } else if (itemId == R.id.action_bookmark) {
            // Removes the current question by object equality: remove takes out the first item
            // equal to it. The list is then saved and reloaded, which replaces it with a freshly
            // deserialized copy.
            if (questionItems.contains(questionItems.get(currentQuestion))) {
                (questionItems).remove(questionItems.get(currentQuestion));
                saveWrong();
                Toast.makeText(this, "Soru yanlışlarınızdan başarıyla silindi.", Toast.LENGTH_SHORT).show();
                loadWrong();

            }
            // Once every question has been removed, the activity returns to Quiz instead of
            // drawing from an empty list.
            if (questionItems.size() < 1) {
                Intent playtit = new Intent(QuizPlayWrongs.this, Quiz.class);
                playtit.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(playtit);

            } else {
                // the removed question may have been the last one
                if (currentQuestion >= questionItems.size()) {
                    // Keeps the index in range after a removal. For example, removing index 4 of 5
                    // leaves 4 items, so the index returns to 0.
                    currentQuestion = 0;
                }
                setQuestionScreen(currentQuestion);
                quescount.setText(currentQuestion + 1 + "/" + questionItems.size());
            }

        } else if (itemId == R.id.action_notebook) {
            // requestPermissions returns at once, and the screenshot below runs without waiting
            // for the user's answer.
            verifyStoragePermission(QuizPlayWrongs.this);
            // Captures the whole window decor view and passes it to the timestamped file-and-share
            // path.
            takeScreenShot(getWindow().getDecorView());

        } else if (itemId == R.id.action_help_and_feedback) {
            startActivity(new Intent(this, HelpAndFeedbackActivity.class));

        } else if (itemId == android.R.id.home) {
            // Returns to Quiz, and CLEAR_TOP removes the activities above an existing Quiz
            // instance from the stack.
            Intent playtit = new Intent(QuizPlayWrongs.this, Quiz.class);
            playtit.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(playtit);

        } else if (itemId == R.id.action_reset) {
            // On confirmation it deletes the saved question list and writes "0|0/0", the same
            // format loadData parses, so the next launch starts from index 0 with no score.
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {

                            //deleting the SharedPreferences data
                            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("shared quizwrong", Context.MODE_PRIVATE);
                            sharedPreferences.edit().remove("quizwrong list").apply();
                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("QuizPlayWrongspreferences", Context.MODE_PRIVATE).edit();
                            editor.putString("Yanlışlarım", "0" + "|" + "0"+"/"+"0");
                            editor.apply();
                            Intent playtit = new Intent(QuizPlayWrongs.this, Quiz.class);
                            playtit.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(playtit);

                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .show();
        }
        // Every branch falls through to here, so the superclass result is returned for all items,
        // including the ones handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Wires the size buttons and the font and colour spinners. Each change updates a field, saves
     * it with getPreferences (preferences private to this activity) and reapplies setStyle.
     */
    private void setUpFontControl() {
        ImageView plusDim = (ImageView) findViewById(R.id.btPlusDim);
        ImageView minusDim = (ImageView) findViewById(R.id.btMinusDim);
        plusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size goes up one step at a time with a cap of 26: at 26 a tap does nothing, and
                // at 25 it goes to 26.
                if (dimension < 26) {
                    dimension += 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });
        minusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size goes down one step at a time with a floor of 7: at 7 a tap does nothing.
                if (dimension > 7) {
                    dimension -= 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });
        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        ArrayAdapter<String> myAdapterFonts = new ArrayAdapter<String>(this,
                R.layout.dropdown_genre, new ArrayList<String>(
                Arrays.asList(getResources().getStringArray(R.array.font_array))));
        mSpinner.setAdapter(myAdapterFonts);
        // The saved index is selected before the listener is attached. The font != position guard
        // also skips a write when the spinner reports the position that is already active.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (font != position) {
                    font = position;
                    SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);
        ArrayAdapter<String> myAdapterColors = new ArrayAdapter<String>(this,
                R.layout.dropdown_genre, new ArrayList<String>(
                Arrays.asList(getResources().getStringArray(R.array.color_array))));
        mSpinner1.setAdapter(myAdapterColors);
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The save and restyle happen only on a real change of theme index, which also
                // covers the spinner's first report of its current selection.
                if (color != position) {
                    color = position;
                    SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putInt("pref_style_color", color);
                    editor.apply();
                    setStyle();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reads the saved size, font and colour indexes, defaulting to 16, 0 and 0 when nothing is
     * stored yet.
     */
    private void retriveStyle() {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        dimension = sharedPref.getInt("pref_style_dimensions", 16);
        font = sharedPref.getInt("pref_style_font", 0);
        color = sharedPref.getInt("pref_style_color", 0);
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
     * Builds a Typeface from an asset for the font index, falling back to bookerly for index 0,
     * index 2 and any unlisted value. A new Typeface is created from assets on each call.
     */
    private void setStyle() {
        face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
        switch (font) {
            case 0:
                face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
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
        // Applies one of three themes, each with a background, a text colour and a matching icon
        // set: 0 is white on black text, 1 is black with grey #aaaaaa text, and 2 is sepia. Any
        // other index leaves the colours unchanged.
        switch (color) {
            case 0:
                llSuper.setBackgroundColor(Color.WHITE);
                for (int i = 0; i < pieces.length; i++) {
                    pieces[i].setTextColor(Color.BLACK);
                }
                if (!menuSet) {
                    break;
                } else {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(QuizPlayWrongs.this, R.drawable.aaw));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(QuizPlayWrongs.this, R.drawable.notew));
                    break;
                }
            case 1:
                llSuper.setBackgroundColor(Color.BLACK);
                for (int i = 0; i < pieces.length; i++) {
                    pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
                }
                if (!menuSet) {
                    break;
                } else {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(QuizPlayWrongs.this, R.drawable.aab));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(QuizPlayWrongs.this, R.drawable.menub));

                    break;
                }
            case 2:
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
                for (int i = 0; i < pieces.length; i++) {
                    pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
                }
                if (!menuSet) {
                    break;
                } else {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(QuizPlayWrongs.this, R.drawable.aaw));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(QuizPlayWrongs.this, R.drawable.notew));
                    break;
                }
        }
    }

    /**
     * Splits the view's text into one substring per displayed line, using the offsets from its
     * Layout. This needs a view that has already been laid out, so that getLayout returns a
     * layout.
     */
    private void charSub(TextView v) {
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < v.getLineCount(); i++) {
            int start = v.getLayout().getLineStart(i);
            int end = v.getLayout().getLineEnd(i);
            CharSequence text = v.getText().subSequence(start, end);
            texts.add(text);
        }
    }

    /**
     * Saves any Item list as JSON under the given key in the app's default preferences, which are
     * separate from the files that loadWrong and saveWrong use.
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
     * Reads the list back using a TypeToken for List<Item>. When the key is missing, json is null
     * and Gson returns null rather than an empty list.
     */
    public List<Item> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    private void saveData() {

        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("QuizPlayWrongspreferences", Context.MODE_PRIVATE).edit();
        // Writes the single progress string. For example, index 3 with 5 correct and 2 wrong is
        // stored as "3|5/2".
        editor.putString("Yanlışlarım", currentQuestion + "|" + String.valueOf(correct) + "/" + String.valueOf(wrong));
        editor.apply();


    }

    private void loadData() {

        SharedPreferences sharedPreferences = getSharedPreferences("QuizPlayWrongspreferences", Context.MODE_PRIVATE);
        // Parses index|correct/wrong. The pipe is escaped because split takes a regex, and a
        // missing key yields the default "0|0/0", which means index 0 with no score.
        String fullstring = sharedPreferences.getString("Yanlışlarım", "0"+"|"+"0/0");
        currentQuestion = Integer.parseInt(fullstring.split("\\|")[0]);
        correct = Integer.parseInt(fullstring.split("\\|")[1].split("/")[0]);
        wrong = Integer.parseInt(fullstring.split("\\|")[1].split("/")[1]);

    }

    /**
     * Both screenshot types capture the same llSuper layout. The bitmap is stored in
     * ScreenshotUtils' directory under a name that includes the type, then shared; a null bitmap
     * shows a failure toast.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;

        switch (screenshotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                View v1 = llSuper;
                b = ScreenshotUtils.getScreenShot(v1);
                break;
        }


        if (b != null) {
            File mainDir = ScreenshotUtils.getMainDirectoryName(this);
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", mainDir);

            shareScreenshot(file);
        } else
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
    }

    private void shareScreenshot(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)),
                OPEN_BROWSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The if statement has an empty body, so every result goes straight to the superclass.
        if (requestCode == OPEN_BROWSER_REQUEST_CODE)
            ;

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and opens Quiz, instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Starts Quiz without extra flags, and returning true stops the system from finishing
            // this activity on Back.
            Intent main = new Intent(QuizPlayWrongs.this, Quiz.class);

            startActivity(main);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the question list from the "shared quizwrong" preferences. A missing key gives null
     * from Gson, which is turned into an empty list so that callers can use size().
     */
    private void loadWrong() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared quizwrong", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("quizwrong list", null);
        Type type = new TypeToken<ArrayList<Item>>() {}.getType();
        questionItems = gson.fromJson(json, type);

        if (questionItems == null) {
            questionItems = new ArrayList<>();
        }
    }

    /**
     * Serializes the whole current list and overwrites the stored one, so removals made in memory
     * are only kept after this runs.
     */
    private void saveWrong() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared quizwrong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();

        //we are using gson to store the data in Json Format
        String json = gson.toJson(questionItems);
        editor.putString("quizwrong list", json);
        editor.apply();
    }


    private void takeScreenShot(View v) {
        // The timestamp makes file names distinct to the second, and hh gives a 12-hour clock
        // hour.
        CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());

        try{
            //getExternalFilesDir is located in Android > Data > data> packageName >files
            File fileP = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"FilShare");
            // mkdir creates only this last folder level; its parent comes from
            // getExternalFilesDir.
            if (!fileP.exists()){
                fileP.mkdir();
            }
            String filePath = fileP+"/Tarih-"+now+".jpeg";
            // The drawing cache is enabled only for the capture. The bitmap is copied with
            // createBitmap before the cache is turned off again, because turning it off releases
            // the cached image.
            v.setDrawingCacheEnabled(true);
            Bitmap bm=Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            File imgFile= new  File(filePath);
            FileOutputStream fout= new FileOutputStream(imgFile);
            // The bitmap is written with PNG compression, for which Android ignores the quality
            // value 90.
            bm.compress(Bitmap.CompressFormat.PNG,90,fout);
            fout.flush();
            fout.close();

            //share that screen shot
            shareScreenShot(imgFile);

        }catch (IOException e){
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenShot(File imgFile) {
        // The FileProvider authority string must match a provider declared by the app, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri= FileProvider.getUriForFile(this,"com.tarih.myapplication.provider",imgFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM,uri);

        try{
            // If no app can handle the share intent, an ActivityNotFoundException is caught and a
            // toast is shown instead.
            startActivity(Intent.createChooser(intent,"Share With"));

        }catch (ActivityNotFoundException e){
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }

    }

    //to check whether we have permission or not
    public static void verifyStoragePermission(Activity activity){
        // Checks only the write permission but requests both storage permissions. When it is
        // already granted, nothing is requested.
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission !=PackageManager.PERMISSION_GRANTED){
            // we dont have permission
            // we have to ask user for permission
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }



}
