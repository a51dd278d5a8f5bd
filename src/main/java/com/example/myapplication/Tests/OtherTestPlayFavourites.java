/*
 * Presents a saved list of favourite multiple-choice questions one at a time, with each question's
 * five answers shuffled into options A to E, and tracks the position plus the correct and wrong
 * counts. onCreate loads the favourites list from a JSON string in shared preferences with
 * loadFav, restores the "index|correct/wrong" progress string with loadData, then draws the
 * current question. setQuestionScreen saves that progress again on every draw. Tapping an option
 * compares the shuffled text in that slot with the item's correct answer, locks the options and
 * slides in a custom bottom bar whose button moves on, wrapping to the first question after the
 * last. The options menu toggles a font panel whose size, font and colour choices persist and are
 * reapplied by setStyle, removes the current question from favourites, resets progress, or
 * captures and shares the screen.
 */
package com.example.myapplication.Tests;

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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

public class OtherTestPlayFavourites extends AppCompatActivity {

    public static CountDownTimer bonusTimer;

    TextView bonusum, içindekiler, textDY, bonusBaşlık;
    TextView quescount, timecount, ques, date, aopt, bopt, copt, dopt, eopt;
    ImageView sharex, leftback;
    Button btnOk;
    Dialog bonusdialog;
    /**
     * Set to 1 after a correct pick and 0 after a wrong pick. The bottom-bar button sets it back
     * to 2 only when it moves forward without wrapping to index 0. It is static, so every instance
     * of this activity shares one value.
     */
    public static int dy = 2;
    public static String answ;
    public static boolean clicked = false;
    public static boolean snackbarisshown = false;


    /**
     * Replaced wholesale by loadFav, so it always holds the stored order of favourites;
     * currentQuestion is an index into it and must stay below its size.
     */
    List<Item> questionItems = new ArrayList<>();
    /**
     * currentQuestion, correct and wrong are restored together by loadData and written together by
     * saveData.
     */
    int currentQuestion = 0;
    int correct = 0;
    int wrong = 0;

    /**
     * Duration in milliseconds for both the slide-in and slide-out animations of the bottom answer
     * bar.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;

    RelativeLayout bottomRelative;
    FrameLayout frameLayout;
    public static Snackbar snackbar;
    CoordinatorLayout coordinatorLayout;

    /**
     * True while the font panel is visible; the answer options stay disabled for as long as it is
     * true.
     */
    private boolean fontControlOn = false;
    private LinearLayout llChapter;
    /**
     * Guards the bottom-bar button so one press moves forward at most once: it is 0 before a
     * press, the press raises it to 1, and it is reset to 0 afterwards.
     */
    public int snackbarpressed = 0;
    private RelativeLayout llSuper;

    private TextView textviewTitle;
    private ActionBar myActionBar;
    private Menu menu;

    private LinearLayout llFontControl, llNormal;
    private boolean controlOn;
    private boolean fontControlSetUp;
    private Spinner mSpinner, mSpinner1;
    private int font;
    private int color;
    LinearLayout llClickLeft, llClickRight;
    /**
     * The eight text views that are restyled together by retriveStyle, setStyle and the size
     * buttons; it includes the action-bar title, so the title follows the chosen font, size and
     * colour too.
     */
    private TextView[] pieces;
    private boolean textSelected;
    /**
     * Text size in scaled pixels, as passed to setTextSize(float). The plus and minus buttons keep
     * it between 7 and 26.
     */
    private int dimension;
    private boolean menuSet;
    private LinearLayout llNotebook;
    private boolean notebookOn;
    private Typeface face;
    Button btn_prev_page;
    /**
     * Set in onCreate to the number of favourites loaded; it is static so it outlives this
     * instance.
     */
    public static int sorularlatarihsorusayisi;
    /**
     * Incremented once per answered question, correct or wrong; being static, the count carries
     * across instances of this activity in the same process.
     */
    public static int reklam;
    Bitmap myBitmap;
    public static int resimpaylas = 0;
    LinearLayout snackLayout;
    Button snackbarAction;
    private TextView snackbar_text;
    TextView tvBookChapter, tvBookNormal, tvProgress;

