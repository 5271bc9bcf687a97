/*
 * Draws the home screen offscreen into a PNG under target so its look can be checked by eye. It
 * sets up the same conditions as HomeTest by hand: no active network, a loopback weather URL and
 * two launcher apps added through HomeTest.addApp. It then builds the activity, drains the main
 * looper, and measures, lays out and draws the decor view at a fixed 480 by 800 size onto a bitmap
 * that is painted with a backdrop first.
 */
package az.launcher.themes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import az.launcher.themes.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test (surefire skips it): run with -Dtest=HomeScreenshot to draw the home screen into
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenshot {

    @Test
    public void drawHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("weather_url", "http://127.0.0.1:1/").commit();
        HomeTest.addApp("com.example.camera", "com.example.camera.Main", "Camera");
        HomeTest.addApp("com.example.music", "com.example.music.Main", "Music");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Running the work posted during setup before drawing lets what the activity queued on the
        // main looper show in the image.
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        // The decor view is not sized by a real window here, so it must be measured and laid out
        // by hand before draw; the 480 by 800 size matches the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The system draws the wallpaper behind the home's transparent window: a plain dark one here.
        canvas.drawColor(0xFF263238);
        root.draw(canvas);
        File file = new File("target/home.png");
        // mkdirs lets the first run create the target directory when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
