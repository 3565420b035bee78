/*
 * Draws a grid of 48 columns under a title strip, where each row below the title holds one kind of
 * schedule and each cell can be toggled on or off. initConfig computes a square cell size from the
 * screen, initCells lays the cells out from that size, and onDraw paints the titles, cells and
 * grid lines from the same geometry. Schedule data arrives as arrays of '1'/'0' bytes through
 * setHourCellDataAndRefreshUI. Touches pick and toggle cells through getCellAtPoint and
 * onTouchCellRefresh. The get*HourBytes methods write cell states back into those same arrays, and
 * the normal and motion getters compare against copies taken at load time to set isChange.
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
import android.view.View;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.util.AppUtil;

import java.util.Arrays;
import java.util.List;

public class HalfHourView extends View {

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private static final String TAG = "HalfHourView";
    /**
     * Default cell size in pixels; initConfig replaces both with one square size derived from the
     * screen.
     */
    private int mCellWidth = 80;
    private int mCellHeight = 80;
    /**
     * Selects the push-schedule colour for selected motion cells in onDraw; isFloodLight takes
     * precedence when both are set.
     */
    private boolean isPushSchdule ;
    public void setPushSchdule(boolean pushSchdule) {
        isPushSchdule = pushSchdule;
    }

    /**
     * 顶部标题
     */
    private List<String> weekTitle = null;
    /**
     * Touchable cells indexed [row][column]. There are typeSize - 1 rows because the top row of
     * the view is the title strip, so mCells[i] is drawn at view row i + 1.
     */
    private HourCell mCells[][];
    /**
     * Cell under the last down or move position, or null; onTouchCellRefresh toggles it.
     */
    private HourCell mTouchedCell = null;
    private Paint mBackgroundColor;
    /**
     * One paint shared by all cells; onDraw resets its colour before drawing each cell.
     */
    private Paint mBackgroundColorSelect;
    private Paint mLinePaint;
    private int mWidth = 0;
    private int mHeight = 0;
    private boolean isFloodLight;
    private Paint mWeekTitlePant;
    /**
     * Number of view rows including the title strip; the default 3 gives two cell rows.
     */
    private int typeSize=3;
    /**
     * Arrays received by setHourCellDataAndRefreshUI and kept by reference, so the getters write
     * the current selections into the caller's own arrays.
     */
    private byte[] mNormalHourBytes;
    private byte[] mMotionHourBytes;
    private byte[] mIntellectHourBytes;
    private byte[] mAlarmHourBytes;
    /**
     * Copies taken at load time; getNormalHourBytes and getMotionHourBytes compare against them to
     * set isChange.
     */
    private byte[] initNormalHourBytes;
    private byte[] initMotionHourBytes;
    // 数据是否与初始值不同
    private boolean isChange = false;
    private Context mContext;
    public static final int HOURS_SIZE = 48;
    public static final int DEFAULT_BOARD_SIZE = 100;
    public static final int CURRENT_MOUNT = 0;
    public static final int PREVIOUS_MOUNT = -1;
    public static final int NEXT_MOUNT = 1;

    public HalfHourView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public HalfHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
        // initConfig must run before initCells, since it sizes the cells and allocates mCells.
        initConfig(context);
        initCells();
    }

    /**
     * 根据屏幕尺寸计算格子大小并创建格子数组
     *
     * @param context 所在的Activity
     */
    private void initConfig(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int screenWidth = dm.widthPixels; // 屏幕宽(像素，如：480px)
        int screenHeight = dm.heightPixels; // 屏幕高(像素，如：800p)

        float scale = context.getResources().getDisplayMetrics().density;
        int cellCount = 8;
        if (AppUtil.isTable) {
            cellCount = 10;
        }
        // The screen width in portrait, or the height in landscape, minus 24dp rounded to pixels,
        // is split into cellCount cells. Example: portrait 1080px wide at density 3 gives (1080 -
        // 72) / 8 = 126px.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){//自适应表格行高
            mCellWidth = mCellHeight = (screenWidth - (int) (24 * scale + 0.5f))
                    / cellCount;
        }else{
            mCellWidth = mCellHeight = (screenHeight - (int) (24 * scale + 0.5f))
                    / cellCount;
        }
        // 平板上限制格子的最大尺寸
        if(AppUtil.isTable){
            // On tablets the cell is capped at the y20 dimension, keeping width and height equal.
            int maxHeight = getResources().getDimensionPixelOffset(R.dimen.y20);
            if(mCellHeight > maxHeight){
                mCellHeight = maxHeight;
                mCellWidth = maxHeight;
            }
        }
        // The view is 48 cells wide and typeSize cells tall; 126px cells with the default typeSize
        // of 3 give 6048 x 378.
        mWidth = mCellWidth * HOURS_SIZE;
        mHeight = mCellHeight * typeSize;
        // A new array replaces any existing cells, so earlier selection state is gone after this
        // runs.
        mCells = new HourCell[typeSize-1][HOURS_SIZE];
    }

    /**
     * 设置顶部标题
     */
    public void setWeekTitle(List<String> weekTitle) {
        this.weekTitle = weekTitle;
        invalidate();
    }

    /**
     * 视图的一些初始化
     */
    private void initView() {
        mBackgroundColor = new Paint();
        mBackgroundColor.setColor(getResources().getColor(
                R.color.calendar_cell_bg));
        mBackgroundColorSelect = new Paint();
        mBackgroundColorSelect.setColor(getResources().getColor(
                R.color.show_timebar_time_color));
        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.calendar_line1));
        mLinePaint.setStrokeWidth(2);
        mWeekTitlePant = new Paint(Paint.SUBPIXEL_TEXT_FLAG |
                Paint.ANTI_ALIAS_FLAG);
        mWeekTitlePant.setColor(getResources().getColor(
                R.color.item_text_color));
        mWeekTitlePant.setFakeBoldText(true);
    }
    /**
     * 设置行数
     */
    public void setTypeSize(int typeSize) {
        // Rebuilds the geometry and all cells, so every cell starts unselected; call
        // setHourCellDataAndRefreshUI afterwards to restore the data. A value of 1 leaves no cell
        // rows, and 0 or less makes initConfig throw NegativeArraySizeException.
        this.typeSize = typeSize;
    	initConfig(mContext);
    	initCells();
    	invalidate();
    }

    /**
     * Gives each HourCell its own copy of a rectangle that moves right one cell per column and
     * down one cell per row. The rectangle starts one cell height below the top padding, which
     * leaves the title strip free.
     */
    private void initCells() {
        // 初始化单元格
        Rect r = new Rect(getPaddingLeft(), mCellHeight+getPaddingTop(), mCellWidth
                + getPaddingLeft(), mCellHeight * 2+getPaddingTop());
        // Rows 0, 1 and 2 get the normal, motion and intellect types. Any further row keeps the
        // last type set, so with typeSize 5, row 3 is also intellect.
        int type = 1;
        if (mCells.length > 1) {
            for (int i = 0; i < mCells.length; i++) {
                for (int j = 0; j < mCells[i].length; j++) {
                    if (i == 0) {
                        type = HourCell.TYPE_OF_NORMAL;
                    } else if (i == 1) {
                        type = HourCell.TYPE_OF_MOTION;
                    } else if (i == 2) {
                        type = HourCell.TYPE_OF_INTELLECT;
                    }
                    mCells[i][j] = new HourCell(i, j, type, new Rect(r), mContext);
                    r.offset(mCellWidth, 0);
                }
                r.offset(0, mCellHeight);
                r.left = getPaddingLeft();
                r.right = getPaddingLeft() + mCellWidth;
            }
        } else if (mCells.length == 1) {
            for (int j = 0; j < mCells[0].length; j++) {
                mCells[0][j] = new HourCell(0, j, HourCell.TYPE_OF_NORECORD,
                        new Rect(r), mContext);
                r.offset(mCellWidth, 0);
            }
            r.offset(0, mCellHeight);
            r.left = getPaddingLeft();
            r.right = getPaddingLeft() + mCellWidth;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the size is always the one computed in initConfig.
        // Title text is a quarter of the cell height.
        setMeasuredDimension(mWidth, mHeight);
        mWeekTitlePant.setTextSize(mCellHeight * 0.25f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background also covers the title strip.
        canvas.drawRect(getPaddingLeft(), getPaddingTop(), mCellWidth
                * HOURS_SIZE + getPaddingLeft(), typeSize * mCellHeight+getPaddingTop(),
                mBackgroundColor);
        if (weekTitle != null) {
            // A 20px-wide box at the left padding, in the band from 60% to 85% of the title
            // height, moves one cell per title, but the x position is doubled, so labels land
            // about two cells apart. Example with no padding, 126px cells and dx 8: the first
            // title is at (10 - 8) * 2 = 4, the second at (136 - 8) * 2 = 256.
            Rect bounds = new Rect(getPaddingLeft(), (int) ((mCellHeight+getPaddingTop()) * 0.6f),
                    getPaddingLeft() + 20, (int) ((mCellHeight+getPaddingTop()) * 0.85f));
            int dx = 0;
            int dy = 0;
            for (String title : weekTitle) {
                dx = (int) (mWeekTitlePant.measureText(title) / 2);
                dy = (int) ((-mWeekTitlePant.ascent() + mWeekTitlePant.descent()) / 2);
                // 调整坐标(x,y)使得文字在矩形框内居中
                if (title.equals("24")) {
                    canvas.drawText(title, (bounds.centerX() - dx) * 2 - 20,
                            bounds.centerY() + dy, mWeekTitlePant);
                } else {
                    canvas.drawText(title, (bounds.centerX() - dx) * 2,
                            bounds.centerY() + dy, mWeekTitlePant);
                }
                bounds.offset(mCellWidth, 0);
            }
        }
        int rows = mCells.length;
        for (int i = 0; i < rows; i++) {
            final HourCell myCell[] = mCells[i];
            for (HourCell cell : myCell) {
                // Modes are checked in order: flood light, then push schedule, then the per-type
                // recording colours. Unselected cells get show_timebar_time_color in every mode.
                if (isFloodLight) {// 当前是照明打开或者是关闭控件的时候
                    if (cell.isSelect()) {
                        if (cell.getmType() == HourCell.TYPE_OF_MOTION) {
                            mBackgroundColorSelect.setColor(getResources()
                                    .getColor(R.color.title_top_menu_color));
                        }
                    } else {
                        mBackgroundColorSelect.setColor(getResources().getColor(
                                R.color.show_timebar_time_color));
                    }
                }else if (isPushSchdule){
                    if (cell.isSelect()) {
                        if (cell.getmType() == HourCell.TYPE_OF_MOTION) {
                            mBackgroundColorSelect.setColor(getResources()
                                    .getColor(R.color.push_schedule_color));
                        }
                    } else {
                        mBackgroundColorSelect.setColor(getResources().getColor(
                                R.color.show_timebar_time_color));
                    }
                }
                else {// 当前是分钟录像 移动侦测和 一般录像的控件
                    if (cell.isSelect()) {
                        if (cell.getmType() == HourCell.TYPE_OF_NORMAL) {
                            mBackgroundColorSelect.setColor(getResources()
                                    .getColor(R.color.normal_color));
                        } else if (cell.getmType() == HourCell.TYPE_OF_MOTION) {
                            mBackgroundColorSelect.setColor(getResources()
                                    .getColor(R.color.motion_color));
                        } else if (cell.getmType() == HourCell.TYPE_OF_ALARM) {
                            mBackgroundColorSelect.setColor(getResources()
                                    .getColor(R.color.timebar_time_color_alarm));
                        } else if (cell.getmType() == HourCell.TYPE_OF_INTELLECT) {
                            mBackgroundColorSelect.setColor(getResources()
                                    .getColor(R.color.timebar_time_color_intellect));
                        }
                    } else {
                        mBackgroundColorSelect.setColor(getResources().getColor(
                                R.color.show_timebar_time_color));
                    }
                }
                Rect cellRect = cell.getBound();
                canvas.drawRect(cellRect.left, cellRect.top, cellRect.right,
                        cellRect.bottom, mBackgroundColorSelect);

            }
        }
        // Vertical lines start at 90% of the title height, so they show a short tick in the title
        // strip; the 0.5px shift centres the 2px stroke on the cell edge.
        for (int i = 0; i <= 49; i++) {
        	float startx = i * mCellWidth + getPaddingLeft() - 0.5f ;
            canvas.drawLine(startx, (mCellHeight + getPaddingTop()) * 0.9f,
            		startx, typeSize*mCellHeight+getPaddingTop(), mLinePaint);
        }
        // One horizontal line at the bottom of each view row, the title strip included.
        for (int i = 0; i < typeSize; i++) {
            float y = (i + 1) * mCellHeight + getPaddingTop() + -0.5f;
            canvas.drawLine(getPaddingLeft(), y, mCellWidth * 48+getPaddingLeft(), y, mLinePaint);
        }

    }

    /**
     * 当点击到一个格子的时候，设置选中范围
     */
    public void getCellAtPoint(int x, int y) {
        // Coordinates are made relative to the padding and divided into cell indices. View row 0
        // is the title strip, so only rows 1 to typeSize - 1 map to mCells[rows - 1]. Example with
        // 126px cells: (300, 200) gives column 2 and row 1, so mCells[0][2]. Integer division
        // truncates toward zero, so a point less than one cell left of the padding still gives
        // column 0.
        x = x - getPaddingLeft();
        y = y - getPaddingTop();
        int rows = (y / mCellHeight);
        int cols = (x / mCellWidth);
        if (cols >= 0 && cols < 48 && rows >= 1 && rows < typeSize) {
            mTouchedCell = mCells[rows - 1][cols];
        } else { // 超出范围
            mTouchedCell = null;
        }
    }

    public HourCell getmTouchedCell() {
        return mTouchedCell;
    }

    public void setmTouchedCell(HourCell mTouchedCell) {
        this.mTouchedCell = mTouchedCell;
    }

    /**
     * 切换当前触摸格子的选中状态
     */
    public void onTouchCellRefresh() {
        // Flips the cell found by the last getCellAtPoint and redraws; nothing happens when that
        // touch was outside the cells.
        if (mTouchedCell != null) {
            if (mTouchedCell.isSelect())  {
                mTouchedCell.setSelect(false);
            } else {
                mTouchedCell.setSelect(true);
            }

            invalidate();
        }
    }

    /**
     * 设置 每一个cell的属性
     */
    public void setHourCellDataAndRefreshUI(byte[] normalHourBytes,
                                            byte[] motionHourBytes, byte[] alarmHourBytes,
                                            byte[] intellectHourBytes) {
        this.mNormalHourBytes = normalHourBytes;
        this.mMotionHourBytes = motionHourBytes;
        // Both the normal and motion arrays are cloned here, so they must be non-null even though
        // the loop below checks them for null.
        initNormalHourBytes = normalHourBytes.clone();
        initMotionHourBytes = motionHourBytes.clone();
        this.mAlarmHourBytes = alarmHourBytes;
        this.mIntellectHourBytes = intellectHourBytes;
        // Each byte is compared with the character '1', and anything else clears the cell; each
        // array needs at least 48 entries. Row 0 reads normal, 1 motion, 2 intellect and 3 alarm,
        // and a row whose array is null is set all unselected.
        int rows = mCells.length;
        if (rows > 1) {
            for (int i = 0; i < rows; i++) {
                final HourCell myCell[] = mCells[i];
                int columns = myCell.length;
                boolean isSelect = false;
                for (int j = 0; j < columns; j++) {
                    if (i == 0 && normalHourBytes != null) {
                        isSelect = normalHourBytes[j] == '1';
                    } else if (i == 1 && motionHourBytes != null) {
                        isSelect = motionHourBytes[j] == '1';
                    } else if (i == 3 && alarmHourBytes != null) {
                        isSelect = alarmHourBytes[j] == '1';
                    } else if (i == 2 && intellectHourBytes != null) {
                        isSelect = intellectHourBytes[j] == '1';
                    }
                    HourCell cell = mCells[i][j];
                    if (cell != null) {
                        cell.setSelect(isSelect);
                    }
                }
            }
        } else if (rows == 1) {
            final HourCell myCell[] = mCells[0];
            int columns = myCell.length;
            boolean isSelect = false;
            int i = 0;
            for (int j = 0; j < columns; j++) {
                if (motionHourBytes != null) {
                    isSelect = motionHourBytes[j] == '1';
                    HourCell cell = mCells[i][j];
                    if (cell != null) {
                        cell.setSelect(isSelect);
                    }
                }
            }

        }
        invalidate();
    }

    /**
     * Writes row 0's selections into the stored normal array as '1' and '0', then sets isChange by
     * comparing it with the load-time copy. With one cell row the array is returned as stored, and
     * before any data is set this returns null.
     */
    public byte[] getNormalHourBytes() {
        int rows = mCells.length;
        if (rows > 1) {
            for (int i = 0; i < rows; i++) {
                final HourCell myCell[] = mCells[i];
                int columns = myCell.length;
                if (i == 0 && mNormalHourBytes != null) {
                    for (int j = 0; j < columns; j++) {
                        if (mCells[i][j].isSelect()) {//选择了哪些
                            mNormalHourBytes[j] = (byte) '1';
                        } else {
                            mNormalHourBytes[j] = (byte) '0';
                        }
                    }
                    break;
                }
            }
        }
        if(!Arrays.equals(mNormalHourBytes,initNormalHourBytes)){//数据与初始值完全一样就不算更新
            isChange = true;
        }else {
            isChange = false;
        }
        return mNormalHourBytes;
    }

    /**
     * Writes back the motion row (row 1, or row 0 in single-row mode), then sets isChange if
     * either the motion or the normal array differs from its copy. The normal array is compared as
     * last written. Calling getNormalHourBytes first makes isChange reflect both rows; calling it
     * afterwards overwrites isChange with a normal-only result.
     */
    public byte[] getMotionHourBytes() {
        int rows = mCells.length;
        if (rows > 1) {

            for (int i = 0; i < rows; i++) {
                final HourCell myCell[] = mCells[i];
                int columns = myCell.length;
                if (i == 1 && mMotionHourBytes != null) {
                    for (int j = 0; j < columns; j++) {
                        if (mCells[i][j].isSelect()) {
                            mMotionHourBytes[j] = (byte) '1';
                        } else {
                            mMotionHourBytes[j] = (byte) '0';
                        }
                    }
                    break;
                }
            }
        } else if (rows == 1) {
            int columns = mCells[0].length;
            int i = 0;
            if (mMotionHourBytes != null) {
                for (int j = 0; j < columns; j++) {
                    if (mCells[i][j].isSelect()) {
                        mMotionHourBytes[j] = (byte) '1';
                    } else {
                        mMotionHourBytes[j] = (byte) '0';
                    }
                }
            }

        }
        if(Arrays.equals(mMotionHourBytes,initMotionHourBytes)&&Arrays.equals(mNormalHourBytes,initNormalHourBytes)){
            isChange = false;
        }else {
            isChange = true;
        }
        return mMotionHourBytes;
    }

    /**
     * Writes back row 2, which exists only when typeSize is at least 4; otherwise the array is
     * returned as stored. isChange is not touched.
     */
    public byte[] getIntellectHourBytes() {
        int rows = mCells.length;
        for (int i = 0; i < rows; i++) {
            final HourCell myCell[] = mCells[i];
            int columns = myCell.length;
            if (i == 2 && mIntellectHourBytes != null) {
                for (int j = 0; j < columns; j++) {
                    if (mCells[i][j].isSelect()) {
                        mIntellectHourBytes[j] = (byte) '1';
                    } else {
                        mIntellectHourBytes[j] = (byte) '0';
                    }
                }
                break;
            }
        }
        return mIntellectHourBytes;
    }

    /**
     * Writes back row 3, which exists only when typeSize is at least 5; otherwise the array is
     * returned as stored. isChange is not touched.
     */
    public byte[] getAlarmHourBytes() {
        int rows = mCells.length;
        for (int i = 0; i < rows; i++) {
            final HourCell myCell[] = mCells[i];
            int columns = myCell.length;
            if (i == 3 && mAlarmHourBytes != null) {
                for (int j = 0; j < columns; j++) {
                    if (mCells[i][j].isSelect()) {
                        mAlarmHourBytes[j] = (byte) '1';
                    } else {
                        mAlarmHourBytes[j] = (byte) '0';
                    }
                }
                break;
            }
        }
        return mAlarmHourBytes;
    }

    public boolean isFloodLight() {
        return isFloodLight;
    }

    public void setFloodLight(boolean isFloodLight) {
        // Only onDraw reads this, and nothing here redraws, so call invalidate to see the new
        // colours.
        this.isFloodLight = isFloodLight;
    }

    /**
     *
     * @return 当前data是否发生了改变
     */
    public boolean isChange() {
        // Holds the result of the last getNormalHourBytes or getMotionHourBytes call, or the value
        // last given to setChange.
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
