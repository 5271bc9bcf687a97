package az.launcher.themes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import az.launcher.themes.R;

/**
 * Binding for view_search_bar. It declares no variables and exposes no views, so it only supplies
 * typed inflate and bind entry points.
 */
public abstract class ViewSearchBarBinding extends ViewDataBinding {
    protected ViewSearchBarBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    @NonNull
    public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the layout id being fixed to view_search_bar. attachToRoot true adds
        // the view to root.
        return (ViewSearchBarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_search_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches.
        return (ViewSearchBarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_search_bar, null, false, bindingComponent);
    }

    public static ViewSearchBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSearchBarBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an inflated view_search_bar layout, or the cast fails.
        return (ViewSearchBarBinding)bind(bindingComponent, view, R.layout.view_search_bar);
    }
}
