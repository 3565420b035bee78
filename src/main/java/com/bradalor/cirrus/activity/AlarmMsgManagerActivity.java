/*
 * Shows stored alarm notifications as a swipeable list in a fragment, and lets the user open one,
 * delete one, or clear them all. The list is the static PNotificationService.mAlarmInfoList,
 * shared with the notification service. The adapter reads and sorts that list in place, and each
 * deletion changes both the list and the database through DBhelper. DevicesManager gets a
 * ProcessHandler, so a refresh message sent from elsewhere reaches changeState, which redraws the
 * rows and toggles the empty-list tip. Views are wired in onActivityCreated, but the adapter is
 * only built on the first onResume, so changeState does nothing before that.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.SwipeMenuLayout;
import com.bradalor.cirrus.customwidget.ViewHolder;
import com.bradalor.cirrus.customwidget.stickygridheaders.TimeComparator;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.tencent.bugly.crashreport.BuglyLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description：报警消息管理界面
 */
public class AlarmMsgManagerActivity extends AppBaseFragment {

    private static final String TAG = "AlarmMsgManagerActivity";
    private ListView listView = null;
    private DeviceAdapter deviceAdapter = null;
    private LinearLayout multiSelectToolbar = null;//多选工具栏
    private ButtonIconText device_del, device_select_cancle;//删除、取消
    private ButtonIconText device_clear;
    /**
     * Entries picked for partial deletion; delDevice matches each of them against the shared alarm
     * list by field values, not by identity.
     */
    private List<AlarmInfo> selList = new ArrayList<>();
    private LinearLayout tipLayout;
    /**
     * Root of the inflated devicemanager layout; every findViewById in this class searches under
     * it, so it must be set in onCreateView before onActivityCreated runs.
     */
    private View parentView;
    /**
     * Handler registered with DevicesManager; it is created once and reused if the view is built
     * again, so the manager keeps getting the same instance.
     */
    private Handler localHandle;
    private ResideMenu resideMenu;
    private DevicesManager mDevManager = null;
    private DBhelper mDBhelper = null;

