/*
 * Looks up the email linked to a device ID that the user enters, through the shared
 * CloudServiceManager. The button listener checks that the trimmed ID is not empty and passes
 * AppUtil's number/character or IP check, shows a non-cancelable wait dialog, and runs findEmail
 * on an AsyncTask thread. The manager is given ProcessHandler in initManagers, and that handler
 * turns ACTION_RETURN_FINDEMAIL_RES into a toast and closes the wait dialog. Validation errors go
 * through the same handler as toast messages.
 */
package com.bradalor.cirrus.activity;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cloudservice.CloudServiceManager;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.util.AppUtil;

import java.lang.ref.WeakReference;

public class UserFindEmailActivity extends AppBaseActivity {
    private static final String TAG = UserFindEmailActivity.class.getSimpleName();

    private static final int FINDEMAIL_ID_NOTEXIST = 0X00;
    private static final int FINDEMAIL_PWD_ERROR = 0X01;
    private static final int FINDEMAIL_SUCCESS = 0X02;

    private Button mFindEmailBtn;
    private EditText mDevIdEditText;
    private String mDevId;

    private ProcessHandler mHandler;
    private CloudServiceManager mCloudServiceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to remove this activity's title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_findemail);
        // The handler must exist before initManagers hands it to the manager.
        mHandler = new ProcessHandler(this);
        initAcitivityOrientation();
        initManagers();
        initView();
    }
    
    private void initAcitivityOrientation() {
        // Tablets are locked to landscape; other devices keep the default orientation.
        if (AppUtil.isTable) {
            // set lanscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
    
    private void initManagers() {
        // Reuses the singleton; setHandler runs on every create so the manager holds this
        // instance's handler.
        if (mCloudServiceManager == null) {
            mCloudServiceManager = CloudServiceManager.getInstance(this);
        }
        mCloudServiceManager.setHandler(mHandler);
    }

    private void initView() {
        mFindEmailBtn = (Button) findViewById(R.id.findemail_findemail_btn);
        mFindEmailBtn.setOnClickListener(findEmailBtnListener);
        mDevIdEditText = (EditText) findViewById(R.id.findemail_inputid_et);
        
        waitDialog.setMsgText(0);
        // Not cancelable, so the dialog stays up until a result message dismisses it.
        waitDialog.setCancelable(false);
    }

    View.OnClickListener findEmailBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Trimmed, so input of only spaces counts as empty.
            mDevId = mDevIdEditText.getText().toString().trim();
            if ("".equals(mDevId)) {
                if (mHandler != null) {
                    // The string resource id travels in arg1 and is shown as a toast by the
                    // handler.
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_REG_USER_SHOWTOAST, R.string.user_devid_not_null, 0));
                }
                return;
            }
            // The ID is rejected only when it fails both the number/character check and the IP
            // check.
            if (!AppUtil.checkStrIsNumChar(mDevId) && !AppUtil.checkStrIsIP(mDevId)) {
                if (mHandler != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_REG_USER_SHOWTOAST, R.string.user_devid_incorrect, 0));
                }
                return;
            }
            waitDialog.show();
            new ConnServerTask().execute();
        }
    };
    
    /**
     * Only moves findEmail off the UI thread; it returns null and has no onPostExecute, so the
     * wait dialog closes only when the result message reaches the handler.
     */
    private class ConnServerTask extends AsyncTask<Integer, Integer, Integer> 
    {
        @Override
        protected Integer doInBackground(Integer... params) {
            mCloudServiceManager.findEmail(mDevId);
            return null;
        }
        
    }
    @Override
    protected void onResume() {
        application.addActivity(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        super.onDestroy();
    }
    static class ProcessHandler extends Handler {
        WeakReference<UserFindEmailActivity> mWeakReference;

        public ProcessHandler(UserFindEmailActivity activity) {
            mWeakReference = new WeakReference<UserFindEmailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UserFindEmailActivity a = mWeakReference.get();
            if (a == null) return;
            switch (msg.what) {
                case Intents.ACTION_REG_USER_SHOWTOAST: {
                    a.showToast(msg.arg1);
                    break;
                }
                case Intents.ACTION_RETURN_FINDEMAIL_RES:
                    a.handleFindEmailRes(msg);
                    a.waitDialog.dismiss();
                    break;
            }
        }
    }
    
    private void handleFindEmailRes(Message msg) {
        Bundle data = msg.getData();
        // A missing "result" key counts as failure; on success the toast joins the success text, a
        // line break and the returned email.
        Boolean result = data.getBoolean("result",false);
        String email = data.getString("email");
        if (result) {
            showToast(getString(R.string.findemail_retrieve_success) + "\r\n" +"Email:" + email);
        } else {
            showToast(R.string.findemail_retrieve_failure);
        }
    }
}
