/*
 * Covers the Testler tab and the screens it opens under Robolectric: the grid of tests, the module
 * tests, the Ottoman test and the past-exam topic quizzes, with their favourite and wrong lists,
 * score screens, report sheet and updates. Each screen is reached as the app does, by tapping a
 * grid cell and building the next activity from the intent the previous one started, then draining
 * the main looper. Right answers are found through a question-to-answer map read from the three
 * question assets in setUp. Progress is checked as "index|correct/wrong" strings in private
 * preference files, and update tests run a local HTTP server named through a system property that
 * tearDown clears.
 */
package com.example.myapplication.Tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Quizzes.QuestionActivity;
import com.example.myapplication.Quizzes.QuestionTableGridAdapter;
import com.example.myapplication.Quizzes.Quiz;
import com.example.myapplication.Quizzes.QuizPlayFavourites;
import com.example.myapplication.Quizzes.QuizPlayWrongs;
import com.example.myapplication.Reading.ReadingActivity;
import com.example.myapplication.Settings.OtherTestScoreDone;
import com.example.myapplication.Settings.OttomanTestScoreDone;
import com.example.myapplication.Settings.QuizScoreDone;
import com.example.tarih.R;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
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

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The Testler tab, its module tests, the Ottoman test and the past-exam quizzes. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * The five option views in A to E order, walked by answer() and optionsEnabled().
     */
    private static final int[] OPTIONS = {R.id.tvA, R.id.tvB, R.id.tvC, R.id.tvD, R.id.tvE};
    /**
     * The title as written in the app, with an en dash and Turkish letters; row() and title checks
     * need it character for character.
     */
    private static final String TURK_ISLAM = "Türk – İslam Tarihi";

    private final Map<String, String> correctOf = new HashMap<>();
    private HttpServer server;
    /**
     * Request paths in the order the server received them, checked by the update test.
     */
    private final List<String> served = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // The three assets hold the module tests, the Ottoman test and the past-exam questions;
        // each is a JSON object whose values are arrays of questions.
        for (String asset : new String[]{"tests.json", "ottomantest.json", "questions.json"}) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
                // The "\A" delimiter makes Scanner return the whole stream as one token.
                JSONObject all = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (java.util.Iterator<String> keys = all.keys(); keys.hasNext(); ) {
                    JSONArray items = all.getJSONArray(keys.next());
                    for (int i = 0; i < items.length(); i++) {
                        // Later assets overwrite earlier ones when a question text repeats.
                        correctOf.put(items.getJSONObject(i).getString("question"), items.getJSONObject(i).getString("correct"));
                    }
                }
            }
        }
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
            System.clearProperty("tarih.storage.host");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that from started last, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, so a second call checks a later start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Builds the next screen from that same intent, so it gets the extras the app passed.
        return open(type, next);
    }

    private static View cell(Activity grid, int row) {
        GridView table = grid.findViewById(R.id.bookTable);
        // A fresh view from the adapter, not one attached to the grid; a click on it only leads
        // somewhere when the adapter sets the listener on the cell itself.
        return table.getAdapter().getView(row, null, table);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        // The title lives in a custom action bar view, not in the activity title.
        return text(((AppCompatActivity) activity).getSupportActionBar().getCustomView(), R.id.actionbar_textview);
    }

    /** Taps a right or a wrong option of the question shown; the right one is found by its text. */
    private TextView answer(Activity quiz, boolean right) {
        // Looked up through the decor view; an unknown question fails here before any click.
        String correct = correctOf.get(text(quiz.getWindow().getDecorView(), R.id.tvQ));
        assertNotNull(correct);
        for (int id : OPTIONS) {
            TextView option = quiz.findViewById(id);
            // substring(3) drops the "A) " prefix; comparing to right picks the matching option or
            // the first that does not match, which is then clicked and the looper drained.
            if (option.getText().toString().substring(3).equals(correct) == right) {
                option.performClick();
                idle();
                return option;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " option for " + correct);
    }

    private static void next(Activity quiz) {
        quiz.findViewById(R.id.snackbar_action).performClick();
        idle();
    }

    private static void menu(Activity activity, int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void back(Activity activity) {
        // Sends a back key down to the activity's handler; the screens tested here start another
        // screen on back, which follow() then picks up.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static String progress(String file, String key) {
        // A missing key gives null, which the favourite-reset check expects.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    private static boolean optionsEnabled(Activity quiz) {
        // Returns false as soon as one option is disabled, so true means all five are on.
        for (int id : OPTIONS) {
            if (!quiz.findViewById(id).isEnabled()) {
                return false;
            }
        }
        return true;
    }

    private static int row(String title) {
        String[] names = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.test_names);
        for (int i = 0; i < names.length; i++) {
            // Names in the array take the form "title|…"; the "|" stops a title from matching a
            // longer one that begins with it.
            if (names[i].startsWith(title + "|")) {
                return i;
            }
        }
        throw new AssertionError(title);
    }

    /** Opens the Testler tab and taps a row, as the tab bar and the grid do. */
    private static <T extends Activity> T fromTests(int row, Class<T> type) {
        // A new Testler screen each call, so starts from earlier screens are not in its queue.
        TestActivity tests = open(TestActivity.class, new Intent());
        cell(tests, row).performClick();
        return follow(tests, type);
    }

    private Quiz quiz(String topic) {
        // Row 0 of the Testler grid opens the past-exam topics.
        QuestionActivity topics = fromTests(0, QuestionActivity.class);
        GridView table = topics.findViewById(R.id.bookTable);
        for (int i = 0; i < table.getAdapter().getCount(); i++) {
            View cell = cell(topics, i);
            if (text(cell, R.id.tvBookTitle).equals(topic)) {
                cell.performClick();
                // Exact title match; no match fails with the topic as message.
                return follow(topics, Quiz.class);
            }
        }
        throw new AssertionError(topic);
    }

    @Test
    public void gridListsTheTestsAndOpensEachRowsScreen() {
        TestActivity tests = open(TestActivity.class, new Intent());
        assertEquals("Testler", title(tests));
        assertTrue(tests.findViewById(R.id.tabTests).isSelected());
        assertEquals(18, ((GridView) tests.findViewById(R.id.bookTable)).getAdapter().getCount());
        assertEquals("Soru Sayısı: 7", text(cell(tests, 0), R.id.tvBookAuthor));
        View turkIslam = cell(tests, row(TURK_ISLAM));
        assertEquals(TURK_ISLAM, text(turkIslam, R.id.tvBookTitle));
        assertEquals("Soru Sayısı: 2\nBaşarı: 0%", text(turkIslam, R.id.tvBookAuthor));
        assertEquals("0%", text(turkIslam, R.id.tvProgress));

        QuestionActivity topics = fromTests(0, QuestionActivity.class);
        assertEquals("Çıkmış Sorular", title(topics));
        assertTrue(topics.findViewById(R.id.tabTests).isSelected());
        assertEquals("Osmanlı Devleti", title(fromTests(1, OttomanTest.class)));
        OtherTest module = fromTests(row(TURK_ISLAM), OtherTest.class);
        assertEquals(TURK_ISLAM, TestAdapter.modül);
        assertEquals(TURK_ISLAM, title(module));
        assertTrue(text(module.getWindow().getDecorView(), R.id.tvT).startsWith("1/2"));
    }

    @Test
    public void longPressOffersOpeningOrResettingThatRow() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("preferencestest", Context.MODE_PRIVATE).edit()
                .putString("Osmanlı Devleti", "2|2/0").putString(TURK_ISLAM, "1|0/1").commit();
        TestActivity tests = open(TestActivity.class, new Intent());
        for (String test : new String[]{"Osmanlı Devleti", TURK_ISLAM}) {
            assertTrue("a long press is handled, no tap follows", cell(tests, row(test)).performLongClick());
            assertNull(shadowOf(tests).getNextStartedActivity());
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            idle();
            confirm();
            assertEquals(test, "0|0/0", progress("preferencestest", test));
        }
        cell(tests, row(TURK_ISLAM)).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        follow(tests, OtherTest.class);
    }

    @Test
    public void moduleTestGradesSavesProgressAndEndsOnItsScoreScreen() {
        OtherTest test = fromTests(row(TURK_ISLAM), OtherTest.class);
        TextView right = answer(test, true);
        assertEquals(ContextCompat.getColor(test, R.color.doğru), right.getCurrentTextColor());
        assertEquals(View.VISIBLE, test.findViewById(R.id.snackLayout).getVisibility());
        assertEquals("Tebrikler! Cevabınız Doğru!", text(test.getWindow().getDecorView(), R.id.snackbar_text));
        assertEquals("1/0", text(test.getWindow().getDecorView(), R.id.tvProgress));
        assertFalse(optionsEnabled(test));
        menu(test, R.id.action_font);
        menu(test, R.id.action_font);
        assertFalse("closing the font panel leaves an answered question locked", optionsEnabled(test));
        next(test);
        assertEquals("1|1/0", progress("preferencestest", TURK_ISLAM));
        assertTrue(optionsEnabled(test));

        String question = text(test.getWindow().getDecorView(), R.id.tvQ);
        assertEquals(ContextCompat.getColor(test, R.color.yanlış), answer(test, false).getCurrentTextColor());
        assertEquals(correctOf.get(question), text(test.getWindow().getDecorView(), R.id.snackbar_text));
        Item[] wrongs = new Gson().fromJson(progress("shared othertestquizwrong", "othertestquizwrong list"), Item[].class);
        assertEquals(question, wrongs[0].getQuestion());
        next(test);

        OtherTestScoreDone score = follow(test, OtherTestScoreDone.class);
        assertEquals(TURK_ISLAM, text(score.getWindow().getDecorView(), R.id.tvScoreTitle));
        assertEquals("Doğru: 1", text(score.getWindow().getDecorView(), R.id.tvScoreCorrect));
        assertEquals("Yanlış: 1", text(score.getWindow().getDecorView(), R.id.tvScoreWrong));
        score.findViewById(R.id.btnHome).performClick();
        TestActivity tests = follow(score, TestActivity.class);
        View cell = cell(tests, row(TURK_ISLAM));
        // The grid opened after the score screen shows the module's success and progress at 100%.
        assertEquals("Soru Sayısı: 2\nBaşarı: 100%", text(cell, R.id.tvBookAuthor));
        assertEquals("100%", text(cell, R.id.tvProgress));
    }

    @Test
    public void ottomanTestReadsItsOwnQuestionsAndMayStartOver() {
        OttomanTest test = fromTests(1, OttomanTest.class);
        for (int i = 1; i <= 3; i++) {
            assertTrue(text(test.getWindow().getDecorView(), R.id.tvT).startsWith(i + "/3"));
            answer(test, i != 2);
            menu(test, R.id.action_font);
            menu(test, R.id.action_font);
            assertFalse("closing the font panel leaves an answered question locked", optionsEnabled(test));
            next(test);
        }
        Intent end = shadowOf(test).getNextStartedActivity();
        assertTrue((end.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        OttomanTestScoreDone score = open(OttomanTestScoreDone.class, end);
        assertEquals("Osmanlı Devleti", text(score.getWindow().getDecorView(), R.id.tvScoreTitle));
        assertEquals("Doğru: 2", text(score.getWindow().getDecorView(), R.id.tvScoreCorrect));
        assertEquals("Yanlış: 1", text(score.getWindow().getDecorView(), R.id.tvScoreWrong));
        assertEquals("2|1/1", progress("preferencestest", "Osmanlı Devleti"));
        score.findViewById(R.id.btnRestart).performClick();
        assertEquals("0|0/0", progress("preferencestest", "Osmanlı Devleti"));
        OttomanTest again = follow(score, OttomanTest.class);
        assertTrue(text(again.getWindow().getDecorView(), R.id.tvT).startsWith("1/3"));
        assertTrue(optionsEnabled(again));
    }

    @Test
    public void favouritesAndWrongAnswersReplayAndLeadBackToTheirTest() {
        OtherTest test = fromTests(row(TURK_ISLAM), OtherTest.class);
        menu(test, R.id.action_about);
        assertEquals("Henüz favorilerinize soru eklemediniz!", ShadowToast.getTextOfLatestToast());
        String question = text(test.getWindow().getDecorView(), R.id.tvQ);
        menu(test, R.id.action_bookmark);
        menu(test, R.id.action_bookmark);
        assertEquals("Soru favorilerinizde var!", ShadowToast.getTextOfLatestToast());
        menu(test, R.id.action_about);
        OtherTestPlayFavourites favourites = follow(test, OtherTestPlayFavourites.class);
        assertEquals(question, text(favourites.getWindow().getDecorView(), R.id.tvQ));
        back(favourites);
        follow(favourites, OtherTest.class);
        menu(favourites, R.id.action_reset);
        confirm();
        // Resetting the favourites removes the key, so the read gives null.
        assertNull(progress("shared othertestquizfav", "othertestquizfav list"));
        test = follow(favourites, OtherTest.class);

        answer(test, false);
        menu(test, R.id.action_wrong);
        OtherTestPlayWrongs wrongs = follow(test, OtherTestPlayWrongs.class);
        assertEquals(question, text(wrongs.getWindow().getDecorView(), R.id.tvQ));
        assertEquals(ContextCompat.getColor(test, R.color.doğru), answer(wrongs, true).getCurrentTextColor());
        back(wrongs);
        follow(wrongs, OtherTest.class);
        menu(wrongs, R.id.action_bookmark);
        // Removing the only wrong question leaves an empty JSON array saved rather than no key,
        // and the screen goes back to the test.
        assertEquals("[]", progress("shared othertestquizwrong", "othertestquizwrong list"));
        follow(wrongs, OtherTest.class);

        OttomanTest ottoman = fromTests(1, OttomanTest.class);
        answer(ottoman, false);
        menu(ottoman, R.id.action_wrong);
        OttomanTestWrongs ottomanWrongs = follow(ottoman, OttomanTestWrongs.class);
        // a one-question list stays on its question whichever side is tapped
        ottomanWrongs.findViewById(R.id.llClickLeft).performClick();
        answer(ottomanWrongs, false);
        next(ottomanWrongs);
        ottomanWrongs.findViewById(R.id.llClickRight).performClick();
        assertEquals(ContextCompat.getColor(test, R.color.doğru), answer(ottomanWrongs, true).getCurrentTextColor());

        // The same list flow for a past-exam topic quiz, where back from either list returns to
        // the quiz.
        Quiz quiz = quiz("Atatürk Dönemi");
        menu(quiz, R.id.action_bookmark);
        answer(quiz, false);
        menu(quiz, R.id.action_about);
        QuizPlayFavourites quizFavourites = follow(quiz, QuizPlayFavourites.class);
        quizFavourites.findViewById(R.id.llClickLeft).performClick();
        answer(quizFavourites, false);
        back(quizFavourites);
        follow(quizFavourites, Quiz.class);
        menu(quiz, R.id.action_wrong);
        QuizPlayWrongs quizWrongs = follow(quiz, QuizPlayWrongs.class);
        back(quizWrongs);
        follow(quizWrongs, Quiz.class);
    }

    @Test
    public void reportSheetMailsTheScreenWithTheNote() {
        OtherTest test = fromTests(row(TURK_ISLAM), OtherTest.class);
        test.findViewById(R.id.btn_prev_page).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.save_button).performClick();
        assertEquals("Lütfen gerekli alanları doldurunuz!", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.noteText)).setText("Şık metni eksik.");
        sheet.findViewById(R.id.save_button).performClick();
        idle();
        assertFalse(sheet.isShowing());
        Intent mail = shadowOf(test).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@quizapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Tarih Hatalı Soru Bildirimi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Şık metni eksik.", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.tarih.myapplication.provider",
                ((android.net.Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void updateFetchesEachQuizsFileFromStorage() throws Exception {
        Path storage = Paths.get("stubs/storage");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves each requested file from the relative storage folder and records its path; a
        // missing file is not handled here, so each request must name a file that exists.
        server.createContext("/", exchange -> {
            served.add(exchange.getRequestURI().getPath());
            byte[] body = Files.readAllBytes(storage.resolve(exchange.getRequestURI().getPath().substring(1)));
            // The exact length is sent, then the body, and close() ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("tarih.storage.host", "http://127.0.0.1:" + server.getAddress().getPort());

        OtherTest test = fromTests(row(TURK_ISLAM), OtherTest.class);
        answer(test, true);
        next(test);
        menu(test, R.id.action_update);
        confirm();
        // Updating a module test zeroes its saved progress and shows it from "1/2" again.
        assertEquals("0|0/0", progress("preferencestest", TURK_ISLAM));
        assertEquals("1/2", text(test.getWindow().getDecorView(), R.id.tvT));

        OttomanTest ottoman = fromTests(1, OttomanTest.class);
        menu(ottoman, R.id.action_update);
        confirm();
        assertEquals("1/3", text(ottoman.getWindow().getDecorView(), R.id.tvT));

        Quiz quiz = quiz("Osmanlı Kuruluş Dönemi");
        menu(quiz, R.id.action_update);
        confirm();
        assertEquals("1/3", text(quiz.getWindow().getDecorView(), R.id.tvT));

        String bucket = "/v0/b/YOUR_PROJECT_ID.appspot.com/o/";
        // Each quiz kind asks for its own file, one request each, in the order the updates were
        // made.
        assertEquals(java.util.Arrays.asList(bucket + "tests.json", bucket + "ottomantest.json", bucket + "questions.json"), served);
    }

    @Test
    public void anUpdateThatFetchesNothingKeepsEachQuizsQuestions() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request gets 404 with no body, so every update fetches nothing.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("tarih.storage.host", "http://127.0.0.1:" + server.getAddress().getPort());

        for (Activity quiz : new Activity[]{fromTests(row(TURK_ISLAM), OtherTest.class),
                fromTests(1, OttomanTest.class), quiz("Osmanlı Kuruluş Dönemi")}) {
            // The counter may carry more after a space, so only the first word, e.g. "1/2", is
            // compared.
            String count = text(quiz.getWindow().getDecorView(), R.id.tvT).split(" ")[0];
            menu(quiz, R.id.action_update);
            confirm();
            assertEquals(count, text(quiz.getWindow().getDecorView(), R.id.tvT).split(" ")[0]);
        }
    }

    /** Answers wrong and comes back from the wrong list: the answered question stays locked. */
    private void staysLocked(Class<? extends Activity> type, Activity from) {
        // Built from the next intent the given screen started, so the caller must have tapped a
        // cell first.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        idle();
        answer(controller.get(), false);
        menu(controller.get(), R.id.action_wrong);
        // The quiz is paused, stopped and resumed in place, as when coming back from the wrong
        // list; the answered question must stay locked.
        controller.pause().stop().restart().start().resume();
        assertFalse(optionsEnabled(controller.get()));
    }

    @Test
    public void anAnsweredQuestionStaysLockedAfterTheWrongList() {
        TestActivity tests = open(TestActivity.class, new Intent());
        cell(tests, row(TURK_ISLAM)).performClick();
        staysLocked(OtherTest.class, tests);
        cell(tests, 1).performClick();
        staysLocked(OttomanTest.class, tests);
        QuestionActivity topics = fromTests(0, QuestionActivity.class);
        cell(topics, 0).performClick();
        staysLocked(Quiz.class, topics);
    }

    @Test
    public void progressResumesResetStartsOverAndAReopenedQuizIsAnswerable() {
        OtherTest test = fromTests(row(TURK_ISLAM), OtherTest.class);
        answer(test, true);
        next(test);
        answer(test, false);
        back(test);
        follow(test, TestActivity.class);
        test = fromTests(row(TURK_ISLAM), OtherTest.class);
        assertTrue(text(test.getWindow().getDecorView(), R.id.tvT).startsWith("2/2"));
        assertEquals("1/0", text(test.getWindow().getDecorView(), R.id.tvProgress));
        assertTrue("options of a reopened test", optionsEnabled(test));
        menu(test, R.id.action_reset);
        confirm();
        assertEquals("0|0/0", progress("preferencestest", TURK_ISLAM));
        assertTrue(text(test.getWindow().getDecorView(), R.id.tvT).startsWith("1/2"));
        assertEquals("0/0", text(test.getWindow().getDecorView(), R.id.tvProgress));

        OttomanTest ottoman = fromTests(1, OttomanTest.class);
        answer(ottoman, true);
        back(ottoman);
        assertTrue("options of a reopened test", optionsEnabled(fromTests(1, OttomanTest.class)));

        Quiz quiz = quiz("İlk Türk Devletleri");
        answer(quiz, true);
        back(quiz);
        follow(quiz, QuestionActivity.class);
        assertTrue("options of a reopened quiz", optionsEnabled(quiz("İlk Türk Devletleri")));
    }

    @Test
    public void pastExamTopicsShowSuccessOpenTheQuizAndResetByLongPress() {
        // The saved "1|2/1" is shown as 66% success and 33% progress, matching 2 of 3 answers
        // right and 1 of 3 questions passed.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("Osmanlı Kuruluş Dönemi", "1|2/1").commit();
        // A static read by other screens is given a value first; the topic grid below still lists
        // its three topics.
        ReadingActivity.modül = "Atatürk İlkeleri";
        QuestionActivity topics = fromTests(0, QuestionActivity.class);
        assertEquals(3, ((GridView) topics.findViewById(R.id.bookTable)).getAdapter().getCount());
        View cell = cell(topics, 1);
        assertEquals("Osmanlı Kuruluş Dönemi", text(cell, R.id.tvBookTitle));
        assertEquals("Soru Sayısı: 3\nBaşarı: 66%", text(cell, R.id.tvBookAuthor));
        assertEquals("33%", text(cell, R.id.tvProgress));
        assertTrue("a long press is handled, no tap follows", cell.performLongClick());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // The confirm dialog opened from item 1 carries the topic as its title; confirming resets
        // it and starts nothing.
        assertEquals("Osmanlı Kuruluş Dönemi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm();
        assertNull(shadowOf(topics).getNextStartedActivity());
        assertEquals("0|0/0", progress("preferences", "Osmanlı Kuruluş Dönemi"));

        cell(topics, 0).performClick();
        // Tapping a topic stores its name in QuestionTableGridAdapter.konu before the quiz opens.
        assertEquals("İlk Türk Devletleri", QuestionTableGridAdapter.konu);
        Quiz quiz = follow(topics, Quiz.class);
        assertEquals("İlk Türk Devletleri", title(quiz));
        answer(quiz, false);
        menu(quiz, R.id.action_font);
        menu(quiz, R.id.action_font);
        assertFalse("closing the font panel leaves an answered question locked", optionsEnabled(quiz));
        next(quiz);
        answer(quiz, true);
        next(quiz);
        QuizScoreDone score = follow(quiz, QuizScoreDone.class);
        assertEquals("İlk Türk Devletleri", text(score.getWindow().getDecorView(), R.id.tvScoreTitle));
        assertEquals("Doğru: 1", text(score.getWindow().getDecorView(), R.id.tvScoreCorrect));
        assertEquals("Yanlış: 1", text(score.getWindow().getDecorView(), R.id.tvScoreWrong));
        score.findViewById(R.id.btnRestart).performClick();
        assertEquals("0|0/0", progress("preferences", "İlk Türk Devletleri"));
        follow(score, Quiz.class);
        // A score screen opened with an empty intent still sends its home button to the topic
        // grid.
        score = open(QuizScoreDone.class, new Intent());
        score.findViewById(R.id.btnHome).performClick();
        follow(score, QuestionActivity.class);
    }
}
