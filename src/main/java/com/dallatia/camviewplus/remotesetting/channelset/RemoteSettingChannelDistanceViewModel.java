/*
 * Drives a screen that shows and edits one channel's PIR detection distance. On resume it queries
 * the device's PIR parameters once. Only if PIR test is enabled does it start live video and, in
 * sensitivity mode, a polling loop whose results toggle obserPirActive and a blinking alpha
 * animation handed to the view through obserPirAnimator. The distance lives in the shared motion
 * parameter list given by setMotionParamList: the seek bar edits this channel's entry, and lifting
 * the finger saves the whole list. onStop halts video, polling and animation through the
 * stopGetPirStatus and deviceBusy flags.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.functions.callback.RXRemoteTestCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.data.ChannelMotionParam;
import com.dallatia.camviewplus.remotesetting.data.PirMotionParam;
import com.dallatia.camviewplus.remotesetting.video.DistanceVideoViewModel;
import com.dallatia.camviewplus.utils.LiveChannelSetUitl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteSettingChannelDistanceViewModel extends BaseRemoteSettingViewModel {

    /**
     * True while the latest poll reported a nonzero PIR flag.
     */
    public final ObservableField<Boolean> obserPirActive = new ObservableField<>(false);
    public final ObservableField<Integer> obserDistanceProgress = new ObservableField<>(0);
    /**
     * Holds the animator the view should run next: either the endless blink or the short recovery
     * animator that returns alpha to 1.
     */
    public final ObservableField<ValueAnimator> obserPirAnimator = new ObservableField<>();
    public final ObservableField<Boolean> obserSensitivityMode = new ObservableField<>(false);

    public final RSChannel mChannel;
    private List<ChannelMotionParam> channelMotionParamList;
    private ChannelMotionParam channelMotionParam;
    private DistanceVideoViewModel videoViewModel;

    /**
     * Checked each time a poll is about to be scheduled; onStop sets it so the self-rescheduling
     * loop ends at its next turn.
     */
    private boolean stopGetPirStatus = false;
    /**
     * Starts true so startPlay does nothing until the first query finds PIR test enabled; onStop
     * sets it back to true.
     */
    private boolean deviceBusy = true;
    private ObjectAnimator pirAlapaAnimator;
    private ObjectAnimator pirRecoverAnimator;

    /**
     * mChannel can be null here; checkPirActive, startGetPirStatus and initChannelMotion return
     * early in that case.
     */
    public RemoteSettingChannelDistanceViewModel(Activity activity, long channelPrimaryKey) {
        super(activity);
        mChannel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(channelPrimaryKey);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        checkPirActive();
    }

    /**
     * Sends one PIR parameter query on an io thread and handles the reply on the main thread. If
     * there is no reply within 15 s, or the query fails, the progress dialog is dismissed and the
     * get-data-failed dialog is shown.
     */
    private void checkPirActive() {
        if (mChannel == null) {
            return;
        }
        obserLoadView.set("show progressDialog");

        Observable.create(new RXRemoteTestCallback<PirMotionParam>(SDKDefine.MessageType.MSG_PARAM_PIR, PirMotionParam.class) {
            @Override
            public RSDefine.RSErrorCode request() {
                return LiveChannelSetUitl.queryDistanceData(mChannel, this);
            }
        }).timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PirMotionParam>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PirMotionParam pirMotionParam) {
                        processPirActiveCallback(pirMotionParam);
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
     * Only the first element of each list is read. A zero PIRTestEnable marks the device busy and
     * shows the busy dialog, leaving video and polling off.
     */
    private void processPirActiveCallback(PirMotionParam pirMotionParam) {
        int enable = pirMotionParam.getPIRTestEnable().get(0);
        if (enable == 0) {
            deviceBusy = true;
            showFinishDialog(R.string.CHANNELSETTING_BUSY_PIR);
            return;
        }
        dismiss();
        // Must be set before startGetPirStatus, which returns without polling when this is false.
        obserSensitivityMode.set(pirMotionParam.getSensitivityMode().get(0) == 1);
        // Cleared before startPlay, which refuses to play while deviceBusy is true.
        deviceBusy = false;
        startPlay();
        // Re-arms polling after an earlier onStop turned it off.
        stopGetPirStatus = false;
        startGetPirStatus(0);
    }

    /**
     * Playback needs both a video view model from setVideoViewModel and a device that is not busy.
     */
    private void startPlay() {
        if (videoViewModel == null) {
            return;
        }
        if (deviceBusy) {
            return;
        }
        videoViewModel.startPlay(mChannel);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stopPlay();
        stopGetPirStatus = true;
        deviceBusy = true;
        dismiss();
        stopPirAnimation();
    }

    private void stopPlay() {
        if (videoViewModel != null) {
            videoViewModel.stopPlay();
        }
    }

    /**
     * The query is sent as soon as this subscribes. The delay only holds back the delivered result
     * and the completion by the given milliseconds; an error is not held back. For example,
     * startGetPirStatus(300) sends the next query at once and delivers its result about 300 ms
     * later.
     */
    private void startGetPirStatus(long delay) {
        if (mChannel == null) {
            return;
        }
        if (stopGetPirStatus) {
            return;
        }
        // Only sensitivity mode watches the PIR flag, so outside it no poll is ever sent.
        if (!obserSensitivityMode.get()) {
            return;
        }
        Observable.create(new RXRemoteTestCallback<PirMotionParam>(SDKDefine.MessageType.MSG_PARAM_PIR, PirMotionParam.class) {
            @Override
            public RSDefine.RSErrorCode request() {
                return LiveChannelSetUitl.queryDistanceData(mChannel, this);
            }
        }).timeout(15L, TimeUnit.SECONDS)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PirMotionParam>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PirMotionParam pirMotionParam) {
                        processPirStatusCallback(pirMotionParam);
                    }

                    @Override
                    public void onError(Throwable e) {
                        obserLoadView.set("dismiss progressDialog");
                        // A failure or timeout retries after 1000 ms instead of ending the loop.
                        startGetPirStatus(1000);
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                        // Each completed poll schedules the next one, so polling continues until
                        // stopGetPirStatus is set or sensitivity mode is off.
                        startGetPirStatus(300);
                    }
                });
    }

    private void processPirStatusCallback(PirMotionParam pirMotionParam) {
        // A device that turns busy mid-session shows the busy dialog, and this result changes
        // neither the active flag nor the animation.
        if (pirMotionParam.getPIRTestEnable().get(0) == 0) {
            showFinishDialog(R.string.CHANNELSETTING_BUSY_PIR);
            return;
        }
        if (pirMotionParam.getPirFlag().get(0) == 0) {
            obserPirActive.set(false);
            stopPirAnimation();
        } else {
            obserPirActive.set(true);
            startPirAnimation();
        }
    }

    /**
     * The animator is built once and reused. Alpha runs from 1 to 0.2 in 500 ms and reverses,
     * repeating until cancel is called. It is republished only when not already started, because
     * polls that keep reporting motion arrive every few hundred milliseconds and would otherwise
     * restart the blink.
     */
    private void startPirAnimation() {
        if (pirAlapaAnimator == null) {
            pirAlapaAnimator = new ObjectAnimator();
            pirAlapaAnimator.setPropertyName("alpha");
            pirAlapaAnimator.setFloatValues(1, 0.2f);
            pirAlapaAnimator.setRepeatMode(ValueAnimator.REVERSE);
            pirAlapaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            pirAlapaAnimator.setDuration(500);
            pirAlapaAnimator.addListener(new AnimatorListenerAdapter() {
                // cancel() also ends the animation, so stopping the blink lands here and publishes
                // a 100 ms animator whose single value 1 takes alpha from wherever the blink
                // stopped back to fully opaque.
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (pirRecoverAnimator == null) {
                        pirRecoverAnimator = new ObjectAnimator();
                        pirRecoverAnimator.setPropertyName("alpha");
                        pirRecoverAnimator.setFloatValues(1);
                        pirRecoverAnimator.setDuration(100);
                    }
                    if (!pirRecoverAnimator.isStarted()) {
                        obserPirAnimator.set(pirRecoverAnimator);
                    }
                }
            });
        }
        if (!pirAlapaAnimator.isStarted()) {
            obserPirAnimator.set(pirAlapaAnimator);
        }
    }

    private void stopPirAnimation() {
        if (pirAlapaAnimator != null && pirAlapaAnimator.isStarted()) {
            pirAlapaAnimator.cancel();
        }
    }

    /**
     * This is ignored until initChannelMotion has found this channel's entry. The write goes into
     * the shared list, so the next doSave sends it.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { // 距离改变
        if (this.channelMotionParam != null) {
            channelMotionParam.setDistance(progress);
            setupDistance(); // 更新进度显示
        }
    }

    /**
     * 距离触摸事件,释放后保存
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 保存距离
            doSave();
        }
        // Returning false leaves the event to the SeekBar, so dragging still works while the
        // release triggers a save.
        return false;
    }

    public void setVideoViewModel(DistanceVideoViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    public void setMotionParamList(List<ChannelMotionParam> channelMotionParamList) {
        this.channelMotionParamList = channelMotionParamList;
        // channelMotionParam is looked up again each time a new list is set.
        initChannelMotion();
    }

    /**
     * The list is indexed by channel number. An index out of range leaves channelMotionParam as it
     * was, for example channel 4 with a 4-entry list.
     */
    private void initChannelMotion() {
        if (mChannel == null || channelMotionParamList == null) {
            return;
        }
        int channelNo = mChannel.getModel().getChannelNO();
        if (channelNo >= 0 && channelNo < channelMotionParamList.size()) {
            channelMotionParam = channelMotionParamList.get(channelNo);
        }
    }

    public void setupDistance() {
        if (channelMotionParam == null) {
            return;
        }
        obserDistanceProgress.set(channelMotionParam.getDistance());
    }

    /**
     * The whole list, covering every channel, is sent to the device, not just this channel's
     * entry.
     */
    private void doSave() {
        if (channelMotionParamList == null) {
            return;
        }
        obserLoadView.set("show progressDialog");
        Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> e) throws Exception {
                RSDefine.RSErrorCode code = LiveChannelSetUitl.saveMotionData(mChannel.getmDevice(), channelMotionParamList);
                if (e.isDisposed()) {
                    return;
                }
                e.onNext(code);
                e.onComplete();
            }
        }).timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        obserLoadView.set("dismiss progressDialog");
                    }
                })
                .subscribe(new Observer<RSDefine.RSErrorCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RSDefine.RSErrorCode rsErrorCode) {
                        // Any code other than rs_success is reported as a failed save.
                        ToastUtils.showShort(RSDefine.RSErrorCode.rs_success == rsErrorCode ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        obserLoadView.set("dismiss progressDialog");
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                    }
                });
    }
}
