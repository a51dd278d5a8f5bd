/*
 * Runs a five-option quiz screen over a list of question items. Progress is stored as
 * "index|correct/wrong" in the "playpreferences" file. The shuffled question order is stored as
 * Gson JSON under the key "Çöl" in default shared preferences. Each question's answers are
 * shuffled into the static list karıştır, and a tap on an option compares that option's text with
 * the item's correct answer, updates the counters and shows a custom bar whose action moves to the
 * next question or, after the last one, opens PlayaScoreDone. Wrongly answered and bookmarked
 * questions are kept as JSON lists in their own preference files. The menu adds font and colour
 * settings, screenshot sharing, progress reset and a question refresh from a JSON file in Firebase
 * Storage through an AsyncTask.
 */
package com.example.myapplication.Playing;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.os.AsyncTask;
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

import androidx.annotation.NonNull;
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
import com.example.myapplication.Settings.PlayaScoreDone;
import com.example.myapplication.Settings.SuggestionActivity;
import com.example.myapplication.Youtubeplayer.HttpHandler;
import com.example.tarih.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.reflect.TypeToken;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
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
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up once in onCreate, and every later method uses those fields without null
 * checks, so nothing here may run before onCreate has assigned them.
 */
public class Playa extends AppCompatActivity {

    private TextView tvProgress;
    private ActionBar myActionBar;
    private Spinner mSpinner, mSpinner1;
    LinearLayout llClickLeft;
    private RelativeLayout llSuper;
    LinearLayout llClickRight;
    private Typeface face;
    private Menu menu;

    /**
     * Becomes true as soon as an option is tapped and goes back to false in setQuestionScreen.
     * Because it is static it outlives this instance, and onResume and the font panel use it to
     * decide whether the answer views stay disabled.
     */
    public static boolean clicked = false;
    /**
     * Null unless the screen was left for the favourites or wrongs list. It then holds the value
     * clicked had at that moment, so onResume can restore it.
     */
    private Boolean clickedOnLeave;
    /**
     * Copied from correct and wrong just before PlayaScoreDone is started, together with
     * scoreTitle.
     */
    public static int scoreCorrect, scoreIncorrect;
    public static String scoreTitle;

    CoordinatorLayout coordinatorLayout;
    RelativeLayout bottomRelative;

    private boolean controlOn, fontControlSetUp, textSelected, menuSet, notebookOn;
    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;
    private LinearLayout llFontControl, llNotebook, llChapter;

    private TextView tvBookChapter, tvBookNormal;
    private TextView tvTitleChapter;

    /**
     * dimension is a text size in sp, kept between 7 and 26 by the font panel (default 16). font
     * indexes the typeface switch in setStyle, and color selects one of the three themes there (0,
     * 1 or 2).
     */
    private int dimension, font, color;

    /**
     * Every view whose size, typeface and colour follow the reader settings. btn_prev_page fits in
     * the array because Button is a TextView.
     */
    private TextView[] pieces;

    TextView bonusum, bonusBaşlık;
    Dialog bonusdialog;

    private TextView textviewTitle;
    public static String answ;
    /**
     * Filled by the success callback in downloadviaUrl and read by GetSorular, so GetSorular must
     * only run after that callback.
     */
    public static String url;
    private ProgressDialog pDialog;

    Button btn_prev_page, btnOk;

    public static CountDownTimer bonusTimer;

    FirebaseStorage storage;
    StorageReference storageReference;

    SharedPreferences prefd;

    /**
     * Set to the question count whenever the list is loaded or replaced.
     */
    public static int sorularlatarihsorusayisi;

    /**
     * Replaced in onCreate and in GetSorular.onPostExecute, so other code must not keep a
     * reference to an older list object.
     */
    List<Item> questionItems = new ArrayList<>();
    /**
     * Zero-based index into questionItems. It is restored by loadData and must stay below
     * questionItems.size() whenever setQuestionScreen runs.
     */
    int currentQuestion = 0;

    TextView ques, quescount, aopt, bopt, copt, dopt, eopt, timecount, textDY;
    ImageView sharex;
    /**
     * Running totals shown as "correct/wrong" in tvProgress and written to preferences by
     * saveData.
     */
    int correct = 0, wrong = 0;

    /**
     * Holds the five answers of the current question in display order. Index 0 to 4 maps to labels
     * A to E, which is how each option handler finds the text it shows.
     */
    public static List<String> karıştır = new ArrayList<>();
    /**
     * Set to 1 after a correct answer, 0 after a wrong one and 2 when the next question is shown.
     */
    public static int dy = 2;

