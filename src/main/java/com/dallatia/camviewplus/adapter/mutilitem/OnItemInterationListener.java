/*
 * Callback contract for item clicks and swipes, paired with a no-op base class so implementers
 * override only the events they need.
 */
package com.dallatia.camviewplus.adapter.mutilitem;

/**
 * 负责回调Item中的交互事件
 */
public interface OnItemInterationListener<T extends BaseExpandItemModel> {

  void onItemClick(int position, T item);

  void onSwipSelete(int position, T item);

  /**
   *简单默认实现
   */
  abstract class SimpleItemInterationListener<T extends BaseExpandItemModel> implements OnItemInterationListener<T>{

    @Override public void onItemClick(int position, T item) {
    }

    @Override public void onSwipSelete(int position, T item) {
    }
  }
}
