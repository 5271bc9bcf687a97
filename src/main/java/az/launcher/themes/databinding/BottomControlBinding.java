/*
 * Gives typed access to the views of the bottom_control layout: eleven SquareImageView controls, a
 * SeekBarCompat for brightness and two LinearLayout containers. The inflate overloads build a new
 * view tree through DataBindingUtil, and the bind overloads wrap a tree that already exists. The
 * overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() and then
 * delegate to the overload that takes one. Each path ends in a cast to this abstract type, so the
 * object the library creates for R.layout.bottom_control must extend it. The view fields are
 * final, so they are set once by the constructor and never reassigned.
 */
package az.launcher.themes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import az.launcher.themes.R;
import az.launcher.themes.util.SquareImageView;

public abstract class BottomControlBinding extends ViewDataBinding {
    @NonNull
    public final SquareImageView appCompatImageView;
    @NonNull
    public final SquareImageView controlAirmode;
    @NonNull
    public final SquareImageView controlAlarm;
    @NonNull
    public final SquareImageView controlBluetooth;
    @NonNull
    public final SeekBarCompat controlBrightness;
    @NonNull
    public final SquareImageView controlCalendar;
    @NonNull
    public final SquareImageView controlCamera;
    @NonNull
    public final SquareImageView controlFlashlight;
    @NonNull
    public final SquareImageView controlMusic;
    @NonNull
    public final SquareImageView controlRotation;
    @NonNull
    public final SquareImageView controlSettings;
    @NonNull
    public final SquareImageView controlWifi;
    @NonNull
    public final LinearLayout ivArrowSlidingLayoutHide;
    @NonNull
    public final LinearLayout linerBottom;

    /**
     * A subclass finds the views and passes them in, and this constructor only stores them;
     * localFieldCount goes to ViewDataBinding as the number of observable local fields the binding
     * tracks.
     */
    protected BottomControlBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount, SquareImageView appCompatImageView, SquareImageView controlAirmode,
        SquareImageView controlAlarm, SquareImageView controlBluetooth,
        SeekBarCompat controlBrightness, SquareImageView controlCalendar,
        SquareImageView controlCamera, SquareImageView controlFlashlight,
        SquareImageView controlMusic, SquareImageView controlRotation,
        SquareImageView controlSettings, SquareImageView controlWifi,
        LinearLayout ivArrowSlidingLayoutHide, LinearLayout linerBottom) {
        super(bindingComponent, root_, localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.controlAirmode = controlAirmode;
        this.controlAlarm = controlAlarm;
        this.controlBluetooth = controlBluetooth;
        this.controlBrightness = controlBrightness;
        this.controlCalendar = controlCalendar;
        this.controlCamera = controlCamera;
        this.controlFlashlight = controlFlashlight;
        this.controlMusic = controlMusic;
        this.controlRotation = controlRotation;
        this.controlSettings = controlSettings;
        this.controlWifi = controlWifi;
        this.ivArrowSlidingLayoutHide = ivArrowSlidingLayoutHide;
        this.linerBottom = linerBottom;
    }

    @NonNull
    public static BottomControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters, as in LayoutInflater.inflate. A binding for this layout that is not a
        // BottomControlBinding would fail the cast with ClassCastException.
        return (BottomControlBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bottom_control, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the new root is not attached anywhere and gets no
        // layout parameters from a parent.
        return (BottomControlBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bottom_control, null, false, bindingComponent);
    }

    public static BottomControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BottomControlBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Calls ViewDataBinding's protected static bind with R.layout.bottom_control; view is
        // expected to be the root of an inflated bottom_control layout.
        return (BottomControlBinding)bind(bindingComponent, view, R.layout.bottom_control);
    }
}
