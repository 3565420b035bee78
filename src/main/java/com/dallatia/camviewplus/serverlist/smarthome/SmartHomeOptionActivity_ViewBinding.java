/*
 * Connects SmartHomeOptionActivity's annotated fields and click handler to views found under a
 * source view, and releases them in unbind. The two clickable views, iv_title_menu and
 * iv_title_next, forward clicks to the activity's onClick through debouncing listeners. Their View
 * references are kept so that unbind can detach those listeners.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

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

public class SmartHomeOptionActivity_ViewBinding implements Unbinder {
  private SmartHomeOptionActivity target;

  private View view2131296774;

  private View view2131296775;

  @UiThread
  public SmartHomeOptionActivity_ViewBinding(SmartHomeOptionActivity target) {
    // When only the activity is given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartHomeOptionActivity_ViewBinding(final SmartHomeOptionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.rvSamrtHome = Utils.findRequiredViewAsType(source, R.id.rv_smarthome, "field 'rvSamrtHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_next, "method 'onClick'");
    view2131296775 = view;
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
    SmartHomeOptionActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.rvSamrtHome = null;

    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
  }
}
