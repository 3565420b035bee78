package com.dallatia.camviewplus.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

/**
 * Wires HelpActivity's annotated fields and its click handler. The text view and recycler view are
 * looked up as required views, and the back icon gets a debouncing click listener that calls the
 * activity's onClick. unbind clears those fields and the listener, and throws if it is called
 * twice.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131296773;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // With no explicit source view, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.showHelpTextView = Utils.findRequiredViewAsType(source, R.id.tv_show_help, "field 'showHelpTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_imageview_wall, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_goback, "method 'onClick'");
    view2131296773 = view;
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
    HelpActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showHelpTextView = null;
    target.mRecyclerView = null;

    view2131296773.setOnClickListener(null);
    view2131296773 = null;
  }
}
