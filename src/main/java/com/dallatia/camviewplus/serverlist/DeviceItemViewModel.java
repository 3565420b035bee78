package com.dallatia.camviewplus.serverlist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DevListRecyclerAdapter;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeOptionActivity;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.LiveHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the clicks of the device list rows: rename, delete, edit, live view, smart home and the
 * device's QR code. A delete of a device with push on waits for PushRegisterIntentService to close
 * the push, which it reports on RxBus.
 */
public class DeviceItemViewModel {

    private final DevListRecyclerAdapter mAdapter;
    private final Context mContext;
    private final ServerListFragment mFragment;
    private Disposable mDisposable;
    /**
     * The device whose delete was asked for; removed from the list once its push is closed.
     */
    private RSDevice mDeletingDevice;

    public DeviceItemViewModel(DevListRecyclerAdapter adapter, Context context, ServerListFragment fragment) {
        mAdapter = adapter;
        mContext = context;
        mFragment = fragment;
    }

    /**
     * Deletes the snapshots kept for a wireless device's channels, named "<primary key>_<channel>".
     */
    public static void removeWirelessFile(String primaryKey) {
        List<File> files = FileUtils.listFilesInDir(AppUtil.imageWirelessPath);
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(primaryKey + "_")) {
                FileUtils.delete(file);
            }
        }
    }

    public void initRXBus() {
        unregisterRXBus();
        mDisposable = RxBus.getInstance().register(ActionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionEvent -> {
                    if (RSDefine.ActionEventType.StartProcessDevicePush.equals(actionEvent.getEventType())) {
                        EventBus.getDefault().post(new ServerListViewEvent(2, null));
                    } else if (RSDefine.ActionEventType.EndProcessDevicePush.equals(actionEvent.getEventType())) {
                        EventBus.getDefault().post(new ServerListViewEvent(3, null));
                        RSDevice device = mDeletingDevice;
                        // The push of the device being deleted is now closed: the row goes.
                        if (device != null && Boolean.TRUE.equals(actionEvent.getObject())
                                && device.getModel().getPushOn() == 0) {
                            mDeletingDevice = null;
                            if (device.isWirelessDevice()) {
                                removeWirelessFile(device.getModel().getPrimaryKey().toString());
                            }
                            mAdapter.remove(device);
                        }
                    }
                });
    }

    public void unregisterRXBus() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void editDevName(View view, RSDevice device) {
        EventBus.getDefault().post(new ServerListViewEvent(4, device));
    }

    public void deleteDevice(View view, RSDevice device) {
        mDeletingDevice = device;
        EventBus.getDefault().post(new ServerListViewEvent(1, device));
    }

    /**
     * Opens the add screen on this device; the fragment reloads the list when it returns.
     */
    public void editDevice(View view, RSDevice device) {
        int position = DeviceRepostiory.INSTANCE.getList().indexOf(device);
        if (position == -1) {
            return;
        }
        Intent intent = new Intent(mContext, DeviceAddActivity.class);
        intent.putExtra("position", position);
        mFragment.startActivityForResult(intent, 0);
    }

    /**
     * Plays the device's channels in live view; MainActivity switches to Live.
     */
    public void playVideoDevice(View view, RSDevice device) {
        if (device == null) {
            return;
        }
        List<RSChannel> channels = LiveHelper.getLiveChannelList(device);
        Bundle bundle = new Bundle();
        bundle.putString("playModel", "server_list");
        bundle.putSerializable("ServerListInfo", (Serializable) channels);
        RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ProcessServerListVideo, bundle));
    }

    public void gotoSmartHomeOption(RSDevice device) {
        Intent intent = new Intent(mContext, SmartHomeOptionActivity.class);
        intent.putExtra("DevicePrimaryKey", device.getModel().getPrimaryKey());
        mContext.startActivity(intent);
    }

    /**
     * Shows the row's QR code enlarged, so another phone can scan it.
     */
    public void qrCodeClicked(View view, RSDevice device) {
        Drawable drawable = ((ImageView) view).getDrawable();
        if (drawable == null) {
            return;
        }
        ImageView image = new ImageView(mContext);
        image.setImageDrawable(drawable);
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(image);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Saves the row's QR code as a picture in the app's QR code folder.
     */
    public boolean qrCodeLongClicked(View view, RSDevice device) {
        Drawable drawable = ((ImageView) view).getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String path = AppUtil.qrCodePath + "QR_" + device.getModel().getPrimaryKey() + ".png";
        boolean saved = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
        ToastUtils.showShort(saved ? R.string.msg_save_success : R.string.IDS_SAVE_FAILED);
        return true;
    }
}
