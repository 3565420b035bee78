/*
 * Shows a one-row grid of 24 hourly cells beneath a row of titles, and lets a tap toggle an hour
 * on or off. Cell size is fixed once in the constructor from the screen width and never changes,
 * so the measured size, the cell bounds and the drawing all depend on it. A caller feeds in hour
 * masks as byte arrays with setHourCellDataAndRefreshUI and later reads them back through the
 * getters, which write each cell's state into those same arrays. A tap goes through getCellAtPoint
 * to find the cell, then onTouchCellRefresh flips that cell and redraws.
 */
package com.bradalor.cirrus.cellview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.util.AppUtil;

import java.util.List;

/**
 * 按小时显示的数据视图
 */
public class HourView extends View {

    private static final String TAG = "HourView";

    /**
     * 每一个单元格的宽与高
     */
    private int mCellWidth = 120;
    private int mCellHeight = 120;

    /**
     * 单元格的整体画笔颜色
     */
    private Paint mBackgroundColor;
    private Paint mBackgroundColorSelect;

    /**
     * 网格线
     */
    private Paint mLinePaint;

    public static final int DEFAULT_BOARD_SIZE = 100;
    public static final int PREVIOUS_MOUNT = -1;
    public static final int CURRENT_MOUNT = 0;
    public static final int NEXT_MOUNT = 1;
    public static final int HOURS_SIZE = 24;
    public static final int TYPE_SIZE = 2; //两种类型


    /**
     * 二维数组存放每个小时的单元格，1行24列
     */
    private HourCell[][] mCells = new HourCell[1][HOURS_SIZE];
    private int mWidth = 0;
    private int mHeight = 0;
    private Paint mWeekTitlePant;
    private Context mContext;
    private List<String> weekTitle = null;

    /**
     * 全局变量，当前触摸到的单元格
     */
    private HourCell mTouchedCell = null;

    private byte[] mNormalHourBytes;
    private byte[] mMotionHourBytes;
    private byte[] mAlarmHourBytes;

    public void setWeekTitle(List<String> weekTitle) {
        this.weekTitle = weekTitle;
        invalidate();
    }

