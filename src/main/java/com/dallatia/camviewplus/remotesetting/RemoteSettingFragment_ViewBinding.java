/*
 * Binds RemoteSettingFragment's annotated view fields to views under the given root and sends
 * clicks on the title menu icon to the fragment's onClick. The menu icon, next icon and title
 * views are required, so a missing one makes construction throw, while the recycler is optional
 * and may be left null. unbind clears every field and the click listener.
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

public class RemoteSettingFragment_ViewBinding implements Unbinder {
  private RemoteSettingFragment target;

  private View titleMenuView;

  @UiThread
  public RemoteSettingFragment_ViewBinding(final RemoteSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    titleMenuView = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before passing the clicked view
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.mDeviceRecycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'mDeviceRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteSettingFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.mDeviceRecycler = null;

    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
  }
}
