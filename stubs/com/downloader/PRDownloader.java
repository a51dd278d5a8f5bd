// Stand-in for PRDownloader (com.mindorks.android:prdownloader, com.downloader.*), which is not
// served: downloads a URL over HTTP into dirPath/fileName through a temporary file, with pause,
// resume, cancel and status by id; the listeners are told on the main thread. Firebase Storage
// addresses go to the storage host setting (FirebaseStorage.storageHost()).
package com.downloader;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.storage.FirebaseStorage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {

    private static final String STORAGE = "https://firebasestorage.googleapis.com";
    private static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private static final AtomicInteger lastId = new AtomicInteger();
    static Handler mainThread;

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        mainThread = new Handler(context.getMainLooper());
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? Status.UNKNOWN : request.status;
    }

    public static void pause(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.remove(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    static int add(DownloadRequest request) {
        int id = lastId.incrementAndGet();
        requests.put(id, request);
        return id;
    }

    static void forget(int downloadId) {
        requests.remove(downloadId);
    }

    /** The address actually fetched: a Firebase Storage address is sent to the storage host. */
    static String address(String url) {
        return url.startsWith(STORAGE) ? FirebaseStorage.storageHost() + url.substring(STORAGE.length()) : url;
    }
}
