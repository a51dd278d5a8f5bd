/*
 * Shows topics read from a JSON asset in a paged reader, with adjustable text size, font and
 * colour theme, page turning, reading progress, notes per topic and screenshot sharing. onCreate
 * parses the asset into questionItems, keeps the entries whose module and date match the static
 * selection in GridAdapter, and shows the one at index sonraki through AuthorAdapter. Paging moves
 * sonraki and modül and rebuilds the adapter, while style changes go through setStyle. Notes are
 * pipe-separated strings kept in mAuthorList and stored as Gson JSON in shared preferences;
 * mListed holds the ones for the current module and index. A topic is added to a comma-separated
 * read list in preferences when the reader scrolls to its end or when it fits on screen.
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
import android.view.Window;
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

import com.example.myapplication.Grids.GridActivity;
import com.example.myapplication.Grids.GridAdapter;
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
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapters call back through highlightPressed, buttonPressed and btnPressed, which refresh the
 * note list, open the note sheet or delete a note.
 */
public class AuthorActivity extends AppCompatActivity implements AuthorAdapter.highlightAdapterInterface,AuthorAdapter.AdapterInterface, AuthorNoteListAdapter.AdapterInterface {

    RecyclerView recyclerView;
    /**
     * Every entry parsed from the asset, in file order; sonraki indexes this list, not topicList.
     */
    ArrayList<TopicItem> questionItems = new ArrayList<>();
    /**
     * Notes whose first two fields match the current modül and sonraki, rebuilt from mAuthorList
     * each time the notebook is refreshed; btnPressed reads it by
     * AuthorNoteListAdapter.delposition, so its order must match the list adapter's rows.
     */
    public static ArrayList<String> mListed = new ArrayList<>();
    /**
     * Rows handed to AuthorAdapter: onCreate fills it with every match, and updateAdapter replaces
     * that with the single entry at sonraki.
     */
    ArrayList<TopicItem> topicList = new ArrayList<>();
    TextView tvAuthorName, tvBiography;
    ActionBar abar;
    TextView textviewTitle;
    AuthorAdapter adapterBooks;
    /**
     * All saved notes as "modül|sonraki|selection|text|N" strings; loadHigh replaces the instance
     * from preferences, so any earlier reference to the list goes stale.
     */
    ArrayList<String> mAuthorList;

    /**
     * Typeface picked in setStyle and passed to the adapter and the title view.
     */
    public static Typeface face;

    /**
     * Index into questionItems of the topic on screen; the page panels clamp it to 0..size-1, and
     * the about menu item resets it to 0.
     */
    public static int sonraki;
    /**
     * Module title of the current entry; note keys, the read list and the title bar all use it.
     */
    public static String modül;

    /**
     * Set by setStyle to match the chosen colour theme.
     */
    public static int backcolor;
    public static int textcolor;
    public static int resimpaylas = 0;

    /**
     * Text size, font index and colour index, loaded by retriveStyle and written back by the font
     * panel listeners.
     */
    int dimension;
    int font;
    int color;
    Spinner spinner;
    Spinner spinnerFont;
    LinearLayoutManager layoutManager;

    ProgressDialog pDialog;

    /**
     * saved_title is the preference key of the read list and saved_items is the value last read
     * under it.
     */
    String saved_title, saved_items;

