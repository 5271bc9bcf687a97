/*
 * Copies the promoted-app list once, when the view is built; the grid's adapter and the tap
 * handler both index that same copy.
 */
package az.launcher.themes.view.group.tab;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import az.launcher.themes.R;
import az.launcher.themes.adapter.RecentAdapter;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.widget.RecyclerTouchListener;

import java.util.ArrayList;

/**
 * The "Feature" tab: the promoted apps of AppManager.appRecents (their icons load from
 * getUrlicon()) in a 4-column grid; a tap opens the app's store page.
 */
public class fragment_yeuthich extends Fragment {

    RecyclerView recyclerView;
    ArrayList<AppRecents> appRecents;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container.
        View rootView = inflater.inflate(R.layout.fragment_yeuthich, container, false);
        // The copy keeps positions stable: later changes to AppManager's list neither shift nor
        // resize what this grid shows until the view is built again.
        appRecents = new ArrayList<>(AppManager.getInstance(getContext()).appRecents);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new RecentAdapter(appRecents, getContext(), Color.WHITE, View.INVISIBLE));
        // The position this listener reports is used directly as an index into appRecents.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appRecents.get(position).getPackageName())));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return rootView;
    }
}
