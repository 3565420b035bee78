/*
 * Draws a grid of square cells with typeSize rows and channelsSize columns, each labelled with its
 * column number, fills each cell in a colour chosen by its selection, and rules lines between
 * them. Cell size comes from the screen once, in the constructor, and fixes the measured size. A
 * touch host reports points through getCellAtPoint, then calls onTouchCellRefresh to flip the
 * recorded cell. Selection can also be loaded from a byte array and written back, row 0 only, into
 * that same array.
 */
package com.bradalor.cirrus.cellview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.bradalor.cirrus.R;

public class ChannelView extends View {
    private static final String TAG = "ChannelView";
    public static final int CURRENT_MOUNT = 0;
    public static final int DEFAULT_BOARD_SIZE = 100;
    public static final int NEXT_MOUNT = 1;
    public static final int PREVIOUS_MOUNT = -1;
    /**
     * Static; set in the constructor before the cells are built, and again in onMeasure.
     */
    private static float CELL_TEXT_SIZE;
    private Paint mWeekTitlePant;
    private Paint mBackgroundColor;
    private Paint mBackgroundColorSelect;
    private Paint mLinePaint;
    private Context mContext;
    private int mCellWidth = 120;
    private int mCellHeight = 120;
    private ChannelCell mCells[][];
    private ChannelCell mTouchedCell = null;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mTypeSize = 0;//类型
    private int mChannelsSize = 0;//通道