    /**
     * Appends one TopicItem per element of the array under GridAdapter.konubasligi, taking its
     * email, mobile, office and phone strings in that order; a JSON error stops the loop and keeps
     * the entries read so far.
     */
    private void loadAllQuestions() {
        String bookName = "";

            bookName = "ottomans.json";

        String jsonFileString = loadJSONFromAsset(bookName);
        try {
            JSONObject bookJson = new JSONObject(jsonFileString);
            JSONArray bookJsonArray = bookJson.getJSONArray(GridAdapter.konubasligi);

            for (int i = 0; i < bookJsonArray.length(); i++) {
                JSONObject currentBook = bookJsonArray.getJSONObject(i);
                String name = currentBook.getString("email");
                String body = currentBook.getString("mobile");
                String biography = currentBook.getString("office");
                String timesidname = currentBook.getString("phone");

                questionItems.add(new TopicItem(name, body, biography, timesidname));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String loadJSONFromAsset(String bn) {
        String json = null;
        try {
            InputStream is = getAssets().open(bn);
            // The buffer is sized by available() and filled by a single read, then decoded as
            // UTF-8; an IOException yields null instead of text.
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

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(final String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    LinearLayout llFontControl, llNormal;
    boolean fontControlOn, fontControlSetUp, menuSet, notebookOn;
    private Menu menu;
    private LinearLayout llNotebook;
    RelativeLayout llSuper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);

        abar = getSupportActionBar();

        // The custom title view is inflated even without an action bar, because textviewTitle is
        // used for titles, colours and fonts throughout.
        LayoutInflater inflator = (LayoutInflater) this.getLayoutInflater();
        View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = (TextView) v.findViewById(R.id.actionbar_textview);
        textviewTitle.setText(GridAdapter.modül);

        if (abar != null) {
            abar.setCustomView(v, layout);
            abar.setDisplayShowCustomEnabled(true);
            abar.setDisplayShowTitleEnabled(false);
            abar.show();
        }

         btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one panel is handled per click, with the font panel first. The notebook
                // panel is hidden here and its flag cleared.
                if (fontControlOn){
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }
                else if (notebookOn){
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
        // The panel flags start false so the first font or note menu tap opens its panel rather
        // than closing it.
        fontControlOn = false;
        fontControlSetUp = false;
        menuSet = false;
        llNotebook = findViewById(R.id.llNotebook);
        textviewTitle.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNotebook.setVisibility(View.INVISIBLE);
            }
        });

        // loadSavedData fills saved_title and inputString before any scroll can call saveData,
        // loadHigh fills mAuthorList for the filter loop below, and retriveStyle sets dimension
        // and color before the adapter and setStyle read them.
        loadSavedData();

        loadHigh();

        loadAllQuestions();

        retriveStyle();

        tvProgress = findViewById(R.id.tvProgress);
        recyclerView = (RecyclerView) findViewById(R.id.rvAnimals);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        modül = GridAdapter.modül;

        // Keeps each entry whose mobile equals the selected module and whose email's second '|'
        // field equals GridAdapter.date; sonraki ends on the last match, so with matches at 3 and
        // 4 the reader opens on 4. An email without '|' makes the [1] index throw
        // ArrayIndexOutOfBoundsException, and with no match sonraki keeps the value the static
        // field already had.
        for (int i = 0; i < questionItems.size(); i++) {
            if (questionItems.get(i).getMobile().equals(GridAdapter.modül)) {

                if (questionItems.get(i).getEmail().split("\\|")[1].equals(GridAdapter.date)) {
                    topicList.add(questionItems.get(i));
                    sonraki = i;
                }
            }
        }

        if(abar != null) {
            abar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    // Opening the overflow menu hides both panels so they do not sit under it.
                    if (isVisible){
                        llFontControl.setVisibility(View.INVISIBLE);
                        llNotebook.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }


        // This adapter first holds every match, but setStyle below calls updateAdapter, which
        // swaps it for one holding only the entry at sonraki.
        adapterBooks = new AuthorAdapter(this, topicList, this, this);

        adapterBooks.setTextSizes(dimension);
        recyclerView.setAdapter(adapterBooks);
        textviewTitle.setTextColor(color);

        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Progress is offset over scrollable distance: with offset 450, extent 500 and
                // range 1400 it is 450*100/900 = 50, shown as "%50".
                int currentPage = recyclerView.computeVerticalScrollOffset();
                int totalPages = recyclerView.computeVerticalScrollExtent();
                float progress = currentPage * 100.0F / (recyclerView.computeVerticalScrollRange() - totalPages);
                String pr = "%" + Math.round(progress);
                tvProgress.setText(pr);
                // saveData runs only when the float is exactly 100, which happens when the offset
                // equals range minus extent.
                if (progress == 100) {
                    saveData();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Content shorter than the view counts as fully read
                if(recyclerView.computeVerticalScrollRange() < recyclerView.getHeight())  {
                    saveData();
                }
            }
        });


        // Same filter as in setUpNotebook: only notes whose module and index fields equal modül
        // and sonraki go into mListed.
        mListed.clear();

        for (int j = 0; j < mAuthorList.size(); j++) {
            String[] lis;
            lis = mAuthorList.get(j).split("\\|");
            String checklist = lis[0] + "|" + lis[1];
            if (checklist.equals(modül + "|" + sonraki)) {
                mListed.add(mAuthorList.get(j));
            }
        }

        // setStyle needs every view found above, and it rebuilds the adapter through
        // updateAdapter.
        setStyle();

        // The page buttons only forward to the side panels; llClickLeft and llClickRight are
        // assigned further down, which is fine because the fields are read when a click happens.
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


        llClickRight = findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads notes from preferences so mAuthorList matches what another screen or the
                // note sheet saved.
                loadHigh();

                llFontControl.setVisibility(View.INVISIBLE);

                sonraki += 1;
                llNotebook.setVisibility(View.INVISIBLE);
                // This runs before the clamp below, so button visibility is judged on the raised
                // index: with five entries, moving from 4 to 5 hides the next button.
                nextprevBtns();

                // Past the last entry the index falls back to size-1 and the page is neither
                // turned nor sounded; with five entries 5 becomes 4.
                if (sonraki >= questionItems.size()) {
                    sonraki = questionItems.size() - 1;
                    textviewTitle.setText(questionItems.get(sonraki).getMobile());
                    modül = questionItems.get(sonraki).getMobile();
                } else {
                    // Each turn creates a new player for the page sound, and the completion
                    // listener resets and releases it once playback ends.
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
                // Runs after modül and sonraki are final, so the note list and note icon match the
                // page now shown.
                setUpNotebook();
            }
        });