    TextView tvTitleChapter;

    /**
     * Answer texts of the current question after shuffling; slot i is the text shown in option i
     * (A is 0, E is 4). The option listeners read it back to check a pick, so it must be rebuilt
     * whenever the question changes.
     */
    public static List<String> karıştır = new ArrayList<>();

    /**
     * Request code passed to requestPermissions by verifyStoragePermission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Request code used for the share chooser opened by shareScreenshot.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;

    /**
     * Both storage permissions are requested together even though only the write permission is
     * checked.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };


    /**
     * On API 24 and above it uses the two-argument Html.fromHtml with legacy mode; older platforms
     * only have the one-argument form. Either way, HTML tags in the question text come back as
     * styled spans.
     */
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: pieces needs the views found first, loadFav must fill questionItems
        // before loadData supplies the index, and setQuestionScreen then reads questionItems at
        // that index. It therefore needs at least one favourite and a stored index below the list
        // size, otherwise get throws IndexOutOfBoundsException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favwrongs);

        llSuper = (RelativeLayout) findViewById(R.id.superLayout);
        llFontControl = (LinearLayout) findViewById(R.id.llFontControl);
        bottomRelative = (RelativeLayout) findViewById(R.id.relativeLayout1);

        snackLayout = (LinearLayout) findViewById(R.id.snackLayout);
        snackbarAction = (Button) findViewById(R.id.snackbar_action);
        snackbar_text = (TextView) findViewById(R.id.snackbar_text);

