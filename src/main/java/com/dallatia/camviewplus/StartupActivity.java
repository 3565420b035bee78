/*
 * Acts as the launch screen: it gets storage and vibrate permission, runs a data transfer on a
 * background thread, then opens MainActivity and finishes. onStart asks the permission dispatcher,
 * which calls showMainView at once or after the user grants access. showMainView runs
 * TransferHelper off the main thread, and when it completes or fails it starts an RxTimerUtil
 * delay that calls back into doNext. onResume reads any alarm push extras from the launching
 * intent into alarmData, which skipNextActivity forwards to MainActivity. When the app config
 * enables a launch image, the timer does not advance; the user has to tap a button.
 */
package com.dallatia.camviewplus;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.db.transfer.TransferHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.datagenerator.MessageRecevierHelper;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.GsonUtil;
import com.dallatia.camviewplus.utils.ImageLoaderUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Implements IRxNext so the delay started in showMainView ends in doNext, and OnClickListener for
 * the two launch-image buttons.
 */
@RuntimePermissions
public class StartupActivity extends FragmentActivity implements RxTimerUtil.IRxNext, View.OnClickListener {
    private static final String TAG = "StartupActivity";
    /**
     * The only message what that ProcessHandler acts on; any other value is ignored.
     */
    private static final int GOTO_NEXTVIEW = 1;
    private static final String HiviewHDWebUrl = "http://vendor.example/index.php?mo=3&art=42339014";
    private static final String AD_URL = "http://ads.example/cloud/member/images/app_ad.jpg";
    /**
     * Rebuilt on every onResume; it holds the activity only weakly.
     */
    private Handler mHandler;
    /**
     * The subscription of the current transfer; onSubscribe replaces it and onStop and onDestroy
     * dispose it.
     */
    private Disposable disposable;
    /**
     * Set only in the launch-image layout; onResume loads into it only under the same config
     * check, so it is never used while null.
     */
    private ImageView addIv;
    /**
     * Stays null unless initAlarmBgMsg builds an alarm model; it is not cleared when a later call
     * finds none.
     */
    private Bundle alarmData;
    /**
     * Paired with alarmData; skipNextActivity sets this action on the intent only when alarmData
     * is present.
     */
    String alarmIntentAction = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RSLog.i(TAG, "onCreate");

        if (getIntent() != null && getIntent().getSourceBounds() != null) {
            RSLog.i(TAG, "Start from Launcher");
        }
        // The launch-image layout has the ad view and the web and open-app buttons; the plain
        // layout has neither.
        if (ProductUtil.appConfig.isAddLaunchImage()) {
            setTheme(R.style.AppTheme);
            setContentView(R.layout.activity_welcom);
            addIv = (ImageView) findViewById(R.id.image_ad);
        } else {
            setContentView(R.layout.activity_startup);
        }
        // On API 21 and up the window draws its own system bar background and goes full screen;
        // older versions only get a translucent status bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * Picks the push source from the launch extras: a non-empty "PushID" means a Dallatia push,
     * else a non-empty "msg" means TUTK, else GCM is assumed. A found model is stored as JSON
     * under "AlarmInfoModel", together with the playback action, for MainActivity.
     */
    private void initAlarmBgMsg() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A launch with no extras or no recognised model leaves alarmData untouched, so
        // MainActivity is started plainly.
        AlarmInfoModel alarmInfoModel = null;
        if (!TextUtils.isEmpty(extras.getString("PushID"))) {
            alarmInfoModel = processDallatiaBgMessage(extras);
        } else if (!TextUtils.isEmpty(extras.getString("msg"))) {
            alarmInfoModel = processTUTKBgMessage(extras);
        } else {
            alarmInfoModel = processGCMBgMessage(extras);
        }

