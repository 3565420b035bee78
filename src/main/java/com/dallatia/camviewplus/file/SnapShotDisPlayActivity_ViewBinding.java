/*
 * Wires the snapshot viewer's views to its fields by resource id and routes clicks on both title
 * icons to the activity's onClick. The single-argument constructor searches the window's decor
 * view. unbind reverses the wiring and may run only once.
 */
package com.dallatia.camviewplus.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ViewPagerFixed;

public class SnapShotDisPlayActivity_ViewBinding implements Unbinder {
  private SnapShotDisPlayActivity target;

  private View titleMenuView;
  private View titleNextView;

  @UiThread
  public SnapShotDisPlayActivity_ViewBinding(SnapShotDisPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnapShotDisPlayActivity_ViewBinding(final SnapShotDisPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    titleMenuView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the delete icon reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_next, "field 'titleNextImg' and method 'onClick'");
    target.titleNextImg = Utils.castView(view, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    titleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.snapshot_viewpager, "field 'mViewPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapShotDisPlayActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.mViewPager = null;

    // Listeners are removed and the view references dropped, so the views no longer point back to
    // the activity.
    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
    titleNextView.setOnClickListener(null);
    titleNextView = null;
  }
}
