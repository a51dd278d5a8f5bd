/*
 * Tests the matching game under Robolectric. Each round shows a question in tvB and six option
 * rows. Matching the right row removes it, a wrong tap costs a life, and running out of lives
 * shows a dialog. Lives, rounds and best are stored in "firstplaypreferences" under "Tarihte
 * İlkler" as "lives|rounds/best"; tvLife shows the lives and tvQ shows rounds/best. setUp records
 * every sound the shadow player is given in played and builds options from R.array.matching, so a
 * test can find the right row for the shown question.
 */
package com.example.myapplication.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fixed 360 by 800 dp screen lets all six option rows lay out, so rows can read each view
 * holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FirstPlayingTest {

    /**
     * Maps each question text to its right answer.
     */
    private final Map<String, String> options = new HashMap<>();
    /**
     * Every data source the shadow player is asked to play, in order, so a test can check which
     * sound a tap triggered.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        Host.prepare();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Each sound lasts 500 ms, the same step idle advances, so a sound completes within
            // one idle.
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        RegistrationActivity.title = "Tarihte İlkler";
        for (String pair : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.matching)) {
            // split takes a regex, so the pipe is escaped; each entry is "question|answer".
            options.put(pair.split("\\|")[0], pair.split("\\|")[1]);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static ActivityController<FirstPlaying> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstPlaying.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityController<FirstPlaying> controller = Robolectric.buildActivity(FirstPlaying.class, intent).setup();
        idle();
        return controller;
    }

    private static void save(String value) {
        // commit writes synchronously, so the state is in place before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("firstplaypreferences", 0).edit().putString("Tarihte İlkler", value).commit();
    }

    private static String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("firstplaypreferences", 0).getString("Tarihte İlkler", null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads every row's name from its view holder, which relies on all rows being laid out.
     */
    private static List<String> rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvAnimals);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return rows;
    }

    private static void tap(Activity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.rvAnimals)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps an option that is not the shown question's. */
    private void tapWrong(Activity activity) {
        List<String> rows = rows(activity);
        // If row 0 holds the right answer, row 1 is tapped instead.
        tap(activity, rows.get(0).equals(options.get(text(activity, R.id.tvB))) ? 1 : 0);
    }

    @Test
    public void matchingEveryPairClearsTheRoundAndDealsANewOne() {
        FirstPlaying activity = open().get();
        assertEquals("Tarihte İlkler", ((TextView) activity.getSupportActionBar().getCustomView()
                .findViewById(R.id.actionbar_textview)).getText().toString());
        assertEquals("5", text(activity, R.id.tvLife));
        assertEquals("0/0", text(activity, R.id.tvQ));
        // Each right match removes its row, taking the list from six rows down to one. Matching
        // the last row deals a new six-row round and raises the round count to 1, while the best
        // stays 0.
        for (int left = 6; left > 0; left--) {
            List<String> rows = rows(activity);
            assertEquals(left, rows.size());
            String answer = options.get(text(activity, R.id.tvB));
            assertTrue(rows.contains(answer));
            tap(activity, rows.indexOf(answer));
            idle();
            assertTrue(played.contains(DataSource.toDataSource("android.resource://com.example.tarih/" + R.raw.correctdrag)));
            // The last match is not checked for removal, because the new round can deal that
            // answer again.
            if (left > 1) {
                assertTrue(!rows(activity).contains(answer));
            }
        }
        assertEquals(6, rows(activity).size());
        assertEquals("1/0", text(activity, R.id.tvQ));
        assertEquals("5", text(activity, R.id.tvLife));
    }

    @Test
    public void wrongTapsCostLivesAndTheLastOneAsksToPlayAgainKeepingTheBest() {
        // Two lives, three rounds, best of two.
        save("2|3/2");
        FirstPlaying activity = open().get();
        assertEquals("2", text(activity, R.id.tvLife));
        assertEquals("3/2", text(activity, R.id.tvQ));
        List<String> round = rows(activity);
        tapWrong(activity);
        idle();
        assertEquals("1", text(activity, R.id.tvLife));
        // A wrong tap keeps the same rows and costs one life.
        assertEquals(round, rows(activity));
        assertTrue(played.contains(DataSource.toDataSource("android.resource://com.example.tarih/" + R.raw.incorrectdrag)));
        tapWrong(activity);
        idle();
        // The second wrong tap leaves no lives and shows the dialog. Its positive button restarts
        // with five lives and zero rounds, and the best becomes 3 because 3 rounds beat 2.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Canınız Kalmadı!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5", text(activity, R.id.tvLife));
        assertEquals("the 3 rounds beat the best of 2", "5|0/3", saved());
        assertEquals(6, rows(activity).size());

        // One life, four rounds, best of three: a single wrong tap ends the game. The negative
        // button leaves for the hub and still saves 4 as the best.
        save("1|4/3");
        activity = open().get();
        tapWrong(activity);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5|0/4", saved());
    }

    @Test
    public void aCancelledMenuShareKeepsTheRoundAndLaterVisitsDealAgain() {
        ActivityController<FirstPlaying> controller = open();
        FirstPlaying activity = controller.get();
        List<String> round = rows(activity);
        String question = text(activity, R.id.tvB);
        // The notebook menu shares through a chooser started for a result; a cancelled result
        // followed by pause and resume keeps the same round and question.
        shadowOf(activity).clickMenuItem(R.id.action_notebook);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        idle();
        assertEquals(round, rows(activity));
        assertEquals(question, text(activity, R.id.tvB));

        // After destroy, a fresh screen deals a new round of six with a question shown.
        controller.pause().stop().destroy();
        FirstPlaying next = open().get();
        assertEquals(6, rows(next).size());
        assertNotEquals("", text(next, R.id.tvB));
    }

    @Test
    public void fontPanelShareHelpAndTheWayBackSaveTheScore() {
        save("4|2/5");
        FirstPlaying activity = open().get();
        RecyclerView rv = activity.findViewById(R.id.rvAnimals);
        shadowOf(activity).clickMenuItem(R.id.action_font);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFontControl).getVisibility());
        // One press on the plus button and colour choice 1 give rows in 17 sp grey text on a black
        // card; size in sp is pixels divided by scaledDensity.
        activity.findViewById(R.id.btPlusDim).performClick();
        ((Spinner) activity.findViewById(R.id.spinnerColor)).setSelection(1);
        idle();
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        TextView name = row.findViewById(R.id.tvName);
        assertEquals(17f, name.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Color.parseColor("#aaaaaa"), name.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) row.findViewById(R.id.recyclerLayout).getBackground()).getColor());
        assertEquals(R.drawable.kekone, shadowOf(row.getBackground()).getCreatedFromResId());
        // Tapping the left area hides the font panel again.
        activity.findViewById(R.id.llClickLeft).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llFontControl).getVisibility());

        activity.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tarih.myapplication.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Each wrong tap costs a life, and leaving through help, home or back saves it: lives go
        // from 4 to 3 before help and to 2 before back, with rounds and best unchanged.
        tapWrong(activity);
        idle();
        shadowOf(activity).clickMenuItem(R.id.action_help_and_feedback);
        assertEquals(HelpAndFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3|2/5", saved());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapWrong(activity);
        idle();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2|2/5", saved());

        // a confirmed reset starts the lives, rounds and best score over
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5", text(activity, R.id.tvLife));
        assertEquals("0/0", text(activity, R.id.tvQ));
        assertEquals("5|0/0", saved());
    }
}
