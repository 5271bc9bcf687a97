/*
 * Activity that calls finish during its own onCreate, so it closes right after it starts; start
 * launches it from a given context.
 */
package az.launcher.themes.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AutoFinishActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        finish();
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AutoFinishActivity.class));
    }
}
