/*
 * Performs a blocking HTTP GET and returns the whole response body as one UTF-8 string. Only a 200
 * status yields a body, and any other status or an IOException gives null. The finally block
 * disconnects the connection in every case. Because the call blocks, Android requires it to run
 * off the main thread.
 */
package com.example.myapplication.Youtubeplayer;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a URL with a plain GET. */
public class HttpHandler {

    private static final String TAG = "HttpHandler";

    /** Returns the body of a GET of url as UTF-8 text, or null when the request fails. */
    public String makeServiceCall(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Any status other than 200 counts as failure, including other 2xx codes such as 204.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, and only the n bytes actually read are
                // copied.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Decoding all the bytes at once keeps a multi-byte UTF-8 character that straddles
                // two 8 KB chunks intact.
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.e(TAG, "GET failed: " + url, e);
            return null;
        } finally {
            // connection stays null when the URL is malformed or opening it fails, hence the
            // check.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
