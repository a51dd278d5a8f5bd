// Stand-in for PRDownloader's DownloadRequest (not served): one download of url into
// dirPath/fileName. It is written to fileName + ".part" and renamed on success; a resumed download
// asks for the rest with a Range request (a server that ignores it sends the whole file again).
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {

    private final String url;
    private final File dir, file, part;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private int id;
    volatile Status status = Status.UNKNOWN;
    /** Counts pauses, resumes and cancels: a transfer stops once it is no longer the current run. */
    private volatile int run;
    private Thread worker;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        dir = new File(dirPath);
        file = new File(dir, fileName);
        part = new File(dir, fileName + ".part");
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download in the background and returns its id (never 0). */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Ids here come from a running counter, so starting the same url, folder and file name
        // again gives a new id, unlike PRDownloader, which derives the id from those three values.
        id = PRDownloader.add(this);
        resume();
        return id;
    }

    synchronized void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
            run++;
            post(() -> {
                if (onPauseListener != null) onPauseListener.onPause();
            });
        }
    }

    synchronized void resume() {
        if (status != Status.RUNNING) {
            status = Status.RUNNING;
            int mine = ++run;
            next(() -> transfer(mine));
        }
    }

    /** Stops the transfer, deletes the partial file and tells onCancel. */
    synchronized void cancel() {
        status = Status.UNKNOWN;
        run++;
        next(() -> {
            part.delete();
            post(() -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
        });
    }

    /** Runs step on a new thread once the previous one has stopped, so one thread writes at a time. */
    private void next(Runnable step) {
        Thread previous = worker;
        worker = new Thread(() -> {
            try {
                if (previous != null) previous.join();
            } catch (InterruptedException e) {
                return;
            }
            step.run();
        }, "download-" + id);
        worker.start();
    }

    private void transfer(int mine) {
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            long done = part.length();
            connection = (HttpURLConnection) new URL(PRDownloader.address(url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                fail(mine);
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? 0 : done + length;
            post(() -> {
                if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
            });
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, done > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (run != mine) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0 && onProgressListener != null) {
                        Progress progress = new Progress(done, total);
                        post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (run != mine) {
                return;
            }
            if (!part.renameTo(file)) {
                throw new IOException("can't rename " + part + " to " + file);
            }
            PRDownloader.forget(id);
            post(() -> onDownloadListener.onDownloadComplete());
        } catch (IOException e) {
            fail(mine);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(int mine) {
        if (run == mine) {
            PRDownloader.forget(id);
            // The Error passed here carries no details, unlike PRDownloader's, which reports
            // whether the server or the connection failed.
            post(() -> onDownloadListener.onError(new Error()));
        }
    }

    private void post(Runnable callback) {
        PRDownloader.mainThread.post(callback);
    }
}
