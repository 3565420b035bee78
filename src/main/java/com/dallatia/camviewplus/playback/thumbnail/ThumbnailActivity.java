/*
 * Shows a list of playback thumbnails with a toolbar that switches between a browse mode and an
 * edit mode. onCreate registers with EventBus, and a sticky event of type 7 delivers the
 * RemotePlaybackInfo that starts the thumbnail load in ThumbnailViewModel. The same view model
 * supplies the list's adapter, decoration and layout manager. Toolbar taps toggle edit mode or
 * select all through the view model and then redraw the toolbar by hand, and the start time read
 * from the intent is handed to the view model in bindViewModel.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.RemotePlaybackInfo;
import com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModelEvent;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThumbnailActivity extends BaseLifecycleActivity<ThumbnailBinding, ThumbnailViewModel> {
    private long currentTime;

    @Override
    protected void handleIntent() {
        // Falls back to -1 when the intent has no "currentTime" extra; bindViewModel forwards this
        // field, so if it ran before this method the view model would get 0.
        currentTime = getIntent().getLongExtra("currentTime", -1);
    }

    @Override
    protected long setDialogShowDelay() {
        return 15000;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Registering here lets EventBus deliver an already posted sticky event at once, since a
        // sticky subscriber receives the latest matching sticky event when it registers.
        registerEvent();
        initToolBar();
        setupRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(RemotePlaybackVideoViewViewModelEvent event) {
        // event type 7 carries the playback info to load thumbnails for
        if(event.getEventType() == 7) {
            RemotePlaybackInfo remoteInfo = (RemotePlaybackInfo) event.getData();
            // Removing the sticky event stops it from being delivered again to a later
            // registration, which would start a second load.
            EventBus.getDefault().removeStickyEvent(event);
            // Empties the contents of AppUtil.tempPath before the load starts.
            FileUtils.deleteFilesInDir(AppUtil.tempPath);
            RSDefine.RSErrorCode ec = mViewModel.startThumbnails(remoteInfo);
            // Any result other than rs_success only shows a short load-failed toast; the screen
            // stays open.
            if(ec != RSDefine.RSErrorCode.rs_success) {
                ToastUtils.showShort(R.string.REMOTESETTING_DEVICE_LOAD_FAILED);
            }
        }
    }

    @Override
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterEvent() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mDataBinding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        setupToolbar();
    }

    private void setupRecyclerView() {
        // Removes every existing decoration first, so running this again does not stack a second
        // copy of mViewModel.decoration.
        while(mDataBinding.thumbnailList.getItemDecorationCount() > 0) {
            mDataBinding.thumbnailList.removeItemDecorationAt(0);
        }
        mDataBinding.thumbnailList.setAdapter(mViewModel.mAdapter);
        mDataBinding.thumbnailList.addItemDecoration(mViewModel.decoration);
        mDataBinding.thumbnailList.setLayoutManager(mViewModel.layoutManager);
    }

    private void setupToolbar() {
        mDataBinding.toolbarLayout.tvTitle.setText(R.string.PLAYBACK_THUMBNAIL_TITLE_THUMBNAIL);
        // Edit mode decides the left slot: a back icon when off, a select-all text when on, with
        // only one of the two views shown at a time.
        if(!mViewModel.isEditMode()) {
            mDataBinding.toolbarLayout.ivTitleMenu.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
            mDataBinding.toolbarLayout.ivTitleMenu.setVisibility(View.VISIBLE);
            mDataBinding.toolbarLayout.tvTitleMenu.setVisibility(View.GONE);
        }else {
            mDataBinding.toolbarLayout.tvTitleMenu.setText(R.string.IDS_SELECTALL);
            mDataBinding.toolbarLayout.tvTitleMenu.setVisibility(View.VISIBLE);
            mDataBinding.toolbarLayout.ivTitleMenu.setVisibility(View.GONE);
        }
        // The right-hand Edit/Cancel text shows only when isWireless() is true, so otherwise this
        // screen offers no way into edit mode. Example: wireless and not editing gives the back
        // icon plus Edit; tapping Edit gives select-all plus Cancel.
        if(mViewModel.isWireless()) {
            if(mViewModel.isEditMode()) {
                mDataBinding.toolbarLayout.tvTitleNext.setText(R.string.IDS_CANCEL);
            }else {
                mDataBinding.toolbarLayout.tvTitleNext.setText(R.string.EDIT);
            }
            mDataBinding.toolbarLayout.tvTitleNext.setVisibility(View.VISIBLE);
        }else {
            mDataBinding.toolbarLayout.tvTitleNext.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.tv_title_next, R.id.tv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_menu:
                mViewModel.selectedAll();
                break;
            case R.id.tv_title_next:
                // The toolbar is set up by hand rather than bound, so it has to be redrawn after
                // each toggle or its labels would keep showing the old mode.
                mViewModel.setEditMode(!mViewModel.isEditMode());
                setupToolbar();
                break;
            case R.id.iv_title_menu:
                finish();
                break;
        }
    }

    @Override
    protected void bindViewModel() {
        mViewModel.setCurrentTime(currentTime);
        mDataBinding.setViewmodel(mViewModel);
    }

    @Override
    protected ThumbnailViewModel creatViewModel() {
        return new ThumbnailViewModel(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.thumbnail_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unRegisterEvent checks isRegistered first, so this is harmless if registration never
        // happened.
        unRegisterEvent();
    }
}
