// Stand-in for PRDownloader's download listener (not served): told on the main thread when the
// file is in place, or when the server or the connection fails.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
