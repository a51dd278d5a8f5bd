/*
 * Runs a quiz over the questions the user saved as favourites, one question per screen with five
 * shuffled options. loadFav reads the saved list as Gson JSON, and loadData restores the position
 * and score, both before the first question is drawn. setQuestionScreen fills the options from the
 * shared karıştır list, which the option click handlers later check by index, and saves progress
 * each time. The answer handlers lock the options, colour the choice and show a sliding panel
 * whose button moves on to the next question, wrapping to the first. The menu offers a font and
 * colour panel, removing the current favourite, resetting progress and sharing a screenshot.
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

import static com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;

public class PlayFavourites extends AppCompatActivity {

    ImageView leftback;
    TextView textDY;
    LinearLayout llClickLeft,llClickRight;

    TextView bonusBaşlık;


    TextView date;
    TextView bonusum;
    TextView içindekiler;

    private int dimension,color,font;
    private Typeface face;
    private boolean fontControlSetUp;
    private boolean menuSet;
    private LinearLayout llFontControl;
    private Spinner mSpinner,mSpinner1;
    private TextView textviewTitle;
    private TextView tvProgress;
    private TextView tvBookNormal,tvBookChapter,tvTitleChapter;
    private LinearLayout llNotebook,llNormal,llChapter;
    private Menu menu;
    RelativeLayout bottomRelative;
    private RelativeLayout llSuper;
    /**
     * Every view whose typeface, colour and size the style code restyles as a group, including the
     * action bar title; it must be built before retriveStyle or setStyle run.
     */
    private TextView[] pieces;
    private boolean controlOn;
    private ActionBar myActionBar;
    private boolean textSelected;

    Dialog bonusdialog;
    Button btnOk;

    Button btn_prev_page;
    FrameLayout frameLayout;
    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;
    CoordinatorLayout coordinatorLayout;

    public static boolean clicked;
    /**
     * Static, so the count persists across instances of this activity and is visible to other
     * classes; devam and yanlışdevam each add one per answered question.
     */
    public static int reklam;
    /**
     * The favourite questions being replayed, replaced wholesale by loadFav; the navigation and
     * answer code expects it to hold at least one item.
     */
    List<Item> questionItems = new ArrayList<>();
    /**
     * Zero-based index into questionItems; saved by saveData as the first part of
     * "index|correct/wrong" and shown to the user as index plus one.
     */
    int currentQuestion = 0;
    /**
     * The current question's five answers in shuffled order, where entry i is the text shown in
     * option i (A to E); the click handlers rely on this same index mapping.
     */
    public static List<String> karıştır = new ArrayList<>();
    /**
     * Running totals that loadData restores and saveData writes back with every new question.
     */
    int correct = 0;
    int wrong = 0;
    public static String answ;
    private boolean notebookOn;
    private boolean fontControlOn = false;
    /**
     * Guard for the panel button; it is reset to zero after each click and after the panel is
     * shown, so every click is treated as the first press.
     */
    public int snackbarpressed = 0;
    public static boolean snackbarisshown;
    public static Snackbar snackbar;
    /**
     * Holds the list size as it was when the screen opened; later removals do not update it.
     */
    public static int sorularlatarihsorusayisi;

    TextView bopt;
    TextView copt;
    TextView dopt;
    TextView aopt;
    TextView eopt;
    LinearLayout snackLayout;

    Bitmap myBitmap;

    Button snackbarAction;
    private TextView snackbar_text;
    public  static int dy=2; // doğruysa 1, yanlışsa 0
    public static CountDownTimer bonusTimer;
    TextView quescount;
    TextView ques;//O anki Soru

    ImageView sharex;
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    public static int resimpaylas = 0;
    /**
     * Request code passed with the storage permission request; no result handler in this class
     * reads it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below looks up views in it.
        setContentView(R.layout.activity_favwrongs);


        llSuper = (RelativeLayout) findViewById(R.id.superLayout);

        llFontControl = (LinearLayout)findViewById(R.id.llFontControl);
        bottomRelative = (RelativeLayout)findViewById(R.id.relativeLayout1);

        snackLayout=(LinearLayout)findViewById(R.id.snackLayout);

        snackbarAction = (Button)findViewById(R.id.snackbar_action);
        snackbar_text = (TextView)findViewById(R.id.snackbar_text);


        //Action Bar
        myActionBar = getSupportActionBar();
        // The action bar shows a custom centred title view instead of its own title, which lets
        // the style code restyle the title together with the question text.
        View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = (TextView)mCustomView.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Favorilerim");
        if (myActionBar != null) {
            myActionBar.setCustomView(mCustomView, params);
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

        // Order here sets which views follow the text size and colour controls; adding a view to
        // the screen without listing it leaves it out of restyling.
        pieces = new TextView[]{quescount,ques,aopt,bopt,copt,dopt,eopt,textviewTitle};



        // The favourites must be loaded before loadData and setQuestionScreen, since the restored
        // index is used straight away to read from questionItems.
        loadFav();
        loadData();


        btnOk = (Button)findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the font panel also re-enables the options that were disabled while it
                // was open.
                if (fontControlOn){
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                } else if (notebookOn){
                    notebookOn = false;
                }
            }
        });
        controlOn = false;

        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;


        // Placeholder only; retriveStyle replaces it with the stored size, or 16 when none is
        // stored.
        dimension = 16;

        //Oyun Ekranı
        setQuestionScreen(currentQuestion);
        //Oyun esnasında soru sayısını tutar
        quescount.setText(((currentQuestion+1)+("/"+questionItems.size())));
        // The counter shows one-based position over total, for example index 2 of 46 gives "3/46".
        sorularlatarihsorusayisi = questionItems.size();

        // retriveStyle only loads the stored indices; setStyle then builds the typeface and
        // applies the colour theme that those indices select.
        retriveStyle();
        setStyle();

        if (myActionBar != null) {
            // Opening the overflow menu hides the font panel. The options stay disabled until the
            // panel is closed or the page turns.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if(isVisible){
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Going back from the first question wraps to the last: with 4 items, index 0
                // becomes -1 and then 3; the page-turn sound plays only when no wrap happens.
                currentQuestion--;
                // With a single favourite nothing is redrawn; the index is simply pinned back to
                // 0.
                if (questionItems.size() != 1){
                    if (currentQuestion < 0){
                        currentQuestion = questionItems.size()-1;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {
                        // Each turn creates its own player, which releases itself when the sound
                        // finishes.
                        MediaPlayer check = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        check.start();

                        check.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {

                                mp.reset();
                                mp.release();
                            }
                        });                        setQuestionScreen(currentQuestion);
                        setStyle();

                    }
                } else {
                    // Tek soru varken indeks sabit kalır
                    currentQuestion = 0;
                }
                // Turning the page closes an open font panel and unlocks the options it had
                // disabled.
                if (fontControlOn){
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                } else if (notebookOn){
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }

            }
        });

        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moving forward past the last question wraps to the first: with 4 items, index 3
                // becomes 4, which equals the size, so it resets to 0 without the sound.
                currentQuestion++;
                if (questionItems.size() != 1){
                    if (currentQuestion == questionItems.size()){
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    } else {
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        MediaPlayer check = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        check.start();

                        check.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {

                                mp.reset();
                                mp.release();
                            }
                        });

                    }
                } else {
                    // Tek soru varken indeks sabit kalır
                    currentQuestion = 0;
                }
                // Same panel cleanup as the left-hand tap, so either page turn leaves the options
                // clickable.
                if (fontControlOn){
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    enableviews();
                } else if (notebookOn){
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });
/**
 * Oyun Soruları Başlangıcı <p>
 *     amaç: tıkladığımız şıkkın doğruluğunu kontrol etmek.
 */
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking all five options first stops a second answer, and it has to come before
                // the colour change below because disableviews calls setStyle, which would repaint
                // this option.
                disableviews();

                // Option A shows karıştır.get(0), so comparing that text with the item's correct
                // answer decides the result; equal strings mean a correct answer even if two
                // options share the same text.
                if (karıştır.get(0).equals(questionItems.get(currentQuestion).getCorrect())) {
                    // dy records the outcome of the latest answer and goes back to 2 when the
                    // panel moves on without wrapping.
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
                int y = correct;
                int x = wrong;

              }

        });


        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Option B maps to shuffled index 1; same flow as option A.
                if (karıştır.get(1).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct++;
                    bopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else  {
                    dy = 0;
                    wrong++;
                    bopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();

                }
                int y = correct;
                int x = wrong;
            }
        });
        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Option C maps to shuffled index 2; the counter is updated before dy here, which
                // has no effect on the result.
                if (karıştır.get(2).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct++;
                    copt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    wrong++;
                    dy = 0;
                    copt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();

                }
                int y = correct;
                int x = wrong;
            }
        });
        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Option D maps to shuffled index 3; same flow as option A.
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
                int y = correct;
                int x = wrong;
            }
        });
        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                // Option E maps to shuffled index 4, the last of the five shuffled answers.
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
                int y = correct;
                int x = wrong;
            }


        });


    }

    /**
     * On API 24 and above the flagged overload is used with legacy mode, which parses like the
     * older single-argument call used below that level.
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

    private void setQuestionScreen(final int x) {
        // Options locked by the previous answer or by the font panel become clickable again for
        // the new question.
        enableviews();
        // The shared list is refilled on each call, so a fresh shuffle happens every time a
        // question is shown, including when returning to one already seen.
        karıştır.clear();
        karıştır.add(questionItems.get(x).getAnswer1());
        karıştır.add(questionItems.get(x).getAnswer2());
        karıştır.add(questionItems.get(x).getAnswer3());
        karıştır.add(questionItems.get(x).getAnswer4());
        karıştır.add(questionItems.get(x).getAnswer5());
        Collections.shuffle(karıştır);
        // Question text may contain HTML markup, which is rendered as styled text; the options are
        // shown as plain strings.
        ques.setText(fromHtml(questionItems.get(x).getQuestion()));
        String opta = "A) "+karıştır.get(0);
        String optb = "B) "+karıştır.get(1);
        String optc = "C) "+karıştır.get(2);
        String optd = "D) "+karıştır.get(3);
        String opte = "E) "+ karıştır.get(4);
        aopt.setText(opta);
        bopt.setText(optb);
        copt.setText(optc);
        dopt.setText(optd);
        eopt.setText(opte);
        String questionCounter = ((currentQuestion+1)+("/"+questionItems.size()));
        quescount.setText(questionCounter);

        // Progress is saved on every screen change, so reopening the activity resumes at the
        // question last shown.
        saveData();
    }


    private void coloritems() {
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
    }



    /**
     * Amaç: Snackbar
     */


     private void devam(){
         // Each correct answer plays a short sound with a player that releases itself once
         // playback completes.
         reklam++;
         //Ses Ekleme
         final MediaPlayer s = MediaPlayer.create(getApplicationContext(), R.raw.correct);
         s.start();

         s.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

             @Override
             public void onCompletion(MediaPlayer mp) {

                 mp.reset();
                 mp.release();
             }
         });

         // The panel is reused for both outcomes; this method sets the success message and a
         // button handler that advances.
         snackbar_text.setText("Tebrikler! Cevabınız Doğru!");
         snackbarAction.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 snackbarpressed = snackbarpressed +1;
                 if (snackbarpressed ==1){
                    // Advances by one, or after the last question wraps to 0; for example with 5
                    // items, index 4 goes to 0 instead of 5.
                    if(currentQuestion < questionItems.size()-1){
                        dy = 2;
                         currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();

                     snackbarpressed = 1;}
                     else{
                         currentQuestion = 0;
                         setQuestionScreen(currentQuestion);
                         setStyle();
                     }
                 }

                 // The panel is hidden and then animated out using the same 250 ms timing as the
                 // slide-in below.
                 snackLayout.setVisibility(View.GONE);
                 Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                 animation.setInterpolator((Interpolator) FAST_OUT_SLOW_IN_INTERPOLATOR);
                 animation.setDuration(250);
                 snackLayout.startAnimation(animation);
                 snackbarpressed = 0;
             }

         });


         // Shows the panel with a slide-in animation; the answer options stay locked until the
         // button advances and setQuestionScreen unlocks them.
         snackLayout.setVisibility(View.VISIBLE);
         Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
         animation.setInterpolator((Interpolator) FAST_OUT_SLOW_IN_INTERPOLATOR);
         animation.setDuration(250);
         snackLayout.startAnimation(animation);
         snackbarpressed = 0;

     }





    private void yanlışdevam(){
        // Counts the answer in the shared static counter just as devam does.
        reklam++;
        final MediaPlayer s = MediaPlayer.create(getApplicationContext(),R.raw.wrong);
        s.start();

        s.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });

        // A wrong answer shows the correct answer text in the panel instead of a message.
        String correct= questionItems.get(currentQuestion).getCorrect();
        snackbar_text.setText(correct);
        // The button behaves as in devam: advance by one or wrap to the first question, then hide
        // the panel.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarpressed = snackbarpressed +1;
                if (snackbarpressed ==1){
                    if(currentQuestion < questionItems.size()-1){
                        dy = 2;
                        currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();

                        snackbarpressed = 1;}
                    else{
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                    }
                }

                snackLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(250);
                snackLayout.startAnimation(animation);
                snackbarpressed = 0;
            }
        });

        snackLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(250);
        snackLayout.startAnimation(animation);
        snackbarpressed = 0;

    }

    /**
     * CEVAP SEÇİLDİKTEN SONRA TIKLANMAMASI İÇİN
     */
    private void disableviews() {
        // All five options are locked at once; setStyle below then reapplies the theme colours,
        // clearing any feedback colour from before.
        aopt.setEnabled(false);
        bopt.setEnabled(false);
        copt.setEnabled(false);
        dopt.setEnabled(false);
        eopt.setEnabled(false);
        setStyle();


    }
    private void enableviews(){
        // The counterpart to disableviews; it changes only the enabled state, not colours.
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }




    private void showControl(){
        myActionBar.show();
        controlOn = true;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_favourites, menu);
        // The menu is kept so setStyle can swap icons later; menuSet tells setStyle the menu
        // exists, because setStyle first runs in onCreate before this method is called.
        this.menu = menu;
         menuSet = true;
        // With the dark theme the first two items get the dark icons straight away; for the other
        // themes the icons stay as inflated until setStyle replaces them.
        if (color == 1){
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>"+ RegistrationActivity.title +"</font></small>"));

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.action_font) {
            // The panel's listeners are wired only once, the first time it is opened.
            if (!fontControlSetUp){
                setUpFontControl();
                fontControlSetUp = true;
            }
            // Toggles the panel; while it is open the options are disabled so taps aimed at the
            // panel do not count as answers.
            if (fontControlOn){
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
                enableviews();
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation animation = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);
                fontControlOn = true;
                disableviews();
            }
            return true;
        } else if (id == R.id.action_bookmark) {
            // Removes the current question from the favourites, writes the list back, and reloads
            // it, so the in-memory list matches what was stored.
            if (questionItems.contains(questionItems.get(currentQuestion))){
               questionItems.remove(questionItems.get(currentQuestion));
                saveFav();

                Toast.makeText(this,"Soru favorilerinizden başarıyla silindi.",Toast.LENGTH_SHORT).show(); //Toast, alt tarafata çıkan mesaja denir.

                loadFav();


            }

            //listenin sıfır olması,indexte Exception hatası verebilir. Listenin sıfır olmasını düzeltiyoruz.
            if (questionItems.size() < 1){
                Intent playintent = new Intent(PlayFavourites.this, Playa.class);// Aktivite geçişi
                playintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(playintent);
             //aktivite geçişi sonu
            }
            //listenin sıfır olmasını düzeltiyoruz sonu.
            else{
                // Clamps the index after a removal: removing the last of 5 items at index 4 leaves
                // 4 items, so the index becomes 3.
                if (currentQuestion >= questionItems.size()){
                    currentQuestion = questionItems.size()-1;
                }

                setQuestionScreen(currentQuestion);
                //Oyun esnasında soru sayısını tutar
                quescount.setText(((currentQuestion+1)+("/"+questionItems.size()))); // 1/46 gibiyi ifadeyi günceller
            }

        } else if (id == R.id.action_notebook){

            // The permission request returns at once and does not wait for the user's answer; the
            // screenshot is taken right after it.
            verifyStoragePermission(PlayFavourites.this);
            takeScreenShot(getWindow().getDecorView());


        } else if (id == R.id.action_help_and_feedback){
            Intent startintpreferences = new Intent(PlayFavourites.this,HelpAndFeedbackActivity.class);
            startActivity(startintpreferences);

        } else if (id == R.id.action_about){

        } else if (id == android.R.id.home) {
            // The Up button goes back to the game screen, clearing any activities above it on the
            // stack.
            Intent playintent = new Intent(PlayFavourites.this, Playa.class);// Aktivite geçişi
            playintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(playintent);
            //aktivite geçişi sonu
        } else if (id == R.id.action_reset){
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reset removes the stored favourites and writes "0|0/0", the same
                            // default loadData falls back to, then leaves this screen.
                            SharedPreferences preferences = getApplicationContext().getSharedPreferences("shared fav", MODE_PRIVATE);
                            preferences.edit().remove("fav list").apply();
                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("playfavouritespreferences",MODE_PRIVATE).edit();
                            editor.putString("Favorilerim","0|0/0");
                            editor.apply();

                            Intent playintent = new Intent(PlayFavourites.this, Playa.class);// Aktivite geçişi
                            playintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(playintent);

                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else if (id == R.id.action_read) {
            Intent startintpreferences = new Intent(PlayFavourites.this,SuggestionActivity.class);
            startActivity(startintpreferences);
        }


        // Handled items fall through to the superclass as well, which returns false for IDs it
        // does not know.
        return super.onOptionsItemSelected(item);
    }

    private void setUpFontControl(){
        ImageView buttonPlusDim = (ImageView)findViewById(R.id.btPlusDim);
        ImageView buttonMinusDim = (ImageView)findViewById(R.id.btMinusDim);
        buttonPlusDim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Text size changes one unit per tap and stays between 7 and 26; at 26 a plus tap
                // does nothing.
                if (dimension < 26){
                    dimension++;
                    for (int i = 0; i < pieces.length; i++){
                        pieces[i].setTextSize(dimension);
                    }
                    // getPreferences(0) is this activity's own private preferences file, the same
                    // one retriveStyle reads from.
                    SharedPreferences.Editor editor = getPreferences(0).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });
        buttonMinusDim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dimension > 7){
                    dimension--;
                    for (int i = 0; i < pieces.length; i++){
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences.Editor editor = getPreferences(0).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        mSpinner = (Spinner)findViewById(R.id.spinnerFonts);
        mSpinner.setAdapter(new ArrayAdapter<>(
                this, R.layout.dropdown_genre, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.font_array)))));
        // The spinner is set to the stored font before its listener is attached, and the listener
        // skips a position equal to the current font, so the first selection callback does not
        // rewrite the preference.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Font index is the spinner position from font_array, which setStyle maps to an
                // asset file.
                if(font != position) {
                    font = position;
                    SharedPreferences.Editor editor = getPreferences(0).edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mSpinner1 = (Spinner)findViewById(R.id.spinnerColor);
        mSpinner1.setAdapter(new ArrayAdapter<>(
                this, R.layout.dropdown_genre, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.color_array)))));
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Colour index 0, 1 or 2 selects white, black or sepia in setStyle; it is stored
                // and applied only when it changes.
                if(color != position) {
                    color = position;
                    SharedPreferences.Editor editor = getPreferences(0).edit();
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

    private void retriveStyle(){
        // The defaults 16, 0 and 0 mean a first run starts at size 16 with the first font and the
        // white theme.
        SharedPreferences prefs = getPreferences(0);
        dimension = prefs.getInt("pref_style_dimensions", 16);
        font = prefs.getInt("pref_style_font", 0);
        color = prefs.getInt("pref_style_color", 0);

        for (int i = 0; i < pieces.length; i++){
            pieces[i].setTypeface(face);
        }
        for (int i = 0; i < pieces.length; i++){
            pieces[i].setTextColor(color);
        }
        for (int i = 0; i < pieces.length; i++){
            pieces[i].setTextSize(dimension);
        }

    }

    private void setStyle(){
        // The font index comes from the spinner position; any value without its own case falls
        // back to the default font.
        switch (font){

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
            default:
                face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
                break;

        }

        // Applying the theme recolours every piece, which also clears an answer's feedback colour.
        for (int i = 0; i < pieces.length; i++){
            pieces[i].setTypeface(face);
        }
        // Only indices 0 to 2 have a theme; another value keeps whatever background and text
        // colours are already set.
        if (color == 0) {
            llSuper.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);
            }
            // Icons are swapped only once the menu exists, so this does not fail when setStyle
            // runs during onCreate.
            if (menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        } else if (color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            }
            if (menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }
        } else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }
            if (menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        }
    }

    private void charSub(TextView tv){
    List<CharSequence> lineList = new ArrayList<>();

        for(int i=0; i < tv.getLineCount(); i++){
        int lineStart = tv.getLayout().getLineStart(i);
        int lineEnd = tv.getLayout().getLineEnd(i);
        CharSequence lineText = tv.getText().subSequence(lineStart, lineEnd);
        lineList.add(lineText);
        }
    }

    public void saveArrayList(List<Item> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();     // This line is IMPORTANT !!!
    }

    /**
     * Returns null when the key has never been written, since Gson turns a null JSON string into a
     * null result.
     */
    public List<Item> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key,null);
        Type type = new TypeToken<List<Item>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Stored as "index|correct/wrong", for example question 3 with 5 right and 2 wrong gives
     * "3|5/2".
     */
    private void saveData() { // mevcut soru indexini, doğru yanlış sayısını kaydediyoruz.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("playfavouritespreferences",MODE_PRIVATE).edit();
        editor.putString("Favorilerim",currentQuestion + "|" + String.valueOf(correct) + "/" + String.valueOf(wrong));
        editor.apply();
    }


    private void loadData() { //bellekteki indexi yüklüyoruz.
        SharedPreferences sharedPreferences = getSharedPreferences("playfavouritespreferences",MODE_PRIVATE);

        // Parsing splits on the bar and then the slash: "3|5/2" gives index 3, correct 5 and wrong
        // 2; the "0|0/0" default starts a fresh run.
        String text = sharedPreferences.getString("Favorilerim","0|0/0");
        currentQuestion = Integer.parseInt(text.split("\\|")[0]); //Sorulara setliyor current question oluyor
        correct = Integer.parseInt(text.split("\\|")[1].split("/")[0]);
        wrong = Integer.parseInt(text.split("\\|")[1].split("/")[1]);
    }




    private void takeScreenshot(ScreenshotType screenshotType){
        Bitmap b = null;
        switch (screenshotType){
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }
        if (b != null){
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);//get the path to save screenshot
            File file = ScreenshotUtils.store(b, "screenshot"+screenshotType+".jpg", saveFile);
            shareScreenshot(file);//share screenshot
        }else{
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }
    private void shareScreenshot(File file){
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
        super.onActivityResult(requestCode,resultCode,data);//For sharing with Intent
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the game screen and returns true, so the default back handling does
        // not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent startintpreferences = new Intent(PlayFavourites.this,Playa.class);
            startActivity(startintpreferences);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }





    /**
     * The list is stored as JSON under "fav list" in the "shared fav" file; saveFav writes the
     * same key and the reset option removes it.
     */
    private void loadFav(){
        SharedPreferences sharedPreferences = getSharedPreferences("shared fav",MODE_PRIVATE); //jsoni çekmek için shared preferences kullandık.

        Gson gson = new Gson();
        String json = sharedPreferences.getString("fav list",null);
        Type type = new TypeToken<ArrayList<Item>>(){}.getType();
        questionItems = gson.fromJson(json,type);


        // With nothing stored Gson returns null, so an empty list is used instead, letting callers
        // check the size without a null test.
        if (questionItems == null){
            questionItems = new ArrayList<>();
        }
    }

    /**
     * Writes the whole current list, so any item removed from questionItems is removed from
     * storage as well.
     */
    private void saveFav(){
        SharedPreferences sharedPreferences = getSharedPreferences("shared fav",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(questionItems);
        editor.putString("fav list",json);
        editor.apply();
    }



    /**
     * The decor view is captured, so the image shows the whole window including the action bar.
     */
    private void takeScreenShot(View v) {
        // here, we set a filename
        CharSequence sequence = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());
        String fileName = "TrendOceans-" + sequence + ".jpeg";
        try {
            // The folder sits in the app's own external pictures directory; mkdir creates only
            // this last level.
            File dir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!dir.exists()) {
                dir.mkdir();
            }

            // create bitmap screen capture
            String mPath = dir + "/" + fileName;
            // The drawing cache is turned on just long enough to copy the bitmap, and the copy
            // keeps the image after the cache is turned off.
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            shareScreenShot(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }
    private void shareScreenShot(File imageFile) {

        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(
                this,
                "com.tarih.myapplication.provider", //(use your app signature + ".provider" )
                imageFile);

        Intent ishare = new Intent();
        ishare.setAction(Intent.ACTION_SEND);
        ishare.setType("image/*");
        ishare.putExtra(Intent.EXTRA_TEXT, "Download Application from Instagram");
        ishare.putExtra(Intent.EXTRA_STREAM, uri);
        // A chooser is shown each time; if no app can receive an image, a toast is shown instead
        // of letting the exception escape.
        try {

            startActivity(Intent.createChooser(ishare, "Share With"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Write permission is checked, but when it is missing both read and write permissions are
        // requested together.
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
