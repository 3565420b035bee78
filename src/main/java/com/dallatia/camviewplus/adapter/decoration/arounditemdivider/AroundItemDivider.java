/*
 * Keeps half of the requested divider width and height free on every side of each RecyclerView
 * item, then paints around each child. The constructor halves and rounds the sizes, and the same
 * halves serve as item offsets and as the ColorDrawer's stroke sizes. onDraw hands every child the
 * layout manager currently holds to the drawer, one call per side.
 */
package com.dallatia.camviewplus.adapter.decoration.arounditemdivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 * 上下左右
 */

public class AroundItemDivider extends Divider {

  private final int mWidth;
  private final int mHeight;
  private final Drawer mDrawer;

  /**
   * @param color 分割线的颜色
   */
  public AroundItemDivider(@ColorInt int color) {
    // The default of 4 by 4 becomes 2 on each side, so two neighbouring items end up 4 apart.
    this(color, 4, 4);
  }

  /**
   * @param color 分割线的颜色
   * @param width 分割线的宽度
   * @param heigth 分割线的高度
   */
  public AroundItemDivider(@ColorInt int color, int width, int heigth) {
    // Each item gets half, so two neighbours together make about the full gap; Math.round rounds
    // halves up, so a width of 5 gives 3 per side and a 6 gap between items.
    mWidth = Math.round(width / 2.0F);
    mHeight = Math.round(heigth / 2.0F);
    mDrawer = new ColorDrawer(color, mWidth, mHeight);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Using the same inset on all four sides also leaves a half gap along the outer edges of the
    // list.
    outRect.set(mWidth, mHeight, mWidth, mHeight);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // Saving and restoring around the loop means no canvas state changed while drawing carries
    // over to later drawing.
    c.save();
    final RecyclerView.LayoutManager manager = parent.getLayoutManager();

    // Only children attached to the layout manager are visited, so off-screen items get no divider
    // drawn.
    final int childCount = manager.getChildCount();
    View child;
    for (int i = 0; i < childCount; i++) {
      child = manager.getChildAt(i);
      mDrawer.drawLeft(child, c);
      mDrawer.drawTop(child, c);
      mDrawer.drawRight(child, c);
      mDrawer.drawBottom(child, c);
    }

    c.restore();
  }

  @Override
  public int getHeight() {
    return mHeight;
  }

  @Override
  public int getWidth() {
    return mWidth;
  }
}
