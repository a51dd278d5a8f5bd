/*
 * Drives the hub's five-card media row, and each screen a card opens, under Robolectric. setUp
 * builds a fresh hub for every test. card() reads a card from the laid-out row, and open() clicks
 * it, checks which activity was requested and builds that activity from the same intent. swipe()
 * feeds a synthetic drag, so pagers and card stacks react as they would to a finger. The wide
 * screen qualifier gives the views real sizes, which the swipes and the square-cell check rely on.
 */
package com.example.myapplication.Library.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.myapplication.Album.ModernImageSliderActivity;
import com.example.myapplication.Atlas.activity.AtlasActivity;
import com.example.myapplication.Host;
import com.example.myapplication.SwipeStack.SwipeActivity;
import com.example.myapplication.Youtubeplayer.YTPlayerActivity;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hub's media row (SecondHomeGridAdapter) and the screens its cards open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h700dp")
public class MediaRowTest {

    private RegistrationActivity hub;

    @Before
    public void setUp() {
        Host.prepare();
        hub = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View card(int position) {
        HorizontalGridView grid = hub.findViewById(R.id.gridMedia);
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so this
        // only works for cards that are laid out on the row.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a card of the row and opens the screen it starts, as the app does. */
    private <T extends Activity> T open(int position, Class<T> screen) {
        card(position).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the screen from the captured intent passes on whatever extras the hub put
        // there, as a real launch would.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A quick horizontal drag on view from fromX to toX. */
    private static void swipe(View view, float fromX, float toX) {
        // Down, four moves and up share one start time. The moves come 10 ms apart and the up at
        // 50 ms, a fast stroke. For a drag from 800 to 200 the moves land at 650, 500, 350 and
        // 200.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
        // Lets scroll and listener work posted by the gesture run before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowShowsFiveCardsAndTheLectureStaysLockedWhileUnpaid() {
        String[] titles = {"Tarih Videoları", "Sesli Dersler", "Tarih Albümü", "Tarih Atlası", "Kısa Notlar"};
        String[] subtitles = {"127 Tarih Videosu", "Konu Anlatımı\n₺14,53", "1300 Tarih Görseli", "117 Tarih Haritası", "1171 Tarih Kısa Notu"};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], text(card(i), R.id.tvBookTitle));
            // The subtitle may be built with the platform line separator, so it is normalized to
            // \n before it is compared with the expected two-line text.
            assertEquals(subtitles[i], text(card(i), R.id.tvBookAuthor).replace(System.getProperty("line.separator"), "\n"));
            // Only the paid lecture card, position 1, shows the lock.
            assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, card(i).findViewById(R.id.lock_image).getVisibility());
        }

        // Tapping the locked card must only show the unpaid toast: nothing is started, the
        // purchase flag stays false and the lock stays shown.
        card(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hub.getString(R.string.media_unpaid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertFalse(hub.getSharedPreferences("MyPref", 0).getBoolean("purchase", false));
        assertEquals(View.VISIBLE, card(1).findViewById(R.id.lock_image).getVisibility());
    }

    @Test
    public void videoRowExpandsAndHandsItsVideoOn() {
        YTPlayerActivity videos = open(0, YTPlayerActivity.class);
        RecyclerView list = videos.findViewById(R.id.rvVideos);
        assertEquals(5, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("İstanbul'un Fethi (1453)", text(row, R.id.item_title));
        assertEquals(View.GONE, row.findViewById(R.id.sub_item).getVisibility());

        // One tap both expands the row and requests an ACTION_VIEW for that video's watch address.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is looked up again, so the check reads the row as it is bound after the tap.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sub_item).getVisibility());
        Intent watch = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=tarihvid002", watch.getDataString());
    }

    @Test
    public void picturesSwipeWithTheirCaptions() {
        ModernImageSliderActivity album = open(2, ModernImageSliderActivity.class);
        ViewPager pager = album.findViewById(R.id.pagerAlbum);
        String[] pictures = album.getResources().getStringArray(R.array.album_pictures);
        // Each album_pictures entry is split on '|', and its second field is the expected caption
        // for that page.
        assertEquals(pictures[0].split("\\|")[1], text(album.getWindow().getDecorView(), R.id.tvAlbumCaption));

        // A right-to-left drag across the middle 60% of the pager turns to the next page.
        swipe(pager, pager.getWidth() * 0.8f, pager.getWidth() * 0.2f);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(pictures[1].split("\\|")[1], text(album.getWindow().getDecorView(), R.id.tvAlbumCaption));
    }

    @Test
    public void mapsShowInSquareCellsAndLargeWhenTapped() {
        AtlasActivity atlas = open(3, AtlasActivity.class);
        GridView grid = atlas.findViewById(R.id.gridAtlas);
        View cell = grid.getChildAt(2);
        // Guards the square check: with no layout both sides would be 0 and still equal.
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), cell.getHeight());
        assertEquals("Osmanlı Devleti (1683)", text(cell, R.id.tvAtlasTitle));

        // performItemClick takes the view, its position and its id. Here both are 2, the third
        // cell.
        grid.performItemClick(cell, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog large = ShadowDialog.getLatestDialog();
        assertTrue(large.isShowing());
        assertEquals("Osmanlı Devleti (1683)", text(large.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        // The large image is matched by the drawable resource it was created from, read through
        // Robolectric's shadow.
        assertEquals(R.drawable.atlas_osmanli, shadowOf(((ImageView) large.findViewById(R.id.ivAtlasLarge)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notesSwipeToTheNextAndPreviousAndStopAtTheEnds() {
        SwipeActivity notes = open(4, SwipeActivity.class);
        View card = notes.findViewById(R.id.cardNote);
        String[] all = notes.getResources().getStringArray(R.array.short_notes);
        float w = card.getWidth();

        // A backward drag on the first note keeps it in place, since the stack stops at its start.
        swipe(card, w * 0.2f, w * 0.8f);
        assertEquals(all[0].split("\\|")[0], text(card, R.id.tvNoteTitle));
        for (int i = 1; i < all.length; i++) {
            swipe(card, w * 0.8f, w * 0.2f);
            assertEquals(all[i].split("\\|")[0], text(card, R.id.tvNoteTitle));
            assertEquals(all[i].split("\\|")[1], text(card, R.id.tvNoteText));
        }
        // One more forward drag after the last note keeps the last one shown, and a backward drag
        // then steps to the one before it.
        swipe(card, w * 0.8f, w * 0.2f);
        assertEquals(all[all.length - 1].split("\\|")[0], text(card, R.id.tvNoteTitle));
        swipe(card, w * 0.2f, w * 0.8f);
        assertEquals(all[all.length - 2].split("\\|")[0], text(card, R.id.tvNoteTitle));
    }
}
