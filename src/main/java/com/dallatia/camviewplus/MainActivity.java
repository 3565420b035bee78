/*
 * Hosts the app's main screen: a left navigation drawer and one content frame that shows one
 * fragment at a time, chosen by string tag in changeFragment and swapped in by addFragment. The
 * live-view fragment is kept in mLiveFragment and hidden or shown again rather than rebuilt, while
 * other screens are replaced. Start-up syncs push devices on io threads and, when a password is
 * stored, launches an authorization screen before alarm intents may act. Alarm intents are read in
 * onResume by operationIntent, and the "NeedAuthorization" extra, set by onCreate, onNewIntent and
 * onActivityResult, decides whether playback may start. Fragments call back through the
 * implemented interfaces to switch screens, open the drawer, register back-key handling and use a
 * shared snapshot overlay.
 */
package com.dallatia.camviewplus;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;
import com.dallatia.camviewplus.about.AboutFragment;
import com.dallatia.camviewplus.about.BradalorPrivacyPolicyActivity;
import com.dallatia.camviewplus.about.PrivacyPolicyActivity;
import com.dallatia.camviewplus.adapter.MenuAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.IFragmentBackable;
import com.dallatia.camviewplus.base.OnFragmentInteractionListener;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.file.LocalFileListFragment;
import com.dallatia.camviewplus.help.HelpFragment;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.group.EditGroupFragment;
import com.dallatia.camviewplus.local.FingerPasswdActivity;
import com.dallatia.camviewplus.local.LocalFragment;
import com.dallatia.camviewplus.local.PassWordChangeActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.MenuItem;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.notification.NotificationFragment;
import com.dallatia.camviewplus.notification.datagenerator.MessageRecevierHelper;
import com.dallatia.camviewplus.notification.pushUtil.GCMPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.TuTkPushUtil;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.remotesetting.RemoteSettingFragment;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.BuglyUtil;
import com.dallatia.camviewplus.utils.ISnapShotLayoutInterface;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callback interfaces so fragments can ask for a screen change, register back
 * handling and manage the snapshot overlay; the fields below are shared between lifecycle methods,
 * the drawer listeners and those callbacks.
 */
public class MainActivity extends BaseActivity implements IfragmentCallBack, OnFragmentInteractionListener, ISnapShotLayoutInterface {

    private static final String TAG = "MainActivity";

    /**
     * Looked up in initDrawer; onBackPressed and onDestroy use it without a null check, so
     * initDrawer has to run in onCreate before either can be reached.
     */
    public DrawerLayout mDrawerLayout;
    private MenuAdapter mMenuAdapter;
    /**
     * Shared singletons: the alarm repository stores alarms opened from notifications and supplies
     * obserUnselectedCount to the notifications menu item.
     */
    private AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    /**
     * Both helpers are created lazily inside the sync observables on an io thread, then used by
     * the subscriber of the same chain.
     */
    private GCMPushUtil mGcmPushUtil;
    private TuTkPushUtil mTutkPushUtil;

    /**
     * Boolean extra on the activity's intent; while it is true operationIntent will not start a
     * background alarm video. It is set true when an authorization screen is launched and set
     * false on RESULT_OK or when no password is stored.
     */
    private final String ARGS_NEED_AUTHORIZATION = "NeedAuthorization";

    @BindView(R.id.nav_list)
    ListView mNavListView;
    @BindView(R.id.menu_layout_left)
    LinearLayout mMenuLeftLayout;
    @BindView(R.id.contentFrame)
    FrameLayout mContentLayout;

    /**
     * Filled by setUpMenu; the clicked position indexes this list, and each item's drawable id
     * selects the fragment tag.
     */
    private List<MenuItem> mMenuItems = new ArrayList<>();

    private CastContext mCastContext;
    /**
     * Event-bus subscription opened in onResume by initRXBus and disposed and nulled in onPause
     * and onStop, so events are only handled while the activity is in the foreground.
     */
    private Disposable mDisposable;

    /**
     * Kept so returning to the live view shows the same instance; changeFragment refreshes it
     * whenever a LiveFragment becomes current, and addFragment compares against it.
     */
    private LiveFragment mLiveFragment;
    /**
     * The fragment this activity believes is in contentFrame; addFragment uses it to choose
     * between hide and replace, onBackPressed to decide between exit and return,
     * dispatchTouchEvent to forward touches.
     */
    private BaseFragment mCurrentFragment;
    /**
     * Set by onCustomAttachFragment and cleared by onCustomDetachFragment; onBackPressed gives it
     * the first chance to consume a back press.
     */
    private IFragmentBackable mBackableListener;
    /**
     * Recreated in every onResume; fragments fill it and place it over the content frame through
     * addSnapShotLayout.
     */
    FrameLayout mSnapShotLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawer();
        setUpMenu();

