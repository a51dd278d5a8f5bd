/*
 * Runs a review screen for questions the user previously got wrong, read as a Gson JSON list of
 * Item from the "shared ottomantestwrong" preferences file. Each question is shown with its five
 * answers shuffled into the A–E views, and a tap is judged against the fifth stored answer before
 * a bottom bar with a sound lets the user move on. The current index and the correct/wrong tallies
 * are saved as one string on every display and restored in onCreate, so the list must be loaded
 * before that index is used. The menu removes the shown question from the list, toggles a font
 * panel whose size, typeface and colour theme are kept in activity preferences, shares a
 * screenshot, or wipes the list and tallies.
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

public class OttomanTestWrongs extends AppCompatActivity {
    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;
    /**
     * Replaced in loadWrong with the list decoded from preferences; never null after loadWrong
     * runs, because a missing key yields an empty list.
     */
    List<Item> questionItems = new ArrayList<>();
    /**
     * Zero-based index into questionItems; restored by loadData and written back by saveData each
     * time a question is shown.
     */
    int currentQuestion = 0;
    /**
     * Running tallies of taps judged right and wrong; saveData packs them, with the index, as
     * "index|correct/wrong".
     */
    int correct = 0;
    int wrong = 0;
    public static boolean clicked;
    /**
     * Set once in onCreate to the list size at that moment; later removals do not change it.
     */
    public static int sorularlatarihsorusayisi;
    FrameLayout frameLayout;
    Bitmap myBitmap;
    Dialog bonusdialog;
    TextView bonusBaşlık;
    TextView bonusum;
    public static CountDownTimer bonusTimer;
    /**
     * Incremented once per judged answer by devam and yanlışdevam; being static, it keeps counting
     * across instances of this activity in the same process.
     */
    public static int reklam;
    RelativeLayout bottomRelative;
    public static Snackbar snackbar;
    LinearLayout snackLayout;
    Button snackbarAction;
    private TextView snackbar_text;
    TextView içindekiler;
    LinearLayout llClickRight;
    LinearLayout llClickLeft;
    ImageView leftback;
    CoordinatorLayout coordinatorLayout;
    /**
     * 2 while a question is waiting to be answered, 1 after a right tap and 0 after a wrong one;
     * the Devam action sets it back to 2 when it moves to the next index.
     */
    public static int dy = 2;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together by verifyStoragePermission, although only
     * the write permission is checked there.
     */
    private static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ImageView sharex;
    TextView textDY;
    public static int resimpaylas=0;
    public static String answ;
    /**
     * Request code passed with the share chooser in shareScreenshot and compared in
     * onActivityResult.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    private TextView tvTitleChapter;
    private TextView tvBookChapter;
    private TextView tvBookNormal;
    private LinearLayout llChapter;
    private LinearLayout llNotebook;
    private LinearLayout llNormal;
    private Spinner mSpinner;
    private Spinner mSpinner1;
    /**
     * Set in onCreateOptionsMenu; setStyle reads it so it only touches menu icons once the menu
     * exists.
     */
    private boolean menuSet;
    private boolean notebookOn;
    private boolean textSelected;
    private RelativeLayout llSuper;
    Button btnOk;
    private ActionBar myActionBar;
    /**
     * Views that every size, typeface and colour change is applied to; filled in onCreate after
     * all of them are found.
     */
    private TextView[] pieces;
    private TextView textviewTitle;
    private boolean controlOn;
    private boolean fontControlSetUp;
    private LinearLayout llFontControl;
    /**
     * Index into the font spinner's entries; setStyle maps 1–9 to asset fonts and any other value
     * to bookerly.
     */
    private int font;
    /**
     * Theme index: 0 black on white, 1 grey on black, 2 sepia; it also picks the menu icon set.
     */
    private int color;
    /**
     * Text size given to every view in pieces, kept between 7 and 26 by the plus and minus
     * buttons, default 16.
     */
    private int dimension;
    /**
     * Rebuilt from assets by every setStyle call and then applied to all of pieces.
     */
    private Typeface face;
    private Menu menu;
    private TextView tvProgress;
    TextView quescount;
    TextView ques;
    TextView date;
    TextView timecount;
    TextView aopt;
    TextView bopt;
    TextView copt;
    TextView dopt;
    TextView eopt;
    /**
     * The five answers of the shown question in their shuffled order; slot i is what option view i
     * shows, so the click handlers compare against karıştır.get(i). It is static and cleared on
     * each display.
     */
    public static List<String> karıştır = new ArrayList<>();
    Button btn_prev_page;
    private boolean fontControlOn = false;
    /**
     * Reset to 0 each time the bar is shown and after each tap, so one tap on the bar's action
     * moves forward exactly one question.
     */
    public int snackbarpressed=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every view id looked up below; each lookup is cast or used
        // directly.
        setContentView(R.layout.activity_favwrongs);

        llSuper= (RelativeLayout) findViewById(R.id.superLayout);
        llFontControl= (LinearLayout) findViewById(R.id.llFontControl);
        bottomRelative=findViewById(R.id.relativeLayout1);
        snackLayout=findViewById(R.id.snackLayout);
        snackbarAction=findViewById(R.id.snackbar_action);
        snackbar_text=findViewById(R.id.snackbar_text);

        myActionBar=getSupportActionBar();

        // The custom title view is inflated without a parent and centred in the action bar through
        // these params.
        View view=getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle=(TextView) view.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Yanlışlarım");

        // The OK button closes the font panel and re-enables the answer views it had disabled;
        // otherwise it only clears notebookOn.
        btnOk= (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fontControlOn){
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn=false;
                    enableviews();
                }else if(notebookOn){

                    notebookOn=false;
                }

            }
        });

        // getSupportActionBar can return null when the theme has no action bar, so the custom
        // title is attached only when one exists.
        if (myActionBar!=null) {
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


        // Order does not matter for styling, but the array must be built after every view lookup
        // above and before retriveStyle and setStyle, which loop over it.
        pieces=new TextView[]{quescount, ques, aopt, bopt, copt, dopt,eopt,textviewTitle};

        // The list must be loaded before loadData restores currentQuestion, since
        // setQuestionScreen then indexes the list with that value; the restored index must be less
        // than the list size.
        loadWrong();

        loadData();

        // menuSet starts false so setStyle skips the menu icons until onCreateOptionsMenu has
        // stored the menu.
        controlOn=false;
        fontControlSetUp=false;
        textSelected=false;
        menuSet=false;
        notebookOn=false;

        // Shuffles and shows the restored question; setQuestionScreen also saves progress right
        // away.
        setQuestionScreen(currentQuestion);
        String progressText = (currentQuestion+1) + "/" + questionItems.size();
        quescount.setText(progressText);
        sorularlatarihsorusayisi=questionItems.size();

        // retriveStyle reads size, font and theme, then setStyle applies the typeface and theme
        // colours; only the text size set by retriveStyle is left as it is.
        retriveStyle();
        setStyle();

        if (myActionBar!=null) {
            // Opening the overflow menu only hides the font panel; fontControlOn keeps its value,
            // so the next font tap takes the "hide" branch first.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if (isVisible) {
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }


        llClickLeft=(LinearLayout)findViewById(R.id.llClickLeft);
        // Left tap steps back one question, wrapping from the first to the last.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement first, then repair: with 4 questions at index 0 the value becomes -1,
                // fails the bounds check and is set to 3.
                currentQuestion--;
                // With exactly one question the decrement is undone below, so the index stays 0
                // and nothing is redrawn.
                if (questionItems.size() != 1) {
                    if (currentQuestion < 0) {
                        currentQuestion = questionItems.size() - 1;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {
                        // The page-turn sound plays only on an ordinary step, not on a wrap; each
                        // player releases itself when its sound completes.
                        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }

                        });
                        setQuestionScreen(currentQuestion);
                        // setQuestionScreen only re-enables the options, so setStyle is needed to
                        // wash out the right/wrong colour left on the previously tapped option.
                        setStyle();
                    }
                } else {
                    // A single question has nowhere to go
                    currentQuestion++;
                }
                // Moving to another question also closes an open font panel and makes the options
                // tappable again.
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

        llClickRight=(LinearLayout)findViewById(R.id.llClickRight);
        // Right tap steps forward one question, wrapping from the last to the first.
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 4 questions at index 3 the increment gives 4, equal to the size, so the
                // branch below resets it to 0.
                currentQuestion++;
                if (questionItems.size() != 1) {
                    // past the last question, wrap around to the first
                    if (currentQuestion == questionItems.size()) {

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
                    // Undo the increment when there is only one question, leaving the index at 0.
                    currentQuestion--;
                }
                // Same closing of the font panel as the left tap; here closing the notebook panel
                // also disables the options.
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


//--------------------------------------A seçeneği------------------------------------------------------------------
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // disableviews must come first: it calls setStyle, which resets every text colour,
                // so colouring the option after it keeps the right/wrong colour visible.
                disableviews();
                // The correct answer is always the fifth stored answer; if the shuffle put it in
                // slot 0, karıştır.get(0) equals getAnswer5() and A is judged right. Any other
                // answer with the same text would also pass.
                if (karıştır.get(0).equals(questionItems.get(currentQuestion).getAnswer5())) {
                    // A right tap adds to correct and opens the success bar; a wrong tap adds to
                    // wrong and opens the bar with the stored explanation.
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
//--------------------------------------B seçeneği------------------------------------------------------------------
        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, against shuffled slot 1.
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
            }
        });

