/*
 * Finds three of MainActivity's views by id and stores them in its fields. unbind sets the same
 * fields back to null, after which this binding can't be used again.
 */
package com.dallatia.camviewplus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks in the window's decor view, so the activity's layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is of another type, so a
    // layout without any of these ids fails right here.
    target.mNavListView = Utils.findRequiredViewAsType(source, R.id.nav_list, "field 'mNavListView'", ListView.class);
    target.mMenuLeftLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout_left, "field 'mMenuLeftLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavListView = null;
    target.mMenuLeftLayout = null;
    target.mContentLayout = null;
  }
}
