// Stand-in for PRDownloader's Status (not served): a download's state, by id. Ids the downloader
// no longer holds (never started, completed, cancelled or failed) are UNKNOWN.
package com.downloader;

public enum Status {
    RUNNING, PAUSED, UNKNOWN
}
