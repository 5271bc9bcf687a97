/*
 * Robolectric tests of app groups on the home screen. They make a group by dropping one app on
 * another, then cover the popup that lists and starts members, the members dialog with cancel and
 * confirm, a dock group that survives a restart, GroupView's tab per group, and the grid in which
 * GroupIconDrawable draws its members. setUp adds three fake apps and builds HomeActivity once.
 * Tests feed synthetic DROP events straight into desktop.drop and read the results from the page's
 * child views, from the static HomeActivity.sDatabaseHelper and from SharedPref, idling the main
 * looper after each step.
 */
package az.launcher.themes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import az.launcher.themes.helper.Constants;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.DatabaseHelper;
import az.launcher.themes.util.DragAction;
import az.launcher.themes.view.group.GroupView;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.viewutil.GroupIconDrawable;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppItemView;
import az.launcher.themes.widget.CellContainer;
import az.launcher.themes.widget.GroupPopupView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Groups are made by a desktop drop, opened in the popup, changed by its dialog and shown
 * in GroupView. The weather goes to a local MockWebServer; ConnectivityManager reports no network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GroupTest.NoWallpaper.class)
public class GroupTest {
    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names an API 36 class that android-all 15
     * lacks, so WallpaperManager cannot load; this shadow stands in: there is no wallpaper to blur.
     */
    @Implements(WallpaperManager.class)
    public static class NoWallpaper {
        @Implementation
        protected Drawable getDrawable() {
            return null;
        }
    }

    /**
     * The application context; fake apps, preferences and services are all set up through it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = HomeTest.offlineWithWeatherServer(ctx);
        // Each label becomes package "org.example." plus the lowercase label, with activity
        // ".Main" under it.
        for (String name : new String[]{"Alpha", "Bravo", "Charlie"}) {
            HomeTest.addApp("org.example." + name.toLowerCase(), "org.example." + name.toLowerCase() + ".Main", name);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppManager.App app(String label) {
        // Looks the label up among AppManager's apps and fails the test if it is absent.
        for (AppManager.App app : AppManager.getInstance(ctx).getApps()) if (app.label.equals(label)) return app;
        throw new AssertionError(label);
    }

    /** Drops an item on cell (x, y) of the current desktop page, as the drag framework would. */
    private boolean drop(Item item, int x, int y) {
        // Passes the current page together with its index, as desktop.drop needs both.
        return drop(home.desktop.getCurrentPage(), home.desktop.getCurrentItem(), item, x, y);
    }

    private boolean drop(CellContainer page, int pageNumber, Item item, int x, int y) {
        // The Item rides as the "mDragData" extra of an intent inside the clip data, where the
        // drop code reads it.
        Intent intent = new Intent().putExtra("mDragData", item);
        // The drop point is the centre of the cell: cell (1, 3) with 100 px cells lands at (150,
        // 350). The local state marks the drag as coming from the app drawer.
        DragEvent event = DragEvent.obtain(DragEvent.ACTION_DROP, (x + .5f) * page.cellWidth, (y + .5f) * page.cellHeight,
                0, 0, 0, new DragAction(DragAction.Action.APP_DRAWER), null, ClipData.newIntent("mDragIntent", intent), null, null, false);
        // Returns whether the desktop accepted the drop.
        boolean taken = home.desktop.drop(page, pageNumber, event);
        idle();
        return taken;
    }

    /** Drops Alpha on a free cell, then Bravo on it, and returns the group view that replaced Alpha. */
    private AppItemView makeGroup(int x, int y) {
        assertTrue(drop(Item.newAppItem(app("Alpha")), x, y));
        // The second drop lands on the cell Alpha already holds, which turns the cell into a
        // group.
        assertTrue(drop(Item.newAppItem(app("Bravo")), x, y));
        return viewAt(x, y);
    }

