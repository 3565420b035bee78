/*
 * Paints the strips around a RecyclerView item in one solid colour, with the strip sizes fixed at
 * construction. Each of the four side methods only computes its strip's rectangle and passes it to
 * the shared draw helper.
 */
package com.dallatia.camviewplus.adapter.decoration.arounditemdivider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.view.View;

/**
 * Fills the gap around an item with one colour; a transparent colour draws nothing.
 */
public class ColorDrawer implements Drawer {

  private final Paint mPaint = new Paint();
  private final int mWidth;
  private final int mHeight;

  public ColorDrawer(@ColorInt int color, int width, int height) {
    mPaint.setColor(color);
    mPaint.setStyle(Paint.Style.FILL);
    mWidth = width;
    mHeight = height;
  }

  private void draw(Canvas c, float left, float top, float right, float bottom) {
    // The paint's alpha is checked so a fully transparent colour skips the canvas call, and a
    // clear gap costs no drawing.
    if (Color.alpha(mPaint.getColor()) != 0) {
      c.drawRect(left, top, right, bottom, mPaint);
    }
  }

  @Override
  public void drawLeft(View child, Canvas c) {
    // The side strips run mHeight past the item's top and bottom, so they also fill the corners.
    // For example, width 10, height 8 and a child with left 100, top 50 and bottom 150 give a
    // strip from 90 to 100 across and 42 to 158 down.
    draw(c, child.getLeft() - mWidth, child.getTop() - mHeight, child.getLeft(), child.getBottom() + mHeight);
  }

  @Override
  public void drawTop(View child, Canvas c) {
    draw(c, child.getLeft(), child.getTop() - mHeight, child.getRight(), child.getTop());
  }

  @Override
  public void drawRight(View child, Canvas c) {
    draw(c, child.getRight(), child.getTop() - mHeight, child.getRight() + mWidth, child.getBottom() + mHeight);
  }

  @Override
  public void drawBottom(View child, Canvas c) {
    draw(c, child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight);
  }
}
