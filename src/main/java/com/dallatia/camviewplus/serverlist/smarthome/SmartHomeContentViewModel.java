/*
 * Drives a device's smart home settings: it asks the device for its Google or Amazon binding state
 * and sends bind, unbind or apply commands to it. setDevice must be called before
 * setSmartHomeType, because that call starts the state query at once. The query result fills
 * isBind, bindEmail and isCheckedMain, which the layout watches. Commands go out as JSON through
 * the native layer with this object as the callback, and each reply passes through a Handler to
 * paseResult, which reads mActionType to tell which command is being answered. Requests to show or
 * hide the progress bar and to fetch the account are posted as EventBus events.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.smarthome.bean.BindingBean;
import com.dallatia.camviewplus.serverlist.smarthome.bean.SmartHomeInfoResponseBean;
import com.dallatia.camviewplus.serverlist.smarthome.bean.SmartHomeRequestBean;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AsyncJsonCallback so the native async set call can hand its reply back to this
 * object.
 */
public class SmartHomeContentViewModel implements AsyncJsonCallback {

    //bind smarthome
    public static final int BIND_ACTION = 0;
    //unbind smarthome
    public static final int UNBIND_ACTION= 1;
    //Apply to smarthome
    public static final int APPLY_ACTION = 2;

    /**
     * The layout binds to these fields; getSmartInfo sets them from the query, and paseResult sets
     * them from command replies.
     */
    public  final ObservableBoolean isBind = new ObservableBoolean(false);
    public final ObservableField<String> bindEmail = new ObservableField<>("");
    public final ObservableBoolean isCheckedMain = new ObservableBoolean(false);

    /**
     * Must be set through setDevice before any query or command runs, since both read this
     * device's connection id inside their subscribe blocks.
     */
    private RSDevice mDevice;
    // 0 = main stream, 1 = sub stream
    private int mScreenStream = 1;
    // 0 = Google, 1 = Amazon
    private int mSmartHomeType = 0;
    /**
     * Sent as the user in every command; when it is empty, a bind request stops before anything is
     * sent.
     */
    private String mEmail = "";
    /**
     * Records the last command so paseResult can tell a bind reply from an unbind reply; after
     * APPLY_ACTION, paseResult acts only on states "2" and "-1", and the Handler dismisses the
     * progress bar.
     */
    private int mActionType = BIND_ACTION;

    private final Context mContext;
    private Gson mGson;

    private static final String TAG = SmartHomeContentViewModel.class.getSimpleName();
    public SmartHomeContentViewModel(Context context) {
        mContext = context;
        mGson = new Gson();
    }

