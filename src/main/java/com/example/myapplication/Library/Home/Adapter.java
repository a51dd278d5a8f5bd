/*
 * Backs a ViewPager of home cards, one per entry of models, each entry being "name|colorIndex".
 * instantiateItem inflates a card and fills its image, side colours and title, then calls
 * onSwipeDetails. That method calls one private helper for the page's section; the helper reads
 * saved progress from the section's own SharedPreferences file, and onSwipeDetails writes the
 * result as a two-line summary into the card's lower text. A tap goes through clickListener, which
 * plays a click sound, sets the statically imported RegistrationActivity title and opens the
 * section's activity. For position 3 it calls the AdapterInterface listener instead. Positions 0
 * to 8 are hard-wired to these sections.
 */
package com.example.myapplication.Library.Home;

import static com.example.myapplication.Library.Home.RegistrationActivity.title;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.example.myapplication.Dictionary.DictionaryActivity;
import com.example.myapplication.Library.Objects.Constants;
import com.example.myapplication.Library.Objects.TopicItem;
import com.example.myapplication.Others.AskandAnswer;
import com.example.myapplication.Others.FirstPlaying;
import com.example.myapplication.Others.Quotes;
import com.example.myapplication.Others.Todayinhistory;
import com.example.myapplication.Playing.CodecsPlaying;
import com.example.myapplication.Playing.PlayDrag;
import com.example.myapplication.Playing.Playa;
import com.example.tarih.R;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

public class Adapter extends PagerAdapter {

    LayoutInflater layoutInflater;
    Context context;
    private List<String> models;
    /**
     * Overwritten with every position that instantiateItem builds. ViewPager also builds
     * neighbouring pages ahead of time, so this holds the last page created, which need not be the
     * one on screen.
     */
    public static int pageSlide;

    Activity activity;
    AdapterInterface buttonListener;

    /**
     * Per-section texts filled by the private helpers just before onSwipeDetails reads them; they
     * only carry data between those two calls.
     */
    String sorularlatarihyüzde,tarihinşifreleriyüzde,kronolojiyüzde,tarihisözleryüzde,tarihteilkleryüzde,tarihtebugünyüzde,sorucevapyüzde;
    String sorularlatarihdetay,tarihinşifreleridetay,kronolojidetay,tarihisözlerdetay,tarihteilklerdetay,tarihsözlüğüdetay,tarihtebugündetay,sorucevapdetay;

    /**
     * Counters parsed from preferences by the helpers; each call overwrites them, so they reflect
     * the section computed last.
     */
    int correct,tried,codepos,currentQuote,currentQuestion,currentQuestionAnswer;

    /**
     * These point at the views of the most recently instantiated card. onSwipeDetails writes into
     * textBottom, so calling it from outside updates that card, not necessarily the page for the
     * position passed.
     */
    TextView textBottom,textLast;
    CircleIndicator indicator;

    /**
     * Static, so every instance shares it; set by today() and copied into the date detail line.
     */
    static String today;

    int mCurrentPosition;
    boolean moving = true;

    /**
     * Replaced as a whole on each loadFav call.
     */
    ArrayList<TopicItem> favouriteItems = new ArrayList();

    /**
     * The models list is kept by reference, so getCount follows later changes to it, though
     * ViewPager only picks them up after notifyDataSetChanged.
     */
    public Adapter(List<String> models, Context context, AdapterInterface buttonListener) {
        this.context = context;
        this.models = models;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.buttonListener = buttonListener;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Works because instantiateItem returns the inflated view itself as the page key.
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.a_deneme_cardview, container, false);

        TextView textView = view.findViewById(R.id.txt_name);
        textBottom = view.findViewById(R.id.txt_mail);
        textLast = view.findViewById(R.id.txt_progress);
        KenBurnsView imageView = view.findViewById(R.id.image_);
        View viewleft = view.findViewById(R.id.view_left);
        View viewright = view.findViewById(R.id.view_right);

        pageSlide = position;

