/*
 * Runs the live-view screen: a grid of video windows (RSGridView fed by LiveGridAdapter and
 * LiveViewModel), a device/channel list, and tool panels that slide in over the layout for PTZ,
 * fish eye, channel groups, stream type, talk, split layout, face intelligence and fling devices.
 * Panels are opened through showView and closed through closeView. Both read and write the view
 * model's mShowMode as the record of which panel is up, so a rotation can rebuild the layout and
 * reopen that panel. Listeners for EventBus, property callbacks and casting are registered in
 * onStart/onResume and removed in onPause/onStop. On stop, the grid's split mode, page, selection
 * and channels are saved to shared preferences and read back on resume unless a play bundle is
 * pending. A channel can also be sent to a Cast session or a fling device as an HLS URL built from
 * the device's network parameters.
 */
package com.dallatia.camviewplus.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.MediaRouteButton;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DeviceExpandAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModelEvent;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.LiveFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.ptz.LivePtzViewEvent;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.injection.DaggerPtzComponent;
import com.dallatia.camviewplus.customwidget.ptz.injection.PtzModule;
import com.dallatia.camviewplus.customwidget.split.LiveSplitViewModelEvent;
import com.dallatia.camviewplus.customwidget.split.SplitView;
import com.dallatia.camviewplus.customwidget.talk.LiveTalkViewModelEvent;
import com.dallatia.camviewplus.customwidget.talk.TalkView;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.customwidget.tutorialview.LiveTutorialView;
import com.dallatia.camviewplus.functions.RSDeviceFtpGrade;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.live.cast.CastChannelInterface;
import com.dallatia.camviewplus.live.fling.FlingDeviceView;
import com.dallatia.camviewplus.live.fling.FlingManager;
import com.dallatia.camviewplus.live.fling.FlingViewModelEvent;
import com.dallatia.camviewplus.live.fling.IFlingListener;
import com.dallatia.camviewplus.live.injection.DaggerLiveComponent;
import com.dallatia.camviewplus.live.injection.LiveComponent;
import com.dallatia.camviewplus.live.injection.LiveModule;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.HttpNotifyEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingHttpUpgradeActivity;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.dallatia.camviewplus.utils.LiveHelper;
import com.dallatia.camviewplus.utils.LocalConfigUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.Utils;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher uses this annotation to generate LiveFragmentPermissionsDispatcher. Its
 * doTalkWithPermissionCheck and onRequestPermissionsResult route the RECORD_AUDIO outcome to
 * doTalk or doWithoutRecord below.
 */
