package az.launcher.themes.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, in the default SharedPreferences. init(Context) is called once at the
 * start of the application.
 */
public class AppSettings {
    private static AppSettings instance;
    private final SharedPreferences pref;

    private AppSettings(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        instance = new AppSettings(context.getApplicationContext());
    }

    public static AppSettings get() {
        return instance;
    }

    /**
     * The package of the chosen icon pack; "" when none is chosen.
     */
    public String getIconPack() {
        return pref.getString("iconPack", "");
    }

    public void setIconPack(String packageName) {
        pref.edit().putString("iconPack", packageName).apply();
    }

    public int getDrawerColumnCount_Portrait() {
        return pref.getInt("drawerColumnCountPortrait", 4);
    }

    public int getDrawerColumnCount_Landscape() {
        return pref.getInt("drawerColumnCountLandscape", 5);
    }

    /**
     * When false, the drawer hides its scroll bar.
     */
    public boolean isDrawerShowIndicator() {
        return pref.getBoolean("drawerShowIndicator", true);
    }
}
