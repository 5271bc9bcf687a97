/*
 * Opens the settings, theme loading, background, document, wallpaper and preview screens and
 * checks what they store in preferences or which wallpaper resource they set. Work that finishes
 * on other threads is awaited with waitFor, which pumps the main looper until a condition holds or
 * a time limit passes. A WallpaperShadow registered for the whole class records the resource
 * passed to setResource in a static field the test reads. packApplied ties two stored values
 * together: the icon pack name and the "reset" flag that HomeTest's reset test reads on resume.
 */
package az.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import az.launcher.themes.config.AppSettings;
import az.launcher.themes.config.DataReference;
import az.launcher.themes.databinding.ActivityDocumentBinding;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.view.SettingsActivity;
import az.launcher.themes.view.background.BackgroundActivity;
import az.launcher.themes.view.background.BackgroundAdapter;
import az.launcher.themes.view.document.DocumentActivity;
import az.launcher.themes.view.theme.LoadTheme;
import az.launcher.themes.view.wallpager.AvailableWallpagerActivity;
import az.launcher.themes.view.wallpager.tab.activity_review_wallpager;

import com.thebluealliance.spectrum.SpectrumDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.WallpaperShadow.class)
public class ScreensTest {

    /**
     * The package of the installed icon pack, and also the "value" extra handed to LoadTheme.
     */
    private static final String PACK = "com.example.iconpack";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs posted main-thread work until the condition holds (background threads may feed it). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of idling with a 20 ms sleep each, about four seconds. The loop stops
        // as soon as the condition holds, and the last assert turns a timeout into a test failure.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /**
     * An explicit fixed-size layout is what makes the RecyclerView rows exist for getChildAt.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static void tap(View row) {
        long now = SystemClock.uptimeMillis();
        // The down and the up are 50 ms apart at (5, 5) inside the row. They are dispatched as
        // touch events, not through performClick, so touch handlers on the row react.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private boolean packApplied() {
        return PACK.equals(AppSettings.get().getIconPack())
                && "true".equals(new SharedPref(app).getValue("reset"));
    }

    @Test
    public void settingsListsIconPacksAndTappingOneAppliesIt() throws Exception {
        ComponentName theme = new ComponentName(PACK, PACK + ".Themes");
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        // The pack becomes a package with an activity that answers the "org.adw.launcher.THEMES"
        // action; the list count of 1 expects exactly this entry.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(theme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", ((Toolbar) activity.findViewById(R.id.settings_toolbar)).getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());

        // Without the storage permission: a toast, and the wait dialog is closed again.
        View row = list.getChildAt(0);
        // This first tap comes before the storage permission is granted.
        tap(row);
        assertEquals(app.getString(R.string.dialog__icon_pack_info_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(packApplied());

        // Once the permission is granted, the wait dialog must stay open while the pack is applied
        // elsewhere. The test then waits for both stored values and, after that, for the dialog to
        // close.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(row);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(this::packApplied);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Selecting the home item must finish the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadThemeAppliesThePackThreeSecondsLater() throws Exception {
        Intent intent = new Intent(app, LoadTheme.class).putExtra("value", PACK);
        Robolectric.buildActivity(LoadTheme.class, intent).setup();
        // Two seconds of looper time plus a short sleep for other threads must not yet apply the
        // pack; one more second reaches the three-second mark, after which waitFor expects it.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Thread.sleep(200);
        assertFalse(packApplied());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor(this::packApplied);
    }

    @Test
    public void loadThemeWithoutExtraChangesNothing() throws Exception {
        Robolectric.buildActivity(LoadTheme.class).setup();
        // Four seconds is past the three-second delay, so any scheduled apply would have run.
        // Without the extra, the pack stays empty and the missing "reset" key reads back as the
        // text "null".
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppSettings.get().getIconPack());
        assertEquals("null", new SharedPref(app).getValue("reset"));
    }

    @Test
    public void backgroundActivityStoresTheTappedItemAndCloses() {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The grid starts empty; items added afterwards appear only after the layout below.
        assertEquals(0, grid.getAdapter().getItemCount());
        ((BackgroundAdapter) grid.getAdapter()).addItems(Arrays.asList(R.drawable.background, R.drawable.wallpaper));
        layout(grid);
        shadowOf(Looper.getMainLooper()).idle();

        ((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(R.drawable.wallpaper, (int) new DataReference(app).getBackground());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void documentActivityStoresTextAndColourAndIgnoresEmptyText() {
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        // The binding is found from the root view inflated under android.R.id.content.
        ActivityDocumentBinding binding = android.databinding.DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();
        // The default text is shown before anything is entered.
        assertEquals("Slide To Unlock", binding.tvDocument.getText().toString());

        enterText(binding, "Hello");
        assertEquals("Hello", new DataReference(app).getTextLock());
        assertEquals("Hello", binding.tvDocument.getText().toString());
        // Confirming an empty text must keep the stored "Hello".
        enterText(binding, "");
        assertEquals("Hello", new DataReference(app).getTextLock());

        binding.linerColor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpectrumDialog dialog = (SpectrumDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog_demo_1");
        // The picked colour 0xFFF44336 is stored as the lowercase text "#fff44336" and set as the
        // button background.
        dialog.onColorSelected(0xFFF44336);
        assertEquals("#fff44336", new DataReference(app).getTextColor());
        assertEquals(0xFFF44336, ((ColorDrawable) binding.btnColor.getBackground()).getColor());
    }

    private void enterText(ActivityDocumentBinding binding, String text) {
        // Clicking the row opens the input dialog. The title is checked, the text is typed, and
        // the positive button confirms it. Idling and pending bindings then let the TextView show
        // the new value.
        binding.linerTextDocument.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Input Text", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.ed_password)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
    }

    /** Robolectric 4.18.1's own WallpaperManager shadow needs SDK 36 classes, so this one records setResource. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * The field is static so the test can read the last resource without reaching the shadow
         * instance.
         */
        static int resource;

        @Implementation
        protected int setResource(int resid, int which) {
            resource = resid;
            return 1;
        }
    }

    @Test
    public void availableWallpagerAppliesTheTappedWallpaper() {
        ActivityController<AvailableWallpagerActivity> controller =
                Robolectric.buildActivity(AvailableWallpagerActivity.class).setup();
        AvailableWallpagerActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad view is expected to be hidden once posted work has run.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        layout(grid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(R.drawable.background, WallpaperShadow.resource);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewShowsTheLinkedImage() throws Exception {
        // A real 8 by 8 PNG is written to the cache directory and passed by absolute path, so the
        // preview has an existing file to load; the test waits until the image has a drawable.
        File png = new File(app.getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, activity_review_wallpager.class).putExtra("linkImage", png.getAbsolutePath());
        activity_review_wallpager activity = Robolectric.buildActivity(activity_review_wallpager.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.img_review);
        waitFor(() -> image.getDrawable() != null);
    }
}
