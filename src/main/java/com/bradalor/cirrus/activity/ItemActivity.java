/*
 * Presents a first-run terms dialog with accept and reject buttons and a link to the full terms.
 * Accepting stores isFirstIn=false in the "first_in" preferences and posts GOTO_NEXTVIEW, which
 * starts MainActivity and finishes this one. Rejecting, or pressing back twice within three
 * seconds, stops PNotificationService and, unless Intents.isDeInitLib is set, posts DESTROY_INIT.
 * That message's handler releases the P2P layer, the database and the device records, then ends
 * the process. When AppUtil.isTable is set, the screen is locked to landscape and the button text
 * is enlarged.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;

import java.lang.ref.WeakReference;

public class ItemActivity extends AppBaseActivity {
    private static final String TAG = "ItemActivity";

    private Handler mHandler = null;

    private TextView dialog_message, link_message;
    private ButtonIconText buttonAccept, buttonReject;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.itemdialog);

        AppUtil.initTableValue(ItemActivity.this);
        if(AppUtil.isTable)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The handler holds this activity only weakly, so queued messages do not keep a destroyed
        // activity alive.
        mHandler = new ProcessHandler(ItemActivity.this);
        initView();
    }

    /**
     * Releases the P2P library, database and devices, then exits the process.
     */
    public void destoryInit() {
        SCDevice.getInstance().deInitP2P();
        DBhelper.getInstance(this).destroy();
        SCDevice.getInstance();
        SCDevice.destroyAll();
        DevicesManager.getInstance(this).deleteAllDevices();
        // These flags are checked by exitApp, so once the release has run a later exit does not
        // post DESTROY_INIT again.
        Intents.isDeInitLib = true;
        Intents.isInitLib = false;
        this.onStop();
        this.onDestroy();
        // System.exit ends the whole process, so nothing after this call runs and other activities
        // get no further callbacks.
        System.exit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * As a static nested class, the handler has no implicit reference to the activity. If the
     * activity has been collected, messages are dropped at the null check.
     */
    static class ProcessHandler extends Handler {
        WeakReference<ItemActivity> mWeakReference;

        public ProcessHandler(ItemActivity act) {
            mWeakReference = new WeakReference<ItemActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            ItemActivity act = mWeakReference.get();
            if (null == act) {
                return;
            }

            switch (msg.what) {
                case Intents.GOTO_NEXTVIEW:
                    Intent mainIntent = new Intent();
                    if(!AppUtil.isTable) {
                        mainIntent.setClass(act, MainActivity.class);
                    } else {
                        mainIntent.setClass(act, MainActivity.class);
                    }
                    // The main screen is started and this dialog finished, so back from the main
                    // screen does not return here.
                    act.startActivity(mainIntent);
                    act.finish();
                    break;
                case Intents.DESTROY_INIT:
                    act.destoryInit();
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {
        mProgressDialog = new ProgressDialog(this);
        dialog_message = (TextView) findViewById(R.id.dialog_message);
        link_message = (TextView) findViewById(R.id.link_message);
        link_message.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        link_message.setMovementMethod(LinkMovementMethod.getInstance());

        link_message.setOnClickListener(itemActivityOnClickListener);

        buttonAccept = (ButtonIconText) findViewById(R.id.bt_accept);
        buttonAccept.setOnClickListener(itemActivityOnClickListener);

        buttonReject = (ButtonIconText) findViewById(R.id.bt_reject);
        buttonReject.setOnClickListener(itemActivityOnClickListener);

        if(AppUtil.isTable)
        {
            // Larger button text is applied only in the tablet layout path.
            buttonAccept.getTextView().setTextSize(25);
            buttonReject.getTextView().setTextSize(25);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press always warns, because touchTime starts at 0 and the current time far
        // exceeds 3000 ms. A second press 1200 ms later exits since 1200 < 3000, while one 4000 ms
        // later warns again and restarts the window.
        long curTime = System.currentTimeMillis();

        if ((curTime - touchTime) >= waitTime) {
            showToast(R.string.press_twotime_quit);
            touchTime = curTime;
        } else {
            exitApp();
        }
    }

    /**
     * The service is stopped, then super.onBackPressed finishes the activity, then DESTROY_INIT is
     * queued. The handler still performs the release unless the activity has already been
     * collected, in which case the message is ignored.
     */
    private void exitApp() {
        Intent service = new Intent(this, PNotificationService.class);
        stopService(service);
        super.onBackPressed();
        if (!Intents.isDeInitLib) {
            mHandler.sendEmptyMessage(Intents.DESTROY_INIT);
        }
    }

    /**
     * Window in milliseconds within which a second back press exits. touchTime holds the time of
     * the last warning press.
     */
    private long waitTime = 3000;
    private long touchTime = 0;

    View.OnClickListener itemActivityOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The terms link opens TermsActivity and finishes this dialog, so it is not left
            // beneath the terms screen.
            if (v.getId() == R.id.link_message) {
                Intent intent = new Intent();
                intent.setClass(ItemActivity.this, TermsActivity.class);
                startActivity(intent);
                ItemActivity.this.finish();
            } else if (v.getId() == R.id.bt_accept) {
                // Mode 0 is MODE_PRIVATE. commit writes synchronously before navigation is
                // requested, and its success result is not checked.
                SharedPreferences firstIn = getSharedPreferences("first_in", 0);
                SharedPreferences.Editor editor = firstIn.edit();
                editor.putBoolean("isFirstIn", false);
                editor.commit();

                if (null != mHandler) {
                    mHandler.sendEmptyMessage(Intents.GOTO_NEXTVIEW);
                }

            } else if (v.getId() == R.id.bt_reject) {
                // Rejecting takes the same exit path as a confirmed double back press.
                exitApp();
            }
        }
    };
}
