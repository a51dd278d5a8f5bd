/*
 * Runs a quiz over a list of saved question Items that is read as JSON from SharedPreferences into
 * questionItems. Each question's five answers are copied into the static list karıştır, shuffled
 * and shown as options A to E. Tapping an option compares that option's text with the item's
 * correct answer, counts a right or wrong answer, plays a sound and slides in a bar whose action
 * button moves to the next question. The position and both tallies are saved as
 * "index|correct/wrong" each time a question is shown, and restored in onCreate before the first
 * question is drawn. Text size, font and colour scheme live in this activity's own preferences and
 * are applied to the pieces array by setStyle. The options menu toggles a font panel, removes the
 * current question from the saved list, resets progress, shares a screenshot or opens other
 * screens.
 */
package com.example.myapplication.Tests;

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
import com.example.myapplication.Settings.SuggestionActivity;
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

/**
 * The static fields belong to the class rather than to one screen, so values such as karıştır, dy
 * and reklam keep their contents when the activity is created again.
 */
public class OttomanTestFavourites extends AppCompatActivity {

    Button btn_prev_page;
    public static boolean clicked;
    /**
     * Counts taps on the bar's action button while the bar is showing; it is reset to 0 when the
     * bar is shown and again after each tap, so each tap takes the advance branch exactly once.
     */
    public int snackbarpressed = 0;
    Button btnOk;
    ImageView leftback;
    TextView bonusBaşlık;
    TextView bonusum;
    Button snackbarAction;
    public static Snackbar snackbar;
    public static boolean snackbarisshown;
    CoordinatorLayout coordinatorLayout;
    private RelativeLayout llSuper;
    private LinearLayout llFontControl;
    private LinearLayout llChapter;
    RelativeLayout bottomRelative;
    LinearLayout snackLayout;
    private ActionBar myActionBar;
    FrameLayout frameLayout;
    public static CountDownTimer bonusTimer;
    /**
     * Incremented on every answer, right or wrong, in devam and yanlışdevam, and never reset in
     * this class.
     */
    public static int reklam;
    private LinearLayout llNotebook;
    TextView textDY;
    /**
     * Holds 2 after the action button moves on to the next question (unless it wraps to the
     * first), and after an answer holds 1 when it was right and 0 when it was wrong.
     */
    public static int dy = 2;
    public static String answ;
    /**
     * Set once in onCreate to the size of the loaded list; removing a question through the menu
     * does not update it.
     */
    public static int sorularlatarihsorusayisi;
    private static final int ANIMATION_FADE_DURATION = 180;
    private boolean controlOn;
    private boolean notebookOn;
    private boolean fontControlSetUp;
    private boolean menuSet;
    private boolean fontControlOn = false;
    /**
     * Text size passed to setTextSize, so it is read as sp; the plus and minus buttons keep it
     * within 7 to 26.
     */
    private int dimension;
    /**
     * Index into the font spinner, matched by the switch in setStyle, where 0 to 9 choose a font
     * file.
     */
    private int font;
    /**
     * Colour scheme index: 0 white background, 1 black background, 2 sepia; setStyle changes
     * nothing for other values.
     */
    private int color;
    private Menu menu;
    private Spinner mSpinner;
    private Spinner mSpinner1;
    /**
     * Request code passed with the share chooser in shareScreenshot; onActivityResult only
     * forwards it to the superclass.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    private boolean textSelected;
    private TextView textviewTitle;
    private TextView tvBookNormal;
    private TextView tvBookChapter;
    private TextView tvTitleChapter;
    private TextView tvProgress;
    public static int resimpaylas = 0;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, though verifyStoragePermission checks only
     * the write one.
     */
    private static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Dialog bonusdialog;
    LinearLayout llClickLeft, llClickRight;
    TextView içindekiler, aopt, bopt, copt, dopt, eopt;
    /**
     * Answer texts of the current question in the order they are displayed: entry 0 is option A,
     * up to entry 4 for option E. The click handlers read it by position, so setQuestionScreen
     * must refill it before any option can be tapped.
     */
    public static List<String> karıştır = new ArrayList<>();
    /**
     * Replaced wholesale by loadFav, so any reference kept to an earlier list goes stale after a
     * reload.
     */
    List<Item> questionItems = new ArrayList<>();
    /**
     * Zero-based position in questionItems; loadData overwrites it with the saved value before the
     * first question is drawn.
     */
    int currentQuestion = 0;
    int correct = 0, wrong = 0;
    private Typeface face;
    private static final int ANIMATION_DURATION = 250;
    TextView ques, quescount, date,timecount;
    ImageView sharex;
    /**
     * Every view that font, size and colour settings are applied to; both retriveStyle and
     * setStyle loop over it, so it must be built before they run.
     */
    private TextView[] pieces;
    private TextView snackbar_text;
    Bitmap myBitmap;



    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favwrongs);

        llSuper = (RelativeLayout) findViewById(R.id.superLayout);
        llFontControl = (LinearLayout) findViewById(R.id.llFontControl);
        bottomRelative = (RelativeLayout) findViewById(R.id.relativeLayout1);
        snackLayout = findViewById(R.id.snackLayout);
        snackbarAction = findViewById(R.id.snackbar_action);
        snackbar_text = findViewById(R.id.snackbar_text);

        myActionBar = getSupportActionBar();
        // The action bar shows a custom centred title view instead of its own title, which is
        // switched off below.
        View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        textviewTitle = (TextView) view.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Favorilerim");
        if (myActionBar != null) {
            myActionBar.setCustomView(view, params);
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

        // Built before loadFav, loadData and the style calls because retriveStyle and setStyle
        // iterate this array.
        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt,eopt, textviewTitle};
        // The list must be loaded before loadData restores currentQuestion, since
        // setQuestionScreen later indexes the list with that value.
        loadFav();
        loadData();

        btnOk =(Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes an open font panel and re-enables the options that were disabled while it
                // was open.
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
        // This default is replaced by the stored size when retriveStyle runs a few lines later.
        dimension = 16;




        // setQuestionScreen also writes the counter and saves progress, so the restored position
        // is written back straight away.
        setQuestionScreen(currentQuestion);
        quescount.setText(currentQuestion + 1 + "/" + questionItems.size() );
        sorularlatarihsorusayisi = questionItems.size();


        // retriveStyle reads size, font and scheme and applies the size; setStyle then sets the
        // real typeface and colours over the values retriveStyle put on the views.
        retriveStyle();
        setStyle();


        if (myActionBar != null) {
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    // Only hides the panel; fontControlOn keeps its value, so the next font menu
                    // tap takes the closing branch and re-enables the options.
                    if (isVisible) {
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }





        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Steps back with wrap-around: with 4 questions at index 0, the index becomes -1
                // and wraps to 3. The page-turn sound plays only when no wrap happens.
                currentQuestion--;
                // With a single saved question every tap resets the index to 0 and redraws
                // nothing.
                if (questionItems.size() != 1) {
                    if (currentQuestion < 0) {
                        currentQuestion = questionItems.size() - 1;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {
                        // A new MediaPlayer is created for each tap and releases itself when
                        // playback completes, so taps do not pile up open players.
                        MediaPlayer ring = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        ring.start();
                        ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }
                } else {
                    // With a single question the index stays on it
                    currentQuestion = 0;
                }
                // Moving to another question also closes an open font panel and turns the options
                // back on.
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
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Steps forward with wrap-around: with 4 questions at index 3, the index becomes
                // 4, equals the size, and wraps to 0 without the page-turn sound.
                currentQuestion++;

                if (questionItems.size() != 1) {
                    if (currentQuestion == questionItems.size()) {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {
                        MediaPlayer ring = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        ring.start();
                        ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }
                } else {
                    // With a single question the index stays on it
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

        // Options are disabled first so only one answer counts per question; setQuestionScreen
        // re-enables them when the next question is shown.
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Right or wrong is decided by comparing the shown answer text with the item's
                // correct-answer string, not by position, so two identical answer texts would both
                // count as right.
                if (karıştır.get(0).equals(questionItems.get(currentQuestion).getCorrect()))
                {
                    dy=+1;
                    correct++;
                    // The option turns the right-answer colour and devam shows the bar; the wrong
                    // branch uses the other colour and yanlışdevam.
                    aopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy=0;
                    wrong++;
                    aopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                int ttl=correct+wrong;

            }


        });

        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableviews();
                // Same check as option A, using the second shuffled entry.
                if (karıştır.get(1).equals(questionItems.get(currentQuestion).getCorrect()))
                {
                    dy=+1;
                    correct++;
                    bopt.setTextColor(getResources().getColor(R.color.doğru));

                    devam();
                } else {
                    dy=0;
                    wrong++;
                    bopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                int ttl=correct+wrong;

            }
        });

        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableviews();
                // Same check as option A, using the third shuffled entry.
                if (karıştır.get(2).equals(questionItems.get(currentQuestion).getCorrect()))
                {
                    dy=+1;
                    correct++;
                    copt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy=0;
                    wrong++;
                    copt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                int ttl=correct+wrong;

            }
        });

        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableviews();
                // Same check as option A, using the fourth shuffled entry.
                if (karıştır.get(3).equals(questionItems.get(currentQuestion).getCorrect()))
                {
                    dy=+1;
                    correct++;
                    dopt.setTextColor(getResources().getColor(R.color.doğru));

                    devam();
                } else {
                    dy=0;
                    wrong++;
                    dopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                int ttl=correct+wrong;
            }
        });

        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableviews();
                // Same check as option A, using the fifth shuffled entry.
                if (karıştır.get(4).equals(questionItems.get(currentQuestion).getCorrect()))
                {
                    dy=+1;
                    correct++;
                    eopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy=0;
                    wrong++;
                    eopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                int ttl=correct+wrong;

            }
        });
    }


    /**
     * On API 24 and above the two-argument call with legacy mode is used; on older versions the
     * one-argument form is used. The question text and the dark-scheme title both go through here.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    @SuppressLint("SetTextI18n")
    private void setQuestionScreen(int i) {
        enableviews();
        karıştır.clear();
        karıştır.add(questionItems.get(i).getAnswer1());
        karıştır.add(questionItems.get(i).getAnswer2());
        karıştır.add(questionItems.get(i).getAnswer3());
        karıştır.add(questionItems.get(i).getAnswer4());
        karıştır.add(questionItems.get(i).getAnswer5());
        // Shuffles in place, so the answer under each letter is random, while the click handlers
        // still read the same list by index.
        Collections.shuffle(karıştır);
        ques.setText(fromHtml(questionItems.get(i).getQuestion()));
        aopt.setText( "A) " + karıştır.get(0));
        bopt.setText( "B) " + karıştır.get(1));
        copt.setText( "C) " + karıştır.get(2));
        dopt.setText( "D) " + karıştır.get(3));
        eopt.setText( "E) " + karıştır.get(4));

        // Shows a one-based counter, for example "3/7" for index 2 in a list of 7.
        quescount.setText(currentQuestion + 1 + "/" + questionItems.size());
        // Saved on every redraw, so navigation alone, without answering, also updates the stored
        // position.
        saveData();


    }


    @SuppressLint("ResourceAsColor")
    private void coloritems()

    {

        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));

    }

    /**
     * Right-answer path: counts the answer, plays the correct sound, sets the bar text, attaches
     * the advance action and fades the bar in.
     */
    private void devam()
    {

        reklam++;
        MediaPlayer ring = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        ring.start();
        ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {

                mp.reset();

                mp.release();

            }

        });
        snackbar_text.setText("Tebrikler! Cevabınız Doğru!");


        // A new listener replaces the old one each time the bar is shown, so only the latest
        // question's handler runs.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                snackbarpressed++;
                // snackbarpressed is 0 when the bar appears, so the first tap makes it 1 and
                // advances. The index moves forward, or wraps to 0 from the last question: with 5
                // questions at index 4 it goes to 0.
                if (snackbarpressed == 1) {
                    if (currentQuestion < questionItems.size() - 1) {
                        dy = 2;
                        currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed=1;
                    } else {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();

                    }

                }
                // The bar is set to GONE before the fade-out animation starts.
                snackLayout.setVisibility(View.GONE);
                Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.snackbar_out);
                fadeout.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                fadeout.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(fadeout);
                // Reset so the next bar starts counting from zero.
                snackbarpressed=0;

            }
        });
        // The bar is made visible before the fade-in runs, so the animation has something to draw.
        snackLayout.setVisibility(View.VISIBLE);
        Animation fadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.snackbar_in);
        fadein .setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        fadein.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(fadein);
        snackbarpressed=0;

    }

    /**
     * Wrong-answer path: same flow as devam, but with the wrong sound and the bar showing the
     * correct answer's text.
     */
    private void yanlışdevam() //Called when the answer is wrong
    {
        reklam++;
        MediaPlayer ring = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        ring.start();
        ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {

                mp.reset();

                mp.release();

            }

        });
        // Read before any advance, so the bar shows the answer to the question just tried.
        String cor = questionItems.get(currentQuestion).getCorrect();


        snackbar_text.setText(cor);
        // Same advance-and-wrap behaviour as the listener in devam.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarpressed++;
                if (snackbarpressed == 1) {
                    if (currentQuestion < questionItems.size() - 1) {
                        dy = 2;
                        currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed=1;
                    } else {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();

                    }

                }
                snackLayout.setVisibility(View.GONE);
                Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.snackbar_out);
                fadeout.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                fadeout.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(fadeout);
                snackbarpressed=0;
            }
        });
        snackLayout.setVisibility(View.VISIBLE);
        Animation fadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.snackbar_in);
        fadein .setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        fadein.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(fadein);
        snackbarpressed=0;

    }
    /**
     * Also calls setStyle, which reloads the typeface from assets on every answer tap and while
     * the font panel is open.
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
     * Does not restyle; callers that need colours or fonts refreshed call setStyle themselves.
     */
    private void enableviews() {
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }

    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept, and menuSet marks that it exists, so setStyle can swap icons only
        // after inflation.
        getMenuInflater().inflate(R.menu.menu_favourites, menu);
        this.menu = menu;
        menuSet = true;
        // The dark scheme gets dark icons and a small black title built from
        // RegistrationActivity.title through fromHtml.
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this,R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this,R.drawable.menub));
            myActionBar.setTitle(OttomanTestFavourites.fromHtml("<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>"));
        }
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();




        if (id == R.id.action_font) {

            // The panel's controls are wired up lazily, once, the first time the font item is
            // used.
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
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(myAnim);
                fontControlOn = true;

                // The options stay disabled while the font panel is open, so no answer can be
                // picked until the panel is closed.
                disableviews();
            }
            return true;


        } else if (id == R.id.action_bookmark) {

            // The current question is removed from the list, the shorter list is saved, and
            // loadFav reloads it, which replaces questionItems with a freshly read copy.
            if (questionItems.contains(questionItems.get(currentQuestion))) {
                questionItems.remove(questionItems.get(currentQuestion) );
                saveFav();
                Toast.makeText(this, "Soru favorilerinizden başarıyla silindi.", Toast.LENGTH_SHORT).show();

                loadFav();
            }

            // Once the list is empty the screen hands over to OttomanTest with CLEAR_TOP and
            // NEW_TASK instead of trying to draw a question.
            if (questionItems.size() < 1) {


                Intent intentq = new Intent(this, OttomanTest.class);
                intentq.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentq);

            } else {
                // The removed question may have been the last one in the list
                if (currentQuestion >= questionItems.size()) {
                    // Example: 3 questions at index 2; after removal the size is 2, so index 2 is
                    // out of range and the index goes back to 0.
                    currentQuestion = 0;
                }
                setQuestionScreen(currentQuestion);
                quescount.setText(currentQuestion+1 +"/" + questionItems.size() );

            }


        } else if (id == R.id.action_notebook) {
            // requestPermissions returns without waiting for the user's answer, so the screenshot
            // is taken in the same call whether or not permission is granted.
            verifyStoragePermission(this);
            takeScreenShot(getWindow().getDecorView());

        } else if (id == R.id.action_help_and_feedback) {

            startActivity(new Intent(this, HelpAndFeedbackActivity.class));

        } else if (id == R.id.action_about) {

        } else if (id == android.R.id.home) {

            // The up button returns to OttomanTest with CLEAR_TOP and NEW_TASK, like the
            // empty-list case.
            Intent intentq = new Intent(this, OttomanTest.class);
            intentq.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentq);
        }

        else if (id == R.id.action_reset) {




            // Asks before wiping progress; only the positive button does anything.
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the whole saved question list, not only the score.
                            getApplicationContext().getSharedPreferences("shared ottomantestfav", 0).edit().remove("ottomantestfav list").apply();
                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("ottomantestplayfavouritespreferences", 0).edit();
                            // Writes the same default that loadData falls back to, which it parses
                            // as index 0 with zero right and zero wrong answers.
                            editor.putString("Favorilerim", "0|0/0");
                            editor.apply();



                            Intent intent = new Intent(OttomanTestFavourites.this,OttomanTest.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);




                        }
                    })

                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();


        } else if (id == R.id.action_read) {
            startActivity(new Intent(this, SuggestionActivity.class));
        }

        // Every branch except the font item falls through to the superclass, which returns false
        // for items it does not handle itself.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Wires the size buttons and the two spinners; each change is stored in this activity's
     * private preferences and then restyled.
     */
    private void setUpFontControl() {
        @SuppressLint("ResourceType") ImageView bt1 = (ImageView) findViewById(R.id.btPlusDim);
        ImageView bt2 = (ImageView) findViewById(R.id.btMinusDim);




        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Upper bound: at 25 a tap gives 26, and further taps do nothing.
                if (dimension < 26) {
                    dimension++;


                    for (int i = 0; i < pieces.length; i++)
                        pieces[i].setTextSize(dimension);


                    // getPreferences uses a file private to this activity, separate from the named
                    // files used for progress and questions.
                    SharedPreferences.Editor editor = getPreferences(OttomanTestFavourites.this.MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();


                    setStyle();
                }
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound: at 8 a tap gives 7, and further taps do nothing.
                if (dimension > 7) {
                    dimension--;

                    for (int i = 0; i < pieces.length; i++)
                        pieces[i].setTextSize(dimension);



                    SharedPreferences.Editor editor = getPreferences(OttomanTestFavourites.this.MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);

                    editor.apply();


                    setStyle();
                }
            }
        });


        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        mSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_genre, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.font_array)))));
        // The saved index is selected before the listener is attached.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Spinners report the initial selection too; the inequality check keeps that from
                // writing and restyling when nothing changed.
                if (font != position) {
                    font = position;


                    SharedPreferences.Editor editor = getPreferences(OttomanTestFavourites.this.MODE_PRIVATE).edit();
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
        mSpinner1.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_genre, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.color_array)))));
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same guard as the font spinner, so only a real change of scheme is stored.
                if (color != position) {
                    color = position;


                    SharedPreferences.Editor editor = getPreferences(OttomanTestFavourites.this.MODE_PRIVATE).edit();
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
     * Loads size, font and scheme, with defaults 16, 0 and 0, and pushes them onto every piece.
     */
    private void retriveStyle() {

        SharedPreferences prefs = getPreferences(this.MODE_PRIVATE);


        dimension = prefs.getInt("pref_style_dimensions", 16);
        font = prefs.getInt("pref_style_font", 0);
        color = prefs.getInt("pref_style_color", 0);

        // On the first call from onCreate face has not been set yet; setStyle right after assigns
        // the real typeface.
        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTypeface(face);

        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTextColor(color);

        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTextSize(dimension);

    }

    /**
     * Chooses a typeface from the font index and colours from the scheme index, then applies them
     * to all pieces and, once the menu exists, to its icons.
     */
    private void setStyle() {
        //You can add font (.ttf/.otf) in assets and apply it here as per font spinner selection
        face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
        // Indices 0 and 2 both give the default font, and any index outside 0 to 9 keeps it as
        // well.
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

        for (int i = 0; i < pieces.length; i++)
        {
            pieces[i].setTypeface(face);
        }

        switch (color) {
            case 0:
                llSuper.setBackgroundColor(Color.WHITE);

                for (int i = 0; i < pieces.length; i++)
                    pieces[i].setTextColor(Color.BLACK);

                // Icons change only after onCreateOptionsMenu has run; before that menu is null.
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this,R.drawable.aaw));

                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this,R.drawable.notew));
                }

                break;
            case 1:
                llSuper.setBackgroundColor(Color.BLACK);
                for (int i = 0; i < pieces.length; i++)
                    pieces[i].setTextColor(Color.parseColor("#aaaaaa"));

                if (menuSet) {

                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this,R.drawable.aab));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this,R.drawable.menub));
                }
                break;
            case 2:
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
                for (int i = 0; i < pieces.length; i++)
                    pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));

                if (menuSet) {

                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this,R.drawable.aaw));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this,R.drawable.notew));
                }

                break;

        }


    }

    /**
     * Splits the laid-out text into one piece per displayed line using each line's start and end
     * offsets; the view must already be laid out, or getLayout returns null.
     */
    private void charSub(TextView textView) {
        List<CharSequence> stringList = new ArrayList<>();
        int noOfLines = textView.getLineCount();
        for (int i = 0; i < noOfLines; i++) {
            int lineStart = textView.getLayout().getLineStart(i);
            int lineEnd = textView.getLayout().getLineEnd(i);
            CharSequence sequence = textView.getText().subSequence(lineStart, lineEnd);
            stringList.add(sequence);
        }
    }

    /**
     * Serialises the list to JSON with Gson and stores it under key in the app's default
     * preferences.
     */
    public void saveArrayList(List<Item> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    public List<Item> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {
        }.getType();
        // Returns null when the key is missing, since Gson turns a null string into null; callers
        // must handle that.
        return gson.fromJson(json, type);
    }

    /**
     * Example: index 2 with 3 right and 1 wrong is stored as "2|3/1".
     */
    private void saveData() {


        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ottomantestplayfavouritespreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String save = String.valueOf(currentQuestion) + "|" + String.valueOf(correct) + "/" + String.valueOf(wrong);
        editor.putString("Favorilerim", save);
        editor.apply();


    }
    private void loadData() {



        SharedPreferences sharedPreferences = getSharedPreferences("ottomantestplayfavouritespreferences", MODE_PRIVATE);
        String score = sharedPreferences.getString("Favorilerim", "0|0/0");
        // The pipe is escaped because split takes a regex; "2|3/1" gives "2" and "3/1", and the
        // second part splits on the slash into 3 and 1.
        String[] parts = score.split("\\|");
        currentQuestion = Integer.parseInt(parts[0]);
        parts = parts[1].split("/");
        correct = Integer.parseInt(parts[0]);
        wrong = Integer.parseInt(parts[1]);

    }

    /**
     * Takes a screenshot of the page by {link ScreenshotType} and shares it.
     *
     * @param type FULL or CUSTOM
     */
    private void takeScreenshot(ScreenshotType type) {

        // Both screenshot types capture the same root layout; the type only changes the file name,
        // for example "screenshotFULL.jpg".
        Bitmap b = null;
        switch (type) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }

        // Save the screenshot to the file system
        if (b != null) {
            File mainDir = ScreenshotUtils.getMainDirectoryName(this);
            File file = ScreenshotUtils.store(b, "screenshot" + type + ".jpg", mainDir);

            shareScreenshot(file);
        } else {
            // A null bitmap means nothing was captured, so the user is told and nothing is shared.
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenshot(File file) {
        // Shares a plain file URI, unlike shareScreenShot, which goes through FileProvider.
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser is started for a result under code 100, which onActivityResult passes
        // straight to the superclass.
        startActivityForResult(Intent.createChooser(intent, this.getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts OttomanTest without flags and consumes the key, so this activity is not
        // finished by the back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            startActivity(new Intent(OttomanTestFavourites.this, OttomanTest.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void loadFav(){

        SharedPreferences sharedPreferences= getSharedPreferences("shared ottomantestfav", MODE_PRIVATE);
        Gson gson =new Gson();
        String json= sharedPreferences.getString("ottomantestfav list",null);
        Type type= new TypeToken<ArrayList<Item>>(){}.getType();
        // With no saved list the string is null and Gson returns null, so the check below leaves
        // questionItems as an empty list, never null.
        questionItems=gson.fromJson(json,type);

        if (questionItems==null){
            questionItems=new ArrayList<>();
        }
    }
    /**
     * Writes the whole current list, so saving after a removal replaces the stored list.
     */
    private void saveFav(){

        SharedPreferences sharedPreferences= getSharedPreferences("shared ottomantestfav", MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPreferences.edit();
        Gson gson=new Gson();
        String json=gson.toJson(questionItems);
        editor.putString("ottomantestfav list",json);
        editor.apply();
    }


    private  void takeScreenShot(View view) {
        // The timestamp uses a 12-hour hh field, so files from the morning and the evening of the
        // same clock time get the same name.
        CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());

        File mediaFile;
        try {
            // Files go to a subfolder of the app's own external pictures directory.
            File fileDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }

            String fileName = fileDir + "/Tarih-" + now + ".jpeg";
            view.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a new bitmap before the cache is turned off, so
            // turning it off does not touch the copy.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            mediaFile = new File(fileName);
            FileOutputStream outputStream = new FileOutputStream(mediaFile);
            // The image is encoded as PNG, which ignores the quality value of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            shareScreenShot(mediaFile);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();

        }

    }


    private  void shareScreenShot(File file) {
        // getUriForFile throws IllegalArgumentException if the file is not under a path configured
        // for this authority.
        Uri apkURI = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, apkURI);
        try {
            startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Checks only the write permission and, if it is missing, asks for both storage permissions
     * under request code 1; the answer is delivered asynchronously to the activity.
     */
    public static void verifyStoragePermission(Activity activity) {
        //ask for permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            //we don't have permission so ask the user
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }



}
