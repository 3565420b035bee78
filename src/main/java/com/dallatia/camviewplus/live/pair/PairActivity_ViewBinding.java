/*
 * Binds PairActivity's toolbar views and back-icon click, and clears them again in unbind.
 */
package com.dallatia.camviewplus.live.pair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class PairActivity_ViewBinding implements Unbinder {
  private PairActivity target;

  private View titleMenuView;

  @UiThread
  public PairActivity_ViewBinding(PairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PairActivity_ViewBinding(final PairActivity target, View source) {
    this.target = target;

    View view;
    // The menu icon is required, and findRequiredView throws if the layout lacks it. The next icon
    // and title are looked up as optional and may stay null.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    titleMenuView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleNextImg = Utils.findOptionalViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PairActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;

    // Removing the listener drops its reference to the activity.
    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
  }
}
