/*
 * Binds RecordPlayActivity's annotated fields and its click handler to views found under a source
 * view, and undoes this in unbind. Required views go through findRequiredViewAsType, which throws
 * when they are missing; optional ones may stay null. Both title buttons forward clicks to
 * target.onClick through a debouncing listener, and the kept button references let unbind remove
 * those listeners.
 */
package com.dallatia.camviewplus.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class RecordPlayActivity_ViewBinding implements Unbinder {
  private RecordPlayActivity target;

  private View viewTitleMenu;

  private View viewTitleNext;

  @UiThread
  public RecordPlayActivity_ViewBinding(RecordPlayActivity target) {
    // With no source given, lookups search the window's decor view, so every view in the activity
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordPlayActivity_ViewBinding(final RecordPlayActivity target, View source) {
    this.target = target;

    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.frame_record, "field 'mRecordLayout'", FrameLayout.class);
    View view;
    // Looked up without the required check because the field is optional; the listener is attached
    // only when the view exists.
    view = source.findViewById(R.id.iv_title_menu);
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    if (view != null) {
      viewTitleMenu = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_record_play, "field 'mRootView'", RelativeLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.tvCurrentTime = Utils.findOptionalViewAsType(source, R.id.tv_play_current_time, "field 'tvCurrentTime'", TextView.class);
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SeekBar.class);
    // iv_title_next has no field; it gets only a click listener, and only when it is present.
    view = source.findViewById(R.id.iv_title_next);
    if (view != null) {
      viewTitleNext = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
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
    RecordPlayActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the guard above.
    this.target = null;

    target.mRecordLayout = null;
    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.mRootView = null;
    target.bottomBar = null;
    target.tvCurrentTime = null;
    target.sbPlay = null;

    // Removing the listeners stops the views from holding references to the activity through its
    // onClick.
    if (viewTitleMenu != null) {
      viewTitleMenu.setOnClickListener(null);
      viewTitleMenu = null;
    }
    if (viewTitleNext != null) {
      viewTitleNext.setOnClickListener(null);
      viewTitleNext = null;
    }
  }
}
