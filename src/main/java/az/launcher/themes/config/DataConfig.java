/*
 * Supplies fixed lists of drawable resource ids for wallpaper and background choices; each call
 * builds a new mutable list.
 */
package az.launcher.themes.config;

import az.launcher.themes.R;

import java.util.ArrayList;
import java.util.List;

public final class DataConfig {
    public static final String NOTIFICATION_ACTION = "NOTIFICATION_ACTION";


    //region Public Methods
    public static List<Integer> getWallpagersAvailable() {
        List<Integer> images = new ArrayList<>();

        images.add(R.drawable.background);
        return images;
    }

    public static List<Integer> getBackgroundAvailable(){
        // Always returns a new, empty list.
        return new ArrayList<>();
    }
    //endregion
}
