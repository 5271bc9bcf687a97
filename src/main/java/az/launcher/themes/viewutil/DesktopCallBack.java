package az.launcher.themes.viewutil;

import android.view.View;

import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppItemView;

/**
 * What an item view on the desktop or the dock tells its container: which item was dragged last,
 * and how a view is taken away and put back at a cell.
 */
public interface DesktopCallBack {
    void setLastItem(Item item, View view);

    void removeItem(AppItemView view);

    boolean addItemToCell(Item item, int x, int y);
}