    public ChannelView(Context context, int typeSize,int channelsSize){
        super(context,null);
        this.mContext = context;
        mTypeSize = typeSize;
        mChannelsSize = channelsSize;
        mCells = new ChannelCell[mTypeSize][mChannelsSize];
        mContext = context;
        initView();
        // 计算日历布局的大小

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int Width = dm.widthPixels;
        int Height = dm.heightPixels;
        float scale = context.getResources().getDisplayMetrics().density;
        int padSize = (int)(30*scale+0.5f);
        // The side is one sixth of the screen width in portrait, or of the height in landscape,
        // after taking off a 30dp margin. With density 2 the margin is 60px, so a 1080px portrait
        // width gives (1080-60)/6 = 170px cells.
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            mCellHeight = mCellWidth = (Width-padSize) / 6;
        }else {
            mCellHeight = mCellWidth = (Height-padSize) / 6;
        }
        // This fixed content size is what onMeasure reports, e.g. 4 columns of 170px give 680px
        // wide; padding is not added.
        mWidth = mCellWidth * mChannelsSize;
        mHeight = mCellHeight * mTypeSize;
        CELL_TEXT_SIZE = mCellHeight*0.5f;
        // Must run after the size is set, since every cell bound and label size is derived from
        // mCellWidth, mCellHeight and CELL_TEXT_SIZE.
        initCells();
    }

    private void initView(){
        mBackgroundColor = new Paint();
        mBackgroundColor.setColor(getResources().getColor(R.color.calendar_cell_bg));
        mBackgroundColorSelect = new Paint();
        mBackgroundColorSelect.setColor(getResources().getColor(R.color.show_timebar_time_color));
        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.calendar_line1));
        mLinePaint.setStrokeWidth(2);
        mWeekTitlePant = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.SUBPIXEL_TEXT_FLAG);
        mWeekTitlePant.setColor(getResources().getColor(R.color.item_text_color));
        mWeekTitlePant.setFakeBoldText(true);
    }

    private void initCells(){
        // Walks row by row: the rectangle moves one cell right per column, then down one row with
        // left and right reset to the padding. Each cell gets a copy, so later offsets leave it in
        // place; e.g. with 120px cells, row 1 column 2 sits at left padding+240, top padding+120.
        Rect bound = new Rect(getPaddingLeft(),getPaddingTop(),this.getPaddingLeft()+mCellWidth,this.getPaddingTop()+mCellHeight);
        for (int i =0;i<mCells.length;i++){
            for (int ii =0; ii<mCells[i].length;ii++){
                mCells[i][ii] = new ChannelCell(i,ii,new Rect(bound), CELL_TEXT_SIZE, mContext);
                bound.offset(mCellWidth,0);
            }
            bound.offset(0,mCellHeight);
            bound.left = getPaddingLeft();
            bound.right = getPaddingLeft() + mCellWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and always reports the size computed in the constructor; the
        // title paint gets 30% of the cell height.
        setMeasuredDimension(mWidth,mHeight);
        CELL_TEXT_SIZE = mCellHeight*0.5f;
        mWeekTitlePant.setTextSize(mCellHeight*0.3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getPaddingLeft(),getPaddingTop(),getPaddingLeft()+ mChannelsSize * mCellWidth, getPaddingTop() + mTypeSize * mCellHeight,mBackgroundColor);
        for (ChannelCell[] mCell : mCells){
            for (ChannelCell cell : mCell){
                if (cell.isSelect()) {
                    mBackgroundColorSelect.setColor(getResources().getColor(R.color.timebar_time_color_normal));//选中颜色
                }else {
                    mBackgroundColorSelect.setColor(getResources().getColor(R.color.show_timebar_time_color));//普通颜色
                }
                cell.draw(canvas);
                Rect rect = cell.getBound();
                canvas.drawRect(rect.left,rect.top,rect.right,rect.bottom,mBackgroundColorSelect);
            }
        }
        // Uses <= so n columns get n+1 vertical lines, counting both outer edges; the row loop
        // below works the same way.
        for (int i =0;i<=mChannelsSize;i++){
            float x = getPaddingLeft() + i*mCellWidth+0.5f;
            //竖线
            canvas.drawLine(x,getPaddingTop(),x,mTypeSize*mCellHeight+getPaddingTop(),mLinePaint);
        }

        for (int i=0;i<=mTypeSize;i++){
            float y = getPaddingTop() + i * mCellHeight;
            //横线
            canvas.drawLine(getPaddingLeft(),y-0.5f,getPaddingLeft()+ mChannelsSize * mCellWidth,y-0.5f,mLinePaint);
        }
    }

    //通过坐标获取cell对象
    public void getCellAtPoint(int x,int y){
        int leftBlank = getPaddingLeft();
        int topBlank = getPaddingTop();
        x = x-leftBlank;
        y = y-topBlank;
        // Integer division maps a point to its cell, e.g. y=250 with 120px cells gives row 2; a
        // row or column outside the grid clears the touched cell to null.
        int row = y/mCellHeight;
        int column = x/mCellWidth;
        if (column>=0&&column<mChannelsSize&&row>=0&&row<mTypeSize){
            mTouchedCell = mCells[row][column];
        }else {
            mTouchedCell = null;
        }
    }

    public ChannelCell getmTouchedCell() {
        return mTouchedCell;
    }

    public void setmTouchedCell(ChannelCell mTouchedCell) {
        this.mTouchedCell = mTouchedCell;
    }
    //触摸到格子刷新
    public void onTouchCellRefresh(){
        // Does nothing when the last reported point was off the grid; otherwise it flips that one
        // cell and redraws.
        if (mTouchedCell!=null){
            if (mTouchedCell.isSelect()){
                mTouchedCell.setSelect(false);
            }else {
                mTouchedCell.setSelect(true);
            }
            invalidate();
        }
    }
    private byte[] mChannelBytes;
    //设置通道数据并刷新UI
    public void setChannelCellDataAndRefreshUI(byte[] channelData){
        mChannelBytes = channelData;
        for (int i =0; i< mCells.length; i++){
            for (int ii=0; ii<mCells[i].length; ii++){
                boolean flag = false;
                // The flag depends only on the column, so every row gets the same pattern: column
                // 0 reads index 31 and column 5 reads index 26. A non-null array needs at least 32
                // entries and the grid at most 32 columns; null clears every cell.
                if (channelData!=null && channelData[32-ii-1]=='1'){
                    flag = true;
                }else {
                    flag = false;
                }
                ChannelCell cell = mCells[i][ii];
                if (cell!=null){
                    cell.setSelect(flag);
                }
            }
        }
        invalidate();
    }

    //只将第一行的选中状态写回
    public byte[] getChannelBytes(){
        // Returns null until data has been set. Only the mirrored entries are overwritten; the
        // rest of the array keeps its loaded values.
        if (mChannelBytes!=null && mCells.length>0){
            for (int ii=0; ii<mCells[0].length; ii++){
                if (mCells[0][ii].isSelect()){
                    mChannelBytes[32-ii-1] = '1';
                }else {
                    mChannelBytes[32-ii-1] = '0';
                }
            }
        }
        return mChannelBytes;
    }
}