    /**
     * True while the font panel is shown. The answer views stay disabled during that time.
     */
    private boolean fontControlOn = false;

    TextView içindekiler;

    /**
     * Incremented once per answered question, whether the answer was right or wrong.
     */
    public static int reklam = 0;

    public static Snackbar snackbar;

    LinearLayout snackLayout;
    private LinearLayout llNormal;

    Button snackbarAction;

    private TextView snackbar_text;

    /**
     * Reset to 0 whenever the bar is shown, so the first tap on its action makes it 1 and triggers
     * the move to the next question.
     */
    public int snackbarpressed = 0;




    /**
     * Neither list is null once loadFav and loadWrong have run, because both fall back to an empty
     * list.
     */
    ArrayList<Item> wrongItems, favouriteItems;

    /**
     * Request code for the chooser started by shareScreenshot. onActivityResult does nothing with
     * it beyond the default handling.
     */
    private final static Integer OPEN_BROWSER_REQUEST_CODE = 100;

    private static List<Item> data;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;


    ImageView leftback;
    FrameLayout frameLayout;
    String filePath;
    Bitmap myBitmap;
    private static String itemToFind;
    public static int resimpaylas = 0;
    /**
     * Permissions requested together by verifyStoragePermission.
     */
    private static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playa);

        // Created here, before any other setup, because onResume calls isShowing on it and
        // onResume always follows onCreate.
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
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // The custom title view is inflated without a parent. It is attached to the action bar
        // only when one exists.
        View wView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        textviewTitle = wView.findViewById(R.id.actionbar_textview);

        textviewTitle.setText("Sorularla Tarih");
        btnOk = findViewById(R.id.btnOk);
        // Hides the font panel but leaves the enabled state of the answer views as it is.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (fontControlOn) {

                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;

                } else if (notebookOn) {

                    notebookOn = false;
                }
            }
        });


        // Opens the feedback sheet, where a note and a screenshot are mailed.
        btn_prev_page.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showBottomSheetDialog();

            }
        });



        if (myActionBar != null) {
            myActionBar.setCustomView(wView, layoutParams);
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


        // Built only after every listed view has been found, because retriveStyle and setStyle
        // loop over it.
        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt, eopt, textviewTitle, tvProgress, btn_prev_page};

        //Karıştırma başı

        loadData();
        // loadData, called just above, has already set currentQuestion, correct and wrong and
        // written them into tvProgress, which is why tvProgress had to be found first. The list
        // starts as the one RegistrationActivity holds.
        questionItems = RegistrationActivity.questionItems;
        prefd = PreferenceManager.getDefaultSharedPreferences(Playa.this);
        // When an order was saved earlier it is read back as a new list. Otherwise the current
        // list is shuffled in place, which also reorders the list object RegistrationActivity
        // refers to, and that order is saved so later launches reuse it.
        if (prefd.contains("Çöl")){
            questionItems = getArrayList("Çöl");
        }else {
            Collections.shuffle(questionItems, new Random());
            saveArrayList(questionItems, "Çöl");
        }

        // Both lists are loaded before any option handler or menu item can add to them.
        loadFav();
        loadWrong();



        //Karıştırma sonu

        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;

        // Shows the restored question. This assumes the saved index is still within the list; a
        // shorter list would make it fail.
        setQuestionScreen(currentQuestion);

        String str = (currentQuestion + 1) + "/" + questionItems.size();
        quescount.setText(str);
        // Publishes the count in the static field, which GetSorular and the reset action also
        // update.
        sorularlatarihsorusayisi = questionItems.size();

        // retriveStyle reads the stored size, font and colour first, and setStyle then applies the
        // typeface and theme colours.
        retriveStyle();
        setStyle();



        if (myActionBar != null) {
            // When the overflow menu opens, the font panel is hidden, but fontControlOn is not
            // changed.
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
        // A tap on the side area closes an open font panel. The answer views are re-enabled only
        // when no option has been chosen yet, so an answered question stays locked.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                if (fontControlOn) {

                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;

                    if(clicked)
                    {
                        disableviews();
                    }else
                    {
                        enableviews();
                    }

                } else if (notebookOn) {

                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }


        });

        llClickRight = findViewById(R.id.llClickRight);
        // Behaves the same as the left area.
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (fontControlOn) {

                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;

                    if(clicked)
                    {
                        disableviews();
                    }else
                    {
                        enableviews();
                    }

                } else if (notebookOn) {

                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }


        });









        // Disables every option before scoring, so only one answer per question is counted.
        // Scoring compares the text shown under A, karıştır.get(0), with the item's correct
        // string; if the item's correct text is "Sivas" and A shows "Sivas", correct goes up by
        // one and devam runs.
        aopt.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {

                disableviews();
                clicked = true;

                if (karıştır.get(0).equals(questionItems.get(currentQuestion).getCorrect())) {

                    dy = 1;
                    correct++;

                    // The chosen option keeps this colour until setStyle runs again for the next
                    // question.
                    aopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();

                } else {

                    dy = 0;
                    wrong++;

                    aopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();

                }
                // Shows the totals straight away, for example "7/2". They reach preferences only
                // when the next question is displayed.
                String str = correct + "/" + wrong;
                tvProgress.setText(str);



            }


        });


        // Same flow as option A, using karıştır index 1, which is the text shown after "B) ".
        bopt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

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
                String str = correct + "/" + wrong;
                tvProgress.setText(str);



            }


        });


        // Same flow as option A, using karıştır index 2 (label C).
        copt.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {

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
                String str = correct + "/" + wrong;
                tvProgress.setText(str);


            }


        });




        // Same flow as option A, using karıştır index 3 (label D).
        dopt.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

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
                String str = correct + "/" + wrong;
                tvProgress.setText(str);


            }


        });

        // Same flow as option A, using karıştır index 4 (label E).
        eopt.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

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
                String str = correct + "/" + wrong;
                tvProgress.setText(str);


            }


        });
    }

    /**
     * API 24 and newer use the two-argument form with FROM_HTML_MODE_LEGACY. Older versions fall
     * back to the one-argument call, which is why the deprecation warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Rebuilds the screen for one question: it unlocks the options, clears clicked, shuffles the
     * five answers and shows them with labels A to E. The position must be a valid index into
     * questionItems.
     */
    private void setQuestionScreen(int position) {

        enableviews();
        clicked = false;
        // The static list is emptied first, so it never holds more than the five answers of the
        // shown question.
        karıştır.clear();
        karıştır.add(questionItems.get(position).getAnswer1());
        karıştır.add(questionItems.get(position).getAnswer2());
        karıştır.add(questionItems.get(position).getAnswer3());
        karıştır.add(questionItems.get(position).getAnswer4());
        karıştır.add(questionItems.get(position).getAnswer5());
        // The answers get a new random order each time a question is shown, including when the
        // same question is shown again.
        Collections.shuffle(karıştır);

        // Question text may contain HTML markup, which fromHtml turns into styled text.
        ques.setText(fromHtml(questionItems.get(position).getQuestion()));

        String one = "A) " + karıştır.get(0);
        String two = "B) " + karıştır.get(1);
        String three = "C) " + karıştır.get(2);
        String four  = "D) " + karıştır.get(3);
        String five = "E) " + karıştır.get(4);


        aopt.setText(one);
        bopt.setText(two);
        copt.setText(three);
        dopt.setText(four);
        eopt.setText(five);


        // The counter is one-based, so position 4 in a list of 50 shows "5/50".
        String str = (currentQuestion + 1) + "/" + questionItems.size();
        quescount.setText(str);



        // Progress is written each time a question is displayed, not when an answer is tapped.
        saveData();

    }

    private void coloritems() {

        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
    }




    /**
     * Handles a correct answer: it plays a sound, sets the success text in the bar and wires the
     * bar's action to move on.
     */
    private void devam() {

        reklam++;


        // A new player is created for each answer and released in its completion callback.
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        });


        snackbar_text.setText("Tebrikler! Cevabınız Doğru!");

        // setOnClickListener replaces the listener set by a previous devam or yanlışdevam call, so
        // only the latest handler is active.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                snackbarpressed++;

                // Because the counter was set to 0 when the bar appeared, the first tap reaches
                // this branch.
                if (snackbarpressed == 1) {


                    if (currentQuestion < questionItems.size() - 1) {


                        // Resets dy, moves to the next index and redraws. setStyle then brings the
                        // coloured option back to the theme text colour.
                        dy = 2;
                        currentQuestion++;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed = 1;


                    } else {

                        // After the last question the totals and title are copied into static
                        // fields before PlayaScoreDone opens.
                        scoreTitle = String.valueOf(textviewTitle.getText());
                        scoreCorrect = correct;
                        scoreIncorrect = wrong;


                        final Intent intent = new Intent(Playa.this, PlayaScoreDone.class);
                        // CLEAR_TOP together with NEW_TASK starts the score screen on a cleared
                        // stack of activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);


                    }

                }

                // The layout is set to GONE and then animated out over 250 ms.
                snackLayout.setVisibility(View.GONE);

                Animation snackbarout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                snackbarout.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                snackbarout.setDuration(250);
                snackLayout.startAnimation(snackbarout);

                snackbarpressed = 0;

            }
        });


        // The bar is made visible and slides in with the same 250 ms fast-out-slow-in timing used
        // to hide it.
        snackLayout.setVisibility(View.VISIBLE);

        Animation snackbarin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        snackbarin.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        snackbarin.setDuration(250);
        snackLayout.startAnimation(snackbarin);

        snackbarpressed = 0;

    }


    /**
     * Handles a wrong answer. It differs from devam in the bar text and in recording the question
     * in wrongItems.
     */
    private void yanlışdevam() {
        reklam++;

        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        });





        // The bar shows the correct answer text.
        String strCorrect = questionItems.get(currentQuestion).getCorrect();



        snackbar_text.setText(strCorrect);

        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                snackbarpressed++;


                // Unlike devam, the last-question check comes before the tap-count check, so on
                // the final question the score screen opens on any tap.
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
                    final Intent intent = new Intent(Playa.this, PlayaScoreDone.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }


                snackLayout.setVisibility(View.GONE);

                Animation snackbarout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                snackbarout.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                snackbarout.setDuration(250);
                snackLayout.startAnimation(snackbarout);
                snackbarpressed = 0;


            }
        });


        snackLayout.setVisibility(View.VISIBLE);

        Animation snackbarin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        snackbarin.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        snackbarin.setDuration(250);
        snackLayout.startAnimation(snackbarin);

        snackbarpressed = 0;




        // A question is added only when no stored entry has the same question text, so repeated
        // mistakes on one question are stored once; every addition is saved at once.
        if(wrongItems.size()==0){
            wrongItems.add(questionItems.get(currentQuestion));
            saveWrong();

        }else{
            boolean alreadyExists=false;
            for(int i=0;i<wrongItems.size();i++)
            {
                if(wrongItems.get(i).getQuestion().equals(questionItems.get(currentQuestion).getQuestion()))
                {
                    alreadyExists=true;

                }
            }
            if(!alreadyExists)
            {
                wrongItems.add(questionItems.get(currentQuestion));
                saveWrong();
            }
        }



    }



    /**
     * Used when an answer is chosen and while the font panel is open.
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

    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }


    /**
     * Stores the menu and sets menuSet so setStyle can change its icons from then on.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.menu_quiz, menu);
        this.menu = menu;
        menuSet = true;
        // setStyle first runs in onCreate, before the menu exists and while menuSet is false, so
        // the dark-theme icons are set here when the menu is first built. Items 0 and 1 follow the
        // order in the menu resource.
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" +  RegistrationActivity.title + "</font></small>"));

        }
        return true;
    }


    /**
     * The ids are checked with separate if statements. Only the font item returns early; every
     * other id ends in the call to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_font) {

            // The panel's listeners and spinners are set up on first use only.
            if (!fontControlSetUp) {

                setUpFontControl();
                fontControlSetUp = true;

            }

            if (fontControlOn) {

                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
                // Closing the panel re-enables the options only when the current question is still
                // unanswered.
                if(!clicked){
                    enableviews();
                }

            } else {

                llFontControl.setVisibility(View.VISIBLE);
                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(slideUp);


                fontControlOn = true;
                // The answer options stay disabled while the panel covers the screen.
                disableviews();
            }

            return true;
        }
        if (id == R.id.action_bookmark) {



            // Bookmarks the current question, using the same question-text comparison as
            // wrongItems, and reports with a toast whether it was added.
            if(favouriteItems.size()==0){
                favouriteItems.add(questionItems.get(currentQuestion));
                saveFav();
                Toast.makeText(getApplicationContext(),"Soru favorilerinize başarıyla eklendi.",Toast.LENGTH_SHORT).show();
            }else{
                boolean alreadyExists=false;
                for(int i=0;i<favouriteItems.size();i++)
                {
                    if(favouriteItems.get(i).getQuestion().equals(questionItems.get(currentQuestion).getQuestion()))
                    {
                        alreadyExists=true;

                    }
                }
                if(alreadyExists)
                {
                    Toast.makeText(getApplicationContext(),"Soru favorilerinizde var!",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplicationContext(),"Soru favorilerinize başarıyla eklendi.",Toast.LENGTH_SHORT).show();
                    favouriteItems.add(questionItems.get(currentQuestion));
                    saveFav();
                }
            }

        }

        if (id == R.id.action_notebook) {




            // The permission request is asynchronous; the screenshot is taken straight after it in
            // the same tap.
            verifyStoragePermission(Playa.this);
            takeScreenShot(getWindow().getDecorView());

        }

        if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(Playa.this, HelpAndFeedbackActivity.class));
        }
        // Opens PlayFavourites only when at least one favourite exists; otherwise a toast is
        // shown.
        if (id == R.id.action_about) {


            // clicked is reset before leaving, and onResume puts its earlier value back on return.
            if (favouriteItems.size() > 0) {
                clickedOnLeave = clicked;
                clicked = false;
                startActivity(new Intent(Playa.this, PlayFavourites.class));
            } else {
                Toast.makeText(getApplicationContext(), "Henüz favorilerinize soru eklemediniz!", Toast.LENGTH_SHORT).show();
            }


        }
        // The home button returns to RegistrationActivity and finishes this activity.
        if (id == android.R.id.home) {

            startActivity(new Intent(Playa.this, RegistrationActivity.class));
            finish();
        }
        if (id == R.id.action_read) {

            startActivity(new Intent(Playa.this, SuggestionActivity.class));


        }


        // Asks for confirmation before clearing progress and the saved order.
        if (id == R.id.action_reset) {
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("playpreferences", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();


                            // Builds "0|0/0", the same value loadData falls back to when nothing
                            // is stored.
                            String str = 0 + "|" + 0 + "/" + 0;
                            editor.putString("Sorularla Tarih", str);
                            editor.apply();


                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor2 = sharedPreferences.edit();
                            // Removing the saved order makes the check below take the shuffle
                            // branch.
                            editor2.remove("Çöl");
                            editor2.apply();

                            // Reads the zeroed progress back, so currentQuestion, correct and
                            // wrong all become 0 and tvProgress shows "0/0".
                            loadData();

                            if (PreferenceManager.getDefaultSharedPreferences(Playa.this).contains("Çöl")){
                                questionItems = getArrayList("Çöl");
                            }else {
                                // The list currently in use is shuffled in place and saved as the
                                // new order.
                                Collections.shuffle(questionItems, new Random());
                                saveArrayList(questionItems, "Çöl");
                            }


                            // Hides a bar left over from an answered question before showing the
                            // first question.
                            snackLayout.setVisibility(View.GONE);
                            setQuestionScreen(currentQuestion);
                            setStyle();


                            String str2 = (currentQuestion + 1) + "/" + questionItems.size();
                            quescount.setText(str2);
                            sorularlatarihsorusayisi = questionItems.size();
                        }

                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();


        }
        // Opens PlayWrongs only when at least one wrong answer is stored, and saves clicked in the
        // same way as the favourites item.
        if (id == R.id.action_wrong) {


            if (wrongItems.size() > 0) {
                clickedOnLeave = clicked;
                clicked = false;
                startActivity(new Intent(Playa.this, PlayWrongs.class));
            } else {
                Toast.makeText(getApplicationContext(), "Henüz yanlış yapmadınız!", Toast.LENGTH_SHORT).show();
            }

        }

        // Asks for confirmation, then clears the saved order and downloads a new question file.
        if (id == R.id.action_update) {


            new AlertDialog.Builder(this)
                    .setTitle("Soruları Güncelle")
                    .setMessage("Değerli Kullanıcı; Sorular güncellenecek. Devam etmek istiyor musunuz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor2 = sharedPreferences.edit();
                            // Without the saved order, onPostExecute of GetSorular shuffles and
                            // saves whatever list it ends up with.
                            editor2.remove("Çöl");
                            editor2.apply();

                            // Reloads the stored index and totals, which are unchanged, so the
                            // position survives the refresh when it still fits.
                            loadData();
                            downloadviaUrl();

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
     * Wires the size buttons and the font and colour spinners. Each change is saved to this
     * activity's own preferences and applied through setStyle.
     */
    private void setUpFontControl() {

        final ImageView iv_DimensionUp = findViewById(R.id.btPlusDim);
        final ImageView iv_DimensionDown = findViewById(R.id.btMinusDim);

        iv_DimensionUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Size rises one step per tap up to 26; at 26 a tap does nothing.
                if (dimension < 26) {

                    dimension = dimension + 1;
                    for (int i = 0; i < pieces.length; i++) {
                        // setTextSize with a plain number uses sp units.
                        pieces[i].setTextSize(dimension);

                    }


                    // getPreferences uses a file private to this activity, the same one
                    // retriveStyle reads.
                    final SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();

                    setStyle();

                }

            }
        });


        iv_DimensionDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Size falls one step per tap down to 7; at 7 a tap does nothing.
                if (dimension > 7) {

                    dimension = dimension - 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }

                    SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();

                    setStyle();

                }

            }
        });

        mSpinner = findViewById(R.id.spinnerFonts);
        List<String> fontList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.font_array)));
        ArrayAdapter<String> mSpinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.dropdown_genre, fontList);
        mSpinner.setAdapter(mSpinnerArrayAdapter);
        // The stored index is selected before the listener is attached. A selection event may
        // still arrive for that index, and the guard below ignores it.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Only a real change is saved and applied.
                if (font != position) {

                    font = position;

                    final SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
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
        List<String> colorList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.color_array)));
        ArrayAdapter<String> mSpinnerArrayAdapter1 = new ArrayAdapter<>(this, R.layout.dropdown_genre, colorList);
        mSpinner1.setAdapter(mSpinnerArrayAdapter1);
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Same guard as the font spinner, for the theme index 0, 1 or 2.
                if (color != position) {

                    color = position;

                    final SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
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
     * Loads size, font and colour with defaults of 16, 0 and 0, and applies size, typeface and
     * colour to every view in pieces. setStyle, called straight after in onCreate, then replaces
     * the typeface and colours set here.
     */
    private void retriveStyle() {

        final SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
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
     * Loads the typeface for the current font index and applies the colour theme to all pieces,
     * the background layouts and the two menu icons.
     */
    private void setStyle() {

        // The first assignment acts as the fallback, so an index outside 0 to 9 keeps
        // bookerly.ttf.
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


        // Theme 0 uses a white background with black text, 1 uses black with #aaaaaa and 2 uses
        // the sepia resource colours; any other value changes no colours.
        if (color == 0) {

            llSuper.setBackgroundColor(Color.WHITE);

            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);
            }

            btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
            bottomRelative.setBackgroundColor(Color.WHITE);


            // The menu field is set only in onCreateOptionsMenu, so the icons are changed only
            // after it has run.
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }

        } else if (color == 1) {

            llSuper.setBackgroundColor(Color.BLACK);

            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            }

            btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
            bottomRelative.setBackgroundColor(Color.BLACK);

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }


        } else if (color == 2) {

            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));

            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }

            btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
            bottomRelative.setBackgroundColor(getResources().getColor(R.color.sepiaBack));

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }


        }


    }






    private void charSub(TextView txt) {
        List<CharSequence> list = new ArrayList<>();
        int l = txt.getLineCount();
        for(int i = 0; i < l; i++) {
            int s = txt.getLayout().getLineStart(i);
            int e = txt.getLayout().getLineEnd(i);
            CharSequence line = txt.getText().subSequence(s, e);
            list.add(line);
        }
    }


    /**
     * Writes the list as one Gson JSON string under the given key in default shared preferences.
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
     * Reads the JSON back as a new list of Item. Gson returns null for a missing key, so callers
     * check contains first.
     */
    public List<Item> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {}.getType();
        return gson.fromJson(json, type);
    }


    /**
     * Stores progress as "index|correct/wrong"; for example question index 12 with 9 right and 3
     * wrong is saved as "12|9/3".
     */
    private void saveData() {
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("playpreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        String str = currentQuestion+"|"+String.valueOf(correct)+"/"+String.valueOf(wrong);
        editor.putString("Sorularla Tarih", str);
        editor.apply();


    }

    /**
     * Splits the stored string on "|" and "/": "12|9/3" gives currentQuestion 12, correct 9 and
     * wrong 3. A value that does not match this shape throws NumberFormatException.
     */
    private void loadData() {
        final SharedPreferences sharedPreferences = getSharedPreferences("playpreferences", Context.MODE_PRIVATE);
        String savedString = sharedPreferences.getString("Sorularla Tarih", "0|0/0");
        currentQuestion = Integer.parseInt(savedString.split("\\|")[0]);
        correct = Integer.parseInt(savedString.split("\\|")[1].split("/")[0]);
        wrong = Integer.parseInt(savedString.split("\\|")[1].split("/")[1]);
        String score = String.valueOf(correct)+"/"+String.valueOf(wrong);
        tvProgress.setText(score);

    }


    /**
     * Both FULL and CUSTOM capture llSuper the same way. A null bitmap leads to the failure toast
     * instead of storing and sharing.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;
        switch (screenshotType) {
            case FULL:
                // get full screenshot
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                // get custom screenshot
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;

        }
        if (b != null) {
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);//get the path to save screenshot
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", saveFile);//save the screenshot to selected path
            shareScreenshot(file);//finally share screenshot
        } else
            //If bitmap is null show toast message
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
    }



    /**
     * Shares the file through a chooser started for a result with request code 100.
     */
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
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Back opens RegistrationActivity and returns true so the default back handling does not run.
     * Unlike the home item, it does not finish this activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(Playa.this, RegistrationActivity.class));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Saves favouriteItems as JSON under "fav list" in the "shared fav" file.
     */
    private void saveFav() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared fav", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(favouriteItems);
        editor.putString("fav list", json);
        editor.apply();
    }



    /**
     * Falls back to an empty list when nothing has been saved yet.
     */
    private void loadFav() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared fav", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("fav list", null);
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        favouriteItems = gson.fromJson(json, type);

        if (favouriteItems == null) {
            favouriteItems = new ArrayList<>();
        }
    }


    /**
     * Saves wrongItems as JSON under "wrong list" in the "shared wrong" file.
     */
    private void saveWrong() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared wrong", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(wrongItems);
        editor.putString("wrong list", json);
        editor.apply();
    }

    /**
     * Falls back to an empty list when nothing has been saved yet.
     */
    private void loadWrong() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared wrong", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("wrong list", null);
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        wrongItems = gson.fromJson(json, type);

        if (wrongItems == null) {
            wrongItems = new ArrayList<>();
        }
    }


    /**
     * Renders the given view into a bitmap, writes it to the app's pictures folder under a
     * timestamped name and passes the file to shareScreenShot. An IOException shows the failure
     * toast.
     */
    private void takeScreenShot(View view)
    {

        // The hh in the pattern is the 12-hour clock, so morning and evening captures share the
        // same hour digits.
        CharSequence df = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());

        try
        {
            // Files go to the FilShare folder under the app-specific pictures directory; mkdir
            // creates only that last folder.
            File fp = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"FilShare");
            if(!fp.exists())
            {
                fp.mkdir();
            }

            String path = fp + "/" + "Tarih-" + df + ".jpeg";
            view.setDrawingCacheEnabled(true);
            // createBitmap copies the cache, so the cache can be turned off on the next line
            // without losing the image.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            File imageurl = new File(path);
            FileOutputStream fos = new FileOutputStream(imageurl);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

            shareScreenShot(imageurl);

        } catch (IOException io)
        {
            io.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenShot(File imageurl)
    {
        // FileProvider.getUriForFile needs a provider registered under this authority whose paths
        // cover the file; otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageurl);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        try
        {
            // When no app can handle the share, the exception is caught and a toast is shown.
            startActivity(Intent.createChooser(share, "Share With"));
        }catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only write permission is checked, but both storage permissions are requested together.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * method for saving Bitmap as a File to external storage
     */
    public void saveBitmap(Bitmap bitmap) {
        // The name is fixed, so each report overwrites the previous screenshot.png.
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + "screenshot.png";
        File imagePath = new File(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // The mail is sent only if the file was written; a write failure is logged and reported.
            sendMail(path);

        } catch (FileNotFoundException e) {
            // A missing or unwritable path leads to the same failure toast as any other
            // IOException.
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a send intent with fixed recipient and subject. mailMessage must be set before this
     * is called, and the file is attached through the same FileProvider authority as
     * shareScreenShot.
     */
    public void sendMail(String path) {
        Intent email = new Intent(Intent.ACTION_SEND);

        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "Tarih Hatalı Soru Bildirimi");

        email.putExtra(Intent.EXTRA_TEXT, mailMessage);
        email.setType("image/png");

        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", new File(path));

        email.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(email, "Send mail..."));
    }

    /**
     * Created in onCreate and reused; each call to showBottomSheetDialog gives it a new content
     * view.
     */
    BottomSheetDialog bottomSheetDialog;
    String mailMessage;
    /**
     * Shows the feedback sheet. A note that is not blank triggers a capture of the whole window,
     * which is saved and mailed together with the note.
     */
    private void showBottomSheetDialog() {
        // A new content view is inflated on every call, so the listeners below attach to new views
        // each time.
        bottomSheetDialog.setContentView(R.layout.question_feedback);

        Button saveBtn = bottomSheetDialog.findViewById(R.id.save_button);
        EditText noteText = bottomSheetDialog.findViewById(R.id.noteText);
        ImageView closeBtn = bottomSheetDialog.findViewById(R.id.close_button);

        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });
        }

        noteText.setHint("Değerli kullanıcı; Soruda tespit ettiğiniz hata ya da eksiklikten kısaca bahseder misiniz?");

        if (saveBtn != null) {
            saveBtn.setOnClickListener(view -> {
                // isEmpty trims first, so a note of only spaces is rejected with a toast.
                if (!isEmpty(noteText)) {
                    View rootView = getWindow().getDecorView().getRootView();
                    rootView.setDrawingCacheEnabled(true);
                    // Uses the drawing cache of the window's root view, which includes the sheet
                    // itself.
                    myBitmap = rootView.getDrawingCache();
                    mailMessage = String.valueOf(noteText.getText().toString());
                    // saveBitmap writes the image and only then calls sendMail.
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
     * Blocks the feedback button while the sheet is still open, restores clicked after a return
     * from the favourites or wrongs list, then locks or unlocks the options to match it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bottomSheetDialog.isShowing()) {
            btn_prev_page.setEnabled(false);
        } else
            btn_prev_page.setEnabled(true);


        // clickedOnLeave is cleared after use, so a later resume for another reason keeps the
        // current clicked value.
        if (clickedOnLeave != null) {
            clicked = clickedOnLeave;
            clickedOnLeave = null;
        }
        if(clicked){
            disableviews();
        }else{
            enableviews();
        }
    }

    /**
     * Whitespace-only text counts as empty because of the trim.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }




    /**
     * Asks Firebase Storage for the download URL of "sorular.json" at the storage root. On success
     * the URL is stored and GetSorular starts; on failure only a toast is shown, and questionItems
     * stays as it was.
     */
    private void downloadviaUrl() {
        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();


        storageReference.child("sorular.json").getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        url = uri.toString();
                        new GetSorular().execute();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Toast.makeText(getApplicationContext(), "Sorular güncellenemedi!", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Downloads and parses the question JSON off the main thread. If that yields nothing, the
     * questions held before the call are restored, and then the list is reshuffled and the screen
     * redrawn.
     */
    private class GetSorular extends AsyncTask<Void, Void, Void> {

        private List<Item> previousItems;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A copy of the current list is taken on the main thread before the background step
            // clears the original.
            previousItems = new ArrayList<>(questionItems);
            // Showing progress dialog
            pDialog = new ProgressDialog(Playa.this);
            pDialog.setMessage("Lütfen Bekleyiniz...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            // The list is cleared before the request. If the response is null or cannot be parsed,
            // the list is left empty and onPostExecute puts the previous questions back.
            questionItems.clear();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url);

            Log.e("TAG", "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    JSONArray contacts = jsonObj.getJSONArray("Sorular");

                    // Each entry of the "Sorular" array must have all nine string keys; any
                    // missing key throws JSONException, which empties the list again.
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        String question = c.getString("question");
                        String answer1 = c.getString("answer1");
                        String answer2 = c.getString("answer2");
                        String answer3 = c.getString("answer3");
                        String answer4 = c.getString("answer4");
                        String answer5 = c.getString("answer5");
                        // This local correct hides the field of the same name; the field keeps the
                        // user's total.
                        String correct = c.getString("correct");
                        String date = c.getString("date");
                        String resolve = c.getString("resolve");

                        questionItems.add(new Item(question, answer1, answer2, answer3, answer4, answer5, correct, date, resolve));

                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                    questionItems.clear();

                }

            } else {
                Log.e("TAG", "Couldn't get json from server.");
                // A toast must be shown on the main thread, so the background step posts it
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                "Couldn't get json from server. Check LogCat for possible errors!",
                                Toast.LENGTH_LONG)
                                .show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismiss the progress dialog
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }



            // Nothing was parsed, so the earlier questions come back and are saved again as the
            // order.
            if (questionItems.isEmpty()) {
                questionItems.addAll(previousItems);
                saveArrayList(questionItems, "Çöl");
            }

            //Karıştırma başı

            if (PreferenceManager.getDefaultSharedPreferences(Playa.this).contains("Çöl")){
                // After the fallback above, the list that was just saved is read back as a new
                // list in the same order, so no reshuffle happens.
                questionItems = getArrayList("Çöl");
            }else {
                // After a successful download the saved order was removed earlier, so the new
                // questions are shuffled and saved.
                Collections.shuffle(questionItems, new Random());
                saveArrayList(questionItems, "Çöl");
            }

            //Karıştırma sonu

            if (currentQuestion >= questionItems.size()) {
                // Keeps the index valid for a shorter list; for example index 120 with 100 new
                // questions starts again at 0.
                currentQuestion = 0;
            }
            // Redraws the question and saves progress with the possibly adjusted index.
            setQuestionScreen(currentQuestion);

            String str = (currentQuestion + 1) + "/" + questionItems.size();
            quescount.setText(str);
            sorularlatarihsorusayisi = questionItems.size();

        }


    }



}
