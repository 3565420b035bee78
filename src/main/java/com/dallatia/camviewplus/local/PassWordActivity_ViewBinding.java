/*
 * Connects PassWordActivity's view fields to the layout and routes clicks on the title menu icon
 * and the change-password row to its onClick. Required views throw if they are missing, while the
 * title text is optional and may stay null. unbind reverses every assignment and detaches both
 * listeners. A second unbind call throws IllegalStateException.
 */
package com.dallatia.camviewplus.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.SwitchCompat;

public class PassWordActivity_ViewBinding implements Unbinder {
  private PassWordActivity target;

  /**
   * Kept so unbind can detach the listener from the title menu icon; view7f080114 does the same
   * for the change-password row.
   */
  private View view7f080199;

  private View view7f080114;

  @UiThread
  public PassWordActivity_ViewBinding(PassWordActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordActivity_ViewBinding(final PassWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view7f080199 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookup: a layout without tv_title leaves titleBarTv null instead of failing.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_change_pwd, "field 'changePwdLayout' and method 'onClick'");
    target.changePwdLayout = Utils.castView(view, R.id.layout_change_pwd, "field 'changePwdLayout'", LinearLayout.class);
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both switches and the label are required, so a layout without them fails here with a clear
    // message rather than later on a null field.
    target.protectSwitch = Utils.findRequiredViewAsType(source, R.id.switch_protect, "field 'protectSwitch'", SwitchCompat.class);
    target.change_text = Utils.findRequiredViewAsType(source, R.id.change_text, "field 'change_text'", TextView.class);
    target.fingerSwitch = Utils.findRequiredViewAsType(source, R.id.finger_print, "field 'fingerSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.changePwdLayout = null;
    target.protectSwitch = null;
    target.change_text = null;
    target.fingerSwitch = null;

    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
  }
}
