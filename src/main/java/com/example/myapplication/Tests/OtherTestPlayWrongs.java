/*
 * Replays the saved list of wrongly answered quiz questions one at a time. onCreate loads that
 * list with loadWrong and the saved position and score with loadData. setQuestionScreen then
 * shuffles the current item's five answers into the static list karıştır, which the option
 * listeners check against getAnswer5. An answer tap locks the options, colors the chosen one, and
 * devam or yanlışdevam slides in a bar whose action moves to the next question, wrapping to the
 * first. Text size, font index and color scheme are kept in activity preferences, read by
 * retriveStyle and applied by setStyle. The menu removes the current question from the stored
 * list, resets progress, opens help or shares a screenshot through a FileProvider URI.
 */
package com.example.myapplication.Tests;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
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

public class OtherTestPlayWrongs extends AppCompatActivity {


    /**
     * Duration in milliseconds given to both the slide-in and slide-out animations of the answer
     * bar in devam and yanlışdevam.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION= 180;

    /**
     * Answer state shared through a static field: 1 after a correct answer, 0 after a wrong one,
     * and 2 once the bar action has moved on to another question; it starts at 2.
     */
    public static int dy = 2;

    CoordinatorLayout coordinatorLayout;

    public static Snackbar snackbar;

    public static CountDownTimer bonusTimer;

    Dialog bonusdialog;

    private boolean controlOn;

    private RelativeLayout llSuper;

    private Menu menu;
    private boolean menuSet;

    /**
     * Replaced wholesale by loadWrong with the list deserialized from preferences; currentQuestion
     * indexes into it, so it must hold an item at that index whenever setQuestionScreen runs.
     */
    List<Item> questionItems = new ArrayList<>();

    /**
     * Answer texts of the current question in shuffled order; slot 0 is shown as A and slot 4 as
     * E, and each option listener compares its slot with getAnswer5 of the current item.
     */
    public static List<String> karıştır = new ArrayList<String>();

    public static boolean clicked;
    /**
     * Set in onCreate to the number of loaded questions and not changed afterwards in this class.
     */
    public static int sorularlatarihsorusayisi;
    /**
     * Static counter raised once for every answered question by devam and yanlışdevam; nothing
     * here resets it.
     */
    public static int reklam;

    /**
     * Views that retriveStyle, setStyle and the size buttons restyle together; it includes the
     * custom action bar title, so the title follows the chosen size, font and colors.
     */
    private TextView[] pieces;

    TextView quescount, ques, aopt, bopt, copt, dopt, eopt, textDY, date, bonusum, bonusBaşlık, içindekiler;
    TextView timecount;
    private TextView snackbar_text;
    LinearLayout snackLayout;
    Button snackbarAction;

    Button btn_prev_page;
    LinearLayout llClickLeft, llClickRight;

    ImageView sharex;
    FrameLayout frameLayout;

    Bitmap myBitmap;

    /**
     * Restored by loadData and written by saveData together with correct and wrong, so reopening
     * the screen resumes at the same question.
     */
    int currentQuestion = 0;
    int correct = 0;
    int wrong = 0;

    /**
     * Text size handed to setTextSize, which treats it as sp; the size buttons keep it between 7
     * and 26, and the default is 16.
     */
    private int dimension;
    /**
     * Index of the chosen font; it matches the font spinner position and selects a branch in
     * setStyle's switch.
     */
    private int font;
    /**
     * Color scheme index, matching the color spinner position: setStyle handles 0 (white
     * background), 1 (black background) and 2 (sepia resources).
     */
    private int color;

    private boolean fontControlOn = false;

    /**
     * Records whether the options were clickable when the font panel opened, so closing the panel
     * does not unlock a question that was already answered.
     */
    private boolean optionsEnabledBeforeFont = false;

    private LinearLayout llFontControl;

    private ActionBar myActionBar;

    ImageView leftback;

    private Typeface face;

    private Spinner mSpinner;
    private Spinner mSpinner1;

    private boolean fontControlSetUp;

    private boolean textSelected;

    public static String answ;

    private boolean notebookOn;

