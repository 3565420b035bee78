/*
 * Draws a RowNum by ColNum grid and lets the user toggle cells by tapping, or set or clear many
 * cells by dragging a rectangle. Each cell's state is one bit of the caller's RegionSetting3531
 * array, edited in place. Cell i (row-major, i = row*ColNum + col) is bit i%8 of element i/8, so
 * each int holds eight cells. onDraw reads the bits, fills selected cells red (green when
 * mFloodLight) and others gray, and stores each cell's Rect and selected flag in gridList.
 * onTouchEvent and the GestureDetector listener change bits through int2Bytes and bytes2Int and
 * then invalidate. Hit tests use the Rects set in onDraw, so touch handling depends on an earlier
 * draw.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.viewdata.GridInfo;

import java.util.ArrayList;

public class MotionRectView extends View {
    private Rect rect = new Rect(0, 0, 0, 0);
    private Paint paint;
    private Paint mPaint;
    private boolean isFromTouch = false;
    public int[] initRegionSetting3531;
    private GestureDetector detector;
    private int rectRow, rectCol;
    private boolean mFloodLight;
    private int wspace = getResources().getDimensionPixelOffset(R.dimen.x13);
    private int hspace = getResources().getDimensionPixelOffset(R.dimen.y5);
    private int RowNum, ColNum;
    private ArrayList<Integer> RowList = new ArrayList<Integer>();
    private ArrayList<Integer> ColList = new ArrayList<Integer>();
    private ArrayList<Integer> SelectList = new ArrayList<>();
    private ArrayList<GridInfo> gridList = new ArrayList<GridInfo>();
    private int width, height;
    private Rect clickRect;
    private int StrokeWidth = 5;
    private Rect moveRect;
    int i = 0;
    public int[] RegionSetting3531;
    private int firstX;
    private int firstY;
    private boolean isChange;
    private boolean isFirstTouchRectisSelect;
    private GridInfo clickGridInfo;


    /**
     * RowNum and ColNum must be non-zero because they divide the size. RegionSetting3531 needs at
     * least ceil(RowNum*ColNum/8) elements.
     */
    public MotionRectView(Context context,
                          int width, int height, int RowNum, int ColNum, int[] RegionSetting3531, boolean mFloodLight) {
        super(context);
        detector = new GestureDetector(context, new ViewOnTouchListener());

        this.width = width;
        this.height = height;
        this.RowNum = RowNum;
        this.ColNum = ColNum;
        this.RegionSetting3531 = RegionSetting3531;
        // Integer division replaces the dimension-based defaults: a width of 640 with 22 columns
        // gives cells 29 px wide and leaves 2 px undrawn at the right.
        wspace = this.width / ColNum;
        hspace = this.height / RowNum;
        this.mFloodLight = mFloodLight;
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < RowNum; i++) {
            RowList.add(i);
        }
        for (int i = 0; i < ColNum; i++) {
            ColList.add(i);
        }
        // Rows in the outer loop make gridList row-major, matching the bit index that onDraw uses.
        for (int row : RowList) {
            for (int col : ColList) {
                GridInfo info = new GridInfo();
                info.setRow(row);
                info.setCol(col);
                info.setSecelt(false);
                gridList.add(info);
            }
        }
    }

    /**
     * These constructors leave RowNum and ColNum at 0 and gridList empty, so onDraw draws no
     * cells.
     */
    public MotionRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionRectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        int cellSize = RowNum * ColNum;

        // each int of RegionSetting3531 holds the selection bits of 8 cells
        for (int i = 0; i < cellSize; i++) {
            // For example, cell 19 is bit 3 of element 2.
            int index = i / 8;
            int offset = i % 8;
            if ((RegionSetting3531[index] >> offset & 1) == 1) {
                if (!mFloodLight) {
                    mPaint.setColor(Color.RED);
                } else {
                    mPaint.setColor(Color.GREEN);
                }
                // The selected flags are refreshed only here, so isSel and the tap handler see the
                // state as of the last draw.
                gridList.get(i).setSecelt(true);
                Rect rect = new Rect(gridList.get(i).getCol() * wspace,
                        gridList.get(i).getRow() * hspace,
                        (gridList.get(i).getCol() + 1) * wspace,
                        (gridList.get(i).getRow() + 1) * hspace);
                gridList.get(i).setRect(rect);
                canvas.drawRect(rect, mPaint);
            } else {
                mPaint.setColor(Color.GRAY);
                gridList.get(i).setSecelt(false);
                Rect rect = new Rect(gridList.get(i).getCol() * wspace,
                        gridList.get(i).getRow() * hspace,
                        (gridList.get(i).getCol() + 1) * wspace,
                        (gridList.get(i).getRow() + 1) * hspace);
                gridList.get(i).setRect(rect);
                canvas.drawRect(rect, mPaint);
            }

        }
        // Black outlines are drawn after the fills so borders stay visible on top of coloured
        // cells.
        for (int col = 0; col < ColNum; col++) {
            for (int row = 0; row < RowNum; row++) {
                canvas.drawRect(new Rect(col * wspace, row * hspace, (col + 1) * wspace, (row + 1) * hspace), paint);
            }
        }
    }

    private Rect lastMoveRect;
    private int[] downRegionSetting;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        this.isFromTouch = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The DOWN-time copy lets cells that a shrinking drag rectangle no longer covers
                // go back to their state before the drag.
                downRegionSetting = RegionSetting3531 == null ? null : RegionSetting3531.clone();
                // A touch that hits no cell, such as the spare pixels left by integer division,
                // leaves firstX, firstY and clickGridInfo from the previous gesture.
                for (int i = 0; i < gridList.size(); i++) {
                    GridInfo info = gridList.get(i);
                    Rect rect = info.getRect();
                    if (rect.contains(x, y)) {
                        firstX = rect.left;
                        firstY = rect.top;
                        isFirstTouchRectisSelect = info.isSecelt();
                        clickGridInfo = info;
                        clickGridInfo.setIndex(i);
                    }

                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Clearing moveRect makes the next DOWN start with no drag rectangle, which the
                // tap handler relies on.
                lastMoveRect = null;
                moveRect = null;
                this.detector.onTouchEvent(event);
                return true;
            default:
                this.detector.onTouchEvent(event);
                return true;
        }
        // Snaps moves within one cell of the start corner back to it. With wspace 29 and firstX
        // 58, an x of 80 becomes 58, so any point in the starting cell counts as no movement.
        if (Math.abs(firstX - x) <= wspace) {
            x = firstX;
        }
        if (Math.abs(firstY - y) <= hspace) {
            y = firstY;
        }
        // Orders the corners so that left < right and top < bottom. If only one axis snapped, the
        // rectangle is one cell thick along that axis. If both snapped, no branch matches and
        // moveRect keeps its previous value, which is null on a DOWN.
        if (firstX < x && firstY < y) {
            moveRect = new Rect(firstX, firstY, x, y);
        } else if (firstX < x && firstY > y) {
            moveRect = new Rect(firstX, y, x, firstY);
        } else if (firstX > x && firstY < y) {
            moveRect = new Rect(x, firstY, firstX, y);
        } else if (firstX > x && firstY > y) {
            moveRect = new Rect(x, y, firstX, firstY);
        } else if (firstX == x && firstY < y) {
            moveRect = new Rect(firstX, firstY, firstX + wspace, y);
        } else if (firstX == x && firstY > y) {
            moveRect = new Rect(firstX, y, firstX + wspace, firstY);
        } else if (firstY == y && firstX < x) {
            moveRect = new Rect(firstX, firstY, x, firstY + hspace);
        } else if (firstY == y && firstX > x) {
            moveRect = new Rect(x, firstY, firstX, firstY + hspace);
        }
        if (moveRect != null) {
            for (int i = 0; i < gridList.size(); i++) {
                GridInfo info = gridList.get(i);
                Rect rect = info.getRect();
                // Only cells lying wholly inside the drag rectangle change, and they all get the
                // opposite of the starting cell's state at DOWN, so a drag from a selected cell
                // clears.
                if (moveRect.contains(rect)) {
                    int index = i / 8;
                    int offset = i % 8;
                    // b3 holds 32 ASCII digits with the most significant first, so bit offset sits
                    // at index 31-offset; offset 3 is b3[28]. 0x30 is '0' and 0x31 is '1'.
                    byte[] b3 = int2Bytes(RegionSetting3531[index]);
                    if (isFirstTouchRectisSelect) {
                        b3[32 - offset - 1] = 0x30;
                    } else {
                        b3[32 - offset - 1] = 0x31;
                    }
                    RegionSetting3531[index] = bytes2Int(b3);

                } else {
                    // Cells the previous rectangle covered but this one does not are restored to
                    // their state at DOWN.
                    if (lastMoveRect != null) {
                        if (lastMoveRect.contains(rect)) {
                            int index = i / 8;
                            int offset = i % 8;
                            byte[] b3 = int2Bytes(RegionSetting3531[index]);
                            // Restores the bit from the DOWN-time copy.
                            if ((downRegionSetting[index] >> offset & 1) == 1) {
                                b3[32 - offset - 1] = 0x31;
                            } else {
                                b3[32 - offset - 1] = 0x30;
                            }
                            RegionSetting3531[index] = bytes2Int(b3);
                        }
                    }

                }
            }
            lastMoveRect = moveRect;
            invalidate();
        }
        // The detector receives DOWN only here, after moveRect is computed, so its onDown toggles
        // a cell only when that DOWN produced no rectangle.
        this.detector.onTouchEvent(event);
        return true;
    }

    public boolean isFromTouch() {
        return isFromTouch;
    }

    public void setFromTouch(boolean fromTouch) {
        isFromTouch = fromTouch;
    }

    class ViewOnTouchListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // a plain tap toggles the touched cell
            if (moveRect == null) {
                // The toggle flips the cell touched at DOWN. isFirstTouchRectisSelect was read
                // before this flip, so a following drag applies the same new state.
                if (clickGridInfo != null) {
                    int index = clickGridInfo.getIndex();
                    int idx = index / 8;
                    int offset = index % 8;
                    byte[] b3 = int2Bytes(RegionSetting3531[idx]);
                    // isSecelt reflects the last onDraw, not bit changes made since then.
                    if (clickGridInfo.isSecelt()) {
                        b3[32 - offset - 1] = 0x30;
                    } else {
                        b3[32 - offset - 1] = 0x31;
                    }
                    RegionSetting3531[idx] = bytes2Int(b3);
                    invalidate();
                }
            }
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Returns true if any cell was selected at the last draw; before the first draw every flag is
     * false.
     */
    public boolean isSel() {
        if (gridList != null && gridList.size() > 0) {
            for (int i = 0; i < gridList.size(); i++) {
                if (gridList.get(i).isSecelt()) {
                    return true;
                }
            }
        }
        return false;
    }

    // 32 ASCII '0'/'1' characters; for 32-bit values only the low 24 bits are kept
    private byte[] int2Bytes(int num) {
        byte[] b = new byte[32];
        String s = Integer.toBinaryString(num);
        int length = s.length();
        // Left-pads shorter strings: 5 gives "101", so 29 '0' bytes are followed by '1', '0', '1'.
        if (length < 32) {
            int m = 0;
            for (int i = 0; i < 32 - length; i++) {
                b[i] = 0x30;
                m++;
            }

            byte[] src = s.getBytes();
            for (int i = 0; i < length; i++) {
                b[m] = src[i];
                m++;
            }
        } else if (length == 32) {
            int m = 0;
            for (int i = 0; i < 32 - 24; i++) {
                b[i] = 0x30;
                m++;
            }
            byte[] src = s.getBytes();

            for (int i = 32 - 24; i < length; i++) {
                b[m] = src[i];
                m++;
            }
        }


        return b;
    }

    private Integer bytes2Int(byte[] b3) {

        int num = 0;
        // Counts '1' digits in the low 24 positions. When all 24 are set, the value is returned as
        // -1 rather than parsed, so bits 24 to 31 then read back as set too. Otherwise the 32
        // digits are parsed in base 2; for example a string ending in "0101" after leading zeros
        // gives 5.
        for (int i = 8; i < 32; i++) {
            if (b3[i] == 0x31) {
                num++;
            }
        }
        if (num == 24) {
            return 0xFFFFFFFF;
        } else {
            return Integer.valueOf(new String(b3), 2);
        }
    }

}
