/*
 * Binds EditGroupFragment's annotated title views from an inflated layout and routes the menu
 * icon's click to the fragment's onClick. Each lookup requires the view to exist with the right
 * type and throws otherwise, naming the field. unbind undoes this once by clearing the fields and
 * the click listener, and a second call throws.
 */
package com.dallatia.camviewplus.live.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class EditGroupFragment_ViewBinding implements Unbinder {
  private EditGroupFragment target;

  private View titleMenuView;

  @UiThread
  public EditGroupFragment_ViewBinding(final EditGroupFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    titleMenuView = view;
    // Clicks reach onClick through a debouncing listener, which filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleMenuLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_menu, "field 'titleMenuLayout'", FrameLayout.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'titleImg'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupFragment target = this.target;
    // Because target is nulled first, any second call to unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleMenuLayout = null;
    target.titleBarTv = null;
    target.titleImg = null;
    target.titleLayout = null;

    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
  }
}
