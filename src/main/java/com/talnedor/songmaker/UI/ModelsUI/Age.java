/*
 * Holds one saved birthday as a serializable bean: the name, gender, image reference and birth
 * date as text, with years, months and days fields and a list of TimeDate entries. Each field has
 * a plain getter and setter, and nothing here computes or checks a value. Years, months and days
 * keep whatever a caller last set.
 */
package com.talnedor.songmaker.UI.ModelsUI;

import java.io.Serializable;
import java.util.ArrayList;

/** One saved birthday (prefs "MyObject" holds the Gson list of them): bdaydate is "dd-MM-yyyy". */
public class Age implements Serializable {

    public String name;
    public String bdaydate;
    public String gender;
    public String img;
    public int years;
    public int months;
    public int days;
    /**
     * Null until setDate is called; nothing here creates the list.
     */
    public ArrayList<TimeDate> date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBdaydate() {
        return bdaydate;
    }

    public void setBdaydate(String bdaydate) {
        this.bdaydate = bdaydate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public ArrayList<TimeDate> getDate() {
        return date;
    }

    public void setDate(ArrayList<TimeDate> date) {
        this.date = date;
    }
}
