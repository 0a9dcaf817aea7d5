/*
 * Serializable holder for a time string and an int day value, each with a plain getter and setter.
 */
package com.talnedor.songmaker.UI.ModelsUI;

import java.io.Serializable;

public class TimeDate implements Serializable {

    public String time;
    public int fromday;

    public int getFromday() {
        return fromday;
    }

    public void setFromday(int fromday) {
        this.fromday = fromday;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
