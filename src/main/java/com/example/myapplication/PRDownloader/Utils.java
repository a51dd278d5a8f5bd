package com.example.myapplication.PRDownloader;

import java.util.Locale;

/** Helpers for the lecture downloads of MusicPlayerActivity. */
public final class Utils {

    private Utils() {
    }

    /** Downloaded and whole size in megabytes, e.g. "0.50Mb/2.00Mb". */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return String.format(Locale.US, "%.2fMb/%.2fMb", currentBytes / 1048576.0, totalBytes / 1048576.0);
    }
}
