package com.bradalor.cirrus.activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.google.android.gms.cast.framework.CastSession;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.LiveSnapPopupWindow;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.CrashHandler;
import com.bradalor.cirrus.viewdata.MenuData;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.PreviewChangeInfo;
import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Live view screen. Playback, casting, two-way talk and upgrade results reach it as messages
 * handled by ProcessHandler on the main thread.
 */
public class LiveActivity extends AppBaseFragment {

    private static final String TAG;

    boolean isOpenVersionUpdate;


    /**
     * Selects what code 153 does: 0 saves a snapshot, 1 switches recording on, and any other value
     * ignores the message.
     */
    private int isShowBarType;

    private LiveSnapPopupWindow PopupMenu;

    // ProgressDialog
    protected ProgressDialog waitDialog;

    private ResideMenu resideMenu;


    private VideoViewerLayoutGroup mLiveViewPager;

    private DualTalkManager mDualTalkManager;

    private RelativeLayout mLiveViewMenuLandLayout;

    private ArrayList<PlayVideoData> mPlayVideoDataList;

    private DevicesManager mDevManager;

    /**
     * Position passed to onDragMultiViewListener after most layout changes, so the selection is
     * reapplied to the same view.
     */
    private int mCurrPosition;

    private List<MenuData> mPlayModeList;

    private boolean isFullScreen;


    private CastSession mCastSession;
    /**
     * Compared against msg.arg2 in code 229; the talk reset there runs only on a match.
     */
    private int isPlayDualTalkChannelID;
    /**
     * While true, the next successful play (code 15) dismisses waitDialog and clears this flag, so
     * only the first success closes the dialog.
     */
    private boolean isCasting;
    private boolean isExitGoogleCast;


    private ButtonIcon mLivePlayTypeBtn;

    private ButtonBGTextFlat mStartRecordAllBtn;
    private ButtonBGTextFlat mStopRecordAllBtn;
    private ButtonBGTextFlat mCaptureAllBtn;


    String newVersion;
    String oldVersion;
    String messageOfUpgrade;

    /**
     * Must be set before codes 15, 16, 101 or 119 arrive; the handler calls it without a null
     * check.
     */
    public VideoViewerLayoutGroup.OnDragMultiViewListener onDragMultiViewListener;

