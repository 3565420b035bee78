/*
 * Binds LogDetailActivity's views by id from a root view and wires the left toolbar icon to the
 * activity's onclick method through a debouncing listener. unbind reverses this by clearing the
 * four fields and the click listener, and it can run only once.
 */
package com.dallatia.camviewplus.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class LogDetailActivity_ViewBinding implements Unbinder {
  private LogDetailActivity target;

  private View view7f090206;

  @UiThread
  public LogDetailActivity_ViewBinding(LogDetailActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogDetailActivity_ViewBinding(final LogDetailActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is missing; iv_title_menu is required, and
    // its lookup throws if the view is absent.
    target.logDetailTv = Utils.findOptionalViewAsType(source, R.id.tv_log_detail, "field 'logDetailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onclick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    // Kept so that unbind can detach the listener.
    view7f090206 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titleNextImg = Utils.findOptionalViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogDetailActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logDetailTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;

    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
