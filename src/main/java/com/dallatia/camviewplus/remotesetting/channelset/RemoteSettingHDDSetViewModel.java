/*
 * Lists a remote device's storage disks and formats the one the user picks. On create, the disk
 * parameters are queried off the main thread, and each entry that is not null and not in the NONE
 * state becomes a row in the adapter. Exactly one row is kept selected at a time. Formatting first
 * asks for the device's user name and password, then sends a format request for the selected disk,
 * shows its progress, and reloads the list when the device reports completion. The query and the
 * format subscription share one Disposable field, which onDestroy disposes.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.customwidget.ProcessDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.functions.callback.RXRemoteTestCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.data.HDDParam;
import com.dallatia.camviewplus.remotesetting.data.HDDProcess;
import com.dallatia.camviewplus.remotesetting.itemmodel.HDDSetItemModel;
import com.dallatia.camviewplus.utils.DeviceSetUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class RemoteSettingHDDSetViewModel extends BaseRemoteSettingViewModel {
    /**
     * Holds one HDDSetItemModel per listed disk and is cleared and refilled on every load.
     */
    public RecyclerExpandableAdapter mAdapter;
    /**
     * Raw query result. Row indexes point into this list, including entries skipped for the NONE
     * state, so formatHDD can look up the selected disk's type again.
     */
    private List<HDDParam> hddList;
    /**
     * The single row whose selected flag is true. onHDDFormat and formatHDD read it without a null
     * check, so a format needs at least one listed disk.
     */
    private HDDSetItemModel selectedHddSetItem;
    /**
     * Holds whichever subscription started last, the query or the format, and only that one is
     * disposed in onDestroy.
     */
    private Disposable mDisposable;
    private final RSDevice mDevice;
    /**
     * Created on the first format and reused for later ones.
     */
    ProcessDialog processDialog = null;

    public RemoteSettingHDDSetViewModel(Activity activity, long devicePrimaryKey) {
        super(activity);
        // Null when no device matches the key; initData then shows the failure dialog instead of
        // querying.
        this.mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new RecyclerExpandableAdapter(new ArrayList<>());
        mAdapter.addItemType(R.layout.rv_item_hddset, R.layout.rv_item_hddset);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        initData();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void initData() {
        if (mDevice == null) {
            showFinishDialog(R.string.GET_DATA_FAILED);
            return;
        }

        // Cleared so that the rebuild after a reload picks its selection afresh rather than
        // keeping a row from the discarded list.
        selectedHddSetItem = null;
        obserLoadView.set("show progressDialog");
        // If no list arrives within 15 seconds, timeout turns the wait into onError, which closes
        // the progress indicator and shows the failure dialog.
        Observable
                .create(new ObservableOnSubscribe<List<HDDParam>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<HDDParam>> emitter) throws Exception {
                        // The blocking query runs on an io thread, and its single result is
                        // delivered on the main thread.
                        emitter.onNext(DeviceSetUtil.queryHDDParam(mDevice));
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(new Observer<List<HDDParam>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel a query that is still running.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<HDDParam> list) {
                        hddList = list;
                        setupHDDParam();
                    }

                    @Override
                    public void onError(Throwable e) {
                        obserLoadView.set("dismiss progressDialog");
                        showFinishDialog(R.string.GET_DATA_FAILED);
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                    }
                });
    }

    /**
     * Builds a row from each usable entry. The label depends on the type: SD, USB, or HDD for any
     * other type. The row also gets the disk's state, free space and remaining record time as
     * formatted by DeviceSetUtil. The first row built becomes selected, and each UNFORMATTED row
     * then takes over the selection, so the last unformatted disk ends up selected if there is
     * one.
     */
    private void setupHDDParam() {
        if (mDevice != null && hddList != null) {
            // Cleared first so that a reload after formatting replaces the rows instead of
            // appending duplicates.
            mAdapter.getData().clear();
            int hddNum = 0;
            int sdNum = 0;
            int usbNum = 0;
            for (int i = 0; i < hddList.size(); i++) {
                HDDParam hddParam = hddList.get(i);
                if (hddParam != null) {
                    if (DeviceSetUtil.HDDState.NONE.getValue() == hddParam.getHddState()) {
                        continue;
                    }
                    String hddNo;
                    if (DeviceSetUtil.HDDType.SD.getValue() == hddParam.getHddType()) {
                        hddNo = "SD";
                        if (sdNum > 1) {
                            hddNo += (i + 1);
                        }
                        sdNum++;
                    } else if (DeviceSetUtil.HDDType.USB.getValue() == hddParam.getHddType()) {
                        hddNo = "USB";
                        if (usbNum > 1) {
                            hddNo += (i + 1);
                        }
                        usbNum++;
                    } else {
                        hddNo = "HDD";
                        if (hddNum > 1) {
                            hddNo += (hddParam.getHddNo() + 1);
                        }
                        hddNum++;
                    }

                    HDDSetItemModel hddSetItem = new HDDSetItemModel(this);
                    // Stores the position in hddList, not the adapter position. For example, with
                    // entries [NONE, HDD] the single row gets index 1.
                    hddSetItem.setIndex(i);
                    hddSetItem.obserSDInfo.set(hddNo);
                    hddSetItem.obserSDState.set(DeviceSetUtil.getHDDState(hddParam.getHddState()));
                    hddSetItem.obserFree.set(DeviceSetUtil.getTotalFree(hddParam.getHddFreeSize(), hddParam.getHddTotalSize()));
                    hddSetItem.obserRECTime.set(DeviceSetUtil.getFreeRecord(hddParam.getHddFreeRecord(), hddParam.getHddFreeRecord_Min()));
                    mAdapter.addData(hddSetItem);

                    if (selectedHddSetItem == null || DeviceSetUtil.HDDState.UNFORMATTED.getValue() == hddParam.getHddState()) {
                        this.setSelectedHDDItem(hddSetItem);
                    }
                }
            }
            // One full refresh after all rows are added.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the previous row's flag before setting the new one, so at most one row shows as
     * selected.
     */
    private void setSelectedHDDItem(HDDSetItemModel hddSetItemModel) {
        if (selectedHddSetItem != null) {
            selectedHddSetItem.obserSelected.set(false);
        }

        selectedHddSetItem = hddSetItemModel;
        selectedHddSetItem.obserSelected.set(true);
    }

    @Override
    public void onItemHDDItemClick(HDDSetItemModel item) {
        setSelectedHDDItem(item);
    }

    public void onHDDFormat() {
        CustomDialog.DoubleEditTextDialogBuilder builder = new CustomDialog.DoubleEditTextDialogBuilder(mActivity);
        // The title uses the selected row's label, so a row must already be selected when this is
        // called.
        builder.setTitle(mActivity.getResources().getString(R.string.IDS_FORMAT) + " " + selectedHddSetItem.obserSDInfo.get())
                .addAction(R.string.IDS_OK, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();

                        String userName = builder.getBinding().edittext1.getText().toString().trim();
                        String pwd = builder.getBinding().edittext2.getText().toString().trim();
                        // Both trimmed fields must equal the device's stored user name and
                        // password. On any mismatch a toast reports the user error and no format
                        // request is sent.
                        if (mDevice.getModel().getUserName().equals(userName) && mDevice.getPassword().equals(pwd)) {
                            formatHDD();
                        } else {
                            ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);
                        }
                    }
                })
                .setLeftAction(R.string.IDS_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void formatHDD() {
        // An existing dialog is dismissed, reset to 0 and shown again, so repeated formats never
        // stack dialogs.
        if (this.processDialog == null) {
            this.processDialog = new ProcessDialog(mActivity);
        } else {
            this.processDialog.dismiss();
        }
        this.processDialog.setProgress(0);
        this.processDialog.show();

        // The request is built on RXRemoteTestCallback for MsgHddFormat with HDDProcess items, and
        // the handlers below treat each emitted item as a progress report.
        mDisposable = Observable.create(new RXRemoteTestCallback<HDDProcess>(SDKDefine.MessageType.MsgHddFormat, HDDProcess.class, true) {
            @Override
            public RSDefine.RSErrorCode request() throws JSONException {
                // This is an index into hddList, which has the same positions as the indexes
                // stored in setupHDDParam.
                int selectedIndex = selectedHddSetItem.getIndex();
                // For example, an HDD-type entry at index 2 gives 1 << 10 = 1024, while a non-HDD
                // entry at index 1 gives 1 << 1 = 2.
                int selectedHDDPos = 1;
                // HDD disks are addressed from bit 8 upward, other disks from bit 0
                int checkGroup = selectedHDDPos << (hddList.get(selectedIndex).getHddType() == DeviceSetUtil.HDDType.HDD.getValue() ? selectedIndex + 8 : selectedIndex);
                return DeviceSetUtil.hddFormat(mDevice, checkGroup, this);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(new Consumer<HDDProcess>() {
                    // Because timeout applies between items, the error handler runs if 15 seconds
                    // pass without a progress report.
                    @Override
                    public void accept(HDDProcess hddProcess) throws Exception {
                        if (hddProcess != null) {
                            // State 0 marks completion: the dialog closes and initData reloads the
                            // list so the disk's new state and free space appear. Any other state
                            // only moves the progress bar.
                            if (hddProcess.getState() == 0) {
                                processDialog.dismiss();
                                initData();
                            } else {
                                processDialog.setProgress(hddProcess.getProcess());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a timeout or any other error the dialog only closes; no reload or
                        // message follows.
                        processDialog.dismiss();
                    }
                });


    }

}
