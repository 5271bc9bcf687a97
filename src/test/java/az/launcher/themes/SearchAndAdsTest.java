/*
 * Robolectric tests for the launcher's search screen, ad screen, a background screen and the
 * UtilWork helper. They check the intents started, the laid-out views, toasts, dialogs,
 * preferences and which thread each callback runs on. Constants.ListRecent is a static list that
 * tests fill before building SearchActivity. idle() drains the paused main looper, so posted work
 * such as ad failures, registrations and completions only runs where a test calls it.
 */
package az.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import az.launcher.themes.helper.Constants;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.view.adsactivity;
import az.launcher.themes.view.background.BackgroundActivity;
import az.launcher.themes.view.search.SearchActivity;

import com.garbevio.huy.baseads.Popup;
import com.garbevio.huy.baseads.asyntask.IDoBackGround;
import com.garbevio.huy.baseads.utils.UtilWork;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen, the ad screen, the Application and UtilWork.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndAdsTest {

    /**
     * Constants.ListRecent is static, so recents added by one test would otherwise appear in the
     * next test's screens.
     */
    @After
    public void tearDown() {
        Constants.ListRecent.clear();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as the ad stubs' posted onAdFailedToLoad
        // calls, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchOpensTheEncodedWordsByDoneAndByGo() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.SearchView);
        // The expected URL follows form encoding: the space becomes '+' and '&' becomes %26, so "a
        // b&c" gives "a+b%26c".
        box.setText("a b&c");

        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // getNextStartedActivity removes the intent it returns, so the Go check below sees only
        // the intent the click started.
        Intent done = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, done.getAction());
        assertEquals("http://www.google.com/#q=a+b%26c", done.getDataString());

        search.findViewById(R.id.tvGo).performClick();
        assertEquals("http://www.google.com/#q=a+b%26c", shadowOf(search).getNextStartedActivity().getDataString());
    }

    @Test
    public void tappedRecentAppStartsAndTheAdSlotStaysEmpty() {
        // The entries go in before the screen is built, so its recents list shows all three after
        // setup.
        Constants.ListRecent.add(new AppRecents("Notes", "org.example.notes", "org.example.notes.Main", null, false));
        Constants.ListRecent.add(new AppRecents("Maps", "org.example.maps", "org.example.maps.Main", null, false));
        Constants.ListRecent.add(new AppRecents("Clock", "org.example.clock", "org.example.clock.Main", null, false));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Lets the posted "no fill" callbacks arrive before the ad slot is checked.
        idle();
        // Both ad helpers answered "no ad": nothing was put in the slot.
        assertEquals(0, ((FrameLayout) search.findViewById(R.id.frame)).getChildCount());

        // The recents sit side by side, each label under its icon.
        RecyclerView recents = search.findViewById(R.id.recycler_view);
        assertEquals(3, recents.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = recents.getChildAt(i), icon = row.findViewById(R.id.img), label = row.findViewById(R.id.tvLabel);
            // Each row starts at or right of the previous row's right edge and ends inside the
            // list, so the rows form one horizontal line.
            if (i > 0) assertTrue(row.getLeft() >= recents.getChildAt(i - 1).getRight());
            assertTrue(row.getRight() <= recents.getWidth());
            assertTrue(label.getTop() >= icon.getBottom());
            // Equal left+right sums mean equal centres, within 1 px for rounding. For example, an
            // icon at 10..50 and a label at 0..60 both sum to 60.
            assertEquals(icon.getLeft() + icon.getRight(), label.getLeft() + label.getRight(), 1);
        }
        View second = recents.getChildAt(1);
        // The tap lands at the centre of the second row, which holds the Maps entry.
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN, then UP 50 ms later at the same point, makes a short tap with no movement.
        recents.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        recents.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent started = shadowOf(search).getNextStartedActivity();
        // The intent must name the tapped entry's package and class, not those of the first or
        // last recent.
        assertEquals("org.example.maps", started.getComponent().getPackageName());
        assertEquals("org.example.maps.Main", started.getComponent().getClassName());
    }

    @Test
    public void adScreenFindsNoGiftShowsItsToastAndCloses() {
        adsactivity ads = Robolectric.buildActivity(adsactivity.class).setup().get();
        assertEquals("Try new app", ((Toolbar) ads.findViewById(R.id.settings_toolbar)).getTitle());
        // The ad's failure arrives on a posted callback, so the toast and the finish only happen
        // after the looper runs.
        idle();
        assertEquals("Sorry! no gift now! please try another.", ShadowToast.getTextOfLatestToast());
        assertTrue(ads.isFinishing());

        // Closed while the ad still loads, the screen takes its wait dialog with it.
        ActivityController<adsactivity> closed = Robolectric.buildActivity(adsactivity.class).create();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Destroying must dismiss the dialog, since a dialog still showing on a destroyed activity
        // leaks its window.
        closed.destroy();
        assertFalse(wait.isShowing());
    }

    @Test
    public void applicationResetsThePopupTimesAndItsPopupNeverShows() throws Exception {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Defaults of -1 and 0 differ from the stored values, so these reads prove the Application
        // wrote 0 and -1 at startup.
        assertEquals(0, pref.getLong("update_time_showed_popup", -1));
        assertEquals(-1, pref.getInt("update_count_show_thumbnail", 0));
        BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        idle();
        // showPopup with a null argument reports that nothing was shown.
        assertFalse(screen.showPopup(null, false));
        assertFalse(screen.getApp().isPurchase);

        // A screen stopped before its posted registration ran is not registered with the popup later.
        BackgroundActivity stopped = Robolectric.buildActivity(BackgroundActivity.class).create().start().stop().get();
        idle();
        // popupListeners is private in Popup, so reflection is needed to read it.
        Field listeners = Popup.class.getDeclaredField("popupListeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(stopped.getApp().getPopup())).contains(stopped));
    }

    @Test
    public void utilWorkRunsTheWorkOffTheUiThreadThenCompletesOnIt() throws Exception {
        // The test runs on Robolectric's main thread, so comparing against it tells which thread
        // each callback used.
        final Thread ui = Thread.currentThread();
        // The worker thread and the test thread both add to this list, so it must be safe for
        // concurrent use.
        final List<String> calls = new CopyOnWriteArrayList<>();
        Thread worker = UtilWork.doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                calls.add(Thread.currentThread() == ui ? "work on ui" : "work off ui");
            }

            @Override
            public void onCompleted() {
                calls.add(Thread.currentThread() == ui ? "completed on ui" : "completed off ui");
            }
        });
        // doBackGround returns the thread that does the work. After the join, only the work has
        // run, because onCompleted is queued on the paused main looper.
        worker.join(5000);
        assertEquals(Arrays.asList("work off ui"), calls);
        // The queued completion runs only here, on the UI thread and after the work.
        idle();
        assertEquals(Arrays.asList("work off ui", "completed on ui"), calls);
    }
}
