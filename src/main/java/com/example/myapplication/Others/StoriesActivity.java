/*
 * Shows one story at a time from a bundled JSON asset and pages through the full story list with
 * tap areas and buttons. onCreate parses the asset into storiesList, picks the starting index
 * sonraki from the entries whose answer2 matches RegistrationActivity.story, and fills topicList
 * for the first adapter. Each later page turn goes through updateAdapter, which rebuilds a
 * one-item adapter for storiesList.get(sonraki). Text size, font index and colour scheme come from
 * activity preferences in retriveStyle, change in the font panel and are applied by setStyle,
 * which also fills the public static face, textcolor and backcolor. The options menu toggles the
 * font and notebook panels and can save the window as an image and offer it through a share
 * chooser.
 */
package com.example.myapplication.Others;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import com.example.myapplication.Library.Book.BookActivity;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;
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

public class StoriesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Replaced by a new instance on every updateAdapter call, so setStyle and the size buttons
     * always act on whichever adapter is current at that moment.
     */
    StoriesAdapter adapterBooks;
    /**
     * Filled by loadHigh from a JSON array held in shared preferences. It is never null after
     * loadHigh runs, because a missing entry becomes an empty list.
     */
    ArrayList<String> mAuthorList;
    /**
     * Public static copy of the string read by loadSavedData, so it outlives this instance.
     */
    public static String inputString;
    private RelativeLayout llSuper;
    private LinearLayout llNormal, llClickLeft, llClickRight;
    private ActionBar abar;
    private TextView textviewTitle, tvBiography, tvAuthorName, tvProgress;
    private String saved_items, saved_title;
    /**
     * dimension is the text size passed to setTextSize, so it is in sp; it defaults to 16 and the
     * font buttons keep it between 7 and 26. font selects a case in setStyle's typeface switch,
     * and color selects its scheme switch (0, 1 or 2).
     */
    private int lastPosition, id, dimension, color, font;
    private LinearLayout llFontControl, llNotebook;
    /**
     * fontControlOn and notebookOn record whether each panel is shown. fontControlSetUp makes sure
     * the panel listeners are wired only once. menuSet guards setStyle's access to menu, which is
     * null until onCreateOptionsMenu runs.
     */
    private boolean controlOn,fontControlOn, fontControlSetUp, menuSet, notebookOn;
    /**
     * Written by setStyle for the active scheme; for example, scheme 1 sets backcolor to black and
     * textcolor to #aaaaaa.
     */
    public static int textcolor, backcolor;
    private Menu menu;
    /**
     * Holds the typeface last chosen by setStyle, and tvProgress uses it in onCreate.
     */
    public static Typeface face;
    Button btnOk, btn_next_page, btn_prev_page;
    Spinner spinner, spinnerFont;
    /**
     * Read by loadData and written back by saveData, both under the same key in the same
     * preference file.
     */
    int currentQuestion;
    /**
     * Index into storiesList of the story on screen. Because it is static it is shared by all
     * instances and survives recreation while the process lives, and onCreate overwrites it
     * whenever a matching story is found.
     */
    public static  int sonraki = 0;
    LinearLayoutManager layoutManager;
    /**
     * Request code that shareScreenshot passes to the chooser; onActivityResult only forwards it
     * to super.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    public static int resimpaylas=0;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together by verifyStoragePermission under
     * REQUEST_EXTERNAL_STORAGE.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Items the adapter displays. After onCreate it holds every match for the selected story;
     * after any updateAdapter it holds exactly one item.
     */
    ArrayList<Item> topicList = new ArrayList<>();
    /**
     * Every story parsed from the asset, in JSON array order; sonraki indexes into it.
     */
    ArrayList<Item> storiesList = new ArrayList<>();

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);


        abar = getSupportActionBar();
        // The custom title view is inflated without a parent, so the LayoutParams below decide its
        // size and centring inside the action bar.
        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        textviewTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
        // textviewTitle belongs to the inflated view, not the activity layout, so it exists and
        // can take text even when there is no action bar.
        textviewTitle.setText(RegistrationActivity.storyTitle);
        btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One click closes a single panel, the font panel first; if both are open, a
                // second click is needed for the notebook.
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }
            }
        });
        if (abar!=null){
            abar.setCustomView(viewActionBar, params);
            abar.setDisplayShowCustomEnabled(true);
            abar.setDisplayShowTitleEnabled(false);
            abar.show();
        }

        btn_next_page = (Button) findViewById(R.id.btn_next_page);
        btn_prev_page = (Button) findViewById(R.id.btn_prev_page);
        llSuper = (RelativeLayout) findViewById(R.id.superLayout);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        llFontControl = (LinearLayout) findViewById(R.id.llFontControl);
        llNormal = (LinearLayout) findViewById(R.id.normalLayout);

        fontControlOn = false;
        fontControlSetUp = false;
        menuSet = false;
        llNotebook = (LinearLayout) findViewById(R.id.llNotebook);
        loadData();
        textviewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNotebook.setVisibility(View.INVISIBLE);
            }
        });

        loadData();
        // The order matters: stories must be loaded before the matching loop, and retriveStyle
        // must fill dimension, font and color before the adapter and setStyle use them.
        loadStories();
        retriveStyle();

        tvProgress = (TextView) findViewById(R.id.tvProgress);

        recyclerView = (RecyclerView) findViewById(R.id.rvAnimals);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Every matching entry is added, and sonraki ends on the last match. For example, if
        // entries 2 and 5 match, topicList holds both and sonraki is 5. With no match, topicList
        // stays empty and sonraki keeps its previous static value.
        for (int i = 0; i < storiesList.size(); i++) {
            if (storiesList.get(i).getAnswer2().equals(RegistrationActivity.story)) {
                topicList.add(storiesList.get(i));
                sonraki = i;
            }
        }

        if (abar!=null){
            // Opening the overflow menu hides both panels so they do not cover it; fontControlOn
            // and notebookOn are left unchanged.
            abar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
                @Override
                public void onMenuVisibilityChanged(boolean isVisible) {
                    if (isVisible) {
                        llFontControl.setVisibility(View.INVISIBLE);
                        llNotebook.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        // The first adapter shows all matches at the stored text size; its typeface is applied
        // afterwards by setStyle.
        adapterBooks = new StoriesAdapter(StoriesActivity.this, topicList);
        adapterBooks.setTextSizes(dimension);
        recyclerView.setAdapter(adapterBooks);
        textviewTitle.setTextColor(color);
        tvProgress.setTypeface(face);
        tvProgress.setTextSize(dimension);

        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The percentage is offset * 100 / (range - extent). For example, a range of 3000,
                // an extent of 1000 and an offset of 500 give 500 * 100 / 2000 = 25, shown as
                // "%25". When the content fits on screen the divisor is 0, and the float division
                // yields NaN (0 / 0, rounded to 0) or Infinity.
                int totalScrollY = recyclerView.computeVerticalScrollOffset();
                int scrollHeight = recyclerView.computeVerticalScrollExtent();
                int totalHeight = recyclerView.computeVerticalScrollRange() - scrollHeight;
                String progressText = "%" + Math.round(((float) totalScrollY * 100 / totalHeight));
                tvProgress.setText(progressText);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // setStyle needs adapterBooks, the buttons, tvProgress and llSuper already bound. Because
        // menuSet is still false here, the menu icon is only updated once onCreateOptionsMenu has
        // run.
        setStyle();
        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // llClickLeft is assigned further down in onCreate, but no click can arrive before
                // onCreate returns, so the field is set by then.
                llClickLeft.performClick();
            }
        });
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClickRight.performClick();
            }
        });
        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nextprevBtns runs on the incremented value before clamping. For example, with 10
                // stories and sonraki at 9, the index becomes 10, so the next button is hidden,
                // and then it is clamped back to 9 without sound or an adapter rebuild.
                llFontControl.setVisibility(View.INVISIBLE);
                sonraki++;
                llNotebook.setVisibility(View.INVISIBLE);
                {
                    nextprevBtns();
                    if (sonraki >= storiesList.size()) {
                        sonraki = storiesList.size()-1;
                        textviewTitle.setText(fromHtml(storiesList.get(sonraki).getAnswer1()));
                    } else {
                        // A new player is made for each turn and released in its completion
                        // listener, so overlapping turns each own their own instance.
                        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });
                        // answer1 of the new entry becomes the title, and updateAdapter swaps the
                        // list to that single entry.
                        textviewTitle.setText(fromHtml(storiesList.get(sonraki).getAnswer1()));
                        updateAdapter();
                    }
                }
                // Stores currentQuestion, the value loadData read, under the same key; it is not
                // the paging index sonraki.
                saveData();
            }
        });

        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshes mAuthorList from preferences before the turn; nothing else in the
                // handler reads it.
                loadHigh();
                llFontControl.setVisibility(View.INVISIBLE);
                sonraki--;
                llNotebook.setVisibility(View.INVISIBLE);
                {
                    nextprevBtns();
                    // Clamps at the first story; in that case only the title is refreshed, with no
                    // sound and no adapter rebuild.
                    if (sonraki < 0) {
                        sonraki = 0;
                        textviewTitle.setText(fromHtml(storiesList.get(sonraki).getAnswer1()));
                    } else {
                        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });
                        textviewTitle.setText(fromHtml(storiesList.get(sonraki).getAnswer1()));
                        updateAdapter();
                    }
                }
                saveData();
            }
        });
    }

    private void loadStories(){
        // Cleared first so that a repeated call does not append duplicates.
        storiesList.clear();
        String json=null;
        json= loadJSONFromAsset("stories.json");
        try {
            JSONObject obj=new JSONObject(json);
            // Each element must carry all nine string keys. The first missing key throws
            // JSONException, which is caught and logged, leaving storiesList with only the
            // elements parsed before it.
            JSONArray qArray = obj.getJSONArray("stories");
            for(int i =0; i<qArray.length(); i++){
                JSONObject empObject = qArray.getJSONObject(i);
                String question = empObject.getString("question");
                String answer1 = empObject.getString("answer1");
                String answer2 = empObject.getString("answer2");
                String answer3 = empObject.getString("answer3");
                String answer4 = empObject.getString("answer4");
                String answer5 = empObject.getString("answer5");
                String correct_answer = empObject.getString("correct");
                String info = empObject.getString("date");
                String resolve = empObject.getString("resolve");
                Item quick;
                // The argument order is question, answer1 to answer5, correct, date, resolve.
                // Elsewhere answer1 serves as the display title and answer2 as the key matched
                // against the chosen story.
                quick = new Item(question,answer1,answer2,answer3,answer4,answer5,correct_answer,info,resolve);
                storiesList.add(quick);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private String loadJSONFromAsset(String s) {
        String json = null;
        try {
            InputStream is = getAssets().open(s);
            // The buffer is sized from available() and filled by a single read, so the whole asset
            // is expected to arrive in that one call before it is decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null on any I/O failure, and loadStories passes that on to the JSON parser.
            return null;
        }
        return json;
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // From API 24 onward the two-argument form with legacy mode is used; older releases fall
        // back to the deprecated single-argument call, which the annotation silences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_stories, menu);
        // menu and menuSet are stored first so that later setStyle calls can swap the icon of item
        // 0.
        this.menu = menu;
        menuSet = true;
        // This rebuilds the list to show only storiesList.get(sonraki), so once the menu exists, a
        // multi-match list from onCreate is reduced to that single story.
        updateAdapter();
        // Scheme 1 is the dark background, so item 0 gets the icon matching setStyle's dark case.
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            updateAdapter();
            abar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + BookActivity.booktitle + "</font></small>"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_font) {
            // The panel listeners are wired lazily on the first open, so the spinners are
            // populated only when the panel is first needed.
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }
            // Toggles the font panel; showing it also plays the slide-from-bottom animation.
            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(animation);
                fontControlOn = true;
            }
            return true;
        } else if (id == R.id.action_note) {
            if (notebookOn) {
                llNotebook.setVisibility(View.INVISIBLE);
                notebookOn = false;
            } else {
                llNotebook.setVisibility(View.VISIBLE);
                notebookOn = true;
            }
            return true;
        } else if (id == R.id.action_notebook) {
            llNotebook.setVisibility(View.VISIBLE);
            return true;
        } else if (id == R.id.action_bookmark) {
        } else if (id == R.id.action_about) {
            // Only resets the index; the story on screen stays until the next page turn or the
            // next updateAdapter call.
            sonraki = 0;
        } else if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(StoriesActivity.this, HelpAndFeedbackActivity.class));
        }
        else if (id == R.id.action_read) {
            // The permission request is asynchronous, so the capture runs straight away whatever
            // the user chooses. It writes to the app-specific external directory.
            verifyStoragePermission(this);
            takeScreenShot(getWindow().getDecorView());
        }
        else if (id == android.R.id.home) {
            // Opens the registration screen without finishing this one, unlike the back key in
            // onKeyDown.
            startActivity(new Intent(this, RegistrationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpFontControl() {
        final ImageView btPlusDim = (ImageView) findViewById(R.id.btPlusDim);
        final ImageView btMinusDim = (ImageView) findViewById(R.id.btMinusDim);
        btPlusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is 26: the plus button only increments while below 26, and the
                // minus button only decrements while above 7. For example, 16 becomes 17, and at
                // 26 a press does nothing. Each change is saved with apply() and re-styled
                // immediately.
                if (dimension < 26) {
                    dimension++;
                    adapterBooks.setTextSizes(dimension);
                    tvProgress.setTextSize(dimension);
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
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
                    tvProgress.setTextSize(dimension);
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }
            }
        });
        spinnerFont = (Spinner) findViewById(R.id.spinnerFonts);
        spinnerFont.setAdapter(new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.font_array)))));
        // The selection is set before the listener is attached. The spinner's initial selection
        // callback then reports i equal to font, and the inequality check skips a redundant save
        // and restyle.
        spinnerFont.setSelection(font);
        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (font != i) {
                    font = i;
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("pref_style_font", font);
                    editor.apply();
                    setStyle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner = (Spinner) findViewById(R.id.spinnerColor);
        // The order of the array entries must match setStyle's colour cases 0 to 2, since the
        // selected position is stored as the scheme index.
        spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.color_array)))));
        spinner.setSelection(color);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (color != i) {
                    color = i;
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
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

    private void retriveStyle() {
        // This is the activity's own preference file, the same one the font panel writes to, with
        // defaults of size 16, font 0 and scheme 0.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        dimension = settings.getInt("pref_style_dimensions", 16);
        font = settings.getInt("pref_style_font", 0);
        color = settings.getInt("pref_style_color", 0);
    }

    private void setStyle() {
        // Font indexes 0 and 2 and any value outside 1 to 9 all end up with the default typeface
        // loaded here. A new Typeface is created from assets on every call.
        Typeface generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
        face = generalBaseLine;
        switch (font) {
            case 1:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/balsamiq.ttf");
                face = generalBaseLine;
                break;
            case 2:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
                face = generalBaseLine;
                break;
            case 3:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/gabriela.ttf");
                face = generalBaseLine;
                break;
            case 4:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/georgia.ttf");
                face = generalBaseLine;
                break;
            case 5:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
                face = generalBaseLine;
                break;
            case 6:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/milonga.ttf");
                face = generalBaseLine;
                break;
            case 7:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/opensans.ttf");
                face = generalBaseLine;
                break;
            case 8:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf");
                face = generalBaseLine;
                break;
            case 9:
                generalBaseLine = Typeface.createFromAsset(getAssets(), "fonts/specialelite.ttf");
                face = generalBaseLine;
                break;
        }
        // Only the current adapter receives the typeface; updateAdapter later builds new adapters
        // with the text size alone.
        adapterBooks.setTypeFaces(generalBaseLine);
        textviewTitle.setTypeface(generalBaseLine);

        // Case 0 is white, case 1 black and case 2 sepia; any other index leaves the earlier
        // colours in place.
        switch (color) {
            case 0:
                llSuper.setBackgroundColor(Color.WHITE);
                backcolor = Color.WHITE;
                textcolor = Color.BLACK;
                tvProgress.setTextColor(getResources().getColor(R.color.whiteProgress));
                textviewTitle.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                Drawable imgLeft = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp);
                // setCompoundDrawables draws nothing without bounds, so each arrow gets an
                // explicit 60 by 60 pixel box.
                imgLeft.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(imgLeft, null, null, null);
                Drawable imgicon = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp);
                imgicon.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, imgicon, null);
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                }
                abar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));
                break;
            case 1:
                llSuper.setBackgroundColor(Color.BLACK);
                backcolor = Color.BLACK;
                textcolor = Color.parseColor("#aaaaaa");
                tvProgress.setTextColor(Color.parseColor("#aaaaaa"));
                textviewTitle.setTextColor(Color.parseColor("#aaaaaa"));
                btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
                btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));
                Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
                img.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(img, null, null, null);
                Drawable imgIcon = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
                imgIcon.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, imgIcon, null);
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                }
                abar.setTitle(fromHtml("<small><font color='#ffffff' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));
                break;
            case 2:
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
                backcolor = getResources().getColor(R.color.sepiaBack);
                textcolor = getResources().getColor(R.color.sepiaText);
                tvProgress.setTextColor(getResources().getColor(R.color.sepiaText));
                textviewTitle.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));
                Drawable imgSepiaLeft = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_sepia_24dp);
                imgSepiaLeft.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(imgSepiaLeft, null, null, null);
                Drawable imgSepiaicon = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_sepia_24dp);
                imgSepiaicon.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, imgSepiaicon, null);
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                }
                abar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>questionItems.get(sonraki).getEmail()</font></small>"));
                break;
        }
    }

    /**
     * Both enum cases capture llSuper; any other value results in the failure toast. On success
     * the bitmap is stored under a name built from the enum value and handed to shareScreenshot.
     */
    private void  takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;
        switch (screenshotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            default:
                b = null;
        }

        if (b != null) {
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", saveFile);
            shareScreenshot(file);
        } else {
            Toast.makeText(StoriesActivity.this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenshot(File file) {
        // Shares a file: URI with a read grant, and the chooser is started for a result using
        // OPEN_BROWSER_REQUEST_CODE.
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadSavedData() {
        loadData();
        // Reads the string stored under saved_title in the "preferauthor" file; if none exists,
        // the fallback literal is returned and copied into inputString.
        SharedPreferences sharedPreferences = getSharedPreferences("preferauthor", MODE_PRIVATE);
        saved_items = sharedPreferences.getString(saved_title, "SIFIR");
        inputString = saved_items;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens the registration screen and finishes this activity, consuming the
        // event, so the default back behaviour never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean handled = true;
            startActivity(new Intent(StoriesActivity.this, RegistrationActivity.class));
            finish();
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadHigh() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("shared authorpref", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("author list", null);
        // The anonymous subclass captures the generic ArrayList<String> type for Gson. When no
        // entry exists, fromJson on null returns null, which the check below turns into an empty
        // list.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        mAuthorList = gson.fromJson(json, type);
        if (mAuthorList == null) {
            mAuthorList = new ArrayList<>();
        }
    }

    private void takeScreenShot(View v) {
        // Gives a timestamped file name such as Tarih-03-15-2024_02:30:05.jpeg; hh is 12-hour, so
        // morning and afternoon captures at the same clock time share a name.
        final CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());

        try {
            File mainDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            // mkdir creates only the last path level; getExternalFilesDir already creates its own
            // directory.
            if (!mainDir.exists()) {
                mainDir.mkdir();
            }
            String path = mainDir + "/Tarih-" + now + ".jpeg";
            // The drawing cache is turned on only for the capture, and createBitmap copies it so
            // the bitmap stays valid after the cache is disabled.
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 90;
            // The data is written as PNG whatever the extension, and PNG ignores the quality
            // value.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            shareScreenShot(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenShot(File imageFile) {
        // The authority must match a FileProvider declared for this app that covers the directory;
        // otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(shareIntent, "Share With"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only write permission is checked, but both read and write are requested together. The
        // request is asynchronous, so this method returns before the user answers.
        if (writePermission != PackageManager.PERMISSION_GRANTED ) {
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
        super.onResume();
        // Re-evaluates the arrow buttons each time the screen returns, since sonraki is static and
        // may have changed while the activity was away.
        nextprevBtns();
    }

    private void nextprevBtns() {
        // With 5 stories, index 0 hides the previous button and index 4 hides the next one. With
        // an empty list, size - 1 is -1, so the next button is hidden for any index from -1
        // upward.
        if (sonraki <= 0) {
            btn_prev_page.setVisibility(View.INVISIBLE);
        } else {
            btn_prev_page.setVisibility(View.VISIBLE);
        }
        if (sonraki>=storiesList.size()-1){
            btn_next_page.setVisibility(View.INVISIBLE);
        } else {
            btn_next_page.setVisibility(View.VISIBLE);
        }
    }

    private void saveData() {
        // Mode 0 is MODE_PRIVATE; this is the same file and key that loadData reads.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("storiespreferences", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("Osmanlı Hikayeleri", currentQuestion);
        editor.apply();
    }

    private void loadData() {
        SharedPreferences sharedPref = getSharedPreferences("storiespreferences", 0);
        currentQuestion = sharedPref.getInt("Osmanlı Hikayeleri", 0);
    }

    private void updateAdapter() {
        // storiesList must be non-empty and sonraki must be within range, since get throws
        // otherwise. Every call shows exactly one story in a fresh adapter, with the current text
        // size applied.
        topicList.clear();
        topicList.add(storiesList.get(sonraki));
        adapterBooks = new StoriesAdapter(StoriesActivity.this, topicList);
        adapterBooks.setTextSizes(dimension);
        recyclerView.setAdapter(adapterBooks);
        adapterBooks.notifyDataSetChanged();
    }
}
