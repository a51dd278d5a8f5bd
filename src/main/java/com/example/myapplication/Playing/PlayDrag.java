/*
 * Runs the Kronoloji game. deal() picks EVENTS random entries of R.array.eventsinhistory, keeps
 * each whole "year|event|..." string in events and its second field in names, and RecyclerAdapter
 * shows names. An ItemTouchHelper swaps both lists together as rows are dragged, so check() can
 * read years from events in the order on screen. check() counts a try, marks each row, saves the
 * score through saveData() and, after 400 ms, deals again or redraws. retriveStyle(), setStyle()
 * and the font panel keep size, font and theme in the activity's own preferences, while the score
 * sits in "playpreferencesdrag".
 */
package com.example.myapplication.Playing;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Kronoloji: a few events of R.array.eventsinhistory ("year|event|day|Month") are shown shuffled
 * through RecyclerAdapter; the player drags the rows into date order, oldest first, and checks.
 * Every check is a try and a right order a correct one, kept as "correct|tried" in
 * "playpreferencesdrag"/"Kronoloji", which the hub's card shows.
 */
public class PlayDrag extends AppCompatActivity {

    /**
     * Rows per round; deal() takes this many from the shuffled array, which must hold at least
     * that many entries or subList throws.
     */
    private static final int EVENTS = 5;

    // Read by RecyclerAdapter: the theme index (0 white, 1 black, 2 sepia) picks the row drawable.
    public static int color, textcolor;
    /**
     * Typeface built by setStyle() from the chosen font and handed to the adapter and to the
     * title, score and hint views.
     */
    private Typeface face;

    private RelativeLayout llSuper;
    private LinearLayout llFontControl;
    /**
     * fontControlOn tracks whether the font panel is showing; fontControlSetUp makes
     * setUpFontControl() attach its listeners only once; menuSet tells setStyle() that menu
     * exists, since setStyle() first runs in onCreate, before onCreateOptionsMenu.
     */
    private boolean fontControlOn, fontControlSetUp, menuSet;
    private Menu menu;
    /**
     * dimension is the size passed to setTextSize (scaled pixels); font is an index into
     * setStyle()'s font list.
     */
    private int dimension, font;
    private TextView textviewTitle, tvScore, tvHint;
    /**
     * The views that setStyle() restyles besides the rows: score, hint and action bar title.
     */
    private TextView[] pieces;
    private Button btnEqual;
    private RecyclerView recyclerView;
    private RecyclerAdapter rvAdapter;

