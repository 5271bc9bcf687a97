/*
 * Shows a group item's member apps in a four-column grid, with an add tile placed last; tapping an
 * app launches it, and tapping the add tile opens a picker dialog. The picker lists the group's
 * current apps, marked chosen, followed by every drawer app not already in the group. On OK, the
 * group and its children are deleted from the database and each chosen app is saved as a new child
 * item. The grid is then rebuilt through initData, which reads item.items, the same list the
 * dialog reads and rewrites. The check field stops a second dialog from opening until OK or Cancel
 * clears it.
 */
package az.launcher.themes.view.group.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import az.launcher.themes.R;
import az.launcher.themes.adapter.RecentAdapter;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.Tool;
import az.launcher.themes.view.group.GroupView;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppDrawerVerticalCardView;
import az.launcher.themes.widget.RecyclerTouchListener;

import java.util.ArrayList;

public class fragment_group extends Fragment {

    /**
     * Group taken from the "item" argument; initData and the dialog both read item.items, so the
     * arguments must supply it.
     */
    Item item;
    RecyclerView recyclerView;
    RecentAdapter recentAdapter;
    RecentAdapter adapterDialog;
    ArrayList<AppRecents> appRecents;
    ArrayList<AppRecents> appRecentsDialog;
    /**
     * Set when the picker opens and cleared by either dialog button, so repeated taps on the add
     * tile open only one dialog.
     */
    boolean check = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fragment_group, container, false);
        Bundle bundle = this.getArguments();
        if(bundle != null){
            item = bundle.getParcelable("item");
        }

        appRecents = new ArrayList<>();
        appRecentsDialog = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recentAdapter = new RecentAdapter(appRecents,getContext(),Color.WHITE,View.INVISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(recentAdapter);
        // Must run after recentAdapter is assigned, because initData ends by calling
        // notifyDataSetChanged on it.
        initData();
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The last entry ("asd") is the "add" button that opens the app picker dialog
                if(appRecents.get(position).getPackageName().equals("asd")) {
                    if(!check) {
                        check = true;
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        // With cancel disabled the dialog closes only through OK or Cancel, and
                        // both reset check; a back press or outside tap would otherwise leave
                        // check true and lock the add tile.
                        alertDialog.setCancelable(false);
                        LayoutInflater inflater = HomeActivity.sHomeActivity.getLayoutInflater();
                        View viewDialog = inflater.inflate(R.layout.dialog_add_item, null);
                        // The adapter keeps appRecentsDialog itself, so the entries added below
                        // show up without a new adapter.
                        adapterDialog = new RecentAdapter(appRecentsDialog, getContext(), Color.BLACK, View.VISIBLE);
                        RecyclerView recyclerViewDialog = viewDialog.findViewById(R.id.recycleview);
                        appRecentsDialog.clear();
                        // Current members go first, each flagged chosen (true).
                        for (int i = 0; i < item.items.size(); i++) {
                            Intent intent = item.items.get(i).appIntent;
                            AppManager.App app = AppManager.getInstance(getContext()).findApp(intent);
                            appRecentsDialog.add(new AppRecents(app.label, app.packageName, app.className, app.icon, true));
                        }
                        // Adds each drawer app whose class name matches no entry already listed;
                        // with drawer apps A, B, C and group member B, the list becomes B
                        // (chosen), A, C.
                        for (int i = 0; i < AppDrawerVerticalCardView.apps.size(); i++) {
                            // This local shadows the check field only inside the loop; the field
                            // is left untouched here.
                            boolean check = false;
                            for (int j = 0; j < appRecentsDialog.size(); j++) {
                                AppManager.App app = AppManager.getInstance(getContext()).findApp(appRecentsDialog.get(j).className, appRecentsDialog.get(j).packageName);
                                if (app.className.equals(AppDrawerVerticalCardView.apps.get(i).className)) {
                                    check = true;
                                    break;
                                }
                            }
                            if (!check) {
                                appRecentsDialog.add(new AppRecents(AppDrawerVerticalCardView.apps.get(i).label, AppDrawerVerticalCardView.apps.get(i).packageName, AppDrawerVerticalCardView.apps.get(i).className, AppDrawerVerticalCardView.apps.get(i).icon, false));
                            }
                        }
                        recyclerViewDialog.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerViewDialog.setAdapter(adapterDialog);

                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                check = false;
                                // The page is read before deleteItem, since the lookup uses the
                                // group's idValue.
                                int page = HomeActivity.sDatabaseHelper.getPageItem(item.idValue);
                                HomeActivity.sDatabaseHelper.deleteItem(item);

                                for (Item i : item.items) {
                                    HomeActivity.sDatabaseHelper.deleteItem(i);
                                }
                                item.items.clear();
                                // Each chosen entry becomes a new app item, and the group is saved
                                // on its old page after every addition; if nothing is chosen, the
                                // group is not saved again.
                                for (int i = 0; i < appRecentsDialog.size(); i++) {
                                    if (appRecentsDialog.get(i).isChoose()) {
                                        Item it = Item.newAppItem(AppManager.getInstance(getContext()).findApp(appRecentsDialog.get(i).className, appRecentsDialog.get(i).packageName));
                                        HomeActivity.sDatabaseHelper.setItem(it, -1,-1);
                                        item.items.add(it);
                                        HomeActivity.sDatabaseHelper.setItem(item,page,1);
                                    }
                                }
                                // Every child, old members kept and new picks alike, is updated
                                // with 1 after all of them are saved.
                                for (int i = 0; i < item.items.size(); i++) {
                                    HomeActivity.sDatabaseHelper.updateItem(item.items.get(i),1);
                                }
                                GroupView.list.add(item.name);
                                // Rebuilds the grid from the new item.items, so the fragment shows
                                // the saved selection.
                                initData();
                                dialog.dismiss();
                            }
                        });
                        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                check = false;

                            }
                        });
                        alertDialog.setView(viewDialog);
                        alertDialog.create().show();
                    }
                }else {
                    // Any tile other than the add tile is resolved by class and package and
                    // launched.
                    AppManager.App app = AppManager.getInstance(getContext()).findApp(appRecents.get(position).className, appRecents.get(position).packageName);
                    Tool.startApp(getContext(), app);
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return rootView;
    }

    /**
     * Rebuilds appRecents from item.items in order, then adds the add tile last, whose package and
     * class "asd" onClick checks for. It also empties the picker list, which the dialog fills
     * again each time it opens.
     */
    private void initData(){

        appRecentsDialog.clear();
        appRecents.clear();
        for (int i = 0; i < item.items.size(); i++) {
            Intent intent = item.items.get(i).appIntent;
            AppManager.App app = AppManager.getInstance(getContext()).findApp(intent);
            appRecents.add(new AppRecents(app.label, app.packageName, app.className, app.icon, false));
        }
        appRecents.add(new AppRecents("Th\u00eam", "asd", "asd", getResources().getDrawable(R.drawable.button_add), false));
        recentAdapter.notifyDataSetChanged();
    }

}
