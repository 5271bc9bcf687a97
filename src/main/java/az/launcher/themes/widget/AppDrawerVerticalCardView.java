/*
 * Shows the apps in a vertical, searchable list inside a card, grouped under first-letter section
 * headers. preInit waits for the first layout, inflates the inner layout, sets up the search box
 * and then calls init. init builds the adapter over appsList, registers app update and delete
 * listeners with AppManager and adds a long-press drag handler. Both listeners refill the shared
 * Constants.ListDefault and call AllApps, which rebuilds the static apps list and expands it into
 * header and app rows. Typing a query replaces those rows with a flat filtered list, and clearing
 * the query restores the sectioned list.
 */
package az.launcher.themes.widget;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import az.launcher.themes.R;
import az.launcher.themes.adapter.CustomAdapter;
import az.launcher.themes.config.AppSettings;
import az.launcher.themes.helper.Constants;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.model.modelApp;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.DragAction;
import az.launcher.themes.viewutil.GoodDragShadowBuilder;
import az.launcher.themes.vo.Item;

import com.tonicartos.superslim.LayoutManager;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drawer holding apps sorted alphabetically as icons.
 */
public class AppDrawerVerticalCardView extends CardView {

    /**
     * Static, so every instance shares it. After an update it is the list the AppManager listener
     * received, and AllApps clears and refills that list in place.
     */
    public static List<AppManager.App> apps;
    private GridLayoutManager layoutManager;
    private RelativeLayout rl;
    public RecyclerView recyclerView;
    public SearchView searchView;
    /**
     * Adapter over appsList. Rows are changed in appsList first and then announced with
     * notifyDataSetChanged.
     */
    CustomAdapter customAdapter;
    /**
     * Rows shown by the adapter: header rows mixed with app rows in normal mode, or only matching
     * app rows while a query is typed.
     */
    ArrayList<modelApp> appsList;
    /**
     * Inner card from the inflated layout. It is hidden while an app is being dragged out of the
     * drawer.
     */
    CardView cardView;
    SharedPref mysp;
    public DragScrollBar scrollBar;

    /**
     * Each constructor leaves inflation to preInit, which waits for the first layout pass.
     */
    public AppDrawerVerticalCardView(Context context) {
        super(context);
        preInit();
    }