        if (alarmInfoModel != null) {
            alarmData = new Bundle();
            alarmData.putString("AlarmInfoModel", new Gson().toJson(alarmInfoModel));
            alarmIntentAction = RSDefine.ActionEventType.ProcessPlayBackgroudAlarmVideo.getValue();
        }
    }

    /**
     * Reads "alarmType" as decimal text; missing or empty gives -1, which goes to the non-face
     * branch, and non-numeric text makes Integer.parseInt throw.
     */
    private AlarmInfoModel processGCMBgMessage(@NonNull Bundle extras) {
        AlarmInfoModel alarmInfoModel = null;
        String alarmTypeStr = extras.getString("alarmType");
        int alarmType = !TextUtils.isEmpty(alarmTypeStr) ? Integer.parseInt(alarmTypeStr) : -1;
        if (alarmType == RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()) {
            // face message
            alarmInfoModel = getAlarmModelByGCMFaceBgMessage(extras);
        } else {
            // other message
            alarmInfoModel = getAlarmModelByGCMBgMessage(extras);
        }

        return alarmInfoModel;
    }

    /**
     * The "msg" extra is Base64 JSON that is decoded here only to read the alarm type; both
     * helpers then get the raw extras, not the decoded bean.
     */
    private AlarmInfoModel processTUTKBgMessage(@NonNull Bundle extras) {
        AlarmInfoModel alarmInfoModel = null;
        if (extras.getString("msg") == null) {
            return alarmInfoModel;
        }
        String msgBgTutk = extras.getString("msg");
        // new String(byte[]) decodes with the platform default charset.
        String fromBase64 = new String(EncodeUtils.base64Decode(msgBgTutk));

        TutkMessageBean bean = GsonUtil.fromJson(fromBase64, TutkMessageBean.class);
        int alarmType = bean.getAlarmType();
        if (alarmType == RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()) {
            // face message
            alarmInfoModel = getAlarmModelByTUTKFaceBgMessage(extras);
        } else {
            // other message
            alarmInfoModel = getAlarmModelByTUTKBgMessage(extras);
        }
        return alarmInfoModel;
    }

    private AlarmInfoModel processDallatiaBgMessage(Bundle extras) {
        AlarmInfoModel alarmInfoModel;
        alarmInfoModel = getAlarmInfoModelByDallatiaBgMessage(extras);
        return alarmInfoModel;
    }

    private AlarmInfoModel getAlarmInfoModelByDallatiaBgMessage(Bundle extras) {
        return MessageRecevierHelper.getAlarmInfoModelByDallatiaBgMessage(extras);
    }

    private AlarmInfoModel getAlarmModelByGCMFaceBgMessage(Bundle extras) {
        return MessageRecevierHelper.getAlarmModelByGCMFaceBgMessage(extras);
    }

    private AlarmInfoModel getAlarmModelByGCMBgMessage(Bundle extras) {

        return MessageRecevierHelper.getAlarmModelByGCMBgMessage(extras);
    }

    private AlarmInfoModel getAlarmModelByTUTKFaceBgMessage(Bundle extras) {
        return MessageRecevierHelper.getAlarmModelByTUTKFaceBgMessage(extras);
    }

    private AlarmInfoModel getAlarmModelByTUTKBgMessage(Bundle extras) {
        return MessageRecevierHelper.getAlarmModelByTUTKBgMessage(extras);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so coming back from the background repeats the permission check and
        // the transfer.
        StartupActivityPermissionsDispatcher.showMainViewWithPermissionCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuglyLog.i(TAG, "startup onResume");
        // A new handler each time, replacing the one from the previous resume.
        mHandler = new ProcessHandler(this);

        // Runs on resume, after onStart has already begun the transfer, and still well before the
        // timer can fire.
        initAlarmBgMsg();
        if (ProductUtil.appConfig.isAddLaunchImage()) {
            ImageLoaderUtil.load(this, AD_URL, addIv);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // onStart starts the transfer and a new timer again on return, so the delay started
        // earlier is dropped here.
        RxTimerUtil.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The next onStart runs the transfer again, so a pending one is dropped here.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void doNext(long number) {
        RSLog.e(TAG, "=======>skipNext");
        if (!ProductUtil.appConfig.isAddLaunchImage()) {
            skipNextActivity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_to_web:
                // Opens the vendor page in whatever app handles VIEW for that URL, then closes
                // this screen without going to MainActivity.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(HiviewHDWebUrl));
                startActivity(intent);
                finish();
                break;
            case R.id.btn_open_app:
                skipNextActivity();
                break;
        }
    }

    /**
     * Records install bookkeeping, then forwards to MainActivity with any alarm extras and closes
     * this activity so Back does not return to it.
     */
    private void skipNextActivity() {
        boolean isFirstInstallApp = SharePreferenceUtil.getBoolean(getApplicationContext(),
                "firstInstallApp", true);
        int currentInstallVersionCode = SharePreferenceUtil.getInt(getApplicationContext(),
                "currentInstallVersionCode", 0);

        // Fresh installs read the default 0, so installDate is written once and the stored code
        // becomes 370; later launches skip this block.
        if (370 > currentInstallVersionCode) {
            SharePreferenceUtil.setLong(getApplicationContext(), "installDate",
                    System.currentTimeMillis());
            SharePreferenceUtil.setInt(getApplicationContext(), "currentInstallVersionCode",
                    370);
        }

        // Cleared on the first pass so later reads of "firstInstallApp" see false.
        if (isFirstInstallApp) {
            SharePreferenceUtil.setBoolean(getApplicationContext(), "firstInstallApp",
                    false);
        }

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        if (alarmData != null) {
            intent.putExtras(alarmData);
            intent.setAction(alarmIntentAction);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call comes first, then the dispatcher decides between showMainView and one of
        // the two dialogs.
        StartupActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE})
    void showMainView() {
        BuglyLog.i(TAG, "showMainView");
        // Also called inside the background task; this first call runs on the main thread before
        // the subscription starts.
        AppUtil.initFileDir();

        // The transfer runs on the io scheduler and the results come back on the main thread. A
        // 10-second timeout turns a slow transfer into onError, so the screen still moves on.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                AppUtil.initFileDir();
                // check data
                boolean needTransfer = TransferHelper.transferData(getApplicationContext());
                // Skips emitting when onStop or onDestroy has already disposed the subscription
                // during the transfer.
                if (e.isDisposed()) {
                    return;
                }
                e.onNext(needTransfer);
                e.onComplete();
            }
        }).timeout(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A repeated showMainView, for example after a restart or a retried
                        // permission, disposes the older run so only one transfer result advances
                        // the screen.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        disposable = d;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        RSLog.e(TAG, e.getMessage());
                        // A failure or timeout still advances, after 300 ms instead of the 1000 ms
                        // used on success.
                        RxTimerUtil.timer(300L, StartupActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        RxTimerUtil.timer(1000L, StartupActivity.this);
                    }
                });
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE})
    void showDenyDialog() {
        new AlertDialog(this).builder()
                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                .setPositiveButton(R.string.PERMISSION_NEXT_STEP, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartupActivityPermissionsDispatcher.showMainViewWithPermissionCheck(StartupActivity.this);
                    }
                }).setCancelable(false).show();
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE})
    void showNeverAskDialog() {
        new AlertDialog(this).builder()
                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                .setPositiveButton(R.string.AUTHORITY_NOTICE_CONFIRM, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtil.gotoAppSettingPage(StartupActivity.this);
                        finish();
                    }
                }).setNegativeButton(R.string.PERMISSION_EXIT_APP, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setCancelable(false).show();
    }

    /**
     * Static, with a weak reference, so a queued message does not keep a destroyed activity alive;
     * handleMessage returns quietly once the activity has been collected.
     */
    static class ProcessHandler extends Handler {
        WeakReference<StartupActivity> mWeakReference;

        public ProcessHandler(StartupActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StartupActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case GOTO_NEXTVIEW:
                    activity.skipNextActivity();
                    break;
                default:
                    break;
            }
        }
    }
}
