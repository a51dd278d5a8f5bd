/*
 * Shows records from a bundled JSON asset one page at a time, and keeps the reader's position, a
 * list of pages read, user notes and display style in shared preferences. onCreate loads the saved
 * read list, the notes and the records, then reads the style and picks the starting page. Paging
 * moves the static index sonraki through questionItems and sets modül from the page, and both feed
 * the note filter and the read list. Most view updates go through updateAdapter, setUpNotebook and
 * setStyle. Menu icon changes wait until onCreateOptionsMenu has set menuSet.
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

import com.example.myapplication.Grids.KemalActivity;
import com.example.myapplication.Grids.KemalAdapter;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapters call back into this activity through highlightPressed, buttonPressed and
 * btnPressed, which refresh or edit the notes of the current page.
 */
public class SecondAuthorActivity extends AppCompatActivity implements SecondAuthorAdapter.highlightAdapterInterface, SecondAuthorAdapter.AdapterInterface, SecondAuthorNoteListAdapter.AdapterInterface {

    /**
     * Holds every record of the selected JSON array in file order. sonraki is an index into this
     * list.
     */
    ArrayList<TopicItem> questionItems = new ArrayList<TopicItem>();
    private RecyclerView recyclerView;
    /**
     * Backs adapterBooks. In onCreate it first collects every matching record, and after that
     * updateAdapter resets it to the single record at sonraki.
     */
    ArrayList<TopicItem> topicList = new ArrayList<TopicItem>();
    private SecondAuthorAdapter adapterBooks;
    private TextView textviewTitle;
    private RelativeLayout llSuper;
    private LinearLayout llFontControl, llNormal;
    Spinner spinnerFont, spinner;
    /**
     * Set by setStyle each time the style changes, and handed to the adapter and the title view.
     */
    public static Typeface face;
    /**
     * dimension is the text size, kept between 7 and 26 by the font buttons (default 16). font is
     * a spinner index into the typeface switch. color picks a theme: 0 white, 1 black, 2 sepia.
     */
    private int dimension, font, color;
    /**
     * Filled by setStyle for the active theme. Being static, these hold the values of the last
     * theme applied by any instance.
     */
    public static int backcolor, textcolor;
    /**
     * fontControlOn tracks whether the font panel is visible. fontControlSetUp makes sure the
     * panel's listeners are wired only once.
     */
    private boolean fontControlOn, fontControlSetUp;
    private int id;
    LinearLayout llClickRight, llClickLeft;
    /**
     * Index of the current page in questionItems. The paging handlers move it first and clamp it
     * afterwards, so for a moment it can be -1 or equal to the list size.
     */
    public static int sonraki;
    /**
     * saved_title is the key the read list is stored under, read by loadData. saved_items is the
     * comma-terminated list read under that key.
     */
    private String saved_items, saved_title;
    /**
     * A copy of the read list, refreshed by loadSavedData before saveData tests or appends to it.
     */
    public static String inputString;
    private Menu menu;
    /**
     * Becomes true only after onCreateOptionsMenu runs. Every menu.getItem call is guarded by it,
     * because menu is null before then.
     */
    private boolean menuSet;
    private LinearLayout llNotebook;
    private boolean notebookOn;
    private ProgressDialog pDialog;
    private TextView tvProgress;
    private TextView tvAuthorName;
    /**
     * Set to 0 here and not read or changed anywhere in this file.
     */
    public static int resimpaylas = 0;
    /**
     * Request code passed along with the chooser that shares a file-based screenshot.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    Button btn_next_page;
    Button btn_prev_page, btnOk;
    /**
     * Title key of the current page. It is the first field of each note and the entry written to
     * the read list.
     */
    public static String modül;
    /**
     * Notes of the current page only, rebuilt from mAuthorList each time the page or the notes
     * change. SecondAuthorNoteListAdapter.delposition indexes into this list.
     */
    public static ArrayList<String> mSecondListed = new ArrayList<>();
    private int lastPosition;
    private TextView tvBiography;
    LinearLayoutManager layoutManager;

    /**
     * Request code and permission pair used by verifyStoragePermission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private boolean controlOn;

    /**
     * All saved notes, each a string of the form modül|sonraki|nott|text|N. It is loaded by
     * loadHigh and written whole by saveHigh.
     */
    ArrayList<String> mAuthorList;

    private ActionBar abar;

