/*
 * Exercises the library screens end to end under Robolectric: the tab bar, the Home rows, a
 * module's section list, the module grid with its long-press menu, search over the pages, the page
 * reader with notes and highlights, and the module quiz with its score page. Navigation is
 * followed by taking the intent an activity last started and building the target from it. The app
 * keeps state in static fields (the search query, the chosen book indexes, the current module) and
 * in the preference files preferencesone, preferauthor, shared pref and playdonepreferences. setUp
 * therefore clears the statics, and each test seeds the preferences it needs.
 */
package com.example.myapplication.Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Book.BookActivity;
import com.example.myapplication.Library.Home.BookHorizGridAdapter;
import com.example.myapplication.Library.Home.FirstGridAdapter;
import com.example.myapplication.Library.Home.SecondGridAdapter;
import com.example.myapplication.Library.Home.ThirdGridAdapter;
import com.example.myapplication.Library.Library.BookTableGridAdapter;
import com.example.myapplication.Library.Home.HomeActivity;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Library.LibraryActivity;
import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Library.Search.SearchActivity;
import com.example.myapplication.Playing.PlayDone;
import com.example.myapplication.Reading.RatingActivity;
import com.example.myapplication.Reading.ReadingActivity;
import com.example.myapplication.Settings.OneriActivity;
import com.example.myapplication.Settings.ScoreDone;
import com.example.myapplication.Tests.TestActivity;
import com.example.tarih.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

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

