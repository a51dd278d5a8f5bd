/*
 * Shows the entries of the asset file topics.json one at a time in a RecyclerView, and lets the
 * reader page through them, add notes, change the text style and share a screenshot. The entries
 * are read from the JSON array named by TopicsAdapter.konubasligi into questionItems, and the
 * static index sonraki selects the displayed entry. Paging changes sonraki, updates the title and
 * modül, rebuilds the single-item adapter through updateAdapter and refreshes the notes through
 * setUpNotebook. Notes are pipe-joined strings kept as a Gson list in SharedPreferences, filtered
 * into mThirdListed for the current entry. A modül is added to a stored comma list when the reader
 * scrolls to the end.
 */
package com.example.myapplication.Quizzes;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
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
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Grids.TopicsActivity;
import com.example.myapplication.Grids.TopicsAdapter;
import com.example.myapplication.Library.Book.BookActivity;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Library.Objects.TopicItem;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for three adapter interfaces: highlightPressed re-filters notes,
 * buttonPressed opens or closes the note panel, and btnPressed deletes a note.
 */
public class ThirdAuthorActivity extends AppCompatActivity implements ThirdAuthorAdapter.highlightAdapterInterface,
        ThirdAuthorAdapter.AdapterInterface, ThirdAuthorNoteListAdapter.AdapterInterface {
    /**
     * saved_title is the preference key under which saveData keeps the comma list of read titles;
     * loadData reads it from the "Topics" entry of the "preferencesfour" file.
     */
    private String saved_items, saved_title;
    /**
     * Valid only after onCreateOptionsMenu has run; menuSet guards every icon change made through
     * it.
     */
    private Menu menu;

    private ProgressDialog pDialog;
    private RecyclerView recyclerView;
    private ThirdAuthorAdapter adapterBooks;
    LinearLayoutManager layoutManager;
    /**
     * Text size handed to ThirdAuthorAdapter.setTextSizes; the font buttons keep it between 7 and
     * 26, and retriveStyle defaults it to 16.
     */
    private int dimension;
    /**
     * Position in the font spinner; setStyle maps positions 1 to 9 to asset fonts and uses
     * bookerly for any other value.
     */
    private int font;
    /**
     * Theme position from the color spinner: 0, 1 and 2 select the three themes in setStyle, and 1
     * also selects the alternate menu icons.
     */
    private int color, lastPosition;
    Button btnOk;
    Button btn_next_page;
    Button btn_prev_page;
    Spinner spinner, spinnerFont;
    private RelativeLayout llSuper;
    private LinearLayout llFontControl, llNormal, llNotebook;
    /**
     * Typeface chosen by setStyle, passed to the adapter and the title.
     */
    public static Typeface face;
    private TextView tvProgress, textviewTitle, tvBiography, tvAuthorName;
    private ActionBar abar;
    private int id;
    /**
     * Index into questionItems of the entry on screen; it is also the second field of every note
     * saved for that entry.
     */
    public static int sonraki;
    /**
     * fontControlSetUp makes setUpFontControl run once; fontControlOn and notebookOn track which
     * panel is visible so the OK button and the menu can toggle them.
     */
    private boolean menuSet, fontControlOn, fontControlSetUp, controlOn, notebookOn;
    /**
     * Title of the entry on screen, taken from its mobile field; it is the first field of notes
     * and the value saveData records.
     */
    public static String modül;
    /**
     * Theme colors written by setStyle for the white and black themes and the sepia theme.
     */
    public static int backcolor;
    public static int textcolor;
    /**
     * Comma list of recorded titles, or "SIFIR" when none is stored; loadSavedData refreshes it
     * before saveData reads it.
     */
    public static String inputString;
    public static int resimpaylas = 0;
    /**
     * Notes whose first two pipe fields match modül and sonraki; it is cleared and refilled on
     * every refresh and btnPressed deletes from it by position.
     */
    public static ArrayList<String> mThirdListed = new ArrayList<>();
    /**
     * Every saved note, as loaded by loadHigh and written back by saveHigh.
     */
    ArrayList<String> mAuthorList;
    LinearLayout llClickLeft, llClickRight;

    /**
     * Every entry from topics.json in file order, so an index here is a page number for sonraki.
     */
    ArrayList<TopicItem> questionItems = new ArrayList<>();

    /**
     * Request code passed with the share chooser in shareScreenshot.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * In onCreate it holds all entries matching the chosen title and date; after any updateAdapter
     * it holds only the entry at sonraki.
     */
    ArrayList<TopicItem> topicList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);

        // Replaces the action bar title with a custom centered TextView so setStyle can set its
        // font and color.
        abar = getSupportActionBar();
        LayoutInflater inflator = (LayoutInflater) this.getLayoutInflater();
        View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = v.findViewById(R.id.actionbar_textview);
        textviewTitle.setText(TopicsAdapter.modül);
        if (abar != null) {
            abar.setCustomView(v, layoutParams);
            abar.setDisplayShowCustomEnabled(true);
            abar.setDisplayShowTitleEnabled(false);
            abar.show();

        }

        btnOk = findViewById(R.id.btnOk);
        // Closes the font panel if it is open, otherwise the note panel; only one of them is
        // closed per tap.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });
        btn_next_page = findViewById(R.id.btn_next_page);
        btn_prev_page = findViewById(R.id.btn_prev_page);

        llSuper = findViewById(R.id.superLayout);
        tvProgress = findViewById(R.id.tvProgress);
        llFontControl = findViewById(R.id.llFontControl);
        llNormal = findViewById(R.id.normalLayout);
        // Panels start hidden, the font controls unbuilt and the menu not yet created.
        fontControlOn = false;
        fontControlSetUp = false;
        menuSet = false;
        llNotebook = findViewById(R.id.llNotebook);

        textviewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNotebook.setVisibility(View.INVISIBLE);
            }
        });

        // Must run before the note filter below, since loadHigh fills mAuthorList and
        // loadSavedData sets saved_title.
        loadSavedData();
        loadHigh();

        Intent i = getIntent();
        id = i.getIntExtra("authorId", 0);
        // Fills questionItems, which the loop below and every paging step index into.
        loadAllQuestions();

        // Loads size, font and theme before the adapter is built so the first page already uses
        // them.
        retriveStyle();

        tvProgress = findViewById(R.id.tvProgress);
        recyclerView = findViewById(R.id.rvAnimals);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        modül = TopicsAdapter.modül;

        // Collects every entry whose mobile equals TopicsAdapter.modül and whose email has
        // TopicsAdapter.date as its second pipe field; sonraki ends at the last match. With
        // matches at 3 and 5, topicList holds both and sonraki is 5. Every email must contain a
        // '|' for the [1] read to work.
        for (int j = 0; j < questionItems.size(); j++) {
            if (questionItems.get(j).getMobile().equals(TopicsAdapter.modül) &&
                questionItems.get(j).getEmail().split("\\|")[1].equals(TopicsAdapter.date)) {
                topicList.add(questionItems.get(j));
                sonraki = j;
            }
        }

        if (abar != null) {
            // Hides the font panel when the action bar overflow menu opens so the two don't
            // overlap.
            abar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if (isVisible) {
                        llFontControl.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        // First adapter; setStyle and updateAdapter later replace it with a new one holding just
        // the entry at sonraki.
        adapterBooks = new ThirdAuthorAdapter(this, topicList, this, this);
        adapterBooks.setTextSizes(dimension);
        recyclerView.setAdapter(adapterBooks);

        textviewTitle.setTextColor(color);

        // Percentage scrolled is offset over the scrollable distance: range 3000, extent 1000 and
        // offset 1500 give 75, shown as "%75". Reaching exactly 100 records the title through
        // saveData. When range equals extent the division is 0 by 0, which gives NaN, shown as
        // "%0".
        recyclerView.setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            int verticalOffset = recyclerView.computeVerticalScrollOffset();
            int verticalExtent = recyclerView.computeVerticalScrollExtent();
            int verticalRange = recyclerView.computeVerticalScrollRange();
            float progress = 100.0f * verticalOffset / (verticalRange - verticalExtent);
            String sProgress = "%" + Math.round(progress);
            tvProgress.setText(sProgress);
            if (progress == 100) {
                saveData();
            }
        });

        // RecyclerView also calls onScrolled with zero deltas after a layout pass, so this check
        // runs even when the user never scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // content fits on screen without scrolling: count it as read
                if (recyclerView.computeVerticalScrollRange() < recyclerView.getHeight()) {
                    saveData();
                }

            }
        });

        // Keeps only the notes of the entry at sonraki: a note "T|5|..." is kept when modül is "T"
        // and sonraki is 5. Every stored note needs at least two '|' fields.
        mThirdListed.clear();

        for (int index = 0; index < mAuthorList.size(); index++)
            if ((mAuthorList.get(index).split("\\|")[0] + "|" + mAuthorList.get(index).split("\\|")[1]).
                    equals(modül + "|" + sonraki))
                mThirdListed.add(mAuthorList.get(index));

        // Must follow the adapter setup, since setStyle calls updateAdapter and sets the adapter's
        // typeface.
        setStyle();

        // The buttons delegate to the tap zones; llClickLeft and llClickRight are assigned further
        // down, which works because these listeners run only on a later click.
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

        // Next page: advances sonraki, and past the last entry clamps it back without sound or
        // adapter rebuild. With 10 entries, 9 becomes 10 and then 9 again. nextprevBtns runs
        // before the clamp, so it sees 10 and hides the next button.
        llClickRight = findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHigh();
                llFontControl.setVisibility(View.INVISIBLE);
                sonraki++;
                llNotebook.setVisibility(View.INVISIBLE);
                nextprevBtns();
                if (sonraki >= questionItems.size()) {
                    sonraki = questionItems.size() - 1;
                    textviewTitle.setText(questionItems.get(sonraki).getMobile());
                    modül = questionItems.get(sonraki).getMobile();
                } else {
                    // Plays the page-turn sound; the completion listener releases the player so
                    // each turn creates and frees its own.
                    final MediaPlayer player = MediaPlayer.create(
                            getApplicationContext(), R.raw.pageturn);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.reset();
                            mp.release();
                        }
                    });
                    textviewTitle.setText(questionItems.get(sonraki).getMobile());
                    modül = questionItems.get(sonraki).getMobile();
                    updateAdapter();
                }
                // Refreshes the note list and note icon for the new sonraki.
                setUpNotebook();
            }
        });

        llClickLeft = findViewById(R.id.llClickLeft);
        // Previous page: mirror of the right zone, clamping sonraki at 0 instead of the last
        // index.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHigh();
                llFontControl.setVisibility(View.INVISIBLE);
                sonraki--;
                llNotebook.setVisibility(View.INVISIBLE);
                nextprevBtns();
                if (sonraki < 0) {
                    sonraki = 0;
                    textviewTitle.setText(questionItems.get(sonraki).getMobile());
                    modül = questionItems.get(sonraki).getMobile();
                } else {
                    final MediaPlayer player = MediaPlayer.create(
                            getApplicationContext(), R.raw.pageturn);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.reset();
                            mp.release();
                        }
                    });
                    textviewTitle.setText(questionItems.get(sonraki).getMobile());
                    modül = questionItems.get(sonraki).getMobile();
                    updateAdapter();
                }
                setUpNotebook();
            }
        });

    }

    /**
     * Each JSON object gives its email, mobile, office and phone strings to TopicItem in that
     * order. A JSONException stops the loop and keeps the entries read so far.
     */
    private void loadAllQuestions() {
        String json = loadJSONFromAsset("topics.json");
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray questions = obj.getJSONArray(TopicsAdapter.konubasligi);
            for (int q = 0; q < questions.length(); q++) {
                JSONObject questionObject = questions.getJSONObject(q);
                String question = questionObject.getString("email");
                String answer = questionObject.getString("mobile");
                String answer1 = questionObject.getString("office");
                String answer2 = questionObject.getString("phone");
                questionItems.add(new TopicItem(question, answer, answer1, answer2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset in one read call sized by available() and decodes it as UTF-8; an
     * IOException yields null.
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


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Uses the flags overload on Android N and later, and the single-argument form on older
     * versions.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(html);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_author, menu);
        // Storing the menu and setting menuSet lets setStyle and setUpNotebook change item icons
        // from now on; setUpNotebook sets the second item's icon at once.
        this.menu = menu;
        menuSet = true;
        setUpNotebook();
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            setUpNotebook();
            abar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + BookActivity.booktitle + "</font></small>"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Font controls are wired on first use only, then the panel toggles between hidden and
        // shown with a slide-in animation.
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
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);
                fontControlOn = true;
            }
            return true;
        }

        // Toggles the note panel and reloads its list each time it is shown.
        if (id == R.id.action_note) {
            if (notebookOn) {
                llNotebook.setVisibility(View.INVISIBLE);
                notebookOn = false;
            } else {
                llNotebook.setVisibility(View.VISIBLE);
                setUpNotebook();
                notebookOn = true;
            }
            return true;
        }
        if (id == R.id.action_notebook) {
            llNotebook.setVisibility(View.VISIBLE);
            setUpNotebook();
            return true;
        }

        if (id == R.id.action_bookmark) {
            showBottomSheetDialog();

        } else if (id == R.id.action_about) {
            // Returns to the first entry, saves the notes, and rebuilds the page, notes and paging
            // buttons for index 0.
            sonraki = 0;
            textviewTitle.setText(questionItems.get(sonraki).getMobile());
            modül = questionItems.get(sonraki).getMobile();
            saveHigh();
            updateAdapter();
            setUpNotebook();
            nextprevBtns();
        } else if (id == R.id.action_help_and_feedback) {
            Intent int_browser = new Intent(this, HelpAndFeedbackActivity.class);
            startActivity(int_browser);
        } else if (id == R.id.action_read) {
            verifyStoragePermission(ThirdAuthorActivity.this);
            takeScreenShot(getWindow().getDecorView());
        } else if (id == android.R.id.home) {
            // Saves the notes before switching to TopicsActivity.
            saveHigh();
            Intent intent = new Intent(this, TopicsActivity.class);
            startActivity(intent);
        }
        // Items not returned early above still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    private void setUpFontControl() {
        ImageView btDimPlus = findViewById(R.id.btPlusDim);
        ImageView btDimMinus = findViewById(R.id.btMinusDim);

        btDimPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Raises the size by one up to 26, stores it and restyles; 16 becomes 17, while 26
                // is left unchanged.
                if (dimension < 26) {
                    dimension++;
                    adapterBooks.setTextSizes(dimension);
                    SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        btDimMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Lowers the size by one down to 7 with the same store and restyle.
                if (dimension > 7) {
                    dimension--;
                    adapterBooks.setTextSizes(dimension);
                    SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        spinnerFont = findViewById(R.id.spinnerFonts);
        SpinnerAdapter adapter = new ArrayAdapter<String>(this, R.layout.dropdown_genre,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.font_array))));
        spinnerFont.setAdapter(adapter);
        // The spinner is preset to the stored font; the font != i test stops the selection
        // callback that follows from rewriting the same value.
        spinnerFont.setSelection(font);

        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (font != i) {
                    font = i;
                    SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner = findViewById(R.id.spinnerColor);
        adapter = new ArrayAdapter<String>(this, R.layout.dropdown_genre,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.color_array))));
        spinner.setAdapter(adapter);
        spinner.setSelection(color);

        // Theme choice works like the font spinner: a new position is stored under
        // pref_style_color and applied by setStyle.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (color != i) {
                    color = i;
                    SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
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
     * Reads from the activity's own preferences; defaults are size 16, font 0 and theme 0.
     */
    private void retriveStyle() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        dimension = prefs.getInt("pref_style_dimensions", 16);
        font = prefs.getInt("pref_style_font", 0);
        color  = prefs.getInt("pref_style_color", 0);
    }

    /**
     * Rebuilds the page first, then sets the typeface and the theme colors on the background,
     * progress text, title and paging buttons. Theme values other than 0, 1 and 2 leave the colors
     * unchanged.
     */
    private void setStyle() {
        updateAdapter();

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
        adapterBooks.setTypeFaces(face);
        textviewTitle.setTypeface(face);

        switch (color) {
            case 0:
                llSuper.setBackgroundColor(Color.WHITE);
                backcolor = Color.WHITE;
                textcolor = Color.BLACK;
                tvProgress.setTextColor(getResources().getColor(R.color.whiteProgress));
                textviewTitle.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                // setCompoundDrawables uses the drawable's bounds as given, so each arrow gets
                // explicit 60 by 60 bounds before it is attached.
                Drawable drawable1 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp);
                int h1 = 60;
                int w1 = 60;
                drawable1.setBounds(0, 0, w1, h1);
                btn_prev_page.setCompoundDrawables(drawable1, null, null, null);
                Drawable drawable2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp);
                drawable2.setBounds(0, 0, w1, h1);
                btn_next_page.setCompoundDrawables(null, null, drawable2, null);


                // The menu exists only after onCreateOptionsMenu, so the icon swap waits on
                // menuSet.
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                    setUpNotebook();

                }
                abar.setTitle(fromHtml ("<small><font color='#000000' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));
                break;
            case 1:
                llSuper.setBackgroundColor(Color.BLACK);
                backcolor = Color.BLACK;
                textcolor = Color.parseColor("#aaaaaa");
                tvProgress.setTextColor(Color.parseColor("#aaaaaa"));
                textviewTitle.setTextColor(Color.parseColor("#aaaaaa"));
                btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
                btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));
                Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
                int h = 60;
                int w = 60;
                drawable.setBounds(0, 0, w, h);
                btn_prev_page.setCompoundDrawables(drawable, null, null, null);
                Drawable drawable5 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
                drawable5.setBounds(0, 0, w, h);
                btn_next_page.setCompoundDrawables(null, null, drawable5, null);


                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                    setUpNotebook();
                }
                abar.setTitle(fromHtml ("<small><font color='#ffffff' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));

                break;
            case 2:
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
                textcolor = getResources().getColor(R.color.sepiaText);
                tvProgress.setTextColor(getResources().getColor(R.color.sepiaText));
                backcolor = getResources().getColor(R.color.sepiaBack);
                textviewTitle.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));
                Drawable drawable3 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_sepia_24dp);
                int h2 = 60;
                int w2 = 60;
                drawable3.setBounds(0, 0, w2, h2);
                btn_prev_page.setCompoundDrawables(drawable3, null, null, null);
                Drawable drawable4 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_sepia_24dp);
                drawable4.setBounds(0, 0, w2, h2);
                btn_next_page.setCompoundDrawables(null, null, drawable4, null);

                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                    setUpNotebook();
                }
                abar.setTitle(fromHtml ("<small><font color='#000000' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));

                break;
        }
    }

    /**
     * Both screenshot types capture llSuper; the bitmap is stored in the ScreenshotUtils directory
     * and shared, or a toast is shown when no bitmap was made.
     */
    private void takeScreenshot(@NonNull final ScreenshotType screenshotType) {
        Bitmap bitmap = null;
        switch (screenshotType) {
            case FULL: {
                bitmap = ScreenshotUtils.getScreenShot(llSuper);
                break;
            }
            case CUSTOM: {
                bitmap = ScreenshotUtils.getScreenShot(llSuper);
                break;
            }
        }

        if (bitmap != null) {
            final File screenFile = ScreenshotUtils.getMainDirectoryName(this);

            final File file = ScreenshotUtils.store(bitmap, "screenshot" + screenshotType +
                    ".jpg", screenFile);

            shareScreenshot(file);
        } else {
            Toast.makeText(
                    this,
                    R.string.screenshot_take_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the file through a chooser as an image with the sharing text, using a file URI.
     */
    private void shareScreenshot(final File file) {
        final Uri uri = Uri.fromFile(file);
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        final Intent chooser = Intent.createChooser(intent, getString(R.string.share_title));
        startActivityForResult(chooser, OPEN_BROWSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        OPEN_BROWSER_REQUEST_CODE.intValue();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds modül to the comma-separated list stored under the key saved_title. For example, "A,B,"
     * with modül "C" becomes "A,B,C,". "SIFIR" is loadSavedData's default when nothing is stored
     * yet. inputString is read again in loadSavedData first, so it holds the list written last.
     */
    private void saveData() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("preferthirdauthor",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Refreshes saved_title so the list is written under the current key, and the list itself.
        loadSavedData();

        // The leading comma makes the check match whole entries: with list "AB,C," and modül "B",
        // ",AB,C," does not contain ",B,", so "B," is appended.
        if (inputString.equals("SIFIR")) {
            editor.putString(saved_title, modül + ",");
            editor.apply();
        } else if (("," + inputString).contains("," + modül + ",")) {
            // already recorded
        } else {
            editor.putString(saved_title, inputString + modül + ",");
            editor.apply();

            String[] items = inputString.split(",");
        }
    }

    /**
     * loadData runs first so the list is read under the current saved_title key.
     */
    private void loadSavedData() {

        SharedPreferences prefs2 = getSharedPreferences("preferthirdauthor",
                Context.MODE_PRIVATE);

        loadData();
        inputString = prefs2.getString(saved_title, "SIFIR");
        saved_items = inputString;

    }

    private void loadData() {
        SharedPreferences prefs3 = getSharedPreferences("preferencesfour",
                MODE_PRIVATE);
        saved_title = prefs3.getString("Topics", "");
    }

    /**
     * Back goes to TopicsActivity with CLEAR_TOP and finishes this screen rather than returning to
     * the previous one.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(ThirdAuthorActivity.this, TopicsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the note list written by saveHigh; when nothing is stored Gson gets null and an empty
     * list is used.
     */
    private void loadHigh() {
        SharedPreferences prefs5 = getApplicationContext().getSharedPreferences("shared thirdauthorpref", Context.MODE_PRIVATE);

        Gson gson5 = new Gson();
        String json5 = prefs5.getString("thirdauthor list", null);
        Type type5 = new TypeToken<ArrayList<String>>() {
        }.getType();
        mAuthorList = gson5.fromJson(json5, type5);

        if (mAuthorList == null) {
            mAuthorList = new ArrayList<>();
        }
    }

    /**
     * Reloads the notes from storage, filters them for the current entry and rebuilds the list
     * adapter and page when sonraki is a valid index. The second menu item then shows the add icon
     * when there are no notes and the comments icon otherwise, with the alternate set for theme 1.
     */
    private void setUpNotebook() {
        loadHigh();
        mThirdListed.clear();
        for (int index = 0; index < mAuthorList.size(); index++)
            if ((mAuthorList.get(index).split("\\|")[0] + "|" + mAuthorList.get(index).split("\\|")[1]).
                    equals(modül + "|" + sonraki))
                mThirdListed.add(mAuthorList.get(index));
        if (sonraki >= 0 & sonraki < questionItems.size()) {
            ThirdAuthorNoteListAdapter adaptedX = new ThirdAuthorNoteListAdapter(this, mThirdListed, 12, this );
            ListView lstNotes = findViewById(R.id.listNotes);
            lstNotes.setAdapter(adaptedX);
            updateAdapter();
        }
        if (mThirdListed.size() == 0) {
            if (menuSet) {
                if (color != 1)
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_comment));
                else
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_comment_b));
            }
        } else {
            if (menuSet) {
                if (color != 1)
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_comments));
                else
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_comments_b));
            }
        }

    }

    /**
     * ThirdAuthorAdapter sets its static clicked flag before calling this; when set, the note
     * sheet opens and the flag is cleared so the next call closes the panel.
     */
    @Override
    public void buttonPressed() {
        if (ThirdAuthorAdapter.clicked) {
            showBottomSheetDialog();
            ThirdAuthorAdapter.clicked = false;
        } else {
            llNotebook.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Deletes the note at ThirdAuthorNoteListAdapter.delposition in mThirdListed: the matching
     * text is removed from mAuthorList, saved, and the page, list and icons are rebuilt.
     */
    @Override
    public void btnPressed() {
        for (int k = 0; k < mAuthorList.size(); k++) {
            if (mAuthorList.get(k).equals(mThirdListed.get(ThirdAuthorNoteListAdapter.delposition))) {
                mAuthorList.remove(mAuthorList.indexOf(mAuthorList.get(k)));
            }
        }
        mThirdListed.remove(ThirdAuthorNoteListAdapter.delposition);
        saveHigh();
        adapterBooks.notifyDataSetChanged();
        updateAdapter();
        ThirdAuthorNoteListAdapter adaptedX = new ThirdAuthorNoteListAdapter(this, mThirdListed, 12, this);
        ListView lstNotes = findViewById(R.id.listNotes);
        lstNotes.setAdapter(adaptedX);
        setHighlights();
    }

    /**
     * Writes the whole note list as one JSON string; apply stores it asynchronously.
     */
    private void saveHigh() {
        SharedPreferences prefs5 = getApplicationContext().getSharedPreferences("shared thirdauthorpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs5.edit();
        Gson gson5 = new Gson();
        String json5 = gson5.toJson(mAuthorList);
        editor.putString("thirdauthor list", json5);
        editor.apply();
    }

    /**
     * Shows just the entry at sonraki with a new adapter at the current text size. Only the upper
     * bound is checked here; the callers keep sonraki at 0 or above.
     */
    private void updateAdapter() {
        if (sonraki < questionItems.size()) {
            topicList.clear();
            topicList.add(questionItems.get(sonraki));
            adapterBooks = new ThirdAuthorAdapter(this,
                    topicList,
                    this,this);
            adapterBooks.setTextSizes(dimension);
            recyclerView.setAdapter(adapterBooks);
            adapterBooks.notifyDataSetChanged();
        }
    }

    /**
     * Captures the view's drawing cache into a bitmap, writes it to a time-stamped file in a
     * "FilShare" folder under the app's pictures directory, and shares it. PNG is lossless, so the
     * quality value has no effect.
     */
    private void takeScreenShot(View v) {
        String dateName;
        CharSequence mDate = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());
        dateName = mDate.toString();

        try {

            File imageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");

            if (!imageDir.exists()) {
                imageDir.mkdir();
            }

            String mPath = imageDir + "/" + "Tarih" + "-" + dateName + ".jpeg";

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

    /**
     * FileProvider builds a content URI, which needs a provider declared with this authority;
     * without a share target a toast is shown.
     */
    private void shareScreenShot(File imageFile) {

        Uri uri = FileProvider.getUriForFile(
                this, "com.tarih.myapplication.provider", imageFile);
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
     * Requests both storage permissions when write access is missing; requestPermissions returns
     * at once and the answer comes later.
     */
    public static void verifyStoragePermission(Activity activity) {
        // Verificar se possue a permissão de escrita
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Solicita permissão de escrita
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * Refreshes the paging buttons and notes whenever the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        nextprevBtns();

    }

    /**
     * Hides previous at the first entry and next at the last: with 10 entries, sonraki 0 hides
     * previous and 9 hides next.
     */
    private void nextprevBtns() {
        setUpNotebook();
        if (sonraki <= 0) {
            btn_prev_page.setVisibility(View.INVISIBLE);
        } else {
            btn_prev_page.setVisibility(View.VISIBLE);
        }

        if (sonraki >= questionItems.size() - 1) {
            btn_next_page.setVisibility(View.INVISIBLE);
        } else {
            btn_next_page.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a sheet prefilled with the text selected in ThirdAuthorAdapter. Saving builds
     * "modül|sonraki|nott|text|N", so modül "T" at index 4 gives "T|4|...", which the filter later
     * matches. An identical note is not added twice, but the toast still shows. The soft input
     * mode is set after show, once the dialog window exists.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);

        Button save = bottomSheetDialog.findViewById(R.id.save_button);
        final EditText editText = bottomSheetDialog.findViewById(R.id.noteText);

        ImageView redirect = bottomSheetDialog.findViewById(R.id.close_button);

        if (redirect != null) {
            redirect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
        }
        editText.setText(ThirdAuthorAdapter.selectedTextfromThirdAdapter);


        if (save != null) {
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String notec = modül + "|" + sonraki + "|" + ThirdAuthorAdapter.nott +
                            "|" + editText.getText() + "|N";


                    if (!mAuthorList.contains(notec)) {
                        mAuthorList.add(notec);
                        saveHigh();
                    }
                    Toast.makeText(getApplicationContext(), "Notunuz başarıyla kaydedildi.",
                            Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();

                    setUpNotebook();
                }
            });
        }

        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void highlightPressed() {
        setHighlights();
    }

    /**
     * Same note filter and icon update as setUpNotebook, but it leaves the displayed page alone
     * because it does not call updateAdapter.
     */
    private void setHighlights() {
        loadHigh();
        mThirdListed.clear();
        for (int index = 0; index < mAuthorList.size(); index++)
            if ((mAuthorList.get(index).split("\\|")[0] + "|" + mAuthorList.get(index).split("\\|")[1]).
                    equals(modül + "|" + sonraki))
                mThirdListed.add(mAuthorList.get(index));
        if (sonraki >= 0 & sonraki < questionItems.size()) {
            ThirdAuthorNoteListAdapter adaptedX = new ThirdAuthorNoteListAdapter(this, mThirdListed, 12, this);
            ListView lstNotes = findViewById(R.id.listNotes);
            lstNotes.setAdapter(adaptedX);
        }
        if (mThirdListed.size() == 0) {
            if (menuSet) {
                if (color != 1)
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_comment));
                else
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_comment_b));
            }
        } else {
            if (menuSet) {
                if (color != 1)
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_comments));
                else
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_comments_b));
            }
        }
    }
}