//--------------------------------------C seçeneği------------------------------------------------------------------
        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, against shuffled slot 2.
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
            }
        });

//--------------------------------------D seçeneği------------------------------------------------------------------
        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, against shuffled slot 3.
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
            }
        });

//--------------------------------------E seçeneği------------------------------------------------------------------
        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Same check as option A, against shuffled slot 4.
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

            }
        });

    }

    /**
     * Html.fromHtml(String) is deprecated from API 24, so the two-argument form with legacy mode
     * is used there and the old form below it.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source,Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }
    /**
     * Every display re-enables the options, reshuffles the five answers into karıştır, writes the
     * "A) "–"E) " labels, updates the "n/size" counter and saves progress; callers run setStyle
     * afterwards to reset option colours.
     */
    private void setQuestionScreen(int questionNumber) {
        enableviews();
        // karıştır is static and reused for every question, so it is emptied before the five new
        // answers are added.
        karıştır.clear();
        karıştır.add(questionItems.get(questionNumber).getAnswer1());
        karıştır.add(questionItems.get(questionNumber).getAnswer2());
        karıştır.add(questionItems.get(questionNumber).getAnswer3());
        karıştır.add(questionItems.get(questionNumber).getAnswer4());
        karıştır.add(questionItems.get(questionNumber).getAnswer5());
        // Reshuffled on every display, so the same question can show its correct answer under a
        // different letter each time; with answers [p,q,r,s,t] a shuffle to [r,t,p,s,q] puts the
        // correct t under B.
        Collections.shuffle(karıştır);
        // The question text is parsed as HTML, so tags in stored questions are rendered rather
        // than shown.
        ques.setText((fromHtml(questionItems.get(questionNumber).getQuestion())));
        final String a1 = "A) " + karıştır.get(0);
        final String a2 = "B) " + karıştır.get(1);
        final String a3 = "C) " + karıştır.get(2);
        final String a4 = "D) " + karıştır.get(3);
        final String a5 = "E) " + karıştır.get(4);

        aopt.setText(a1);
        bopt.setText(a2);
        copt.setText(a3);
        dopt.setText(a4);
        eopt.setText(a5);

        // Counter is one-based: index 2 of a 7-item list shows "3/7".
        String progressText = (currentQuestion+1) + "/" + questionItems.size();
        quescount.setText(progressText);
        // Progress is persisted each time a question is shown, including the first display in
        // onCreate.
        saveData();
    }

    private void coloritems() {
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
    }