        // The Cast context is only fetched when the product config enables casting; a failure is
        // logged and leaves mCastContext null, which getmCastContext then returns.
        if (ProductUtil.appConfig.isEnableCast()) {
            try {
                mCastContext = CastContext.getSharedInstance(this);
            } catch (Exception e) {
                RSLog.e(TAG, e.toString());
            }
        }

        // Only on a fresh start: after recreation the fragment manager restores its own fragments
        // and onAttachFragment sets mCurrentFragment, so adding here again would stack a second
        // copy.
        if (savedInstanceState == null) {
            // With no saved devices the device list is the first screen, tagged "server_list" so
            // changeFragment can find it; otherwise the live view is shown under the tag "Live".
            if (deviceRepostiory.getList().size() == 0) {
                ServerListFragment serverListFragment = ServerListFragment.newInstance();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.contentFrame, serverListFragment, "server_list")
                        .commit();
                mCurrentFragment = serverListFragment;
            } else {
                // Held in mLiveFragment from the start so addFragment can later recognise this
                // instance and show it again instead of building a new one.
                if (mLiveFragment == null) {
                    mLiveFragment = LiveFragment.newInstance();
                    BuglyLog.e("MainActivity", "onCreate mLiveFragment");
                }

                if (!mLiveFragment.isAdded()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.contentFrame, mLiveFragment, "Live")
                            .commit();
                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(mLiveFragment)
                            .commit();
                }


