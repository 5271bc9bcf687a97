/*
 * Hands each broadcast it receives to the AppManager instance obtained for the given context.
 */
package az.launcher.themes.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import az.launcher.themes.util.AppManager;

public class AppUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppManager.getInstance(context).onReceive(context, intent);
    }
}
