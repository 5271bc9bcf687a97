/*
 * Persists lock-screen and notification settings as key-value pairs in one private
 * SharedPreferences file, opened once when the injected singleton is built from an
 * application-scoped Context. Each put method writes a single key and calls apply(), which updates
 * the in-memory store at once and writes to disk in the background, so a following get sees the
 * new value. Each get returns the stored value, or a fixed default when the key has never been
 * written.
 */
package az.launcher.themes.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import az.launcher.themes.R;
import az.launcher.themes.di.ApplicationScope;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataReference {

    //region Constants
    public static final String PREF_KEY_CONFIG = "PREF_KEY_CONFIG";
    /**
     * Every key below lives in the same file, so renaming one makes the value saved under the old
     * name unreadable through these methods.
     */
    public static final String PREF_KEY_ISLOCK = "PREF_KEY_ISLOCK";
    public static final String PREF_KEY_TEXT_LOCK = "PREF_KEY_TEXT_LOCK";
    public static final String PREF_KEY_PASSWORD_PIN_PASSCODE = "PREF_KEY_PASSWORD_PIN_PASSCODE";
    public static final String PREF_KEY_PASSWORD_PATTERN = "PREF_KEY_PASSWORD_PATTERN";
    public static final String PREF_KEY_TEXT_COLOR = "PREF_KEY_TEXT_COLOR";
    public static final String PREF_KEY_TYPE_LOCK = "PREF_KEY_TYPE_LOCK";
    public static final String PREF_KEY_BACKGROUND = "PREF_KEY_BACKGROUND";
    public static final String PREF_KEY_WALLPAGER_TYPE = "PREF_KEY_WALLPAGER_TYPE";
    public static final String PREF_KEY_WALLPAGER_COLLECTION = "PREF_KEY_WALLPAGER_COLLECTION";
    public static final String PREF_KEY_WALLPAGER_AVAILABLE = "PREF_KEY_WALLPAGER_AVAILABLE";

    public static final String PREF_KEY_TURN_NOTIFICATION = "PREF_KEY_TURN_NOTIFICATION";
    //endregion

    //region Fields
    private final SharedPreferences mSharedPreferences;
    //endregion

    //region Constructor
    @Inject
    public DataReference(@ApplicationScope Context context) {
        // Opened only here; the field keeps one SharedPreferences instance for every later read
        // and write.
        mSharedPreferences = context.getSharedPreferences(PREF_KEY_CONFIG, Context.MODE_PRIVATE);
    }
    //endregion

    //region Public Methods
    public void putLock(@NonNull boolean lock) {
        // apply() returns no success result, so a failed disk write is not reported to the caller.
        mSharedPreferences.edit().putBoolean(PREF_KEY_ISLOCK, lock).apply();
    }

    @NonNull
    public boolean getLock() {
        return mSharedPreferences.getBoolean(PREF_KEY_ISLOCK, false);
    }

    public void putTextLock(@NonNull String lock) {
        mSharedPreferences.edit().putString(PREF_KEY_TEXT_LOCK, lock).apply();
    }

    @NonNull
    public String getTextLock() {
        return mSharedPreferences.getString(PREF_KEY_TEXT_LOCK, "Slide To Unlock");
    }

    public void putPinPassCode(@NonNull String passCode) {
        mSharedPreferences.edit().putString(PREF_KEY_PASSWORD_PIN_PASSCODE, passCode).apply();
    }

    @NonNull
    public String getPinPassCode() {
        return mSharedPreferences.getString(PREF_KEY_PASSWORD_PIN_PASSCODE, "");
    }

    public void putPattern(@NonNull String pattern) {
        mSharedPreferences.edit().putString(PREF_KEY_PASSWORD_PATTERN, pattern).apply();
    }

    @NonNull
    public String getPattern() {
        return mSharedPreferences.getString(PREF_KEY_PASSWORD_PATTERN, "");
    }

    public void putTextColor(@NonNull String color) {
        mSharedPreferences.edit().putString(PREF_KEY_TEXT_COLOR, color).apply();
    }

    @NonNull
    public String getTextColor() {
        // The colour is kept as a string; with nothing stored, the default hex text is returned.
        return mSharedPreferences.getString(PREF_KEY_TEXT_COLOR, "#2196f3");
    }

    public void putBackground(@NonNull int background) {
        mSharedPreferences.edit().putInt(PREF_KEY_BACKGROUND, background).apply();
    }

    @NonNull
    public Integer getBackground() {
        // Returns the int boxed as Integer; R.drawable.blank is the default until putBackground
        // runs.
        return mSharedPreferences.getInt(PREF_KEY_BACKGROUND, R.drawable.blank);
    }

    public void putTypeLock(@NonNull int type) {
        mSharedPreferences.edit().putInt(PREF_KEY_TYPE_LOCK, type).apply();
    }

    @NonNull
    public Integer getTypeLock() {
        // -1 comes back until putTypeLock has stored a value.
        return mSharedPreferences.getInt(PREF_KEY_TYPE_LOCK, -1);
    }

    public void putWallpagerType(@NonNull int type) {
        mSharedPreferences.edit().putInt(PREF_KEY_WALLPAGER_TYPE, type).apply();
    }

    @NonNull
    public Integer getWallpagerType() {
        // Defaults to 0 when no wallpaper type has been stored.
        return mSharedPreferences.getInt(PREF_KEY_WALLPAGER_TYPE, 0);
    }

    public void putWallpagerCollection(@NonNull String collection) {
        mSharedPreferences.edit().putString(PREF_KEY_WALLPAGER_COLLECTION, collection).apply();
    }

    @NonNull
    public String getWallpagerCollection() {
        return mSharedPreferences.getString(PREF_KEY_WALLPAGER_COLLECTION, "");
    }

    public void putTurnNotification(@NonNull boolean turn){mSharedPreferences.edit().putBoolean(PREF_KEY_TURN_NOTIFICATION,turn).apply();}

    @NonNull
    public boolean getTurnNotification(){return mSharedPreferences.getBoolean(PREF_KEY_TURN_NOTIFICATION,false);}

    /**
     * Writes under any caller-given key in the shared file, so a key equal to a constant above
     * overwrites that setting, e.g. putBoolean(PREF_KEY_ISLOCK, true) makes getLock() return true.
     */
    public void putBoolean(@NonNull String key,@NonNull boolean action){mSharedPreferences.edit().putBoolean(key,action).apply();}

    @NonNull
    public boolean getBoolean(@NonNull String key){
        // Only the key "default_tran" defaults to true; every other unset key reads false. A null
        // key throws NullPointerException here.
        if(key.equals("default_tran"))
            return mSharedPreferences.getBoolean(key,true);
        else
            return mSharedPreferences.getBoolean(key,false);
    }

    //endregion
}
