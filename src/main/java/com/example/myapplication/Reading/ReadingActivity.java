/*
 * Shows one module's topics page by page from a bundled JSON asset, and adds page navigation,
 * per-page notes, reading styles and screenshot sharing. loadAllQuestions fills the static
 * questionItems for the module picked on another screen, and loadSavedData restores the page index
 * sonraki for that module. Every page change rebuilds MyRecyclerViewAdapter around the current
 * topic's office text. Notes for all modules sit in one Gson-encoded string list. Each note is
 * pipe-delimited and starts with the module and page, and it is filtered into the static mList
 * whenever the page changes. Style choices live in the activity's private preferences and are
 * applied by setStyle, so onCreate must load topics, saved index and style before it binds views
 * and calls setStyle.
 */
package com.example.myapplication.Reading;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import android.widget.SeekBar;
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
import com.example.myapplication.Library.Home.BookHorizGridAdapter;
import com.example.myapplication.Library.Home.FirstGridAdapter;
import com.example.myapplication.Library.Home.HomeActivity;
import com.example.myapplication.Library.Home.SecondGridAdapter;
import com.example.myapplication.Library.Library.BookTableGridAdapter;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Library.Objects.TopicItem;
import com.example.myapplication.Library.Search.SearchActivity;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadingActivity extends AppCompatActivity implements MyRecyclerViewAdapter.highlightAdapterInterface, MyRecyclerViewAdapter.AdapterInterface, NoteListAdapter.AdapterInterface {

    /**
     * Key of the current module. It selects the JSON array in loadAllQuestions, names the
     * saved-position entry in "preferencesone", and forms the first field of every note string.
     */
    public static String modül;

    MyRecyclerViewAdapter adapter;
    Button btnOk;
    Button btn_next_page;
    Button btn_prev_page;

    private SeekBar seekBarProgress;
    private boolean onProgressChange;

    private boolean chapterPage;

    private static final int PROGRESS_UPDATE_FREQUENCY = 3;
    private int progress_count;
    private LinearLayout llProgressBar;

    private ActionBar myActionBar;
    private RecyclerView recyclerView;
    private LinearLayout llNormal;
    private LinearLayout llBookFooter;
    private LinearLayout llChapter;
    private TextView tvProgress;
    private RelativeLayout llSuper;

    private TextView tvTitleChapter;
    private TextView tvBookChapter;
    private TextView tvBookNormal;
    /**
     * Reset to 0 in onCreate; nothing else in this class reads it.
     */
    public static int currentQuestion = 0;
    /**
     * Topics of the current module in JSON order. The static list is cleared and refilled by each
     * loadAllQuestions call, so every index held in sonraki refers into it.
     */
    public static List<TopicItem> questionItems = new ArrayList<>();
    public static final String CHAPTER_SEP = "<<||chapter||>>";

    private LinearLayout llFontControl;
    private LinearLayout llNotebook;

    private boolean controlOn;
    private boolean fontControlOn;
    private boolean fontControlSetUp;
    private boolean textSelected;
    private boolean menuSet;
    private boolean notebookOn;
    private boolean readingAloud;
    /**
     * Current page index into questionItems. Pages range from 0 to size-1, and the value size
     * stands for the rating page reached past the last topic.
     */
    public static int sonraki;
    LinearLayout llClickLeft;
    LinearLayout llClickRight;
    private PaginationController mController;
    private Spinner mSpinner;
    private Spinner mSpinner1;
    /**
     * Request code passed with the share chooser started from shareScreenshot. onActivityResult
     * compares against it.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    /**
     * Backing list of the page adapter. updateAdapter and the navigation handlers clear it and put
     * in exactly one entry, the current topic's office text.
     */
    ArrayList<String> animalNames = new ArrayList<>();
    public static int resimpaylas = 0;


    //Page setup
    //font size and type
    private int dimension;
    private int font;
    private int color;
    /**
     * Typeface picked by setStyle from the font index. It is stored statically as well as handed
     * to the adapter.
     */
    public static Typeface face;
    /**
     * Background and text colour of the active theme (white, black or sepia), written by setStyle.
     */
    public static int backcolor;
    public static int textcolor;
    public static int ekrangenişliği;
    public static int ekranyüksekliği;
    private Menu menu;

    public static int totalGap;


    /**
     * Notes whose module and page match modül and sonraki. It is rebuilt from mQuestList on every
     * page change and is the list shown in the notebook ListView.
     */
    public static ArrayList<String> mList = new ArrayList<>();
    /**
     * Every saved note of every module, as loaded by loadData from the "quest list" preference. It
     * is never null after loadData.
     */
    ArrayList<String> mQuestList;

    private TextToSpeech textToSpeech;

    private String str;

    private String curtext;

    public static int begin;

    private int id;

    public static Spanned spanned;

    private Drawable empty;

    private int end;

    private int normalLines;

    public static boolean resimvarmı;

    /**
     * Permissions requested together by verifyStoragePermission. Only the write permission is
     * checked before the request is made.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private String resource;

    private String text;


    /**
     * Builds the reader. loadData runs first so mQuestList exists before the note filter below.
     * loadAllQuestions must come before loadSavedData, because clamping the saved index needs the
     * topic count. retriveStyle must come before setStyle, which reads dimension, font and color.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        loadData();
        controlOn = false;
        fontControlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;
        readingAloud = false;
        progress_count = 0;
        currentQuestion = 0;
        begin = 0;
        end = 0;

        loadAllQuestions();

        loadSavedData();
        retriveStyle();

        // data to populate the RecyclerView with
        ArrayList<String> animalNames = new ArrayList<>();

        // A pending search result overrides the saved position with the index chosen in
        // BookActivity. In both branches the first page text is read from questionItems at
        // sonraki, so that index has to be in range here.
        if (SearchActivity.searchTopic!=null) {
            sonraki = BookActivity.searchIndex;
            animalNames.add((questionItems.get(sonraki).getOffice()));
        }
        else {
            animalNames.add((questionItems.get(sonraki).getOffice()));
        }


        btnOk = (Button)findViewById(R.id.btnOk);
        // Closes the font panel if it is open and otherwise does nothing.
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }
            }

        });


        recyclerView = (RecyclerView) findViewById(R.id.rvAnimals);

        // The page list uses a vertical LinearLayoutManager, and each page shows as a single
        // scrolling item.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // set up the RecyclerView
        adapter = new MyRecyclerViewAdapter(this, animalNames, this, this);
        // The adapter gets the text size before it is attached, so the first bind already uses the
        // stored size.
        adapter.setTextSizes(dimension);
        recyclerView.setAdapter(adapter);

        btn_next_page = (Button)findViewById(R.id.btn_next_page);
        btn_prev_page  = (Button)findViewById(R.id.btn_prev_page);

        llSuper = (RelativeLayout)findViewById(R.id.superLayout);
        tvProgress = (TextView)findViewById(R.id.tvProgress);
        llNormal = (LinearLayout) findViewById(R.id.normalLayout);
        llBookFooter = (LinearLayout) findViewById(R.id.book_footer);
        llChapter = (LinearLayout)findViewById(R.id.chapterLayout);
        tvTitleChapter = (TextView)findViewById(R.id.tvTitleChapter);
        tvBookChapter = (TextView)findViewById(R.id.tvBookChapter);
        llFontControl = (LinearLayout)findViewById(R.id.llFontControl);
        llNotebook = (LinearLayout)findViewById(R.id.llNotebook);
        llProgressBar = (LinearLayout)findViewById(R.id.control_bottom_bar);

        seekBarProgress = (SeekBar)findViewById(R.id.seekBarProgress);
        onProgressChange=false;


        myActionBar = getSupportActionBar();

        // Shows the action bar and attaches the seek-bar listener that jumps straight to a page.
        showControl();


        tvProgress.setTextColor(color);

        llSuper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showControl();
            }
        });

        // Sets the percentage text for the restored page before the notes are filtered.
        displayProgress();

        //Collect the notes that belong to the current page
        String adder = "";
        String data = "";
        mList.clear();
        for (int i=0; i<mQuestList.size(); i++){
            // split takes a regex, so the pipe is escaped; a bare | would split between every
            // character. Only the module and page fields take part in the match. For example, note
            // "M|3|x|text|N" gives "M|3" and matches when modül is "M" and sonraki is 3.
            data =  mQuestList.get(i).split("\\|")[0]+"|"+mQuestList.get(i).split("\\|")[1];
            adder= modül +"|"+ sonraki;
            if (data.equals(adder)) {
                mList.add(mQuestList.get(i));
            }
        }


        // Applies font, size and colour. It also calls updateAdapter, which replaces the adapter
        // built above.
        setStyle();

        setUpControl();

        llNormal.setVisibility(View.VISIBLE);

        // The touch listener returns false, so the RecyclerView still scrolls and selects text
        // after the panel-closing checks run.
        recyclerView.setOnTouchListener(touchControl());

        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page buttons delegate to the side tap areas, so buttons and taps share one
                // navigation handler. llClickLeft is assigned further down, but onClick reads the
                // field only at click time, after onCreate has finished.
                llClickLeft.performClick();
            }
        });

        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClickRight.performClick();
            }
        });


        llClickLeft = (LinearLayout)findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(new View.OnClickListener() {

            // Close open panels or go to the previous page
            @Override
            public void onClick(View view) {

                // An open panel takes priority: the first tap only closes the font panel or the
                // notebook and leaves the page unchanged.
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }
                else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }

                else {

                    // The index is decremented before the notes are reloaded and filtered, so
                    // mList already holds the notes of the page being shown.
                    sonraki--;
                    loadData();

                    mList.clear();
                    for (int i = 0; i < mQuestList.size(); i++) {
                        String    data = mQuestList.get(i).split("\\|")[0] + "|" + mQuestList.get(i).split("\\|")[1];
                      String   adder = modül + "|" + sonraki;
                        if (data.equals(adder)) {
                            mList.add(mQuestList.get(i));
                        }
                    }
                    // nextprevBtns runs before the bounds check. At sonraki -1 it hides the
                    // previous button, and setUpNotebook skips its adapter rebuild because its
                    // range check fails; the index is then clamped back to 0 below.
                    nextprevBtns();


                    if (sonraki < 0) {
                        sonraki = 0;
                        displayProgress();
                    } else {

                        // A new player is created for each turn, and the completion listener
                        // resets and releases it, so sounds from quick successive turns do not
                        // share one player.
                        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                        mp.start();

                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });

                        animalNames.clear();

                        // set up the RecyclerView

                        recyclerView.invalidate();

                        // The adapter is rebuilt rather than updated in place so that it gets the
                        // current text size; the layout manager is replaced along with it.
                        animalNames.add(String.valueOf(questionItems.get(sonraki).getOffice()));

                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        adapter = new MyRecyclerViewAdapter(getApplication(), animalNames, ReadingActivity.this, ReadingActivity.this);
                        adapter.setTextSizes(dimension);

                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        displayProgress();
                    }

                    // Writes the page index under the module key after every turn, clamped or not.
                    savetheData();
                }


            }
        });

        llClickRight = (LinearLayout)findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(new View.OnClickListener() {

            // Close open panels or go to the next page
            @Override
            public void onClick(View view) {

                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }
                else if (notebookOn) {
                    llNotebook.setVisibility(View.INVISIBLE);
                    notebookOn = false;
                }

                else {

                    // Same flow as the left tap, but forward. sonraki may reach
                    // questionItems.size(), the rating position.
                    sonraki++;

                    loadData();

                    String adder = "";
                    mList.clear();
                    for (int i = 0; i < mQuestList.size(); i++) {
                        String data = mQuestList.get(i).split("\\|")[0] + "|" + mQuestList.get(i).split("\\|")[1];
                        adder = modül + "|" + sonraki;
                        if (data.equals(adder)) {
                            mList.add(mQuestList.get(i));
                        }
                    }
                    nextprevBtns();


                    // Going past the last topic opens RatingActivity and pins sonraki at size.
                    // nextprevBtns hides the next button at that value, and displayProgress shows
                    // 100%. The saved size is mapped back to the last page by loadSavedData next
                    // time.
                    if (sonraki >= questionItems.size()) {

                        displayRatingPage();
                        sonraki = questionItems.size();
                        displayProgress();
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

                        animalNames.clear();

                        // set up the RecyclerView

                        recyclerView.invalidate();

                        animalNames.add(String.valueOf(questionItems.get(sonraki).getOffice()));

                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        adapter = new MyRecyclerViewAdapter(getApplicationContext(), animalNames, ReadingActivity.this, ReadingActivity.this);
                        adapter.setTextSizes(dimension);

                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        displayProgress();
                    }

                    savetheData();
                }
            }
        });

    }


    /**
     * On API 24 and above it uses the flagged overload with FROM_HTML_MODE_LEGACY; older releases
     * only have the one-argument form.
     */
    public static Spanned fromHtml(String html){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }else{
            return Html.fromHtml(html);
        }
    }


    /**
     * Puts the current topic's email field in the action bar, in small text. setStyle later
     * replaces this title with a black-coloured version.
     */
    private void setUpControl() {

        String tvSource = "<small>"+questionItems.get(sonraki).getEmail()+"</small>";

        myActionBar.setTitle(fromHtml(tvSource));

    }

    /**
     * Called at start and on every tap of llSuper. Each call shows the action bar, sets controlOn
     * and reinstalls the seek-bar listener.
     */
    private void showControl() {

            myActionBar.show();

            controlOn = true;

            int totalPage = questionItems.size();
            // The bar's range is 0..size, where size stands for the rating page, so only progress
            // values below size switch pages. With 10 pages, positions 0..9 move the reader, while
            // 10 leaves the current page in place.
            seekBarProgress.setMax(totalPage);
            seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // onProgressChange is raised only while the handler runs.
                    onProgressChange=true;
                    if (progress < questionItems.size()) {
                        // A jump skips the note refiltering done by the tap handlers. nextprevBtns
                        // then calls setUpNotebook, which reloads and filters the notes for the
                        // new index.
                        sonraki = progress;

                        animalNames.clear();

                        // set up the RecyclerView

                        recyclerView.invalidate();

                        animalNames.add((String.valueOf(questionItems.get(sonraki).getOffice())));

                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        adapter = new MyRecyclerViewAdapter(getApplication(), animalNames, ReadingActivity.this, ReadingActivity.this);
                        adapter.setTextSizes(dimension);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        nextprevBtns();
                        savetheData();
                    }
                    onProgressChange=false;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {


                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {


                }
            });
        }



    /**
     * Hides the action bar and bottom bar and moves the seek bar to sonraki. setProgress can
     * itself fire onProgressChanged, which rebuilds the page if the value differs.
     */
    private void removeControl() {
        myActionBar.hide();
        controlOn = false;
        llProgressBar.setVisibility(View.GONE);
        tvProgress.setVisibility(View.VISIBLE);
        seekBarProgress.setProgress(sonraki);
    }


    /**
     * textToSpeech is stopped only when readingAloud is set, so the engine is not touched
     * otherwise.
     */
    @Override
    protected void onStop() {
        super.onStop();
            if (readingAloud) {
                textToSpeech.stop();
            }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
                if (readingAloud) {
                    textToSpeech.stop();
                }
    }


    /**
     * Stores the inflated menu and sets menuSet. setStyle and the notebook routines change item
     * icons only after this flag is set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_reading,menu1);
        menu = menu1;
        menuSet = true;
        setUpNotebook();

        // color 1 is the dark theme (see setStyle). It swaps item 0's icon and titles the bar with
        // BookActivity.booktitle.
        if (color ==1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            setUpNotebook();
            String title = "<small><font color='#000000' font-style:italic>"+ BookActivity.booktitle +"</font></small>";
            myActionBar.setTitle(fromHtml(title));
        }
        return true;
    }

    //Reading progress shown below the page
    private void displayProgress() {
        // Integer percent plus one, clamped at 100. With 10 topics, page 0 shows 1%, page 9 shows
        // 91%, and the rating position 10 gives 101, shown as 100%.
        int tryint;
        tryint = (sonraki * 100 ) / (questionItems.size());

        tryint = tryint + 1;

        {

            if (tryint>100) {
                tvProgress.setText(""+100+"%");
            }
            else {

                String tryed = String.valueOf(tryint) + "%";
                tvProgress.setText(tryed);

            }


            if (controlOn) {
            }


        }
    }


    /**
     * Opens the rating screen; sonraki is left for the caller to pin.
     */
    private void displayRatingPage() {

        Intent intent = new Intent(this, RatingActivity.class);
        startActivity(intent);

    }


    //touch control in book reader
    private View.OnTouchListener touchControl() {
        // Maps each touch into the parent's coordinates by adding the view's own offset, then
        // tests it against the open panel's rectangle. A touch anywhere outside the font panel or
        // notebook hides that panel.
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //hide font control, notebook when tapped elsewhere
                int x = (int) (v.getX() + event.getX());
                int y = (int) (v.getY() + event.getY());

                //Touch other areas when font page
                if (fontControlOn) {
                    if ((x < llFontControl.getX()) || (x > llFontControl.getX()+llFontControl.getWidth())
                            || (y < llFontControl.getY()) || (y > llFontControl.getY()+llFontControl.getHeight())) {
                        llFontControl.setVisibility(View.INVISIBLE);
                        fontControlOn = false;
                    }
                }

                //Touch other areas when in notebook page
                else if (notebookOn) {
                    if ((x < llNotebook.getX()) || (x > llNotebook.getX()+llNotebook.getWidth())
                            || (y < llNotebook.getY()) || (y > llNotebook.getY()+llNotebook.getHeight())) {
                        llNotebook.setVisibility(View.INVISIBLE);
                        notebookOn = false;
                    }
                }

                //Touch the center
                else {

                    //Disable center click
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:

                            break;
                        case MotionEvent.ACTION_UP:

                            if  (!textSelected && !notebookOn) {
                                //Touched the center of page
                                if (x >= llSuper.getWidth()/3 && x <= llSuper.getWidth()*2/3) {
                                    if (controlOn) {
                                        llProgressBar.getY();
                                    }
                                }

                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;

                    }

                }

                return false;
            }

        };
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Several branches below do not return, so after them control falls through to
        // super.onOptionsItemSelected.
        int id = item.getItemId();

        if (id == R.id.action_font) {
            // The font panel's listeners are bound lazily on first use, and fontControlSetUp keeps
            // them from being bound again.
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }

            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
            }
            else {
                llFontControl.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(anim);
                fontControlOn = true;
            }

            return true;
        }

        // Both note items open the notebook and refilter the notes for the current page.
        if (id == R.id.action_note) {

            llNotebook.setVisibility(View.VISIBLE);
            notebookOn = true;
            setUpNotebook();
            return true;
        }


        if (id == R.id.action_notebook) {
            llNotebook.setVisibility(View.VISIBLE);
            notebookOn = true;
            setUpNotebook();
            return true;
        }

        if (id == R.id.action_bookmark) {

            showBottomSheetDialog();

        }

        // Jumps to the first page, saves that position and redraws it. It does not update the
        // navigation buttons.
        if  (id == R.id.action_about) {
                sonraki = 0;
                savetheData();
                updateAdapter();
        }

        if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(this, HelpAndFeedbackActivity.class));
        }

        if (id == R.id.action_read) {

            // requestPermissions returns immediately, so the screenshot is taken without waiting
            // for the user's answer. The file goes to app-specific external storage.
            verifyStoragePermission(this);

            takeScreenShot(getWindow().getDecorView());

        }

        if (id == android.R.id.home) {
            // Clearing the search statics makes the next loadAllQuestions take modül from the grid
            // adapters instead of the old search.
            SearchActivity.searchTopic=null;
            SearchActivity.searchTitle=null;

            savetheData();
            startActivity(new Intent(this, HomeActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Text size stays within 7 to 26: plus acts only below 26 and minus only above 7. Each change
     * is saved under "pref_style_dimensions" and restyles the page.
     */
    private void setUpFontControl() {
        ImageView mPlus = (ImageView) findViewById(R.id.btPlusDim);
        ImageView mMinus = (ImageView) findViewById(R.id.btMinusDim);
        mPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dimension < 26)  {
                    dimension = dimension +1;
                    adapter.setTextSizes(dimension);
                    SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("pref_style_dimensions",dimension );
                    editor.apply();
                    setStyle();
                }
            }
        });
        mMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dimension > 7)  {
                    dimension = dimension - 1;
                    adapter.setTextSizes(dimension);
                    SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("pref_style_dimensions",dimension );
                    editor.apply();
                    setStyle();
                }
            }
        });

        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        mSpinner.setAdapter(new ArrayAdapter<String>(this,R.layout.dropdown_genre,new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.font_array)))));
        // Setting the spinner's position from the saved index keeps the panel in step with the
        // stored font.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner reports a selection when it is first laid out. This guard skips saving
                // and restyling when the reported position equals the current value.
                if(font!=position) {
                    font=position;
                    SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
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
        mSpinner1.setAdapter(new ArrayAdapter<String>(this,R.layout.dropdown_genre,new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.color_array)))));
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes color_array and is used directly as the theme number in
                // setStyle: 0 bright, 1 dark, 2 sepia.
                if (color!=position) {

                    color = position;
                    SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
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
     * Reads the style from the activity's private preferences, a store separate from "shared pref"
     * and "preferencesone". The defaults are size 20, font 0 and colour 0.
     */
    private void retriveStyle() {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        dimension = preferences.getInt("pref_style_dimensions", 20);
        font = preferences.getInt("pref_style_font", 0);
        color = preferences.getInt("pref_style_color", 0);

    }

    private void setStyle() {
        // The page adapter is rebuilt first, so the typeface set below applies to the new
        // instance.
        updateAdapter();

        // Bookerly is the default, so index 0 and any index outside 1 to 9 fall back to it; index
        // 2 loads the same file explicitly.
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

        adapter.setTypeFaces(face);

        //Color set white, black and sepia
        switch (color) {

            // Each theme sets the page background and the static colours, tints the progress text
            // and buttons, and swaps the arrow icons.
            case 0: //Bright
                llSuper.setBackgroundColor(Color.WHITE);
                backcolor=Color.WHITE;
                textcolor = Color.BLACK;
                tvProgress.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                // setCompoundDrawables draws nothing without bounds, so each arrow is given a 60
                // by 60 pixel box.
                Drawable img = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_left_black_24dp );
                img.setBounds( 0, 0, 60, 60 );
                btn_prev_page.setCompoundDrawables( img, null, null, null );

                //Right drawable
                Drawable img1 = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_right_black_24dp );
                img1.setBounds( 0, 0, 60, 60 );
                btn_next_page.setCompoundDrawables( null, null, img1, null );
                // The menu exists only after onCreateOptionsMenu, so icons change only once
                // menuSet is true. setUpNotebook then refreshes item 1 for the new theme.
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                    setUpNotebook();
                }
                // In all three themes the title is the current topic's email field in small black
                // text.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    myActionBar.setTitle(Html.fromHtml("<small><font color='#000000' font-style:italic>"+questionItems.get(sonraki).getEmail()+"</font></small>",Html.FROM_HTML_MODE_LEGACY));
                }else{
                    myActionBar.setTitle(Html.fromHtml("<small><font color='#000000' font-style:italic>"+questionItems.get(sonraki).getEmail()+"</font></small>"));
                }
                break;
            case 1: //Dark
                llSuper.setBackgroundColor(Color.BLACK);
                backcolor=Color.BLACK;
                textcolor = Color.parseColor("#aaaaaa");

                tvProgress.setTextColor(Color.parseColor("#aaaaaa"));
                btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
                btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));
                Drawable img3 = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_left_white_24dp );
                img3.setBounds( 0, 0, 60, 60 );
                btn_prev_page.setCompoundDrawables( img3, null, null, null );

                Drawable img4 = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_right_white_24dp );
                img4.setBounds( 0, 0, 60, 60 );
                btn_next_page.setCompoundDrawables( null, null, img4, null );
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                    setUpNotebook();
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    myActionBar.setTitle(Html.fromHtml("<small><font color='#000000' font-style:italic>"+questionItems.get(sonraki).getEmail()+"</font></small>",Html.FROM_HTML_MODE_LEGACY));
                }else{
                    myActionBar.setTitle(Html.fromHtml("<small><font color='#000000' font-style:italic>"+questionItems.get(sonraki).getEmail()+"</font></small>"));
                }
                break;
            case 2: //Sepia
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
                backcolor=getResources().getColor(R.color.sepiaBack);
                textcolor = getResources().getColor(R.color.sepiaText);

                tvProgress.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));
                Drawable img5 = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_left_sepia_24dp );
                img5.setBounds( 0, 0, 60, 60 );
                btn_prev_page.setCompoundDrawables( img5, null, null, null );

                Drawable img6 = getApplicationContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_right_sepia_24dp );
                img6.setBounds( 0, 0, 60, 60 );
                btn_next_page.setCompoundDrawables( null, null, img6, null );
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                    setUpNotebook();
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    myActionBar.setTitle(Html.fromHtml("<small><font color='#000000' font-style:italic>"+questionItems.get(sonraki).getEmail()+"</font></small>",Html.FROM_HTML_MODE_LEGACY));
                }else{
                    myActionBar.setTitle(Html.fromHtml("<small><font color='#000000' font-style:italic>"+questionItems.get(sonraki).getEmail()+"</font></small>"));
                }

                break;
        }

    }


    /**
     * Reloads all notes, filters them for the current page and rebinds the notebook list. Unlike
     * setUpNotebook, it does not rebuild the page adapter.
     */
    private void setHighlights() {
        loadData();

        String adder = "";
        String data = "";
        mList.clear();
        for (int i=0; i<mQuestList.size(); i++){
            data =  mQuestList.get(i).split("\\|")[0]+"|"+mQuestList.get(i).split("\\|")[1];
            adder= modül +"|"+ sonraki;
            if (data.equals(adder)) {
                mList.add(mQuestList.get(i));
            }
        }

        //Show the notes list only for a valid page
        if ((sonraki >= 0) & (sonraki < questionItems.size())) {
            final ListView listView = (ListView) findViewById(R.id.listNotes);
            final NoteListAdapter noteAdapter = new NoteListAdapter(ReadingActivity.this, mList, 12, ReadingActivity.this);
            listView.setAdapter(noteAdapter);
        }

        // Item 1 shows an add-note icon when the page has no notes and a comments icon otherwise.
        // The "_b" variants are used in the dark theme.
        if (mList.size()==0) {
            if (menuSet) {
                if (color != 1) {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_comment));
                } else {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_comment_b));
                }
            }
        }
        else {
            if (menuSet) {
                if (color != 1) {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_comments));
                } else {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_comments_b));
                }
            }
        }


    }

    /**
     * Runs on every navigation (through nextprevBtns), on style changes and after saving a note.
     * It reloads the notes, filters mList, rebinds the list, rebuilds the page for a valid index
     * and updates the note icon.
     */
    private void setUpNotebook() {
        loadData();

        String adder = "";
        String data = "";
        mList.clear();
        for (int i=0; i<mQuestList.size(); i++){
            data =  mQuestList.get(i).split("\\|")[0]+"|"+mQuestList.get(i).split("\\|")[1];
            adder= modül +"|"+ sonraki;
            if (data.equals(adder)) {
                mList.add(mQuestList.get(i));
            }
        }

        //Show the notes list only for a valid page
        if ((sonraki >= 0) & (sonraki < questionItems.size())) {
            final ListView listView = (ListView) findViewById(R.id.listNotes);
            final NoteListAdapter noteAdapter = new NoteListAdapter(ReadingActivity.this, mList, 12, ReadingActivity.this);
            listView.setAdapter(noteAdapter);


            updateAdapter();


        }

        if (mList.size()==0) {
            if (menuSet) {
                if (color != 1) {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_comment));
                } else {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_comment_b));
                }
            }
        }
        else {
            if (menuSet) {
                if (color != 1) {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_comments));
                } else {
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_comments_b));
                }
            }
        }


    }


    /**
     * Closes the notebook, records the end position passed in and redraws the current page.
     */
    public void goToNotebook(final int end) {
        llNotebook.setVisibility(View.INVISIBLE);
        notebookOn = false;

        this.end = end;

        animalNames.clear();

        // set up the RecyclerView

        recyclerView.invalidate();

        animalNames.add(String.valueOf(questionItems.get(sonraki).getOffice()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        adapter = new MyRecyclerViewAdapter(getApplication(), animalNames, ReadingActivity.this, ReadingActivity.this);
        adapter.setTextSizes(dimension);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Reads the Gson string stored under "quest list". Gson returns null for a null string, so a
     * missing entry becomes an empty list. The TypeToken keeps the ArrayList<String> element type.
     */
    private void loadData() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("shared pref", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("quest list",null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        mQuestList = gson.fromJson(json,type);
        if (mQuestList == null) {
            mQuestList = new ArrayList<>();

        }
    }

    /**
     * Asks for note text in a dialog and saves it in the shared note format, with
     * MyRecyclerViewAdapter.not as the third field. The margins are raw pixels.
     */
    private void addNote() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReadingActivity.this);
        builder.setTitle("Not  (Kayıt Yeri: " + sonraki +")");

        LinearLayout container = new LinearLayout(getApplicationContext());
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(40, 10, 40, 0); // llp.setMargins(left, top, right, bottom);

        final EditText input = new EditText(getApplicationContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(false);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        input.setMinHeight(100);

        container.addView(input, lp);

        builder.setView(container);

        builder.setPositiveButton("KAYDET", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                String note = modül + "|" + sonraki + "|" + MyRecyclerViewAdapter.not + "|" + input.getText().toString()+"|N";
                // An exact duplicate string is not stored again. The success toast still appears
                // in that case.
                if (!mQuestList.contains(note)) {
                    mQuestList.add(note);
                    saveData();
                }

                Toast.makeText(getApplicationContext(), "Notunuz başarıyla kaydedildi.", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("İPTAL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

    }


    /**
     * Adapter callback that opens the note sheet for the current selection.
     */
    @Override
    public void buttonPressed() {

        showBottomSheetDialog();


    }

    /**
     * Adapter callback that refreshes the notes and icon without rebuilding the page.
     */
    @Override
    public void highlightPressed() {
        setHighlights();
    }

    /**
     * Deletes the note at NoteListAdapter.delposition. The match is by string equality in
     * mQuestList, and the position is then removed from mList. The result is persisted, and the
     * page and the list are rebuilt.
     */
    @Override
    public void btnPressed() {
        for (int j=0; j<mQuestList.size(); j++){
            if (mQuestList.get(j).equals(mList.get(NoteListAdapter.delposition))) {
                mQuestList.remove(mQuestList.indexOf(mQuestList.get(j)));
            }
        }


        //set layout
        mList.remove(NoteListAdapter.delposition);
        //If content removed, change the content
        saveData();
        adapter.notifyDataSetChanged();

        if ((sonraki >= 0) & (sonraki < questionItems.size())) {
            updateAdapter();
        }


        final ListView listView = (ListView)findViewById(R.id.listNotes);
        final NoteListAdapter listAdapter = new NoteListAdapter(ReadingActivity.this, mList, 12, ReadingActivity.this);
        listView.setAdapter(listAdapter);

    }

    /**
     * Writes the whole note list back as one JSON string. apply() stores it asynchronously.
     */
    private void saveData() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("shared pref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(mQuestList);
        editor.putString("quest list",json);
        editor.apply();

    }


    /**
     * modül is taken from the first source that is set: the search topic, then each grid adapter
     * in turn. If none is set, the previous static value stays.
     */
    private void loadAllQuestions() {
        // preparing json list
        questionItems.clear();
        String json = null;
        //json from the app assets
        json = loadJSONFromAsset("users_list.json");

        //Show content if any search result
        if (SearchActivity.searchTopic!=null) {

            modül=SearchActivity.searchTopic;

        }

        else if (!BookHorizGridAdapter.modül.equals("")) {
            modül=BookHorizGridAdapter.modül;

        }
        else if (!FirstGridAdapter.modül.equals("")) {
            modül=FirstGridAdapter.modül;

        }
        else if (!SecondGridAdapter.modül.equals("")) {
            modül=SecondGridAdapter.modül;

        }
        else if (!BookTableGridAdapter.modül.equals("")) {
            modül=BookTableGridAdapter.modül;

        }

        try {
            // The asset is one object keyed by module; each array entry has four string fields. A
            // missing field throws JSONException, which is logged and keeps the topics parsed so
            // far.
            JSONObject obj = new JSONObject(json);

            // Getting data JSON Array
            JSONArray myarray = (JSONArray) obj.getJSONArray(modül);
            // adding each item to questionItems
            for (int i = 0; i < myarray.length(); i++) {
                JSONObject c = myarray.getJSONObject(i);


                final String email = c.getString("email");
                final String mobile = c.getString("mobile");
                final String office = c.getString("office");
                final String phone = c.getString("phone");


                TopicItem item = new TopicItem(email,mobile ,office , phone);

                questionItems.add(item);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the asset in one read sized by available() and decodes it as UTF-8. It returns null if
     * the file cannot be opened or read.
     */
    private String loadJSONFromAsset(String s) {
        String json = null;
        try {

            InputStream is = getApplication().getAssets().open(s);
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
     * Each module keeps its own position: the key is modül and the value is sonraki as a string.
     */
    private void savetheData() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("preferencesone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(modül, String.valueOf(sonraki));
        editor.apply();
    }

    /**
     * Defaults to page 0. A stored value equal to the topic count means the rating page was
     * reached, and it is moved back to the last page. With 10 topics, "10" becomes 9.
     */
    private void loadSavedData() {
        SharedPreferences preferences = getSharedPreferences("preferencesone", Context.MODE_PRIVATE);

        sonraki = Integer.parseInt(preferences.getString(modül,"0"));

        if (sonraki == questionItems.size()) {
            sonraki = questionItems.size()-1;
        }
    }

    /**
     * Both screenshot types capture llSuper. The file is named from the enum constant, stored
     * through ScreenshotUtils and then shared.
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
            final String SCREENSHOT_FILE_NAME = "screenshot" + screenshotType + ".jpg";
            File mainDir = ScreenshotUtils.getMainDirectoryName(this);
            File file = ScreenshotUtils.store(bitmap, SCREENSHOT_FILE_NAME, mainDir);
            shareScreenshot(file);
        } else {
            // If bitmap is null show toast message, screenshot is not taken
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shares the file as a plain file Uri with a read grant, through a chooser started for result.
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
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)),
                OPEN_BROWSER_REQUEST_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == OPEN_BROWSER_REQUEST_CODE) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back saves the position and opens HomeActivity. Returning true consumes the key, so the
     * default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            savetheData();
            startActivity(new Intent(this, HomeActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Refreshes the buttons and notes when the activity returns, for example from the rating
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        nextprevBtns();
    }



    private void nextprevBtns(){
        setUpNotebook();

        //if first question, make previous button invisible, last question, make next button invisible
        if (sonraki <= 0) {
            btn_prev_page.setVisibility(View.INVISIBLE);
        } else {
            btn_prev_page.setVisibility(View.VISIBLE);
        }
        if (sonraki == (questionItems.size()) ) {
            btn_next_page.setVisibility(View.INVISIBLE);
        } else {
            btn_next_page.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the adapter instead of changing its data, so the new instance gets the current text
     * size. It requires sonraki from 0 to size-1 and ends by refreshing the percentage.
     */
    private void updateAdapter(){

        animalNames.clear();

        // set up the RecyclerView

        recyclerView.invalidate();

        animalNames.add(String.valueOf(questionItems.get(sonraki).getOffice()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        adapter = new MyRecyclerViewAdapter(getApplication(), animalNames, ReadingActivity.this, ReadingActivity.this);
        adapter.setTextSizes(dimension);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        displayProgress();
    }


    //Capture the view as an image and share it
    private void takeScreenShot(View v) {
        Date date = new Date();
        CharSequence timestamp = null;
        timestamp = DateFormat.format("MM-dd-yyyy_hh:mm:ss", date);

        try {
            File imageDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            // mkdir creates only the last folder. getExternalFilesDir has already created the
            // Pictures folder it returns.
            if(!imageDirectory.exists()){
                imageDirectory.mkdir();
            }
            String fileName = imageDirectory+"/"+"Tarih-"+timestamp+".jpeg";

            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            File imageFile = new File(fileName);
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG,90,out);
            out.flush();
            out.close();
            shareScreenShot(imageFile);
        }catch (IOException io){
            io.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * getUriForFile needs a FileProvider declared for this authority and throws
     * IllegalArgumentException if none matches. A missing share target is reported with a toast.
     */
    private void shareScreenShot(File imageFile) {
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(shareIntent, "Share With"));
        }catch (ActivityNotFoundException ex){
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only the write permission is checked, but both storage permissions are requested. The answer
     * arrives later through the permission callback with request code 1.
     */
    public static void verifyStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }


    /**
     * The sheet is prefilled with the text last selected in the adapter. Save stores it in the
     * same note format as addNote, skips exact duplicates, and refreshes the notebook through
     * setUpNotebook.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ReadingActivity.this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);

        Button button = bottomSheetDialog.findViewById(R.id.save_button);
        final EditText noteText = bottomSheetDialog.findViewById(R.id.noteText);
        ImageView btnClose = bottomSheetDialog.findViewById(R.id.close_button);
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();

                }
            });
        }
        noteText.setText(MyRecyclerViewAdapter.selectedTextfromAdapter);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String note = modül + "|" + sonraki + "|" + MyRecyclerViewAdapter.not + "|" + noteText.getText()+"|N";
                    if (!mQuestList.contains(note)) {
                        mQuestList.add(note);
                        saveData();
                    }

                    Toast.makeText(getApplicationContext(), "Notunuz başarıyla kaydedildi.", Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();
                    setUpNotebook();
                }
            });
        }
        bottomSheetDialog.show();
        // The window exists once the dialog is shown. Resize mode keeps the input above the
        // keyboard.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


    }


}