        // Each model is "name|colorIndex"
        imageView.setImageResource(context.getResources().getIdentifier("a_sultan_"+String.valueOf(position),"drawable",context.getPackageName()));
        // The image is looked up by name, a_sultan_ plus the position, so page 4 uses drawable
        // a_sultan_4. The colour index after the bar selects from Constants.Colors, so "name|2"
        // paints both side strips with Colors[2].
        viewleft.setBackgroundColor(Color.parseColor(Constants.Colors[Integer.parseInt(models.get(position).split("\\|")[1])]));
        viewright.setBackgroundColor(Color.parseColor(Constants.Colors[Integer.parseInt(models.get(position).split("\\|")[1])]));
        textView.setText(models.get(position).split("\\|")[0]);

        // Must run after textBottom is assigned above, because it writes the summary into that
        // view.
        onSwipeDetails(position);

        // PagerAdapter expects the page to be added to the container here; destroyItem removes the
        // same view when the page leaves.
        container.addView(view);

        // The final position is captured per card, so each card opens its own section whatever
        // pages are built later.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener(position);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void sorularlatarih()
    {
        SharedPreferences getprefs = context.getSharedPreferences("playpreferences", Context.MODE_PRIVATE);
        // Stored as "current|correct/wrong", "0|0/0" when unset. For "700|9/3": percent is 900/12
        // = 75 and progress is 70000/2800 = 25. Integer division makes any current value below 28
        // show 0.
        String section = getprefs.getString("Sorularla Tarih", "0|0/0");
        currentQuestion = Integer.parseInt(section.split("\\|")[0]);

        int correctQuestion = Integer.parseInt(section.split("\\|")[1].split("/")[0]);
        int wrongQuestion = Integer.parseInt(section.split("\\|")[1].split("/")[1]);

        int percent = 0;
        // Guarding on correctQuestion keeps the default 0/0 from dividing by zero. Progress is
        // still taken from currentQuestion when nothing is correct yet.
        if(correctQuestion != 0)
        {
            percent = correctQuestion * 100 / (correctQuestion + wrongQuestion);
            sorularlatarihyüzde = "İlerleme: " + String.valueOf("%" + currentQuestion * 100 / 2800);
        }
        else
        {
            sorularlatarihyüzde = "İlerleme: %" + String.valueOf(currentQuestion * 100 / 2800);
        }

        // Shows one more than the stored current value, so the default 0 reads as question 1.
        sorularlatarihdetay = String.valueOf((currentQuestion+1) + ". sorudasınız." + System.getProperty("line.separator") + "Başarı: %" + percent);

    }
    private void tarihinsifreleri()
    {
        SharedPreferences getprefs = context.getSharedPreferences("playpreferencescodec", Context.MODE_PRIVATE);

        // Read as an int, unlike the string-encoded entries of most other sections. Progress uses
        // integer division, so 39 gives 3900/78 = 50.
        codepos = getprefs.getInt("Tarihin Şifreleri", 0);
        tarihinşifreleriyüzde = "İlerleme: " + String.valueOf("%" + codepos * 100 / 78);
        tarihinşifreleridetay = String.valueOf((codepos+1) + ". şifredesiniz.");
    }
    private void kronoloji()
    {
        SharedPreferences getprefs = context.getSharedPreferences("playpreferencesdrag", Context.MODE_PRIVATE);
        // Stored as "correct|tried", default "0|0". For "3|4" the rate is 300/4 = 75. With zero
        // correct, the else branch shows 0 without dividing, which also covers the default of 0
        // tried.
        String stats = getprefs.getString("Kronoloji", "0|0");
        correct = Integer.parseInt(stats.split("\\|")[0]);
        tried = Integer.parseInt(stats.split("\\|")[1]);

        if(correct != 0)
        {
            kronolojiyüzde = "Başarı: " + String.valueOf("%" + correct * 100 / tried);
        }
        else
        {
            kronolojiyüzde = "Başarı: %" + String.valueOf(0);
        }

        kronolojidetay = String.valueOf(correct+" doğrunuz var.");
    }
    private void tarihisözler()
    {
        SharedPreferences getprefs = context.getSharedPreferences("quotespreferences", Context.MODE_PRIVATE);

        // Both branches show the stored value plus one: 0 shows 1 and 4 shows 5.
        String section = getprefs.getString("Tarihi Sözler", "0");
        currentQuote = Integer.parseInt(section);

        if(currentQuote != 0)
        {
            tarihisözleryüzde = (currentQuote+1) + ". Sözdesiniz.";
        }
        else
        {
            tarihisözleryüzde = "1. Sözdesiniz.";
        }
        tarihisözlerdetay = "Tarihe Kazınmış Sözler";
    }
    private void tarihteilkler()
    {
        SharedPreferences getprefs = context.getSharedPreferences("firstplaypreferences", Context.MODE_PRIVATE);
        // Stored as "a|b/c", default "5|0/0". The first field feeds the detail line and only the
        // value after the slash appears in the second line, so "3|2/7" yields 3 and 7.
        String start = getprefs.getString("Tarihte İlkler", "5|0/0");

        tarihteilklerdetay = start.split("\\|")[0]+" canınız var.";
        tarihteilkleryüzde = "Doğru: "+start.split("\\|")[1].split("/")[1];
    }
    private void tarihsözlüğü()
    {
        // Reloads favouriteItems from storage so the count matches the currently saved list.
        loadFav();

        tarihsözlüğüdetay = "Favoriler: "+ String.valueOf(favouriteItems.size());
    }
    private void tarihtebugün()
    {
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_YEAR starts at 1, so the first of February gives 32.
        int days = calendar.get(Calendar.DAY_OF_YEAR);

        // Fills the static today string that the detail line copies next.
        today();

        tarihtebugünyüzde = "Yılın " + String.valueOf(days) + ". Günü";
        tarihtebugündetay = String.valueOf(today);
    }
    private void sorucevap()
    {
        SharedPreferences getprefs = context.getSharedPreferences("askandanswerpref", Context.MODE_PRIVATE);

        // Stored as an int index. Progress is index*100/830, so 415 gives 50; index 0 skips the
        // arithmetic and shows 0.
        currentQuestionAnswer = getprefs.getInt("Soru-Cevap", 0);

        if(currentQuestionAnswer != 0)
        {
            sorucevapyüzde = "İlerleme: " + String.valueOf("%" + currentQuestionAnswer * 100 / 830);
        }
        else
        {
            sorucevapyüzde = "İlerleme: %" + String.valueOf(0);
        }
        sorucevapdetay = String.valueOf((currentQuestionAnswer + 1) + ". sorudasınız.");
    }

