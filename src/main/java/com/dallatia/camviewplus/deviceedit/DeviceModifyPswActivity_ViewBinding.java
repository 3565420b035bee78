/*
 * Connects DeviceModifyPswActivity's annotated fields to views for ButterKnife. The constructor
 * finds each view by id under a source view, casts it to the field's type and assigns it. It also
 * puts click listeners on the back icon and the save text, which forward to onViewClicked. unbind
 * reverses this: it clears every field and both listeners, and refuses a second call.
 */
package com.dallatia.camviewplus.deviceedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;

public class DeviceModifyPswActivity_ViewBinding implements Unbinder {
  private DeviceModifyPswActivity target;

  private View titleMenuView;

  private View tvSaveDeviceView;

  @UiThread
  public DeviceModifyPswActivity_ViewBinding(DeviceModifyPswActivity target) {
    // Without an explicit source, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceModifyPswActivity_ViewBinding(final DeviceModifyPswActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup fail with the quoted description naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onViewClicked'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    titleMenuView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.devOriginalPassword = Utils.findRequiredViewAsType(source, R.id.dev_original_password, "field 'devOriginalPassword'", PasswordView.class);
    target.devNewPassword = Utils.findRequiredViewAsType(source, R.id.dev_new_password, "field 'devNewPassword'", PasswordView.class);
    target.devVerifyPassword = Utils.findRequiredViewAsType(source, R.id.dev_verify_password, "field 'devVerifyPassword'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_device, "field 'tvSaveDevice' and method 'onViewClicked'");
    target.tvSaveDevice = Utils.castView(view, R.id.tv_save_device, "field 'tvSaveDevice'", TextView.class);
    tvSaveDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceModifyPswActivity target = this.target;
    // Setting target to null first makes a repeated unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.devOriginalPassword = null;
    target.devNewPassword = null;
    target.devVerifyPassword = null;
    target.tvSaveDevice = null;

    // Listeners are removed so the views no longer call into the activity.
    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
    tvSaveDeviceView.setOnClickListener(null);
    tvSaveDeviceView = null;
  }
}
