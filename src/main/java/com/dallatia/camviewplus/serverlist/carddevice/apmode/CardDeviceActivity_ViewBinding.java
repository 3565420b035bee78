/*
 * Assigns CardDeviceActivity's bound fields from its layout and routes clicks on the back image
 * and the next button to onClick. The one-argument constructor searches the activity's decor view.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind clears the fields
 * and click listeners and may run only once.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class CardDeviceActivity_ViewBinding implements Unbinder {
  private CardDeviceActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back image.
   */
  private View view2131296774;

  /**
   * Kept so that unbind can remove the click listener from the next button.
   */
  private View view2131296477;

  @UiThread
  public CardDeviceActivity_ViewBinding(CardDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDeviceActivity_ViewBinding(final CardDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view2131296774 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no click handler, so they are only looked up and cast.
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cube_check, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cube_next, "field 'cubeBtn' and method 'onClick'");
    target.cubeBtn = Utils.castView(view, R.id.cube_next, "field 'cubeBtn'", Button.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDeviceActivity target = this.target;
    // Clearing target below makes a second call to unbind reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.cb = null;
    target.cubeBtn = null;

    // Removing the listeners stops later clicks from calling into an activity whose fields are now
    // null.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
  }
}