    /**
     * Static and holding only a weak reference, so queued messages do not keep the fragment
     * reachable. Once the fragment is gone, messages are dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<LiveActivity> mWeakReference;

        // Dispatches UI updates by message code
        @Override
        public void handleMessage(Message msg) {
            // With no reference or a collected fragment, a marker is written through CrashHandler
            // and the message is ignored.
            if (mWeakReference == null) {
                CrashHandler.saveCrashInfo2File("LiveActivity-889");
                return;
            }
            final LiveActivity activity = mWeakReference.get();
            if (activity == null) {
                CrashHandler.saveCrashInfo2File("LiveActivity-888");
                return;
            }
            // Keys missing from this bundle read as 0 from getInt and as false from getBoolean, so
            // a missing "view" or "position" means position 0.
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 15:
                    PlayVideoData playedVideoData = (PlayVideoData) msg.obj;
                    if (playedVideoData != null) {
                        activity.processPlayVideoViewSuccessful(playedVideoData);
                    }
                    if (activity.isCasting) {
                        activity.waitDialog.dismiss();
                        activity.isCasting = false;
                    }
                    // Runs even when msg.obj was null, so the selection is refreshed whether or
                    // not a view was updated.
                    activity.onDragMultiViewListener.itemPositionClick(activity.mCurrPosition);
                    break;

                case 16:
                    activity.onDragMultiViewListener.itemPositionClick(activity.mCurrPosition);
                    PlayVideoData playVideoData1 = (PlayVideoData) msg.obj;
                    if (playVideoData1 != null) {
                        // A negative position means no view is showing this device, channel and
                        // flag, so nothing is animated.
                        int pos = activity.getRenderView(playVideoData1.getDvrId(), playVideoData1.getChannel(), playVideoData1.getFlag());
                        if (pos >= 0) {
                            // A channel in sleep state is neither animated nor marked as loading.
                            if (!activity.isGoToSleepStatus(playVideoData1.getDvrId(), pos, playVideoData1)) {
                                activity.startLiveAnim(pos, 0);

                                (activity.mPlayVideoDataList.get(pos)).setLoading(true);
                            }
                        }
                    }
                    break;

                case 101:
                    // Full screen always reapplies the mode. The split view is rebuilt only when
                    // its view count differs from arg1.
                    if (activity.isFullScreen) {
                        activity.selectedModeAndRefreshViewsInFullScreen(msg.arg1, true);
                    } else {
                        if (activity.mLiveViewPager.getmShowViews() != msg.arg1) {
                            activity.selectedModeAndRefreshViews(msg.arg1, false);
                        }
                    }
                    activity.onDragMultiViewListener.itemPositionClick(activity.mCurrPosition);
                    break;

                case 102:
                    activity.playVideoForDeviceLogined();
                    break;

                // Counterpart of code 120. It re-enables paging and the play type button, then
                // stops the views given by arg1 and shows the cast icon for arg1.
                case 119:
                    activity.showNextOrPreViewPager(true);
                    activity.mLivePlayTypeBtn.setEnabled(true);
                    activity.setmCurrViewStreamMax();

                    activity.stopAppointedLiveVideoViews(false, msg.arg1);
                    activity.onDragMultiViewListener.itemPositionClick(activity.mCurrPosition);
                    activity.showAndHideCastIcon(msg.arg1, true);
                    break;

                // Disables paging and the play type button, resets its icon, switches the bulk
                // buttons to the "All" labels and hides casting. Code 1148 restores the single
                // labels.
                case 120:
                    activity.showNextOrPreViewPager(false);
                    activity.mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
                    activity.mLivePlayTypeBtn.setEnabled(false);

                    activity.mStartRecordAllBtn.getTextView().setText("Record All");
                    activity.mStopRecordAllBtn.getTextView().setText("Stop All");
                    activity.mCaptureAllBtn.getTextView().setText("Capture All");

                    activity.hideCastIcon();

                    break;

                case 123:
                    activity.restoreLiveStatus();
                    activity.setSelectedVideoViewsBGColor();
                    break;

                case 124:
                    if (activity.mLiveViewMenuLandLayout == null) {
                        // Returning here has the same effect as break, because nothing follows the
                        // switch.
                        return;
                    }
                    if (activity.mLiveViewMenuLandLayout.isShown()) {
                        activity.mLiveViewMenuLandLayout.setVisibility(View.GONE);
                    }
                    break;

                case 127:
                    int view = bundle.getInt("view");
                    activity.setChannelMsg(view);
                    break;

                case 128:
                    int failedView = bundle.getInt("view");
                    if (failedView >= 0) {
                        activity.showToast(R.string.connect_fail);
                        activity.stopLivePlay(failedView, true);
                    }
                    break;

                case 189:
                    activity.setLightAndAlarmIcon((PreviewChangeInfo) msg.obj, msg.arg1, msg.arg2);
                    break;

                // Codes 190, 110 and 111 are accepted and deliberately do nothing.
                case 190:
                    break;

                case 226:
                    Bundle infoBundle = msg.getData();
                    int dataValue = infoBundle.getInt("data", -1);
                    long timeUnit = infoBundle.getLong("flag", -1L);

                    activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg1);

                    activity.setInformationBar(msg.arg1, msg.arg2, dataValue, timeUnit);
                    break;

                case 227:
                    // A null bundle or a missing "isRelayMode" key stops playback as non-relay.
                    activity.stopLivePlay(msg.arg1, false, bundle != null ? bundle.getBoolean("isRelayMode") : false);
                    break;

                case 105:
                    activity.removeLiveAnimAndView(msg.arg1, 0);
                    break;

                case 106:
                    activity.showToast(R.string.msg_no_authority);
                    break;

                case 107:
                    activity.showToast(R.string.channel_authority_limited);
                    break;

                case 108:
                    if (bundle != null) {
                        String ddnsId = bundle.getString("ddnsid");
                        // Both the playback and the relay timer are keyed by this id; an empty or
                        // absent id stops neither.
                        if (ddnsId != null && !ddnsId.equals("")) {
                            activity.stopLivePlay(ddnsId);
                            activity.stopRelayTimerTask(ddnsId);
                        }
                    }
                    break;

                case 109:
                    PlayVideoData playVideoData = (PlayVideoData) msg.obj;

                    if (playVideoData != null) {
                        activity.startRender(playVideoData);
                    }
                    break;

                case 110:
                case 111:
                    break;

                case 112:
                    activity.dir_up(msg.arg1);
                    break;

                case 113:
                    activity.dir_down(msg.arg1);
                    break;

                case 114:
                    activity.dir_left(msg.arg1);
                    break;

                case 115:
                    activity.dir_right(msg.arg1);
                    break;

                case 132:
                    activity.showToast(R.string.msg_favorite_add);
                    break;

                case 135:
                    activity.stopLivePlay(msg.arg1, true);
                    activity.mDualTalkManager.resetDualTalker();
                    break;

                case 153:
                    if (activity.isShowBarType == 0) {
                        activity.saveSnapshot(msg.arg1);
                    } else if (activity.isShowBarType == 1) {
                        activity.changeRecordState(msg.arg1, true);
                    }
                    break;

                case 186:
                    // Playback is stopped first in every case. The loss overlay is then drawn only
                    // when the channel is unpaired or checkIsWirelessDevice is false.
                    int position1 = bundle.getInt("position");
                    activity.stopLivePlay(position1, false);
                    VideoViewer v1 = (VideoViewer) msg.obj;

                    EyeHomeDevice deviceByDvrID = activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg1);

                    boolean isNewWirelessDevice = AppUtil.checkIsWirelessDevice(deviceByDvrID);
                    boolean channelNoPaired = activity.checkIsChannelNoPaired(deviceByDvrID, msg.arg2);
                    if (channelNoPaired || !isNewWirelessDevice) {
                        v1.videoLoss(msg.arg1, msg.arg2, isNewWirelessDevice);
                    }
                    break;

                case 229:
                    // All three checks must pass before the talker is reset, the talk button image
                    // goes to state 0, 0 and the floating talk button is hidden.
                    if (activity.isPlayDualTalkChannelID == msg.arg2) {
                        EyeHomeDevice deviceDualTalk = activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg2);

                        if (AppUtil.checkWirelessIsNew(deviceDualTalk) && activity.checkChannelModeIsSleep(deviceDualTalk, msg.arg2)) {
                            activity.mDualTalkManager.resetDualTalker();
                            activity.setDualTalkBtnImage(0, 0);
                            activity.hideDualTalkFloatBtn(msg.arg2);
                        }
                    }
                    break;

                case 501:
                    activity.showToast(R.string.msg_screenshot_save_succeed);
                    break;

                case 614:
                    activity.waitDialog.show();
                    break;

                case 615:
                    activity.waitDialog.dismiss();
                    break;

                case 1100:
                    activity.waitDialog.dismiss();
                    if (activity.mPlayModeList.size() == 0) {
                        return;
                    }
                    // arg2 indexes mPlayVideoDataList directly and must be below its size, or get
                    // throws.
                    if (msg.arg1 == 1) {
                        if (activity.mPlayModeList != null) {
                            PlayVideoData playVideo = activity.mPlayVideoDataList.get(msg.arg2);
                            if (playVideo != null) {
                                activity.showLightAndAlarmBtn(playVideo.getDvrId(), msg.arg2);
                            }
                        }
                    }
                    break;

                case 1101:
                    // arg1 0 means the request timed out. Otherwise msg.obj must be an Integer; a
                    // null would fail when unboxed. On success the wait dialog stays open here.
                    if(msg.arg1 == 0){
                        activity.showToast("Request timed out");
                        activity.waitDialog.dismiss();
                    }else{
                        if(activity.mCastSession != null){
                            activity.loadMediaInfoCast(msg.arg2,(Integer) msg.obj);
                        }
                    }
                    break;

                case 1102:
                    activity.waitDialog.dismiss();
                    activity.gotoLiveChannelSetActivity(msg.arg1);
                    break;

                case 1111:
                    activity.waitDialog.dismiss();
                    // arg1 is a string resource id. It picks the toast text, and only the
                    // save-success string also refreshes the light and alarm icons.
                    if (R.string.msg_save_success == msg.arg1) {
                        activity.showLightAndAlarmIcon();
                    }
                    activity.showToast(msg.arg1);
                    break;

                case 1122:
                    activity.resetPlayTypeInVideo(msg.arg1, false);
                    break;

                case 1136:
                    int position2 = bundle.getInt("position");
                    VideoViewer v = (VideoViewer) msg.obj;
                    // The position is checked against the list size before use. The snapshot is
                    // saved while the stream still plays, then its path from
                    // getLiveSnapshotPath(arg1, arg2) is given to the viewer.
                    if (activity.mPlayVideoDataList.size() > position2) {
                        activity.saveLiveSnapshot(position2);
                        activity.stopLivePlay(position2, false);


                        String livePIC = activity.getLiveSnapshotPath(msg.arg1, msg.arg2);
                        v.channelStausIsSix(msg.arg1, msg.arg2, livePIC);

                        activity.hideLightAndAlarmBtn(msg.arg2);
                        activity.showAndHideCastIcon(msg.arg2, false);
                    }
                    break;

                case 1145:
                    // Every status value comes from the bundle; a key that was never put reads as
                    // 0.
                    int powerstate = bundle.getInt("powerstate");
                    int recordstate = bundle.getInt("recordstate");
                    int power = bundle.getInt("power");
                    int greenM = bundle.getInt("greenM");
                    int greenI = bundle.getInt("greenI");
                    int greenPir = bundle.getInt("greenPir");
                    int position = bundle.getInt("position");
                    VideoViewer videoViewer = (VideoViewer) msg.obj;
                    int deviceid = msg.arg1;
                    int channelID = msg.arg2;


                    EyeHomeDevice eyeHomeDeviceByDvrID = activity.mDevManager.getEyeHomeDeviceByDvrID(deviceid);

                    boolean isWirelessDevice = AppUtil.checkIsWirelessDevice(eyeHomeDeviceByDvrID);
                    // Wireless but not new, for example checkIsWirelessDevice true and
                    // checkWirelessIsNew false.
                    boolean isOldWirelessDevice = (!AppUtil.checkWirelessIsNew(eyeHomeDeviceByDvrID) && isWirelessDevice);
                    boolean channelOffline = activity.checkIsChannelOffline(eyeHomeDeviceByDvrID, position, channelID);


                    videoViewer.AllChannelStaus(deviceid, channelID, powerstate, recordstate, power, greenM, greenI, greenPir, isWirelessDevice, channelOffline, isOldWirelessDevice);


                    break;

                case 1147:
                    activity.PopupMenu.dismiss();
                    break;

                case 1148:
                    activity.mStartRecordAllBtn.getTextView().setText("Record");
                    activity.mStopRecordAllBtn.getTextView().setText("Stop");
                    activity.mCaptureAllBtn.getTextView().setText("Capture");
                    break;

                case 1631:
                    Bundle oldTalkInfo = msg.getData();
                    if (oldTalkInfo != null) {
                        int oldTalkChannel = oldTalkInfo.getInt("channel");
                        int oldTalkDevId = oldTalkInfo.getInt("devid");
                        // Every entry with this device id and channel is updated. arg1 1 shows the
                        // talk button, any other value hides it. With no match the list stays as
                        // is, but the button image and dialog are still handled.
                        for (int i = 0; i < activity.mPlayVideoDataList.size(); i++) {
                            if (activity.mPlayVideoDataList.get(i).getDvrId() == oldTalkDevId
                                    && activity.mPlayVideoDataList.get(i).getChannel() == oldTalkChannel) {
                                if (msg.arg1 == 1) {
                                    activity.mPlayVideoDataList.get(i).setShowTalkBtn(true);
                                } else {
                                    activity.mPlayVideoDataList.get(i).setShowTalkBtn(false);
                                }
                            }
                        }
                    }
                    activity.setDualTalkBtnImageOld(msg.arg1);
                    activity.waitDialog.dismiss();
                    break;

                case 2002:
                    if (activity.resideMenu != null) {
                        activity.resideMenu.openMenu(R.drawable.menu_live);
                    }
                    break;

                case 3001:
                    activity.showToast(R.string.label_daul_busy);
                    break;

                case 3002:

                    // The upgrade badge is shown only when the trimmed new version is longer than
                    // 4 characters and differs from the old one. For example, "1.2.3" against
                    // "1.2.2" shows it, while "1.2" never does.
                    activity.oldVersion = bundle.getString("oldversion").trim();
                    activity.newVersion = bundle.getString("newversion").trim();
                    activity.messageOfUpgrade = bundle.getString("message").trim();
                    int dvrId = bundle.getInt("dvrid");

                    if (!activity.newVersion.isEmpty() && activity.newVersion.length() > 4 &&
                            !activity.newVersion.equals("") && !activity.newVersion.equals(activity.oldVersion)) {
                        activity.isOpenVersionUpdate = true;
                        if (activity.mHead != null && activity.mHead.mRecordTypeBtn != null) {
                            activity.mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);
                        }
                        if (activity.getContext() != null && activity.mHead != null
                                && activity.mHead.mRecordTypeBtn != null) {
                            // Enlarge the update icon, less on tablets
                            if (AppUtil.isTable(activity.getContext())) {
                                activity.mHead.mRecordTypeBtn.getIcon().setScaleX(1.2F);
                                activity.mHead.mRecordTypeBtn.getIcon().setScaleY(1.2F);
                            } else {
                                activity.mHead.mRecordTypeBtn.getIcon().setScaleX(1.5F);
                                activity.mHead.mRecordTypeBtn.getIcon().setScaleY(1.5F);
                            }
                        }
                    } else {
                        activity.isOpenVersionUpdate = false;
                        if (activity.mHead != null && activity.mHead.mRecordTypeBtn != null) {
                            activity.mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                            activity.mHead.mRecordTypeBtn.getIcon().setScaleX(1.0F);
                            activity.mHead.mRecordTypeBtn.getIcon().setScaleY(1.0F);
                        }
                    }
                    // Runs whether or not an upgrade was found, so the stored info always matches
                    // this message.
                    activity.saveUpgradeInfoInDevice(dvrId);
                    break;

                case 3004:
                    activity.getAudioStatus(msg.arg1, msg.arg2);
                    break;

                case 3005:
                    activity.getAudioInitStatus(msg.arg1, msg.arg2);
                    break;

                case 3006:
                    activity.setDeviceRxMode(msg.arg1, msg.arg2);
                    break;

                case 10004:
                    // With arg1 0, msg.obj is a LinearLayout whose first child is an ImageView.
                    // Otherwise it is an ImageView, and arg2 is the drawable resource to show.
                    if (msg.arg1 == 0) {
                        LinearLayout layoutBtn = (LinearLayout) msg.obj;
                        layoutBtn.setClickable(true);
                        ImageView imageView1 = (ImageView) layoutBtn.getChildAt(0);
                        layoutBtn.setBackgroundResource(R.drawable.imagebutton);
                        imageView1.setVisibility(View.VISIBLE);
                    } else {
                        ImageView imageBtn = (ImageView) msg.obj;
                        imageBtn.setBackgroundResource(R.drawable.imagebutton);
                        imageBtn.setImageResource(msg.arg2);
                    }
                    break;

                case 10007:
                    if(msg.arg1 == 1){
                        activity.isExitGoogleCast = true;
                    }else{
                        activity.isExitGoogleCast = false;
                    }

                    // The flag is set before the support check runs, so the check sees the new
                    // value.
                    activity.checkIsSupportGoogleCast();
                    break;

                case 10010:
                    // Same contract as code 1101. Media loads only when Hawk holds a non-empty
                    // "amz_device_id"; the default "" skips loading.
                    if(msg.arg1 == 0){
                        activity.showToast("Request timed out");
                        activity.waitDialog.dismiss();
                    }else{
                        String deviceId = (String) Hawk.get("amz_device_id", "");
                        if(!deviceId.equals("")){
                            activity.loadMediaInfo(msg.arg2,(Integer) msg.obj);
                        }
                    }


                    break;

                case 10011:
                    // Setting or clearing the session (code 10012) is followed by a cast icon
                    // refresh for the current position and screen mode.
                    activity.mCastSession = (CastSession) msg.obj;
                    activity.showAndHideCastIcon(activity.mCurrPosition, activity.isFullScreen);
                    break;

                case 10012:
                    activity.mCastSession = null;
                    activity.showAndHideCastIcon(activity.mCurrPosition, activity.isFullScreen);
                    break;

                case 149:
                    activity.showToast(R.string.msg_favorite_del);
                    break;

                case 150:
                    activity.stopPrePlayCurrVideoByScrollFullView(msg.arg1, msg.arg2);
                    break;

                case 151:
                    activity.refreshVideoActive();
                    break;

                case 160:
                    activity.stopViewPagerScorll(true);
                    break;

                case 161:
                    activity.stopViewPagerScorll(false);
                    break;

                case 162:
                    activity.changeLivePlayModeBtn(msg.arg1);
                    break;

                case 163:
                    // Mirrors code 1631: matching entries follow arg1, and both arg1 and arg2 pass
                    // to setDualTalkBtnImage.
                    Bundle talkInfo = msg.getData();
                    if (talkInfo != null) {
                        int talkChannel = talkInfo.getInt("channel");
                        int talkDevId = talkInfo.getInt("devid");
                        Log.e(TAG, "handleMessage: ===channel=" + talkChannel);
                        for (int i = 0; i < activity.mPlayVideoDataList.size(); i++) {
                            if (activity.mPlayVideoDataList.get(i).getDvrId() == talkDevId
                                    && activity.mPlayVideoDataList.get(i).getChannel() == talkChannel) {
                                if (msg.arg1 == 1) {
                                    activity.mPlayVideoDataList.get(i).setShowTalkBtn(true);
                                } else {
                                    activity.mPlayVideoDataList.get(i).setShowTalkBtn(false);
                                }
                            }
                        }
                    }
                    activity.setDualTalkBtnImage(msg.arg1, msg.arg2);
                    activity.waitDialog.dismiss();
                    break;

                case 164:
                    activity.showToast(R.string.label_not_support_daul_talker);
                    break;

                case 165:
                    activity.showToast(R.string.label_daul_connect_fail);
                    activity.waitDialog.dismiss();
                    break;

                default:
                    break;
            }
        }
    }

}
