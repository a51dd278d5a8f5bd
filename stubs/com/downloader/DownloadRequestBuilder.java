// Stand-in for PRDownloader's DownloadRequestBuilder (not served).
package com.downloader;

/**
 * Holds only the url, folder and file name for build(), with no setters for headers, tags or
 * timeouts, unlike PRDownloader's builder, which has them.
 */
public class DownloadRequestBuilder {

    private final String url, dirPath, fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
