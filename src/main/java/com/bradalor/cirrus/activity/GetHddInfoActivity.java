/*
 * Lists a device's storage media (hard disks, SD cards and USB drives) and formats the one the
 * user picks, after the device's user name and password are re-entered. On creation it loads the
 * entries from the shared SCDevice, drops those with state 0, and preselects the first unformatted
 * entry, else the first entry. The format request goes to SCDevice. Progress comes back through
 * the DataObserver callback viewInfoUpdate, which posts it to ProcessHandler, so the progress
 * dialog, list reload and result toasts run on the handler's thread. The adapter reads hddInfoList
 * and the type counts directly, so these must be rebuilt before the list is refreshed.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.EditTextAlertDialog;
import com.bradalor.cirrus.customwidget.HddProgressDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.viewdata.HddFormatInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class GetHddInfoActivity extends AppBaseActivity implements DataObserver {

    private static final String TAG = GetHddInfoActivity.class.getSimpleName();

    private SCDevice mScDevice;
    private DataUpdater mDataUpdater;
    /**
     * The entries shown in the list. The whole list is replaced on each load, and the adapter
     * reads the field each time, so it always shows the latest load.
     */
    private ArrayList<HddFormatInfo> hddInfoList = new ArrayList<HddFormatInfo>();
    /**
     * Holds the preselected unformatted entry. It is never cleared, so at most one entry is ever
     * added over the activity's life.
     */
    private ArrayList<HddFormatInfo> hddUnformatList = new ArrayList<HddFormatInfo>();
    private HddInfoAdapter hddInfoAdapter = null;
    /**
     * Per-type counts from the last load. getHddNoStr adds a number to a row name only when its
     * type has more than one entry.
     */
    int hDDNum;
    int sDNum;
    int uSBNum;
    protected ProgressDialog waitDialog;
    private DevicesManager devManager = null;
    private int devid;
    private Handler mHandler;

    private ListView hddInfoListView;
    private Button fromatBtn;
    private LinearLayout formatLayout;
    /**
     * The entry the format button acts on. While it is null, FormatHdd does nothing.
     */
    private HddFormatInfo hddFormatInfo;
    private HddProgressDialog hddProgressDialog;
    /**
     * Name of the selected row as last drawn by getView; it is shown in the format dialog's title.
     */
    private String sdInfoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hddinfo_layout);

        Intent intent = getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }

        if (extras != null) {
            devid = extras.getInt("dvrid");
        }

        setHeadListener();

        // initDevice must run before getHddInfo, which needs mScDevice, and initView before
        // selectChildEvent, which needs the list view. The adapter itself is attached only in
        // onResume.
        initDevice();
        initView();
        getHddInfo(devid);
        selectChildEvent();
    }

    private void selectChildEvent() {
        if (hddInfoListView == null)
            return;
        hddInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Keeps a single selection: every flag is cleared, then the tapped row is marked
                // and becomes the format target. Row positions match hddInfoList because the
                // adapter counts that list.
                for (int i = 0; i < hddInfoList.size(); i++)
                    hddInfoList.get(i).setSelect(false);
                hddInfoList.get(pos).setSelect(true);
                hddFormatInfo = hddInfoList.get(pos);
                dataStateChanged();
            }
        });
    }

    private void getHddInfo(int devid) {
        if (mScDevice != null) {
            initHddInfo();
        }
    }

    private void FormatHdd() {
        if (hddFormatInfo == null)
            return;
        // Entries of type 1 are addressed from bit 8 of the format mask
        int HddNo = (hddFormatInfo.getHddType() == 1 ? hddFormatInfo.getIndex() + 8 : hddFormatInfo.getIndex());
        // One bit per medium. For example, a type 1 entry with index 2 gives bit 10, mask 1024,
        // while any other type with index 2 gives mask 4. The index is the position in the list
        // before state-0 entries were removed.
        int hddNom = 1 << HddNo;
        mScDevice.FormatHdd(devid, hddNom);

    }

    protected void initHddInfo() {
        // When the device reports no media nothing changes, so the previous list stays on screen.
        int count = mScDevice.initHddParameter(devid);
        if (count > 0) {
            hddInfoList = mScDevice.getHddDataList(devid);
            for (int i = 0; i < hddInfoList.size(); i++) {
                // The index is set before state-0 entries are filtered out, so it keeps the
                // device's own position for the format mask.
                hddInfoList.get(i).setIndex(i);
                // Only the first state-1 entry is preselected, and only while hddUnformatList is
                // still empty.
                if (hddInfoList.get(i).getHddState() == 1 && hddUnformatList.size() < 1) {
                    hddInfoList.get(i).setSelect(true);
                    hddUnformatList.add(hddInfoList.get(i));
                    hddFormatInfo = hddInfoList.get(i);
                } else
                    hddInfoList.get(i).setSelect(false);
            }
            // An explicit iterator lets entries be removed during the pass without skipping any or
            // failing.
            for (Iterator it = hddInfoList.iterator(); it.hasNext(); ) {
                HddFormatInfo value = (HddFormatInfo) it.next();
                if (value.getHddState() == 0) {
                    it.remove();
                }
            }
            // The counts restart at zero so a reload does not add to earlier totals. Type 2 counts
            // as SD, 3 as USB and anything else as HDD, the same split getHddNoStr uses.
            hDDNum = 0;
            uSBNum = 0;
            sDNum = 0;
            for (HddFormatInfo t : hddInfoList) {
                if (t.getHddType() == 2)
                    sDNum++;
                else if (t.getHddType() == 3)
                    uSBNum++;
                else
                    hDDNum++;
            }
            // Fallback when no unformatted entry was picked: the first remaining entry becomes the
            // target.
            if (hddUnformatList.size() == 0 && hddInfoList != null && hddInfoList.size() > 0) {
                hddInfoList.get(0).setSelect(true);
                hddFormatInfo = hddInfoList.get(0);
            }
            // With nothing left to format, the format controls are hidden.
            if (hddInfoList.size() < 1) {
                formatLayout.setVisibility(View.GONE);
                fromatBtn.setVisibility(View.GONE);
            }
        }
    }

    private void initDevice() {

        if (devManager == null) {
            devManager = DevicesManager.getInstance(this);
        }
        // SCDevice and DataUpdater are shared instances. The updater is handed to SCDevice, and
        // this activity registers with that same updater in onResume to receive viewInfoUpdate
        // calls.
        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
            mScDevice.init();
        }
        if (mDataUpdater == null) {
            mDataUpdater = DataUpdater.getInstance();
            mScDevice.setDataUpdater(mDataUpdater);
        }
        waitDialog = new ProgressDialog(this);
        // The handler is created during onCreate, so messages posted to it from observer callbacks
        // are handled on the main thread.
        mHandler = new ProcessHandler(this);
        if (hddProgressDialog == null)
            hddProgressDialog = new HddProgressDialog(this);
    }

    private void initView() {
        formatLayout = (LinearLayout) findViewById(R.id.format_layout);
        fromatBtn = (Button) findViewById(R.id.format_btn);
        hddInfoListView = (ListView) findViewById(R.id.hddinfolistview);

        fromatBtn.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View view) {
                EditTextAlertDialog ev_dialog = new EditTextAlertDialog(GetHddInfoActivity.this).builder();
                final EditText mUserName = ev_dialog.getUserEditText();
                final EditText mPassword = ev_dialog.getPasswordEditText();
                // The device is looked up at click time, so the check compares against its current
                // stored credentials.
                final EyeHomeDevice dev = devManager.getEyeHomeDeviceByDvrID(devid);

                // getView sets sdInfoText for the highlighted row, so the title names the medium
                // that is selected.
                final String selecthddNo = getString(R.string.format_title) + sdInfoText;
                ev_dialog.setTitle(selecthddNo)
                        .setPositiveButton(R.string.confirm, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Without a login response, the confirm button does nothing.
                                if (dev.getLoginRsp() != null) {
                                    // Formatting requires the device credentials to be re-entered
                                    if (mUserName.getText().toString().equals(dev.getUsrName())
                                            && mPassword.getText().toString().equals(dev.getUsrPassword())) {
                                        FormatHdd();
                                    } else if (mHandler != null) {
                                        // A credential mismatch goes through the handler, which
                                        // shows the password error notice.
                                        Message msgMessage = mHandler.obtainMessage();
                                        msgMessage.what = Intents.ACTION_PASSWORD_ERROR;
                                        mHandler.sendMessage(msgMessage);
                                    }
                                }
                            }

                            @Override
                            public String toString() {
                                return "$classname{}";
                            }
                        }).setNegativeButton(R.string.bt_cancel,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            }
                        }).show();

            }
        });
    }

    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.hddinfo_head);
        mHead.setTitle(R.string.undo, R.string.format_title, 0, 0);
        // The header's back button simply closes the screen.
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Static, with only a weak reference to the activity, so a pending message such as the delayed
     * 1111 does not keep a finished activity alive. If the activity is gone, crash info is written
     * and the message is dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<GetHddInfoActivity> mWeakReference;

        public ProcessHandler(GetHddInfoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference == null) {
                CrashHandler.saveCrashInfo2File("AsyncGetHddInfoActivity-889");
                return;
            }
            GetHddInfoActivity context = mWeakReference.get();

            if (context == null) {
                CrashHandler.saveCrashInfo2File("AsyncGetHddInfoActivity-888");
                return;
            }

            switch (msg.what) {
                // wrong user name or password
                case Intents.ACTION_PASSWORD_ERROR: {
                    context.showDialog();
                }
                break;
                // format progress: arg1 is the progress value, arg2 the status
                case Intents.ACTION_REFRESH_HDDINFO_FORMAT: {
                    // The first progress message opens the dialog; later ones only update its
                    // value.
                    if (!context.hddProgressDialog.isShowing()) {
                        context.hddProgressDialog.show();
                    }
                    context.hddProgressDialog.timedownview.setValue(msg.arg1);
                    // arg2 0 reloads the list and schedules message 1111 a second later to close
                    // the dialog. Values 2 and 3 close it with a failure toast. Any other value
                    // only moves the progress.
                    if (msg.arg2 == 0) {
                        context.initHddInfo();
                        if (context.mHandler != null) {
                            Message msgMessage = context.mHandler.obtainMessage();
                            msgMessage.what = 1111;
                            context.mHandler.sendMessageDelayed(msgMessage, 1000);
                        }
                    } else if (msg.arg2 == 2 || msg.arg2 == 3) {
                        context.hddProgressDialog.dismiss();
                        Toast.makeText(context, context
                                .getResources()
                                .getString(R.string.msg_format_fail), Toast.LENGTH_LONG).show();
                    }
                }
                break;
                // format finished
                case 1111: {
                    context.hddProgressDialog.dismiss();
                    // The list was already reloaded when arg2 0 arrived, so only the view needs
                    // refreshing here.
                    context.dataStateChanged();
                    Toast.makeText(context, context
                            .getResources()
                            .getString(R.string.msg_format_successful), Toast.LENGTH_LONG).show();

                }
                break;
            }
        }
    }

    /**
     * Inner adapter that reads hddInfoList and the activity's count fields directly, not a copy,
     * so it follows each reload.
     */
    class HddInfoAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public HddInfoAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (hddInfoList != null && hddInfoList.size() > 0) {
                return hddInfoList.size();
            }
            return 0;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Holder pattern: the child views are looked up once per inflated row and reused
            // through the view's tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.hddinfo_listview_item, null);
                holder = new ViewHolder();

                holder.hddlayout = (LinearLayout) convertView
                        .findViewById(R.id.hddinfo_listlayout);
                holder.sd_No_infoText = (TextView) convertView
                        .findViewById(R.id.sd_No_info);
                holder.sd_state_infoText = (TextView) convertView
                        .findViewById(R.id.sd_state_info);
                holder.sd_freetotal_infoText = (TextView) convertView
                        .findViewById(R.id.sd_freetotal_info);
                holder.sd_freerectime_infoText = (TextView) convertView
                        .findViewById(R.id.sd_freerectime_info);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HddFormatInfo hddobject = hddInfoList.get(position);
            holder.sd_No_infoText
                    .setText(getHddNoStr(hddobject.getHddNo(), hddobject.getHddType(), position));
            holder.sd_state_infoText.setText(getHddState(hddobject.getHddState()));
            holder.sd_freetotal_infoText.setText(getTotalFree(hddobject.getHddFreeSize(), hddobject.getHddTotalSize()));
            holder.sd_freerectime_infoText
                    .setText(getFreeRecord(hddobject.getHddFreeRecord(), hddobject.getHddFreeRecord_Min()));
            // Drawing the selected row is what records its name in sdInfoText for the format
            // dialog title.
            if (hddobject.isSelect()) {
                holder.hddlayout.setBackgroundColor(getResources().getColor(R.color.select_color));
                sdInfoText = (String) holder.sd_No_infoText.getText();
            } else
                holder.hddlayout.setBackgroundColor(getResources().getColor(R.color.live_window_mode_bg));

            return convertView;
        }
    }

    class ViewHolder {
        LinearLayout hddlayout;
        TextView sd_No_infoText;
        TextView sd_state_infoText;
        TextView sd_freetotal_infoText;
        TextView sd_freerectime_infoText;
    }

    /**
     * Builds the row label. SD and USB rows are numbered by list position, HDD rows by the
     * device's disk number, and a type with a single entry gets no number. For example, two SD
     * cards at positions 0 and 1 become SD1 and SD2, while a lone disk numbered 3 is just HDD.
     */
    private String getHddNoStr(int no, int type, int i) {
        String str = null;
        devManager.getEyeHomeDeviceByDvrID(devid);
        if (type == 2) {
            if (sDNum > 1) {
                str = "SD" + String.valueOf(i + 1);
                hddInfoAdapter.notifyDataSetChanged();
            } else
                str = "SD";
        } else if (type == 3) {
            if (uSBNum > 1) {
                str = "USB" + String.valueOf(i + 1);
                hddInfoAdapter.notifyDataSetChanged();
            } else
                str = "USB";
        } else {
            if (hDDNum > 1) {
                str = "HDD" + String.valueOf(no + 1);
            } else
                str = "HDD";
        }
        return str;
    }

    /**
     * Maps state codes 1 to 5 to the unformatted, OK, full, read-only and bad labels; any other
     * code shows as empty text.
     */
    private String getHddState(long hddState) {
        String state;
        if (hddState == 1) {
            state = getResources().getString(
                    R.string.title_unformatted);
        } else if (hddState == 2) {
            state = getResources().getString(R.string.title_ok);
        } else if (hddState == 3) {
            state = getResources().getString(R.string.title_full);
        } else if (hddState == 4) {
            state = getResources().getString(R.string.title_read_only);
        } else if (hddState == 5) {
            state = getResources().getString(R.string.title_bad);
        } else {
            state = "";
        }
        return state;
    }

    /**
     * Sizes are read as kilobytes: 1048576 or more is shown in whole gigabytes, anything less in
     * whole megabytes, both truncated. For example, free 512000 and total 3145728 give "500 M / 3
     * G".
     */
    private String getTotalFree(long hddFreeSize, long hddTotalSize) {
        String boo;
        String eff;
        if (hddFreeSize / 1048576 >= 1) {
            boo = hddFreeSize / 1048576 + " G";
        } else {
            boo = hddFreeSize / 1024 + " M";
        }

        if (hddTotalSize / 1048576 >= 1) {
            eff = hddTotalSize / 1048576 + " G";
        } else {
            eff = hddTotalSize / 1024 + " M";
        }
        return boo + " / " + eff;
    }

    /**
     * A positive value is shown in hours, except 99999, which shows nothing. Zero or negative
     * falls back to the minute count, so 0 and 45 give 45 followed by the minute label.
     */
    private String getFreeRecord(long hddFreeRecord, int hddFreeRecord_min) {
        String state;
        if (hddFreeRecord > 0) {
            if (hddFreeRecord == 99999)
                state = "";
            else
                state = hddFreeRecord + getResources().getString(R.string.title_hour);
        } else {
            state = hddFreeRecord_min + getResources().getString(R.string.title_minute);
        }
        return state;
    }

    private void dataStateChanged() {
        // Does nothing until onResume has created the adapter.
        if (hddInfoAdapter != null)
            hddInfoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        sendFireBaseMessage(TAG);
        // The adapter is created on the first resume; later resumes only refresh it.
        if (hddInfoAdapter == null) {
            hddInfoAdapter = new HddInfoAdapter(this);
            hddInfoListView.setAdapter(hddInfoAdapter);
        }
        dataStateChanged();
        // Registration starts viewInfoUpdate deliveries, and onDestroy unregisters from the same
        // updater.
        mDataUpdater.registerObserver(this);
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        mDataUpdater.unRegisterObserver(this);
        super.onDestroy();
    }

    @Override
    public void getHddInfo(int dvrId, int hddNo, int hddType, int hddState, long freeSize, long totalSize, long freeRecord, long freeRecordMin, int index) {

    }

    @Override
    public void viewUpdate(int type, int dvrId, long value) {

    }

    @Override
    public void viewInfoUpdate(int type, int dvrId, int arg1, int arg2, int extra, long value) {
        // type 14 reports format progress
        if (type == Intents.PROCESS_GETHDDFORMATINFO) {
            if (mHandler != null) {
                // Forwarded through the handler so the dialog and list are touched only on the
                // handler's thread, not in this callback.
                Message msgMessage = mHandler.obtainMessage();
                msgMessage.arg1 = arg1;
                msgMessage.arg2 = arg2;
                msgMessage.what = Intents.ACTION_REFRESH_HDDINFO_FORMAT;
                mHandler.sendMessage(msgMessage);
            }
        }
    }

    @Override
    public void viewInfoUpdate(int type, int dvrId, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8) {

    }

    @Override
    public void getThumbnailDir(String dir) {

    }

    @Override
    public void wizardUpdate(int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int value9, int value10, int value11, int value12, int value13, int value14, int value15, long longValue1, long longValue2) {

    }

    /**
     * Called by the handler when the entered credentials do not match the stored ones.
     */
    private void showDialog() {
        showAlertDialog(R.string.title_notice, R.string.msg_connect_passworderror);
    }

}
