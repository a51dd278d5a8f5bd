/*
 * Tests the stories screen after reaching it through the hub's stories menu item, the same route a
 * user takes. Each test reads the custom action-bar title, the first row of the story list and the
 * progress label. One test pages through the stories; the other checks that the font panel
 * restyles the text and that sharing sends a screenshot.
 */
package com.example.myapplication.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoriesActivityTest {

    private StoriesActivity stories;

    @Before
    public void setUp() {
        Host.prepare();
        // The field is static and set back to 0 before every test; the opening-story checks depend
        // on the screen starting from this value.
        StoriesActivity.sonraki = 0;
        RegistrationActivity hub = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        shadowOf(hub).clickMenuItem(R.id.action_stories);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(StoriesActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window, so the RecyclerView lays out rows that getChildAt(0) and
        // scrollBy can use.
        stories = Robolectric.buildActivity(StoriesActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) stories.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_textview))
                .getText().toString();
    }

    private TextView storyText() {
        RecyclerView list = stories.findViewById(R.id.rvAnimals);
        // The story body sits in the tvName view of the list's first child row.
        return list.getChildAt(0).findViewById(R.id.tvName);
    }

    private void tap(int id) {
        stories.findViewById(id).performClick();
        // Queued main-thread work runs before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesThroughTheStoriesShowingHowFarOneRead() {
        assertEquals("Osmanlı Hikayeleri", title());
        assertTrue(storyText().getText().toString().startsWith("Nisan 1453'te İstanbul kuşatması"));
        // The prev button is hidden on the first story and shown from the second onward.
        assertEquals(View.INVISIBLE, stories.findViewById(R.id.btn_prev_page).getVisibility());

        RecyclerView list = stories.findViewById(R.id.rvAnimals);
        // Scrolling far past the end has to show progress as "%100", with the percent sign first.
        list.scrollBy(0, 100000);
        assertEquals("%100", ((TextView) stories.findViewById(R.id.tvProgress)).getText().toString());

        tap(R.id.btn_next_page);
        assertEquals("Piri Reis'in Dünya Haritası", title());
        assertTrue(storyText().getText().toString().startsWith("Osmanlı denizcisi Piri Reis"));
        assertEquals(View.VISIBLE, stories.findViewById(R.id.btn_prev_page).getVisibility());

        tap(R.id.llClickRight);
        tap(R.id.llClickRight);
        tap(R.id.llClickRight);
        // Three more right taps from the second story reach the fifth story, where the next button
        // is hidden.
        assertEquals("Mimar Sinan ve Süleymaniye", title());
        assertEquals(View.INVISIBLE, stories.findViewById(R.id.btn_next_page).getVisibility());
        tap(R.id.llClickLeft);
        assertEquals("Preveze Deniz Savaşı", title());
        assertTrue(storyText().getText().toString().startsWith("1538'de Papa"));
    }

    @Test
    public void fontPanelRestylesTheStoryAndShareSendsTheScreen() {
        shadowOf(stories).clickMenuItem(R.id.action_font);
        assertEquals(View.VISIBLE, stories.findViewById(R.id.llFontControl).getVisibility());
        tap(R.id.btPlusDim);
        // Sizes are measured in pixels, so 17 sp becomes 17 times scaledDensity. The value 17 is
        // also saved in the activity's own preferences.
        assertEquals(17f * stories.getResources().getDisplayMetrics().scaledDensity, storyText().getTextSize(), 0.01f);
        assertEquals(17, stories.getPreferences(0).getInt("pref_style_dimensions", 0));

        // The read menu item shares the screen as an image: a chooser around ACTION_SEND whose
        // stream URI uses the app's provider authority.
        shadowOf(stories).clickMenuItem(R.id.action_read);
        Intent chooser = shadowOf(stories).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shot = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tarih.myapplication.provider", shot.getAuthority());
    }
}
