/*
 * Drives HomeActivity through simulated drags, long presses, clicks and broadcasts, then reads the
 * state back from the views and from HomeActivity.sDatabaseHelper. Each test starts the activity
 * with start(). Calling start() again destroys the previous instance and builds a new one, which
 * is how the tests check that state outlives a restart. Drags are built by hand as DragEvents
 * carrying a DragAction and ClipData, and they are dispatched from the window's decor view at
 * window coordinates found by cell(). The last test uses a bare CellContainer to pin down its
 * occupancy rules.
 */
package az.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.DragAction;
import az.launcher.themes.view.SettingsActivity;
import az.launcher.themes.view.background.BackgroundActivity;
import az.launcher.themes.view.document.DocumentActivity;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.view.wallpager.AvailableWallpagerActivity;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppItemView;
import az.launcher.themes.widget.CellContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * What is dropped on the desktop and the dock is kept, moved, removed; pages are added at
 * the edge; shortcuts arrive by broadcast; the clock widget shows the battery.
 */
@RunWith(RobolectricTestRunner.class)
public class DesktopTest {
    /**
     * The one app registered for every test; drops and shortcuts point at it.
     */
    private static final ComponentName ALPHA = new ComponentName("com.example.alpha", "com.example.alpha.Main");
    /**
     * The running activity, kept so the next start() can tear it down first.
     */
    private ActivityController<HomeActivity> controller;

