/*
 * Typed access to the activity_lock_screen layout: three ImageViews, two TextViews and a
 * ViewPager, with no bindable variables. Every static inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the activity_lock_screen id. Each casts the
 * result to this abstract type, using DataBindingUtil.getDefaultComponent() when no component is
 * passed. The constructor only stores the views that the concrete subclass supplies.
 */
package az.launcher.themes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import az.launcher.themes.R;

public abstract class ActivityLockScreenBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBattery;
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final ImageView ivNetword;
    @NonNull
    public final TextView tvModel;
    @NonNull
    public final TextView tvPercentBattery;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Argument order matters: the subclass passes views by position, and swapping two ImageView or
     * two TextView arguments would compile yet store the wrong view.
     */
    protected ActivityLockScreenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivBattery, ImageView ivMain, ImageView ivNetword, TextView tvModel, TextView tvPercentBattery, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBattery = ivBattery;
        this.ivMain = ivMain;
        this.ivNetword = ivNetword;
        this.tvModel = tvModel;
        this.tvPercentBattery = tvPercentBattery;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The views are added to root only when attachToRoot is true; the cast relies on the
        // layout id mapping to this binding class.
        return (ActivityLockScreenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lock_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Produces a detached hierarchy that the caller places itself, for example with
        // setContentView(binding.getRoot()).
        return (ActivityLockScreenBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_lock_screen, null, false, bindingComponent);
    }

    public static ActivityLockScreenBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLockScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_lock_screen, or the cast fails.
        return (ActivityLockScreenBinding) bind(bindingComponent, view, R.layout.activity_lock_screen);
    }
}
