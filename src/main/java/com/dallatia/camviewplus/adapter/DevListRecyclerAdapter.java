/*
 * Device list adapter whose rows are inflated through data binding, with each binding kept in the
 * row's tag so the holder can fetch it in convert. Each row gets the device, its model and one
 * shared item view model, plus a QR code encoding the device's address, user name and port, which
 * Glide loads into the row. Removing a device deletes it from the list and the repository, then
 * purges stored group-channel links and alarm records that no longer match any device or channel.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.DeviceItemViewModel;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.QRCodeUtil;

import java.util.List;

import org.json.JSONObject;

public class DevListRecyclerAdapter extends BaseQuickAdapter<RSDevice, DevListRecyclerAdapter.DevListViewHolder> {

    /**
     * Written by createQRCode and read right after it in convert, so it holds the code of the row
     * being bound.
     */
    private Bitmap bitmap;
    private Context context;
    /**
     * Device year class from the Facebook year-class library, computed once here and passed to
     * QRCodeUtil with every bitmap request.
     */
    private int deviceYear;
    private List<RSDevice> data;
    private ServerListFragment fragment;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    private DeviceItemViewModel viewModel;

    public DeviceItemViewModel getViewModel(){
        return viewModel;
    }

    public DevListRecyclerAdapter(int layoutResId, List<RSDevice> data, Context context, ServerListFragment fragment) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.deviceYear = YearClass.get(context.getApplicationContext());
        // A single view model is shared by all rows; convert hands it to each binding next to that
        // row's own device.
        viewModel = new DeviceItemViewModel(this, context, fragment);
    }

    @Override
    protected void convert(DevListViewHolder helper, RSDevice item) {
        ViewDataBinding binding = helper.getBinding();
        // Binding variable ids 16, 12 and 19 receive the device's model, the shared view model and
        // the device itself.
        binding.setVariable(16, item.getModel());
        binding.setVariable(12, viewModel);
        binding.setVariable(19, item);
        helper.addOnClickListener(R.id.alarmsetting_switch);

        ImageView deviceQRCode = helper.getView(R.id.iv_device_qr_code);
        createQRCode(item);
        if (bitmap != null){
            Glide.with(context).load(bitmap).into(deviceQRCode);
        }
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // DataBindingUtil.inflate returns null for a layout that is not a data-binding layout; the
        // row is then inflated the plain way and carries no stored binding.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null){
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // Stored under a dedicated tag key so DevListViewHolder.getBinding can return it to
        // convert.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * Builds a JSON object with keys Version (always "version2"), Address, UserName and Port, and
     * renders its string as a 300 by 300 black-on-white QR bitmap; exceptions are only printed.
     */
    private void createQRCode(RSDevice rsDevice){
        JSONObject jsonObject = new JSONObject();
        try {
            DeviceModel model = rsDevice.getModel();
            jsonObject.put("Version","version2");
            jsonObject.put("Address",model.getAddress());
            jsonObject.put("UserName",model.getUserName());
            jsonObject.put("Port",model.getPort());
            bitmap = QRCodeUtil.createQRCodeBitmap(jsonObject.toString(), 300, 300, null, null, null,
                    Color.BLACK, Color.WHITE, deviceYear);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The device is found with indexOf, so by equals; a device not in the list is ignored and
     * nothing is deleted from storage. The repository delete must come before the two cleanups,
     * because they ask the repository which devices and channels still exist.
     */
    public void remove(RSDevice rsDevice) {
        int index = getData().indexOf(rsDevice);
        if (index != -1) {
            getData().remove(index);
            deviceRepostiory.deleteDevice(rsDevice);
            removeGroupChannel();
            removeAlarmPush();
            // Notifies at the same index the item was removed from, so the row animates out.
            notifyItemRemoved(index);
        }
    }

    /**
     * 删除没有设备下面的推送
     */
    private void removeAlarmPush() {
        // Loads every stored alarm record, not only those of the removed device, so records of any
        // device already gone are deleted too.
        List<AlarmInfoModel> alarmInfoModelList = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll();
        AlarmInfoRepostiory infoRepostiory = AlarmInfoRepostiory.INSTANCE;
        DeviceRepostiory deviceRepostiory1 = DeviceRepostiory.INSTANCE;
        for (AlarmInfoModel infoModel : alarmInfoModelList){
            RSDevice rsDevice = deviceRepostiory1.getDeviceByPushID(infoModel.getPushID());
            if (rsDevice == null)
                infoRepostiory.deleteAlarmInfo(infoModel);
        }
    }

    /**
     * For each stored group, selects its channel links by GROUP_KEY and deletes every link whose
     * channel key no longer resolves to a channel in the repository.
     */
    private void removeGroupChannel() {
        List<GroupModel> models = GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll();
        DeviceRepostiory deviceRepostiory1 = DeviceRepostiory.INSTANCE;
        for (GroupModel model : models){
            List<GroupChannelModel> groupChannel = GreenDaoHelper.getDaoSession().getGroupChannelModelDao().queryRaw("where GROUP_KEY=?", model.getPrimaryKey() + "");
            for (GroupChannelModel model1 : groupChannel){
                Long channelKey = model1.getChannelKey();
                RSChannel rsChannel = deviceRepostiory1.getChannelByChannelKey(channelKey);
                if (rsChannel == null)
                    GreenDaoHelper.getDaoSession().getGroupChannelModelDao().delete(model1);
            }
        }
    }

    public static class DevListViewHolder extends BaseViewHolder{

        public DevListViewHolder(View view) {
            super(view);
        }

        /**
         * Returns the binding stored by getItemView, or null for a row inflated by the plain
         * fallback.
         */
        public ViewDataBinding getBinding(){
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
