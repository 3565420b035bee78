/*
 * Holds one grid cell's row, column, rectangle, type and selected flag. HalfHourView creates the
 * cells, draws each one from its bound, picks its colour from the type and flag, and flips the
 * flag on touch.
 */
package com.bradalor.cirrus.cellview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

public class HourCell {
	/** 
	 * 表示该文件没有录像 
	 */  
	public static final int TYPE_OF_NORECORD = 1;
	/**
	 * 表示正常录像
	 */
	public static final int TYPE_OF_NORMAL = 0;
	/** 
	 * 表示移动侦测录像 
	 */  
	public static final int TYPE_OF_MOTION = 1; 
	/** 
	 * 表示智能侦测录像 
	 */  
	public static final int TYPE_OF_INTELLECT = 2; 
	/**
	 * 表示报警录像
	 */
	public static final int TYPE_OF_ALARM = 3;

	public static final int TYPE_OF_PUSH_SCHEDULE = 5;

	/**
	 * Stored as given; HalfHourView passes a separate Rect to each cell.
	 */
	protected Rect mBound = null;
    // 所在行
    protected int mRow = 0; 
    // 所在列
    protected int mIndex = 1; 
    protected Paint mPaint = new Paint(Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    private boolean isSelect = false;
// 所处网格的类型
    private int mType = TYPE_OF_NORMAL;
    int dx, dy = 0;

    public HourCell(int row, int index, int type, Rect bound, Context context) {
        mRow = row;
        mIndex = index;
        mBound = bound;
        mType = type;
        dx = (int) mPaint.measureText(String.valueOf(index)) / 2;
        dy = (int) (-mPaint.ascent() + mPaint.descent()) / 2;
    }

    public int getmIndex() {
        return mIndex;
    }

    /**
     * Rect.contains includes the left and top edges but not the right and bottom, so a point on a
     * shared edge belongs to one cell only.
     */
    public boolean hitTest(int x, int y) {
       return mBound.contains(x, y);
    }

    public Rect getBound() {
        return mBound;
    }

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public int getmType() {
		return mType;
	}

	public void setmType(int mType) {
		this.mType = mType;
	}

    @Override
    public String toString() {
        return String.valueOf(mIndex) + '(' + mBound.toString() + ')';
    }
}
