/*
 * Runs a multiple-choice quiz for the question set named by TestAdapter.modül. Questions come from
 * the bundled tests.json asset, or from a Firebase Storage download after an update, and are
 * shuffled once; that order is cached in the default preferences under the same key. Each shown
 * question has its five answers shuffled into the static karıştırOtherTest list. A tap compares
 * the chosen slot's text with the item's correct text, updates the counts, locks the options and
 * slides up a result bar; the bar's button moves to the next question or, after the last one,
 * opens OtherTestScoreDone. Progress is saved as an "index|correct/wrong" string whenever a
 * question is shown, and wrong or bookmarked questions are kept as Gson lists in their own
 * preference files. Font, size and theme live in the activity's own preferences and are applied to
 * the pieces array by setStyle.
 */
package com.example.myapplication.Tests;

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
import android.view.LayoutInflater;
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

import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.myapplication.Settings.OtherTestScoreDone;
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
 * Several fields are static: clicked, dy, reklam, karıştırOtherTest, the score fields and url.
 * Their values outlive an instance and stay as they were when this screen is opened again.
 * Instance fields are rebuilt in each onCreate.
 */
public class OtherTest extends AppCompatActivity {

    Button btn_prev_page;
    /**
     * Bookmarked questions, loaded by loadFav and rewritten whole by saveFav after each addition;
     * a question whose text is already in the list is not added again.
     */
    ArrayList<Item> favouriteItems;
    /**
     * Questions in display order, indexed by currentQuestion. They are filled from the asset, then
     * replaced by the cached order when one exists, or by a downloaded list after an update.
     */
    List<Item> questionItems;
    /**
     * Questions answered wrongly, kept without duplicate question text and saved whole by
     * saveWrong each time one is added.
     */
    ArrayList<Item> wrongItems;
    TextView quescount,ques,aopt,bopt,copt,dopt,eopt,timecount,date,bonusum,bonusBaşlık,textDY;
    public static CountDownTimer bonusTimer;
    private static final int ANIMATION_FADE_DURATION = 180;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    ImageView leftback,sharex;
    String filePath;
    private ProgressDialog pDialog;
    Dialog bonusdialog;
    BottomSheetDialog bottomSheetDialog;
    LinearLayout llClickLeft,llClickRight,snackLayout;
    public static String kayıt;
    private RelativeLayout llSuper;
    RelativeLayout bottomRelative;
    TextView içindekiler;
    /**
     * True from an answer until the next question is shown, until favourites or wrong answers
     * are opened, or until the test is opened again.
     */
    public static boolean clicked;
    private TextView tvBookNormal,tvBookChapter,tvTitleChapter,tvProgress;
    private LinearLayout llNotebook;
    private ActionBar myActionBar;
    private Menu menu;
    /**
     * Persisted together by saveData as one string and restored by loadData, so a reopened test
     * resumes at the saved index with the saved counts.
     */
    int currentQuestion=0,correct=0 ,wrong=0;
    StorageReference storageReference;
    FirebaseStorage storage;
    /**
     * Starts at 2, is set to 1 after a right answer and to 0 after a wrong one, and goes back to 2
     * when the next question is shown.
     */
    public static int dy=2;
    Snackbar snackbar;
    /**
     * menuSet guards setStyle's icon changes. setStyle first runs in onCreate, before
     * onCreateOptionsMenu has stored menu, so menu would still be null at that point.
     */
    private boolean textSelected,menuSet;
    private boolean controlOn, fontControlOn,fontControlSetUp;
    private LinearLayout llNormal,llChapter,llFontControl;
    /**
     * Style values read by retriveStyle. font is the font spinner position, and setStyle maps 1 to
     * 9 to asset fonts. color is the theme spinner position: 0 white, 1 black, 2 sepia. dimension
     * is the text size, kept between 7 and 26 by the size buttons.
     */
    private int font,color,dimension;
    /**
     * Every text view that the size, font and theme code restyles together. It is built in
     * onCreate after the title view is inflated and the page button is found, since both are
     * members.
     */
    private TextView[] pieces;
    private Typeface face;
    private Spinner mSpinner,mSpinner1;
    /**
     * The current question's five answers in shown order: slot 0 is option A and slot 4 is option
     * E, which is how each option's click handler finds its text. setQuestionScreen clears and
     * refills it.
     */
    public static List<String> karıştırOtherTest = new ArrayList<>();
    private TextView textviewTitle;
    String mailMessage;
    Button btnOk,snackbarAction;
    Bitmap myBitmap;
    TextView snackbar_text;
    public static String scoreTitle;
    public static int scoreCorrect;
    public static int scoreIncorrect;
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    private boolean notebookOn;
    public static int reklam;
    private static final int ANIMATION_DURATION = 250;
    /**
     * Default shared preferences that hold each set's shuffled question order as Gson JSON under
     * the set key; saveArrayList and getArrayList use the same file.
     */
    SharedPreferences prefother;
    FrameLayout frameLayout;
    public static int resimpaylas=0;

