/*
 * Runs a five-option multiple-choice quiz. Questions are parsed from a bundled JSON asset and
 * shuffled once, and that order is kept in default shared preferences so later launches resume it.
 * Progress (current index plus correct and wrong counts) is saved as one string and restored in
 * onCreate before the first question is drawn. Each answer tap locks the options, scores the
 * answer, plays a sound and slides in a result bar whose button advances or, after the last
 * question, opens the score screen. Wrong and bookmarked questions are stored as Gson JSON lists.
 */
package com.example.myapplication.Tests;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.myapplication.Settings.OttomanTestScoreDone;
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
import java.io.InputStream;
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
 * Several fields are static, so their values outlive this activity instance and are visible to
 * other screens that read them, for example the answer lock flag and the score values filled just
 * before the score screen starts.
 */
public class OttomanTest extends AppCompatActivity {


    //urls
    public static String url;


    /**
     * Length in milliseconds of the result-bar slide in and slide out animations.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;



    private ProgressDialog pDialog;
    FrameLayout frameLayout;
    RelativeLayout bottomRelative;
    public static String kayıt;
    ImageView sharex,leftback;
    String mailMessage;
    String filePath;
    /**
     * fontControlOn tracks whether the style panel is open, fontControlSetUp whether its listeners
     * were wired, menuSet whether onCreateOptionsMenu has stored the menu so setStyle may change
     * its icons, and notebookOn is cleared by the tap handlers.
     */
    private boolean fontControlOn, fontControlSetUp, controlOn, textSelected, menuSet, notebookOn;

    /**
     * currentQuestion indexes questionItems; correct and wrong are running totals that saveData
     * writes and loadData restores, so they survive restarts.
     */
    int currentQuestion = 0,correct =0,wrong =0;
    /**
     * dimension is the text size in sp, kept between 7 and 26 by the style panel. font is the font
     * spinner index and color the colour-scheme spinner index. All three are saved in this
     * activity's own preferences.
     */
    private int dimension, font, color;




    LinearLayout snackLayout;
    private LinearLayout llFontControl,llNotebook,llNormal;
    Button snackbarAction,btnOk,btn_prev_page;
    Snackbar snackbar;
    FirebaseStorage storage;
    LinearLayout llClickLeft;
    LinearLayout llClickRight;
    private RelativeLayout llSuper;
    StorageReference storageReference;

    private TextView tvTitleChapter, tvProgress,textviewTitle;
    /**
     * Every view whose size, typeface and colour follow the reading style; it must be built before
     * retriveStyle and setStyle run.
     */
    private TextView[] pieces;
    private Spinner mSpinner, mSpinner1;
    private ActionBar myActionBar;
    private TextView tvBookNormal,tvBookChapter;
    private Menu menu;
    private LinearLayout llChapter;
    private Typeface face;


    TextView içindekiler;
    TextView quescount,ques,timecount,date,textDY,
            bonusum,bonusBaşlık,
            aopt,bopt,copt,dopt,eopt;

    Dialog bonusdialog;
    /**
     * Public static fields such as this one are shared with any code that reads them, so their
     * values are not owned only by this instance.
     */
    public static CountDownTimer bonusTimer;


    /**
     * The five answers of the current question after shuffling; position i is the text shown on
     * option i (0 for A, 4 for E), and the tap handlers compare by that position.
     */
    public static List<String> karıştırOttomanTest = new ArrayList<>();
    /**
     * The question list in its saved shuffled order; currentQuestion is an index into it, so the
     * stored order and the stored index must stay paired.
     */
    List<Item> questionItems;
    /**
     * favouriteItems and wrongItems are loaded from their own preference files and appended to
     * without duplicates, matched by question text.
     */
    ArrayList<Item> favouriteItems,wrongItems;




    /**
     * Counts taps on the result-bar button; it is reset to 0 whenever the bar is shown, so the
     * first tap sees 1 and advances.
     */
    public int snackbarpressed = 0;
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    public static String scoreTitle;
    public static int scoreCorrect;
    public static int scoreIncorrect;
    /**
     * Public static counters and flags whose meaning is set by code that reads them.
     */
    public static int resimpaylas=0;

    BottomSheetDialog bottomSheetDialog;

    ArrayList<String> mExampleList = new ArrayList<>();

    ArrayList<String> aList = new ArrayList<>();


