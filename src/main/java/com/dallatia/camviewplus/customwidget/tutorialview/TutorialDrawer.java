package com.dallatia.camviewplus.customwidget.tutorialview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

/**
 * Draws a tutorial overlay: erase fills the buffer with the background colour, drawTutorialView
 * marks the targets on it and drawToCanvas shows the buffer.
 */
public interface TutorialDrawer {

    void drawTutorialView(Bitmap backgroundBitmap, List<TutorialViewTarget> targets);

    void setBackgroundColour(int backgroundColour);

    void erase(Bitmap bitmap);

    void drawToCanvas(Canvas canvas, Bitmap bitmap);
}
