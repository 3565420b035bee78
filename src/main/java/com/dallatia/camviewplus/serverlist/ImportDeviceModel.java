/*
 * Runs a two-step device import against a server over a two-way-authenticated Retrofit client.
 * Constructing the model immediately calls sendClientReady. Later, sendDeviceData serializes the
 * chosen list to JSON, Base64-encodes it and uploads it with the same server token. Neither method
 * returns a result: each reports its outcome by posting an ImportDeviceEvent on the default
 * EventBus, built with 1 for the ready step and 2 for the data step, and handleException maps
 * failures to an HttpStatus. The model also exposes a bindable selection count for data binding.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableInt;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.dallatia.camviewplus.exception.AesException;
import com.dallatia.camviewplus.model.data.ImportDeviceEvent;
import com.dallatia.camviewplus.model.data.RSDefine.HttpStatus;
import com.dallatia.camviewplus.retrofit.RetrofitUtils;
import com.dallatia.camviewplus.serverlist.request.DeviceApiService;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.encrypt.AesBase64Cipher;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 向服务器导入设备：sendClientReady() 通知服务器客户端已准备好，sendDeviceData() 发送设备数据
 *
 * 通信的过程中使用的是TLS双向认证
 */
public class ImportDeviceModel extends BaseObservable  {

    private String mHost;  //请求的服务器的url
    /**
     * Passed as the token argument of both server calls. Together with the client token, it also
     * derives the AES key in printCreateDeviceInfo.
     */
    private String mServerToken;  //发送的signature
    /**
     * Only read when deriving the encryption key in printCreateDeviceInfo.
     */
    private String mClientToken;
    private Context mContext;
    private static final String TAG = "ImportDeviceModel";
    /**
     * Backing store for the bindable selectCount property; starts at 0.
     */
    private ObservableInt mSelectCount = new ObservableInt(0);

    public ImportDeviceModel(Context context, String host, String serverToken, String clientToken) {
        this.mContext = context;
        this.mHost = host;
        // Normalizes the host to end with "/", e.g. "host:8443" becomes "host:8443/". The host is
        // handed to the Retrofit builder helper, and Retrofit rejects base URLs without a trailing
        // slash. A null host throws here.
        if (!mHost.endsWith("/")) {
            mHost = mHost + "/";
        }
        this.mServerToken = serverToken;
        this.mClientToken = clientToken;

        // The ready request starts as soon as the model is created, so listeners must already be
        // registered on EventBus to receive its event.
        sendClientReady(); //通知server client已经准备好
    }


    /**
     * 向服务器说明已经准备好了
     *
     */
    public void sendClientReady() {
        // A new Retrofit client and service are built on every call.
        DeviceApiService deviceApiService = RetrofitUtils.getRetrofitBuilderForTwoWayAuth(mHost).build().create(DeviceApiService.class);
        // There is no observeOn, so the callbacks below, including the EventBus posts, run on an
        // io thread; subscribers that touch views must switch to the main thread themselves.
        deviceApiService.sendClientReady(mServerToken)
                .subscribeOn(Schedulers.io())  //指定被观察者工作在非UI线程
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 请求执行之前
                        RSLog.i(TAG, "sendClientReady onSubscribe");
                    }

                    @Override
                    public void onNext(ResponseBody r) {
                        //处理返回的信息
                        RSLog.i(TAG, "sendClientReady onNext: ");
                        try {
                            // The body is read only to log it; a read failure is printed and does
                            // not become an error event.
                            String response = r.string();
                            RSLog.i(TAG, "response: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RSLog.e(TAG, "sendClientReady onError" + ", -- " + e.getMessage());
                        e.printStackTrace();

                        // Maps the failure to a status so the listener can tell connection, HTTP
                        // and encryption errors apart.
                        HttpStatus outerCode = handleException(e);
                        ImportDeviceEvent event = new ImportDeviceEvent(1);
                        event.setSuccess(false);
                        event.setHttpStatus(outerCode);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onComplete() {
                        RSLog.i(TAG, "sendClientReady onComplete");
                        // Success is reported in onComplete rather than onNext, so it is posted
                        // only after the response has been delivered.
                        ImportDeviceEvent event = new ImportDeviceEvent(1);
                        event.setSuccess(true);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * 发送服务器需要的数据
     *
     */
    public void sendDeviceData(final List<DeviceImportBean> list) {
        // Two chained streams: the outer one builds the payload off the main thread, and its
        // onNext starts the actual upload.
        Observable
            .create(new ObservableOnSubscribe<String>(){
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    //将byte转换为base64
                    String pareJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(list);
                    // getBytes() uses the platform default charset; the resulting Base64 string is
                    // what the server receives.
                    String base64Data = EncodeUtils.base64Encode2String(pareJson.getBytes());
                    emitter.onNext(base64Data);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String base64Data) {
                    // Same per-call client construction as in sendClientReady.
                    DeviceApiService deviceApiService = RetrofitUtils.getRetrofitBuilderForTwoWayAuth(mHost).build().create(DeviceApiService.class);

                    deviceApiService.sendDeviceData(mServerToken, base64Data)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // 请求执行之前
                                    RSLog.i(TAG, "sendDeviceData onSubscribe");
                                }

                                @Override
                                public void onNext(ResponseBody r) {
                                    // The body content is not used; success is decided in
                                    // onComplete.
                                    RSLog.i(TAG, "sendDeviceData onNext: ");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    RSLog.e(TAG, "sendDeviceData onError");
                                    e.printStackTrace();
                                    // Upload failures always post a step-2 failure event, unlike
                                    // the encoding failures handled below.
                                    HttpStatus outerCode = handleException(e);
                                    ImportDeviceEvent event = new ImportDeviceEvent(2);
                                    event.setSuccess(false);
                                    event.setHttpStatus(outerCode);
                                    EventBus.getDefault().post(event);
                                }

                                @Override
                                public void onComplete() {
                                    RSLog.i(TAG, "sendDeviceData onComplete");
                                    ImportDeviceEvent event = new ImportDeviceEvent(2);
                                    event.setSuccess(true);
                                    EventBus.getDefault().post(event);
                                }

                            });
                }

                @Override
                public void onError(Throwable e) {
                    RSLog.e(TAG, "base64 encode Data onError");
                    e.printStackTrace();

                    // Encoding failures produce an event only when handleException recognizes the
                    // exception type. A Gson or other unclassified exception maps to UnknownError,
                    // so no event is posted and the listener hears nothing.
                    HttpStatus outerCode = handleException(e);
                    if (outerCode != HttpStatus.UnknownError){
                        ImportDeviceEvent event = new ImportDeviceEvent(2);
                        event.setSuccess(false);
                        event.setHttpStatus(outerCode);
                        EventBus.getDefault().post(event);
                    }
                }

                @Override
                public void onComplete() {
                    RSLog.i(TAG, "base64 encode onComplete");
                }
            });

    }


