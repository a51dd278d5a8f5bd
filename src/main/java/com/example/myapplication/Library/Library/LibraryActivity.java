/*
 * Shows the module grid screen: a centered custom action-bar title, the shared bottom bar, and a
 * GridView filled by a new BookTableGridAdapter on each create. A saved order value is read from
 * this activity's private preferences. The options menu's sort entry opens a dialog holding a
 * radio group.
 */
package com.example.myapplication.Library.Library;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.Library.Book.BookActivity;
import com.example.myapplication.Library.Objects.BottomBarManager;
import com.example.tarih.R;

public class LibraryActivity extends AppCompatActivity {

    private BookTableGridAdapter adapter;
    /**
     * Value of "pref_local_order", or 0 when nothing has been saved.
     */
    private int sort ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);

        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = (LayoutInflater) this.getLayoutInflater();
        View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
        // The CENTER gravity, together with the WRAP_CONTENT width, places the title view in the
        // middle of the bar rather than at its start.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams( ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.MATCH_PARENT,Gravity.CENTER);
        TextView tv = v.findViewById(R.id.actionbar_textview);
        tv.setText("Modüller");
        // getSupportActionBar() returns null when the theme has no action bar, so the custom title
        // is installed only when a bar exists.
        if(actionBar != null)
        {
            actionBar.setCustomView(v,params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        BottomBarManager.setBar(this);
        // getPreferences uses a file named after this activity, separate from the "preferencesone"
        // file that the adapter edits.
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        sort = pref.getInt("pref_local_order", 0);
        GridView bookTable = findViewById(R.id.bookTable);

        // A new adapter on each create means that restarting this activity after a progress reset
        // rebuilds the grid.
        bookTable.setAdapter(new BookTableGridAdapter(this,BookActivity.themes));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_library, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_sort) {
            final Dialog dialog = new Dialog(LibraryActivity.this);
            dialog.setContentView(R.layout.sort_dialog_local);
            final RadioGroup radioGroupSort = (RadioGroup) dialog.findViewById(R.id.radioGroupSort);
            radioGroupSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                }
            });
            dialog.show();
            // Returning true marks the item as consumed.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
