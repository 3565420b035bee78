/*
 * Connects PlaybackSettingActivity's ButterKnife-annotated fields and its onClick handler to views
 * found under a root view, and undoes that on unbind. The one-argument constructor uses the
 * activity window's decor view as that root, so it must run after setContentView.
 */
package com.dallatia.camviewplus.playback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class PlaybackSettingActivity_ViewBinding implements Unbinder {
  private PlaybackSettingActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131296623;

  @UiThread
  public PlaybackSettingActivity_ViewBinding(PlaybackSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackSettingActivity_ViewBinding(final PlaybackSettingActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type.
    target.titleMenuImg = Utils.findRequiredViewAsType(source, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view2131296623 = Utils.findRequiredView(source, R.id.fl_title_menu, "method 'onClick'");
    // The debouncing listener suppresses repeat clicks delivered in quick succession before
    // forwarding to onClick.
    view2131296623.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybackSettingActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;

    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
