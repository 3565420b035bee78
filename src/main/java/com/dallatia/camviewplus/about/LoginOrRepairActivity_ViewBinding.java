/*
 * Connects LoginOrRepairActivity's six annotated fields to views under a root view and looks each
 * one up as required. Taps on the title menu icon are routed to onclick, and unbind clears the
 * fields and the listener.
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

public class LoginOrRepairActivity_ViewBinding implements Unbinder {
  private LoginOrRepairActivity target;

  private View titleMenuView;

  @UiThread
  public LoginOrRepairActivity_ViewBinding(LoginOrRepairActivity target) {
    // Called with only the activity, it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOrRepairActivity_ViewBinding(final LoginOrRepairActivity target, View source) {
    this.target = target;

    View view;
    // The menu icon is found once and serves both titleMenuImg and the click listener; a missing
    // view throws an exception naming the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onclick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    titleMenuView = view;
    // Debounced so a quick repeat tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.loginTextView = Utils.findRequiredViewAsType(source, R.id.cdoubles_login_link, "field 'loginTextView'", TextView.class);
    target.repairTextView = Utils.findRequiredViewAsType(source, R.id.cdoubles_repair_link, "field 'repairTextView'", TextView.class);
    target.homeTextView = Utils.findRequiredViewAsType(source, R.id.cdoubles_home_link, "field 'homeTextView'", TextView.class);
    target.videoLinkTextView = Utils.findRequiredViewAsType(source, R.id.cdoubles_video_link, "field 'videoLinkTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOrRepairActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.loginTextView = null;
    target.repairTextView = null;
    target.homeTextView = null;
    target.videoLinkTextView = null;

    // The listener is removed through the stored view, which still holds it after the fields are
    // nulled.
    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
  }
}
