package az.launcher.themes.util;

import android.app.ActivityManager;
import android.content.Context;

public class CacheUtil {

    /**
     * Asks the system to end the package's background processes (KILL_BACKGROUND_PROCESSES).
     */
    public static void killBackgroundProcesses(String packageName, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(packageName);
    }
}
