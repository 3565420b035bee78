/*
 * Binds LiveFragment's view fields to views under source and attaches debounced click listeners
 * that all call target.onClick(v). unbind reverses this. Title, toolbar and clickable views are
 * looked up as optional, so they can be absent from a layout and then stay null with no listener
 * attached. frame_live, rl_dev_channel_layout and constraint are required and fail the binding if
 * missing. Each view given a listener is kept in its own field so unbind can detach it.
 */
package com.dallatia.camviewplus.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private LiveFragment target;

  /**
   * Each of these view fields holds one view that received a click listener, or stays null if that
   * view was absent.
   */
  private View view2131296619;

  private View view2131296623;

  private View view2131296624;

  private View view2131296354;

  private View view2131296344;

  private View view2131296621;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is not in source.
    target.titleMenuImg = Utils.findOptionalViewAsType(source, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    target.titleNextImg = Utils.findOptionalViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.bottomToolbar = Utils.findOptionalViewAsType(source, R.id.bottom_toolbar, "field 'bottomToolbar'", LinearLayout.class);
    // The view is found once and used both for the field and for the listener; if it is missing,
    // mFlingLayout is null and no listener is attached.
    view = source.findViewById(R.id.fl_fling);
    target.mFlingLayout = Utils.castView(view, R.id.fl_fling, "field 'mFlingLayout'", FrameLayout.class);
    if (view != null) {
      view2131296619 = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks before handing off to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // Required lookups throw if the view is missing, so every live_frag layout variant must
    // contain these three ids.
    target.mLiveVideoViewLayout = Utils.findRequiredViewAsType(source, R.id.frame_live, "field 'mLiveVideoViewLayout'", FrameLayout.class);
    target.mDevChannelLayout = Utils.findRequiredViewAsType(source, R.id.rl_dev_channel_layout, "field 'mDevChannelLayout'", ViewGroup.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    view = source.findViewById(R.id.fl_title_menu);
    if (view != null) {
      view2131296623 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.fl_title_next);
    if (view != null) {
      view2131296624 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btn_playback);
    if (view != null) {
      view2131296354 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btn_Face_intelligence);
    if (view != null) {
      view2131296344 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.fl_setting);
    if (view != null) {
      view2131296621 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // Calling unbind a second time fails, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the fragment does not keep views that are being destroyed.
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.bottomToolbar = null;
    target.mFlingLayout = null;
    target.mLiveVideoViewLayout = null;
    target.mDevChannelLayout = null;
    target.mConstraintLayout = null;

    // Each listener is removed so the view no longer holds a reference to the fragment through the
    // anonymous listener.
    if (view2131296619 != null) {
      view2131296619.setOnClickListener(null);
      view2131296619 = null;
    }
    if (view2131296623 != null) {
      view2131296623.setOnClickListener(null);
      view2131296623 = null;
    }
    if (view2131296624 != null) {
      view2131296624.setOnClickListener(null);
      view2131296624 = null;
    }
    if (view2131296354 != null) {
      view2131296354.setOnClickListener(null);
      view2131296354 = null;
    }
    if (view2131296344 != null) {
      view2131296344.setOnClickListener(null);
      view2131296344 = null;
    }
    if (view2131296621 != null) {
      view2131296621.setOnClickListener(null);
      view2131296621 = null;
    }
  }
}
