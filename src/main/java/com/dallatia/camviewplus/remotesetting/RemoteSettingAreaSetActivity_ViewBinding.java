/*
 * Attaches RemoteSettingAreaSetActivity's annotated field and click handler. It fills mVideoView
 * from vv_preview and routes debounced taps on iv_back to onClick, keeping that view so unbind can
 * detach the listener.
 */
package com.dallatia.camviewplus.remotesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class RemoteSettingAreaSetActivity_ViewBinding implements Unbinder {
  private RemoteSettingAreaSetActivity target;

  private View view2131296708;

  @UiThread
  public RemoteSettingAreaSetActivity_ViewBinding(RemoteSettingAreaSetActivity target) {
    // Uses the window's decor view as the root to search, so both views must already be in the
    // content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteSettingAreaSetActivity_ViewBinding(final RemoteSettingAreaSetActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_preview, "field 'mVideoView'", RemoteSettingVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteSettingAreaSetActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    view2131296708.setOnClickListener(null);
    view2131296708 = null;
  }
}
