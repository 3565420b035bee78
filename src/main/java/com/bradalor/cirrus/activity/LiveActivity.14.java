package com.bradalor.cirrus.activity;
import android.util.Log;
import android.view.View;

import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;
import com.gc.materialdesign.views.ButtonIcon;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.network.CastAndFlingManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ConfNetworkData;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.PreviewCtrlData;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/*  实时预览  (Live View)  */
public class LiveActivity extends AppBaseFragment {

    private static final String TAG = LiveActivity.class.getSimpleName();
    private CastAndFlingManager castAndFlingManager;
    private int castPort;
    private boolean isCasting;
    PreviewCtrlData liveChannelData;
    private CastSession mCastSession;
    private ConfNetworkData mConfInfoData;
    private DevicesManager mDevManager;
    private DragGridViewAdapter mDragGridViewAdapter;
    private DualTalkManager mDualTalkManager;
    private ProcessHandler mLiveHandler;
    private ButtonIcon mLivePlayTypeBtn;
    private VideoViewerLayoutGroup mLiveViewPager;              //显示实时视频预览的布局
    private SCDevice mScDevice;
    private RemoteMediaClient remoteMediaClient;
    Disposable sm;
    protected ProgressDialog waitDialog;
    private int mCurrPosition;                                  //当前显示的页码
    private ArrayList<PlayVideoData> mPlayVideoDataList;
    private Status mStatus;
    private int mErrorCount;
    Map<String, PreviewCtrlData> previewCtrlDataMap;
    private String castHost;
    private String mUrl;

    private void getPreviewCtrData(EyeHomeDevice device, int pos, int channel){
        // No thread and no 1100 message when the device is missing or not logged in, so the tile
        // is not refreshed.
        if (device != null && device.isLogined()) {
            new Thread(){
                @Override
                public void run() {
                    int res = initConfLiveData(device, channel);
                    //通知界面刷新
                    if (mLiveHandler != null) {
                        // arg1 carries the result (1 success, 0 failure) and arg2 the tile
                        // position; nothing is sent when the handler is gone.
                        mLiveHandler.sendMessage(mLiveHandler.obtainMessage(1100, res, pos));
                    }
                }
            }.start();
        }
    }

    private int initConfLiveData(EyeHomeDevice device,int channel){
        if(mScDevice != null) {
            // A negative result stores nothing and reports 0; when mScDevice is null nothing is
            // stored but 1 is still returned.
            if (mScDevice.initLivePreviewCtrl(device.getDvrId(), channel) < 0) {
                return 0;
            }
            int devid = device.getDvrId();
            // This shared field is written here on a worker thread and later read by the UI-side
            // button methods.
            liveChannelData = mScDevice.getLivePreviewCtrl(devid);
            if (liveChannelData == null) {
                return 0;
            }
            // Key is dvrId + "_" + channel, e.g. device 12 channel 3 gives "12_3"; both button
            // methods read the cache with this same key.
            previewCtrlDataMap.put(devid + "_" + channel, liveChannelData);
        }
        return 1;
    }

    /*     获取预览控制数据  */
    private void getPreviewCtrStatus(int pos){
        // Negative positions are ignored.
        if (pos<0) return;
        if((pos<mPlayVideoDataList.size())||(mPlayVideoDataList.size()>0)) {
            PlayVideoData playData = mPlayVideoDataList.get(pos);
            EyeHomeDevice device =mDevManager.getEyeHomeDeviceByDvrID( playData.getDvrId());
            if (AppUtil.checkIsShowLoud(device,playData.getChannel())||AppUtil.checkIsShowLight(device,playData.getChannel())) {
                getPreviewCtrData(device, pos, playData.getChannel());
            }
        }
    }

