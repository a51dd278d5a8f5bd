/*
 * Shows a set of historical quotes one at a time as a paged reader, with favourites, adjustable
 * reading style and screenshot sharing. onCreate builds the quote list from resources, swaps it
 * for a shuffled order stored as JSON in the default preferences under "Sözler", and restores the
 * saved position from "quotespreferences". It then draws the current quote and applies the stored
 * style. Left and right tap areas, which the prev/next buttons forward to, step currentQuestion
 * with wraparound, play a page-turn sound, redraw, save the position and refresh the heart icon.
 * Favourites are a Gson list in "shared sözfav" that checkFavoriteItem reloads before each
 * comparison, while style values live in the activity's private preferences, read by retriveStyle
 * before setStyle applies them.
 */
package com.example.myapplication.Others;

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
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Library.Objects.Theme;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.myapplication.Settings.SuggestionActivity;
import com.example.myapplication.ShareImageActivity.ShareImageMainActivity;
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
import java.util.Random;

public class Quotes extends AppCompatActivity {
    /**
     * Default SharedPreferences, checked to see whether a shuffled quote order has already been
     * stored under "Sözler".
     */
    SharedPreferences prefd;
    private LinearLayout llChapter;
    private LinearLayout llNormal;
    private TextView tvBookNormal;
    private TextView tvBookChapter;
    private TextView tvTitleChapter;
    List<Item> questionItems = new ArrayList<>();
    TextView bopt, copt, dopt, eopt, ques, quescount, timecount;
    TextView bonusBaşlık, bonusum, textDY, date, içindekiler;
    Dialog bonusdialog;
    FrameLayout frameLayout;
    ImageView sharebtn, likebtn, shareImagebtn, sharex, leftback;
    private RelativeLayout llSuper;
    LinearLayout llClickRight, llClickLeft;
    Button btnOk;
    public static List<String> karıştır = new ArrayList<>();
    public static String answ;
    public static boolean check = false;
    public static boolean clicked = false;
    public static int dy = 2;
    public static Snackbar snackbar;
    public int snackbarpressed = 0;

    /**
     * Index into quoteList of the quote on screen; saveData persists it as a string under "Tarihi
     * Sözler" and loadData restores it, so it always refers to the list order active when it was
     * saved.
     */
    int currentQuestion = 0;
    int correct = 0, wrong = 0;


    public static String scoreTitle;
    public static int scoreCorrect = 0;
    public static int scoreIncorrect = 0;
    public static int sorularlatarihsorusayisi;
    ArrayList<Item> wrongItems;

    public static CountDownTimer bonusTimer;
    /**
     * kalp is 1 when the shown quote is in favouriteItems and 0 otherwise; the like button reads
     * it to choose between delFav and addFav, so checkFavoriteItem must run first to make it
     * current.
     */
    public static int kalp = 0, favpos, removePos, reklam;
    /**
     * Replaced wholesale by loadFav on each check; addFav and delFav change it in memory and
     * saveFav then writes the whole list back.
     */
    ArrayList<Theme> favouriteItems = new ArrayList<>();
    private static String itemToFind;
    /**
     * Each entry's name holds two parts separated by '|': part 0 is shown in ques and part 1 in
     * quescount, and favourites are matched by the full name.
     */
    private List<Theme> quoteList;

    View seperator;
    private static List<Item> data;

    //font style
    private TextView textviewTitle, tvProgress;
    private ActionBar myActionBar;
    private LinearLayout llFontControl;
    private Spinner mSpinner, mSpinner1;
    /**
     * dimension is the base text size (7 to 26, default 16), font indexes the font spinner and the
     * setStyle switch, and color selects the theme: 0 white, 1 black, 2 sepia.
     */
    private int dimension, font, color;
    /**
     * fontControlSetUp makes sure the font panel listeners are wired once, and menuSet tells
     * setStyle that menu exists so its icons can be recoloured.
     */
    private boolean fontControlSetUp, controlOn, textSelected, menuSet, notebookOn;
    private Typeface face;
    /**
     * Request code passed with the screenshot share chooser so onActivityResult can recognise its
     * return.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    public static int resimpaylas = 0;
    Button btn_prev_page, btn_next_page;
    /**
     * The TextViews styled together; the order matters because index 1 (ques) and index 2 (bopt)
     * get size offsets after the common size is set.
     */
    private TextView[] pieces;
    private Menu menu;