    public AlarmMsgManagerActivity() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is shared with a device-manager screen, which is why the view ids and button
        // fields carry device names.
        parentView = inflater.inflate(R.layout.devicemanager, container, false);
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both singletons are fetched only on first use and kept for the fragment's lifetime;
        // later calls to onActivityCreated reuse them.
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(getActivity());
        }
        if (mDBhelper == null) {
            mDBhelper = DBhelper.getInstance(getActivity());
        }
        initView();
        setHeadListener();
        selectChildEvent();
        // The handler has to exist before it is passed to setAlarmListHandler; it holds only a
        // weak reference to this fragment.
        if (localHandle == null)
            localHandle = new ProcessHandler(AlarmMsgManagerActivity.this);
        mDevManager.setAlarmListHandler(localHandle);
    }

    /**
     * 监听头部左右两个点击事件
     */
    private void setHeadListener() {
        mHead = (HeadLayout) parentView.findViewById(R.id.devicemanager_head);
        // The left button opens the side menu and the right button opens alarm settings, as the
        // listeners below set up.
        mHead.setTitle(R.string.home, R.string.title_menu_alarm, 0, R.drawable.titlebar_setting);

        mHead.mUndoBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The side menu is fetched lazily from the host activity, so the host must be
                // MainActivity or this cast throws; onDestroy drops the cached reference.
                if (resideMenu == null) {
                    resideMenu = ((MainActivity) getActivity()).getResideMenu();
                }
                resideMenu.openMenu(R.drawable.config_menu_alarm);
            }
        });

        mHead.mNextBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AlarmManagerActivity.class));
            }
        });
    }

    private void initView() {
        tipLayout = (LinearLayout) parentView.findViewById(R.id.ll_tips);
        listView = (ListView) parentView.findViewById(R.id.devicelistview);
        multiSelectToolbar = (LinearLayout) parentView
                .findViewById(R.id.device_multiselect_bar);
        device_del = (ButtonIconText) parentView.findViewById(R.id.device_del_btn);
        // Delete and cancel start hidden, so at first only the clear-all button in the toolbar can
        // be used.
        device_del.setVisibility(View.INVISIBLE);
        device_clear = (ButtonIconText) parentView.findViewById(R.id.device_clear_btn);
        device_clear.getTextView().setTextColor(getResources().getColor(R.color.edit_hint_gray_color));
        device_select_cancle = (ButtonIconText) parentView.findViewById(R.id.device_edit_cancle);
        device_select_cancle.setVisibility(View.INVISIBLE);
        // The toolbar and clear button are shown only when the shared list already has entries;
        // getCount shows them again later when alarms arrive.
        if (PNotificationService.mAlarmInfoList != null && PNotificationService.mAlarmInfoList.size() > 0) {
            multiSelectToolbar.setVisibility(View.VISIBLE);
            device_clear.setVisibility(View.VISIBLE);
        } else {
            multiSelectToolbar.setVisibility(View.GONE);
            device_clear.setVisibility(View.GONE);
        }
        device_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Partial delete, then redraw and refresh the alarm icon; the order matters
                // because changeState reads the list that delDevice has just shrunk.
                delDevice(getString(R.string.title_part));
                changeState();
                refreshAlarmIcon();
            }
        });

        device_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog(getContext())
                        .builder()
                        .setTitle(R.string.title_notice)
                        .setMsg(getString(R.string.push_clearall));
                dialog.setPositiveButton(R.string.btn_ok, new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // After the user confirms, every alarm is removed from the database and
                        // from memory, and the now-useless toolbar is hidden.
                        delDevice(getResources().getString(R.string.title_all));
                        changeState();
                        refreshAlarmIcon();
                        device_clear.setVisibility(View.GONE);
                        multiSelectToolbar.setVisibility(View.GONE);
                    }
                });
                dialog.setNegativeButton(getString(R.string.bt_cancel),
                        new OnClickListener() {

                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.show();
            }
        });
        //多选工具栏的取消按钮点击事件
        device_select_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Hides the toolbar only if it is currently on screen, then redraws the list.
                if (multiSelectToolbar.isShown()) {
                    multiSelectToolbar.setVisibility(View.GONE);
                }

                changeState();

            }
        });
    }


    private void selectChildEvent() {
        if (listView == null)
            return;
    }

    /**
     * Chooses the action by comparing the argument with the localized title_all and title_part
     * strings, so callers must pass exactly those resource strings; any other text does nothing.
     */
    private void delDevice(String mystring) {
        if (getString(R.string.title_all).equals(mystring)) {
            // Clears the database first, then the shared in-memory list and the selection, so the
            // adapter sees zero rows on its next getCount.
            mDBhelper.deleteAllAlarmInfo();

            PNotificationService.mAlarmInfoList.clear();
            selList.clear();

        }
        if (getString(R.string.title_part).equals(mystring)) {
            if (selList.size() > 0) {
                // For each selected entry, the first list item with the same device name, alarm
                // text, type, channel and play time is removed. The loop breaks right after the
                // removal, so the iterator is not advanced over a list that has just changed.
                // Duplicates beyond the first match are kept.
                for (AlarmInfo selInfo : selList) {
                    for (AlarmInfo listInfo : PNotificationService.mAlarmInfoList) {
                        if (selInfo.getDeviceName().equals(listInfo.getDeviceName()) &&
                                selInfo.getAlarmTypeMsg().equals(listInfo.getAlarmTypeMsg()) &&
                                selInfo.getAlarmType() == listInfo.getAlarmType() &&
                                selInfo.getChannel() == listInfo.getChannel() &&
                                selInfo.getPlayTime() == listInfo.getPlayTime()) {
                            PNotificationService.mAlarmInfoList.remove(listInfo);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 通知Activity数据有更新
     */
    public void changeState() {
        // Does nothing until onResume has created the adapter. Calling notifyDataSetChanged makes
        // the list call getCount, which re-sorts the shared list; the tip is then shown only when
        // there are no rows.
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
            if (tipLayout != null) {
                if (deviceAdapter.getCount() == 0) {
                    tipLayout.setVisibility(View.VISIBLE);
                } else {
                    tipLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);
        // The adapter is built once, on the first resume, because the host activity is needed for
        // its inflater; every resume then redraws, so alarms added while paused appear.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(getActivity());
            listView.setAdapter(deviceAdapter);
        }
        changeState();
    }

    /**
     * Fills in each entry's display channel name by looking up its device by name and turning the
     * channel string into an index with getChannel. Entries whose device is not found keep their
     * current channel name. The same list is returned, changed in place.
     */
    private List<AlarmInfo> getAlarmInfoList(List<AlarmInfo> list) {
        if (list.size() < 0)
            return null;
        for (int i = 0; i < list.size(); i++) {
            String pushid = list.get(i).getDeviceName();
            EyeHomeDevice homedevice = mDevManager.getEyeHomeDeviceByDevName(pushid);
            if (homedevice != null) {
                String channel_name = AppUtil.getChannelName(homedevice, getChannel(list.get(i).getChannel()));
                list.get(i).setChannelName(channel_name);
            }
        }

        return list;
    }

    /**
     * Turns a dash-separated channel string into one index. It returns 0 for null or empty input.
     * Parts that fail to parse count as 1 in the first pass. The first nonzero part is parsed
     * again and its binary digits are read back as a decimal number, and the position of the
     * lowest set bit of that value is returned. For example, "4" becomes "100" and then the int
     * 100, whose lowest set bit is 2, so 2 is returned. A part that fails to parse in this second
     * pass gives 0.
     */
    private int getChannel(String channel) {
        if (channel != null && !"".equals(channel)) {
            String[] channels = channel.split("-");
            int[] ch = new int[channels.length];
            for (int i = 0; i < channels.length; i++) {
                try {
                    ch[i] = Integer.valueOf(channels[i]);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "NumberFormatException");
                    ch[i] = 1;
                }
            }
            int val;
            for (int k = 0; k < ch.length; k++) {
                if (ch[k] == 0)
                    continue;
                // Each dash-separated part covers a block of 32 bit positions, so part k scans
                // from k*32 upward.
                int shifts = k * 32;//偏移量
                for (int i = shifts; i < (k + 1) * 32 - 1; i++) {
                    try {
                        val = Integer.valueOf(Integer.toBinaryString(Integer.valueOf(channels[k])));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "NumberFormatException");
                        return 0;
                    }
                    if (((val >> i) & 0x01) == 1) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // Drops the cached side-menu reference so it is not held past the fragment's life.
        resideMenu = null;
        super.onDestroy();
    }

    /**
     * Static nested class with a weak reference, so a queued message does not keep a destroyed
     * fragment in memory.
     */
    static class ProcessHandler extends Handler {
        WeakReference<AlarmMsgManagerActivity> mWeakReference;

        public ProcessHandler(AlarmMsgManagerActivity activity) {
            mWeakReference = new WeakReference<AlarmMsgManagerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null) {
                final AlarmMsgManagerActivity mAlarmMsgManagerActivity = mWeakReference.get();
                // If the fragment has already been collected, a marker is written to the crash log
                // and the message is dropped.
                if (mAlarmMsgManagerActivity == null) {
                    CrashHandler.saveCrashInfo2File("mAlarmMsgManagerActivity-888");
                    return;
                }
                msg.getData();
                int msgId = msg.what;
                // Only ACTION_REFRESH_ALARMLIST is acted on; it redraws the list through
                // changeState. Other message ids are ignored.
                switch (msgId) {
                    // alarm list changed
                    case Intents.ACTION_REFRESH_ALARMLIST:
                        mAlarmMsgManagerActivity.changeState();
                        break;
                }
            } else {
                CrashHandler.saveCrashInfo2File("mAlarmMsgManagerActivity-889");
            }

        }
    }


    /**
     * Inner, non-static adapter that binds rows straight to PNotificationService.mAlarmInfoList
     * and uses the fragment's views, DBhelper and DevicesManager.
     */
    class DeviceAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public DeviceAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list and leaves the toolbar alone in that case.
            if (PNotificationService.mAlarmInfoList == null || PNotificationService.mAlarmInfoList.size() <= 0) {
                return 0;
            }
            // Counting also has side effects: it shows the toolbar and clear button and sorts the
            // shared list by time, so row positions follow TimeComparator order each time the list
            // redraws.
            multiSelectToolbar.setVisibility(View.VISIBLE);
            device_clear.setVisibility(View.VISIBLE);
            Collections.sort(PNotificationService.mAlarmInfoList, new TimeComparator());

            return PNotificationService.mAlarmInfoList.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than an AlarmInfo; rows read their data from the
            // shared list by index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int pos, View v, ViewGroup arg2) {

            // ViewHolder reuses the recycled row when one is given; the row's root is a
            // SwipeMenuLayout, which the delete handler relies on.
            final ViewHolder holder = ViewHolder.get(getActivity(), v, arg2, R.layout.alarmmsg_listviewitem, pos);
            TextView devNameText = (TextView) holder.getView(R.id.devname_text);
            TextView alarmTypeText = (TextView) holder.getView(R.id.alarmtype_text);
            alarmTypeText.getPaint().setFakeBoldText(true);
            TextView timeText = (TextView) holder.getView(R.id.time_text);
            RelativeLayout deleteLayout = (RelativeLayout) holder.getView(R.id.delete_layout);
            LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.content_layout);

            final AlarmInfo info = PNotificationService.mAlarmInfoList.get(pos);
            String alarmType = "";
            // Maps numeric alarm types to labels. Type 13 is split further by the disk subtype;
            // subtypes 0 and 3 share the same label. Unlisted types give an empty label unless it
            // is replaced below.
            switch (info.getAlarmType()) {
                case 0:
                    alarmType = getResources().getString(R.string.alarm_name_io);
                    break;
                case 1:
                    alarmType = getResources().getString(R.string.alarm_name_motion);
                    break;
                case 5:
                    alarmType = getResources().getString(R.string.alarm_name_video_loss);
                    break;
                case 13:
                    if (info.getHddsubtype() == 0) {
                        alarmType = getResources().getString(R.string.TITLE_HDD_FERROR);
                    } else if (info.getHddsubtype() == 1) {
                        alarmType = getResources().getString(R.string.TITLE_HDD_OK);
                    } else if (info.getHddsubtype() == 2) {
                        alarmType = getResources().getString(R.string.TITLE_HDD_UNFORMAT);
                    } else if (info.getHddsubtype() == 3) {
                        alarmType = getResources().getString(R.string.TITLE_HDD_FERROR);
                    } else if (info.getHddsubtype() == 4) {
                        alarmType = getResources().getString(R.string.TITLE_HDD_FULL);
                    } else if (info.getHddsubtype() == 5) {
                        alarmType = getResources().getString(R.string.TITLE_HDD_BAD);
                    }
                    break;
                case 14:
                    alarmType = getResources().getString(R.string.alarm_name_person);
                    break;
                case 31:
                    alarmType = getResources().getString(R.string.alarm_name_intellect);
                    break;
                case 38:
                    alarmType = getResources().getString(R.string.alarm_name_low_battery);
                    break;
            }
            EyeHomeDevice homedev;
            // A push id containing a dash is looked up as a MAC address, and its label is replaced
            // by the alarm's stored type name. Any other push id is looked up by push id.
            if (info.getPushid().contains("-")) {
                homedev = mDevManager.getEyeHomeDeviceByMacAddr(info.getPushid());
                alarmType = info.getAlarmTypeN();
            } else {
                homedev = mDevManager.getEyeHomeDeviceByPushID(info.getPushid());
            }

            alarmTypeText.setText(alarmType);
            // Type 13 rows show only the device name. Otherwise a stored channel name is used with
            // any literal "null" text stripped. Without one, the name is built from the device and
            // the parsed channel.
            if (info.getAlarmType() == 13) {
                devNameText.setText(info.getDeviceName());
            } else if (!"".equals(info.getChannelName()) && info.getChannelName() != null) {
                devNameText.setText(info.getDeviceName() + " - " + info.getChannelName().replace("null", ""));
            } else {
                devNameText.setText(info.getDeviceName() + " - "
                        + AppUtil.getChannelName(homedev, getChannel(info.getChannel())).replace("null", ""));
            }

            timeText.setText(info.getEventTime());

            // Rows already opened use the normal item color. Unopened rows are colored by type: 13
            // for storage, 14, then 5 and 31 together, 1 for motion, and a default for the rest.
            if (info.isSelect()) {
                devNameText.setTextColor(getResources().getColor(R.color.item_text_color));
                alarmTypeText.setTextColor(getResources().getColor(R.color.item_text_color));
                timeText.setTextColor(getResources().getColor(R.color.item_text_color));
            } else {
                if (info.getAlarmType() == 13) {
                    devNameText.setTextColor(getResources().getColor(R.color.storage_color));
                    alarmTypeText.setTextColor(getResources().getColor(R.color.storage_color));
                    timeText.setTextColor(getResources().getColor(R.color.storage_color));
                } else if (info.getAlarmType() == 14) {
                    devNameText.setTextColor(getResources().getColor(R.color.sel_channel_btn_foc));
                    alarmTypeText.setTextColor(getResources().getColor(R.color.sel_channel_btn_foc));
                    timeText.setTextColor(getResources().getColor(R.color.sel_channel_btn_foc));
                } else if (info.getAlarmType() == 5 || info.getAlarmType() == 31) {
                    devNameText.setTextColor(getResources().getColor(R.color.video_loss_color));
                    alarmTypeText.setTextColor(getResources().getColor(R.color.video_loss_color));
                    timeText.setTextColor(getResources().getColor(R.color.video_loss_color));
                } else {
                    if (info.getAlarmType() == 1) {
                        devNameText.setTextColor(getResources().getColor(R.color.timebar_time_color_motion));
                        alarmTypeText.setTextColor(getResources().getColor(R.color.timebar_time_color_motion));
                        timeText.setTextColor(getResources().getColor(R.color.timebar_time_color_motion));
                    } else {
                        devNameText.setTextColor(getResources().getColor(R.color.alarm_item_no_sel_color));
                        alarmTypeText.setTextColor(getResources().getColor(R.color.alarm_item_no_sel_color));
                        timeText.setTextColor(getResources().getColor(R.color.alarm_item_no_sel_color));
                    }
                }
            }

            deleteLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is checked against the current size because an earlier delete
                    // may have shrunk the list before this row was rebound.
                    final int size = PNotificationService.mAlarmInfoList.size();
                    if (pos < size) {
                        // The database row is deleted by alarm ID before the in-memory entry is
                        // removed at the same index; reversing the order would delete the wrong
                        // alarm's ID.
                        mDBhelper.deleteAlarmInfoListByID(PNotificationService.mAlarmInfoList.get(pos).getAlarmID());
                        PNotificationService.mAlarmInfoList.remove(pos);
                        changeState();
                        refreshAlarmIcon();
                        //删除完以后swipe是打开状态，需要关闭
                        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getConvertView();
                        swipeMenuLayout.quickClose();
                    }
                }
            });

            contentLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Intent mPorgressPlayAlarmVideoIntent = new Intent(getActivity(), PNotificationService.class);

                    Bundle bundle = new Bundle();
                    // Opening an alarm marks it selected both in memory and in the database, so
                    // its color changes and the state survives a reload.
                    final AlarmInfo alarmInfo = PNotificationService.mAlarmInfoList.get(pos);
                    alarmInfo.setSelect(true);
                    int id = mDBhelper.getAlarmInfoDBid(alarmInfo);
                    mDBhelper.updataAlarmListSelect(id, 1);
                    // Types and stored names other than motion, intelligent, person and low
                    // battery are treated as storage alarms. Only the subtype 2 case leads
                    // anywhere: to the disk info screen, or to an offline tip when the device is
                    // missing, not logged in, or has no login response.
                    if ((alarmInfo.getAlarmType() != 1)
                            && (alarmInfo.getAlarmType() != 31)
                            && (alarmInfo.getAlarmType() != 14)
                            && (alarmInfo.getAlarmType() != 38)
                            && !alarmInfo.getAlarmTypeN().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_MOTION))
                            && !alarmInfo.getAlarmTypeN().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_INTELLECT))
                            && !alarmInfo.getAlarmTypeN().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_LOWPOWER))
                            ) {
                        //储存类型报警，跳到硬盘初始化界面
                        if (alarmInfo.getHddsubtype() == 2) {
                            EyeHomeDevice ehd = mDevManager.getEyeHomeDeviceByPushID(alarmInfo.getPushid());
                            if (ehd == null || !ehd.isLogined() || ehd.getLoginRsp() == null) {
                                showTipDialog(R.string.title_notice, R.string.format_device_offline);
                            } else {
                                Intent intent = new Intent();
                                Bundle mbundle = new Bundle();
                                mbundle.putInt("dvrid", ehd.getDvrId());
                                intent.putExtras(mbundle);
                                intent.setClass(getActivity(), GetHddInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Playable alarms are handed to PNotificationService with every field it
                        // needs, under the PROGRESS_PLAY_ALARM_VIDEO action, and the service plays
                        // the clip.
                        bundle.putString("devicename", alarmInfo.getDeviceName());
                        bundle.putString("channel", alarmInfo.getChannel());
                        bundle.putLong("play_time", alarmInfo.getPlayTime());
                        bundle.putString("title_str", alarmInfo.getAlarmTypeMsg());
                        bundle.putBoolean("select", alarmInfo.isSelect());
                        bundle.putInt("pushType", alarmInfo.getPushType());
                        bundle.putBoolean("isFromAlarm", true);
                        bundle.putString("eventtime", alarmInfo.getEventTime());
                        bundle.putString("AlarmType", alarmInfo.getAlarmTypeN());
                        bundle.putInt("event_type", alarmInfo.getAlarmType());
                        bundle.putString("channelName", alarmInfo.getChannelName());
                        bundle.putString("nowTime", alarmInfo.getNowTime());
                        bundle.putString("pushID", alarmInfo.getPushid());
                        bundle.putLong("timeDiff", alarmInfo.getTimeDiff());
                        BuglyLog.e(TAG, alarmInfo.getPushid());
                        mPorgressPlayAlarmVideoIntent.putExtras(bundle);
                        mPorgressPlayAlarmVideoIntent.setAction("com.dallatia.intent.action.PROGRESS_PLAY_ALARM_VIDEO");
                        getActivity().startService(mPorgressPlayAlarmVideoIntent);
                    }

                    // Redraws so the newly selected row takes the selected color, and updates the
                    // alarm icon to match.
                    deviceAdapter.notifyDataSetChanged();
                    refreshAlarmIcon();
                }
            });
            return holder.getConvertView();
        }

    }
}
