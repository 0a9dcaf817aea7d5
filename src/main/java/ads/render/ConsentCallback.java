/*
 * Turns a consent JSON object into a ConsentStore update of a timestamp and a flag. The flag is -1
 * when npa_reset is true, otherwise 1 or 0 read from a second boolean key.
 */
package ads.render;

import org.json.JSONObject;

public final  class ConsentCallback implements JsonCallback {

    public final holders.SettingsHolder settingsHolder;


    @Override
    public final void onConsentChanged(JSONObject json) {
        long optLong = json.optLong("timestamp");
        int i = -1;
        if (!json.optBoolean("npa_reset")) {
            i = json.optBoolean("") ? 1 : 0;
        }
        ((ConsentStore) this.settingsHolder.target).update(i, optLong);
    }

    public ConsentCallback(holders.SettingsHolder holder) {
        this.settingsHolder = holder;
    }
}
