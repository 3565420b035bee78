/*
 * Connects RemoteSettingOptionActivity's annotated fields and click handler to views found under a
 * root view, and releases them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Both title images forward clicks to the activity's onClick
 * through debouncing listeners, which drop clicks that come too close together. The views that
 * hold listeners are kept so that unbind can detach them.
 */
package com.dallatia.camviewplus.remotesetting;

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

public class RemoteSettingOptionActivity_ViewBinding implements Unbinder {
  private RemoteSettingOptionActivity target;

  private View titleMenuView;

  private View titleNextView;

  @UiThread
  public RemoteSettingOptionActivity_ViewBinding(RemoteSettingOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteSettingOptionActivity_ViewBinding(final RemoteSettingOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // views must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    titleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvSetting'", RecyclerView.class);
    // Only a click handler is bound for this id, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_title_next, "method 'onClick'");
    titleNextView = view;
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
    RemoteSettingOptionActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.rvSetting = null;

    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
    titleNextView.setOnClickListener(null);
    titleNextView = null;
  }
}
