package com.dallatia.camviewplus.adapter.decoration.arounditemdivider;

import android.graphics.Canvas;
import android.view.View;

/**
 * Paints the gap on each side of an item.
 */
public interface Drawer {

  void drawLeft(View child, Canvas c);

  void drawTop(View child, Canvas c);

  void drawRight(View child, Canvas c);

  void drawBottom(View child, Canvas c);
}
