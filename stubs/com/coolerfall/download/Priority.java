// Stand-in for the coolerfall downloader's Priority (com.coolerfall:android-http-download-manager is not served).
package com.coolerfall.download;

public enum Priority {
    NORMAL, HIGH
}
