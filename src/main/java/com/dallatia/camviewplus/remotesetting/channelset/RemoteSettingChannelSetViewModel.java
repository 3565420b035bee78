/*
 * Loads one channel's live settings from the device on a background thread and turns them into
 * list rows: name, record length, resolution, motion or alarm, schedule, audio and deterrence,
 * each added only when the device capability checks allow it. Row callbacks write user edits
 * straight into the shared LiveChannelParam or open sub-screens. A LocalBean snapshot, taken after
 * loading and after each successful save, is what dataChange compares against to detect unsaved
 * edits. doSave sends LiveChannelParam back to the device. Loading starts in onCreate, and
 * onResume refreshes the update badge.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.data.ChannelMotionParam;
import com.dallatia.camviewplus.remotesetting.data.LiveChannelParam;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetCheckedItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetEditItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetTextItemModel;
import com.dallatia.camviewplus.utils.LiveChannelSetUitl;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteSettingChannelSetViewModel extends BaseRemoteSettingViewModel {

    /**
     * Channel looked up by key. Several methods return early when it is null.
     */
    private final RSChannel mRSChannel;

    /**
     * Public so the activity can attach it. It holds the top-level rows, and the record length and
     * resolution rows carry checked sub-rows that expand in place.
     */
    public RecyclerExpandableAdapter mAdapter;

    /**
     * Settings read from the device. Edits are written directly into it and doSave sends it back.
     * It stays null until a load succeeds.
     */
    private LiveChannelParam channelParam;

    private ChannelSetEditItemModel nameItemModel;
    private ChannelSetTextItemModel recordLengthItem;
    private ChannelSetTextItemModel resolutionItem;
    /**
     * Currently selected sub-row of each choice group. The setSelected methods clear the previous
     * row's flag so only one row per group is marked.
     */
    private ChannelSetCheckedItemModel curRecordTimeItem;
    private ChannelSetCheckedItemModel curVideoPiexlItem;

    /**
     * Holds either the load subscription or the latest save subscription. doSave overwrites it, so
     * onDestroy disposes only the most recent one.
     */
    private Disposable mDisposable;

    // Bit 3 of the channel's motion page bits, read on the io thread during load.
    private int mAlarmSetting;

    /**
     * Visibility and text of the badge that checkHttpVersion shows when the device reports a newer
     * HTTP version.
     */
    public final ObservableField<Integer> obserCircleVisibility = new ObservableField<>(View.GONE);
    public final ObservableField<String> obserCircleText = new ObservableField<>("1");

    /**
     * Values as last loaded or saved, used as the baseline for dataChange.
     */
    private final LocalBean mLocalBean;

    public RemoteSettingChannelSetViewModel(Activity activity, long channelPrimaryKey) {
        super(activity);

        curRecordTimeItem = null;
        curVideoPiexlItem = null;

        mRSChannel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(channelPrimaryKey);
        mLocalBean = new LocalBean();

        // The adapter is built here, before any data arrives, so the activity can attach it during
        // its own onCreate.
        initAdapter();

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

        // Disposing an unfinished load also fires its doOnDispose action, which hides the progress
        // indicator.
        if (mDisposable != null) mDisposable.dispose();

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Runs on every resume, so the badge reflects the version status after returning from
        // other screens.
        checkHttpVersion();
    }

    private void checkHttpVersion() {
        if (mRSChannel == null) {
            return;
        }

        if (mRSChannel.getmDevice().hasHttpNewVersion()) {
            obserCircleText.set("1");
            obserCircleVisibility.set(View.VISIBLE);
        } else {
            obserCircleText.set("");
            obserCircleVisibility.set(View.GONE);
        }
    }

    private void initAdapter() {

        // Each row type is registered with its layout resource as both the type key and the
        // layout.
        mAdapter = new RecyclerExpandableAdapter<>(new ArrayList());

        mAdapter.addItemType(R.layout.rv_item_channelset_edittext, R.layout.rv_item_channelset_edittext);
        mAdapter.addItemType(R.layout.rv_item_channelset_text, R.layout.rv_item_channelset_text);
        mAdapter.addItemType(R.layout.rv_item_channelset_checked, R.layout.rv_item_channelset_checked);
        mAdapter.addItemType(R.layout.rv_item_arrow_right, R.layout.rv_item_arrow_right);
        mAdapter.addItemType(R.layout.rv_item_switch, R.layout.rv_item_switch);

    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

        loagData();

    }

    private void loagData() {

        // Clears earlier rows so a repeated load does not duplicate them.
        mAdapter.getData().clear();

        obserLoadView.set("show progressDialog");

        // The blocking query and the optional motion read run on the io thread. If together they
        // take longer than 15 seconds, timeout raises an error that reaches onError and the
        // failure dialog.
        Observable.create(new ObservableOnSubscribe<LiveChannelParam>() {
            @Override
            public void subscribe(ObservableEmitter<LiveChannelParam> emitter) throws Exception {


                // Blocking device query for this channel's settings.
                LiveChannelParam param = LiveChannelSetUitl.queryChannelData(mRSChannel.getmDevice(), mRSChannel.getModel().getChannelNO());

                // If the subscription was disposed during the query, the result is dropped without
                // emitting anything.
                if (emitter.isDisposed()) {
                    return;
                }

                if (param == null) {
                    // A null result becomes an error, so onError shows the failure dialog instead
                    // of building rows.
                    emitter.onError(new RuntimeException("LiveChannelParam is null."));
                    return;
                }

                // The motion page bits are read here, off the main thread. A missing result falls
                // back to the motion title.
                mAlarmSetting = 0;
                if (mRSChannel.getmDevice().isBradalorNewWireless() && !mRSChannel.isGenerationDevice()) {
                    ChannelMotionParam motionParam = LiveChannelSetUitl.queryChannelMotionData(mRSChannel.getmDevice(),
                            mRSChannel.getModel().getChannelNO());
                    if (motionParam != null) {
                        // Isolates bit 3. For example, pageBit 8 (binary 1000) gives (8 >> 3) & 1
                        // = 1, so the row shows the alarm title; pageBit 7 (binary 0111) gives 0,
                        // so it shows the motion title.
                        mAlarmSetting = (motionParam.getPageBit() >> 3) & 0x01;
                    }
                }

                emitter.onNext(param);
                emitter.onComplete();

            }
        })
                .timeout(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    // Runs when the subscription is disposed, for example from onDestroy. Neither
                    // onError nor onComplete fires then, so the progress indicator is hidden here.
                    @Override
                    public void run() throws Exception {
                        obserLoadView.set("dismiss progressDialog");
                    }
                })
                .subscribe(new Observer<LiveChannelParam>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(LiveChannelParam liveChannelParam) {

                        // Assigned before the setup calls because each of them returns early when
                        // channelParam is null.
                        channelParam = liveChannelParam;

                        setupLocalBean();

                        setupName();

                        // Each setup call appends to the adapter, so the order of these calls is
                        // the order of the rows on screen.
                        if (mRSChannel.getmDevice().isBradalorWireless()) {
                            setupRecordLength();
                            setupVideoResolution();
                        }

                        // Uses the same condition as the motion read, so mAlarmSetting has only
                        // been read when this block runs.
                        if (mRSChannel.getmDevice().isBradalorNewWireless() && !mRSChannel.isGenerationDevice()) {
                            setupMotionSetting();
                            setupRecordSchedule();
                            setupAudio();
                        }

                        // The deterrence row is added only for channels with flood light or alert
                        // support whose device is not limited to a switch-only flood setting.
                        if ((mRSChannel.isSupportFloodLight() || mRSChannel.isSupportAlert())
                                && !mRSChannel.getmDevice().isSupportFloodSetSwitchOnly()) {

                            setupDeterrence();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        obserLoadView.set("dismiss progressDialog");
                        // Any failure, including a null result or the timeout, ends up here.
                        showFinishDialog(R.string.GET_DATA_FAILED);
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                    }
                });

    }

    private void setupLocalBean() {
        if (channelParam == null) {
            return;
        }

        // These four values are the baseline that dataChange compares against channelParam and the
        // name row.
        mLocalBean.devName = channelParam.getChName();
        mLocalBean.curTime = channelParam.getCurtime();
        mLocalBean.cursolu = channelParam.getCursolu();

        mLocalBean.enableAudio = channelParam.getEnAudio();

    }

    private void setupDeterrence() {
        if (channelParam == null) {
            return;
        }

        ChannelSetArrowRightItemModel deterrenceModel = new ChannelSetArrowRightItemModel(this);
        deterrenceModel.setType(LiveChannelSetUitl.DATA_DETERRENCE);
        deterrenceModel.obserType.set(R.string.CHANNELSETTING_DETERRENCE_SETUP);

        mAdapter.addData(deterrenceModel);

    }

    private void setupAudio() {
        if (channelParam == null) {
            return;
        }

        ChannelSetSwitchItemModel audioModel = new ChannelSetSwitchItemModel(this);
        audioModel.setType(LiveChannelSetUitl.DATA_AUDIO);
        audioModel.obserType.set(R.string.IDS_AUDIO);
        // An audio value of 1 means on, and any other value shows the switch as off.
        audioModel.obserChecked.set(channelParam.getEnAudio() == 1);

        mAdapter.addData(audioModel);

    }

    private void setupRecordSchedule() {
        if (channelParam == null) {
            return;
        }

        ChannelSetArrowRightItemModel scheduleItem = new ChannelSetArrowRightItemModel(this);
        scheduleItem.setType(LiveChannelSetUitl.DATA_RECORD_SCHEDULE);
        scheduleItem.obserType.set(R.string.CHANNELSETTING_RECORDING_SCHEDULE);

        mAdapter.addData(scheduleItem);

    }

    private void setupMotionSetting() {
        if (channelParam == null) {
            return;
        }

        ChannelSetArrowRightItemModel motionSettingItem = new ChannelSetArrowRightItemModel(this);
        motionSettingItem.setType(LiveChannelSetUitl.DATA_MOTION_SETTING);

        // bit 3 of the motion page bits selects the alarm settings title
        int alarmSetting = mAlarmSetting;
        // Reads the value stored on the io thread during loading.
        if (alarmSetting == 1) {
            motionSettingItem.obserType.set(R.string.CHANNELSETTING_ALARM_SETTINGS);
        } else {
            motionSettingItem.obserType.set(R.string.CHANNELSETTING_MOTION_SETTINGS);
        }

        mAdapter.addData(motionSettingItem);

    }

    private void setupVideoResolution() {

        if (channelParam == null) {
            return;
        }

        resolutionItem = new ChannelSetTextItemModel(this);
        resolutionItem.setType(LiveChannelSetUitl.DATA_VIDEO_RESOLUTION);
        resolutionItem.obserType.set(R.string.CHANNELSETTING_VIDEO_RESOLUTION);

        List<LiveChannelParam.SolutionBean> solutionBeans = channelParam.getSolution();
        // The loop runs up to getSoluCount rather than the list size, so the count must not exceed
        // the number of entries in the list.
        for (int i = 0, count = channelParam.getSoluCount(); i < count; ++i) {

            LiveChannelParam.SolutionBean bean = solutionBeans.get(i);
            ChannelSetCheckedItemModel soluItemModel = new ChannelSetCheckedItemModel(this);
            soluItemModel.setType(LiveChannelSetUitl.DATA_VIDEO_RESOLUTION);

            // The width is matched against the known 1080P and 720P values to pick a labelled
            // string. Any other width shows as width x height, for example 640 and 360 give
            // "640x360".
            if (bean.getSolutionWidth() == LiveChannelSetUitl.Solution.video_1080P.getValue()) {
                soluItemModel.obserContent.set(StringUtil.getStringByResId(R.string.VIDEO_1080P));
            } else if (bean.getSolutionWidth() == LiveChannelSetUitl.Solution.video_720P.getValue()) {
                soluItemModel.obserContent.set(StringUtil.getStringByResId(R.string.VIDEO_720P));
            } else {
                String solutionStr = String.valueOf(bean.getSolutionWidth()) + "x" + String.valueOf(bean.getSolutionHight());
                soluItemModel.obserContent.set(solutionStr);
            }

            // cursolu is an index into the resolution list. The row at that index is selected, and
            // its label is copied onto the parent row.
            if (channelParam.getCursolu() == i) {
                setSelectedSolutionItem(soluItemModel);
            }

            Bundle bundle = new Bundle();
            // The row's index is stored in its bundle so onItemChecked can write it back as
            // cursolu.
            bundle.putInt("key_video_pixel", i);
            soluItemModel.setData(bundle);

            resolutionItem.addSubItem(soluItemModel);
        }

        mAdapter.addData(resolutionItem);

    }

    /**
     * Clears the previous selection, marks the new row, and shows its label on the collapsed
     * parent row. resolutionItem must already exist, which setupVideoResolution guarantees by
     * assigning it before the loop.
     */
    private void setSelectedSolutionItem(ChannelSetCheckedItemModel soluItemMoedl) {

        if (curVideoPiexlItem != null) {
            curVideoPiexlItem.obserSelected.set(false);
        }
        curVideoPiexlItem = soluItemMoedl;
        curVideoPiexlItem.obserSelected.set(true);

        resolutionItem.obserContent.set(curVideoPiexlItem.obserContent.get());

    }

    private void setupName() {

        if (channelParam == null) {
            return;
        }

        nameItemModel = new ChannelSetEditItemModel();
        nameItemModel.setType(LiveChannelSetUitl.DATA_CHANNEL_NAME);
        nameItemModel.obserType.set(R.string.IDS_CHANNEL_NAME);
        // Starts with the device's name. doSave and dataChange read the edited text back from this
        // field.
        nameItemModel.obserEditText.set(channelParam.getChName());

        mAdapter.addData(nameItemModel);

    }

    /**
     * Works the same way as setSelectedSolutionItem for the record length group, and requires
     * recordLengthItem to be assigned first.
     */
    private void setSelectedRecordTimeItem(ChannelSetCheckedItemModel recordTimeItemModel) {

        if (curRecordTimeItem != null) {
            curRecordTimeItem.obserSelected.set(false);
        }

        curRecordTimeItem = recordTimeItemModel;
        curRecordTimeItem.obserSelected.set(true);

        recordLengthItem.obserContent.set(curRecordTimeItem.obserContent.get());

    }

    private void setupRecordLength() {

        if (channelParam == null) {
            return;
        }

        List<Integer> recordList = channelParam.getRecortime();
        // With an empty list no record length row is added, and recordLengthItem stays unassigned.
        if (recordList.size() <= 0) {
            return;
        }

        // A time of 30 shows as "30" followed by a space and the seconds label, and 0 shows the
        // continuous label.
        String second = " " + StringUtil.getStringByResId(R.string.CHANNELSETTING_SECONDS);
        String continuous = StringUtil.getStringByResId(R.string.CHANNELSETTING_CONTINUOUS);

        recordLengthItem = new ChannelSetTextItemModel(this);
        recordLengthItem.setType(LiveChannelSetUitl.DATA_RECORD_LENGTH);
        recordLengthItem.obserType.set(R.string.CHANNELSETTING_RECORD_LENGTH);

        // The count comes from getRectimecout, and each index is looked up in the same list, so
        // the count must not exceed the list's size.
        for (int i = 0, count = channelParam.getRectimecout(); i < count; ++i) {

            ChannelSetCheckedItemModel recordLengthModel = new ChannelSetCheckedItemModel(this);
            recordLengthModel.setType(LiveChannelSetUitl.DATA_RECORD_LENGTH);

            Integer recordTime = channelParam.getRecortime().get(i);
            if (recordTime != 0) {
                recordLengthModel.obserContent.set(recordTime + second);
            } else if (recordTime == 0) {
                recordLengthModel.obserContent.set(continuous);
            } else {
                continue;
            }

            // curtime is an index into the record time list, not a number of seconds.
            if (channelParam.getCurtime() == i) {
                setSelectedRecordTimeItem(recordLengthModel);
            }

            Bundle bundle = new Bundle();
            bundle.putInt("key_record_time", i);
            recordLengthModel.setData(bundle);

            recordLengthItem.addSubItem(recordLengthModel);

        }

        mAdapter.addData(recordLengthItem);

    }

    @Override
    public void onItemClick(int type, ChannelSetTextItemModel itemModel) {

        // Only the two expandable rows toggle. Their position is looked up in the adapter's
        // current data.
        if (type == LiveChannelSetUitl.DATA_RECORD_LENGTH || type == LiveChannelSetUitl.DATA_VIDEO_RESOLUTION) {
            int position = mAdapter.getData().indexOf(itemModel);
            if (itemModel.isExpanded()) {
                mAdapter.collapse(position);
            } else {
                mAdapter.expand(position);
            }
        }

    }


    @Override
    public void onItemChecked(int type, Bundle data, ChannelSetCheckedItemModel model) {

        switch (type) {
            case LiveChannelSetUitl.DATA_RECORD_LENGTH:

                int curTime = data.getInt("key_record_time");
                // The choice is compared by index. For example, if the current index is 1 and the
                // user picks index 3, the battery life note is shown, and the new choice is still
                // applied below.
                if (curRecordTimeItem != null && curTime > curRecordTimeItem.getData().getInt("key_record_time")) {
                    CustomDialog.MessageDialogBuilder builder =
                            createMessageDialogBuiler(R.string.IDS_NOTICE, R.string.CHANNELSETTING_BATTERY_LIFE_NOTE, 1);
                    builder.addAction(R.string.IDS_CONFIRM, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
                    showMessageDialog(builder);
                }

                setSelectedRecordTimeItem(model);
                // Writing the index into channelParam is what lets dataChange detect the edit.
                channelParam.setCurtime(curTime);

                break;

            case LiveChannelSetUitl.DATA_VIDEO_RESOLUTION:

                setSelectedSolutionItem(model);
                channelParam.setCursolu(data.getInt("key_video_pixel"));

                break;
        }

    }

    @Override
    public void onArrowRight(int type, ChannelSetArrowRightItemModel model) {

        // Each sub-screen gets the channel's primary key, the same extra this screen was launched
        // with.
        if (type == LiveChannelSetUitl.DATA_MOTION_SETTING) {

            Intent intent = new Intent(mActivity, RemoteSettingChannelMotionActivity.class);
            intent.putExtra("channel_primarykey", mRSChannel.getModel().getPrimaryKey());
            ActivityUtils.startActivity(intent);

        } else if (type == LiveChannelSetUitl.DATA_RECORD_SCHEDULE) {

            Intent intent = new Intent(mActivity, RemoteSettingChannelScheduleActivity.class);
            intent.putExtra("channel_primarykey", mRSChannel.getModel().getPrimaryKey());
            ActivityUtils.startActivity(intent);

        } else if (type == LiveChannelSetUitl.DATA_DETERRENCE) {

            Intent intent = new Intent(mActivity, RemoteSettingChannelDeterrenceActivity.class);
            intent.putExtra("channel_primarykey", mRSChannel.getModel().getPrimaryKey());
            ActivityUtils.startActivity(intent);

        }

    }

    @Override
    public void onSwitch(int type, Bundle data, Boolean checked, ChannelSetSwitchItemModel model) {
        if (type == LiveChannelSetUitl.DATA_AUDIO) {
            // The notice appears only the first time audio is turned on, because the preference
            // flag is set before the dialog opens. Confirm stores 1, while cancel turns the switch
            // back off and stores 0.
            if (checked && !SharePreferenceUtil.getBoolean(mActivity, "Audio illegal notioce", false)) {

                SharePreferenceUtil.setBoolean(mActivity, "Audio illegal notioce", true);

                CustomDialog.MessageDialogBuilder builder =
                        createMessageDialogBuiler(R.string.IDS_NOTICE, R.string.CHANNELSETTING_AUDIO_NOTE);

                builder.addAction(R.string.CHANNELSETTING_CONFIRM, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                        channelParam.setEnAudio(1);
                    }
                }).setLeftAction(R.string.IDS_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                        model.obserChecked.set(false);
                        channelParam.setEnAudio(0);
                    }
                });

                showMessageDialog(builder);

            } else {

                // Every other case writes the switch state directly: 1 for on, 0 for off.
                channelParam.setEnAudio(checked ? 1 : 0);

            }

        }

    }

    public void onDevSetting() {

        if (mRSChannel == null) {
            return;
        }

        Intent intent = new Intent(mActivity, RemoteSettingDevSetActivity.class);
        // Passes the owning device's key, not the channel key.
        intent.putExtra("device_primarykey", mRSChannel.getModel().getDeviceKey());
        ActivityUtils.startActivity(intent);

    }

    public void doSave() {

        doSave(null);

    }

    public void doSave(final OnSaveInterationListener listener) {

        // With nothing loaded the method returns without calling the listener, so a caller waiting
        // on onSave gets no answer.
        if (mRSChannel == null || channelParam == null) {
            return;
        }

        // The edited name is copied in here because, unlike the other settings, it is not written
        // into channelParam as the user types. nameItemModel is always set once channelParam is,
        // since setupName runs right after loading.
        channelParam.setChName(nameItemModel.obserEditText.get());

        obserLoadView.set("show progressDialog");

        // Replaces any earlier subscription held in mDisposable.
        mDisposable = Observable
                .create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
                    @Override
                    public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws Exception {
                        // Emits one result code and never completes. This call has no timeout,
                        // unlike the load.
                        emitter.onNext(LiveChannelSetUitl.saveChannelData(mRSChannel.getmDevice(), channelParam,
                                mRSChannel.getModel().getChannelNO()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RSDefine.RSErrorCode>() {
                    @Override
                    public void accept(RSDefine.RSErrorCode rsErrorCode) throws Exception {
                        obserLoadView.set("dismiss progressDialog");
                        // Only a successful save refreshes the snapshot, so dataChange then
                        // returns false. After a failure the edits still count as unsaved.
                        if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);

                            setupLocalBean();
                        } else {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }

                        // The listener is called after both success and failure, with the device's
                        // result code.
                        if (listener != null) {
                            listener.onSave(rsErrorCode);
                        }

                    }
                });

    }

    /**
     * Returns false before any data has loaded, so leaving the screen then shows no prompt.
     */
    public boolean dataChange() {

        if (channelParam == null) {
            return false;
        }

        if (nameItemModel != null && !mLocalBean.devName.equals(nameItemModel.obserEditText.get())) {
            return true;
        }

        // curTime and cursolu are list indices and enableAudio is 0 or 1, so plain integer
        // comparison is enough.
        if (mLocalBean.curTime != channelParam.getCurtime()
                || mLocalBean.cursolu != channelParam.getCursolu()
                || mLocalBean.enableAudio != channelParam.getEnAudio()) {
            return true;
        }

        return false;

    }

    /**
     * Plain holder for the snapshot. setupLocalBean is its only writer and dataChange its only
     * reader.
     */
    class LocalBean {
        private String devName;

        private int curTime;
        private int cursolu;
        private int enableAudio;
    }
}
