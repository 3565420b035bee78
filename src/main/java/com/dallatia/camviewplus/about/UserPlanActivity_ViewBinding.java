/*
 * Connects UserPlanActivity's layout views to its fields and sends taps on the title menu icon to
 * onClick; unbind clears the fields and that listener. Only the icon gets a listener here, because
 * the activity attaches the switch's listener itself on each resume. unbind may run once; a second
 * call throws.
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
import com.dallatia.camviewplus.customwidget.SwitchCompat;

public class UserPlanActivity_ViewBinding implements Unbinder {
  private UserPlanActivity target;

  private View view2131296774;

  @UiThread
  public UserPlanActivity_ViewBinding(UserPlanActivity target) {
    // Uses the window's decor view, so the content view has to exist before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPlanActivity_ViewBinding(final UserPlanActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view throws, and the quoted text names the field or method affected in
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title is optional and stays null if absent; the switch is required and must be the
    // project's SwitchCompat type.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.userPlanSwitch = Utils.findRequiredViewAsType(source, R.id.switch_user_plan, "field 'userPlanSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.userPlanSwitch = null;

    // Removing the icon's listener drops its reference to the activity once the bindings are
    // cleared.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
