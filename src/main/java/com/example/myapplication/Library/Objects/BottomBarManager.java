package com.example.myapplication.Library.Objects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.example.myapplication.Library.Home.HomeActivity;
import com.example.myapplication.Library.Library.LibraryActivity;
import com.example.myapplication.Library.Search.SearchActivity;
import com.example.myapplication.Tests.TestActivity;
import com.example.tarih.R;

/**
 * The tab bar (layout bottom_bar) of the library screens: Ana Sayfa, Modüller, Ara, Testler. The
 * tab of the screen it is set on is marked (any other screen with the bar, such as the past-exam
 * list, belongs to Testler); a tap on another tab brings that screen to the front.
 */
public class BottomBarManager {

    public static void setBar(Activity activity) {
        int current = activity instanceof HomeActivity ? R.id.tabHome
                : activity instanceof LibraryActivity ? R.id.tabLibrary
                : activity instanceof SearchActivity ? R.id.tabSearch : R.id.tabTests;
        tab(activity, R.id.tabHome, HomeActivity.class, current);
        tab(activity, R.id.tabLibrary, LibraryActivity.class, current);
        tab(activity, R.id.tabSearch, SearchActivity.class, current);
        tab(activity, R.id.tabTests, TestActivity.class, current);
    }

    private static void tab(final Activity activity, int id, final Class<?> screen, int current) {
        TextView tab = activity.findViewById(id);
        if (id == current) {
            tab.setSelected(true);
            tab.setTextColor(Color.WHITE);
            tab.setTypeface(tab.getTypeface(), Typeface.BOLD);
            return;
        }
        tab.setOnClickListener(view -> {
            activity.startActivity(new Intent(activity, screen).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            activity.overridePendingTransition(0, 0);
        });
    }
}
