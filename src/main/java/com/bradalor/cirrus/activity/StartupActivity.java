/*
 * Launch screen that waits for storage and audio permission, turns any push-alarm extras on its
 * launch intent into one normalized Bundle, and then forwards to the next screen. onCreate runs
 * the permission check. Once both permissions are held, showMainView posts GOTO_NEXTVIEW after 30
 * ms. ProcessHandler then calls PrepareDataBeforeSkip and skipNextAcitivity in that order, because
 * the second reads the flags the first loads. The first onResume builds the data Bundle through
 * getAlarmData, and skipNextAcitivity copies it into the outgoing intent.
 */
package com.bradalor.cirrus.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.EncodeUtils;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.util.AppUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class StartupActivity extends Activity {
    private static final String TAG = StartupActivity.class.getSimpleName();

    /**
     * Receives GOTO_NEXTVIEW. It is set to null in onDestroy, so a late delayed send is dropped.
     */
    private Handler mHandler = null;
    /**
     * Normalized alarm extras from getAlarmData. It is null until the first onResume, and
     * skipNextAcitivity attaches it only when it is non-null.
     */
    private Bundle data = null;
    /**
     * PrepareDataBeforeSkip loads these from the "first_in" and "reg_status" preferences just
     * before skipNextAcitivity reads them. TermsActivity sets isFirstIn to false in the same
     * "first_in" file when the terms are accepted.
     */
    private boolean isFirstIn;
    private  int registerStatus;
    private boolean isAgreePrivacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.welcome);
        // The handler is created a few lines below, yet a grant that is already held still reaches
        // it. The delayed message is delivered on the main thread, which cannot run it until
        // onCreate returns.
        StartupActivityPermissionsDispatcher.showMainViewWithPermissionCheck(this);
        AppUtil.initTableValue(this);
        initAcitivityOrientation();
        mHandler = new ProcessHandler(this);
    }

    private void copySdcardToData(){
        String videoDir = ApplicationAttr.getRecordVideoDir();
        Log.e("qqq","=======videoDir="+videoDir);
        File file = new File(videoDir);
        String parentPath = file.getParent();
        File pfile = new File(parentPath);
        File[] listFiles = pfile.listFiles();
        for(File f:listFiles){
            Log.e("qqq","=======f="+f.getName());
        }

        String imageDir = ApplicationAttr.getSnapshotImageDir();
        String crachDir = ApplicationAttr.getCrashLogSaveDir();
        String alarmDir = ApplicationAttr.getAlarmThumbnailsDir();

    }

    private void initAcitivityOrientation() {
        if (AppUtil.isTable) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Counts resumes so the extras are parsed only on the first one. Later resumes, such as after
     * the permission prompt, keep the data already built.
     */
    int startNum = 0;
    @Override
    protected void onResume() {
        startNum ++;
        if(startNum == 1) {
            getAlarmData();
        }
        super.onResume();
    }

    private void getAlarmData() {
        // bundle starts empty and is replaced by the intent's extras when they exist, so it is
        // never null and the check below always passes. A plain launch with no extras still yields
        // a data Bundle with null strings and the three flags set.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();

        if(intent != null && intent.getExtras() != null) {
            bundle = intent.getExtras();
        }
        if(bundle != null) {

            String pTutkId="";


            String channelId="";
            String alarmtype = "";
            String alarmTime="";
            String hddSubType="";
            String hddSN = "";
            String hddModel = "";
            String timeDiff = "";
            String pChnnelname="";
            // "Type" selects the payload format. When it is absent the payload is a JSON or
            // flat-key one, when it is non-empty it is a typed one mapped below, and an empty
            // string clears every field.
            String pType = bundle.getString("Type");

            String pPushMesage = bundle.getString("msg");
            if(pType==null){
                if (pPushMesage != null ) {
                    JSONObject json;
                    try {
                        // "msg" holds base64-encoded JSON. getString throws JSONException on a
                        // missing key, and the catch then leaves that field and every later one at
                        // their earlier values. For example, a missing "HDDSN" leaves hddSN,
                        // hddModel and timeDiff as "".
                        json = new JSONObject(new String(EncodeUtils.base64Decode(pPushMesage)));
                        pTutkId = json.getString("pushID");
                        // A 20-character pushID is replaced by the value
                        // AppUtil.getpushidbyRealTuTkId returns, unless that value is empty.
                        if(pTutkId.length()==20){
                            String realPId=AppUtil.getpushidbyRealTuTkId(this, pTutkId);
                            if(!realPId.equals("")){
                                pTutkId=realPId;
                            }
                        }
                        channelId=json.getString("channelID");
                        alarmtype=json.getString("alarmType");
                        alarmTime=json.getString("alarmTime");
                        hddSubType=json.getString("hddSubType");
                        hddSN = json.getString("HDDSN");
                        hddModel = json.getString("HDDModel");
                        timeDiff = json.getString("timeDiff");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // Without "msg", the same fields come straight from flat extras under the same
                    // keys, plus "channelName". A missing key gives null.
                    pTutkId = bundle.getString("pushID");
                    channelId = bundle.getString("channelID");
                    alarmtype = bundle.getString("alarmType");
                    alarmTime = bundle.getString("alarmTime");
                    hddSubType = bundle.getString("hddSubType");
                    hddSN = bundle.getString("HDDSN");
                    hddModel = bundle.getString("HDDModel");
                    pChnnelname = bundle.getString("channelName");
                    timeDiff = bundle.getString("timeDiff");
                }
            }
            else if(pType != null && !pType.equals("")){
                Log.e(TAG,"onResume: =======aaaa======rsType="+pType);
                // Each recognized Type maps to a numeric alert code: IO 0, motion 1, video loss 5,
                // person 14, intellect 31, low power 38, and any type containing the HDD string
                // 13. An unrecognized Type keeps -1, which is still stored as alarmType.
                int alertType = -1;
                int typeIndex = 0;
                if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_IO))){
                    alertType = 0;
                    typeIndex = 0;
                }
                else if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_MOTION))){
                    alertType = 1;
                    typeIndex = 0;
                }
                else if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_VIDEO_LOSS))){
                    alertType = 5;
                    typeIndex = 0;
                }
                else if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_PERSON))){
                    alertType = 14;
                    typeIndex = 0;
                }

                else if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_INTELLECT))){
                    alertType = 31;
                    typeIndex = 0;
                }
                else if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_LOWPOWER))){
                    alertType = 38;
                    typeIndex = 0;
                }

                else if(pType.contains(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD))){
                    alertType = 13;
                    typeIndex = 3;
                    if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_NULL))){
                        typeIndex = 3;
                    }
                    else if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FERROR))){
                        typeIndex = 3;
                    }
                    else if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_UNFORMAT))){
                        typeIndex = 2;
                    }
                    else if(pType.equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FERROR))){
                        typeIndex = 3;
                    }
                    else if(pType.contains(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FULL))){
                        typeIndex = 4;
                    }
                    else if(!pType.contains(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_READONLY))){
                        typeIndex = 0;
                    }
                }


                // Typed payloads use the capitalized keys "PushID", "Channel", "Time" and
                // "TimeDiff".
                pTutkId = bundle.getString("PushID");
                String strChannel = bundle.getString("Channel");
                if(strChannel !=null && !strChannel.equals("")){
                    // Turn the "{a,b,...}" channel list into a dash-separated bitmask string
                    strChannel=strChannel.replace("{","");
                    strChannel=strChannel.replace("}","");
                    String[] channels=strChannel.split(",");
                    // Eight slots of 32 bits cover channels 0 to 255. A larger channel number
                    // indexes past the array and throws.
                    int channelMasks[]=new int[8];
                    int mask=0;
                    for(int i=0;i<channels.length;i++){
                        // Each channel number n sets bit n % 32 in slot n / 32. For example, "{0,2}"
                        // gives 1 + 4 = 5 and the result "5-0-0-0-0-0-0-0". Every entry must parse as
                        // an integer, because parseInt throws otherwise and nothing here catches it.
                        int channel = Integer.parseInt(channels[i]);
                        mask = 1 << (channel % 32);
                        channelMasks[channel / 32] |= mask;
                    }
                    // Eight slots are joined with seven dashes.
                    for(int i=0;i<8;i++){
                        if(i<7){
                            channelId = channelId+ channelMasks[i] + "-";
                        }
                        else{
                            channelId = channelId+channelMasks[i];
                        }
                    }
                }
                alarmtype = String.valueOf(alertType);

                // Only a non-empty "Time" replaces the empty default. It is passed to
                // AppUtil.converDatePattern together with the target pattern.
                if(bundle.getString("Time")!=null && !bundle.getString("Time").equals("")){
                    alarmTime= AppUtil.converDatePattern(bundle.getString("Time"),"yyyy-MM-dd HH:mm:ss");
                }
                Log.e("111","===========alarmTime="+alarmTime);

                // typeIndex names the extra that supplies hddSubType, the value under key "0",
                // "2", "3" or "4". Non-HDD types read key "0".
                hddSubType = bundle.getString(String.valueOf(typeIndex));

                timeDiff = bundle.getString("TimeDiff");
                // The push ID drops its dashes, is upper-cased and gets the prefix "PUSH", so
                // "ab-12" becomes "PUSHAB12".
                if(pTutkId != null && !pTutkId.equals("")){
                    pTutkId = "PUSH"+pTutkId.replace("-","").toUpperCase();
                }

            } else {
                pTutkId = "";
                channelId = "";
                alarmtype = "";
                alarmTime = "";
                hddSubType = "";
                hddSN = "";
                hddModel = "";
                timeDiff = "";
            }


            data = new Bundle();
            data.putString("pushID",pTutkId);
            data.putString("channelID",channelId);

            // alarmType and the fixed alarmindex 5 are stored only when a type string exists. That
            // string must be an integer, because Integer.valueOf throws otherwise.
            if(alarmtype != null && !alarmtype.equals("")) {
                data.putInt("alarmType", Integer.valueOf(alarmtype));
                data.putInt("alarmindex", 5);
            }
            data.putString("alarmTime", alarmTime);
            data.putString("hddSubType",hddSubType);
            data.putString("HDDSN", hddSN);
            data.putString("HDDModel", hddModel);
            data.putString("channelName",pChnnelname);
            data.putBoolean("isFromAlarm", true);
            data.putBoolean("push", true);
            data.putBoolean("isFromStartActivity", true);
            // timeDiff is stored as a long only when present. It must then be numeric, because
            // Long.valueOf throws otherwise.
            if(timeDiff != null && !timeDiff.equals("")) {
                data.putLong("timeDiff", Long.valueOf(timeDiff));
            }


        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the handler cleared, a still-pending emission from gotoNextPage finds null and
        // sends nothing.
        mHandler = null;
    }



    /**
     * The defaults give a fresh install isFirstIn true and isAgreePrivacy false, which sends
     * skipNextAcitivity to PrivacyActivity.
     */
    private void PrepareDataBeforeSkip() {
        SharedPreferences preferences = getSharedPreferences("reg_status", 0);
        registerStatus = preferences.getInt("reg_status", 0);
        SharedPreferences shared = getSharedPreferences("first_in", 0);
        isFirstIn = shared.getBoolean("isFirstIn", true);
        isAgreePrivacy = shared.getBoolean("tag_agree_privacy",false);
    }


    /**
     * On phones the target is chosen in this order. Without privacy agreement it is
     * PrivacyActivity, and on a first run it is MainActivity. Otherwise a stored password leads to
     * FingerPasswdActivity when a fingerprint is also set, or else to FingerUpdatePasswdActivity
     * with isClose false; with no password it is MainActivity. Example: agreed, not first run,
     * password set and no fingerprint gives FingerUpdatePasswdActivity.
     */
    private void skipNextAcitivity(){
        Intent intent = new Intent();
        if (!AppUtil.isTable) {
            if(isAgreePrivacy){
                if(isFirstIn){
                    intent.setClass(StartupActivity.this, MainActivity.class);
                }
                else {
                    SharedPreferences preferences = getSharedPreferences("FingerPassword", 0);
                    boolean isSetPassword = preferences.getBoolean("isSetPassword",false);
                    boolean isSetFinger = preferences.getBoolean("isSetFinger",false);

                    if(isSetPassword) {
                        if (isSetFinger) {
                            intent.setClass(StartupActivity.this, FingerPasswdActivity.class);
                        } else {
                            if(data != null){
                                data.putBoolean("isClose",false);
                            }
                            intent.setClass(StartupActivity.this, FingerUpdatePasswdActivity.class);
                        }
                    }else{
                        intent.setClass(StartupActivity.this, MainActivity.class);
                    }

                }

            }else{
                intent.setClass(StartupActivity.this, PrivacyActivity.class);
                intent.putExtra("isFromStartup",true);
            }
            if(data != null) {
                intent.putExtras(data);
            }
        }
        startActivity(intent);
        // Finishing after the start removes this screen, so Back does not return to it.
        finish();
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void showMainView() {
        gotoNextPage();
    }

    private void gotoNextPage() {
        // Waits 30 ms, then sends GOTO_NEXTVIEW on the main thread. The null check drops the send
        // if onDestroy has already cleared the handler.
        Observable.just(0).delay(30L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(Intents.GOTO_NEXTVIEW);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        StartupActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void showDenyDialog() {
        new AlertDialog(StartupActivity.this).builder()
                .setTitle("Notice")
                .setMsg(R.string.permission_denied)
                .setPositiveButton(R.string.next_step, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartupActivityPermissionsDispatcher.showMainViewWithPermissionCheck(StartupActivity.this);
                    }
                })
                .setCancelable(false).show();

    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void showNeverAskDialog() {
        new AlertDialog(StartupActivity.this).builder()
                .setTitle("Notice")
                .setMsg(R.string.permission_denied)
                .setPositiveButton(R.string.go_to_setup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtil.gotoAppSettingPage(StartupActivity.this);
                        finish();
                    }
                })
                .setNegativeButton(R.string.exip_app, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setCancelable(false).show();
    }




    /**
     * Holds the activity weakly so a queued message does not keep a destroyed activity alive. A
     * cleared reference makes the message a no-op.
     */
    static class ProcessHandler extends Handler {
        WeakReference<StartupActivity> mWeakReference;

        public ProcessHandler(StartupActivity activity) {
            mWeakReference = new WeakReference<StartupActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final StartupActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case Intents.GOTO_NEXTVIEW:
                    activity.PrepareDataBeforeSkip();
                    activity.skipNextAcitivity();
                    break;

                default:
                    break;
            }
        }
    }
}
