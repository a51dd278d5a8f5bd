/*
 * Tests the chronology drag game, where five event rows must be dragged into year order and then
 * checked. setUp builds a map from event text to year out of the eventsinhistory array. It also
 * installs a MediaPlayer info provider that records every data source played, so the tests can
 * tell which sound a check played. dragDown performs a real long-press drag through touch events
 * with the fake clock advanced between them. The tests cover a correct answer, a wrong one with
 * per-row marks and the score stored as correct|tries, the font panel, sharing, help, and the way
 * back.
 */
package com.example.myapplication.Playing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Spinner;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.util.Collections;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The qualifiers fix a 360 by 800 dp screen. All five rows then stay laid out with room below
 * them, which rows() and dragDown need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PlayDragTest {

    /**
     * Maps each event's text to its year, parsed from entries of the form year|text.
     */
    private final Map<String, Integer> years = new HashMap<>();
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        Host.prepare();
        // Every source is accepted as 500 ms of media with no preparation delay, and is recorded
        // in played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        RegistrationActivity.title = "Kronoloji";
        for (String event : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.eventsinhistory)) {
            years.put(event.split("\\|")[1], Integer.parseInt(event.split("\\|")[0]));
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private PlayDrag open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayDrag.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PlayDrag activity = Robolectric.buildActivity(PlayDrag.class, intent).setup().get();
        // A second of idle time lets the screen's posted start-up work finish before a test looks
        // at the rows.
        idle(1000);
        return activity;
    }

    private static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // every position must be on screen.
            rows.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return rows;
    }

    private static void touch(RecyclerView rv, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are the same instant, and no meta keys are set.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Long-presses the row at from and moves the finger down until the row passes the row at to,
     * as a player drags (the list has room below its rows, so it does not scroll).
     */
    private static void dragDown(RecyclerView rv, int from, int to) {
        View row = rv.findViewHolderForAdapterPosition(from).itemView;
        View target = rv.findViewHolderForAdapterPosition(to).itemView;
        float x = rv.getWidth() / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        // The drop point puts the dragged row's bottom a quarter row past the target's bottom.
        // Example: for 100 px rows from top 0 to top 300, y = 50 and targetY = 50 + 400 - 100 + 25
        // = 375.
        float targetY = y + target.getBottom() - row.getBottom() + row.getHeight() / 4f;
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        // Holding past the long-press timeout lets ItemTouchHelper start the drag before any move.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        // The finger moves in twenty steps with 20 ms between them, as a real drag would, instead
        // of jumping straight to the target.
        for (int step = 1; step <= 20; step++) {
            touch(rv, MotionEvent.ACTION_MOVE, x, y + (targetY - y) * step / 20);
            idle(20);
        }
        touch(rv, MotionEvent.ACTION_UP, x, targetY);
        idle(1000);
        // a screen draws its frames; ItemTouchHelper drops its finished animations only while drawn
        rv.draw(new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static String saved() {
        // The stored score has the form correct|tries: "1|1" after one right check, while "2|3"
        // becomes "2|4" after a wrong one.
        return RuntimeEnvironment.getApplication().getSharedPreferences("playpreferencesdrag", 0).getString("Kronoloji", null);
    }

    @Test
    public void draggingTheEventsIntoDateOrderCountsACorrectAnswer() {
        PlayDrag activity = open();
        assertEquals("Kronoloji", ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_textview)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rvAnimals);
        assertEquals(5, rv.getAdapter().getItemCount());

        // the newest of the rows not yet placed goes to the end of them
        for (int end = 4; end > 0; end--) {
            List<String> rows = rows(rv);
            int newest = end;
            for (int j = 0; j < end; j++) {
                // The strict comparison keeps the earlier row on a tie, and a row already at end
                // is left alone.
                if (years.get(rows.get(j)) > years.get(rows.get(newest))) {
                    newest = j;
                }
            }
            if (newest != end) {
                dragDown(rv, newest, end);
            }
        }
        List<String> ordered = rows(rv);
        for (int i = 1; i < 5; i++) {
            assertTrue(ordered.toString(), years.get(ordered.get(i - 1)) <= years.get(ordered.get(i)));
        }

        activity.findViewById(R.id.btnEqual).performClick();
        assertEquals("1|1", saved());
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tvQ)).getText().toString());
        // A correct check plays the correctdrag raw resource, and the recording provider captured
        // it.
        assertTrue(played.contains(DataSource.toDataSource("android.resource://com.example.tarih/" + R.raw.correctdrag)));
        idle(500);
        // After the 500 ms pause a new round has replaced the rows.
        assertNotEquals(ordered, rows(rv));
    }

    private static int background(RecyclerView rv, int position) {
        // Returns the drawable resource id the row's background was created from.
        return shadowOf(rv.findViewHolderForAdapterPosition(position).itemView.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aWrongOrderCountsATryMarksTheRowsAndStays() {
        // A score is stored before opening so the test can see a wrong check add a try while
        // leaving correct answers at 2.
        RuntimeEnvironment.getApplication().getSharedPreferences("playpreferencesdrag", 0).edit().putString("Kronoloji", "2|3").commit();
        PlayDrag activity = open();
        TextView score = activity.findViewById(R.id.tvQ);
        assertEquals("2/3", score.getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rvAnimals);
        List<Integer> order = new ArrayList<>();
        for (String row : rows(rv)) {
            order.add(years.get(row));
        }
        List<Integer> sorted = new ArrayList<>(order);
        Collections.sort(sorted);
        // If the rows happen to start in order, moving the first row to the end makes the answer
        // wrong; the same move is mirrored in order.
        if (order.equals(sorted)) {
            dragDown(rv, 0, 4);
            order.add(order.remove(0));
        }
        List<String> shown = rows(rv);

        View check = activity.findViewById(R.id.btnEqual);
        check.performClick();
        assertEquals("2|4", saved());
        assertEquals("2/4", score.getText().toString());
        assertTrue(played.contains(DataSource.toDataSource("android.resource://com.example.tarih/" + R.raw.incorrectdrag)));
        for (int i = 0; i < 5; i++) {
            // Each row is marked by whether its year matches the year at that position in the
            // sorted order.
            assertEquals(order.get(i).equals(sorted.get(i)) ? R.drawable.card_view_true_foreground
                    : R.drawable.card_view_false_foreground, background(rv, i));
        }
        // The check button stays disabled until the 500 ms pause ends.
        assertFalse(check.isEnabled());

        idle(500);
        assertTrue(check.isEnabled());
        // After a wrong answer the same rows stay in place, and their backgrounds return to the
        // plain kek drawable.
        assertEquals(shown, rows(rv));
        assertEquals(R.drawable.kek, background(rv, 0));

        shadowOf(activity).clickMenuItem(R.id.action_reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // Confirming reset sets both counts to zero in storage and on screen.
        assertEquals("0|0", saved());
        assertEquals("0/0", score.getText().toString());
    }

    @Test
    public void fontPanelShareHelpAndTheWayBack() {
        PlayDrag activity = open();
        RecyclerView rv = activity.findViewById(R.id.rvAnimals);
        shadowOf(activity).clickMenuItem(R.id.action_font);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFontControl).getVisibility());
        activity.findViewById(R.id.btPlusDim).performClick();
        ((Spinner) activity.findViewById(R.id.spinnerColor)).setSelection(1);
        idle(100);
        TextView row = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        // One press of plus gives 17 sp; colour choice 1 sets grey text and gives the rows the
        // kekone background.
        assertEquals(17f, row.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Color.parseColor("#aaaaaa"), row.getCurrentTextColor());
        assertEquals(R.drawable.kekone, background(rv, 0));
        // btnOk hides the font panel again.
        activity.findViewById(R.id.btnOk).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llFontControl).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_notebook);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tarih.myapplication.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        shadowOf(activity).clickMenuItem(R.id.action_help_and_feedback);
        assertEquals(HelpAndFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
