package az.launcher.themes.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import az.launcher.themes.helper.Constants;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.util.DatabaseHelper;
import az.launcher.themes.util.DragAction;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.viewutil.DesktopCallBack;
import az.launcher.themes.viewutil.ItemViewFactory;
import az.launcher.themes.vo.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The home pages: a pager of CellContainer grids that takes the drops of drawer apps and of desktop
 * and dock items, and saves what it holds in the item database.
 */
public class Desktop extends ViewPager implements DesktopCallBack {
    public List<CellContainer> pages = new ArrayList<>();
    private Item lastItem;
    private View lastView;

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setOnDragListener((v, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    if (((DragAction) event.getLocalState()).action == DragAction.Action.APP_DRAWER)
                        HomeActivity.sHomeActivity.drawerLayout.closeDrawers();
                    return true;
                case DragEvent.ACTION_DROP:
                    return drop(getCurrentPage(), getCurrentItem(), event);
                case DragEvent.ACTION_DRAG_ENDED:
                    // The drawer hid its card for the drag.
                    if (Constants.cardView != null) Constants.cardView.setVisibility(VISIBLE);
                    lastItem = null;
                    lastView = null;
                    return true;
            }
            return true;
        });
    }

    /**
     * Lays out the pages from the database (at least one page); called again, it draws them anew.
     */
    public void initDesktop() {
        List<List<Item>> desktop = HomeActivity.sDatabaseHelper.getDesktop();
        for (CellContainer page : pages) page.removeAllViews();
        while (pages.size() < Math.max(1, desktop.size())) addPage();
        for (int i = 0; i < desktop.size(); i++)
            for (Item item : desktop.get(i)) addItemToPage(item, i);
    }

    public void addPage() {
        CellContainer page = new CellContainer(getContext());
        page.setOnLongClickListener(v -> {
            HomeActivity.sHomeActivity.desktopEditOptionView.setVisibility(VISIBLE);
            return true;
        });
        page.setOnClickListener(v -> HomeActivity.sHomeActivity.desktopEditOptionView.setVisibility(GONE));
        pages.add(page);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Holding a drag over the left or right edge turns the page; at the right edge of the last
     * page a new page is added first.
     */
    public void initEdges(View left, View right) {
        left.setOnDragListener((v, event) -> {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) setCurrentItem(getCurrentItem() - 1);
            return true;
        });
        right.setOnDragListener((v, event) -> {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                if (getCurrentItem() == pages.size() - 1) addPage();
                setCurrentItem(getCurrentItem() + 1);
            }
            return true;
        });
    }

    public CellContainer getCurrentPage() {
        return pages.get(getCurrentItem());
    }

    public int getPageHienTai() {
        return getCurrentItem();
    }

    public void addItemToPage(Item item, int page) {
        addItemTo(pages.get(page), item);
    }

    /**
     * Builds the item's view with ItemViewFactory and puts it at its cell of a desktop page or of
     * the dock (the dock shows no labels).
     */
    public void addItemTo(CellContainer container, Item item) {
        boolean dock = container instanceof Dock;
        View view = ItemViewFactory.getItemView(getContext(), dock ? (Dock) container : this, item,
                dock ? ItemViewFactory.NO_LABEL : ItemViewFactory.NO_FLAGS);
        if (view != null) container.addViewToGrid(view, item.x, item.y, item.spanX, item.spanY);
    }

    /**
     * Puts the item back at a cell of the page it is saved on (the current page when unsaved).
     */
    @Override
    public boolean addItemToCell(Item item, int x, int y) {
        item.x = x;
        item.y = y;
        int page = HomeActivity.sDatabaseHelper.getPageItem(item.idValue);
        if (page == DatabaseHelper.DOCK_PAGE) return HomeActivity.sHomeActivity.dock.addItemToCell(item, x, y);
        addItemToPage(item, page >= 0 && page < pages.size() ? page : getCurrentItem());
        return true;
    }

    @Override
    public void removeItem(AppItemView view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    @Override
    public void setLastItem(Item item, View view) {
        lastItem = item;
        lastView = view;
    }

    /**
     * The Remove target's drop: the dragged item leaves its page (or the dock) and the database.
     */
    public void removeLastItem() {
        if (lastView == null) return;
        ((ViewGroup) lastView.getParent()).removeView(lastView);
        HomeActivity.sDatabaseHelper.deleteItem(lastItem);
    }

    /**
     * A drop on a container (a page, or the dock with page DatabaseHelper.DOCK_PAGE). On a free
     * cell the item is added (from the drawer) or moved there, and saved. An app dropped on
     * another app makes a group of both. Any other taken cell refuses the drop.
     */
    public boolean drop(CellContainer container, int page, DragEvent event) {
        Intent intent = event.getClipData().getItemAt(0).getIntent();
        intent.setExtrasClassLoader(Item.class.getClassLoader());
        Item item = intent.getParcelableExtra("mDragData");
        ViewGroup from = lastView == null ? null : (ViewGroup) lastView.getParent();
        if (from != null) from.removeView(lastView);
        Point point = container.touchPosToCoordinate(event.getX(), event.getY());
        View other = container.coordinateToChildView(point);
        Item target = other == null ? null : (Item) other.getTag();
        if (target != null && target.type == Item.Type.APP && item.type == Item.Type.APP) {
            Item group = Item.newGroupItem();
            group.items.add(target);
            group.items.add(item);
            HomeActivity.sDatabaseHelper.setItem(target, -1, 1);
            HomeActivity.sDatabaseHelper.setItem(item, -1, 1);
            new SharedPref(getContext()).setSharedPrefList("GroupItem", String.valueOf(group.idValue));
            container.removeView(other);
            point.set(target.x, target.y);
            item = group;
        } else if (container.checkOccupied(point, item.spanX, item.spanY)) {
            if (from != null) from.addView(lastView);
            return false;
        }
        item.x = point.x;
        item.y = point.y;
        HomeActivity.sDatabaseHelper.setItem(item, page, 1);
        addItemTo(container, item);
        return true;
    }
}
