/*
 * Shows a paged reader over the entries of the codecs string array. Each page has a title, a
 * subtitle and a vertical list of comma-separated pieces whose first letter is drawn in red. The
 * left and right tap areas and the prev/next buttons move a static page index with wraparound and
 * rebuild the piece views through imagebuttons. They also save the index to a named preferences
 * file so loadData can restore it on the next launch. Text size, font and colour scheme live in
 * the activity's own preferences: retriveStyle reads them into fields and setStyle applies them to
 * the pieces, the header texts, the buttons and, once the menu exists, its icons. The options menu
 * opens the font panel, resets progress, or captures the window and hands it to a share chooser.
 */
package com.example.myapplication.Playing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Library.Objects.Theme;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CodecsPlaying extends AppCompatActivity {

    /**
     * Piece views of the current page, cleared and refilled by imagebuttons; setStyle and the size
     * buttons walk this list to restyle them. Being static, it is shared by every instance of this
     * activity.
     */
    public static List<TextView> pieces=new ArrayList<>();
    private ActionBar myActionBar;
    private TextView textviewTitle;
    TextView headtitle,subtext;
    Button btnOk,btn_next_page,btn_prev_page;
    public static  TextView indicator;
    LinearLayout llClickLeft,llClickRight;
    private LinearLayout llFontControl;
    /**
     * fontControlOn tracks whether llFontControl is shown, fontControlSetUp makes setUpFontControl
     * run only once, and menuSet tells setStyle that the menu field may be used. While
     * fontControlOn or notebookOn is true, a page tap only clears that state instead of turning
     * the page.
     */
    private boolean controlOn,fontControlOn,fontControlSetUp,textSelected,menuSet,notebookOn;
    private LinearLayout llNormal;
    private RelativeLayout llSuper;
    private Spinner mSpinner;
    private Spinner mSpinner1;
    private TextView tvProgress;
    /**
     * Header views (subtitle, title, action bar title) that get the same size, font and colour as
     * the pieces.
     */
    private TextView[] textler;
    private Menu menu;
    View seperator;
    /**
     * dimension is the text size in sp (default 18, kept between 7 and 26 by the panel buttons),
     * font indexes the font_array spinner and setStyle's switch, and color picks the scheme: 0
     * white, 1 black, 2 sepia.
     */
    private int dimension,font,color;
    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, while verifyStoragePermission checks only
     * the write one.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //linear codecs
    public LinearLayout layout;
    public TextView txt,txt1;
    public static int resimpaylas=0;
    List<String> kodkısmı=new ArrayList<>();
    /**
     * Third '|'-field of each entry, the comma-separated pieces, in the same order as codes, so
     * original.get(pozisyon) is the current page's raw piece string.
     */
    List<String> original=new ArrayList<>();
    /**
     * Pieces of the current page after splitting, index-aligned with pieces, so piece i's text
     * comes from codeParts.get(i).
     */
    List<String> codeParts=new ArrayList<>();
    public static TextView textView24;
    public static TextView textView25;
    public static String changed;
    public static int textcount,textcolor;
    int backcolor;
    /**
     * Entries built from the codecs arrays; each name is split on '|' into title, subtitle and
     * piece list, so every name needs at least three fields or the [2] lookups throw.
     */
    private List<Theme> codes=new ArrayList<>();
    /**
     * Current page index, 0-based; loaded from and saved to preferences, and shown as pozisyon+1
     * in tvProgress.
     */
    public static int pozisyon;
    /**
     * Request code passed with the share chooser in shareScreenshot; onActivityResult does nothing
     * beyond the default with it.
     */
    private static final Integer OPEN_BROWSER_REQUEST_CODE = 100;
    public static TextView btnTag;
    /**
     * Typeface chosen by setStyle, also read by imagebuttons so newly built pieces use it before
     * setStyle runs again.
     */
    public static Typeface face;
    int savedposition=0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codecsplaying);


        // Container for the piece rows; imagebuttons looks up the same id, so clearing this view
        // empties what it fills.
        LinearLayout linearLayout=(LinearLayout) findViewById(R.id.constrained);

        //region Actionbar
        myActionBar = getSupportActionBar();
        LayoutInflater inflater = getLayoutInflater();
        View myCustomView = inflater.inflate(R.layout.actionbar_titletext_layout, null);
        // The CENTER gravity in these params centers the custom title view in the action bar.
        ActionBar.LayoutParams params=new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT,Gravity.CENTER);
        textviewTitle = (TextView) myCustomView.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Tarihin Şifreleri");
        btnOk = (Button) findViewById(R.id.btnOk);
        //button click
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dismissal as the page taps: close the font panel first, otherwise clear
                // notebookOn.
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                }else{
                    if(notebookOn)
                        notebookOn = false;
                }
            }
        });

        //actionbar
        if (myActionBar != null) {
            myActionBar.setCustomView(myCustomView, params);
            myActionBar.setDisplayShowCustomEnabled(true);
            // The default title is hidden so it does not show next to the custom view.
            myActionBar.setDisplayShowTitleEnabled(false);
            myActionBar.show();
        }
        //endregion


        //region Next-Previous buttons
        btn_next_page=findViewById(R.id.btn_next_page);
        btn_prev_page=findViewById(R.id.btn_prev_page);
        //endregion

        seperator= findViewById(R.id.seperator);
        headtitle=(TextView) findViewById(R.id.tvT);

        // Must run before loadData, which writes codes.size() into tvProgress.
        codes= Theme.prepareAchieves(getApplicationContext().getResources().getStringArray(R.array.codecs),
                getApplicationContext().getResources().getIntArray(R.array.codecs_des));





        // Needed by loadData below; the same id is looked up again further down.
        tvProgress=(TextView)findViewById(R.id.tvProgress);








        subtext=(TextView)findViewById(R.id.tvA);
        // Built before retriveStyle and setStyle, which both loop over it.
        textler=new TextView[]{subtext,headtitle,textviewTitle};
        // Restores pozisyon; the stored value is used as-is, so it must lie within
        // 0..codes.size()-1 for the lookups below.
        loadData();
        controlOn=false;
        fontControlOn=false;
        fontControlSetUp=false;
        textSelected=false;
        menuSet=false;
        notebookOn=false;
        // llSuper and the other layouts must be found before setStyle, which paints llSuper's
        // background.
        llSuper=(RelativeLayout) findViewById(R.id.superLayout);
        tvProgress=(TextView)findViewById(R.id.tvProgress);
        llNormal=(LinearLayout) findViewById(R.id.normalLayout);
        llFontControl=(LinearLayout) findViewById(R.id.llFontControl);
        // The stored style is read first so setStyle applies it; menuSet is still false here, so
        // no menu icons are touched.
        retriveStyle();
        setStyle();

        // Filled before imagebuttons, which reads original.get(pozisyon). Example: the name
        // 'Title|Sub|A,B' adds 'A,B'.
        for(int i=0;i<codes.size();i++) {
            original.add(codes.get(i).getName().split("\\|")[2]);
        }

        // Same example: headtitle gets 'Title' and subtext 'Sub'.
        headtitle.setText(codes.get(pozisyon).getName().split("\\|")[0]);
        subtext.setText(codes.get(pozisyon).getName().split("\\|")[1]);
        imagebuttons();


        //region ClickLeftListener
        llClickLeft=(LinearLayout) findViewById(R.id.llClickLeft);
        // Previous page. If the font panel or notebook state is on, the tap only closes it and the
        // page stays.
        llClickLeft.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn) {
                    notebookOn = false;
                } else {
                    // A fresh player per tap, reset and released when its sound ends, so rapid
                    // taps each own their player.
                    final MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            player.reset();
                            player.release();
                        }
                    });
                    pozisyon--;
                    // wrap around to the last page
                    if (pozisyon < 0) {
                        // Example with 12 entries: from page 0 the index becomes -1 and is set to
                        // 11, shown as '12/12'.
                        pozisyon = codes.size()-1;
                        // Old rows are removed before imagebuttons adds new ones; otherwise both
                        // pages' pieces would stack in the layout.
                        linearLayout.removeAllViews();
                        imagebuttons();
                        String temp = String.valueOf(pozisyon+1) + '/' + String.valueOf(codes.size());
                        tvProgress.setText(temp);
                        headtitle.setText(codes.get(pozisyon).getName().split("\\|")[0]);
                        subtext.setText(codes.get(pozisyon).getName().split("\\|")[1]);

                        // Re-reading and reapplying the style gives the new piece views the
                        // current font and colours.
                        retriveStyle();
                        setStyle();
                    }
                    else{
                        linearLayout.removeAllViews();
                        imagebuttons();
                        headtitle.setText(codes.get(pozisyon).getName().split("\\|")[0]);
                        subtext.setText(codes.get(pozisyon).getName().split("\\|")[1]);

                        String temp=String.valueOf(pozisyon+1)+'/'+String.valueOf(codes.size());
                        tvProgress.setText(temp);
                        retriveStyle();
                        setStyle();
                    }

                }
                // Runs after every tap, including taps that only closed a panel, storing whatever
                // pozisyon now is.
                saveData();
            }

        });
        llClickRight=(LinearLayout) findViewById(R.id.llClickRight);
        // Next page, mirroring the left handler, including the panel dismissal.
        llClickRight.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {


                if (fontControlOn) {
                    llFontControl.setVisibility(View.INVISIBLE);
                    fontControlOn = false;
                } else if (notebookOn) {
                    notebookOn = false;
                } else
                {   final MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.pageturn);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            player.reset();
                            player.release();
                        }
                    });
                    pozisyon++;
                    // wrap around to the first page
                    if (pozisyon == codes.size()) {
                        // Example with 12 entries: from page 11 the index reaches 12 and wraps to
                        // 0, shown as '1/12'.
                        pozisyon =0;
                        linearLayout.removeAllViews();
                        imagebuttons();
                        headtitle.setText(codes.get(pozisyon).getName().split("\\|")[0]);
                        subtext.setText(codes.get(pozisyon).getName().split("\\|")[1]);


                        String temp=String.valueOf(pozisyon+1)+'/'+String.valueOf(codes.size());
                        tvProgress.setText(temp);
                        retriveStyle();
                        setStyle();

                    }else{
                        linearLayout.removeAllViews();
                        imagebuttons();
                        headtitle.setText(codes.get(pozisyon).getName().split("\\|")[0]);
                        subtext.setText(codes.get(pozisyon).getName().split("\\|")[1]);

                        String temp=String.valueOf(pozisyon+1)+'/'+String.valueOf(codes.size());
                        tvProgress.setText(temp);
                        retriveStyle();
                        setStyle();
                    }


                }
                saveData();

            }

        });

        //endregion

        //Prev - Next page events
        btn_prev_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the tap area so buttons and taps share one code path.
                llClickLeft.performClick();
            }
        });
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClickRight.performClick();
            }
        });


    }



    /**
     * Rebuilds the current page by splitting original.get(pozisyon) on commas and adding one
     * full-width TextView per piece, each wrapped in a centered row. It then styles every piece
     * and colours its first character red. It does not clear the layout itself, so callers remove
     * the old views first.
     */
    private void imagebuttons() {

        codeParts.clear();
        pieces.clear();
        layout = (LinearLayout)findViewById(R.id.constrained);
        layout.setOrientation(LinearLayout.VERTICAL);
        // String.split drops trailing empty strings, so 'A,B,' yields two pieces, but an empty
        // piece between two commas is kept.
        codeParts = new ArrayList<String>(Arrays.asList(original.get(pozisyon).split(",")));

        for( int i = 0; i <codeParts.size(); i++ ) {

            LinearLayout ll = new LinearLayout(this);
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setGravity(Gravity.CENTER);

            btnTag = new TextView(this);
            btnTag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The tag holds the piece's index in pieces and codeParts.
            btnTag.setTag(i);

            ll.addView(btnTag);
            pieces.add(btnTag);

            layout.addView(ll);

        }

        for(int i=0 ;i<pieces.size();i++) {


            pieces.get(i).setTypeface(face);
            // Colour schemes match setStyle's; any other color value leaves the view defaults.
            if(color==2) {
                pieces.get(i).setTextColor(getResources().getColor(R.color.sepiaText));
                pieces.get(i).setBackgroundColor(getResources().getColor(R.color.sepiaBack));
            }else if(color==1){
                pieces.get(i).setTextColor(Color.parseColor("#aaaaaa"));
                pieces.get(i).setBackgroundColor(Color.BLACK);
            }else if(color==0){
                pieces.get(i).setTextColor(Color.BLACK);
                pieces.get(i).setBackgroundColor(Color.WHITE);
            }

            // Size is in sp; the padding values are pixels.
            pieces.get(i).setTextSize(dimension);
            pieces.get(i).setPadding(50, 0, 50, 0);
            // first letter of each piece is highlighted in red
            SpannableString spannableString = new SpannableString(codeParts.get(i));
            // The span covers index 0 to 1, the first character; an empty piece would make this
            // throw, so each piece needs at least one character.
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0)  ;

            pieces.get(i).setText(spannableString);

        }


    }
    /**
     * Returns str unchanged unless everything after its first character is exactly one space, in
     * which case that space alone is returned: 'a ' becomes ' ', while 'ab' and 'a  ' stay. An
     * empty string throws from substring(1).
     */
    public static String method(String str) {

        if (str.substring(1).equals(" ")) {
            str=str.substring(1);
        }
        return str;
    }
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_codecs, menu);
        this.menu = menu;
        menuSet=true;

        if(color==1) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
            myActionBar.setTitle((fromHtml("<small><font color='#000000' font-style:italic>Tarihin Şifreleri</font></small>")));
        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The panel's listeners are wired on first use only; each press then toggles the panel's
        // visibility, animating it in when shown.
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
                Animation item_animation_fall_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_from_bottom);
                llFontControl.startAnimation(item_animation_fall_down);
                fontControlOn = true;

            }
            return true;
        } else if (id == R.id.action_bookmark) {

        }
        else if (id == R.id.action_notebook) {

            // The permission request is asynchronous, so the capture below runs without waiting
            // for the user's answer.
            verifyStoragePermission(this);
            // The decor view covers the whole window, action bar included.
            View view = getWindow().getDecorView();
            takeScreenShot(view);

        }
        else if (id == R.id.action_help_and_feedback) {
            Intent intentHelpAndFeedback=new Intent(CodecsPlaying.this, HelpAndFeedbackActivity.class);
            startActivity(intentHelpAndFeedback);

        }

        else if (id == R.id.action_read) {

        }
        else if (id == android.R.id.home) {
            // Home opens RegistrationActivity by starting it rather than by finishing this
            // activity.
            Intent intent = new Intent(this,RegistrationActivity.class);
            startActivity(intent);
        }
        else if (id == R.id.action_reset) {
            new AlertDialog.Builder(this)
                    .setTitle("İlerlemeyi Sıfırla")
                    .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")

                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Overwrites the stored position with 0; loadData then reads it back,
                            // so pozisyon becomes 0 and tvProgress shows '1/N'.
                            SharedPreferences sharedPreferences= getApplicationContext().getSharedPreferences("playpreferencescodec",
                                    CodecsPlaying.this.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("Tarihin Şifreleri", 0);
                            editor.apply();
                            loadData();
                            // Same rebuild sequence as a page turn.
                            layout.removeAllViews();
                            imagebuttons();
                            headtitle.setText(codes.get(pozisyon).getName().split("\\|")[0]);
                            subtext.setText(codes.get(pozisyon).getName().split("\\|")[1]);

                            String temp=String.valueOf(pozisyon+1)+'/'+String.valueOf(codes.size());
                            tvProgress.setText(temp);
                            retriveStyle();
                            setStyle();




                        }
                    })

                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        }

        // Every branch except the font one falls through here to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets a smaller action bar title through HTML; it changes only the title, not the custom
     * view.
     */
    private void setUpControl() {
        CharSequence s = Html.fromHtml("<small>Tarihin Şifreleri</small>");
        myActionBar.setTitle(s);

    }

    /**
     * Wires the font panel: the plus and minus buttons step the size by 1 sp within 7..26, and two
     * spinners pick the font and the colour scheme. Every change is written to the activity's
     * preferences right away, and then setStyle reapplies the look.
     */
    private void setUpFontControl() {
        ImageView btPlusDim=(ImageView) findViewById(R.id.btPlusDim);
        ImageView btMinusDim=(ImageView) findViewById(R.id.btMinusDim);
        btPlusDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 26 a press does nothing; from the default 18, eight presses reach 26.
                if (dimension < 26) {
                    dimension++;
                    for(int i=0; i<pieces.size() ;i++) {
                        pieces.get(i).setTextSize(dimension);
                    }
                    for (int i = 0; i < textler.length; i++) {
                        textler[i].setTextSize(dimension);
                    }
                    SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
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
                // At 7 a press does nothing; from the default 18, eleven presses reach 7.
                if (dimension > 7) {
                    dimension--;
                    for (int i=0;i<pieces.size();i++) {
                        pieces.get(i).setTextSize(dimension);
                    }
                    for (int i = 0; i < textler.length; i++) {
                        textler[i].setTextSize(dimension);
                    }
                    SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("pref_style_dimensions", dimension);
                    editor.apply();
                    setStyle();
                }

            }
        });
        mSpinner = (Spinner) findViewById(R.id.spinnerFonts);
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.font_array)));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dropdown_genre, list);
        mSpinner.setAdapter(adapter);
        // The selection is set before the listener, and the listener ignores a pos equal to the
        // current value, so an initial selection callback neither rewrites preferences nor
        // restyles.
        mSpinner.setSelection(font);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {
                if (font != pos) {
                    font = pos;
                    SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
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
        mSpinner1 = (Spinner) findViewById(R.id.spinnerColor);
        ArrayList<String> list1 = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.color_array)));
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.dropdown_genre, list1);
        mSpinner1.setAdapter(adapter1);
        // The position in color_array is used directly as the scheme number that setStyle reads.
        mSpinner1.setSelection(color);
        mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {
                if (color != pos) {
                    color = pos;
                    SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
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
     * Loads size, font and scheme from the activity's preferences with defaults 18, 0 and 0. Only
     * the size is applied here, to the header views; fonts and colours wait for setStyle.
     */
    private void retriveStyle() {
        //Update preferences values
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        dimension = sharedPref.getInt("pref_style_dimensions", 18);
        font = sharedPref.getInt("pref_style_font", 0);
        color = sharedPref.getInt("pref_style_color", 0);
        for (int i = 0; i < textler.length; i++) {
            textler[i].setTextSize(dimension);
        }
    }

    private void setStyle() {
        // Bookerly is loaded first as the fallback, so a font index outside 0..9 keeps it.
        face = Typeface.createFromAsset(getAssets(),"fonts/bookerly.ttf");
        switch (font) {
            case 0:
                face = Typeface.createFromAsset(getAssets(),"fonts/bookerly.ttf");

                break;
            case 1:
                face = Typeface.createFromAsset(getAssets(),"fonts/balsamiq.ttf");

                break;
            case 2:
                face = Typeface.createFromAsset(getAssets(),"fonts/bookerly.ttf");

                break;
            case 3:
                face = Typeface.createFromAsset(getAssets(),"fonts/gabriela.ttf");

                break;
            case 4:
                face = Typeface.createFromAsset(getAssets(),"fonts/georgia.ttf");

                break;
            case 5:
                face = Typeface.createFromAsset(getAssets(),"fonts/calibri.ttf");

                break;
            case 6:
                face = Typeface.createFromAsset(getAssets(),"fonts/milonga.ttf");

                break;
            case 7:
                face = Typeface.createFromAsset(getAssets(),"fonts/opensans.ttf");

                break;
            case 8:
                face = Typeface.createFromAsset(getAssets(),"fonts/roboto.ttf");

                break;
            case 9:
                face = Typeface.createFromAsset(getAssets(),"fonts/specialelite.ttf");

                break;
        }

        // Pieces and header views all get the same typeface.
        for(int i=0;i<pieces.size();i++) {
            pieces.get(i).setTypeface(face);
        }
        for (int i = 0; i < textler.length; i++) {
            textler[i].setTypeface(face);
        }
            // Of the three schemes, only sepia sets tvProgress's colour and the action bar title;
            // white and sepia share the same menu icons.
            if (color == 0) {
                llSuper.setBackgroundColor(Color.WHITE);
                for(int i=0;i<pieces.size();i++) {
                    pieces.get(i).setTextColor(Color.BLACK);
                    pieces.get(i).setBackgroundColor(Color.WHITE);
                }
                for (int i = 0; i < textler.length; i++) {
                    textler[i].setTextColor(Color.BLACK);
                }
                seperator.setBackground(getResources().getDrawable(R.drawable.dividerblack));


                btn_prev_page.setTextColor(getResources().getColor(R.color.whiteProgress));
                btn_next_page.setTextColor(getResources().getColor(R.color.whiteProgress));

                Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp);
                // Drawables set through setCompoundDrawables need explicit bounds, here 60 by 60
                // pixels.
                img.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(img, null, null, null);

                Drawable img2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp);
                img2.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, img2, null);

                // menu is null until onCreateOptionsMenu has run, hence the menuSet check.
                if (menuSet) {

                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
                }

            }
            else if (color == 1) {
                llSuper.setBackgroundColor(Color.BLACK);
                for(int i=0;i<pieces.size();i++) {
                    pieces.get(i).setTextColor(Color.parseColor("#aaaaaa"));
                    pieces.get(i).setBackgroundColor(Color.BLACK);
                }
                for (int i = 0; i < textler.length; i++) {
                    textler[i].setTextColor(Color.parseColor("#aaaaaa"));
                }
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aab));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.menub));
                }
                seperator.setBackground(getResources().getDrawable(R.drawable.dividergrey));

                btn_prev_page.setTextColor(Color.parseColor("#aaaaaa"));
                btn_next_page.setTextColor(Color.parseColor("#aaaaaa"));

                Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
                img.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(img, null, null, null);

                Drawable img2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
                img2.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, img2, null);
            }
            else if (color == 2) {
                llSuper.setBackgroundColor(getResources().getColor(R.color.sepiaBack));
                for(int i=0;i<pieces.size();i++) {
                    pieces.get(i).setTextColor(getResources().getColor(R.color.sepiaText));
                    pieces.get(i).setBackgroundColor(getResources().getColor(R.color.sepiaBack));
                }
                for (int i = 0; i < textler.length; i++) {
                    textler[i].setTextColor(getResources().getColor(R.color.sepiaText));
                }
                tvProgress.setTextColor(getResources().getColor(R.color.sepiaText));
                if (menuSet) {
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.aaw));
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.notew));
                }

                seperator.setBackground(getResources().getDrawable(R.drawable.dividersepia));


                btn_prev_page.setTextColor(getResources().getColor(R.color.sepiaText));
                btn_next_page.setTextColor(getResources().getColor(R.color.sepiaText));

                Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_sepia_24dp);
                img.setBounds(0, 0, 60, 60);
                btn_prev_page.setCompoundDrawables(img, null, null, null);

                Drawable img2 = getApplicationContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_sepia_24dp);
                img2.setBounds(0, 0, 60, 60);
                btn_next_page.setCompoundDrawables(null, null, img2, null);
                //region Actionbartextsize
                myActionBar.setTitle((fromHtml("<small><font color='#000000' font-style:italic>Tarihin Şifreleri</font></small>")));
                //endregion
            }
        }



    /**
     * Captures llSuper through ScreenshotUtils for either type. It passes the bitmap, the name
     * 'screenshot' plus the type name with '.jpg', and the directory from ScreenshotUtils to
     * ScreenshotUtils.store, then shares the returned file. A null bitmap shows a failure toast
     * instead.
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
            File savedPath = ScreenshotUtils.getMainDirectoryName(this);
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg",savedPath);
            shareScreenshot(file);
        } else {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shares the file through a chooser with a plain file Uri and the read-grant flag; the chooser
     * is started for a result with OPEN_BROWSER_REQUEST_CODE.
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
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the action bar and records in controlOn that the controls are visible.
     */
    private void showControl() {
        myActionBar.show();
        controlOn = true;
    }

    //stored reading position
    private void saveData() {
        // The position lives in the named file 'playpreferencescodec' under the key 'Tarihin
        // Şifreleri', separate from the style values in the activity's own preferences.
        SharedPreferences sharedPreferences= getApplicationContext().getSharedPreferences("playpreferencescodec",
                CodecsPlaying.this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Tarihin Şifreleri", pozisyon);
        editor.apply();
    }

    private void loadData() {

        // Reads through the activity while saveData writes through the application context; both
        // reach the same named file, and a missing key gives 0, the first page.
        SharedPreferences sharedPreferences= getSharedPreferences("playpreferencescodec",
                CodecsPlaying.this.MODE_PRIVATE);
        pozisyon =Integer.valueOf(sharedPreferences.getInt("Tarihin Şifreleri",0));

        String temp=String.valueOf(pozisyon+1)+'/'+String.valueOf(codes.size());
        tvProgress.setText(temp);
    }



    /**
     * Captures the given view into a bitmap, writes it to a 'FilShare' folder under the app's
     * external Pictures directory, and shares it via shareScreenShot. The file name is 'Tarih-'
     * plus the current time as month-day-year_hour:minute:second on a 12-hour clock, so two
     * captures in the same second share a name.
     */
    private void takeScreenShot(View view) {

        /**Date here is used to set the name of the image file*/
        Date date = new Date();
        CharSequence now = DateFormat.format("MM-dd-yyyy_hh:mm:ss", date);

        try {
            File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");

            if (!file.exists()) {
                // mkdir creates only this last folder and its result is not checked; a missing
                // folder surfaces as an IOException when the stream opens.
                file.mkdir();
            }

            String path = file + "/" + "Tarih" + "-" + now + ".jpeg";
            // The drawing cache is enabled only long enough to build the bitmap from it.
            view.setDrawingCacheEnabled(true);

            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

            view.setDrawingCacheEnabled(false);
            File imageurl = new File(path);
            FileOutputStream outputStream = new FileOutputStream(imageurl);

            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();

            // Sharing happens only when the file was written. An IOException is printed, a
            // message is shown and nothing is shared.
            shareScreenShot(imageurl);

        } catch (IOException io) {
            io.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Wraps the file in a content Uri from FileProvider and offers it with a line of text through
     * a chooser. The authority must match a provider declared for the app that covers the file's
     * folder. If no app can take the chooser, a toast is shown.
     */
    private void shareScreenShot(File imageurl) {

        /**
         * FileProvider is used to avoid the FileUriExposedException
         */

        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageurl);
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Uygulamayı Google Play'den indirebilirsiniz.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        try {
            startActivity(Intent.createChooser(intent, "Paylaş"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }




    }

    /**
     * Static so any activity can call it; it asks only when write permission is missing, and the
     * outcome arrives later through the activity's permission callback.
     */
    public static void verifyStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 opens RegistrationActivity and consumes the event; every other key keeps the
        // default handling.
        if (keyCode == 4) {
            Intent intent = new Intent(this, RegistrationActivity.class);
            startActivity(intent);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
