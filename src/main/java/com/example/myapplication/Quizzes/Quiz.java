/*
 * Runs a multiple-choice quiz for the topic key held in QuestionTableGridAdapter.konu. It loads
 * that topic's questions from the bundled questions.json asset and shows one question at a time
 * with its five answers shuffled. Progress is kept as "index|correct/wrong" in the "preferences"
 * store under the topic key: loadData restores it in onCreate, setQuestionScreen saves it, and the
 * reset menu item clears it. An answer tap disables the options, colours the choice and slides in
 * a result panel; its button either loads the next question or, after the last one, fills the
 * static score fields and opens QuizScoreDone. Wrong answers and bookmarks are stored as Gson JSON
 * lists, and the menu also covers text style, screenshot sharing, error reports and replacing the
 * questions with a copy downloaded from Firebase Storage.
 */
package com.example.myapplication.Quizzes;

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
import com.example.myapplication.Settings.QuizScoreDone;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Quiz extends AppCompatActivity {

    /**
     * The question counter with date (quescount), the question text (ques) and the five answer
     * rows A to E, whose order follows karıştırquiz for the shown question.
     */
    TextView ques,quescount,aopt,bopt,copt,dopt,eopt;
    TextView textDY;
    /**
     * Answer state of the shown question: 2 while unanswered (set when a question loads or
     * progress is reset), 1 after a correct tap and 0 after a wrong one.
     */
    public static int  dy=2;
    /**
     * Zero-based index into questionItems of the shown question; restored by loadData and written
     * back by saveData.
     */
    int currentQuestion=0;

    /**
     * Running totals for the topic, restored by loadData, shown in tvProgress as "correct/wrong"
     * and saved together with the index.
     */
    int correct=0,wrong=0;
    RelativeLayout bottomRelative;
    /**
     * Counter for the result panel's button. It is reset to 0 when the panel appears and again at
     * the end of each click, so every click sees the value 1 and moves on by at most one question.
     */
    public int snackbarpressed=0;
    LinearLayout llClickLeft,llClickRight;
    private ActionBar myActionBar;
    ArrayList<String> mExampleList = new ArrayList<>();
    ArrayList<String> aList = new ArrayList<>();
    private Typeface face;
    private Spinner mSpinner,mSpinner1;
    /**
     * fontControlOn tracks whether the font panel is open, fontControlSetUp makes setUpFontControl
     * run only once, and menuSet tells setStyle that the menu exists and its icons can be swapped.
     */
    private boolean controlOn,textSelected,fontControlOn,fontControlSetUp,menuSet,notebookOn;
    private LinearLayout llFontControl,llChapter,llNotebook,llNormal;
    FrameLayout frameLayout;
    private TextView textviewTitle,tvBookChapter,tvBookNormal,tvTitleChapter;
    TextView bonusum,içindekiler;
    private RelativeLayout llSuper;
    /**
     * Questions of the current topic in display order, filled from the asset by loadAllQuestions
     * or from the download by GetSorular.
     */
    List<Item> questionItems;
    /**
     * Bookmarked and wrongly answered questions; each list is stored as Gson JSON in its own
     * preference file and is kept free of duplicates by comparing question text.
     */
    ArrayList<Item> favouriteItems;
    ArrayList<Item> wrongItems;
    private Menu menu;
    Bitmap myBitmap;
    TextView timecount;
    ImageView leftback;
    ImageView sharex;

    //Bonus Değişkenleri
    TextView bonusBaşlık;
    Button btnOk;
    Dialog bonusdialog;
    /**
     * Results handed to QuizScoreDone through static fields; the title and the correct and
     * incorrect counts are set just before that screen starts.
     */
    public static String scoreTitle;
    public static int scoreCorrect;
    public static int scoreIncorrect;
    public static String kayıt;
    /**
     * Incremented once for each answered question by devam and yanlışdevam; nothing in this class
     * resets it.
     */
    public static int reklam=0;
    Snackbar snackbar;
    LinearLayout snackLayout;
    Button btn_prev_page,snackbarAction;
    TextView snackbar_text;
    private TextView tvProgress;
    public static CountDownTimer bonusTimer;
    /**
     * True once the shown question has been answered. onResume, the font panel and the side tap
     * areas read it to decide whether the options stay disabled. It is cleared when the next
     * question loads and before the favourites or wrongs screen opens.
     */
    public static boolean clicked;
    FirebaseStorage storage;
    StorageReference storageReference;
    private ProgressDialog pDialog;
    /**
     * Download address obtained by downloadviaUrl and read by GetSorular on its worker thread.
     */
    public static String url;
    String filePath;
    TextView date;

    /**
     * Every text view that retriveStyle, setStyle and the size buttons restyle together.
     */
    private TextView[] pieces ;

    /**
     * dimension is the text size in sp, kept between 7 and 26 by the size buttons, with a default
     * of 16. font is a position in the font spinner (cases 0 to 9 in setStyle), and color is a
     * theme index: 0 white, 1 black, 2 sepia.
     */
    private int dimension, font, color;

    /**
     * The five answer texts of the shown question in shuffled order. Index 0 to 4 is what options
     * A to E display, so each click handler checks its own index against the correct answer.
     */
    public static List<String> karıştırquiz = new ArrayList<>();
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    public static int resimpaylas = 0;

    String mailMessage;

    /**
     * Duration in milliseconds of the result panel's slide in and slide out.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;

    BottomSheetDialog bottomSheetDialog;

    /**
     * Request code and permission set used by verifyStoragePermission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // One bottom sheet is built here and reused: showBottomSheetDialog sets its content on
        // each call, and onResume checks whether it is showing.
        bottomSheetDialog = new BottomSheetDialog(this);

       llSuper = findViewById(R.id.superLayout);

        btn_prev_page = findViewById(R.id.btn_prev_page);
        llFontControl = findViewById(R.id.llFontControl);
        tvProgress = findViewById(R.id.tvProgress);
        bottomRelative = findViewById(R.id.relativeLayout1);

        snackLayout = findViewById(R.id.snackLayout);
        snackbarAction = findViewById(R.id.snackbar_action);
        snackbar_text = findViewById(R.id.snackbar_text);

        myActionBar = getSupportActionBar();
        // A custom view centred in the action bar shows the topic key. It is inflated even without
        // an action bar, because textviewTitle is also restyled through pieces.
        View v = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = (TextView) v.findViewById(R.id.actionbar_textview);
        textviewTitle.setText(QuestionTableGridAdapter.konu);

        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Quiz.this.showBottomSheetDialog();
            }
        });

        // getSupportActionBar returns null when the theme has no action bar, so the custom view is
        // installed only when one exists.
        if (myActionBar != null) {
            myActionBar.setCustomView(v, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        btnOk = findViewById(R.id.btnOk);

        // OK closes the font panel and re-enables the options only if the question is still
        // unanswered; otherwise they stay disabled until the next question loads.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                    if(!clicked){
                        enableviews();
                    }

                } else if(notebookOn) {
                    notebookOn = false;
                }
            }
        });

        quescount = findViewById(R.id.tvT);
        ques=findViewById(R.id.tvQ);
        aopt=findViewById(R.id.tvA);
        bopt=findViewById(R.id.tvB);
        copt=findViewById(R.id.tvC);
        dopt=findViewById(R.id.tvD);
        eopt=findViewById(R.id.tvE);

        // Built only after textviewTitle is found in the inflated action bar view, since
        // retriveStyle and setStyle loop over this whole array and call methods on each entry.
        pieces = new TextView[]{quescount, ques, aopt, bopt, copt, dopt, eopt,textviewTitle,tvProgress,btn_prev_page};

        // The order matters. loadData restores currentQuestion, correct and wrong and writes
        // tvProgress, so it needs that view first. loadAllQuestions must fill questionItems before
        // setQuestionScreen indexes it, and loadWrong and loadFav leave non-null lists for the
        // answer handlers and menu. The restored index must be smaller than the topic's question
        // count.
        loadData();
        loadAllQuestions();
        loadWrong();
        loadFav();

        controlOn = false;
        fontControlOn = false;
        fontControlSetUp = false;
        textSelected = false;

        menuSet = false;
        notebookOn = false;
        clicked = false;

        // setQuestionScreen writes the counter with one space; this line overwrites it with five
        // spaces before the date. Example: index 4 of 20 questions shows "5/20" followed by the
        // item's date.
        setQuestionScreen(currentQuestion);
        String score= (currentQuestion+1)+"/"+questionItems.size()+"     "+questionItems.get(currentQuestion).getDate();

        quescount.setText(score);

        // retriveStyle loads size, font and theme indices from storage; setStyle then applies the
        // typeface and theme colours, replacing the colour retriveStyle set.
        retriveStyle();
        setStyle();

            if(myActionBar != null) {

            // Opening the overflow menu hides the font panel but leaves fontControlOn true, so the
            // next tap on OK or a side area still takes the closing branch and restores the
            // options.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if(isVisible){
                        llFontControl.setVisibility(View.INVISIBLE);

                    }
                }
            });
        }

        // The two side tap areas close an open font panel, then disable or re-enable the options
        // depending on whether the shown question was already answered.
        llClickLeft=findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                   if(clicked){
                        disableviews();
                  }
                  else {
                        enableviews();
                  }

                } else if(notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;

                }
            }
        });

        // Same handling as the left tap area.
        llClickRight=findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                   if(clicked){
                        disableviews();
                   }
                   else {
                        enableviews();
                   }

                } else if(notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });


        // Each option handler disables all options and compares the answer text it displays with
        // the item's correct value, so correct holds answer text, not a letter. Example: if
        // shuffling put answer3 at index 0 and correct equals answer3, tapping A counts as right.
        // The tapped row turns green or red, and devam or yanlışdevam shows the result panel.
        aopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                if(karıştırquiz.get(0).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy=1;
                    clicked = true;

                    correct ++;

                    aopt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                }
                else {
                    dy=0;
                    clicked = true;
                    wrong ++;
                    aopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                // Shows the totals as correct/wrong, e.g. "3/1" after three right and one wrong.
                // They reach storage only when the next question loads, through saveData.
                String loadprogress = (correct+"/"+wrong);
                tvProgress.setText(loadprogress);

            }
        });

        // Option B follows the same flow as A, using index 1 of karıştırquiz.
        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;
                if(karıştırquiz.get(1).equals(questionItems.get(currentQuestion).getCorrect()))  {
                    dy=1;
                    correct ++;

                    bopt.setTextColor(getResources().getColor(R.color.doğru));
                   devam();
                }
                else {
                    dy=0;
                    wrong ++;

                    bopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                String loadprogress = (correct+"/"+wrong);
                tvProgress.setText(loadprogress);
            }
        });

        // Option C follows the same flow, using index 2.
        copt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;
                if(karıştırquiz.get(2).equals(questionItems.get(currentQuestion).getCorrect()))  {
                    dy=1;
                    correct ++;

                    copt.setTextColor(getResources().getColor(R.color.doğru));
                    devam();
                }
                else {
                    dy=0;
                    wrong ++;

                    copt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                String loadprogress = (correct+"/"+wrong);
                tvProgress.setText(loadprogress);
            }
        });

        // Option D follows the same flow, using index 3.
        dopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableviews();
                clicked = true;
                if(karıştırquiz.get(3).equals(questionItems.get(currentQuestion).getCorrect())) {
                    dy=1;

                    correct ++;

                    dopt.setTextColor(getResources().getColor(R.color.doğru));
                   devam();
                }
                else {
                    dy=0;
                    wrong ++;



                    dopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                String loadprogress = (correct+"/"+wrong);
                tvProgress.setText(loadprogress);
            }
        });

        // Option E follows the same flow, using index 4.
        eopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableviews();
                clicked = true;
                if(karıştırquiz.get(4).equals(questionItems.get(currentQuestion).getCorrect()))  {
                    dy=1;

                    correct ++;

                    eopt.setTextColor(getResources().getColor(R.color.doğru));
                   devam();
                }
                else {
                    dy=0;
                    wrong ++;

                    eopt.setTextColor(getResources().getColor(R.color.yanlış));
                    yanlışdevam();
                }
                String loadprogress = (correct+"/"+wrong);
                tvProgress.setText(loadprogress);
            }
        });}



    /**
     * Html.fromHtml(String) is deprecated from API 24, so the flag overload is used there;
     * FROM_HTML_MODE_LEGACY keeps the older paragraph spacing.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        }else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Shows a question: re-enables the options, fills karıştırquiz with answer1 to answer5 and
     * shuffles it, then writes the lines with letter prefixes. The counter reads currentQuestion,
     * not number, so callers pass currentQuestion. It ends with saveData, which stores the new
     * position with the current totals. Text colours are not reset here; callers run setStyle
     * afterwards to clear the last answer's green or red.
     */
    private void setQuestionScreen(int number) {

        enableviews();
        // The shared list is cleared first so it holds exactly five entries and indices 0 to 4
        // line up with rows A to E.
        karıştırquiz.clear();

        karıştırquiz.add(questionItems.get(number).getAnswer1());
        karıştırquiz.add(questionItems.get(number).getAnswer2());
        karıştırquiz.add(questionItems.get(number).getAnswer3());
        karıştırquiz.add(questionItems.get(number).getAnswer4());
        karıştırquiz.add(questionItems.get(number).getAnswer5());

        Collections.shuffle(karıştırquiz);



        // Question text may contain HTML markup and is rendered through fromHtml; the answers are
        // shown as plain text.
        ques.setText(fromHtml(questionItems.get(number).getQuestion()));
        String sağcvb = "A) "+karıştırquiz.get(0);
        String bsıkış = "B) "+karıştırquiz.get(1);
        String cçezdın = "C) "+karıştırquiz.get(2);
        String dtuıdur = "D) "+karıştırquiz.get(3);
        String eölçmede = "E) "+karıştırquiz.get(4);


        aopt.setText(sağcvb);
        bopt.setText(bsıkış);
        copt.setText(cçezdın);
        dopt.setText(dtuıdur);
        eopt.setText(eölçmede);

        String sıraöğrenim= (currentQuestion+1)+"/"+questionItems.size()+" "+questionItems.get(currentQuestion).getDate();

        quescount.setText(sıraöğrenim);

        saveData();
    }

    /**
     * Reads the whole asset into a buffer sized from available() with a single read call, then
     * decodes it as UTF-8. On IOException it prints the trace and returns null.
     */
    private String loadJSONFromAsset(String filename) {
        String json = null;
        try {
            InputStream is = getAssets().open(filename);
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
     * Replaces questionItems with a new list built from the asset's array under the current topic
     * key, in file order. Each entry must carry all nine string fields. A missing field throws
     * JSONException, which ends the loop and keeps only the entries parsed before it. The Item
     * constructor takes the question, the five answers, correct, date and resolve, in that order.
     */
    private void loadAllQuestions() {
        questionItems = new ArrayList<>();
        String json = loadJSONFromAsset("questions.json");

        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array=obj.getJSONArray(QuestionTableGridAdapter.konu);

            for (int i = 0; i < array.length(); i++) {

                JSONObject objectALL = array.getJSONObject(i);

                String question = objectALL.getString("question");
                String answer1 = objectALL.getString("answer1");
                String answer2 = objectALL.getString("answer2");
                String answer3 = objectALL.getString("answer3");
                String answer4 = objectALL.getString("answer4");
                String answer5 = objectALL.getString("answer5");
                String correct = objectALL.getString("correct");
                String date =    objectALL.getString("date");
                String resolve = objectALL.getString("resolve");

                questionItems.add(new Item(question,answer1,answer2,answer3,answer4,answer5,correct,date,resolve));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void coloritems(){
        aopt.setTextColor(Color.parseColor("#757575"));
        bopt.setTextColor(Color.parseColor("#757575"));
        copt.setTextColor(Color.parseColor("#757575"));
        dopt.setTextColor(Color.parseColor("#757575"));
        eopt.setTextColor(Color.parseColor("#757575"));
    }

    /**
     * Handles a correct answer. It counts the answer in reklam, plays the correct sound, sets the
     * panel message, installs this answer's button listener and slides the panel up.
     */
    private void devam() {
        reklam++;
        final MediaPlayer mpok=MediaPlayer.create(getApplicationContext(),R.raw.correct);
        mpok.start();
        // Each player resets and releases itself when its clip ends, so a new one is created for
        // every answer.
        mpok.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mpok.reset();
                mpok.release();
            }
        });

        snackbar_text.setText("Tebrikler! Cevabınız Doğru!");

        // The listener is replaced on each answer. If more questions remain, a click clears the
        // answer state, moves to the next index, shows it and reapplies the style so the answer
        // colour is cleared. On the last question it copies the title and totals into the static
        // score fields and opens QuizScoreDone. In both cases the panel then slides out and the
        // counter returns to 0.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                snackbarpressed++;
                if (snackbarpressed==1){
                    if (currentQuestion < questionItems.size()-1) {

                            dy=2;
                            clicked=false;
                            currentQuestion++;
                            setQuestionScreen(currentQuestion);
                            setStyle();

                            snackbarpressed=1;

                        } else {

                        scoreTitle = String.valueOf(textviewTitle.getText());

                        scoreCorrect =correct;

                        scoreIncorrect =wrong;

                        Intent intentquiz = new Intent(Quiz.this, QuizScoreDone.class);
                        // This activity is not finished after starting the score screen, so the
                        // panel hide below still runs on it.
                        intentquiz.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentquiz);

                        }
                }

                // The panel is set to GONE before the slide-out animation starts on it.
                snackLayout.setVisibility(View.GONE);
                Animation slideDown1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                slideDown1.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                slideDown1.setDuration(ANIMATION_DURATION);
                snackLayout.startAnimation(slideDown1);
                snackbarpressed=0;

            }
        });

        snackLayout.setVisibility(View.VISIBLE);

        Animation slideUp1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
        slideUp1.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        slideUp1.setDuration(ANIMATION_DURATION);

        snackLayout.startAnimation(slideUp1);

        snackbarpressed=0;
        }

    /**
     * Handles a wrong answer like devam, but plays the wrong sound and shows the correct answer
     * text as the panel message. It then records the question in wrongItems.
     */
    private void yanlışdevam() {
        reklam++;
        final MediaPlayer mphata=MediaPlayer.create(getApplicationContext(),R.raw.wrong);
        mphata.start();
        mphata.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mphata.reset();
                mphata.release();
            }
        });
        String açıklama = questionItems.get(currentQuestion).getCorrect();

        snackbar_text.setText(açıklama);

        // Unlike devam's listener, the last-question check comes first here, so on the last
        // question the score screen opens regardless of the counter.
        snackbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                snackbarpressed++;

                if (currentQuestion < questionItems.size()-1) {

                    if (snackbarpressed==1){
                        dy=2;
                        currentQuestion++;
                        clicked=false;
                        setQuestionScreen(currentQuestion);
                        setStyle();

                        snackbarpressed=1;}

                }else {

                    scoreTitle = String.valueOf(textviewTitle.getText());

                    scoreCorrect =correct;
                    scoreIncorrect =wrong;
                    Intent intentquiz = new Intent(Quiz.this, QuizScoreDone.class);
                    intentquiz.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentquiz);

                }

                snackLayout.setVisibility(View.GONE);
                Animation slideDown1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_out);
                slideDown1.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                slideDown1.setDuration(ANIMATION_DURATION);

                snackLayout.startAnimation(slideDown1);

                snackbarpressed=0;


            }
        });

                snackLayout.setVisibility(View.VISIBLE);

                Animation slideUp1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.snackbar_in);
                slideUp1.setInterpolator((Interpolator) com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                slideUp1.setDuration(ANIMATION_DURATION);

                snackLayout.startAnimation(slideUp1);

                snackbarpressed=0;

        // Adds the question only if no stored wrong item has the same question text, then saves
        // the whole list. Example: answering the same question wrongly twice keeps a single entry.
        if(wrongItems.size()==0){
            wrongItems.add(questionItems.get(currentQuestion) );
            saveWrong();
        }else{
            boolean found=false;
            for (int i=0;i<wrongItems.size();i++){
                if(wrongItems.get(i).getQuestion().equals(questionItems.get(currentQuestion).getQuestion())){
                    found=true;    } }

            if(!found){
                wrongItems.add(questionItems.get(currentQuestion));
                saveWrong();
            }
        }
    }

    /**
     * Disabling all five rows keeps a second tap from being counted while a result is shown;
     * enableviews undoes it when a new question loads.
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

        String foo = "<small>" + QuestionTableGridAdapter.konu+ "</small>";
        myActionBar.setTitle(Html.fromHtml(foo));

    }

    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }

    /**
     * The menu is stored so setStyle can swap the icons of items 0 and 1, and menuSet marks that
     * it now exists. With the black theme (color 1), the dark icons are set here as well, and the
     * title becomes RegistrationActivity.title in small black text.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_quiz, menu);

        this.menu = menu;
        menuSet = true;

        if(color==1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>"));
        }

        return true;
    }

    /**
     * Each item id is tested in its own if. Every path ends in the super call except the font
     * item, which returns true.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_font) {

            // The font panel's listeners are attached on its first opening only.
            if(!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }

            // Opening the panel slides it in and disables the options; closing it re-enables them
            // only if the question is still unanswered.
            if(fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
                if(!clicked){
                    enableviews();
                }
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animSlideUp);
                fontControlOn = true;
                disableviews();
            }

            return true;

        }
        // Bookmarks the shown question unless one with identical question text is already saved;
        // the list is saved after each addition.
        if (id == R.id.action_bookmark) {

            if(favouriteItems.size()==0){
                favouriteItems.add(questionItems.get(currentQuestion) );
                saveFav();
                Toast.makeText(getApplicationContext(),"Soru favorilerinize başarıyla eklendi.",Toast.LENGTH_SHORT).show();


            }else{
                boolean found=false;
                for (int i=0;i<favouriteItems.size();i++){
                    if(favouriteItems.get(i).getQuestion().equals(questionItems.get(currentQuestion).getQuestion())){
                        found=true;    } }

                if(found){
                    Toast.makeText(getApplicationContext(),"Soru favorilerinizde var!",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Soru favorilerinize başarıyla eklendi.", Toast.LENGTH_SHORT).show();
                    favouriteItems.add(questionItems.get(currentQuestion) );
                    saveFav();
                }
            }
        }

        // Opens the favourites quiz only when something is bookmarked. The static clicked flag is
        // cleared first.
        if (id == R.id.action_about) {

            if(favouriteItems.size()>0) {
              Quiz.clicked=false;
                startActivity(new Intent(Quiz.this, QuizPlayFavourites.class));
            }
            else
            { Toast.makeText(getApplicationContext(),"Henüz favorilerinize soru eklemediniz!",Toast.LENGTH_SHORT).show(); }
        }

        if (id == R.id.action_help_and_feedback) {

            Intent intent = new Intent(this, HelpAndFeedbackActivity.class);
            startActivity(intent);
        }

        // Asks for storage write permission and captures the window straight away. The permission
        // request is asynchronous, and takeScreenShot writes into the app's own external pictures
        // folder.
        if (id == R.id.action_notebook) {

           verifyStoragePermission(this);
           Quiz.this.takeScreenShot(getWindow().getDecorView());
        }

        // The up button returns to QuestionActivity, clearing activities above it, and finishes
        // this one; onKeyDown does the same for the back key.
        if (id == android.R.id.home) {
                Intent intent = new Intent(this, QuestionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
        }

        // Opens the wrong-answers quiz only when the list has entries, clearing clicked first, the
        // same way as favourites.
        if (id == R.id.action_wrong) {

            if(wrongItems.size()>0) {
              Quiz.clicked=false;
                startActivity(new Intent(Quiz.this, QuizPlayWrongs.class));
            }
            else
            { Toast.makeText(getApplicationContext(),"Henüz yanlış yapmadınız!",Toast.LENGTH_SHORT).show(); }
        }

        // After confirmation, this stores "0|0/0" under the topic key and reloads it through
        // loadData, so index and totals become zero. It then hides the result panel and shows the
        // first question again. The counter here is written without the date.
        if (id == R.id.action_reset) {

            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")

                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("preferences", 0).edit();
                            editor.putString(QuestionTableGridAdapter.konu, "0"+"|"+0+"/"+0);
                            editor.apply();
                            dy=2;
                            clicked=false;
                            snackLayout.setVisibility(View.GONE);
                            snackbarpressed=0;
                            loadData();
                            setQuestionScreen(currentQuestion);
                            setStyle();
                            String score= (currentQuestion+1)+"/"+questionItems.size();

                            quescount.setText(score);

                        }})
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }}).show();
        }

        if (id == R.id.action_update) {

            // Confirmation before a replacement question set is downloaded through downloadviaUrl.
            new AlertDialog.Builder(this)
                    .setTitle("Soruları Güncelle")
                    .setMessage("Değerli Kullanıcı; Sorular güncellenecek. Devam etmek istiyor musunuz?")

                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Progress is reloaded first, so the downloaded set is shown at the
                            // stored position. GetSorular keeps currentQuestion unless the new set
                            // is too short for it.
                            loadData();
                            downloadviaUrl();


                        }
                        })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }}).show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the font panel: two size buttons and the font and theme spinners. Each change is saved
     * to this activity's private preferences, and setStyle reapplies the look.
     */
    private void setUpFontControl() {

        ImageView button1 = findViewById(R.id.btPlusDim);
        ImageView button2 = findViewById(R.id.btMinusDim);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: plus turns size 16 into 17 and resizes every piece. At 26 plus does
                // nothing, and at 7 minus does nothing.
                if(dimension<26) {
                    dimension++;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences.Editor editor = Quiz.this.getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dimension>7) {
                    dimension--;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    SharedPreferences.Editor editor = Quiz.this.getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });


        mSpinner=(Spinner) findViewById(R.id.spinnerFonts);
        ArrayList<String> list = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.font_array)));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_genre, list);
        mSpinner.setAdapter(spinnerArrayAdapter);

        // The saved index is selected before the listener is attached. The spinner still reports
        // its first selection after layout, and the comparison with the stored value skips that
        // call, so nothing is rewritten.
        mSpinner.setSelection(font);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (Quiz.this.font != position) {
                    Quiz.this.font = position;
                    SharedPreferences.Editor editor = Quiz.this.getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The theme spinner uses the same pattern; its positions match the colour cases 0 to 2 in
        // setStyle.
        mSpinner1=(Spinner) findViewById(R.id.spinnerColor);
        ArrayList<String> list1 = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.color_array)));
        ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>(this, R.layout.dropdown_genre, list1);
        mSpinner1.setAdapter(spinnerArrayAdapter1);

        mSpinner1.setSelection(color);

        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (Quiz.this.color != position) {
                    Quiz.this.color = position;
                    SharedPreferences.Editor editor = Quiz.this.getPreferences(MODE_PRIVATE).edit();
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
     * Reads the saved style from getPreferences, the file private to this activity. Defaults are
     * size 16, font 0 and theme 0, and the size is applied to every piece. The typeface and colour
     * set here are replaced when setStyle runs right after in onCreate.
     */
    private void retriveStyle() {

        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        dimension = prefs.getInt("pref_style_dimensions", 16);
        font = prefs.getInt("pref_style_font", 0);
        color = prefs.getInt("pref_style_color", 0);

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
     * Loads the typeface for the font index from assets, using bookerly when the index has no
     * case. It then sets theme colours on the root, every piece, the report button and the bottom
     * bar, and swaps the menu icons once the menu exists. An index other than 0, 1 or 2 leaves the
     * colours unchanged. Every piece gets the theme text colour, so calling this also clears the
     * green or red answer marking.
     */
    private void setStyle() {

        face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf" );

        switch (font) {

            case 0: face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf" );break;
            case 1: face = Typeface.createFromAsset(getAssets(), "fonts/balsamiq.ttf" );break;
            case 2: face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf" );break;
            case 3: face = Typeface.createFromAsset(getAssets(), "fonts/gabriela.ttf" );break;
            case 4: face = Typeface.createFromAsset(getAssets(), "fonts/georgia.ttf" );break;
            case 5: face = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");break;
            case 6: face = Typeface.createFromAsset(getAssets(), "fonts/milonga.ttf" );break;
            case 7: face = Typeface.createFromAsset(getAssets(), "fonts/opensans.ttf" );break;
            case 8: face = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf" );break;
            case 9: face = Typeface.createFromAsset(getAssets(), "fonts/specialelite.ttf");break;
        }

        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }

        if(color == 0) {
            llSuper.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);
            }

            btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));

            bottomRelative.setBackgroundColor(Color.WHITE);

            if(menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }

        } else if(color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            }

            btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));

            bottomRelative.setBackgroundColor(Color.BLACK);

            if(menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }

        } else if(color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }

            btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));

            bottomRelative.setBackgroundColor(getResources().getColor(R.color.sepiaBack));

            if(menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        }
    }

    /**
     * Writes progress as "index|correct/wrong" under the topic key in the app-wide "preferences"
     * file. For example, "4|3/1" means the fifth question with three right and one wrong. Each
     * topic keeps its own entry.
     */
    private void saveData() {

        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("preferences", 0).edit();
        editor.putString(QuestionTableGridAdapter.konu, currentQuestion+"|"+String.valueOf(correct) +"/"+String.valueOf( wrong));
        editor.apply();
    }

    /**
     * Parses the stored string, defaulting to "0|0/0". The bar is escaped because split takes a
     * regular expression. For "4|3/1" the parts are "4" and "3/1", giving index 4, correct 3 and
     * wrong 1. A value lacking either separator, or with non-numeric parts, throws.
     */
    private void loadData() {

        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        String strToSplit = prefs.getString(QuestionTableGridAdapter.konu, "0"+"|"+0+"/"+0);
        currentQuestion=Integer.parseInt(strToSplit.split("\\|")[0]);
        correct= Integer.parseInt(strToSplit.split("\\|")[1].split("/")[0]);
        wrong= Integer.parseInt(strToSplit.split("\\|")[1].split("/")[1]);
        String loadprogress = (correct+"/"+wrong);
        tvProgress.setText(loadprogress);

    }

    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;
        switch (screenshotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);

                break;
        }

        // Save the screenshot to the file system
        if (b != null) {
            File savedFile = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg",ScreenshotUtils.getMainDirectoryName(this));
            shareScreenshot(savedFile);
        } else {
            // Show some error
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenshot(File file) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key returns to QuestionActivity with clear-top and finishes this activity,
     * consuming the event; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {

        if (keyCode == android.view.KeyEvent.KEYCODE_BACK )
        {
            Intent intent = new Intent(this, QuestionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serialises the whole favourites list with Gson into the "shared quizfav" file under "quizfav
     * list", replacing the previous value.
     */
    private void saveFav() {

        SharedPreferences sharedPreferences = getSharedPreferences("shared quizfav", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(favouriteItems);

        editor.putString("quizfav list", json);
        editor.apply();

    }

    /**
     * Reads that JSON back; the TypeToken supplies the generic list type so Gson builds Item
     * objects. When nothing is stored the string is null, Gson returns null, and an empty list is
     * used instead.
     */
    private void loadFav() {

        SharedPreferences sharedPreferences = getSharedPreferences("shared quizfav", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("quizfav list", null);
        Type type = new TypeToken<ArrayList<Item>>() {}.getType();
        favouriteItems = gson.fromJson(json, type);

        if (favouriteItems == null) {
            favouriteItems = new ArrayList<>();
        }


    }

    /**
     * Same scheme as saveFav, using the "shared quizwrong" file and the "quizwrong list" key.
     */
    private void saveWrong() {

        SharedPreferences sharedPreferences = getSharedPreferences("shared quizwrong", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(wrongItems);

        editor.putString("quizwrong list", json);
        editor.apply();

    }

    /**
     * Same scheme as loadFav, giving an empty list when nothing has been stored yet.
     */
    private void loadWrong() {

        SharedPreferences sharedPreferences = getSharedPreferences("shared quizwrong", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("quizwrong list", null);
        Type type = new TypeToken<ArrayList<Item>>() {}.getType();
        wrongItems = gson.fromJson(json, type);

        if (wrongItems == null) {
            wrongItems = new ArrayList<>();
        }

    }
    /**
     * Copies the given view's drawing cache into a time-stamped file in a FilShare folder under
     * the app's external pictures directory, then passes the file to shareScreenShot.
     * Bitmap.createBitmap copies the cache, so the image stays valid after the cache is switched
     * off.
     */
    private void takeScreenShot(View u) {

        // Variable holding the time of screenshot formatted as "MM-dd-yyyy_hh:mm:ss"
        CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());

        // We use try{}catch(){}-block here because there is a chance that an exception will occur
        // catch after try{} is where the program flow ends up if an exception occurs, it is for
        // handling the exception. If no exception occurs than the flow simply continues after catch clause
        try {
            File sdfile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if(!sdfile.exists()){
                // mkdir creates only the last folder; getExternalFilesDir already creates the
                // pictures directory itself.
                sdfile.mkdir();
            }
           String url=sdfile +"/Tarih-"+now+".jpeg";
            u.setDrawingCacheEnabled(true);
            Bitmap b= Bitmap.createBitmap(u.getDrawingCache());

            u.setDrawingCacheEnabled(false);

            File imageFile = new File(url);

            // Save the destination for out screenshot
            // For file-saving we chose FileOutputStream Object
            FileOutputStream iout = new FileOutputStream(imageFile);

            // The compress command takes 3 arguments:
            // 1. Format of the picture (JPEG, PNG, ...)
            // 2. Quality (0-100)
            // 3. the destination where the picture should be saved
            // Note! the 3 argument cannot hold the File object itself
            b.compress(Bitmap.CompressFormat.PNG, 90, iout);
            iout.flush();
            iout.close();

            shareScreenShot(imageFile);

        } catch (IOException e) {
            // There are chances that some kind of IO will fail
            // The print.StackTrace() will help to identify which kind of exception occurs
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the file into a content URI through FileProvider; the authority must match a provider
     * declared for the app, or getUriForFile throws. The file is then offered through a chooser
     * with a short text, with a toast if no app can take it.
     */
    private void shareScreenShot(File imageFile) {
              Uri uri = FileProvider.getUriForFile(
                      this,
                      "com.tarih.myapplication.provider", //(use your app signature + ".provider" )
                      imageFile);

              Intent intent = new Intent();
              intent.setAction(Intent.ACTION_SEND);
              intent.setType("image/*");
             intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
               intent.putExtra(Intent.EXTRA_STREAM, uri);
           try {
                  startActivity(Intent.createChooser(intent, "Share With"));
           } catch (ActivityNotFoundException e) {
                         Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
              }}

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // It asks only when the permission is missing. The call returns at once and the user's
        // answer arrives later, so callers cannot count on the grant being in place on return.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission, so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
    /**
     * Writes the bitmap as PNG to screenshot.png in the app's external pictures directory,
     * overwriting the previous report image, then passes the path to sendMail. PNG is lossless, so
     * the quality value has no effect. On failure it logs and shows a toast, and no mail is
     * started.
     */
    public void saveBitmap(Bitmap bitmap) {
        String u = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/screenshot.png";
        File imagePileyi = new File(u);

        try {
            FileOutputStream fos = new FileOutputStream(imagePileyi);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            fos.close();
            sendMail(u);
        }catch (FileNotFoundException e){
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a send intent with a fixed recipient, a subject, mailMessage as the body and the
     * image attached through the same FileProvider authority, then offers it through a chooser.
     * mailMessage must be set beforehand, as the report sheet does.
     */
    public void sendMail(String u) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@quizapp.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Tarih Hatalı Soru Bildirimi");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailMessage);
        emailIntent.setType("image/png");

        Uri imageUri = FileProvider.getUriForFile(
                this,
                "com.tarih.myapplication.provider", //(use your app signature + ".provider" )
                new File(u));
        emailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * Opens the error-report sheet, setting its content again on each opening. Save needs
     * non-blank text. It then captures the activity's root view, which lies in a separate window
     * from the sheet, so the image shows the question behind it. It stores the text in mailMessage
     * and passes the image to saveBitmap, which leads to the mail chooser.
     */
    private void showBottomSheetDialog() {

        bottomSheetDialog.setContentView(R.layout.question_feedback);

        final Button saveBtn = bottomSheetDialog.findViewById(R.id.save_button);
        final EditText question = bottomSheetDialog.findViewById(R.id.noteText);
        final ImageView closeBtn = bottomSheetDialog.findViewById(R.id.close_button);

        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
        }

        question.setHint("Değerli kullanıcı; Soruda tespit ettiğiniz hata ya da eksiklikten kısaca bahseder misiniz?");

        if (saveBtn != null) {
            saveBtn.setOnClickListener(v -> {
                if(!isEmpty(question)) {
                    View u = getWindow().getDecorView().getRootView();
                    u.setDrawingCacheEnabled(true);
                    myBitmap = u.getDrawingCache();

                    mailMessage = String.valueOf(question.getText());

                    saveBitmap(myBitmap);
                    bottomSheetDialog.dismiss();
                }
                else {
                    Toast.makeText(Quiz.this, "Lütfen gerekli alanları doldurunuz!", Toast.LENGTH_SHORT).show();
                }
            });

        }

        bottomSheetDialog.show();
        // The dialog's window is available once shown. Adjust-resize lets the keyboard push the
        // sheet up instead of covering the text field.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Restores option state after returning from another screen. A visible result panel means the
     * question was answered, so clicked is set again (the favourites and wrongs items clear it
     * before leaving) and the options stay disabled. The report button is disabled while the sheet
     * is showing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (bottomSheetDialog.isShowing()) {
            btn_prev_page.setEnabled(false);
        } else {
            btn_prev_page.setEnabled(true);
        }
               if(snackLayout.getVisibility()==View.VISIBLE){
                   clicked = true;
               }
               if(clicked){
                   disableviews();
               }
               else {
                      enableviews();
               }
    }


    /**
     * Text made only of spaces counts as empty.
     */
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Replaces the question set with the file at url. onPreExecute and onPostExecute run on the
     * main thread and doInBackground on a worker thread, which is why its failure toast is posted
     * through runOnUiThread.
     */
    private class GetSorular extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Quiz.this);
            pDialog.setMessage("Lütfen Bekleyiniz...");
            // Not cancelable, so the screen stays blocked until the download and parsing finish.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            // The question list is emptied before the request. Only entries under the current
            // topic key in the downloaded JSON replace it, and the bundled questions are reloaded
            // when none arrive.
            questionItems.clear();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url);

            Log.e("TAG", "Response from url: " + jsonStr);

            // A null response means nothing came back. Otherwise the topic key must exist in the
            // downloaded object, or the parse fails.
            if (jsonStr != null) {
                try {

                    JSONObject obj = new JSONObject(jsonStr);
                    JSONArray array = obj.getJSONArray(QuestionTableGridAdapter.konu);
                    // looping through all questions
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject c = array.getJSONObject(i);

                        String question = c.getString("question");
                        String answer1 = c.getString("answer1");
                        String answer2 = c.getString("answer2");
                        String answer3 = c.getString("answer3");
                        String answer4 = c.getString("answer4");
                        String answer5 = c.getString("answer5");
                        String correct = c.getString("correct");
                        String date = c.getString("date");
                        String resolve = c.getString("resolve");

                        questionItems.add(new Item(question,answer1,answer2,answer3,answer4,answer5,correct,date,resolve));

                    }

                } catch (final JSONException e) {
                    e.printStackTrace();
                    // A parse error drops any entries already added, so a partly filled set is
                    // never shown.
                    questionItems.clear();
                     }

            } else {
                Log.e("TAG", "Couldn't get json from server.");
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

            // Downloaded questions are shuffled, unlike the asset set, which keeps file order.
            // Example: a stored index of 12 with 10 downloaded questions falls back to the first
            // question, while index 5 stays. The counter here is written without the date.
            Collections.shuffle(questionItems);
            if (questionItems.isEmpty()) {
                loadAllQuestions();
            }
            if (currentQuestion >= questionItems.size()) {
                currentQuestion = 0;
            }
            setQuestionScreen(currentQuestion);
            String questiontable= (currentQuestion+1)+"/"+questionItems.size();

            quescount.setText(questiontable);

        }

    }

    /**
     * Asks for a download URL for questions.json at the root of the default Firebase Storage
     * bucket; the task listeners run on the main thread. On success the URL goes into the static
     * url field and GetSorular starts. On failure a toast appears and the current questions stay.
     */
    private void downloadviaUrl() {
        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();

        StorageReference pathReference=storageReference.child("questions.json");

        pathReference.getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        url=uri.toString();
                        new GetSorular().execute(); }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        Toast.makeText(getApplicationContext(), "Sorular güncellenemedi!", Toast.LENGTH_SHORT).show();
                    }
                });}
}
