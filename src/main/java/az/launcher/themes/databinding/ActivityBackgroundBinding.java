/*
 * Typed handle to the activity_background layout, exposing its RecyclerView and Toolbar and
 * carrying no bindable variables. The static inflate and bind overloads all end in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the activity_background id. Each casts the
 * result to this abstract type. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package az.launcher.themes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import az.launcher.themes.R;

public abstract class ActivityBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the two views passed by the concrete subclass; both are final and set only here.
     */
    protected ActivityBackgroundBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new views are added to root; otherwise root, if given, only
        // supplies layout parameters.
        return (ActivityBackgroundBinding) DataBindingUtil.inflate(inflater, R.layout.activity_background, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes null and false, so the caller must attach getRoot() itself, for example through
        // setContentView.
        return (ActivityBackgroundBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_background, null, false, bindingComponent);
    }

    public static ActivityBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBackgroundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_background for the cast to succeed.
        return (ActivityBackgroundBinding) bind(bindingComponent, view, R.layout.activity_background);
    }
}
