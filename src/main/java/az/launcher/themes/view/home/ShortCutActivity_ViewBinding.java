/*
 * A ButterKnife binder for ShortCutActivity: the constructor assigns the scroll view, app bar and
 * toolbar fields from a view tree, and unbind clears those fields again. The one-argument
 * constructor searches the window's decor view.
 */
package az.launcher.themes.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;

import az.launcher.themes.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShortCutActivity_ViewBinding implements Unbinder {
    private ShortCutActivity target;

    @UiThread
    public ShortCutActivity_ViewBinding(ShortCutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortCutActivity_ViewBinding(ShortCutActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field if the ID is missing or
        // has a different type.
        target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", ScrollView.class);
        target.ap = Utils.findRequiredViewAsType(source, R.id.settings_appbar, "field 'ap'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortCutActivity target = this.target;
        // A second unbind call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sr = null;
        target.ap = null;
        target.toolbar = null;
    }
}
