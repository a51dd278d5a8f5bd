// Stand-in for PRDownloader's progress listener (not served): told on the main thread, only once
// the total size is known.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
