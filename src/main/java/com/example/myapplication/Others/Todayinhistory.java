/*
 * Shows the historical events listed for one calendar day and lets the reader step a day back or
 * forward, jump to a picked date, restyle the text and share a capture of the page. onCreate loads
 * every event from resources into todayList, shows the current day's events with today(), then
 * loads the saved style with retriveStyle() before applying it with setStyle(). Each page turn or
 * date pick moves setDay and selectedDay, and updateList() filters todayList on selectedDay's
 * "day|Month" key and rewrites the event text. Text size, font index and colour theme are kept in
 * this activity's own preferences and are re-read and re-applied after every step.
 */
package com.example.myapplication.Others;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.example.tarih.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Todayinhistory  extends AppCompatActivity {

    /**
     * Date key of the day on display, in the "day|Month" form that updateList compares against
     * fields 2 and 3 of each event name, e.g. "5|Mayıs". The date picker, nextDay and previousDay
     * set it, and each of them runs before any updateList call in this class, so updateList never
     * reads it unset.
     */
    public static String selectedDay;
    /**
     * setDay is a day offset from the current date, not an absolute date. onCreate sets it back
     * to 0, as the screen opens on today.
     */
    public static int setDay=0;

    public static int sorularlatarihsorusayisi;
    public static int scoreCorrect;
    public static int scoreIncorrect;
    FrameLayout frameLayout;
    public static String scoreTitle,answ;
    public static boolean clicked;
    public static Snackbar snackbar;
    public static int resimpaylas = 0;
    public int snackbarpressed = 0;
    /**
     * Every event loaded in onCreate; each entry's getName() is split on '|' and read at indexes 0
     * to 3 by today() and updateList().
     */
    private List<Theme> todayList;
    List<Item> questionItems = new ArrayList<Item>();
    Dialog bonusdialog;
    TextView bonusum, bonusBaşlık,quescount,ques,bopt,date ;
    ImageView sharebtn,likebtn,leftback,sharex;
    public static CountDownTimer bonusTimer;
    /**
     * Page index moved by the arrow taps and wrapped into 0..todayList.size()-1; saveData writes
     * it out together with correct and wrong.
     */
    int currentQuestion = 0,correct = 0,wrong = 0;
    LinearLayout llClickLeft, llClickRight;
    public static int reklam;


    private Typeface face;


    Button btn_prev_page,btn_next_page;

    private ActionBar myActionBar;
    private TextView textviewTitle;
    Button btnOk;
    private LinearLayout llFontControl,llChapter,llNotebook, llNormal;
    private Spinner mSpinner;
    private Spinner mSpinner1;
    public static List<String> karıştır = new ArrayList<>();
    /**
     * dimension is the text size in sp (kept between 7 and 26 by the font panel), font selects a
     * case in setStyle's typeface switch, and color selects the theme: 0 white, 1 black, 2 sepia.
     */
    private int dimension, font, color;
    /**
     * Null until onCreateOptionsMenu runs; menuSet tells setStyle whether it can swap the menu
     * icons yet.
     */
    private Menu menu;

    /**
     * fontControlOn mirrors whether llFontControl is showing, so a tap elsewhere closes the panel
     * before doing anything else; fontControlSetUp makes setUpFontControl wire its listeners only
     * once.
     */
    private boolean notebookOn, fontControlOn,controlOn,fontControlSetUp,textSelected,menuSet;
    /**
     * Views that take the chosen typeface, colour and size; the order matters because index 2
     * (bopt, the date line) is always sized 8sp above the others.
     */
    private TextView[] pieces;
    private RelativeLayout llSuper;
    View seperator;
    TextView içindekiler,dopt,eopt,copt,textDY,timecount;
    public static int dy = 2;
    private TextView tvTitleChapter;
    private TextView tvBookNormal,tvBookChapter;
    private TextView tvProgress;
    SharedPreferences prefd;

    /**
     * Builds the screen, shows the current day's events and wires the date picker, the share
     * buttons and the page-turn areas; the two arrow buttons only forward their clicks to those
     * areas.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_todayinhistory);
        // Loads the whole event list once; all later day changes only filter this list again and
        // never reload it.
        todayList = Theme.prepareAchieves(getApplicationContext().getResources().getStringArray(R.array.eventsinhistory), getApplicationContext().getResources().getIntArray(R.array.eventsinhistory));




        seperator= (View) findViewById(R.id.seperator);
        llSuper=(RelativeLayout)findViewById(R.id.superLayout);

        llFontControl = (LinearLayout) findViewById(R.id.llFontControl);
        myActionBar = getSupportActionBar();

        // Inflated with no parent, so the LayoutParams built below supply the centred, full-height
        // layout when the view is set on the action bar.
        View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams p = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        textviewTitle = (TextView) mCustomView.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Tarihte Bugün");

        btnOk = (Button) findViewById(R.id.btnOk);
        // Closes the font panel if it is open; when it is already closed a tap does nothing.
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (fontControlOn) {

                    llFontControl.setVisibility(View.INVISIBLE);

                    fontControlOn = false;

                }
            }
        });

        // getSupportActionBar returns null when the theme has no action bar, so the custom title
        // view is only installed when there is one.
        if (myActionBar != null) {
            myActionBar.setCustomView(mCustomView, p);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        // quescount holds the list of events for the day and bopt shows the date and opens the
        // date picker when tapped.
        quescount = (TextView)findViewById(R.id.tvT);
        ques = (TextView)findViewById(R.id.tvQ);

        bopt = (TextView)findViewById(R.id.tvB);

        btn_next_page = (Button) findViewById(R.id.btn_next_page);
        btn_prev_page = (Button) findViewById(R.id.btn_prev_page);

        sharebtn=(ImageView)findViewById(R.id.shareButton);
        likebtn=(ImageView)findViewById(R.id.loginButton1);



        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestPermissions only shows the prompt and returns, so the capture below is
                // taken in the same tap whatever the answer.
                verifyStoragePermission(Todayinhistory.this);
                takeScreenShot(getWindow().getDecorView());
            }
        });

        bopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes match Calendar.MONTH and DatePicker months, which both count from 0, so
                // MONTHS[month] needs no offset.
                final String MONTHS[] = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
                Calendar calendar = Calendar.getInstance(new Locale("tr"));
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The dialog always opens on the current date rather than on the day being shown.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Todayinhistory.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day){
                        bopt.setText(day + " " + MONTHS[month] + " " + year);
                        // No leading zero on the day, e.g. the 5th of month index 4 gives
                        // "5|Mayıs", which must match how the event names spell their day.
                        selectedDay = day + "|" + MONTHS[month];
                        // The arrows step on from the picked day: setDay becomes its offset from today.
                        Calendar picked = Calendar.getInstance();
                        long now = picked.getTimeInMillis();
                        picked.set(year, month, day);
                        // picked keeps the current time of day because set(year, month, day)
                        // changes only those fields, so the gap is a whole number of days;
                        // rounding absorbs a 23- or 25-hour day across a clock change (71 or 73
                        // hours is 2.96 or 3.04 days, rounded to 3). A date two days back gives
                        // -2.
                        setDay = (int) Math.round((picked.getTimeInMillis() - now) / 86400000d);
                        updateList();
                    }
                },year, month, day);
                datePickerDialog.show();

            }
        });







        sharebtn=(ImageView)findViewById(R.id.shareButton);
        likebtn=(ImageView)findViewById(R.id.loginButton1);


        // Built after textviewTitle, quescount, ques and bopt are all found, because retriveStyle
        // and setStyle index into it.
        pieces = new TextView[] {quescount,ques,bopt,textviewTitle};




        // favouriteItems always ends up non-null here, as loadFav falls back to an empty list.
        loadFav();
        controlOn = false;
        fontControlSetUp= false;
        textSelected = false;
        menuSet=false;
        notebookOn=false;

        currentQuestion = 0;
        setDay = 0;
        // today() works from the real current date, not from setDay, and runs while chosenList is
        // still empty.
        today();
        // retriveStyle must come first: it loads dimension, font and color from preferences, and
        // setStyle reads font and color to choose the typeface and theme.
        retriveStyle();
        setStyle();




        if (myActionBar != null) {
            // Hides the font panel whenever the overflow menu opens so the two do not overlap.
            myActionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean visible) {
                    if (visible) {
                        llFontControl.setVisibility(View.INVISIBLE);

                    }
                }
            });
        }




        // llClickLeft and llClickRight are read when the click happens, by which time onCreate has
        // assigned them below.
        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClickLeft.performClick();
            }
        });

        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClickRight.performClick();
            }
        });

        // Step back one day. A tap while the font panel is open only closes the panel, and a tap
        // while notebookOn is set only clears that flag; neither turns the page.
        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (fontControlOn) {

                    llFontControl.setVisibility(View.INVISIBLE);

                    fontControlOn = false;

                } else {

                    if(notebookOn){
                        notebookOn=false;

                    } else {
                        // Each tap creates its own player; the completion listener resets and
                        // releases it so the native player is freed once the sound ends.
                        MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mPlayer.start();
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });
                    // Wraps below zero to the last index, e.g. with 10 events index 0 becomes -1
                    // and then 9; both branches step the day the same way and differ only in that
                    // wrap.
                    currentQuestion = currentQuestion - 1;
                    if (currentQuestion < 0) {
                        currentQuestion = todayList.size() - 1;
                        previousDay();
                        updateList();
                        retriveStyle();
                        setStyle();


                    } else {
                        // previousDay must run before updateList, because it sets the selectedDay
                        // key that updateList filters on.
                        previousDay();
                        updateList();

                        retriveStyle();
                        setStyle();
                    }
                    }
                }
                // Runs on every tap, including taps that only closed the font panel.
                saveData();
            }
        });

        // Step forward one day, with the same early exits and sound handling as the left area.
        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontControlOn) {

                    llFontControl.setVisibility(View.INVISIBLE);

                    fontControlOn = false;

                } else {
                    if(notebookOn){
                        notebookOn=false;
                    } else {
                        MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);

                        mPlayer.start();

                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });


                        currentQuestion = currentQuestion + 1;
                        // Wraps past the end to 0, e.g. with 10 events index 9 becomes 10 and then
                        // 0.
                        if (currentQuestion == (todayList.size())) {
                            currentQuestion = 0;
                            nextDay();
                            updateList();
                            retriveStyle();
                            setStyle();

                        } else {
                            nextDay();
                            updateList();

                            retriveStyle();
                            setStyle();
                        }
                    }
                }
                saveData();

            }
        });




    }



    private void coloritems(){
        bopt.setTextColor(Color.parseColor("#757575"));



    }




    private void showControl(){
        myActionBar.show();
        controlOn= true;
    }

    /**
     * Picks the flag-taking Html.fromHtml on API 24 (N) and above and the one-argument form on
     * older versions, giving the same legacy parsing on both.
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
     * Stores the menu and sets menuSet so later setStyle calls can change its icons; items 0 and 1
     * must exist, as they are reached by position.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_todayinhistory, menu);
        this.menu = menu;
        menuSet=true;

        // setStyle already ran in onCreate before the menu existed, so the black theme's icons are
        // applied here; for the other themes the menu resource's icons stay until setStyle runs
        // again.
        if(color == 1){
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this,R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this,R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>"));

        }

        return true;
    }

    /**
     * The font item toggles the style panel and returns true; the other handled items start their
     * action and still fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_font) {

            // The panel's listeners are attached on first use only; later toggles just show or
            // hide it.
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }

            if (fontControlOn) {

                llFontControl.setVisibility(View.INVISIBLE);

                fontControlOn = false;

            } else {

                llFontControl.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);

                fontControlOn = true;

            }

            return true;
        }

        if (id == R.id.action_notebook) {

            // Same capture-and-share path as the share button on the page.
            verifyStoragePermission(Todayinhistory.this);
            takeScreenShot(getWindow().getDecorView());

        } else if (id == R.id.action_help_and_feedback){

            startActivity(new Intent(this, HelpAndFeedbackActivity.class));

        } else if (id == android.R.id.home) {
            // Going home opens the registration screen as a new activity instead of finishing this
            // one.
            startActivity(new Intent(this, RegistrationActivity.class));

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the size buttons and the font and colour spinners; each change writes its value under
     * the same key that retriveStyle reads and then calls setStyle to re-apply the look.
     */
    private void setUpFontControl() {

        ImageView plusDim, minusDim;



        plusDim = (ImageView) findViewById(R.id.btPlusDim);
        minusDim = (ImageView) findViewById(R.id.btMinusDim);



        plusDim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Upper bound check before the increment, so the largest size is 26; from the
                // default of 16 one tap gives 17 for the text and 25 for the date line.
                if (dimension < 26){
                    dimension = dimension + 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }

                    // The date line (pieces[2]) is kept 8sp larger than the loop's size.
                    pieces[2].setTextSize(dimension+8);

                    // getPreferences is this activity's private preference file, the one
                    // retriveStyle reads.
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
                // Lower bound check before the decrement, so the smallest size is 7.
                if (dimension > 7){
                    dimension = dimension - 1;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    pieces[2].setTextSize(dimension+8);
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });


        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.font_array))));

        mSpinner.setAdapter(dataAdapter);

        // Selection is set before the listener is attached; the spinner can still report this
        // position once after layout, and the guard below then skips the write.
        mSpinner.setSelection(font);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Only a real change is stored, so re-reporting the current position writes
                // nothing.
                if (font != position) {
                    font = position;
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });


        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
                R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.color_array))));

        mSpinner1.setAdapter(dataAdapter1);

        // Positions in color_array must follow setStyle's theme numbers: 0 white, 1 black, 2
        // sepia.
        mSpinner1.setSelection(color);

        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                if (color != position) {
                    color = position;
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_color", color);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
    }

    private void retriveStyle(){
        SharedPreferences preference = getPreferences(MODE_PRIVATE);
        dimension = preference.getInt("pref_style_dimensions", 16);
        font = preference.getInt("pref_style_font", 0);
        color = preference.getInt("pref_style_color", 0);

        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }

        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTextColor(color);
        }

        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTextSize(dimension);
        }

        pieces[2].setTextSize(dimension+8);
    }

    /**
     * Builds the typeface from font and applies it to every piece, then paints background, text,
     * divider, share and like icons, arrow buttons and, once the menu exists, its icons for the
     * theme in color.
     */
    private void setStyle(){



        // Loaded before the switch as the fallback, so font 0 and any value without a case keep
        // this typeface.
        face = Typeface.createFromAsset(getAssets(),
                "fonts/bookerly.ttf");

        switch (font) {
            case 0:
                break;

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
        }

        // set font for all views
        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }

        // Only values 0, 1 and 2 have branches; any other value changes the typeface only and
        // leaves the colours as they were.
        if (color == 0) {

            llSuper.setBackgroundColor(Color.WHITE);


            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);
            }


            seperator.setBackground(getResources().getDrawable(R.drawable.dividerblack));


            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.shareblack));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likeblack));

            btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
            btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));




            Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp);
            // setCompoundDrawables draws a drawable only inside bounds already set on it, so each
            // arrow is given a 60x60 pixel box first.
            img.setBounds(0, 0, 60, 60);
            btn_prev_page.setCompoundDrawables(img, null, null, null);
            Drawable img1 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp);
            img1.setBounds(0, 0, 60, 60);
            btn_next_page.setCompoundDrawables(null,null,img1,null);


            // menu is null before onCreateOptionsMenu; the flag avoids touching it in the setStyle
            // call made from onCreate.
            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this,R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this,R.drawable.notew));


            }

        }

        else if (color == 1) {

            // Black theme: grey text, grey divider and icons, and white arrows.
            llSuper.setBackgroundColor(Color.BLACK);

            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.parseColor("#aaaaaa"));
            }

            seperator.setBackground(getResources().getDrawable(R.drawable.dividergrey));
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharegrey));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likegrey));

            btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
            btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));

            Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
            img.setBounds(0, 0, 60, 60);
            btn_prev_page.setCompoundDrawables(img, null, null, null);
            Drawable img1 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
            img1.setBounds(0, 0, 60, 60);
            btn_next_page.setCompoundDrawables(null,null,img1,null);


            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this,R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this,R.drawable.menub));


            }


        } else if (color == 2) {
            // Sepia theme takes its background and text colours from the sepiaBack and sepiaText
            // colour resources.
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));


            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }

            seperator.setBackground(getResources().getDrawable(R.drawable.dividersepia));
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharesepia));
            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likesepia));


            btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
            btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));


            Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_sepia_24dp);
            img.setBounds(0, 0, 60, 60);
            btn_prev_page.setCompoundDrawables(img, null, null, null);
            Drawable img1 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_sepia_24dp);
            img1.setBounds(0, 0, 60, 60);
            btn_next_page.setCompoundDrawables(null,null,img1,null);



            if(menuSet){
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this,R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this,R.drawable.notew));


            }
        }
    }






    private void charSub(TextView textView) {
        List<CharSequence> lines = new ArrayList<CharSequence>();
        int lineCount = textView.getLineCount();

        for (int i = 0; i < lineCount; i++) {
            int lineStart = textView.getLayout().getLineStart(i);
            int lineEnd = textView.getLayout().getLineEnd(i);
            CharSequence line = textView.getText().subSequence(lineStart,
                    lineEnd);
            lines.add(line);
        }
    }

    /**
     * Stores the list as a Gson JSON string under key in the app's default preferences;
     * getArrayList reads it back.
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
     * Returns null when nothing is stored under key, since the missing value is null and Gson maps
     * null input to null.
     */
    public List<Item> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // The anonymous subclass keeps the List<Item> type argument at run time so Gson can build
        // Item objects rather than generic maps.
        Type type = new TypeToken<List<Item>>() {}.getType();
        return gson.fromJson(json, type);
    }






    /**
     * Written to the "playpreferences" file under the key RegistrationActivity.title, so each
     * title has one saved slot that every save overwrites.
     */
    private void saveData() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("playpreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Value format is "index|correct/wrong", e.g. page 3 with both counters at 0 gives
        // "3|0/0".
        editor.putString(RegistrationActivity.title, (currentQuestion +"|"+ String.valueOf(correct) + "/" + String.valueOf(wrong)));
        editor.apply();
    }

    /**
     * Captures llSuper through ScreenshotUtils for either screenshot type, stores it as a JPEG in
     * ScreenshotUtils' directory and shares it; a null bitmap shows a failure toast instead.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap bitmap = null;
        switch (screenshotType) {
            case FULL:
                bitmap = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                bitmap = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }
        if (bitmap != null) {
            File mainDirectoryName = ScreenshotUtils.getMainDirectoryName(this);
            File saved = ScreenshotUtils.store(bitmap, "screenshot" + screenshotType + ".jpg", mainDirectoryName);
            shareScreenshot(saved);

        } else {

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


    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back opens the registration screen and returns true, which consumes the key so the default
     * back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            startActivity(new Intent(this, RegistrationActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);


    }

    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the write permission is checked, but the prompt asks for read and write together
        // under request code REQUEST_EXTERNAL_STORAGE.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
    private static List<Item> data;
    private static String itemToFind;
    /**
     * Events for the day on display, each stored as "field1|field0" of its source name so the text
     * loop can show field 1 first.
     */
    private List<String> chosenList = new ArrayList<String>();
    /**
     * Favourites restored by loadFav and written by saveFav as JSON under "fav list" in the
     * "shared fav" preferences.
     */
    ArrayList<Item> favouriteItems;
    ArrayList<Item> wrongItems;

    private void saveFav() {

        SharedPreferences prefs = getSharedPreferences("shared fav", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(favouriteItems);
        editor.putString("fav list", json);
        editor.apply();

    }
    /**
     * Restores the favourites list and falls back to an empty list when nothing has been saved
     * yet, so favouriteItems is non-null afterwards.
     */
    private void loadFav() {

        SharedPreferences prefs = getSharedPreferences("shared fav", MODE_PRIVATE
        );
        Gson gson = new Gson();
        String json = prefs.getString("fav list", null);
        Type type = new TypeToken<ArrayList<Item>>() {}.getType();
        favouriteItems = gson.fromJson(json, type);
        if(favouriteItems == null){
            favouriteItems = new ArrayList<>();
        }

    }

    /**
     * Shows the current date and lists the events whose day and month match it; the year plays no
     * part in the match.
     */
    private void today() {


        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("MMMM", new Locale("tr"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd", new Locale("tr"));
        // Turkish locale gives the full month name in the date line, the day without padding and
        // then the four-digit year.
        SimpleDateFormat sdf2 = new SimpleDateFormat("d MMMM yyyy", new Locale("tr"));

        String aylar = sdf.format(calendar.getTime());
        String gunler = sdf1.format(calendar.getTime());
        String tarih = sdf2.format(calendar.getTime());

        final String MONTHS[] = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
        Calendar c = Calendar.getInstance(new Locale("tr"));
        calendar.setTime(c.getTime());
        int date =  calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year  = calendar.get(Calendar.YEAR);
        // Built from MONTHS rather than the formatter so it uses the same spelling as selectedDay,
        // e.g. "5|Mayıs".
        String setdate = date + "|" + MONTHS[month];



        bopt.setText(tarih);
        // chosenList is not cleared here, which relies on today() running once while the list is
        // still empty; updateList clears it first.
        for(int z = 0; z < todayList.size(); z++) {
            String todaydate = setdate;
            // Each name needs at least four '|' fields, or indexes 2 and 3 throw; fields 2 and 3
            // form the day key.
            String listdate = todayList.get(z).getName().split("\\|")[2]+"|"+todayList.get(z).getName().split("\\|")[3];
            if(todaydate.equals(listdate)){
                // A name "A|B|29|Ekim" matches on the 29th of Ekim, is stored as "B|A" and is
                // shown as "♦B (A)".
                chosenList.add(todayList.get(z).getName().split("\\|")[1]+"|"+todayList.get(z).getName().split("\\|")[0]);
            }
        }
        quescount.setText("");
        // Entries are joined by a blank line, and the last one has no trailing newline; with no
        // matches the text stays empty.
        for(int chosen = 0; chosen < chosenList.size(); chosen++) {
            if(chosen!=chosenList.size()-1){
                quescount.append("♦"+chosenList.get(chosen).split("\\|")[0]+" ("+chosenList.get(chosen).split("\\|")[1]+")"+"\n\n");
            } else {
                quescount.append("♦"+chosenList.get(chosen).split("\\|")[0]+" ("+chosenList.get(chosen).split("\\|")[1]+")");
            }
        }
    }

    /**
     * Same filter and text layout as today(), but keyed on selectedDay and starting from an empty
     * chosenList, so it can be called on each day change.
     */
    private void updateList() {
        chosenList.clear();
        for (int z = 0; z < todayList.size(); z++) {
            String compare = selectedDay;
            String listdate = todayList.get(z).getName().split("\\|")[2] + "|" + todayList.get(z).getName().split("\\|")[3];
            if (compare.equals(listdate)) {
                chosenList.add(todayList.get(z).getName().split("\\|")[1] + "|" + todayList.get(z).getName().split("\\|")[0]);
            }
        }


        quescount.setText("");
        for (int chosen = 0; chosen < chosenList.size(); chosen++) {
            if (chosen != chosenList.size() - 1) {
                quescount.append("♦" + chosenList.get(chosen).split("\\|")[0] + " (" + chosenList.get(chosen).split("\\|")[1] + ")" + "\n\n");
            } else {
                quescount.append("♦" + chosenList.get(chosen).split("\\|")[0] + " (" + chosenList.get(chosen).split("\\|")[1] + ")");
            }
        }
    }



    /**
     * Moves the shown day one forward by counting setDay days from the current date rather than
     * from the last shown day, so the step stays tied to the offset.
     */
    private void nextDay(){
        setDay = setDay + 1;
        final String MONTHS[] = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
        Calendar defaultCalendar = Calendar.getInstance(new Locale("tr"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultCalendar.getTime());
        // Calendar.add rolls over months and years, e.g. from the last day of Aralık an offset of
        // +1 gives day 1 of Ocak in the next year.
        calendar.add(Calendar.DATE, setDay);
        int year  = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Sets the filter key for updateList and the visible date; only the visible date carries
        // the year.
        selectedDay = day + "|" + MONTHS[month];
        bopt.setText(day + " " + MONTHS[month] + " " + year);
    }

    /**
     * Mirror of nextDay, one day backwards from the same current-date base.
     */
    private void previousDay(){
        setDay = setDay - 1;
        final String MONTHS[] = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
        Calendar defaultCalendar = Calendar.getInstance(new Locale("tr"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultCalendar.getTime());
        calendar.add(Calendar.DATE, setDay);
        int year  = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        selectedDay = day + "|" + MONTHS[month];
        bopt.setText(day + " " + MONTHS[month] + " " + year);
    }


    /**
     * Renders the given view into a bitmap, writes it to a time-stamped file in the app's
     * Pictures/FilShare folder and hands it to shareScreenShot; an IOException shows a failure
     * toast.
     */
    private void takeScreenShot(View u) {

        Date now = new Date();
        CharSequence date = DateFormat.format("MM-dd-yyyy_hh:mm:ss", now);

        try{
            // mkdir creates only this last folder level, so the app's external Pictures directory
            // must already exist.
            File fl = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"FilShare");
            if(!fl.exists()) {
                fl.mkdir();
            }
            String mPath = fl+"/"+"Tarih-"+date+".jpeg";

            // The drawing cache is turned on just for the capture, and the bitmap is taken from it
            // before it is turned off again.
            u.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(u.getDrawingCache());
            u.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            shareScreenShot(imageFile);
        }catch (IOException e){
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }


    private void shareScreenShot(File image){
        // The authority must match a FileProvider declared in the manifest whose paths cover this
        // folder, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", image);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // With no app able to receive the share, the chooser start fails with
        // ActivityNotFoundException, which is shown as a toast.
        try{
            startActivity(Intent.createChooser(share,"Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,"No App Available",Toast.LENGTH_SHORT).show();
        }

    }

}
