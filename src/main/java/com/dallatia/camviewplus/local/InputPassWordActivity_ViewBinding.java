/*
 * Binds InputPassWordActivity's title views and back-icon click in the form ButterKnife uses. The
 * constructor finds views under the given root, or under the window's decor view, writes them into
 * the activity's fields and hooks the icon to onClick(View); unbind reverses this.
 */
package com.dallatia.camviewplus.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class InputPassWordActivity_ViewBinding implements Unbinder {
  private InputPassWordActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131296774;

  @UiThread
  public InputPassWordActivity_ViewBinding(InputPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPassWordActivity_ViewBinding(final InputPassWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text is optional and may stay null, unlike the required icon lookup above, which
    // throws if the view is missing.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPassWordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;

    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
