/*
 * Full-screen activity that shows the current group and the other stored groups as swipeable tabs,
 * and rebuilds their desktop icons on pause. onCreate builds the tab list from Constants.item, the
 * ids saved under "GroupItem" in SharedPref and the recent-apps state of AppManager, then attaches
 * it to a ViewPager and a SmartTabLayout. onPause walks the same saved ids and, for groups whose
 * names appear in the static list, swaps their desktop views on HomeActivity's desktop for freshly
 * added items.
 */
package az.launcher.themes.view.group;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import az.launcher.themes.R;
import az.launcher.themes.helper.Constants;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.AppUtils;
import az.launcher.themes.view.group.tab.fragment_group;
import az.launcher.themes.view.group.tab.fragment_yeuthich;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppItemView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class GroupView extends AppCompatActivity {

    SharedPref mysp;
    @BindView(R.id.content)
    RelativeLayout relativeLayout;
    @BindView(R.id.banner)
    LinearLayout bannerads;
    /**
     * Shared through the class rather than an instance; it is recreated empty on every onCreate
     * and read by onPause.
     */
    public static List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_view);
        ButterKnife.bind(this);
        list = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent_black));
        }
        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);

        mysp = new SharedPref(getApplicationContext());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));

        FragmentPagerItems adapter = FragmentPagerItems.with(this).create();
        Bundle args = new Bundle();
        args.putParcelable("item", Constants.item);
        // The "Feature" tab comes first, and only when there are recent apps; with none,
        // AppManager's data is initialised instead and the tab is left out for this pass.
        if (AppManager.getInstance(getApplicationContext()).appRecents.size() != 0) {
            adapter.add(FragmentPagerItem.of("Feature", fragment_yeuthich.class));
        }
        if (AppManager.getInstance(getApplicationContext()).appRecents.size() == 0) {
            AppManager.getInstance(this).initData();
        }
        // The current group is always added, with Constants.item passed to its fragment under the
        // key "item".
        adapter.add(FragmentPagerItem.of(Constants.item.name, fragment_group.class, args));


        // Stored ids must parse as ints, else NumberFormatException is thrown. Example: with ids 3
        // and 7 stored, Constants.item id 3 and recents present, the tabs are Feature, the current
        // group, then group 7. Id 3 is skipped as already shown, and ids for which getItem returns
        // null are dropped.
        for (String idString : mysp.getValueList("GroupItem")) {
            Item item = HomeActivity.sDatabaseHelper.getItem(Integer.parseInt(idString));
            Bundle bundle = new Bundle();
            bundle.putParcelable("item", item);
            if (item != null) {
                if (Constants.item.idValue != Integer.parseInt(idString)) {
                    adapter.add(FragmentPagerItem.of(item.name, fragment_group.class, bundle));
                }
            }
        }

        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), adapter);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPagerTab.setViewPager(viewPager);
        // With a network connection and a page 1, page 1 is selected; else the pager stays on 0.
        if (AppUtils.isNetworkAvailable(getApplicationContext()) && adapter.size() > 1) {
            // Index 1 is the current group when the Feature tab exists, otherwise it is the first
            // other stored group.
            viewPagerTab.getTabAt(1).setSelected(true);
            viewPager.setCurrentItem(1);
        }
        // Keeps up to four pages on each side of the visible one alive.
        viewPager.setOffscreenPageLimit(4);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the force-not-fullscreen flag; the FLAG_FULLSCREEN set in onCreate is not cleared
        // here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // For each stored group whose name is in list, the desktop views of that group (by id, as
        // groups may share a name) are removed. The item is then re-added at its stored x, y cell.
        for (String idString : mysp.getValueList("GroupItem")) {
            Item item = HomeActivity.sDatabaseHelper.getItem(Integer.parseInt(idString));
            // A name listed twice makes the matching item be removed and re-added twice.
            for (String name : list) {
                if (item != null) {
                    if (name.equals(item.name)) {
                        for (AppItemView appItemView : Constants.appItemViews) {
                            if (((Item) appItemView.getTag()).idValue == item.idValue) {

                                HomeActivity.sHomeActivity.desktop.removeItem(appItemView);
                            }
                        }
                        HomeActivity.sHomeActivity.desktop.addItemToCell(item, item.x, item.y);
                    }
                }
            }

        }

    }


}
