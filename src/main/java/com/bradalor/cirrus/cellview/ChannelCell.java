/*
 * A single grid cell that keeps its bounds, its column index and a selection flag, and draws that
 * index as bold text around the centre of the bounds. The owning view builds each cell with its
 * own copied rectangle, then uses getBound, hitTest and the selection flag while painting.
 */
package com.bradalor.cirrus.cellview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bradalor.cirrus.R;

public class ChannelCell {
    protected Rect mBound = null;//边框
    protected int mRow = 0;//行
    protected int mIndex = 1;//数据
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);//画笔

    private boolean isSelect = false;

    public ChannelCell(int row,int index,Rect bound,float textSize,Context mContext){
        mRow = row;
        mIndex = index;
        mBound = bound;
        mPaint.setTextSize(textSize);
        mPaint.setColor(mContext.getResources().getColor(R.color.calendar_paint_def));
        mPaint.setFakeBoldText(true);
        // The offsets are measured once here from the constructor's text size and index, and draw
        // reuses them; e.g. a label 60px wide gives dx 30, so the text starts 30px left of centre.
        dx = (int) mPaint.measureText(String.valueOf(index))/2;
        dy = (int) (-mPaint.ascent() + mPaint.descent())/2;
    }
    int dx;// 字宽度的一半
    int dy;

    protected void draw(Canvas canvas){
        canvas.drawText(String.valueOf(mIndex),mBound.centerX()-dx,mBound.centerY()+dy,mPaint);
    }
    //获取序号
    public int getmIndex(){
        return mIndex;
    }

    //点击是否位于此cell上
    public boolean hitTest(int x,int y){
        return mBound.contains(x,y);
    }
    public Rect getBound(){ return mBound; }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return String.valueOf(mIndex)+"("+mBound.toString()+")";
    }
}