    /**
     * Setup order matters. tvProgress is looked up before loadData, which writes the counts into
     * it. pieces is built after the title view is inflated. The question list, saved progress and
     * style are all loaded before the first question is drawn. The five option handlers differ
     * only in the slot they read from karıştırOtherTest and the view they colour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        bottomSheetDialog = new BottomSheetDialog(this);
        llSuper = (RelativeLayout)findViewById(R.id.superLayout);
        btn_prev_page = (Button) findViewById(R.id.btn_prev_page);
        llFontControl = (LinearLayout)findViewById(R.id.llFontControl);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        bottomRelative = (RelativeLayout)findViewById(R.id.relativeLayout1);

        snackLayout = (LinearLayout) findViewById(R.id.snackLayout);
        snackbarAction = (Button) findViewById(R.id.snackbar_action);
        snackbar_text = (TextView)findViewById(R.id.snackbar_text);

        //actionbar
        ActionBar actionBar = getSupportActionBar();
        this.myActionBar = actionBar;
        LayoutInflater inflater = (LayoutInflater) this
                .getLayoutInflater();
        View v = inflater.inflate(R.layout.actionbar_titletext_layout, null);
        // Show the custom action bar view and hide the normal title.
        ActionBar.LayoutParams p = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = (TextView) v
                .findViewById(R.id.actionbar_textview);
        // The same key is shown as the title, selects the question array in the JSON and keys
        // every progress and order entry, so all saved state is per question set.
        String title = TestAdapter.modül;
        textviewTitle.setText(title);

        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });

        btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn) {
                    notebookOn = false;
                }
            }
        });

        if(actionBar!=null){

            actionBar.setCustomView(v, p);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.show();

        }

        quescount = (TextView) findViewById(R.id.tvT);
        ques = (TextView) findViewById(R.id.tvQ);
        aopt = (TextView) findViewById(R.id.tvA);
        bopt = (TextView) findViewById(R.id.tvB);
        copt = (TextView) findViewById(R.id.tvC);
        dopt = (TextView) findViewById(R.id.tvD);
        eopt = (TextView) findViewById(R.id.tvE);

        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt, eopt, textviewTitle, tvProgress, btn_prev_page};

        // Restores currentQuestion, correct and wrong from the saved string and shows the counts;
        // with no saved entry the default "0|0/0" starts at question 0 with 0/0.
        loadData();

        // The asset list is parsed on every opening, even when a cached order replaces it just
        // below; wrong answers and favourites are then loaded from their own files.
        loadAllQuestions();
        loadWrong();
        loadFav();

        // shared preferences ile bir sonraki açışta bu listenin datalarını ekleyeceğiz yenisini almasın diye
        prefother = PreferenceManager.getDefaultSharedPreferences(this);

        //if mirror list is on the sharedpreferences then get it
        if (prefother.contains(TestAdapter.modül)) {
            // A cached list for this key wins. The order from the first opening, or from the last
            // update, is kept, so the saved index still points at the same question.
            questionItems = getArrayList(TestAdapter.modül);
        } else {
            // First opening of this set: the asset list is shuffled once and stored, so later
            // openings see the same sequence.
            Collections.shuffle(questionItems, new Random());
            saveArrayList(questionItems, TestAdapter.modül);
        }

        // All panel and menu flags start off. clicked is cleared here too, so an answer locked
        // before the test was left is unlocked when it is reopened.
        controlOn = false;
        fontControlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;
        clicked = false;

        // Draws the saved question; this needs currentQuestion to be below questionItems.size().
        setQuestionScreen(currentQuestion);

        // Rewrites the label that setQuestionScreen just set, with five spaces before the date
        // instead of one.
        quescount.setText((currentQuestion + 1) + "/" + questionItems.size() + "     " + questionItems.get(currentQuestion).getDate());

        // retriveStyle reads the saved size, font and theme, and setStyle then loads the typeface
        // and applies the theme, so the two must run in this order.
        retriveStyle();
        setStyle();

        if (myActionBar != null) {
            // When the overflow menu opens, the font panel is hidden. fontControlOn stays true and
            // the options stay disabled until a side tap or the font item clears it.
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
        // A tap beside the question while the font panel is open closes the panel and restores the
        // options: locked if the question is already answered, tappable otherwise.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;

                    if (clicked) {
                        disableviews();
                    } else {

                    enableviews();

                    }

                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });

        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        // Same as the left tap area.
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;

                    if (clicked) {
                        disableviews();
                    } else {

                        enableviews();

                    }

                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });

        // The options are locked and clicked is set before grading, so a second tap cannot count
        // twice. The text in slot 0 is compared with the item's correct text. If the shuffle put
        // the right answer in slot 0, A takes the right-answer colour, correct grows by one and
        // the success bar appears. Otherwise wrong grows, the bar shows the correct answer and the
        // question joins wrongItems.
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;

                if (karıştırOtherTest.get(0).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct = correct + 1;
                    aopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong = wrong + 1;
                    aopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                // Shown as correct/wrong, for example 4/1. These counts reach preferences only
                // when the next question is shown, because saveData runs from setQuestionScreen.
                tvProgress.setText(correct + "/" + wrong);

            }
        });

        // Same as option A, reading slot 1.
        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;

                if (karıştırOtherTest.get(1).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct = correct + 1;
                    bopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong = wrong + 1;
                    bopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                tvProgress.setText(correct + "/" + wrong);

            }
        });

        // Same as option A, reading slot 2.
        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;

                if (karıştırOtherTest.get(2).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct = correct + 1;
                    copt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong = wrong + 1;
                    copt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                tvProgress.setText(correct + "/" + wrong);

            }
        });

        // Same as option A, reading slot 3.
        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;

                if (karıştırOtherTest.get(3).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct = correct + 1;
                    dopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong = wrong + 1;
                    dopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                tvProgress.setText(correct + "/" + wrong);

            }
        });

        // Same as option A, reading slot 4.
        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;

                if (karıştırOtherTest.get(4).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy = 1;
                    correct = correct + 1;
                    eopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                } else {
                    dy = 0;
                    wrong = wrong + 1;
                    eopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                tvProgress.setText(correct + "/" + wrong);

            }
        });

    }

    /**
     * Parses HTML into styled text. From Android N (API 24) on it uses the overload that takes
     * FROM_HTML_MODE_LEGACY, and before that the single-argument form.
     */
    public static Spanned fromHtml(String html){
        Spanned result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Enables the options, builds the shuffled answer list, writes the question and the lettered
     * options, updates the counter and saves progress. The shuffle runs on every call, so the
     * letter of the right answer can change each time a question is shown again; grading compares
     * text, not letters. For example, answers v, w, x, y, z may come out as x, v, z, w, y, and if
     * the correct text is z it appears as C).
     */
    private void setQuestionScreen(final int num) {

        enableviews();

        karıştırOtherTest.clear();

        karıştırOtherTest.add(questionItems.get(num).getAnswer1());
        karıştırOtherTest.add(questionItems.get(num).getAnswer2());
        karıştırOtherTest.add(questionItems.get(num).getAnswer3());
        karıştırOtherTest.add(questionItems.get(num).getAnswer4());
        karıştırOtherTest.add(questionItems.get(num).getAnswer5());

        Collections.shuffle(karıştırOtherTest);

        ques.setText(fromHtml(questionItems.get(num).getQuestion()));

        String a = "A) " + karıştırOtherTest.get(0);
        String b = "B) " + karıştırOtherTest.get(1);
        String c = "C) " + karıştırOtherTest.get(2);
        String d = "D) " + karıştırOtherTest.get(3);
        String e = "E) " + karıştırOtherTest.get(4);

        aopt.setText(a);
        bopt.setText(b);
        copt.setText(c);
        dopt.setText(d);
        eopt.setText(e);

        // The label is the 1-based position over the total plus the item's date; index 2 of 40
        // questions reads 3/40.
        quescount.setText((currentQuestion + 1) + "/" + questionItems.size() + " " + questionItems.get(currentQuestion).getDate());

        // Progress is persisted here rather than on answering, so the saved index is always a
        // question that was shown, and the counts are saved with it.
        saveData();
    }

