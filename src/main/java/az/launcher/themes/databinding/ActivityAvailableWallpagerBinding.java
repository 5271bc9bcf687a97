/*
 * Gives typed access to the views of the activity_available_wallpager layout (an AdView, a
 * FrameLayout content container and a RecyclerView) and holds the bindable isLoaded flag. Each
 * static inflate or bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * that layout id. The result is cast to this abstract type, so callers get whatever concrete
 * subclass the data binding library creates for the layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package az.launcher.themes.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import az.launcher.themes.R;

import com.google.android.gms.ads.AdView;

public abstract class ActivityAvailableWallpagerBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Backing value for isLoaded; it starts null, and in the shown code only setIsLoaded writes
     * it, so getIsLoaded returns null until a caller sets a value.
     */
    @Bindable
    protected Boolean mIsLoaded;

    /**
     * The concrete subclass passes the views by position, and each is stored once in a final field
     * so callers can read it without a view lookup.
     */
    protected ActivityAvailableWallpagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AdView adView, FrameLayout layoutContent, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsLoaded(@Nullable Boolean IsLoaded);

    @Nullable
    public Boolean getIsLoaded() {
        return mIsLoaded;
    }

    @NonNull
    public static ActivityAvailableWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAvailableWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The new views are added to root only when attachToRoot is true; the cast relies on the
        // layout id mapping to this binding class.
        return (ActivityAvailableWallpagerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_available_wallpager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAvailableWallpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAvailableWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place binding.getRoot()
        // into a hierarchy itself.
        return (ActivityAvailableWallpagerBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_available_wallpager, null, false, bindingComponent);
    }

    public static ActivityAvailableWallpagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAvailableWallpagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_available_wallpager, or the cast
        // fails.
        return (ActivityAvailableWallpagerBinding) bind(bindingComponent, view, R.layout.activity_available_wallpager);
    }
}
