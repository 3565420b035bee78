/*
 * Presentation state for the distance video view. It turns stream and playback callbacks from
 * BaseLiveVideoViewModel into three observable fields that DistanceVideoBindingImpl reads:
 * progress-bar visibility, a status message and the message's visibility. Opening or starting a
 * stream shows the spinner, and an arriving frame hides it. Preview errors and an offline channel
 * hide the spinner and show a message.
 */
package com.dallatia.camviewplus.remotesetting.video;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.video.BaseLiveVideoViewModel;
import com.dallatia.camviewplus.base.video.callback.VideoView;
import com.dallatia.camviewplus.utils.CheckOpenStreamErrorUtil;
import com.dallatia.camviewplus.utils.StringUtil;

public class DistanceVideoViewModel extends BaseLiveVideoViewModel {

    /**
     * Holds View visibility constants; both visibility fields start hidden.
     */
    public final ObservableField<Integer> obserProgressbarVisibility = new ObservableField<>(View.GONE);
    public final ObservableField<Integer> obserPreviewStatusVisibility = new ObservableField<>(View.GONE);
    public final ObservableField<String> obserPreviewStatus = new ObservableField<>("fffff");

    public DistanceVideoViewModel(Context context, VideoView videoView) {
        super(context, videoView);
    }

    @Override
    protected void onStreamOpenSuccess() {

    }

    @Override
    protected void onStreamOpenFailed() {

    }

    @Override
    protected void onPreviewError(String err) {
        String errStr = CheckOpenStreamErrorUtil.checkStreamError(err, mContext);
        // An empty result means checkStreamError found nothing to report, so playback keeps
        // running and the view stays unchanged.
        if (errStr.isEmpty()) {
            return;
        }
        // A reportable error stops playback, hides the spinner and shows the translated message.
        stopPlay();
        showProgressbar(View.GONE);
        showCurStatus(errStr, View.VISIBLE);
    }

    @Override
    protected void onStreamOpen() {
        showProgressbar(View.VISIBLE);
    }

    @Override
    protected void onChannleOffline() {
        showProgressbar(View.GONE);
        showCurStatus(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTING), View.VISIBLE);
    }

    @Override
    protected void onPreviewClose() {
    }

    @Override
    protected void onFrameArrieved() {
        // Runs the base handler first, then hides the spinner because a frame has arrived.
        super.onFrameArrieved();
        showProgressbar(View.GONE);
    }

    @Override
    protected void onStartPlay() {
        showProgressbar(View.VISIBLE);

    }

    @Override
    protected void onStopPlay() {
        showProgressbar(View.GONE);
        // Resets the status to empty and hidden, so an earlier error or offline message is gone
        // once playback stops.
        showCurStatus("", View.GONE);
    }

    private void showProgressbar(int show) {
        obserProgressbarVisibility.set(show);
    }

    private void showCurStatus(String msg, int visible) {
        obserPreviewStatus.set(msg);
        obserPreviewStatusVisibility.set(visible);
    }
}
