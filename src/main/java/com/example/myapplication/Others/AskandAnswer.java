/*
 * Loads question entries from the bundled asset askme.json into todayList and shows one at a time,
 * with the getEmail text in quescount, the getMobile text in ques (hidden until revealed) and the
 * getOffice text in konu. Prev/next buttons and the side tap areas move currentQuestion, which
 * saveData writes to the "askandanswerpref" file after every move and onResume reads back;
 * RegistrationActivity.shareTodaysQuest can override it with a question found by its text. Text
 * size, typeface and one of three colour themes are stored in the activity's own preferences,
 * retriveStyle reads them and setStyle applies them to the views in pieces. onCreate must load the
 * questions and find every view before building pieces and styling, because the styling methods
 * loop over pieces and touch the icons and buttons. The share button and menu capture the window,
 * save it as an image under the app's external pictures directory and open a share chooser through
 * a FileProvider.
 */
package com.example.myapplication.Others;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.example.myapplication.Library.Objects.TopicItem;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskandAnswer  extends AppCompatActivity{
    private RelativeLayout llSuper;
    private Spinner mSpinner, mSpinner1;
    private Typeface face;
    /**
     * font is a spinner position (0 to 9 are mapped in setStyle), dimension is the text size
     * passed to setTextSize, and color is a theme index where only 0, 1 and 2 change colours.
     */
    private int font, dimension, color;
    private Menu menu;
    /**
     * menuSet turns true once onCreateOptionsMenu has stored menu; setStyle checks it so that it
     * never touches menu while menu is still null. fontControlSetUp makes the font panel listeners
     * attach only once.
     */
    private boolean menuSet, controlOn, fontControlSetUp, textSelected;
    public static int setDay = 0;
    public static int reklam;
    List<TopicItem> todayList = new ArrayList<>();
    /**
     * Index into todayList that the buttons clamp to 0 through size minus 1 and that is saved and
     * restored across visits.
     */
    int currentQuestion = 0;
    int correct = 0;
    int wrong = 0;
    public static String answ;
    public static boolean clicked;
    private static List<Item> data;
    public static int sorularlatarihsorusayisi;
    public static String selectedDay;
    private TextView textviewTitle;
    private LinearLayout llChapter, llNotebook, llNormal;
    public static String scoreTitle;
    public static int scoreCorrect;
    public static int scoreIncorrect;
    private ActionBar myActionBar;
    public static CountDownTimer bonusTimer;
    Dialog bonusdialog;
    public static List<String> karıştır = new ArrayList<>();
    /**
     * Both flags are read by fontCheck to decide whether a tap only closes a panel or turns the
     * page with a sound.
     */
    private boolean notebookOn, fontControlOn = false;
    ImageView sharebtn, likebtn, sharex, showIc;
    ArrayList<Item> favouriteItems, wrongItems;
    public static int dy = 2;
    public static Snackbar snackbar;
    private TextView tvBookNormal, tvBookChapter, tvProgress, tvTitleChapter;
    public int snackbarpressed = 0;
    private List<String> chosenList = new ArrayList<>();
    TextView title, konu, quescount, ques, cevap, bopt, copt, dopt, eopt, bonusBaşlık, askTitle;
    Button btnOk;
    LinearLayout llClickLeft, llClickRight;
    private LinearLayout llFontControl;
    private static String itemToFind;
    int foundInt;
    /**
     * Text views that share font, size and colour; their order matters because retriveStyle gives
     * indices 5 and 6 (askTitle and cevap) a size 10 larger than the rest.
     */
    private TextView[] pieces;
    View seperator,seperator2,seperator3;
    FrameLayout frameLayout;

    SharedPreferences prefd;
    Button btn_prev_page,btn_next_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askanswer);

        // Fills todayList before anything reads it; onResume later indexes
        // todayList.get(currentQuestion), so at least one entry must load from the asset.
        loadAllQuestions();

        seperator = findViewById(R.id.seperator);
        seperator2 = findViewById(R.id.seperator2);
        seperator3 = findViewById(R.id.seperator3);


        llSuper = (RelativeLayout) findViewById(R.id.superLayout);
        llFontControl = (LinearLayout) findViewById(R.id.llFontControl);

        btnOk = (Button) findViewById(R.id.btnOk);


        //ACTION BAR
        myActionBar = getSupportActionBar();
        // Inflates a custom title view and centres it in the action bar; the parent is null
        // because the action bar attaches it in setCustomView.
        LayoutInflater layoutInflater = (LayoutInflater) getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        textviewTitle = (TextView) view.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Tarih Soru-Cevap");
        // fontCheck closes the font panel if it is open, otherwise clears notebookOn, otherwise
        // plays the page-turn sound.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontCheck();
            }
        });
        // getSupportActionBar returns null when the theme has no action bar, so the custom view is
        // set only when one exists.
        if (myActionBar != null){
            myActionBar.setCustomView(view, layoutParams);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        quescount = (TextView) findViewById(R.id.tvAsk);
        ques = (TextView) findViewById(R.id.tvAnswer);
        cevap = (TextView) findViewById(R.id.tvAnswerTitle);
        konu = (TextView) findViewById(R.id.konuTitle);
        bopt = (TextView) findViewById(R.id.tvB);
        askTitle = (TextView) findViewById(R.id.tvAskTitle);
        showIc = (ImageView) findViewById(R.id.showIc);
        // Tapping the answer title toggles the answer between GONE and VISIBLE directly, without
        // the fade animation that colorShowHideBtn uses.
        cevap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ques.getVisibility() == View.VISIBLE){
                    ques.setVisibility(View.GONE);
                } else {
                    ques.setVisibility(View.VISIBLE);

                }
            }
        });
        showIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorShowHideBtn();

            }
        });


        btn_next_page = (Button) findViewById(R.id.btn_next_page);
        btn_prev_page = (Button) findViewById(R.id.btn_prev_page);
        sharebtn = (ImageView) findViewById(R.id.shareButton);
        likebtn = (ImageView) findViewById(R.id.loginButton1);
        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request is asynchronous and returns at once, so the capture below
                // runs in the same tap whether or not the user has answered the prompt yet.
                verifyStoragePermission(AskandAnswer.this);
                takeScreenShot(getWindow().getDecorView());
            }
        });

        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Every page turn hides the answer and resets the icon to its show state, so a new
        // question always starts with its answer concealed.
        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrement first and clamp after: at index 0 it goes to -1, is set back to 0 and
                // question 1 is shown again as "1/N", so the list is never read at -1.
                currentQuestion--;
                ques.setVisibility(View.GONE);
                ShowHideBtn();
                fontCheck();
                // fontCheck runs before this clamp, so a tap at the first question still closes an
                // open panel or plays the sound even though the page does not change.
                if (currentQuestion < 0) {
                    currentQuestion = 0;
                    String text2 = currentQuestion + 1 + "/" + todayList.size();
                    bopt.setText(text2);
                    quescount.setText(fromHtml(todayList.get(currentQuestion).getEmail()));
                    ques.setText(fromHtml(todayList.get(currentQuestion).getMobile()));
                    konu.setText(fromHtml(todayList.get(currentQuestion).getOffice()));
                } else {
                    String text2 = currentQuestion + 1 + "/" + todayList.size();
                    bopt.setText(text2);
                    quescount.setText(fromHtml(todayList.get(currentQuestion).getEmail()));
                    ques.setText(fromHtml(todayList.get(currentQuestion).getMobile()));
                    konu.setText(fromHtml(todayList.get(currentQuestion).getOffice()));
                }
                // Refreshes the arrow visibility for the new index: prev hides at 0 and next hides
                // at the last index.
                nextprevBtns();
                // Persists the index on every move so that onResume can return to the same
                // question.
                saveData();
            }
        });

        // Mirror of the previous-page handler. With 10 questions at index 9, the increment gives
        // 10, which is greater than 9, so the index is set back to 9 and the counter shows
        // "10/10".
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentQuestion++;
                ques.setVisibility(View.GONE);
                ShowHideBtn();
                fontCheck();
                // The counter text is index plus one over the list size, for example index 4 of 10
                // shows "5/10".
                int questionCount = todayList.size();
                if (currentQuestion > questionCount - 1) {
                    currentQuestion = todayList.size() - 1;
                    String text2 = currentQuestion + 1  + "/" + todayList.size();
                    bopt.setText(text2);
                    quescount.setText(fromHtml(todayList.get(currentQuestion).getEmail()));
                    ques.setText(fromHtml(todayList.get(currentQuestion).getMobile()));
                    konu.setText(fromHtml(todayList.get(currentQuestion).getOffice()));
                } else {
                    String text2 = currentQuestion + 1  + "/" + todayList.size();
                    bopt.setText(text2);
                    quescount.setText(fromHtml(todayList.get(currentQuestion).getEmail()));
                    ques.setText(fromHtml(todayList.get(currentQuestion).getMobile()));
                    konu.setText(fromHtml(todayList.get(currentQuestion).getOffice()));
                }
                // Same order as the previous-page handler: update the arrows, then save the index.
                nextprevBtns();
                saveData();
            }
        });
        sharebtn = (ImageView) findViewById(R.id.shareButton);
        likebtn = (ImageView) findViewById(R.id.loginButton1);


        // Built only after every view has been found, because retriveStyle and setStyle
        // dereference each element.
        pieces = new TextView[]{quescount,
                ques, bopt, textviewTitle, konu, askTitle, cevap};

        // Guarantees favouriteItems is a list, empty when nothing was stored, before any other
        // code uses it.
        loadFav();

        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;
        // retriveStyle must run before setStyle because setStyle reads the font and color values
        // that retriveStyle loads.
        retriveStyle();
        setStyle();
        // setStyle leaves the answer at its layout visibility, and this sets the icon to match
        // that state.
        syncShowHideIcon();
        if (myActionBar != null){
            // Opening the overflow menu hides the font panel so that the panel and the menu do not
            // overlap.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if(isVisible){

                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }



        // Click Left or Right of Question to go Next and Previous
        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side areas still page at the ends, because performClick runs the listener
                // even on an invisible button, and the clamps keep the index in range.
                btn_prev_page.performClick();
            }
        });

        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_next_page.performClick();

            }
        });



    }
    /**
     * Sets the counter text to a fixed grey, independent of the theme.
     */
    private void coloritems() {
        bopt.setTextColor(Color.parseColor("#757575"));
    }
    /**
     * Shows the action bar and records that the controls are visible.
     */
    private void showControl() {
        myActionBar.show();

        controlOn = true;
    }
    /**
     * Parses HTML into styled text; on API 24 and later the mode flag is required, and
     * FROM_HTML_MODE_LEGACY gives the same result as the one-argument form used on older versions.
     */
    public static Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Stores the menu for setStyle to change its icons later. setStyle already ran in onCreate
     * before the menu existed, so the dark theme (color 1) icons and black title are applied here
     * instead.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_todayinhistory, menu);
        this.menu = menu;
        menuSet = true;
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>"));
        }
        return true;
    }

    /**
     * action_font builds the panel on its first use and then toggles it, sliding it in from the
     * bottom when it opens; that branch returns true, and every other item falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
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
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(anim);

                fontControlOn = true;
            }
            return true;

        } else if (id == R.id.action_notebook) {
            // The notebook item does the same thing as the share button: it requests storage
            // permission and shares a capture of the window.
            verifyStoragePermission(this);
            takeScreenShot(getWindow().getDecorView());
        } else if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(this, HelpAndFeedbackActivity.class));
        } else if (id == android.R.id.home) {

            // The home button opens RegistrationActivity as a new activity and does not finish
            // this one.
            startActivity(new Intent(this, RegistrationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Attaches the size buttons and the two spinners once. Every change saves its value to the
     * activity preferences and then calls setStyle so that typeface and colours are applied again.
     */
    private void setUpFontControl() {
        ImageView plusTv = (ImageView) findViewById(R.id.btPlusDim);
        ImageView minusTv = (ImageView) findViewById(R.id.btMinusDim);

        plusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size goes up only while below 26 and down only while above 7, so a size of 26
                // ignores plus and a size of 7 ignores minus; the stored default of 16 can take 10
                // steps up and 9 down.
                if (dimension < 26) {
                    dimension++;
                    for (int i = 0; i < pieces.length; i++)
                        pieces[i].setTextSize(dimension);

                    // getPreferences is the same per-activity file that retriveStyle reads, so the
                    // new size is used on the next onCreate.
                    SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        minusTv.setOnClickListener(new View.OnClickListener()

                                   {
                                       @Override
                                       public void onClick(View v) {
                                           if (dimension > 7) {
                                               dimension--;
                                               for (int i = 0; i < pieces.length; i++)
                                                   pieces[i].setTextSize(dimension);

                                               SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                                               editor.putInt("pref_style_dimensions", dimension);
                                               editor.apply();
                                               setStyle();
                                           }
                                       }
                                   }

        );

        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        String[] fontArray = getResources().getStringArray(R.array.font_array);
        ArrayAdapter<String> fontAdapter = new ArrayAdapter<>(this,
                R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(fontArray)));
        mSpinner.setAdapter(fontAdapter);
        // The spinner is set to the saved font before its listener is attached, and the font !=
        // position check stops the first automatic callback from writing the same value again.
        mSpinner.setSelection(font);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {
                // Only a real change is saved and applied; choosing the current entry again does
                // nothing.
                if (font != position) {
                    font = position;
                    SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

// mSpinner1
        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);
        String[] colorArray = getResources().getStringArray(R.array.color_array);
        ArrayAdapter<String> colorAdapter = new ArrayAdapter<>(this,
                R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(colorArray)));
        mSpinner1.setAdapter(colorAdapter);
        // Same pattern as the font spinner, for the colour theme index.
        mSpinner1.setSelection(color);

        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {
                // A new theme index is saved and setStyle repaints the background, text, dividers
                // and icons for it.
                if (color != position) {
                    color = position;
                    SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putInt(
                            "pref_style_color", color);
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
     * Reads size, font and theme with defaults 16, 0 and 0, then applies the size to every piece
     * and adds 10 to askTitle and cevap, so the default is 16 for the body and 26 for those two
     * titles.
     */
    private void retriveStyle() {
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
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
        pieces[5].setTextSize(dimension+10);
        pieces[6].setTextSize(dimension+10);

    }

    /**
     * Chooses a typeface from the font index and paints the colour theme. Only themes 0, 1 and 2
     * have branches; any other index changes the typeface and nothing else.
     */
    private void setStyle() {

        // Bookerly is the starting value, so index 0, index 2 and any index outside 1 to 9 all end
        // up with it.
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

        // Each call loads a new Typeface from assets and applies it to every piece.
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }




//    STYLE COLORS

        if (color == 0) {

            // Theme 0: white background, black text, black dividers and black icons.
            llSuper.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);
            }

            seperator.setBackground(getResources().getDrawable(R.drawable.dividerblack));
            seperator2.setBackground(getResources().getDrawable(R.drawable.dividerblack));
            seperator3.setBackground(getResources().getDrawable(R.drawable.dividerblack));
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.shareblack));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likeblack));
            btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
            btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));
            // syncShowHideIcon sets the icon for the answer's current visibility without changing
            // it.
            syncShowHideIcon();
            Drawable img = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_left_black_24dp );
            // setCompoundDrawables draws with the drawable's own bounds, so each arrow gets a
            // fixed 60 by 60 pixel box here instead of its intrinsic size.
            img.setBounds( 0, 0, 60, 60 );
            btn_prev_page.setCompoundDrawables( img, null, null, null );
            Drawable img2 = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_right_black_24dp);
            img2.setBounds( 0, 0, 60, 60 );
            btn_next_page.setCompoundDrawables( null,null,img2,null );

            // The menu exists only after onCreateOptionsMenu; before that menuSet is false and the
            // menu icons are left alone.
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }

        } else if (color == 1) {
            // Theme 1: black background with light grey text and grey dividers and icons.
            llSuper.setBackgroundColor(Color.BLACK);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            }

            seperator.setBackground(getResources().getDrawable(R.drawable.dividergrey));
            seperator2.setBackground(getResources().getDrawable(R.drawable.dividergrey));
            seperator3.setBackground(getResources().getDrawable(R.drawable.dividergrey));
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharegrey));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likegrey));
            syncShowHideIcon();
            btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
            btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));
            Drawable img = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_left_white_24dp );
            img.setBounds( 0, 0, 60, 60 );
            btn_prev_page.setCompoundDrawables( img, null, null, null );
            Drawable img2 = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_right_white_24dp);
            img2.setBounds( 0, 0, 60, 60 );
            btn_next_page.setCompoundDrawables( null,null,img2,null );


            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            }
        } else if (color == 2) {
            // Theme 2: sepia background and text colours taken from the colour resources.
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }

            seperator.setBackground(getResources().getDrawable(R.drawable.dividersepia));
            seperator2.setBackground(getResources().getDrawable(R.drawable.dividersepia));
            seperator3.setBackground(getResources().getDrawable(R.drawable.dividersepia));
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharesepia));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likesepia));
            syncShowHideIcon();
            btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
            btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));
            Drawable img = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_left_sepia_24dp );
            img.setBounds( 0, 0, 60, 60 );
            btn_prev_page.setCompoundDrawables( img, null, null, null );
            Drawable img2 = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_right_sepia_24dp);
            img2.setBounds( 0, 0, 60, 60 );
            btn_next_page.setCompoundDrawables( null,null,img2,null );


            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }
        }
    }



    /**
     * Takes each laid-out line of the view's text by its start and end offsets from getLayout, so
     * the view must already have been laid out.
     */
    private void charSub(TextView textView) {
        List<CharSequence>chars =new ArrayList<>();
        for (int i = 0;i<textView.getLineCount();i++){
            int start = textView.getLayout().getLineStart(i);
            int end = textView.getLayout().getLineEnd(i);
            chars.add(textView.getText().subSequence(start,end));
        }
    }

    /**
     * Serialises the list to JSON with Gson and stores it under the given key in the app-wide
     * default preferences.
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
     * The TypeToken keeps the generic type List<Item> so Gson can rebuild Item objects; when the
     * key is absent, the JSON string is null and Gson returns null.
     */
    public List<Item> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<Item>>() {}.getType();
        return gson.fromJson(json, type);
    }



