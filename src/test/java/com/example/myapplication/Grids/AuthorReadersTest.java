/*
 * Robolectric tests of the three book rows on Home, run once per row from the ROWS table. Each row
 * links a Home grid to its chapter-grid activity and its reader activity. It also names the
 * SharedPreferences files and keys where the chosen book, the chapters read and the notes are
 * saved. The helpers chain screens: a tap records a started intent, next checks that intent's
 * target and builds the activity from it, and idle drains the main looper so posted work settles
 * before any assertion. The tests cover navigation, the read progress shown on Home, and notes and
 * highlights.
 */
package com.example.myapplication.Grids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.HomeActivity;
import com.example.myapplication.Quizzes.AuthorActivity;
import com.example.myapplication.Quizzes.SecondAuthorActivity;
import com.example.myapplication.Quizzes.ThirdAuthorActivity;
import com.example.tarih.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Home's Osmanlı, Atatürk and topic rows: a book's chapters, their readers, read share and notes. */
@RunWith(RobolectricTestRunner.class)
public class AuthorReadersTest {

    /** A Home row, the screens it leads to, where they keep their state, and its first book. */
    private static final class Row {
        /**
         * Id of the Home grid whose first child is this row's book.
         */
        final int grid;
        final Class<? extends Activity> chapters;
        final Class<? extends Activity> reader;
        /**
         * SharedPreferences file names and keys; book is the stored book name and also the key of
         * its read list.
         */
        final String bookPrefs, bookKey, readPrefs, notesPrefs, book;
        /**
         * The book's first three chapter titles, in grid order.
         */
        final String[] titles;

        Row(int grid, Class<? extends Activity> chapters, Class<? extends Activity> reader, String bookPrefs,
            String bookKey, String readPrefs, String notesPrefs, String book, String... titles) {
            this.grid = grid;
            this.chapters = chapters;
            this.reader = reader;
            this.bookPrefs = bookPrefs;
            this.bookKey = bookKey;
            this.readPrefs = readPrefs;
            this.notesPrefs = notesPrefs;
            this.book = book;
            this.titles = titles;
        }
    }

    /**
     * One entry per Home row; each test walks all three rows in turn.
     */
    private static final Row[] ROWS = {
            new Row(R.id.gridPopular, GridActivity.class, AuthorActivity.class, "preferencestwo", "Osmanlı",
                    "preferauthor", "shared authorpref", "Osmanlı Devleti Kültür Ve Medeniyeti",
                    "Divan-ı Hümayun", "Tımar Sistemi", "Devşirme Sistemi"),
            new Row(R.id.gridRating, KemalActivity.class, SecondAuthorActivity.class, "preferencesthree", "Atatürk",
                    "prefersecondauthor", "shared secondauthorpref", "Atatürk İlkeleri",
                    "Cumhuriyetçilik", "Milliyetçilik", "Laiklik"),
            new Row(R.id.gridTopics, TopicsActivity.class, ThirdAuthorActivity.class, "preferencesfour", "Topics",
                    "preferthirdauthor", "shared thirdauthorpref", "Kurtuluş Savaşı Muharebeler Dönemi",
                    "I. İnönü Savaşı", "Sakarya Meydan Muharebesi", "Büyük Taarruz"),
    };

