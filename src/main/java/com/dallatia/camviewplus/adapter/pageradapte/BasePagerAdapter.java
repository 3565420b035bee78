/*
 * ViewPager adapter that shows a list of view models in a loop. With two or more items it reports
 * a very large page count and maps each page to an item by modulo. Destroyed page views go into a
 * fixed-size pool and are reused by instantiateItem. Each page's model is bound as variable 5.
 * Because getItemPosition returns POSITION_NONE, setNewDatas rebuilds every page.
 */
package com.dallatia.camviewplus.adapter.pageradapte;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BasePagerAdapter<T extends BasePagerViewModel> extends PagerAdapter {

  /**
   * The adapter keeps its own copy, so later changes to the caller's list have no effect until
   * setNewDatas is called.
   */
  private List<BasePagerViewModel> dataList = new ArrayList<>();
  private final int viewPoolCount;

  private int layoutId;

  private Pools.Pool<View> viewPool;

  public BasePagerAdapter(List<BasePagerViewModel> dataList, @LayoutRes int layoutId,
      int viewPoolCount) {
    this.dataList.clear();
    this.dataList.addAll(dataList);
    this.layoutId = layoutId;
    this.viewPoolCount = viewPoolCount;
    // The pool keeps at most viewPoolCount released views, and releases beyond that are not kept.
    viewPool = new Pools.SimplePool<>(viewPoolCount);
  }

  public int getViewPoolCount() {
    return viewPoolCount;
  }

  public int getDataCount() {
    if (dataList == null) {
      return 0;
    } else {
      return dataList.size();
    }
  }

  @Override public int getCount() {
    if (dataList == null) {
      return 0;
    } else {
      // 100000 pages let swiping appear to loop, while zero or one item gives a plain pager with
      // no looping.
      if (dataList.size() >= 2) {
        return 100000;
      } else {
        return dataList.size();
      }
    }
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view = viewPool.acquire();
    if (view == null) {
      view = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, null,
          false).getRoot();
    }
    // Binding is done here so that fresh views and pooled views both get a binding.
    ViewDataBinding binding = DataBindingUtil.bind(view);
    if (getDataCount() > 0) {
      if (dataList != null) {
        // For example, with 3 items page 7 shows item 7 % 3 = 1.
        int index = position % getDataCount();
        if (index >= 0 && index < dataList.size()) {
          BasePagerViewModel viewModel = dataList.get(index);
          // The model receives its index in the data, not the pager position.
          viewModel.setPosition(index);
          binding.setVariable(5, viewModel);
        }
      }
    }

    container.addView(view);
    return view;
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position,
      @NonNull Object object) {
    View view = (View) object;
    container.removeView(view);
    // The view goes back to the pool so a later instantiateItem can reuse it instead of inflating.
    viewPool.release(view);
  }

  @Override public int getItemPosition(@NonNull Object object) {
    // Every page counts as changed, so notifyDataSetChanged destroys and re-creates all pages with
    // the new data.
    return POSITION_NONE;
  }

  public void setNewDatas(List<T> viewModels) {
    dataList.clear();
    dataList.addAll(viewModels);
    notifyDataSetChanged();
  }
}
