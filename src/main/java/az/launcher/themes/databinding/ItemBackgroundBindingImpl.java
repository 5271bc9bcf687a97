/*
 * Concrete binding for an item_background row: it loads the drawable chosen by item into the image
 * and forwards clicks on it to the BackgroundActivity in main. Each setter sets one bit in
 * mDirtyFlags (0x1 item, 0x2 main) and asks for a rebind, and invalidateAll sets 0x4 for a full
 * pass. executeBindings takes the mask under the lock, clears it, and reloads the image or
 * attaches the listener only for the matching bits. The single listener is built in the
 * constructor and reads the current fields at click time.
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
import az.launcher.themes.view.background.BackgroundActivity;

public class ItemBackgroundBindingImpl extends ItemBackgroundBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings relies only on the views' tags to fill the two slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 0 is the root LinearLayout and slot 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4 instead of OR-ing, so the next pass sets the listener
                // and reloads the image whatever was flagged before.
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
        // Any other id returns false, and a mistyped value throws ClassCastException.
        if (BR.item == variableId) {
            setItem((Integer) variable);
        }
        else if (BR.main == variableId) {
            setMain((BackgroundActivity) variable);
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
            // Item bit 0x1; executeBindings tests 0x5, so this bit alone is enough to reload the
            // image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setMain(@Nullable BackgroundActivity Main) {
        this.mMain = Main;
        synchronized(this) {
            // executeBindings never tests bit 0x2; main is only used when a click happens.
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
        BackgroundActivity main = mMain;
        int itemInt = 0;

        // Example: right after construction the mask is 0x4; 0x4 & 0x5 is nonzero, so the image
        // loads, and 0x4 & 0x4 attaches the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item becomes 0 through safeUnbox before it reaches setDrawable.
            itemInt = safeUnbox(item);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewDataBinding.setDrawable(this.mboundView1, itemInt);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // main
        BackgroundActivity main = mMain;
        // item
        Integer item = mItem;
        // main != null
        boolean mainJavaLangObjectNull = false;

        // Clicks are ignored while main is null; item is passed on even when it is null.
        mainJavaLangObjectNull = (main) != (null);
        if (mainJavaLangObjectNull) {
            main.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
