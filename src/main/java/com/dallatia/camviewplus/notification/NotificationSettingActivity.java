/*
 * Shows the notification settings screen: a toolbar with a back icon and a title above a vertical
 * list whose adapter belongs to NotificationSettingViewModel. onCreate tints the status bar, then
 * sets up the toolbar and the list. The view model is built with this activity's Lifecycle and
 * handed to the layout binding in bindViewModel. Tapping the back icon closes the activity.
 */
package com.dallatia.camviewplus.notification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class NotificationSettingActivity extends BaseLifecycleActivity<NotificationSettingBinding, NotificationSettingViewModel> implements View.OnClickListener {

    private String TAG = NotificationSettingActivity.class.getSimpleName();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        setUpToolBar();
        initAdapter();
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected NotificationSettingViewModel creatViewModel() {
        return new NotificationSettingViewModel(this, getLifecycle());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notificationsetting;
    }

    /**
     * The list shows whatever items the view model's adapter holds, one per row, with a shape_line
     * divider between rows; the adapter field is read here, so initAdapter runs after
     * super.onCreate.
     */
    private void initAdapter(){
        mDataBinding.alarmsettingRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext() , DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.alarmsettingRecycler.addItemDecoration(dividerItemDecoration);
        mDataBinding.alarmsettingRecycler.setAdapter(mViewModel.mAdapter);
    }

    private void setUpToolBar(){
        mDataBinding.alarmsettingToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mDataBinding.alarmsettingToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        // The activity itself is the listener, so taps on this icon reach onClick below, which
        // finishes the screen.
        mDataBinding.alarmsettingToolbar.ivTitleMenu.setOnClickListener(this);
        mDataBinding.alarmsettingToolbar.tvTitle.setText(R.string.NOTIFICATIONS_SETTING_TITLE);
        mDataBinding.alarmsettingToolbar.tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's menu icon is handled; clicks from any other view fall through to
        // default and do nothing.
        switch (v.getId()){
            case R.id.iv_title_menu:
                finish();
                break;
            default:
                break;
        }
    }
}
