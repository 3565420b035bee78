package com.dallatia.camviewplus.help;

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

/**
 * Wires HelpFragment's optional views: the recycler, menu icon and title text. Optional lookups
 * leave a field null instead of throwing when its view is missing. The debouncing listener that
 * calls the fragment's onClick is attached only when the menu view exists. unbind clears the
 * fields and that listener, and throws if the bindings were already cleared.
 */
public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View view2131296774;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.help_recycler, "field 'recyclerView'", RecyclerView.class);
    // The raw lookup result is kept so the click listener is attached only when the menu view is
    // present.
    view = source.findViewById(R.id.iv_title_menu);
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    if (view != null) {
      view2131296774 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleMenuImg = null;
    target.titleBarTv = null;

    // Guarded because the listener was set only if the menu view was found.
    if (view2131296774 != null) {
      view2131296774.setOnClickListener(null);
      view2131296774 = null;
    }
  }
}
