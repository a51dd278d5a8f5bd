/*
 * Exercises the music player screen under Robolectric: topic and lecture lists, playback controls,
 * and lecture downloads from a local HTTP server that maps request paths onto files under
 * stubs/storage. setUp binds that server to a free loopback port and puts its address in the
 * tarih.storage.host property. serve answers each request and records its Range header in ranges.
 * When a test has set hold, serve stalls after the first 4 KB, so Pause or Cancel can be pressed
 * mid-transfer. Every media source is reported as 120000 ms long, so times and seek-bar positions
 * are predictable, and await and tap drain the main looper so posted callbacks run before
 * assertions.
 */
package com.example.myapplication.MusicPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.tarih.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerActivityTest {

    /**
     * Topic folders under stubs/storage, read directly to get the bytes the server sends for a
     * lecture, or to place a lecture in the music folder beforehand.
     */
    private static final String TOPIC = "stubs/storage/v0/b/YOUR_PROJECT_ID.appspot.com/o/İslamiyet Öncesi Türk Tarihi/";
    private static final String LOZAN = "stubs/storage/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtuluş Savaşı Muharebeler Dönemi/";

    private HttpServer server;
    /** When set, the next response stops after its first 4 KB until the latch opens. */
    private volatile CountDownLatch hold;
    /**
     * One entry per request in arrival order. It is written on the server's handler thread and
     * read by the test thread, hence the concurrent list. A request without Range is stored as the
     * string "null" by String.valueOf.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private MusicPlayerActivity activity;

    @Before
    public void setUp() throws IOException {
        Host.prepare();
        // the lectures last two minutes
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        // konuadi is static, so a value left by an earlier test would otherwise carry into this
        // one.
        AudioGridAdapter.konuadi = null;
        // Port 0 lets the system pick any free port, and backlog 0 means the default; the real
        // port is read back from getAddress once bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        // The base URL can only be built after binding, since it needs the chosen port; tearDown
        // clears it so a stopped server's address does not outlive the test.
        System.setProperty("tarih.storage.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
        System.clearProperty("tarih.storage.host");
    }

    /** Serves stubs/storage, honouring "Range: bytes=N-". */
    private void serve(HttpExchange exchange) throws IOException {
        // getPath returns the decoded path, so spaces and Turkish letters in lecture titles match
        // the file names on disk; the path is resolved against the working directory.
        File file = new File("stubs/storage", exchange.getRequestURI().getPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Recorded before the existence check, so a request for a missing file still counts in
        // ranges.
        ranges.add(String.valueOf(range));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        // Every non-digit is stripped, so the open-ended "bytes=4096-" becomes offset 4096;
        // without a header the whole file is sent from 0.
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        if (range != null) {
            // For example, a 20000-byte file asked for from 4096 gets "bytes 4096-19999/20000" and
            // a body of 15904 bytes.
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
        // The latch is taken and cleared together, so only one response is held per setting; a
        // resume or retry request after it streams its whole remainder.
        CountDownLatch latch = hold;
        hold = null;
        try (OutputStream out = exchange.getResponseBody()) {
            // A held response sends only 4096 bytes first, so a held file must be longer than
            // that.
            int first = latch == null ? data.length - from : 4096;
            out.write(data, from, first);
            // Flushing pushes the first chunk to the client before the stall, so the app can show
            // progress and enable Pause or Cancel.
            out.flush();
            if (latch != null) {
                // The wait ends on countDown or after 10 seconds, and the rest of the body is
                // written either way.
                latch.await(10, TimeUnit.SECONDS);
                out.write(data, from + first, data.length - from - first);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /**
     * Polls done every 10 ms for up to 10 seconds. Between polls it idles the main looper, so
     * results posted from download threads reach the views. The assertion fails with "timed out"
     * once the deadline passes.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MusicPlayerActivity open() {
        activity = Robolectric.buildActivity(MusicPlayerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Robolectric does not lay views out on its own, so the list is measured and laid out at 1080
     * by 1920 pixels after scrolling; without this, findViewHolderForAdapterPosition can return
     * null for the wanted row.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView lectures() {
        return activity.findViewById(R.id.rvAnimals);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Where a lecture is expected once it is on the device: the app's external Music folder, named
     * title plus ".mp3".
     */
    private File music(String title) {
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), title + ".mp3");
    }

    /**
     * The resource the play button's drawable came from, which tells the play icon from the pause
     * icon.
     */
    private int playIcon() {
        return shadowOf(((ImageButton) activity.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void paidLectureCardOpensTopicsThatListTheirLecturesOnce() {
        RegistrationActivity hub = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The purchase flag must be stored before the card is tapped; apply updates the in-memory
        // preferences at once.
        hub.getSharedPreferences("MyPref", 0).edit().putBoolean("purchase", true).apply();
        tap(hub.findViewById(R.id.gridMedia), 1);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(MusicPlayerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView topics = activity.findViewById(R.id.gridJumpBack);
        // 17 topics, and the first topic opens with its 30 lectures and its first lecture's title
        // shown.
        assertEquals(17, topics.getAdapter().getItemCount());
        assertEquals(30, lectures().getAdapter().getItemCount());
        assertEquals("İslamiyet Öncesi Türk Tarihi", text(R.id.txt_title));

        // The same topic is tapped twice and still lists 2 lectures, so a repeated tap does not
        // add them again.
        for (int tapCount = 0; tapCount < 2; tapCount++) {
            tap(topics, 12);
            assertEquals("Lozan Barış Antlaşması", text(R.id.txt_current_track_title));
            assertEquals(2, lectures().getAdapter().getItemCount());
        }
        tap(lectures(), 1);
        assertEquals("Antlaşmanın Maddeleri", text(R.id.txt_title));
    }

    @Test
    public void downloadedLecturePlaysPausesSeeksAndPrevNextMove() throws IOException {
        open();
        // three lectures on, then a topic of two lectures: only its second is downloaded
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.btn_next).performClick();
        }
        assertEquals("Türk Kelimesinin Anlamı", text(R.id.txt_title));
        // Copying the served file into the music folder makes this one lecture count as downloaded
        // before its topic is opened.
        Files.copy(new File(LOZAN + "Antlaşmanın Maddeleri.mp3").toPath(), music("Antlaşmanın Maddeleri").toPath());
        tap(activity.findViewById(R.id.gridJumpBack), 12);

        // Prev lands on the topic's first lecture, which is not on the device, so Download shows.
        // Next then reaches the copied lecture, which starts at once and hides Download.
        activity.findViewById(R.id.btn_prev).performClick();
        assertEquals("Lozan Barış Antlaşması", text(R.id.txt_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_download).getVisibility());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Antlaşmanın Maddeleri", text(R.id.txt_title));
        assertTrue(activity.musicPlayer.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_download).getVisibility());

        // a tapped lecture plays with Play, pauses with Pause; the bar and times follow
        tap(lectures(), 0);
        // Tapping another row and back reselects the downloaded lecture; unlike Next, a tap leaves
        // it stopped until Play is pressed.
        tap(lectures(), 1);
        assertFalse(activity.musicPlayer.isPlaying());
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(activity.musicPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_sharp_white_64dp, playIcon());
        assertEquals("2:00", text(R.id.txt_total_time));
        // Advancing the shadow clock 30 seconds moves the shadow player with it, so the time reads
        // 0:30 and the bar shows 30000 / 120000 × 100 = 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("0:30", text(R.id.txt_current_time));
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(25, seekBar.getProgress());
        // a touch on the bar moves playback to that point
        seekBar.setProgress(50);
        long now = SystemClock.uptimeMillis();
        // The progress is set first and the touch reports a user drag. Playback jumps to 50% of
        // 120 s, which is 60 s, so after one more idle second the time reads 1:01 and the bar
        // still shows 50.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1:01", text(R.id.txt_current_time));
        assertEquals(50, seekBar.getProgress());

        activity.findViewById(R.id.btn_play).performClick();
        assertFalse(activity.musicPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_sharp_white_64dp, playIcon());

        // a player that is not playing is freed too when another lecture comes or the screen ends
        MediaPlayer paused = activity.musicPlayer;
        activity.findViewById(R.id.btn_prev).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        MediaPlayer notStarted = activity.musicPlayer;
        tap(lectures(), 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(notStarted).getState());
        // A separate screen is built and torn down to check that destroy releases the player it
        // opened with.
        ActivityController<MusicPlayerActivity> screen = Robolectric.buildActivity(MusicPlayerActivity.class).setup();
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.get().musicPlayer).getState());
    }

    @Test
    public void missingLectureDownloadsWithProgressAndPlays() throws Exception {
        open();
        // Lecture 1 is not on the device, so Play leaves Download visible.
        tap(lectures(), 1);
        activity.findViewById(R.id.btn_play).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_download).getVisibility());

        activity.findViewById(R.id.btn_download).performClick();
        Button start = activity.findViewById(R.id.btn_start);
        await(() -> "Tamamlandı.".equals(start.getText().toString()));
        byte[] served = Files.readAllBytes(new File(TOPIC + "İlk Kültür Merkezleri.mp3").toPath());
        // The saved file must equal the served one byte for byte.
        assertArrayEquals(served, Files.readAllBytes(music("İlk Kültür Merkezleri").toPath()));
        assertEquals("İndiriliyor... İlk Kültür Merkezleri.mp3", text(R.id.file_name));
        // Downloaded and total sizes, in megabytes with two decimals, are equal once the download
        // has finished.
        assertEquals("0.02Mb/0.02Mb", text(R.id.downloading_percentage));
        assertTrue(activity.musicPlayer.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void downloadPausesResumesWithARangeAndCancels() throws Exception {
        open();
        Button start = activity.findViewById(R.id.btn_start);
        Button cancel = activity.findViewById(R.id.btn_stop);
        tap(lectures(), 2);
        String title = "Türklerin Orta Asya’dan Göç Sebepleri";
        // The hold stalls the first response after 4 KB, keeping the download running while Pause
        // is pressed.
        CountDownLatch release = new CountDownLatch(1);
        hold = release;
        activity.findViewById(R.id.btn_download).performClick();
        // 4096 bytes is under 0.005 MB, so the first progress shown reads 0.00Mb before the stall.
        await(() -> text(R.id.downloading_percentage).startsWith("0.00Mb/"));
        assertEquals("Pause", start.getText().toString());

        start.performClick();
        await(() -> "Resume".equals(start.getText().toString()));
        // Releasing lets the stalled first response end; pressing Resume then fetches the rest.
        release.countDown();
        start.performClick();
        await(() -> "Tamamlandı.".equals(start.getText().toString()));
        // Exactly two requests: the first without Range, the second asking from a non-zero offset,
        // which is the number of bytes already saved.
        assertEquals(2, ranges.size());
        assertTrue(ranges.toString(), ranges.get(0).equals("null") && ranges.get(1).matches("bytes=[1-9][0-9]*-"));
        assertArrayEquals(Files.readAllBytes(new File(TOPIC + title + ".mp3").toPath()),
                Files.readAllBytes(music(title).toPath()));
        // The partial data sits in title.mp3.part while loading and must be gone once the file is
        // complete.
        assertFalse(new File(music(title).getPath() + ".part").exists());

        // cancelled: the partial file goes, and the next press starts afresh
        tap(lectures(), 1);
        CountDownLatch held = new CountDownLatch(1);
        hold = held;
        activity.findViewById(R.id.btn_download).performClick();
        // Cancel is enabled only once the download is under way.
        await(() -> cancel.isEnabled());
        cancel.performClick();
        // Released after cancelling so the server thread does not sit out the 10-second wait.
        held.countDown();
        await(() -> "Start".equals(start.getText().toString()));
        assertFalse(cancel.isEnabled());
        assertEquals(0, activity.downloadID);
        assertFalse(new File(music("İlk Kültür Merkezleri").getPath() + ".part").exists());
        assertFalse(music("İlk Kültür Merkezleri").exists());
        activity.findViewById(R.id.btn_download).performClick();
        await(() -> "Tamamlandı.".equals(start.getText().toString()));
        assertTrue(music("İlk Kültür Merkezleri").exists());

        // a lecture the server lacks fails, and Start is offered again
        tap(lectures(), 3);
        activity.findViewById(R.id.btn_download).performClick();
        // A 404 ends in this toast, and downloadID goes back to 0 as it does after a cancel.
        await(() -> "Hata Oluştu.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Start", start.getText().toString());
        assertTrue(start.isEnabled());
        assertEquals(0, activity.downloadID);
    }
}