    /**
     * Builds the views, loads the data, picks the starting page, then wires scroll tracking and
     * paging. The order of loads matters, as noted on the steps below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_author_activity);

        abar = getSupportActionBar();
        // The title is a custom centered view, and the default action bar title is turned off
        // below.
        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        textviewTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
        textviewTitle.setText(KemalAdapter.modül);
        if (abar != null) {
            abar.setCustomView(viewActionBar, params);

            abar.setDisplayShowCustomEnabled(true);

            abar.setDisplayShowTitleEnabled(false);
            abar.show();
        }

        btnOk = findViewById(R.id.btnOk);
        // Closes one open panel per tap. If the font panel and the notebook are both open, the
        // font panel closes first.
        btnOk.setOnClickListener(new View.OnClickListener() {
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

        btn_next_page = (Button) findViewById(R.id.btn_next_page);
        btn_prev_page = (Button) findViewById(R.id.btn_prev_page);

        llSuper = findViewById(R.id.superLayout);
        tvProgress = findViewById(R.id.tvProgress);
        llFontControl = findViewById(R.id.llFontControl);
        llNormal = findViewById(R.id.normalLayout);
        fontControlOn = false;
        fontControlSetUp = false;
        menuSet = false;
        llNotebook = findViewById(R.id.llNotebook);
        // Tapping the title hides the notebook but leaves notebookOn unchanged, so the next note
        // menu tap hides it again rather than showing it.
        textviewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNotebook.setVisibility(View.INVISIBLE);
            }
        });

        // loadHigh must run before the note filter further down, because it guarantees mAuthorList
        // is non-null even when nothing has been saved yet.
        loadSavedData();
        loadHigh();
        Intent intent = getIntent();
        id = intent.getIntExtra("authorId", 0);
        // Fills questionItems, which the page filter below and every paging step read.
        loadAllQuestions();

        // Must run before the adapter is built, so that setTextSizes gets the saved dimension and
        // not 0.
        retriveStyle();
        tvProgress = findViewById(R.id.tvProgress);
        recyclerView = findViewById(R.id.rvAnimals);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        modül = KemalAdapter.modül;

        // Keeps records whose mobile equals KemalAdapter.modül and whose email has
        // KemalAdapter.date as its second pipe-separated field. For example, email "a|d" matches
        // when the date is "d". sonraki ends at the last match. With no match it keeps its
        // previous static value. An email without a pipe makes index [1] throw.
        for (int i = 0; i < questionItems.size(); i++) {
            if (questionItems.get(i).getMobile().equals(KemalAdapter.modül)) {
                if (questionItems.get(i).getEmail().split("\\|")[1].equals(KemalAdapter.date)) {
                    topicList.add(questionItems.get(i));
                    sonraki = i;
                }
            }
        }

        if (abar != null) {
            // Opening the overflow menu hides the font panel so the two do not overlap.
            abar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if (isVisible)
                        llFontControl.setVisibility(View.INVISIBLE);
                }
            });
        }

        // The activity is passed twice because it implements both adapter callback interfaces.
        adapterBooks = new SecondAuthorAdapter(this, topicList, this, this);
        adapterBooks.setTextSizes(dimension);

        recyclerView.setAdapter(adapterBooks);
        textviewTitle.setTextColor(color);

        // Converts the scroll offset into a percentage of the scrollable distance. For example,
        // offset 300, extent 500 and range 1100 give 300*100/600 = 50, shown as "%50". Only an
        // exact 100, reached at the bottom, records the page as read. When range equals extent,
        // the float division gives NaN or infinity rather than throwing.
        recyclerView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            int pos = recyclerView.computeVerticalScrollOffset();
            int vie = recyclerView.computeVerticalScrollExtent();
            float per = pos * 100.0F / (recyclerView.computeVerticalScrollRange() - vie);
            String progText = "%" + Math.round(per);
            tvProgress.setText(progText);
            if (per == 100)
                saveData();

        });

        // Content shorter than the list can never scroll to 100%, so any onScrolled call then
        // marks the page read. RecyclerView also calls onScrolled with zero deltas after a layout,
        // so this fires without user scrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.computeVerticalScrollRange() < recyclerView.getHeight())
                    saveData();
            }
        });

        // Selects the notes of the starting page by comparing the first two fields of each note
        // with modül|sonraki. For example, "T|3|x|note|N" is kept when modül is "T" and sonraki is
        // 3.
        mSecondListed.clear();

        for (int i = 0; i < mAuthorList.size(); i++) {
            // notes are stored as modül|sonraki|nott|text|N
            String compare = mAuthorList.get(i).split("\\|")[0]+"|"+mAuthorList.get(i).split("\\|")[1];
            String complete = modül + "|" + sonraki;
            if (compare.equals(complete)) {
                mSecondListed.add(mAuthorList.get(i));
            }
        }

        // setStyle calls updateAdapter first, which replaces the multi-match topicList with only
        // the record at sonraki.
        setStyle();

        // The buttons delegate to the click areas. The areas are assigned further down, but
        // performClick runs only on a tap, after onCreate has finished.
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

        // Next page: reloads the notes, then advances. Past the last record it clamps back and
        // only resets the title, with no sound and no content refresh. nextprevBtns runs before
        // the clamp, and an index equal to the size still hides the next button.
        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadHigh();

                llFontControl.setVisibility(View.INVISIBLE);
                sonraki++;
                llNotebook.setVisibility(View.INVISIBLE);
                nextprevBtns();
                if (sonraki >= questionItems.size()) {
                    sonraki = questionItems.size() - 1;
                    textviewTitle.setText((questionItems.get(sonraki)).getMobile());
                    modül = questionItems.get(sonraki).getMobile();

                } else {
                    // A new player is created for each turn and released in its own completion
                    // callback.
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.reset();
                            mediaPlayer.release();
                        }
                    });
                    textviewTitle.setText((questionItems.get(sonraki)).getMobile());
                    modül = questionItems.get(sonraki).getMobile();

                    updateAdapter();

                }

                // Runs after modül has changed, so the note list and menu icon follow the new
                // page.
                setUpNotebook();
            }
        });

        // Previous page, mirroring the next-page handler. An index below 0 is clamped to 0, and
        // that case only resets the title.
        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadHigh();

                llFontControl.setVisibility(View.INVISIBLE);
                sonraki--;
                llNotebook.setVisibility(View.INVISIBLE);
                nextprevBtns();
                if (sonraki < 0) {
                    sonraki = 0;
                    textviewTitle.setText((questionItems.get(sonraki)).getMobile());
                    modül = questionItems.get(sonraki).getMobile();

                } else {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.reset();
                            mediaPlayer.release();
                        }
                    });
                    textviewTitle.setText((questionItems.get(sonraki)).getMobile());
                    modül = questionItems.get(sonraki).getMobile();

                    updateAdapter();
                }
                setUpNotebook();
            }
        });

    }

    /**
     * Parses the ataturk.json asset and takes the array named by KemalAdapter.konubasligi. It
     * builds one TopicItem per element from its email, mobile, office and phone strings, in that
     * constructor order. A JSONException is logged, and items parsed before the failing element
     * remain in questionItems.
     */
    private void loadAllQuestions() {

        JSONArray wisdomArray = null;

        try {
            String tileArray = KemalAdapter.konubasligi;
            String json;
            json = loadJSONFromAsset("ataturk.json");
            JSONObject object = null;

            object = new JSONObject(json);
            wisdomArray = object.getJSONArray(tileArray);

            for (int i = 0; i < wisdomArray.length(); i++) {
                JSONObject topicObject = wisdomArray.getJSONObject(i);
                String email = topicObject.getString("email");
                String mobile = topicObject.getString("mobile");
                String office = topicObject.getString("office");
                String phone = topicObject.getString("phone");

                TopicItem wisdomItem = new TopicItem(email, mobile, office, phone);
                questionItems.add(wisdomItem);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole asset with one read into a buffer sized by available(), and decodes it as
     * UTF-8. On IOException it logs and returns null.
     */
    private String loadJSONFromAsset(String jsonFile) {
        String json = null;
        try {
            InputStream is = getAssets().open(jsonFile);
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
     * Uses the flagged overload on API 24 and later, and the older single-argument form below
     * that.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Stores the menu and sets menuSet so later icon swaps are allowed. setUpNotebook then sets
     * item 1 to the note or add-note icon. For the black theme, item 0 is also switched to its
     * dark icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu rMenu) {

        getMenuInflater().inflate(R.menu.menu_author, rMenu);
        menu = rMenu;
        menuSet = true;
        setUpNotebook();

        if (color == 1) {
            Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.aab);
            menu.getItem(0).setIcon(myIcon);
            setUpNotebook();
            abar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>"+ BookActivity.booktitle+"</font></small>"));

        }

        return true;
    }

    /**
     * The local id shadows the field id, so this compares only the menu item. The font and both
     * note items return true at once. The other branches fall through to the superclass call at
     * the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem rMenuItem) {
        int id = rMenuItem.getItemId();
        if (id == R.id.action_font) {

            // The font panel's listeners are built lazily on the first open, because the spinners
            // need the style values already read.
            if (!fontControlSetUp) {
                fontControlSetUp = true;
                setUpFontControl();
            }

            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(slideUp);
                fontControlOn = true;
            }
            return true;
        }
        if (id == R.id.action_note) {

            // Toggles the notebook. Showing it rebuilds the note list first, so it matches the
            // current page.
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

        // Unlike action_note, this only shows the notebook and leaves notebookOn unchanged.
        if (id == R.id.action_notebook) {

            llNotebook.setVisibility(View.VISIBLE);
            setUpNotebook();

            return true;
        }
        if (id == R.id.action_bookmark) {
            showBottomSheetDialog();

        } else if (id == R.id.action_about) {

            // Goes back to the first record. saveHigh here writes the notes, not the position.
            sonraki = 0;
            saveHigh();
            updateAdapter();
            textviewTitle.setText(questionItems.get(sonraki).getMobile());
            modül = questionItems.get(sonraki).getMobile();
            setUpNotebook();
            nextprevBtns();
        } else if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(SecondAuthorActivity.this, HelpAndFeedbackActivity.class));


        } else if (id == R.id.action_read) {
            // The permission request is asynchronous, and the screenshot is taken right after
            // without waiting for the answer.
            verifyStoragePermission(SecondAuthorActivity.this);
            takeScreenShot(getWindow().getDecorView());

        } else if (id == android.R.id.home) {

            // Writes the notes, then opens KemalActivity without finishing this one.
            saveHigh();
            startActivity(new Intent(SecondAuthorActivity.this, KemalActivity.class));
        }

        return super.onOptionsItemSelected(rMenuItem);
    }

    /**
     * Wires the size buttons and the font and color spinners. Each change is saved with
     * getPreferences, which is private to this activity, and then setStyle is reapplied.
     */
    private void setUpFontControl() {

        ImageView btPlusDim = (ImageView) findViewById(R.id.btPlusDim);
        ImageView btMinusDim = (ImageView) findViewById(R.id.btMinusDim);

        btPlusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size steps by one between 7 and 26. For example, at 26 the plus button does
                // nothing, and minus gives 25.
                if (dimension < 26) {
                    dimension++;
                    adapterBooks.setTextSizes(dimension);
                    SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        btMinusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dimension > 7) {
                    dimension--;
                    adapterBooks.setTextSizes(dimension);
                    SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });

        // Font
        spinnerFont = (Spinner) findViewById(R.id.spinnerFonts);
        // The spinner index is stored directly as font, so the order of font_array must match the
        // cases in setStyle.
        SpinnerAdapter adapterf = new ArrayAdapter<String>(this, R.layout.dropdown_genre,
                new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.font_array))));
        spinnerFont.setAdapter((SpinnerAdapter) adapterf);
        spinnerFont.setSelection(font);
        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A spinner reports its initial selection once laid out. The font != i check turns
                // that report into a no-op instead of a redundant save and restyle.
                if (font != i) {
                    font = i;
                    SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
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

        // Renk
        spinner = (Spinner) findViewById(R.id.spinnerColor);

        // The color_array order must match the 0, 1 and 2 theme cases in setStyle.
        SpinnerAdapter adapter = new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.color_array))));
        spinner.setAdapter((SpinnerAdapter) adapter);
        spinner.setSelection(color);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (color != i) {
                    color = i;
                    SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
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
     * Defaults when nothing is saved: size 16, font 0, color 0 (white theme).
     */
    private void retriveStyle() {

        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        dimension = sharedPref.getInt("pref_style_dimensions", 16);
        font = sharedPref.getInt("pref_style_font", 0);
        color = sharedPref.getInt("pref_style_color", 0);
    }

    /**
     * updateAdapter runs first, so the typeface below is applied to the new adapter it creates.
     * Font 0, 2 or any unmatched index gives bookerly. A color outside 0 to 2 leaves every color
     * as it was.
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

        // Each theme sets the background, the static back and text colors, the text of the
        // progress, title and buttons, and arrow icons to match.
        switch (color) {
            case 0:
                //White
                llSuper.setBackgroundColor(Color.WHITE);
                backcolor = Color.WHITE;
                textcolor = Color.BLACK;
                tvProgress.setTextColor(getResources().getColor(R.color.whiteProgress));
                textviewTitle.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                Drawable img_prev = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp);
                // setCompoundDrawables draws with the bounds set on the drawable, so each arrow is
                // given a 60×60 pixel box before it is attached.
                img_prev.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(img_prev, null, null, null);
                Drawable img_next = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp);
                img_next.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, img_next, null);
                // The menu icon is changed only once the menu exists.
                if (menuSet) {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.aaw);
                    menu.getItem(0).setIcon(myIcon);
                    setUpNotebook();
                }
                abar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));

                break;
            case 1:
                //Black
                llSuper.setBackgroundColor(Color.BLACK);
                backcolor = Color.BLACK;
                textcolor = Color.parseColor("#aaaaaa");
                tvProgress.setTextColor(Color.parseColor("#aaaaaa"));
                textviewTitle.setTextColor(Color.parseColor("#aaaaaa"));
                btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
                btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));
                Drawable img_prev_2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
                img_prev_2.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(img_prev_2, null, null, null);
                Drawable img_next_2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
                img_next_2.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, img_next_2, null);
                if (menuSet) {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.aab);
                    menu.getItem(0).setIcon(myIcon);
                    setUpNotebook();
                }
                abar.setTitle(fromHtml("<small><font color='#ffffff' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));

                break;
            case 2:
                //Sepia
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
                textcolor = getResources().getColor(R.color.sepiaText);
                tvProgress.setTextColor(getResources().getColor(R.color.sepiaText));
                backcolor = getResources().getColor(R.color.sepiaBack);
                textviewTitle.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));
                Drawable img_prev_3 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_sepia_24dp);
                img_prev_3.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(img_prev_3, null, null, null);
                Drawable img_next_3 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_sepia_24dp);
                img_next_3.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, img_next_3, null);
                if (menuSet) {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.aaw);
                    menu.getItem(0).setIcon(myIcon);
                    setUpNotebook();
                }
                abar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));
                break;
            default:
                break;
        }
    }

    /**
     * Both screenshot types capture llSuper. The image is saved as "screenshot" plus the type
     * name, and then shared. A null bitmap shows a failure toast instead.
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
            File file = ScreenshotUtils.getMainDirectoryName(this);

            File location = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", file);
            shareScreenshot(location);
        } else {

            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares a file Uri through a chooser. The result comes back to onActivityResult under
     * OPEN_BROWSER_REQUEST_CODE.
     */
    private void shareScreenshot(File location) {
        Uri path = Uri.fromFile(location);
        Intent shareIntent = new Intent();
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds modül to a comma-terminated read list under saved_title. For example, with the list
     * "A,B," and modül "C", it stores "A,B,C,". When nothing is saved the default is "SIFIR", and
     * then it stores just "C,".
     */
    private void saveData() {

        SharedPreferences sp = getApplicationContext().getSharedPreferences("prefersecondauthor", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();

        // Refreshes saved_title, the key that the read list is written under, and inputString, the
        // list stored under it.
        loadSavedData();

        if (inputString.equals("SIFIR")) {
            mEditor.putString(saved_title, modül + ",");
            mEditor.apply();
        } else if (("," + inputString).contains("," + modül + ",")) {
            return;
        } else {
            mEditor.putString(saved_title, inputString + modül + ",");
            mEditor.apply();
            String[] items = inputString.split(",");
        }
    }

    /**
     * Runs loadData first so the read list is read under the current key. The same
     * "prefersecondauthor" file is used by saveData.
     */
    private void loadSavedData() {
        loadData();
        SharedPreferences sp1 = getSharedPreferences("prefersecondauthor", Context.MODE_PRIVATE);
        saved_items = sp1.getString(saved_title, "SIFIR");
        this.inputString = saved_items;
    }

    private void loadData() {

        // The key name for the read list is itself stored in another preferences file, under
        // "Atatürk".
        SharedPreferences sp = getSharedPreferences("preferencesthree", Context.MODE_PRIVATE);
        saved_title = sp.getString("Atatürk", "");
    }


    /**
     * Back returns to KemalActivity, clearing activities above it, and finishes this one. Notes
     * need no save here because each edit is saved when made.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = null;
            intent = new Intent(SecondAuthorActivity.this, KemalActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            SecondAuthorActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gson returns null when nothing is stored under the key. That case becomes an empty list, so
     * callers can iterate mAuthorList without null checks. Each call replaces the list with what
     * is stored.
     */
    private void loadHigh() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("shared secondauthorpref", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("secondauthor list", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        mAuthorList = gson.fromJson(json, type);

        if (mAuthorList == null) {
            mAuthorList = new ArrayList<>();
        }
    }

    /**
     * Rebuilds the current page's notes and the note list view, and also refreshes the page
     * content. It then picks the menu icon: add-note when the page has no notes, comments
     * otherwise, with _b icons for the black theme.
     */
    private void setUpNotebook() {
        mSecondListed.clear();

        for (int i = 0; i < mAuthorList.size(); i++) {
            // notes are stored as modül|sonraki|nott|text|N
            String compare = mAuthorList.get(i).split("\\|")[0]+"|"+mAuthorList.get(i).split("\\|")[1];
            String complete = modül + "|" + sonraki;
            if (compare.equals(complete)) {
                mSecondListed.add(mAuthorList.get(i));
            }
        }

        // The note list is rebuilt only for an index inside questionItems, which the paging
        // handlers can briefly leave.
        if (sonraki >= 0 & sonraki < questionItems.size()) {

            SecondAuthorNoteListAdapter adapter = new SecondAuthorNoteListAdapter(this, mSecondListed, 12, this);
            ListView listView = findViewById(R.id.listNotes);
            listView.setAdapter(adapter);
            updateAdapter();
        }

        if (mSecondListed.size() == 0) {
            if (menuSet) {
                if (color != 1) {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_add_comment);
                    menu.getItem(1).setIcon(myIcon);
                } else {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_add_comment_b);
                    menu.getItem(1).setIcon(myIcon);
                }
            }

        } else {
            if (menuSet) {
                if (color != 1) {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_comments);
                    menu.getItem(1).setIcon(myIcon);
                } else {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_comments_b);
                    menu.getItem(1).setIcon(myIcon);
                }
            }
        }
    }

    /**
     * Called by SecondAuthorAdapter. If the adapter's static clicked flag is set, it opens the
     * note sheet and clears the flag. Otherwise it hides the notebook.
     */
    @Override
    public void buttonPressed() {
        if (SecondAuthorAdapter.clicked) {
            showBottomSheetDialog();
            SecondAuthorAdapter.clicked = false;
        } else {
            llNotebook.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called by the note list adapter to delete the note at delposition. The note is removed from
     * mAuthorList and from the page list, and the rest is saved. Both adapters are rebuilt, then
     * setHighlights reloads the notes just saved.
     */
    @Override
    public void btnPressed() {
        for (int i = 0; i < mAuthorList.size(); i++) {
            if (mAuthorList.get(i).equals(mSecondListed.get(SecondAuthorNoteListAdapter.delposition))) {
                mAuthorList.remove(mAuthorList.indexOf(mAuthorList.get(i)));
            }

        }
        mSecondListed.remove(SecondAuthorNoteListAdapter.delposition);
        saveHigh();
        adapterBooks.notifyDataSetChanged();
        updateAdapter();

        SecondAuthorNoteListAdapter adapter = new SecondAuthorNoteListAdapter(this, mSecondListed, 12, this);
        ListView listView = findViewById(R.id.listNotes);
        listView.setAdapter(adapter);

        setHighlights();
    }

    /**
     * Writes the whole notes list as one JSON string, which loadHigh reads back.
     */
    private void saveHigh() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("shared secondauthorpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(mAuthorList);
        editor.putString("secondauthor list", json);
        editor.apply();

    }

    /**
     * Replaces topicList with the single record at sonraki and builds a fresh adapter, so the
     * saved text size is applied again. Only the upper bound is checked here.
     */
    private void updateAdapter() {
        if (sonraki < questionItems.size()) {
            topicList.clear();
            topicList.add(questionItems.get(sonraki));
            adapterBooks = new SecondAuthorAdapter(this, topicList, this, this);
            adapterBooks.setTextSizes(dimension);
            recyclerView.setAdapter(adapterBooks);
            adapterBooks.notifyDataSetChanged();
        }
    }

    /**
     * Captures the view's drawing cache and writes it under the app's external pictures folder in
     * a FilShare subfolder, then shares it. The timestamp uses hh, a 12-hour clock. Any
     * IOException shows the failure toast.
     */
    private void takeScreenShot(View view) {

        CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());
        try {
            File mainDir = new File(
                    this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!mainDir.exists()) {
                mainDir.mkdir();

            }

            String path = mainDir + "/"
                    + "Tarih" + "-" + now + ".jpeg";

            view.setDrawingCacheEnabled(true);

            // The bitmap is copied before the cache is disabled, because turning the cache off can
            // free the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

            view.setDrawingCacheEnabled(false);

            File imageFile = new File(path);

            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);

            // PNG is lossless, and Bitmap.compress ignores the quality value for it.
            int quality = 90;

            bitmap.compress(Bitmap.CompressFormat.PNG, quality,
                    fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            shareScreenShot(imageFile);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares through a FileProvider content Uri. The authority string must match the provider
     * declared for the app. If no app can take the intent, a toast is shown.
     */
    private void shareScreenShot(File imageFile) {
        Uri templateUri = FileProvider.getUriForFile(this,
                "com.tarih.myapplication.provider", imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT,
                "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, templateUri);
        try {
            startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for both storage permissions when write access is not granted. The answer arrives
     * later, through the permission result callback.
     */
    public static void verifyStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Refreshes the arrows and the notebook each time the activity comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        nextprevBtns();
    }

    /**
     * Shows the arrows that can move. For example, with 5 records, index 0 hides previous and
     * index 4 hides next. A single record hides both.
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
     * Opens a bottom sheet with the adapter's selected text filled in. Saving stores a note keyed
     * by the current page, and the close icon just dismisses the sheet.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        Button btn;
        ImageView imv;
        btn = bottomSheetDialog.findViewById(R.id.save_button);
        final EditText edit = bottomSheetDialog.findViewById(R.id.noteText);
        imv = bottomSheetDialog.findViewById(R.id.close_button);
        if (imv != null) {
            imv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
        }

        edit.setText(SecondAuthorAdapter.selectedTextfromSecondAdapter);

        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The note string is modül|sonraki|nott|text|N. Only the first two fields are
                    // used to match it to a page, so a pipe inside the note text does not affect
                    // matching.
                    String toBeSaved = modül + "|" + sonraki + "|" + SecondAuthorAdapter.nott + "|" + edit.getText() + "|N";

                    // An exact duplicate is not stored again, yet the success toast still shows.
                    if (!mAuthorList.contains(toBeSaved)) {
                        mAuthorList.add(toBeSaved);

                        saveHigh();
                    }
                    Toast.makeText(getApplicationContext(), "Notunuz başarıyla kaydedildi.", Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();
                    setUpNotebook();

                }
            });
        }
        bottomSheetDialog.show();
        // The soft input mode is set after show. requireNonNull throws if the dialog has no
        // window.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Adapter callback that refreshes the note list after a change made in the page adapter.
     */
    @Override
    public void highlightPressed() {
        setHighlights();
    }

    /**
     * Like setUpNotebook, but it reloads the notes from preferences first and does not rebuild the
     * page adapter. The current page content and scroll position are kept.
     */
    private void setHighlights() {

        loadHigh();

        mSecondListed.clear();

        for (int i = 0; i < mAuthorList.size(); i++) {
            // notes are stored as modül|sonraki|nott|text|N
            String compare = mAuthorList.get(i).split("\\|")[0]+"|"+mAuthorList.get(i).split("\\|")[1];
            String complete = modül + "|" + sonraki;
            if (compare.equals(complete)) {
                mSecondListed.add(mAuthorList.get(i));
            }
        }

        if (sonraki >= 0 & sonraki < questionItems.size()) {

            SecondAuthorNoteListAdapter adapter = new SecondAuthorNoteListAdapter(this, mSecondListed, 12, this);
            ListView listView = findViewById(R.id.listNotes);
            listView.setAdapter(adapter);
        }

        if (mSecondListed.size() == 0) {
            if (menuSet) {
                if (color != 1) {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_add_comment);
                    menu.getItem(1).setIcon(myIcon);
                } else {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_add_comment_b);
                    menu.getItem(1).setIcon(myIcon);
                }
            }

        } else {
            if (menuSet) {
                if (color != 1) {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_comments);
                    menu.getItem(1).setIcon(myIcon);
                } else {
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_comments_b);
                    menu.getItem(1).setIcon(myIcon);
                }
            }
        }
    }
}
