/*
 * Fills GroupView's two ButterKnife fields from the view tree and clears them again on unbind.
 */
package az.launcher.themes.view.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import az.launcher.themes.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupView_ViewBinding implements Unbinder {
  private GroupView target;

  @UiThread
  public GroupView_ViewBinding(GroupView target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupView_ViewBinding(GroupView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'relativeLayout'", RelativeLayout.class);
    target.bannerads = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerads'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupView target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.bannerads = null;
  }
}
