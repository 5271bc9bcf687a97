/*
 * Exercises the booster in three places: the booster tile on the home desktop, the
 * ShortCutActivity screen itself, and AutoFinishActivity. The tile test sets up a failing weather
 * endpoint, no network, and installed packages for each running process. It then taps the tile and
 * advances the main looper until the memory dialog appears. The screen test drives the activity
 * lifecycle by hand so that its animations start only once it becomes visible.
 */
package az.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import az.launcher.themes.di.ApplicationModule;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.DatabaseHelper;
import az.launcher.themes.view.home.AutoFinishActivity;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.view.home.ShortCutActivity;
import az.launcher.themes.vo.Item;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.race604.drawable.wave.WaveDrawable;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The booster tile on the desktop, the booster screen and AutoFinishActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterTest {
    /**
     * The application context shared by the test and the activities it starts.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Serves the weather URL, so the home screen's weather request gets a local answer instead of
     * reaching the network.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Shuts the server down even when a test fails; shutting down a server that never started is
     * allowed.
     */
    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void boosterTileTapEndsInTheMemoryDialogAndKillRequests() throws Exception {
        // A single 404 answer is queued, so the one weather request fails quickly.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString(ApplicationModule.PREF_WEATHER_URL, server.url("/w").toString()).commit();
        // A null active network means the device reports no connection.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // No clock on the desktop: only the booster (this app's own ShortCutActivity) at cell 0,0.
        Item booster = Item.newAppItem(new AppManager.App("Booster", ctx.getPackageName(), null, ShortCutActivity.class.getName()));
        // The booster item is saved to the database before HomeActivity starts, so the desktop
        // loads it.
        new DatabaseHelper(ctx).setItem(booster, 0, 1);
        // The running apps are what AndroidProcesses reads from /proc: make their packages known.
        List<AndroidAppProcess> running = AndroidProcesses.getRunningAppProcesses();
        for (AndroidAppProcess process : running) {
            PackageInfo info = new PackageInfo();
            info.packageName = process.getPackageName();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(ctx.getPackageManager()).installPackage(info);
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the posted work that lays out the desktop, so the tile exists at cell 0,0.
        shadowOf(Looper.getMainLooper()).idle();
        View tile = home.desktop.getCurrentPage().coordinateToChildView(new Point(0, 0));
        tile.performClick();
        // The tap at once replaces the tile's icon with a WaveDrawable.
        assertTrue(((ImageView) tile.findViewById(R.id.img)).getDrawable() instanceof WaveDrawable);
        // boost() runs 2000 + 4000 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Matcher m = Pattern.compile("Expanded memory (\\d+) MB")
                .matcher(((TextView) dialog.findViewById(R.id.tvAlert)).getText());
        assertTrue(m.matches());
        // The dialog reports the freed memory as a whole number of megabytes, and the test accepts
        // any value from 250 to 580.
        int mb = Integer.parseInt(m.group(1));
        assertTrue(mb >= 250 && mb <= 580);
        // One kill request per running app; the shadow keeps the last package asked for (none
        // when /proc shows no Android app process, as on a desktop JVM).
        String last = running.isEmpty() ? null : running.get(running.size() - 1).getPackageName();
        assertEquals(last, shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }

    @Test
    public void boosterScreenShowsBoostCompletedAndFinishesAfterItsAnimation() {
        // The controller stops short of visible(), so at first no frames run and the toolbar is
        // set up while its app bar stays hidden.
        ActivityController<ShortCutActivity> controller = Robolectric.buildActivity(ShortCutActivity.class)
                .create().start().postCreate(null).resume();
        ShortCutActivity screen = controller.get();
        assertEquals("Boost completed", ((Toolbar) screen.findViewById(R.id.settings_toolbar)).getTitle());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.settings_appbar).getVisibility());
        assertFalse(screen.isFinishing());
        // Once the window shows, frames pass: slide 2000 ms, shake 16 x 50 ms, slide-out 800 ms.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.settings_appbar).getVisibility());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void autoFinishActivityFinishesAtOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only asks the host to launch the activity; the intent is taken from the shadow
        // and built by hand.
        AutoFinishActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AutoFinishActivity.class.getName(), started.getComponent().getClassName());
        // create() alone is enough: the activity finishes during onCreate.
        assertTrue(Robolectric.buildActivity(AutoFinishActivity.class, started).create().get().isFinishing());
    }
}