    /** The one view at cell (x, y) of the current page. */
    private AppItemView viewAt(int x, int y) {
        View found = null;
        CellContainer page = home.desktop.getCurrentPage();
        // Scans every child of the page by its layout cell. It fails on a second match and returns
        // null when the cell is empty.
        for (int i = 0; i < page.getChildCount(); i++) {
            CellContainer.LayoutParams lp = (CellContainer.LayoutParams) page.getChildAt(i).getLayoutParams();
            if (lp.x == x && lp.y == y) {
                assertNull("a second view at " + x + "," + y, found);
                found = page.getChildAt(i);
            }
        }
        return (AppItemView) found;
    }

    private static Set<String> members(Item group) {
        Set<String> names = new HashSet<>();
        // Members are compared by package name, which is unique for the fake apps.
        for (Item member : group.items) names.add(member.appIntent.getComponent().getPackageName());
        return names;
    }

    private static Set<String> set(String... packages) {
        Set<String> names = new HashSet<>();
        for (String p : packages) names.add("org.example." + p);
        return names;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // x and y are in the coordinates of the view that receives the events, and DOWN and UP are
        // close enough in time to count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static View row(RecyclerView grid, String label) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (((TextView) grid.getChildAt(i).findViewById(R.id.tvLabel)).getText().toString().equals(label)) return grid.getChildAt(i);
        throw new AssertionError(label);
    }

