/*
 * Connects LogManagerActivity's annotated fields to views found under a root view and routes taps
 * on the menu icon to onclick; unbind undoes both.
 */
package com.dallatia.camviewplus.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class LogManagerActivity_ViewBinding implements Unbinder {
  private LogManagerActivity target;

  private View titleMenuView;

  @UiThread
  public LogManagerActivity_ViewBinding(LogManagerActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogManagerActivity_ViewBinding(final LogManagerActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the view is missing, while findOptionalViewAsType leaves the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.log_recyc_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onclick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    // Kept so unbind can detach the listener from the same view.
    titleMenuView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titleNextImg = Utils.findOptionalViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogManagerActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;

    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
  }
}
