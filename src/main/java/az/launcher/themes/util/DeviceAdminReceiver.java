/*
 * A broadcast receiver with an empty constructor and an empty onReceive, so any broadcast it gets
 * has no effect.
 */
package az.launcher.themes.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeviceAdminReceiver extends BroadcastReceiver {

    public DeviceAdminReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
