/*
 * Runs HomeActivity under Robolectric with four fake apps and checks the vertical app drawer: its
 * lettered sections and icon sources, search, launching and recents, the start of a drag, package
 * broadcasts, and the scroll-bar preference. setUp gets a weather MockWebServer from HomeTest,
 * clears the static recent and default lists in Constants, and registers the apps. Each test then
 * calls startHome, which builds the activity and keeps the drawer card. The helpers read the
 * drawer only through the RecyclerView's laid-out children, so they idle the main looper first to
 * let adapter updates and layout finish.
 */
package az.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import az.launcher.themes.adapter.CustomAdapter;
import az.launcher.themes.config.AppSettings;
import az.launcher.themes.helper.Constants;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.model.ModelIcon;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.IconDefault;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppDrawerVerticalCardView;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The drawer of HomeActivity lists the apps registered with the package manager, finds
 * them, starts them, drags them and follows package broadcasts. The network is down and the weather
 * goes to a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DrawerTest {
    /**
     * Prefix of every fake package: label "Bravo" gives package P + "bravo" and activity P +
     * "bravo.Main".
     */
    private static final String P = "org.example.";
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Created in setUp and shut down in tearDown, so each test has its own server.
     */
    private MockWebServer server;
    private HomeActivity home;
    /**
     * Null until startHome runs, so helpers that read it need startHome first.
     */
    private AppDrawerVerticalCardView drawer;

    @Before
    public void setUp() throws Exception {
        server = HomeTest.offlineWithWeatherServer(ctx);
        // These lists are static and outlive a test, so left-over recents would add a "#" section
        // and shift the expected rows.
        Constants.ListRecent.clear();
        Constants.ListDefault.clear();
        // These four labels give two apps under A and one each under B and C; the launcher's
        // Booster entry joins B.
        for (String name : new String[]{"Alpha", "Another", "Bravo", "Camera"}) addApp(name);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void addApp(String name) throws Exception {
        HomeTest.addApp(P + name.toLowerCase(), P + name.toLowerCase() + ".Main", name);
    }

    private void startHome() {
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // work it posted before the drawer is read.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // The drawer card is taken as the controller's first child; the cast fails if another view
        // comes first.
        drawer = (AppDrawerVerticalCardView) home.appDrawerController.getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawer's rows as laid out: a header's text (a letter, or "#" for the recent icon) or an app's label. */
    private List<String> rows() {
        // Pending adapter notifications and layout only reach the children after the looper runs.
        idle();
        List<String> rows = new ArrayList<>();
        // Only rows that have been laid out are children, so the tall 1000dp screen set in @Config
        // keeps every row on screen.
        for (int i = 0; i < drawer.recyclerView.getChildCount(); i++) {
            View row = drawer.recyclerView.getChildAt(i);
            TextView header = row.findViewById(R.id.text);
            // Header rows have R.id.text and app rows have R.id.tvLabel. A header with empty text
            // and a left compound drawable is the recent header, and it is reported as "#".
            rows.add(header == null ? ((TextView) row.findViewById(R.id.tvLabel)).getText().toString()
                    : header.getText().length() == 0 && header.getCompoundDrawables()[0] != null ? "#" : header.getText().toString());
        }
        return rows;
    }

    /**
     * Does not idle by itself, so it sees the children as the last search, rows or startHome left
     * them; a miss fails with the current rows.
     */
    private View cell(String label) {
        for (int i = 0; i < drawer.recyclerView.getChildCount(); i++) {
            TextView tv = drawer.recyclerView.getChildAt(i).findViewById(R.id.tvLabel);
            if (tv != null && tv.getText().toString().equals(label)) return drawer.recyclerView.getChildAt(i);
        }
        throw new AssertionError(label + " not in " + rows());
    }

    private static int resId(View cell) {
        // Robolectric's drawable shadow records which resource id the drawable was inflated from,
        // so icons compare as R.drawable ids.
        return shadowOf(((ImageView) cell.findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(View cell) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at (5, 5) in the cell's own coordinates, 50 ms apart, which is well under
        // the long-press timeout, so this is a click.
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private void search(String query) {
        // With submit false, only the query-text listener filters; no search is submitted.
        drawer.searchView.setQuery(query, false);
        idle();
    }

    @Test
    public void listsAppsInLetterSectionsWithPackOrDefaultOrOwnIcons() throws Exception {
        // An icon pack whose appfilter (res/xml/appfilter) gives Alpha the "gallery" drawable.
        PackageInfo pack = new PackageInfo();
        pack.packageName = "org.example.pack";
        // The pack is installed as an otherwise empty package so that the package manager can
        // resolve it by name.
        shadowOf(ctx.getPackageManager()).installPackage(pack);
        Resources res = ctx.getResources();
        XmlPullParser filter = XmlPullParserFactory.newInstance().newPullParser();
        filter.setInput(new StringReader("<resources><item component=\"ComponentInfo{" + P + "alpha/" + P
                + "alpha.Main}\" drawable=\"gallery\"/></resources>"));
        // These Resources are registered as the pack's resources. They reuse this app's assets, so
        // "gallery" resolves to this app's R.drawable.gallery.
        ShadowPackageManager.resources.put(pack.packageName, new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                // "appfilter" gets the id 1; any other name is looked up in this app's package,
                // not in the pack's.
                return name.equals("appfilter") ? 1 : super.getIdentifier(name, type, ctx.getPackageName());
            }

            @Override
            public XmlResourceParser getXml(int id) {
                // Every XmlResourceParser call is forwarded to the one-item StringReader parser,
                // so any id yields the same filter.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{XmlResourceParser.class}, (proxy, method, args) -> method.invoke(filter, args));
            }
        });
        // Set before startHome so that the drawer's first build already uses the pack.
        AppSettings.get().setIconPack(pack.packageName);
        startHome();

        // One full-width header per first letter; this app's own booster is listed too.
        assertEquals(Arrays.asList("A", "Alpha", "Another", "B", "Booster", "Bravo", "C", "Camera"), rows());
        // The width inside the RecyclerView's padding; a header row spans all of it.
        int width = drawer.recyclerView.getWidth() - drawer.recyclerView.getPaddingLeft() - drawer.recyclerView.getPaddingRight();
        assertEquals(width, drawer.recyclerView.getChildAt(0).getWidth());
        View alpha = cell("Alpha"), another = cell("Another");
        // Four columns of app cells: 1080 px inside the padding would give cells 270 px wide,
        // using integer division as the grid does.
        assertEquals(width / 4, alpha.getWidth());
        assertEquals(alpha.getTop(), another.getTop());
        // Alpha and Another sit side by side in one row, so the A section fills its row from the
        // left.
        assertEquals(alpha.getRight(), another.getLeft());
        // Booster begins a new row below Alpha, because the B header breaks the grid.
        assertTrue(cell("Booster").getTop() > alpha.getBottom());

        assertEquals(R.drawable.gallery, resId(alpha));                // the pack's icon
        assertEquals(R.drawable.camera, resId(cell("Camera")));        // IconDefault "camera"
        assertEquals(R.drawable.booster, resId(cell("Booster")));      // IconDefault "shortcut"
        List<Integer> defaults = new ArrayList<>();
        // IconDefault's icons are gathered so Bravo's drawable can be shown to come from none of
        // them.
        for (ModelIcon icon : IconDefault.listicon()) defaults.add(icon.getIcon());
        assertFalse(defaults.contains(resId(cell("Bravo"))));          // its own icon
        assertNotNull(((ImageView) cell("Bravo").findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void searchFiltersByLabelInOneFlatListAndClearingRestoresSections() {
        startHome();
        // Each label but Booster contains an "a", so Booster drops out: Alpha, Another, Bravo and
        // Camera match.
        search("A");
        assertEquals(Arrays.asList("Alpha", "Another", "Bravo", "Camera"), rows());
        View first = cell("Alpha");
        // With no headers the four matches fit one row, so the first and last share a top.
        assertEquals(first.getTop(), cell("Camera").getTop());
        // The flat list starts at the left padding, with no header or indent before it.
        assertEquals(0, first.getLeft() - drawer.recyclerView.getPaddingLeft());

        // The mixed-case query still matches Bravo alone, so the match ignores case.
        search("bRa");
        assertEquals(Arrays.asList("Bravo"), rows());
        search("");
        assertEquals(Arrays.asList("A", "Alpha", "Another", "B", "Booster", "Bravo", "C", "Camera"), rows());
    }

    @Test
    public void tapStartsTheAppAndKeepsItInTheRecents() throws Exception {
        // Four extra apps, so that more than six distinct apps can be tapped.
        for (String name : new String[]{"Delta", "Echo", "Foxtrot", "Golf"}) addApp(name);
        startHome();
        tap(cell("Bravo"));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(new ComponentName(P + "bravo", P + "bravo.Main"), started.getComponent());
        // A second tap on the same app leaves one entry, so recents hold no duplicates.
        tap(cell("Bravo"));
        assertEquals(1, Constants.ListRecent.size());

        // Recent apps come first, under the header with the recent icon, once the list is built again.
        search("x");
        // A non-empty query followed by an empty one rebuilds the sectioned list from the current
        // recents.
        search("");
        assertEquals(Arrays.asList("#", "Bravo", "A", "Alpha"), rows().subList(0, 4));

        // At most six recents: a seventh new app pushes out the oldest.
        for (String name : new String[]{"Alpha", "Another", "Camera", "Delta", "Echo", "Foxtrot"}) {
            // Filtering first leaves a single matching cell on screen for cell() to find.
            search(name);
            tap(cell(name));
        }
        assertEquals(6, Constants.ListRecent.size());
        assertEquals(P + "alpha", Constants.ListRecent.get(0).packageName);
        assertEquals(P + "foxtrot", Constants.ListRecent.get(5).packageName);
    }

    @Test
    public void longPressStartsADragOfTheAppAndHidesTheCard() {
        startHome();
        View camera = cell("Camera");
        // Cleared so that the clip data read below can only come from this drag.
        ShadowWindowManagerGlobal.clearLastDragClipData();
        long t = SystemClock.uptimeMillis();
        // The centre of Camera's cell, in the RecyclerView's coordinates, because the DOWN goes to
        // the RecyclerView rather than to the cell.
        float x = camera.getLeft() + camera.getWidth() / 2f, y = camera.getTop() + camera.getHeight() / 2f;
        drawer.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // No UP follows, so running the clock past the long-press timeout, plus a 100 ms margin,
        // fires the long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));

        // The dragged Item is parcelled in the clip's intent under "mDragData".
        Item item = ShadowWindowManagerGlobal.getLastDragClipData().getItemAt(0).getIntent().getParcelableExtra("mDragData");
        assertEquals(Item.Type.APP, item.type);
        assertEquals("Camera", item.name);
        assertEquals(new ComponentName(P + "camera", P + "camera.Main"), item.appIntent.getComponent());
        // The card that holds the drawer is hidden while the drag runs.
        assertEquals(View.INVISIBLE, Constants.cardView.getVisibility());
    }

    /** Sends a package broadcast, as the system does, through the context. */
    private void packageBroadcast(String action, String name) {
        // System package broadcasts carry the package as a "package:" URI, which is what the
        // receiver reads.
        ctx.sendBroadcast(new Intent(action, Uri.parse("package:" + P + name)));
        idle();
    }

    @Test
    public void packageBroadcastsRefreshTheList() throws Exception {
        startHome();
        // The package is registered before the broadcast, as on a real install.
        addApp("Delta");
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "delta");
        assertEquals(Arrays.asList("A", "Alpha", "Another", "B", "Booster", "Bravo", "C", "Camera", "D", "Delta"), rows());

        // A promoted app from the ad layer stays listed once when an app is removed.
        AppRecents promoted = new AppRecents("Promo", P + "promo", null, null, false);
        promoted.setUrlicon("file:///nowhere/promo.png");
        // Added straight to AppManager's appRecents, so it shows under the "#" header at the next
        // rebuild, which the removal broadcast causes.
        AppManager.getInstance(ctx).appRecents.add(promoted);
        // The activity's intent filter is cleared and the package removed, so that launcher
        // queries no longer return Alpha.
        shadowOf(ctx.getPackageManager()).clearIntentFilterForActivity(new ComponentName(P + "alpha", P + "alpha.Main"));
        shadowOf(ctx.getPackageManager()).removePackage(P + "alpha");
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "alpha");
        assertEquals(Arrays.asList("#", "Promo", "A", "Another", "B", "Booster", "Bravo", "C", "Camera", "D", "Delta"), rows());

        // A row bound to it, then again to Another, keeps Another's icon once the promoted icon's load ends.
        CustomAdapter adapter = (CustomAdapter) drawer.recyclerView.getAdapter();
        // Binding one holder to two positions in turn stands for the RecyclerView recycling a row.
        CustomAdapter.ViewHolder row = adapter.onCreateViewHolder(drawer.recyclerView, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 3);
        // Lets the image load that Promo's bind started finish after the holder has been rebound.
        HomeTest.letLoadsEnd();
        assertSame(AppManager.getInstance(ctx).findApp(P + "another.Main", P + "another").icon,
                ((ImageView) row.itemView.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void drawerHidesItsScrollBarWhenTheIndicatorIsOff() {
        // commit() writes synchronously, so the drawer built by startHome reads the preference as
        // false.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("drawerShowIndicator", false).commit();
        startHome();
        assertEquals(View.GONE, drawer.scrollBar.getVisibility());
    }
}
