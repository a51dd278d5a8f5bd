/*
 * Runs a notification settings screen that saves a daily time, turns notifications on or off,
 * shows one quote, restyles its text and shares screenshots of itself. onCreate wires every view,
 * reads three preference files and sets the starting state: the on/off word in "sharedPref", the
 * saved time in "bibleNotify" and the font size, font and colour in the activity's own
 * preferences. retriveStyle loads the style values and setStyle applies them. The font controls,
 * the colour spinner and the menu icons all call back into setStyle, so the style fields and the
 * pieces array are the shared state. The share icon and the notebook menu item take screenshots in
 * two separate ways, each ending in a share chooser.
 */
package com.example.myapplication.Notification;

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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Library.Objects.Theme;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.myapplication.Settings.SuggestionActivity;
import com.example.tarih.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NotifyActivity extends AppCompatActivity {
    /**
     * Both storage permissions are requested together by verifyStoragePermission, under request
     * code REQUEST_EXTERNAL_STORAGE.
     */
    private static final String[] PERMISSION_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Hour and Min hold the last time the picker reported. They are static, so they outlive this
     * activity instance.
     */
    public static int Hour = 12;
    public static int Min;
    public static String açıkkapalı;
    public static int currentNotification;
    /**
     * The time the picker starts at. It defaults to 12:00 and is replaced by the saved time while
     * "bibleNotify" has no "Started" key.
     */
    public static int HourToSet = 12;
    public static int MinToSet;
    public static int resimpaylas = 0;
    /**
     * Request code passed with the share chooser that shareScreenshot starts.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    TimePicker input;
    Button btnOk;
    LinearLayout llClickLeft;
    LinearLayout llClickRight;
    ImageButton back;
    List<Theme> originals;
    TextView disableButton;
    TextView quescount;
    TextView bopt;
    TextView saveButton;
    TextView notifyTitle;
    ImageView likebtn, sharebtn;
    SharedPreferences sharedPref;
    List<String> quoteList = new ArrayList<>();
    private ActionBar myActionBar;
    private TextView textviewTitle;
    private TextView tvProgress, tvBookChapter, tvTitleChapter, tvBookNormal;
    private LinearLayout llNormal, llNotebook, llChapter;
    private RelativeLayout llSuper;
    private Spinner mSpinner, mSpinner1;
    private Typeface face;
    private LinearLayout llFontControl;
    /**
     * Each flag starts false. menuSet stops setStyle from touching the menu before
     * onCreateOptionsMenu has stored it, and fontControlSetUp makes setUpFontControl run only
     * once.
     */
    private boolean fontControlSetUp, controlOn, notebookOn, textSelected, menuSet, fontControlOn = false;
    /**
     * dimension is the text size in sp (7 to 26). font is a position in font_array and color is a
     * position in colors_array (0 light, 1 night, 2 sepia).
     */
    private int dimension, color, font, intValue;
    /**
     * The six text views that are styled together. Index 1 is bopt, which always gets two sp more
     * than the rest.
     */
    private TextView[] pieces;
    /**
     * Either "KAPAT" (notifications off) or "AÇ" (on), mirrored from the "stringValue" key in
     * "sharedPref".
     */
    private String stringValue;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemeTransition);
        setContentView(R.layout.settings_activity);
        input = findViewById(R.id.input);
        saveButton = findViewById(R.id.savebutton);
        disableButton = findViewById(R.id.disablebutton);
        myActionBar = getSupportActionBar();
        LayoutInflater inflator = (LayoutInflater) getLayoutInflater();
        View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = (TextView) v.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Bildirimler");
        btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }
            }
        });
        llSuper = (RelativeLayout) findViewById(R.id.superLayout);
        llFontControl = (LinearLayout) findViewById(R.id.llFontControl);

        sharebtn = (ImageView) findViewById(R.id.shareButton);
        notifyTitle = (TextView) findViewById(R.id.notifyTitle);
        quescount = (TextView) findViewById(R.id.tvT);
        bopt = (TextView) findViewById(R.id.tvB);

        // This array must be built before retriveStyle and setStyle run, because both loop over
        // it.
        pieces = new TextView[]{quescount, bopt, textviewTitle, notifyTitle, saveButton, disableButton};


        controlOn = false;
        fontControlSetUp = false;
        textSelected = false;
        menuSet = false;
        notebookOn = false;

        // retriveStyle loads the saved size, font and colour index. setStyle then builds the
        // typeface and sets the real colours and icons.
        retriveStyle();
        setStyle();


        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request does not block, so the capture below runs at once whether
                // or not the request has been answered yet.
                verifyStoragePermission(NotifyActivity.this);
                takeScreenShot(getWindow().getDecorView());
            }
        });

        String[] quotes = getApplicationContext().getResources()
                .getStringArray(R.array.notify_names);

        int[] indices = getApplicationContext().getResources().getIntArray(R.array.notify_names);

        // The quotes and indices arrays are handed to Theme.prepareAchieves, and the filter below
        // reads the name of each entry it returns.
        originals = Theme.prepareAchieves(quotes, indices);


        for (int i = 0; i < originals.size(); i++) {
            // Every name must contain a "|" followed by a field, or the [1] lookup throws.
            // "text|1" adds "text" to the list, while "text|0" is skipped.
            if (originals.get(i).getName().split("\\|")[1].equals("1")) {
                quoteList.add(originals.get(i).getName().split("\\|")[0]);
            }
        }

        // The list is shuffled on every launch, so a given index shows a different quote each
        // time.
        Collections.shuffle(quoteList);

        sharedPref = getApplicationContext().getSharedPreferences(
                "sharedPref", Context.MODE_PRIVATE);

        stringValue = sharedPref.getString("stringValue", "KAPAT");
        // This local shadows the intValue field, so the field itself stays 0.
        int intValue = sharedPref.getInt("intValue", 0);

        if (quoteList.size() != 0) {
            // When the saved position equals the list size it is reset to 0 and nothing is shown
            // this time. Otherwise position 0 shows the first quote, and any other position p
            // shows quote p-1.
            if (intValue == quoteList.size()) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("intValue", 0);
                editor.apply();
            } else {
                if (intValue == 0) {
                    quescount.setText(quoteList.get(0));
                    // intValue + 1 is added as numbers before the string join. With intValue 3 and
                    // 10 quotes this gives "4/10".
                    bopt.setText(String.valueOf(intValue + 1 + "/" + quoteList.size()));
                } else {
                    quescount.setText(quoteList.get(intValue - 1));
                    bopt.setText(String.valueOf(intValue + 1 + "/" + quoteList.size()));
                }
            }
        }

        // The button names the opposite action: while off it reads "turn on", while on it reads
        // "turn off".
        if (stringValue.equals("KAPAT")) {
            disableButton.setText("BİLDİRİMLERİ AÇ");
        } else {
            disableButton.setText("BİLDİRİMLERİ KAPAT");
        }

        if (myActionBar != null) {
            myActionBar.setCustomView(v, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }

        llClickLeft = (LinearLayout) findViewById(R.id.llClickLeft);
        llClickLeft.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (fontControlOn) {
                            llFontControl.setVisibility(View.INVISIBLE);
                            fontControlOn = false;
                        } else if (notebookOn) {
                            notebookOn = false;
                        }
                    }
                }
        );

        llClickRight = (LinearLayout) findViewById(R.id.llClickRight);
        llClickRight.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (fontControlOn) {
                            llFontControl.setVisibility(View.INVISIBLE);
                            fontControlOn = false;
                        } else if (notebookOn) {
                            notebookOn = false;
                        }
                    }
                }
        );

        final SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("bibleNotify", Context.MODE_PRIVATE);
        disableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPref = getApplicationContext().getSharedPreferences(
                        "sharedPref", Context.MODE_PRIVATE);
                // The stored value is read fresh instead of the stringValue field, so a double tap
                // still flips from the current state. setNotify writes 1 when turned on and 0 when
                // turned off.
                if (sharedPref.getString("stringValue", "KAPAT").equals("KAPAT")) {
                    stringValue = "AÇ";

                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("stringValue", stringValue);
                    editor.apply();
                    Toast.makeText(getApplicationContext(), "Bildirimler Açıldı.", Toast.LENGTH_LONG).show();

                    disableButton.setText("BİLDİRİMLERİ KAPAT");
                    setNotify(1);

                } else {
                    stringValue = "KAPAT";
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("stringValue", stringValue);
                    editor.apply();

                    Toast.makeText(getApplicationContext(), "Bildirimler Kapandı.", Toast.LENGTH_LONG).show();
                    disableButton.setText("BİLDİRİMLERİ AÇ");
                    setNotify(0);
                }
            }
        });
        // With no "Started" key, a time that was never saved loads as 0 and 0, so the picker opens
        // at 00:00.
        if (!sharedPreferences.contains("Started")) {
            HourToSet = sharedPreferences.getInt("SetTimeH", 0);
            MinToSet = sharedPreferences.getInt("SetTimeM", 0);
        }


        // setHour and setMinute exist only from API 23. Older versions use the deprecated
        // setCurrentHour and setCurrentMinute.
        if (android.os.Build.VERSION.SDK_INT > 22) {
            input.setHour(HourToSet);
            input.setMinute(MinToSet);
        } else {
            input.setCurrentHour(HourToSet);
            input.setCurrentMinute(MinToSet);
        }
        // Hour and Min change only here; Save reads the picker itself.
        input.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                Hour = i;

                Min = i1;
            }

        });

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // apply() updates the in-memory preferences at once, so the prefs object handed to
                // startAlarmBroadcastReceiver already holds the new hour and minute.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //Store the time in a SP file
                editor.putInt("SetTimeH", input.getCurrentHour());
                editor.putInt("SetTimeM", input.getCurrentMinute());
                editor.apply();
                setAlarm.startAlarmBroadcastReceiver(NotifyActivity.this, sharedPreferences);
                Toast.makeText(getApplicationContext(), "Kaydedildi.", Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * Html.fromHtml with a flags argument exists only from API 24 (N). Older versions fall back to
     * the one-argument form.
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
        getMenuInflater().inflate(R.menu.menu_notify, menu);
        // The menu is kept so setStyle can swap its first two icons when the colour mode changes
        // later.
        this.menu = menu;
        menuSet = true;
        // In night mode (color 1) the dark-theme icons are set here, because setStyle ran in
        // onCreate before the menu existed.
        if (color == 1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle(fromHtml("<small><font color='#000000' font-style:italic>" + RegistrationActivity.title + "</font></small>"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_font) {
            // The font-panel listeners are attached on the first tap only. Later taps just show or
            // hide the panel, sliding it in from the bottom when it opens.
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
        } else if (id == R.id.action_bookmark) {
            return super.onOptionsItemSelected(item);
        } else if (id == R.id.action_notebook) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            takeScreenshot(ScreenshotType.FULL);
        } else if (id == R.id.action_help_and_feedback) {
            Intent help = new Intent(this, HelpAndFeedbackActivity.class);
            startActivity(help);

        } else if (id == android.R.id.home) {
            startActivity(new Intent(this, RegistrationActivity.class));
        } else if (id == R.id.action_read) {
            startActivity(new Intent(this, SuggestionActivity.class));
        } else if (id == R.id.action_reset) {
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")

                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })

                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
        // All items except the font toggle reach this line. The bookmark item has already returned
        // the same value above.
        return super.onOptionsItemSelected(item);
    }

    private void setUpFontControl() {

        ImageView btnPlusDim = (ImageView) findViewById(R.id.btPlusDim);
        ImageView btnMinusDim = (ImageView) findViewById(R.id.btMinusDim);

        btnPlusDim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Size goes up by 1 only while below 26, so it tops out at 26. From 16, a tap
                // gives 17, and bopt gets 19.
                if (dimension < 26) {
                    dimension++;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    pieces[1].setTextSize(dimension + 2);
                    // getPreferences(0) is private to this activity, and retriveStyle reads the
                    // same "pref_style_dimensions" key back on the next launch.
                    SharedPreferences.Editor editor = getPreferences(0).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    // setStyle is called again so the font and colours are applied after the size
                    // change.
                    setStyle();
                }
            }
        });

        btnMinusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size goes down by 1 only while above 7, so it never drops below 7.
                if (dimension > 7) {
                    dimension--;
                    for (int i = 0; i < pieces.length; i++) {
                        pieces[i].setTextSize(dimension);
                    }
                    pieces[1].setTextSize(dimension + 2);
                    SharedPreferences.Editor editor = getPreferences(0).edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();

                }
            }
        });

        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.font_array))));

        mSpinner.setAdapter(adapter);
        // The saved font is selected before the listener is attached. When the Spinner reports
        // that same position, the font != position check skips a redundant write.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (font != position) {
                    font = position;
                    SharedPreferences.Editor editor = getPreferences(0).edit();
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

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                R.layout.dropdown_genre, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.colors_array))));

        mSpinner1.setAdapter(adapter1);
        // The same pattern applies to colour: a position equal to the stored index is ignored, and
        // a new one is saved and applied through setStyle.
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (color != position) {
                    color = position;
                    SharedPreferences.Editor editor = getPreferences(0).edit();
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
        SharedPreferences prefs = getPreferences(0);

        // If nothing has been saved yet, the defaults are size 16, font 0 and colour mode 0
        // (light).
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
        // bopt (index 1) is always two sp larger than the other pieces.
        pieces[1].setTextSize(dimension + 2);

    }

    private void setStyle() {
        // Bookerly is the default, so font 0, 2 and any position with no case all end up with
        // bookerly.ttf.
        face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");

        switch (font) {
            case 1: //balsamiq
                face = Typeface.createFromAsset(getAssets(), "fonts/balsamiq.ttf");
                break;

            case 2: //bookerly
                face = Typeface.createFromAsset(getAssets(), "fonts/bookerly.ttf");
                break;

            case 3: //gabriela
                face = Typeface.createFromAsset(getAssets(), "fonts/gabriela.ttf");
                break;

            case 4: //georgia
                face = Typeface.createFromAsset(getAssets(), "fonts/georgia.ttf");
                break;

            case 5: //calibri
                face = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
                break;

            case 6: //milonga
                face = Typeface.createFromAsset(getAssets(), "fonts/milonga.ttf");
                break;

            case 7: //opensans
                face = Typeface.createFromAsset(getAssets(), "fonts/opensans.ttf");
                break;

            case 8: //roboto
                face = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf");
                break;

            case 9: //special elite
                face = Typeface.createFromAsset(getAssets(), "fonts/specialelite.ttf");
                break;

        }

        for (int i = 0; i < pieces.length; i++) {
            pieces[i].setTypeface(face);
        }

        // Each mode sets the background of llSuper, the text colour of every piece and the share
        // icon. A colour index other than 0, 1 or 2 leaves them unchanged.
        if (color == 0) { //Light mode
            llSuper.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.BLACK);


            }

            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.shareblack));

            // The menu icons are swapped only once onCreateOptionsMenu has stored the menu. Until
            // then, menu is still null.
            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));

            }
        } else if (color == 1) { //Night mode
            llSuper.setBackgroundColor(Color.BLACK);
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(Color.rgb(170, 170, 170));
            }
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharegrey));

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));


            }
        } else if (color == 2) { //Sepia mode
            llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setTextColor(getResources().getColor(R.color.sepiaText));
            }
            sharebtn.setImageDrawable(getResources().getDrawable(R.drawable.sharesepia));

            if (menuSet) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
            }

        }
    }

    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = null;
        // Both screenshot types capture the same view, llSuper.
        switch (screenshotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }

        if (b != null) {
            File savedFile = ScreenshotUtils.getMainDirectoryName(this);

            // The file name includes the enum name, so a FULL capture is stored as
            // "screenshotFULL.jpg".
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", savedFile);
            shareScreenshot(file);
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
        // The chooser is started for a result under code 100. onActivityResult only passes it to
        // the superclass.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. The activity finishes and RegistrationActivity starts, and
        // returning true stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent home = new Intent(this, RegistrationActivity.class);
            this.finish();
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public int getNotify() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Notify Preference", 0);
        // Returns -1 if the flag was never written. The toggle button stores 1 for on and 0 for
        // off.
        int notifyCheck = prefs.getInt("Notify", -1);
        return notifyCheck;
    }

    public void setNotify(int notify) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Notify Preference", 0);
        prefs.edit().putInt("Notify", notify).apply();
    }

    private void takeScreenShot(View view) {
        CharSequence time;
        // hh is a 12-hour field, so the name has no AM/PM marker. The colons from the time pattern
        // become part of the file name.
        time = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());
        try {

            // The folder sits in the app-specific Pictures directory. mkdir creates only this last
            // level.
            File MyDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!MyDir.exists()) {
                MyDir.mkdir();
            }

            String mPath = MyDir + "/" + "Tarih-" + time + ".jpeg";
            view.setDrawingCacheEnabled(true);
            // The cache is copied into a new bitmap before caching is disabled, because disabling
            // the cache releases the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File file = new File(mPath);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);

            fileOutputStream.flush();
            fileOutputStream.close();

            // The stream is flushed and closed before sharing, so the receiving app reads a
            // complete file.
            shareScreenShot(file);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenShot(File file) {
        // The authority string must match a FileProvider declared in the manifest. The content Uri
        // it returns is what the chooser hands to other apps.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", file);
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

    // Storage Permissions

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the write permission is checked, but both storage permissions are requested
        // whenever it is missing.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }


}
