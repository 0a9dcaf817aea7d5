/*
 * Gson-mapped holder for an opening-hours object whose JSON keys open_now and weekday_text fill
 * the two fields, which the getters and setters read and replace.
 */
package com.talnedor.songmaker.Data;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OpeningHours {

    /**
     * Boxed Boolean, so it stays null when the JSON omits the key, where a primitive would read
     * false.
     */
    @SerializedName("open_now")
    private Boolean openNow;
    @SerializedName("weekday_text")
    private List<Object> weekdayText = new ArrayList<Object>();

    /**
     *
     * @return
     * The openNow
     */
    public Boolean getOpenNow() {
        return openNow;
    }

    /**
     *
     * @param openNow
     * The open_now
     */
    public void setOpenNow(Boolean openNow) {
        this.openNow = openNow;
    }

    /**
     *
     * @return
     * The weekdayText
     */
    public List<Object> getWeekdayText() {
        return weekdayText;
    }

    /**
     *
     * @param weekdayText
     * The weekday_text
     */
    public void setWeekdayText(List<Object> weekdayText) {
        this.weekdayText = weekdayText;
    }

}
