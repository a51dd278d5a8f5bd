package com.example.myapplication;

import java.lang.reflect.Field;
import java.util.Map;

import android.util.Pools;
import android.view.VelocityTracker;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Set-up of the host (Robolectric) that the app's screens need before they start. */
public final class Host {

    private Host() {
    }

    /**
     * Robolectric's MediaPlayer knows no media: tell it each sound plays half a second, so the
     * click and answer sounds play. AsyncTasks run their background step at once on the calling
     * thread; their results arrive through the main looper as on a device. FileProvider keeps its
     * roots per authority in a static map, but each test has its own files folder: forget them.
     * VelocityTracker keeps recycled trackers in a static pool, and a recycled tracker still holds
     * the last event time of an earlier test whose clock ran further, so it reads a later gesture
     * as no motion: drop them, each test gets new ones.
     */
    public static void prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field trackers = VelocityTracker.class.getDeclaredField("sPool");
            trackers.setAccessible(true);
            Pools.SynchronizedPool<?> pool = (Pools.SynchronizedPool<?>) trackers.get(null);
            while (pool.acquire() != null) {
                // dropped
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
