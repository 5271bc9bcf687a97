/*
 * Shows a group's apps as a four-column grid over a blurred copy of the wallpaper, and lets the
 * user open an app or change which apps belong to the group. showWindowV fills the grid from
 * Constants.item through initData, sets up the touch and dismiss listeners and attaches the
 * inflated popup layout. dismissPopup detaches that layout, runs the dismiss listener that redraws
 * the group on the desktop, and hides the frame. The last tile opens a dialog whose OK button
 * rewrites the group in the database and refreshes the grid. GroupDef maps a group's item count to
 * a cell span.
 */
package az.launcher.themes.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.adapter.RecentAdapter;
import az.launcher.themes.helper.Constants;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.Tool;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.viewutil.DesktopCallBack;
import az.launcher.themes.viewutil.GroupIconDrawable;
import az.launcher.themes.vo.Item;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * A full frame that holds one inflated popup layout while it is showing and no children while it
 * is hidden.
 */
public class GroupPopupView extends FrameLayout {
    public boolean isShowing = false;
    /**
     * Set by each showWindowV call and run by dismissPopup, so it always acts on the item of the
     * latest show; it stays null until the first show.
     */
    private PopupWindow.OnDismissListener dismissListener;
    private RelativeLayout popupParent;
    private boolean init = false;
    RecyclerView recyclerView;
    /**
     * Backing list shared with recentAdapter, so initData changes it in place and then notifies
     * the adapter instead of building a new adapter.
     */
    ArrayList<AppRecents> appRecents;
    /**
     * Backing list of the dialog adapter; isChoose on each entry is read by the OK button to
     * decide which apps stay in the group.
     */
    ArrayList<AppRecents> appRecentsDialog;
    RecentAdapter recentAdapter, adapterDialog;
    TextView tvLabel;
    /**
     * True while the edit dialog is open, so a second tap on the add tile cannot open a second
     * dialog; only the OK and Cancel buttons reset it.
     */
    boolean check = false;
    /**
     * Kept in a field so the next show can remove it before adding a new one.
     */
    RecyclerTouchListener touchListener;


    public GroupPopupView(Context context) {
        super(context);
        init();
    }