                mCurrentFragment = mLiveFragment;
            }
        }

        // Language check first, then push sync on background threads, then the password gate,
        // which may start another activity on top.
        checkLanguageChanged();
        synchVVPushDev();
        synchTutkPushDev();
        validateProcess();
    }

    /**
     * Start-up gate: with a stored password the fingerprint or password screen is started for a
     * result and the privacy and user-plan prompts wait for onActivityResult; without one those
     * prompts run at once.
     */
    private void validateProcess() {
        //When the app opens, verify the password first
        boolean mIsSetPasw = SharePreferenceUtil.getBoolean(getApplicationContext(), "isSetPassword", false);
        if (mIsSetPasw) {
            Intent intent = new Intent();
            if (SharePreferenceUtil.getBoolean(getApplicationContext(), "isSetFinger", false)) {
                intent.setClass(this, FingerPasswdActivity.class);
            } else {
                intent.setClass(this, PassWordChangeActivity.class);
            }
            intent.putExtra("isClose", false);
            intent.putExtra("isFromMainActivity", true);
            startActivityForResult(intent, 0);
            // Marking the launch intent stops the next operationIntent from playing a
            // notification's alarm video before the user has authenticated.
            getIntent().putExtra(ARGS_NEED_AUTHORIZATION, true);
        }else {
            //still need to agree privacy when not set pwd
            showPrivacyPolicy();
            prossUserExperiencePlan();
        }
    }

    /**
     * onActivityResult runs before the following onResume, so clearing the flag here lets that
     * onResume's operationIntent start playback; any result other than RESULT_OK leaves the flag
     * set and nothing plays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            showPrivacyPolicy();
            prossUserExperiencePlan();
            Intent intent = getIntent();
            // getIntent can already be null here if operationIntent consumed an alarm intent
            // earlier, hence the check.
            if (intent != null && RSDefine.ActionEventType.ProcessPlayBackgroudAlarmVideo.getValue().equals(getIntent().getAction())) {
                getIntent().putExtra(ARGS_NEED_AUTHORIZATION, false);
            }
        }
    }

    /**
     * Creates the first push helper if missing and syncs its devices with the application context,
     * with both creation and sync on io threads.
     */
    private void synchVVPushDev() {
        Observable.create((ObservableEmitter<GCMPushUtil> emitter) -> {
            if (mGcmPushUtil == null) {
                mGcmPushUtil = new GCMPushUtil();
            }
            emitter.onNext(mGcmPushUtil);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((util) -> {
                    RSLog.i(TAG, "=============>> synchVVPushDev");
                    mGcmPushUtil.syncVVPushDev(getApplicationContext());
                });
    }

    /**
     * Same pattern as synchVVPushDev, handing the repository's push device list to the second
     * helper.
     */
    private void synchTutkPushDev() {
        Observable.create((ObservableEmitter<TuTkPushUtil> emitter) -> {
            if (mTutkPushUtil == null) {
                mTutkPushUtil = new TuTkPushUtil();
            }
            emitter.onNext(mTutkPushUtil);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((util) -> {
                    RSLog.i(TAG, "=============>> synchTutkPushDev");
                    mTutkPushUtil.syncTuTkPush(deviceRepostiory.getTutkPushDevice());
                });
    }

    // when app language changed, revert push msg data, prevent cross language
    public void checkLanguageChanged() {
        if (AppUtil.isLanguageChanged(this)) {
            MessageRecevierHelper.initData();
        }
    }

    /**
     * Re-subscribes to the bus, handles any pending alarm intent, then gives fragments a new empty
     * snapshot container. onNewIntent and onActivityResult both run before this, so
     * operationIntent sees their changes to the intent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRXBus();
        operationIntent();
        mSnapShotLayout = new FrameLayout(this);
    }

    /**
     * Notification taps that reach the existing activity arrive here. For a background alarm the
     * intent is flagged and authorization started when a password is stored, or marked ready
     * otherwise; setIntent makes it the one operationIntent reads in the following onResume.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null){
            if (RSDefine.ActionEventType.ProcessPlayBackgroudAlarmVideo.getValue().equals(intent.getAction())) {
                if (SharePreferenceUtil.getBoolean(getApplicationContext(), "isSetPassword", false)) {
                    intent.putExtra(ARGS_NEED_AUTHORIZATION, true);
                    Intent authIntent = new Intent();
                    if (SharePreferenceUtil.getBoolean(getApplicationContext(), "isSetFinger", false)) {
                        authIntent.setClass(this, FingerPasswdActivity.class);
                    } else {
                        authIntent.setClass(this, PassWordChangeActivity.class);
                    }
                    authIntent.putExtra("isClose", false);
                    authIntent.putExtra("isFromMainActivity", true);
                    startActivityForResult(authIntent, 0);
                } else {
                    intent.putExtra(ARGS_NEED_AUTHORIZATION, false);
                }
            }
        }
        setIntent(intent);
    }

    /**
     * Consumes at most one alarm action per intent. A background alarm's JSON under
     * "AlarmInfoModel" is parsed with Gson and passed to the notification service unless
     * authorization is pending; a ProcessPlayAlarmVideo intent hands its extras straight to
     * processPlayAlarmVideo.
     */
    private void operationIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            boolean needAuthorization = intent.getBooleanExtra(ARGS_NEED_AUTHORIZATION, false);
            if (RSDefine.ActionEventType.ProcessPlayBackgroudAlarmVideo.getValue().equals(intent.getAction()) &&
                    !needAuthorization) {
                String alarmInfoModelStr = intent.getStringExtra("AlarmInfoModel");
                // Missing or empty JSON skips playback, but the intent is still cleared below.
                if (!TextUtils.isEmpty(alarmInfoModelStr)) {
                    Gson gson = new Gson();
                    AlarmInfoModel alarmInfoModel = gson.fromJson(alarmInfoModelStr, AlarmInfoModel.class);
                    startPlayAlarmVideoService(alarmInfoModel);
                }
                //Prevent multiple playback
                setIntent(null);
            } else if (RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue().equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                processPlayAlarmVideo(bundle);
                //Prevent multiple playback
                setIntent(null);
            }
        }
    }

    /**
     * Marks the alarm selected and stores it, then starts PNotificationService with the model
     * under "RSAlarmInfo" and the ProcessPlayAlarmVideo action, the same key and action
     * processPlayAlarmVideo reads. A null model does nothing.
     */
    private void startPlayAlarmVideoService(AlarmInfoModel alarmInfoModel) {
        if (alarmInfoModel != null) {
            alarmInfoModel.setSelected(true);
            alarmInfoRepostiory.insertAlarmInfo(alarmInfoModel);

            Bundle bundle = new Bundle();
            bundle.putSerializable("RSAlarmInfo", alarmInfoModel);

            Intent intent = new Intent(getBaseContext(), PNotificationService.class);
            intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
            intent.putExtras(bundle);
            startService(intent);
        }
    }

    /**
     * Events are observed on the main thread because processServerListVideo changes fragments;
     * only ProcessServerListVideo events whose payload is a Bundle are acted on, all others are
     * ignored.
     */
    private void initRXBus() {
        mDisposable = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent actionEvent) throws Exception {
                        if (RSDefine.ActionEventType.ProcessServerListVideo.equals(actionEvent.getEventType())) {
                            Object obj = actionEvent.getObject();
                            if (obj instanceof Bundle) {
                                Bundle bundle = (Bundle) obj;
                                processServerListVideo(bundle);
                            }
                        }
                    }
                });
    }

    /**
     * Repacks a device-list play request for the live view: the channels go under "playChannels"
     * with "fromServerListInto" and "isLowBattery". Only playModel "server_list" switches screens;
     * any other value builds the bundle and drops it. A missing "LowBattery" reads as false.
     */
    private void processServerListVideo(Bundle bundle) {
        if (bundle != null && !bundle.isEmpty()) {
            String playModel = bundle.getString("playModel");

            boolean isLowBattery = bundle.getBoolean("LowBattery");

            // Unchecked cast; the list, or null if the key is absent, is passed on unchanged as a
            // Serializable.
            List<RSChannel> rsChannels = (List<RSChannel>) bundle.getSerializable("ServerListInfo");
            Bundle historyBundle = new Bundle();
            historyBundle.putSerializable("playChannels", (Serializable) rsChannels);

            historyBundle.putBoolean("fromServerListInto", true);
            historyBundle.putBoolean("isLowBattery", isLowBattery);

            if ("server_list".equals(playModel)) {
                changeFragment("Live", historyBundle);
            }
        }
    }

    /**
     * Turns an alarm record into a play request: channels are resolved from its push ID and
     * channel ID, alarm time, type and time difference are added, and "Live" or "remote_playback"
     * is opened by playModel; other playModel values open nothing.
     */
    private void processPlayAlarmVideo(Bundle bundle) {
        if (bundle != null && !bundle.isEmpty()) {
            String playModel = bundle.getString("playModel");
            AlarmInfoModel alarmInfoModel = (AlarmInfoModel) bundle.getSerializable("RSAlarmInfo");
            if (alarmInfoModel == null) {
                Log.e(TAG, "======>: no alarm record to show");
                return;
            }

            ArrayList<RSChannel> rsChannels;
            // A channel ID that parses as an integer, such as "3", selects that one channel; any
            // other text, or null, makes Integer.valueOf throw NumberFormatException and the
            // multi-channel lookup through MessageRecevierHelper is used.
            try {
                Integer channelId = Integer.valueOf(alarmInfoModel.getChannelID());
                rsChannels = getRsChannelListByPushChannel(alarmInfoModel, channelId);
            } catch (NumberFormatException e) {
                rsChannels = getRSChannelList(alarmInfoModel);
            }

            Bundle alarmBundle = new Bundle();
            // rsChannels is null when no matching device or channel index list was found, and is
            // stored as is.
            alarmBundle.putSerializable("playChannels", rsChannels);
            alarmBundle.putBoolean("fromAlramInto", true);
            alarmBundle.putLong("AlarmTime", alarmInfoModel.getAlarmTime());
            alarmBundle.putInt("AlarmType", alarmInfoModel.getAlarmType());
            alarmBundle.putLong("AlarmDiffTime", alarmInfoModel.getTimeDiff());

            if ("Live".equals(playModel)) {
                changeFragment("Live", alarmBundle);
            } else if ("remote_playback".equals(playModel)) {
                changeFragment("remote_playback", alarmBundle);
            }
        }
    }

    //Handle generic multi-channel messages
    private ArrayList<RSChannel> getRSChannelList(AlarmInfoModel alarmInfoModel) {
        // Returns null when the alarm, its device or its channel index list is missing; channel
        // numbers the device does not know are skipped, so the result may be an empty list.
        if (alarmInfoModel == null) {
            return null;
        }

        RSDevice rsDevice = deviceRepostiory.getDeviceByPushID(alarmInfoModel.getPushID());
        if (rsDevice == null) {
            return null;
        }

        List<Integer> channelIndexList = MessageRecevierHelper.getChannelIndexByChannelId(alarmInfoModel.getChannelID());
        if (channelIndexList == null) {
            return null;
        }

        ArrayList<RSChannel> rsChannels = new ArrayList<>();

        for (Integer channelIndex : channelIndexList) {
            RSChannel rsChannel = rsDevice.getChannelByNo(channelIndex);
            if (rsChannel == null) {
                continue;
            }
            rsChannels.add(rsChannel);
        }

        return rsChannels;
    }

    //Process single channel message
    private ArrayList<RSChannel> getRsChannelListByPushChannel(AlarmInfoModel alarmInfoModel, int channelId) {
        // Returns null without an alarm or a device matching its push ID; otherwise a one-element
        // list holding what getChannelByNo returns for the given number.
        if (alarmInfoModel == null) {
            return null;
        }

        RSDevice rsDevice = deviceRepostiory.getDeviceByPushID(alarmInfoModel.getPushID());
        if (rsDevice == null) {
            return null;
        }

        ArrayList<RSChannel> rsChannels = new ArrayList<>();

        rsChannels.add(rsDevice.getChannelByNo(channelId));

        return rsChannels;
    }

    /**
     * Pairs with initRXBus in onResume, so each resume starts from one fresh subscription rather
     * than adding to an old one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Same cleanup as onPause; the null check makes it do nothing when onPause already disposed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * A scrim color of 0 leaves the content undimmed while the drawer is open. Runs in onCreate
     * and on each configuration change: in landscape the menu panel is detached, in portrait it is
     * put back.
     */
    private void initDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.setStatusBarBackground(R.color.colorPrimaryDark);
        mDrawerLayout.setScrimColor(0);
        mDrawerLayout.setClickable(true);
        mDrawerLayout.addDrawerListener(simpleDrawerListener);
        //In landscape mode, remove the left menu panel
        if (ScreenUtils.isLandscape()) {
            mDrawerLayout.removeView(mMenuLeftLayout);
        } else {
            // Adding a view that already has a parent throws, so the panel is only added back when
            // it is detached.
            if (mMenuLeftLayout.getParent() == null) {
                mDrawerLayout.addView(mMenuLeftLayout);
            }
        }
    }

    /**
     * Lets fragments lock the left menu closed (false) or allow swiping it open (true); does
     * nothing before initDrawer has set mDrawerLayout.
     */
    public void onDrawerSlideOpenAble(boolean slidable) {
        if (mDrawerLayout != null) {
            if (slidable) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, mMenuLeftLayout);
            } else {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mMenuLeftLayout);
            }
        }
    }

    /**
     * Clears first so a repeated call does not duplicate entries. Each item's drawable id doubles
     * as its key in navClickListener, so two entries must not share an icon. The remote-setting
     * entry exists only when the product config enables it.
     */
    private void setUpMenu() {
        mMenuItems.clear();
        if (ProductUtil.appConfig.isUseRemoteSetting()) {
            mMenuItems.add(new MenuItem(R.drawable.ic_remotesetting, getString(R.string.MENU_REMOTE_SETTING)));
        }
        mMenuItems.add(new MenuItem(R.drawable.ic_localsetting, getString(R.string.MENU_LOCAL_SETTING)));
        mMenuItems.add(new MenuItem(R.drawable.ic_menu_records, getString(R.string.MENU_RECORDINGS)));
        mMenuItems.add(new MenuItem(R.drawable.ic_menu_snapshot, getString(R.string.MENU_SNAPSHOTS)));
        mMenuItems.add(new MenuItem(R.drawable.ic_serverlist, getString(R.string.MENU_DEVICE)));
        mMenuItems.add(new MenuItem(R.drawable.ic_notifications, getString(R.string.MENU_NOTIFICATIONS), alarmInfoRepostiory.obserUnselectedCount));
        mMenuItems.add(new MenuItem(R.drawable.ic_help, getString(R.string.MENU_HELP)));
        mMenuItems.add(new MenuItem(R.drawable.ic_about, getString(R.string.MENU_ABOUT)));

        mMenuAdapter = new MenuAdapter(this);
        mMenuAdapter.setItemList(mMenuItems);
        mNavListView.setAdapter(mMenuAdapter);
        mNavListView.setOnItemClickListener(navClickListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Resolves a tag to a fragment: one the fragment manager already holds under that tag is
     * reused, otherwise a new one of the matching type is made. firstTime records which of these
     * happened and is passed to addFragment.
     */
    private void changeFragment(String tag, Object object) {
        Log.e("changeFragment", tag);
        // Falls back to the live view as current, so addFragment treats the switch as leaving it.
        if (mCurrentFragment == null) {
            mCurrentFragment = mLiveFragment;
        }

        BaseFragment fr = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);

        //fr == null: first time enter: return fragment first time
        //fr != null: return fragment not first time
        boolean firstTime = (fr == null);

        switch (tag) {
            case "Live":
                if (fr == null) {
                    fr = LiveFragment.newInstance();
                }
                // A Live switch hands its play request to the fragment by setter, not as
                // arguments; a null object, as from the menu, skips the setter.
                if (object instanceof Bundle) {
                    ((LiveFragment) fr).setPlayBundle((Bundle) object);
                }
                break;
            case "remote_playback":
                if (fr == null) {
                    fr = RemotePlayBackFragment.newInstance();
                }
                // Playback requests are set as the fragment's arguments, on a new or a reused
                // instance alike.
                if ((object instanceof Bundle)) {
                    Bundle args = (Bundle) object;
                    fr.setArguments(args);
                }
                break;

            case "remote_setting":
                if (fr == null) {
                    fr = RemoteSettingFragment.newInstance();
                }
                break;

            case "server_list":
                if (fr == null) {
                    fr = ServerListFragment.newInstance();
                }
                break;

            case "local_setting":
                if (fr == null) {
                    fr = LocalFragment.newInstance();
                }
                break;

            case "about":
                if (fr == null) {
                    fr = AboutFragment.newInstance();
                }
                break;

            case "edit_group":
                if (fr == null) {
                    fr = EditGroupFragment.newInstance();
                }

                // The cast is unchecked, so callers must pass an RSGroup or null for this tag.
                if (object != null) {
                    RSGroup rsGroup = (RSGroup) object;
                    ((EditGroupFragment) fr).setRsGroup(rsGroup);
                }
                break;

            case "Notifications":
                if (fr == null) {
                    fr = NotificationFragment.newInstance();
                }
                break;

            // Record and Snapshot share LocalFileListFragment with a media type of "VIDEO" or
            // "IMAGE"; "file" uses its single-argument form.
            case "Record":
                if (fr == null) {
                    fr = LocalFileListFragment.newInstance(true, "VIDEO");
                }
                break;

            case "Snapshot":
                if (fr == null) {
                    fr = LocalFileListFragment.newInstance(true, "IMAGE");
                }
                break;

            case "file":
                if (fr == null) {
                    fr = LocalFileListFragment.newInstance(false);
                }
                break;

            case "help":
                if (fr == null) {
                    fr = HelpFragment.newInstance();
                }
                break;
            default:
                break;
        }
        // addFragment compares fr against the old mCurrentFragment and mLiveFragment, so both
        // fields must only be updated after it returns.
        addFragment(fr, firstTime, tag);
        mCurrentFragment = fr;

        //Retain a reference to LiveFragment, so that addFragment can tell
        //whether LiveFragment is being entered for the first time or returned to
        if (mCurrentFragment instanceof LiveFragment) {
            mLiveFragment = (LiveFragment) mCurrentFragment;
        }
    }

    /**
     * First live entry, with no mLiveFragment yet, replaces whatever is in contentFrame. Returning
     * to the kept live view detaches and removes the current screen and shows and re-attaches the
     * live one. Leaving live detaches and hides it and adds the new screen on top; other switches
     * replace. Choosing Live while it is current commits nothing.
     */
    private void addFragment(BaseFragment fr, boolean isfirstTimeEnter, String tag) {
        if (mCurrentFragment == null) {
            BuglyLog.e(TAG, "addFragment mCurrentFragment is null, title is " + tag);
            if (mLiveFragment == null) {
                BuglyLog.e(TAG, "addFragment mLiveFragment is null");
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft;
        if (fr instanceof LiveFragment) {
            if (mLiveFragment == null) {
                //The first time entering LiveFragment, use replace directly
                RSLog.w(TAG, "addFragment, first time enter LiveFragment");

                ft = fm.beginTransaction();
                // commitAllowingStateLoss lets the switch go through even after the activity's
                // state has been saved, in which case the change is not kept in that saved state.
                ft.replace(R.id.contentFrame, fr, "Live")
                        .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commitAllowingStateLoss();
            } else if ((fr == mLiveFragment) && (mCurrentFragment != mLiveFragment)) {
                //Returning to the retained LiveFragment from another fragment
                RSLog.w(TAG, "addFragment, return back to LiveFragment");

                ft = fm.beginTransaction();
                ft.detach(mCurrentFragment)
                        .remove(mCurrentFragment)
                        .show(fr)
                        .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .attach(fr)
                        .commitAllowingStateLoss();
            }
        } else {
            // The live fragment stays in the manager, hidden and detached, which lets the return
            // branch above bring back the same instance.
            if (mCurrentFragment != null && mCurrentFragment == mLiveFragment) {
                RSLog.w(TAG, "addFragment, leave mLiveFragment");

                ft = fm.beginTransaction();
                ft.detach(mCurrentFragment)
                        .hide(mCurrentFragment)
                        .add(R.id.contentFrame, fr, tag)
                        .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit();
            } else {
                // Between two screens other than live, the old screen is replaced by the new one
                // under its own tag.
                RSLog.e(TAG, "addFragment, fragment: " + fr.getClass().getSimpleName());

                ft = fm.beginTransaction();
                ft.replace(R.id.contentFrame, fr, tag)
                        .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit();
            }
        }
    }

    /**
     * Listener kept for the activity's life and removed in onDestroy; making the opened drawer
     * view clickable lets it consume touches instead of passing them to the content below.
     */
    private DrawerLayout.SimpleDrawerListener simpleDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            drawerView.setClickable(true);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
        }

    };

    /**
     * Closes the drawer, maps the item's drawable id to a tag in the shared title field, and
     * leaves the switch to drawerListener once the closing slide ends. A position past the list
     * still closes the drawer but changes nothing; an id with no case keeps the previous title.
     */
    AdapterView.OnItemClickListener navClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
            mDrawerLayout.closeDrawer(Gravity.START);
            if (mMenuItems.size() <= position) {
                return;
            }

            int menuKey = mMenuItems.get(position).getResId();

            switch (menuKey) {
                case R.drawable.ic_help:
                    title = "help";
                    break;
                case R.drawable.ic_file:
                    title = "file";
                    break;
                case R.drawable.ic_localsetting:
                    title = "local_setting";
                    break;
                case R.drawable.ic_remotesetting:
                    title = "remote_setting";
                    break;
                case R.drawable.ic_about:
                    title = "about";
                    break;
                case R.drawable.ic_menu_records:
                    title = "Record";
                    break;
                case R.drawable.ic_menu_snapshot:
                    title = "Snapshot";
                    break;
                case R.drawable.ic_serverlist:
                    title = "server_list";
                    break;
                case R.drawable.ic_notifications:
                    title = "Notifications";
                    break;
                default:
                    break;
            }

            //The fragment is changed once the drawer has finished closing
            mDrawerLayout.addDrawerListener(drawerListener);
        }
    };
    /**
     * Written by navClickListener and read by drawerListener; starts as "Live".
     */
    String title = "Live";
    /**
     * Added on each click and removed at the first zero offset, so one click gives one change.
     * Example: tap Help, title becomes "help", the drawer slides shut, slideOffset reaches 0,
     * changeFragment("help", null) runs and the listener removes itself.
     */
    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            Log.d(TAG, "=======>>drawerListener ");
            if (slideOffset == 0) {
                changeFragment(title, null);
                mDrawerLayout.removeDrawerListener(drawerListener);
            }

        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {

        }


        @Override
        public void onDrawerClosed(@NonNull View drawerView) {

        }


        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    /**
     * The drawer listener is removed and the Cast reference dropped before the base class tears
     * down.
     */
    @Override
    protected void onDestroy() {
        mCastContext = null;
        mDrawerLayout.removeDrawerListener(simpleDrawerListener);

        super.onDestroy();
    }

    /**
     * Back is handled in order: open drawer, tutorial overlay, then the screen. The live view asks
     * to exit; any other screen may consume back through its listener, and if it does not, the
     * live view returns and in portrait the drawer swipe is unlocked again.
     */
    @Override
    public void onBackPressed() {
        //When the menu is opened, close it first
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
            return;
        }

        //When the tutorial view is shown, remove it first
        if (getmTutorialView() != null) {
            removeTutorialView();
            return;
        }

        if (mCurrentFragment instanceof LiveFragment) {
            RSLog.e(TAG, "=======mCurrentFragment is livefragment=");
            exit();
        } else {
            //Let the current fragment handle the back key first
            if (mBackableListener == null || !mBackableListener.onBackKeyPressed(this)) {
                changeFragment("Live", null);
                //After exiting the child page, set to draggable
                if (ScreenUtils.isPortrait()) {
                    onDrawerSlideOpenAble(true);
                }
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled; confirm dismisses it and finishes the activity,
     * cancel only dismisses it.
     */
    private void exit() {
        CustomDialog.MessageDialogBuilder messageDialogBuilder = new CustomDialog.MessageDialogBuilder(this);
        messageDialogBuilder.setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMessage(R.string.PERMISSION_EXIT_APP)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int flag) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setLeftAction(R.string.IDS_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int flag) {
                        dialog.dismiss();
                    }
                });

        messageDialogBuilder.show();
    }

    /**
     * Runs only while the privacy policy has not been agreed; the switch on a fixed string always
     * takes its first case, opening the policy screen with its agree layout shown.
     */
    private void showPrivacyPolicy() {
        if (! BradalorPrivacyPolicyActivity.isAgreePrivacy(getApplicationContext())) {
            Intent intent = new Intent();
            switch ("com.bradalor.cirrus") {
                case "com.bradalor.cirrus":
                    intent.setClass(this, BradalorPrivacyPolicyActivity.class);
                    break;
                default:
                    return;
            }
            intent.putExtra("isShowAgreeLayout", true);
            intent.putExtra("isFromMainActivity", true);
            startActivity(intent);
        }
    }

    /**
     * Passes the choice on to BuglyUtil.enableBugly: true joins, false opts out.
     */
    private void joinUserExperiencePlan(boolean isJoin){
        BuglyUtil.enableBugly(this,isJoin);
    }

    /**
     * Returns at once when the product hides the user plan or "showuserplan" is already set, so
     * this step runs once until that flag is cleared.
     */
    private void prossUserExperiencePlan(){
        if (!ProductUtil.appConfig.isShowUserPlan()){
            return;
        }
        if(SharePreferenceUtil.getBoolean(this,"showuserplan",false)){
            return;
        }
        // As above, the first case is always taken: the plan is joined without a dialog, once;
        // "showuserplan" keeps a later choice on the user plan page.
        switch ("com.bradalor.cirrus") {
            case "com.bradalor.cirrus":
                //bradalor not show dialog
                joinUserExperiencePlan(true);
                SharePreferenceUtil.setBoolean(this,"showuserplan",true);
                break;
            default:
                showJoinUserExperiencePlanDialog();
                break;
        }

    }

    /**
     * Repeats the guards of prossUserExperiencePlan so it also returns early when called directly.
     * The flag is written as soon as the dialog is shown, not on a button press, so it appears
     * once even if no answer is given.
     */
    private void showJoinUserExperiencePlanDialog() {
        if (!ProductUtil.appConfig.isShowUserPlan()){
            return;
        }
        if(SharePreferenceUtil.getBoolean(this,"showuserplan",false)){
            return;
        }
        CustomDialog.MessageDialogBuilder messageDialogBuilder = new CustomDialog.MessageDialogBuilder(this);
        messageDialogBuilder
                .setMessage(getUserPlanClickableSpan())
                .setCancelable(false)
                .addAction(0, R.string.FACE_DATA_POLICY_ALLOW, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int flag) {
                        joinUserExperiencePlan(true);
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.FACE_DATA_POLICY_DENY, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int flag) {
                        joinUserExperiencePlan(false);
                        dialog.dismiss();
                    }
                });

        messageDialogBuilder.show();
        SharePreferenceUtil.setBoolean(this,"showuserplan",true);
    }

    /**
     * Builds the description, a newline and an optional privacy title, and makes the title
     * underlined, blue and clickable, opening PrivacyPolicyActivity. Example: tips of 20
     * characters and a 14-character title give spans from 20 to 34; with no privacy URL configured
     * each span runs from 20 to 20 and covers nothing.
     */
    private SpannableString getUserPlanClickableSpan() {
        String tips = getString(R.string.RS_APP_JOIN_USER_PLAN_DESCRIPTION)+"\n";
        String privacy = "";
        if (!TextUtils.isEmpty(ProductUtil.appConfig.getPrivacyPolicyUrl())){
            privacy = getString(R.string.ABOUT_PRIVACY_TITLE);
        }
        String msg = tips + privacy;
        SpannableString spannableString = new SpannableString(msg);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, tips.length() , (tips + privacy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
            }
        };
        spannableString.setSpan(clickableSpan, tips.length() , (tips + privacy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableString.setSpan(foregroundColorSpan, tips.length() , (tips + privacy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  spannableString;
    }

    /**
     * Fragments request screen changes here, using the same tags and payloads changeFragment
     * accepts.
     */
    @Override
    public void changeFragmentCallback(String tag, Object object) {
        changeFragment(tag, object);
    }

    /**
     * Only opens; passing false does nothing and does not close the drawer.
     */
    @Override
    public void openDrawer(boolean isOpen) {
        if (isOpen && mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Fullscreen flags are set before super, then initDrawer applies the landscape rule for the
     * menu panel again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //Full screen in landscape, normal window in portrait
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onConfigurationChanged(newConfig);

        initDrawer();
    }

    /**
     * Fragments restored by the manager attach here during recreation; the first BaseFragment
     * becomes mCurrentFragment when none is set, since onCreate skips its own assignment then.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        RSLog.i(TAG, "MainActivity onAttachFragment, fragment: " + fragment.getClass().getSimpleName());

        if (mCurrentFragment == null && fragment instanceof BaseFragment) {
            mCurrentFragment = (BaseFragment) fragment;
        }
        super.onAttachFragment(fragment);
    }

    /**
     * Each backable fragment that attaches replaces the stored listener; detaching a backable
     * fragment clears it.
     */
    @Override
    public void onCustomAttachFragment(Fragment fragment) {
        if (fragment instanceof IFragmentBackable) {
            mBackableListener = (IFragmentBackable) fragment;
        }
    }

    @Override
    public void onCustomDetachFragment(Fragment fragment) {
        if (fragment instanceof IFragmentBackable){
            mBackableListener = null;
        }
    }

    public CastContext getmCastContext() {
        return mCastContext;
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return mSnapShotLayout;
    }

    /**
     * Detaches the overlay from the content frame and empties it, so the same FrameLayout can be
     * added again by addSnapShotLayout.
     */
    @Override
    public void removeSnapShotLayout() {
        mContentLayout.removeView(mSnapShotLayout);
        mSnapShotLayout.removeAllViews();
    }

    /**
     * Adds the overlay at full size over the content frame only while it has no parent, so
     * repeated calls add it once.
     */
    @Override
    public void addSnapShotLayout() {
        if (mSnapShotLayout.getParent() == null) {
            ViewGroup.LayoutParams frameLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(mSnapShotLayout,frameLayout);
        }
    }

    /**
     * On the live and playback screens, press and release positions are handed to the fragment
     * before normal dispatch; other actions such as moves are not forwarded, and super still runs
     * for every event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCurrentFragment != null && (mCurrentFragment instanceof LiveFragment || mCurrentFragment instanceof RemotePlayBackFragment)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mCurrentFragment instanceof LiveFragment) {
                        ((LiveFragment)mCurrentFragment).setTouchDown(ev.getX());
                    } else {
                        ((RemotePlayBackFragment)mCurrentFragment).setTouchDown(ev.getX());
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    if (mCurrentFragment instanceof LiveFragment) {
                        ((LiveFragment)mCurrentFragment).setTouchUp(ev.getX(), ev.getY());
                    } else {
                        ((RemotePlayBackFragment)mCurrentFragment).setTouchUp(ev.getX(), ev.getY());
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
