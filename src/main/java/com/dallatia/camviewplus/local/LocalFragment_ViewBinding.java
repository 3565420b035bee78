/*
 * Binds LocalFragment's recycler, title text and title icon for ButterKnife. The constructor fills
 * the fragment's fields from the given root and hooks the icon to the no-argument onClick; unbind
 * nulls those fields and removes the listener. The recycler and title lookups are optional and may
 * leave null, while the icon is required and throws if missing.
 */
package com.dallatia.camviewplus.local;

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

public class LocalFragment_ViewBinding implements Unbinder {
  private LocalFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131296774;

  @UiThread
  public LocalFragment_ViewBinding(LocalFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.local_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment's no-argument handler, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleMenuImg = null;
    target.titleBarTv = null;

    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
