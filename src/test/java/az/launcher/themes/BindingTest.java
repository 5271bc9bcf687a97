/*
 * Checks that the generated data-binding classes inflate their layouts and expose the expected
 * views. It also checks that bound variables reach the views, including a two-way text binding.
 * The second test covers DataReference's default preference values and how DataBinderMapperImpl
 * resolves layout tags, including the null answer and the two kinds of failure.
 */
package az.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import az.launcher.themes.config.DataReference;
import az.launcher.themes.databinding.ActivityAvailableWallpagerBinding;
import az.launcher.themes.databinding.ActivityBackgroundBinding;
import az.launcher.themes.databinding.ActivityDocumentBinding;
import az.launcher.themes.databinding.ActivityLockScreenBinding;
import az.launcher.themes.databinding.BottomControlBinding;
import az.launcher.themes.databinding.ItemAvailableWallpagerBinding;
import az.launcher.themes.databinding.ItemBackgroundBinding;
import az.launcher.themes.databinding.ItemIconLabelBinding;
import az.launcher.themes.databinding.ViewSearchBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric runs the Android framework on the JVM, so real layouts and preferences are used.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithItsViews() {
        // setup() drives the activity through create, start and resume, so its context can inflate
        // themed layouts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        ActivityLockScreenBinding lock = ActivityLockScreenBinding.inflate(inflater);
        assertNotNull(lock.ivMain);
        assertNotNull(lock.ivNetword);
        assertNotNull(lock.tvModel);
        assertNotNull(lock.ivBattery);
        assertNotNull(lock.tvPercentBattery);
        assertNotNull(lock.viewPager);

        BottomControlBinding control = BottomControlBinding.inflate(inflater);
        // In these two layouts the root view is itself the named binding field, so getRoot() and
        // the field are the same object.
        assertEquals(control.getRoot(), control.linerBottom);
        for (View view : new View[]{control.appCompatImageView, control.controlAirmode, control.controlAlarm,
                control.controlBluetooth, control.controlBrightness, control.controlCalendar, control.controlCamera,
                control.controlFlashlight, control.controlMusic, control.controlRotation, control.controlSettings,
                control.controlWifi, control.ivArrowSlidingLayoutHide}) {
            assertNotNull(view);
        }

        assertNotNull(ItemIconLabelBinding.inflate(inflater).getRoot());
        assertNotNull(ViewSearchBarBinding.inflate(inflater).getRoot());

        ActivityAvailableWallpagerBinding wallpagers = ActivityAvailableWallpagerBinding.inflate(inflater);
        assertNotNull(wallpagers.adView);
        assertNotNull(wallpagers.recyclerView);
        assertEquals(wallpagers.getRoot(), wallpagers.layoutContent);

        ActivityBackgroundBinding background = ActivityBackgroundBinding.inflate(inflater);
        assertNotNull(background.toolbar);
        assertNotNull(background.recyclerView);

        FrameLayout parent = new FrameLayout(activity);
        // Passing true attaches the inflated view to parent, so the wallpaper item becomes child 0
        // and the background item below becomes child 1.
        ItemAvailableWallpagerBinding wallpager = ItemAvailableWallpagerBinding.inflate(inflater, parent, true);
        // The item variable holds a drawable resource id, and executePendingBindings applies it at
        // once instead of on the next frame.
        wallpager.setItem(R.drawable.background);
        wallpager.executePendingBindings();
        ItemBackgroundBinding item = ItemBackgroundBinding.inflate(inflater, parent, true);
        // The binding can be recovered from the attached view itself, which shows the view was
        // tagged with its binding.
        assertEquals(item, DataBindingUtil.getBinding(parent.getChildAt(1)));

        ActivityDocumentBinding document = ActivityDocumentBinding.inflate(inflater);
        assertNotNull(document.actionbar);
        assertNotNull(document.toolbar);
        assertNotNull(document.linearInputData);
        assertNotNull(document.btnColor);
        // Setting the variable and flushing it pushes the text into tvDocument.
        document.setDocument("Slide");
        document.executePendingBindings();
        assertEquals("Slide", document.tvDocument.getText().toString());
        // The reverse direction: text typed into the view is written back to the document variable
        // without any flush.
        document.tvDocument.setText("Typed");
        assertEquals("Typed", document.getDocument());

        // BR ids map back to their variable names, and _all stands for every variable.
        assertEquals("_all", DataBindingUtil.convertBrIdToString(BR._all));
        assertEquals("document", DataBindingUtil.convertBrIdToString(BR.document));
        assertEquals("isLoaded", DataBindingUtil.convertBrIdToString(BR.isLoaded));
    }

    @Test
    public void dataReferenceDefaultsAndMapperTagChecks() {
        // Each Robolectric test starts with empty preferences, so every getter here returns its
        // default.
        DataReference reference = new DataReference(RuntimeEnvironment.getApplication());
        assertFalse(reference.getLock());
        assertEquals("Slide To Unlock", reference.getTextLock());
        assertEquals("", reference.getPinPassCode());
        assertEquals("", reference.getPattern());
        assertEquals("#2196f3", reference.getTextColor());
        assertEquals(R.drawable.blank, (int) reference.getBackground());
        assertEquals(-1, (int) reference.getTypeLock());
        assertEquals(0, (int) reference.getWallpagerType());
        assertEquals("", reference.getWallpagerCollection());
        assertFalse(reference.getTurnNotification());
        // getBoolean defaults to true only for the key default_tran; any other key such as "other"
        // gives false.
        assertTrue(reference.getBoolean("default_tran"));
        assertFalse(reference.getBoolean("other"));

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // A layout with no binding gives null rather than an error.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_settings));
        try {
            // A binding layout whose view carries no tag throws with exactly this message.
            mapper.getDataBinder(null, view, R.layout.item_background);
            fail("a missing tag must throw");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // A tag that is not the one this layout's binder accepts makes the mapper throw
        // IllegalArgumentException with the layout name in the message.
        view.setTag("layout/item_background_1");
        try {
            mapper.getDataBinder(null, view, R.layout.item_background);
            fail("a wrong tag must throw");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("item_background"));
        }
        // A known tag maps to its layout id, and an unknown tag maps to 0.
        assertEquals(R.layout.item_background, mapper.getLayoutId("layout/item_background_0"));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