    /**
     * Posts a request for the smart home account and marks the pending command as a bind; it sends
     * nothing to the device itself.
     */
    public void bind(){
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.GetSmartHomeAccount));
        mActionType = BIND_ACTION;
    }

    public void unBind(){
        // Shows the progress bar; the Handler dismisses it when the device's reply arrives.
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        setSmartInfo(UNBIND_ACTION);
        mActionType = UNBIND_ACTION;

    }
    public void save(){
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        setSmartInfo(APPLY_ACTION);
        mActionType = APPLY_ACTION;
    }

    /**
     * Builds a BindingBean with msgType "activeSmarthome" and the command "bind", "unbind" or
     * "Apply", then sends it to the device asynchronously; any action other than BIND_ACTION or
     * UNBIND_ACTION is sent as "Apply".
     */
    public void setSmartInfo(int action) {
        BindingBean bindingBean = new BindingBean();
        BindingBean.BindingDataBean data = new BindingBean.BindingDataBean();
        if(action == BIND_ACTION){
            data.setCommand("bind");
            // A bind needs an account: with an empty mEmail this dismisses the progress bar, shows
            // a toast and returns without sending.
            if ("".equals(mEmail)){
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                ToastUtils.showShort("Get user failed");
                return;
            }
        }else if (action == UNBIND_ACTION)
            data.setCommand("unbind");
        else
            data.setCommand("Apply");
        // Any mSmartHomeType other than 0 or 1 leaves the data type unset.
        if(mSmartHomeType == 0)
            data.setType("Google");
        else if(mSmartHomeType == 1)
            data.setType("Amazon");
        data.setUser(mEmail);
        // The stream index is sent as a string, so the sub stream 1 becomes "1".
        data.setScreenStream(mScreenStream + "");
        bindingBean.setMsgType("activeSmarthome");
        bindingBean.setData(data);
        RSLog.e(TAG, "set: "+ mGson.toJson(bindingBean));
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Passes the JSON and this object to the native async set; the reply later arrives
                // through async_set_json_callback.
                RSDefine.RSErrorCode.valueOf(JniHandler.rs_start_async_set_json(mDevice.getmConnection().getDevice_id(),mGson.toJson(bindingBean), SmartHomeContentViewModel.this));

            }
        }).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Queries the device's binding state for type 0 (Google) or 1 (Amazon) on an IO thread and
     * applies the reply to the observable fields on the main thread.
     */
    private void getSmartInfo(int type){
        final SmartHomeRequestBean.Data data = new SmartHomeRequestBean.Data();
        if (type == 0)
            data.setType("Google");
        else if (type == 1)
            data.setType("Amazon");
        final SmartHomeRequestBean smartHomeRequestBean = new SmartHomeRequestBean();
        smartHomeRequestBean.setMsgType("getSmarthomeInfo");
        smartHomeRequestBean.setData(data);
        // Wraps the request: the message and type come from SDKDefine, and the request bean,
        // serialised to a JSON string, goes under "data".
        final JSONObject obj = new JSONObject();
        try {
            obj.put("message", SDKDefine.MessageType.MsgJsonTypeMsg);
            obj.put("type", SDKDefine.QUERY_ALL_WITHDATA);
            obj.put("data", mGson.toJson(smartHomeRequestBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Blocking native query; its string reply is emitted downstream unchanged.
                String result = JniHandler.rs_query_param(mDevice.getmConnection().getDevice_id(),obj.toString());
                e.onNext(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String response) {
                RSLog.e(TAG, " smarthome info: "+response);
                // A reply of exactly "err" marks the device as unbound; any other reply is parsed
                // as a SmartHomeInfoResponseBean.
                if (!"err".equals(response)){
                    SmartHomeInfoResponseBean smartHomeInfoResponseBean = mGson.fromJson(response,SmartHomeInfoResponseBean.class);
                    RSLog.e(TAG, "response: "+smartHomeInfoResponseBean);
                    bindEmail.set(smartHomeInfoResponseBean.getData().getUser());
                    String state = smartHomeInfoResponseBean.getData().getState();
                    // "actived" marks the device as bound, and "unactived" and "unconnect" mark it
                    // as unbound; any other state leaves isBind as it was.
                    if("actived".equals(state))
                        isBind.set(true);
                    else if("unactived".equals(state))
                        isBind.set(false);
                    else if("unconnect".equals(state))
                        isBind.set(false);
                    // A reported stream of 0 checks the main stream box and sets mScreenStream to
                    // 0; any other value, such as 1, unchecks the box and sets mScreenStream to 1,
                    // so a later apply sends back the stream the device reported.
                    isCheckedMain.set(smartHomeInfoResponseBean.getData().getScreenStream() == 0 );
                    mScreenStream = isCheckedMain.get() ? 0 : 1;
                }else
                    isBind.set(false);
            }
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Choosing the main stream also posts a SetSmartHomeMainStream event; onCheckSubStream posts
     * no event.
     */
    public void onCheckMainStream(){
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.SetSmartHomeMainStream));
        mScreenStream = 0;
        isCheckedMain.set(true);
    }

    public void onCheckSubStream(){
        mScreenStream = 1;
        isCheckedMain.set(false);
    }

    public void setDevice(RSDevice mDevice) {
        this.mDevice = mDevice;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getEmail(){
        return this.mEmail;
    }

    public void setScreenStream(int mScreenStream) {
        this.mScreenStream = mScreenStream;
    }

    /**
     * Stores the type for later commands and queries the device for that type straight away, so
     * setDevice must already have been called.
     */
    public void setSmartHomeType(int type) {
        this.mSmartHomeType= type;
        getSmartInfo(type);
    }

    /**
     * A Handler built without a looper argument uses the looper of the thread that creates this
     * object. Each message with what 1 dismisses the progress bar and then runs paseResult.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                paseResult(msg.obj.toString());
            }
        }
    };

    @Override
    public void async_set_json_callback(String s) {
       RSLog.e(TAG, "async_set_json_callback: "+s);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = s;
        handler.sendMessage(msg);
    }

    /**
     * Parses a command reply: a non-empty msgType selects the "data" object and its "State"
     * string, and only "activeSmarthome" replies are acted on.
     */
    private void paseResult(String s){
        try {
            JSONObject jsonObject = new JSONObject(s);
            String msgType = jsonObject.optString("msgType");
            if(!"".equals(msgType)) {
                JSONObject data = jsonObject.optJSONObject("data");
                String state = data.optString("State");
                if ("activeSmarthome".equals(msgType)) {
                    //	Result(1):Binding success, Result(0):Binding fail, Result(2):JSON format error, Result(-1):Network error
                    if("1".equals(state)) {
                        // State "1" after a bind marks the device as bound and shows mEmail as the
                        // bound account; after an unbind it clears the account and switches back
                        // to the sub stream through onCheckSubStream.
                        if(mActionType == BIND_ACTION){
                            ToastUtils.showShort("Bind success");
                            isBind.set(true);
                            bindEmail.set(mEmail);
                        }else  if(mActionType == UNBIND_ACTION){
                            ToastUtils.showShort("Unbind success");
                            isBind.set(false);
                            bindEmail.set("");
                            onCheckSubStream();
                        }
                    }
                    else if("0".equals(state)){
                        // State "0" after a bind means another user holds the binding; the reply's
                        // "User" replaces bindEmail only when it is non-empty.
                        if(mActionType == BIND_ACTION){
                            ToastUtils.showShort(R.string.SMARTHOME_BINDED_OTHER_USER);
                            String user = data.optString("User");
                            if(!"".equals(user))
                                bindEmail.set(user);
                        }else if(mActionType == UNBIND_ACTION){
                            ToastUtils.showShort("No bind user!");
                            bindEmail.set("");
                        }
                    }
                    else if("2".equals(state))
                        ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                    else if("-1".equals(state))
                        ToastUtils.showShort("Network err");
                }
            }else{
                String result = jsonObject.optString("result");
                if("failed".equals(result)){}
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
