/*
 * Concrete binding for the bottom_control layout, which has no variables, so its only job is to
 * find views. A static table maps each view id to a slot in the array that mapBindings fills, and
 * the private constructor casts those slots into the typed fields of BottomControlBinding. The
 * dirty-flag methods keep the library's rebind cycle working, but executeBindings only clears the
 * flags and writes nothing to any view.
 */
package az.launcher.themes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import az.launcher.themes.R;
import az.launcher.themes.util.SquareImageView;

public class BottomControlBindingImpl extends BottomControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root, which the constructor reads as
        // linerBottom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow_sliding_layout_hide, 1);
        sViewsWithIds.put(R.id.control_wifi, 2);
        sViewsWithIds.put(R.id.control_bluetooth, 3);
        sViewsWithIds.put(R.id.control_flashlight, 4);
        sViewsWithIds.put(R.id.control_rotation, 5);
        sViewsWithIds.put(R.id.control_airmode, 6);
        sViewsWithIds.put(R.id.appCompatImageView, 7);
        sViewsWithIds.put(R.id.control_brightness, 8);
        sViewsWithIds.put(R.id.control_alarm, 9);
        sViewsWithIds.put(R.id.control_music, 10);
        sViewsWithIds.put(R.id.control_camera, 11);
        sViewsWithIds.put(R.id.control_calendar, 12);
        sViewsWithIds.put(R.id.control_settings, 13);
    }

    public BottomControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root in slot 0 plus the 13 ids mapped above. With a smaller
        // count, a lookup would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example
        // appCompatImageView comes from slot 7 and linerBottom from slot 0. The 0 means no
        // observable local fields.
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[7]
            , (SquareImageView) bindings[6]
            , (SquareImageView) bindings[9]
            , (SquareImageView) bindings[3]
            , (SeekBarCompat) bindings[8]
            , (SquareImageView) bindings[12]
            , (SquareImageView) bindings[11]
            , (SquareImageView) bindings[4]
            , (SquareImageView) bindings[10]
            , (SquareImageView) bindings[5]
            , (SquareImageView) bindings[13]
            , (SquareImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's lookup tag; setRootTag then records this binding on the root so bind
        // can find it again.
        this.linerBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here; while it is set, hasPendingBindings returns
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The mask is read and cleared under the lock so that an invalidateAll running at the same
        // time is not lost; there are no bound values, so nothing more happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
