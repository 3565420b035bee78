/*
 * Screen that lists Fling remote media players known to CastAndFlingManager and lets the user
 * connect to or disconnect from one. On each resume it rebuilds the list as "name_identifier"
 * strings, marks the entry matching the identifier saved in Hawk as selected, and hands a new
 * ProcessHandler to both the adapter and the manager. Taps in the adapter reach the handler, which
 * asks the manager to update the connection and shows the wait dialog. The manager's success or
 * failure message then closes it, shows the outcome and saves or clears the stored identifier.
 */
package com.bradalor.cirrus.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.CastExpandableAdapter;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.databinding.ActivityCastAndFlingBinding;
import com.bradalor.cirrus.network.CastAndFlingManager;
import com.bradalor.cirrus.viewdata.GroupInfo;
import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CastAndFlingActivity extends AppBaseActivity {

    private final static String TAG = "CastAndFlingActivity";

    ProcessHandler mHandler = null;

    ActivityCastAndFlingBinding mBinding;

    private CastExpandableAdapter exAdapter;

    private CastAndFlingManager castAndFlingManager;
    List<GroupInfo> mList = new LinkedList<>();
    private List<RemoteMediaPlayer> deviceList = new LinkedList<>();
    private List<String> mPickerList = new ArrayList<>();
    private ExpandableListView exListView;
    private HeadLayout mHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cast_and_fling);
        exListView = mBinding.castlistview;
        mHead = mBinding.castHead;
        // Hawk has to be initialized before onResume reads the stored device identifier.
        Hawk.init(this.getApplicationContext()).build();
        if (castAndFlingManager == null)
            castAndFlingManager = CastAndFlingManager.getInstance(this.getApplicationContext());
        initHeadListener();
    }

    /**
     * Rebuilds mPickerList from deviceList, one "name_identifier" string per player in list order;
     * mList is emptied here and refilled by onResume.
     */
    private void compositeDeviceList() {
        mList.clear();
        mPickerList.clear();
        for (RemoteMediaPlayer deviceinfo : deviceList) {
            if (deviceinfo instanceof RemoteMediaPlayer) {
                mPickerList.add(deviceinfo.getName() + "_" + deviceinfo.getUniqueIdentifier());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);//app message
        deviceList = castAndFlingManager.getmDeviceList();
        compositeDeviceList();
        for (int i = 0; i < mPickerList.size(); i++) {
            GroupInfo info = new GroupInfo(mPickerList.get(i), i);
            // get device id from hawk
            String temp = Hawk.get("amz_device_id", "");
            if (mPickerList.get(i).contains(temp) && !temp.equals("")) {
                info.setSelect(true);
            } else {
                info.setSelect(false);
            }
            mList.add(info);
        }
        exAdapter = new CastExpandableAdapter(this, mList, false, true, false, true, false);

        // A new handler is made on every resume and given to both the adapter and the manager, so
        // their messages reach the current handler.
        mHandler = new ProcessHandler(this);
        exAdapter.setmHandler(mHandler);
        castAndFlingManager.setCasthandler(mHandler);
        exListView.setAdapter(exAdapter);

        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                GroupInfo info = new GroupInfo(mPickerList.get(groupPosition), groupPosition);
                info.setSelect(!info.isSelect());
                return false;
            }
        });
    }

    private void initHeadListener() {
        mHead.setTitle(R.string.undo, R.string.title_config_device, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Static with a weak reference so queued messages do not keep the activity alive; a message
     * that arrives after the activity is collected is dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<CastAndFlingActivity> weakReference;

        public ProcessHandler(CastAndFlingActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            CastAndFlingActivity activity = weakReference != null ? weakReference.get() : null;
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                // cast button pressed
                case Intents.ACTION_CLICK_GROUP_ITEM:
                    // Any index other than -1 goes to the manager with the wait dialog shown until
                    // a result message arrives; -1 is passed on without the dialog.
                    if (msg.arg1 != -1) {
                        activity.castAndFlingManager.connectionUpdate(msg.arg1);
                        activity.waitDialog.show();
                    } else {
                        activity.castAndFlingManager.connectionUpdate(-1);
                    }
                    break;
                // connection state changed successfully
                case Intents.CONNECTION_CAST_FLING_SUCCESS:
                    // Results can arrive after the activity is destroyed; then nothing is shown
                    // and the stored identifier is left unchanged.
                    if (!activity.isDestroyed()) {
                        activity.waitDialog.dismiss();
                        // A null obj is handled as a disconnect and clears the stored id;
                        // otherwise obj is the connected RemoteMediaPlayer, and its identifier is
                        // saved so the next resume marks that entry.
                        if (msg.obj == null) {
                            activity.showAlertDialog("Warnning", "Disconnect Success!");
                            Hawk.put("amz_device_id", "");
                        } else {
                            activity.showAlertDialog("Warnning", "Connect Success!");
                            Hawk.put("amz_device_id", ((RemoteMediaPlayer)msg.obj).getUniqueIdentifier());
                        }
                    }
                    break;
                // connection failed
                case Intents.CONNECTION_CAST_FLING_FAIL:
                    if (!activity.isDestroyed()) {
                        activity.waitDialog.dismiss();
                        activity.showAlertDialog("Warnning", "Connect Fail!");
                        activity.exAdapter.clearExpandAdapter();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
