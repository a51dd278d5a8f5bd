package com.example.myapplication;

import java.lang.reflect.Field;
import java.util.Map;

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
     */
    public static void prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