    @Bindable
    public int getSelectCount() {
        return mSelectCount.get();
    }

    public void setSelectCount(int selectCount) {
        mSelectCount.set(selectCount);
        // Notifies data binding listeners with the fixed property id 13, so bound views re-read
        // getSelectCount.
        notifyPropertyChanged(13);
    }

    /**
     * Builds a fixed device list and encrypts its JSON with an AES key derived from both tokens,
     * logging the plain and encrypted lengths. Nothing is sent or returned, and an AesException is
     * only printed.
     */
    private void printCreateDeviceInfo() {
        //创建Json对象
        String plainText = createDeviceImportObjectString();

        RSLog.i(TAG, "plainText data.size: " + plainText.length());
        RSLog.i(TAG, "plainText: " + plainText);

        //创建加密的token
        String token = StringUtil.createEncryptKey(mServerToken, mClientToken);
        RSLog.i(TAG, "token created");

        String encryptData;
        // The encrypted string is only logged and goes out of scope after this block.
        try {
            //AES加密
            encryptData = AesBase64Cipher.encrypt(plainText, token);
            RSLog.i(TAG, "encryptData: " + encryptData);
            RSLog.i(TAG, "encryptData size: " + encryptData.length());
        } catch (AesException e) {
            e.printStackTrace();
        }
    }

    private String createDeviceImportObjectString() {
        DeviceImportBean device = new DeviceImportBean("version2", "Device001", "IP CAMERA", "RSV1804000414041", "172.18.12.41", 9000, "admin", "123456");
        DeviceImportBean device1 = new DeviceImportBean("version2", "Device002", "IP CAMERA", "RSV1804000424042", "172.18.12.42", 9000, "admin", "123456");
        DeviceImportBean device2 = new DeviceImportBean("version2", "Device003", "IP CAMERA", "RSV1804000434043", "172.18.12.43", 9000, "admin", "123456");
        DeviceImportBean device3 = new DeviceImportBean("version2", "Device004", "IP CAMERA", "RSV1804000444044", "172.18.12.44", 9000, "admin", "123456");
        DeviceImportBean device4 = new DeviceImportBean("version2", "Device005", "IP CAMERA", "RSV1804000454045", "172.18.12.45", 9000, "admin", "123456");
        DeviceImportBean device5 = new DeviceImportBean("version2", "Device006", "IP CAMERA", "RSV1804000464046", "172.18.12.46", 9000, "admin", "123456");
        DeviceImportBean device6 = new DeviceImportBean("version2", "Device007", "IP CAMERA", "RSV1804000474047", "172.18.12.47", 9000, "admin", "123456");
        DeviceImportBean device7 = new DeviceImportBean("version2", "Device008", "IP CAMERA", "RSV1804000484048", "172.18.12.48", 9000, "admin", "123456");
        DeviceImportBean device8 = new DeviceImportBean("version2", "Device009", "IP CAMERA", "RSV1804000494049", "172.18.12.49", 9000, "admin", "123456");
        DeviceImportBean device9 = new DeviceImportBean("version2", "Device010", "IP CAMERA", "RSV1804000504050", "172.18.12.50", 9000, "admin", "123456");

        List<DeviceImportBean> list = new ArrayList<>();
        list.add(device);
        list.add(device1);
        list.add(device2);
        list.add(device3);
        list.add(device4);
        list.add(device5);
        list.add(device6);
        list.add(device7);
        list.add(device8);
        list.add(device9);

        String pareJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(list);

        return pareJson;
    }

    /**
     * Classifies a throwable by type, in order. Socket, TLS handshake and unknown-host failures
     * all become ConnectError, and an AesException becomes EncryAESError. An HTTP error keeps its
     * response code, and anything else becomes UnknownError.
     */
    private HttpStatus handleException(Throwable t) {

        if (t instanceof SocketException) {
            return HttpStatus.ConnectError;
        } else if (t instanceof SSLHandshakeException) {
            return HttpStatus.ConnectError;
        } else if(t instanceof HttpException) {
            // Passes the numeric response code, e.g. 404, to HttpStatus.valueOf; what a given code
            // maps to depends on that enum.
            return HttpStatus.valueOf(((HttpException) t).code());
        } else if (t instanceof UnknownHostException){
            return HttpStatus.ConnectError;
        } else if (t instanceof AesException){
            return HttpStatus.EncryAESError;
        }
        return HttpStatus.UnknownError;
    }

}