    private TextView tvProgress;

    private TextView tvBookNormal, tvBookChapter;

    private TextView tvTitleChapter;

    private LinearLayout llNormal, llChapter, llNotebook;

    RelativeLayout bottomRelative;

    public static int resimpaylas = 0;


    /**
     * Tap counter for the bar action; it is set to 0 when the bar appears and after each tap, so
     * each tap sees 1 and advances exactly once.
     */
    public int snackbarpressed = 0;
    
    Button btnOk;

    private TextView textviewTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_favwrongs);

        llSuper = (RelativeLayout)findViewById(R.id.superLayout);
        llFontControl = (LinearLayout)findViewById(R.id.llFontControl);

        bottomRelative = (RelativeLayout)findViewById(R.id.relativeLayout1);

        snackLayout = findViewById(R.id.snackLayout);
        snackbarAction = findViewById(R.id.snackbar_action);
        snackbar_text = findViewById(R.id.snackbar_text);


        myActionBar = getSupportActionBar();
        // The title comes from a custom view, not the default action bar title, so it can be
        // restyled along with the other texts in pieces.
        View myView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        textviewTitle = (TextView) myView.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Yanlışlarım");

        btnOk = (Button)findViewById(R.id.btnOk);
        // Closes the font panel and re-enables the options only if they were enabled when it
        // opened; when no panel is open it just clears the notebook flag.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    if (optionsEnabledBeforeFont) {
                        enableviews();
                    }
                } else if (notebookOn) {
                    notebookOn = false;
                }
            }
        });

        // getSupportActionBar returns null when the theme has no action bar, so every use of the
        // bar here is guarded.
        if(myActionBar != null){
            myActionBar.setCustomView(myView, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        quescount = (TextView)findViewById(R.id.tvT);
        ques = (TextView)findViewById(R.id.tvQ);
        aopt = (TextView)findViewById(R.id.tvA);
        bopt = (TextView)findViewById(R.id.tvB);
        copt = (TextView)findViewById(R.id.tvC);
        dopt = (TextView)findViewById(R.id.tvD);
        eopt = (TextView)findViewById(R.id.tvE);

        // Built only after all the lookups, because the array copies the view references present
        // at this moment.
        pieces = new TextView[]{
                quescount, ques, aopt, bopt, copt, dopt, eopt, textviewTitle
        };


        // The list must be loaded before loadData and setQuestionScreen, which index into it with
        // the restored position.
        loadWrong();

        loadData();
        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;
        
        // Also shuffles the answers and saves the progress string, so onCreate writes the restored
        // position straight back.
        setQuestionScreen(currentQuestion);

        String a = (currentQuestion+1) + "/" + questionItems.size();
        quescount.setText(a);
        // Read from the list size after loading, so it counts the stored wrong answers.
        sorularlatarihsorusayisi = questionItems.size();

        // retriveStyle reads the saved size, font and scheme; setStyle then loads the typeface and
        // replaces the text colors with the scheme's colors.
        retriveStyle();
        setStyle();

        if(myActionBar != null){
            // Hides the font panel whenever the overflow menu opens, so the two do not overlap;
            // fontControlOn stays as it was.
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
        // Moves back one question and wraps from the first to the last: with 3 questions at index
        // 0, the index becomes -1 and is set to 2. The page-turn sound plays only on a move
        // without wrapping.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentQuestion--;
                // With one question, the decrement is undone and nothing is redrawn.
                if (questionItems.size() == 1) {
                    // A single question has nowhere to go
                    currentQuestion++;
                } else if (currentQuestion < 0) {
                    currentQuestion = questionItems.size() - 1;
                    setQuestionScreen(currentQuestion);
                    setStyle();
                } else {
                    // Each page turn makes its own player, which frees itself when playback
                    // completes, so fast taps do not share one player.
                    final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mp.reset();
                            mp.release();
                        }
                    });
                    setQuestionScreen(currentQuestion);
                    setStyle();
                }
                // Navigating always closes an open font panel and unlocks the options for the new
                // question.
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
        // Moves forward one question and wraps from the last to the first: with 3 questions at
        // index 2, the index becomes 3 and is set to 0.
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentQuestion++;
                if (questionItems.size() == 1) {
                    // A single question has nowhere to go
                    currentQuestion--;
                } else if (currentQuestion >= questionItems.size()) {
                    currentQuestion = 0;
                    setQuestionScreen(currentQuestion);
                    setStyle();

                } else {
                    final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mp.reset();
                            mp.release();
                        }
                    });

                    setQuestionScreen(currentQuestion);
                    setStyle();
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


        // Option A locks all five options before judging, so a second tap cannot count twice. The
        // answer is correct when the text in shuffled slot 0 equals the item's fifth answer.
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // The correct answer is found by text equality with getAnswer5, so any option
                // whose text equals it also counts as right.
                if (karıştır.get(0).equals(questionItems.get(currentQuestion).getAnswer5())) {
                    dy = 1;
                    correct++;
                    // Colored after disableviews has already run setStyle, so this color is not
                    // overwritten by the scheme colors.
                    aopt.setTextColor(getResources().getColor(R.color.doğru));

                    devam();
                } else {
                    dy = 0;
                    wrong++;
                    aopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                int correct = OtherTestPlayWrongs.this.correct;
                int wrong = OtherTestPlayWrongs.this.wrong;
            }
        });

        // Same judging as option A, using shuffled slot 1.
        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableviews();
                if (karıştır.get(1).equals(questionItems.get(currentQuestion).getAnswer5())) {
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
                int correct = OtherTestPlayWrongs.this.correct;
                int wrong = OtherTestPlayWrongs.this.wrong;
            }
        });

        // Same judging as option A, using shuffled slot 2.
        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                if (karıştır.get(2).equals(questionItems.get(currentQuestion).getAnswer5())) {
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
                int correct = OtherTestPlayWrongs.this.correct;
                int wrong = OtherTestPlayWrongs.this.wrong;
            }
        });

        // Same judging as option A, using shuffled slot 3.
        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                if (karıştır.get(3).equals(questionItems.get(currentQuestion).getAnswer5())) {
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
                int correct = OtherTestPlayWrongs.this.correct;
                int wrong = OtherTestPlayWrongs.this.wrong;
            }
        });

        // Same judging as option A, using shuffled slot 4.
        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                if (karıştır.get(4).equals(questionItems.get(currentQuestion).getAnswer5())) {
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

                int correct = OtherTestPlayWrongs.this.correct;
                int wrong = OtherTestPlayWrongs.this.wrong;
            }
        });

    }


    /**
     * On API 24 and later it uses the two-argument Html.fromHtml with legacy mode; older releases
     * only have the one-argument form, which behaves the same way.
     */
    public static Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    /**
     * Unlocks the options, rebuilds and shuffles the five answers, writes the question as HTML,
     * the options with letter prefixes and the counter, then saves progress. The caller must
     * ensure the position is valid for questionItems.
     */
    private void setQuestionScreen(int position){

        enableviews();
        // Clearing first keeps the list at exactly five entries, matching the five fixed slot
        // indexes used by the option listeners.
        karıştır.clear();
        karıştır.add(questionItems.get(position).getAnswer1());
        karıştır.add(questionItems.get(position).getAnswer2());
        karıştır.add(questionItems.get(position).getAnswer3());
        karıştır.add(questionItems.get(position).getAnswer4());
        karıştır.add(questionItems.get(position).getAnswer5());

        // Reshuffled on every display, so the same question can show its correct answer under a
        // different letter each time.
        Collections.shuffle(karıştır);


        ques.setText(fromHtml(questionItems.get(position).getQuestion()));

        String a = "A) " + karıştır.get(0);
        String b = "B) " + karıştır.get(1);
        String c = "C) " + karıştır.get(2);
        String d = "D) " + karıştır.get(3);
        String e = "E) " + karıştır.get(4);
        aopt.setText(a);
        bopt.setText(b);
        copt.setText(c);
        dopt.setText(d);
        eopt.setText(e);
        // Counter shown as one-based position over the total, for example "3/7" at index 2 of
        // seven questions.
        String x = (currentQuestion+1) + "/" + questionItems.size();

        quescount.setText(x);

        // Saving on every display stores the position of the question now shown, with the current
        // correct and wrong counts.
        saveData();
    }

    /**
     * Sets options A to D to one fixed gray; option E keeps its current color.
     */
    private void coloritems(){
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
    }


    /**
     * Runs after a correct answer. It counts the answer, plays the correct sound, puts the
     * congratulation text in the bar, binds the bar action and slides the bar in.
     */
    private void devam(){
        reklam++;
        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.reset();
                mp.release();
            }
        });


        snackbar_text.setText("Tebrikler! Cevabınız Doğru!");

        // A new listener is bound on every answer, replacing the previous one, so only the current
        // answer's handler runs.
        snackbarAction.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    snackbarpressed += 1;

                    if (snackbarpressed == 1) {

                        // Advances to the next question, or wraps to index 0 after the last. In
                        // both cases dy becomes 2 and the screen is restyled, since
                        // setQuestionScreen does not restyle.
                        if (currentQuestion < questionItems.size() - 1) {
                            dy = 2;
                            currentQuestion += 1;
                            setQuestionScreen(currentQuestion);
                            setStyle();
                            snackbarpressed = 1;
                        } else {
                            dy = 2;
                            currentQuestion = 0;
                            setQuestionScreen(currentQuestion);
                            setStyle();
                        }
                    }

                // The bar is set GONE before the slide-out animation starts.
                snackLayout.setVisibility(View.GONE);

                final Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                slideOut.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                slideOut.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(slideOut);

                    snackbarpressed = 0;
                
            }
        });

        // Made visible before animating, since a view that is not visible would not show the
        // slide-in.
        snackLayout.setVisibility(View.VISIBLE);
        final Animation slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        slideIn.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        slideIn.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(slideIn);

            snackbarpressed = 0;

    }



    /**
     * Runs after a wrong answer and works like devam, except that it plays the wrong sound and the
     * bar shows the item's getCorrect text.
     */
    private void yanlışdevam(){
        reklam++;
        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.reset();
                mp.release();
            }
        });


        // The bar shows the explanation stored with the item, not a fixed message.
        String snackbarText = questionItems.get(currentQuestion).getCorrect();
        snackbar_text.setText(snackbarText);


        snackbarAction.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                snackbarpressed += 1;

                if (snackbarpressed == 1) {

                    if (currentQuestion < questionItems.size() - 1) {
                        dy = 2;
                        currentQuestion += 1;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed = 1;
                    } else {
                        dy = 2;
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }
                }

                snackLayout.setVisibility(View.GONE);

                final Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                slideOut.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                slideOut.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(slideOut);

                snackbarpressed = 0;


            }
        });

        snackLayout.setVisibility(View.VISIBLE);
        final Animation slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        slideIn.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        slideIn.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(slideIn);

        snackbarpressed = 0;

    }



    /**
     * The option listeners call this before coloring the chosen option, so the setStyle call here
     * resets colors first and the correct or wrong color added afterwards stays visible.
     */
    private void disableviews(){
        aopt.setEnabled(false);
        bopt.setEnabled(false);
        copt.setEnabled(false);
        dopt.setEnabled(false);
        eopt.setEnabled(false);
        setStyle();
    }
    /**
     * Only unlocks the options; unlike disableviews it does not restyle.
     */
    private void enableviews(){
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }

    /**
     * Shows the action bar and sets controlOn.
     */
    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wrongs, menu);
        this.menu = menu;
        menuSet = true;

            if (color == 1) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
                String titleHtml = "<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>";
                myActionBar.setTitle(fromHtml(titleHtml));
            }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_font) {
            // The panel's listeners and spinners are wired only on the first use, and the flag
            // prevents them from being wired twice.
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }
            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
                if (optionsEnabledBeforeFont) {
                    enableviews();
                }
            } else {
                // Opening the panel records whether the options were enabled and then locks them,
                // so taps on the text cannot answer while the panel is open.
                llFontControl.setVisibility(View.VISIBLE);
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(myAnim);
                fontControlOn = true;
                optionsEnabledBeforeFont = aopt.isEnabled();
                disableviews();
            }

            return true;
        } if  (id == R.id.action_bookmark) {
            // Removes the shown question from the list, persists the shortened list and reloads it
            // from preferences, so memory and storage stay the same.
            if (questionItems.contains(questionItems.get(currentQuestion))) {
                questionItems.remove(questionItems.get(currentQuestion));
                saveWrong();
                Toast.makeText(this, "Soru yanlışlarınızdan başarıyla silindi.", Toast.LENGTH_SHORT).show();
                loadWrong();
            }
            // When the last question is gone, control returns to OtherTest with CLEAR_TOP and
            // NEW_TASK instead of displaying an empty list.
            if (questionItems.size() < 1) {
                Intent intent = new Intent(this, OtherTest.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // Removing the last question leaves the index past the end
                if (currentQuestion >= questionItems.size()) {
                    // For example, with 3 questions at index 2, removal leaves 2 questions, so the
                    // index becomes 1.
                    currentQuestion = questionItems.size() - 1;
                }
                setQuestionScreen(currentQuestion);
                String a = (currentQuestion + 1) + "/" + questionItems.size();

                quescount.setText(a);
            }
        } if  (id == R.id.action_notebook) {
            // The permission request is asynchronous, so the capture runs right away whatever the
            // user answers. It writes to the app's own external pictures directory.
            verifyStoragePermission(this);
            takeScreenShot(getWindow().getDecorView());

        } else if (id == R.id.action_help_and_feedback) {
            Intent intent = new Intent(this, HelpAndFeedbackActivity.class);
            startActivity(intent);
        }
        else if (id == R.id.action_about){
        }

        else if (id == android.R.id.home) {
            // The Up button starts OtherTest with CLEAR_TOP and NEW_TASK, the same flags used
            // after an emptied list and a reset.
            Intent intent = new Intent(this, OtherTest.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        else if (id == R.id.action_reset) {
            // After confirmation it deletes the stored wrong-question list and writes "0|0/0", the
            // same default loadData falls back to, then returns to OtherTest.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("İlerlemeyi Sıfırla");
            builder.setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?");

            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    getApplicationContext().getSharedPreferences("shared othertestquizwrong"
                            , MODE_PRIVATE).edit().remove("othertestquizwrong list").apply();
                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("OtherTestPlayWrongspreferences", MODE_PRIVATE).edit();
                    editor.putString("Yanlışlarım", "0|0/0");
                    editor.apply();
                    Intent intent = new Intent(OtherTestPlayWrongs.this, OtherTest.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.show();
        }


        return super.onOptionsItemSelected(item);
    }



    /**
     * Wires the size buttons and the font and color spinners of the panel. Each change is saved to
     * the activity preferences that retriveStyle reads, and is then applied with setStyle.
     */
    private void setUpFontControl() {
        ImageView increaseDim = (ImageView)findViewById(R.id.btPlusDim);
        ImageView decreaseDim = (ImageView)findViewById(R.id.btMinusDim);

        increaseDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size grows by one step up to 26; at 26 a tap does nothing. The minus button
                // stops at 7 in the same way.
                if (dimension < 26) {
                    dimension++;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);

                    }
                    // getPreferences uses a file private to this activity, the same one
                    // retriveStyle reads at startup.
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        decreaseDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dimension > 7) {
                    dimension--;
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

        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);


        // The spinner position is used directly as the font index, so the order of font_array must
        // match the cases in setStyle.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.dropdown_genre, new ArrayList(Arrays.asList(getResources().getStringArray(R.array.font_array))));
        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(font);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // A spinner reports its selection again after setSelection; this check skips the
                // save and restyle when the index has not changed.
                if (font != position) {
                    font = position;
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }
        });

        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);


        // The position is used directly as the scheme index 0 to 2 that setStyle checks, so
        // color_array must list the schemes in that order.
        ArrayAdapter adapter1 = new ArrayAdapter(this, R.layout.dropdown_genre, new ArrayList(Arrays.asList(getResources().getStringArray(R.array.color_array))));
        mSpinner1.setAdapter(adapter1);
        mSpinner1.setSelection(color);

        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                if (color != position) {
                    color = position;
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_color", color);
                    editor.apply();
                    setStyle();
                }
            }
        });


    }



    /**
     * Reads size, font and scheme with defaults 16, 0 and 0 and applies them to pieces. The
     * typeface and the final colors are set by the setStyle call that follows in onCreate.
     */
    private void retriveStyle() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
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


    /**
     * Starts from the bookerly font and replaces it by font index: index 0, 2 and any unknown
     * index keep bookerly. Each call loads the font from assets again.
     */
    private void setStyle() {
        AssetManager assets = getAssets();
        face = Typeface.createFromAsset(assets, "fonts/bookerly.ttf");


        switch (font) {
            case 1:
                face = Typeface.createFromAsset(assets, "fonts/balsamiq.ttf");
                break;
            case 2:
                face = Typeface.createFromAsset(assets, "fonts/bookerly.ttf");
                break;
            case 3:
                face = Typeface.createFromAsset(assets, "fonts/gabriela.ttf");
                break;
            case 4:
                face = Typeface.createFromAsset(assets, "fonts/georgia.ttf");

                break;
            case 5:
                face = Typeface.createFromAsset(assets, "fonts/calibri.ttf");

                break;
            case 6:
                face = Typeface.createFromAsset(assets, "fonts/milonga.ttf");

                break;
            case 7:
                face = Typeface.createFromAsset(assets, "fonts/opensans.ttf");

                break;
            case 8:
                face = Typeface.createFromAsset(assets, "fonts/roboto.ttf");

                break;
            case 9:
                face = Typeface.createFromAsset(assets, "fonts/specialelite.ttf");

                break;
        }
        for (int i = 0; i < pieces.length; i++) {


            pieces[i].setTypeface(face);

        }

            // Schemes 0 and 2 use the light icon set and scheme 1 the dark one. Any other index
            // leaves the background and text colors unchanged.
            if (color == 0) {
                llSuper.setBackgroundColor(Color.WHITE);

                for (int i = 0; i < pieces.length; i++) {
                    pieces[i].setTextColor(Color.BLACK);
                }

                // Icons are changed only after onCreateOptionsMenu has stored the menu; before
                // that, menu is still null.
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
                }

            } else if (color == 1) {
                llSuper.setBackgroundColor(Color.BLACK);

                for (int i = 0; i < pieces.length; i++) {

                    pieces[i].setTextColor(Color.parseColor("#aaaaaa"));

                }

                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
                }
            } else if (color == 2) {
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));

                for (int i = 0; i < pieces.length; i++) {
                    pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));

                }


                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
                }
            }


    }


    /**
     * Collects the text of each laid-out line of the view into a local list. getLayout is non-null
     * only after the view has been laid out.
     */
    private void charSub(TextView mTextViewCounter) {
        List<CharSequence> lines = new ArrayList<CharSequence>();
        int lineCount = mTextViewCounter.getLineCount();
        int line_no = 0;
        while (line_no < lineCount) {
            int lineStart = mTextViewCounter.getLayout().getLineStart(line_no);
            int lineEnd = mTextViewCounter.getLayout().getLineEnd(line_no);
            CharSequence sequence = mTextViewCounter.getText().subSequence(lineStart, lineEnd);
            lines.add(sequence);
            line_no++;
        }
    }


    // Save the list in SharedPrefs
    public void saveArrayList(List<Item> list, String key){
        // Stores the list as Gson JSON in the app's default preferences, a different file from the
        // one loadWrong and saveWrong use.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    // Load the list from SharedPrefs
    public List<Item> getArrayList(String key){
        // Returns null when the key is missing, because Gson's fromJson returns null for a null
        // string.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {}.getType();
        return gson.fromJson(json, type);
    }

    private void saveData() {
        // Progress format is "index|correct/wrong", for example index 3 with 5 correct and 2 wrong
        // gives "3|5/2".
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("OtherTestPlayWrongspreferences", MODE_PRIVATE).edit();
        editor.putString("Yanlışlarım", currentQuestion + "|" + String.valueOf(correct) + "/" + String.valueOf(wrong));
        editor.apply();
    }

    private void loadData() {
        SharedPreferences prefs = getSharedPreferences("OtherTestPlayWrongspreferences", MODE_PRIVATE);
        String restoredNotes = prefs.getString("Yanlışlarım", "0|0/0");
        // Parses the "index|correct/wrong" string: "3|5/2" gives currentQuestion 3, correct 5 and
        // wrong 2.
        this.currentQuestion = Integer.parseInt(restoredNotes.split("\\|")[0]);
        this.correct = Integer.parseInt(restoredNotes.split("\\|")[1].split("/")[0]);
        this.wrong = Integer.parseInt(restoredNotes.split("\\|")[1].split("/")[1]);
    }

    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap screenShot = null;

        // Both screenshot types capture the same root layout; the type only changes the file name,
        // for example screenshotFULL.jpg.
        switch (screenshotType) {
            case FULL:
                screenShot = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                screenShot = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }

        if (screenShot != null) {

            File mainDirectory = ScreenshotUtils.getMainDirectoryName(this);
            File fileLocation = ScreenshotUtils.store(screenShot, "screenshot" + screenshotType + ".jpg", mainDirectory);

            shareScreenshot(fileLocation);
        } else {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenshot(File file) {
        // Shares a plain file URI with request code 100; the read-permission flag is set before
        // the action and type.
        Uri uri = Uri.fromFile(file);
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
     * Request code passed with the share chooser in shareScreenshot; onActivityResult only hands
     * it to the superclass.
     */
    private final static Integer OPEN_BROWSER_REQUEST_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens OtherTest instead of finishing this activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Unlike the Up button, this starts OtherTest without extra flags and keeps this
            // activity on the back stack.
            Intent i = new Intent(OtherTestPlayWrongs.this, OtherTest.class);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadWrong() {
        // A missing key yields null JSON and a null list, which is replaced by an empty list so
        // later calls can use size and contains.
        SharedPreferences sharedPrefs = getSharedPreferences("shared othertestquizwrong", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPrefs.getString("othertestquizwrong list", null);
        Type type = new TypeToken<ArrayList<Item>>() {}.getType();
        questionItems = gson.fromJson(json, type);

        if (questionItems == null) {
            questionItems = new ArrayList<>();
        }
    }
    /**
     * Overwrites the whole stored list with the current contents of questionItems.
     */
    private void saveWrong() {
        SharedPreferences sharedPrefs = getSharedPreferences("shared othertestquizwrong", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(questionItems);
        editor.putString("othertestquizwrong list", json);
        editor.apply();
    }


    private void takeScreenShot(View view) {
        // The file name gets a timestamp with month, day, year, hour, minute and second, so
        // captures taken in different seconds do not overwrite each other.
        CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());

        try {

            File filePath = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            //for sharing  content provider
            if (!filePath.exists()) {
                // Creates only the last directory level; the parent comes from
                // getExternalFilesDir.
                filePath.mkdir();
            }
            //capture the view
            String imagePath = filePath + "/Tarih-" + now + ".jpeg";
            view.setDrawingCacheEnabled(true);
            // The bitmap is copied before the drawing cache is disabled, because disabling the
            // cache discards the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            //create a file to write bitmap data
            File file = new File(imagePath);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // For PNG, Android ignores the quality value of 90, since the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);

            //Flushing and closing the file
            fileOutputStream.flush();
            fileOutputStream.close();

            shareScreenShot(file);

        } catch (IOException e) {
            e.printStackTrace();
            // A failed write shows the same toast as a failed capture, and nothing is shared.
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }


    private void shareScreenShot(File file) {
        // The authority string must match the FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            this.startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }


    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, and the request is made only when the write
     * permission is missing.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //Call this method whenever you want to check external storage Permission
    public static void verifyStoragePermission(Activity activity) {
        // Returns at once; the user's answer arrives later, and this class does not handle it.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
    }

}
