/*
 * Runs the network setup of a card device. It finds the device on the local network, logs in at
 * that address and writes the Wi-Fi name and password from the intent into it. It then reconnects
 * by the device's P2P id and opens password setup. Each onResume reads the extras and starts a LAN
 * search, whose result arrives in deviceCallback and is routed through mHandler to a retry or to
 * loginDeviceToSetWifi. Two property callbacks share the rsDevice field: propertyChangedCallback
 * drives the LAN login into connectSuccess and setParam, and onPropertyChangedCallback watches the
 * P2P device. A 10 s RxTimerUtil timer and a 60 s java.util.Timer switch the screen to its failure
 * state with a retry button.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.loadingindicator.indicators.AVLoadingIndicatorView;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectDeviceActivity extends AppCompatActivity implements OnlineSearchModel.OnlineSearchDeviceCallback {
    private static final String TAG = "ConnectDeviceActivity";
    @BindView(R.id.connect_device_status)
    ImageView connectDeviceStatus;//连接状态的ImageView
    @BindView(R.id.connecting_device)
    TextView connectingDevice;//标题
    @BindView(R.id.connecting_dev_explain) //连接设备的说明
    TextView connectingDevExplain;
    @BindView(R.id.done_retry) //完成或者重试
    Button Retry;
    @BindView(R.id.card_device_avi) //动画
    AVLoadingIndicatorView avi;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    private DeviceModel deviceModel;
    private RSDevice rsDevice;
    private OnlineDeviceDetail mOnlineDeviceDetail;
    /**
     * Counts searches started by getOnlineDeviceDetail; nothing resets it, so it limits retries
     * across resumes as well.
     */
    private int searchCount = 0;
    private String deviceUserName;
    private String devicePassword;
    private String workWifiName;
    private String workWifiPassword;

    /**
     * Starts as the intent extra and is replaced by the P2P id from the search result; the retry
     * button passes whichever value it holds at that moment.
     */
    private String deviceId;


    private Timer mTimer;
    private TimerTask mTimerTask;

    private String result;
    private int networkMode;
    private String wirelessPwd;
    private String wirelessUser;
    /**
     * Set when the LAN login starts and cleared by the first login error, so that error's toast
     * and the jump to the login screen happen once even if the state is reported again.
     */
    private boolean isToast = false;
    private String deviceIp;
    private int devicePort;


    /**
     * Message codes for mHandler; the TimerTask and the search callback post these instead of
     * touching views, so view changes run on the main thread that created the handler.
     */
    private final int TIMEROUT = 0x01;
    private final int ONLINESEARCHDEVICE1 = 0x02;
    private final int ONLINESEARCHDEVICE2 = 0x03;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The 60 s P2P wait ran out: the device that loginDeviceForP2P added is deleted
                // from the repository again and the retry UI is shown.
                case TIMEROUT:
                    rsDevice.isConnected.removeOnPropertyChangedCallback(onPropertyChangedCallback);
                    DeviceRepostiory.INSTANCE.deleteDevice(rsDevice);
                    stopTimer();
                    stopAnim();
                    connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                    connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                    connectingDevExplain.setVisibility(View.GONE);
                    Retry.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_TIME_OUT);
                    break;
                case ONLINESEARCHDEVICE1:
                    searchOnlineDeviceSuccess();
                    break;

                case ONLINESEARCHDEVICE2:
                    searchOnlineDevice();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        RxTimerUtil.cancel();
        // rsDevice stays null until a LAN search succeeds, so a pause before then has no listener
        // to remove.
        if (rsDevice == null) {
            return;
        }
        rsDevice.isConnected.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen re-reads the extras and starts
        // another search.
        initData();
        getOnlineDeviceDetail();
    }

    private void initData() {
        Intent intent = getIntent();
        deviceUserName = intent.getStringExtra("deviceUserName");
        devicePassword = intent.getStringExtra("devicePassword");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceId = intent.getStringExtra("deviceId");
    }

    private void setUpToolBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        //是否展示左上的按钮
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_TITLE), R.drawable.ic_back, -1);
    }


    private void changeToolbar(String barTitle, int leftImage, int rightImage) {
        titleBarTv.setText(barTitle);
        // Resource ids are positive, so passing -1, as setUpToolBar does for the right image,
        // hides that image.
        if (leftImage > 0) {
            titleMenuImg.setImageDrawable(this.getResources().getDrawable(leftImage));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (rightImage > 0) {
            titleNextImg.setImageDrawable(this.getResources().getDrawable(rightImage));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.done_retry, R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done_retry://完成或者重试

                // Finishing first keeps this screen out of the back stack; deviceId may by now be
                // the P2P id from the search result rather than the extra.
                this.finish();
                Intent intent = new Intent(this,CardDeviceActivity.class);
                intent.putExtra("deviceId",deviceId);
                startActivity(intent);
                break;

            case R.id.iv_title_menu://返回图片上的点击事件
                onBackPressed();
                break;
        }
    }

    //启动定时器，一分钟后连接设备失败
    private void startTimer() {
        // A cancelled Timer or TimerTask cannot be scheduled again, which is why stopTimer nulls
        // both and this method creates fresh ones. The task fires once after 60,000 ms and only
        // posts TIMEROUT, because it runs on the Timer's own thread.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = TIMEROUT;
                    mHandler.sendMessage(message);
                }
            };
        }
        mTimer.schedule(mTimerTask, 60 * 1000);
    }

    //关闭定时器
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();//取消本定时器任务队列中的所有任务
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();//终止定时器任务队列中当前运行的任务
            mTimerTask = null;
        }
    }


    //开启动画
    private void startAnim() {
        avi.show();
        avi.getLayoutParams();


    }

    //关闭动画
    private void stopAnim() {
        avi.hide();
    }


    //扫描局域网内是否有这个无线设备
    public void getOnlineDeviceDetail() {
        // Each call creates a new OnlineSearchModel with this activity as its callback and counts
        // one more search.
        startAnim();
        new OnlineSearchModel().setOnlineDeviceCallback(this);
        searchCount++;
    }

    @Override
    public void deviceCallback(OnlineDeviceDetail mOnlineDeviceDetail) {
        this.mOnlineDeviceDetail = mOnlineDeviceDetail;
        // A null detail means this search did not find the device.
        if (mOnlineDeviceDetail != null) {
            Message message = new Message();
            message.what = ONLINESEARCHDEVICE1;
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = ONLINESEARCHDEVICE2;
            mHandler.sendMessage(message);
        }
    }


    private void searchOnlineDeviceSuccess() {
        // The 10 s timer below shows the failure state when it fires; setParam calls
        // RxTimerUtil.cancel() once the Wi-Fi settings are saved.
        RxTimerUtil.cancel();
        //开启一个定时器，可以调用设备的连接接口，连接不成功的话改变ui并提示
        RxTimerUtil.timer(10000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                connectingDevExplain.setVisibility(View.GONE);
                Retry.setVisibility(View.VISIBLE);
                stopAnim();//停止动画
            }
        });
        loginDeviceToSetWifi(mOnlineDeviceDetail);//连上之后直接连接热点强制连接设备让设备设置wifi
    }


    private void searchOnlineDevice() {//如果搜寻局域网为发现指定的设备，则重新调用getOnlineDeviceDetail()直到次数超过searchCount为止
        // Trace: the first search sets searchCount to 1, so a miss retries after 1 s; a miss at 2
        // retries again; a miss on the third search (count 3) shows the failure state, so three
        // searches in all.
        if (searchCount < 3) {
            Log.e(TAG, "searchCount=======searchOnlineDevice====>>>>");
            RxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    getOnlineDeviceDetail();
                }
            });

        } else {
            connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
            connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
            connectingDevExplain.setVisibility(View.GONE);
            Retry.setVisibility(View.VISIBLE);
            ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_SEARCH_ONLINE_DEVICE_FAILED);
        }
    }


    //登陆无线设备并设置无线Wi-Fi
    private void loginDeviceToSetWifi(OnlineDeviceDetail onlineDeviceDetail) {
        //设备登陆
        deviceModel = new DeviceModel();
        deviceModel.setUserName(deviceUserName);
        deviceModel.setPassword(devicePassword);
        // The port arrives as a string; a non-numeric value throws NumberFormatException here.
        deviceModel.setPort(Integer.parseInt(onlineDeviceDetail.getDevicePort()));
        deviceModel.setAddress(onlineDeviceDetail.getDeviceIp());
        RSLog.e(TAG, "deviceUserName=== " + deviceUserName);
        RSLog.e(TAG, "Integer.parseInt(onlineDeviceDetail.getDevicePort())=== " + Integer.parseInt(onlineDeviceDetail.getDevicePort()));
        RSLog.e(TAG, "onlineDeviceDetail.getDeviceIp()=== " + onlineDeviceDetail.getDeviceIp());

        devicePort = Integer.parseInt(onlineDeviceDetail.getDevicePort());
        // Stored for loginDeviceForP2P, which reconnects by this P2P id instead of the LAN IP.
        deviceId = onlineDeviceDetail.getDeviceP2P();
        deviceIp = onlineDeviceDetail.getDeviceIp();
        rsDevice = new RSDevice(deviceModel);
        rsDevice.login();
        isToast = true;
        // One callback is registered on both fields and tells them apart by comparing identity.
        rsDevice.mConnectionState.addOnPropertyChangedCallback(propertyChangedCallback);
        rsDevice.isConnected.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == rsDevice.mConnectionState) {
                String mString = rsDevice.mConnectionState.get();
                // Login errors are detected by comparing the state text with localized resource
                // strings.
                if (mString.equals(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_USER_ERROR))) {
                    if (isToast) {
                        isToast = false;
                        rsDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);
                        intent2LoginCardDeviceActivity();
                    }

                } else if (mString.equals(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_NO_PERMISSION))) {
                    if (isToast) {
                        isToast = false;
                        rsDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_NO_PERMISSION);
                        intent2LoginCardDeviceActivity();
                    }

                }
            }
            if (observable == rsDevice.isConnected) {
                // Each time isConnected turns true the parameters are queried and written again;
                // this callback is removed only when setParam gets a result.
                if (rsDevice.isConnected.get() == true) {
                    connectSuccess(rsDevice);
                }
            }
        }
    };

    //如果回调登陆错误的话会跳转回LoginCardDeviceActivity
    private void intent2LoginCardDeviceActivity() {
        startActivity(new Intent(this,LoginCardDeviceActivity.class));

    }

    //登陆设备成功后获取无线设备参数并设置无线设备的无线Wi-Fi
    public void connectSuccess(RSDevice rsDevice) {
        // The reply is a JSON string; both "" and "err" count as failure and end the LAN session.
        result = RSRemoteSetting.getParameter(rsDevice, SDKDefine.MessageType.MsgParamNetworkBase, SDKDefine.QUERY_ALL, null);
        if (!result.equals("") && !result.equals("err")) {
            setParam(rsDevice, result);
        } else {
            rsDevice.logout();
            ToastUtils.showShort(R.string.IDS_CARD_DEVICE_CONNECTING_DEVICE_GET_PARAMETERS_FAILED);
        }
    }

    //无线设备的无线Wi-Fi 并叫设备重连
    private void setParam(final RSDevice rsDevice, final String data) {
        // The SDK write runs on an io thread. Only its outcome, 0 for success or 1 for failure, is
        // delivered on the main thread, where listeners are removed and toasts shown.
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                String networkData = handleNetWrokData(data);
                RSDefine.RSErrorCode code = RSRemoteSetting.setParameter(rsDevice, SDKDefine.MessageType.MsgParamNetworkBase,
                        SDKDefine.SAVE_ALL, networkData);
                RSLog.e(TAG, "setParameter=====ret=== " + code);
                if (code == RSDefine.RSErrorCode.rs_success) {
                    RxTimerUtil.cancel();
                    emitter.onNext(0);
                } else {
                    emitter.onNext(1);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).
                subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer ret) {

                        if (ret == 0) {
                            // Both outcomes remove the LAN listeners before logout, so later state
                            // changes of this session reach neither connectSuccess nor the error
                            // handling.
                            rsDevice.isConnected.removeOnPropertyChangedCallback(propertyChangedCallback);
                            rsDevice.mConnectionState.removeOnPropertyChangedCallback(propertyChangedCallback);
                            rsDevice.logout();
                            RxTimerUtil.cancel();
                            RSLog.e(TAG, "10秒后执行loginDeviceForP2P");
                            // 5 * 2000 ms is 10 s; the P2P login starts only after that delay
                            // following logout.
                            RxTimerUtil.timer(5 * 2000, new RxTimerUtil.IRxNext() {
                                @Override
                                public void doNext(long number) {
                                    RSLog.e(TAG, "开始执行loginDeviceForP2P");
                                    loginDeviceForP2P();
                                }
                            });

                        } else {
                            rsDevice.isConnected.removeOnPropertyChangedCallback(propertyChangedCallback);
                            rsDevice.mConnectionState.removeOnPropertyChangedCallback(propertyChangedCallback);
                            rsDevice.logout();
                            ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_SET_PARAMETERS_FAILED);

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

    private String handleNetWrokData(String data) {
        JSONObject object = null;

        try {
            object = new JSONObject(data);
            // These three reads are overwritten just below; the parse matters because the returned
            // object keeps every other key of the device's reply unchanged.
            networkMode = (int) object.get("NetworkMode");
            wirelessPwd = (String) object.get("WirelessPwd");
            wirelessUser = (String) object.get("WirelessUser");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // NetworkMode is set to 4 and the wireless name and password come from the intent extras,
        // whatever the device reported.
        networkMode = 4;
        wirelessPwd = workWifiPassword;
        wirelessUser = workWifiName;

        try {
            object.put("NetworkMode", networkMode);
            object.put("WirelessPwd", wirelessPwd);
            object.put("WirelessUser", wirelessUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    //创建RSDevice并监听连接状态
    private void loginDeviceForP2P() {
        //设备登陆
        deviceModel = new DeviceModel();
        deviceModel.setUserName(deviceUserName);
        deviceModel.setPassword(devicePassword);
        deviceModel.setPort(devicePort);

        // The address is the P2P id saved from the search result, not the LAN IP; deviceIp is only
        // logged.
        deviceModel.setAddress(deviceId);
        rsDevice = new RSDevice(deviceModel);
        RSLog.e(TAG, "deviceUserName = " + deviceUserName + ",devicePort = "
                + devicePort + ",deviceId = " + deviceId + ",deviceIp = " + deviceIp);
        // Inserting only when no matching model exists keeps the repository from getting a second
        // entry for the same device.
        if (!DeviceRepostiory.INSTANCE.checkExist(deviceModel)) {
            DeviceRepostiory.INSTANCE.insertDevice(rsDevice);
        }
        // The timer is armed before the listener is added; if isConnected never turns true, the
        // TIMEROUT branch deletes the device inserted above.
        startTimer();
        if (rsDevice != null) {
            rsDevice.isConnected.addOnPropertyChangedCallback(onPropertyChangedCallback);
        }
    }

    //设备连接环境搭建好了，创建RSDevice后监听连接状态的变化
    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == rsDevice.isConnected) {
                if (rsDevice.isConnected.get() == true) {

                    // The timer and listener are cleared before leaving, so this timeout no longer
                    // fires for a device already handed to SetPasswordActivity by its primary key.
                    stopTimer();//关闭定时器
                    stopAnim();//关闭动画
                    rsDevice.isConnected.removeOnPropertyChangedCallback(onPropertyChangedCallback);
                    Long primaryKey = rsDevice.getModel().getPrimaryKey();
                    Intent intent = new Intent(ConnectDeviceActivity.this, SetPasswordActivity.class);
                    RSLog.e(TAG, "primaryKey=== " + primaryKey);
                    intent.putExtra("primaryKey", primaryKey);
                    startActivity(intent);
                }
            }
        }
    };

}