    // The shown rows: events holds the items, names their labels, in the same order.
    List<String> events = new ArrayList<>();
    List<String> names = new ArrayList<>();
    /**
     * Session score, loaded from and saved to "Kronoloji" as "correct|tried".
     */
    int correct, tried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag);

        ActionBar myActionBar = getSupportActionBar();
        // The title is a custom action bar view, so setStyle() can give it the chosen typeface,
        // size and colour like the other pieces.
        View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        textviewTitle = view.findViewById(R.id.actionbar_textview);
        textviewTitle.setText(RegistrationActivity.title);
        if (myActionBar != null) {
            myActionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
        }

        llSuper = findViewById(R.id.superLayout);
        llFontControl = findViewById(R.id.llFontControl);
        tvScore = findViewById(R.id.tvQ);
        tvHint = findViewById(R.id.tvB);
        btnEqual = findViewById(R.id.btnEqual);
        recyclerView = findViewById(R.id.rvAnimals);
        // Built before setStyle() runs, as setStyle() walks this array.
        pieces = new TextView[]{tvScore, tvHint, textviewTitle};

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
            }
        });

        // Order matters here: retriveStyle() sets dimension before the adapter gets its size,
        // loadData() needs tvScore already found, and setStyle() below needs rvAdapter to exist.
        retriveStyle();
        loadData();
        rvAdapter = new RecyclerAdapter(names);
        rvAdapter.setTextSizes(dimension);
        // Rows are moved by dragging (long press); a tap does nothing.
        rvAdapter.setOnItemClickListener(new RecyclerAdapter.onClickListner() {
            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public void onItemLongClick(int position, View v) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rvAdapter);
        // Only vertical drags are allowed and the swipe directions are 0, so rows can be reordered
        // but never swiped away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // events and names are swapped at the same positions, so the label on row i always
                // belongs to the event whose year check() reads at i; notifyItemMoved then
                // animates the move.
                Collections.swap(events, from.getAdapterPosition(), to.getAdapterPosition());
                Collections.swap(names, from.getAdapterPosition(), to.getAdapterPosition());
                rvAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
        // Applies the saved style to the new adapter; deal() then fills the lists for the first
        // round.
        setStyle();
        deal();

        btnEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }

    /** Shows EVENTS events drawn at random, in random order. */
    private void deal() {
        // Shuffling the whole array and taking its first EVENTS entries gives a random set in
        // random order, with no event twice unless the array itself repeats one.
        List<String> all = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.eventsinhistory)));
        Collections.shuffle(all);
        // Both lists are refilled together, so their indexes stay paired.
        events.clear();
        names.clear();
        for (String event : all.subList(0, EVENTS)) {
            events.add(event);
            // split takes a regex, so "|" is escaped; field 1, the event text, becomes the row
            // label, e.g. "1453|İstanbul'un Fethi|29|Mayıs" gives "İstanbul'un Fethi".
            names.add(event.split("\\|")[1]);
        }
        // The fall-down layout animation plays on the next layout, which notifyDataSetChanged
        // triggers.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down));
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * Field 0 of an entry as a number; a year that is not an integer throws NumberFormatException.
     */
    private static int year(String event) {
        return Integer.parseInt(event.split("\\|")[0]);
    }

    /**
     * Marks each row right or wrong for its place. Events of one year may stand in either order.
     * A right order counts as correct and a new set follows; a wrong one stays to be tried again.
     */
    private void check() {
        List<Integer> years = new ArrayList<>();
        for (String event : events) {
            years.add(year(event));
        }
        // Only years are compared, so events sharing a year are interchangeable; the order is
        // right exactly when the list of years equals its sorted copy.
        List<Integer> sorted = new ArrayList<>(years);
        Collections.sort(sorted);
        final boolean inOrder = years.equals(sorted);
        // Row i is right when its year equals the i-th smallest year, e.g. years 1071, 1453, 1299,
        // 1517, 1923 sort to 1071, 1299, 1453, 1517, 1923, so rows 0, 3 and 4 are marked right and
        // rows 1 and 2 wrong.
        for (int i = 0; i < events.size(); i++) {
            // Rows scrolled out of view have no holder and are left unmarked.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                // The theme index picks the drawable pair: 1 the "one" true/false pair, 2 the
                // "two" pair, any other value the plain pair.
                holder.itemView.setBackgroundResource(years.get(i).equals(sorted.get(i))
                        ? (color == 1 ? R.drawable.card_view_trueone_foreground : color == 2 ? R.drawable.card_view_truetwo_foreground : R.drawable.card_view_true_foreground)
                        : (color == 1 ? R.drawable.card_view_falseone_foreground : color == 2 ? R.drawable.card_view_falsetwo_foreground : R.drawable.card_view_false_foreground));
            }
        }
        // Every press counts as a try, whether or not the order is right.
        tried++;
        if (inOrder) {
            correct++;
        }
        // Saved on each check, so the hub's card shows the score even if the activity is left
        // mid-round.
        saveData();
        tvScore.setText(correct + "/" + tried);

        // A new MediaPlayer for each check; the completion listener resets and releases it, so
        // players don't pile up across checks.
        final MediaPlayer player = MediaPlayer.create(getApplicationContext(), inOrder ? R.raw.correctdrag : R.raw.incorrectdrag);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        });

        // The marks show for 400 ms; meanwhile a second check is not counted.
        btnEqual.setEnabled(false);
        // After the pause a right order deals a new set, while a wrong one keeps the order as
        // dragged so the player goes on from there; both paths rebind every row through the
        // adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnEqual.setEnabled(true);
                if (inOrder) {
                    deal();
                } else {
                    rvAdapter.notifyDataSetChanged();
                }
            }
        }, 400);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so setStyle() can swap the icons of items 0 and 1 later; the black
        // theme's icons are set here because setStyle() already ran before the menu existed.
        getMenuInflater().inflate(R.menu.menu_firstplay, menu);
        this.menu = menu;
        menuSet = true;
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_font) {
            // The panel's listeners are attached on its first opening only.
            if (!fontControlSetUp) {
                setUpFontControl();
                fontControlSetUp = true;
            }
            if (fontControlOn) {
                llFontControl.setVisibility(View.INVISIBLE);
                fontControlOn = false;
            } else {
                llFontControl.setVisibility(View.VISIBLE);
                llFontControl.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom));
                fontControlOn = true;
            }
            return true;
        } else if (id == R.id.action_notebook) {
            // This branch and the next two fall through to the superclass call at the end, whose
            // value is returned.
            takeScreenShot(getWindow().getDecorView());
        } else if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(PlayDrag.this, HelpAndFeedbackActivity.class));
        } else if (id == android.R.id.home) {
            // The up arrow, like the back key in onKeyDown, opens RegistrationActivity instead of
            // just leaving this screen.
            startActivity(new Intent(PlayDrag.this, RegistrationActivity.class));
        } else if (id == R.id.action_reset) {
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Zeroes the score, saves "0|0" and reloads it so tvScore shows 0/0;
                            // apply() updates the in-memory preferences at once, so loadData()
                            // reads the new value.
                            correct = 0;
                            tried = 0;
                            saveData();
                            loadData();
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpFontControl() {
        ImageView btPlusDim = findViewById(R.id.btPlusDim);
        ImageView btMinusDim = findViewById(R.id.btMinusDim);
        // Text size stays within 7 to 26, the default being 16.
        btPlusDim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // At 26 a press does nothing; each accepted step is saved and applied at once
                // through saveStyle().
                if (dimension < 26) {
                    dimension++;
                    saveStyle("pref_style_dimensions", dimension);
                }
            }
        });
        btMinusDim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dimension > 7) {
                    dimension--;
                    saveStyle("pref_style_dimensions", dimension);
                }
            }
        });
        Spinner mSpinner = findViewById(R.id.spinnerFonts);
        mSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_genre,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.font_array)))));
        // The saved index is set before the listener, so the first onItemSelected call, which a
        // Spinner fires for its current position, finds font == pos and saves nothing.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (font != pos) {
                    font = pos;
                    saveStyle("pref_style_font", font);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Spinner mSpinner1 = findViewById(R.id.spinnerColor);
        mSpinner1.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_genre,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.color_array)))));
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (color != pos) {
                    // color is static, so the new theme also reaches RecyclerAdapter, and
                    // setStyle() redraws the rows with it.
                    color = pos;
                    saveStyle("pref_style_color", color);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void saveStyle(String key, int value) {
        // getPreferences is this activity's own preferences file, so the style keys live apart
        // from the score file; every change is reapplied right away.
        getPreferences(MODE_PRIVATE).edit().putInt(key, value).apply();
        setStyle();
    }

    private void retriveStyle() {
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        // First-run defaults: size 16, font 0, white theme (0).
        dimension = pref.getInt("pref_style_dimensions", 16);
        font = pref.getInt("pref_style_font", 0);
        color = pref.getInt("pref_style_color", 0);
    }

    private void setStyle() {
        // Font 0, font 2 and any unlisted index use bookerly.
        String[] fonts = {"bookerly", "balsamiq", "bookerly", "gabriela", "georgia", "calibri",
                "milonga", "opensans", "roboto", "specialelite"};
        // E.g. font 3 loads "fonts/gabriela.ttf" from the assets.
        face = Typeface.createFromAsset(getAssets(), "fonts/" + (font >= 0 && font < fonts.length ? fonts[font] : "bookerly") + ".ttf");
        for (TextView piece : pieces) {
            piece.setTypeface(face);
            piece.setTextSize(dimension);
        }
        rvAdapter.setTypeFaces(face);
        rvAdapter.setTextSizes(dimension);

        // Theme 1 is black with grey text, 2 sepia from the colour resources, and any other value
        // white with black text; textcolor is static, so the rows can use the same colour.
        if (color == 1) {
            llSuper.setBackgroundColor(Color.BLACK);
            textcolor = Color.parseColor("#aaaaaa");
        } else if (color == 2) {
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            textcolor = getResources().getColor(R.color.sepiaText);
        } else {
            llSuper.setBackgroundColor(Color.WHITE);
            textcolor = Color.BLACK;
        }
        for (TextView piece : pieces) {
            piece.setTextColor(textcolor);
        }
        // Skipped until onCreateOptionsMenu has stored the menu; items 0 and 1 get the dark or
        // light icons that suit the theme.
        if (menuSet) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, color == 1 ? R.drawable.aab : R.drawable.aaw));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, color == 1 ? R.drawable.menub : R.drawable.notew));
        }
        // Rebinds every row, so the new typeface, size and theme show at once.
        rvAdapter.notifyDataSetChanged();
    }

    private void saveData() {
        // Written to the application context's "playpreferencesdrag" file, which the hub reads;
        // e.g. 3 right in 7 tries is stored as "3|7".
        getApplicationContext().getSharedPreferences("playpreferencesdrag", MODE_PRIVATE).edit()
                .putString("Kronoloji", correct + "|" + tried).apply();
    }

    private void loadData() {
        // A missing entry reads as "0|0"; the two fields are parsed in stored order, correct
        // first.
        String stats = getSharedPreferences("playpreferencesdrag", MODE_PRIVATE).getString("Kronoloji", "0|0");
        correct = Integer.parseInt(stats.split("\\|")[0]);
        tried = Integer.parseInt(stats.split("\\|")[1]);
        tvScore.setText(correct + "/" + tried);
    }

    private void takeScreenShot(View view) {
        // The current time in the name keeps screenshots taken at different seconds apart.
        CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());
        File imageurl = ScreenshotUtils.store(ScreenshotUtils.getScreenShot(view), "Tarih-" + now + ".jpeg",
                ScreenshotUtils.getMainDirectoryName(this));
        // A null file means storing failed: the user gets a toast and nothing is shared.
        if (imageurl == null) {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The file goes out as a content URI from this FileProvider authority, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read it.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageurl);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app can take the share, starting the chooser throws ActivityNotFoundException,
        // which becomes a toast.
        try {
            startActivity(Intent.createChooser(intent, "Paylaş"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens RegistrationActivity instead of closing this screen; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(PlayDrag.this, RegistrationActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
