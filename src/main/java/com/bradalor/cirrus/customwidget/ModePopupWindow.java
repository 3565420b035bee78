/*
 * Shows a small popup of five buttons next to an anchor view. Tapping a button sends an
 * ACTION_SELECTED_SHOWVIEWS_MODE message to the constructor's Handler, with arg1 set to 4, 6, 8, 9
 * or 16. The constructor inflates the layout, wires the buttons in initViews, then wraps the view
 * in a PopupWindow. showWindow measures the popup and places it relative to the anchor, and
 * dismiss and isShowing act on that same PopupWindow. A button tap does not hide the popup.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bradalor.cirrus.R;

public class ModePopupWindow {

    private static String TAG = ModePopupWindow.class.getSimpleName();
    private final Context mContext;
    private View view;
    private LinearLayout mViewModeLayout;
    private int leftMargin;
    private int topMargin;
    private PopupWindow popupWindow;
    private ImageButton mShowFourWindowsBtn;
    private ImageButton mShowSixWindowsBtn;
    private ImageButton mShowEightWindowsBtn;
    private ImageButton mShowNineWindowsBtn;
    private ImageButton mShowSixteenWindowsBtn;
    private Handler mHandler;

    public ModePopupWindow(Context context, Handler mWindowsModle) {
        mContext = context;
        mHandler = mWindowsModle;
        LayoutInflater lay = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = lay.inflate(R.layout.view_mode, null);
        // Must run after the inflate above, because initViews looks its buttons up in view.
        initViews();
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup is neither focusable nor outside-touchable, so touches outside it go to the
        // window behind and the popup stays until dismiss is called.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void showWindow(View top_title_view, int mode) {
        // An UNSPECIFIED spec lets the popup layout report its natural size before it has ever
        // been shown.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mViewModeLayout.measure(spec, spec);
        // Centres the popup horizontally on the anchor: an anchor 600 wide and a popup 200 wide
        // give a left offset of 200.
        leftMargin = (top_title_view.getMeasuredWidth() - mViewModeLayout.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup under the anchor's bottom edge, so moving it up by
        // anchor height plus popup height puts the popup's bottom at the anchor's top. For example
        // 100 + 80 gives -180.
        topMargin = -1 * (top_title_view.getMeasuredHeight() + mViewModeLayout.getMeasuredHeight());
        // A mode of 0 drops the popup relative to the anchor; any other value places it at
        // absolute screen coordinates.
        if (mode == 0) {
            popupWindow.showAsDropDown(top_title_view, leftMargin, topMargin);
        } else {
            int location[] = new int[2];
            top_title_view.getLocationOnScreen(location);
            // Places the popup one anchor width to the left of the anchor, top-aligned with it: an
            // anchor at (500, 300) that is 120 wide gives (380, 300).
            popupWindow.showAtLocation(top_title_view, Gravity.NO_GRAVITY, location[0] - top_title_view.getWidth(), location[1]);
        }
    }

    private void initViews() {
        mViewModeLayout = (LinearLayout) view.findViewById(R.id.view_mode_layout);
        mShowFourWindowsBtn = (ImageButton) view.findViewById(R.id.show_four_windows);
        mShowFourWindowsBtn.setOnClickListener(onClickListener);
        mShowSixWindowsBtn = (ImageButton) view.findViewById(R.id.show_six_windows);
        mShowSixWindowsBtn.setOnClickListener(onClickListener);
        mShowEightWindowsBtn = (ImageButton) view.findViewById(R.id.show_eight_windows);
        mShowEightWindowsBtn.setOnClickListener(onClickListener);
        mShowNineWindowsBtn = (ImageButton) view.findViewById(R.id.show_nine_windows);
        mShowNineWindowsBtn.setOnClickListener(onClickListener);
        mShowSixteenWindowsBtn = (ImageButton) view.findViewById(R.id.show_sixteen_windows);
        mShowSixteenWindowsBtn.setOnClickListener(onClickListener);
    }

    /**
     * If the clicked view's id matches none of the five buttons, the message is still sent with
     * arg1 left at 0.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != mHandler) {
                Message message = mHandler.obtainMessage();
                message.what = Intents.ACTION_SELECTED_SHOWVIEWS_MODE;
                if (v.getId() == R.id.show_four_windows) {
                    message.arg1 = 4;
                } else if (v.getId() == R.id.show_six_windows) {
                    message.arg1 = 6;
                } else if (v.getId() == R.id.show_eight_windows) {
                    message.arg1 = 8;
                } else if (v.getId() == R.id.show_nine_windows) {
                    message.arg1 = 9;
                } else if (v.getId() == R.id.show_sixteen_windows) {
                    message.arg1 = 16;
                }
                mHandler.sendMessage(message);
            }
        }
    };

    /**
     * Waits about three seconds on a background thread, then dismisses the popup in onPostExecute
     * on the main thread. An interrupted sleep just ends the wait early.
     */
    private class TimeAsynTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void[] params) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            popupWindow.dismiss();
        }
    }

    public void dismiss() {
        // The isShowing check avoids dismissing a popup that was never shown or is already hidden.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else {
            return false;
        }
    }
}
