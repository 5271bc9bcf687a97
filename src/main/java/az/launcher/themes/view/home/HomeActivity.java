/*
 * Sets up the launcher's home screen in onCreate and tears it down in onDestroy. Items are drawn
 * only after AppManager first reports the installed apps, and drawn again on resume when the
 * "reset" preference is "true". Two receivers keep the clock text current and pass package changes
 * to AppUpdateReceiver, while the weather is fetched once per creation on a background thread.
 */
package az.launcher.themes.view.home;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import az.launcher.themes.LauncherApplication;
import az.launcher.themes.R;
import az.launcher.themes.di.ApplicationModule;
import az.launcher.themes.helper.Constants;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.receiver.AppUpdateReceiver;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.DatabaseHelper;
import az.launcher.themes.util.DateUtils;
import az.launcher.themes.view.search.SearchActivity;
import az.launcher.themes.viewutil.ItemViewFactory;
import az.launcher.themes.viewutil.WidgetHost;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppDrawerController;
import az.launcher.themes.widget.Desktop;
import az.launcher.themes.widget.DesktopOptionView;
import az.launcher.themes.widget.Dock;
import az.launcher.themes.widget.DragOptionView;
import az.launcher.themes.widget.GroupPopupView;
import az.launcher.themes.widget.PagerIndicator;

import butterknife.ButterKnife;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home screen: desktop pages, dock, clock, weather, search bar and the app drawer.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * These are public and static, so any code can read them; each new onCreate replaces them with
     * objects of the newest activity.
     */
    public static HomeActivity sHomeActivity;
    public static DatabaseHelper sDatabaseHelper;
    public static AppWidgetManager sAppWidgetManager;
    private static final int WIDGET_HOST_ID = 1024;

    public Desktop desktop;
    public LinearLayout clockFrame;
    public TextView clockText;
    public View tvSearch, card, background, dragLeft, dragRight;
    public PagerIndicator desktopIndicator;
    public Dock dock;
    public AppDrawerController appDrawerController;
    public GroupPopupView groupPopup;
    public DrawerLayout drawerLayout;
    public RelativeLayout shortcutLayout;
    public FrameLayout loadingSplash;
    public DragOptionView dragOptionView;
    public ImageView mIvWeather;
    public TextView mTvWeather;
    public DesktopOptionView desktopEditOptionView;

    @Inject
    WeatherApi mWeatherApi;

    private WidgetHost mAppWidgetHost;
    private SharedPref mysp;
    // Items are drawn once the apps they show are known.
    private final AppManager.AppUpdatedListener mAppUpdatedListener = apps -> {
        // The splash check limits drawing to the first report: once the splash is hidden, later
        // app updates no longer redraw from here.
        if (loadingSplash.getVisibility() == View.VISIBLE) {
            loadingSplash.setVisibility(View.GONE);
            drawItems();
        }
    };
    /**
     * Registered for ACTION_TIME_TICK, which the system sends each minute, so the clock text
     * changes once a minute.
     */
    private final BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            clockText.setText(DateUtils.getCurrentTimeBy12_24(context));
        }
    };
    private final AppUpdateReceiver mAppUpdateReceiver = new AppUpdateReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Injection runs right after view binding, so mWeatherApi is set well before loadWeather
        // at the end of onCreate.
        DaggerHomeComponent.builder().applicationComponent(((LauncherApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
        sHomeActivity = this;
        sDatabaseHelper = new DatabaseHelper(this);
        sAppWidgetManager = AppWidgetManager.getInstance(this);
        mAppWidgetHost = new WidgetHost(getApplicationContext(), WIDGET_HOST_ID);
        // Started here and stopped in onDestroy, so the widget host listens for the whole life of
        // the activity.
        mAppWidgetHost.startListening();
        mysp = new SharedPref(this);

        // The first start, with an empty database, puts the clock widget on page 0.
        if (sDatabaseHelper.getDesktop().isEmpty() && sDatabaseHelper.getDock().isEmpty()) {
            // Reached only when desktop and dock are both empty, so emptying just the desktop
            // brings no clock back; the widget spans 4 by 2 cells.
            Item clock = Item.newWidgetItem(Item.Type.DONGHO);
            clock.spanX = 4;
            clock.spanY = 2;
            sDatabaseHelper.setItem(clock, 0, 1);
        }

        desktopIndicator.setViewPager(desktop);
        desktop.initEdges(dragLeft, dragRight);
        // The listener is added before getAllApps runs, so the app list that call produces can
        // reach it and lift the splash.
        AppManager.getInstance(this).addAppUpdatedListener(mAppUpdatedListener);
        AppManager.getInstance(this).getAllApps();

        clockText.setText(DateUtils.getCurrentTimeBy12_24(this));
        registerReceiver(mTimeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        packages.addDataScheme("package");
        registerReceiver(mAppUpdateReceiver, packages);
        tvSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        loadWeather();
    }

    private void drawItems() {
        Constants.appItemViews.clear();
        desktop.initDesktop();
        dock.initDock();
    }

    /**
     * The URL is the setting "weather_url" (ApplicationModule.getWeatherUrl). Temperature and icon
     * show only once an answer came.
     */
    private void loadWeather() {
        mWeatherApi.getCurrentWeather(ApplicationModule.getWeatherUrl(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weather -> {
                    int code = weather.current_weather.weathercode;
                    // Rounded to a whole degree: 21.6 shows as "22°C".
                    mTvWeather.setText(Math.round(weather.current_weather.temperature) + "°C");
                    // Code 0 gives clear, 1 to 49 cloud, 71 to 77, 85 and 86 snow, anything else
                    // rain; for example 3 shows cloud, 75 snow and 61 rain.
                    mIvWeather.setImageResource(code == 0 ? R.drawable.weather_clear : code < 50 ? R.drawable.weather_cloud
                            : (code >= 71 && code <= 77) || code == 85 || code == 86 ? R.drawable.weather_snow : R.drawable.weather_rain);
                    mTvWeather.setVisibility(View.VISIBLE);
                    mIvWeather.setVisibility(View.VISIBLE);
                }, e -> Log.e("HomeActivity", "weather: " + e.getMessage()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set directly on each return to the screen instead of waiting for the next tick.
        clockText.setText(DateUtils.getCurrentTimeBy12_24(this));
        // Set after an icon pack was applied: the items are drawn again with their new icons.
        if (mysp.getValue("reset").equals("true")) {
            drawItems();
            // The flag is cleared after the redraw, so one setting causes exactly one redraw.
            mysp.setSharedPref("reset", "false");
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never leaves the home screen: it closes the drawer first,
        // else the group popup, else does nothing.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (groupPopup.getVisibility() == View.VISIBLE) {
            groupPopup.dismissPopup();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed so that AppManager no longer calls drawItems on a destroyed activity.
        AppManager.getInstance(this).removeAppUpdatedListener(mAppUpdatedListener);
        unregisterReceiver(mTimeReceiver);
        unregisterReceiver(mAppUpdateReceiver);
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, which the catch absorbs.
        try {
            // Registered on this activity by each clock view that ItemViewFactory builds.
            unregisterReceiver(ItemViewFactory.mBatInfoReceiver);
        } catch (IllegalArgumentException e) {
            // No clock view was built.
        }
        mAppWidgetHost.stopListening();
        super.onDestroy();
    }
}
