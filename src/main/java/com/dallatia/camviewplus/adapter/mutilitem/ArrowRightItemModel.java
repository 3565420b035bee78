/*
 * Abstract expandable item model that adds an observable string and a listener field, which
 * subclasses use to report item interactions.
 */
package com.dallatia.camviewplus.adapter.mutilitem;

import android.databinding.ObservableField;

public abstract class ArrowRightItemModel<T> extends BaseExpandItemModel<T> {

  public final ObservableField<String> obserType = new ObservableField<>();

  protected OnItemInterationListener onItemInterationListener;

  public void setOnItemInterationListener(OnItemInterationListener onItemInterationListener){
    this.onItemInterationListener = onItemInterationListener;
  }

}
