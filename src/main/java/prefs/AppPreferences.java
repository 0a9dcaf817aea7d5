/*
 * Wraps one SharedPreferences instance, given at construction, in a public final field.
 */
package prefs;

import android.content.SharedPreferences;

public class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