        llClickLeft = findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHigh();

                llFontControl.setVisibility(View.INVISIBLE);
                sonraki -= 1;
                llNotebook.setVisibility(View.INVISIBLE);
                nextprevBtns();

                // Below the first entry the index goes back to 0, and the title is reset without
                // turning the page.
                if (sonraki < 0) {
                    sonraki = 0;
                    textviewTitle.setText(questionItems.get(sonraki).getMobile());
                    modül = questionItems.get(sonraki).getMobile();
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
                    textviewTitle.setText(questionItems.get(sonraki).getMobile());
                    modül = questionItems.get(sonraki).getMobile();
                    updateAdapter();
                }
                setUpNotebook();
            }
        });
    }

    Button btnOk;
    LinearLayout llClickLeft;
    LinearLayout llClickRight;
    Button btn_prev_page, btn_next_page;

    TextView tvProgress;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_author, menu);
        // menu is kept so setStyle, setUpNotebook and setHighlights can swap the icons of items 0
        // and 1, and menuSet stops them touching menu before this call.
        this.menu = menu;
        menuSet = true;
        setUpNotebook();
        // Colour index 1 is the dark theme, which gets the icon drawn for a dark bar.
        if (color == 1){
            menu.getItem(0).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.aab));
            setUpNotebook();
            abar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + BookActivity.booktitle + "</font></small>"));
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_font){
            // The font panel listeners are attached on the first font tap only, and
            // fontControlSetUp keeps them from being added twice.
            if (!fontControlSetUp){
                setUpFontControl();
                fontControlSetUp = true;
            }

            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
            }else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation showMainMenuAnimation = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(showMainMenuAnimation);
                fontControlOn = true;
            }
            return true;
        }else if (id == R.id.action_note){
            if (notebookOn){
                llNotebook.setVisibility(View.INVISIBLE);
                notebookOn = false;
            }
            else {
                llNotebook.setVisibility(View.VISIBLE);
                setUpNotebook();
                notebookOn = true;
            }
            return true;
        }else if (id == R.id.action_notebook) {
            llNotebook.setVisibility(View.VISIBLE);
            setUpNotebook();
            return true;
        }
        else if (id == R.id.action_bookmark) {
            showBottomSheetDialog();
        }
        else if (id == R.id.action_about) {
            // Goes back to the first entry, saves the notes and rebuilds the reader.
            sonraki = 0;
            saveHigh();
            updateAdapter();
        }
        else if (id == R.id.action_help_and_feedback) {
            Intent i = new Intent(this, HelpAndFeedbackActivity.class);
            startActivity(i);
        }
        else if (id == R.id.action_read) {
            // requestPermissions returns at once, so the capture below runs in the same tap
            // whatever the answer turns out to be.
            verifyStoragePermission(this);
            takeScreenShot(getWindow().getDecorView());
        }
        else if (id == android.R.id.home) {
            // Notes are saved before the grid opens, since this path does not finish the activity.
            saveHigh();
            Intent i = new Intent(this, GridActivity.class);
            startActivity(i);
        }

        // Items without an early return, and any unknown id, are passed on to the superclass and
        // its result is returned.
        return super.onOptionsItemSelected(item);
    }

    ImageView btPlusDim, btMinusDim;

    private void setUpFontControl() {


        btPlusDim = findViewById(R.id.btPlusDim);
        btMinusDim = findViewById(R.id.btMinusDim);


        btPlusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size stays within 7..26: at 26 the plus button does nothing, at 7 the minus
                // button does nothing, and each step is saved and applied.
                if (dimension < 26) { // yazı boyutu en fazla 26 olabilir
                    dimension++;
                    adapterBooks.setTextSizes(dimension);
                    // getPreferences uses a file private to this activity, the same one
                    // retriveStyle reads at start-up.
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

        spinnerFont = findViewById(R.id.spinnerFonts);
        // Spinner positions are used directly as the font index, so the order of font_array must
        // match the cases in setStyle.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(this, R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(this.getResources().getStringArray(R.array.font_array))));
        spinnerFont.setAdapter(arrayAdapter);
        spinnerFont.setSelection(font);
        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A callback carrying the position already in use changes nothing, so re-selecting
                // the saved font neither writes preferences nor restyles.
                if (font != position){
                    font = position;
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



        spinner = findViewById(R.id.spinnerColor);
        // Positions 0, 1 and 2 are the themes setStyle handles; any other position leaves the
        // colours as they were.
        ArrayAdapter<String> arrayColor = new ArrayAdapter(this, R.layout.dropdown_genre,new ArrayList<String>(Arrays.asList(this.getResources().getStringArray(R.array.color_array))));
        spinner.setAdapter(arrayColor);
        spinner.setSelection(color);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (color != position){
                    color = position;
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

    private void retriveStyle() {
        SharedPreferences reader = this.getPreferences(Context.MODE_PRIVATE);
        // The defaults give size 16, the first font and the first theme when nothing has been
        // saved.
        dimension = reader.getInt("pref_style_dimensions", 16);
        font = reader.getInt("pref_style_font", 0); //0 = varsayılan (Bookerly), 1 = Balsamiq, 2 = Bookerly, 3 = Gabriela
        color = reader.getInt("pref_style_color", 0); //0 = beyaz, 1 = siyah, 2 = sepia
    }

    /**
     * Applies the current font and colour to the reader, title, progress text, page buttons,
     * background and menu icons. It calls updateAdapter first, so the typeface set below lands on
     * the newly built adapter.
     */
    private void setStyle() {


        updateAdapter();

        // This file is loaded first so a font index outside the switch still has a typeface; cases
        // 0 and 2 load the same file.
        face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
        switch (font){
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
        adapterBooks.setTypeFaces(face);
        textviewTitle.setTypeface(face);


        switch (color){
            case 0:
                llSuper.setBackgroundColor(Color.WHITE);

                backcolor = Color.WHITE;


                textcolor = Color.BLACK;
                tvProgress.setTextColor(getResources().getColor(R.color.whiteProgress));
                textviewTitle.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                // setCompoundDrawables shows nothing without bounds, so each arrow gets 60 by 60
                // pixel bounds before it is attached.
                Drawable leftDrawable = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp);
                leftDrawable.setBounds(0, 0, 60, 60); //substitute parameters for left, top, right, bottom
                btn_prev_page.setCompoundDrawables(leftDrawable, null, null, null);

                Drawable rightDrawable = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp);
                rightDrawable.setBounds(0, 0, 60, 60); //substitute parameters for left, top, right, bottom

                btn_next_page.setCompoundDrawables(null, null, rightDrawable, null);

                // Before onCreateOptionsMenu has run, menu is null, so the icon swap waits for
                // menuSet.
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.aaw));
                    setUpNotebook();
                }


                String title8 ="<small><font color='#000000' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>";
                abar.setTitle(fromHtml(title8));
                break;
            case 1:
                llSuper.setBackgroundColor(Color.BLACK);

                backcolor = -16777216;


                textcolor = Color.parseColor("#aaaaaa");
                tvProgress.setTextColor(Color.parseColor("#aaaaaa"));
                textviewTitle.setTextColor(Color.parseColor("#aaaaaa"));
                btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
                btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));

                Drawable leftD = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
                leftD.setBounds(0, 0, 60, 60); //substitute parameters for left, top, right, bottom
                btn_prev_page.setCompoundDrawables(leftD, null, null, null);

                Drawable rightD = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
                rightD.setBounds(0, 0, 60, 60); //substitute parameters for left, top, right, bottom
                btn_next_page.setCompoundDrawables(null, null, rightD, null);

                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.aab));
                    setUpNotebook();
                }

                String title1 ="<small><font color='#ffffff' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>";
                abar.setTitle(fromHtml(title1));
                break;
            case 2:
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));

                textcolor = getResources().getColor(R.color.sepiaText);
                tvProgress.setTextColor(getResources().getColor(R.color.sepiaText));
                backcolor = getResources().getColor(R.color.sepiaBack);

                textviewTitle.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));

                Drawable leftDrawable2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_sepia_24dp);
                leftDrawable2.setBounds(0, 0, 60, 60); //substitute parameters for left, top, right, bottom
                btn_prev_page.setCompoundDrawables(leftDrawable2, null, null, null);

                Drawable rightDrawable2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_sepia_24dp);
                rightDrawable2.setBounds(0, 0, 60, 60); //substitute parameters for left, top, right, bottom
                btn_next_page.setCompoundDrawables(null, null, rightDrawable2, null);

                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.aaw));
                    setUpNotebook();
                }


                String title9 ="<small><font color='#000000' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>";
                abar.setTitle(fromHtml(title9));
                break;
        }
    }

    private void takeScreenshot (ScreenshotType screenshotType) {
        Bitmap bitmap = null;
        switch (screenshotType) {
            case FULL:
                // Both screenshot types capture the same root layout.
                bitmap = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                bitmap = ScreenshotUtils.getScreenShot(llSuper);
        }
        if (bitmap != null) {
            //save
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);
            // The file is written in the folder ScreenshotUtils names for this context, named
            // after the type, and then offered for sharing.
            File file = ScreenshotUtils.store(bitmap, "screenshot" + screenshotType + ".jpg", saveFile);
            shareScreenshot(file);
        } else {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenshot(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        // The share goes through a chooser started for a result with request code 100, carrying
        // the file Uri and the sharing text.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }

    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;


    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, although verifyStoragePermission checks
     * only the write one.
     */
    private static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * loadSavedData must run first so saved_title names the key being written and inputString holds
     * the list already stored under it.
     */
    private void saveData() {

        // The read list lives in "preferauthor" under the key saved_title, as module names each
        // followed by a comma.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("preferauthor", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Reloads saved_title and inputString so the append below starts from what is stored now.
        loadSavedData();

        if (inputString.equals("SIFIR")) { //ilk kez olduğu için bu değer sahipleniliyor.
            editor.putString(saved_title, modül + ",");
            editor.apply();
        } else {

            // Each entry of the stored list is compared whole, so a modül already listed is not
            // appended again.
            if (Arrays.asList(inputString.split(",")).contains(modül))
                return;

            // With "A,B," stored and modül C the value becomes "A,B,C,"; with nothing stored the
            // first branch writes just "C,".
            editor.putString(saved_title, inputString + modül + ",");
            editor.apply();
            String[] b = inputString.split(",");
        }
    }

    private void loadSavedData() {
        // loadData must set saved_title first, because it is the key read here; a missing key
        // yields "SIFIR", the value saveData tests for.
        loadData();
        SharedPreferences sharedPreferences = getSharedPreferences("preferauthor", MODE_PRIVATE);
        saved_items = sharedPreferences.getString(saved_title, "SIFIR");
        inputString = saved_items;
    }

    private void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences("preferencestwo", MODE_PRIVATE);
        // The key under which the read list is stored comes from "preferencestwo" under "Osmanlı",
        // and is empty when that is missing.
        saved_title = sharedPreferences.getString("Osmanlı", "");
    }

    /**
     * Last read-list value loaded by loadSavedData, in the same comma-separated form.
     */
    public static String inputString;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the grid with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen; returning
        // true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i = new Intent(this, GridActivity.class);
            // set the flag to clear all activities from the stack
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadHigh() {
        SharedPreferences mPrefs = getApplicationContext().getSharedPreferences("shared authorpref", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("author list", null);
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        // Gson returns null for a null string, so a first run with nothing saved gets an empty
        // list from the check below.
        mAuthorList = gson.fromJson(json, type);

        if(mAuthorList == null) {
            mAuthorList = new ArrayList<>();
        }

    }
    private void setUpNotebook(){

        loadHigh();

        mListed.clear();
        // Each note needs at least one '|' for lis[1]; notes built in the bottom sheet always have
        // four.
        for (int j = 0; j < mAuthorList.size(); j++){
            String[] lis;
            lis = mAuthorList.get(j).split("\\|");
            String checklist = lis[0] + "|" + lis[1];
            if (checklist.equals(modül + "|" + sonraki)) {
                mListed.add(mAuthorList.get(j));
            }
        }


        // Both flags are 1 only when 0 <= sonraki < size: with five entries, sonraki 5 gives 1 & 0
        // = 0, and the list is not rebuilt.
        int high = sonraki >= 0 ? 1:0;
        int questionsSize = sonraki < questionItems.size() ? 1:0;

        if ((high & questionsSize) != 0){
            AuthorNoteListAdapter aapter = new AuthorNoteListAdapter(AuthorActivity.this, mListed, 12, AuthorActivity.this);
            ListView listNotes = findViewById(R.id.listNotes);
            listNotes.setAdapter(aapter);
            // Also rebuilds the reader, which setHighlights does not do.
            updateAdapter();
        }

        // Menu item 1 shows an add-note icon when this page has no notes and a notes icon when it
        // has some, in a dark-bar variant for theme 1.
        if (mListed.size() == 0){
            if (menuSet) {
                if (color == 1){
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.ic_add_comment_b));
                }else {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.ic_add_comment));
                }
            }
        } else {
            if (menuSet) {
                if (color == 1){
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.ic_comments_b));
                }else {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.ic_comments));
                }

            }
        }
    }

    @Override
    public void buttonPressed() {
        // AuthorAdapter.clicked is a one-shot flag: it opens the note sheet once and is cleared,
        // and a press without it hides the notebook.
        if (AuthorAdapter.clicked) {
            showBottomSheetDialog();
            AuthorAdapter.clicked = false;
        }else{
            llNotebook.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void btnPressed() {

        // Entries equal to the note at delposition are removed from mAuthorList before that
        // position is removed from mListed, since the comparison reads mListed at that index.
        for (int a = 0; a < mAuthorList.size(); a++){
            if (mAuthorList.get(a).equals(mListed.get(AuthorNoteListAdapter.delposition))){
                mAuthorList.remove(mAuthorList.indexOf(mAuthorList.get(a)));
            }
        }
            mListed.remove(AuthorNoteListAdapter.delposition);

            // The shorter list is saved before setHighlights reloads mAuthorList from preferences,
            // otherwise the deleted note would come back.
            saveHigh();
            adapterBooks.notifyDataSetChanged();

            updateAdapter();

            AuthorNoteListAdapter aapter = new AuthorNoteListAdapter(AuthorActivity.this, mListed, 12, AuthorActivity.this);
            ListView listNotes = findViewById(R.id.listNotes);
            listNotes.setAdapter(aapter);

            setHighlights();
    }

    private void saveHigh(){
        // The whole list is serialised and replaces the previous value; apply writes it in the
        // background.
        SharedPreferences mPrefs = getApplicationContext().getSharedPreferences("shared authorpref", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(mAuthorList);
        prefsEditor.putString("author list", json);
        prefsEditor.apply();
    }

    private void updateAdapter(){
        // For any index below the size, a new adapter holding only that entry is built with the
        // current text size and set on the list.
        if (sonraki < questionItems.size()) {
            topicList.clear();
            topicList.add(questionItems.get(sonraki));
            adapterBooks = new AuthorAdapter(AuthorActivity.this, topicList, AuthorActivity.this, AuthorActivity.this);
            adapterBooks.setTextSizes(dimension);
            recyclerView.setAdapter(adapterBooks);
            adapterBooks.notifyDataSetChanged();
        }
    }

    private void takeScreenShot(View v) {

        Date currentTime = new Date();
        CharSequence time = DateFormat.format("MM-dd-yyyy_hh:mm:ss", currentTime);
        OutputStream fileOutputStream = null;
        try {
            // The image goes into a "FilShare" folder inside the app-specific Pictures directory,
            // created on first use, with a name made from the time pattern so each second gives
            // its own file.
            File gpxfile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!gpxfile.exists()) {
                gpxfile.mkdir();
            }
            String path = gpxfile + "/Tarih-" + time + ".jpeg";
            // The drawing cache is switched on only long enough to copy it into a new bitmap, so
            // the copy stays valid once the cache is released.
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            fileOutputStream = new FileOutputStream(imageFile);
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Sharing starts only after the stream is flushed and closed, so the file is complete
            // when another app opens it.
            shareScreenShot(imageFile);


        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }

    }

    private void shareScreenShot(File imageFile) {

        // FileProvider gives a content Uri for the file; the authority must be one declared for a
        // FileProvider, or getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        try {
            startActivity(Intent.createChooser(shareIntent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the write permission is checked; when it is missing both storage permissions are
        // requested with code 1, and the result arrives later.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onResume() {
        // Button visibility and the note list are refreshed each time the screen comes back into
        // view.
        super.onResume();
        nextprevBtns();
    }

    private void nextprevBtns() {
        setUpNotebook();
        // The previous button hides at the first entry and the next button hides at the last; with
        // one entry both are hidden.
        if (sonraki <= 0) {
            btn_prev_page.setVisibility(View.INVISIBLE);
        } else {
            btn_prev_page.setVisibility(View.VISIBLE);
        }

        if (sonraki >= questionItems.size() -1) {
            btn_next_page.setVisibility(View.INVISIBLE);
        } else {
            btn_next_page.setVisibility(View.VISIBLE);
        }
    }

    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AuthorActivity.this);

        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);

        Button saveButton = bottomSheetDialog.findViewById(R.id.save_button);

        EditText noteText = bottomSheetDialog.findViewById(R.id.noteText);
        ImageView imageView = bottomSheetDialog.findViewById(R.id.close_button);
        // The close button is optional in the layout, so its listener is set only when it is
        // found.
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
        }

        // The sheet opens with the text last selected in the reader.
        noteText.setText(AuthorAdapter.selectedTextfromAuthorAdapter);


        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The note records module, index, AuthorAdapter.nott, the typed text and "N":
                    // module X, index 3, nott s and text hi give "X|3|s|hi|N". A '|' in the text
                    // adds fields, but the filters only read the first two.
                    String allnote = modül + "|" + sonraki + "|" + AuthorAdapter.nott + "|" + String.valueOf(noteText.getText()) + "|" + "N";
                    // An identical note is not added twice, yet the confirmation below still shows
                    // and the sheet still closes.
                    if (!mAuthorList.contains(allnote)){
                        mAuthorList.add(allnote);
                        saveHigh();
                    }

                    Toast.makeText(getApplicationContext(), "Notunuz başarıyla kaydedildi.", Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();
                    setUpNotebook();
                }
            });
        }
        bottomSheetDialog.show();
        Window window = bottomSheetDialog.getWindow();
        // The window is available once the dialog is shown; SOFT_INPUT_ADJUST_RESIZE shrinks it
        // when the keyboard opens so the text box stays visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void highlightPressed() {
        setHighlights();
    }

    /**
     * Like setUpNotebook it rebuilds mListed, the note list and the note icon, but it leaves the
     * reader adapter untouched.
     */
    private void setHighlights(){

        loadHigh();

        mListed.clear();
        for (int j = 0; j < mAuthorList.size(); j++){
            String[] lis;
            lis = mAuthorList.get(j).split("\\|");
            String checklist = lis[0] + "|" + lis[1];
            if (checklist.equals(modül + "|" + sonraki)) {
                mListed.add(mAuthorList.get(j));
            }
        }

        int high = sonraki >= 0 ? 1:0;
        int questionsSize = sonraki < questionItems.size() ? 1:0;

        if ((high & questionsSize) != 0){

            AuthorNoteListAdapter aapter = new AuthorNoteListAdapter(AuthorActivity.this, mListed, 12, AuthorActivity.this);
            ListView listNotes = findViewById(R.id.listNotes);
            listNotes.setAdapter(aapter);
        }

        if (mListed.size() == 0){
            if (menuSet) {
                if (color == 1){
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.ic_add_comment_b));
                }else {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.ic_add_comment));
                }
            }
        } else {
            if (menuSet) {
                if (color == 1){
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.ic_comments_b));
                }else {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.ic_comments));
                }
            }
        }

    }

}