    /*   显示指定通道的灯光和报警按钮    */
    private void  showLightAndAlarmBtn(int dvrId,int position){
        if (position<0) return;
        if((position>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)) return;
        PlayVideoData playData = mPlayVideoDataList.get(position);
        EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
        // This check uses mCurrPosition, not position; when it returns true the buttons are left
        // as they are.
        boolean supply = checkChannelStatusIsSix(device, mCurrPosition,playData.getChannel());
        if (supply) return;
        liveChannelData = previewCtrlDataMap.get(dvrId+"_"+playData.getChannel());
        VideoViewer videoViewer = ((VideoViewerLayout) mDragGridViewAdapter.getItem(position)).getVideoViewer();
        if (!AppUtil.checkIsShowLoud(device,playData.getChannel())&&!AppUtil.checkIsShowLight(device, playData.getChannel())) {
            videoViewer.getLightBtn().setVisibility(View.GONE);
            videoViewer.getAlarmBtn().setVisibility(View.GONE);
        } else {
            // Light and alarm buttons appear only in the single-view layout.
            if (mLiveViewPager.getmShowViews()!=1){
                videoViewer.getLightBtn().setVisibility(View.GONE);
                videoViewer.getAlarmBtn().setVisibility(View.GONE);
                return;
            }
            //灯光 and 声音
            if (!playData.isStop()&&playData.isPlayed()) {
                if (liveChannelData != null) {
                    // Only mode 1 counts as on; any other value shows the off icon. The result is
                    // cached in playData so showLightAndAlarmIcon can redraw without a new query.
                    if (liveChannelData.getFloodLightMode() == 1) {
                        videoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_on));
                        playData.setFloodLightMode(true);
                    } else {
                        videoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_off));
                        playData.setFloodLightMode(false);
                    }
                    if (liveChannelData.getAudioAlarmSwitch() == 1) {
                        videoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_on));
                        playData.setAudioAlarmModel(true);
                    } else {
                        videoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_off));
                        playData.setAudioAlarmModel(false);
                    }
                }
                videoViewer.getLightBtn().setVisibility(View.VISIBLE);
                videoViewer.getAlarmBtn().setVisibility(View.VISIBLE);

                //横屏时抬高灯光和报警按钮的位置
                if(isOrientationLand()){
                    // Lifts the buttons by 80 dp, converted to pixels for this screen.
                    videoViewer.setLightLayoutMarginBottom(AppUtil.dip2px(getActivity(), 80.0F));
                }else {
                    videoViewer.setLightLayoutMarginBottom(0);
                }
            }
        }
    }

    /*     刷新高低清模式显示的按钮   */
    private void refreshPlayType(){
        if (mCurrPosition<0) {
            return;
        }
        if((mCurrPosition>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)){
            return ;
        }

        PlayVideoData playData = mPlayVideoDataList.get(mCurrPosition);
        // A null entry disables the button and shows hd_3.
        if (playData == null){
            mLivePlayTypeBtn.setEnabled(false);
            mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
            return;
        }
        EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playData.getDvrId());
        if( AppUtil.checkIsShowLight(device,playData.getChannel())){        //支持灯光的设备
            // On light-capable devices stream type 1 shows hd_2; on other devices stream type 0
            // shows hd_2, so the icon mapping differs by device kind.
            if (playData.getStreamType()!=1){
                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
            }else {
                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
            }
        }else {
            if (playData.getStreamType()==0) {
                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
            } else {
                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
            }
        }
    }

    private void showLightAndAlarmIcon(){
        if (mCurrPosition<0) {
            return;
        }
        if((mCurrPosition>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)) {
            return;
        }
        // Only the single-view layout shows these icons.
        if (mLiveViewPager.getmShowViews()!=1) return;
            PlayVideoData currData = mPlayVideoDataList.get(mCurrPosition);
            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(currData.getDvrId());
            boolean channelSupply = checkChannelStatusIsSix(device, mCurrPosition,currData.getChannel());
            if (channelSupply) return;
            if( AppUtil.checkIsShowLoud(device,currData.getChannel())||AppUtil.checkIsShowLight(device,currData.getChannel())){        //支持声音和灯光的设备
                VideoViewer videoViewer = ((VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition)).getVideoViewer() ;
                liveChannelData = previewCtrlDataMap.get(device.getDvrId()+"_"+currData.getChannel());
                if (!currData.isStop()&&currData.isPlayed()){
                    if (liveChannelData != null) {
                        // Icons come from the flags cached in playData; liveChannelData only
                        // decides whether icons are updated at all.
                        if (currData.isFloodLightMode()) {
                            videoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_on));
                        } else {
                            videoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_off));
                        }
                        if (currData.isAudioAlarmModel()) {
                            videoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_on));
                        } else {
                            videoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_off));
                        }
                    }
                    videoViewer.getLightBtn().setVisibility(View.VISIBLE);
                    videoViewer.getAlarmBtn().setVisibility(View.VISIBLE);

                    //横屏时抬高灯光和报警按钮的位置
				    if (isOrientationLand()) {
                        videoViewer.setLightLayoutMarginBottom(AppUtil.dip2px(getActivity(), 80.0F));
                    }else {
                        videoViewer.setLightLayoutMarginBottom(0);
                    }
                }
            }
    }

    private void hideLightAndAlarmBtn(int pos){
        if (pos<0) return;
        if((pos>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)) return;
        VideoViewer videoViewer = ((VideoViewerLayout) mDragGridViewAdapter.getItem(pos)).getVideoViewer();
        if (videoViewer != null) {
            videoViewer.getLightBtn().setVisibility(View.GONE);
            videoViewer.getAlarmBtn().setVisibility(View.GONE);
        }
    }

    private void hideDualTalkFloatBtn(int pos){
        if (pos<0) return;
        if((pos>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)) return;
        ((VideoViewerLayout) mDragGridViewAdapter.getItem(pos)).getmDualTalkBtn().setVisibility(View.GONE);
    }

    private class ErrorResultHandler implements RemoteMediaPlayer.FutureListener<Void> {
        private String mCommand;
        private String mMsg;
        private boolean mExtend;

        /**
         * Defaults extend to false.
         */
        ErrorResultHandler(String cmd, String msg) {
            this(cmd, msg, false);
        }

        ErrorResultHandler(String cmd, String msg, boolean extend) {
            mCommand = cmd;
            mMsg = msg;
            mExtend = extend;
        }

        @Override
        public void futureIsNow(Future<Void> result) {
            try {
                // Called once the future is complete, so get() returns at once or throws.
                result.get();

                // Success!
                showToast(mCommand);
                // Success resets the consecutive failure count.
                mErrorCount = 0;
                Log.i(TAG, mCommand + ": successful");
            }
            catch (ExecutionException e) {
                // Unwrapped so the log shows the failure raised by the remote player.
                handleFailure(e.getCause(), mMsg, mExtend);
            }
            catch (Exception e) {
                handleFailure(e, mMsg, mExtend);
            }
        }
    }


    private void handleFailure(Throwable t, String msg, boolean extend) {
        Log.e(TAG, msg, t);
        t.getMessage();

        // Counts failures since the last success.
        ++mErrorCount;
    }

    /**
     * 停止预览是隐藏投屏图标
     */
    private void hideCastIcon(){
        // Clears both icons and both flags on every tile.
        if ((mPlayVideoDataList.size()<=0)) return;
        for(int i=0; i<mPlayVideoDataList.size(); i++){
            PlayVideoData playData = mPlayVideoDataList.get(i);
            VideoViewerLayout videoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
            VideoViewer videoViewer = videoViewerLayout.getVideoViewer();
            if(videoViewerLayout != null && videoViewer != null){
                videoViewer.getmCastImg().setVisibility(View.GONE);
                videoViewer.setShowCast(false);
                videoViewer.getmFlingImg().setVisibility(View.GONE);
                videoViewer.setShowFling(false);
            }
        }
    }

    /**
     * 显示或隐藏投屏图标
     */
    private void showAndHideCastIcon(int pos, boolean bShow){
        if ((mPlayVideoDataList.size()<=0)) return;
        PlayVideoData playVideoData = mPlayVideoDataList.get(pos);
        int dvrId = playVideoData.getDvrId();
        // The tile is looked up by the data's own position, not by pos.
        VideoViewerLayout videoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(playVideoData.getPosition());
        VideoViewer videoViewer = videoViewerLayout.getVideoViewer();
        // Devices without Google Home support keep their icons unchanged, even when bShow is
        // false.
        if (AppUtil.checkIsSupportGoogleHome(getActivity(),dvrId)) {            //判断设备是否支持google Home
            if (videoViewerLayout != null && videoViewer != null)  {
                if (bShow) {
                    // 判断google Cast是否连接
                    if (mCastSession != null) {
                        videoViewer.getmCastImg().setVisibility(View.VISIBLE);
                        videoViewer.setShowCast(true);
                    } else {
                        videoViewer.getmCastImg().setVisibility(View.GONE);
                        videoViewer.setShowCast(false);
                    }
                    // 判断Amazon Fling是否连接
                    if (castAndFlingManager.getmDeviceList().size() > 0 && !Hawk.get("amz_device_id", "").equals("")) {
                        videoViewer.getmFlingImg().setVisibility(View.VISIBLE);
                        videoViewer.setShowFling(true);
                    } else {
                        videoViewer.getmFlingImg().setVisibility(View.GONE);
                        videoViewer.setShowFling(false);
                    }
                } else {
                    videoViewer.getmCastImg().setVisibility(View.GONE);
                    videoViewer.setShowCast(false);
                    videoViewer.getmFlingImg().setVisibility(View.GONE);
                    videoViewer.setShowFling(false);
                }
            }
        }
    }

    private void buildMediaInfo(final int channelID, final int dvrId) {
        waitDialog.show();
        new Thread(){
            @Override
            public  void run() {
                int res = initConfInfoData(dvrId);
                //通知界面刷新
                mLiveHandler.sendMessage(mLiveHandler.obtainMessage(1101, res, dvrId, channelID));
            }
        }.start();
    }

    /**
     * 构建投屏Fling MediaInfo显示
     */
    private void buildMediaInfoFling(final int channelID, final int dvrId) {
        waitDialog.show();
        new Thread(){
            @Override
            public  void run() {
                int res = initConfInfoData(dvrId);
                //通知界面刷新
                mLiveHandler.sendMessage(mLiveHandler.obtainMessage(10010, res, dvrId, channelID));
            }
        }.start();
    }


    /**
     * 加载google Cast 媒体流
     */
    private void loadMediaInfoCast(int dvrId, int channelID) {
        EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(dvrId);

        // Wireless devices serve stream 0 over HLS, all others stream 1.
        String streamType = AppUtil.checkIsWirelessDevice(device) ? "0" : "1"; /* 0 means stream 0, 1 means stream 1 */
        // Without network parameters the previous mUrl is reused for the Cast load.
        if(mConfInfoData != null){
            castPort = mConfInfoData.getWebPort();
            // Login type 0 connects to the device IP directly; other login types take the address
            // from the network parameters.
            if (device.getLoginType() == 0){
                castHost = device.getDeviceIP();
            }else {
                castHost = AppUtil.byteToIPStr(mConfInfoData.getIpAddress());
            }

            mUrl = "http://" + castHost + ":" + castPort + "/hls/live/CH"+ channelID +"/"+ streamType +"/livetop.m3u8";
        }

        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        int chNum = device.getLoginRsp().getAnalogChNum();
        movieMetadata.putString(MediaMetadata.KEY_TITLE, device.getDeviceName());
        // The channel-name lookup is zero-based, hence channelID - 1.
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, AppUtil.getChannelName(getActivity(),channelID - 1, device,chNum));

        MediaInfo mediaInfo = new MediaInfo.Builder(mUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)      //BUFFERED means playback can be paused; use LIVE for unpausable streams such as live TV
                .setContentType("videos/mp4")
                .setMetadata(movieMetadata).build();

        MediaLoadOptions options = new MediaLoadOptions.Builder()
                .setAutoplay(true)
                .build();

        remoteMediaClient.load(mediaInfo, options);
        // Set as soon as the load is requested, not when playback is confirmed.
        isCasting = true;
        waitDialog.show();
    }

    /**
     * 加载 Fling 媒体流
     */
    private void loadMediaInfo(int dvrId, int channelID) {
        synchronized (mStatus) {
            MediaPlayerStatus.MediaState state = mStatus.mState;
        }
        EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
        String streamType = AppUtil.checkIsWirelessDevice(device) ? "0" : "1"; /* 0 means stream 0, 1 means stream 1 */
        int chNum = device.getLoginRsp().getAnalogChNum();
        // Without network parameters nothing is flung and isCasting is left unchanged.
        if(mConfInfoData != null){
            castPort = mConfInfoData.getWebPort();
            if (device.getLoginType() == 0){
                castHost = device.getDeviceIP();
            }else {
                castHost = AppUtil.byteToIPStr(mConfInfoData.getIpAddress());
            }

            mUrl = "http://" + castHost + ":" + castPort + "/hls/live/CH"+ channelID +"/"+ streamType +"/livetop.m3u8";
            castAndFlingManager.fling(mUrl, device.getDeviceName(), AppUtil.getChannelName(getActivity(),channelID - 1, device,chNum));

            isCasting = true;
            waitDialog.show();
        }
    }

    /**
     * Returns 1 only when initNetworkParameter succeeds and the parameters come back non-null.
     */
    private int initConfInfoData(int devId) {
        if(mScDevice != null && mScDevice.initNetworkParameter(devId) > 0) {
            mConfInfoData = mScDevice.getNetworkParameter(devId);
            if (mConfInfoData == null) {
                return 0;
            }
            return 1;
        }
        return 0;
    }


    /**
     * 加载远程投影媒体流
     */
    private void loadRemoteMedia(final int channelID, final int dvrId) {
        // Nothing happens without a Cast session and remote client, so buildMediaInfo is only
        // reached with a client in place.
        if (mCastSession == null) {
            return;
        }
        remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.addListener(new RemoteMediaClient.Listener() {

            @Override
            public void onStatusUpdated() {

            }

            @Override
            public void onMetadataUpdated() {

            }

            @Override
            public void onQueueStatusUpdated() {

            }

            @Override
            public void onPreloadStatusUpdated() {

            }

            @Override
            public void onSendingRemoteMediaRequest() {

            }

            @Override
            public void onAdBreakStatusUpdated() {

            }
        });
        buildMediaInfo(channelID,dvrId);
    }

    public void startTimeClock(final int dvrId, final int channelId,int time){
        // interval emits 0, 1, 2, … once a second on a new thread, the first value after one
        // second, so the value equal to time arrives after time + 1 seconds; with time 60 the talk
        // stops at about 61 s.
        sm = Observable.interval(1000L, TimeUnit.MILLISECONDS,Schedulers.newThread()).subscribe(lo -> {
            if (lo == time){
                mDualTalkManager.stopDualtalk(dvrId,channelId);
                if (mLiveHandler != null){
                    // The subscription runs off the main thread, so the toast is posted through
                    // the handler.
                    mLiveHandler.post( () -> {
                        showToast(getString(R.string.cirrus_dual_talk_time_out_txt));
                    });
                }
                // The timer disposes itself after the single stop, so the stop and toast happen at
                // most once per start.
                sm.dispose();
            }
        });
    }

    public void cancelTimeClock(){
        // Does nothing when no timer has been started.
        if (sm != null) sm.dispose();
    }


    private boolean checkAllVideoViewIsUsed(){
        return true;
    }

    /**
     * 获取相应页码显示窗口个数
     * @param count 通道个数
     * @return 窗口个数
     */
    private int getPageViews(int count){
        // Negative counts and counts up to 4 give 4 windows; e.g. 5 gives 6, 9 gives 9, 10 gives
        // 16.
        if ((count<0)||count<=4){        //不超过4个通道，显示4窗口
            return 4;
        }
        if ((4<count)&&(count<=6)){          //5-6个通道，显示6窗口
            return 6;
        }
        if ((6<count)&&(count<=8)){          //7-8个通道，显示8窗口
            return 8;
        }
        if ((8<count)&&(count<=9)){          //9个通道，显示9窗口
            return 9;
        }
        if(count>9){     //超过9个通道，显示16窗口
            return 16;
        }
        return 4;
    }

    private void removeAllViewsInMultiViewLayout(){
    }

    private void setAllVideoViewsToNormalScreen() {
    }

    private void setViewPagePortWidthAndHeight(){
    }

    private void stopViewPagerScorll(boolean stop){
    }

    public void setAllViewPageScrolling(boolean scrolling){
    }

    /**
     * Playback state of the remote player, shared between threads through its monitor.
     */
    private static class Status {
        public int mCastCondition;
        public int mCastIdleReason;
        public int mCastState;
        public MediaPlayerStatus.MediaCondition mCond;
        public long mPosition;
        public MediaPlayerStatus.MediaState mState;

        /**
         * Synchronized on the instance, matching readers that lock mStatus; mCastCondition and
         * mCond are left untouched.
         */
        public synchronized void clear() {
            // -1 marks an unknown position.
            mPosition = -1L;
            mState = MediaPlayerStatus.MediaState.NoSource;
            mCastState = 1;
            mCastIdleReason = 0;
        }
    }

}
