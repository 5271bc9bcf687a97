/*
 * Runs once per process: it opens the default shared preferences, clears the popup timing values,
 * initializes Mobile Ads with the app id from resources, and creates the single Popup that every
 * BaseActivityCompat shares through getPopup.
 */
package com.garbevio.huy.baseads.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.garbevio.huy.baseads.Popup;
import com.garbevio.huy.baseads.R;

public class BaseApplication extends Application {
    public static final String EVENTS_NAME_SHOW_POPUP_OK = "custom_events_show_popup_ok";
    public static final String EVENTS_NAME_SHOW_POPUP_FAIL = "custom_events_show_popup_fail";
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    private Popup popup;
    private String tag = "BaseApplication";
    public boolean isPurchase = false;

    
    @Override
    public void onCreate() {
        super.onCreate();
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = pref.edit();
        // Must come after the editor is assigned. Each app start clears the show and click times,
        // stamps the start time, and sets the thumbnail count to -1.
        resetTime();
        MobileAds.initialize(getApplicationContext(), getString(R.string.AD_G_APPID));

        // Until this line runs, getPopup returns null.
        popup = new Popup(getApplicationContext());
    }
    
    
    public void resetTime() {
        editor.putLong("update_time_showed_popup", 0);
        editor.putLong("update_time_clicked_popup", 0);
        editor.putLong("update_time_start_app", System.currentTimeMillis());

        editor.putInt("update_count_show_thumbnail", -1);
        // apply writes to disk asynchronously, but later reads of pref see the new values at once.
        editor.apply();
    }
    
    
    public void putEvents(String events) {

        
    }
    
    public Popup getPopup() {
        
        return popup;
        
    }
    
}
