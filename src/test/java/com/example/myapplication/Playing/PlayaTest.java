/*
 * Drives the quiz screen Playa under Robolectric the way the app reaches it: the registration hub
 * is set up first so its static question list is filled, then Playa is built and the main looper
 * is drained so posted work has finished before any assertion. The right option is found by
 * matching each option's text, minus its three-character letter prefix, against a
 * question-to-answer map read in setUp. Progress is checked through the "index|correct/wrong"
 * string saved in "playpreferences" and through the question order kept as JSON under the default
 * preferences key "Çöl". Update tests start a local HTTP server and point the app at it through a
 * system property, which tearDown clears.
 */
package com.example.myapplication.Playing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.myapplication.Settings.PlayaScoreDone;
import com.example.myapplication.Settings.SuggestionActivity;
import com.example.tarih.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** "Sorularla Tarih": Playa opened after the hub has loaded its bank, its lists and its score. */
@RunWith(RobolectricTestRunner.class)
public class PlayaTest {

    /**
     * Relative path, resolved against the working directory the tests run in; the local server
     * serves files from under it by request path.
     */
    private static final Path STORAGE = Paths.get("stubs/storage");
    /**
     * The update file at the path the app requests; setUp also reads it, so the answer map covers
     * the questions an update brings in.
     */
    private static final Path UPDATE = STORAGE.resolve("v0/b/YOUR_PROJECT_ID.appspot.com/o/sorular.json");
    /**
     * The five option views in order A to E; option() and optionsEnabled() walk them in this
     * order, so option() returns the first wrong option in A–E order.
     */
    private static final int[] OPTIONS = {R.id.tvA, R.id.tvB, R.id.tvC, R.id.tvD, R.id.tvE};

    /** Question text → right answer, for every question of the bank and of the update. */
    private final Map<String, String> answers = new HashMap<>();
    private Context app;
    /**
     * Non-null only in tests that call serve(); tearDown uses that to know whether a server and
     * the host property need cleaning up.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before anything reads the application, since the activities built later depend on
        // what it sets up.
        Host.prepare();
        app = RuntimeEnvironment.getApplication();
        // The file is read as UTF-8 because the questions and answers hold Turkish letters that
        // another charset would garble, which would break the text matching in option().
        JsonObject root = new Gson().fromJson(new String(Files.readAllBytes(UPDATE), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement q : root.getAsJsonArray("Sorular")) {
            // Keyed by question text, so two questions with the same text would keep only the last
            // answer read.
            answers.put(q.getAsJsonObject().get("question").getAsString(), q.getAsJsonObject().get("correct").getAsString());
        }
    }

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server at once; the property is cleared as well so a later
            // test without a server does not send requests to a closed port.
            server.stop(0);
            System.clearProperty("tarih.storage.host");
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, so clicks and lifecycle calls that post work
        // have taken effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the app: the hub loads its bank, then Playa opens. */
    private static Playa openPlaya() {
        // Setting up the hub is what fills RegistrationActivity.questionItems; Playa opened
        // without it would have no bank to show.
        Robolectric.buildActivity(RegistrationActivity.class).setup();
        return reopen(Playa.class, null);
    }

