/*
 * Binds the import screen's views and click handlers for Butterknife. The constructor looks up
 * each required view in the source view and stores it in the activity's fields. It also wires two
 * debounced click listeners, one to onBackClick and one to onImportClick. unbind() undoes this
 * once, clearing the activity's fields and detaching both listeners; a second call throws.
 */
package com.dallatia.camviewplus.serverlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class ImportDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private ImportDeviceActivity target;

  /**
   * Kept so unbind can detach the back-icon listener; view2 does the same for the import button.
   */
  private View view1;

  private View view2;

  @UiThread
  public ImportDeviceActivity_ViewBinding(ImportDeviceActivity target) {
    // The single-argument form binds against the window's decor view, so every id is looked up
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportDeviceActivity_ViewBinding(final ImportDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onBackClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_import_device, "field 'mBtnImport' and method 'onImportClick'");
    target.mBtnImport = Utils.castView(view, R.id.btn_import_device, "field 'mBtnImport'", Button.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.import_device_recycview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportDeviceActivity target = this.target;
    // Guards against a second unbind, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.titleNextImg = null;
    target.mBtnImport = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
