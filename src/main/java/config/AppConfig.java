package config;

public class AppConfig {
    // The "remove ads" product is owned.
    public static boolean adsDisabled = false;
    // The paid named song is owned.
    public static boolean isSongPurchased = false;

    public static AppConfig instance;

    // A "name not found" popup is pending (prefs popupview/ispopup).
    public boolean isPopup = false;
    public boolean outputFlag = false;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
