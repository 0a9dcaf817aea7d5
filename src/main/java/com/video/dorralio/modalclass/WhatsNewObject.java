/*
 * Plain holder for one release note: an int version, a version name and the whats_new text, with
 * getters and setters. Nothing here compares versions or checks for null.
 */
package com.video.dorralio.modalclass;

public class WhatsNewObject {
    /**
     * Only version is numeric, so it is the one that can be ordered; version_name is display text.
     */
    public int version;
    public String version_name;
    public String whats_new;

    public int getVersion() {
        return this.version;
    }

    public String getVersion_name() {
        return this.version_name;
    }

    public String getWhats_new() {
        return this.whats_new;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setWhats_new(String whats_new) {
        this.whats_new = whats_new;
    }
}