    /**
     * Public so the host can refresh a card summary. Each branch recomputes its section from
     * preferences before writing, so the text reflects current saved progress. Position 3 gets
     * fixed text, and positions above 8 leave textBottom as it is.
     */
    public void onSwipeDetails(final int position)
    {
        if(position == 0)
        {
            sorularlatarih();
            textBottom.setText(sorularlatarihdetay + System.getProperty("line.separator") + sorularlatarihyüzde);
        }

        else if(position == 1)
        {
            tarihinsifreleri();
            textBottom.setText(tarihinşifreleridetay + System.getProperty("line.separator") + tarihinşifreleriyüzde);
        }
        else if(position == 2)
        {
            kronoloji();
            textBottom.setText(kronolojidetay + System.getProperty("line.separator") + kronolojiyüzde);
        }
        else if(position == 3)
        {
            textBottom.setText("Kırk Yıllık Hatır Kazan" + System.getProperty("line.separator") + "₺3,49");
        }
        else if(position == 4)
        {
            tarihteilkler();
            textBottom.setText(tarihteilklerdetay + System.getProperty("line.separator") + tarihteilkleryüzde);
        }
        else if(position == 5)
        {
            tarihisözler();
            textBottom.setText(tarihisözlerdetay + System.getProperty("line.separator") + tarihisözleryüzde);
        }
        else if(position == 6)
        {
            tarihsözlüğü();
            textBottom.setText("2331 Kelime" + System.getProperty("line.separator") + tarihsözlüğüdetay);
        }
        else if(position == 7)
        {
            tarihtebugün();
            textBottom.setText(tarihtebugündetay + System.getProperty("line.separator") + tarihtebugünyüzde);
        }
        else if(position == 8)
        {
            sorucevap();
            textBottom.setText(sorucevapdetay + System.getProperty("line.separator") + sorucevapyüzde);
        }

    }