@RuntimePermissions
public class LiveFragment extends BaseFragment implements RxTimerUtil.IRxNext, CastChannelInterface,
        CastStateListener, IFlingListener {

    private static final String TAG = "LiveFragment";
    /**
     * Kept from onCreateView so onConfigurationChanged can inflate live_frag again into the same
     * container without a new onCreateView call.
     */
    private android.view.LayoutInflater mInflater;
    private ViewGroup mContainer;

    /**
     * Nullable bindings let ButterKnife leave the field null when the inflated layout variant has
     * no view with this id, instead of failing the bind.
     */
    @Nullable
    @BindView(R.id.bottom_toolbar)
    LinearLayout bottomToolbar;

    @BindView(R.id.rl_dev_channel_layout)
    ViewGroup mDevChannelLayout;

    /**
     * Holds the RSGridView, which is created in code in onActivityCreated and added here with a
     * height that depends on orientation.
     */
    @BindView(R.id.frame_live)
    FrameLayout mLiveVideoViewLayout;

    @Nullable
    @BindView(R.id.fl_fling)
    FrameLayout mFlingLayout;

    /**
     * Root of the screen; PTZ, fish eye, talk and fling panels are added to it directly, and the
     * other panels are added through their full-size RelativeLayout containers.
     */
    @BindView(R.id.constraint)
    ConstraintLayout mConstraintLayout;

    /**
     * Created on the first showGroupView and registered with the view model through
     * addILiveVideoInterface; it is package-visible, unlike the other panels.
     */
    GroupChannelView groupChannelView;

    /**
     * Panel views are created lazily by their show methods, detached by clearChildView and dropped
     * by clearViews in onDestroyView, so they can outlive a rotation but not the fragment's view.
     */
    private StreamTypeView streamTypeView;
    private FishEyeView fishEyeView;
    private TalkView talkView;
    private SplitView splitView;
    private FaceIntelligenceView faceIntelligenceView;

    /**
     * Full-area containers whose click listener calls closeView; the panel inside is placed at the
     * bottom (portrait) or right edge (landscape), so a tap outside it dismisses it.
     */
    private RelativeLayout mSplitContainerLayout;
    private RelativeLayout mGroupContainerLayout;
    private RelativeLayout mStreamTypeContainerLayout;
    private RelativeLayout mFaceContainerLayout;

    private MainActivity mainActivity;
    private IfragmentCallBack ifragmentCallBack;

    private CastContext mCastContext;

    private LiveFragBinding mBindingView;

    private Unbinder mUnbinder;

    private DeviceExpandAdapter mDeviceExpandAdapter;
    /**
     * Created once in initHandler and used by closeView to post view removal after an out
     * animation; it holds the fragment only through a WeakReference.
     */
    private ProcessHandler mHandler;
    private PtzToolView ptzToolView;
    /**
     * The video grid, created in onActivityCreated and kept across rotations:
     * onConfigurationChanged moves the same instance into the newly inflated frame.
     */
    RSGridView mRSGridView;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @Nullable
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    private LiveGridAdapter mLiveGridAdapter;
    /**
     * Shared singletons; the fragment reads the device list for the expandable list, FTP checks,
     * cast button and channel restore.
     */
    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;
    GroupRepostiory groupRepostiory = GroupRepostiory.INSTANCE;

    /**
     * These view models are filled by Dagger in onAttach and then injected again themselves, so
     * they are null until the fragment is attached to a MainActivity.
     */
    @Inject
    LiveViewModel mLiveViewModel;
    @Inject
    PtzToolViewModel mPtzToolViewModel;
    @Inject
    StreamTypeViewModel mStreamTypeViewModel;
    @Inject
    FishEyeViewModel mFishEyeViewModel;
    @Inject
    TalkViewModel mTalkViewModel;

    /**
     * Horizontal position recorded by setTouchDown; -1 until the first touch, and compared in
     * setTouchUp to tell a tap from a swipe.
     */
    private float mRawX = -1;

    /**
     * When true, the next showSplitView call closes instead of opening; closeView and the
     * non-split panels reset it to false.
     */
    private boolean isShowSplit = false;
    /**
     * Set only when the device-talk permission request comes through talkPermissionObservable;
     * doTalk acts only while it is true.
     */
    private boolean isDeviceTalk = false;

    private MySessionManagerListener mSessionManagerListener = new MySessionManagerListener();
    private CastSession mCastSession;
    private MediaRouteButton mCastBtn;
    private FrameLayout mCastFragment;
    /**
     * Session remembered when the cast session is suspended, so the next successful connect can
     * stop the media it was playing.
     */
    private CastSession lastSession;
    /**
     * Set by setPlayBundle and consumed once in onResume, so a bundle is replayed only on the
     * first resume after it was handed in.
     */
    private boolean isBundle = false;
    private Bundle playBundle;

    private CustomDialog dialog;
    private FlingManager mFlingManager;
    private RSDeviceFtpGrade rsDeviceFtpGrade;

    /**
     * Arguments are an empty Bundle; all play parameters arrive later through setPlayBundle rather
     * than through fragment arguments.
     */
    public static LiveFragment newInstance() {
        Bundle args = new Bundle();

        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Dependency injection happens only for a MainActivity host; with any other context the
        // injected view models stay null and onCreateView returns no view.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (IfragmentCallBack) context;

            // The live component depends on the util component, so the util component is built
            // first from the same context and passed into the live builder.
            UtilComponent mUtilComponent = DaggerUtilComponent.builder().utilModule(new UtilModule(context))
                    .build();
            LiveComponent mLiveComponent = DaggerLiveComponent.builder().utilComponent(mUtilComponent)
                    .liveModule(new LiveModule(context)).build();
            mLiveComponent.injectLiveFragment(this);
            // After the fragment's own fields are filled, each injected view model gets its own
            // members injected through the same component.
            mLiveComponent.injectLiveViewModel(mLiveViewModel);
            mLiveComponent.injectStreamTypeViewModel(mStreamTypeViewModel);
            mLiveComponent.injectFishEyeViewModel(mFishEyeViewModel);
            mLiveComponent.injectTalkViewModel(mTalkViewModel);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks that run after detach see null; onCreateView, showSplitView and the
        // tutorial runnable check mainActivity before use.
        mainActivity = null;
        ifragmentCallBack = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        // Without a MainActivity nothing was injected, so no view is created.
        if (mainActivity == null) {
            RSLog.i(TAG, "mainActivity is null");
            return null;
        }
        // Cast context comes from the activity; it may be null, and every cast call below checks
        // it.
        mCastContext = mainActivity.getmCastContext();
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.live_frag, container, false);
        return mBindingView.getRoot();
    }


    @Override
    public void onStart() {
        RSLog.d(TAG, "onStart: ");
        // The session listener is added here and removed in onStop, so cast session events reach
        // mSessionManagerListener only while the fragment is started.
        if (ProductUtil.appConfig.isEnableCast() && mCastContext != null) {
            mCastContext.getSessionManager()
                    .addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        RSLog.d(TAG, "onResume: ");
        super.onResume();
        // Registration order matters: EventBus, grid and view-model listeners and property
        // callbacks are set before restore, so events fired while the grid is refilled are already
        // handled.
        setScreenSensor();

        registerEvent();
        mRSGridView.registerEvent();
        mLiveViewModel.registerEvent();

        addPropertyChangedCallback();
        // The grid adapter interface is re-attached on every resume because onPause destroys it.
        mRSGridView.setmRSGridAdapterInterface(mLiveGridAdapter);
        addLiveVideoInterface();
        setDefaultSplitSrc();

        // Posted to the list view so the tutorial check runs after the list has been laid out and
        // the adapter's group count reflects the device list.
        mBindingView.rlDevChannelLayout.expandList.post(new Runnable() {
            @Override
            public void run() {
                // Tutorials appear only in portrait: the device tutorial when at least one device
                // group exists, otherwise the basic one.
                if (!ScreenUtils.isLandscape()) {
                    if (mainActivity == null) {
                        return;
                    }
                    if (mDeviceExpandAdapter.getGroupCount() > 0) {
                        LiveTutorialView.showLiveDeviceTutorialView(mainActivity);
                    } else {
                        LiveTutorialView.showBasicTutorialView(mainActivity);
                    }
                }
            }
        });

        // A fresh resume starts with no split panel open, so the first split request opens it.
        isShowSplit = false;
        RSLog.d(TAG, "onResume, networkstatus ==== mLiveViewModel.onResume");

        // A pending play bundle takes priority over the saved grid; isBundle is cleared first so a
        // later resume falls back to restoreLiveData.
        if (playBundle != null && playBundle.size() > 0 && isBundle) {
            isBundle = false;
            operationPlayBundle();
        } else {
            restoreLiveData();
        }
        // The alarm badge lives on the title menu, which exists only in the portrait toolbar.
        if (ScreenUtils.isPortrait()) {
            this.initBadge(getActivity(), mBindingView.include.flTitleMenu);
        }

        addAlarmInfoPropertyCallback();

        // FlingManager is created in onActivityCreated only when casting is enabled, so it is
        // started only under the same flag.
        if (ProductUtil.appConfig.isEnableCast()) {
            CastContext mCastContext = this.mCastContext;
            if (mCastContext != null) {
                mCastContext.addCastStateListener(this);
            }

            mFlingManager.start();
        }

        // The FTP check repeats on each resume until the user answers no in showFTPDialog, which
        // stores firstEnterToCheckFtpVersion as true.
        if (ProductUtil.appConfig.isSupportUpgradeFTP()) {
            boolean firstEnterToCheckFtpVersion = SharePreferenceUtil.getBoolean(mainActivity, "firstEnterToCheckFtpVersion", false);
            if (!firstEnterToCheckFtpVersion) {
                checkDeviceFtpUpgrade();
            }
        }
    }

    /**
     * Shows or hides the update dot for the current device; in landscape the dot is left
     * unchanged.
     */
    private void checkHttpVersion() {
        if (ScreenUtils.isLandscape()) {
            return;
        }
        boolean showNew = mLiveViewModel.curDevHasHttpNewVersion();
        if (showNew) {
            mLiveViewModel.circleIsVisible.set(View.VISIBLE);
        } else {
            mLiveViewModel.circleIsVisible.set(View.GONE);
        }
    }

    /**
     * Mirrors onResume: event registrations, property callbacks, adapter callbacks and cast
     * listeners are all removed, so a paused fragment receives none of them.
     */
    @Override
    public void onPause() {
        RSLog.d(TAG, "onPause: >>>>>>>");
        super.onPause();
        mRSGridView.unRegisterEvent();
        mLiveViewModel.unRegisterEvent();
        unRegisterEvent();

        removeAlarmInfoPropertyCallback();
        removePropertyChangedCallback();

        mDeviceExpandAdapter.clearCallback();
        mRSGridView.destroyRSGridAdapterInterface();

        if (ProductUtil.appConfig.isEnableCast()) {
            mFlingManager.stop();

            CastContext mCastContext = this.mCastContext;
            if (mCastContext != null) {
                mCastContext.removeCastStateListener(this);
            }
        }
    }

    /**
     * Called when the Fragment is no longer started.  This is generally
     * tied to {@link Activity#onStop() Activity.onStop} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStop() {
        // The open panel is animated out first; the view removal itself is posted to mHandler when
        // that animation ends.
        RSLog.d(TAG, "onStop: >>>>>>>>");
        closeView();
        mLiveViewModel.clearILiveVideoInterface();
        // The grid state is saved here and read back by restoreLiveData on the next resume that
        // has no pending play bundle.
        saveLiveData();
        // Ends an active device talk before playback stops.
        closeTalk();
        // Dropped so the next portrait initBadge builds a badge bound to the current title menu
        // view.
        this.badge = null;

        if (ProductUtil.appConfig.isEnableCast()) {
            CastContext mCastContext = this.mCastContext;
            if (mCastContext != null) {
                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            }
        }

        RSLog.d(TAG, "onStop, ==== mLiveViewModel.stopAllPlay");
        // Fling state of the current video window is cleared because all playback is stopped just
        // below.
        if (ProductUtil.appConfig.isEnableCast() && mLiveViewModel.mVideoViewModel.get() != null) {
            mLiveViewModel.mVideoViewModel.get().isFlingConnected.set(false);
        }

        // Stops every playing window; the argument's meaning is defined by
        // LiveViewModel.stopAllPlay.
        mLiveViewModel.stopAllPlay(false);
        cancelTimer();
        super.onStop();
    }

    private void cancelTimer() {
    }

    /**
     * Called when the Fragment's activity has been created and this
     * Fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.  It is also useful for fragments that use
     * {@link #setRetainInstance(boolean)} to retain their instance,
     * as this callback tells the fragment when it is fully associated with
     * the new activity instance.  This is called after {@link #onCreateView}
     * and before {@link #onViewStateRestored(Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a MainActivity, injection did not happen, so setup stops here.
        if (mainActivity == null) {
            RSLog.i(TAG, "mainActivity is null");
            return;
        }
        initHandler();

        // With an empty group list a default group is created so the group panel and favourites
        // have something to show.
        if (groupRepostiory.getList().size() == 0) {
            groupRepostiory.setDefaultGroup(this.getActivity());
        }

        setupDevExpandAdapter();

        mBindingView.setViewmodel(mLiveViewModel);
        // Binding must come before setUpToolBar and setBottomToolbarHeight, which use the
        // ButterKnife-bound title views and bottom toolbar.
        mUnbinder = ButterKnife.bind(this, mBindingView.getRoot());

        // Portrait keeps the drawer usable and a coloured status bar; landscape disables drawer
        // sliding and uses a transparent status bar, and isLand tells the bound layout which mode
        // it is in.
        if (ScreenUtils.isPortrait()) {
            setUpToolBar(mBindingView.getRoot());
            StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity,
                    mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
            mLiveViewModel.viewStatus.isLand.set(false);
            mainActivity.onDrawerSlideOpenAble(true);
        } else {
            mainActivity.onDrawerSlideOpenAble(false);
            mLiveViewModel.viewStatus.isLand.set(true);
            StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity,
                    mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.trans_bg), false);
        }
        mRSGridView = new RSGridView(mainActivity);
        mRSGridView.setBackgroundColor(getResources().getColor(R.color.black));

        // The adapter starts with no channels; channels arrive later through restoreLiveData or
        // operationPlayBundle in onResume.
        mLiveGridAdapter = new LiveGridAdapter(getActivity(), new ArrayList<>(), mLiveViewModel);
        mLiveViewModel.setLiveGridAdapter(mLiveGridAdapter);
        mLiveViewModel.setmCastChannelInterface(this);

        mLiveGridAdapter.notifyDataSetChanged();

        FrameLayout.LayoutParams param;
        // In portrait the grid's height is derived from the screen width and the stored
        // aspect-ratio setting (default from the product config); in landscape it fills the frame.
        if (ScreenUtils.isPortrait()) {
            int width = ScreenUtils.getScreenWidth();
            int aspectRatio = SharePreferenceUtil.getInt(mainActivity, "configVideoAspectRatio", ProductUtil.appConfig.getDefaultVideoSize());
            int height = LocalConfigUtil.getAspectRatio(aspectRatio, width);
            param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            mLiveVideoViewLayout.addView(mRSGridView, param);
        } else {
            param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mLiveVideoViewLayout.addView(mRSGridView, param);
        }
        setBottomToolbarHeight();
        // PTZ setup and the rating prompt follow the grid setup; the rating check may show a
        // dialog at once.
        mLiveViewModel.initConfig();
        initPtzViewModel();
        evaluateAppScore();

        // FlingManager exists only when casting is enabled, and this fragment is its listener for
        // discovery callbacks.
        if (ProductUtil.appConfig.isEnableCast()) {
            mFlingManager = FlingManager.getInstance(getActivity());
            mFlingManager.setFlingListener(this);
        }
    }

    /**
     * Wires the Cast route button and the settings entry of the portrait toolbar, then sets the
     * title to 1/1 with menu and favourite icons.
     */
    private void setUpToolBar(View view) {
        mCastBtn = (MediaRouteButton) view.findViewById(R.id.cast_btn);
        mCastFragment = (FrameLayout) view.findViewById(R.id.fl_cast);

        try {
            if (ProductUtil.appConfig.isEnableCast() && mCastContext != null) {
                // CastButtonFactory can throw when the device lacks Google Play services; the
                // catch turns that into a toast instead of a crash.
                CastButtonFactory.setUpMediaRouteButton(mainActivity.getApplicationContext(), mCastBtn);
                RSLog.i(TAG, "castState" + mCastContext.getCastState());
                List<RSDevice> rsDeviceList = devRepostiory.getList();
                if (rsDeviceList != null && rsDeviceList.size() != 0) {
                    // Each device in the list overwrites the previous decision, so the button's
                    // final visibility follows the last device: hidden only when it supports
                    // Google Home and no cast device is available.
                    for (int i = 0; i < rsDeviceList.size(); i++) {
                        if (rsDeviceList.get(i).isSupportGoogleHome() && mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
                            //=====没有设备
                            showCastBtn(false);
                        } else {
                            //=====有设备
                            showCastBtn(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.showShort("error: please install google service");
        }
        changeToolbar("1/1", R.drawable.ic_menu, R.drawable.ic_favor_white);
        // The channel-setting entry is shown only in portrait and only when the product config
        // supports live channel setting.
        if (ScreenUtils.isPortrait()) {
            if (ProductUtil.appConfig.supportLiveChannelSet()) {
                mBindingView.include.flSetting.setVisibility(View.VISIBLE);
            } else {
                mBindingView.include.flSetting.setVisibility(View.GONE);
            }
        } else {
            mBindingView.include.flSetting.setVisibility(View.GONE);
        }

    }

    /**
     * A resource id of 0 or less hides the image; the favourite (next) image also needs the
     * favourite-group feature, otherwise it stays hidden whatever id is passed.
     */
    private void changeToolbar(String str, int imgResId, int nextImgResId) {
        titleBarTv.setText(str);
        if (imgResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(imgResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextImgResId > 0 && ProductUtil.appConfig.isUseFavoriteGroup()) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextImgResId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the rating dialog once per SCORE_VERSION_CODE value, and not before fourteen days
     * after the stored install date; with no stored date the default 0 puts the threshold long in
     * the past.
     */
    private void evaluateAppScore() {
        int currentVerionCode = Utils.getMetaIntValue(mainActivity, "SCORE_VERSION_CODE");
        int showedVersionCode = SharePreferenceUtil.getInt(mainActivity, "evaluateVersionCode", 0);
        if (currentVerionCode > showedVersionCode) {
            long installDate = SharePreferenceUtil.getLong(mainActivity, "installDate", 0);
            // 14 * 24 * 3600 * 1000 is 1,209,600,000 ms; it is multiplied in int and still fits
            // below Integer.MAX_VALUE before being widened to long.
            long delayTime = installDate + 14 * 24 * 3600 * 1000;
            long currentTime = System.currentTimeMillis();
            if (currentTime > delayTime) {
                showEvaluateDialog(currentVerionCode);
            }
        }
    }

    /**
     * "Later" stores the current time as installDate, which postpones the next prompt by another
     * fourteen days; "Yes" stores the version code so this version never prompts again, then opens
     * the store page.
     */
    private void showEvaluateDialog(final int soreCode) {
        CustomDialog.MessageDialogBuilder dialogBuilder = new CustomDialog.MessageDialogBuilder(mainActivity, 1);
        dialogBuilder.setTitle("")
                .setMessage(getString(R.string.LIVE_EVALUATE_LIKE))
                .setCancelable(false)
                .addAction(0, R.string.LIVE_EVALUATE_LATER, 2,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int buttonIndex) {
                                SharePreferenceUtil.setLong(mainActivity, "installDate",
                                        System.currentTimeMillis());
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.LIVE_EVALUATE_YES, 0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int buttonIndex) {
                                SharePreferenceUtil.setInt(mainActivity, "evaluateVersionCode", soreCode);
                                dialog.dismiss();
                                String htmlFile = "https://play.google.com/store/apps/details?id=com.example.app";
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(htmlFile));
                                // Without an app able to handle the VIEW intent, startActivity
                                // throws ActivityNotFoundException, which is only logged.
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException anf) {
                                    RSLog.i(TAG, "No apps found in Google play");
                                }

                            }
                        });
        dialogBuilder.show();
    }

    /**
     * Records the bottom toolbar's top Y in the view model after the first layout pass; landscape
     * also starts with the tool bar shown.
     */
    private void setBottomToolbarHeight() {
        if (ScreenUtils.isLandscape()) {
            mLiveViewModel.viewStatus.isShowLandToolNav.set(true);
        }
        bottomToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the Y is captured once per
                // inflated layout; onConfigurationChanged calls this method again for the new
                // layout.
                bottomToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int y = (int) bottomToolbar.getY();
                mLiveViewModel.setBootmToolbarTop(y);
            }
        });
    }

    /**
     * Calling register twice would make EventBus throw, so this relies on onPause having
     * unregistered first; unRegisterEvent checks before unregistering.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * For any split-mode constant, the adapter switches to that layout first; showSplitView then
     * closes the split panel if it is open, or opens it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveSplitViewModelEvent event) {
        int eventType = event.getEventType();
        switch (eventType) {
            case Constants.ONE_WINDOW_MODE:
            case Constants.FOUR_WINDOW_MODE:
            case Constants.SIX_WINDOW_MODE:
            case Constants.EIGHT_WINDOW_MODE:
            case Constants.NINE_WINDOW_MODE:
            case Constants.SIXTEEN_WINDOW_MODE:
                mLiveGridAdapter.setShowView(eventType, true, false);
                showSplitView();
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 toggles the talk panel; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveTalkViewModelEvent event) {
        int eventType = event.getEventType();
        switch (eventType) {
            case 1:
                showTalkView();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveFishEyeViewModelEvent event) {
        int eventType = event.getEventType();
        switch (eventType) {
            case 1:
                showFishEyeView();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LivePtzViewEvent event) {
        int eventType = event.getEventType();
        switch (eventType) {
            case 1:
                showPtzToolView();
                break;
            default:
                break;
        }
    }

    /**
     * Events raised by a video window in the grid are routed to the matching panel toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveVideoViewViewModelEvent event) {

        int eventType = event.getEventType();
        switch (eventType) {
            case LiveVideoViewViewModelEvent.EVENT_TYPE_PTZ:
                showPtzToolView();
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_STREAM:
                showStreamTypeView();
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_FISH_EYE:
                showFishEyeView();
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_SPLITE_MODE_CHANGE:
                // The payload must be a Boolean, or the cast throws. A false value forces
                // isShowSplit, so showSplitView closes the panel; true lets it toggle on whether
                // the panel is attached.
                boolean flag = (boolean) event.getData();
                if (!flag) {
                    isShowSplit = true;
                }
                showSplitView();
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_CHANNEL_TALK:
                showTalkView();
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_CHANNEL_SLEEP:
                // A channel going to sleep closes whatever panel is open.
                closeView();
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_INTENT_REMOTE_PLAY_BACK:
                intent2PlayBack();
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_GROUP:
                showGroupView();
                break;
            case LiveVideoViewViewModelEvent.EVENT_HEAD_SET:
                break;
            case LiveVideoViewViewModelEvent.EVENT_SPEAKER:
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_FACE:
                RSLog.d(TAG, "======>> EVENT_TYPE_FACE");
                showFaceView();
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses the last HTTP-upgrade dialog, if one was shown.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Prompts to upgrade the current device's firmware over HTTP, at most once per calendar day
     * per device key.
     */
    private void showHttpUpgradeDialog() {
        if (mLiveViewModel.mVideoViewModel == null) {
            return;
        }
        if (mLiveViewModel.mVideoViewModel.get() == null) {
            return;
        }
        RSChannel channel = mLiveViewModel.mVideoViewModel.get().getRsChannel();
        if (channel == null) {
            return;
        }
        if (channel.getmDevice() == null) {
            return;
        }
        boolean hasNew = channel.getmDevice().hasHttpNewVersion();
        if (!hasNew) {
            return;
        }
        // The per-device preference key stores the time of the last prompt.
        final String key = channel.getmDevice().getHttpSPKey();
        final long cur = System.currentTimeMillis();
        long spTime = SharePreferenceUtil.getLong(getContext(), key, 0);
        Calendar calendar = Calendar.getInstance();
        // The stored time is moved to 23:59:59.999 of its own day. Example: a prompt at 10:00 sets
        // a threshold of 23:59:59.999 that day, so later calls that day return early and the first
        // call after midnight can show it again.
        calendar.setTimeInMillis(spTime);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        if (cur < calendar.getTimeInMillis()) {
            return;
        }
        // Any previous dialog is closed so only one upgrade dialog is up at a time.
        this.dismiss();
        CustomDialog.MessageDialogBuilder dialogBuilder = new CustomDialog.MessageDialogBuilder(getContext());
        String devName = channel.getmDevice().deviceNameObservable.get();
        String msg = String.format(getResources().getString(R.string.MSG_HTTP_NOTIFY), devName);
        dialogBuilder.setTitle(devName)
                .setMessage(msg)
                .addAction(R.string.IDS_OK, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int buttonIndex) {
                        // The primary key is read when the button is tapped, and the upgrade
                        // screen opens in HTTP-update mode for that device.
                        long pk = channel.getModel().getDeviceKey();

                        Intent intent = new Intent(getContext(), RemoteSettingHttpUpgradeActivity.class);
                        intent.putExtra("device_primarykey", pk);
                        intent.putExtra("httpUpdate", true);
                        ActivityUtils.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.IDS_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int buttonIndex) {
                        dialog.dismiss();
                    }
                });
        dialog = dialogBuilder.show();
        // The time is stored right after showing, whatever the user chooses, which starts the
        // one-day quiet period.
        SharePreferenceUtil.setLong(getContext(), key, cur);
    }

    private void showFaceView() {
        if (mLiveViewModel != null) {
            mLiveViewModel.showFaceView();
        }
    }

    /**
     * Type 1 closes any panel and mirrors the FlingManager's current device into isFlingConnected:
     * true when a device is selected, false otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FlingViewModelEvent event) {
        int eventType = event.getEventType();
        switch (eventType) {
            case 1:
                closeView();
                boolean connected = FlingManager.getInstance(mainActivity).getCurrentDevice() != null;

                if (connected) {
                    mLiveViewModel.isFlingConnected.set(true);
                } else {
                    mLiveViewModel.isFlingConnected.set(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 toggles the face intelligence panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FaceIntelligenceViewModelEvent event) {

        int eventType = event.getEventType();
        if (eventType == 1) {
            showFaceIntelligenceView();
        }
    }

    /**
     * These three callbacks are added in onResume and removed in onPause, so property changes are
     * handled only while the fragment is resumed.
     */
    private void addPropertyChangedCallback() {
        mLiveViewModel.mVideoViewModel.addOnPropertyChangedCallback(mLiveViewModelChangedCallback);
        mLiveViewModel.mLiveTitleText.addOnPropertyChangedCallback(mTitleChangedCallback);
        mLiveViewModel.talkPermissionObservable.addOnPropertyChangedCallback(mDeviceTalkPermissionCallback);
    }

    private void removePropertyChangedCallback() {
        mLiveViewModel.mVideoViewModel.removeOnPropertyChangedCallback(mLiveViewModelChangedCallback);
        mLiveViewModel.mLiveTitleText.removeOnPropertyChangedCallback(mTitleChangedCallback);
        mLiveViewModel.talkPermissionObservable.removeOnPropertyChangedCallback(mDeviceTalkPermissionCallback);
    }

    /**
     * Keeps the title bar text in step with the view model's title; the null check covers layouts
     * where the title view is not bound.
     */
    private Observable.OnPropertyChangedCallback mTitleChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == mLiveViewModel.mLiveTitleText) {
                if (titleBarTv != null) {
                    titleBarTv.setText(mLiveViewModel.mLiveTitleText.get());
                }
            }
        }
    };
    /**
     * Only the value "apply permission" starts a device talk: isDeviceTalk is set so doTalk will
     * act, then the microphone permission is requested.
     */
    private Observable.OnPropertyChangedCallback mDeviceTalkPermissionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == mLiveViewModel.talkPermissionObservable) {
                if (mLiveViewModel.talkPermissionObservable.get().equals("apply permission")) {
                    isDeviceTalk = true;
                    LiveFragmentPermissionsDispatcher.doTalkWithPermissionCheck(LiveFragment.this);
                }

            }
        }
    };

    /**
     * Each time the selected video window changes, the fragment starts observing that device's
     * liveHttpUpgrade LiveData, with itself as lifecycle owner. On each change it refreshes the
     * update dot and may show the upgrade dialog.
     */
    private Observable.OnPropertyChangedCallback mLiveViewModelChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (mLiveViewModel.mVideoViewModel != null
                    && mLiveViewModel.mVideoViewModel.get() != null
                    && mLiveViewModel.mVideoViewModel.get().getRsChannel() != null) {
                RSDevice device = mLiveViewModel.mVideoViewModel.get().getRsChannel().getmDevice();
                device.liveHttpUpgrade.observe(LiveFragment.this, new Observer<HttpNotifyEvent<RSDevice>>() {
                    @Override
                    public void onChanged(@Nullable HttpNotifyEvent<RSDevice> event) {
                        LiveFragment.this.checkHttpVersion();
                        LiveFragment.this.showHttpUpgradeDialog();
                    }
                });
            }
        }
    };

    /**
     * Only the first device in the list that supports FTP updates is checked. The checker is
     * created once and stays bound to that device, and later calls reuse it.
     */
    private void checkDeviceFtpUpgrade() {
        List<RSDevice> deviceList = devRepostiory.getList();
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            final RSDevice device = deviceList.get(i);
            if (device != null && device.isSupportFTPUpdate()) {
                if (rsDeviceFtpGrade == null) {
                    rsDeviceFtpGrade = new RSDeviceFtpGrade(device, ftpCallback);
                }
                rsDeviceFtpGrade.checkDeviceFtpNewVersion();
                return;
            }
        }
    }

    /**
     * Only status 1 reacts, by showing the new-version dialog; progress updates are ignored.
     */
    RSDeviceFtpGrade.FTPCallback ftpCallback = new RSDeviceFtpGrade.FTPCallback() {
        @Override
        public void ftpProgressCallback(int index, int progress) {
        }

        @Override
        public void ftpStatusCallback(int status) {
            if (rsDeviceFtpGrade == null) return;
            switch (status) {
                case 1:
                    // Posted to a view so the dialog is built on the UI thread, whichever thread
                    // reports the status.
                    mBindingView.frameLive.post(new Runnable() {
                        @Override
                        public void run() {
                            showFTPDialog();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * "No" stores firstEnterToCheckFtpVersion as true, which stops the check in onResume; "Yes"
     * dismisses the dialog and starts the upgrade on the checker created in checkDeviceFtpUpgrade.
     */
    public void showFTPDialog() {
        CustomDialog.MessageDialogBuilder dialogBuilder = new CustomDialog.MessageDialogBuilder(mainActivity, 1);
        dialogBuilder.setTitle("")
                .setMessage(getString(R.string.LIVE_FTP_GRADE_FIND_NEW_VERSION))
                .setCancelable(false)
                .addAction(0, getString(R.string.LIVE_FTP_GRADE_DIALOG_NO), 2,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int buttonIndex) {
                                SharePreferenceUtil.setBoolean(mainActivity, "firstEnterToCheckFtpVersion",
                                        true);
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(0, getString(R.string.LIVE_FTP_GRADE_DIALOG_YES), 0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int buttonIndex) {
                                dialog.dismiss();

                                if (rsDeviceFtpGrade == null) return;
                                rsDeviceFtpGrade.upgradeFtp();
                            }
                        });
        dialogBuilder.show();
    }


    /**
     * Static with a WeakReference so queued messages do not keep the fragment alive after it is
     * gone.
     */
    static class ProcessHandler extends Handler {

        WeakReference<LiveFragment> mWeakReference;

        public ProcessHandler(LiveFragment mActivity) {
            mWeakReference = new WeakReference<LiveFragment>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (mWeakReference != null) {
                LiveFragment mActivity = mWeakReference.get();
                if (mActivity == null) {
                    CrashHandler.saveCrashInfo2File("LiveActivity-888");
                    return;
                }


            } else {
                CrashHandler.saveCrashInfo2File("LiveActivity-889");
                return;
            }
        }
    }

    /**
     * The badge is created once and rebound to the given view on every call. This matters after a
     * rotation, when the title menu view is a new instance; the number shown is the count of
     * unselected alarm items.
     */
    private void initBadge(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        if (badge == null) {
            badge = new QBadgeView(context)
                    .bindTarget(view)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);
        }

        badge.bindTarget(view).setBadgeNumber(mLiveViewModel.alarmInfoRepostiory.obserUnselectedCount.get());
    }

    private Badge badge;

    /**
     * Updates the badge whenever the unselected-alarm count changes; only in portrait, where the
     * title menu exists.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

            if (sender == mLiveViewModel.alarmInfoRepostiory.obserUnselectedCount) {
                if (ScreenUtils.isPortrait()) {
                    initBadge(LiveFragment.this.mainActivity, mBindingView.include.flTitleMenu);
                }

            }

        }
    };

    private void addAlarmInfoPropertyCallback() {
        mLiveViewModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    private void removeAlarmInfoPropertyCallback() {
        mLiveViewModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    /**
     * On the first entry the preference is cleared and the orientation is left as it is; on later
     * entries the activity follows the sensor and can rotate.
     */
    private void setScreenSensor() {
        boolean firstEnterLive = SharePreferenceUtil.getBoolean(mainActivity, "firstEnterLive", true);
        if (!firstEnterLive) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            SharePreferenceUtil.setBoolean(mainActivity, "firstEnterLive", false);
        }
    }

    private void setDefaultSplitSrc() {
        mLiveViewModel.viewStatus.splitSrc.set(R.drawable.ic_split);
    }

    /**
     * Stores a bundle for the next onResume, which plays it instead of restoring the saved grid.
     */
    public void setPlayBundle(Bundle bundle) {
        this.isBundle = true;
        this.playBundle = bundle;
    }

    public Bundle getPlayBundle() {
        return playBundle;
    }

    /**
     * Plays the channels named in the bundle; a bundle that did not come from an alarm or the
     * server list is ignored and the grid is left as it is.
     */
    private void operationPlayBundle() {
        if (this.playBundle == null) {
            return;
        }
        if (!this.playBundle.getBoolean("fromAlramInto") && !this.playBundle.getBoolean("fromServerListInto")) {
            return;
        }

        // The channel list is stored as a Serializable and converted to RSChannel objects by
        // LiveHelper, which also receives whether the bundle came from an alarm.
        List channelList = (List) this.playBundle.getSerializable("playChannels");
        boolean isLowBattery = this.playBundle.getBoolean("isLowBattery");

        List<RSChannel> rsChannelList = LiveHelper.getLiveChannelList(channelList, this.playBundle.getBoolean("fromAlramInto"));
        if (rsChannelList != null) {
            mLiveViewModel.playByChannels(rsChannelList);
            //处理低电高亮问题
            if (isLowBattery) {
                // For a low-battery source the grid layout is set to show view 1 after playback
                // starts.
                mLiveGridAdapter.setShowView(1, false, false);
            }

        }
    }

    /**
     * Reads back the values saved by saveLiveData; with no saved data the defaults are split mode
     * 1, page 0, index 0 and no channels.
     */
    private void restoreLiveData() {
        int splitMode = SharePreferenceUtil.getInt(mainActivity, "splitMode", 1);
        int preShowView = SharePreferenceUtil.getInt(mainActivity, "previousShowView", 1);
        int currentPage = SharePreferenceUtil.getInt(mainActivity, "currentPage", 0);
        int currentIndex = SharePreferenceUtil.getInt(mainActivity, "currentIndex", 0);
        String channelNos = SharePreferenceUtil.getString(mainActivity, "channelNos", "");

        mLiveGridAdapter.setPreShowView(preShowView);
        // A fresh map is filled by getChannels; the grid is changed only if at least one channel
        // entry was parsed.
        restoreChannelMap = new HashMap<>();
        getChannels(channelNos);

        if (restoreChannelMap != null && restoreChannelMap.size() > 0) {
            mLiveGridAdapter.replaceMapData(restoreChannelMap);
            // Page and selection are applied after the channel data so they refer to the restored
            // windows.
            mRSGridView.scorllToPage(currentPage);
            mRSGridView.setVideoViewSelected(currentIndex);
            mLiveGridAdapter.setShowView(splitMode, true,false);
        }
    }

    private Map<Integer, RSChannel> restoreChannelMap = new HashMap<>();
    private long lastDevicePkey = -1;
    private String ipAddr = "";
    private int castPort;

    /**
     * Parses "key:position" pairs separated by ";". Example: "12:0;15:3" maps grid position 0 to
     * the channel found for key 12 and position 3 to the one for key 15.
     */
    private void getChannels(String channelNos) {
        if ("".equals(channelNos) || channelNos == null) {
            return;
        }
        String[] channelInfos = channelNos.split(";");
        if (channelInfos == null || channelInfos.length <= 0) {
            return;
        }
        for (int i = 0; i < channelInfos.length; i++) {
            if ("".equals(channelInfos[i]) || channelInfos[i] == null) {
                continue;
            }
            String[] channel = channelInfos[i].split(":");
            try {
                long devicePK = Long.parseLong(channel[0]);
                int position = Integer.parseInt(channel[1]);
                RSChannel mChannel = devRepostiory.getChannelByChannelKey(devicePK);
                restoreChannelMap.put(position, mChannel);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Optional lets ButterKnife bind this listener even when some of these ids are absent from the
     * current layout, such as the fling button.
     */
    @OnClick({R.id.fl_title_menu, R.id.fl_title_next, R.id.fl_setting, R.id.btn_playback,
            R.id.fl_fling, R.id.btn_Face_intelligence})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_title_menu:
                if (ifragmentCallBack != null) {
                    ifragmentCallBack.openDrawer(true);
                }
                break;
            case R.id.fl_setting:
                mLiveViewModel.intent2ChannelSetting();
                break;
            case R.id.fl_title_next:
                showGroupView();
                break;
            case R.id.btn_playback:
                intent2PlayBack();
                break;
            case R.id.fl_fling:
                showFlingView();
                break;
            case R.id.btn_Face_intelligence:
                showFaceIntelligenceView();
                break;
            default:
                break;
        }
    }

    private FlingDeviceView mFlingDeviceView;

    /**
     * Toggles the fling device list: it opens when not attached and closes otherwise. The view is
     * created once and reused.
     */
    private void showFlingView() {
        if (mFlingDeviceView == null) {
            mFlingDeviceView = new FlingDeviceView(mainActivity);
        }
        if (mFlingDeviceView.getParent() == null) {
            showView(8);
        } else {
            closeView();
        }

    }

    /**
     * Passes the channels at the grid's current position to the remote-playback screen;
     * fromIntentLive marks where the request came from.
     */
    private void intent2PlayBack() {
        if (ifragmentCallBack != null) {
            ArrayList<RSChannel> mPlayChannels = mLiveGridAdapter.getChannelByPosition(mLiveGridAdapter.getCurrentPosition());
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromIntentLive", true);
            bundle.putSerializable("playChannels", mPlayChannels);
            ifragmentCallBack.changeFragmentCallback("remote_playback", bundle);
        }
    }

    /**
     * Forwards the panel mode to the selected window's OpenGL surface so it can adapt its drawing;
     * nothing happens when no window or surface is present.
     */
    private void setOpenGLSurfaceShowMode(int mode) {
        if (mLiveViewModel.mVideoViewModel.get() != null &&
                mLiveViewModel.mVideoViewModel.get().getVideoView() != null &&
                mLiveViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView() != null) {
            mLiveViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView().setShowMode(mode);
        }
    }

    /**
     * In landscape an open side panel takes 40% of the width, so the grid shrinks to 60%. Example:
     * on a 1920-pixel-wide screen the grid becomes 1152 pixels and the panel 768; full restores
     * match-parent.
     */
    private void setLandRSGridViewLayoutParam(boolean full) {
        FrameLayout.LayoutParams param;

        int screenWidth = ScreenUtils.getScreenWidth() * 6 / 10;
        if (!full) {
            param = new FrameLayout.LayoutParams(screenWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mRSGridView.setLayoutParams(param);
    }

    /**
     * Toggles the split-layout panel; its container is created once with a click listener that
     * closes it.
     */
    private void showSplitView() {
        if (mainActivity == null) {
            return;
        }
        if (splitView == null) {
            splitView = new SplitView(mainActivity);
        }

        if (mSplitContainerLayout == null) {
            mSplitContainerLayout = new RelativeLayout(mainActivity);

            mSplitContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }

        // Closes when a close was forced through isShowSplit or the panel is already attached;
        // otherwise any other panel is cleared and the split panel opens on a transparent
        // background.
        if (isShowSplit || mSplitContainerLayout.getParent() != null) {
            closeView();
        } else {
            clearChildView();
            mSplitContainerLayout.setBackgroundColor(0);
            showView(6);
        }
    }

    /**
     * Does nothing unless favourite groups are enabled. The group view is created once, and its
     * registration as a live-video interface lets the view model push updates to it.
     */
    private void showGroupView() {
        if (!ProductUtil.appConfig.isUseFavoriteGroup()) {
            return;
        }
        if (groupChannelView == null) {
            groupChannelView = new GroupChannelView(mainActivity, mLiveViewModel);
            groupChannelView.setLiveViewModel(mLiveViewModel);
            mLiveViewModel.addILiveVideoInterface(groupChannelView);
        }
        if (mGroupContainerLayout == null) {
            mGroupContainerLayout = new RelativeLayout(mainActivity);

            mGroupContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }
        if (mGroupContainerLayout.getParent() == null) {
            showView(3);
        } else {
            closeView();
        }
    }

    /**
     * Show modes: 1 PTZ, 2 fish eye, 3 group, 4 stream type, 5 talk, 6 split,
     * 7 face intelligence, 8 fling devices.
     */
    @SuppressLint("RestrictedApi")
    private void showView(final int showMode) {
        // Any panel that is still attached is removed first, so at most one panel is attached when
        // the new one is added.
        clearChildView();

        Animation in;
        ConstraintLayout.LayoutParams params;
        RelativeLayout.LayoutParams mLayoutParams;
        ConstraintLayout.LayoutParams paramPtzParams;
        // Three sets of layout params are built: params for full-area containers, mLayoutParams
        // for the panel inside a container, and paramPtzParams for panels added straight to the
        // constraint layout.
        if (ScreenUtils.isLandscape()) {
            if (showMode == 6) {
                splitView.setSplitType(mLiveGridAdapter.getmShowView());
                splitView.setLand(true);
            }
            params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Landscape panels take 40% of the screen width on the right edge, matching the 60%
            // grid set by setLandRSGridViewLayoutParam.
            mLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() * 4 / 10,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            paramPtzParams = new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth() * 4 / 10,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            paramPtzParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            if (showMode == 6) {
                splitView.setSplitType(mLiveGridAdapter.getmShowView());
                splitView.setLand(false);
            }
            // In portrait the container spans from the top of the video frame down to the bottom
            // toolbar; these tops are only valid after layout, which is why onConfigurationChanged
            // posts restoreShowMode.
            int height = bottomToolbar.getTop() - mLiveVideoViewLayout.getTop();
            // The fling list in portrait stretches from the title include to the bottom of the
            // toolbar instead.
            if (showMode == 8) {
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.topToTop = R.id.include;
                params.bottomToBottom = R.id.bottom_toolbar;
            } else {
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        height);
                params.bottomToTop = R.id.bottom_toolbar;
            }
            // The panel itself fills only the gap between the video frame's bottom and the
            // toolbar's top, aligned to the container's bottom.
            mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    bottomToolbar.getTop() - mLiveVideoViewLayout.getBottom());
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            paramPtzParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    bottomToolbar.getTop() - mLiveVideoViewLayout.getBottom());
            paramPtzParams.topToBottom = R.id.frame_live;
            paramPtzParams.bottomToTop = R.id.bottom_toolbar;
        }
        if (ScreenUtils.isLandscape()) {
            // In landscape PTZ and fish eye shrink the grid here; group, stream and talk do it
            // inside startInAnim.
            if (showMode == 2 || showMode == 1) {
                setLandRSGridViewLayoutParam(false);
            }
            in = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_ptz_land_in);

        } else {
            in = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_channel_group_in);
        }
        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Tutorials for PTZ and fish eye appear once their panel has finished sliding in.
                if (showMode == 1) {
                    LiveTutorialView.showPTZTutorialView(mainActivity);
                } else if (showMode == 2) {
                    LiveTutorialView.showFishEyesTutorialView(mainActivity);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The split view's own fade-in starts 100 ms after the slide-in begins.
                if (showMode == 6) {
                    splitView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (splitView != null) {
                                splitView.fadeInAnim();
                            }
                        }
                    }, 100L);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startInAnim(showMode, in, params, mLayoutParams, paramPtzParams);
    }

    /**
     * Adds the panel for the given mode, records the mode through setShowMode and starts the
     * slide-in. Mode 4 relies on the stream container created in showStreamTypeView, mode 7 on the
     * face container from showFaceIntelligenceView, and mode 8 on the view from showFlingView.
     */
    private void startInAnim(int showMode, Animation in, ConstraintLayout.LayoutParams params,
                             RelativeLayout.LayoutParams mLayoutParams, ConstraintLayout.LayoutParams paramPtzParams) {
        switch (showMode) {
            case 1:
                mConstraintLayout.addView(ptzToolView, paramPtzParams);
                setShowMode(1);
                setDefaultSplitSrc();
                isShowSplit = false;
                ptzToolView.startAnimation(in);
                break;
            case 2:
                mConstraintLayout.addView(fishEyeView, paramPtzParams);

                setShowMode(2);
                setDefaultSplitSrc();
                isShowSplit = false;
                // Tells the fish eye view model, through an event of type 2, that its panel is now
                // open.
                EventBus.getDefault().post(new LiveFishEyeViewModelEvent(2));
                fishEyeView.startAnimation(in);
                break;
            case 3:
                mGroupContainerLayout.addView(groupChannelView, mLayoutParams);
                mConstraintLayout.addView(mGroupContainerLayout, params);
                groupChannelView.refreshGroupChannels();
                setDefaultSplitSrc();
                isShowSplit = false;
                setShowMode(3);
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                    groupChannelView.setChannelStatusVisible(true);
                } else {
                    groupChannelView.setChannelStatusVisible(false);
                }
                groupChannelView.startAnimation(in);
                break;
            case 4:
                if (streamTypeView == null) {
                    streamTypeView = new StreamTypeView(mainActivity, mStreamTypeViewModel);
                }
                mStreamTypeContainerLayout.addView(streamTypeView, mLayoutParams);
                mConstraintLayout.addView(mStreamTypeContainerLayout, params);
                setShowMode(4);
                setDefaultSplitSrc();
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                }
                streamTypeView.startAnimation(in);
                break;
            case 6:
                mSplitContainerLayout.addView(splitView, mLayoutParams);
                mConstraintLayout.addView(mSplitContainerLayout, params);
                setShowMode(6);
                isShowSplit = true;
                splitView.startAnimation(in);
                break;
            case 5:
                mConstraintLayout.addView(talkView, paramPtzParams);
                setShowMode(5);
                setDefaultSplitSrc();
                // Opening the talk panel marks channel talk as active; closeView clears both flags
                // and stops the talk when mode 5 ends.
                mLiveViewModel.setTalkToolStatus(true);
                mLiveViewModel.isChannelTalking = true;
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                }
                talkView.startAnimation(in);
                break;
            case 7:
                mFaceContainerLayout.addView(faceIntelligenceView, mLayoutParams);
                mConstraintLayout.addView(mFaceContainerLayout, params);
                isShowSplit = false;
                setShowMode(7);
                setDefaultSplitSrc();
                faceIntelligenceView.startAnimation(in);
                break;
            case 8:
                mConstraintLayout.addView(mFlingDeviceView, params);
                setShowMode(8);
                mFlingDeviceView.startAnimation(in);

                break;
        }
    }

    /**
     * The mode is written to the view model, where it survives clearChildView and rotation, and
     * also forwarded to the video surface.
     */
    private void setShowMode(int mode) {
        mLiveViewModel.mShowMode.set(mode);
        setOpenGLSurfaceShowMode(mode);
    }

    /**
     * Animates the current panel out. If the view for the current mode is not attached, no
     * animation starts, its end callback never runs, and mShowMode keeps its value.
     */
    private void closeView() {
        Animation out;

        // The split view starts fading at once, and again 100 ms after the out animation begins.
        if (mLiveViewModel.mShowMode.get() == 6) {
            if (splitView != null) {
                splitView.fadeOutAnim();
            }
        }

        if (ScreenUtils.isLandscape()) {
            out = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_ptz_land_out);
        } else {
            out = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_channel_group_out);
        }

        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mLiveViewModel.mShowMode.get() == 6) {
                    if (splitView != null) {
                        splitView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (splitView != null) {
                                    splitView.fadeOutAnim();
                                }
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted instead of run inline, so views are removed outside the animation
                // callback that is still drawing them. The fragment's handler outlives the view:
                // an out animation begun in onStop can end after onDestroyView has unbound it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        clearChildView();

                        // After removal, the landscape grid is widened back for panels that shrank
                        // it. Mode 6 restores the split icon, and mode 5 stops the talk and clears
                        // the talk flags; the mode is then reset to 0.
                        switch (mLiveViewModel.mShowMode.get()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 8:
                                if (ScreenUtils.isLandscape()) {
                                    setLandRSGridViewLayoutParam(true);
                                }
                                break;
                            case 6:
                                mLiveViewModel.viewStatus.splitSrc.set(R.drawable.ic_split);
                                break;
                            case 5:
                                mTalkViewModel.stopTalk();
                                mLiveViewModel.setTalkToolStatus(false);
                                mLiveViewModel.isChannelTalking = false;
                                if (ScreenUtils.isLandscape()) {
                                    setLandRSGridViewLayoutParam(true);
                                }
                                break;
                            default:
                                break;
                        }
                        setShowMode(0);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Cleared before the animation starts, so a split request made during the close opens the
        // panel again instead of closing it.
        isShowSplit = false;
        startOutAnim(out);
    }

    private void startOutAnim(Animation out) {
        switch (mLiveViewModel.mShowMode.get()) {
            case 1:
                if (ptzToolView != null && ptzToolView.getParent() != null) {
                    ptzToolView.startAnimation(out);
                }
                break;
            case 2:
                if (fishEyeView != null && fishEyeView.getParent() != null) {
                    fishEyeView.startAnimation(out);
                }
                break;
            case 3:
                if (groupChannelView != null && groupChannelView.getParent() != null) {
                    groupChannelView.startAnimation(out);
                }
                break;
            case 4:
                if (streamTypeView != null && streamTypeView.getParent() != null) {
                    streamTypeView.startAnimation(out);
                }
                break;
            case 6:
                if (splitView != null && splitView.getParent() != null) {
                    splitView.fadeOutAnim();
                    splitView.startAnimation(out);
                }
                break;
            case 5:
                if (talkView != null && talkView.getParent() != null) {
                    talkView.startAnimation(out);
                }
                break;
            case 7:

                // The face panel animates out only once its session is closed; otherwise it stays
                // on screen and its mode stays 7.
                if (faceIntelligenceView != null && faceIntelligenceView.getParent() != null && faceIntelligenceView.getFaceIntelligenceViewModel().isSessionClose()) {
                    faceIntelligenceView.startAnimation(out);
                }
                break;
            case 8:
                if (mFlingDeviceView != null && mFlingDeviceView.getParent() != null) {
                    mFlingDeviceView.startAnimation(out);
                }

                break;
        }
    }

    /**
     * Builds a PTZ component from the activity and injects the PTZ view model, then initialises
     * its control; it is called again after every rotation.
     */
    private void initPtzViewModel() {
        DaggerPtzComponent
                .builder()
                .ptzModule(new PtzModule(mainActivity))
                .build()
                .injectPtzToolViewModel(mPtzToolViewModel);
        mPtzToolViewModel.initPtzControl();
    }


    /**
     * Opening binds the PTZ view model to the selected video window first, so commands go to that
     * window's channel.
     */
    private void showPtzToolView() {
        if (ptzToolView == null) {
            ptzToolView = new PtzToolView(mainActivity, mPtzToolViewModel);
        }
        if (ptzToolView.getParent() == null) {
            mPtzToolViewModel.setLiveVideoViewViewModel(mLiveViewModel.mVideoViewModel.get());
            showView(1);
        } else {

            // Closing PTZ uses its own out animation instead of closeView: on end it resets the
            // mode, removes only the PTZ view and widens the landscape grid again.
            Animation out;
            if (ScreenUtils.isLandscape()) {
                out = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_ptz_land_out);
            } else {
                out = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_channel_group_out);
            }
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mConstraintLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mLiveViewModel.mShowMode.set(0);
                            setOpenGLSurfaceShowMode(0);
                            mConstraintLayout.removeView(ptzToolView);
                            if (ScreenUtils.isLandscape()) {
                                setLandRSGridViewLayoutParam(true);
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ptzToolView.startAnimation(out);

        }
    }

    /**
     * Toggles the stream-type panel and binds its view model to the selected window before
     * opening. The container is created here once, with a transparent background and tap-to-close.
     */
    private void showStreamTypeView() {
        if (streamTypeView == null) {
            streamTypeView = new StreamTypeView(mainActivity, mStreamTypeViewModel);
        }
        if (mStreamTypeContainerLayout == null) {
            mStreamTypeContainerLayout = new RelativeLayout(mainActivity);
            mStreamTypeContainerLayout.setBackgroundColor(0);

            mStreamTypeContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }
        if (mStreamTypeContainerLayout.getParent() == null) {
            mStreamTypeViewModel.setLiveVideoViewViewModel(mLiveViewModel.mVideoViewModel.get());
            showView(4);
        } else {
            closeView();
        }
    }

    /**
     * Toggles the fish eye panel, creating the view on first use.
     */
    private void showFishEyeView() {
        if (fishEyeView == null) {
            fishEyeView = new FishEyeView(mainActivity, mFishEyeViewModel);
        }
        if (fishEyeView.getParent() == null) {
            showView(2);
        } else {
            closeView();
        }
    }


    /**
     * Opens the face panel only for a selected window whose device is connected; an offline device
     * gets a toast instead.
     */
    private void showFaceIntelligenceView() {
        if (mLiveViewModel == null || mLiveViewModel.mVideoViewModel == null) {
            return;
        }
        if (faceIntelligenceView == null) {
            // clearChildView drops this view whenever it is detached, so a new one is built for
            // each opening.
            faceIntelligenceView = new FaceIntelligenceView(getContext());
        }

        if (mFaceContainerLayout == null) {
            mFaceContainerLayout = new RelativeLayout(mainActivity);
            mFaceContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping outside stops the face parameter session before closing;
                    // startOutAnim animates the panel out only once that session reports closed.
                    faceIntelligenceView.getFaceIntelligenceViewModel().stopHumanFaceParam();
                    closeView();
                }
            });
        }

        if (mFaceContainerLayout.getParent() == null) {
            LiveVideoViewViewModel liveVideoViewViewModel;
            liveVideoViewViewModel = this.mLiveViewModel.mVideoViewModel.get();
            if (liveVideoViewViewModel == null || liveVideoViewViewModel.getRsChannel() == null
                    || liveVideoViewViewModel.getRsChannel().getmDevice() == null) {
                return;
            }
            if (!liveVideoViewViewModel.getRsChannel().getmDevice().isConnected.get()) {
                ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
                return;
            }
            // The view is attached to the selected window and the face parameter session is
            // started before the panel slides in.
            faceIntelligenceView.attachToLiveVideoView(mLiveViewModel.mVideoViewModel.get());
            faceIntelligenceView.getFaceIntelligenceViewModel().startHumanFaceParam();
            this.showView(7);

        } else {
            closeView();
        }
    }

    /**
     * Hands the fragment's fish eye, stream-type and talk view models to the live view model; done
     * on resume and after rotation.
     */
    private void addLiveVideoInterface() {
        mLiveViewModel.setmFishEyeViewModel(mFishEyeViewModel);
        mLiveViewModel.setStreamTypeViewModel(mStreamTypeViewModel);
        mLiveViewModel.setTalkViewModel(mTalkViewModel);
    }

    /**
     * Toggles the talk panel. While a device talk is running the panel is refused with a toast;
     * otherwise it opens and the microphone permission is requested.
     */
    private void showTalkView() {
        if (talkView == null) {
            talkView = new TalkView(mainActivity, mTalkViewModel);
        }
        if (talkView.getParent() == null) {
            mTalkViewModel.setLiveVideoViewViewModel(mLiveViewModel.mVideoViewModel.get());
            if (mLiveViewModel.isDeviceTalking) {
                ToastUtils.showShort(R.string.LIVE_TALKER_DEVICE_TALKING);
                return;
            }
            showView(5);
            // The permission result reaches doTalk, which acts only for device talk, or
            // doWithoutRecord, which closes this panel when it was a channel talk.
            LiveFragmentPermissionsDispatcher.doTalkWithPermissionCheck(LiveFragment.this);
        } else {
            closeView();
        }
    }

    /**
     * Detaches every panel and container from its parent without animation and without changing
     * mShowMode. Inner views are removed from their containers first so each can be added to a new
     * container later.
     */
    private void clearChildView() {
        if (mConstraintLayout == null) {
            return;
        }

        if (splitView != null && splitView.getParent() != null) {
            mSplitContainerLayout.removeView(splitView);
        }

        if (mSplitContainerLayout != null && mSplitContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mSplitContainerLayout);
        }
        if (ptzToolView != null && ptzToolView.getParent() != null) {
            mConstraintLayout.removeView(ptzToolView);
        }

        if (groupChannelView != null && groupChannelView.getParent() != null) {
            mGroupContainerLayout.removeView(groupChannelView);
        }
        if (mGroupContainerLayout != null && mGroupContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mGroupContainerLayout);
        }
        if (streamTypeView != null && streamTypeView.getParent() != null) {
            mStreamTypeContainerLayout.removeView(streamTypeView);
        }
        if (mStreamTypeContainerLayout != null
                && mStreamTypeContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mStreamTypeContainerLayout);
        }

        if (fishEyeView != null && fishEyeView.getParent() != null) {
            mConstraintLayout.removeView(fishEyeView);
        }
        if (talkView != null && talkView.getParent() != null) {
            mConstraintLayout.removeView(talkView);
        }

        if (mFlingDeviceView != null && mFlingDeviceView.getParent() != null) {
            mConstraintLayout.removeView(mFlingDeviceView);
        }
        if (mFaceContainerLayout != null && mFaceContainerLayout.getParent() != null) {
            // The face container is removed from whatever parent holds it, not only the constraint
            // layout.
            ViewGroup mFacePopWindowChildView = (ViewGroup) mFaceContainerLayout.getParent();
            mFacePopWindowChildView.removeView(mFaceContainerLayout);
        }
        //删除popwindow中的view
        if (faceIntelligenceView != null && faceIntelligenceView.getParent() != null) {
            ViewGroup popwindow_group = (ViewGroup) faceIntelligenceView.getParent();
            popwindow_group.removeView(faceIntelligenceView);
            // The face view is discarded once detached; showFaceIntelligenceView creates a new
            // one.
            faceIntelligenceView = null;
        }
    }

    /**
     * Drops every cached panel after the view hierarchy is destroyed so none holds the old
     * context; the fish eye view also unregisters its events first.
     */
    private void clearViews() {
        if (splitView != null) {
            splitView = null;
        }
        if (mSplitContainerLayout != null) {
            mSplitContainerLayout = null;
        }
        if (ptzToolView != null) {
            ptzToolView = null;
        }

        if (groupChannelView != null) {
            groupChannelView = null;
        }
        if (mGroupContainerLayout != null) {
            mGroupContainerLayout = null;
        }
        if (streamTypeView != null) {
            streamTypeView = null;
        }
        if (mStreamTypeContainerLayout != null) {
            mStreamTypeContainerLayout = null;
        }

        if (fishEyeView != null) {
            fishEyeView.unRegisterEvent();
            fishEyeView = null;
        }
        if (talkView != null) {
            talkView = null;
        }
        if (mFaceContainerLayout != null) {
            mFaceContainerLayout = null;
        }

        if (faceIntelligenceView != null) {
            faceIntelligenceView = null;
        }

    }

    /**
     * Builds the device list adapter. A single device group is expanded only when that device is
     * connected; with several devices the first group is collapsed.
     */
    private void setupDevExpandAdapter() {
        mLiveViewModel.setExpandListView(mBindingView.rlDevChannelLayout.expandList);
        mDeviceExpandAdapter = new DeviceExpandAdapter(getActivity(), devRepostiory.getList(), mLiveViewModel);
        mBindingView.rlDevChannelLayout.expandList.setAdapter(mDeviceExpandAdapter);

        if (devRepostiory.getList().size() == 1) {
            RSDevice newDevice = devRepostiory.getList().get(0);
            if (newDevice.isConnected.get()) {
                mBindingView.rlDevChannelLayout.expandList.expandGroup(0);
            } else {
                mBindingView.rlDevChannelLayout.expandList.collapseGroup(0);
            }
        } else {
            mBindingView.rlDevChannelLayout.expandList.collapseGroup(0);
        }
    }


    /**
     * Rebuilds the layout on rotation inside the same fragment. The grid keeps its instance and
     * playback state and is moved into the new frame.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mRSGridView != null) {
            RSLog.e("onConfigurationChanged", "removeView(mRSGridView) start");
            // The grid is detached from the old frame first; Android rejects adding a view that
            // still has a parent.
            mLiveVideoViewLayout.removeView(mRSGridView);
            RSLog.e("onConfigurationChanged", "removeView(mRSGridView) end");
        }

        clearChildView();
        mContainer.removeAllViews();
        // live_frag is inflated straight into the saved container and bound again, so the
        // ButterKnife fields point at the new views.
        mBindingView = DataBindingUtil.inflate(mInflater, R.layout.live_frag, mContainer, true);
        mBindingView.setViewmodel(mLiveViewModel);
        mUnbinder = ButterKnife.bind(this, mBindingView.getRoot());

        mainActivity.onDrawerSlideOpenAble(true);
        setupDevExpandAdapter();
        RSLog.e("onConfigurationChanged", "addView(mRSGridView) start");
        FrameLayout.LayoutParams param;
        if (ScreenUtils.isPortrait()) {
            setUpToolBar(mBindingView.getRoot());

            mLiveViewModel.viewStatus.isLand.set(false);
            StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity,
                    mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
            int width = ScreenUtils.getScreenWidth();
            int aspectRatio = SharePreferenceUtil.getInt(mainActivity, "configVideoAspectRatio", ProductUtil.appConfig.getDefaultVideoSize());
            int height = LocalConfigUtil.getAspectRatio(aspectRatio, width);
            param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            mLiveVideoViewLayout.addView(mRSGridView, param);
        } else {
            mLiveViewModel.viewStatus.isLand.set(true);
            StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity,
                    mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.trans_bg), false);

            param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mLiveVideoViewLayout.addView(mRSGridView, param);
        }
        RSLog.e("onConfigurationChanged", "addView(mRSGridView) end");

        setBottomToolbarHeight();
        addLiveVideoInterface();
        initPtzViewModel();

        // Posted so the panel is restored after the new layout has been measured. showView needs
        // real tops for the toolbar and video frame, and restoreShowMode relies on the mode
        // surviving clearChildView.
        mConstraintLayout.post(new Runnable() {
            @Override
            public void run() {
                restoreShowMode();
                restoreToolButton();

            }
        });

        if (ScreenUtils.isPortrait()) {
            initBadge(getActivity(), mBindingView.include.flTitleMenu);
        }
        RSLog.e("onConfigurationChanged", "end");
        super.onConfigurationChanged(newConfig);
    }

    private void restoreToolButton() {
        if (mLiveViewModel == null) {
            return;
        }
        mLiveViewModel.showFaceView();
    }

    /**
     * Reopens the panel recorded in mShowMode after a rotation. Each branch's show method sees its
     * panel detached and so opens it; face (7) and fling (8) panels are not reopened here.
     */
    private void restoreShowMode() {
        if (mLiveViewModel.mShowMode.get() == null) {
            return;
        }
        clearChildView();

        switch (mLiveViewModel.mShowMode.get()) {
            case 6:
                // Cleared so showSplitView opens the split panel instead of treating the call as a
                // close.
                isShowSplit = false;
                showSplitView();
                break;
            case 1:
                showPtzToolView();
                break;
            case 2:
                showFishEyeView();
                break;
            case 3:
                showGroupView();
                break;
            case 4:
                showStreamTypeView();
                break;
            case 5:
                showTalkView();
                break;
            default:
                break;

        }
    }


    /**
     * Ends a running device talk through the view model's onTalk; nothing happens when no device
     * talk is active.
     */
    private void closeTalk() {
        if (mLiveViewModel.isDeviceTalking) {
            mLiveViewModel.onTalk();
        }
    }


    @Override
    public String getLogTAG() {
        return TAG;
    }

    /**
     * Timer callback from setTouchUp: hides the landscape tool bar.
     */
    @Override
    public void doNext(long number) {
        if (ScreenUtils.isLandscape()) {
            mLiveViewModel.viewStatus.isShowLandToolNav.set(false);
        }
    }

    /**
     * Writes the grid's split mode, previous layout, channel list, page and selected position.
     * restoreLiveData reads them back, and the channel string uses the "key:position;" form that
     * getChannels parses.
     */
    private void saveLiveData() {
        SharePreferenceUtil.setInt(mainActivity, "splitMode", mLiveGridAdapter.getmShowView());
        SharePreferenceUtil.setInt(mainActivity, "previousShowView", mLiveGridAdapter.getPreShowView());
        SharePreferenceUtil.setString(mainActivity, "channelNos", mLiveGridAdapter.getStopChannels());
        SharePreferenceUtil.setInt(mainActivity, "currentPage", mLiveGridAdapter.getCurPageIndex());
        SharePreferenceUtil.setInt(mainActivity, "currentIndex", mLiveGridAdapter.getCurrentPosition());
    }

    @Override
    public void onDestroyView() {
        // Views are removed and panels dropped before ButterKnife unbinds, and any upgrade dialog
        // is dismissed so it does not outlive the view.
        this.mContainer.removeAllViews();
        clearChildView();
        clearViews();
        this.dismiss();
        if (mUnbinder != null) {
            this.mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    private void initHandler() {
        if (mHandler == null) {
            mHandler = new ProcessHandler(this);
        }
    }

    /**
     * Event 0 loads the channel into the connected Cast session as a buffered stream; event 1
     * sends it to the fling device. Both return early when no URL can be built.
     */
    @Override
    public void onCastChannel(RSChannel mChannel, int eventType) {
        if (eventType == 0) {
            // Without a connected session, or one without a media client, nothing is loaded.
            if (mCastSession == null) {
                return;
            }
            RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                return;
            }
            remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
                @Override
                public void onStatusUpdated() {
                    RSLog.e(TAG, "onStatusUpdated: ");
                }

                @Override
                public void onMetadataUpdated() {
                    RSLog.e(TAG, "onMetadataUpdated: ");
                }

                @Override
                public void onQueueStatusUpdated() {
                    RSLog.e(TAG, "onQueueStatusUpdated: ");
                }

                @Override
                public void onPreloadStatusUpdated() {
                    RSLog.e(TAG, "onPreloadStatusUpdated: ");
                }

                @Override
                public void onSendingRemoteMediaRequest() {
                    RSLog.e(TAG, "onSendingRemoteMediaRequest: ");
                }

                @Override
                public void onAdBreakStatusUpdated() {
                    RSLog.e(TAG, "onAdBreakStatusUpdated: ");
                }
            });
            String url = getCastUrl(mChannel);
            if (url.equals("")) {
                return;
            }
            RSLog.e(TAG, url);

            MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            // Cast metadata uses the device name as title and the channel name as subtitle; the
            // fling path joins the two with two spaces.
            movieMetadata.putString(MediaMetadata.KEY_TITLE, mChannel.getmDevice().getModel().getDevName());
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, mChannel.getModel().getChannelName());

            MediaInfo mediaInfo = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("videos/mp4")
                    .setMetadata(movieMetadata)
                    .build();
            remoteMediaClient.load(mediaInfo, true);
        } else if (eventType == 1) {
            String url = getCastUrl(mChannel);
            if (url.equals("")) return;
            String title = mChannel.getmDevice().getModel().getDevName();
            title += "  " + mChannel.getModel().getChannelName();

            FlingManager.getInstance(mainActivity).fling(url, title);
        }
    }

    /**
     * Builds the channel's HLS URL from the device address, web port and channel number. Example:
     * channel number 0 on a wired channel becomes the path /hls/live/CH1/1/livetop.m3u8.
     */
    private String getCastUrl(RSChannel mChannel) {
        long devicePK = mChannel.getmDevice().getModel().getPrimaryKey();
        // The network parameters are requested only when the device changes. The key is stored
        // once the request returns a result, so later calls for the same device reuse ipAddr and
        // castPort without asking again.
        if (lastDevicePkey != devicePK) {
            // 511: network base parameters of the device
            String result = RSRemoteSetting.getParameter(mChannel.getmDevice(), SDKDefine.MessageType.MsgParamNetworkBase, SDKDefine.QUERY_ALL, null);
            // An empty or "err" result yields an empty URL, and lastDevicePkey is left as it was
            // so the next call asks again.
            if (result.equals("") || result.equals("err")) {
                RSLog.e(TAG, "MsgParamNetworkBase Error");
                return "";
            }
            lastDevicePkey = devicePK;
            try {
                JSONObject mJson = new JSONObject(result);
                JSONArray IPAddrJsonArray = mJson.getJSONArray("IPAddr");
                ipAddr = getIpAddr(IPAddrJsonArray);
                // The port comes from the WebPort field, and the address from the four IPAddr
                // items.
                castPort = mJson.getInt("WebPort");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // For a normal connection type, the device's own address replaces the one read from the
        // network parameters.
        if (mChannel.getmDevice().getConnectionType() == RSDefine.ConnectionType.CONNECTION_NORMAL) {
            ipAddr = mChannel.getmDevice().getModel().getAddress();
        }
        // The URL numbers channels from 1, so the zero-based channel number is increased by one;
        // wireless channels use path segment 0 and others 1.
        int channelNo = mChannel.getModel().getChannelNO() + 1;
        return "http://" + ipAddr + ":" + castPort + "/hls/live/CH" + channelNo + "/" + (mChannel.isWireless() ? 0 : 1) + "/livetop.m3u8";
    }

    /**
     * Joins the item values of the first four array entries with dots: items a, b, c, d become
     * "a.b.c.d". A shorter array throws JSONException, which getCastUrl catches.
     */
    private String getIpAddr(JSONArray jsonArray) throws JSONException {
        int a = jsonArray.getJSONObject(0).getInt("item");
        int b = jsonArray.getJSONObject(1).getInt("item");
        int c = jsonArray.getJSONObject(2).getInt("item");
        int d = jsonArray.getJSONObject(3).getInt("item");
        return a + "." + b + "." + c + "." + d;
    }

    /**
     * Maps Cast session events to two outcomes: started or resumed sessions become current through
     * onApplicationConnected, and ended or failed ones clear it through onApplicationDisconnected.
     */
    private class MySessionManagerListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            onApplicationConnected(session);
        }

        @Override
        public void onSessionStarted(final CastSession session, String sessionId) {
            onApplicationConnected(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            // A suspended session is kept so the next connect can stop its media; the connected
            // flag drops at once and a toast tells the user.
            lastSession = session;
            mLiveViewModel.isCastConnected.set(false);
            RSLog.e(TAG, "onSessionSuspended: >>>>>>>>>>>>>" + reason);
            ToastUtils.showShort("Cast Device interruption!");
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        /**
         * 投屏连接成功
         *
         * @param session
         */
        @SuppressLint("RestrictedApi")
        private void onApplicationConnected(CastSession session) {
            // The new session becomes current, and any media still loaded on a previously
            // suspended session is stopped so it does not keep playing.
            mCastSession = session;
            if (lastSession != null) {
                RemoteMediaClient remoteMediaClient = lastSession.getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    remoteMediaClient.stop();
                }
                lastSession = null;
            }
            mLiveViewModel.isCastConnected.set(true);
            RSLog.e(TAG, "onApplicationConnected");
        }

        /**
         * 投屏连接断开
         */
        private void onApplicationDisconnected() {
            mCastSession = null;
            mLiveViewModel.isCastConnected.set(false);
            RSLog.e(TAG, "onApplicationDisconnected");
        }
    }

    /**
     * The route button is shown whenever any cast device is available, and isCastConnected follows
     * whether the state is CONNECTED.
     */
    @Override
    public void onCastStateChanged(int state) {
        RSLog.e(TAG, "onCastStateChanged" + state);
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            showCastBtn(true);
        } else {
            showCastBtn(false);
        }

        if (state == CastState.CONNECTED) {
            mLiveViewModel.isCastConnected.set(true);
        } else {
            mLiveViewModel.isCastConnected.set(false);
        }
    }

    private void showCastBtn(boolean isShow) {
        if (mCastFragment != null) {
            mCastFragment.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Discovery callbacks are moved onto the main thread through a one-item Observable before they
     * touch views.
     */
    @Override
    public void onDiscovered() {
        RSLog.e(TAG, "====onDiscovered:");
        io.reactivex.Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        LiveVideoViewViewModel liveVideoViewModel = mLiveViewModel.mVideoViewModel.get();
                        // The fling button appears only when the selected channel's device
                        // supports Google Home; the connected flag is then set if the FlingManager
                        // already has a current device.
                        if (liveVideoViewModel == null || liveVideoViewModel.getRsChannel() == null ||
                                !liveVideoViewModel.getRsChannel().getmDevice().isSupportGoogleHome()) {
                            return;
                        }
                        mFlingLayout.setVisibility(View.VISIBLE);

                        boolean connected = FlingManager.getInstance(mainActivity).getCurrentDevice() != null;

                        if (mLiveViewModel.mVideoViewModel.get() != null && connected) {
                            mLiveViewModel.isFlingConnected.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onLost() {
        RSLog.e(TAG, "====onLost:");
    }

    @Override
    public void onDiscoverFailed() {
        RSLog.e(TAG, "====onDiscoverFailed:");
        io.reactivex.Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // A failed discovery clears the fling flag of the selected window.
                    @Override
                    public void onNext(Integer integer) {
                        if (mLiveViewModel.mVideoViewModel.get() != null) {
                            mLiveViewModel.mVideoViewModel.get().isFlingConnected.set(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setTouchDown(float x) {
        this.mRawX = x;
    }

    /**
     * Handles a tap in landscape, meaning a touch whose horizontal travel from setTouchDown is
     * under 20 pixels. Example: down at 300 and up at 312 moves 12 and counts; up at 330 moves 30
     * and is ignored.
     */
    public void setTouchUp(float x, float y) {
        if (Math.abs(x - mRawX) < 20 && ScreenUtils.isLandscape()) {
            if (mBindingView.rlDevChannelLayout.rlDev.isShown()) {
                Rect mDevRect = new Rect();
                Rect mNavRect = new Rect();
                mBindingView.bottomToolbar.llLiveTool.getHitRect(mNavRect);
                mBindingView.rlDevChannelLayout.rlDev.getHitRect(mDevRect);
                // The y used against the device-list and tool-bar rectangles is measured up from
                // the bottom of the screen: with a 1080-pixel-high screen, a tap at y 1000 is
                // checked at 80.
                int mHeight = (int) (ScreenUtils.getScreenHeight() - y);
                if (!mDevRect.contains((int) x, mHeight) && !mNavRect.contains((int) x, mHeight)) {
                    // Outside both areas the tap hides a visible tool bar; otherwise, when no
                    // panel is open, it shows the bar and starts a five-second timer whose doNext
                    // hides it again.
                    if (mBindingView.bottomToolbar.llLiveTool.isShown()) {
                        this.mLiveViewModel.viewStatus.isShowLandToolNav.set(false);
                    } else if (mLiveViewModel.mShowMode.get() == 0) {
                        mLiveViewModel.viewStatus.isShowLandToolNav.set(true);
                        RxTimerUtil.timer(5 * 1000, this);
                    }
                }
            } else if (mBindingView.bottomToolbar.llLiveTool.isShown()) {
                Rect mNavRect = new Rect();
                mBindingView.bottomToolbar.llLiveTool.getHitRect(mNavRect);
                // With the device list hidden, a tap outside the visible tool bar cancels the hide
                // timer and hides the bar at once.
                if (!mNavRect.contains((int) x, (int) y)) {
                    RxTimerUtil.cancel();
                    this.mLiveViewModel.viewStatus.isShowLandToolNav.set(false);
                }
            } else if (mLiveViewModel.mShowMode.get() == 0) {
                mLiveViewModel.viewStatus.isShowLandToolNav.set(true);
                RxTimerUtil.timer(5 * 1000, this);
            }
        }
    }


    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void doTalk() {
        // Runs after RECORD_AUDIO is granted, but starts talking only for a device-talk request. A
        // channel-talk request relies on the already open talk panel.
        if (isDeviceTalk) {
            mLiveViewModel.doTalk();
        }
    }

    /**
     * On denial the microphone notice is shown and the talk permission request is cleared; a
     * channel-talk request also closes its talk panel.
     */
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void doWithoutRecord() {
        ToastUtils.showLong(R.string.AUTHORITY_NOTICE_MICROPHONE_CONTENT);
        mLiveViewModel.talkPermissionObservable.set("");
        if (!isDeviceTalk) {
            closeView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grid state is saved before the result is passed on, and the generated dispatcher
        // then calls doTalk or doWithoutRecord.
        saveLiveData();

        LiveFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * 当前连接状态改变，比如：未连接，已连接
     */
    @Override
    public void onStatusChange() {

    }
}