    /**
     * While true, a tap on either page area or the OK button only hides the font panel instead of
     * turning the page.
     */
    private boolean fontControlOn = false;
    //Notebook
    private LinearLayout llNotebook;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before any stored order exists, quoteList comes from the string and int arrays of
        // R.array.quotes, combined by Theme.prepareAchieves.
        setContentView(R.layout.activity_sozler);
        quoteList = Theme.prepareAchieves(getApplicationContext().getResources().getStringArray(R.array.quotes), getApplicationContext().getResources().getIntArray(R.array.quotes));
        seperator = findViewById(R.id.seperator);
        llSuper = findViewById(R.id.superLayout);
        llFontControl = findViewById(R.id.llFontControl);

        //initialize views
        myActionBar = getSupportActionBar();
        // A custom view replaces the default action bar title so the title text can be centred and
        // styled with the other pieces.
        View v = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = v.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Tarihi Sözler");

        btnOk = findViewById(R.id.btnOk);
        // OK only acts while the font panel is showing; it hides the panel and clears the flag so
        // page taps turn pages again.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }
            }
        });

        // getSupportActionBar returns null under a theme without an action bar, so the custom
        // title is installed only when one exists.
        if (myActionBar != null) {
            myActionBar.setCustomView(v, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        quescount = (TextView) findViewById(R.id.tvT);
        ques = (TextView) findViewById(R.id.tvQ);
        bopt = (TextView) findViewById(R.id.tvB);

        sharebtn = (ImageView) findViewById(R.id.shareButton);
        likebtn = (ImageView) findViewById(R.id.loginButton1);
        shareImagebtn = (ImageView) findViewById(R.id.loginButton2);

        btn_next_page = findViewById(R.id.btn_next_page);
        btn_prev_page = findViewById(R.id.btn_prev_page);
        // The permission request is asynchronous, so the capture runs straight away whether or not
        // the user has answered yet.
        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyStoragePermission(Quotes.this);
                takeScreenShot(getWindow().getDecorView());
            }
        });

        shareImagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting from the application context rather than the activity requires
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP reuses an existing instance of the target on
                // the stack.
                Intent intent = new Intent(getApplicationContext(), ShareImageMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getApplicationContext().startActivity(intent);
            }
        });

        likebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading favourites first makes kalp match the stored list, so the tap toggles
                // the real state: filled heart removes, empty heart adds.
                checkFavoriteItem();

                if (kalp == 1) {
                    delFav();
                } else {
                    addFav();
                }
            }
        });


        //Font&Style
        pieces = new TextView[]{quescount, ques, bopt, textviewTitle};
        // Getting reference to SharedPreferences
        prefd = PreferenceManager.getDefaultSharedPreferences(this);
        // On the first run the resource list is shuffled once and saved, so every later launch
        // shows the same order and the saved index still points at the same quote; later runs
        // deserialize that order instead.
        if (prefd.contains("Sözler")) {
            quoteList = getArrayList("Sözler");
        } else {
            Collections.shuffle(quoteList, new Random());
            saveArrayList(quoteList, "Sözler");
        }
        // Called after the list is settled so the restored index is read against the stored order;
        // it overwrites currentQuestion with the saved position (0 if none).
        loadData();

        //init
        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;

        // When RegistrationActivity picked a quote, every entry whose part 1 equals it is checked
        // and the last match wins; if none match, the saved position from loadData is kept.
        if (RegistrationActivity.chosenQuote != null) {
            for (int i = 0; i < quoteList.size(); i++) {
                if (quoteList.get(i).getName().split("\\|")[1].equals(RegistrationActivity.chosenQuote)) {
                    currentQuestion = i;
                }
            }
            setQuestionScreen(currentQuestion);
        } else {
            setQuestionScreen(currentQuestion);
        }
        // retriveStyle fills dimension, font and color from preferences and setStyle reads them,
        // so this order must hold or setStyle would use defaults.
        retriveStyle();
        setStyle();

        checkFavoriteItem();

        if (myActionBar != null) {
            // Opening the overflow menu hides the font panel but leaves fontControlOn set, so the
            // next page tap only clears the flag and does not turn the page.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if (isVisible == true) {
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        //previous page button forwards to the left click area
        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // llClickLeft is read when the click happens, by which time onCreate has assigned
                // it below, so forwarding through performClick reuses the same turn logic and
                // sound.
                llClickLeft.performClick();
            }
        });
        //next page button forwards to the right click area
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClickRight.performClick();
            }
        });

        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tap priority: close the font panel first, else clear notebookOn, else turn the
                // page; in every case the position is saved and the heart refreshed afterwards.
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn == true) {
                    notebookOn = false;
                } else {
                    // A new MediaPlayer is created per turn and reset and released in its
                    // completion callback, so overlapping taps each play and clean up their own
                    // instance.
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.reset();
                            mp.release();
                        }
                    });
                    // Stepping back from the first quote wraps to the last: with 50 quotes, index
                    // 0 becomes -1 and is reset to 49.
                    currentQuestion--;
                    if (currentQuestion < 0) {
                        currentQuestion = quoteList.size() - 1;
                        setQuestionScreen(currentQuestion);
                        // Style is reapplied after each redraw; setStyle ends by refreshing the
                        // heart icon, which it first resets to the plain version.
                        retriveStyle();
                        setStyle();
                    } else {
                        setQuestionScreen(currentQuestion);
                        retriveStyle();
                        setStyle();
                    }
                }
                // Runs even when the tap only closed the panel, writing the unchanged index again.
                saveData();
                checkFavoriteItem();
            }

        });

        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn == true) {
                    notebookOn = false;
                } else {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.reset();
                            mp.release();
                        }
                    });
                    // Stepping past the last quote wraps to the first: with 50 quotes, index 49
                    // becomes 50, equals the size and is reset to 0.
                    currentQuestion++;
                    if (currentQuestion == quoteList.size()) {
                        currentQuestion = 0;
                        setQuestionScreen(currentQuestion);
                        retriveStyle();
                        setStyle();
                    } else {
                        setQuestionScreen(currentQuestion);
                        retriveStyle();
                        setStyle();
                    }
                }
                saveData();
                checkFavoriteItem();

            }

        });
    }


    // set text for theme_title theme_quote(+theme_time)
    private void setQuestionScreen(int index) {
        // A name without '|' splits into a single element, so reading part 1 throws
        // ArrayIndexOutOfBoundsException; index must also lie within the list.
        quescount.setText(quoteList.get(index).getName().split("\\|")[1]);
        ques.setText(quoteList.get(index).getName().split("\\|")[0]);
        // The counter is 1-based: index 4 in a list of 50 shows "5/50".
        bopt.setText(String.valueOf(index + 1) + "/" + quoteList.size());
        // The shared text, part 0 then a line break then part 1 in curly quotes, is stored in a
        // static field of RegistrationActivity so that screen can share the quote currently open
        // here.
        RegistrationActivity.shareTodaysQuest = quoteList.get(index).getName().split("\\|")[0] + System.getProperty("line.separator") + "“" + quoteList.get(index).getName().split("\\|")[1] + "”";
    }

    /**
     * Appends without checking for a duplicate; callers rely on kalp being 0 (not yet a favourite)
     * before calling this, then the filled heart for the current theme is shown and the list is
     * saved.
     */
    private void addFav() {
        favouriteItems.add(quoteList.get(currentQuestion));

        if (color == 0) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikeblack));
        } else if (color == 1) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikegrey));
        } else if (color == 2) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikesepia));
        }
        kalp = 1;
        saveFav();
    }





    /**
     * Finds the favourite by full name, keeping the last matching index, removes it, shows the
     * empty heart for the current theme and saves the list.
     */
    private void delFav() {

        for (int j = 0; j < favouriteItems.size(); j++) {
            if (quoteList.get(currentQuestion).getName().equals(favouriteItems.get(j).getName())) {
                removePos = j;
            }
        }
        favouriteItems.remove(removePos);

        if (color == 0) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likeblack));
        } else if (color == 1) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likegrey));
        } else if (color == 2) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likesepia));
        }
        kalp = 0;
        saveFav();
    }

    /**
     * Used when the favourites list itself is being browsed, where the first entry shown is by
     * definition a favourite, so the filled heart is set without searching.
     */
    private void favListItems() {
        if (color == 0) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikeblack));
        } else if (color == 1) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikegrey));
        } else if (color == 2) {
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikesepia));
        }
    }

    /**
     * Reloads favourites from storage before comparing so a change saved by addFav or delFav is
     * always seen; a match by full name sets the filled heart and kalp to 1, otherwise the empty
     * heart and 0.
     */
    private void checkFavoriteItem() {
        Boolean _isFavorite = false;
        loadFav();

        for (int i = 0; i < favouriteItems.size(); i++) {
            if (quoteList.get(currentQuestion).getName().equals(favouriteItems.get(i).getName())) {
                _isFavorite = true;
            }
        }

        if (_isFavorite) {
            if (color == 0) {
                likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikeblack));
            } else if (color == 1) {
                likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikegrey));
            } else if (color == 2) {
                likebtn.setImageDrawable(getResources().getDrawable(R.drawable.favlikesepia));
            }
            kalp = 1;
        } else {
            if (color == 0) {
                likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likeblack));
            } else if (color == 1) {
                likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likegrey));
            } else if (color == 2) {
                likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likesepia));
            }
            kalp = 0;
        }
    }

    private void coloritems() {
        bopt.setTextColor(Color.parseColor("#757575"));
    }

    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }


    /**
     * Html.fromHtml with a mode flag exists from API 24 (N); older devices use the single-argument
     * form, which behaves like FROM_HTML_MODE_LEGACY.
     */
    public static Spanned fromHtml(String questionText) {
        Spanned result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(questionText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(questionText);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_quotes, menu);
        // The menu is kept so setStyle can recolour its first two icons later; menuSet guards
        // those calls, since setStyle also runs from onCreate before the menu exists.
        this.menu = menu;
        menuSet = true;
        // This runs after onCreate's setStyle, so the black theme's dark-background icons are
        // applied here; the other themes keep the XML icons until setStyle runs again.
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + "Tarihi Sözler" + "</font></small>"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        int id = item.getItemId();
        // The font panel's listeners are wired lazily on first open; fontControlSetUp stops a
        // second call from stacking duplicate listeners.
        if (id == R.id.action_font) {
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }

            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                // Showing the panel slides it in from the bottom; hiding it just makes it
                // invisible, with no animation.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);
                fontControlOn = true;
            }
            return true;
        } else if (id == R.id.action_bookmark) {

            // Leaves any favourites view by clearing the list and reloading the stored order and
            // saved position, then redraws with the current style and heart state.
            quoteList.clear();
            if (prefd.contains("Sözler")) {
                quoteList = getArrayList("Sözler");
            } else {
                Collections.shuffle(quoteList, new Random());
                saveArrayList(quoteList, "Sözler");
            }
            loadData();
            setQuestionScreen(currentQuestion);
            retriveStyle();
            setStyle();
            checkFavoriteItem();

        } else if (id == R.id.action_notebook) {
            StrictMode.VmPolicy builder = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(builder);

            takeScreenshot(ScreenshotType.FULL);
        } else if (id == R.id.action_help_and_feedback) {
            Intent intent = new Intent(this, HelpAndFeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_about) {
            // quoteList is pointed at the same list object as favouriteItems, so paging now walks
            // only favourites from index 0 and the filled heart is shown directly.
            if (favouriteItems.size() > 0) {
                quoteList.clear();
                loadFav();
                quoteList = favouriteItems;
                currentQuestion = 0;
                setQuestionScreen(0);


                favListItems();
            } else {
                // With no favourites, the stored order is reloaded and the screen is redrawn.
                quoteList = getArrayList("Sözler");
                setQuestionScreen(currentQuestion);
                checkFavoriteItem();
                Toast.makeText(this, "Henüz favorilerinize söz eklemediniz!", Toast.LENGTH_SHORT).show();
            }
        } else if (id == android.R.id.home) {
            // Home opens RegistrationActivity with a new intent instead of finishing this screen.
            Intent intent = new Intent(this, RegistrationActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_read) {
            Intent intent = new Intent(this, SuggestionActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_reset) {
            // Confirming clears the favourites key, writes "0" as the saved position, and then
            // reloads, so currentQuestion ends at 0 in the stored order; No does nothing.
            new AlertDialog.Builder(Quotes.this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            getApplicationContext().getSharedPreferences("shared sözfav", Context.MODE_PRIVATE).edit().
                                    remove("sözfav list").apply();
                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("quotespreferences", MODE_PRIVATE).edit();
                            editor.putString("Tarihi Sözler", "0");
                            editor.apply();
                            loadData();
                            quoteList.clear();
                            if (prefd.contains("Sözler")) {
                                quoteList = getArrayList("Sözler");
                            } else {
                                Collections.shuffle(quoteList, new Random());
                                saveArrayList(quoteList, "Sözler");
                            }


                            loadData();

                            setQuestionScreen(currentQuestion);
                            retriveStyle();
                            setStyle();
                            checkFavoriteItem();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        }
        // The font item returns true directly; every other item, including ones handled above,
        // falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the size buttons and the font and colour spinners; each handler updates its field,
     * writes it to the activity's private preferences under the same key retriveStyle reads, and
     * calls setStyle.
     */
    private void setUpFontControl() {
        ImageView plusDim = (ImageView) findViewById(R.id.btPlusDim);
        ImageView minusDim = (ImageView) findViewById(R.id.btMinusDim);
        plusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size steps by 1 within 7 to 26; from 16 a plus tap gives 17 for the title and
                // author, 19 for ques and 15 for bopt.
                if (dimension < 26) {
                    dimension++;
                    // Set text size
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    pieces[1].setTextSize(dimension + 2); // ques
                    pieces[2].setTextSize(dimension - 2); // bopt

                    //saving to shared pref
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });
        minusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decreasing stops at 7; the lower bound also keeps bopt, which is drawn at
                // dimension minus 2, at 5 or above.
                if (dimension > 7) {
                    dimension--;
                    // Set text size
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    pieces[1].setTextSize(dimension + 2); // ques
                    pieces[2].setTextSize(dimension - 2); // bopt

                    //saving to shared pref
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });


        //font list init
        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        List<String> fontList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.font_array)));
        ArrayAdapter<String> spinnerArrayFontAdapter = new ArrayAdapter<String>(Quotes.this, R.layout.dropdown_genre, fontList);
        mSpinner.setAdapter(spinnerArrayFontAdapter);
        // The saved choice is selected before the listener is attached; the font != position check
        // stops the spinner's initial selection callback from rewriting the same value.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (font != position) {
                    font = position;

                    //saving to shared pref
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

        //color list init
        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);
        List<String> colorList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.color_array)));
        ArrayAdapter<String> spinnerArrayColorAdapter = new ArrayAdapter<String>(Quotes.this, R.layout.dropdown_genre, colorList);
        mSpinner1.setAdapter(spinnerArrayColorAdapter);
        // Same guard as the font spinner: the callback for the already-selected theme is ignored,
        // and only a real change is saved and restyled.
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (color != position) {
                    color = position;

                    //saving to shared pref
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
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
     * Reads style preferences and applies sizes; the typeface and colours set here are
     * provisional, because face may still be null on first use and setStyle overwrites every text
     * colour.
     */
    private void retriveStyle() {
        // Retrieve preferences (stored variables)
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);

        //for the 3 int styles; defaults are used on first run
        dimension = sharedPreferences.getInt("pref_style_dimensions", 16);
        font = sharedPreferences.getInt("pref_style_font", 0);
        color = sharedPreferences.getInt("pref_style_color", 0);

        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTextColor(color);
        }
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTextSize(dimension);
        }
        // The ques and bopt offsets must come after the common size loop, which would otherwise
        // overwrite them.
        pieces[1].setTextSize(dimension + 2); // ques
        pieces[2].setTextSize(dimension - 2); // bopt
    }

    private void setStyle() {
        // Bookerly is the fallback for font index 0 and for any index the switch does not list;
        // index 2 also maps to it.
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
        }
        // Typeface is applied to all pieces here, after face is chosen, so a later retriveStyle
        // call reuses the same face.
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }

        //change background color
        if (color == 0) {
            llSuper.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);
            }

            // Each theme swaps the divider, share, like and gallery icons and the arrow tint to
            // match its background; the like icon set here is the plain version until
            // checkFavoriteItem corrects it.
            seperator.setBackground(getResources().getDrawable(R.drawable.dividerblack));
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.shareblack));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likeblack));
            shareImagebtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_collections_black_24dp));
            btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
            btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));
            Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp);
            // setCompoundDrawables uses the drawable's own bounds, so they are fixed at 60x60
            // pixels before attaching.
            img.setBounds(0, 0, 60, 60);
            btn_prev_page.setCompoundDrawables(img, null, null, null);
            Drawable img2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp);
            img2.setBounds(0, 0, 60, 60);
            btn_next_page.setCompoundDrawables(null, null, img2, null);

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
            checkFavoriteItem();
        } else if (color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);

            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            }
            seperator.setBackground(getResources().getDrawable(R.drawable.dividergrey));
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharegrey));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likegrey));
            shareImagebtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_collections_gray_24));
            btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
            btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));

            Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
            img.setBounds(0, 0, 60, 60);
            btn_prev_page.setCompoundDrawables(img, null, null, null);

            Drawable img2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
            img2.setBounds(0, 0, 60, 60);
            btn_next_page.setCompoundDrawables(null, null, img2, null);

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }

            checkFavoriteItem();
        } else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }
            seperator.setBackground(getResources().getDrawable(R.drawable.dividersepia));
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharesepia));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likesepia));
            shareImagebtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_collections_sepia_24));

            btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
            btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));

            Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_sepia_24dp);
            img.setBounds(0, 0, 60, 60);
            btn_prev_page.setCompoundDrawables(img, null, null, null);

            Drawable img2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_sepia_24dp);
            img2.setBounds(0, 0, 60, 60);
            btn_next_page.setCompoundDrawables(null, null, img2, null);
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
            checkFavoriteItem();


        }

        // A final check also restores the correct heart when color is outside 0 to 2 and none of
        // the branches ran.
        checkFavoriteItem();

    }

    /**
     * Collects the lines of the TextView into a list.
     */
    private void charSub(TextView tv) {
        List<CharSequence> lines = new ArrayList<>();

        // getLayout returns null until the TextView has been measured and laid out, so this must
        // only be called after layout.
        final Layout layout = tv.getLayout();

        final int linesCount = tv.getLineCount();

        for (int i = 0; i < linesCount; i++) {
            final int lineStart = layout.getLineStart(i);
            final int lineEnd = layout.getLineEnd(i);
            // Each line's range comes from the laid-out Layout, so the split follows the actual
            // wrapping at the current size and font.
            final CharSequence lineText = tv.getText().subSequence(lineStart, lineEnd);
            lines.add(lineText);
        }
    }

    /**
     * Serializes the list to JSON with Gson and stores it as a string in the default preferences
     * under key, asynchronously through apply.
     */
    public void saveArrayList(List<Theme> list, String key) {
        SharedPreferences prefsw = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefsw.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns null when the key is absent, since Gson maps a null string to null; Guava's
     * TypeToken supplies the generic List<Theme> type that Gson needs to rebuild the element type.
     */
    public List<Theme> getArrayList(String key) {
        SharedPreferences prefsw = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefsw.getString(key, null);
        Type type = new TypeToken<List<Theme>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * The position is stored as a string, which is why loadData parses it back with
     * Integer.parseInt.
     */
    private void saveData() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("quotespreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Tarihi Sözler", String.valueOf(currentQuestion));
        editor.apply();
    }

    /**
     * Both storage permissions are requested together even though only the write permission is
     * checked.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private void saveFav() {
        SharedPreferences prefs = getSharedPreferences("shared sözfav", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson2 = new Gson();
        String json = gson2.toJson(favouriteItems);
        editor.putString("sözfav list", json);
        editor.apply();
    }

    /**
     * A missing key deserializes to null, which is replaced with an empty list so callers can
     * always iterate.
     */
    private void loadFav() {
        SharedPreferences shared = getSharedPreferences("shared sözfav", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = shared.getString("sözfav list", null);
        Type type = new TypeToken<ArrayList<Theme>>() {
        }.getType();
        favouriteItems = gson.fromJson(json, type);

        if (favouriteItems == null) {
            favouriteItems = new ArrayList<Theme>();


        }
    }

    /**
     * Reads the saved position, defaulting to "0" when none is stored, and overwrites
     * currentQuestion with it.
     */
    private void loadData() {
        SharedPreferences settings = getSharedPreferences("quotespreferences", MODE_PRIVATE);
        String highscoreString = settings.getString("Tarihi Sözler", "0");
        int highscore = Integer.parseInt(highscoreString);
        currentQuestion = highscore;
    }


    // Method to take screen shot
    private void takeScreenShot(View view) {
        // The timestamp makes each file name distinct to the second, so repeated captures do not
        // overwrite one another.
        Date date = new Date();
        CharSequence format = DateFormat.format("MM-dd-yyyy_hh:mm:ss", date);
        try {
            // The folder is in app-specific external storage under Pictures, created on first use
            // with mkdir.
            File mainDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!mainDir.exists()) {
                mainDir.mkdir();
            }

            String path = mainDir + "/Tarih-" + format + ".jpeg";
            // create bitmap screen capture
            view.setDrawingCacheEnabled(true);
            // The cached bitmap is copied before the drawing cache is disabled, because disabling
            // it can release the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 90;
            // PNG is lossless, so Bitmap.compress ignores the quality value; the file keeps its
            // .jpeg name but holds PNG data.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            // Only reached when writing succeeds; an IOException shows the failure toast instead
            // of sharing.
            shareScreenShot(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenShot(File imageFile) {
        // FileProvider turns the file into a content Uri under this authority, which must match
        // the provider declared in the manifest, so the receiving app can read it.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            // The chooser lets the user pick a target; ActivityNotFoundException is caught so
            // having no app that accepts images only shows a toast.
            startActivity(Intent.createChooser(intent, "Share With"));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    // Method to take screen shot
    private void takeScreenshot(ScreenshotType screenshotType) {
        // Both screenshot types capture llSuper, the reader's root layout; a null bitmap leads to
        // the failure toast.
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

            // The file name is built from the enum's name, so each type overwrites its own single
            // file in the directory ScreenshotUtils chooses.
            File savedFile = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", ScreenshotUtils.getMainDirectoryName(this));
            shareScreenshot(savedFile);
        } else {
            //If bitmap is null show toast message
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenshot(File savedFile) {
        Uri uri = Uri.fromFile(savedFile);
        Intent shareIntent = new Intent();
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String shareSubject = "";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the share chooser needs no follow-up, so this code only passes the call
        // on to the superclass.
        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {
            //Write any result here if needed
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens RegistrationActivity and consumes the key, so this activity is not finished
        // by the back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, RegistrationActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the write permission is checked; if it is missing, both read and write are requested,
     * and the result arrives later in the activity's permission callback.
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have read or write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