    public GroupPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * In the layout editor this returns early, so the lists, adapter and popup views stay null
     * there.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        appRecents = new ArrayList<>();
        appRecentsDialog = new ArrayList<>();
        // Inflated without attaching; showWindowV adds it with addView and dismissPopup takes it
        // off with removeAllViews, so it never has two parents.
        popupParent = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_group_popup, this, false);
        recyclerView = popupParent.findViewById(R.id.recycler_view);
        tvLabel = popupParent.findViewById(R.id.tvLabel);
        recentAdapter = new RecentAdapter(appRecents, getContext(), Color.WHITE, View.INVISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(recentAdapter);
        bringToFront();
        // Taps that reach this frame's own click listener close the popup.
        setOnClickListener((view -> {
            dismissPopup();
        }));
    }

    /**
     * The popup layout is detached before the listener runs, and the frame is hidden last; the
     * next showWindowV checks that hidden state before it shows again.
     */
    public void dismissPopup() {
        removeAllViews();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        setVisibility(INVISIBLE);
    }

    /**
     * Returns false and does nothing while the frame is already visible, which keeps popupParent
     * from being added twice. The label and the desktop redraw on dismiss use item, while the grid
     * contents come from Constants.item.
     */
    public boolean showWindowV(Item item, AppItemView child, View appItemView, DesktopCallBack desktopCallBack) {
        if (getVisibility() == VISIBLE) {
            return false;
        }

        tvLabel.setText(item.name);

        WallpaperManager wm = WallpaperManager.getInstance(getContext());
        Drawable drawable = wm.getDrawable();

        // The wallpaper is blurred with radius 10 and loaded asynchronously, so the popup appears
        // first and its background changes once Glide delivers the result.
        Glide.with(getContext())
                .asDrawable()
                .load(drawable)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10))).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                popupParent.setBackground(resource);
            }
        });

        setVisibility(VISIBLE);
        popupParent.setVisibility(VISIBLE);
        Context context = appItemView.getContext();
        // The grid is filled before the touch listener exists, so positions in onClick match the
        // current appRecents.
        initData();
        // Each show replaces the listener of the last one, so a tap starts the app once.
        recyclerView.removeOnItemTouchListener(touchListener);
        recyclerView.addOnItemTouchListener(touchListener = new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The tile whose package is "asd" is the add tile that initData appends last; any
                // other position starts the matching app.
                if (appRecents.get(position).getPackageName().equals("asd")) {
                    if (!check) {
                        check = true;
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        // With cancel disabled, only the two buttons can close the dialog, and
                        // both reset check; otherwise a back press could leave check true and
                        // block later dialogs.
                        builder.setCancelable(false);

                        View xmlLayout = HomeActivity.sHomeActivity.getLayoutInflater().inflate(R.layout.dialog_add_item, null);
                        // The same object that initData reads, so edits made here show up when
                        // initData runs after OK.
                        final Item group = Constants.item;

                        adapterDialog = new RecentAdapter(appRecentsDialog, getContext(), Color.BLACK, View.VISIBLE);
                        RecyclerView rvDialog = xmlLayout.findViewById(R.id.recycleview);

                        // The dialog list starts with the group's current apps marked chosen, then
                        // adds each drawer app whose className is not already in the list, marked
                        // unchosen. For example, with group A,B and drawer A,B,C the list is A
                        // ticked, B ticked, C unticked.
                        appRecentsDialog.clear();
                        for (int k = 0; k < group.items.size(); k++) {
                            Intent intent = group.items.get(k).appIntent;
                            AppManager.App app = AppManager.getInstance(getContext()).findApp(intent);
                            appRecentsDialog.add(new AppRecents(app.label, app.packageName, app.className, app.icon, true));
                        }

                        for (int k = 0; k < AppDrawerVerticalCardView.apps.size(); k++) {
                            boolean flag = false;
                            for (int m = 0; m < appRecentsDialog.size(); m++) {
                                // Matching goes by className only; each check looks the entry up
                                // again through AppManager.
                                String className = AppManager.getInstance(context).findApp(appRecentsDialog.get(m).getClassName(), appRecentsDialog.get(m).getPackageName()).className;
                                if (className.equals(AppDrawerVerticalCardView.apps.get(k).className)) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                appRecentsDialog.add(new AppRecents(AppDrawerVerticalCardView.apps.get(k).label, AppDrawerVerticalCardView.apps.get(k).packageName, AppDrawerVerticalCardView.apps.get(k).className, AppDrawerVerticalCardView.apps.get(k).icon, false));
                            }
                        }

                        rvDialog.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvDialog.setAdapter(adapterDialog);

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                check = false;
                                // OK rebuilds the group from scratch. The group and all its
                                // children are deleted from the database, then only the ticked
                                // apps are saved again, in dialog order. If nothing is ticked, the
                                // group row is deleted and never written back. Its page (the
                                // dock's for a dock group) is read first, to save it there again.
                                int page = HomeActivity.sDatabaseHelper.getPageItem(group.idValue);
                                HomeActivity.sDatabaseHelper.deleteItem(group);
                                for (Item child : group.items) {
                                    HomeActivity.sDatabaseHelper.deleteItem(child);
                                }
                                group.items.clear();
                                for (int j = 0; j < appRecentsDialog.size(); j++) {
                                    if (appRecentsDialog.get(j).isChoose()) {
                                        final Item newItem = Item.newAppItem(AppManager.getInstance(context).findApp(appRecentsDialog.get(j).getClassName(), appRecentsDialog.get(j).getPackageName()));
                                        HomeActivity.sDatabaseHelper.setItem(newItem, -1, -1);
                                        group.items.add(newItem);
                                        // This runs inside the loop, so the group row is written
                                        // once for each ticked app, right after that child is
                                        // added to group.items.
                                        HomeActivity.sDatabaseHelper.setItem(group, page, 1);
                                    }
                                }
                                for (int i = 0; i < group.items.size(); i++) {
                                    HomeActivity.sDatabaseHelper.updateItem(group.items.get(i), 1);
                                }
                                // Rebuilds the main grid from the edited group, again ending with
                                // the add tile.
                                initData();
                                dialog.dismiss();
                            }
                        });

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                check = false;

                            }
                        });

                        builder.setView(xmlLayout);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                } else {
                    // The app is looked up by class and package name each time it is tapped,
                    // rather than kept from initData.
                    AppManager.App app = AppManager.getInstance(context).findApp(appRecents.get(position).getClassName(), appRecents.get(position).getPackageName());
                    Tool.startApp(getContext(), app);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // On dismiss, a group icon drawable is first told to popBack, then the tapped view is
        // removed and the item is added again at its stored x and y, so the desktop cell is
        // redrawn from the item.
        dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (((AppItemView) appItemView).getIcon() instanceof GroupIconDrawable) {
                    ((GroupIconDrawable) ((AppItemView) appItemView).getIcon()).popBack();
                }

                desktopCallBack.removeItem((AppItemView) appItemView);
                desktopCallBack.addItemToCell(item, item.x, item.y);
            }
        };

        addView(popupParent);
        return true;
    }

    /**
     * Also clears the dialog list, so dialog data from an earlier edit does not stay around. Each
     * child intent is resolved through AppManager, and the add tile is always appended last: a
     * group of 3 apps gives 4 tiles with the add tile at index 3.
     */
    private void initData() {
        appRecentsDialog.clear();
        appRecents.clear();
        for (int i = 0; i < Constants.item.items.size(); i++) {
            Intent appIntent = Constants.item.items.get(i).appIntent;
            AppManager.App app = AppManager.getInstance(getContext()).findApp(appIntent);
            appRecents.add(new AppRecents(app.label, app.packageName, app.className, app.icon, false));
        }
        appRecents.add(new AppRecents("Thêm", "asd", "asd", getResources().getDrawable(R.drawable.button_add), false));

        recentAdapter.notifyDataSetChanged();
    }

    /**
     * Cell layout rules for a group's preview.
     */
    public static class GroupDef {
        public static int maxItem = 12;

        // return [x, y]
        public static int[] getCellSize(int size) {
            if (size <= 1) {
                return new int[]{1, 1};
            } else if (size <= 2) {
                return new int[]{2, 1};
            } else if (size <= 4) {
                return new int[]{2, 2};
            } else if (size <= 6) {
                return new int[]{3, 2};
            } else if (size <= 9) {
                return new int[]{3, 3};
            } else if (size <= 12) {
                return new int[]{4, 3};
            } else return new int[]{0, 0};
        }
    }

}
