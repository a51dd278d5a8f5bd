/*
 * Tests the codes screen, which shows one entry of the codecs array per page as a heading, a
 * subheading and a row for each piece. assertPage rebuilds the expected page from the raw entry
 * and also checks that only the first letter of each piece is red. The tests cover paging with
 * wrap-around in both directions, the saved page index, the font panel, and reset through its
 * confirmation dialog. They also cover sharing, help, and both ways back to the hub.
 */
package com.example.myapplication.Playing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CodecsPlayingTest {

    /**
     * Each entry has the form heading|subheading|piece,piece,… and is read fresh in setUp.
     */
    private String[] codecs;

    @Before
    public void setUp() {
        Host.prepare();
        RegistrationActivity.title = "Tarihin Şifreleri";
        codecs = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.codecs);
    }

    private static void idle() {
        // Advances the fake main-thread clock by 500 ms, so posted and delayed work runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private CodecsPlaying open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodecsPlaying.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CodecsPlaying activity = Robolectric.buildActivity(CodecsPlaying.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(CodecsPlaying activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int saved() {
        // Returns the zero-based saved page under this section's title, or -1 when nothing has
        // been stored yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("playpreferencescodec", 0).getInt("Tarihin Şifreleri", -1);
    }

    /** The page shown is codecs[index]: heading, subheading, one row per piece with its first letter red. */
    private void assertPage(CodecsPlaying activity, int index) {
        // Example: entry "A|B|x,y" must show tvT "A" and tvA "B", two rows "x" and "y", and
        // progress "(index+1)/length".
        String[] fields = codecs[index].split("\\|");
        assertEquals(fields[0], text(activity, R.id.tvT));
        assertEquals(fields[1], text(activity, R.id.tvA));
        assertEquals((index + 1) + "/" + codecs.length, text(activity, R.id.tvProgress));
        String[] pieces = fields[2].split(",");
        ViewGroup rows = activity.findViewById(R.id.constrained);
        assertEquals(pieces.length, rows.getChildCount());
        for (int i = 0; i < pieces.length; i++) {
            // Each row is a ViewGroup whose first child holds the piece text.
            TextView piece = (TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
            assertEquals(pieces[i], piece.getText().toString());
            // Searching spans over the first character finds the red span; its end of 1 confines
            // it to that letter.
            ForegroundColorSpan[] red = ((Spanned) piece.getText()).getSpans(0, 1, ForegroundColorSpan.class);
            assertEquals(Color.RED, red[0].getForegroundColor());
            assertEquals(1, ((Spanned) piece.getText()).getSpanEnd(red[0]));
        }
    }

    @Test
    public void showsTheCodesPageByPageAndKeepsThePlace() {
        CodecsPlaying activity = open();
        assertEquals("Tarihin Şifreleri", ((TextView) activity.getSupportActionBar().getCustomView()
                .findViewById(R.id.actionbar_textview)).getText().toString());
        assertPage(activity, 0);
        activity.findViewById(R.id.btn_next_page).performClick();
        assertPage(activity, 1);
        // Page two is saved as index 1, and a newly opened screen resumes there.
        assertEquals(1, saved());

        assertPage(open(), 1);
    }

    @Test
    public void pagingWrapsBothWaysSideTapsCloseTheFontPanelAndResetGoesBackToTheStart() {
        CodecsPlaying activity = open();
        int last = codecs.length - 1;
        // A left tap on the first page wraps to the last page and saves that index; next on the
        // last page wraps to index 0.
        activity.findViewById(R.id.llClickLeft).performClick();
        assertPage(activity, last);
        assertEquals(last, saved());
        activity.findViewById(R.id.btn_next_page).performClick();
        assertPage(activity, 0);
        activity.findViewById(R.id.llClickRight).performClick();
        assertPage(activity, 1);

        shadowOf(activity).clickMenuItem(R.id.action_font);
        View panel = activity.findViewById(R.id.llFontControl);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // While the font panel is open, a side tap only closes the panel and leaves the page as it
        // was.
        activity.findViewById(R.id.llClickRight).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertPage(activity, 1);

        shadowOf(activity).clickMenuItem(R.id.action_reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reset runs after the dialog's positive button and some idle time; it returns to page 0
        // and saves 0.
        idle();
        assertPage(activity, 0);
        assertEquals(0, saved());
    }

    @Test
    public void fontPanelShareHelpAndTheWayBack() {
        CodecsPlaying activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_font);
        activity.findViewById(R.id.btPlusDim).performClick();
        ((Spinner) activity.findViewById(R.id.spinnerColor)).setSelection(2);
        idle();
        TextView piece = (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.constrained)).getChildAt(0)).getChildAt(0);
        // The text size is measured in pixels and converted back to sp; one press of plus gives 19
        // sp here.
        assertEquals(19f, piece.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(activity.getResources().getColor(R.color.sepiaText), piece.getCurrentTextColor());
        activity.findViewById(R.id.btn_next_page).performClick();
        piece = (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.constrained)).getChildAt(0)).getChildAt(0);
        assertEquals("the next page keeps the style", activity.getResources().getColor(R.color.sepiaText), piece.getCurrentTextColor());
        // getPreferences is tied to the activity class, so a newly opened instance reads the
        // colour index 2 that was just chosen.
        assertEquals(2, open().getPreferences(0).getInt("pref_style_color", 0));

        shadowOf(activity).clickMenuItem(R.id.action_notebook);
        // The notebook item starts a chooser; its EXTRA_INTENT holds the ACTION_SEND with a stream
        // URI from the app's provider.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tarih.myapplication.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        shadowOf(activity).clickMenuItem(R.id.action_help_and_feedback);
        assertEquals(HelpAndFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both the Up button and the back key start the hub activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
