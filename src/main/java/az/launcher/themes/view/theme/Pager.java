/*
 * A ViewPager adapter whose page count comes from the constructor and whose getItem returns a new
 * icon pack fragment for position 0 and null for any other position.
 */
package az.launcher.themes.view.theme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import az.launcher.themes.view.theme.TabTheme.fragment_icon_pack;

public class Pager extends FragmentStatePagerAdapter {
    int tabCount;

    /**
     * tabCount is stored as given and returned by getCount. For example, a count of 1 yields the
     * icon pack page.
     */
    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new fragment_icon_pack();

        }
        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
