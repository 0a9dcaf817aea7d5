// Stand-in for the coolerfall downloader's DownloadManager (the library is not served): downloads
// each request over HTTP on a small thread pool into its destination file, with retries, progress
// reports at the request's interval and cancel; callbacks run on the main thread.
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

public class DownloadManager {
    private final OkHttpDownloader downloader;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();

    DownloadManager(Builder builder) {
        downloader = builder.downloader;
        // Tasks run in the order they are added on this fixed pool, and the request's priority is
        // never read. The library instead orders its queue by priority.
        executor = Executors.newFixedThreadPool(Math.max(1, builder.threadPoolSize));
    }

    /** Queues the request; returns its id, or -1 if the same url is already being downloaded. */
    public int add(final DownloadRequest request) {
        for (DownloadRequest other : running.values()) {
            if (other.uri.equals(request.uri)) {
                return -1;
            }
        }
        request.downloadId = nextId.getAndIncrement();
        running.put(request.downloadId, request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(request);
                } finally {
                    running.remove(request.downloadId);
                }
            }
        });
        return request.downloadId;
    }

    public void cancel(int downloadId) {
        DownloadRequest request = running.get(downloadId);
        if (request != null) {
            request.canceled = true;
        }
    }

    public void release() {
        for (DownloadRequest request : running.values()) {
            request.canceled = true;
        }
        executor.shutdown();
    }

    private void download(final DownloadRequest request) {
        final int id = request.downloadId;
        final DownloadCallback callback = request.callback;
        for (int attempt = 0; ; attempt++) {
            File file = new File(request.destinationFilePath);
            try (Response response = downloader.open(request.uri.toString())) {
                if (!response.isSuccessful()) {
                    final int code = response.code();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(id, code, "HTTP " + code);
                        }
                    });
                    return;
                }
                final long total = response.body().contentLength();
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart(id, total);
                    }
                });
                long written = 0, lastReport = System.nanoTime() / 1000000L;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (request.canceled) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        long now = System.nanoTime() / 1000000L;
                        if (now - lastReport >= request.progressIntervalMillis) {
                            lastReport = now;
                            progress(callback, id, written, total);
                        }
                    }
                }
                if (request.canceled) {
                    file.delete();
                    return;
                }
                progress(callback, id, written, total);
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(id, request.destinationFilePath);
                    }
                });
                return;
            } catch (final IOException e) {
                file.delete();
                if (request.canceled) {
                    return;
                }
                if (attempt >= request.retryTime) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(id, 0, String.valueOf(e.getMessage()));
                        }
                    });
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRetry(id);
                    }
                });
                try {
                    Thread.sleep(request.retryIntervalMillis);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    private void progress(final DownloadCallback callback, final int id, final long written, final long total) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(id, written, total);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static class Builder {
        Context context;
        OkHttpDownloader downloader;
        int threadPoolSize = 3;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder downloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int size) {
            threadPoolSize = size;
            return this;
        }

        public DownloadManager build() {
            if (downloader == null) {
                throw new IllegalArgumentException("downloader == null");
            }
            return new DownloadManager(this);
        }
    }
}
