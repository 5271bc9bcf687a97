/*
 * Holds one RecyclerView adapter reference that can be passed around and replaced through its
 * getter and setter.
 */
package az.launcher.themes.model;

import android.support.v7.widget.RecyclerView;

public class GridAdapter {

    RecyclerView.Adapter gridAdapter;

    public RecyclerView.Adapter getGridAdapter() {
        return gridAdapter;
    }

    public void setGridAdapter(RecyclerView.Adapter gridAdapter) {
        this.gridAdapter = gridAdapter;
    }



    public GridAdapter(RecyclerView.Adapter gridAdapter) {
        this.gridAdapter = gridAdapter;
    }

}