    Bitmap myBitmap;
    /**
     * True once the current question has been answered. While true the options stay disabled,
     * including after the style panel closes or the activity resumes.
     */
    public static boolean clicked;
    /**
     * Outcome of the current question: 2 before an answer, 1 after a correct one, 0 after a wrong
     * one.
     */
    public static int dy = 2;

    public static int reklam;


    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, although verifyStoragePermission checks
     * only the write permission before asking.
     */
    private static final String[] PERMISSION_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: views are looked up first, stored progress and question lists are
        // loaded next, and only then is the first question drawn and styled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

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
        // The action bar shows an inflated custom view instead of the default title, centred by
        // the layout params below.
        View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout,null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams (
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );

        textviewTitle = view.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Osmanlı Devleti");

        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });

        if(myActionBar != null) {
            myActionBar.setCustomView(view,params);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        btnOk = findViewById(R.id.btnOk);


        // Closes the style panel if it is open; otherwise it only clears the notebook flag.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }else if(notebookOn) {
                    notebookOn = false;
                }
            }
        });





        quescount = findViewById(R.id.tvT);
        ques = findViewById(R.id.tvQ);

        aopt = findViewById(R.id.tvA);
        bopt = findViewById(R.id.tvB);
        copt = findViewById(R.id.tvC);
        dopt = findViewById(R.id.tvD);
        eopt = findViewById(R.id.tvE);



        // The action-bar title view and the progress and feedback views are included so that they
        // follow the chosen style too.
        pieces = new TextView[]{quescount,ques,aopt,bopt,copt,dopt,eopt,textviewTitle,tvProgress,btn_prev_page};

        // loadData needs tvProgress, already looked up above, because it also writes the restored
        // counts into it.
        loadData();
        loadAllQuestions();
        loadWrong();
        loadFav();

        prefo=PreferenceManager.getDefaultSharedPreferences(this);
        // Once a shuffled order has been saved, the stored list replaces the asset list just
        // parsed, so asset changes only appear after an explicit update. On the first run the
        // asset list is shuffled and saved, fixing the order for later launches.
        if(prefo.contains("OttomanTests")){
            questionItems = getArrayList("OttomanTests");
        }else {
            Collections.shuffle(questionItems, new Random());
            saveArrayList(questionItems,"OttomanTests");
        }

        controlOn = false;
        fontControlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;

        notebookOn = false;
        clicked = false;

        // The count text set inside setQuestionScreen is overwritten next with wider spacing
        // before the date.
        setQuestionScreen(currentQuestion);

        String countText = (currentQuestion + 1) + "/" + questionItems.size() + "     " +questionItems.get(currentQuestion).getDate();
        quescount.setText(countText);

        // retriveStyle loads the saved size, font and colour, then setStyle builds the typeface
        // and applies the colour scheme.
        retriveStyle();
        setStyle();
        if(myActionBar!= null) {
            // Hides the style panel whenever the overflow menu opens, so the two do not overlap.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {

                    if(isVisible) {
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }


        llClickLeft=findViewById(R.id.llClickLeft);
        // Tapping either side area closes an open style panel and restores the option state from
        // clicked: still locked after an answer, unlocked otherwise.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    if(clicked) {
                        disableviews();
                    }else{
                        enableviews();
                    }
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });


        llClickRight=findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    if(clicked) {
                        disableviews();
                    }else{
                        enableviews();
                    }
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });


        // Options are locked before scoring so that a second tap cannot count twice. Position 0 of
        // the shuffled list is what option A shows. For example, if the shuffle gives [answer3,
        // answer1, ...] and the correct text equals answer1, only B scores. Scoring compares text,
        // so two options with identical text would both count as correct.
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableviews();
                clicked = true;
                    if (karıştırOttomanTest.get(0).equals(questionItems.get(currentQuestion).getCorrect())) {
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

                // Progress reads as correct/wrong, e.g. "3/2". These counts reach storage only
                // when saveData runs on the next question draw.
                String progressText = correct + "/" + wrong;
                tvProgress.setText(progressText);
            }
        });

        // Same as the A handler, using position 1 of the shuffled answers.
        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableviews();
                clicked = true;

                    if (karıştırOttomanTest.get(1).equals(questionItems.get(currentQuestion).getCorrect())) {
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

                String progressText = correct + "/" + wrong;
                tvProgress.setText(progressText);
            }
        });

        // Same as the A handler, using position 2 of the shuffled answers.
        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableviews();
                clicked = true;
                    if (karıştırOttomanTest.get(2).equals(questionItems.get(currentQuestion).getCorrect())) {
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

                String progressText = correct + "/" + wrong;
                tvProgress.setText(progressText);

            }
        });

        // Same as the A handler, using position 3 of the shuffled answers.
        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableviews();
                clicked = true;

                    if (karıştırOttomanTest.get(3).equals(questionItems.get(currentQuestion).getCorrect())) {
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

                String progressText = correct + "/" + wrong;
                tvProgress.setText(progressText);


            }
        });

        // Same as the A handler, using position 4 of the shuffled answers.
        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableviews();
                clicked = true;

                    if (karıştırOttomanTest.get(4).equals(questionItems.get(currentQuestion).getCorrect())) {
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

                String progressText = correct + "/" +wrong;
                tvProgress.setText(progressText);

            }
        });
    }



    //html notation for spannable
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html){
        // From API 24 the flag-taking overload is used with legacy mode, which separates block
        // elements like the single-argument form used on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(html);
    }

    /**
     * Unlocks the options, rebuilds and shuffles the five answers for question k, and labels them
     * A to E in their shuffled order. The answer order is therefore reshuffled every time a
     * question is drawn, including after a reset or resume. The count text uses currentQuestion
     * rather than k, so callers pass currentQuestion. It ends with saveData, so every draw also
     * persists progress.
     */
    private void setQuestionScreen(int k){
        enableviews();
        karıştırOttomanTest.clear();
        karıştırOttomanTest.add(questionItems.get(k).getAnswer1());
        karıştırOttomanTest.add(questionItems.get(k).getAnswer2());
        karıştırOttomanTest.add(questionItems.get(k).getAnswer3());
        karıştırOttomanTest.add(questionItems.get(k).getAnswer4());
        karıştırOttomanTest.add(questionItems.get(k).getAnswer5());
        Collections.shuffle(karıştırOttomanTest);

        ques.setText(fromHtml((questionItems.get(k).getQuestion()))); //set text for textviews



        String A =  "A) " +  karıştırOttomanTest.get(0);
        String B =  "B) " +  karıştırOttomanTest.get(1);
        String C =  "C) " +  karıştırOttomanTest.get(2);
        String D =  "D) " +  karıştırOttomanTest.get(3);
        String E =  "E) " +  karıştırOttomanTest.get(4);

        aopt.setText(A);
        bopt.setText(B);
        copt.setText(C);
        dopt.setText(D);
        eopt.setText(E);

        String countText = (currentQuestion + 1) + "/" + questionItems.size() + " " +questionItems.get(currentQuestion).getDate();
        quescount.setText(countText);
        saveData();

    }
    /**
     * Reads the whole asset in one read sized by available() and decodes it as UTF-8. Returns null
     * if the asset cannot be opened or read.
     */
    private String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
            InputStream is = this.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    private void loadAllQuestions() {


        // Expects a top-level object with an "OttomanTest" array whose entries all carry nine
        // string keys. A missing key throws JSONException, which ends parsing at that entry while
        // the items already added stay in the list.
        questionItems = new ArrayList<>();
        String json;
        json = loadJSONFromAsset("ottomantest.json");
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("OttomanTest");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String soru = obj.getString("question");
                String ceva1 = obj.getString("answer1");
                String ceva2 = obj.getString("answer2");
                String ceva3 = obj.getString("answer3");
                String ceva4 = obj.getString("answer4");
                String ceva5 = obj.getString("answer5");
                String correct = obj.getString("correct");
                String datee= obj.getString("date");
                String resolve = obj.getString("resolve");
                questionItems.add(new Item(soru,ceva1,ceva2,ceva3,ceva4,ceva5,correct,datee,resolve));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    private void coloritems() {
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
        eopt.setTextColor(Color.parseColor("#757575"));
    }



    TextView snackbar_text;
    /**
     * Handles a correct answer: plays the correct sound, shows a congratulation in the result bar,
     * and sets the bar's button to advance.
     */
    private void devam() {
        reklam++;
        // A new player is created for each answer and reset and released when the sound ends, so
        // players do not pile up.
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        });

        String dogru = "Tebrikler! Cevabınız Doğru!";
        snackbar_text.setText(dogru);


        // The button listener is replaced on every answer. The first tap either draws the next
        // question (clearing clicked and dy) or, when the current question is the last index,
        // copies title and counts into the static score fields and starts the score screen on a
        // fresh task.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                snackbarpressed++;
                if (snackbarpressed == 1) {

                    if(currentQuestion < questionItems.size() - 1) {


                        dy = 2;

                        clicked = false;
                        currentQuestion++;

                        setQuestionScreen(currentQuestion);
                        setStyle();


                        snackbarpressed = 1;
                    }else{
                        scoreTitle = String.valueOf(textviewTitle.getText());
                        scoreCorrect = correct;
                        scoreIncorrect = wrong;
                        Intent intent = new Intent(OttomanTest.this, OttomanTestScoreDone.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }
                }
                // The bar is hidden and its slide-out animation runs on both paths.
                snackLayout.setVisibility(View.GONE);

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(animation);
                snackbarpressed = 0;
            }
        });

        // The bar becomes visible before the slide-in starts, and the tap counter is cleared so
        // that the next button tap is counted as the first.
        snackLayout.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(animation);
        snackbarpressed = 0;

    }///doğru

    /**
     * Handles a wrong answer like devam, except that the bar shows the correct answer's text and
     * the question is recorded in the wrong list.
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

        String dogru = questionItems.get(currentQuestion).getCorrect();
        snackbar_text.setText(dogru);

        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                snackbarpressed++;
                // On the last question any tap opens the score screen; otherwise only the first
                // tap advances.
                if (currentQuestion < questionItems.size() - 1) { ////eğer elemanı kalmışsa

                    if (snackbarpressed == 1) {
                        dy = 2;

                        currentQuestion++;
                        clicked = false;
                        setQuestionScreen(currentQuestion);
                        setStyle();
                        snackbarpressed = 1;
                    }
                }else {
                    scoreTitle = String.valueOf(textviewTitle.getText());
                    scoreCorrect = correct;
                    scoreIncorrect = wrong;
                    Intent intent = new Intent(OttomanTest.this, OttomanTestScoreDone.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }


                snackLayout.setVisibility(View.GONE);

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animation.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(animation);
                snackbarpressed = 0;


            }
        });

        snackLayout.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        animation.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        animation.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(animation);
        snackbarpressed = 0;

        // Runs when the answer is given, before any advance, so currentQuestion still points to
        // the answered question. A question whose text is already in the list is not added again,
        // and the list is saved only when it changes.
        if (wrongItems.size() == 0) {
            wrongItems.add(questionItems.get(currentQuestion));
            saveWrong();
        } else {
            boolean oops = false;
            for (int i = 0; i < wrongItems.size(); i++) {
                if ((wrongItems.get(i).getQuestion()).equals(questionItems.get(currentQuestion).getQuestion())) {
                    oops = true;
                    break;
                }
            }
            if (!oops) {
                wrongItems.add(questionItems.get(currentQuestion));
                saveWrong();
            }
        }

    }///yanlış

    /**
     * disableviews and enableviews lock and unlock all five option views together; clicked decides
     * which one applies after other UI closes.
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



    private void setUpControl() {


        String text = "<small>"+ TestAdapter.modül +"</small>";
        myActionBar.setTitle(fromHtml(text));
    }

    private void showControl() {
        myActionBar.show();
        controlOn = true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        // Keeps the menu so that setStyle can swap icons later. Because setStyle already ran in
        // onCreate before the menu existed, the dark scheme's icons are applied here directly.
        getMenuInflater().inflate(R.menu.menu_quiz, m);
        this.menu = m;
        menuSet = true;

        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>"+RegistrationActivity.title+"</font></small>"));

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The style controls are wired only on the first open. While the panel is open the options
        // are locked; closing it unlocks them only if the current question is still unanswered.
        if (id == R.id.action_font) {
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }

            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
                if(!clicked){
                    enableviews();
                }
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation an = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(an);
                fontControlOn = true;
                disableviews();

            }

            return true;
        }


        else if (id== R.id.action_bookmark) {
           // Bookmarks the current question unless one with the same text is already stored, and
           // reports which case happened.
           if( favouriteItems.size()==0){
               favouriteItems.add(questionItems.get(currentQuestion));
               saveFav();
               Toast.makeText(getApplicationContext(), "Soru favorilerinize başarıyla eklendi.", Toast.LENGTH_SHORT).show();

           }else {
                boolean oops = false;
                for (int i = 0; i < favouriteItems.size(); i++) {
                    if ((favouriteItems.get(i).getQuestion()).equals(questionItems.get(currentQuestion).getQuestion())) {
                        oops = true;
                        break;
                    }

                }
               if (oops){
                   Toast.makeText(getApplicationContext(), "Soru favorilerinizde var!", Toast.LENGTH_SHORT).show();
               }else {
                   Toast.makeText(getApplicationContext(), "Soru favorilerinize başarıyla eklendi.", Toast.LENGTH_SHORT).show();

                   favouriteItems.add(questionItems.get(currentQuestion));
                   saveFav();
               }
           }
        } else if ( id==R.id.action_about) {
            // The favourites screen is opened only when the list is non-empty. clicked is cleared
            // before leaving, and onResume locks the options again if the result bar is still
            // visible.
            if(favouriteItems.size() > 0){
                clicked = false;
                startActivity(new Intent(OttomanTest.this, OttomanTestFavourites.class));
            }else{
                Toast.makeText(getApplicationContext(), "Henüz favorilerinize soru eklemediniz!", Toast.LENGTH_SHORT).show();

            }
        } else if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(OttomanTest.this, HelpAndFeedbackActivity.class));
        } else if (id == R.id.action_notebook) {

            // requestPermissions only shows the system prompt and returns at once, so the
            // screenshot runs without waiting for the user's answer.
            verifyStoragePermission(OttomanTest.this);
            takeScreenShot(getWindow().getDecorView());

        }else if (id == android.R.id.home) {
            // Both home and the back key return to the test list, clearing the task so that this
            // screen is not left underneath.
            Intent intent = new Intent(OttomanTest.this, TestActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.action_wrong) {
            if(wrongItems.size() > 0){
                clicked = false;
                startActivity(new Intent(OttomanTest.this, OttomanTestWrongs.class));
            }else{
                Toast.makeText(getApplicationContext(), "Henüz yanlış yapmadınız!", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.action_reset) {
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Writes "0|0/0" and reloads it, so the index and both counts become 0
                            // and the first question is drawn again in the same stored order. The
                            // favourite and wrong lists are left unchanged.
                            SharedPreferences prefs =  getApplicationContext()
                                    .getSharedPreferences("preferencestest", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString(TestAdapter.modül, "0|0/0");
                            editor.apply();
                            clicked = false;
                            snackLayout.setVisibility(View.GONE);
                            loadData();
                            setQuestionScreen(currentQuestion);
                            setStyle();
                            String countText = (currentQuestion + 1) + "/" + questionItems.size();
                            quescount.setText(countText);
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .show();
        } else if (id == R.id.action_update) {

            new AlertDialog.Builder(this)
                    .setTitle("Soruları Güncelle")
                    .setMessage("Değerli Kullanıcı; Sorular güncellenecek. Devam etmek istiyor musunuz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Progress is reset first so that the refreshed list is shown from
                            // index 0. The download and the list replacement then happen
                            // asynchronously in downloadviaUrl and GetSorular.
                            SharedPreferences prefs = getApplicationContext()
                                    .getSharedPreferences("preferencestest", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString(TestAdapter.modül, "0|0/0");
                            editor.apply();
                            loadData();
                            downloadviaUrl();

                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .show();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the size buttons and the two spinners of the style panel. Each change is saved to this
     * activity's preferences and reapplied through setStyle.
     */
    private void setUpFontControl() {
        final ImageView decrement = findViewById(R.id.btMinusDim);
        final ImageView increment = findViewById(R.id.btPlusDim);


        increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size grows only while below 26, so 26 is the maximum. From the default of
                // 16, ten taps reach 26 and further taps do nothing.
                if(dimension < 26) {
                    dimension++;
                    for(int i = 0; i < pieces.length; i++)
                        pieces[i].setTextSize(dimension);
                    getPreferences(MODE_PRIVATE).edit().putInt("pref_style_dimensions", dimension).apply();
                    setStyle();
                }
            }
        });
        decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size shrinks only while above 7, so 7 is the minimum.
                if(dimension > 7 ){
                    dimension--;
                    for(int i = 0; i < pieces.length; i++)
                        pieces[i].setTextSize(dimension);
                    getPreferences(MODE_PRIVATE).edit().putInt("pref_style_dimensions", dimension).apply();
                    setStyle();
                }
            }
        });
        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        mSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.font_array)))));
        // The saved index is selected before the listener is attached. The equality guard then
        // skips the save and restyle when the spinner reports the position it already has.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                if (font != selectedItemPosition) {
                    font = selectedItemPosition;
                    getPreferences(MODE_PRIVATE).edit().putInt("pref_style_font", font).apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Color Spinner
        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);
        mSpinner1.setAdapter(new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.color_array)))));
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                if (color != selectedItemPosition) {
                    color = selectedItemPosition;
                    getPreferences(MODE_PRIVATE).edit().putInt("pref_style_color", color).apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void retriveStyle() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // Defaults are size 16, font index 0 and colour scheme 0.
        dimension = preferences.getInt("pref_style_dimensions", 16);
        font = preferences.getInt("pref_style_font", 0);
        color = preferences.getInt("pref_style_color", 0);

        // face has not been set when this runs from onCreate. setStyle, called right after it,
        // builds the typeface and applies the real colours.
        for(int i = 0; i < pieces.length; i++)
            pieces[i].setTypeface(this.face);

        for(int i = 0; i < pieces.length; i++)
            pieces[i].setTextColor(color);

        for(int i = 0; i < pieces.length; i++)
            pieces[i].setTextSize(dimension);
    }

    private void setStyle() {
        // Indices 0 and 2 and any index outside 0 to 9 load the same font asset. A new Typeface is
        // created from assets on every call.
        switch (font) {
            case 0:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
                break;
            case 1:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/balsamiq.ttf");
                break;
            case 2:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
                break;
            case 3:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/gabriela.ttf");
                break;
            case 4:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/georgia.ttf");
                break;
            case 5:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
                break;
            case 6:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/milonga.ttf");
                break;
            case 7:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/opensans.ttf");
                break;
            case 8:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf");
                break;
            case 9:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/specialelite.ttf");
                break;
            default:
                this.face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
                break;
        }

        for (int i = 0; i < pieces.length; i++)
            pieces[i].setTypeface(this.face);

        // Scheme 0 is dark text on white, 1 is grey text on black, and 2 uses the sepia colour
        // resources. Any other value leaves colours as they are. The first two menu items get
        // icons that contrast with the background, but only once the menu exists.
        if (color == 0) {
            llSuper.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(Color.BLACK);
            btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));

            bottomRelative.setBackgroundColor(Color.WHITE);

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        } else if (color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));

            bottomRelative.setBackgroundColor(Color.BLACK);

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }
        } else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++)
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));

            bottomRelative.setBackgroundColor(getResources().getColor(R.color.sepiaBack));

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        }
    }
    private void saveData() {

        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences("preferencestest", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Progress is stored as "index|correct/wrong"; for example question index 5 with 3 correct
        // and 2 wrong is saved as "5|3/2".
        editor.putString(TestAdapter.modül, String.valueOf(currentQuestion) + "|" + String.valueOf(correct) + "/" + String.valueOf(wrong));
        editor.apply();

    }

    private void loadData() {

        SharedPreferences prefs = getSharedPreferences("preferencestest", MODE_PRIVATE);

        // The default "0|0/0" is what a first run or a reset produces.
        String result = prefs.getString(TestAdapter.modül, "0|0/0");

        // split takes a regular expression, so the pipe is escaped. Tracing "5|3/2": the pipe
        // split gives ["5","3/2"], then the slash split gives 3 and 2, so currentQuestion=5,
        // correct=3 and wrong=2. A stored value not in this form makes parseInt or the array
        // access throw.
        currentQuestion = Integer.parseInt(result.split("\\|")[0]);
        correct = Integer.parseInt(result.split("\\|")[1].split("/")[0]);
        wrong = Integer.parseInt(result.split("\\|")[1].split("/")[1]);
        String progressText = String.valueOf(correct) + "/" + String.valueOf(wrong);
        tvProgress.setText(progressText);

    }
    private void takeScreenshot(final ScreenshotType screenShotType) {
        Bitmap b = null;
        switch (screenShotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }

        if (b != null) {

            File saveFile = ScreenshotUtils.getMainDirectoryName(this);//get the path to save screenshot
            File file = ScreenshotUtils.store(b, "screenshot" + screenShotType + ".jpg", saveFile);//save the screenshot to selected path
            shareScreenshot(file);//finally share screenshot
        } else
            //If bitmap is null show toast message, Screenshot is not taken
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(OttomanTest.this, TestActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void saveFav() {

        // Favourites are kept as one Gson JSON array under their own preference file and key.
        // loadFav reads the same names.
        SharedPreferences prefs = getSharedPreferences("shared ottomantestfav", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(favouriteItems);
        editor.putString("ottomantestfav list", json);
        editor.apply();
    }
    private void loadFav() {
        SharedPreferences prefs = getSharedPreferences("shared ottomantestfav", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("ottomantestfav list", null);
        // The anonymous TypeToken subclass keeps the generic type ArrayList<Item> so that Gson can
        // rebuild Item objects. A missing key gives null, which is replaced with an empty list.
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        favouriteItems = gson.fromJson(json, type);

        if (favouriteItems == null) {
            favouriteItems = new ArrayList<>();
        }
    }
    private void saveWrong() {

        // The wrong-answer list uses its own file and key, mirrored by loadWrong, in the same way
        // as favourites.
        SharedPreferences prefs = getSharedPreferences("shared ottomantestwrong", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(wrongItems);
        editor.putString("ottomantestwrong list", json);
        editor.apply();
    }
    private void loadWrong() {
        SharedPreferences prefs = getSharedPreferences("shared ottomantestwrong", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("ottomantestwrong list", null);
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        wrongItems = gson.fromJson(json, type);

        if (wrongItems == null) {
            wrongItems = new ArrayList<>();
        }
    }
    SharedPreferences prefo;
    /**
     * saveArrayList and getArrayList store the shuffled question order in the default preferences.
     * getArrayList returns null when the key has never been written.
     */
    public void saveArrayList(List<Item> list, String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }
    public List<Item> getArrayList(String key){
        SharedPreferences prefo = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefo.getString(key, null);
        Type type = new TypeToken<List<Item>>() {}.getType();
        return gson.fromJson(json, type);
    }

    private void takeScreenShot(View v) {
        Date now = new Date();
        // hh is the 12-hour field with no AM/PM marker, so the time in the file name does not tell
        // morning from evening.
        CharSequence now1 = DateFormat.format("MM-dd-yyyy_hh:mm:ss", now);
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "FilShare");
            if(!file.exists()){
                file.mkdir();
            }
            String path = file + "/" + "Tarih-"+now1+".jpeg";
            // The cache bitmap is copied before the cache is turned off, because turning it off
            // releases the cached bitmap.
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            FileOutputStream fout = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();
            shareScreenShot(imageFile);


        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenShot(File imageFile) {
        // The content URI lets the receiving app read a file in this app's private external
        // directory. The authority must match a provider declared for this app.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT,"Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without an app that can handle the share, the chooser start throws
        // ActivityNotFoundException, which is shown as a toast.
        try {
            startActivity(Intent.createChooser(intent, "Share With"));
        }catch (ActivityNotFoundException e){
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }

    }

    public static void verifyStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * Overwrites the same file name on every call, then hands the path to sendMail. A write
     * failure is logged and reported, and no mail is sent.
     */
    public void saveBitmap(Bitmap bitmap) {
        String root = String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        String fname;

        fname = "/screenshot.png";
        String mPath = root + fname;

        File f = new File (mPath);
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            sendMail(mPath);

        } catch(FileNotFoundException e) {
            Log.e ("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        } catch(IOException e) {
            Log.e ("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the feedback text typed in the bottom sheet along with the saved screen image attached
     * through a content URI.
     */
    public void sendMail(String mPath) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Tarih Hatalı Soru Bildirimi");
        emailIntent.putExtra(Intent.EXTRA_TEXT, mailMessage);
        emailIntent.setType("image/png");
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", new File(mPath));
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }


    private void showBottomSheetDialog() {
        // Setting the layout each time inflates fresh views, so the note field starts empty on
        // every open.
        bottomSheetDialog.setContentView(R.layout.question_feedback);
        Button save = bottomSheetDialog.findViewById(R.id.save_button);
        EditText text = bottomSheetDialog.findViewById(R.id.noteText);
        ImageView close = bottomSheetDialog.findViewById(R.id.close_button);

        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
        }
        text.setHint("Değerli kullanıcı; Soruda tespit ettiğiniz hata ya da eksiklikten kısaca bahseder misiniz?");

        if (save != null) {
            // Captures the activity's own window, not the sheet, which has its own window. The
            // image therefore shows the question behind the sheet. Whitespace-only input counts as
            // empty and is rejected.
            save.setOnClickListener(s->{
                if (!isEmpty(text)) {
                    View rootView = getWindow().getDecorView().getRootView();
                    rootView.setDrawingCacheEnabled(true);
                    myBitmap = rootView.getDrawingCache();
                    mailMessage =String.valueOf(text.getText().toString());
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


    @Override
    protected void onResume() {
        super.onResume();


        // The feedback button stays disabled while the sheet is still showing, which stops a
        // second sheet from being opened on top of it.
        if (bottomSheetDialog.isShowing()){
            btn_prev_page.setEnabled(false);
        }else {
            btn_prev_page.setEnabled(true);
        }

        // The lock state is re-applied after returning from another screen, based on the static
        // clicked flag. An answer whose result bar is still shown keeps the options locked.
        if(snackLayout.getVisibility() == View.VISIBLE){
            clicked = true;
        }
        if(clicked){
            disableviews();
        }else{

            enableviews();
        }

    }


    private boolean isEmpty(EditText etText) {
        // Trims first, so text of only spaces is treated as empty.
        return etText.getText().toString().trim().length() <= 0;
    }



    /**
     * Fetches a download URL for "ottomantest.json" from Firebase Storage, then loads it in the
     * background. On failure the user is told and the current questions are shown again from the
     * reset position.
     */
    private void downloadviaUrl(){

        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();

        storageReference.child("ottomantest.json").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // Stores the URL in the static field that GetSorular reads, then starts the task.
                // A failure only redraws the current question from the list in memory.
                url = uri.toString();
                new GetSorular().execute();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                setQuestionScreen(currentQuestion);
                Toast.makeText(getApplicationContext(), "Sorular güncellenemedi!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Replaces questionItems with the remote question set. A non-cancelable progress dialog blocks
     * the screen until onPostExecute dismisses it.
     */
    private class GetSorular extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(OttomanTest.this);
            pDialog.setMessage("Lütfen Bekleyiniz...");
            pDialog.setCancelable(false);
            pDialog.show();

        }
        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            // The list is emptied before the request, so if the download or parse fails the list
            // stays empty.
            questionItems.clear();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url);

            // A null response means the request failed. A response that does not parse as the
            // expected JSON is handled in the catch below.
            Log.e("TAG", "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {

                    // Uses the same layout and keys as the bundled asset. Unlike loadAllQuestions,
                    // a parse error here discards any partial list, so onPostExecute falls back to
                    // the stored order.
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    JSONArray jsonArray = jsonObject.getJSONArray("OttomanTest");


                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String soru = obj.getString("question");
                        String ceva1 = obj.getString("answer1");
                        String ceva2 = obj.getString("answer2");
                        String ceva3 = obj.getString("answer3");
                        String ceva4 = obj.getString("answer4");
                        String ceva5 = obj.getString("answer5");
                        String correct = obj.getString("correct");
                        String date = obj.getString("date");
                        String resolve = obj.getString("resolve");
                        questionItems.add(new Item(soru,ceva1,ceva2,ceva3,ceva4,ceva5,correct,date,resolve));
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                    questionItems.clear();
                }

            } else {
                Log.e("TAG", "Couldn't get json from server.");
                // Toasts must be shown on the UI thread, so the message is posted there from the
                // background thread.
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
            // Runs on the UI thread, so it can safely swap the list and redraw the views.
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();


            // The downloaded order is shuffled, saved as the stored order and shown from
            // currentQuestion, which was reset to 0 before the download. An empty download keeps
            // the stored list.
            if (questionItems.isEmpty()) {
                questionItems = getArrayList("OttomanTests");
            }
            Collections.shuffle(questionItems);
            saveArrayList(questionItems,"OttomanTests");
            setQuestionScreen(currentQuestion);
            // This count text leaves out the date that setQuestionScreen just added.
            String countText = (currentQuestion + 1) + "/" + questionItems.size();
            quescount.setText(countText);
        }
    }
}
