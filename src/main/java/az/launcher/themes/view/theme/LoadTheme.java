/*
 * Shows an indeterminate progress bar on a transparent background and applies an icon pack after a
 * fixed delay. After 3000 ms, if the launching intent carries a "value" string, it does background
 * work. That work stores the value as the icon pack, sets the "reset" shared preference to "true",
 * and reloads the app list through AppManager. When no value is present, the screen only shows the
 * spinner.
 */
package az.launcher.themes.view.theme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import az.launcher.themes.R;
import az.launcher.themes.config.AppSettings;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.util.AppManager;

import com.garbevio.huy.baseads.asyntask.IDoBackGround;
import com.garbevio.huy.baseads.utils.UtilWork;

public class LoadTheme extends AppCompatActivity {
    ProgressBar bar;
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_theme);
        Intent intent = getIntent();
        bar = findViewById(R.id.pb);
        relativeLayout = findViewById(R.id.content);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        bar.setIndeterminate(true);
        // The Handler is created on the UI thread, so the delayed check runs there, while the
        // slower settings and app-list work is passed to UtilWork.doBackGround.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (intent.getStringExtra("value") != null) {
                    UtilWork.doBackGround(new IDoBackGround() {
                        @Override
                        public void onDoBackGround(boolean b) {
                            // The extra is read again inside the background task, and the earlier
                            // null check ensures a string is stored.
                            String value = intent.getStringExtra("value");
                            AppSettings.get().setIconPack(value);
                            new SharedPref(LoadTheme.this.getApplicationContext()).setSharedPref("reset", "true");
                            // The application context is used for both the preference and
                            // AppManager, so neither keeps a reference to this activity after it
                            // closes.
                            AppManager.getInstance(LoadTheme.this.getApplicationContext()).getAllApps();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
                }
            }
        }, 3000);

    }
}
