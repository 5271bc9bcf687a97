/*
 * Binds HomeActivity's view fields by looking up each resource id under a root view, and sets them
 * all back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content view must be set before binding. Each binding is single-use:
 * unbind clears target first, so a second call throws.
 */
package az.launcher.themes.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.widget.AppDrawerController;
import az.launcher.themes.widget.Desktop;
import az.launcher.themes.widget.DesktopOptionView;
import az.launcher.themes.widget.Dock;
import az.launcher.themes.widget.DragOptionView;
import az.launcher.themes.widget.GroupPopupView;
import az.launcher.themes.widget.PagerIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null on unbind, and that null marks the binding as cleared.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view holds the whole window hierarchy, so every id below must be inside the layout
    // already set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, and the
    // quoted field name appears in that error.
    target.desktop = Utils.findRequiredViewAsType(source, R.id.desktop, "field 'desktop'", Desktop.class);
    target.clockFrame = Utils.findRequiredViewAsType(source, R.id.clockFrame, "field 'clockFrame'", LinearLayout.class);
    target.clockText = Utils.findRequiredViewAsType(source, R.id.clockText, "field 'clockText'", TextView.class);
    // These lookups check only that the view exists and assign it as a plain View.
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    // The ids left and right are bound to dragLeft and dragRight.
    target.dragLeft = Utils.findRequiredView(source, R.id.left, "field 'dragLeft'");
    target.dragRight = Utils.findRequiredView(source, R.id.right, "field 'dragRight'");
    target.desktopIndicator = Utils.findRequiredViewAsType(source, R.id.desktopIndicator, "field 'desktopIndicator'", PagerIndicator.class);
    target.dock = Utils.findRequiredViewAsType(source, R.id.dock, "field 'dock'", Dock.class);
    target.appDrawerController = Utils.findRequiredViewAsType(source, R.id.appDrawerController, "field 'appDrawerController'", AppDrawerController.class);
    target.groupPopup = Utils.findRequiredViewAsType(source, R.id.groupPopup, "field 'groupPopup'", GroupPopupView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.shortcutLayout = Utils.findRequiredViewAsType(source, R.id.shortcutLayout, "field 'shortcutLayout'", RelativeLayout.class);
    target.loadingSplash = Utils.findRequiredViewAsType(source, R.id.loadingSplash, "field 'loadingSplash'", FrameLayout.class);
    target.dragOptionView = Utils.findRequiredViewAsType(source, R.id.dragOptionPanel, "field 'dragOptionView'", DragOptionView.class);
    target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.desktopEditOptionView = Utils.findRequiredViewAsType(source, R.id.desktopEditOptionPanel, "field 'desktopEditOptionView'", DesktopOptionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // The null check must run before target is cleared; a repeated unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to these views.
    target.desktop = null;
    target.clockFrame = null;
    target.clockText = null;
    target.tvSearch = null;
    target.card = null;
    target.background = null;
    target.dragLeft = null;
    target.dragRight = null;
    target.desktopIndicator = null;
    target.dock = null;
    target.appDrawerController = null;
    target.groupPopup = null;
    target.drawerLayout = null;
    target.shortcutLayout = null;
    target.loadingSplash = null;
    target.dragOptionView = null;
    target.mIvWeather = null;
    target.mTvWeather = null;
    target.desktopEditOptionView = null;
  }
}