    public AppDrawerVerticalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preInit();
    }

    public AppDrawerVerticalCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        preInit();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Both branches only pass the change on to CardView, so nothing in the drawer is rebuilt
        // here.
        if (apps == null)
            super.onConfigurationChanged(newConfig);
        else
            super.onConfigurationChanged(newConfig);
    }

    private void setPortraitValue() {
        // Sets the column count of layoutManager to the portrait value from AppSettings.
        layoutManager.setSpanCount(AppSettings.get().getDrawerColumnCount_Portrait());
    }

    private void setLandscapeValue() {
        // Same as setPortraitValue but with the landscape column count.
        layoutManager.setSpanCount(AppSettings.get().getDrawerColumnCount_Landscape());
    }

    public void preInit() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        mysp = new SharedPref(getContext());

                        // only run once
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // init
                        rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_app_drawer_vertical_inner, AppDrawerVerticalCardView.this, false);
                        // rl was inflated with attachToRoot false and is only added to this card
                        // at the end of init. That is why these lookups search rl and not this
                        // view.
                        cardView = rl.findViewById(R.id.card);
                        recyclerView = rl.findViewById(R.id.vDrawerRV);
                        scrollBar = rl.findViewById(R.id.dragScrollBar);
                        // initSearchView needs rl to be inflated already. Its listener reads
                        // appsList and customAdapter, which init creates right after.
                        initSearchView();
                        init();

                        // When the indicator setting is off, the drag scroll bar takes no space at
                        // all.
                        if (!AppSettings.get().isDrawerShowIndicator())
                            scrollBar.setVisibility(View.GONE);
                    }
                });
    }

    public void initSearchView() {
        searchView = rl.findViewById(R.id.SearchView);
        searchView.setQueryHint("Search apps...");
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(false);
        searchView.setQuery("", false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView run its default submit handling, because
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                appsList.clear();
                // An empty query rebuilds the full sectioned list. Otherwise labels in ListDefault
                // are matched case-insensitively by substring, so recent entries are left out; for
                // example "ma" matches both "Maps" and "Gmail". Matched rows get color -1,
                // position 0 and no header letter.
                if (query.equals(""))
                    AllApps();
                else for (int i = 0; i < Constants.ListDefault.size(); i++)
                    if (Constants.ListDefault.get(i).label.toLowerCase().contains(query.toLowerCase()))
                        appsList.add(new modelApp(Constants.ListDefault.get(i).icon, Constants.ListDefault.get(i).packageName, Constants.ListDefault.get(i).label, -1, 0, false, "", Constants.ListDefault.get(i)));
                // Returning false below leaves the default handling in place.
                customAdapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    private void init() {
        final int currentOrientation = getContext().getResources().getConfiguration().orientation;
        appsList = new ArrayList<>();
        customAdapter = new CustomAdapter(appsList, getContext());
        recyclerView.setAdapter(customAdapter);
        // The superslim LayoutManager lays out the header rows and app rows that AllApps produces.
        recyclerView.setLayoutManager(new LayoutManager(getContext()));

        final AppManager.AppUpdatedListener updatedListener = new AppManager.AppUpdatedListener() {
            @Override
            public void onAppUpdated(final List<AppManager.App> apps) {
                // ListDefault is filled from the new list before AllApps runs. AllApps clears
                // apps, which is now this same list object, and then adds ListDefault back, so the
                // order of these steps matters.
                AppDrawerVerticalCardView.apps = apps;
                Constants.ListDefault.clear();
                Constants.ListDefault.addAll(apps);
                appsList.clear();
                Constants.ListRecent.clear();
                AllApps();
            }
        };

        // From here on, every update from AppManager rebuilds the drawer rows.
        AppManager.getInstance(getContext()).addAppUpdatedListener(updatedListener);

        final AppManager.AppDeletedListener deletedListener = app -> {
            // ListDefault is refilled from the manager's list, which holds no recent entries, as
            // AllApps() adds those to apps again.
            Constants.ListDefault.clear();
            Constants.ListDefault.addAll(AppManager.getInstance(getContext()).getApps());
            appsList.clear();
            Constants.ListRecent.clear();
            AllApps();
        };

        AppManager.getInstance(getContext()).addAppDeletedListener(deletedListener);

        // Only a long press does anything; a plain tap is ignored by this listener.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(final View view, final int position) {

            }

            @Override
            public void onLongClick(final View aView, final int position) {
                // The card is stored in shared static state before it is hidden for the drag.
                Constants.cardView = cardView;
                cardView.setVisibility(INVISIBLE);
                // position indexes appsList, which includes header rows. A header row carries the
                // same app as the row after it, so a long press on a header drags the first app of
                // that section.
                final AppManager.App app = appsList.get(position).app;
                final Intent intent = new Intent();
                // The app is packed as a drawer item into the intent, and the intent goes into the
                // clip that the drop target receives.
                intent.putExtra("mDragData", Item.newAppItem(app));
                final ClipData data = ClipData.newIntent("mDragIntent", intent);
                try {
                    // startDrag can throw IllegalStateException. It is caught so the long press
                    // does not crash the launcher, and the card is shown again.
                    aView.startDrag(data, new GoodDragShadowBuilder(aView), new DragAction(DragAction.Action.APP_DRAWER), 0);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    cardView.setVisibility(VISIBLE);
                }
            }
        }));
        // The inflated layout becomes visible only now, after the adapter and listeners are in
        // place.
        addView(rl);
    }

    /**
     * Starts the exact activity named by package and class, using this view's context.
     */
    public void openApp(String packagename, String classname) {
        Intent i = new Intent();
        i.setComponent(new ComponentName(packagename, classname));
        getContext().startActivity(i);
    }

    public void AllApps() {
        // apps is null until the first update arrives. Clearing it is wrapped so that any
        // exception here is ignored.
        try {
            if (apps != null)
                apps.clear();
        } catch (Exception ignored) {
        }

        // Recent entries get a "#" prefix, so they group under a "#" header ahead of the installed
        // apps.
        for (int i = 0; i < Constants.ListRecent.size(); i++) {
            apps.add(new AppManager.App("#" + Constants.ListRecent.get(i).label, Constants.ListRecent.get(i).packageName, Constants.ListRecent.get(i).icon, Constants.ListRecent.get(i).className));
        }

        if (AppManager.getInstance(getContext()).appRecents.size() > 0) {
            final Integer[] list_number_random = listRandom();
            for (int i = 0; i < AppManager.getInstance(getContext()).appRecents.size(); i++) {
                // Only the first five entries of appRecents are added. className is set to
                // "appdown," followed by the entry's icon URL instead of an activity class.
                if (i < 5) {
                    final String className = "appdown," + AppManager.getInstance(getContext()).appRecents.get(i).getUrlicon();
                    apps.add(new AppManager.App("#" + AppManager.getInstance(getContext()).appRecents.get(i).label, AppManager.getInstance(getContext()).appRecents.get(i).packageName, AppManager.getInstance(getContext()).appRecents.get(i).icon, className));
                }
            }
        }

        if (Constants.ListDefault.size() > 0) {
            // Installed apps follow the recent entries and keep the order they have in
            // ListDefault.
            apps.addAll(Constants.ListDefault);
        }

        appsList.clear();

        // current is the letter of the open section. color alternates between 0 and 1 for each
        // section. i is the appsList index of the current section's header row.
        String current = "";
        int color = -1;
        int i = 0;
        int headerCount = 0;
        for (int j = 0; j < apps.size(); j++) {
            String letter;
            // An app with an empty label is filed under "A".
            if (apps.get(j).label.equals("")) {
                letter = "A";
            } else {
                letter = apps.get(j).label.substring(0, 1).toUpperCase();
            }
            // new first letter: insert a section header before the app
            if (!TextUtils.equals(current, letter)) {
                color++;
                color = color % 2;
                // For example, with "Apple", "Avocado", "Banana": the A header goes to index 0
                // with color 0, and the apps go to 1 and 2. Banana starts a new section at j=2, so
                // i=2+1=3, color becomes 1, and its app row goes to 4.
                i = j + headerCount;
                headerCount++;
                appsList.add(new modelApp(apps.get(j).icon, apps.get(j).packageName, apps.get(j).label, color, i, true, letter, apps.get(j)));
                current = letter;
            }
            // Every app row carries the color and header index of its section.
            appsList.add(new modelApp(apps.get(j).icon, apps.get(j).packageName, apps.get(j).label, color, i, false, letter, apps.get(j)));
        }
        customAdapter.notifyDataSetChanged();
    }

    /**
     * Returns seven random indexes based on the size of appRecents. For a size of 3, the first,
     * second and sixth fall in 0..2, the third in 0..3, the fourth and fifth in 0..4, and the
     * seventh in 0..5. It throws if appRecents is empty, so AllApps calls it only when the list
     * has entries.
     */
    public Integer[] listRandom() {
        final int max = AppManager.getInstance(getContext()).appRecents.size() - 1;
        final int min = 0;
        final Random random1 = new Random();
        final Integer int_random1 = random1.nextInt((max - min) + 1) + min;

        final int max1 = AppManager.getInstance(getContext()).appRecents.size() - 1;
        final int min1 = 0;
        final Random random2 = new Random();
        final Integer int_random2 = random2.nextInt((max1 - min1) + 1) + min1;

        final int max2 = AppManager.getInstance(getContext()).appRecents.size() - 1;
        final int min2 = 0;
        final Random random3 = new Random();
        final Integer int_random3 = random3.nextInt((max2 - min2) + 2) + min2;

        final int max3 = AppManager.getInstance(getContext()).appRecents.size() - 1;
        final int min3 = 0;
        final Random random4 = new Random();
        final Integer int_random4 = random4.nextInt((max3 - min3) + 3) + min3;

        final int max4 = AppManager.getInstance(getContext()).appRecents.size() - 1;
        final int min4 = 0;
        final Random random5 = new Random();
        final Integer int_random5 = random5.nextInt((max4 - min4) + 3) + min4;

        final int max5 = AppManager.getInstance(getContext()).appRecents.size() - 1;
        final int min5 = 0;
        final Random random6 = new Random();
        final Integer int_random6 = random6.nextInt((max5 - min5) + 1) + min5;

        final int max6 = AppManager.getInstance(getContext()).appRecents.size() - 1;
        final int min6 = 0;
        final Random random7 = new Random();
        final Integer int_random7 = random7.nextInt((max6 - min6) + 4) + min6;
        return new Integer[]{int_random1, int_random2, int_random3, int_random4, int_random5, int_random6, int_random7};
    }

}
