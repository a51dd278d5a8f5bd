// Stand-in for PRDownloader's listener (com.mindorks.android:prdownloader, not served): told on the
// main thread when a download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
