/*
 * Connects the activity's three toolbar views to its onClick method and detaches them again in
 * unbind. Each view is looked up in the given root, kept in a field and given a
 * DebouncingOnClickListener that forwards to target.onClick, which tells the views apart by id.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class ThumbnailActivity_ViewBinding implements Unbinder {
  private ThumbnailActivity target;

  private View view7f090206;

  private View view7f09041e;

  private View view7f09041c;

  @UiThread
  public ThumbnailActivity_ViewBinding(ThumbnailActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThumbnailActivity_ViewBinding(final ThumbnailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks this id, rather than leaving a null view
    // behind.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onClick'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_next, "method 'onClick'");
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_menu, "method 'onClick'");
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
  }
}
