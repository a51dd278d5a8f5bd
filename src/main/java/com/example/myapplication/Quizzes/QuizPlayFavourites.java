/*
 * Runs a quiz over the user's saved favourite questions. The list comes from Gson JSON in the
 * "shared quizfav" preferences, and the position and correct/wrong tallies come from a
 * "Favorilerim" string in a second preferences file. setQuestionScreen shuffles the five answers
 * of the current Item into the static karıştır list. Each option's click handler compares its
 * karıştır slot with getCorrect, then calls devam or yanlışdevam, which play a sound and slide in
 * a bar whose action moves on to the next question. Side taps step backward or forward with
 * wrap-around, and the menu offers a persisted font/size/colour panel, removal of a favourite, a
 * progress reset and screenshot sharing.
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

public class QuizPlayFavourites extends AppCompatActivity {
    /**
     * Replaced as a whole by loadFav, so other code must not keep a reference to an older list;
     * its order sets the question numbering.
     */
    List<Item> questionItems = new ArrayList<>();
    TextView ques, aopt, bopt, copt, dopt, eopt, quescount, timecount;
    TextView textDY;
    ImageView leftback;
    TextView içindekiler;
    /**
     * currentQuestion indexes questionItems; together with correct and wrong it is written by
     * saveData as "index|correct/wrong" and read back by loadData.
     */
    int currentQuestion = 0, correct = 0, wrong = 0;
    TextView date;
    TextView bonusBaşlık, bonusum;
    Dialog bonusdialog;
    /**
     * Set to 1 after a correct answer, to 0 after a wrong one and to 2 when the bar action
     * advances without wrapping; being static, the value outlives this activity instance.
     */
    public static int dy = 2;
    public static String answ;
    public static boolean clicked;
    ImageView sharex;
    /**
     * Holds the shuffled answers of the shown question: slot 0 is option A and slot 4 is option E,
     * so the click handlers depend on this order.
     */
    public static List<String> karıştır = new ArrayList<>();
    /**
     * Incremented once per answered question in both devam and yanlışdevam and not reset anywhere
     * in this class.
     */
    public static int reklam;
    public static int sorularlatarihsorusayisi;
    Button btnOk;
    RelativeLayout bottomRelative;
    private ActionBar myActionBar;
    LinearLayout llClickLeft;
    LinearLayout llClickRight;
    private Typeface face;
    /**
     * Duration in milliseconds applied to both the slide-in and slide-out animations of the answer
     * bar.
     */
    private final static int ANIMATION_DURATION = 250;
    private final static int ANIMATION_FADE_DURATION = 180;
    FrameLayout frameLayout;
    private LinearLayout llFontControl;
    /**
     * fontControlOn tracks whether the font panel is showing, and the options stay disabled while
     * it is open; menuSet tells setStyle whether the menu icons can be swapped yet.
     */
    private boolean fontControlOn = false, notebookOn, controlOn, fontControlSetUp, menuSet, textSelected;
    Bitmap myBitmap;
    /**
     * font indexes the typeface switch in setStyle, color selects theme 0, 1 or 2, and dimension
     * is the text size, which the plus and minus buttons keep between 7 and 26.
     */
    private int font, color, dimension;
    private Spinner mSpinner;
    private Spinner mSpinner1;
    public static CountDownTimer bonusTimer;
    /**
     * Request code passed to startActivityForResult when the chooser is opened in shareScreenshot.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    public static int resimpaylas = 0;
    LinearLayout snackLayout;
    Button snackbarAction;
    private TextView snackbar_text;
    public static Snackbar snackbar;
    public static boolean snackbarisshown;
    private LinearLayout llNormal, llChapter, llNotebook;
    /**
     * Every view in this array, including the action bar title, receives the same typeface, colour
     * and size in one pass.
     */
    private TextView[] pieces;
    Button btn_prev_page;
    private TextView tvBookNormal, tvBookChapter, tvTitleChapter, tvProgress;
    CoordinatorLayout coordinatorLayout;

    private Menu menu;
    private TextView textviewTitle;

    private RelativeLayout llSuper;
    /**
     * Counts taps on the bar action; it is zeroed each time the bar is shown, so only the first
     * tap after showing advances the question.
     */
    public int snackbarpressed = 0;

    /**
     * Builds the screen in a fixed order. The favourites and saved progress must be loaded before
     * setQuestionScreen, because that call indexes questionItems at currentQuestion. It therefore
     * needs at least one favourite and a stored index below the list size. Listeners for
     * navigation and the five options are attached last.
     */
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
        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        // The custom title view is centred and fills the bar's height, while the default title is
        // switched off below.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        textviewTitle = viewActionBar.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Favorilerim");
        if (myActionBar != null) {
            myActionBar.setCustomView(viewActionBar, params);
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
        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt, eopt, textviewTitle};


        // loadFav must come first, since loadData only restores an index and the counters, which
        // are meaningful only against the loaded list.
        loadFav();
        loadData();

        btnOk = findViewById(R.id.btnOk);
        // Closes the font panel and re-enables the answer options that were disabled while it was
        // open.
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                } else if (notebookOn) {
                    notebookOn = false;
                }
            }
        });
        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;

        // This is only a starting value; retriveStyle overwrites it with the stored size, or with
        // 16 if none is stored.
        dimension = 16;

        setQuestionScreen(currentQuestion);

        // For example, index 2 in a list of 10 shows "3/10".
        String strCurrentLine = (currentQuestion + 1) + "/" + questionItems.size();
        quescount.setText(strCurrentLine);
        sorularlatarihsorusayisi = questionItems.size();
        // retriveStyle reads the stored font, colour and size, then setStyle loads the typeface
        // and applies the theme, replacing the colours retriveStyle set.
        retriveStyle();
        setStyle();
        if (myActionBar != null) {
            // Opening the overflow menu hides the font panel so the two do not overlap.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if (isVisible) {
                        llFontControl.setVisibility(View.INVISIBLE);

                    }
                }
            });
        }


        llClickLeft = findViewById(R.id.llClickLeft);
        // Steps back one question unless the list holds only one. From index 0 it wraps to the
        // last index, for example 0 becomes 4 with five items, and the page-turn sound plays only
        // when there is no wrap.
        llClickLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (questionItems.size() != 1) {
                    currentQuestion--;
                    if (currentQuestion < 0) {
                        currentQuestion = questionItems.size() - 1;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {
                        // A new player is created for each tap and released in its completion
                        // callback, so players are not reused.
                        MediaPlayer mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mMediaPlayer.start();
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mMediaPlayer) {
                                mMediaPlayer.reset();
                                mMediaPlayer.release();
                            }
                        });
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }
                }
                // Any side tap also closes the font panel and re-enables the options.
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
        // Mirror of the left tap. Past the last index it wraps to 0, for example 4 becomes 0 with
        // five items, silently; otherwise it plays the page-turn sound.
        llClickRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (questionItems.size() != 1) {
                    currentQuestion++;
                    if (currentQuestion > questionItems.size() - 1) {
                        currentQuestion = 0;

                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {

                        MediaPlayer mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mMediaPlayer.start();
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mMediaPlayer) {
                                mMediaPlayer.reset();
                                mMediaPlayer.release();
                            }
                        });
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }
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

        // Option A is judged by exact string equality between karıştır slot 0 and getCorrect, so
        // the stored correct text must match one answer text exactly.
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five options are disabled first so only one answer counts per question.
                // disableviews also runs setStyle, so the answer colour set afterwards is not
                // overwritten.
                disableviews();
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
        // Same as option A, using karıştır slot 1.
        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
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
        // Same as option A, using karıştır slot 2.
        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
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
        // Same as option A, using karıştır slot 3.
        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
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
        // Same as option A, using karıştır slot 4.
        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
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
     * Parses HTML with FROM_HTML_MODE_LEGACY on API 24 and above, and with the single-argument
     * form on older versions.
     */
    @SuppressWarnings("deprecation")
    public static android.text.Spanned fromHtml(String html) {
        android.text.Spanned result;
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Re-enables the options, refills karıştır from the five answers and shuffles them, so the
     * letters differ on each display, including revisits. It then sets the question and counter
     * and persists progress through saveData. It leaves the text colours alone, which is why
     * callers run setStyle afterwards to clear the last green or red mark.
     */
    private void setQuestionScreen(int current) {
        enableviews();
        karıştır.clear();
        karıştır.add(questionItems.get(current).getAnswer1());
        karıştır.add(questionItems.get(current).getAnswer2());
        karıştır.add(questionItems.get(current).getAnswer3());
        karıştır.add(questionItems.get(current).getAnswer4());
        karıştır.add(questionItems.get(current).getAnswer5());
        Collections.shuffle(karıştır);
        ques.setText(fromHtml(questionItems.get(current).getQuestion()));
        String stE = "A) " + karıştır.get(0);
        aopt.setText(stE);
        stE = "B) " + karıştır.get(1);
        bopt.setText(stE);
        stE = "C) " + karıştır.get(2);
        copt.setText(stE);
        stE = "D) " + karıştır.get(3);
        dopt.setText(stE);
        stE = "E) " + karıştır.get(4);
        eopt.setText(stE);

        String strCurrentLine = (currentQuestion + 1) + "/" + questionItems.size();
        quescount.setText(strCurrentLine);
        saveData();
    }

    /**
     * Sets the A to D options to the grey #757575.
     */
    private void coloritems() {

        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));

    }


    /**
     * Handles a correct answer: counts toward reklam, plays the correct-answer sound, puts the
     * congratulation text in the bar, and installs a fresh action listener before sliding the bar
     * in.
     */
    private void devam() {
        reklam++;
        MediaPlayer mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mMediaPlayer) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
        });

        snackbar_text.setText("Tebrikler! Cevabınız Doğru!");
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first tap after showing the bar advances the question. At the last index it
                // wraps to 0, for example index 2 of 3 goes to 0, and dy is left unchanged in that
                // case.
                snackbarpressed++;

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
                // The bar is hidden at once, and the slide-out animation then plays over the
                // now-gone layout.
                snackLayout.setVisibility(View.GONE);
                Animation animation;
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                // The Material fast-out-slow-in interpolator is cast to the framework Interpolator
                // type that Animation.setInterpolator accepts.
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(animation);

                snackbarpressed = 0;

            }
        });
        snackLayout.setVisibility(View.VISIBLE);
        Animation animation;
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(animation);

        // Zeroed after showing, so the next tap on the action is counted as the first.
        snackbarpressed = 0;
    }


    /**
     * Handles a wrong answer in the same way as devam, but plays the wrong-answer sound and shows
     * the getCorrect text of the current question in the bar.
     */
    private void yanlışdevam() {
        reklam++;
        MediaPlayer mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mMediaPlayer) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
        });
        String correct = questionItems.get(currentQuestion).getCorrect();
        snackbar_text.setText(correct);
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same advance-and-wrap logic as in devam: index 2 of 3 goes to 0, otherwise the
                // index grows by one and dy becomes 2.
                snackbarpressed++;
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
                Animation animation;
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(animation);
                snackbarpressed = 0;
            }
        });
        snackLayout.setVisibility(View.VISIBLE);
        Animation animation;
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(animation);
        snackbarpressed = 0;
    }


    /**
     * Disabling the options and then calling setStyle resets every text to the theme colour. The
     * click handlers colour the chosen option only after this call.
     */
    private void disableviews() {
        aopt.setEnabled(false);
        bopt.setEnabled(false);
        copt.setEnabled(false);
        dopt.setEnabled(false);
        eopt.setEnabled(false);
        setStyle();
    }

    private void enableviews() {
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }

    /**
     * Shows the action bar and records that the controls are visible.
     */
    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }

    /**
     * Keeps the menu so setStyle can later swap the icons of items 0 and 1 by position. For theme
     * 1 it sets the dark-theme icons here, because setStyle ran in onCreate before the menu
     * existed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_favourites, menu);

        this.menu = menu;
        // Set up icons
        menuSet = true;

        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));


            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>"));

        }

        return true;
    }

    /**
     * Dispatches the menu actions. The font item sets up its listeners only the first time, then
     * toggles the panel and the options' enabled state. The other actions end with the superclass
     * call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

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
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);
                fontControlOn = true;
                disableviews();
            }
            return true;
        }
        if (id == R.id.action_bookmark) {
            // Removes the shown favourite, saves the list and reloads it, so questionItems becomes
            // the freshly deserialised copy.
            if (questionItems.contains(questionItems.get(currentQuestion))) {
                questionItems.remove(questionItems.get(currentQuestion));
                saveFav();
                Toast.makeText(this, "Soru favorilerinizden başarıyla silindi.", Toast.LENGTH_SHORT).show();
                loadFav();
            }

            // With no favourites left, it returns to Quiz. Otherwise the index is clamped:
            // removing index 2 from three items leaves two, so the index resets to 0.
            if (questionItems.size() < 1) {
                Intent intent = new Intent(this, Quiz.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // The removed question may have been the last one in the list
                if (currentQuestion >= questionItems.size()) {
                    currentQuestion = 0;
                }
                setQuestionScreen(currentQuestion);
                String strCurrentLine = (currentQuestion + 1) + "/" + questionItems.size();
                quescount.setText(strCurrentLine);
            }
        } else if (id == R.id.action_notebook) {
            // requestPermissions returns immediately, so the screenshot below is taken without
            // waiting for the user's answer; it writes under getExternalFilesDir.
            verifyStoragePermission(this);
            takeScreenShot(getWindow().getDecorView());
        } else if (id == R.id.action_help_and_feedback) {
            Intent helpIntent = new Intent(this, HelpAndFeedbackActivity.class);
            startActivity(helpIntent);
        } else if (id == android.R.id.home) {
            Intent intent = new Intent(this, Quiz.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.action_reset) {
            // On confirmation it deletes the stored favourites list, sets the progress back to
            // "0|0/0" and opens Quiz. The negative button only dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences = getApplicationContext().getSharedPreferences("shared quizfav", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("quizfav list").apply();
                            SharedPreferences settings = getApplicationContext().getSharedPreferences("QuizPlayFavouritespreferences", MODE_PRIVATE);
                            SharedPreferences.Editor editors = settings.edit();
                            editors.putString("Favorilerim", "0|0/0");
                            editors.apply();
                            Intent intent = new Intent(QuizPlayFavourites.this, Quiz.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the size buttons and the font and colour spinners. Each change applies to the views at
     * once, is stored in this activity's preferences and is followed by setStyle.
     */
    private void setUpFontControl() {
        ImageView btnP = findViewById(R.id.btPlusDim);
        ImageView btnM = findViewById(R.id.btMinusDim);
        btnP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The plus button stops at 26 and the minus button stops at 7, so the stored size
                // stays within 7 to 26 once set through these buttons.
                if (dimension < 26) {
                    dimension++;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        btnM.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dimension > 7) {
                    dimension--;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        mSpinner = findViewById(R.id.spinnerFonts);

        ArrayList<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.font_array)));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.dropdown_genre, list);
        mSpinner.setAdapter(arrayAdapter);

        // The selection is set before the listener is attached. The font != position check keeps
        // the initial callback from rewriting an unchanged value.
        mSpinner.setSelection(font);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                if (font != position) {
                    font = position;
                    SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mSpinner1 = findViewById(R.id.spinnerColor);

        // Positions in color_array map to the themes in setStyle: 0 is white, 1 is black and 2 is
        // sepia. Any other position leaves the background unchanged.
        ArrayList<String> list1 = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.color_array)));
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(this, R.layout.dropdown_genre, list1);
        mSpinner1.setAdapter(arrayAdapter1);

        mSpinner1.setSelection(color);

        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                if (color != position) {
                    color = position;
                    SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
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
     * Reads the stored size, font and colour, defaulting to 16, 0 and 0, and pushes them onto
     * every piece. The colour pass passes the raw theme index as a colour int, which setStyle
     * replaces right after in onCreate.
     */
    private void retriveStyle() {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        dimension = preferences.getInt("pref_style_dimensions", 16);
        font = preferences.getInt("pref_style_font", 0);
        color = preferences.getInt("pref_style_color", 0);

        for (TextView piece : pieces) {
            piece.setTypeface(face);
        }
        // Initialize color
        for (TextView piece : pieces) {
            piece.setTextColor(color);
        }

        // Initialize dimension
        for (TextView piece : pieces) {
            piece.setTextSize(dimension);
        }

    }

    /**
     * Reloads the typeface from assets on every call. Font 0 and any index not listed fall back to
     * bookerly, as does case 2.
     */
    private void setStyle() {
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
            default:
                break;

        }

        for (TextView piece : pieces) {
            piece.setTypeface(face);
        }

        // Initialize color
        if (color == 0) {
            llSuper.setBackgroundColor(Color.WHITE);
            for (TextView piece : pieces) {
                piece.setTextColor(Color.BLACK);
            }
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        } else if (color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);

            for (TextView piece : pieces) {
                piece.setTextColor(Color.parseColor("#aaaaaa"));
            }
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }


        } else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));

            for (TextView piece : pieces) {
                piece.setTextColor(getResources().getColor(R.color.sepiaText));
            }
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        }


    }


    // Collects the text of each displayed line of the view
    private void charSub(TextView returnTextView) {

        List<CharSequence> lineArray = new ArrayList<CharSequence>();
        // Before the view is laid out, getLineCount returns 0, so getLayout is read only when a
        // layout exists.
        int lineCount = returnTextView.getLineCount();
        int lineStartIndex;
        int lineEndIndex;
        for (int i = 0; i < lineCount; i++) {
            lineStartIndex = returnTextView.getLayout().getLineStart(i);
            lineEndIndex = returnTextView.getLayout().getLineEnd(i);
            CharSequence currentLine = returnTextView.getText().subSequence(lineStartIndex, lineEndIndex);
            lineArray.add(currentLine);

        }
    }

    /**
     * Stores the list as JSON under the given key in the default shared preferences, a different
     * store from the "shared quizfav" file used by saveFav.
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
     * Returns null when the key is absent, because Gson.fromJson gives null for a null string.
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
     * Writes the progress string; for example, index 4 with 7 correct and 2 wrong becomes "4|7/2".
     */
    private void saveData() {
        SharedPreferences settings = getApplicationContext().getSharedPreferences("QuizPlayFavouritespreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Favorilerim", String.valueOf(currentQuestion) + "|" + String.valueOf(correct) + "/" + String.valueOf(wrong));
        editor.apply();
    }

    /**
     * Parses the string written by saveData. split takes a regex, so the pipe is escaped: "4|7/2"
     * gives index 4, correct 7 and wrong 2. A string in another shape makes parseInt or the array
     * access throw.
     */
    private void loadData() {
        SharedPreferences settings = getSharedPreferences("QuizPlayFavouritespreferences", MODE_PRIVATE);
        String loadString = settings.getString("Favorilerim", "0|0/0");
        currentQuestion = Integer.parseInt(loadString.split("\\|")[0]);
        correct = Integer.parseInt(loadString.split("\\|")[1].split("/")[0]);
        wrong = Integer.parseInt(loadString.split("\\|")[1].split("/")[1]);
    }

    /**
     * Captures llSuper for both screenshot types, stores the bitmap under the main directory from
     * ScreenshotUtils and shares it. It is separate from takeScreenShot, which the menu calls.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;
        switch (screenshotType) {
            case FULL: {
                b = ScreenshotUtils.getScreenShot(llSuper);
            }
            break;
            case CUSTOM: {
                b = ScreenshotUtils.getScreenShot(llSuper);
            }
            break;
        }
        if (b != null) {
            File savedFile = ScreenshotUtils.getMainDirectoryName(this);
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", savedFile);
            shareScreenshot(file);
        } else {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the file through a file URI with read permission granted, opening the chooser with
     * OPEN_BROWSER_REQUEST_CODE.
     */
    private void shareScreenshot(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(Intent.createChooser(intent,
                getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }

    /**
     * Only forwards the result to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back opens Quiz instead of finishing. The key is consumed, so the default back handling
        // never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            startActivity(new Intent(this, Quiz.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Reads the favourites JSON. A missing key yields null from Gson, which is replaced by an
     * empty list so later size checks work.
     */
    private void loadFav() {
        SharedPreferences preferences = getSharedPreferences("shared quizfav", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("quizfav list", null);
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        questionItems = gson.fromJson(json, type);
        if (questionItems == null) {
            questionItems = new ArrayList<>();
        }
    }

    /**
     * Overwrites the whole stored favourites list with the current questionItems.
     */
    private void saveFav() {
        SharedPreferences preferences = getSharedPreferences("shared quizfav", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(questionItems);
        editor.putString("quizfav list", json);
        editor.apply();
    }
    /**
     * Copies the window's drawing cache into a new bitmap so the cache can be disabled straight
     * away. The image goes into a "FilShare" folder under the app's pictures directory, named with
     * the current time. It is compressed as PNG, where the quality value 90 has no effect, and any
     * IOException shows a failure toast.
     */
    private void takeScreenShot(View v){
        Date date = new Date();
        CharSequence now = android.text.format.DateFormat.format("MM-dd-yyyy_hh:mm:ss", date);
        try {
            File sd = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!sd.exists()){
                sd.mkdir();
            }
            String path = sd + "/" + "Tarih" +  "-" + now + ".jpeg";

            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File imageurl = new File(path);
            FileOutputStream outputStream = new FileOutputStream(imageurl);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            shareScreenShot(imageurl);
        } catch (IOException e){
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }

    }
    private void shareScreenShot(File imageFile){
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority and the
        // file's folder match a provider declared for the app.
        Uri fileUri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageFile);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        try {
            startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Request code used with requestPermissions, and the read and write storage permissions asked
     * for together.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Checks only the write permission; if it is not granted, both storage permissions are
     * requested.
     */
    public static void verifyStoragePermission(Activity activity){
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }
    }
}