// SCREENSHOT CAPTURE

    private void takeScreenshot(ScreenshotType screenshotType) {
        // Both screenshot types capture llSuper, so they differ only in the file name used.
        Bitmap b = null;
        switch (screenshotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);

                break;
        }

        // A null bitmap means the capture failed, and the user sees a toast instead of a share
        // sheet.
        if (b != null) {
            File savedFile = ScreenshotUtils.getMainDirectoryName(this);

            // The file name embeds the enum constant, for example "screenshotFULL.jpg", so each
            // type overwrites its own earlier file.
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", savedFile);
            shareScreenshot(file);
        } else {

            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares through a file Uri with ACTION_SEND and starts the chooser for a result under request
     * code 100.
     */
    private void shareScreenshot(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // onActivityResult matches this request code but does nothing with it beyond calling
        // super.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }

    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

//    END OF SCREENSHOT CAPTURE

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens RegistrationActivity and consumes the key, so the default back behaviour does
        // not run; every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

        startActivity(new Intent(this, RegistrationActivity.class));
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }


    public static int resimpaylas = 0;
    /**
     * Favourites are stored as Gson JSON under "fav list" in the "shared fav" preferences file,
     * the same place loadFav reads.
     */
    private void saveFav() {
        SharedPreferences prefs = this.getSharedPreferences("shared fav", 0);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(favouriteItems);
        editor.putString("fav list", json);
        editor.apply();
    }

    /**
     * After this runs favouriteItems is never null: a missing key gives a null JSON string, Gson
     * returns null, and the null is replaced by an empty list.
     */
    private void loadFav() {

        SharedPreferences prefs = this.getSharedPreferences("shared fav", 0);
        Gson gson = new Gson();
        String json = prefs.getString("fav list", null);
        Type type = new TypeToken<ArrayList<Item>>() {}.getType();
        favouriteItems = gson.fromJson(json, type);
        if (favouriteItems == null) {
            favouriteItems = new ArrayList<>();
        }

    }


    // Capture the given view and share it as an image
    private void takeScreenShot(View v) {
        // hh is the 12-hour clock with seconds precision, so two captures in the same second
        // produce the same path and the later one overwrites the earlier.
        CharSequence date = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());

        try {
            // The folder sits in the app's own external pictures directory; mkdir creates just
            // this single level below it.
            File fileDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            String path = fileDir + "/Tarih-" + date + ".jpeg";

            // create bitmap screen capture
            v.setDrawingCacheEnabled(true);
            // The bitmap is copied from the drawing cache before the cache is turned off, because
            // disabling the cache drops the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File imageFile = new File(path);

            OutputStream fout = new FileOutputStream(imageFile);
            // The image is written as PNG, a lossless format for which the quality argument of 90
            // has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();

            // Sharing runs only after the stream is flushed and closed, so the receiving app reads
            // a complete file.
            shareScreenShot(imageFile);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shares a content Uri from FileProvider, and catches the case where no installed app can
     * handle ACTION_SEND.
     */
    private void shareScreenShot(File imageFile) {
        // The authority string must match a provider declared in the manifest, and the file must
        // lie inside a path that provider exposes, otherwise getUriForFile throws
        // IllegalArgumentException.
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

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Checks only the write permission and, if it is missing, asks for both read and write; the
     * method returns at once and the user's answer arrives later.
     */
    public static void verifyStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    private void loadAllQuestions() {
        // If the asset cannot be read, loadJSONFromAsset returns null and the parsing step below
        // gets no text.
        String jsonFileString = loadJSONFromAsset("askme.json");
        try {
            JSONObject jsonObject = new JSONObject(jsonFileString);
            // Questions live in the array under the key "Soru Cevap"; each object must hold the
            // string keys email, mobile, office and phone.
            JSONArray jsonArray = jsonObject.getJSONArray("Soru Cevap");
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject currentObj = jsonArray.getJSONObject(j);
                // getString throws when a key is missing, and the catch below ends the loop, so
                // entries read before the bad one stay in todayList and the rest are skipped.
                String soru = currentObj.getString("email");
                String cevap = currentObj.getString("mobile");
                String konu = currentObj.getString("office");
                String id = currentObj.getString("phone");
                todayList.add(new TopicItem(soru, cevap, konu, id));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
            InputStream is = getAssets().open(fileName); //check the EXACT caps
            // The buffer is sized from available() and filled with a single read, and the bytes
            // are then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // A read failure yields null, so callers must expect a missing file as null text.
            return null;
        }
        return json;
    }


    /**
     * Stores currentQuestion under "Soru-Cevap" in the "askandanswerpref" file; loadData reads the
     * same file by name.
     */
    private void saveData(){
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("askandanswerpref",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Soru-Cevap", currentQuestion);
        editor.apply();


    }
    /**
     * Restores the saved index and defaults to the first question, index 0, when nothing has been
     * saved yet.
     */
    private void loadData(){
        SharedPreferences sharedPreferences = getSharedPreferences("askandanswerpref",MODE_PRIVATE);
        currentQuestion = sharedPreferences.getInt("Soru-Cevap",0);


    }
    /**
     * Toggles the answer and swaps the icon for the active theme: hiding shows the "show" icon,
     * and showing fades the answer in and shows the "hide" icon.
     */
    private void colorShowHideBtn() {
        if (color == 0){
            if (ques.getVisibility() == View.VISIBLE) {
                ques.setVisibility(View.GONE);
                showIc.setImageDrawable(getResources().getDrawable(R.drawable.showicg));
            }   else {
                Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                ques.startAnimation(anim2);
                ques.setVisibility(View.VISIBLE);
                showIc.setImageDrawable(getResources().getDrawable(R.drawable.hideicg));
            }
        } else if (color == 1) {
            if (ques.getVisibility() == View.VISIBLE) {
                ques.setVisibility(View.GONE);
                showIc.setImageDrawable(getResources().getDrawable(R.drawable.showic));
            }   else {
                Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                ques.startAnimation(anim2);
                ques.setVisibility(View.VISIBLE);
                showIc.setImageDrawable(getResources().getDrawable(R.drawable.hideic));
            }
        } else if (color == 2) {
            if (ques.getVisibility() == View.VISIBLE) {
                ques.setVisibility(View.GONE);
                showIc.setImageDrawable(getResources().getDrawable(R.drawable.showics));
            }   else {
                Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                ques.startAnimation(anim2);
                ques.setVisibility(View.VISIBLE);
                showIc.setImageDrawable(getResources().getDrawable(R.drawable.hideics));
            }


        }
    }


    /**
     * Sets the icon to match the answer's current visibility without changing that visibility: a
     * visible answer gets the "hide" icon.
     */
    private void syncShowHideIcon() {
        boolean shown = ques.getVisibility() == View.VISIBLE;
        if (color == 0) {
            showIc.setImageDrawable(getResources().getDrawable(shown ? R.drawable.hideicg : R.drawable.showicg));
        } else if (color == 1) {
            showIc.setImageDrawable(getResources().getDrawable(shown ? R.drawable.hideic : R.drawable.showic));
        } else if (color == 2) {
            showIc.setImageDrawable(getResources().getDrawable(shown ? R.drawable.hideics : R.drawable.showics));
        }
    }

    /**
     * Always sets the theme's "show" icon; the page handlers call it right after hiding the answer
     * so that icon and visibility agree.
     */
    private void ShowHideBtn() {
        if (color == 0){
                showIc.setImageDrawable(getResources().getDrawable(R.drawable.showicg));
            }   else if (color == 1) {
            showIc.setImageDrawable(getResources().getDrawable(R.drawable.showic));
            } else if (color == 2) {
                showIc.setImageDrawable(getResources().getDrawable(R.drawable.showics));
        }
    }

    /**
     * Checks three cases in order, and a tap does only the first one that applies: close the font
     * panel, clear the notebook flag, or play the page-turn sound.
     */
    private void fontCheck() {
        if (fontControlOn) {
            llFontControl.setVisibility(View.INVISIBLE);
            fontControlOn = false;

        } else if (notebookOn) {

            notebookOn = false;

        }
        else {

            // Each sound gets its own MediaPlayer, which is reset and released when playback
            // completes so that players do not pile up across page turns.
            final MediaPlayer media = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
            media.start();
            media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });
        }

    }

    /**
     * Restores the saved index, then lets a shared question from RegistrationActivity override it,
     * and finally displays the chosen question.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
        nextprevBtns();
        // When shareTodaysQuest is set, the list is searched for an entry whose getEmail text is
        // equal to it.
        if (RegistrationActivity.shareTodaysQuest != null) {

            for (int x = 0; x<todayList.size(); x++) {
                // Show the question whose text matches the shared question
            String itemTitle = todayList.get(x).getEmail();
        // The loop does not stop at a match, so the last equal entry wins; with no match the saved
        // index is kept.
        if (itemTitle.equals(RegistrationActivity.shareTodaysQuest)){
            currentQuestion = x;

        }
        }


            // Same display steps as the page handlers, without hiding the answer or saving the
            // index.
            String text5 = currentQuestion + 1 + "/" + todayList.size();
            bopt.setText(text5);
            quescount.setText(fromHtml(todayList.get(currentQuestion).getEmail()));
            ques.setText(fromHtml(todayList.get(currentQuestion).getMobile()));
            konu.setText(fromHtml(todayList.get(currentQuestion).getOffice()));


        } else {
            String text6 = currentQuestion + 1 + "/" + todayList.size();
            bopt.setText(text6);
            quescount.setText(fromHtml(todayList.get(currentQuestion).getEmail()));
            ques.setText(fromHtml(todayList.get(currentQuestion).getMobile()));
            konu.setText(fromHtml(todayList.get(currentQuestion).getOffice()));
        }
        // Called again because the shared question may have changed the index after the first
        // call.
        nextprevBtns();

    }
    /**
     * Hides an arrow at the matching end of the list. With 10 questions, index 0 hides prev and
     * index 9 hides next; with a single question both arrows are hidden.
     */
    private void nextprevBtns() {
        // Uses <= and >= so that an index outside the range still hides the arrow that would move
        // it further out.
        if (currentQuestion <= 0){
            btn_prev_page.setVisibility(View.INVISIBLE);
        } else
            btn_prev_page.setVisibility(View.VISIBLE);

        if (currentQuestion >= todayList.size()-1){
            btn_next_page.setVisibility(View.INVISIBLE);
        } else
            btn_next_page.setVisibility(View.VISIBLE);

    }
}