    /**
     * Reads a whole asset into one UTF-8 string, sizing the buffer from available(); it returns
     * null if opening or reading throws.
     */
    private String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
            InputStream is = getAssets().open(fileName);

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

    /**
     * Rebuilds questionItems from tests.json. The top-level object maps each set key to an array
     * of objects with question, answer1 to answer5, correct, date and resolve strings. A missing
     * field throws JSONException, which ends the loop and leaves the entries parsed before it in
     * the list.
     */
    private void loadAllQuestions() {
        questionItems = new ArrayList<>();

        String filename = "tests.json";

        String json = loadJSONFromAsset(filename);

        try {
            JSONObject obj = new JSONObject(json);
            JSONArray m_jArry = obj.getJSONArray(TestAdapter.modül);

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String question = jo_inside.getString("question");
                String optiona = jo_inside.getString("answer1");
                String optionb = jo_inside.getString("answer2");
                String optionc = jo_inside.getString("answer3");
                String optiond = jo_inside.getString("answer4");
                String optione = jo_inside.getString("answer5");
                String correct = jo_inside.getString("correct");
                String date = jo_inside.getString("date");
                String resolve = jo_inside.getString("resolve");

                Item model = new Item(question, optiona, optionb, optionc, optiond, optione, correct, date, resolve);

                questionItems.add(model);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets all five options to the same grey.
     */
    private void coloritems() {
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
        eopt.setTextColor(Color.parseColor("#757575"));

    }

    /**
     * Zeroed when the result bar is shown and at the end of every press of its button, so each
     * press sees the value 1 and may take its advance branch.
     */
    public int snackbarpressed=0;

    /**
     * Handles a right answer. It plays the correct-answer sound and releases that player when
     * playback ends. It then sets the message, rebinds the bar's button and slides the bar up. The
     * button listener is replaced on every answer, so it always acts on the latest result.
     */
    private void devam() {

        reklam++;

        final MediaPlayer mPlayer =MediaPlayer.create(getApplicationContext(), R.raw.correct);
        mPlayer.start();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayer.reset();
                mPlayer.release();
            }
        });

        snackbar_text.setText("Tebrikler! Cevabınız Doğru!");