    /**
     * Network down; the weather URL is a closed local port, asked on the main thread.
     */
    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("weather_url", "http://127.0.0.1:1/").commit();
        // Work scheduled on RxJava's IO scheduler runs immediately on the calling thread, so the
        // tests need no waiting for background results.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Alpha is registered before any HomeActivity starts, so alpha() can find it through
        // AppManager.
        HomeTest.addApp(ALPHA.getPackageName(), ALPHA.getClassName(), "Alpha");
    }

    @After
    public void tearDown() {
        // Removes the immediate-scheduler hook so it does not leak into other test classes.
        RxJavaHooks.reset();
    }

    private HomeActivity start() {
        // The old instance is paused, stopped and destroyed before the new one is built, so the
        // new one reloads from the database.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(HomeActivity.class);
        return HomeTest.start(controller);
    }

    private static Item alpha(Context context) {
        // findApp takes the class name first, then the package.
        return Item.newAppItem(AppManager.getInstance(context).findApp(ALPHA.getClassName(), ALPHA.getPackageName()));
    }

    /**
     * The window point at the middle of a cell.
     */
    private static float[] cell(CellContainer container, int x, int y) {
        int[] location = new int[2];
        container.getLocationInWindow(location);
        // For example, a container at window (0, 100) with cells of 120 × 150 puts cell (1, 3) at
        // (180, 625).
        return new float[]{location[0] + (x + .5f) * container.cellWidth, location[1] + (y + .5f) * container.cellHeight};
    }

    private static boolean dispatch(HomeActivity home, int action, float[] at, ClipData clip, DragAction.Action drag) {
        // Every event carries the same DragAction as local state and the same clip, because drop
        // handlers read both.
        DragEvent event = DragEventBuilder.newBuilder().setAction(action).setX(at[0]).setY(at[1])
                .setLocalState(new DragAction(drag)).setClipData(clip).setClipDescription(clip.getDescription()).build();
        return home.getWindow().getDecorView().dispatchDragEvent(event);
    }

    /**
     * A whole drag: started, dropped at a point, ended. Answers the drop's result.
     */
    private static boolean drag(HomeActivity home, ClipData clip, DragAction.Action drag, float[] at) {
        // DRAG_STARTED comes first so that the views accept the later DROP; DRAG_ENDED then lets
        // them clear their drag state.
        dispatch(home, DragEvent.ACTION_DRAG_STARTED, at, clip, drag);
        boolean dropped = dispatch(home, DragEvent.ACTION_DROP, at, clip, drag);
        dispatch(home, DragEvent.ACTION_DRAG_ENDED, at, clip, drag);
        return dropped;
    }

    private static ClipData clipOf(Item item) {
        // The item travels as an extra in an intent clip, under the keys the home screen reads.
        return ClipData.newIntent("mDragIntent", new Intent().putExtra("mDragData", item));
    }

    /**
     * Long-presses a view (it starts its own drag) and answers the drag's ClipData.
     */
    private static ClipData longPress(View view) {
        // Pending layout work is run first so the view is attached and laid out before the long
        // press.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performLongClick());
        // Answers the ClipData of the drag that the long-pressed view started through the window
        // manager.
        return ShadowWindowManagerGlobal.getLastDragClipData();
    }

    private static View at(CellContainer container, int x, int y) {
        return container.coordinateToChildView(new Point(x, y));
    }

    @Test
    public void droppedAppIsStillThereAfterRestartAndStartsOnTap() {
        HomeActivity home = start();
        // APP_DRAWER marks a new item coming from the drawer; the drop must report success.
        assertTrue(drag(home, clipOf(alpha(home)), DragAction.Action.APP_DRAWER, cell(home.desktop.getCurrentPage(), 1, 3)));
        home = start();
        // After the restart the item must come back from storage at the same cell on page 0.
        AppItemView view = (AppItemView) at(home.desktop.pages.get(0), 1, 3);
        assertEquals("Alpha", view.getLabel());
        view.performClick();
        assertEquals(ALPHA, shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void longPressAndDropMovesTheItem() {
        HomeActivity home = start();
        CellContainer page = home.desktop.getCurrentPage();
        drag(home, clipOf(alpha(home)), DragAction.Action.APP_DRAWER, cell(page, 1, 3));
        // APP marks a drag of an item already on the desktop, so the drop moves it instead of
        // copying it.
        assertTrue(drag(home, longPress(at(page, 1, 3)), DragAction.Action.APP, cell(page, 3, 4)));
        assertNull(at(page, 1, 3));
        assertEquals("Alpha", ((AppItemView) at(page, 3, 4)).getLabel());
        // The first entry of page 0 is the clock, so Alpha is the second entry, and its saved x
        // and y must now be 3 and 4.
        Item saved = HomeActivity.sDatabaseHelper.getDesktop().get(0).get(1);
        assertEquals(new Point(3, 4), new Point(saved.x, saved.y));
    }

    @Test
    public void droppingOnRemoveDeletesTheItem() {
        HomeActivity home = start();
        CellContainer page = home.desktop.getCurrentPage();
        drag(home, clipOf(alpha(home)), DragAction.Action.APP_DRAWER, cell(page, 1, 3));
        ClipData clip = longPress(at(page, 1, 3));
        float[] remove = {home.dragOptionView.getWidth() / 2f, home.dragOptionView.getHeight() / 2f};
        // Starting the drag is what shows the remove target; the drop must land on it.
        dispatch(home, DragEvent.ACTION_DRAG_STARTED, remove, clip, DragAction.Action.APP);
        assertEquals(View.VISIBLE, home.dragOptionView.removeView.getVisibility());
        assertTrue(dispatch(home, DragEvent.ACTION_DROP, remove, clip, DragAction.Action.APP));
        dispatch(home, DragEvent.ACTION_DRAG_ENDED, remove, clip, DragAction.Action.APP);
        assertNull(at(page, 1, 3));
        // Only one entry, the clock, is left on page 0 once Alpha is removed.
        assertEquals(1, HomeActivity.sDatabaseHelper.getDesktop().get(0).size());
    }

    @Test
    public void holdingOverTheRightEdgeOfTheLastPageAddsAPage() {
        HomeActivity home = start();
        ClipData clip = clipOf(alpha(home));
        int[] right = new int[2];
        home.dragRight.getLocationInWindow(right);
        float[] edge = {right[0] + home.dragRight.getWidth() / 2f, right[1] + home.dragRight.getHeight() / 2f};
        dispatch(home, DragEvent.ACTION_DRAG_STARTED, edge, clip, DragAction.Action.APP_DRAWER);
        // A single location event over dragRight on the last page is enough: a second page is
        // added to both the page list and the adapter, and the pager moves to it.
        dispatch(home, DragEvent.ACTION_DRAG_LOCATION, edge, clip, DragAction.Action.APP_DRAWER);
        assertEquals(2, home.desktop.pages.size());
        assertEquals(2, home.desktop.getAdapter().getCount());
        assertEquals(1, home.desktop.getCurrentItem());
    }

    /**
     * Native graphics mode makes draw() produce real pixels, so alphas can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagerIndicatorMarksTheCurrentPage() {
        HomeActivity home = start();
        home.desktop.addPage();
        home.desktop.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View dots = home.desktopIndicator;
        Bitmap bitmap = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(bitmap));
        // Two centred dots, one height apart: page 0's is faded, page 1's opaque.
        int y = dots.getHeight() / 2, x0 = (dots.getWidth() - dots.getHeight()) / 2;
        assertEquals(100, Color.alpha(bitmap.getPixel(x0, y)));
        assertEquals(255, Color.alpha(bitmap.getPixel(x0 + dots.getHeight(), y)));
    }

    @Test
    public void longPressOnEmptyDesktopShowsEditOptionsThatOpenTheScreensTheyName() {
        HomeActivity home = start();
        CellContainer page = home.desktop.getCurrentPage();
        assertTrue(page.performLongClick());
        assertEquals(View.VISIBLE, home.desktopEditOptionView.getVisibility());
        // The four options must appear in this order, and each must start the screen it names.
        String[] words = {"Wallpaper", "Background", "Lock text", "Settings"};
        Class<?>[] screens = {AvailableWallpagerActivity.class, BackgroundActivity.class, DocumentActivity.class, SettingsActivity.class};
        for (int i = 0; i < words.length; i++) {
            TextView button = (TextView) home.desktopEditOptionView.getChildAt(i);
            assertEquals(words[i], button.getText().toString());
            button.performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Opening the options again and then tapping the page hides them.
        page.performLongClick();
        page.performClick();
        assertEquals(View.GONE, home.desktopEditOptionView.getVisibility());
    }

    @Test
    public void dockKeepsItsItemsAfterRestart() {
        HomeActivity home = start();
        // The dock is a one-row CellContainer; the item goes to its third cell.
        assertTrue(drag(home, clipOf(alpha(home)), DragAction.Action.APP_DRAWER, cell(home.dock, 2, 0)));
        home = start();
        assertEquals("Alpha", ((AppItemView) at(home.dock, 2, 0)).getLabel());
        // Exactly one child after the restart means the dock item was restored once and not
        // duplicated.
        assertEquals(1, home.dock.getChildCount());
    }

    @Test
    public void shortcutBroadcastLandsOnAFreeCellOrToastsWhenFull() {
        HomeActivity home = start();
        Intent launch = new Intent(Intent.ACTION_MAIN).setComponent(ALPHA);
        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Docs")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        home.sendBroadcast(install);
        shadowOf(Looper.getMainLooper()).idle();
        // The clock takes rows 0 and 1 of page 0.
        AppItemView view = (AppItemView) at(home.desktop.getCurrentPage(), 0, 2);
        assertEquals("Docs", view.getLabel());
        // Page 0's saved list holds the clock first and then the new shortcut.
        assertEquals(Item.Type.SHORTCUT, HomeActivity.sDatabaseHelper.getDesktop().get(0).get(1).type);
        view.performClick();
        assertEquals(ALPHA, shadowOf(home).getNextStartedActivity().getComponent());

        // Twelve more broadcasts make thirteen in all. Thirteen saved entries means the clock plus
        // twelve shortcuts, so one broadcast found no free cell and only showed the toast.
        for (int i = 0; i < 12; i++) home.sendBroadcast(install);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.desktop.getCurrentPage().findFreeSpace());
        assertEquals(home.getString(R.string.toast_not_enough_space), ShadowToast.getTextOfLatestToast());
        assertEquals(13, HomeActivity.sDatabaseHelper.getDesktop().get(0).size());
    }

    @Test
    public void clockWidgetShowsTheBattery() {
        HomeActivity home = start();
        View clock = home.desktop.pages.get(0).getChildAt(0);
        // No network: no location lookup, the line stays hidden.
        assertEquals(View.INVISIBLE, clock.findViewById(R.id.location).getVisibility());
        // A sticky broadcast reaches receivers registered for it; level 42 with a nonzero plugged
        // value should read "42%" and "Plugged".
        home.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("plugged", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", ((TextView) clock.findViewById(R.id.tvPin)).getText().toString());
        assertEquals("Plugged", ((TextView) clock.findViewById(R.id.tvStatus)).getText().toString());
    }

    /**
     * CellContainer: a child takes its span of cells; spans past the edge or over a child are
     * taken; the first free cell is found row by row; removing a child frees its cells.
     */
    @Test
    public void cellContainerOccupiedFreeSpaceAndSpanRules() {
        Context context = RuntimeEnvironment.getApplication();
        CellContainer grid = new CellContainer(context);
        View wide = new View(context);
        // The view is placed at column 0, row 0 with a span of 2 × 1, so it covers (0,0) and
        // (1,0).
        grid.addViewToGrid(wide, 0, 0, 2, 1);
        assertTrue(grid.checkOccupied(new Point(1, 0), 1, 1));
        // Columns 2 and 3 of row 0 are still free.
        assertFalse(grid.checkOccupied(new Point(2, 0), 2, 1));
        // A span of 2 starting at column 3 would need column 4, which is past the edge, so it
        // counts as taken.
        assertTrue(grid.checkOccupied(new Point(3, 0), 2, 1));
        // A span of 2 starting at row 4 would need row 5, which is past the edge, so it counts as
        // taken.
        assertTrue(grid.checkOccupied(new Point(0, 4), 1, 2));
        assertEquals(new Point(2, 0), grid.findFreeSpace());
        // 2 + 10 + 8 cells fill all 20 of the 4 × 5 grid, so no free space is left.
        grid.addViewToGrid(new View(context), 2, 0, 2, 5);
        grid.addViewToGrid(new View(context), 0, 1, 2, 4);
        assertNull(grid.findFreeSpace());
        // Removing the wide view frees its two cells, so (0, 0) becomes the first free cell.
        grid.removeView(wide);
        assertEquals(new Point(0, 0), grid.findFreeSpace());
        assertFalse(grid.checkOccupied(new Point(0, 0), 2, 1));
    }
}
