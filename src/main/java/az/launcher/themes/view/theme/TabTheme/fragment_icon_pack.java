/*
 * Finds icon packs by asking the package manager for activities that handle either intent action,
 * keeps the first hit for each package, and hands the resulting list to Adapter_iconpack in a
 * vertical list.
 */
package az.launcher.themes.view.theme.TabTheme;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import az.launcher.themes.R;
import az.launcher.themes.adapter.Adapter_iconpack;
import az.launcher.themes.model.modelApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The icon-pack tab: every installed app that answers one of the usual icon-pack intents, once,
 * listed with Adapter_iconpack (a tap applies the pack).
 */
public class fragment_icon_pack extends Fragment {

    /**
     * Each entry is a plain intent action string; any activity whose filter declares it counts as
     * an icon pack here.
     */
    private static final String[] ICON_PACK_ACTIONS = {
            "org.adw.launcher.THEMES",
            "com.novalauncher.THEME"};

    RecyclerView recyclerView;
    ArrayList<modelApp> iconPacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_icon_pack, container, false);
        iconPacks = new ArrayList<>();
        PackageManager pm = getContext().getPackageManager();
        Set<String> packages = new HashSet<>();
        for (String action : ICON_PACK_ACTIONS) {
            // A package with several matching activities, or one matching both actions, yields
            // several ResolveInfo entries; the order follows this array, then the query's own
            // order.
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                String packageName = info.activityInfo.packageName;
                // add returns false for a package already seen, so each pack appears once, with
                // the icon and label of its first matching activity.
                if (packages.add(packageName)) {
                    iconPacks.add(new modelApp(info.loadIcon(pm), packageName, info.loadLabel(pm).toString(),
                            -1, 0, false, "", null));
                }
            }
        }
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new Adapter_iconpack(iconPacks, getContext()));
        return rootView;
    }
}
