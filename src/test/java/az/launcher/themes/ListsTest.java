/*
 * Checks the list adapters by attaching each to a RecyclerView in a plain host activity and
 * reading the rows that layout creates. NotifiAdapter is the exception: it is checked by calling
 * getView directly. Other tests cover the blur, the bitmap sample size and the touch scaler as
 * plain calls with worked numbers. show() is the shared path: it sets the adapter, makes the list
 * the content view, and measures and lays it out at a fixed size so getChildAt finds bound rows.
 * The recycled-row test rebinds one ViewHolder to several positions to check that nothing from an
 * earlier entry stays behind.
 */
package az.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import az.launcher.themes.adapter.CategoriesAdapter;
import az.launcher.themes.adapter.RecentAdapter;
import az.launcher.themes.adapter.ThemeAdapter;
import az.launcher.themes.adapter.WallpagerAdapter;
import az.launcher.themes.helper.BitmapScalingHelper;
import az.launcher.themes.helper.BlurBuilder;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.model.Categories;
import az.launcher.themes.model.ThemeModel;
import az.launcher.themes.notification.NotifiAdapter;
import az.launcher.themes.notification.NotifiModel;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.view.wallpager.tab.activity_review_wallpager;

import com.garbevio.huy.baseads.utils.UtilTouch;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The list adapters in their layouts, the blur and the grouped rules (NotifiAdapter's cut,
 * calculateSampleSize, UtilTouch).
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a new host activity and content
     * view.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Without an explicit measure and layout, the RecyclerView would create no children, and
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * The id must name a TextView inside the row; otherwise the cast or the lookup fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * With no view to recycle, getView inflates a new row for position 0; the ListView only serves
     * as the parent.
     */
    private View notifiRow(String title, String text, Bitmap icon) {
        ListView list = new ListView(host);
        NotifiAdapter adapter = new NotifiAdapter(host, new ArrayList<>(Arrays.asList(new NotifiModel(title, text, icon))));
        return adapter.getView(0, null, list);
    }

    @Test
    public void eachListAdapterShowsItsItemsInItsLayout() {
        Bitmap preview = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);

        View theme = show(new ThemeAdapter(new ArrayList<>(Arrays.asList(
                new ThemeModel("1", preview, "1200 downloads", "link", new ArrayList<>()))), host)).getChildAt(0);
        assertEquals("1200 downloads", text(theme, R.id.textDownload));
        assertSame(preview, ((BitmapDrawable) ((ImageView) theme.findViewById(R.id.imgMain)).getDrawable()).getBitmap());

        RecyclerView categories = show(new CategoriesAdapter(host, new ArrayList<>(Arrays.asList(
                new Categories("file:///nowhere/a.png", "Dark", "12"),
                new Categories("file:///nowhere/b.png", "Light", null),
                new Categories("file:///nowhere/c.png", "Banner slot", "3")))));
        assertEquals("Dark", text(categories.getChildAt(0), R.id.label));
        // A like count of "12" is shown as "12 like", a null count as empty text, and position 2
        // shows no label.
        assertEquals("12 like", text(categories.getChildAt(0), R.id.like));
        assertEquals("Light", text(categories.getChildAt(1), R.id.label));
        assertEquals("", text(categories.getChildAt(1), R.id.like));
        assertEquals("", text(categories.getChildAt(2), R.id.label));

        RecyclerView wallpapers = show(new WallpagerAdapter(new ArrayList<>(Arrays.asList("file:///nowhere/w.png")), host));
        // Tapping the image must start the wallpaper preview and pass the link in the "linkImage"
        // extra, the same extra ScreensTest gives that screen.
        wallpapers.getChildAt(0).findViewById(R.id.imgMain).performClick();
        Intent preview2 = shadowOf(host).getNextStartedActivity();
        assertEquals(activity_review_wallpager.class.getName(), preview2.getComponent().getClassName());
        assertEquals("file:///nowhere/w.png", preview2.getStringExtra("linkImage"));

        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        View notifi = notifiRow("Mail", "Hello", icon);
        // Title and text are joined with ": " into one line.
        assertEquals("Mail: Hello", text(notifi, R.id.Itemname));
        assertSame(icon, ((BitmapDrawable) ((ImageView) notifi.findViewById(R.id.icon)).getDrawable()).getBitmap());
    }

    @Test
    public void aRecycledRowShowsOnlyItsNewEntry() throws Exception {
        HomeActivity previous = HomeActivity.sHomeActivity;
        // The static is replaced by an activity that is only built, not created. It is restored in
        // finally so that later tests see the earlier value.
        HomeActivity.sHomeActivity = Robolectric.buildActivity(HomeActivity.class).get();
        try {
            RecyclerView categories = show(new CategoriesAdapter(host, new ArrayList<>(Arrays.asList(
                    new Categories("file:///nowhere/a.png", "Dark", "12"),
                    new Categories("file:///nowhere/b.png", "Light", null),
                    new Categories("file:///nowhere/c.png", "Banner slot", "3")))));
            CategoriesAdapter adapter = (CategoriesAdapter) categories.getAdapter();
            CategoriesAdapter.ViewHolder holder = (CategoriesAdapter.ViewHolder) categories.getChildViewHolder(categories.getChildAt(0));
            View row = holder.itemView;
            ViewGroup frame = row.findViewById(R.id.frame);
            ImageView background = row.findViewById(R.id.backgroundImage);
            background.setImageDrawable(new ColorDrawable(Color.RED));   // Dark's image, loaded
            // The banner slot: no category left in it, and one banner however often it is bound.
            adapter.onBindViewHolder(holder, 2);
            adapter.onBindViewHolder(holder, 2);
            assertEquals("", text(row, R.id.label));
            assertEquals("", text(row, R.id.like));
            // Binding the banner position must also clear the image left from the category entry
            // bound before.
            assertNull(background.getDrawable());
            assertEquals(1, frame.getChildCount());
            // Back to a category without likes: no banner and no like count.
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, 1);
            assertEquals("Light", text(row, R.id.label));
            assertEquals("", text(row, R.id.like));
            assertEquals(0, frame.getChildCount());
        } finally {
            HomeActivity.sHomeActivity = previous;
        }

        // A recent row that showed a promoted app keeps the plain app's own icon once the promoted
        // icon's load ends.
        AppRecents promoted = new AppRecents("Promo", "org.example.promo", null, null, false);
        promoted.setUrlicon("file:///nowhere/promo.png");
        Drawable own = new ColorDrawable(Color.BLUE);
        RecyclerView recents = show(new RecentAdapter(new ArrayList<>(Arrays.asList(promoted,
                new AppRecents("Plain", "org.example.plain", "org.example.plain.Main", own, false))), host, Color.BLACK, View.VISIBLE));
        RecentAdapter.ViewHolder recent = (RecentAdapter.ViewHolder) recents.getChildViewHolder(recents.getChildAt(0));
        // The row was first bound to the promoted entry, whose icon loads from a URL. After it is
        // rebound to the plain app, letLoadsEnd gives that late load time to finish, and it must
        // not replace the plain app's drawable.
        recents.getAdapter().onBindViewHolder(recent, 1);
        HomeTest.letLoadsEnd();
        assertSame(own, recent.imageView.getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blurReturnsABlurredBitmapAtPointFourScale() {
        Bitmap image = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.BLACK);
        // Clipping to x 50..100 limits the second fill to the right half, so the left half stays
        // black.
        canvas.clipRect(50, 0, 100, 50);
        canvas.drawColor(Color.WHITE);

        Bitmap blurred = BlurBuilder.blur(host, image);
        // 100 × 0.4 = 40 and 50 × 0.4 = 20.
        assertEquals(40, blurred.getWidth());
        assertEquals(20, blurred.getHeight());
        // The sharp black/white edge (x = 20 after scaling) is now grey.
        int edge = Color.red(blurred.getPixel(20, 10));
        assertNotEquals(0, edge);
        assertNotEquals(255, edge);
    }

    @Test
    public void notifiTextIsCutAfterSixtyCharacters() {
        // Sixty characters are the limit: a 60-character text passes whole, and 61 characters are
        // cut back to 60 followed by "...".
        String sixty = "0123456789012345678901234567890123456789012345678901234567890".substring(0, 60);
        assertEquals("T: " + sixty, text(notifiRow("T", sixty, null), R.id.Itemname));
        assertEquals("T: " + sixty + "...", text(notifiRow("T", sixty + "X", null), R.id.Itemname));
    }

    @Test
    public void sampleSizeFollowsTheWiderSide() {
        // Wider than wanted: by width.
        assertEquals(4, BitmapScalingHelper.calculateSampleSize(2000, 1000, 500, 500));
        // Taller than wanted: by height.
        assertEquals(6, BitmapScalingHelper.calculateSampleSize(1000, 3000, 500, 500));
        // The 48 px booster is decoded at a quarter of its size.
        assertEquals(12, BitmapScalingHelper.decodeResource(host.getResources(), R.drawable.booster, 10, 10).getWidth());
    }

    @Test
    public void utilTouchScalesOnDownClicksOnUpInsideAndNotAfterMovingOut() {
        View view = new View(host);
        // A 100 by 100 view puts x 50 inside its bounds and x 150 outside.
        view.layout(0, 0, 100, 100);
        // An array is used so the lambda can raise the count it captures.
        final int[] clicks = {0};
        UtilTouch.getInstance().setOnCustomTouchViewScale(view, (v, e) -> clicks[0]++);

        touch(view, MotionEvent.ACTION_DOWN, 50);
        assertEquals(0.9f, view.getScaleX(), 0f);
        touch(view, MotionEvent.ACTION_UP, 50);
        assertEquals(1f, view.getScaleX(), 0f);
        assertEquals(1, clicks[0]);

        touch(view, MotionEvent.ACTION_DOWN, 50);
        // Moving outside must restore the scale before the up, and the up outside must add no
        // click, so the count stays at 1.
        touch(view, MotionEvent.ACTION_MOVE, 150);
        assertEquals(1f, view.getScaleX(), 0f);
        touch(view, MotionEvent.ACTION_UP, 150);
        assertEquals(1, clicks[0]);
    }

    private static void touch(View view, int action, float x) {
        // The down time and event time are the same, and y is always 50, inside the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 50, 0));
    }
}
