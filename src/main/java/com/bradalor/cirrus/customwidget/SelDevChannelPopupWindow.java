/*
 * Shows a drop-down popup that lists every device known to DevicesManager, with each device's
 * channels under it, so the user can pick one channel. The constructor inflates the layout, loads
 * the devices and builds groupList, which backs an ExpandableAdapter. One ProcessHandler serves as
 * both the manager's add-device handler and the adapter's handler. A child-click message makes the
 * popup send the chosen device and channel to the caller's handler and then dismiss. A
 * login-result message rebuilds the channels of that one device and refreshes the list.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.ExpandableAdapter;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelDevChannelPopupWindow extends PopupWindow{
    private DevicesManager devManager = null;
    /**
     * Read from the manager once, in initDevice; refreshDevicesData later fetches a fresh device
     * object by dvrId instead of using this array.
     */
    private EyeHomeDevice[] devices = null;
    private DBhelper dbhelper = null;

    private Context mContext = null;
    private View contentView = null;

    /**
     * The same ProcessHandler instance is given to both the DevicesManager and the adapter, so
     * every incoming event goes through one switch.
     */
    private Handler localHandler = null;
    private SCDevice mScDevice = null;

    /**
     * The caller's result handler; it is null when the one-argument constructor is used, and then
     * a picked channel only dismisses the popup.
     */
    private Handler mHandler = null;
    private ExpandableListView exListView = null;
    private ExpandableAdapter exAdapter = null;
    /**
     * The list is cleared and refilled in place, and this same instance is the one passed to the
     * adapter.
     */
    private List<GroupInfo> groupList = new ArrayList<GroupInfo>();

    private int dvrId = 0, channel = 0;

    public SelDevChannelPopupWindow(Context context) {
        // Wraps content and passes no result handler.
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }

    public SelDevChannelPopupWindow(Context context, int width, int height, Handler handler) {
        mContext = context;
        mHandler = handler;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.thumilselchannellayout, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();

        setWidth(width);
        setHeight(height);

        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable()); //设置对话框背景为透明
        setAnimationStyle(R.style.AnimationActivity); // 设置动画
        mHandler = handler;
        // initDevice must run first, because initView reads devices and devManager and hands
        // localHandler to the adapter.
        initDevice();
        initView();
    }

    private void initDevice(){
        if(localHandler == null){
            localHandler = new ProcessHandler(this);
        }

        if(devManager == null){
            devManager = DevicesManager.getInstance(mContext);
        }

        if(dbhelper == null){
            dbhelper = DBhelper.getInstance(mContext);
        }

        if(devices == null){
            devices = devManager.getAllDevices();
        }

        // From here on, login results from the manager arrive at this popup's ProcessHandler.
        devManager.setAddDevHandler(localHandler);
    }

    /**
     * Holds the popup only through a WeakReference, so queued messages do not keep a dismissed
     * popup alive; messages that arrive after it is collected are dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<SelDevChannelPopupWindow> mWeakReference ;

        public ProcessHandler(SelDevChannelPopupWindow inquire) {
            mWeakReference = new WeakReference<SelDevChannelPopupWindow>(inquire);
        }

        @Override
        public void handleMessage(Message msg) {
            SelDevChannelPopupWindow inquire = mWeakReference.get();
            if(inquire == null) {
                return;
            }

            switch (msg.what) {
                // a channel was picked in the list
                case Intents.ACTION_CLICK_CHILD_ITEM: {
                    // arg1 and arg2 are used as the group and child positions in groupList; the
                    // result is forwarded before the popup is dismissed.
                    inquire.selectChildEvent(msg.arg1, msg.arg2, (String)msg.obj);
                    inquire.dismiss();
                }
                    break;

                // login result of a device
                case Intents.ADD_DEV_CON_SUCCESSFUL:
                case Intents.ADD_DEV_CON_FAIL: {
                    // Success and failure take the same path, since refreshDevicesData itself
                    // checks whether the device is logged in.
                    int dvrId = msg.arg2;
                    inquire.refreshDevicesData(dvrId);
                    if(inquire.exAdapter != null) {
                        inquire.exAdapter.notifyDataSetChanged();
                    }
                }
                    break;
            }
        }
    }

    private void initView(){
        exListView = (ExpandableListView) contentView.findViewById(R.id.playbacklistview);
        getDeviceFromManager();
        // On the first call the adapter does not exist yet, so only the creation branch and the
        // final notify run.
        if(exAdapter != null){
            exAdapter.notifyDataSetChanged();
        }
        if(exAdapter == null) {
            exAdapter = new ExpandableAdapter(mContext, groupList, false, true, false, false, true);
            exAdapter.setmHandler(localHandler);
            exListView.setAdapter(exAdapter);
        }
        exAdapter.notifyDataSetChanged();
    }

    private void selectChildEvent(int groupPos, int childPos, String text){
        // Positions index groupList directly; a stale position would throw
        // IndexOutOfBoundsException.
        GroupInfo group = groupList.get(groupPos);
        ChildInfo child = group.getListChilds().get(childPos);
        if(mHandler != null){
            Message msg = mHandler.obtainMessage();
            // The caller receives the device's dvrId and the zero-based channel index, not list
            // positions.
            msg.arg1 = group.getDvrId();
            msg.arg2 = child.getChannel();
            msg.obj = text;
            msg.what = Intents.ACTION_RETURN_REMOTECHANGE_CHANNEL;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Builds one group per device; only logged-in devices get child rows, so the others appear as
     * empty groups.
     */
    private void getDeviceFromManager() {
        groupList.clear();
        if(devices == null)
            return;

        GroupInfo group;
        int total = devices.length;
        for (int i = 0; i < total; i++) {
            EyeHomeDevice dev = devices[i];
            group = new GroupInfo(dev.getDeviceName(), dev.getDvrId());
            group.setDvrId(dev.getDvrId());
            group.setFavorite(false);

            int chanNumber = dev.getChannelNum();

            int analogNumber = 0;
            if(dev.getLoginRsp() != null){
                // The analog channel count is filled in only when a login response exists and
                // AppUtil reports type 6; otherwise it stays 0.
                if(AppUtil.getDeviceType(dev) == 6){
                    analogNumber = dev.getLoginRsp().getAnalogChNum();
                }
            }

            if(dev.isLogined()){
                for(int j = 0; j < chanNumber; j++){
                    String channelName = AppUtil.getChannelName(dev, j);

                    // A null or empty name stored on the device falls back to a generated name
                    // built from the index and the analog count.
                    if(channelName == null || channelName.equals("")){
                        channelName = AppUtil.getChannelName(mContext, j, analogNumber);
                    }

                    ChildInfo childItem = new ChildInfo(dev.getDeviceName(), channelName, j, null);
                    childItem.setDvrId(group.getDvrId());
                    if(devManager.checkChannleIsOnline(dev.getDvrId(), j)) {
                        childItem.setOnline(true);
                    }else{
                        childItem.setOnline(false);
                    }
                    group.getListChilds().add(childItem);
                }
            }

            groupList.add(group);
        }
    }

    /**
     * Rebuilds the channel list of a device after its login result.
     * @param dvrId
     */
    private void refreshDevicesData(int dvrId) {
        // Only non-favorite groups whose dvrId and device name both match the current manager
        // record are touched.
        int size = groupList.size();
        for (int i = 0; i < size; i++) {
            GroupInfo group = groupList.get(i);

            if(group.isFavorite())
                continue;

            if(group.getDvrId() == dvrId){
                EyeHomeDevice dev = devManager.getEyeHomeDeviceByDvrID(dvrId);
                if(dev == null){
                    continue;
                }

                if(!group.getDeviceName().equals(dev.getDeviceName())){
                    continue;
                }

                if(dev.isLogined()){
                    int chanNumber = dev.getChannelNum();
                    // A logged-in group that already has exactly chanNumber children is left as
                    // is; any other count is rebuilt from scratch.
                    if(group.getListChilds().size() != chanNumber){
                        group.getListChilds().clear();
                    }else{
                        continue;
                    }

                    String chanName = "";
                    for(int j = 0; j < chanNumber; j++){
                        // Pads single-digit numbers: j=0 gives "01", j=8 gives "09" and j=9 gives
                        // "10", which is appended to the channel string.
                        String num = String.valueOf(j + 1);
                        if((j + 1) < 10){
                            num = "0" + (j + 1);
                        }
                        chanName = mContext.getResources().getString(R.string.channel) + " " + num;

                        ChildInfo childItem = new ChildInfo(dev.getDeviceName(), chanName, j, null);
                        if(devManager.checkChannleIsOnline(dev.getDvrId(), j)) {
                            childItem.setOnline(true);
                        }else{
                            childItem.setOnline(false);
                        }
                        group.getListChilds().add(childItem);
                    }
                }else{
                    // A device that is no longer logged in loses all of its channel rows.
                    group.getListChilds().clear();
                }
            }
        }
    }

    public void showPopupWindow(View parent) {
        // Toggles the popup: a call while it is showing dismisses it. Otherwise it drops down from
        // parent, offset by parent's layout-params width and 1 pixel down.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width, 1);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }
}