    @Before
    public void setUp() {
        // Runs before each test so host state left by an earlier test does not leak in.
        Host.prepare();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the last started activity is of the given type, then starts it from that same
     * intent so its extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static Activity home() {
        // Home is built anew on each call, so it rereads the saved state, which the progress check
        // relies on.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** Taps the row's first book on Home and then chapter in its grid; returns the reader. */
    private static Activity openChapter(Row row, int chapter) {
        Activity home = home();
        ((ViewGroup) home.findViewById(row.grid)).getChildAt(0).performClick();
        Activity chapters = next(home, row.chapters);
        ((GridView) chapters.findViewById(R.id.chapterGrid)).getChildAt(chapter).performClick();
        return next(chapters, row.reader);
    }

    private static String title(Activity reader) {
        // The reader shows its chapter title in the custom action-bar view, not in the default
        // title.
        View custom = ((AppCompatActivity) reader).getSupportActionBar().getCustomView();
        return ((TextView) custom.findViewById(R.id.actionbar_textview)).getText().toString();
    }

    private static TextView page(Activity reader) {
        // The page text is the tvName of the RecyclerView's first child.
        return ((RecyclerView) reader.findViewById(R.id.rvAnimals)).getChildAt(0).findViewById(R.id.tvName);
    }

    private static String stored(String prefs, String key) {
        // An absent key reads as an empty string.
        return RuntimeEnvironment.getApplication().getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, "");
    }

    @Test
    public void homeRowsOpenTheBooksChaptersAndTheirReader() {
        for (Row row : ROWS) {
            Activity home = home();
            ((ViewGroup) home.findViewById(row.grid)).getChildAt(0).performClick();
            // Tapping the book saves its name before the chapters screen opens.
            assertEquals(row.book, stored(row.bookPrefs, row.bookKey));
            Activity chapters = next(home, row.chapters);
            GridView grid = chapters.findViewById(R.id.chapterGrid);
            // The grid has as many cells as there are titles (three), so chapter index 2 is the
            // last one.
            assertEquals(row.titles.length, grid.getAdapter().getCount());
            assertEquals(row.titles[1], ((TextView) grid.getChildAt(1).findViewById(R.id.tvBookTitle)).getText().toString());

            grid.getChildAt(1).performClick();
            Activity reader = next(chapters, row.reader);
            assertEquals(row.titles[1], title(reader));
            assertTrue(page(reader).getText().length() > 0);
            // Next page moves to the following chapter in the same reader and retitles it.
            reader.findViewById(R.id.btn_next_page).performClick();
            idle();
            assertEquals(row.titles[2], title(reader));
            // On the last chapter the next button is INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            assertEquals(View.INVISIBLE, reader.findViewById(R.id.btn_next_page).getVisibility());

            // Back finishes the reader and starts its chapters screen again.
            reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(reader.isFinishing());
            assertEquals(row.chapters.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void chaptersReadInOneVisitAllCountOnHome() {
        for (Row row : ROWS) {
            // The clicks below visit chapters 0, 1 and 2, then go back to 1.
            Activity reader = openChapter(row, 0);
            reader.findViewById(R.id.btn_next_page).performClick();
            idle();
            reader.findViewById(R.id.btn_next_page).performClick();
            idle();
            reader.findViewById(R.id.btn_prev_page).performClick();
            idle();
            // The read list holds each visited chapter once, comma-terminated, in first-visit
            // order; for the Osmanlı row it is "Divan-ı Hümayun,Tımar Sistemi,Devşirme Sistemi,",
            // and the return to chapter 1 adds nothing.
            assertEquals(row.titles[0] + "," + row.titles[1] + "," + row.titles[2] + ",", stored(row.readPrefs, row.book));
            View cell = ((ViewGroup) home().findViewById(row.grid)).getChildAt(0);
            // All three chapters are read, so Home shows 100% on the book's cell.
            assertEquals("100%", ((TextView) cell.findViewById(R.id.tvBookProgress)).getText().toString());
        }
    }

    @Test
    public void notesAndHighlightsOfAChapterPage() {
        for (Row row : ROWS) {
            Activity reader = openChapter(row, 1);
            // The bookmark item opens a bottom sheet where a note for the current page is typed
            // and saved.
            reader.onOptionsItemSelected(new RoboMenuItem(R.id.action_bookmark));
            BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
            ((EditText) sheet.findViewById(R.id.noteText)).setText("Önemli bir düzen");
            sheet.findViewById(R.id.save_button).performClick();
            idle();
            TextView body = page(reader);
            // Selects the first five characters of the page and highlights them through the text's
            // selection action-mode callback.
            Selection.setSelection((Spannable) body.getText(), 0, 5);
            body.getCustomSelectionActionModeCallback().onActionItemClicked(null, new RoboMenuItem(R.id.action_highlight));
            // the same words selected backwards are the same highlight
            Selection.setSelection((Spannable) body.getText(), 5, 0);
            body.getCustomSelectionActionModeCallback().onActionItemClicked(null, new RoboMenuItem(R.id.action_highlight));
            idle();

            reader.onOptionsItemSelected(new RoboMenuItem(R.id.action_notebook));
            assertEquals(View.VISIBLE, reader.findViewById(R.id.llNotebook).getVisibility());
            ListView notes = reader.findViewById(R.id.listNotes);
            // One note plus one highlight: the reversed selection added no second entry.
            assertEquals(2, notes.getAdapter().getCount());
            View note = notes.getAdapter().getView(0, null, notes);
            // The typed note comes first, and the highlight is labelled "Önemli Yerler".
            assertEquals("Önemli bir düzen", ((TextView) note.findViewById(R.id.tvTextNote)).getText().toString());
            assertEquals("Önemli Yerler", ((TextView) notes.getAdapter().getView(1, null, notes)
                    .findViewById(R.id.tvNoteType)).getText().toString());
            // The copy button puts the note text on the clipboard.
            note.findViewById(R.id.btCopy).performClick();
            ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("Önemli bir düzen", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            reader.findViewById(R.id.btn_next_page).performClick();
            idle();
            // Notes are kept per chapter, so the next chapter's notebook is empty.
            assertEquals(0, ((ListView) reader.findViewById(R.id.listNotes)).getAdapter().getCount());
            reader.findViewById(R.id.btn_prev_page).performClick();
            idle();
            notes = reader.findViewById(R.id.listNotes);
            // Deleting the note from its row leaves only the highlight.
            notes.getAdapter().getView(0, null, notes).findViewById(R.id.btDelete).performClick();
            assertEquals(1, notes.getAdapter().getCount());
            // The notes file is expected to hold a single value: the list of stored entries as one
            // string.
            String list = RuntimeEnvironment.getApplication().getSharedPreferences(row.notesPrefs, Context.MODE_PRIVATE)
                    .getAll().values().iterator().next().toString();
            assertFalse(list.contains("Önemli bir düzen"));
            // The remaining highlight is stored as |-separated fields that start with the chapter
            // title, include the five highlighted characters and end in H.
            assertTrue(list.contains(row.titles[1] + "|1|0|" + body.getText().subSequence(0, 5) + "|H"));
        }
    }
}
