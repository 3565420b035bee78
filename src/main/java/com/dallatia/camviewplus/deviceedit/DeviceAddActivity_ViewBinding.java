/*
 * Connects DeviceAddActivity's annotated fields to views found under a root view. It routes clicks
 * on the menu icon, the next icon and the save text to the activity's onClick. The constructor
 * looks up each view by id, checks its type and stores it on the activity. unbind later clears
 * those fields and detaches the listeners, and it may run only once per binding.
 */
package com.dallatia.camviewplus.deviceedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;

public class DeviceAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared.
   */
  private DeviceAddActivity target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296774;

  private View view2131296775;

  private View view2131297274;

  @UiThread
  public DeviceAddActivity_ViewBinding(DeviceAddActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity view tree.
    // The layout must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddActivity_ViewBinding(final DeviceAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. The description string only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view2131296774 = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_next, "field 'titleNextImg' and method 'onClick'");
    target.titleNextImg = Utils.castView(view, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method use findRequiredViewAsType, which does the lookup and the type
    // check in one step.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_device, "field 'saveDeviceTv' and method 'onClick'");
    target.saveDeviceTv = Utils.castView(view, R.id.tv_save_device, "field 'saveDeviceTv'", TextView.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.devPassword = Utils.findRequiredViewAsType(source, R.id.dev_password, "field 'devPassword'", PasswordView.class);
    target.mPortEt = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mPortEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the activity's fields can still be
    // cleared. A second call finds null and throws IllegalStateException.
    DeviceAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.saveDeviceTv = null;
    target.ivTitle = null;
    target.llTitle = null;
    target.devPassword = null;
    target.mPortEt = null;

    // Removing the listeners drops their reference to the activity along with the stored views.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
  }
}
