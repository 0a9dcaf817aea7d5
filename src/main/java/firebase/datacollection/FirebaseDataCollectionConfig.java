/*
 * Decides whether data collection starts enabled for a named app instance. A stored preference
 * wins first, then a manifest meta-data flag, and otherwise the answer is true. Storage uses the
 * device-protected context when one exists, so the setting can be read before the user unlocks the
 * device.
 */
package firebase.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.events.Publisher;

public class FirebaseDataCollectionConfig {
    public final Context context;
    public boolean dataCollectionEnabled;
    public final SharedPreferences preferences;
    public final Publisher publisher;

    public FirebaseDataCollectionConfig(Context context, String name, Publisher publisher) {
        // This call returns null below API 24, and the plain context is used in that case.
        Context deviceContext = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
        this.context = deviceContext != null ? deviceContext : context;
        // The name is part of the file name, so each app instance keeps its own setting. Mode 0
        // makes the file private to the app.
        this.preferences = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        this.publisher = publisher;
        this.dataCollectionEnabled = isDataCollectionDefaultEnabled();
    }

    private boolean isDataCollectionDefaultEnabled() {
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            // Only reached when the key exists, so the default true here is never the result.
            return this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 (GET_META_DATA) asks for the meta-data bundle that is read below.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                        return bundle.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when there is no preference, no meta-data key, or the package lookup fails.
        return true;
    }
}
