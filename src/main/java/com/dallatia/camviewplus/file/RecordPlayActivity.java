/*
 * Plays a local recording whose path arrives as the "filePath" intent extra. onCreate builds the
 * Dagger components, creates one RecordPlayVideoView and links it with the injected
 * RecordPlayViewModel. It then inflates the portrait or landscape data-binding layout for the
 * current orientation, adds the video view (aspect-ratio height in portrait, full size in
 * landscape) and starts playback. When a configuration change is delivered, the same video view is
 * detached, the layout swapped, the view re-added and the saved time sought again. In landscape,
 * touch dispatch drives the view model's control-layout timer, the snapshot methods serve
 * ISnapShotLayoutInterface, and playback pauses in onStop and stops in onDestroy.
 */
package com.dallatia.camviewplus.file;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayBinding;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBinding;
import com.dallatia.camviewplus.file.injection.DaggerFileComponent;
import com.dallatia.camviewplus.file.injection.FileComponent;
import com.dallatia.camviewplus.file.injection.FileModule;
import com.dallatia.camviewplus.utils.ISnapShotLayoutInterface;
import com.dallatia.camviewplus.utils.LocalConfigUtil;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import javax.inject.Inject;

public class RecordPlayActivity extends BaseActivity implements ISnapShotLayoutInterface {

    /**
     * Container for mVideoView; it is re-bound to the new layout's frame on every orientation
     * swap.
     */
    @BindView(R.id.frame_record)
    FrameLayout mRecordLayout;
    /**
     * Created once in onCreate and moved between layouts rather than recreated, so its playback
     * state carries over.
     */
    RecordPlayVideoView mVideoView;
    /**
     * Filled by injectRecordPlayActivity and then itself injected by the same component.
     */
    @Inject
    RecordPlayViewModel viewModel;

    /**
     * The optional bindings may stay null when the inflated layout lacks the view; changeToolbar
     * uses them only from the portrait paths.
     */
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    /**
     * Only the binding for the current orientation is current; the other holds the last layout of
     * that kind, or null if it was never inflated.
     */
    private ActivityRecordPlayBinding mBindingView;
    private ActivityRecordPlayLandBinding mLandBindingView;

    @BindView(R.id.ll_record_play)
    RelativeLayout mRootView;

    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @Nullable
    @BindView(R.id.tv_play_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_play)
    SeekBar sbPlay;

    Toolbar toolbar;

    private String filePath;
    /**
     * X of the latest landscape ACTION_DOWN, -1 until the first touch; compared on ACTION_UP to
     * tell a tap from a drag.
     */
    private float mRawX = -1;
    /**
     * A new frame is created on each onResume and is attached to the root only while a snapshot
     * overlay is shown.
     */
    private FrameLayout mSnapShotLayout;

    UtilComponent utilComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path goes into FileModule, so it must be read before the component is built.
        filePath = getIntent().getStringExtra("filePath");
        utilComponent = DaggerUtilComponent.builder()
                .utilModule(new UtilModule(this))
                .build();
        // The video view must exist first because FileModule takes its video view model.
        mVideoView = new RecordPlayVideoView(this);
        FileComponent fileComponent = DaggerFileComponent.builder()
                .utilComponent(utilComponent)
                .fileModule(new FileModule(mVideoView.getVideoViewModel(),filePath))
                .build();
        // The order matters: the activity injection supplies viewModel, which is then injected and
        // only afterwards handed to the video view.
        fileComponent.injectRecordPlayActivity(this);
        fileComponent.injectRecordPlayViewModel(viewModel);
        mVideoView.setRecordPlayViewModel(viewModel);


        if (ScreenUtils.isPortrait()) {
            mBindingView = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_record_play,null,false);
            setContentView(mBindingView.getRoot());

            // Bound after setContentView because the bindings search the window's decor view.
            ButterKnife.bind(this);
            StatusBarUtil.setTranslucentForActivity(this, getResources().getDrawable(
                    R.drawable.shape_statusbar_bg), true);

