/*
 * Holds the split-mode state for the split panel as observable flags and turns a chosen mode into
 * bound-view updates. changeWindowMode sets the one-hot isSplit flags, posts a
 * LiveSplitViewModelEvent on the default EventBus and stores the mode in preferences under
 * "splitMode". setSplitStatus on its own updates only the flags, and SplitView calls it through
 * setSplitType. ViewStatus also carries the landscape flag and isCheckSplit, both of which
 * SplitView sets.
 */
package com.dallatia.camviewplus.customwidget.split;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSChannelTalk;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplitViewModel {
    private Context mContext;
    private LiveVideoViewViewModel mVideoViewModel;

    /**
     * Observable drawable resource id, starting at the press-to-talk icon.
     */
    public final ObservableField<Integer> talkSrc = new ObservableField<>(R.drawable.ic_presstotalk);



    public ViewStatus viewStatus = new ViewStatus();

    RSChannelTalk mRSChannelTalk;

    @Inject
    public SplitViewModel(Context context) {
        this.mContext = context;
        // Each view model creates its own RSChannelTalk instance.
        mRSChannelTalk = new RSChannelTalk();
    }

    /**
     * The flags are updated before the event is posted and the mode is saved.
     */
    public void changeWindowMode(int mode) {
        setSplitStatus(mode);
        setSplitEvent(mode);
        SharePreferenceUtil.setInt(mContext,"splitMode",mode);
    }

    /**
     * Each known mode posts an event carrying that same constant. Any other value posts nothing.
     */
    private void setSplitEvent(int mode){
        switch (mode) {
            case Constants.ONE_WINDOW_MODE:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(Constants.ONE_WINDOW_MODE));
                break;
            case Constants.FOUR_WINDOW_MODE:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(Constants.FOUR_WINDOW_MODE));
                break;
            case Constants.SIX_WINDOW_MODE:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(Constants.SIX_WINDOW_MODE));
                break;
            case Constants.EIGHT_WINDOW_MODE:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(Constants.EIGHT_WINDOW_MODE));
                break;
            case Constants.NINE_WINDOW_MODE:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(Constants.NINE_WINDOW_MODE));
                break;
            case Constants.SIXTEEN_WINDOW_MODE:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(Constants.SIXTEEN_WINDOW_MODE));
                break;
        }
    }

    /**
     * For a known mode exactly one isSplit flag ends up true, for example FOUR_WINDOW_MODE leaves
     * only isSplit4 set. Any other value leaves all flags as they were.
     */
    public void setSplitStatus(int mode){
        switch (mode){
            case Constants.ONE_WINDOW_MODE:
                viewStatus.isSplit1.set(true);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case Constants.FOUR_WINDOW_MODE:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(true);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case Constants.SIX_WINDOW_MODE:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(true);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case Constants.EIGHT_WINDOW_MODE:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(true);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case Constants.NINE_WINDOW_MODE:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(true);
                viewStatus.isSplit16.set(false);
                break;
            case Constants.SIXTEEN_WINDOW_MODE:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(true);
                break;
        }
    }


    /**
     * All flags start false, so no split button shows as selected until setSplitStatus receives a
     * known mode.
     */
    public static class ViewStatus {
        /**
         * isLand is written by SplitView's constructor and setLand. isCheckSplit is cleared when
         * SplitView's fade-out ends.
         */
        public final ObservableBoolean isLand = new ObservableBoolean(false);
        public final ObservableBoolean isCheckSplit = new ObservableBoolean(false);

        public final ObservableBoolean isSplit1 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit4 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit6 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit8 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit9 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit16 = new ObservableBoolean(false);

    }

}
