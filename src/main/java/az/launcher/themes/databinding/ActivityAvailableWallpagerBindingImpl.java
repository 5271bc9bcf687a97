/*
 * Concrete binding for activity_available_wallpager: the constructor finds the views, hands them
 * to the abstract parent and schedules a first rebind. sViewsWithIds maps view ids to slots in the
 * array that mapBindings fills. Slot 0 is the root FrameLayout, slot 1 the RecyclerView and slot 2
 * the AdView, and the constructor casts each slot into its field. The single dirty bit 0x2L only
 * marks a pending rebind. executeBindings reads and clears the flags without touching any view.
 */
package az.launcher.themes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import az.launcher.themes.BR;
import az.launcher.themes.R;

public class ActivityAvailableWallpagerBindingImpl extends ActivityAvailableWallpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.adView, 2);
    }

    public ActivityAvailableWallpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of binding slots: the root plus the two ids listed in sViewsWithIds; it
        // must stay above the largest slot index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAvailableWallpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // Drops the tag that inflation left on this view; setRootTag then records this binding on
        // the root.
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind sees a complete binding; it also
        // replaces the all-ones initial dirty value with 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single pending
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, because invalidateAll is
            // the only method here that sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the value was not applied.
        if (BR.isLoaded == variableId) {
            // A value that is not a Boolean throws ClassCastException here; null is accepted.
            setIsLoaded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoaded(@Nullable Boolean IsLoaded) {
        // Only stores the value; no dirty bit or rebind follows, so getIsLoaded returns it at once
        // while no view reads it.
        this.mIsLoaded = IsLoaded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so every change is reported as not
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a concurrent invalidateAll
            // cannot be lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