        // set Snackbar Action
        snackbarAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                snackbarpressed++;

                if(snackbarpressed==1){

                    // Not the last question: the code advances, resets dy and clicked, and draws
                    // the next question. setStyle also puts the theme colour back over the tint
                    // left on the chosen option, since the options are among the pieces.
                    if (currentQuestion < questionItems.size() - 1) {

                        dy = 2;

                        clicked = false;

                        currentQuestion++;

                        setQuestionScreen(currentQuestion);

                        setStyle();

                        snackbarpressed = 1;

                    }

                    else{

                        // Last question: the title and counts go into the static score fields,
                        // then the score screen is started with CLEAR_TOP and NEW_TASK; this
                        // activity is not finished here.
                        OtherTest.scoreTitle = String.valueOf(textviewTitle.getText());
                        OtherTest.scoreCorrect = correct;
                        OtherTest.scoreIncorrect = wrong;

                        Intent i = new Intent(OtherTest.this, OtherTestScoreDone.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);

                    }}

                // The bar is hidden in both branches before the slide-out animation plays.
                snackLayout.setVisibility(View.GONE);

                Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                slideDown.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                slideDown.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(slideDown);

                snackbarpressed = 0;
            }
        });

        snackLayout.setVisibility(View.VISIBLE);

        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        slideUp.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        slideUp.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(slideUp);

        // Zeroed after the bar is shown, so the first press of the new bar counts as 1.
        snackbarpressed = 0;

    }

    /**
     * Handles a wrong answer like devam, but with the wrong-answer sound and the correct answer's
     * text in the bar. It then adds the question to wrongItems unless an item with the same
     * question text is already there, and saves the list only when it grows.
     */
    private void yanlışdevam() {

        reklam++;

        final MediaPlayer mPlayer =MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        mPlayer.start();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayer.reset();
                mPlayer.release();
            }
        });

        // The bar shows the correct answer's text, not its letter, since letters change with each
        // shuffle.
        final String correctOption = questionItems.get(currentQuestion).getCorrect();

        snackbar_text.setText(correctOption);

        // set Snackbar Action
        snackbarAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                snackbarpressed++;

                // Here the last-question branch runs on any press, while advancing also needs the
                // counter at 1.
                if (currentQuestion < questionItems.size() - 1) {

                    if(snackbarpressed==1){

                        dy = 2;

                        currentQuestion++;

                        clicked = false;

                        setQuestionScreen(currentQuestion);

                        setStyle();

                        snackbarpressed=1;
                    }
                }
                else{

                    OtherTest.scoreTitle = String.valueOf(textviewTitle.getText());
                    OtherTest.scoreCorrect = correct;
                    OtherTest.scoreIncorrect = wrong;

                    Intent i = new Intent(OtherTest.this, OtherTestScoreDone.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                }

                snackLayout.setVisibility(View.GONE);

                Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                slideDown.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                slideDown.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(slideDown);

                snackbarpressed = 0;

            }
        });

        snackLayout.setVisibility(View.VISIBLE);

        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        slideUp.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        slideUp.setDuration(ANIMATION_DURATION);
        snackLayout.startAnimation(slideUp);

        snackbarpressed = 0;

        // Duplicates are matched by question text alone, so two items with the same text count as
        // one.
        boolean found=false;

        if(wrongItems.size()==0){

            wrongItems.add(questionItems.get(currentQuestion));
            saveWrong();

        }
        else {

            for (int i = 0; i < wrongItems.size(); i++) {

                found=wrongItems.get(i).getQuestion().equals(questionItems.get(currentQuestion).getQuestion());
                if (found) {
                    break;
                }

            }

            if(!found){
                wrongItems.add(questionItems.get(currentQuestion));
                saveWrong();
            }
        }
    }

    /**
     * Locks the five options. clicked and the font panel decide when they are unlocked again.
     */
    private void disableviews() {
        aopt.setEnabled(false);
        bopt.setEnabled(false);
        copt.setEnabled(false);
        dopt.setEnabled(false);
        eopt.setEnabled(false);
    }

    /**
     * Unlocks the five options. setQuestionScreen calls it first, so every newly shown question
     * starts tappable.
     */
    private void enableviews() {
        aopt.setEnabled(true);
        bopt.setEnabled(true);
        copt.setEnabled(true);
        dopt.setEnabled(true);
        eopt.setEnabled(true);
    }

    /**
     * Sets the action bar title to the set key in small text.
     */
    private void setUpControl() {
        String title = "<small>" + TestAdapter.modül + "</small>";
        myActionBar.setTitle(fromHtml(title));
    }

    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }

    /**
     * Stores the menu and sets menuSet, so later setStyle calls may change its icons. Only the
     * black theme, color 1, is handled here: it swaps the first two icons and sets a small black
     * title. The other themes keep the inflated icons until setStyle next runs.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_quiz, menu);
        this.menu = menu;

        menuSet = true;

        switch (color) {
            case 1:
                menu.getItem(0).setIcon(ContextCompat.getDrawable(OtherTest.this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(OtherTest.this, R.drawable.menub));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    myActionBar.setTitle(Html.fromHtml("<small><font color='#000000' font-style:italic>" + TestAdapter.modül + "</font></small>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    myActionBar.setTitle(Html.fromHtml("<small><font color='#000000' font-style:italic>" + TestAdapter.modül + "</font></small>"));
                }
                break;
        }
        return true;
    }

    /**
     * The font item builds its listeners on first use, then toggles the panel. While the panel is
     * open the options are disabled, and closing it re-enables them only for an unanswered
     * question. Every other branch falls through to super.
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

                if(!clicked){
                    enableviews();
                }

            } else {
                llFontControl.setVisibility(View.VISIBLE);

                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(anim);

                fontControlOn = true;

                disableviews();

            }
            return true;
        }


        // Adds the current question to favouriteItems unless a favourite already has the same
        // question text. A new favourite is saved and confirmed with a toast; a duplicate only
        // shows a toast.
        if (id == R.id.action_bookmark) {

            boolean found = false;

            if (favouriteItems.size() == 0) {
                favouriteItems.add(questionItems.get(currentQuestion));
                saveFav();
                Toast.makeText(getApplicationContext(), "Soru favorilerinize başarıyla eklendi.", Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < favouriteItems.size(); i++) {

                    found = favouriteItems.get(i).getQuestion().equals(questionItems.get(currentQuestion).getQuestion());
                    if (found) {
                        break;
                    }

                }

                if (found) {
                    Toast.makeText(getApplicationContext(), "Soru favorilerinizde var!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Soru favorilerinize başarıyla eklendi.", Toast.LENGTH_SHORT).show();
                    favouriteItems.add(questionItems.get(currentQuestion));
                    saveFav();
                }

            }
        } else if (id == R.id.action_about) {

            // Favourites open only when at least one exists. clicked is cleared first, so the
            // options are unlocked when this screen resumes, unless the result bar is still
            // visible.
            if(favouriteItems.size()>0){

                clicked=false;

                startActivity(new Intent(this, OtherTestPlayFavourites.class));

            }
            else{
                Toast.makeText(getApplicationContext(), "Henüz favorilerinize soru eklemediniz!", Toast.LENGTH_SHORT).show();
            }


        } else if (id == R.id.action_help_and_feedback) {

            startActivity(new Intent(this, HelpAndFeedbackActivity.class));

        } else if (id == R.id.action_notebook) {
                // The permission request does not wait for an answer; the capture of the whole
                // window runs right after it.
                verifyStoragePermission(this);
                takeScreenShot(getWindow().getDecorView());
        } else if (id == android.R.id.home) {
            // Home returns to TestActivity, clearing activities above it, and finishes this one;
            // progress was already saved when the current question was shown.
            Intent i = new Intent(this, TestActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.action_wrong) {

            // Wrong answers open only when at least one is recorded; clicked is cleared first, as
            // for favourites.
            if (wrongItems.size() > 0) {

                clicked=false;

                startActivity(new Intent(this, OtherTestPlayWrongs.class));

            } else {
                Toast.makeText(getApplicationContext(), "Henüz yanlış yapmadınız!", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.action_reset) {

                // Confirming writes "0|0/0" to the progress entry and reloads it, so
                // currentQuestion, correct and wrong become 0 and the first question in the cached
                // order is shown. The order itself, the favourites and the wrong answers stay as
                // they are.
                new AlertDialog.Builder(this)
                        .setTitle("İlerlemeyi Sıfırla")
                        .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                SharedPreferences settings = getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString(TestAdapter.modül, "0|0/0");
                                editor.apply();

                                clicked = false;
                                snackLayout.setVisibility(View.GONE);

                                loadData();
                                setQuestionScreen(currentQuestion);
                                setStyle();
                                // Replaces the label with position over total, without the date.
                                quescount.setText((currentQuestion + 1) + "/" + questionItems.size());

                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).show();

            } else if (id == R.id.action_update) {

            // Confirming zeroes progress the same way, then starts the download; the question list
            // is replaced only when the download yields entries.
            new AlertDialog.Builder(this)
                    .setTitle("Soruları Güncelle")
                    .setMessage("Değerli Kullanıcı; Sorular güncellenecek. Devam etmek istiyor musunuz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SharedPreferences settings = getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString(TestAdapter.modül, "0" + "|" + "0/0");
                            editor.apply();

                            loadData();

                            downloadviaUrl();

                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Binds the size buttons and both spinners once per activity. Each change is saved at once in
     * the activity's preferences and reapplied through setStyle.
     */
    private void setUpFontControl() {

        ImageView plus = (ImageView) findViewById(R.id.btPlusDim);
        ImageView minus = (ImageView) findViewById(R.id.btMinusDim);

        plus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Size steps by one between 7 and 26. From the default 16, ten presses of plus
                // reach 26 and nine presses of minus reach 7.
                if (dimension < 26) {
                    dimension++;

                    TextView[] pieces = OtherTest.this.pieces;
                    int length = pieces.length;
                    int i = 0;
                    while (i < length) {
                        pieces[i].setTextSize(dimension);
                        i++;
                    }

                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();

                    setStyle();
                }
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dimension > 7) {
                    dimension--;

                    TextView[] pieces = OtherTest.this.pieces;
                    int length = pieces.length;
                    int i = 0;
                    while (i < length) {
                        pieces[i].setTextSize(dimension);
                        i++;
                    }

                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();

                    setStyle();
                }
            }
        });

        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        mSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.font_array)))));
        // The spinner starts on the saved index. With the listener's guard, the first
        // onItemSelected call for that same position changes and saves nothing; the theme spinner
        // works the same way.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (OtherTest.this.font != position) {

                    font = position;

                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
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
        mSpinner1.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.color_array)))));
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (OtherTest.this.color != position) {

                    color = position;

                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_color", OtherTest.this.color);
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
     * Loads size (default 16), font (default 0) and theme (default 0) from the activity's own
     * preferences and applies them to every piece. setStyle, run right after it in onCreate, loads
     * the typeface and sets the theme colours over what this pass sets.
     */
    private void retriveStyle() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        dimension = preferences.getInt("pref_style_dimensions", 16);
        font = preferences.getInt("pref_style_font", 0);
        color = preferences.getInt("pref_style_color", 0);

        TextView[] pieces = this.pieces;
        int length = pieces.length;
        int i = 0;
        while (i < length) {
            pieces[i].setTypeface(face);
            i++;
        }

        pieces = this.pieces;
        length = pieces.length;
        i = 0;
        while (i < length) {
            pieces[i].setTextColor(color);
            i++;
        }

        pieces = this.pieces;
        length = pieces.length;
        i = 0;
        while (i < length) {
            pieces[i].setTextSize(dimension);
            i++;
        }
    }

    /**
     * Loads the typeface for font from the assets on every call; positions 0 and 2, and any
     * unlisted value, give bookerly. It sets that typeface on every piece, then applies the theme:
     * 0 gives a white background with black text, 1 a black background with grey text, 2 sepia
     * colours. Menu icons change only after onCreateOptionsMenu has set menuSet.
     */
    private void setStyle() {
        face = Typeface.createFromAsset(getAssets(),
                "fonts/bookerly.ttf");
        switch (font) {
            case 1:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/balsamiq.ttf");
                break;
            case 2:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/bookerly.ttf");
                break;
            case 3:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/gabriela.ttf");
                break;
            case 4:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/georgia.ttf");
                break;
            case 5:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/calibri.ttf");
                break;
            case 6:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/milonga.ttf");
                break;
            case 7:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/opensans.ttf");
                break;
            case 8:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/roboto.ttf");
                break;
            case 9:
                face = Typeface.createFromAsset(getAssets(),
                        "fonts/specialelite.ttf");
                break;
            default:
                break;
        }

        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }

        if (color == 0) {

            llSuper.setBackgroundColor(Color.WHITE);

            for (int p = 0; p < pieces.length; p++) {
                pieces[p].setTextColor(Color.BLACK);
            }

            // The page button is set after the loop, so in the white theme it keeps its own colour
            // instead of black.
            btn_prev_page.setTextColor(OtherTest.this.getResources().getColor(R.color.whiteProgress));

            bottomRelative.setBackgroundColor(Color.WHITE);

            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(OtherTest.this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(OtherTest.this, R.drawable.notew));}

        }
         else if (color == 1) {

            llSuper.setBackgroundColor(Color.BLACK);

            for (int r = 0; r < pieces.length; r++) {
                pieces[r].setTextColor(Color.parseColor("#aaaaaa"));
            }

            btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));

            bottomRelative.setBackgroundColor(Color.BLACK);

            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(OtherTest.this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(OtherTest.this, R.drawable.menub));}

        }

         else if (color == 2) {

            llSuper.setBackgroundColor(OtherTest.this.getResources().getColor(R.color.sepiaBack));

            for (int s = 0; s < pieces.length; s++) {
                pieces[s].setTextColor(OtherTest.this.getResources().getColor(R.color.sepiaText));
            }

            btn_prev_page.setTextColor(OtherTest.this.getResources().getColor(R.color.sepiaText));

            bottomRelative.setBackgroundColor(OtherTest.this.getResources().getColor(R.color.sepiaBack));

            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(OtherTest.this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(OtherTest.this, R.drawable.notew));}

        }
    }

    /**
     * Stores "index|correct/wrong" under the set key; question index 5 with 3 right and 2 wrong is
     * stored as "5|3/2".
     */
    private void saveData() {
        SharedPreferences settings = getApplicationContext().getSharedPreferences("preferencestest", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(TestAdapter.modül, currentQuestion + "|" + String.valueOf(correct)+"/"+String.valueOf(wrong));
        editor.apply();
    }

    /**
     * Splits the saved string on "|" and then on "/", so "5|3/2" gives currentQuestion 5, correct
     * 3 and wrong 2. A missing entry reads as "0|0/0". It also refreshes tvProgress, so that view
     * must be found before the first call.
     */
    private void loadData() {
        SharedPreferences settings = getSharedPreferences("preferencestest", Context.MODE_PRIVATE);
        String savedData = settings.getString(TestAdapter.modül, "0|0/0");
        currentQuestion = Integer.parseInt(savedData.split("\\|")[0]);
        correct = Integer.parseInt(savedData.split("\\|")[1].split("/")[0]);
        wrong = Integer.parseInt(savedData.split("\\|")[1].split("/")[1]);

        tvProgress.setText(String.valueOf(correct)+"/"+String.valueOf(wrong));
    }

    /**
     * Same file name that saveData and loadData spell out, so the reset and update dialogs
     * overwrite the very entry that loadData reads.
     */
    private static final String PREFERENCES = "preferencestest";

    /**
     * Both screenshot types pass llSuper to ScreenshotUtils.getScreenShot. A non-null result is
     * stored under a name built from the type and handed to shareScreenshot; a null one shows the
     * failure toast.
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
            File file = ScreenshotUtils.getMainDirectoryName(this);
            File location = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", file);

            shareScreenshot(location);
        } else {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers the stored file through a send chooser with a file URI and the read-grant flag,
     * started with OPEN_BROWSER_REQUEST_CODE; onActivityResult only forwards the result to super.
     */
    private void shareScreenshot(File location) {
        Uri path = Uri.fromFile(location);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //Grant temporary permission to the receiving app to read this file.
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, path);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * Back is handled like the home item: TestActivity is brought up with CLEAR_TOP and NEW_TASK
     * and this activity finishes. Returning true stops the default back handling; other keys go to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(this, TestActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Serialises the whole favourites list with Gson and replaces the stored JSON in one apply.
     */
    private void saveFav() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared othertestquizfav", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(favouriteItems);
        editor.putString("othertestquizfav list", json);
        editor.apply();
    }

    /**
     * Restores favourites through a TypeToken for ArrayList<Item>. With nothing stored, Gson gives
     * null and an empty list is used, so favouriteItems is not null afterwards.
     */
    private void loadFav() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared othertestquizfav", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("othertestquizfav list", null);
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        favouriteItems = gson.fromJson(json, type);

        if (favouriteItems == null) {
            favouriteItems = new ArrayList<Item>();
        }
    }

    /**
     * Same as saveFav, for the wrong answers, in their own preferences file.
     */
    private void saveWrong() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared othertestquizwrong", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(wrongItems);
        editor.putString("othertestquizwrong list", json);
        editor.apply();
    }

    /**
     * Same as loadFav, for the wrong answers; wrongItems is not null afterwards.
     */
    private void loadWrong() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared othertestquizwrong", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("othertestquizwrong list", null);
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        wrongItems = gson.fromJson(json, type);

        if (wrongItems == null) {
            wrongItems = new ArrayList<Item>();
        }
    }

    /**
     * Stores a list as Gson JSON in the default preferences under key; onCreate and the download
     * use it with the set key to keep the shuffled order.
     */
    public void saveArrayList(List<Item> list, String key) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                this);
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Reads back what saveArrayList stored. With no value under key the JSON is null and so is the
     * result, which is why onCreate checks contains first.
     */
    public List<Item> getArrayList(String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Takes the given view's drawing cache and writes it into a FilShare folder under the app's
     * external pictures directory. The file name is built from the current time, and the file is
     * then shared. Any IOException logs the trace and shows the failure toast.
     */
    private void takeScreenShot(View view) {
        Date date = new Date();
        CharSequence format = DateFormat.format("MM-dd-yyyy_hh:mm:ss", date);
        try {
            File Folder = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!Folder.exists()) {
                Folder.mkdir();
            }
            String imgName = Folder + "/Tarih-" + format + ".jpeg";

            view.setDrawingCacheEnabled(true);

            // The copy is made before the cache is turned off on the next line, since disabling
            // the cache drops the view's own bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            File imageFile = new File(imgName);

            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            shareScreenShot(imageFile);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares through a content URI from the app's FileProvider authority; if no app can handle the
     * chooser, a toast is shown instead.
     */
    private void shareScreenShot(File imageFile) {
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for both storage permissions when write access is not yet granted. The answer arrives
     * later through the activity's permission callback and does not block the caller.
     */
    public static void verifyStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Saves the image as PNG to the app's external pictures folder and mails it.
     *
     * @param imageBitmap The image to be saved as a {@link Bitmap}.
     */
    public void saveBitmap(Bitmap imageBitmap) {
        // The fixed name means each report overwrites the previous image. sendMail runs only after
        // the file is closed, and it reads mailMessage, which the caller must set first.
        String imagePath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/screenshot.png";

        File imageFile = new File(imagePath);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imageFile);
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            sendMail(imagePath);

        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a send intent with the fixed recipient, the subject and the user's text, and attaches
     * the image through the FileProvider content URI.
     */
    public void sendMail(String imagePath){
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@quizapp.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Tarih Hatalı Soru Bildirimi");
        emailIntent.putExtra(Intent.EXTRA_TEXT   , mailMessage);
        emailIntent.setType("image/png");

        File attachment = new File(imagePath);
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", attachment);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * Sets the sheet's content again on every opening, so its views and listeners are fresh each
     * time. Sending needs non-blank text. The window's drawing cache is taken and the text is
     * stored in mailMessage before saveBitmap reads it through sendMail. The sheet is then closed.
     */
    private void showBottomSheetDialog() {

        bottomSheetDialog.setContentView(R.layout.question_feedback);

        final Button btnOk = (Button) bottomSheetDialog.findViewById(R.id.save_button);
        final EditText link = (EditText) bottomSheetDialog.findViewById(R.id.noteText);
        ImageView clBttn = (ImageView) bottomSheetDialog.findViewById(R.id.close_button);

        if (clBttn != null) {

            clBttn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bottomSheetDialog.dismiss();
                }
            });
        }

        link.setHint("Değerli kullanıcı; Soruda tespit ettiğiniz hata ya da eksiklikten kısaca bahseder misiniz?");

        if (btnOk != null) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isEmpty(link)) {
                        View rootview = getWindow().getDecorView().getRootView();
                        rootview.setDrawingCacheEnabled(true);
                        myBitmap = rootview.getDrawingCache();

                        mailMessage = String.valueOf(link.getText());

                        saveBitmap(myBitmap);

                        bottomSheetDialog.dismiss();

                    }else {

                        Toast.makeText(OtherTest.this, "Lütfen gerekli alanları doldurunuz!", Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }

        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * The feedback button is disabled while the sheet is showing and enabled otherwise.
     */
    @Override
    protected void onResume(){
        super.onResume();

        if(bottomSheetDialog.isShowing()){
            btn_prev_page.setEnabled(false);
        }
        else    {
            btn_prev_page.setEnabled(true);
        }

        // clicked is static, so an answered question stays locked after another screen closes. An
        // answer whose result bar is still shown keeps the options locked.
        if (snackLayout.getVisibility() == View.VISIBLE) {
            clicked = true;
        }
        if (clicked) {
            disableviews();
        } else {
            enableviews();
        }
    }

    /**
     * Text made only of spaces counts as empty, because it is trimmed first.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Set by downloadviaUrl's success callback before GetSorular starts; doInBackground reads it,
     * so it must be assigned first.
     */
    public static String url;

    /**
     * Asks Firebase Storage for a download URL of tests.json at the storage root. GetSorular
     * starts only after that URL arrives, since it reads url.
     */
    private void downloadviaUrl() {

        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();

        storageReference.child("tests.json").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                url = uri.toString();

                new GetSorular().execute();
            }
        }).addOnFailureListener(new OnFailureListener() {
            // On failure a message is shown and the current list is shown again from the index
            // zeroed in the dialog.
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(getApplicationContext(), "Sorular güncellenemedi!", Toast.LENGTH_SHORT).show();
                setQuestionScreen(currentQuestion);
            }
        });
    }

    /**
     * Fetches the JSON from url on a background thread and parses the current set into its own
     * list. questionItems is not touched until onPostExecute runs back on the UI thread. A
     * progress dialog that cannot be cancelled covers the wait.
     */
    private class GetSorular extends AsyncTask<Void, Void, Void> {

        private final List<Item> downloaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(OtherTest.this);
            pDialog.setMessage("Lütfen Bekleyiniz...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The downloaded list is emptied before the request, and entries are added as they
            // parse. A failed request or a bad entry leaves it empty.
            HttpHandler sh = new HttpHandler();


            // Load data into array
            downloaded.clear();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url);

            Log.e("TAG", "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {

                    JSONObject obj = new JSONObject(jsonStr);
                    JSONArray m_jArry = obj.getJSONArray(TestAdapter.modül);

                    for (int i = 0; i < m_jArry.length(); i++) {
                        JSONObject jo_inside = m_jArry.getJSONObject(i);
                        String question = jo_inside.getString("question");
                        String optiona = jo_inside.getString("answer1");
                        String optionb = jo_inside.getString("answer2");
                        String optionc = jo_inside.getString("answer3");
                        String optiond = jo_inside.getString("answer4");
                        String optione = jo_inside.getString("answer5");
                        String correct = jo_inside.getString("correct");
                        String date = jo_inside.getString("date");
                        String resolve = jo_inside.getString("resolve");

                        Item model = new Item(question, optiona, optionb, optionc, optiond, optione, correct, date, resolve);

                        // add item to array list
                        downloaded.add(model);

                    }

                } catch (final JSONException e) {
                    e.printStackTrace();
                    downloaded.clear();
                }

            } else {
                Log.e("TAG", "Couldn't get json from server.");
                // Toasts must be shown from the UI thread, so the message is posted there from the
                // background work.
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
            if (pDialog.isShowing())
                pDialog.dismiss();

            // A non-empty new list replaces the current one, is shuffled once and its order is
            // cached in the default preferences, so later launches load the same order.
            if (!downloaded.isEmpty()) {
                questionItems = downloaded;
                Collections.shuffle(questionItems);
                saveArrayList(questionItems, TestAdapter.modül);
            }

            // currentQuestion was zeroed by the update dialog, so the first item of the new or
            // unchanged list is shown.
            setQuestionScreen(currentQuestion);

            // Both the question count and the position follow the list now shown.
            quescount.setText((currentQuestion + 1) + "/" + questionItems.size());

        }

    }
}
