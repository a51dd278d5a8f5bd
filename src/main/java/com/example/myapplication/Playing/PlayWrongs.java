/*
 * Replays the user's stored wrong answers as a five-option quiz. loadWrong reads a JSON list of
 * Item objects from the "shared wrong" preferences, loadData restores the position and the
 * correct/wrong counters, and setQuestionScreen shuffles the current item's five answers into the
 * static karıştır list and shows them as A) to E). An option tap disables all five, scores the tap
 * against getAnswer5(), colors the option and slides in a bar whose action moves to the next
 * question, wrapping to the first; the left and right panels step through the list with the same
 * wrap. Every setQuestionScreen call writes the position back, so the list must be loaded and the
 * saved state restored before the first call. Text size, font and color theme live in this
 * activity's preferences and setStyle applies them to the views in pieces, while the menu removes
 * the current item, toggles the font panel, shares a screenshot or resets the stored list.
 */
package com.example.myapplication.Playing;

import android.Manifest;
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

public class PlayWrongs extends AppCompatActivity {





    /**
     * Play order of the quiz; currentQuestion indexes it. loadWrong replaces this field with a new
     * list object, so any other reference to the old list stops tracking it after a reload.
     */
    List<Item> questionItems=new ArrayList<>();

    /**
     * aopt to eopt show karıştır entries 0 to 4 in that order, and each option's click handler
     * reads the entry with the matching index.
     */
    TextView quescount,ques,aopt,bopt,copt,dopt,eopt,textDY;
    TextView bonusBaşlık,bonusum,date,içindekiler;
    private TextView tvBookNormal,tvBookChapter,tvTitleChapter;
    private LinearLayout llNormal;
    ImageView leftback,sharex;
    Button snackbarAction,btnOk,btn_prev_page;
    Dialog bonusdialog;
    Bitmap myBitmap;



    /**
     * Static, so other classes can read it; set to the list size only once in onCreate and not
     * touched by later removals.
     */
    public static int sorularlatarihsorusayisi;
    public static CountDownTimer bonusTimer;
    public static int resimpaylas = 0;

    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;

    FrameLayout frameLayout;

    private RelativeLayout llSuper;
    RelativeLayout bottomRelative;
    LinearLayout llClickLeft,llClickRight,snackLayout;
    private LinearLayout llFontControl,llNotebook,llChapter;
    CoordinatorLayout coordinatorLayout;

    private Typeface face;
    private Spinner mSpinner,mSpinner1;
    private int color,dimension,font;
    private Menu menu;

    /**
     * Every view that setStyle and the font controls restyle together. It is built in onCreate
     * after the lookups, so it must not be used before that point; it also holds the action bar
     * title view.
     */
    private TextView[] pieces;
    private TextView textviewTitle, tvProgress;
    private ActionBar myActionBar;

    private boolean fontControlSetUp;
    private boolean menuSet;
    private boolean controlOn;
    private boolean textSelected;
    private boolean notebookOn;


    /**
     * currentQuestion, correct and wrong are restored by loadData and written by saveData as one
     * "index|correct/wrong" string.
     */
    int currentQuestion=0;
    int correct=0;
    int wrong=0;
    /**
     * While true, the font panel is visible and the options stay disabled; each place that closes
     * the panel clears it and calls enableviews.
     */
    private boolean fontControlOn = false;


    /**
     * Static counter raised once per answered question in devam and yanlışdevam; it lives for the
     * process, not for one activity instance.
     */
    public static int reklam;
    public static String answ;
    /**
     * Outcome of the last answer: 1 after a right answer, 0 after a wrong one, set back to 2 when
     * the bar's action moves on to a later question.
     */
    public static int dy =2;
    /**
     * Static list holding the current question's five answers in shuffled order; index i is the
     * text shown on option i. setQuestionScreen clears and refills it, so it always belongs to the
     * question on screen.
     */
    public static List<String> karıştır=new ArrayList<String>();

    public static Snackbar snackbar;
    /**
     * Raised to 1 when the bar's action runs and cleared at the end of the same tap and each time
     * the bar is shown.
     */
    public int snackbarpressed=0;

