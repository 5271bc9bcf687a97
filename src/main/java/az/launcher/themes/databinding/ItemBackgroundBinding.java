/*
 * Abstract binding for the item_background layout, exposing an Integer item and the
 * BackgroundActivity that is told about clicks. The getters return the protected fields as they
 * are, and the abstract setters leave it to the concrete class to mark the change and schedule a
 * rebind. Static inflate methods create the row through DataBindingUtil and bind methods attach to
 * an existing root; both cast the result to this type. The overloads that take no component fall
 * back to DataBindingUtil.getDefaultComponent().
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
import az.launcher.themes.view.background.BackgroundActivity;

public abstract class ItemBackgroundBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Integer mItem;
    @Bindable
    protected BackgroundActivity mMain;

    protected ItemBackgroundBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    /**
     * A null item is allowed; getItem returns null until a value is set.
     */
    public abstract void setItem(@Nullable Integer item);
    @Nullable
    public Integer getItem() {
        return mItem;
    }

    /**
     * main may be null; a subclass decides what a null main means for clicks.
     */
    public abstract void setMain(@Nullable BackgroundActivity main);
    @Nullable
    public BackgroundActivity getMain() {
        return mMain;
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the row is not
        // added to it.
        return (ItemBackgroundBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_background, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row keeps no parent layout parameters.
        return (ItemBackgroundBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_background, null, false, bindingComponent);
    }

    public static ItemBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBackgroundBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // view should be the root of an inflated item_background layout so that the library's
        // lookup by layout id returns this type.
        return (ItemBackgroundBinding)bind(bindingComponent, view, R.layout.item_background);
    }
}
