/*
 * Shows a channel's live video alongside its distance settings. onCreate builds a
 * DistanceVideoView and gives its view model to the page's view model. It then sizes the video
 * container from the stored aspect ratio and the screen width, and places the video in it. A
 * sticky motion-parameter event later supplies the parameter list and triggers setupDistance. The
 * toolbar menu closes the page without any unsaved-change check.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAction;
import com.dallatia.camviewplus.remotesetting.data.ChannelMotionParam;
import com.dallatia.camviewplus.remotesetting.video.DistanceVideoView;
import com.dallatia.camviewplus.utils.LocalConfigUtil;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteSettingChannelDistanceActivity extends BaseLifecycleActivity<ChannelDistanceBinding, RemoteSettingChannelDistanceViewModel> {

    private long channelPrimarykey;
    /**
     * Created with the application context in onCreate and kept so it can be attached to the
     * container.
     */
    private DistanceVideoView mVideoView;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingChannelDistanceViewModel creatViewModel() {
        return new RemoteSettingChannelDistanceViewModel(this, channelPrimarykey);
    }

    @Override
    protected void handleIntent() {
        channelPrimarykey = getIntent().getLongExtra("channel_primarykey", -1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first; the subscriber is sticky, so a motion-parameter event posted before
        // this page opened is still delivered.
        registerEvent();
        // init view

        mVideoView = new DistanceVideoView(getApplicationContext());
        // Links the video's view model into the page's view model before the video is laid out and
        // attached.
        mViewModel.setVideoViewModel(mVideoView.getViewModel());
        initToolbar();
        initVideo();
        addVideoViewer();
    }

    private void addVideoViewer() {
        // An Android view can have only one parent, so the video is detached from any earlier
        // parent before being added here.
        if (mVideoView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mVideoView.getParent();
            parent.removeView(mVideoView);
        }

        mDataBinding.channelpirVideo.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
    }

    private void initVideo() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // The stored aspect-ratio choice falls back to the product's default video size when none
        // is saved.
        int aspectRatio = SharePreferenceUtil.getInt(getBaseContext(), "configVideoAspectRatio", ProductUtil.appConfig.getDefaultVideoSize());
        int screenHeight = LocalConfigUtil.getAspectRatio(aspectRatio, screenWidth);
        ViewGroup.LayoutParams layouParams = mDataBinding.channelpirVideo.getLayoutParams();
        // With no layout params yet, new ones are created. Otherwise the existing ones are edited
        // in place, so their other fields stay as they were.
        if (layouParams == null) {
            layouParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        } else {
            layouParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layouParams.height = screenHeight;
        }

        mDataBinding.channelpirVideo.setLayoutParams(layouParams);
    }

    private void initToolbar() {
        mDataBinding.channeldistanceToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }
        });

        // The title is set only when the view model has a channel; otherwise it is left unchanged.
        if (mViewModel.mChannel != null) {
            mDataBinding.channeldistanceToolbar.setTitle(mViewModel.mChannel.channelNameObservable.get());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMotionParam(RemoteSettingAction<List<ChannelMotionParam>> action) {
        switch (action.getEventType()) {
            case "type_motionparam":
                // The list is stored before setupDistance runs, so setupDistance works on the new
                // parameters.
                mViewModel.setMotionParamList(action.getData());
                mViewModel.setupDistance();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channel_distance;
    }
}