    public static boolean clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favwrongs);

        // These lookups must come before any answer is given, because devam and yanlışdevam write
        // to snackbar_text and snackbarAction without checks.
        llSuper = (RelativeLayout) findViewById(R.id.superLayout);
        llFontControl = (LinearLayout) findViewById(R.id.llFontControl);
        bottomRelative = (RelativeLayout) findViewById(R.id.relativeLayout1);
        snackLayout=(LinearLayout) findViewById(R.id.snackLayout);
        snackbarAction= (Button) findViewById(R.id.snackbar_action);
        snackbar_text= (TextView) findViewById(R.id.snackbar_text);

        myActionBar = getSupportActionBar();
        // The title view is inflated with no parent and placed in the action bar as a centered
        // custom view; textviewTitle belongs to it, not to the content layout.
        View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        textviewTitle = (TextView) view.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Yanlışlarım");

        btnOk = (Button) findViewById(R.id.btnOk);
        // Closes the font panel and gives the options back; if the panel is not open, only the
        // notebook flag is cleared.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                }
                else if (notebookOn) {
                    notebookOn = false;
                }
            }
        });

        // getSupportActionBar can return null when the theme has no action bar, so the custom view
        // is installed only when one exists.
        if (myActionBar != null){
            myActionBar.setCustomView(view, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        quescount=(TextView)findViewById(R.id.tvT);
        ques=(TextView)findViewById(R.id.tvQ);
        aopt=(TextView)findViewById(R.id.tvA);
        bopt=(TextView)findViewById(R.id.tvB);
        copt=(TextView)findViewById(R.id.tvC);
        dopt=(TextView)findViewById(R.id.tvD);
        eopt=(TextView)findViewById(R.id.tvE);


        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt,eopt, textviewTitle};


        // Order matters: loadWrong fills questionItems, loadData restores currentQuestion, and
        // only then can setQuestionScreen run. It calls saveData, so running it before loadData
        // would overwrite the saved position. The saved index must also be below the list size, or
        // the get in setQuestionScreen throws.
        loadWrong();
        loadData();

        controlOn = false;

        fontControlSetUp = false;

        textSelected = false;
        menuSet = false;
        notebookOn = false;


        setQuestionScreen(currentQuestion);
        String count=(currentQuestion+1)+"/"+questionItems.size();
        quescount.setText(count);
        sorularlatarihsorusayisi=questionItems.size();
        // retriveStyle reads the saved size, font and theme and applies them; setStyle then
        // replaces the typeface and colors with the ones chosen by those indexes.
        retriveStyle();
        setStyle();

        if (myActionBar != null){
            // Opening the overflow menu only hides the font panel; fontControlOn and the disabled
            // options stay as they are until the font action or a navigation tap closes the panel
            // through the usual branch.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean b) {
                    if (b){
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        llClickLeft=(LinearLayout)findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back with wraparound: with 4 items at index 0 the index becomes -1, then
                // 3, and that jump plays no page sound. With a single item the index is pinned to
                // 0 and the screen is not redrawn.
                currentQuestion-=1;
                if(questionItems.size()!=1){
                    if(currentQuestion<0){
                        currentQuestion = (questionItems.size()-1);
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }
                    else{
                        // A new MediaPlayer is created per tap and released in its completion
                        // listener, so overlapping taps each own and free their own player.
                        MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mPlayer.start();
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });

                        // setStyle after setQuestionScreen repaints all option texts in the theme
                        // color, which clears the green or red left by the last answer.
                        setQuestionScreen(currentQuestion);
                        setStyle();}}
                else{
                    currentQuestion=0;
                }

                // Close the font menu or the notebook if one is open
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                }
                else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }

            }
        });

        llClickRight=(LinearLayout)findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps forward with wraparound: with 3 items at index 2 the index becomes 3,
                // which is past the end, so it goes back to 0 without the page sound.
                currentQuestion+=1;
                if(questionItems.size()!=1){
                    if(currentQuestion>(questionItems.size()-1)){
                        currentQuestion=0;
                        setQuestionScreen(currentQuestion);
                        setStyle();}
                    else{
                        MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mPlayer.start();
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });

                        setQuestionScreen(currentQuestion);
                        setStyle();}}
                else{
                    currentQuestion=0;
                }

                // Close the font menu or the notebook if one is open
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                }
                else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                    disableviews();
                }

            }
        });

        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Options are disabled first so a second tap cannot score the same question twice;
                // they are enabled again only by setQuestionScreen or when the font panel closes.
                // disableviews also calls setStyle, so it must run before the option is colored or
                // the color would be painted over.
                disableviews();
                // An option counts as right when its shuffled text equals getAnswer5(); if another
                // answer of the item has the same text, tapping it also scores as right.
                if(karıştır.get(0).equals(questionItems.get(currentQuestion).getAnswer5())){
                    dy =1;
                    correct++;
                    aopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();

                }
                else
                {   dy =0;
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
                // Same check as option A, against karıştır entry 1.
                if(karıştır.get(1).equals(questionItems.get(currentQuestion).getAnswer5())){
                    dy =1;
                    correct++;
                    bopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();

                }
                else
                {   dy =0;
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
                // Same check as option A, against karıştır entry 2.
                if(karıştır.get(2).equals(questionItems.get(currentQuestion).getAnswer5())){
                    dy =1;
                    correct++;
                    copt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();

                }
                else
                {   dy =0;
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
                // Same check as option A, against karıştır entry 3.
                if(karıştır.get(3).equals(questionItems.get(currentQuestion).getAnswer5())){
                    dy =1;
                    correct++;
                    dopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();

                }
                else
                {   dy =0;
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
                // Same check as option A, against karıştır entry 4.
                if(karıştır.get(4).equals(questionItems.get(currentQuestion).getAnswer5()))
                    {   dy =1;
                    correct++;
                    eopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();

                }
                else
                {   dy =0;
                    wrong++;
                    eopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }

            }
        });

    }
    /**
     * From API 24 on, the two-argument form with FROM_HTML_MODE_LEGACY is used; older platforms
     * only have the one-argument form, which parses the same way.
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
     * Shows the question at index count and saves progress. The counter label and saveData read
     * the field currentQuestion, not count, so callers always pass currentQuestion. Example: index
     * 2 of a 7-item list shows "3/7". Option colors are not reset here; the callers call setStyle
     * afterwards for that.
     */
    private void setQuestionScreen(int count) {
        enableviews();
        karıştır.clear();
        karıştır.add(questionItems.get(count).getAnswer1());
        karıştır.add(questionItems.get(count).getAnswer2());
        karıştır.add(questionItems.get(count).getAnswer3());
        karıştır.add(questionItems.get(count).getAnswer4());
        karıştır.add(questionItems.get(count).getAnswer5());
        // The shuffle decides which letter carries the right answer, so the same question can show
        // it under a different letter on each visit.
        Collections.shuffle(karıştır);

        ques.setText(fromHtml(questionItems.get(count).getQuestion()));
        String ofirst = karıştır.get(0);
        String osecond=karıştır.get(1);
        String othird=karıştır.get(2);
        String ofourth=karıştır.get(3);
        String ofifth=karıştır.get(4);
        ofirst="A) "+ofirst;
        osecond="B) "+osecond;
        othird="C) "+othird;
        ofourth="D) "+ofourth;
        ofifth="E) "+ofifth;
        aopt.setText(ofirst);
        bopt.setText(osecond);
        copt.setText(othird);
        dopt.setText(ofourth);
        eopt.setText(ofifth);
        String count1=(currentQuestion+1)+"/"+questionItems.size();
        quescount.setText(count1);

        // Saving here means every move, answer or removal that redraws the screen persists the
        // position, even without an answer.
        saveData();
    }


    //A-D şıklarının rengini ilk açıldığı gibi yapar
    private void coloritems() {
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
    }

    //Doğru cevapta ses çalar ve sonraki soruya geçiş çubuğunu gösterir
    private TextView snackbar_text;
    /**
     * Plays the sound for a right answer, writes the message, installs a new action listener that
     * replaces any earlier one, and slides the bar in over 250 ms. The action moves one question
     * forward or, from the last index, back to 0; in that wrap case dy keeps its value.
     */
    private void devam() {

        reklam=reklam+1;

                MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
                mPlayer.start();
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                    }
                });

        snackbar_text.setText("Tebrikler! Cevabınız Doğru!");
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap raises the counter from 0 to 1, so the branch runs, then the end of the
                // listener clears it again for the next bar.
                snackbarpressed+=1;
                if(snackbarpressed==1){
                    if (currentQuestion < (questionItems.size() - 1)) {
                        dy =2;
                        currentQuestion = currentQuestion + 1;

                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed=1;
                    }else {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }}
                // The bar is set to GONE before the exit animation starts on it.
                snackLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(250);
                snackLayout.startAnimation(animation);
                snackbarpressed=0;
            }
        });
        snackLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(250);
        snackLayout.startAnimation(animation);
        snackbarpressed=0;
    }


    //Yanlış cevapta ses çalar ve doğru cevabı geçiş çubuğunda gösterir
    private void yanlışdevam() {
        reklam=reklam+1;

                MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
                mPlayer.start();
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                    }
                });


        // This local correct hides the field counter inside this method; the counter was already
        // raised by the click handler.
        final String correct=questionItems.get(currentQuestion).getCorrect();

        snackbar_text.setText(correct);
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbarpressed+=1;
                if(snackbarpressed==1){
                    if (currentQuestion < (questionItems.size() - 1)) {
                        dy =2;
                        currentQuestion = currentQuestion + 1;

                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed=1;
                    }else {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }}
                snackLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(250);
                snackLayout.startAnimation(animation);
                snackbarpressed=0;
            }
        });
        snackLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(250);
        snackLayout.startAnimation(animation);
        snackbarpressed=0;
    }


    /**
     * Locks all five options, then calls setStyle, which repaints them in the theme color; the
     * click handlers rely on this order before coloring the chosen option.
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
     * Only unlocks the options; it does not restyle them.
     */
    private void enableviews() {
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }



    /**
     * Shows the action bar and marks the controls as visible.
     */
    private void showControl(){
        myActionBar.show();
        controlOn = true;
    }

    /**
     * menuSet tells setStyle that menu items exist, so theme changes made before this point skip
     * the icon swap. For the dark theme the dark icons are set at once, and the title is built
     * from RegistrationActivity.title inside a small black font tag.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wrongs, menu);
        this.menu = menu;
        menuSet = true;
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" +
                    RegistrationActivity.title + "</font></small>"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_font:
                // The font panel's listeners and spinners are set up once, on the first use, then
                // the action only toggles the panel.
                if (!fontControlSetUp) {
                    setUpFontControl();
                    fontControlSetUp = true;
                }
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                }
                else {
                    llFontControl.setVisibility(View.VISIBLE);

                    // Animate the font controller
                    Animation translation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                    llFontControl.startAnimation(translation);

                    fontControlOn = true;
                    disableviews();
                }
                return true;
            // Removes the item on screen from the list, saves the list and reloads it from
            // preferences. If nothing is left, Playa is opened with CLEAR_TOP; otherwise the index
            // is kept unless it fell off the end. Example: removing the last of 5 items at index 4
            // leaves 4 items, so the index goes back to 0.
            case R.id.action_bookmark :
                if(questionItems.contains(questionItems.get(currentQuestion))){
                    // remove(Object) drops the first element equal to it, so with equal duplicates
                    // the one removed may not be the one on screen.
                    questionItems.remove(questionItems.get(currentQuestion));
                    saveWrong();
                    Toast.makeText(this, "Soru yanlışlarınızdan başarıyla silindi.", Toast.LENGTH_SHORT).show();
                    loadWrong();
                }
                if (questionItems.size() < 1) {
                    Intent intent = new Intent(PlayWrongs.this, Playa.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);}
                else
                {if (currentQuestion >= questionItems.size()) {
                        currentQuestion = 0;
                    }
                    setQuestionScreen(currentQuestion);
                    String count=(currentQuestion+1)+"/"+questionItems.size();
                    quescount.setText(count);
                }
                break;

            case R.id.action_notebook:

                // The permission request is asynchronous, so the screenshot is taken right away,
                // whatever the user answers.
                verifyStoragePermission(this);
                takeScreenShot(getWindow().getDecorView());

                break;
            case R.id.action_help_and_feedback :
                startActivity(new Intent(this, HelpAndFeedbackActivity.class));
                break;
            case R.id.action_about:
                break;
            case android.R.id.home:
                // CLEAR_TOP finishes any activities above an existing Playa in the task, and
                // NEW_TASK starts it from the activity's task stack.
                Intent intent = new Intent(PlayWrongs.this, Playa.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.action_reset:
                // Confirming removes the stored list and writes the "0|0/0" start state, then
                // leaves for Playa; the list already loaded in this activity is not changed,
                // because the activity is left.
                new AlertDialog.Builder(this)
                        .setTitle("İlerlemeyi Sıfırla")
                        .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Clear the wrong list and the saved progress
                                SharedPreferences settings = getApplicationContext().getSharedPreferences("shared wrong", 0);
                                settings.edit().remove("wrong list").apply();
                                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("PlayWrongspreferences", 0).edit();
                                editor.putString("Yanlışlarım", "0"+ "|" + "0/0");
                                editor.apply();
                                Intent intent = new Intent(PlayWrongs.this, Playa.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
            case R.id.action_read :
                startActivity(new Intent(this, SuggestionActivity.class));
                break;
        }
        // The cases that break also pass the item to the superclass; only the font action returns
        // true directly.
        return super.onOptionsItemSelected(item);
    }




    /**
     * Wires the size buttons and the font and theme spinners; each change is saved to this
     * activity's preferences and applied at once. Sizes stay within 7 to 26 sp: plus works only
     * below 26 and minus only above 7, so 16 becomes 17 after one plus.
     */
    private void setUpFontControl() {
        ImageView plus=(ImageView)findViewById(R.id.btPlusDim);
        ImageView minus=(ImageView)findViewById(R.id.btMinusDim);

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dimension < 26) {
                    dimension++;
                    // setTextSize with a plain number uses scaled pixels, so the value follows the
                    // user's system font scale.
                    for (int i = 0; i < pieces.length; i++)
                        pieces[i].setTextSize(dimension);

                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dimension > 7) {
                    dimension--;
                    for (int i = 0; i < pieces.length; i++)
                        pieces[i].setTextSize(dimension);

                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        final String [] genres = getResources().getStringArray(R.array.font_array);
        ArrayList<String> genresList = new ArrayList<String>(Arrays.asList(genres));
        ArrayAdapter<String> spinnerFontAdapter = new ArrayAdapter<String>(
                this, R.layout.dropdown_genre, genresList);
        mSpinner.setAdapter(spinnerFontAdapter);
        // The saved index is selected before the listener is set; the font != pos check stops the
        // first selection callback from writing back or restyling when nothing changed.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // The spinner position is the index setStyle switches on, so the order of the font
                // array resource must match its cases.
                if (font != pos) {
                    font = pos;
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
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

        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);
        final String [] genres1 = getResources().getStringArray(R.array.color_array);
        ArrayList<String> genresList1 = new ArrayList<String>(Arrays.asList(genres1));
        ArrayAdapter<String> spinnerFontAdapter1 = new ArrayAdapter<String>(
                this, R.layout.dropdown_genre, genresList1);
        mSpinner1.setAdapter(spinnerFontAdapter1);
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // The position picks one of the themes handled in setStyle; other values leave the
                // background and text colors unchanged.
                if (color != pos) {
                    color = pos;
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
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
     * Defaults are size 16, font 0 and theme 0 when nothing was saved. getPreferences uses a
     * preferences file private to this activity, so these values are not shared with other
     * screens.
     */
    private void retriveStyle() {
        SharedPreferences settings = getPreferences(MODE_PRIVATE);

        dimension = settings.getInt("pref_style_dimensions", 16);
        font = settings.getInt("pref_style_font", 0);
        color = settings.getInt("pref_style_color", 0);

        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTypeface(face);

        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTextColor(color);

        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTextSize(dimension);
    }


    //Set the style (color, font) of the activity
    private void setStyle() {
        // Starts from the default face so an index with no case still ends with a valid typeface;
        // indexes 0 and 2 load the same asset. The asset is loaded on every call, including the
        // one in disableviews on each answer.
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
        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTypeface(face);

        // Theme 0 is white background with black text, 1 is black with gray text, 2 uses the sepia
        // color resources; the menu icons follow only when the menu has been created.
        if (color == 0) {
            llSuper.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(Color.BLACK);

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        }
        else if (color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }
        }
        else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        }

    }

    // Function that verifies and request for the WRITE_EXTERNAL_STORAGE permission
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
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

    /**
     * Static finals are initialized when the class loads, so declaring them after the method that
     * uses them is fine.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Collects the text of each displayed line. getLayout returns null until the view has been
     * laid out, so this only works after layout.
     */
    private void charSub(TextView tv) {
        List strList = new ArrayList();
        int lineCount = tv.getLineCount();
        int lineStart = 0;
        int lineEnd = 0;
        for (int i = 0; i < lineCount; i++) {
            lineStart = tv.getLayout().getLineStart(i);
            lineEnd = tv.getLayout().getLineEnd(i);
            strList.add(tv.getText().subSequence(lineStart,lineEnd));
        }
    }

    /**
     * Stores the list as JSON under key in the app's default preferences, not in the "shared
     * wrong" file that loadWrong reads.
     */
    public void saveArrayList(List<Item> list, String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns null when key is missing, since Gson turns a null string into null.
     */
    public List<Item> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {}.getType();
        return gson.fromJson(json, type);
    }



    /**
     * Format is "index|correct/wrong"; for example position 4 with 3 right and 2 wrong is saved as
     * "4|3/2".
     */
    private void saveData(){
        SharedPreferences settings = getApplicationContext().getSharedPreferences("PlayWrongspreferences", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Yanlışlarım", currentQuestion + "|" + String.valueOf(correct) + "/" + String.valueOf(wrong));
        editor.apply();
    }

    /**
     * Splits on '|' then '/' to undo saveData's format; with no saved value every field becomes 0,
     * and a string in another format throws while parsing.
     */
    private void loadData() {
        SharedPreferences settings = getSharedPreferences("PlayWrongspreferences", 0);
        String theWord = settings.getString("Yanlışlarım", "0"+ "|" + "0/0");
        currentQuestion = Integer.parseInt(theWord.split("\\|")[0]);
        correct = Integer.parseInt((theWord.split("\\|")[1]).split("/")[0]);
        wrong = Integer.parseInt((theWord.split("\\|")[1]).split("/")[1]);
    }

    /**
     * Both cases capture llSuper, and the file name embeds the enum name, for example
     * "screenshotFULL.jpg", so each type reuses one file. A null bitmap shows a toast and shares
     * nothing.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;
        switch (screenshotType) {
            case FULL:
                //get screen shot of overall layout
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                //get screen shot of overall layout
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }
        if (b != null) {
            File mainDirectory = ScreenshotUtils.getMainDirectoryName(this);
            File f = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", mainDirectory);
            shareScreenshot(f);
        } else {
            //If bitmap is null show toast message
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    private void shareScreenshot(File file) {

        Uri uri = Uri.fromFile(file);
        Intent intentShareFile = new Intent();
        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentShareFile.setAction(Intent.ACTION_SEND);
        intentShareFile.setType("image/*");
        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "");
        intentShareFile.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(Intent.createChooser(intentShareFile, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data ){

        // Results for code 100 take no action beyond the superclass call.
        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back opens Playa and returns true, so the default back handling that would finish
            // this activity does not run.
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(PlayWrongs.this, Playa.class));
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A missing key gives null from Gson, which becomes an empty list so later size checks work;
     * the field always gets a new list object.
     */
    private void loadWrong() {
        SharedPreferences settings = getSharedPreferences("shared wrong", 0);
        questionItems = new Gson().fromJson(settings.getString("wrong list", null), new TypeToken<ArrayList<Item>>() {}.getType());
        if (questionItems == null) {
            questionItems = new ArrayList<>();
        }
    }

    /**
     * Writes under the same key loadWrong reads, so a save followed by a load gives back an equal
     * list.
     */
    private void saveWrong() {
        SharedPreferences settings = getSharedPreferences("shared wrong", 0);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(questionItems);
        editor.putString("wrong list", json);
        editor.apply();
    }

    private void takeScreenShot(View v) {
        // The name is built down to the second with "hh", a 12-hour clock.
        CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());
        try {
            File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) , "FilShare");
            if (!dir.exists()) {
                dir.mkdir();
            }
            String path = dir + "/" + "Tarih" + "-" + now + ".jpeg";
            // createBitmap copies the drawing cache, so the cache can be turned off right after
            // without losing the image.
            v.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            shareScreenShot(imageFile);

        } catch (IOException io) {
            // A failed write is logged and reported to the user. Nothing is shared.
            io.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenShot(File imageFile) {
        // getUriForFile needs this authority to match a FileProvider declared for the app, and the
        // file to lie under one of its configured paths, or it throws IllegalArgumentException.
        String applicationID = "com.tarih.myapplication.provider";
        Uri photoURI = FileProvider.getUriForFile(this, applicationID, imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String caption = "Uygulamayı Google Play'den indirebilirsiniz.";
        shareIntent.putExtra(Intent.EXTRA_TEXT, caption);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        // When no app can take the share, a toast is shown instead of letting the exception end
        // the activity.
        try {
            startActivity(Intent.createChooser(shareIntent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

}
