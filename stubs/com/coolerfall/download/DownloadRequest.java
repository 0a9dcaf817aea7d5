// Stand-in for the coolerfall downloader's DownloadRequest (the library is not served).
package com.coolerfall.download;

import android.net.Uri;

import java.util.concurrent.TimeUnit;

public class DownloadRequest {
    final Uri uri;
    final int retryTime;
    final long retryIntervalMillis;
    final long progressIntervalMillis;
    /**
     * Nothing in this stub reads the priority, so a HIGH request does not run ahead of the others,
     * unlike in the library.
     */
    final Priority priority;
    /**
     * No network check uses these types in this stub, unlike the library, which holds a download
     * back until an allowed network is present.
     */
    final int allowedNetworkTypes;
    final String destinationFilePath;
    final DownloadCallback callback;
    int downloadId = -1;
    volatile boolean canceled;

    DownloadRequest(Builder builder) {
        uri = builder.uri;
        retryTime = builder.retryTime;
        retryIntervalMillis = builder.retryIntervalMillis;
        progressIntervalMillis = builder.progressIntervalMillis;
        priority = builder.priority;
        allowedNetworkTypes = builder.allowedNetworkTypes;
        destinationFilePath = builder.destinationFilePath;
        callback = builder.callback == null ? new DownloadCallback() { } : builder.callback;
    }

    public static class Builder {
        Uri uri;
        int retryTime = 1;
        long retryIntervalMillis = 3000;
        long progressIntervalMillis = 100;
        Priority priority = Priority.NORMAL;
        int allowedNetworkTypes;
        String destinationFilePath;
        DownloadCallback callback;

        public Builder url(String url) {
            uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                throw new IllegalArgumentException("url should start with http or https");
            }
            return this;
        }

        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder retryInterval(long interval, TimeUnit unit) {
            retryIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            progressIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder allowedNetworkTypes(int types) {
            allowedNetworkTypes = types;
            return this;
        }

        public Builder destinationFilePath(String path) {
            destinationFilePath = path;
            return this;
        }

        public Builder downloadCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DownloadRequest build() {
            if (uri == null) {
                throw new IllegalArgumentException("uri == null");
            }
            return new DownloadRequest(this);
        }
    }
}