    /** Taps a row through the grid's touch listeners (RecyclerTouchListener). */
    private static void tapRow(RecyclerView grid, String label) {
        View row = row(grid, label);
        // The tap goes to the grid at the row's centre, so the RecyclerView's item touch listener
        // handles it rather than the row.
        tap(grid, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** Ticks or unticks a dialog row: the row's own touch flips its choice. */
    private static void toggle(RecyclerView grid, String label) {
        // (1, 1) lies inside the row itself, so the row's own touch handler gets the tap.
        tap(row(grid, label), 1, 1);
    }

    private static List<String> labels(RecyclerView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvLabel)).getText().toString());
        return labels;
    }

    @Test
    public void droppingAnAppOnAnotherMakesAGroup() {
        // Cell (1, 3) is assumed free on the first desktop page.
        AppItemView view = makeGroup(1, 3);

        Item group = (Item) view.getTag();
        assertEquals(Item.Type.GROUP, group.type);
        assertEquals("Group", view.getLabel());
        assertEquals(set("alpha", "bravo"), members(HomeActivity.sDatabaseHelper.getItem(group.idValue)));
        // The group is stored on page 0, the page it was dropped on.
        assertEquals(0, HomeActivity.sDatabaseHelper.getPageItem(group.idValue));
        // The group's id is kept as a string in the "GroupItem" list in SharedPref.
        assertTrue(new SharedPref(ctx).getValueList("GroupItem").contains(String.valueOf(group.idValue)));
        assertTrue(view.getIcon() instanceof GroupIconDrawable);
    }

    @Test
    public void popupListsTheGroupAndStartsAMember() {
        makeGroup(0, 3).performClick();
        idle();

        GroupPopupView popup = home.groupPopup;
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("Group", ((TextView) popup.findViewById(R.id.tvLabel)).getText().toString());
        RecyclerView grid = popup.findViewById(R.id.recycler_view);
        // Three rows: the two members plus the trailing "Thêm" row.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("[Alpha, Bravo, Thêm]", labels(grid).toString());
        // Four to a row, each filling its cell.
        assertEquals((grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / 4f, row(grid, "Alpha").getWidth(), 1);

        tapRow(grid, "Bravo");
        // The member is started through the application, so the started intent is read from the
        // application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.bravo", "org.example.bravo.Main"), started.getComponent());

        // Back closes the popup and stays home; opened again, a tap still starts the member once.
        home.onBackPressed();
        assertEquals(View.INVISIBLE, popup.getVisibility());
        assertFalse(home.isFinishing());
        viewAt(0, 3).performClick();
        idle();
        tapRow(grid, "Bravo");
        // The pair of reads checks that exactly one activity started for one tap after the popup
        // is reopened.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The open popup lies above the search bar: a tap there closes the popup, not opens the search.
        View card = home.findViewById(R.id.card);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // The card's centre is turned into window coordinates and the tap goes to the decor view,
        // so whatever lies on top receives it.
        tap(home.getWindow().getDecorView(), at[0] + card.getWidth() / 2f, at[1] + card.getHeight() / 2f);
        assertEquals(View.INVISIBLE, popup.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void dialogChangesTheGroupAndCancelDoesNot() {
        AppItemView view = makeGroup(0, 3);
        Item group = (Item) view.getTag();
        view.performClick();
        idle();
        RecyclerView grid = home.groupPopup.findViewById(R.id.recycler_view);

        // The "Thêm" row opens the members dialog.
        tapRow(grid, "Thêm");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        toggle(dialog.findViewById(R.id.recycleview), "Bravo");
        // Cancel discards the unticked Bravo, so the stored members stay as they were.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(set("alpha", "bravo"), members(HomeActivity.sDatabaseHelper.getItem(group.idValue)));

        tapRow(grid, "Thêm");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.recycleview);
        // The two current members come first, then the other apps, Booster included.
        assertEquals("[Alpha, Bravo, Booster, Charlie]", labels(choices).toString());
        toggle(choices, "Alpha");
        toggle(choices, "Charlie");
        // Confirming with Alpha unticked and Charlie ticked rewrites the stored members and the
        // popup's grid.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(set("bravo", "charlie"), members(HomeActivity.sDatabaseHelper.getItem(group.idValue)));
        assertEquals("[Bravo, Charlie, Thêm]", labels(grid).toString());

        // Closing the popup draws the group again at its cell with its members as they now are.
        home.groupPopup.performClick();
        idle();
        assertEquals(View.INVISIBLE, home.groupPopup.getVisibility());
        assertEquals(set("bravo", "charlie"), members((Item) viewAt(0, 3).getTag()));
    }

    @Test
    public void aDockGroupChangedInThePopupStaysInTheDockAfterRestart() {
        // The dock is addressed by DatabaseHelper.DOCK_PAGE rather than a desktop index, and both
        // drops hit dock cell (0, 0).
        assertTrue(drop(home.dock, DatabaseHelper.DOCK_PAGE, Item.newAppItem(app("Alpha")), 0, 0));
        assertTrue(drop(home.dock, DatabaseHelper.DOCK_PAGE, Item.newAppItem(app("Bravo")), 0, 0));
        home.dock.coordinateToChildView(new Point(0, 0)).performClick();
        idle();
        tapRow(home.groupPopup.findViewById(R.id.recycler_view), "Thêm");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        toggle(dialog.findViewById(R.id.recycleview), "Charlie");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // A fresh activity reloads everything from the database, which shows the dock group's
        // change was saved.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Item group = (Item) home.dock.coordinateToChildView(new Point(0, 0)).getTag();
        assertEquals(Item.Type.GROUP, group.type);
        assertEquals(set("alpha", "bravo", "charlie"), members(group));
        // The desktop holds only the clock, so neither the group nor its members went to the
        // desktop.
        assertEquals(1, home.desktop.pages.get(0).getChildCount());   // the clock alone
    }

    @Test
    public void groupViewShowsATabPerGroupAndRedrawsAChangedGroupOnLeaving() {
        // Both groups keep the default name "Group".
        Item work = (Item) makeGroup(0, 3).getTag();
        AppItemView play = makeGroup(2, 3);
        // GroupView reads the tapped group from this static field.
        Constants.item = (Item) play.getTag();
        // The network is up here: GroupView then selects page 1.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));

        // The controller is kept so that the activity can later be paused.
        ActivityController<GroupView> controller = Robolectric.buildActivity(GroupView.class).setup();
        idle();
        GroupView groupView = controller.get();
        ViewPager pager = groupView.findViewById(R.id.viewpager);
        SmartTabLayout tabs = groupView.findViewById(R.id.viewpagertab);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Group", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Group", ((TextView) tabs.getTabAt(1)).getText().toString());
        assertEquals(1, pager.getCurrentItem());

        // Tab 1 (the other group) adds Charlie; leaving redraws it and keeps the tapped one.
        RecyclerView grid = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1).getView().findViewById(R.id.recycler_view);
        assertEquals("[Alpha, Bravo, Thêm]", labels(grid).toString());
        tapRow(grid, "Thêm");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        toggle(dialog.findViewById(R.id.recycleview), "Charlie");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(set("alpha", "bravo", "charlie"), members(HomeActivity.sDatabaseHelper.getItem(work.idValue)));

        AppItemView before = viewAt(0, 3);
        // Pausing GroupView makes home redraw changed groups: the old view at (0, 3) is detached
        // and replaced.
        controller.pause();
        idle();
        assertNull(before.getParent());
        assertEquals(set("alpha", "bravo", "charlie"), members((Item) viewAt(0, 3).getTag()));
        // The unchanged tapped group keeps its two members.
        assertEquals(set("alpha", "bravo"), members((Item) viewAt(2, 3).getTag()));
    }

    @Test
    public void groupViewWithOnlyTheTappedGroupStaysOnItsPage() {
        Constants.item = (Item) makeGroup(0, 3).getTag();
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // With one group there is one page, and the pager stays on it.
        ViewPager pager = Robolectric.buildActivity(GroupView.class).setup().get().findViewById(R.id.viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    /** GroupDef's grid for each count, and the group icon drawing its members in that grid. */
    @Test
    public void groupIconFollowsGroupDefSizes() {
        // expected[n] gives the {columns, rows} of the grid for n members: 5 members give 3 by 2,
        // and a count of 13 gives {0, 0}.
        int[][] expected = {{1, 1}, {1, 1}, {2, 1}, {2, 2}, {2, 2}, {3, 2}, {3, 2}, {3, 3}, {3, 3}, {3, 3},
                {4, 3}, {4, 3}, {4, 3}, {0, 0}};
        for (int n = 0; n < expected.length; n++)
            assertArrayEquals("count " + n, expected[n], GroupPopupView.GroupDef.getCellSize(n));

        final List<Rect> drawn = new ArrayList<>();
        AppManager.App alpha = app("Alpha");
        // Its draw records its bounds instead of painting, and every member shares it, so drawn
        // holds the rectangle of each member's cell.
        alpha.icon = new ColorDrawable(0xFFFF0000) {
            @Override
            public void draw(Canvas canvas) {
                drawn.add(copyBounds());
            }
        };
        // A 120 px bitmap, the same size that is given to the icon and used as its bounds.
        Canvas canvas = new Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        for (int n = 1; n <= GroupPopupView.GroupDef.maxItem; n++) {
            Item group = Item.newGroupItem();
            for (int i = 0; i < n; i++) group.items.add(Item.newAppItem(alpha));
            GroupIconDrawable icon = new GroupIconDrawable(ctx, group, 120);
            icon.setBounds(0, 0, 120, 120);
            drawn.clear();
            icon.draw(canvas);
            // Distinct left edges count the columns and distinct tops count the rows: 5 members in
            // a 3 by 2 grid give 3 lefts and 2 tops.
            Set<Integer> columns = new HashSet<>(), rows = new HashSet<>();
            for (Rect r : drawn) {
                columns.add(r.left);
                rows.add(r.top);
            }
            assertEquals("count " + n, n, drawn.size());
            assertEquals("columns of " + n, expected[n][0], columns.size());
            assertEquals("rows of " + n, expected[n][1], rows.size());
        }
    }
}