            viewModel.isPort.set(true);
            mBindingView.setViewmodel(viewModel);
            setUpToolBar();
            // Posted so the bar's Y is read after layout; read immediately it would not reflect
            // the final position.
            bottomBar.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) bottomBar.getY());
                }
            });
        }
        else {
            mLandBindingView = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_record_play_land,null,false);
            setContentView(mLandBindingView.getRoot());

            ButterKnife.bind(this);
            StatusBarUtil.setTranslucentForActivity(this, null, false);

            viewModel.isPort.set(false);
            mLandBindingView.setViewmodel(viewModel);
        }

        if (ScreenUtils.isPortrait()) {
            // Portrait height comes from the screen width and the saved "configVideoAspectRatio"
            // setting, falling back to the product's default video size.
            int height = ScreenUtils.getScreenWidth();
            int defValue = ProductUtil.appConfig.getDefaultVideoSize();
            height = LocalConfigUtil.getAspectRatio(SharePreferenceUtil.getInt(getApplicationContext(), "configVideoAspectRatio", defValue), height);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            mRecordLayout.addView(mVideoView,layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mRecordLayout.addView(mVideoView,layoutParams);
        }

        // Passes the device's year class estimate from the YearClass library to the view model.
        viewModel.setPhoneYear(YearClass.get(this.getApplication()));

        // Playback starts only after the video view is attached to the layout.
        viewModel.startPlay();
    }

    @Override
    protected void onResume() {
        // Applied on every resume so the sensor can rotate the screen freely, which triggers the
        // layout swap below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        mSnapShotLayout = new FrameLayout(this);
        super.onResume();
    }

    private void setUpToolBar(){
        // Looked up again on each call because the portrait layout may have been replaced since
        // the last call.
        toolbar = findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call
        ActionBar actionBar = getSupportActionBar(); // get the actionbar
        actionBar.setDisplayShowTitleEnabled(false); // disable the default title element here (for centered title)
        actionBar.setDisplayHomeAsUpEnabled(false);//隐藏返回按钮
        actionBar.setHomeButtonEnabled(false);//隐藏返回按钮

        // The back icon on the title menu button finishes the activity through onClick.
        changeToolbar(getString(R.string.SERVERLIST_LOCAL_PLAY), R.drawable.ic_back);
    }

    private void changeToolbar(String title, int nextImgResId) {
        titleBarTv.setText(title);
        if (nextImgResId > 0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(nextImgResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only landscape touches are inspected; portrait events pass straight through.
        if (ScreenUtils.isLandscape()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mRawX = ev.getX();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Hit rects are read for both the play controls and the bottom bar and checked
                    // against the touch point.
                    int x = (int) ev.getX();
                    int y = (int) (ScreenUtils.getScreenHeight() - ev.getY());
                    Rect bottomBarRect = new Rect();
                    Rect playControlRect = new Rect();
                    mLandBindingView.bottomBar.getHitRect(bottomBarRect);
                    mLandBindingView.llPlayControl.getHitRect(playControlRect);
                    if (playControlRect.contains(x, y) || bottomBarRect.contains(x,y)) {
                        // Dragging over the controls stops the view model's layout timer, which
                        // keeps them on screen.
                        viewModel.stopLayoutTimer();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // a tap (little horizontal movement) toggles the play controls
                    if (Math.abs(ev.getX() - mRawX) < 20) {
                        int x = (int) ev.getX();
                        int y = (int) (ScreenUtils.getScreenHeight() - ev.getY());
                        Rect bottomBarRect = new Rect();
                        Rect playControlRect = new Rect();
                        mLandBindingView.bottomBar.getHitRect(bottomBarRect);
                        mLandBindingView.llPlayControl.getHitRect(playControlRect);
                        // Example: down at x=300 and up at x=312 moves 12 pixels, under 20, so it
                        // counts as a tap; inside the controls it restarts the timer, elsewhere it
                        // calls showPlayLayout.
                        if (playControlRect.contains(x, y) || bottomBarRect.contains(x,y)) {
                            viewModel.startLayoutTimer();
                        }else {
                            viewModel.showPlayLayout();
                        }
                    }
                    break;
                }
            }
        }
        // The event is always passed on, so the child views still receive every touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The position is saved before teardown and restored through dragSeekByTime once the view
        // is back in place.
        String time = viewModel.getCurrentTime();
        viewModel.isPause.get();
        if (mVideoView != null) {
            Log.e("onConfigurationChanged","removeView(mRSGridView) start");
            // Rendering is paused around removeView, and the view is added back further down.
            viewModel.pauseRender();
            mRecordLayout.removeView(mVideoView);
            viewModel.resumeRender();
            Log.e("onConfigurationChanged","removeView(mRSGridView) end");
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // setContentView replaces the whole content, so ButterKnife must bind again to point
            // the fields at the new views.
            mBindingView = DataBindingUtil.setContentView(this,R.layout.activity_record_play);
            ButterKnife.bind(this);
            StatusBarUtil.setTranslucentForActivity(this, getResources().getDrawable(
                    R.drawable.shape_statusbar_bg), true);
            bottomBar.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) bottomBar.getY());
                }
            });

            viewModel.isPort.set(true);
            mBindingView.setViewmodel(viewModel);
            setUpToolBar();

        } else {
            // The landscape layout makes bottomLayout visible before posting, so its Y is measured
            // while it is shown.
            mLandBindingView = DataBindingUtil.setContentView(this,R.layout.activity_record_play_land);
            ButterKnife.bind(this);
            StatusBarUtil.setTranslucentForActivity(this, null, false);
            mLandBindingView.bottomLayout.setVisibility(View.VISIBLE);
            mLandBindingView.bottomLayout.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) mLandBindingView.bottomLayout.getY());
                }
            });

            viewModel.isPort.set(false);
            mLandBindingView.setViewmodel(viewModel);
        }

        // The same sizing as in onCreate, chosen from the current screen orientation rather than
        // newConfig.
        if (ScreenUtils.isPortrait()) {
            int height = ScreenUtils.getScreenWidth();
            int defValue = ProductUtil.appConfig.getDefaultVideoSize();
            height = LocalConfigUtil.getAspectRatio(SharePreferenceUtil.getInt(getApplicationContext(), "configVideoAspectRatio", defValue), height);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            mRecordLayout.addView(mVideoView,layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mRecordLayout.addView(mVideoView,layoutParams);
        }

        // Seeks only after the video view has been added again, so playback resumes where it was.
        viewModel.dragSeekByTime(time);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void addSnapShotLayout() {
        // Detached from any earlier parent first, because Android throws when adding a view that
        // already has a parent.
        ViewGroup prentView = (ViewGroup) mSnapShotLayout.getParent();
        if (prentView != null){
            prentView.removeView(mSnapShotLayout);
        }
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT);
        // Added last to the root, so it is drawn above the player and fills the whole screen.
        mRootView.addView(mSnapShotLayout,layoutParams);
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return mSnapShotLayout;
    }

    @Override
    public void removeSnapShotLayout() {
        // Its children are cleared before it is detached, so the next overlay starts empty.
        mSnapShotLayout.removeAllViews();
        mRootView.removeView(mSnapShotLayout);
    }

    @Override
    protected void onStop() {
        // Playback pauses whenever the activity is no longer visible; onDestroy stops it for good.
        viewModel.pausePlay();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        viewModel.stopPlay();
        super.onDestroy();
    }
}
