/*
 * Concrete binding for one item_available_wallpager row: it shows the image selected by item and
 * passes clicks on that image to the activity held in main. The setters record changes in a bit
 * mask (0x1 for item, 0x2 for main, 0x4 for a full refresh) and request a rebind. executeBindings
 * later reads and clears the mask under the lock and updates only what the set bits call for. The
 * click listener is created once in the constructor and attached on the first full pass. It reads
 * mItem and mMain when a click happens, so later setter calls apply to the next click without
 * attaching the listener again.
 */
package az.launcher.themes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import az.launcher.themes.BR;
import az.launcher.themes.generated.callback.OnClickListener;
import az.launcher.themes.view.wallpager.AvailableWallpagerActivity;

public class ItemAvailableWallpagerBindingImpl extends ItemAvailableWallpagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings finds the two views by the tags on the views alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemAvailableWallpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root LinearLayout in slot 0 and the image in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAvailableWallpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; because executeBindings tests 0x5 and 0x4, it both
                // reloads the image and attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Passing a value of the wrong type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((Integer) variable);
        }
        else if (BR.main == variableId) {
            setMain((AvailableWallpagerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Integer Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set, and the 0x5 test in executeBindings picks it up, so the
            // image reloads on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setMain(@Nullable AvailableWallpagerActivity Main) {
        this.mMain = Main;
        synchronized(this) {
            // No mask tested in executeBindings contains 0x2, because main is read only when a
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.main);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer item = mItem;
        AvailableWallpagerActivity main = mMain;
        int itemInt = 0;

        // Example: after setItem alone the mask is 0x1; 0x1 & 0x5 is nonzero, so the image
        // reloads, while 0x1 & 0x4 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null item into 0, so a missing item loads resource id 0.
            itemInt = safeUnbox(item);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewDataBinding.setDrawable(this.mboundView1, itemInt);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // main
        AvailableWallpagerActivity main = mMain;
        // item
        Integer item = mItem;
        // main != null
        boolean mainJavaLangObjectNull = false;

        // A null main drops the click; item is passed on as it is, and may be null.
        mainJavaLangObjectNull = (main) != (null);
        if (mainJavaLangObjectNull) {
            main.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
