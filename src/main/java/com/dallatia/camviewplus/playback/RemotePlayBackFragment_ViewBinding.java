/*
 * Binds the remote playback fragment's layout views into that fragment's fields and wires click
 * handling for it. The constructor looks each view up by id, casts it into the matching field, and
 * attaches a debounced click listener to three views that all forward to target.onClick. It keeps
 * those three views so unbind can detach their listeners. After unbind runs, target is null, so a
 * second unbind call throws.
 */
package com.dallatia.camviewplus.playback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;

public class RemotePlayBackFragment_ViewBinding implements Unbinder {
  private RemotePlayBackFragment target;

  /**
   * Views that received a click listener, kept only so unbind can remove it; each stays null when
   * its id is not in the layout.
   */
  private View titleSubNextClickable;
  private View nextClickable;
  private View menuClickable;

  @UiThread
  public RemotePlayBackFragment_ViewBinding(final RemotePlayBackFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.buttom_tool_layout);
    target.playbackBottomToolBar = Utils.castView(view, R.id.buttom_tool_layout, "field 'playbackBottomToolBar'", LinearLayout.class);
    view = source.findViewById(R.id.fl_title_sub_next);
    target.titleSubFrame = Utils.castView(view, R.id.fl_title_sub_next, "field 'titleSubFrame'", FrameLayout.class);
    // The listener is attached only when the view exists, so a layout without this id leaves
    // titleSubNextClickable null and unbind skips it.
    if (view != null) {
      titleSubNextClickable = view;
      // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not reach
      // onClick twice.
      view .setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_title_sub_next);
    target.titleSubNextImg = Utils.castView(view, R.id.iv_title_sub_next, "field 'titleSubNextImg'", ImageView.class);
    view = source.findViewById(R.id.iv_title_menu);
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view = source.findViewById(R.id.iv_title_next);
    target.titleNextImg = Utils.castView(view, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    view = source.findViewById(R.id.tv_title);
    target.titleBarTv = Utils.castView(view, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = source.findViewById(R.id.fl_title_thumbnails_view);
    target.switchViewLayout = Utils.castView(view, R.id.fl_title_thumbnails_view, "field 'switchViewLayout'", FrameLayout.class);
    view = source.findViewById(R.id.tv_show_time);
    target.tv_show_time = Utils.castView(view, R.id.tv_show_time, "field 'tv_show_time'", TextView.class);
    view = source.findViewById(R.id.fl_title_next);
    // The view bound to mThumbnail (fl_title_next) is the same view that becomes nextClickable
    // below.
    target.mThumbnail = Utils.castView(view, R.id.fl_title_next, "field 'mThumbnail'", FrameLayout.class);
    if (view != null) {
      nextClickable = view;
      view .setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.frame_remoteplay);
    target.mRemotePlayVideoViewLayout = Utils.castView(view, R.id.frame_remoteplay, "field 'mRemotePlayVideoViewLayout'", FrameLayout.class);
    view = source.findViewById(R.id.ll_progress_bar);
    target.mProgressBar = Utils.castView(view, R.id.ll_progress_bar, "field 'mProgressBar'", LinearLayout.class);
    view = source.findViewById(R.id.timebar);
    target.mScalableTimebarView = Utils.castView(view, R.id.timebar, "field 'mScalableTimebarView'", ScalableTimebarView.class);
    view = source.findViewById(R.id.remote_playback_layout_container);
    target.mLayoutContainer = Utils.castView(view, R.id.remote_playback_layout_container, "field 'mLayoutContainer'", RelativeLayout.class);
    // fl_title_menu is looked up only for its click listener; no fragment field receives it.
    view = source.findViewById(R.id.fl_title_menu);
    if (view != null) {
      menuClickable = view;
      view .setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any work is done, so a
    // repeated unbind fails fast with IllegalStateException instead of running twice.
    RemotePlayBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment stop holding views after its view hierarchy is
    // gone.
    target.playbackBottomToolBar = null;
    target.titleSubFrame = null;
    target.titleSubNextImg = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.switchViewLayout = null;
    target.tv_show_time = null;
    target.mThumbnail = null;
    target.mRemotePlayVideoViewLayout = null;
    target.mProgressBar = null;
    target.mScalableTimebarView = null;
    target.mLayoutContainer = null;

    // The anonymous listeners capture target, so each one is detached to drop that reference from
    // views that may outlive the fragment.
    if (titleSubNextClickable != null) {
      titleSubNextClickable.setOnClickListener(null);
      titleSubNextClickable = null;
    }
    if (nextClickable != null) {
      nextClickable.setOnClickListener(null);
      nextClickable = null;
    }
    if (menuClickable != null) {
      menuClickable.setOnClickListener(null);
      menuClickable = null;
    }
  }
}
