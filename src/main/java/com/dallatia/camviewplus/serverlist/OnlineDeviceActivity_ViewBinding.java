/*
 * Binds the online-device screen's title views and RecyclerView into the activity's fields, and
 * routes back-icon clicks through a debounced listener to onClick. unbind() clears those fields
 * and detaches the listener, throwing if called a second time.
 */
package com.dallatia.camviewplus.serverlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class OnlineDeviceActivity_ViewBinding implements Unbinder {
  private OnlineDeviceActivity target;

  /**
   * Held so unbind can remove the back-icon click listener.
   */
  private View view1;

  @UiThread
  public OnlineDeviceActivity_ViewBinding(OnlineDeviceActivity target) {
    // Uses the decor view so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineDeviceActivity_ViewBinding(final OnlineDeviceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.online_recycview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineDeviceActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.recyclerView = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
