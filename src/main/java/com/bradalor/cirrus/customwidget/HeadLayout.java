/*
 * A title bar view that inflates its own layout, keeps its child views in public fields and lets
 * callers set the left button, title and right action through several setTitle overloads. The left
 * slot is chosen by comparing the undo argument with known string resource ids, and the right slot
 * shows either text or an icon. A red numbered badge bound to the left layout shows the alarm
 * count from PNotificationService, and refreshAlarmIcon updates it only when the four-argument
 * setTitle last stored the home id.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.MediaRouteButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonIcon;
import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.badgeview.Badge;
import com.bradalor.cirrus.customwidget.badgeview.QBadgeView;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;

public class HeadLayout extends RelativeLayout {
    public ButtonIcon			mUndoBtn;
    public ButtonIcon 			mNextBtn;
    public ButtonIconText 		mNextTextBtn;
    public ButtonIconText 		mLeftTextBtn;
    public TextView 			mTitleTextView;
    public AlarmMsgTextLayout 	mAlarmMsgTextLayout;
    public ImageView recordImageView;
    public ButtonIcon mRecordTypeBtn;
    public ButtonIcon           mAmzCastBtn;
    public MediaRouteButton     mCastBtn;
    public LinearLayout leftLayout;
    /**
     * Only the four-argument setTitle writes this; the other overloads leave it unchanged.
     * Starting at 0, it keeps refreshAlarmIcon returning early until that overload stores
     * R.string.home.
     */
    private int currUndoRes = 0;
    public QBadgeView qBadgeView;
    public Badge badge;

    public HeadLayout(Context context) {
        this(context, null);
    }

    public HeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated children its own, which is why the
        // findViewById calls below can find them directly.
        LayoutInflater.from(context).inflate(R.layout.layout_head_title, this, true);
        mUndoBtn = (ButtonIcon) findViewById(R.id.undo);
        mNextBtn = (ButtonIcon) findViewById(R.id.next_img);
        mNextTextBtn = (ButtonIconText) findViewById(R.id.next_text);
        mLeftTextBtn = (ButtonIconText) findViewById(R.id.left_text);
        mTitleTextView = (TextView) findViewById(R.id.title);
        mAlarmMsgTextLayout = (AlarmMsgTextLayout) findViewById(R.id.alarm_msg_count_layout);
        recordImageView = (ImageView) findViewById(R.id.recordtypeviewbtn);
        mRecordTypeBtn = (ButtonIcon) findViewById(R.id.recordtype_img);
        mAmzCastBtn = (ButtonIcon) findViewById(R.id.amz_img);
        mCastBtn = (MediaRouteButton) findViewById(R.id.cast_img);
        leftLayout=(LinearLayout)findViewById(R.id.left_layout);


        // Must run after leftLayout is looked up, because the badge binds to that view.
        initBadge(context);
    }
    private void initBadge(Context context)
    {
        // Sets badge to the result of the builder chain: white text on red, pinned to the top end
        // corner of leftLayout.
        badge = new QBadgeView(context).bindTarget(leftLayout)
                .setBadgeTextColor(Color.WHITE)
                .setBadgeGravity(Gravity.END|Gravity.TOP)
                .setBadgeBackgroundColor(Color.RED)
                .setExactMode(true);
        // On tablets, as judged by AppUtil.isTable, the badge gets a vertical offset of 30 and no
        // horizontal offset.
        if (AppUtil.isTable(context)) {
            badge.setGravityOffset(0, (float)30, false);

        }

    }

    /* undo_res   next_icon_res or next_text_res does not exist set to 0 */
    public void setTitle(int undo_res, int title_res, int next_text_res, int next_icon_res) {
        currUndoRes = undo_res;
        // Each handled branch hides mAlarmMsgTextLayout, so any count reaches the user through
        // badge. Any other nonzero id leaves the left views as an earlier call set them.
        if (undo_res == 0) {
            mUndoBtn.setVisibility(View.GONE);
            mAlarmMsgTextLayout.setVisibility(View.GONE);
        }  else if (undo_res == R.string.undo) {
            mUndoBtn.getIcon().setImageResource(R.drawable.titlebar_back);
            mAlarmMsgTextLayout.setVisibility(View.GONE);
        } else if (undo_res == R.string.left_cancel) {
            mUndoBtn.setVisibility(View.GONE);
            mAlarmMsgTextLayout.setVisibility(View.GONE);
            mLeftTextBtn.setVisibility(VISIBLE);
            mLeftTextBtn.getTextView().setTextColor(getResources().getColor(R.color.title_right_text_color));
        } else if (undo_res == R.string.home) {
            mUndoBtn.getIcon().setImageResource(R.drawable.titlebar_home);

            // With, for example, 3 unselected alarms, both the hidden text and the badge read 3.
            // Otherwise this path leaves the badge number unchanged, unlike refreshAlarmIcon,
            // which sets it to 0.
            if (PNotificationService.mAlarmInfoList!=null &&PNotificationService.getAlarmListNotSel()>0){
                mAlarmMsgTextLayout.setVisibility(View.GONE);
                mAlarmMsgTextLayout.getButtonFloatText().getTextView().setText(String.valueOf(PNotificationService.getAlarmListNotSel()));
                badge.setBadgeNumber(PNotificationService.getAlarmListNotSel());

            }else{
                mAlarmMsgTextLayout.setVisibility(View.GONE);
            }

        }
        //right icon or text?
        if ((next_text_res == 0) && (next_icon_res == 0)) {
            mNextBtn.setVisibility(View.INVISIBLE);
            mNextTextBtn.setVisibility(View.GONE);
        } else {
            mNextBtn.setVisibility(View.GONE);
            //right text
            if (next_text_res != 0) {
                mNextTextBtn.setVisibility(View.VISIBLE);
                mNextTextBtn.getTextView().setText(next_text_res);
                mNextTextBtn.getTextView().setTextColor(getResources().getColor(R.color.title_right_text_color));
                mNextBtn.setVisibility(View.GONE);
            } else {
                mNextTextBtn.setVisibility(View.GONE);
                mNextBtn.setVisibility(View.VISIBLE);
                mNextBtn.getIcon().setImageResource(next_icon_res);
            }
        }

        mTitleTextView.setText(title_res);
    }

    public void setTitle(int undo_res, String title, String next) {
        // Other ids make the back button INVISIBLE. No branch makes it VISIBLE again, so a button
        // hidden by an earlier call stays hidden.
        if (undo_res == R.string.undo) {
            mUndoBtn.getIcon().setImageResource(R.drawable.titlebar_back);
        } else {
            mUndoBtn.setVisibility(View.INVISIBLE);
        }


        // A null or empty string hides the right text. A non-empty one is shown in white, not in
        // the title_right_text_color used by the int overload.
        if ((next != null) && (!next.equals(""))) {
            mNextBtn.setVisibility(View.GONE);
            mNextTextBtn.setVisibility(View.VISIBLE);
            mNextTextBtn.getTextView().setText(next);
            mNextTextBtn.getTextView().setTextColor(getResources().getColor(R.color.white));
        } else {
            mNextBtn.setVisibility(View.INVISIBLE);
            mNextTextBtn.setVisibility(View.GONE);
        }
        mTitleTextView.setText(title);
    }

    public void setTitle(int undo_res, int title_res) {
        if (undo_res == R.string.undo) {
            mUndoBtn.getIcon().setImageResource(R.drawable.titlebar_back);
        } else {
            mUndoBtn.setVisibility(View.INVISIBLE);
        }
        // This overload always clears the right side, removing the icon and hiding the text while
        // it keeps its space.
        mNextBtn.setVisibility(View.GONE);
        mNextTextBtn.setVisibility(View.INVISIBLE);
        mTitleTextView.setText(title_res);
    }
    public void setTitlePrivacy(int undo_res, int title_res,boolean isPrivacy) {
        if (undo_res == R.string.undo) {
            // The privacy flag only selects which back drawable is used; visibility is handled as
            // in the two-argument setTitle.
            if(isPrivacy)
            {
                mUndoBtn.getIcon().setImageResource(R.drawable.back);
            }
            else
            {
               mUndoBtn.getIcon().setImageResource(R.drawable.titlebar_back);
            }

        } else {
            mUndoBtn.setVisibility(View.INVISIBLE);
        }
        mNextBtn.setVisibility(View.GONE);
        mNextTextBtn.setVisibility(View.INVISIBLE);
        mTitleTextView.setText(title_res);
    }
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }
    public void refreshAlarmIcon() {
        // Does nothing unless the home layout was chosen, so screens with other left buttons never
        // get a badge from this call.
        if (currUndoRes != R.string.home){
            return;
        }
        if (PNotificationService.mAlarmInfoList!=null &&PNotificationService.getAlarmListNotSel()>0){
            mAlarmMsgTextLayout.setVisibility(View.GONE);
            mAlarmMsgTextLayout.getButtonFloatText().getTextView().setText(String.valueOf(PNotificationService.getAlarmListNotSel()));
            badge.setBadgeNumber(PNotificationService.getAlarmListNotSel());

        }else{
            mAlarmMsgTextLayout.setVisibility(View.GONE);
            // Sets the badge to 0 when there is no alarm list or no unselected alarms.
            badge.setBadgeNumber(0);

        }
    }

}
