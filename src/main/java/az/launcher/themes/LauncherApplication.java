/*
 * Sets up application-wide state at startup: first the settings singleton, then the Dagger
 * component built around an ApplicationModule that holds this application.
 */
package az.launcher.themes;

import az.launcher.themes.config.AppSettings;
import az.launcher.themes.di.ApplicationComponent;
import az.launcher.themes.di.ApplicationModule;
import az.launcher.themes.di.DaggerApplicationComponent;

import com.garbevio.huy.baseads.base.BaseApplication;

public class LauncherApplication extends BaseApplication {

    private ApplicationComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // AppSettings.get() returns null until this line has run.
        AppSettings.init(this);
        mAppComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Null until onCreate has run.
     */
    public ApplicationComponent getAppComponent() {
        return mAppComponent;
    }
}