        myActionBar = getSupportActionBar();

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the action bar takes it as a custom view with its own
        // layout params below.
        View alertLayout = inflater.inflate(R.layout.actionbar_titletext_layout, null);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = (TextView) alertLayout.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Favorilerim");
        if (myActionBar != null) {
            myActionBar.setCustomView(alertLayout, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            // The built-in title is hidden so only the custom centred TextView shows.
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


        // textviewTitle is included so font, size and colour changes also reach the action-bar
        // title.
        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt, eopt, textviewTitle};

        loadFav();

        loadData();

        btnOk = (Button) findViewById(R.id.btnOk);
        // Closes the font panel and re-enables the options if it is open; otherwise it only clears
        // the notebook flag.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                } else if (notebookOn) {
                    notebookOn = false;
                }
            }
        });

        // These flags start false after the data has loaded; fontControlSetUp being false makes
        // the first font-menu tap wire up the panel exactly once.
        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;

        // Only a starting value: retriveStyle overwrites it from preferences a few lines below.
        dimension = 16;


        // setQuestionScreen already writes the counter and saves progress; the lines after it
        // repeat the counter and record the list size.
        setQuestionScreen(currentQuestion);

        String quesCount = (currentQuestion + 1) + "/" + questionItems.size();
        quescount.setText(quesCount);
        sorularlatarihsorusayisi = questionItems.size();

        // setStyle must follow, because retriveStyle passes the stored colour index straight to
        // setTextColor, and only setStyle turns the index into real colours and a typeface.
        retriveStyle();
        setStyle();

        if (myActionBar != null) {
            // Opening the overflow menu hides the font panel, but fontControlOn keeps its value.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if (isVisible) {
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        // Steps back one question with wraparound. Example with 5 favourites: at index 0 the step
        // gives -1, which wraps to 4 with no sound; from index 3 it goes to 2 and plays the
        // page-turn sound. With a single favourite the index is forced back to 0 and the screen is
        // not redrawn. Afterwards it closes whichever overlay is open.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentQuestion--;
                if (questionItems.size() != 1) {
                    if (currentQuestion < 0) {
                        currentQuestion = questionItems.size() - 1;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {
                        // A new player is made for each tap and reset and released when playback
                        // completes, so every sound frees its own player.
                        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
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
                    // a single question stays on index 0
                    currentQuestion = 0;
                }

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

        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        // Steps forward with wraparound. Example with 5 favourites: at index 4 the step gives 5,
        // which is past the last index, so it wraps to 0 silently; any other step plays the
        // page-turn sound.
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentQuestion++;
                if (questionItems.size() != 1) {
                    if (currentQuestion > questionItems.size() - 1) {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {
                        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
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
                    // a single question stays on index 0
                    currentQuestion = 0;
                }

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

        //set options onClick
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // disableviews runs first so a second tap cannot count the same question twice. It
                // also calls setStyle, which resets all text colours, so the answer colour has to
                // be set after it.
                disableviews();
                // Option A shows slot 0 of karıştır. Comparing answer text with getCorrect rather
                // than a fixed position keeps the check right after the shuffle.
                if (karıştır.get(0).equals(questionItems.get(currentQuestion).getCorrect())) {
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

            }

        });

        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, using slot 1 for option B.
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

            }

        });

        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, using slot 2 for option C.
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

            }

        });

        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, using slot 3 for option D.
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

            }

        });

        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, using slot 4 for option E.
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

            }

        });


    }


    /**
     * Re-enables the options, refills karıştır with the item's five answers, shuffles them and
     * labels them A to E. It does not reset the answer colour left by the last tap, so every
     * caller follows it with setStyle.
     */
    private void setQuestionScreen(int qno) {

        enableviews();

        karıştır.clear();
        karıştır.add(questionItems.get(qno).getAnswer1());
        karıştır.add(questionItems.get(qno).getAnswer2());
        karıştır.add(questionItems.get(qno).getAnswer3());
        karıştır.add(questionItems.get(qno).getAnswer4());
        karıştır.add(questionItems.get(qno).getAnswer5());
        // The shuffle runs on every draw, so returning to a question shows a new order; the option
        // checks compare text, so they stay correct.
        Collections.shuffle(karıştır);

        ques.setText(fromHtml(questionItems.get(qno).getQuestion()));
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

        String quesr = (currentQuestion + 1) + "/" + questionItems.size();
        quescount.setText(quesr);
        // Progress is saved on every draw, so reopening the screen resumes at this index with the
        // same counts.
        saveData();

    }

    /**
     * Sets options A to D to grey #757575; option E is left unchanged.
     */
    private void coloritems() {
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));

    }

    /**
     * Feedback for a correct pick: it counts the answer in reklam, plays the correct sound, puts
     * the message in the custom bottom bar, installs the bar button's listener and slides the bar
     * in. Each call replaces the button listener, so only the latest one runs.
     */
    private void devam() {
        reklam = reklam + 1;
        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });

        String message = "Tebrikler! " + "Cevabınız Doğru!";
        snackbar_text.setText(message);

        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarpressed++;

                // Runs the step only when this press raised the counter from 0 to 1. Example with
                // 3 favourites: at index 1 it moves to 2 and sets dy to 2; at index 2 it wraps to
                // 0 and leaves dy unchanged.
                if (snackbarpressed == 1) {
                    if (currentQuestion < questionItems.size() - 1) {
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

                // The bar is set to GONE first, and the slide-out animation then plays on it.
                snackLayout.setVisibility(View.GONE);
                Animation fast_out_slow_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                fast_out_slow_in.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                fast_out_slow_in.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(fast_out_slow_in);

                snackbarpressed = 0;
            }
        });

        snackLayout.setVisibility(View.VISIBLE);
        Animation fast_out_slow_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        fast_out_slow_in.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        fast_out_slow_in.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(fast_out_slow_in);
        // Reset so the first press of the listener installed above sees the counter go from 0 to
        // 1.
        snackbarpressed = 0;

    }

    /**
     * Feedback for a wrong pick, built like devam but with the wrong-answer sound, and the bar
     * text is the correct answer taken from getCorrect of the current item.
     */
    private void yanlışdevam() {
        reklam = reklam + 1;
        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });

        String message = questionItems.get(currentQuestion).getCorrect();
        snackbar_text.setText(message);
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarpressed++;

                // Same one-step guard as in devam: it moves forward without wrapping and sets dy
                // to 2, or wraps to index 0 after the last question.
                if (snackbarpressed == 1) {
                    if (currentQuestion < questionItems.size() - 1) {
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
                Animation fast_out_slow_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                fast_out_slow_in.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                fast_out_slow_in.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(fast_out_slow_in);

                snackbarpressed = 0;
            }
        });

        // Slides the bar in with the same animation and duration that devam uses.
        snackLayout.setVisibility(View.VISIBLE);
        Animation fast_out_slow_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        fast_out_slow_in.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        fast_out_slow_in.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(fast_out_slow_in);
        snackbarpressed = 0;
    }

    /**
     * Locks all five options. It runs on an answer tap and when the font panel opens, and through
     * setStyle it also restores the theme colours.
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
     * Unlocks all five options; setQuestionScreen calls it for each new question, and closing the
     * font panel calls it too.
     */
    private void enableviews() {
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }

    /**
     * Shows the action bar and records that the controls are on.
     */
    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favourites, menu);
        this.menu = menu;
        menuSet = true;

        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color=\'#000000\' font-style:italic>" + RegistrationActivity.title + "</font></small>"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Wires up the panel on its first use, then toggles it: while the panel is open the
        // options stay disabled so taps go to the panel only.
        if (id == R.id.action_font) {

            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }

            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
                enableviews();
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation anim_from_bottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(anim_from_bottom);
                fontControlOn = true;
                disableviews();
            }

            return true;
        }

        if (id == R.id.action_bookmark) {
            // The item is taken from the list itself, so the removal runs whenever the index is
            // valid. saveFav writes the shorter list, and loadFav reads it back from preferences
            // into questionItems.
            if (questionItems.contains(questionItems.get(currentQuestion))) {
                questionItems.remove(questionItems.get(currentQuestion));
                saveFav();
                Toast.makeText(this, "Soru favorilerinizden başarıyla silindi.", Toast.LENGTH_SHORT).show();
                loadFav();
            }

            // With no favourites left it goes back to OtherTest. Otherwise it keeps the index in
            // range: with 3 items at index 2, removal leaves 2 items, and index 2 is not below 2,
            // so it becomes 0.
            if (questionItems.size() < 1 ) {
                Intent intent = new Intent(this, OtherTest.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                if (currentQuestion >= questionItems.size()) {
                    currentQuestion = 0;
                }

                setQuestionScreen(currentQuestion);
                setStyle();

                String quesCount = (currentQuestion + 1) + "/" + questionItems.size();
                quescount.setText(quesCount);
            }

        } else if (id == R.id.action_notebook) {

            // The permission request does not block, so the capture below runs at once whatever
            // the user answers.
            verifyStoragePermission(OtherTestPlayFavourites.this);
            takeScreenShot(getWindow().getDecorView());

        } else if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(this, HelpAndFeedbackActivity.class));
        } else if (id != R.id.action_about) {

            if (id == android.R.id.home) {
                Intent intent = new Intent(this, OtherTest.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (id == R.id.action_reset) {
                // On confirmation it deletes the stored favourites list, writes the progress
                // string "0|0/0" and returns to OtherTest; the negative button only closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("İlerlemeyi Sıfırla")
                        .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                getApplicationContext().getSharedPreferences("shared othertestquizfav", Context.MODE_PRIVATE).edit().remove("othertestquizfav list").apply();
                                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("OtherTestPlayFavouritespreferences", Context.MODE_PRIVATE).edit();
                                editor.putString("Favorilerim", "0" + "|" + "0" + "/" + "0");
                                editor.apply();
                                Intent intent = new Intent(OtherTestPlayFavourites.this, OtherTest.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).show();
            }
        }
        // Every branch except the font toggle ends here, so the platform handler also sees the
        // item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the size buttons and the font and colour spinners. Every change updates the matching
     * field, stores it in this activity's own preferences (getPreferences) and reapplies it
     * through setStyle, so retriveStyle finds the same values next time.
     */
    private void setUpFontControl() {
        ImageView btPlus = (ImageView) findViewById(R.id.btPlusDim);
        ImageView btMinus = (ImageView) findViewById(R.id.btMinusDim);

        btPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 26 a plus tap does nothing; at 16 it goes to 17, resizes all eight
                // views and stores 17.
                if (dimension < 26) {
                    dimension += 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }

                    SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        btMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower limit is 7: at 8 a tap gives 7, and further minus taps do nothing.
                if (dimension > 7) {
                    dimension -= 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }

                    SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });


        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        List<String> genresList = new ArrayList<String>(Arrays.asList(getResources().
                getStringArray(R.array.font_array)));

        ArrayAdapter<String> genreSpinnerAdapter = new ArrayAdapter<String>(
                this, R.layout.dropdown_genre, genresList);

        mSpinner.setAdapter(genreSpinnerAdapter);
        // The selection is set before the listener. The spinner still reports its first selection,
        // but the font != position check turns that report into a no-op.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions map to the cases in setStyle: 1 to 9 pick a font file, and 0
                // or any other value keeps the default font.
                if (font != position) {
                    font = position;
                    SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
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
        List<String> colorList = new ArrayList<String>(Arrays.asList(getResources().
                getStringArray(R.array.color_array)));

        ArrayAdapter<String> colorSpinnerAdapter = new ArrayAdapter<String>(
                this, R.layout.dropdown_genre, colorList);

        mSpinner1.setAdapter(colorSpinnerAdapter);
        // Colour positions are 0 white, 1 black and 2 sepia, as handled in setStyle.
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (color != position) {
                    color = position;
                    SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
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
     * Reads the stored size, font and colour, with defaults 16, 0 and 0. On the first call from
     * onCreate face has not been created yet, and the colour index goes straight to setTextColor,
     * so setStyle has to run next to fix both.
     */
    private void retriveStyle() {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        dimension = preferences.getInt("pref_style_dimensions", 16);
        font = preferences.getInt("pref_style_font", 0);
        color = preferences.getInt("pref_style_color", 0);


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

    private void setStyle() {
        // Starts from the default font, so index 0, index 2 or any index above 9 all end up with
        // the same face. A Typeface is loaded from assets on each call.
        face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");

        switch (font) {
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

        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTypeface(face);

        // setting text color
        if (color == 0) {
            llSuper.setBackgroundColor(0xFFFFFFFF);
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(Color.BLACK);

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));

            }
        } else if (color == 1) {
            llSuper.setBackgroundColor(0xFF000000);
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }
        } else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        }

    }

    /**
     * Collects each laid-out line of the view as a slice of its text, using the layout's start and
     * end offsets. getLayout is null until the view has been laid out, so this needs a measured
     * view; the list stays local to the method.
     */
    private void charSub(TextView t) {
        List<CharSequence> lines = new ArrayList<>();
        int count = t.getLineCount();
        for (int i = 0; i <= count - 1; i++) {
            int lineStart = t.getLayout().getLineStart(i);
            int lineEnd = t.getLayout().getLineEnd(i);
            CharSequence line = t.getText().subSequence(lineStart, lineEnd);
            lines.add(line);
        }


    }

    /**
     * Serialises the list to JSON with Gson and stores it under the given key in the app's default
     * shared preferences.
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
     * Reads the JSON stored under the key and rebuilds a List of Item. The Guava TypeToken keeps
     * the generic element type for Gson; a missing key gives a null json, and Gson returns null
     * for it.
     */
    public List<Item> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    /**
     * The format is index|correct/wrong. Example: index 3 with 5 correct and 2 wrong is stored as
     * "3|5/2".
     */
    private void saveData() {

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("OtherTestPlayFavouritespreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Favorilerim", (currentQuestion) + "|" + String.valueOf(correct) + "/" + String.valueOf(wrong));
        editor.apply();
    }

    /**
     * Reverses saveData. Example "3|5/2": splitting on the escaped bar (split takes a regex, where
     * a bare | means alternation) gives "3" and "5/2", and splitting the second part on "/" gives
     * 5 and 2. A missing value falls back to "0|0/0"; a malformed string throws a parse or index
     * exception.
     */
    private void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences("OtherTestPlayFavouritespreferences", Context.MODE_PRIVATE);
        String placeDetails = sharedPreferences.getString("Favorilerim", "0|0/0");
        currentQuestion = Integer.parseInt(placeDetails.split("\\|")[0]);
        correct = Integer.parseInt(placeDetails.split("\\|")[1].split("/")[0]);
        wrong = Integer.parseInt(placeDetails.split("\\|")[1].split("/")[1]);


    }

    /**
     * Both screenshot types capture the root layout. A non-null bitmap is stored through
     * ScreenshotUtils as "screenshot" plus the enum name plus ".jpg" and then shared; a null
     * bitmap only shows a toast.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;
        switch (screenshotType) {
            case FULL: {

                //If Screenshot type is FULL take full page screenshot i.e our root container.
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            }
            case CUSTOM: {
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            }
        }
        if (b != null) {
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);//get the path to save screenshot
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", saveFile);//save the screenshot to selected path
            shareScreenshot(file);//finally share screenshot
        } else
            //If bitmap is null show toast message, screenshot is not taken
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
    }

    private void shareScreenshot(File file) {
        Uri uri = Uri.fromFile(file);//Convert file path into Uri for sharing
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);//start screenshot intent
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not finish this screen. It opens OtherTest instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not run for this
            // press.
            startActivity(new Intent(this, OtherTest.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Favourites live in their own preferences file, separate from the progress string. When
     * nothing is stored, Gson returns null and the list becomes empty, so later size checks are
     * safe to call.
     */
    private void loadFav() {
        SharedPreferences shared = getSharedPreferences("shared othertestquizfav", Context.MODE_PRIVATE);
        String json = shared.getString("othertestquizfav list", null);
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        questionItems = new Gson().fromJson(json, type);

        if (questionItems == null) {
            questionItems = new ArrayList<>();
        }
    }

    /**
     * Writes the whole current list back as JSON, replacing the previous value under the same key.
     */
    private void saveFav() {
        SharedPreferences shared = getSharedPreferences("shared othertestquizfav", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();

        String json = new Gson().toJson(questionItems);

        editor.putString("othertestquizfav list", json);
        editor.apply();
    }

    /**
     * Copies the view's drawing cache into a new bitmap, so the cache can be switched off straight
     * after, and writes the bitmap to a timestamped file in a subfolder of the app's external
     * Pictures directory. mkdir creates only that last folder level.
     */
    private void takeScreenShot(View u) {

        CharSequence date = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date().getTime());

        // Initialising the directory of storage
        File directory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
        if (!directory.exists()) {
            directory.mkdir();
        }

        // File name
        String path = directory + "/" + "Tarih-" + date + ".jpeg";

        u.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(u.getDrawingCache());
        u.setDrawingCacheEnabled(false);

        File imageurl = new File(path);
        FileOutputStream outputStream;

        try {
            outputStream = new FileOutputStream(imageurl);
            int quality = 90;

            // PNG is lossless, so Bitmap.compress ignores the quality value of 90 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            shareScreenShot(imageurl);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * FileProvider turns the file into a content Uri under the given authority. That authority
     * must match a provider declared by the app, and the file must lie under one of its configured
     * paths, otherwise getUriForFile throws IllegalArgumentException.
     */
    private void shareScreenShot(File imageurl) {
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageurl);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(sharingIntent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(OtherTestPlayFavourites.this, "No App Available", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Checks only the write permission and, if it is missing, asks for both storage permissions.
     * The call returns at once, and the user's answer arrives asynchronously.
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
}
