/*
 * Sends data-binding lookups to a list of mappers that is built on first use: the app's
 * DataBinderMapperImpl, then the mappers it depends on, reached depth-first and each class kept
 * only once. Every lookup asks the mappers in the order they were added. A module mapper replaces
 * this list by overriding the lookups.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper that DataBindingUtil creates. A plain instance hands each call to the app's
 * DataBinderMapperImpl and the mappers it depends on, and the first non-null (non-zero) answer
 * wins. Module mappers extend this class and override every method.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    private List<DataBinderMapper> mMappers;

    /**
     * The lazy build puts DataBinderMapperImpl first, so its answers win over those of its
     * dependencies.
     */
    private List<DataBinderMapper> mappers() {
        if (mMappers == null) {
            mMappers = new ArrayList<>();
            add(new az.launcher.themes.DataBinderMapperImpl());
        }
        return mMappers;
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper m : mMappers) {
            // Only an exact class match counts, so a mapper reached through two dependency paths
            // is added once and a cycle of dependencies ends the recursion.
            if (m.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        // Dependencies are added after the mapper that names them, and theirs after them, which
        // gives the depth-first order.
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            // A return of 0 means this mapper does not know the tag; when no mapper knows it, the
            // method returns 0.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * A plain mapper adds nothing to the chain, so this returns a fresh empty list.
     */
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
