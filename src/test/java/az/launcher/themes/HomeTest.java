/*
 * Drives HomeActivity through Robolectric against a MockWebServer that answers the weather
 * request. setUp cuts the network, points the weather_url preference at the server and routes
 * RxJava's IO work to the immediate scheduler; tearDown undoes the hook and stops the server. The
 * private start() queues a 500 response before starting, so tests that only need the screen get a
 * failed weather fetch. Tests that check the weather queue their own body first. The static
 * helpers are package-visible so other test classes in this package can reuse them.
 */
package az.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import az.launcher.themes.di.ApplicationModule;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.DatabaseHelper;
import az.launcher.themes.util.DateUtils;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.view.search.SearchActivity;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppItemView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The home screen starts with its parts, places the clock once, shows the weather of
 * the weather URL setting and redraws its items after an icon pack change.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, port and
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * The network is down (the clock widget asks no host), the weather URL is a local server, and
     * its request runs on the main thread so the test can wait for it.
     */
    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        server.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("weather_url", server.url("/weather").toString()).commit();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() throws Exception {
        // RxJavaHooks is static, so without the reset the immediate IO scheduler would stay in
        // place for later tests run in the same JVM.
        RxJavaHooks.reset();
        server.shutdown();
    }

    /**
     * Registers a launchable activity with the shadow package manager. The MAIN action with the
     * LAUNCHER category is what makes it appear among launcher apps, and the label is set as a
     * non-localized label so no string resource is needed.
     */
    static void addApp(String pkg, String cls, String label) throws PackageManager.NameNotFoundException {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, cls);
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    /** The network is down and the weather goes to the returned local server, which answers 404 once. */
    static MockWebServer offlineWithWeatherServer(Context context) throws IOException {
        MockWebServer server = new MockWebServer();
        // Only one response is queued, so only the first weather request gets this 404.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ApplicationModule.PREF_WEATHER_URL, server.url("/w").toString()).commit();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return server;
    }

    /** Runs main-thread work for about a second, so background loads (Glide) end and deliver. */
    static void letLoadsEnd() throws InterruptedException {
        // Fifty rounds of idling with a 20 ms sleep each give about one second (50 × 20 ms) for
        // other threads to post their results, which the next idle then runs.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static HomeActivity start(ActivityController<HomeActivity> controller) {
        // setup runs create, start, postCreate, resume and visible in that order; the idle after
        // it runs what those callbacks posted to the main looper.
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private HomeActivity start() {
        // This 500 is consumed by the weather request made while the activity starts.
        server.enqueue(new MockResponse().setResponseCode(500));
        return start(Robolectric.buildActivity(HomeActivity.class));
    }

    @Test
    public void startsWithDesktopIndicatorDockClockAndSearch() throws Exception {
        HomeActivity home = start();
        assertEquals(View.GONE, home.loadingSplash.getVisibility());
        assertEquals(1, home.desktop.pages.size());
        assertEquals(1, home.desktop.getAdapter().getCount());
        assertEquals(4, home.dock.cellSpanH);
        assertEquals(1, home.dock.cellSpanV);
        assertTrue(home.desktopIndicator.isShown() && home.card.isShown());
        // The clock is compared with DateUtils' own formatting of the current time, so the check
        // does not depend on the device's 12- or 24-hour setting.
        assertEquals(DateUtils.getCurrentTimeBy12_24(home), home.clockText.getText().toString());
        home.tvSearch.performClick();
        assertEquals(new ComponentName(home, SearchActivity.class), shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void firstStartPutsTheClockOnPageZeroOnce() {
        // Both activities use the same stored desktop, read here through the static
        // sDatabaseHelper. The second start must find the clock item already stored and add no
        // other: page 0 ends with one DONGHO item and one child view.
        start().finish();
        ActivityController<HomeActivity> second = Robolectric.buildActivity(HomeActivity.class);
        // The first activity consumed the response queued by start(), so the second start needs a
        // response of its own.
        server.enqueue(new MockResponse().setResponseCode(500));
        start(second);
        List<Item> page0 = HomeActivity.sDatabaseHelper.getDesktop().get(0);
        assertEquals(1, page0.size());
        assertEquals(Item.Type.DONGHO, page0.get(0).type);
        assertEquals(1, second.get().desktop.pages.get(0).getChildCount());
    }

    @Test
    public void weatherShowsTheServersTemperatureAndHidesOnError() throws Exception {
        // The body's temperature of 21.6 is expected to appear as "22°C", rounded to the nearest
        // whole degree.
        server.enqueue(new MockResponse().setBody("{\"current_weather\":{\"temperature\":21.6,\"weathercode\":3}}"));
        HomeActivity home = start(Robolectric.buildActivity(HomeActivity.class));
        assertEquals("22°C", home.mTvWeather.getText().toString());
        assertEquals(View.VISIBLE, home.mTvWeather.getVisibility());
        assertEquals(View.VISIBLE, home.mIvWeather.getVisibility());
        assertEquals("/weather", server.takeRequest().getPath());

        // A second start in the same test uses start(), which queues a 500, so both weather views
        // are expected to be GONE.
        HomeActivity failed = start();
        assertEquals(View.GONE, failed.mTvWeather.getVisibility());
        assertEquals(View.GONE, failed.mIvWeather.getVisibility());
    }

    @Test
    public void resetRedrawsTheItemsWithTheirNewIconsAndClearsTheFlag() throws Exception {
        addApp("com.example.alpha", "com.example.alpha.Main", "Alpha");
        Item alpha = Item.newAppItem(new AppManager.App("Alpha", "com.example.alpha", null, "com.example.alpha.Main"));
        // With y set to 2, the lookups below find the app on page 0 at cell (0, 2).
        alpha.y = 2;
        new DatabaseHelper(RuntimeEnvironment.getApplication()).setItem(alpha, 0, 1);
        server.enqueue(new MockResponse().setResponseCode(500));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        HomeActivity home = start(controller);
        View before = home.desktop.pages.get(0).coordinateToChildView(new Point(0, 2));
        // An icon pack was applied: the apps were loaded again, and "reset" was set.
        AppManager.getInstance(home).getAllApps();
        new SharedPref(home).setSharedPref("reset", "true");
        // Pausing and resuming runs onResume again, which must read the "reset" flag. A new view
        // is expected at the same cell, holding the very icon object the reloaded AppManager has
        // for the app, with the flag set back to "false".
        controller.pause().resume();
        AppItemView after = (AppItemView) home.desktop.pages.get(0).coordinateToChildView(new Point(0, 2));
        assertNotSame(before, after);
        assertSame(AppManager.getInstance(home).findApp(alpha).icon, after.getIcon());
        assertEquals("false", new SharedPref(home).getValue("reset"));
    }

    @Test
    public void destroyReleasesTheReceiversItRegistered() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        server.enqueue(new MockResponse().setResponseCode(500));
        start(controller);
        // Going through pause, stop and destroy in order lets the activity tear down normally;
        // afterwards no receiver may be left for battery, time tick or package added intents.
        controller.pause().stop().destroy();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(app.getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
        assertTrue(app.getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).isEmpty());
        assertTrue(app.getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED)).isEmpty());
    }
}