/** The library: tab bar, Home, a module's sections, the module grid, search, the reader, the module quiz. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Module titles as the app shows them. They are also the keys under which its preference files
     * keep per-module progress and scores.
     */
    private static final String ISLAM = "Türk – İslam Tarihi";
    private static final String TURKIYE = "Türkiye Tarihi";

    /** A fresh start: no search, no book chosen. */
    @Before
    public void setUp() {
        Host.prepare();
        // These fields are static, so without this a value left by an earlier test in the same JVM
        // would carry over. The leftover topic set in
        // aModuleChosenAfterASearchOrAnotherRowOpensItself is one such value.
        SearchActivity.searchTitle = null;
        SearchActivity.searchTopic = null;
        BookHorizGridAdapter.selectedBook = FirstGridAdapter.selectedBook = SecondGridAdapter.selectedBook = 0;
        ThirdGridAdapter.selectedBook = BookTableGridAdapter.selectedBook = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The idle then runs
        // whatever those steps posted to the main looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen that activity started last, opened as the app opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each launch is seen only once,
        // and a test that expects two launches must trigger two.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static SharedPreferences prefs(String name) {
        // Goes through the application context, so the test reads and writes the same named files
        // the activities use.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static boolean bold(TextView view) {
        // getTypeface can be null for the default face, which counts as not bold here.
        return view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    /** The reader's page text. */
    private static String page(ReadingActivity reader) {
        // The reader shows its pages in a RecyclerView, and the first laid-out child holds the
        // page currently shown.
        RecyclerView pages = reader.findViewById(R.id.rvAnimals);
        return text(pages.getChildAt(0), R.id.tvAnimalName);
    }

    @Test
    public void tabBarMarksItsScreenAndOpensTheOthers() {
        HomeActivity home = open(HomeActivity.class, null);
        // Each screen marks only its own tab. The other tabs are clicked from Home, and each must
        // request its screen.
        assertTrue(home.findViewById(R.id.tabHome).isSelected());
        assertFalse(home.findViewById(R.id.tabLibrary).isSelected());
        int[] tabs = {R.id.tabLibrary, R.id.tabSearch, R.id.tabTests};
        Class<?>[] screens = {LibraryActivity.class, SearchActivity.class, TestActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(open(LibraryActivity.class, null).findViewById(R.id.tabLibrary).isSelected());
        assertTrue(open(SearchActivity.class, null).findViewById(R.id.tabSearch).isSelected());
        assertTrue(open(TestActivity.class, null).findViewById(R.id.tabTests).isSelected());
    }

    @Test
    public void hubMenuOpensTheLibrary() {
        RegistrationActivity hub = open(RegistrationActivity.class, null);
        assertTrue(shadowOf(hub).clickMenuItem(R.id.action_library));
        assertEquals(HomeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeRowsShowProgressAndASectionListOpensTheReader() {
        // Seeds a saved page index of 2 for the Islam module, plus one entry in preferauthor,
        // before Home reads them.
        prefs("preferencesone").edit().putString(ISLAM, "2").commit();
        prefs("preferauthor").edit().putString("Osmanlı Devleti Kültür Ve Medeniyeti", "Tımar Sistemi,").commit();
        HomeActivity home = open(HomeActivity.class, null);
        ViewGroup jumpBack = home.findViewById(R.id.gridJumpBack);
        View islam = jumpBack.getChildAt(1);
        assertEquals(ISLAM, text(islam, R.id.tvBookTitle));
        assertEquals("Konu Sayısı:3", text(islam, R.id.tvBookAuthor));
        // With 3 sections and a saved index of 2, the jump-back card shows 66%.
        assertEquals("66%", text(islam, R.id.tvBookProgress));
        assertEquals("33%", text(((ViewGroup) home.findViewById(R.id.gridPopular)).getChildAt(0), R.id.tvBookProgress));

        islam.performClick();
        BookActivity book = next(home, BookActivity.class);
        assertEquals(ISLAM, text(book, R.id.tvBookTitle));
        RecyclerView sections = book.findViewById(R.id.rvAnimals);
        assertEquals(3, sections.getAdapter().getItemCount());
        // Child 2 is the section at the saved index. Only that one is drawn bold; the first
        // section is not.
        TextView saved = sections.getChildAt(2).findViewById(R.id.tvName);
        assertEquals("3. Büyük Selçuklu Devleti", saved.getText().toString());
        assertTrue(bold(saved));
        assertFalse(bold(sections.getChildAt(0).findViewById(R.id.tvName)));

        book.findViewById(R.id.startReadingBt).performClick();
        ReadingActivity reader = next(book, ReadingActivity.class);
        // Opening the reader records the module in a static field that later screens read.
        assertEquals(ISLAM, ReadingActivity.modül);
        assertTrue(page(reader).startsWith("1040 Dandanakan Savaşı"));
        // The exit button finishes the book screen.
        book.findViewById(R.id.btExit).performClick();
        assertTrue(book.isFinishing());
    }

    @Test
    public void moduleGridReadsTheTappedModuleAndResetsItsPage() {
        prefs("preferencesone").edit().putString("Atatürk İlkeleri", "2").commit();
        LibraryActivity library = open(LibraryActivity.class, null);
        GridView grid = library.findViewById(R.id.bookTable);
        // The grid's sixth cell is the Atatürk module, and its author line shows 3.
        View ataturk = grid.getChildAt(5);
        assertEquals("Atatürk İlkeleri", text(ataturk, R.id.tvBookTitle));
        assertEquals("3", text(ataturk, R.id.tvBookAuthor));

        ataturk.performClick();
        ReadingActivity reader = next(library, ReadingActivity.class);
        assertEquals("Atatürk İlkeleri", ReadingActivity.modül);
        // A grid tap goes straight to the reader for that module, here on a page starting with the
        // Laiklik text.
        assertTrue(page(reader).startsWith("Laiklik, din ve devlet"));

        // Seeded so the reset below has a value to remove.
        prefs("preferencesone").edit().putString(TURKIYE, "1").commit();
        View turkiye = grid.getChildAt(2);
        assertEquals(TURKIYE, text(turkiye, R.id.tvBookTitle));
        // A long press shows a list whose third item resets progress, after a confirmation dialog.
        turkiye.performLongClick();
        AlertDialog choices = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("İlerlemeyi Sıfırla", choices.getListView().getAdapter().getItem(2).toString());
        shadowOf(choices).clickOnItem(2);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("asks about the pressed module, not the one last read", TURKIYE, shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the pressed module's key is removed. The Atatürk entry keeps its 2, and the grid
        // restarts itself.
        assertFalse(prefs("preferencesone").contains(TURKIYE));
        assertEquals("2", prefs("preferencesone").getString("Atatürk İlkeleri", null));
        assertEquals(LibraryActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aModuleChosenAfterASearchOrAnotherRowOpensItself() {
        // left by an earlier search and an earlier topic book on Home
        SearchActivity.searchTopic = "İslamiyet Öncesi Türk Tarihi";
        // A leftover topic name and row index 1 must not decide which module a Home card opens.
        ThirdGridAdapter.selectedBook = 1;
        HomeActivity home = open(HomeActivity.class, null);
        ((ViewGroup) home.findViewById(R.id.gridJumpBack)).getChildAt(1).performClick();
        assertEquals(ISLAM, text(next(home, BookActivity.class), R.id.tvBookTitle));

        SearchActivity.searchTopic = "İslamiyet Öncesi Türk Tarihi";
        ThirdGridAdapter.selectedBook = 1;
        LibraryActivity library = open(LibraryActivity.class, null);
        ((GridView) library.findViewById(R.id.bookTable)).getChildAt(5).performLongClick();
        // Item 1 of the long-press list opens the pressed module's section list.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("Atatürk İlkeleri", text(next(library, BookActivity.class), R.id.tvBookTitle));
    }

    /** Types query and waits for the filter (its own thread, answering on the main one) to show found rows. */
    private static void filter(EditText field, String query, int found) throws InterruptedException {
        field.setText(query);
        ListView results = ((View) field.getParent()).findViewById(R.id.listView1);
        // Waits at most 500 rounds of 10 ms, about 5 s, for the count to match. Each round idles
        // the main looper so results posted from the filter thread are applied. The loop stops as
        // soon as the count matches, and the assert, labelled with the query, reports a timeout.
        for (int i = 0; i < 500 && results.getAdapter().getCount() != found; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(query, found, results.getAdapter().getCount());
    }

    @Test
    public void searchWaitsForTheModulesFiltersPagesAndOpensTheSection() throws Exception {
        // Created but not started, so the field can be seen disabled with the wait hint. It
        // becomes enabled with the Ara hint only after start, resume and an idle.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).create();
        SearchActivity search = controller.get();
        EditText field = search.findViewById(R.id.edittext1);
        assertFalse(field.isEnabled());
        assertEquals("Lütfen Bekleyiniz...", field.getHint().toString());
        controller.start().resume().visible();
        idle();
        assertTrue(field.isEnabled());
        assertEquals("Ara", field.getHint().toString());

        // the pages write ö and ü as entities; a query in either case finds them
        ListView results = search.findViewById(R.id.listView1);
        // An upper-case query and a lower-case one find the same single page, and the phrase query
        // finds six.
        filter(field, "GÖKTÜRK", 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        filter(field, "antlaşması ile", 6);
        filter(field, "göktürk", 1);
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("İslamiyet Öncesi Türk Tarihi", text(row, R.id.tvName));
        assertEquals("Göktürk Devleti", text(row, R.id.tvAuthor));

        // Clicking a result opens that module's sections with the found section, index 2, in bold,
        // and reading then starts at its page.
        results.performItemClick(row, 0, 0);
        BookActivity book = next(search, BookActivity.class);
        assertEquals("İslamiyet Öncesi Türk Tarihi", text(book, R.id.tvBookTitle));
        RecyclerView sections = book.findViewById(R.id.rvAnimals);
        assertTrue(bold(sections.getChildAt(2).findViewById(R.id.tvName)));
        book.findViewById(R.id.startReadingBt).performClick();
        assertTrue(page(next(book, ReadingActivity.class)).startsWith("552 yılında Bumin Kağan"));

        // A query with no match hides the list and shows the no-results view. Tapping that view
        // leads to the suggestion screen.
        filter(field, "xyzxyz", 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.noResultsLL).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        search.findViewById(R.id.noResultsLL).performClick();
        assertEquals(OneriActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the reader on module as the Home row does. */
    private static ReadingActivity read(String module) {
        // The reader takes its module from this static field when started without extras, as the
        // Home row leaves it.
        BookHorizGridAdapter.modül = module;
        return open(ReadingActivity.class, null);
    }

    @Test
    public void readerTurnsPagesKeepsThePlaceAndEndsOnTheModuleQuiz() {
        ReadingActivity reader = read(TURKIYE);
        TextView progress = reader.findViewById(R.id.tvProgress);
        // Page 0 of 3 shows 1% and no previous button.
        assertEquals("1%", progress.getText().toString());
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.btn_prev_page).getVisibility());
        // The next button moves to page 1 (34%) and saves "1" under the module key. A tap on the
        // left area steps back and saves "0".
        reader.findViewById(R.id.btn_next_page).performClick();
        idle();
        assertTrue(page(reader).startsWith("1243 Kösedağ"));
        assertEquals("34%", progress.getText().toString());
        assertEquals("1", prefs("preferencesone").getString(TURKIYE, null));
        reader.findViewById(R.id.llClickLeft).performClick();
        idle();
        assertTrue(page(reader).startsWith("Anadolu Selçuklu Devleti 1075"));
        assertEquals("0", prefs("preferencesone").getString(TURKIYE, null));

        // the bar moves to any page, the last one too, as the arrows do
        SeekBar bar = reader.findViewById(R.id.seekBarProgress);
        // Moving the bar to 2 shows the last page at 67% and brings back the previous button.
        // Moving it to 0 hides that button again.
        bar.setProgress(2);
        idle();
        assertTrue(page(reader).startsWith("Karamanoğlu Mehmet Bey"));
        assertEquals("67%", progress.getText().toString());
        assertEquals("2", prefs("preferencesone").getString(TURKIYE, null));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.btn_prev_page).getVisibility());
        bar.setProgress(0);
        idle();
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.btn_prev_page).getVisibility());

        // Two right-area taps from page 0 reach the last page, with the next button still shown.
        // The third tap goes past the end.
        reader.findViewById(R.id.llClickRight).performClick();
        reader.findViewById(R.id.llClickRight).performClick();
        idle();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.btn_next_page).getVisibility());
        reader.findViewById(R.id.llClickRight).performClick();
        // Past the end the progress reads 100% and the saved index becomes 3, one past the last
        // page. The rating screen is then started.
        assertEquals("100%", progress.getText().toString());
        assertEquals("3", prefs("preferencesone").getString(TURKIYE, null));
        next(reader, RatingActivity.class);
        // back from the rating page, a tap past the end opens it again
        reader.findViewById(R.id.llClickRight).performClick();
        assertEquals("3", prefs("preferencesone").getString(TURKIYE, null));
        next(reader, RatingActivity.class);

        // a reader opened again stays on the last page
        assertTrue(page(read(TURKIYE)).startsWith("Karamanoğlu Mehmet Bey"));

        reader.onOptionsItemSelected(new RoboMenuItem(R.id.action_font));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.llFontControl).getVisibility());
        reader.findViewById(R.id.btPlusDim).performClick();
        // btPlusDim stores a size of 21 in the reader's own activity preferences, under
        // pref_style_dimensions.
        assertEquals(21, reader.getPreferences(Context.MODE_PRIVATE).getInt("pref_style_dimensions", 0));
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.action_read));
        Intent share = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing goes through a chooser, whose wrapped intent carries a stream extra.
        assertNotNull(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void notesAndHighlightsBelongToTheirPage() {
        ReadingActivity reader = read(ISLAM);
        // The bookmark item opens a bottom sheet, and saving it adds a text note to the current
        // page.
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.action_bookmark));
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.noteText)).setText("Abbasiler kazandı");
        sheet.findViewById(R.id.save_button).performClick();
        idle();

        TextView body = ((RecyclerView) reader.findViewById(R.id.rvAnimals)).getChildAt(0).findViewById(R.id.tvAnimalName);
        // Selects characters 4 to 11 of the page text and runs the highlight action through the
        // custom selection callback, as the text toolbar would.
        Selection.setSelection((Spannable) body.getText(), 4, 11);
        body.getCustomSelectionActionModeCallback().onActionItemClicked(null, new RoboMenuItem(R.id.action_highlight));
        idle();
        // Looked up again, so the span check reads the page as it is shown after the highlight.
        body = ((RecyclerView) reader.findViewById(R.id.rvAnimals)).getChildAt(0).findViewById(R.id.tvAnimalName);
        Spannable marked = (Spannable) body.getText();
        BackgroundColorSpan[] spans = marked.getSpans(0, marked.length(), BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        // One background span covers exactly the selected word.
        assertEquals("yılında", marked.subSequence(marked.getSpanStart(spans[0]), marked.getSpanEnd(spans[0])).toString());

        reader.onOptionsItemSelected(new RoboMenuItem(R.id.action_note));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.llNotebook).getVisibility());
        ListView notes = reader.findViewById(R.id.listNotes);
        // The panel lists both entries of the page: the note first, typed Not, then the highlight,
        // typed Önemli Yerler.
        assertEquals(2, notes.getAdapter().getCount());
        View note = notes.getAdapter().getView(0, null, notes);
        assertEquals("Abbasiler kazandı", text(note, R.id.tvTextNote));
        assertEquals("Not", text(note, R.id.tvNoteType));
        assertEquals("Önemli Yerler", text(notes.getAdapter().getView(1, null, notes), R.id.tvNoteType));
        // Copy puts the note's text on the clipboard.
        note.findViewById(R.id.btCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Abbasiler kazandı", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a side tap closes the panel; the next page has none of them
        reader.findViewById(R.id.llClickRight).performClick();
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.llNotebook).getVisibility());
        // On page 1 the list is empty. Back on page 0, deleting the first entry leaves only the
        // highlight.
        reader.findViewById(R.id.llClickRight).performClick();
        idle();
        assertEquals(0, ((ListView) reader.findViewById(R.id.listNotes)).getAdapter().getCount());
        reader.findViewById(R.id.llClickLeft).performClick();
        idle();
        notes = reader.findViewById(R.id.listNotes);
        notes.getAdapter().getView(0, null, notes).findViewById(R.id.btDelete).performClick();
        assertEquals(1, notes.getAdapter().getCount());
        // The stored list no longer holds the note. The highlight entry keeps its module, page 0,
        // start 4, its text and its type mark.
        String stored = prefs("shared pref").getString("quest list", "");
        assertFalse(stored.contains("Abbasiler kazandı"));
        assertTrue(stored.contains(ISLAM + "|0|4|yılında|H"));
    }

    /** Answers the shown question right or wrong, then moves on. */
    private static void answer(PlayDone quiz, boolean right) {
        // tvT starts with the question number n of n/total, and n - 1 indexes the module's
        // question list to get the expected answer.
        Item item = RatingActivity.questionDone.get(Integer.parseInt(text(quiz, R.id.tvT).split("/")[0]) - 1);
        int[] options = {R.id.tvA, R.id.tvB, R.id.tvC, R.id.tvD, R.id.tvE};
        for (int option : options) {
            // Each option's first three characters are skipped before comparing. The loop clicks
            // the first option whose match equals right.
            if (text(quiz, option).substring(3).equals(item.getCorrect()) == right) {
                quiz.findViewById(option).performClick();
                break;
            }
        }
        // The snackbar action moves on to the next question.
        quiz.findViewById(R.id.snackbar_action).performClick();
        idle();
    }

    @Test
    public void moduleQuizAsksThatModulesQuestionsAndShowsItsScore() {
        ReadingActivity.modül = TURKIYE;
        RatingActivity rating = open(RatingActivity.class, null);
        // The module quiz holds the module's three questions, and the first is answered by
        // Kutalmışoğlu Süleyman Şah.
        assertEquals(3, RatingActivity.questionDone.size());
        assertEquals("Kutalmışoğlu Süleyman Şah", RatingActivity.questionDone.get(0).getCorrect());
        // The quiz is built from the intent the rating screen started.
        ActivityController<PlayDone> controller = Robolectric.buildActivity(PlayDone.class,
                shadowOf(rating).getNextStartedActivity()).setup();
        PlayDone quiz = controller.get();
        assertTrue(text(quiz, R.id.tvT).startsWith("1/3"));

        answer(quiz, false);
        // After one wrong answer, the module's record in playdonepreferences reads 1|0/1.
        assertEquals("1|0/1", prefs("playdonepreferences").getString(TURKIYE, null));
        // A pause and resume must leave the options usable.
        controller.pause().resume();
        assertTrue(quiz.findViewById(R.id.tvA).isEnabled());
        answer(quiz, true);
        answer(quiz, true);
        // Two right answers finish the quiz and open the score page, with 2 correct and 1 wrong.
        ScoreDone score = next(quiz, ScoreDone.class);
        assertEquals(TURKIYE, text(score, R.id.tvScoreTitle));
        assertEquals("Doğru: 2", text(score, R.id.tvScoreCorrect));
        assertEquals("Yanlış: 1", text(score, R.id.tvScoreWrong));
        // Restart resets the module's record to 0|0/0 and starts the quiz again.
        score.findViewById(R.id.btnRestart).performClick();
        assertEquals("0|0/0", prefs("playdonepreferences").getString(TURKIYE, null));
        assertEquals(PlayDone.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }
}
