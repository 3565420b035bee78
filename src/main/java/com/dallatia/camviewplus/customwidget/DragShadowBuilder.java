/*
 * Builds the drag shadow of a view at the view's own size, with the touch point at its centre, and
 * draws it at half opacity.
 */
package com.dallatia.camviewplus.customwidget;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/**
 * The shadow of a dragged list row: the row drawn half transparent, held at its centre.
 */
public class DragShadowBuilder extends View.DragShadowBuilder {

    public DragShadowBuilder(View view) {
        super(view);
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        View view = getView();
        // Clamped to 1, so a view not yet laid out (width or height 0) still gives a non-empty
        // shadow.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        outShadowSize.set(width, height);
        outShadowTouchPoint.set(width / 2, height / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        // Alpha 128 of 255: everything drawn before restore is composited at about half opacity.
        canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), 128);
        getView().draw(canvas);
        canvas.restore();
    }
}
