package com.example.myapplication.Library.Home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.Library.Objects.Item;
import com.example.tarih.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The hub that LoginActivity opens. Its statics carry what the section screens read: the section
 * title, the "Sorularla Tarih" question bank, the chosen story and quote, and the text to share.
 */
public class RegistrationActivity extends AppCompatActivity {

    public static String title;
    public static List<Item> questionItems = new ArrayList<>();
    public static String story, storyTitle;
    public static String chosenQuote;
    public static String shareTodaysQuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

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

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hub, menu);
        return true;
    }

    /** Hikayeler opens the stories where the reader left them, titled "Osmanlı Hikayeleri". */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_stories) {
            storyTitle = "Osmanlı Hikayeleri";
            startActivity(new android.content.Intent(this, com.example.myapplication.Others.StoriesActivity.class));
            return true;
        } else if (id == R.id.action_notifications) {
            startActivity(new android.content.Intent(this, com.example.myapplication.Notification.NotifyActivity.class));
            return true;
        } else if (id == R.id.action_help_and_feedback) {
            startActivity(new android.content.Intent(this, com.example.myapplication.Settings.HelpAndFeedbackActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
