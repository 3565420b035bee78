/*
 * Runs the alarm notification list: item models come from NotificationRepostiory, built from
 * alarms in the shared AlarmInfoRepostiory, and are shown through a RecyclerExpandableAdapter,
 * while ObservableField flags feed the layout. The constructor builds the repository and the
 * adapter, and onCreate starts an asynchronous load whose callback fills the adapter. Inserts,
 * swipe deletes and clear-all change both repositories, then notify the adapter and recompute the
 * empty flag. Clicking an item marks it selected and, depending on its alarm type, either starts
 * PNotificationService or opens the HDD settings screen.
 */
package com.dallatia.camviewplus.notification;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.adapter.mutilitem.OnItemInterationListener;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.datagenerator.NotificationRepostiory;
import com.dallatia.camviewplus.notification.itemmodel.AlarmItemViewModel;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingHDDSetActivity;

import java.util.ArrayList;

/**
 * 报警信息
 */
public class NotificationViewModel extends LifecycleViewModel {
    private static final String TAG = "NotificationViewModel";
    /**
     * True when the adapter holds no rows; it is recomputed after load, insert, swipe delete and
     * clear-all, and on resume.
     */
    public final ObservableField<Boolean> obserNoAlarmData = new ObservableField<>(false);
    public final ObservableField<Boolean> obserClearAll = new ObservableField<>(false);
    public final ObservableField<Boolean> obserAllChecked = new ObservableField<>(false);
    /**
     * Set to true when loading ends, on success and on error alike; nothing in this class sets it
     * back to false.
     */
    public final ObservableField<Boolean> obserDataFinish = new ObservableField<>(false);
    private final Context mContext;
    private final NotificationRepostiory notificationRepostiory;
    public final AlarmInfoRepostiory alarmInfoRepostiory;
    public RecyclerExpandableAdapter mAdapter;
    private CustomDialog dialog;
/**
 * Field initializers run before the constructor body, so this listener exists before the
 * repository that receives it. It only reads notificationRepostiory and mAdapter when invoked, and
 * by then the constructor has assigned both.
 */
private OnItemInterationListener.SimpleItemInterationListener<AlarmItemViewModel> onItemInterationListener=new OnItemInterationListener.SimpleItemInterationListener<AlarmItemViewModel>(){
    @Override
    public void onItemClick(int position, AlarmItemViewModel data) {
        if (data != null&&data.getAlarmInfoModel()!=null) {
            // Marks the item selected in the list and writes its alarm back to the shared alarm
            // repository before any navigation starts.
            notificationRepostiory.setAlarmItemSelected(data,true);
            alarmInfoRepostiory.updateAlarmInfo(data.getAlarmInfoModel());
            AlarmInfoModel alarmInfoModel=data.getAlarmInfoModel();
            int rsAlarmType=alarmInfoModel.getAlarmType();

            // For these eight alarm types, the alarm is sent to PNotificationService with the
            // ProcessPlayAlarmVideo action. This check and the storage check below are
            // independent, so a type in neither list is only marked selected.
            if(rsAlarmType==RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue()||
                    rsAlarmType==RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()||
                    rsAlarmType==RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue()||
                    rsAlarmType==RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()||
                    rsAlarmType==RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue()||
                    rsAlarmType==RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue()||
                    rsAlarmType==RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue()||
                    rsAlarmType==RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue()){
                Bundle bundle = new Bundle();
                // putSerializable only compiles because AlarmInfoModel is Serializable; the
                // service side reads it under the "RSAlarmInfo" key.
                bundle.putSerializable("RSAlarmInfo", alarmInfoModel);
                final Intent intent = new Intent(mContext.getApplicationContext(),
                        PNotificationService.class);
                intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
                intent.putExtras(bundle);
                mContext.startService(intent);
            }
            // Storage-unformatted and HDD-status alarms open RemoteSettingHDDSetActivity for the
            // alarm's device, passed under "device_primarykey".
            if(rsAlarmType==RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue()||rsAlarmType==RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue()){
                Intent intent = new Intent(mContext.getApplicationContext(), RemoteSettingHDDSetActivity.class);
                intent.putExtra("device_primarykey", data.devicePrimaryKey.get());
                ActivityUtils.startActivity(intent);
            }
        }
    }
    @Override
    public void onSwipSelete(int position, AlarmItemViewModel data) {

        // The row is found by looking the item up in the adapter's list, not from position.
        // Example: with rows [a, b, c], swiping b gives index 1. If the item is already gone,
        // indexOf returns -1 and nothing happens.
        int index=mAdapter.getData().indexOf(data);
        if(index>-1){
            // The repository is trimmed at the same index, so its order must match the adapter's
            // rows.
            notificationRepostiory.deleteAlarmItem(index);
            mAdapter.notifyItemRemoved(index);
            if (data != null) {
                alarmInfoRepostiory.deleteAlarmInfo(data.getAlarmInfoModel());
            }
            obserNoAlarmData.set(mAdapter.getData().size()==0);
        }
    }
};

