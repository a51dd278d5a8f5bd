/*
 * Robolectric tests of the hub's ViewPager of cards, whose names and order come from
 * R.array.hub_cards. setUp keeps the activity controller so a test can take the hub through pause,
 * stop and restart. The card helper scrolls to a position and finds the page by its name. One test
 * taps each section card and launches the activity it starts. The other saves progress while the
 * hub is stopped, checks that the cards show it after the restart, and checks that the donation
 * card opens nothing.
 */
package com.example.myapplication.Library.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.myapplication.Dictionary.DictionaryActivity;
import com.example.myapplication.Host;
import com.example.myapplication.Others.AskandAnswer;
import com.example.myapplication.Others.FirstPlaying;
import com.example.myapplication.Others.Quotes;
import com.example.myapplication.Others.Todayinhistory;
import com.example.myapplication.Playing.CodecsPlaying;
import com.example.myapplication.Playing.PlayDrag;
import com.example.myapplication.Playing.Playa;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The hub's pager (Library.Home.Adapter): nine cards that open their sections. */
@RunWith(RobolectricTestRunner.class)
public class HubPagerTest {

    /**
     * Kept so the lifecycle can be driven later, not only during set-up.
     */
    private ActivityController<RegistrationActivity> controller;
    private RegistrationActivity hub;

    @Before
    public void setUp() {
        Host.prepare();
        controller = Robolectric.buildActivity(RegistrationActivity.class).setup();
        hub = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card at position, brought on screen. */
    private View card(int position) {
        ViewPager pager = hub.findViewById(R.id.hubPager);
        // Jumps without animation; the idle that follows lets the pager create the page.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The card's name is the first |-separated field of its hub_cards entry.
        String name = hub.getResources().getStringArray(R.array.hub_cards)[position].split("\\|")[0];
        // A ViewPager's children are the pages it keeps near the current one, and their order does
        // not follow position, so the card is matched by its name text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (name.equals(text(child, R.id.txt_name))) {
                return child;
            }
        }
        throw new AssertionError("no card " + name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCardOpensItsSectionUnderItsTitle() {
        // Each entry holds a position, the activity its card starts and the title it sets;
        // position 3 is the donation card, tested separately.
        Object[][] cards = {{0, Playa.class, "Sorularla Tarih"}, {1, CodecsPlaying.class, "Tarihin Şifreleri"},
                {2, PlayDrag.class, "Kronoloji"}, {4, FirstPlaying.class, "Tarihte İlkler"}, {5, Quotes.class, "Tarihi Sözler"},
                {6, DictionaryActivity.class, "Tarih Sözlüğü"}, {7, Todayinhistory.class, "Tarihte Bugün"},
                {8, AskandAnswer.class, "Tarih Soru-Cevap"}};
        for (Object[] card : cards) {
            card((Integer) card[0]).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), next.getComponent().getClassName());
            // The tap stores the section's title in RegistrationActivity's static title, which the
            // opened screen then shows.
            assertEquals(card[2], RegistrationActivity.title);
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) card[1], next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The action-bar title is checked on every screen except DictionaryActivity, and only
            // where a custom view is set.
            View custom = screen instanceof DictionaryActivity ? null : ((AppCompatActivity) screen)
                    .getSupportActionBar().getCustomView();
            if (custom != null) {
                assertEquals(card[2], text(custom, R.id.actionbar_textview));
            }
        }
    }

    @Test
    public void cardsShowTheProgressSavedWhileAwayAndTheDonationStaysUnpaid() {
        // With nothing saved, the Kronoloji card shows no correct answers and zero percent.
        assertEquals("0 doğrunuz var.\nBaşarı: %0", text(card(2), R.id.txt_mail));
        // Stopping the hub first means the values are saved while it is away.
        controller.pause().stop();
        hub.getSharedPreferences("playpreferencesdrag", Context.MODE_PRIVATE).edit().putString("Kronoloji", "3|4").commit();
        hub.getSharedPreferences("askandanswerpref", Context.MODE_PRIVATE).edit().putInt("Soru-Cevap", 2).commit();
        hub.getSharedPreferences("quotespreferences", Context.MODE_PRIVATE).edit().putString("Tarihi Sözler", "2").commit();
        // On return the cards reread the saved state, and the pager stays on position 2.
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) hub.findViewById(R.id.hubPager)).getCurrentItem());
        // "3|4" reads as 3 correct out of 4, shown as 75 percent.
        assertEquals("3 doğrunuz var.\nBaşarı: %75", text(card(2), R.id.txt_mail));
        // The saved Soru-Cevap value 2 shows as the third question, and the saved Tarihi Sözler
        // "2" as the third quote.
        assertTrue(text(card(8), R.id.txt_mail).startsWith("3. sorudasınız."));
        assertEquals("Tarihe Kazınmış Sözler\n3. Sözdesiniz.", text(card(5), R.id.txt_mail));

        // The donation card starts no activity and only shows the unpaid toast.
        card(3).performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals(hub.getString(R.string.hub_donation_unpaid), ShadowToast.getTextOfLatestToast());
    }
}
