/*
 * Connects the views of ShowQRActivity's layout to its fields and listeners, and undoes this on
 * unbind. The constructor looks each id up in the source view, casts the view into the matching
 * activity field, and keeps the views that get listeners so that unbind can detach them. unbind
 * may run once per binding; a second call throws.
 */
package com.dallatia.camviewplus.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class ShowQRActivity_ViewBinding implements Unbinder {
  private ShowQRActivity target;

  private View view2131296774;

  private View view2131296266;

  @UiThread
  public ShowQRActivity_ViewBinding(ShowQRActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowQRActivity_ViewBinding(final ShowQRActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onclick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view2131296774 = view;
    // ButterKnife's debouncing listener ignores a quick second tap that arrives before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // An optional lookup leaves the field null when the layout has no such id, while required
    // lookups throw.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_qr, "field 'bigImage' and method 'OnLongClick'");
    target.bigImage = Utils.castView(view, R.id.about_qr, "field 'bigImage'", ImageView.class);
    view2131296266 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.OnLongClick(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.about_show_qr_title, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowQRActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than dereference cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.bigImage = null;
    target.textView = null;

    // Detaching the listeners stops the views from keeping references to the activity after it is
    // destroyed.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296266.setOnLongClickListener(null);
    view2131296266 = null;
  }
}
