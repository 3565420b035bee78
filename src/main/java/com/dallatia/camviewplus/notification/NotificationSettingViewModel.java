/*
 * Builds and drives the notification settings list. When the lifecycle is created it turns every
 * device in the shared repository into an item view model, registers each item with the same
 * lifecycle, and refreshes the expandable adapter once the stream ends. Item view models call back
 * through the listener methods here to report an unsupported feature, ask to change push state,
 * and report success or failure. This class answers with toasts, dialogs and row refreshes. The
 * list is shared with the adapter, so it is cleared and refilled in place rather than replaced.
 */
package com.dallatia.camviewplus.notification;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingViewModel extends LifecycleViewModel implements OnDevicePushInterationListener {
    private Context mContext;
    private static final String TAG = "NotificationSettingViewModel";
    public DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    /**
     * Holds only the most recently created item, since each emitted device overwrites it.
     */
    private NotificationSettingItemViewModel itemViewModel;
    public RecyclerExpandableAdapter mAdapter;
    /**
     * Handed to the adapter at construction; being final, the adapter and this class keep the same
     * list instance.
     */
    public final List<NotificationSettingItemViewModel> mDataList;
    /**
     * Keeps the last turn-off confirmation dialog shown, so dismiss() can close it on destroy or
     * before a new one opens.
     */
    private CustomDialog messageDialog;
    private final Lifecycle mLifecycle;

    public NotificationSettingViewModel(Context context, Lifecycle lifecycle) {
        this.mContext = context;
        this.mLifecycle = lifecycle;
        //数据
        mDataList = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new RecyclerExpandableAdapter(mDataList);
        mAdapter.addItemType(R.layout.layout_notificationsetting, R.layout.layout_notificationsetting);
    }

    private void initData() {
        // Cleared first so a second call rebuilds the rows instead of appending duplicates.
        mDataList.clear();
        // The list of devices is read when this line runs. Items are delivered on the main thread,
        // so list changes and adapter notifications happen on the UI thread.
        Observable.fromIterable(deviceRepostiory.getList()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RSDevice>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RSDevice rsDevice) {
                        itemViewModel = new NotificationSettingItemViewModel(mContext, rsDevice, NotificationSettingViewModel.this);
                        // Each item observes the owner's lifecycle so it gets its own lifecycle
                        // callbacks.
                        mLifecycle.addObserver(itemViewModel);
                        mDataList.add(itemViewModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the adapter is still refreshed, so items added before the
                        // failure are shown.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        // One full refresh after all items are added, rather than one per item.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        //数据请求
        initData();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        dismiss();
    }

    private void dismiss() {
        if (messageDialog != null) messageDialog.dismiss();
    }

    @Override
    public void onUnSupport(NotificationSettingItemViewModel notificationSettingItemViewModel, @StringRes int resource) {
        // Shows the given string as a short toast and redraws only that item's row.
        ToastUtils.showShort(resource);
        mAdapter.notifyItemChanged(notificationSettingItemViewModel);
    }

    @Override
    public void onStratPush(final NotificationSettingItemViewModel itemViewModel, final Bundle bundle, boolean isOpenPush) {
        // Turning push on starts the request at once behind a progress dialog. Turning it off
        // first asks for confirmation, and only the confirm action starts the request.
        if(itemViewModel == null) return;
        if (isOpenPush) {
            showProgressDialog();
            itemViewModel.openPush(bundle);
        } else {
            // Closes any earlier confirmation dialog before its reference is replaced.
            dismiss();
            CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
            builder.setTitle(R.string.IDS_NOTICE).setMessage(R.string.NOTIFICATION_TURNOFF_ALERTOR_CONTENT).setCancelable(false).addAction(R.string.IDS_CONFIRM, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int which) {
                    dialog.dismiss();
                    showProgressDialog();
                    itemViewModel.openPush(bundle);
                }
            }).setLeftAction(R.string.IDS_CANCEL, 2, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int which) {
                    dialog.dismiss();
                    // Cancelling starts no request; every row is rebound from its item's state.
                    mAdapter.notifyDataSetChanged();
                }
            });

            messageDialog = builder.show();
        }

    }

    @Override
    public void onPushSuccesse(NotificationSettingItemViewModel notificationSettingItemViewModel) {
        // On success the row is redrawn. An item whose switch is checked then goes on to
        // onSetting(), and an unchecked one stops here.
        dismissProgressDialog();
        mAdapter.notifyItemChanged(notificationSettingItemViewModel);
        if(notificationSettingItemViewModel.switchIsChecked)
            notificationSettingItemViewModel.onSetting();
    }

    @Override
    public void onPushFailed(NotificationSettingItemViewModel notificationSettingItemViewModel) {
        // Failure closes the progress dialog with a save-failed message and redraws that row.
        dismissProgressDialog(R.string.IDS_SAVE_FAILED);
        mAdapter.notifyItemChanged(notificationSettingItemViewModel);
    }
}