    public HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        //屏幕宽
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager manager = ((Activity)context).getWindowManager();
        Display display = manager.getDefaultDisplay();
        display.getMetrics(outMetrics);
        int w = outMetrics.widthPixels;
        int h = outMetrics.heightPixels;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density  = dm.density;
        // Converts 30dp to pixels, rounding to nearest; at density 3 this is (int) 90.5 = 90.
        int gap = (int) (30 * density + 0.5f); // 左右共30dp
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            // Six cells fit across the short side of the screen, e.g. (1080 - 90) / 6 = 165 px for
            // a 1080 px wide portrait screen.
            mCellWidth = mCellHeight = (w - gap) / 6;
        } else {
            mCellWidth = mCellHeight = (h - gap) / 6;
        }
        if(AppUtil.isTable){
            // On tablets the cell is capped at 50 px.
            if(mCellHeight > 50) {
                mCellWidth = mCellHeight = 50;
            }
        }

        // The view is 24 cells wide and two cells high (title row plus hour row), e.g. 3960 by 330
        // px with 165 px cells.
        mWidth = mCellWidth * HOURS_SIZE;
        mHeight = mCellHeight * TYPE_SIZE;

        initCells();
    }


    public HourView(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * init view in Constructor
     */
    private void initView() {
        // 单元格画笔
        mBackgroundColor = new Paint();
        mBackgroundColor.setColor(getResources().getColor(R.color.calendar_cell_bg));

        mBackgroundColorSelect = new Paint();
        mBackgroundColorSelect.setColor(getResources().getColor(R.color.show_timebar_time_color));

        // 分割线画笔
        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.calendar_line1));
        mLinePaint.setStrokeWidth(2f);

        // 标题文字画笔
        mWeekTitlePant = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        mWeekTitlePant.setColor(getResources().getColor(R.color.item_text_color));
        mWeekTitlePant.setFakeBoldText(true);

    }

    /**
     * init Cells in Constructor
     * 初始化单元格 ，设定每个单元格大小,注意 单元格绘制后不会改变
     */
    private void initCells() {
        // The first rect starts one cell down, so the cells fill the second row and the top row is
        // left for the titles.
        Rect rect = new Rect(getPaddingLeft(), mCellHeight+getPaddingTop(), mCellWidth + getPaddingLeft(), mCellHeight * TYPE_SIZE+getPaddingTop());
        // 行
        for (int i = 0; i < mCells.length; i++) {
            // 列
            for (int j = 0; j < mCells[i].length; j++) {
                // 绘制单元格
                mCells[i][j] = new HourCell(i, j, 1, new Rect(rect), mContext);
                // Each cell gets its own copy of the rect, so moving the shared rect one cell
                // right does not move cells already built.
                rect.offset(mCellWidth, 0);
            }
            // Moves down a row and back to the left edge for the next row of mCells.
            rect.offset(0, mCellHeight);
            rect.left = getPaddingLeft();
            rect.right = getPaddingLeft() + mCellWidth;
        }
    }

    /**
     * 设置视图宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, and the size computed in the constructor is used as
        // given, without adding padding.
        setMeasuredDimension(mWidth, mHeight);
        // Title text is 30% of the cell height.
        mWeekTitlePant.setTextSize(mCellHeight * 0.3f);
    }

    /**
     * 画出标题、单元格背景和网格线
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getPaddingLeft(), getPaddingTop(), mCellWidth * HOURS_SIZE + getPaddingLeft(), mCellHeight * TYPE_SIZE+getPaddingTop(), mBackgroundColor);
        //画TypeTitle
        if (weekTitle != null) {
            Rect rect = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingLeft()+mCellWidth , getPaddingTop()+mCellHeight);
            for (String title:weekTitle) {
                int strWidth = (int) (mWeekTitlePant.measureText(title) / 2f);
                // Half of the text's ascent plus descent, added to centerY so the baseline puts
                // the text roughly in the middle of the cell.
                int strHeight = (int) ((-mWeekTitlePant.ascent() + mWeekTitlePant.descent()) / 2f);
                canvas.drawText(title, rect.centerX() - strWidth, rect.centerY() + strHeight, mWeekTitlePant);
                // Each title goes in the next cell to the right, so the first 24 titles line up
                // with the hours.
                rect.offset(mCellWidth,0);
            }
        }

        //画框内部颜色
        for (HourCell[] mCell : mCells) {
            for (HourCell cell : mCell) {
                if(cell.isSelect()){
                    //选中的是画背景
                    if(cell.getmType() == 1) {
                        // One shared paint is recoloured for each cell, so its colour must be set
                        // before every drawRect below.
                        mBackgroundColorSelect.setColor(getResources().getColor(R.color.timebar_time_color_motion));
                    }
                } else {
                    //没选中是画NULL
                    mBackgroundColorSelect.setColor(getResources().getColor(R.color.show_timebar_time_color));
                }

                Rect rect = cell.getBound();
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, mBackgroundColorSelect);
            }
        }

        // 绘制后面的线
        for (int i = 0; i <= HOURS_SIZE; i++) {// 列
            // With a 2px stroke, the half-pixel shift puts each line on the cell border; the loop
            // runs to 24 inclusive to close the right edge.
            float startX = mCellWidth * i + getPaddingLeft() - 0.5f;

            canvas.drawLine(startX, getPaddingTop(), startX, mCellHeight * TYPE_SIZE + getPaddingTop(), mLinePaint);

        }
        for (int j = 0; j <= TYPE_SIZE ; j++) { // 行
            float startY = mCellHeight * j + getPaddingTop();

            canvas.drawLine(getPaddingLeft(), startY - 0.5f, mCellWidth * HOURS_SIZE + getPaddingLeft(), startY - 0.5f, mLinePaint);

        }
    }

    /**
     * 获取点击(x,y)点下的cell, 第一行为标题行，不可选中
     *
     */
    public void getCellAtPoint(int x, int y) {
        int leftLen = x - getPaddingLeft();
        // 距离上面的偏移值
        int TopLen = y - getPaddingTop();

        // Integer division gives the grid row; row 0 is the title row. For example, with 165 px
        // cells and no padding, y = 200 gives row 1 and x = 400 gives column 2.
        int row = TopLen / mCellHeight;
        int column = leftLen / mCellWidth;


            // Only row 1 holds cells, and it maps to mCells[0]; a tap anywhere else clears the
            // touched cell.
            if(column >= 0 && column < HOURS_SIZE && row >= 1 && row < TYPE_SIZE) {
                mTouchedCell = mCells[row - 1][column];
            } else {
                mTouchedCell = null;
            }
    }

    public HourCell getmTouchedCell(){
        return mTouchedCell;
    }

    public void setmTouchedCell(HourCell cell){
        this.mTouchedCell = cell;
    }

    /**
     * 当单击HourView，组件重绘后完成选中颜色填充更新效果
     */
    public void onTouchCellRefresh(){
        // Does nothing unless getCellAtPoint or setmTouchedCell found a cell first.
        if( mTouchedCell != null) {
         if(mTouchedCell.isSelect()){
             mTouchedCell.setSelect(false);
         } else {
             mTouchedCell.setSelect(true);
         }
            invalidate();
        }
    }

    /**
     * 设置UI数据。根据传来的数据更新整个View
     */
    public void setHourCellDataAndRefreshUI(byte[] normalHourBytes, byte[] motionHourBytes, byte[] alarmHourBytes) {
        // The arrays are stored by reference, so the getters below write straight into the
        // caller's arrays.
        this.mNormalHourBytes = normalHourBytes;
        this.mMotionHourBytes = motionHourBytes;
        this.mAlarmHourBytes = alarmHourBytes;

        //行
        for (int row = 0; row < mCells.length; row++) {
            //列
            for (int column = 0; column < mCells[row].length; column++) {
                boolean isSelect = false;
                if(row == 0 && motionHourBytes != null) {
                    // Hour 0 reads the last of 32 bytes, and hour 23 reads byte 8, so the array
                    // needs at least 32 entries. A cell is on only if its byte is the character
                    // '1'.
                    int isSelectInt = motionHourBytes[32-column-1];
                    if (isSelectInt == '1') {
                        isSelect = true;
                    }

                }
                HourCell cell = mCells[row][column];
                // A null motion array leaves isSelect false, which clears every cell.
                if(cell != null) {
                    cell.setSelect(isSelect);
                }
            }

        }
        invalidate();

    }


    public byte[] getNormalHourBytes() {
        //行
        for (int row = 0; row < mCells.length; row++) {
            //列
            for (int column = 0; column < mCells[row].length; column++) {
                // Writes '1' or '0' for each hour into the same reversed positions that
                // setHourCellDataAndRefreshUI reads, and leaves the other bytes as they were.
                if(row == 0 && mNormalHourBytes != null) {
                    if (mCells[row][column].isSelect() == true) {
                        mNormalHourBytes[32 - column - 1] = '1';

                    } else {
                        mNormalHourBytes[32 - column - 1] = '0';
                    }
                }
            }
            // Stops after the first row, which is the only row in mCells.
            break;

        }
        // Returns null if no normal array was ever set.
        return mNormalHourBytes;
    }

    public byte[] getMotionHourBytes() {
        //行
        for (int row = 0; row < mCells.length; row++) {
            //列
            for (int column = 0; column < mCells[row].length; column++) {
                if(row == 0 && mMotionHourBytes != null) {
                    if (mCells[row][column].isSelect() == true) {
                        mMotionHourBytes[32 - column - 1] = '1';
                    } else {
                        mMotionHourBytes[32 - column - 1] = '0';
                    }
                }
            }
            break;

        }
        // With the same index mapping, read and write round-trip, so unchanged cells give back the
        // bytes that were loaded.
        return mMotionHourBytes;
    }

    public byte[] getAlarmHourBytes() {
        //行
        for (int row = 0; row < mCells.length; row++) {
            //列
            for (int column = 0; column < mCells[row].length; column++) {
                // mCells has one row, so the row index never reaches 3 and this branch does not
                // run.
                if(row == 3 && mAlarmHourBytes != null) {
                    if (mCells[row][column].isSelect() == true) {
                        mAlarmHourBytes[32 - column - 1] = '1';
                    } else {
                        mAlarmHourBytes[32 - column - 1] = '0';
                    }
                }
            }
            break;

        }
        // Returns the stored alarm array exactly as it was given.
        return mAlarmHourBytes;
    }


}
