package com.example.myapplication.Library.Home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewpager.widget.ViewPager;

import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.MusicPlayer.MusicPlayerActivity;
import com.example.myapplication.Notification.NotifyActivity;
import com.example.myapplication.Others.StoriesActivity;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.store.Store;
import com.example.tarih.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * The hub that LoginActivity opens. Its statics carry what the section screens read: the section
 * title, the "Sorularla Tarih" question bank, the chosen story and quote, and the text to share.
 */
public class RegistrationActivity extends AppCompatActivity implements Adapter.AdapterInterface,
        SecondHomeGridAdapter.AdapterInterface {

    public static String title;
    public static List<Item> questionItems = new ArrayList<>();
    public static String story, storyTitle;
    public static String chosenQuote;
    public static String shareTodaysQuest;

    private ViewPager hubPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        hubPager = findViewById(R.id.hubPager);
        setUpMediaRow();
        loadQuestionItems();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            View titleView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ((TextView) titleView.findViewById(R.id.actionbar_textview)).setText("Tarih");
            actionBar.setCustomView(titleView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /** The cards show each section's saved progress when they are built: rebuild them on return. */
    @Override
    protected void onResume() {
        super.onResume();
        int page = hubPager.getCurrentItem();
        hubPager.setAdapter(new Adapter(Arrays.asList(getResources().getStringArray(R.array.hub_cards)), this, this));
        hubPager.setCurrentItem(page, false);
        ((CircleIndicator) findViewById(R.id.hubIndicator)).setViewPager(hubPager);
    }

    /** The donation card ("Kırk Yıllık Hatır Kazan"): the store is asked, and answers unpaid. */
    @Override
    public void buttonPressed() {
        if (!Store.purchase(getString(R.string.hub_donation_product))) {
            Toast.makeText(this, R.string.hub_donation_unpaid, Toast.LENGTH_LONG).show();
        }
    }

    /** The media row at the bottom: videos, the locked lectures, pictures, maps, short notes. */
    private void setUpMediaRow() {
        HorizontalGridView gridMedia = findViewById(R.id.gridMedia);
        gridMedia.setAdapter(new SecondHomeGridAdapter(this, Arrays.asList(getResources().getStringArray(R.array.media_row)), false, this));
    }

    /** The locked "Konu Anlatımı" card: open when MyPref/purchase is true, else the store is asked. */
    @Override
    public void buyPressed() {
        if (getSharedPreferences(SecondHomeGridAdapter.PREF_FILE, 0).getBoolean(SecondHomeGridAdapter.PURCHASE_KEY, false)) {
            startActivity(new Intent(this, MusicPlayerActivity.class));
        } else if (!Store.purchase(getString(R.string.media_lectures_product))) {
            Toast.makeText(this, R.string.media_unpaid, Toast.LENGTH_LONG).show();
        }
    }

    /** Fills questionItems, the "Sorularla Tarih" bank, from assets/sorular.json ({"Sorular":[…]}). */
    private void loadQuestionItems() {
        try (Reader reader = new InputStreamReader(getAssets().open("sorular.json"), StandardCharsets.UTF_8)) {
            JsonObject root = new Gson().fromJson(reader, JsonObject.class);
            questionItems = new Gson().fromJson(root.get("Sorular"), new TypeToken<List<Item>>() {}.getType());
        } catch (IOException e) {
            Log.e("RegistrationActivity", "sorular.json could not be read", e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hub, menu);
        return true;
    }

    /**
     * Kütüphane opens the library's Home; Hikayeler opens the stories where the reader left them,
     * titled "Osmanlı Hikayeleri".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_library) {
            startActivity(new Intent(this, HomeActivity.class));
            return true;
        } else if (id == R.id.action_stories) {
            storyTitle = "Osmanlı Hikayeleri";
            startActivity(new Intent(this, StoriesActivity.class));
            return true;
        } else if (id == R.id.action_notifications) {
            startActivity(new Intent(this, NotifyActivity.class));
            return true;
        } else if (id == R.id.action_help_and_feedback) {
            startActivity(new Intent(this, HelpAndFeedbackActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