    private static <T extends Activity> T reopen(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; a null intent gives the
        // default launch intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity a, int id) {
        // Reads the text shown by a TextView, e.g. "1/10" for the counter or "A) …" for an option.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The option showing the right answer, or the first one showing a wrong answer. */
    private TextView option(Activity a, boolean right) {
        // The map lookup needs the question on screen to be one read in setUp; otherwise correct
        // is null, no option equals it, and with right true the search fails.
        String correct = answers.get(text(a, R.id.tvQ));
        for (int id : OPTIONS) {
            TextView tv = a.findViewById(id);
            // substring(3) strips the "A) " style prefix checked in the first test; comparing the
            // boolean to right picks either the matching option or the first one that does not
            // match.
            if (tv.getText().toString().substring(3).equals(correct) == right) {
                return tv;
            }
        }
        // Reached when no option fits the request, e.g. asking for the right option of a question
        // whose answer text matches none of the five.
        throw new AssertionError("no such option");
    }

    private static boolean optionsEnabled(Activity a) {
        // all stays true only if every option is enabled, none only if every one is disabled; a
        // mix fails the assertion below rather than returning a half-true result.
        boolean all = true, none = true;
        for (int id : OPTIONS) {
            all &= a.findViewById(id).isEnabled();
            none &= !a.findViewById(id).isEnabled();
        }
        assertTrue("options disagree", all || none);
        return all;
    }

    private static void next(Activity a) {
        // The snackbar action that advances to the next question; it only exists once an answer
        // has shown the snackbar.
        a.findViewById(R.id.snackbar_action).performClick();
        idle();
    }

    private static void menu(Activity a, int id) {
        // Calls the activity's menu handler directly with a fake item of that id, without opening
        // any menu UI.
        a.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the looper after the positive button so whatever the dialog's confirm action
        // posts has run.
        idle();
    }

    private static Intent started(Activity a, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // start in order, and a second call will not see the same one.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The intent inside the chooser the screen handed to the system. */
    private static Intent chosen(Activity a) {
        // Only the outer intent is checked here; the caller checks the action and extras of the
        // wrapped intent returned from EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private List<Item> stored(String file, String key) {
        // A null file name reads the app's default preferences, where the question order lives; a
        // name reads that private file, as with the favourite and wrong lists.
        SharedPreferences p = file == null ? PreferenceManager.getDefaultSharedPreferences(app) : prefs(file);
        // A missing key gives a null string, which Gson turns into a null list, so callers that
        // call size() or get() need the list to have been saved.
        return new Gson().fromJson(p.getString(key, null), new TypeToken<List<Item>>() {}.getType());
    }

    /**
     * A right tap colours that option, locks all five and shows the snackbar with praise; progress
     * reads "1/0". After next, a wrong tap on question 2 shows the right answer's text in the
     * snackbar and progress becomes "1/1".
     */
    @Test
    public void tapGradesColoursAndTheBarMovesOn() {
        Playa playa = openPlaya();
        assertEquals(10, RegistrationActivity.questionItems.size());
        assertEquals("1/10", text(playa, R.id.tvT));
        assertEquals("A) ", text(playa, R.id.tvA).substring(0, 3));

        TextView right = option(playa, true);
        right.performClick();
        assertEquals(playa.getResources().getColor(R.color.doğru), right.getCurrentTextColor());
        assertFalse(optionsEnabled(playa));
        assertEquals(View.VISIBLE, playa.findViewById(R.id.snackLayout).getVisibility());
        assertEquals("Tebrikler! Cevabınız Doğru!", text(playa, R.id.snackbar_text));
        assertEquals("1/0", text(playa, R.id.tvProgress));

        next(playa);
        assertEquals("2/10", text(playa, R.id.tvT));
        assertEquals(View.GONE, playa.findViewById(R.id.snackLayout).getVisibility());
        assertTrue(optionsEnabled(playa));

        String question = text(playa, R.id.tvQ);
        TextView wrong = option(playa, false);
        wrong.performClick();
        assertEquals(playa.getResources().getColor(R.color.yanlış), wrong.getCurrentTextColor());
        assertEquals(answers.get(question), text(playa, R.id.snackbar_text));
        assertEquals("1/1", text(playa, R.id.tvProgress));
    }

    @Test
    public void lastAnswerOpensTheScoreScreenWhichStartsOverOrGoesBack() {
        // "9|6/3" puts the saved position at index 9 with 6 right and 3 wrong, so Playa opens on
        // "10/10"; one more right answer gives the score screen 7 and 3.
        prefs("playpreferences").edit().putString("Sorularla Tarih", "9|6/3").apply();
        Playa playa = openPlaya();
        assertEquals("10/10", text(playa, R.id.tvT));
        assertEquals("6/3", text(playa, R.id.tvProgress));
        option(playa, true).performClick();
        next(playa);

        // The score screen is built from the very intent Playa started, so it gets the same extras
        // the app would pass.
        Activity done = reopen(PlayaScoreDone.class, started(playa, PlayaScoreDone.class));
        assertEquals("Sorularla Tarih", text(done, R.id.tvScoreTitle));
        assertEquals("Doğru: 7", text(done, R.id.tvScoreCorrect));
        assertEquals("Yanlış: 3", text(done, R.id.tvScoreWrong));
        done.findViewById(R.id.btnHome).performClick();
        started(done, RegistrationActivity.class);
        // Restart writes "0|0/0" and removes the saved order under "Çöl", then starts Playa again,
        // which opens on the first question with no score.
        done.findViewById(R.id.btnRestart).performClick();
        assertEquals("0|0/0", prefs("playpreferences").getString("Sorularla Tarih", null));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("Çöl"));

        Playa again = reopen(Playa.class, started(done, Playa.class));
        assertEquals("1/10", text(again, R.id.tvT));
        assertEquals("0/0", text(again, R.id.tvProgress));
    }

    @Test
    public void progressIsSavedAndReopeningResumesTheSameQuestion() {
        Playa playa = openPlaya();
        option(playa, true).performClick();
        next(playa);
        String question = text(playa, R.id.tvQ);
        assertEquals("1|1/0", prefs("playpreferences").getString("Sorularla Tarih", null));
        assertEquals(question, stored(null, "Çöl").get(1).getQuestion());

        Playa again = openPlaya();
        assertEquals("2/10", text(again, R.id.tvT));
        assertEquals(question, text(again, R.id.tvQ));
        assertEquals("1/0", text(again, R.id.tvProgress));
        assertTrue(optionsEnabled(again));
    }

    @Test
    public void fontPanelSetsSizeFontAndThemeKeptForTheScreen() {
        Playa playa = openPlaya();
        menu(playa, R.id.action_font);
        assertEquals(View.VISIBLE, playa.findViewById(R.id.llFontControl).getVisibility());
        assertFalse(optionsEnabled(playa));
        // Fifteen presses up leave 26 saved, and twenty-five presses down then leave 7.
        for (int i = 0; i < 15; i++) {
            playa.findViewById(R.id.btPlusDim).performClick();
        }
        assertEquals(26, playa.getPreferences(Context.MODE_PRIVATE).getInt("pref_style_dimensions", 0));
        for (int i = 0; i < 25; i++) {
            playa.findViewById(R.id.btMinusDim).performClick();
        }
        assertEquals(7, playa.getPreferences(Context.MODE_PRIVATE).getInt("pref_style_dimensions", 0));
        Spinner fonts = playa.findViewById(R.id.spinnerFonts);
        Spinner colours = playa.findViewById(R.id.spinnerColor);
        assertEquals(10, fonts.getCount());
        assertEquals(3, colours.getCount());
        // The spinner listeners are called straight with a position, here font 9 and colour 1,
        // which gives a black background.
        fonts.getOnItemSelectedListener().onItemSelected(fonts, null, 9, 9);
        colours.getOnItemSelectedListener().onItemSelected(colours, null, 1, 1);
        assertEquals(Color.BLACK, ((ColorDrawable) playa.findViewById(R.id.superLayout).getBackground()).getColor());
        menu(playa, R.id.action_font);
        assertEquals(View.INVISIBLE, playa.findViewById(R.id.llFontControl).getVisibility());
        assertTrue(optionsEnabled(playa));

        // answered: the panel leaves the options off; on the next question it gives them back
        option(playa, true).performClick();
        // Two menu taps open and close the panel; since the question is answered, closing must not
        // re-enable the options.
        menu(playa, R.id.action_font);
        menu(playa, R.id.action_font);
        assertFalse(optionsEnabled(playa));
        next(playa);
        menu(playa, R.id.action_font);
        // On a new, unanswered question, tapping the left area with the panel open gives the
        // options back.
        playa.findViewById(R.id.llClickLeft).performClick();
        assertTrue(optionsEnabled(playa));

        Playa again = openPlaya();
        assertEquals(Color.BLACK, ((ColorDrawable) again.findViewById(R.id.superLayout).getBackground()).getColor());
        assertEquals(9, again.getPreferences(Context.MODE_PRIVATE).getInt("pref_style_font", 0));
    }

    @Test
    public void menuOpensFavouritesWrongsHelpSuggestionOrSaysTheListIsEmpty() {
        Playa playa = openPlaya();
        menu(playa, R.id.action_about);
        assertEquals("Henüz favorilerinize soru eklemediniz!", ShadowToast.getTextOfLatestToast());
        menu(playa, R.id.action_wrong);
        assertEquals("Henüz yanlış yapmadınız!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(playa).getNextStartedActivity());

        menu(playa, R.id.action_bookmark);
        assertEquals("Soru favorilerinize başarıyla eklendi.", ShadowToast.getTextOfLatestToast());
        menu(playa, R.id.action_bookmark);
        assertEquals("Soru favorilerinizde var!", ShadowToast.getTextOfLatestToast());
        // One entry after two bookmarks of the same question: the second tap is refused rather
        // than stored twice.
        assertEquals(1, stored("shared fav", "fav list").size());
        menu(playa, R.id.action_about);
        started(playa, PlayFavourites.class);

        option(playa, false).performClick();
        menu(playa, R.id.action_wrong);
        started(playa, PlayWrongs.class);
        menu(playa, R.id.action_help_and_feedback);
        started(playa, HelpAndFeedbackActivity.class);
        menu(playa, R.id.action_read);
        started(playa, SuggestionActivity.class);
    }

    @Test
    public void anAnsweredQuestionStaysLockedAfterTheFavourites() {
        Robolectric.buildActivity(RegistrationActivity.class).setup();
        ActivityController<Playa> controller = Robolectric.buildActivity(Playa.class).setup();
        Playa playa = controller.get();
        menu(playa, R.id.action_bookmark);
        option(playa, true).performClick();
        menu(playa, R.id.action_about);
        started(playa, PlayFavourites.class);
        controller.pause().stop().restart().start().resume();
        assertFalse(optionsEnabled(playa));
    }

    @Test
    public void shareSendsAScreenshotThroughTheFileProvider() {
        Playa playa = openPlaya();
        menu(playa, R.id.action_notebook);
        Intent send = chosen(playa);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tarih.myapplication.provider", uri.getAuthority());
        File[] shots = new File(playa.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "FilShare").listFiles();
        // Exactly one file is expected, which holds because each test starts with fresh storage.
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
    }

    @Test
    public void reportSheetRefusesABlankNoteAndMailsTheScreenshot() {
        Playa playa = openPlaya();
        playa.findViewById(R.id.btn_prev_page).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        EditText note = sheet.findViewById(R.id.noteText);
        note.setText("   ");
        sheet.findViewById(R.id.save_button).performClick();
        assertEquals("Lütfen gerekli alanları doldurunuz!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(playa).getNextStartedActivity());
        assertTrue(sheet.isShowing());

        note.setText("Şıklardan biri yanlış yazılmış.");
        sheet.findViewById(R.id.save_button).performClick();
        Intent mail = chosen(playa);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Tarih Hatalı Soru Bildirimi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Şıklardan biri yanlış yazılmış.", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.tarih.myapplication.provider", ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(new File(playa.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "screenshot.png").length() > 0);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void resetStartsOverWithAFreshOrder() {
        Playa playa = openPlaya();
        option(playa, true).performClick();
        next(playa);
        option(playa, true).performClick();
        menu(playa, R.id.action_reset);
        confirm();
        assertEquals(View.GONE, playa.findViewById(R.id.snackLayout).getVisibility());
        assertEquals("1/10", text(playa, R.id.tvT));
        assertEquals("0/0", text(playa, R.id.tvProgress));
        assertEquals("0|0/0", prefs("playpreferences").getString("Sorularla Tarih", null));
        assertEquals(text(playa, R.id.tvQ), stored(null, "Çöl").get(0).getQuestion());
    }

    /** The storage stand-in on a free port; with files false it answers every request 404. */
    private void serve(boolean files) throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path minus its leading slash is resolved under STORAGE; when files is
            // false an empty File is used, which is never a regular file, so every request falls
            // to 404.
            File file = files ? STORAGE.resolve(exchange.getRequestURI().getPath().substring(1)).toFile() : new File("");
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells the server no body follows; a found file with a non-empty body
            // is sent with its exact length.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The app reads this property to find its storage host, which sends its update request to
        // this server.
        System.setProperty("tarih.storage.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Test
    public void updateFetchesTheQuestionsAndKeepsTheSavedOrder() throws Exception {
        serve(true);
        Playa playa = openPlaya();
        option(playa, true).performClick();
        next(playa);
        menu(playa, R.id.action_update);
        confirm();
        assertEquals("2/12", text(playa, R.id.tvT));
        List<String> shown = new ArrayList<>(), saved = new ArrayList<>();
        for (Item item : playa.questionItems) {
            shown.add(item.getQuestion());
        }
        for (Item item : stored(null, "Çöl")) {
            saved.add(item.getQuestion());
        }
        assertEquals(saved, shown);

        String question = text(playa, R.id.tvQ);
        Playa again = openPlaya();
        assertEquals("2/12", text(again, R.id.tvT));
        assertEquals(question, text(again, R.id.tvQ));
    }

    @Test
    public void anUpdateThatFetchesNothingKeepsTheQuestions() throws Exception {
        serve(false);
        Playa playa = openPlaya();
        option(playa, true).performClick();
        next(playa);
        String question = text(playa, R.id.tvQ);
        menu(playa, R.id.action_update);
        confirm();
        assertEquals("2/10", text(playa, R.id.tvT));
        assertEquals(question, text(playa, R.id.tvQ));
        assertEquals(10, stored(null, "Çöl").size());
    }

    /** Pages with wrap-around, answers, removes the question on screen, and resets the list. */
    private void replay(Activity list, String listFile, String listKey, String progressFile, String progressKey) {
        // Both list screens are opened with two saved questions, so they start on "1/2".
        assertEquals("1/2", text(list, R.id.tvT));
        menu(list, R.id.action_font);
        menu(list, R.id.action_font);
        assertTrue(optionsEnabled(list));
        // Paging right from the last question wraps to the first, and left from the first wraps to
        // the last.
        list.findViewById(R.id.llClickRight).performClick();
        assertEquals("2/2", text(list, R.id.tvT));
        list.findViewById(R.id.llClickRight).performClick();
        assertEquals("1/2", text(list, R.id.tvT));
        list.findViewById(R.id.llClickLeft).performClick();
        assertEquals("2/2", text(list, R.id.tvT));
        // Paging alone saves the position: index 1 with no answers counted yet.
        assertEquals("1|0/0", prefs(progressFile).getString(progressKey, null));

        TextView right = option(list, true);
        right.performClick();
        assertEquals(list.getResources().getColor(R.color.doğru), right.getCurrentTextColor());
        assertEquals("Tebrikler! Cevabınız Doğru!", text(list, R.id.snackbar_text));
        next(list);
        // Next after the last of the two wraps to the first question, not to a score screen.
        assertEquals("1/2", text(list, R.id.tvT));

        // In a list screen the bookmark item removes the question shown, leaving one, and the
        // saved list keeps the one now on screen.
        menu(list, R.id.action_bookmark);
        assertEquals("1/1", text(list, R.id.tvT));
        assertEquals(1, stored(listFile, listKey).size());
        assertEquals(text(list, R.id.tvQ), stored(listFile, listKey).get(0).getQuestion());

        menu(list, R.id.action_reset);
        confirm();
        // Reset drops the whole list key and zeroes the list's progress, then returns to Playa.
        assertFalse(prefs(listFile).contains(listKey));
        assertEquals("0|0/0", prefs(progressFile).getString(progressKey, null));
        started(list, Playa.class);
    }

    @Test
    public void favouritesAndWrongsReplayTheirLists() {
        Playa playa = openPlaya();
        menu(playa, R.id.action_bookmark);
        option(playa, false).performClick();
        next(playa);
        menu(playa, R.id.action_bookmark);
        option(playa, false).performClick();

        menu(playa, R.id.action_about);
        replay(reopen(PlayFavourites.class, started(playa, PlayFavourites.class)),
                "shared fav", "fav list", "playfavouritespreferences", "Favorilerim");
        menu(playa, R.id.action_wrong);
        replay(reopen(PlayWrongs.class, started(playa, PlayWrongs.class)),
                "shared wrong", "wrong list", "PlayWrongspreferences", "Yanlışlarım");
    }

    @Test
    public void wrongListKeepsAQuestionOnceAndAWrongLastAnswerEndsTheQuiz() {
        prefs("playpreferences").edit().putString("Sorularla Tarih", "9|4/5").apply();
        Playa playa = openPlaya();
        option(playa, false).performClick();
        Playa again = openPlaya();
        option(again, false).performClick();
        assertEquals(1, stored("shared wrong", "wrong list").size());

        next(again);
        started(again, PlayaScoreDone.class);
        // Playa keeps the last score in static fields, read here directly after the score screen
        // is started.
        assertEquals("Sorularla Tarih", Playa.scoreTitle);
        assertEquals(4, Playa.scoreCorrect);
        assertEquals(6, Playa.scoreIncorrect);
    }
}
