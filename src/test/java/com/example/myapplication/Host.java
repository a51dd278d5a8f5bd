package com.example.myapplication;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Set-up of the host (Robolectric) that the app's screens need before they start. */
public final class Host {

    private Host() {
    }

    /**
     * Robolectric's MediaPlayer knows no media: tell it each sound plays half a second, so the
     * click and answer sounds play. AsyncTasks run their background step at once on the calling
     * thread; their results arrive through the main looper as on a device. Each test has its own
     * files folder, but FileProvider keeps the folders of the first one it served: forget them.
     */
    public static void prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }
}
