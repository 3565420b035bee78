/*
 * Paints a tutorial overlay onto a bitmap: for each target it clears a rectangle around the
 * target's point so the view underneath shows through, then draws a small circle, a straight line
 * leading away from the rectangle and a wrapped description in one of four directions. All strokes
 * and text use white paints built once in the constructor, with sizes converted from dp and sp.
 * erase fills the bitmap with the colour given to setBackgroundColour, and drawToCanvas copies the
 * finished bitmap onto a canvas. Text is kept within the screen width only for the up and down
 * directions.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class StandardTutorialDrawer implements TutorialDrawer {

    private final int paintColor;
    private final Paint basicPaint;
    /**
     * With alpha 0 the premultiplied source colour is also zero, so under MULTIPLY each drawn
     * pixel becomes fully transparent; drawing with this paint cuts a hole in the overlay.
     */
    private final Paint eraserPaint;
    private Resources resources;
    private final TextPaint textPaint;
    private final Paint dottedLinePaint;
    private final Paint circlePaint;

    private int backgroundColor;
    private final int width;
    private final int height;

    private final int triangleLength; // 虚线旁边三角形的边长
    private final int textMargin; // 文字离虚线的间距
    private final int textWidth; // 文字的显示宽度
    private final int radius; // 小圆圈的半径

    /**
     * Resources are kept to look up each target's description string while drawing.
     */
    public StandardTutorialDrawer(Resources resources) {
        this.resources = resources;

        paintColor = Color.WHITE;


        PorterDuffXfermode xfermode = new PorterDuffXfermode(
                PorterDuff.Mode.MULTIPLY);
        eraserPaint = new Paint();
        eraserPaint.setColor(paintColor);
        eraserPaint.setAlpha(0);
        eraserPaint.setXfermode(xfermode);
        eraserPaint.setAntiAlias(true);

        // Plain default paint, used only to copy the finished bitmap in drawToCanvas.
        basicPaint = new Paint();

        dottedLinePaint = new Paint();
        dottedLinePaint.setColor(paintColor);
        dottedLinePaint.setStrokeWidth(5f);
        dottedLinePaint.setAntiAlias(true);
        dottedLinePaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setColor(paintColor);
        circlePaint.setStrokeWidth(3f);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint();
        textPaint.setColor(paintColor);
        textPaint.setTextSize(ConvertUtils.sp2px(14));
        textPaint.setAntiAlias(true);

        // Default rectangle size for targets that are not user-supplied views, converted from dp
        // to pixels for the current screen density.
        width = ConvertUtils.dp2px(30);
        height = ConvertUtils.dp2px(30);

        triangleLength = ConvertUtils.dp2px(10);
        textMargin = ConvertUtils.dp2px(8);
        textWidth = ConvertUtils.dp2px(120);
        radius = ConvertUtils.dp2px(3);
    }

    @Override
    public void drawTutorialView(Bitmap mBackgroundBitmap, List<TutorialViewTarget> targets) {
        // The canvas draws straight into the passed bitmap, so the overlay is changed in place and
        // earlier contents remain wherever nothing is drawn.
        Canvas canvas = new Canvas(mBackgroundBitmap);
        // Targets with no view, or whose point is exactly (0, 0), are skipped and get neither a
        // hole nor a label.
        for (TutorialViewTarget target : targets) {
            if (target.getView() == null) {
                continue;
            }
            Point point = target.getPoint();
            if (point.x == 0 && point.y == 0) {
                continue;
            }

            // Distance in pixels from the rectangle's edge to the far end of the line, which is
            // also where the text is anchored.
            int dottedLineLength = target.getDottedLineLength();

            int mWidth;
            int mHeight;
            if (target.isUserSourceView()) {  //如果是用户传进来的view，就用自己的大小
                mWidth = target.getWidth();
                mHeight = target.getHeight();
            } else {
                mWidth = width;
                mHeight = height;
            }
            // The rectangle is centred on the point; a 90 by 60 target at (200, 400) spans left
            // 155, right 245, top 370 and bottom 430.
            RectF rectF = new RectF();
            rectF.left = point.x - mWidth / 2.f;
            rectF.right = point.x + mWidth / 2.f;
            rectF.top = point.y - mHeight / 2.f;
            rectF.bottom = point.y + mHeight / 2.f;
            canvas.drawRect(rectF, eraserPaint); //目标View

            // 箭头方向：0 上，1 下，2 左，3 右
            if (target.getArrowDirection() == 0) {

                // The circle sits 25 pixels above the rectangle's top edge, and the line runs from
                // the circle's top up to dottedLineLength pixels above that edge.
                float circleCenterX = point.x; // 圆心x坐标
                float circleCenterY = rectF.top - 25f; // 圆心y坐标

                float dottedLineStartX = point.x;
                float dottedLineStartY = rectF.top - dottedLineLength;

                Path circlePath = new Path();
                circlePath.addCircle(circleCenterX, circleCenterY, radius, Path.Direction.CW);
                canvas.drawPath(circlePath, circlePaint);

                Path path = new Path();
                path.moveTo(circleCenterX, circleCenterY - radius);
                path.lineTo(circleCenterX, circleCenterY - radius);

                path.lineTo(dottedLineStartX, dottedLineStartY);
                canvas.drawPath(path, dottedLinePaint);

                String string = resources.getString(target.getDescriptionStringId());
                textPaint.measureText(string);
                // Text wraps within textWidth pixels and each line is centred; the layout's height
                // is used below so the block's bottom sits textMargin above the line's end.
                StaticLayout staticLayout = new StaticLayout(string, textPaint,
                        textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
                int textHeight = staticLayout.getHeight();
                float startLeft = dottedLineStartX - textWidth / 2;
                float textTop = dottedLineStartY - textMargin - textHeight;

                // With textWidth at 360 pixels on a 1080-pixel screen, a point at x 100 puts the
                // left edge at 0, and a point at x 1000 moves the left edge from 820 back by 100
                // to 720 so the block ends at 1080.
                if (point.x - textWidth / 2 < 0) { // 左边位置不够
                    startLeft = 0;
                } else if (point.x + textWidth / 2 > ScreenUtils.getScreenWidth()) { // 右边位置不够
                    startLeft = startLeft - (point.x + textWidth / 2 - ScreenUtils.getScreenWidth());
                }
                // save and restore undo the translate, so the next target is drawn in plain bitmap
                // coordinates.
                canvas.save();
                canvas.translate(startLeft, textTop);
                staticLayout.draw(canvas);
                canvas.restore();

            } else if (target.getArrowDirection() == 1) {
                // 圆圈的位置
                float circleCenterX = point.x; // 圆心x坐标
                // Mirrors the up direction below the rectangle, with the text placed textMargin
                // under the line's end.
                float circleCenterY = rectF.bottom + 25f; // 圆心y坐标

                float dottedLineStartX = point.x;
                float dottedLineStartY = rectF.bottom + dottedLineLength;

                Path circlePath = new Path();
                circlePath.addCircle(circleCenterX, circleCenterY, radius, Path.Direction.CW);
                canvas.drawPath(circlePath, circlePaint);

                Path path = new Path();
                path.moveTo(circleCenterX, circleCenterY + radius);
                path.lineTo(circleCenterX, circleCenterY + radius);

                path.lineTo(dottedLineStartX, dottedLineStartY);
                canvas.drawPath(path, dottedLinePaint);

                String string = resources.getString(target.getDescriptionStringId());
                // Single-line width of the text, used below to centre short descriptions that left
                // alignment would otherwise start at the box's left edge.
                float dottedLineDrawLength = textPaint.measureText(string); // 文字的绘制长度
                StaticLayout staticLayout = new StaticLayout(string, textPaint,
                        textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                float startLeft = dottedLineStartX - textWidth / 2;
                float textTop = dottedLineStartY + textMargin;

                if (point.x - textWidth / 2 < 0) { // 左边位置不够
                    startLeft = 0;
                } else if (point.x + textWidth / 2 > ScreenUtils.getScreenWidth()) { // 右边位置不够
                    // When the whole text is narrower than half the box it is placed flush against
                    // the screen's right edge; otherwise the box is shifted left by its overflow,
                    // as in the up direction.
                    if (textWidth / 2 - dottedLineDrawLength > 0) {
                        startLeft = ScreenUtils.getScreenWidth() - dottedLineDrawLength;
                    } else {
                        startLeft = startLeft - (point.x + textWidth / 2 - ScreenUtils.getScreenWidth());
                    }
                } else {
                    // Centres short text on the point: with x at 500 and text 120 pixels wide, the
                    // block starts at 440.
                    if (textWidth / 2 - dottedLineDrawLength > 0) {
                        startLeft = dottedLineStartX - dottedLineDrawLength / 2; // 如果绘制内容长度小于宽度的一半，在中间
                    } else {
                        startLeft = startLeft;
                    }
                }
                canvas.save();
                canvas.translate(startLeft, textTop);
                staticLayout.draw(canvas);
                canvas.restore();
            } else if (target.getArrowDirection() == 2) {
                // 圆圈的位置
                float circleCenterX = rectF.left - 25f; // 圆心x坐标
                // The left and right directions keep the circle and line on point.y and apply no
                // screen clamping to the text.
                float circleCenterY = point.y; // 圆心y坐标

                float dottedLineStartX = rectF.left - dottedLineLength;
                float dottedLineStartY = point.y;

                Path circlePath = new Path();
                circlePath.addCircle(circleCenterX, circleCenterY, radius, Path.Direction.CW);
                canvas.drawPath(circlePath, circlePaint);

                Path path = new Path();
                path.moveTo(circleCenterX - radius, circleCenterY);
                path.lineTo(circleCenterX - radius, circleCenterY);

                path.lineTo(dottedLineStartX, dottedLineStartY);
                canvas.drawPath(path, dottedLinePaint);

                String string = resources.getString(target.getDescriptionStringId());
                textPaint.measureText(string);
                StaticLayout staticLayout = new StaticLayout(string, textPaint,
                        textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                // The textWidth-wide box ends at the line's end and is centred vertically on
                // point.y; with left alignment, text shorter than the box starts further left and
                // does not reach the line.
                float startLeft = dottedLineStartX - textWidth;
                float textTop = dottedLineStartY - staticLayout.getHeight() / 2;

                canvas.save();
                canvas.translate(startLeft, textTop);
                staticLayout.draw(canvas);
                canvas.restore();
            } else if (target.getArrowDirection() == 3) {
                // 圆圈的位置
                float circleCenterX = rectF.right + 25f; // 圆心x坐标
                float circleCenterY = point.y; // 圆心y坐标

                float dottedLineStartX = rectF.right + dottedLineLength;
                float dottedLineStartY = point.y;

                Path circlePath = new Path();
                circlePath.addCircle(circleCenterX, circleCenterY, radius, Path.Direction.CW);
                canvas.drawPath(circlePath, circlePaint);

                Path path = new Path();
                path.moveTo(circleCenterX + radius, circleCenterY);
                path.lineTo(circleCenterX + radius, circleCenterY);
                path.lineTo(dottedLineStartX, dottedLineStartY);
                canvas.drawPath(path, dottedLinePaint);

                String string = resources.getString(target.getDescriptionStringId());
                textPaint.measureText(string);
                StaticLayout staticLayout = new StaticLayout(string, textPaint,
                        textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                // Text starts exactly at the line's end and is centred vertically on point.y by
                // half the layout height.
                float startLeft = dottedLineStartX;
                float startTop = dottedLineStartY - staticLayout.getHeight() / 2;

                canvas.save();
                canvas.translate(startLeft, startTop);
                staticLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public void setBackgroundColour(int backgroundColour){
        this.backgroundColor = backgroundColour;
    }

    /**
     * Fills the whole bitmap with the colour from setBackgroundColour, removing every hole and
     * label drawn earlier.
     */
    @Override
    public void erase(Bitmap bitmap){
        bitmap.eraseColor(backgroundColor);
    }

    /**
     * Draws the bitmap at the canvas origin without scaling.
     */
    @Override
    public void drawToCanvas(Canvas canvas, Bitmap bitmap){
        canvas.drawBitmap(bitmap, 0, 0, basicPaint);
    }
}
