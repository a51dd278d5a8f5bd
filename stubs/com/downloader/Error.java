// Stand-in for PRDownloader's Error (not served): a failed download (HTTP status 400 or more, or
// a connection or file error).
package com.downloader;

public class Error {
}
