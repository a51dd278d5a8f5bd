// Stand-in for PRDownloader's listener (com.mindorks.android:prdownloader, not served): told on the
// main thread when a download is started or resumed.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
