// Stand-in for PRDownloader's listener (com.mindorks.android:prdownloader, not served): told on the
// main thread when a download is paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
