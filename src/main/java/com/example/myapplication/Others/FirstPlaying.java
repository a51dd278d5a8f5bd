/*
 * Runs a matching game screen in which the user taps, from a list of six options, the one paired
 * with the prompt shown above it. listeolustur draws six distinct entries from matches, each a
 * "prompt|option" string, and the callers split them into the parallel lists soruList (prompts)
 * and seçenekList (rows shown by the RecyclerAdapter). A correct tap removes the pair, a wrong one
 * costs a life, and clearing all six starts a new round and adds one to total. Lives, the round
 * count and the best score live in static fields and are persisted as one "life|total/best" string
 * by saveData and read back by loadData. Text size, font and a three-way colour theme are kept in
 * the activity's own preferences, read by retriveStyle and applied by setStyle, which needs
 * rvAdapter to exist. Two screenshot paths share the screen as an image, and only the menu path
 * reports a cancelled chooser back, so that onResume keeps the current board.
 */
package com.example.myapplication.Others;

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
import android.os.Handler;
import android.os.StrictMode;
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
import android.view.animation.LayoutAnimationController;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Library.Objects.Theme;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class FirstPlaying extends AppCompatActivity {

    public static List<String> karıştır = new ArrayList<>();
    public static int kalp = 0;
    public static boolean onoff = false;

    /**
     * Request code passed to startActivityForResult for the screenshot chooser; onActivityResult
     * matches on it to detect a cancel.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    public static int resimpaylas = 0;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Both storage permissions are asked for together by verifyStoragePermission, though only the
     * write permission is checked there.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // constants
    public static final float ALPHA_FULL = 1.0f;

    // global variables
    private TextView tvBookChapter;
    private TextView tvBookNormal;
    private TextView tvProgress;
    private LinearLayout llNormal;
    private LinearLayout llChapter;
    private boolean controlOn;
    private LinearLayout llNotebook;
    private boolean notebookOn;
    private LinearLayout llFontControl;
    View seperator;
    private RelativeLayout llSuper;
    /**
     * Text size for the styled views and the adapter; loaded with a default of 16 and kept between
     * 7 and 26 by the font-control buttons.
     */
    private int dimension;
    /**
     * Index chosen in the font spinner; setStyle maps 1 to 9 to asset fonts, and 0 or any other
     * value falls back to the same face that 2 loads.
     */
    private int font;
    /**
     * Theme index chosen in the colour spinner: 0 is white, 1 black and 2 sepia in setStyle and in
     * the colorTrue, colorFalse and colorNormal helpers; other values change nothing there.
     */
    private int color;
    private Spinner mSpinner;
    private Spinner mSpinner1;
    private boolean fontControlSetUp;
    /**
     * menu is only set once onCreateOptionsMenu has run, which can be after onCreate's setStyle
     * call, so setStyle checks menuSet before touching the icons.
     */
    private Menu menu;
    private boolean menuSet;
    private TextView textviewTitle;
    private ActionBar myActionBar;
    private List<Theme> quoteList;
    private long timeRemaining = 0;

    public static String scoreTitle;
    public static boolean clicked;
    public static int favpos;
    /**
     * Best number of completed rounds, stored as the part after the slash in the saved string.
     */
    public static int highestScore;
    private static List<Item> data;
    private static String itemToFind;
    /**
     * Rounds finished in the current run, that is, the number of times all six pairs were cleared.
     */
    public static int total;
    /**
     * Remaining lives; taps are ignored at 0, and saveData turns 0 into a fresh 5 when persisting.
     */
    public static int life;
    public static int sorularlatarihsorusayisi;
    public static CountDownTimer bonusTimer;
    public static int reklam;
    /**
     * Set by setStyle; being public statics, they can be read without a reference to this
     * activity.
     */
    public static int rvColor, backcolor, textcolor;
    public static String answ;
    public static boolean check;
    public static int dy = 2;
    public static int myscore = 0;
    /**
     * The four text views styled together; index 2 is bopt, the prompt, which is sized two units
     * larger than the rest.
     */
    private TextView[] pieces;
    public static Snackbar snackbar;

    TextView timecount, ques, dopt, copt, eopt, bopt, bonusum, textDY;
    TextView quescount, date, içindekiler, bonusBaşlık;

    public static int scoreCorrect, scoreIncorrect;

    Dialog bonusdialog;

    SharedPreferences prefd;

    ImageView sharex, leftback, sharebtn, likebtn;
    FrameLayout frameLayout;
    LinearLayout llClickLeft, llClickRight;

    Button btnOk, btnEqual;

    /**
     * originalList holds the current round's six raw "prompt|option" strings; soruList and
     * seçenekList are built from it in the same order, so index i of each describes the same pair,
     * and the tap handler removes from both to keep that alignment.
     */
    List<String> originalList = new ArrayList<>();
    List<String> soruList = new ArrayList<>();
    List<String> seçenekList = new ArrayList<>();
    /**
     * Pool of pairs that rounds are drawn from, filled once in onCreate.
     */
    private List<Theme> matches = new ArrayList<>();

    Random rand = new Random();
    List<Item> questionItems = new ArrayList<>();
    ArrayList<Theme> favouriteItems = new ArrayList<>();
    int currentQuestion = 0, correct = 0, wrong = 0;
    RecyclerView recyclerView;
    private boolean fontControlOn = false;
    /**
     * Set by onActivityResult when the screenshot chooser was cancelled; onResume then skips
     * building a new round and clears the flag.
     */
    public static boolean scCanceled;
    public int snackbarpressed = 0;
    /**
     * Typeface shared by pieces and the adapter, replaced on every setStyle call.
     */
    public static Typeface face;

    ArrayList<Item> wrongItems;

    RecyclerAdapter rvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Builds the pool from the string and integer arrays of the same resource; listeolustur
        // needs at least six entries here, or its redraw loop cannot finish.
        matches = Theme.prepareAchieves(getApplicationContext().getResources().getStringArray(R.array.matching), getApplicationContext().getResources().getIntArray(R.array.matching));
        seperator = findViewById(R.id.seperator);
        llSuper = findViewById(R.id.superLayout);
        llFontControl = findViewById(R.id.llFontControl);
        myActionBar = getSupportActionBar();
        // Inflated without a parent; the layout params are given separately to setCustomView
        // below.
        View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = view.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Tarihte İlkler");
        btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the font panel and does nothing when it is already closed.
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }
            }
        });

        // set actionbar custom view with layout params
        if (myActionBar != null) {
            myActionBar.setCustomView(view, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        ques = findViewById(R.id.tvQ);
        timecount = findViewById(R.id.tvLife);
        bopt = findViewById(R.id.tvB);
        sharebtn = findViewById(R.id.shareButton);
        likebtn = findViewById(R.id.loginButton1);
        recyclerView = findViewById(R.id.rvAnimals);
        // Must be built before retriveStyle and setStyle run, as both loop over it.
        pieces = new TextView[]{
                this.timecount, this.ques, this.bopt, this.textviewTitle};

        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission request is asynchronous, so the screenshot below is taken
                // straight away, whatever the user answers.
                verifyStoragePermission(FirstPlaying.this);
                takeScreenShot(getWindow().getDecorView());
            }

        });
        // Size, font and colour are read first so that the adapter can be created with the stored
        // size; setStyle is called only after rvAdapter exists, since it passes the typeface to
        // it.
        retriveStyle();
        // Fills life, total and highestScore from storage and shows them; the rows themselves are
        // filled later in onResume.
        loadData();
        // Setting a layout animation marks it to run on the next layout, so the rows fall into
        // place when first shown; the same call is repeated whenever a new round is built.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        // The adapter is given seçenekList, which the handlers below change in place and then
        // notify.
        rvAdapter = new RecyclerAdapter(seçenekList);
        rvAdapter.setTextSizes(dimension);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rvAdapter);
        setStyle();
        llClickLeft = findViewById(R.id.llClickLeft);
        // A tap on either side area closes whichever panel is open, the font controls first.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });
        llClickRight = findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });
        // The lists are still empty at this point; onResume fills them.
        rvAdapter.notifyDataSetChanged();

        rvAdapter.setOnItemClickListener(new RecyclerAdapter.onClickListner() {
            @Override
            public void onItemClick(final int position, final View v) {
                // Once lives reach zero, taps are ignored until the restart dialog resets them.
                if (life>0) {
                    // The prompt is captured at tap time so that the delayed step can check it
                    // still matches.
                    final String stxt = String.valueOf(bopt.getText());

                    // The tapped row's index also works for soruList because both lists hold the
                    // same pairs in the same order; the row is correct when its pair's prompt
                    // equals the one shown, e.g. if row 3 holds the option whose prompt is in
                    // bopt, soruList.get(3) equals stxt.
                    if (soruList.get(position).equals(stxt)) {
                        // A new player is created for each tap and released in its completion
                        // callback, so overlapping taps each play their own sound.
                        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correctdrag);
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.reset();
                                mediaPlayer.release();
                            }
                        });
                        colorTrue(v);
                        // The 400 ms delay keeps the correct-answer colour visible before the row
                        // is removed.
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A second quick tap on the same row queues a second runnable; by
                                // the time it runs the pair is gone or another pair has moved to
                                // that index, so this check drops it rather than removing the
                                // wrong item.
                                if (position >= soruList.size() || !soruList.get(position).equals(stxt)) {
                                    return;
                                }
                                // Prompts are removed by value and options by index; both remove
                                // the same pair because the lists are aligned.
                                soruList.remove(stxt);
                                seçenekList.remove(position);

                                rvAdapter.notifyDataSetChanged();
                                // After the notify the tapped view may be bound to another row, so
                                // its highlight is cleared.
                                colorNormal(v);
                                if (soruList.size() != 0) {
                                    // The next prompt is picked at random from the pairs still on
                                    // screen.
                                    bopt.setText(soruList.get(rand.nextInt(soruList.size())));

                                } else {

                                    // All six pairs cleared: a fresh round is drawn into the
                                    // emptied lists and split in the same order as in onResume, so
                                    // the random prompt below always has six to choose from.
                                    originalList.clear();
                                    seçenekList.clear();
                                    soruList.clear();
                                    listeolustur();

                                    for (int i = 0; i < originalList.size(); i++) {
                                        seçenekList.add(originalList.get(i).split("\\|")[1]);
                                        soruList.add(originalList.get(i).split("\\|")[0]);
                                    }

                                    bopt.setText(soruList.get(rand.nextInt(soruList.size())));
                                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_fall_down);
                                    recyclerView.setLayoutAnimation(controller);
                                    // Each finished round adds one, e.g. the score line goes from
                                    // "2/5" to "3/5".
                                    total = total + 1;
                                    ques.setText(String.valueOf(total + "/" + highestScore));
                                }
                            }
                        }, 400);
                    } else {

                        // A wrong tap costs one life and shows the row in the error colour for 400
                        // ms.
                        life = life - 1;
                        timecount.setText(String.valueOf(life));
                        colorFalse(v);

                        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.incorrectdrag);
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.reset();
                                mediaPlayer.release();
                            }
                        });

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                colorNormal(v);
                            }
                        }, 400);
                    }


                    // Checked right after the tap, so the dialog appears as soon as the last life
                    // is lost; only the wrong-tap branch lowers life, so only a wrong tap can open
                    // it.
                    if (life < 1) {

                        new AlertDialog.Builder(FirstPlaying.this)
                                .setTitle("Canınız Kalmadı!")
                                .setMessage("Tekrar Başlamak İster Misiniz?")
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Restarting builds a new round, refills five lives, keeps
                                        // the better of this run's total and the best score, then
                                        // zeroes total and saves, which writes "5|0/best".
                                        originalList.clear();
                                        seçenekList.clear();
                                        soruList.clear();
                                        listeolustur();

                                        for (int i = 0; i < originalList.size(); i++) {
                                            seçenekList.add(originalList.get(i).split("\\|")[1]);
                                            soruList.add(originalList.get(i).split("\\|")[0]);
                                        }
                                        bopt.setText(soruList.get(rand.nextInt(soruList.size())));

                                        life = 5;
                                        timecount.setText(String.valueOf(life));

                                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_fall_down);
                                        recyclerView.setLayoutAnimation(controller);

                                        // Must run before total is zeroed, or this run's rounds
                                        // would be lost from the best score; total 7 with best 5
                                        // gives best 7, then total 0.
                                        highestScore = Math.max(total, highestScore);
                                        total = 0;

                                        saveData();}


                                })
                                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Leaving also saves; with life at 0, saveData stores
                                        // fresh lives and a zero round count but keeps the best
                                        // score.
                                        Intent intent = new Intent(FirstPlaying.this, RegistrationActivity.class);
                                        startActivity(intent);

                                        saveData();
                                    }
                                })
                                .show();

                    }
                }
            }

            @Override
            public void onItemLongClick(int i, View view) {

            }
        });
    }




    /**
     * Cuts the end off a string: strings longer than 12 characters lose their last three, shorter
     * ones their last two, so a 13-character string keeps its first 10 and a 5-character one its
     * first 3.
     */
    public static String method(String str) {
        if (str != null && str.length() > 0 && str.length()>12) {
            return str.substring(0, str.length() - 3);
        } else {
            return str.substring(0, str.length() - 2);
        }
    }
    /**
     * Appends six distinct pool entries to originalList without clearing it, so callers clear it
     * first and split the entries themselves; it notifies rvAdapter, so it must not run before
     * onCreate has created the adapter.
     */
    private void listeolustur() {
        int[] numarray = new int[6];
        int r;
        int sayi;


        for (int a = 0; a < 6; a++) {

            // Each draw is compared with all earlier picks; on a clash it is redrawn and b is set
            // to -1, which the loop increment turns into 0, so the scan restarts. With earlier
            // picks 4 and 9, a new draw of 9 is replaced and the new value is checked against 4
            // and 9 from the start.
            sayi = (int) (Math.random() * matches.size());
            for (int b = 0; b < a; b++) {
                if ((numarray[b] == sayi)) {
                    sayi = (int) (Math.random() * matches.size());
                    b = -1;
                }
            }
            numarray[a] = sayi;
        }
        for (r = 0; r < 6; r++) {

            // Sorting puts the chosen indexes in ascending order before the first entry is added,
            // so rows follow pool order, not draw order: draws 8, 2, 5 are added as 2, 5, 8.
            Arrays.sort(numarray);

            originalList.add( matches.get(numarray[r]).getName());


        }

        rvAdapter.notifyDataSetChanged();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unless the app is returning from a cancelled screenshot chooser, each resume replaces
        // the board with a new round and then reloads life and scores from preferences,
        // overwriting the values held in memory.
        if (scCanceled==false) {
            originalList.clear();
            seçenekList.clear();

            listeolustur();
            seçenekList.clear();
            soruList.clear();
            for (int i = 0; i < originalList.size(); i++) {
                seçenekList.add(originalList.get(i).split("\\|")[1]);
                soruList.add(originalList.get(i).split("\\|")[0]);
            }

            // Needs a non-empty soruList, which holds after a fill of six pairs.
            bopt.setText(soruList.get(rand.nextInt(soruList.size())));

            loadData();
        }
        // The flag is cleared every time, so only the first resume after a cancel keeps the board.
        scCanceled = false;
    }

    /**
     * Uses the flags overload from Android N on and the single-argument form before it.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_firstplay, menu);
        // Kept so that setStyle can swap the icons when the theme changes later.
        this.menu = menu;
        menuSet = true;
        // setStyle first ran in onCreate, before the menu existed, so for the dark theme the icons
        // and title are set here.
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(FirstPlaying.this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(FirstPlaying.this, R.drawable.menub));

            // set the title of the action bar
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + "Tarihte İlkler" + "</font></small>"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_font) {
            // The panel's listeners are wired on first open, and only once.
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }
            if (fontControlOn) {
                // make the controls invisible
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
            } else {
                // make the controls visible with animation
                llFontControl.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);
                fontControlOn = true;

            }

            // Only this branch returns directly; the others fall through to the superclass call at
            // the end.
            return true;
        }if (id == R.id.action_notebook) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            takeScreenshot(ScreenshotType.FULL);
        }
        else if (id == R.id.action_help_and_feedback) {
            Intent intent = new Intent(FirstPlaying.this, HelpAndFeedbackActivity.class);
            startActivity(intent);

            // Progress is saved as this screen is left for another activity; the home branch below
            // does the same.
            saveData();
        } else if (id == android.R.id.home) {
            Intent intent = new Intent(FirstPlaying.this, RegistrationActivity.class);
            startActivity(intent);

            saveData();
        }else if (id == R.id.action_reset) {
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Writes the fresh "5|0/0" that loadData reads when nothing is
                            // stored, then loads it, so lives, rounds and best score start over.
                            SharedPreferences settings = getApplicationContext().getSharedPreferences("firstplaypreferences", MODE_PRIVATE); // 0 for private mode
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString("Tarihte İlkler", "5|0/0");
                            editor.apply();
                            loadData();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    }).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the size buttons and both spinners; each change is written to this activity's own
     * preferences, which retriveStyle reads on the next start, and setStyle then reapplies the
     * look at once.
     */
    private void setUpFontControl() {
        final ImageView BPlusDim = findViewById(R.id.btPlusDim);
        final ImageView BMinusDim = findViewById(R.id.btMinusDim);
        BPlusDim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Size grows one unit at a time up to 26: at 16 a tap gives 17 for the rows and
                // other text and 19 for the prompt.
                if (dimension < 26) {
                    dimension++;
                    rvAdapter.setTextSizes(dimension);
                    for (int i = 0; i < FirstPlaying.this.pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    FirstPlaying.this.pieces[2].setTextSize(FirstPlaying.this.dimension + 2);
                    SharedPreferences pref = FirstPlaying.this.getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();

                    setStyle();
                }
            }
        });
        BMinusDim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Size shrinks one unit at a time down to 7, mirroring the plus button.
                if (dimension > 7) {
                    dimension--;
                    rvAdapter.setTextSizes(dimension);
                    for (int i = 0; i < FirstPlaying.this.pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    FirstPlaying.this.pieces[2].setTextSize(FirstPlaying.this.dimension + 2);

                    SharedPreferences pref = FirstPlaying.this.getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();

                }
            }
        });
        // font types
        this.mSpinner = findViewById(R.id.spinnerFonts);
        ArrayList<String> fonts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.font_array)));
        final ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.dropdown_genre, fonts);
        mSpinner.setAdapter(arrayAdapter);
        // Set before the listener, so the stored choice shows; the spinner's first selection
        // callback then reports the same index, and the font != pos check makes it a no-op.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (font != pos) {
                    font = pos;
                    SharedPreferences pref = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });


        // background colors
        this.mSpinner1 = findViewById(R.id.spinnerColor);
        ArrayList<String> colors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.color_array)));
        final ArrayAdapter colorAdapter = new ArrayAdapter(this, R.layout.dropdown_genre, colors);
        mSpinner1.setAdapter(colorAdapter);
        // Same pattern as the font spinner: the guard skips the callback that only echoes the
        // stored theme.
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (color != pos) {
                    color = pos;
                    SharedPreferences pref = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("pref_style_color", color);
                    editor.apply();
                    setStyle();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
    }

    /**
     * Loads size, font and theme index from this activity's preferences, defaulting to 16, 0 and
     * 0, and applies the size and the current shared typeface to pieces; setStyle then sets the
     * chosen typeface and the colours.
     */
    private void retriveStyle() {
        SharedPreferences pref = getPreferences(MODE_PRIVATE);

        this.dimension = pref.getInt("pref_style_dimensions", 16);
        this.font = pref.getInt("pref_style_font", 0);
        this.color = pref.getInt("pref_style_color", 0);

        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTextColor(this.color);
        }
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTextSize(dimension);
        }
        // The prompt is again set two units larger than the rest.
        FirstPlaying.this.pieces[2].setTextSize(FirstPlaying.this.dimension + 2);
    }

    /**
     * Chooses the typeface for font and pushes it to pieces and the adapter, then applies the
     * theme for color: background, text colours, the static theme fields, button images and, once
     * the menu exists, its icons.
     */
    private void setStyle() {

        // Starts from the default face, so 0 and unknown indexes still get a font.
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
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }

        rvAdapter.setTypeFaces(face);

        // rvColor receives the theme index itself, while backcolor and textcolor receive actual
        // colour values.
        if (color == 0) {
            llSuper.setBackgroundColor(Color.WHITE);
            backcolor = Color.WHITE;
            textcolor = Color.BLACK;
            rvColor = color;
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);
            }

            // Button images are switched with the theme so that they match the background.
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.shareblack));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likeblack));
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(FirstPlaying.this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(FirstPlaying.this, R.drawable.notew));
            }
        } else if (color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);
            backcolor = Color.BLACK;
            textcolor = Color.parseColor("#aaaaaa");
            rvColor = color;
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            }


            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharegrey));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likegrey));
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(FirstPlaying.this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(FirstPlaying.this, R.drawable.menub));
            }
        } else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            textcolor = getResources().getColor(R.color.sepiaText);
            backcolor = getResources().getColor(R.color.sepiaBack);
            rvColor = color;
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }


            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharesepia));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likesepia));
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(FirstPlaying.this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(FirstPlaying.this, R.drawable.notew));
            }
        }
    }


    /**
     * Takes SCREENSHOT of root Layout.
     */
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

        if (b != null) {
            File imagePath = ScreenshotUtils.getMainDirectoryName(this);

            // Save bitmap
            String fileName = "screenshot" + screenshotType + ".jpg";
            File mainPath = ScreenshotUtils.store(b, fileName, imagePath);

            // Share intent
            shareScreenshot(mainPath);
        } else {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sharing screenshot intents
     *
     * @param mainPath image Path
     */
    private void shareScreenshot(File mainPath) {

        Uri uri = Uri.fromFile(mainPath);
        Intent sendIntent = new Intent();
        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

        startActivityForResult(Intent.createChooser(sendIntent, getString(R.string.share_title)),OPEN_BROWSER_REQUEST_CODE);
    }
    /**
     * Only a cancelled chooser from this menu path sets scCanceled; the share-button path uses
     * startActivity, so returning from it always builds a new round.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                scCanceled = true;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Back opens the registration screen and saves instead of finishing; returning true stops the
     * default back handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Handle the back button
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(FirstPlaying.this, RegistrationActivity.class);
            startActivity(intent);

            saveData();
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Highlight for a correct tap per theme; a theme index other than 0, 1 or 2 leaves the
     * background unchanged, as in the two helpers below.
     */
    private void colorTrue(View currentView) {
        if (color == 0) {
            currentView.setBackgroundResource(R.drawable.card_view_true_foreground);
        } else if (color == 1) {
            currentView.setBackgroundResource(R.drawable.card_view_trueone_foreground);
        } else if (color == 2) {
            currentView.setBackgroundResource(R.drawable.card_view_truetwo_foreground);
        }
    }

    /**
     * Highlight for a wrong tap, reset by colorNormal after 400 ms.
     */
    private void colorFalse(View currentView) {
        if (color == 0) {
            currentView.setBackgroundResource(R.drawable.card_view_false_foreground);
        } else if (color == 1) {
            currentView.setBackgroundResource(R.drawable.card_view_falseone_foreground);
        } else if (color == 2) {
            currentView.setBackgroundResource(R.drawable.card_view_falsetwo_foreground);
        }
    }

    /**
     * Resting background restored after either highlight.
     */
    private void colorNormal(View currentView) {
        if (color == 0) {
            currentView.setBackgroundResource(R.drawable.kek);
        } else if (color == 1) {
            currentView.setBackgroundResource(R.drawable.kekone);
        } else if (color == 2) {
            currentView.setBackgroundResource(R.drawable.kektwo);
        }
    }



    /**
     * Writes one "life|total/best" string, with best as the larger of total and highestScore; with
     * life 0 it stores fresh lives and rounds instead. Life 0, total 7, best 5 gives "5|0/7",
     * while life 3, total 4, best 2 gives "3|4/4". Life only drops on a tap while it is above
     * zero, so it never goes below 0 and this check catches every finished run.
     */
    private void saveData() {

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("firstplaypreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (life==0){
            if(total>highestScore) {

                editor.putString("Tarihte İlkler", "5" + "|" + String.valueOf(0) + "/" + String.valueOf(total));
                editor.apply();
            }else{
                editor.putString("Tarihte İlkler", "5" + "|" + String.valueOf(0) + "/" + String.valueOf(highestScore));
                editor.apply();
            }

        }else{
            if(total>highestScore) {

                editor.putString("Tarihte İlkler", life + "|" + String.valueOf(total) + "/" + String.valueOf(total));
                editor.apply();
            }else{
                editor.putString("Tarihte İlkler", life + "|" + String.valueOf(total) + "/" + String.valueOf(highestScore));
                editor.apply();
            }
        }
    }

    /**
     * Parses the string written by saveData, using "5|0/0" when nothing is stored, so a first run
     * has five lives, no rounds and no best; "3|4/6" gives life 3, total 4 and highestScore 6,
     * shown as "4/6" and "3".
     */
    private void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences("firstplaypreferences", MODE_PRIVATE);
        String myList = sharedPreferences.getString("Tarihte İlkler", "5|0/0");
        life = Integer.parseInt(myList.split("\\|")[0]);
        total = Integer.parseInt(myList.split("\\|")[1].split("/")[0]);
        highestScore = Integer.parseInt(myList.split("\\|")[1].split("/")[1]);

        String score = String.valueOf(total) + "/" + String.valueOf(highestScore);
        ques.setText(score);
        timecount.setText(String.valueOf(life));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Progress is also saved when the activity is destroyed.
        saveData();
    }



    /**
     * Share-button path: captures the given view from its drawing cache, writes it into a FilShare
     * folder under the app's external pictures directory with a time-stamped name, then shares it;
     * an IOException shows the failure toast.
     */
    private void takeScreenShot(View view) {
        Date date = new Date();
        CharSequence format = DateFormat.format("MM-dd-yyyy_hh:mm:ss", date);
        try {


            File mainDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            // The folder is created on first use.
            if (!mainDir.exists()) {
                mainDir.mkdir();
            }
            String path = mainDir + "/" + "Tarih" + "-" + format + ".jpeg";

            // Create bitmap screen capture
            view.setDrawingCacheEnabled(true);
            // The cache bitmap is copied before the cache is turned off, since disabling the cache
            // lets the view drop that bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            File imageFile = new File(path);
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

    /**
     * Wraps the file in a content Uri through FileProvider; the authority must match a provider
     * declared for the app and the file must lie under one of its configured paths, or
     * getUriForFile throws IllegalArgumentException.
     */
    private void shareScreenShot(File imageFile) {
        Uri uri = FileProvider.getUriForFile(
                this,
                "com.tarih.myapplication.provider",
                imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        try {
            // With no app able to receive the share, a toast is shown instead of a crash.
            startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the write permission is checked, but both are requested; the call returns at once,
        // and the user's answer arrives later through the activity's permission callback.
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
