/*
 * Abstract binding for the item_available_wallpager layout, holding two bindable variables: an
 * Integer item and the AvailableWallpagerActivity that item clicks are reported to. The setters
 * are abstract so that the concrete binding can flag the change and schedule a rebind, while the
 * getters just return the protected fields. The inflate overloads create a new view tree through
 * DataBindingUtil and the bind overloads wrap an existing root; both cast the result to this type.
 * The overloads without a component use the default one.
 */
package az.launcher.themes.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import az.launcher.themes.R;
import az.launcher.themes.view.wallpager.AvailableWallpagerActivity;

public abstract class ItemAvailableWallpagerBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Integer mItem;
    @Bindable
    protected AvailableWallpagerActivity mMain;

    protected ItemAvailableWallpagerBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    /**
     * null is accepted; getItem returns whatever value was set last, and null before any call.
     */
    public abstract void setItem(@Nullable Integer item);
    @Nullable
    public Integer getItem() {
        return mItem;
    }

    /**
     * Same contract as setItem; main may be null.
     */
    public abstract void setMain(@Nullable AvailableWallpagerActivity main);
    @Nullable
    public AvailableWallpagerActivity getMain() {
        return mMain;
    }

    @NonNull
    public static ItemAvailableWallpagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAvailableWallpagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new tree joins root or root only supplies layout
        // parameters.
        return (ItemAvailableWallpagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_available_wallpager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAvailableWallpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAvailableWallpagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the row is not attached and takes no layout parameters from a
        // parent.
        return (ItemAvailableWallpagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_available_wallpager, null, false, bindingComponent);
    }

    public static ItemAvailableWallpagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAvailableWallpagerBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // view is expected to be the root of an inflated item_available_wallpager layout; a
        // binding of another type would fail the cast.
        return (ItemAvailableWallpagerBinding)bind(bindingComponent, view, R.layout.item_available_wallpager);
    }
}
