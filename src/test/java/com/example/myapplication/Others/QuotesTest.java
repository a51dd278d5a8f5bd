/*
 * Robolectric tests drive the quotes screen as a user would, reading its text views, stored
 * preferences and started intents after each click. Every test opens the screen with the intent
 * the hub's card sends, after setUp has reset the static fields on RegistrationActivity that the
 * screen reads. Paging and wrap-around, the remembered place, the favourites view with its reset,
 * and sharing a quote as a picture are each covered by one test.
 */
package com.example.myapplication.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.ShareImageActivity.ShareImageMainActivity;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    private Application app;

    @Before
    public void setUp() {
        Host.prepare();
        app = RuntimeEnvironment.getApplication();
        // The screen also uses this title as the key for its saved place in quotespreferences,
        // which the first test reads back.
        RegistrationActivity.title = "Tarihi Sözler";
        // Static fields can outlive a single test, so this one is cleared to keep one test's
        // choice from reaching the next.
        RegistrationActivity.chosenQuote = null;
    }

    /** Opens the screen as the hub's card does. */
    private Quotes open() {
        // The flags match the hub's card, so the screen receives the same intent it gets in the
        // app.
        Intent intent = new Intent(app, Quotes.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(Quotes.class, intent).setup().get();
    }

    private static String text(Quotes quotes, int id) {
        return ((TextView) quotes.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id the like icon was created from, so a test can compare it
     * with an R.drawable constant.
     */
    private static int likeIcon(Quotes quotes) {
        return shadowOf(((ImageView) quotes.findViewById(R.id.loginButton1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagesTheShuffledQuotesWithWrapAndKeepsThePlace() {
        // Each array entry has the form heading|text; the loop below rebuilds entries in that form
        // from tvQ and tvT.
        String[] items = app.getResources().getStringArray(R.array.quotes);
        Quotes quotes = open();
        String first = text(quotes, R.id.tvT);
        assertEquals("1/" + items.length, text(quotes, R.id.tvB));
        // The shared text is the heading, a line break, then the quote inside curly quotation
        // marks.
        assertEquals(text(quotes, R.id.tvQ) + System.getProperty("line.separator") + "“" + first + "”",
                RegistrationActivity.shareTodaysQuest);

        Set<String> seen = new HashSet<>();
        // Moving forward once per quote must show every entry and wrap back to page 1 with the
        // first quote, so the shuffle holds each quote once.
        for (int i = 0; i < items.length; i++) {
            seen.add(text(quotes, R.id.tvQ) + "|" + text(quotes, R.id.tvT));
            quotes.findViewById(R.id.btn_next_page).performClick();
        }
        assertEquals(new HashSet<>(Arrays.asList(items)), seen);
        assertEquals("1/" + items.length, text(quotes, R.id.tvB));
        assertEquals(first, text(quotes, R.id.tvT));

        // A left tap on page 1 wraps to the last page. With 10 quotes it shows 10/10, and the prev
        // button then moves to 9/10.
        quotes.findViewById(R.id.llClickLeft).performClick();
        assertEquals(items.length + "/" + items.length, text(quotes, R.id.tvB));
        quotes.findViewById(R.id.btn_prev_page).performClick();
        String shown = text(quotes, R.id.tvT);
        // The place is stored as a zero-based string: page 9 of 10 is saved as "8", which is
        // items.length - 2.
        assertEquals(String.valueOf(items.length - 2),
                app.getSharedPreferences("quotespreferences", Context.MODE_PRIVATE).getString("Tarihi Sözler", null));

        quotes.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(quotes).getNextStartedActivity().getComponent().getClassName());

        // Reopening must show the same page and the same quote, so the shuffled order has to
        // return along with the index.
        Quotes again = open();
        assertEquals((items.length - 1) + "/" + items.length, text(again, R.id.tvB));
        assertEquals(shown, text(again, R.id.tvT));
    }

    @Test
    public void favouritesAddRemoveTheirOwnViewAndReset() {
        Quotes quotes = open();
        int total = app.getResources().getStringArray(R.array.quotes).length;
        // action_about opens the favourites view; while it is empty the screen only shows a toast.
        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        assertEquals("Henüz favorilerinize söz eklemediniz!", ShadowToast.getTextOfLatestToast());

        quotes.findViewById(R.id.btn_next_page).performClick();
        String second = text(quotes, R.id.tvT);
        // Liking page 2 turns its icon filled. Moving on to page 4 shows the empty icon again, so
        // the icon follows each quote.
        quotes.findViewById(R.id.loginButton1).performClick();
        assertEquals(R.drawable.favlikeblack, likeIcon(quotes));
        quotes.findViewById(R.id.btn_next_page).performClick();
        quotes.findViewById(R.id.btn_next_page).performClick();
        assertEquals(R.drawable.likeblack, likeIcon(quotes));
        String fourth = text(quotes, R.id.tvT);
        quotes.findViewById(R.id.loginButton1).performClick();

        // The favourites view lists liked quotes in page order (2, then 4) and wraps from its last
        // entry back to 1/2.
        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        assertEquals("1/2", text(quotes, R.id.tvB));
        assertEquals(second, text(quotes, R.id.tvT));
        quotes.findViewById(R.id.btn_next_page).performClick();
        assertEquals(fourth, text(quotes, R.id.tvT));
        quotes.findViewById(R.id.btn_next_page).performClick();
        assertEquals("1/2", text(quotes, R.id.tvB));
        assertEquals(R.drawable.favlikeblack, likeIcon(quotes));
        // Unliking here and reopening favourites leaves a single entry, the page-4 quote.
        quotes.findViewById(R.id.loginButton1).performClick();
        assertEquals(R.drawable.likeblack, likeIcon(quotes));
        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        assertEquals("1/1", text(quotes, R.id.tvB));
        assertEquals(fourth, text(quotes, R.id.tvT));

        // action_bookmark returns to the full list, which is paged out of the total count again.
        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.action_bookmark));
        assertTrue(text(quotes, R.id.tvB).endsWith("/" + total));

        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The reset runs only after queued main-thread work is flushed, so the looper is idled
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/" + total, text(quotes, R.id.tvB));
        quotes.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        assertEquals("Henüz favorilerinize söz eklemediniz!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsPictureShowsTheQuoteAndSharesItThroughTheProvider() {
        Quotes quotes = open();
        quotes.findViewById(R.id.btn_next_page).performClick();
        String quote = RegistrationActivity.shareTodaysQuest;
        // loginButton2 starts the share activity through the application context, so the intent is
        // read from the application's shadow.
        quotes.findViewById(R.id.loginButton2).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareImageMainActivity.class.getName(), next.getComponent().getClassName());

        ShareImageMainActivity share = Robolectric.buildActivity(ShareImageMainActivity.class, next).setup().get();
        assertEquals(quote, ((TextView) share.findViewById(R.id.tvShareQuote)).getText().toString());
        share.findViewById(R.id.btnShareImage).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tarih.myapplication.provider", uri.getAuthority());
        // The shared URI's last segment names a file under Pictures/FilShare in external storage;
        // a non-zero length shows the image was written before sharing.
        File file = new File(new File(share.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare"), uri.getLastPathSegment());
        assertTrue(file.length() > 0);
    }
}