/**
 * Handles a right answer: counts it, plays the correct sound, and slides in the bottom bar whose
 * action moves to the next question.
 */
private void devam(){
    reklam++;

    final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.correct);
    mp.start();
    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mp.reset();
            mp.release();
        }
    });
    snackbar_text.setText("Tebrikler! Cevabınız Doğru!");
    // The action listener is replaced on every answer, so only the handler from the latest
    // judgement is attached.
    snackbarAction.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            snackbarpressed++;
            if (snackbarpressed==1) {
                // Advances while not on the last question; on the last one it wraps to 0, so with
                // 5 questions a tap at index 4 shows index 0. The wrap branch does not set dy back
                // to 2.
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
            // The bar is set GONE and then given its slide-out animation; snackbarpressed returns
            // to 0 so the next tap advances again.
            snackLayout.setVisibility(View.GONE);

            Animation animation;
            final Context context = getApplicationContext();
            animation = AnimationUtils.loadAnimation(context, R.anim.snackbar_out);
            animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
            animation.setDuration(ANIMATION_DURATION);
            snackLayout.startAnimation(animation);
            snackbarpressed=0;
        }
    });
    // Makes the bar visible and plays the slide-in animation with the material fast-out-slow-in
    // curve over ANIMATION_DURATION ms.
    snackLayout.setVisibility(View.VISIBLE);
    Animation animation;
    final Context context = getApplicationContext();
    animation = AnimationUtils.loadAnimation(context, R.anim.snackbar_in);
    animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
    animation.setDuration(ANIMATION_DURATION);
    snackLayout.startAnimation(animation);
    // Cleared on display so the first tap after each judgement is counted as 1 and advances.
    snackbarpressed=0;
}
    /**
     * Handles a wrong answer the same way as devam, but with the wrong sound and the question's
     * getCorrect() text in the bar instead of the congratulation.
     */
    private void yanlışdevam(){
        reklam++;

        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });
        // The bar shows the stored text of the question that was just judged, read before any
        // advance changes currentQuestion.
        String bc= questionItems.get(currentQuestion).getCorrect();
        snackbar_text.setText(bc);
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarpressed++;
                if (snackbarpressed==1) {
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

                Animation animation;
                final Context context = getApplicationContext();
                animation = AnimationUtils.loadAnimation(context, R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(animation);
                snackbarpressed=0;
            }
        });
        snackLayout.setVisibility(View.VISIBLE);
        Animation animation;
        final Context context = getApplicationContext();
        animation = AnimationUtils.loadAnimation(context, R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(animation);
        snackbarpressed=0;

    }
    /**
     * Blocks further taps on the five options and then calls setStyle, which resets every text
     * colour to the theme.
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
     * Only restores tappability; colours are left as they are.
     */
    private void enableviews(){
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }

    private void showControl() {
        myActionBar.show();
        controlOn=true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wrongs, menu);
        // Keeps the menu so setStyle can swap item 0 and item 1 icons later; menuSet tells
        // setStyle this field is usable.
        this.menu=menu;
        menuSet=true;
        // For the dark theme the light icons and a black small title are applied here, since
        // setStyle may already have run before the menu existed.
        if(color==1){
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>"+RegistrationActivity.title+"</font></small>"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the font branch returns true directly; every other branch falls through to
        // super.onOptionsItemSelected at the end.
        int id = item.getItemId();


        if(id==R.id.action_font){
            // The panel's buttons and spinners are wired the first time it is opened, then the
            // flag stops a second wiring.
            if(!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }
            // The font item toggles the panel; while it is visible the options are disabled so a
            // tap on them cannot be judged.
            if(fontControlOn){
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn=false;
                enableviews();
            }
            else{

                llFontControl.setVisibility(View.VISIBLE);
                Animation animation;
                final Context context = getApplicationContext();
                animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);
                fontControlOn=true;
                disableviews();}
            return true;

        }
        else if(id==R.id.action_bookmark){
            // Removes the shown question with remove(Object), which drops the first element equal
            // to it, then saves the shortened list and reloads it from preferences.
            if (questionItems.contains(questionItems.get(currentQuestion))) {
                questionItems.remove(questionItems.get(currentQuestion));
                saveWrong();
                Toast.makeText(OttomanTestWrongs.this, "Soru yanlışlarınızdan başarıyla silindi.", Toast.LENGTH_SHORT).show();
                loadWrong();
            }
            // With no questions left the screen is replaced by OttomanTest, clearing activities
            // above it.
            if(questionItems.size() <1){
                Intent intent = new Intent(this, OttomanTest.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else {
                // Removing the last item can leave the index past the end: at index 3 of 4, the
                // list shrinks to 3 and the index is reset to 0.
                if (currentQuestion >= questionItems.size()) {
                    currentQuestion = 0;
                }
                setQuestionScreen(currentQuestion);

                String progressText = (currentQuestion+1) + "/" + questionItems.size();
                quescount.setText(progressText);}
        }
        else if(id==R.id.action_notebook){
            // The permission request is asynchronous; the screenshot below is taken at once, in
            // the app's own external files folder.
            verifyStoragePermission(OttomanTestWrongs.this);
            takeScreenShot(getWindow().getDecorView());
        }
        else if(id==R.id.action_help_and_feedback){
            Intent twp = new Intent(this, HelpAndFeedbackActivity.class);
            startActivity(twp);
        }
        else if(id==R.id.action_about){
        }
        else if(id == android.R.id.home) {
            Intent intent = new Intent(this, OttomanTest.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        else if(id==R.id.action_reset){
            // Reset asks for confirmation; "yes" deletes the saved wrong-answer list, writes
            // "0|0/0" as progress and returns to OttomanTest.
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences p =getApplicationContext().getSharedPreferences("shared ottomantestwrong", 0); // 0 - for private mode
                            SharedPreferences.Editor editor = p.edit();
                            // Removing the key makes the next loadWrong see null and start with an
                            // empty list.
                            editor.remove("ottomantestwrong list").apply();

                            SharedPreferences.Editor editor2 = getApplicationContext().getSharedPreferences("OttomanTestWrongspreferences", MODE_PRIVATE).edit();
                            // "0|0/0" is the same value loadData uses as its default, so the next
                            // start restores index 0 with zero tallies.
                            editor2.putString("Yanlışlarım", "0|0/0");
                            editor2.apply();

                            Intent intent = new Intent(OttomanTestWrongs.this, OttomanTest.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }})
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
        else if (id == R.id.action_read) {
            Intent intent = new Intent(this, SuggestionActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Wires the size buttons and the font and colour spinners of the font panel; called once from
     * the font menu item.
     */
    private void setUpFontControl(){
        ImageView plusDim = (ImageView) findViewById(R.id.btPlusDim);
        ImageView minusDim = (ImageView) findViewById(R.id.btMinusDim);

        plusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size grows by 1 up to 26; at 26 the tap does nothing.
                if(dimension<26) {
                    dimension++;
                    for (int piecesIndex = 0; piecesIndex < pieces.length; piecesIndex++)
                        pieces[piecesIndex].setTextSize(dimension);

                    // Stored in this activity's own preferences under "pref_style_dimensions",
                    // where retriveStyle reads it on the next start.
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();

                    // setStyle reapplies the typeface and theme colours; the size was already set
                    // on each view in the loop above.
                    setStyle();
                }
            }
        });

        minusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size shrinks by 1 down to 7; at 7 the tap does nothing.
                if(dimension>7){
                    dimension--;
                    for(int piecesIndex=0;piecesIndex<pieces.length;piecesIndex++)
                        pieces[piecesIndex].setTextSize(dimension);

                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions",dimension);
                    editor.apply();

                    setStyle();
                }

            }
        });
        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList<String>
                (Arrays.asList(getResources().getStringArray(R.array.font_array))));
        mSpinner.setAdapter(adapter);
        // The spinners start on the saved index; the position check in each listener skips saving
        // when the selection reported equals the current value.
        mSpinner.setSelection(font);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A new font index is saved under "pref_style_font" and applied at once through
                // setStyle.
                if(font!=position){
                    font=position;

                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_font",font);
                    editor.apply();

                    setStyle();}}
            public void onNothingSelected(AdapterView<?> parentView) {}});

        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList<String>
                (Arrays.asList(getResources().getStringArray(R.array.color_array))));
        mSpinner1.setAdapter(adapter1);
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A new theme index is saved under "pref_style_color" and applied at once through
                // setStyle.
                if(color!=position){
                    color=position;

                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_color",color);
                    editor.apply();

                    setStyle();}}
            public void onNothingSelected(AdapterView<?> parentView) {}});
    }

    /**
     * Reads size, font and theme from this activity's preferences, with defaults 16, 0 and 0, and
     * applies them to all views in pieces.
     */
    private void retriveStyle(){
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        dimension = sharedPref.getInt("pref_style_dimensions", 16);
        font=sharedPref.getInt("pref_style_font",0);
        color=sharedPref.getInt("pref_style_color",0);
        //black text white back - 0
        //gray text black back - 1
        //sepia text sepia back - 2


        for(int piecesIndex = 0;piecesIndex<pieces.length;piecesIndex++){
            // The typeface and colour set in these loops are replaced by setStyle, which onCreate
            // calls right after; the text size set in the third loop is what stays.
            pieces[piecesIndex].setTypeface(face);
        }
        for(int piecesIndex = 0;piecesIndex<pieces.length;piecesIndex++){
            pieces[piecesIndex].setTextColor(color);
        }
        for(int piecesIndex = 0;piecesIndex<pieces.length;piecesIndex++){
            pieces[piecesIndex].setTextSize(dimension);
        }
    }

    /**
     * Loads the typeface for the font index, sets it on all pieces, then sets the background and
     * text colours and the menu icons for the theme; a theme index other than 0–2 changes no
     * colours.
     */
    private void setStyle(){
        // bookerly is the fallback, so index 0, index 2 and any value outside 1–9 all use it.
        face = Typeface.createFromAsset(this.getAssets(), "fonts/bookerly.ttf");
        switch (font){
            case 1:
                face = Typeface.createFromAsset(getAssets(), "fonts/balsamiq.ttf");
                break;
            case 2:
                face = Typeface.createFromAsset(this.getAssets(), "fonts/bookerly.ttf");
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
        // The typeface is reloaded from assets on every call, which happens after each answer,
        // each navigation and each setting change.
        for(int piecesIndex = 0;piecesIndex<pieces.length;piecesIndex++){
            pieces[piecesIndex].setTypeface(face);
        }

        if(color==0){
            //black text white back
            llSuper.setBackgroundColor(Color.WHITE);
            for(int piecesIndex = 0;piecesIndex<pieces.length;piecesIndex++){
                pieces[piecesIndex].setTextColor(Color.BLACK);
            }

            // The menu is null until onCreateOptionsMenu runs, so icons are changed only once
            // menuSet is true.
            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));

            }
        }
        else if(color==1){
            //gray text black back
            llSuper.setBackgroundColor(Color.BLACK);
            for(int piecesIndex = 0;piecesIndex<pieces.length;piecesIndex++){
                pieces[piecesIndex].setTextColor(Color.parseColor("#aaaaaa"));
            }
            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));

            }
        }

        else if(color==2){
            //sepia text sepia back
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for(int piecesIndex = 0;piecesIndex<pieces.length;piecesIndex++){
                pieces[piecesIndex].setTextColor(getResources().getColor(R.color.sepiaText));
            }
            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));

            }
        }
    }

    /**
     * Splits the text of tv into its laid-out lines; getLayout returns null until the view has
     * been laid out, so this only works on a measured view. The list stays local.
     */
    private void charSub(TextView tv){
        List<CharSequence> list=new ArrayList<CharSequence>();
        int lineCount= tv.getLineCount();


        for (int i = 0; i < lineCount; i++) {
            int lineStart = tv.getLayout().getLineStart(i);
            int lineEnd = tv.getLayout().getLineEnd(i);

            list.add(tv.getText().subSequence(lineStart,lineEnd));
        }
    }

    //save your ArrayList to the SharedPreferences of the app
    public void saveArrayList(List<Item> list, String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    //populate the ArrayList from the SharedPreferences of the app
    public List<Item> getArrayList(String key){
        // Returns null when nothing was saved under the key, since the string read is then null.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Stores index and tallies as one string; index 4 with 6 right and 2 wrong is saved as
     * "4|6/2".
     */
    private void saveData(){
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("OttomanTestWrongspreferences", MODE_PRIVATE).edit();
        editor.putString("Yanlışlarım",currentQuestion+"|"+String.valueOf(correct)+"/"+String.valueOf(wrong));
        editor.apply();
    }
    /**
     * Parses "index|correct/wrong": "4|6/2" splits on "|" into "4" and "6/2", then on "/" into 6
     * and 2. The default "0|0/0" gives 0, 0, 0.
     */
    private void loadData(){
        SharedPreferences prefs = getSharedPreferences("OttomanTestWrongspreferences", MODE_PRIVATE);
        String restoredText = prefs.getString("Yanlışlarım", "0|0/0");
        currentQuestion = Integer.parseInt(restoredText.split("\\|")[0]);
        correct = Integer.parseInt(restoredText.split("\\|")[1].split("/")[0]);
        wrong = Integer.parseInt(restoredText.split("\\|")[1].split("/")[1]);

    }

    /**
     * Both screenshot types capture llSuper; the bitmap is stored as "screenshot<type>.jpg" in the
     * folder ScreenshotUtils gives, and a null bitmap shows a toast.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;
        switch (screenshotType) {
            case FULL: {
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
            //If bitmap is null show toast message, sign something went wrong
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
        intent.putExtra(Intent.EXTRA_STREAM, uri);//pass uri here
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens OttomanTest and returns true, so the default back handling does not
        // run for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this, OttomanTest.class);
            startActivity(intent) ;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Decodes the JSON under "ottomantestwrong list" into a new list; a missing key or null result
     * becomes an empty list, so later size checks never see null.
     */
    private void loadWrong(){
        SharedPreferences sharedPrefs = getSharedPreferences("shared ottomantestwrong", 0);
        // retrieve the array
        Gson gson = new Gson();
        String json = sharedPrefs.getString("ottomantestwrong list", null);
        Type type = new TypeToken<ArrayList<Item>>() {}.getType();
        questionItems = gson.fromJson(json, type);

        if (questionItems == null) {
            questionItems = new ArrayList<Item>();
        }
    }
    /**
     * Overwrites the whole saved list with the current contents of questionItems.
     */
    private void saveWrong(){
        SharedPreferences p =getSharedPreferences("shared ottomantestwrong", 0); // 0 - for private mode
        SharedPreferences.Editor editor = p.edit();
        Gson gson = new Gson();
        String json = gson.toJson(questionItems);
        editor.putString("ottomantestwrong list", json);
        editor.apply();
    }
    /**
     * Captures the window's decor view, writes it to a "FilShare" folder under the app's external
     * Pictures directory, then shares it.
     */
    private void takeScreenShot(View view) {
        // The timestamp uses a 12-hour clock and keeps the colons, so it becomes part of the file
        // name as written.
        CharSequence date= DateFormat.format("MM-dd-yyyy_hh:mm:ss",new Date());
        String mPath;
        try {
                File formDir=new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"FilShare");
                if (!formDir.exists()){
                    // mkdir creates only this last folder; its parent comes from
                    // getExternalFilesDir.
                    formDir.mkdir();
                }

            mPath = formDir + "/Tarih-" + date + ".jpeg";

            // The drawing cache is switched on just long enough to build the bitmap from it, then
            // switched off again.
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);


            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 90;
            // The data is PNG despite the ".jpeg" name; PNG is lossless, so the quality value does
            // not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG,quality,outputStream);
            outputStream.flush();
            outputStream.close();
            // Sharing starts only after the stream is flushed and closed, so the receiver gets the
            // complete file.
            shareScreenShot(imageFile);
        }catch (IOException e){
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }
    private void shareScreenShot(File imageFile) {
        // The authority string has to match a FileProvider declared in the app manifest, and the
        // file's folder has to be one of the paths that provider exposes.
        Uri uri = FileProvider.getUriForFile(
                this,
                "com.tarih.myapplication.provider",
                imageFile);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT,"Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM,uri);
        try {
            // When no app can receive the share, the ActivityNotFoundException is caught and a
            // toast is shown instead.
            startActivity(Intent.createChooser(intent,"Share With"));
        }catch (ActivityNotFoundException e){
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Checks only the write permission and, if missing, asks for both storage permissions; the
     * request returns at once and the result arrives later through the activity's permission
     * callback.
     */
    public static void verifyStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }


    }

}