    /**
     * Order matters: initAdapter runs last and creates mAdapter, which the swipe handler and load
     * callbacks use.
     */
    public NotificationViewModel(Context context) {
        this.mContext = context;
        alarmInfoRepostiory=AlarmInfoRepostiory.INSTANCE;
        notificationRepostiory=new NotificationRepostiory(this.mContext,onItemInterationListener);
        initAdapter();
    }



    @Override
    public void onCreate(@NonNull final LifecycleOwner owner) {
        loadData();
    }

    private void loadData() {
        // Empties the adapter's current list before the asynchronous load, so old rows are not
        // shown alongside the reload.
        mAdapter.getData().clear();
        // Both callbacks do the same work, so after an error the screen still shows whatever items
        // the repository holds.
        notificationRepostiory.loadData(alarmInfoRepostiory.getAlarms(), new NotificationRepostiory.OnLoadDataFinishListener() {
            @Override
            public void onError() {
                obserDataFinish.set(true);

                mAdapter.setNewData(notificationRepostiory.getAlarmItems());
                mAdapter.notifyDataSetChanged();
                obserNoAlarmData.set(mAdapter.getData().size()==0);
            }

            @Override
            public void onFinish() {
                obserDataFinish.set(true);
                mAdapter.setNewData(notificationRepostiory.getAlarmItems());
                mAdapter.notifyDataSetChanged();
                obserNoAlarmData.set(mAdapter.getData().size()==0);
            }
        });
    }

    private void initAdapter() {
        // layout_empty is passed as the empty view and enabled with isUseEmpty. Only the
        // rv_item_alarm type is registered, keyed by its own layout id.
        mAdapter = new RecyclerExpandableAdapter
                (mContext, R.layout.layout_empty, new ArrayList());
        mAdapter.isUseEmpty(true);
        mAdapter.addItemType(R.layout.rv_item_alarm, R.layout.rv_item_alarm);
    }

    public void alarmInsert(AlarmInfoModel alarmInfoModel) {
        // A null alarm is ignored.
        if (alarmInfoModel == null) {
            return;
        }

        notificationRepostiory.addAlarmItem(alarmInfoModel);
        mAdapter.notifyDataSetChanged();
        obserNoAlarmData.set(mAdapter.getData().size() == 0);

    }

    public void alarmRemove(final AlarmInfoModel alarmInfoModel, int position) {
        obserNoAlarmData.set(mAdapter.getData().size() == 0);
    }

    @Override
    public void onResume(@NonNull final LifecycleOwner owner) {
        // Recomputes the flag so it matches the rows when the screen comes back to the foreground.
        obserNoAlarmData.set(mAdapter.getData().size() == 0);
    }

    @Override
    public void onDestroy(@NonNull final LifecycleOwner owner) {
        // The confirmation dialog is dismissed so it does not remain attached to an owner that is
        // finishing.
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only asks for confirmation; the deletion itself runs in clearAll from the dialog's confirm
     * action.
     */
    public void onClearAll() {
        showDialog();
    }
    public void onAllChecked(){
        // Marks every item checked in the list model and every alarm in the shared repository.
        notificationRepostiory.checkAllAlarmItem(true);
        alarmInfoRepostiory.checkAllAlarmInfo(true);
    }
    private void clearAll() {
        // Stored alarms are removed first, then the list items; a full adapter refresh follows,
        // since every row is gone.
        alarmInfoRepostiory.deleteAll();
        notificationRepostiory.deleteAll();
        mAdapter.notifyDataSetChanged();
        obserNoAlarmData.set(mAdapter.getData().size() == 0);

    }

    private void showDialog() {
        // Closes any earlier dialog so that only one confirmation is ever open.
        dismissDialog();

        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.NOTIFICATIONS_DELETE_TITLE)
                .setMessage(R.string.NOTIFICATIONS_DELETE_CONTENT)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        clearAll();
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // The shown dialog is kept so dismissDialog can close it later.
        dialog = builder.show();
    }
}
