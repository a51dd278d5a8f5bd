/*
 * Screen that shows a centered custom title in the action bar, sets up the shared bottom bar, and
 * fills a grid through QuestionTableGridAdapter over BookActivity.themes. The options menu comes
 * from menu_beforequiz. The home button opens TestActivity and closes this screen.
 */
package com.example.myapplication.Quizzes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.Library.Book.BookActivity;
import com.example.myapplication.Library.Library.BookTableGridAdapter;
import com.example.myapplication.Library.Objects.BottomBarManager;
import com.example.myapplication.Tests.TestActivity;
import com.example.tarih.R;

// Shows the grid of question topics
public class QuestionActivity extends AppCompatActivity {


    private int sort;
    private BookTableGridAdapter adapter;

    TextView textviewTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        // custom centered title in the action bar
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflaterr = getLayoutInflater();
        // The root is null because the action bar attaches this view itself through setCustomView
        // below.
        @SuppressLint("InflateParams") View v = inflaterr.inflate(R.layout.actionbar_titletext_layout, null);
        // Wrap-content width with Gravity.CENTER places the title in the middle of the bar at full
        // bar height.
        ActionBar.LayoutParams lp1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = v.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Çıkmış Sorular");
        // getSupportActionBar returns null when the theme has no action bar. The title view is
        // then built but never shown.
        if (actionBar != null) {
            actionBar.setCustomView(v, lp1);
            actionBar.setDisplayShowCustomEnabled(true);
            // Hiding the default title leaves only the custom view.
            actionBar.setDisplayShowTitleEnabled(false);
        }



        BottomBarManager.setBar(this);


        GridView bookTable = findViewById(R.id.bookTable);

        // BookActivity.themes is a static list read directly, so it must already be filled when
        // this screen is created.
        bookTable.setAdapter(new QuestionTableGridAdapter(this, BookActivity.themes));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_beforequiz, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_sort) {

            // Returning true marks the sort item as handled; it has no other effect.
            return true;

        }

        if (id == android.R.id.home) {
            Intent intent = new Intent(QuestionActivity.this, TestActivity.class);
            // If TestActivity is already in the task, CLEAR_TOP removes the activities above it
            // and brings it forward. finish() then takes this screen off the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
