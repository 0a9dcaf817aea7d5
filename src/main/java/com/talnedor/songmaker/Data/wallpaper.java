/*
 * Mutable record for one wallpaper entry: an images string, a category, new and priority values
 * held as strings, an optional File and a selection flag.
 */
package com.talnedor.songmaker.Data;

import java.io.File;

public class wallpaper {
    public String images = "";
    public String category = "";
    public String is_new = "";
    /**
     * is_new and priority are Strings, so any numeric or boolean use needs parsing; compared as
     * text, "10" sorts before "9".
     */
    public String priority = "";
    /**
     * Only field with no initializer, so getFile returns null until setFile is called.
     */
    public File file;
    public boolean isselect = false;

    public wallpaper() {
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
