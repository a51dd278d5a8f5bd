/*
 * Builds the Tests tab screen: a centred custom title in the action bar, the bottom bar set up
 * through BottomBarManager, and a grid backed by TestAdapter.
 */
package com.example.myapplication.Tests;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.Library.Objects.BottomBarManager;
import com.example.tarih.R;

import java.util.ArrayList;

/**
 * The "Testler" tab: the grid of tests (TestAdapter over test_names). Row 0 opens the past-exam
 * topics, row 1 the Ottoman test, the others the test of that module.
 */
public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        ActionBar actionBar = getSupportActionBar();
        // Inflated with no parent, because its layout params come from the setCustomView call
        // below.
        View v = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ((TextView) v.findViewById(R.id.actionbar_textview)).setText("Testler");
        // getSupportActionBar returns null when the theme has no action bar; the title is then
        // skipped and the rest of the screen still builds.
        if (actionBar != null) {
            actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            actionBar.setDisplayShowCustomEnabled(true);
            // Hides the default title so only the centred custom text shows.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        BottomBarManager.setBar(this);

        GridView bookTable = findViewById(R.id.bookTable);
        // This activity supplies no items of its own: the list handed to TestAdapter is new and
        // empty.
        bookTable.setAdapter(new TestAdapter(this, new ArrayList<>()));
    }
}
