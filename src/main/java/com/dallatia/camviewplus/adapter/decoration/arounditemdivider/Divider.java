package com.dallatia.camviewplus.adapter.decoration.arounditemdivider;

import android.support.v7.widget.RecyclerView;

/**
 * An item decoration that keeps a gap of a given width and height around the items.
 */
public abstract class Divider extends RecyclerView.ItemDecoration {

  public abstract int getHeight();

  public abstract int getWidth();
}
