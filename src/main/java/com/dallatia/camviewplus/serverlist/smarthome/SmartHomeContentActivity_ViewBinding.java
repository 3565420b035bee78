/*
 * Connects the activity's title-bar views and clicks. The constructor finds views under a source
 * view, the decor view by default. It assigns titleMenuImg and titleBarTv, and sends clicks on
 * iv_title_menu and iv_title_next to target.onClick through debouncing listeners. unbind undoes
 * all of it.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class SmartHomeContentActivity_ViewBinding implements Unbinder {
  private SmartHomeContentActivity target;

  private View titleMenuImgView;
  private View titleNextView;

  @UiThread
  public SmartHomeContentActivity_ViewBinding(SmartHomeContentActivity target) {
    // The whole window is searched, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartHomeContentActivity_ViewBinding(final SmartHomeContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without the
    // view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    titleMenuImgView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing the view to the
    // activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    // Only a click listener is attached; no activity field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.iv_title_next, "method 'onClick'");
    titleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartHomeContentActivity target = this.target;
    // A second call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;

    // Removing the listeners drops their reference to the activity, so the views no longer hold
    // onto it.
    titleMenuImgView.setOnClickListener(null);
    titleMenuImgView = null;
    titleNextView.setOnClickListener(null);
    titleNextView = null;
  }
}