    /**
     * Implemented by the host; clickListener calls it for the position 3 card instead of starting
     * an activity.
     */
    public interface AdapterInterface {
        void buttonPressed();
    }

    /**
     * Every branch creates a click-sound player, starts it and resets and releases it in its
     * completion listener, so each tap's player is freed after playing. The static title is then
     * assigned before startActivity. FLAG_ACTIVITY_NEW_TASK is required when starting from a
     * non-Activity Context, which the field's type allows. CLEAR_TOP removes anything above an
     * existing instance of the target in the task. Positions above 8 do nothing.
     */
    private void clickListener(int position)
    {
        if(position == 0)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            title = "Sorularla Tarih";

            Intent gotoActivity = new Intent(context, Playa.class);
            gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(gotoActivity);

        }
        else if(position == 1)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            title = "Tarihin Şifreleri";

            Intent gotoActivity = new Intent(context, CodecsPlaying.class);
            gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(gotoActivity);
        }
        else if(position == 2)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            title = "Kronoloji";

            Intent gotoActivity = new Intent(context, PlayDrag.class);
            gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(gotoActivity);
        }
        else if(position == 3)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            // buttonListener must be non-null for this card, because the constructor stores it
            // without a check.
            buttonListener.buttonPressed();
        }
        else if(position == 4)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            title = "Tarihte İlkler";

            Intent gotoActivity = new Intent(context, FirstPlaying.class);
            gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(gotoActivity);
        }
        else if(position == 5)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            title = "Tarihi Sözler";

            Intent gotoActivity = new Intent(context, Quotes.class);
            gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(gotoActivity);
        }
        else if(position == 6)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            title = "Tarih Sözlüğü";

            Intent gotoActivity = new Intent(context, DictionaryActivity.class);
            gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(gotoActivity);
        }
        else if(position == 7)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            title = "Tarihte Bugün";

            Intent gotoActivity = new Intent(context, Todayinhistory.class);
            gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(gotoActivity);

        }
        else if(position == 8)
        {
            final MediaPlayer btnclick = MediaPlayer.create(context,R.raw.btnclick);
            btnclick.start();
            btnclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    btnclick.reset();
                    btnclick.release();
                }
            });

            title = "Tarih Soru-Cevap";

            Intent gotoActivity = new Intent(context, AskandAnswer.class);
            gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(gotoActivity);

        }
    }

    private void loadFav() {

        // Favourites are stored as a JSON array of TopicItem under "dicfav list". Gson returns
        // null when nothing is stored, and the check below turns that into an empty list.
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared dicfav", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("dicfav list", null);

        // The anonymous TypeToken subclass captures ArrayList<TopicItem> as a Type, so Gson builds
        // TopicItem elements instead of generic maps.
        Type type = new TypeToken<ArrayList<TopicItem>>() {}.getType();
        favouriteItems = gson.fromJson(json, type);

        if(favouriteItems == null)
        {
            favouriteItems = new ArrayList<>();
        }
    }

    public interface updateInterface {
        void updatePressed();

    }

    /**
     * Formats the current date in the Turkish locale as the day without a leading zero, the full
     * month name and a four-digit year, and stores it in the static today field.
     */
    private void today(){
        Calendar sCalendar = Calendar.getInstance();

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", new Locale("tr"));
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", new Locale("tr"));
        SimpleDateFormat fullDate = new SimpleDateFormat("d MMMM yyyy", new Locale("tr"));

        String monthName = monthFormat.format(sCalendar.getTime());
        String dayName = dayFormat.format(sCalendar.getTime());
        today = fullDate.format(sCalendar.getTime());

    }

    /**
     * Returns -1 when no position has been stored yet.
     */
    public int getPos() {
        SharedPreferences pref = context.getSharedPreferences("High Pos Preference", Context.MODE_PRIVATE);
        int x = pref.getInt("Pos", -1);
        return x;
    }

    public void setPos(int pos) {
        SharedPreferences pref = context.getSharedPreferences("High Pos Preference", Context.MODE_PRIVATE);
        // commit writes synchronously and returns only after the value is stored, unlike apply.
        pref.edit().putInt("Pos", pos).commit();
    }

}
