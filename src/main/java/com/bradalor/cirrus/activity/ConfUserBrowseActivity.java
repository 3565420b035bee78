/*
 * Shows a read-only table of user accounts for the device named by the "devicename" extra. Each
 * row shows the 1-based position, the name, and Enable or Disable for two per-user flags. onCreate
 * sets up the list divider, looks the device up through DevicesManager and wires the header. Each
 * onResume calls refreshView. For a logged-in device, refreshView fetches the user list from
 * SCDevice on a worker thread and posts it to ProcessHandler. On the main thread, the handler
 * stores the list in mConfUserDatas and redraws UserAdapter.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ConfUserData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ConfUserBrowseActivity extends AppBaseActivity {
    @SuppressWarnings({"unused", "unused", "unused"})
    private final static String TAG = "ConfUserBrowseActivity";

    private DevicesManager mDevManager;

    private EyeHomeDevice mCurrEyeHomeDevice;
    public SCDevice mScDevice;
    private Handler mHandler;
    /**
     * Rows drawn by UserAdapter. ProcessHandler replaces the list on the main thread; while it is
     * null the table has zero rows.
     */
    private ArrayList<ConfUserData> mConfUserDatas;
    /**
     * Filled on the worker thread and sent as the result message's object rather than drawn
     * directly.
     */
    private ArrayList<ConfUserData> mLoadedUserDatas;

    private UserAdapter mUserAdapter;
    private ListView mUserListView;

    /**
     * On create activity , init devices parameters
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.conf_user);

        initView();
        initDevice();
        setHeadListener();
    }

    /**
     * init listview item
     */
    private void initView() {
        mUserListView = (ListView) findViewById(R.id.conf_user_list);
        // Draws a one-pixel black divider between rows. No item click listener is set, so rows
        // only display data.
        mUserListView.setDivider(new ColorDrawable(getResources().getColor(R.color.black)));
        mUserListView.setDividerHeight(1);
    }

    /**
     * get device parameter
     */
    private void initDevice() {
        // Created in onCreate, so the handler is tied to the main thread and can change views when
        // the result arrives.
        mHandler = new ProcessHandler(this);
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }
        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }

        // If there are no extras or no "devicename" value, mCurrEyeHomeDevice stays null and
        // refreshView shows connect_fail.
        Intent intent2 = getIntent();
        if (intent2 != null) {
            Bundle bundle = intent2.getExtras();
            if (bundle != null) {
                String devName = bundle.getString("devicename");
                if (devName == null) {
                    return;
                }
                mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(devName);
            }
        }
    }

    //add head listener
    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.conf_user_head);
        mHead.setTitle(R.string.undo,
                R.string.lable_users, 0, 0);
        // The header's undo button closes this screen.
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * refresh current view
     */
    private void refreshView() {
        // The device is queried only when it is known and logged in. Otherwise a toast shows
        // connect_fail and the table keeps what it has.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            waitDialog.show();
            // The fetch runs off the main thread. arg1 carries initConfUserDatas' 0 or 1, obj
            // carries the fetched list, and the handler dismisses waitDialog when it receives the
            // message.
            new Thread() {
                public void run() {
                    int ret = initConfUserDatas();
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_USER_DATA, ret, 0, mLoadedUserDatas));
                }
            }.start();
        } else {
            showToast(R.string.connect_fail);
        }
        // The adapter is attached once. It is always in place before the result is handled,
        // because that message waits until refreshView has returned on this thread.
        if (mUserAdapter == null) {
            mUserAdapter = new UserAdapter(this);
            mUserListView.setAdapter(mUserAdapter);
        }
    }

    /**
     * Returns 0 if initUserParameter returns a negative value or the fetched list is null, and 1
     * otherwise, including when mScDevice is null. A 0 makes the handler show msg_refresh_failed;
     * for example, -1 from initUserParameter gives 0.
     */
    private int initConfUserDatas() {
        if (mScDevice != null) {
            if (mScDevice.initUserParameter(mCurrEyeHomeDevice.getDvrId()) < 0) {
                return 0;
            }
        } else {
            return 1;
        }

        int ddvrId = mCurrEyeHomeDevice.getDvrId();
        // Fetched on the worker thread; message 1108 carries it to the main thread, which alone
        // hands it to the adapter.
        mLoadedUserDatas = mScDevice.getUserParameter(ddvrId);

        if (mLoadedUserDatas == null) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void onResume() {
        // Registers with the application and the broadcast receiver, then fetches the table again
        // on every resume.
        application.addActivity(this);
        initBroadcastReceiver();
        refreshView();
        super.onResume();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // Removes the registration that onResume adds with application.addActivity.
        application.removeActivity(this);
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // Closes the screen before the default back behaviour runs.
        finish();
        super.onBackPressed();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.app.Activity#onConfigurationChanged(android.content.res.Configuration
     * )
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Adapter over mConfUserDatas; getItem and getItemId both return the position.
     */
    class UserAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public UserAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            if (mConfUserDatas == null) {
                return 0;
            }
            return mConfUserDatas.size();
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view that is reused keeps its four text views in the tag, so they are not
            // looked up again.
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.userbrowse_listview_item,
                        null);
                holder = new ViewHolder();

                holder.userNameText = (TextView) convertView
                        .findViewById(R.id.user_listview_username_text);
                holder.userPositionText = (TextView) convertView
                        .findViewById(R.id.user_listview_position_text);
                holder.userPosswordText = (TextView) convertView
                        .findViewById(R.id.user_listview_possword_text);
                holder.userActiveText = (TextView) convertView
                        .findViewById(R.id.user_listview_active_text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ConfUserData data = mConfUserDatas.get(position);
            // Positions are shown counting from 1: position 0 shows "1" and position 4 shows "5".
            holder.userPositionText.setText(""+(position+1));
            holder.userNameText.setText(AppUtil.byteToUTF8Str(data.getUserName()));
            // A flag above zero shows "Enable", and zero or a negative value shows "Disable".
            // getHaveUser fills the active column and getHaveSwitch fills the password column; for
            // example, getHaveUser 1 with getHaveSwitch 0 shows "Enable" and "Disable".
            if(data.getHaveUser()>0){
                holder.userActiveText.setText("Enable");
            }else{
                holder.userActiveText.setText("Disable");
            }
            if(data.getHaveSwitch()>0){
                holder.userPosswordText.setText("Enable");
            }else{
                holder.userPosswordText.setText("Disable");
            }
            return convertView;
        }

        class ViewHolder {
            TextView userNameText,userPositionText,userPosswordText,userActiveText;
        }

    }

    /**
     * The class is static and keeps only a weak reference, so a load that finishes late does not
     * keep a closed activity in memory. It returns early when the activity has been collected.
     */
    static class ProcessHandler extends Handler {
        WeakReference<ConfUserBrowseActivity> mWeakReference;

        public ProcessHandler(ConfUserBrowseActivity activity) {
            mWeakReference = new WeakReference<ConfUserBrowseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ConfUserBrowseActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // user list loaded
                case Intents.ACTION_GET_CONF_USER_DATA:
                    activity.waitDialog.dismiss();
                    // The list is replaced and redrawn only if data came back; a null result
                    // keeps the rows shown. A failed load also shows msg_refresh_failed.
                    if (msg.obj != null) {
                        activity.mConfUserDatas = (ArrayList<ConfUserData>) msg.obj;
                        activity.mUserAdapter.notifyDataSetChanged();
                    }
                    if (msg.arg1 == 0) {
                        activity.showToast(R.string.msg_refresh_failed);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
