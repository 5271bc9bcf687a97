package az.launcher.themes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;

import az.launcher.themes.util.DatabaseHelper;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.viewutil.DesktopCallBack;
import az.launcher.themes.vo.Item;

/**
 * One row of 4 cells below the pages. It takes drops as a desktop page does and keeps its items in
 * the database under the page DatabaseHelper.DOCK_PAGE.
 */
public class Dock extends CellContainer implements DesktopCallBack {

    public Dock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGridSize(4, 1);
        setOnDragListener((v, event) -> event.getAction() != DragEvent.ACTION_DROP
                || HomeActivity.sHomeActivity.desktop.drop(this, DatabaseHelper.DOCK_PAGE, event));
    }

    /**
     * Lays out the dock's items from the database; called again, it draws them anew.
     */
    public void initDock() {
        removeAllViews();
        for (Item item : HomeActivity.sDatabaseHelper.getDock())
            HomeActivity.sHomeActivity.desktop.addItemTo(this, item);
    }

    @Override
    public void setLastItem(Item item, View view) {
        HomeActivity.sHomeActivity.desktop.setLastItem(item, view);
    }

    @Override
    public void removeItem(AppItemView view) {
        removeView(view);
    }

    @Override
    public boolean addItemToCell(Item item, int x, int y) {
        item.x = x;
        item.y = y;
        HomeActivity.sHomeActivity.desktop.addItemTo(this, item);
        return true;
    }
}
