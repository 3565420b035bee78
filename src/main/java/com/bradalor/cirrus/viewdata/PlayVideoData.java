/*
 * Holds the mutable state of one video playback slot: which device and channel it shows, a
 * playback date, stream types, a speed index and many UI and mode flags. Every method is a plain
 * getter or setter with no logic, so callers decide when and in what order state changes. The old*
 * fields sit beside their current counterparts but change only through their own setters, so
 * callers must save earlier values themselves. Only isUsed, the dvrId accessors and setChannel
 * take the instance lock.
 */
package com.bradalor.cirrus.viewdata;

import com.bradalor.cirrus.network.SearchChannelObject;

public class PlayVideoData {
	private	String	deviceName="";
	/**
	 * dvrId and channel start at -1; the no-argument constructor keeps that, so they read -1 until
	 * setDvrId and setChannel run, while the three-argument constructor sets both.
	 */
	private	int	dvrId=-1;
	private	int	channel=-1;
	private boolean isReopen;
	private	boolean	isLoading=false;
	private	boolean	isPlayed=false;
	/**
	 * Unlike isLoading, isPlayed and isPause, isStop starts true, so a new instance reports
	 * stopped.
	 */
	private	boolean	isStop=true;
	private boolean	isRecording=false;
	private boolean	isPause=false;
	/**
	 * Read and written only through synchronized accessors, so every access goes through the
	 * instance lock shared with the dvrId accessors and setChannel.
	 */
	private	boolean	isUsed;
	/**
	 * year, month and day default to 0, no constructor sets them, and no setter checks their
	 * range.
	 */
	private int	year;
	private int	month;
	private int	day;

	/**
	 * Previous device, channel and date: the ids start at -1 and the date parts at 0. Nothing here
	 * copies the current values over, so a caller that needs them must set these before changing
	 * dvrId, channel or the date.
	 */
	private int oldDvrId = -1;
	private int oldChannel = -1;
	private int oldYear;
	private int oldMonth;
	private int oldDay;

	private int position = -1;
	/**
	 * Null until set; the setter keeps the caller's array itself and the getter returns that same
	 * array, so element changes on either side are shared.
	 */
	private SearchChannelObject[] searchChannelObjects;

	private boolean isDragingTimeBar = false;
	private int alarmType = 0;
	private boolean isOpenAudio = false;
	private boolean isProgressDrag = false;
	private boolean isProgressDragRun = false;
	private int largeTimeCount = 0;
	private int playCount=0;
	private boolean isPlaySearchChannelDay = false;
	private boolean isPlaySuccessful = false;
	
	/**
	 * Zero after the no-argument constructor; only the three-argument constructor or setFlag
	 * changes it.
	 */
	private long flag;
	
	// 是否需要显示抓拍图片
	private boolean isSingleFrame = false;
	
	//是否需要进行点按键状态保存
	private boolean isUsedBeforeSaveStatus = false;
	
	/**
	 * Both stream types start at -1, and oldStreamType changes only through its own setter.
	 */
	private int streamType = -1;
	private int oldStreamType = -1;
	private String imagePath;
	private boolean isPush = false;
	
	/**
	 * Defaults to true, while the mode flags declared after it start false.
	 */
	private boolean isNotOnlyShowTime = true;
	private boolean isRelayModeStop = false;
	
	private boolean isRelayMode = false;
	private boolean isChannelOffline = false;
	
	//通道状态是否为6
	private boolean channelStatusIsSix = false;
	private boolean isShowTalkBtn = false;
	
	private boolean isFloodLightMode = false;
	private boolean isAudioAlarmModel = false;
	private boolean isWireless = false;

	public int getPlaySpeedIndex() {
		return playSpeedIndex;
	}

	public void setPlaySpeedIndex(int playSpeedIndex) {
		this.playSpeedIndex = playSpeedIndex;
	}

	/**
	 * Defaults to 4; although declared after its accessors, Java runs field initializers before
	 * any constructor body, so every instance starts at 4.
	 */
	private int playSpeedIndex=4;

	public PlayVideoData(){

	}
	/**
	 * Sets only device id, channel and flag, writing the fields directly rather than through the
	 * synchronized setters; all other state keeps its defaults, such as isStop true and
	 * playSpeedIndex 4.
	 */
	public PlayVideoData(int dvrId, int channel, long flag) {
		super();
		this.dvrId = dvrId;
		this.channel = channel;
		this.flag = flag;
	}


	public int getStreamType() {
		return streamType;
	}

	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}
	public int getOldStreamType() {
		return oldStreamType;
	}

	public void setOldStreamType(int oldStreamType) {
		this.oldStreamType = oldStreamType;
	}


	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	public boolean isPlayed() {
		return isPlayed;
	}

	public void setPlayed(boolean isPlayed) {
		this.isPlayed = isPlayed;
	}

	/**
	 * Synchronized on this instance, so it waits for any running setUsed, setDvrId or setChannel
	 * call on the same object.
	 */
	public synchronized boolean isUsed() {
		return isUsed;
	}

	public synchronized void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public synchronized int getDvrId() {
		return dvrId;
	}

	public synchronized void setDvrId(int dvrId) {
		this.dvrId = dvrId;
	}

	public int getChannel() {
		return channel;
	}

	/**
	 * Takes the instance lock, the same monitor as setDvrId and setUsed.
	 */
	public synchronized void setChannel(int channel) {
		this.channel = channel;
	}

	public boolean isReopen() {
		return isReopen;
	}

	public void setReopen(boolean isReopen) {
		this.isReopen = isReopen;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public boolean isStop() {
		return isStop;
	}

	public void setStop(boolean isStop) {
		this.isStop = isStop;
	}

	public boolean isRecording() {
		return isRecording;
	}

	public void setRecording(boolean isRecording) {
		this.isRecording = isRecording;
	}

	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	public boolean isDragingTimeBar() {
		return isDragingTimeBar;
	}

	public void setDragingTimeBar(boolean isDragingTimeBar) {
		this.isDragingTimeBar = isDragingTimeBar;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public SearchChannelObject[] getSearchChannelObjects() {
		return searchChannelObjects;
	}

	public void setSearchChannelObjects(
			SearchChannelObject[] searchChannelObjects) {
		this.searchChannelObjects = searchChannelObjects;
	}

	public boolean isOpenAudio() {
		return isOpenAudio;
	}

	public void setOpenAudio(boolean isOpenAudio) {
		this.isOpenAudio = isOpenAudio;
	}

	public boolean isProgressDrag() {
		return isProgressDrag;
	}

	public void setProgressDrag(boolean isProgressDrag) {
		this.isProgressDrag = isProgressDrag;
	}

	public boolean isProgressDragRun() {
		return isProgressDragRun;
	}

	public void setProgressDragRun(boolean isProgressDragRun) {
		this.isProgressDragRun = isProgressDragRun;
	}

	public int getLargeTimeCount() {
		return largeTimeCount;
	}

	public void setLargeTimeCount(int largeTimeCount) {
		this.largeTimeCount = largeTimeCount;
	}

	public int getPlayCount() {
		return playCount;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}
	public boolean isPlaySuccessful() {
		return isPlaySuccessful;
	}

	public void setPlaySuccessful(boolean isPlaySuccessful) {
		this.isPlaySuccessful = isPlaySuccessful;
	}

	public boolean isPush() {
		return isPush;
	}

	public void setPush(boolean isPush) {
		this.isPush = isPush;
	}
	public boolean isNotOnlyShowTime() {
		return isNotOnlyShowTime;
	}

	public void setNotOnlyShowTime(boolean isNotOnlyShowTime) {
		this.isNotOnlyShowTime = isNotOnlyShowTime;
	}

	public int getOldDvrId() {
		return oldDvrId;
	}

	public int getOldChannel() {
		return oldChannel;
	}

	public int getOldYear() {
		return oldYear;
	}

	public int getOldMonth() {
		return oldMonth;
	}

	public int getOldDay() {
		return oldDay;
	}

	public void setOldDvrId(int oldDvrId) {
		this.oldDvrId = oldDvrId;
	}

	public void setOldChannel(int oldChannel) {
		this.oldChannel = oldChannel;
	}

	public void setOldYear(int oldYear) {
		this.oldYear = oldYear;
	}

	public void setOldMonth(int oldMonth) {
		this.oldMonth = oldMonth;
	}

	public void setOldDay(int oldDay) {
		this.oldDay = oldDay;
	}

	public long getFlag() {
		return flag;
	}

	public void setFlag(long flag) {
		this.flag = flag;
	}

	public boolean isSingleFrame() {
		return isSingleFrame;
	}

	public void setSingleFrame(boolean isSingleFrame) {
		this.isSingleFrame = isSingleFrame;
	}

	public int getAlarmType() {
		return alarmType;
	}

	public boolean isPlaySearchChannelDay() {
		return isPlaySearchChannelDay;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public void setPlaySearchChannelDay(boolean isPlaySearchChannelDay) {
		this.isPlaySearchChannelDay = isPlaySearchChannelDay;
	}

	public boolean isUsedBeforeSaveStatus() {
		return isUsedBeforeSaveStatus;
	}

	public void setUsedBeforeSaveStatus(boolean isUsedBeforeSaveStatus) {
		this.isUsedBeforeSaveStatus = isUsedBeforeSaveStatus;
	}

	public boolean isRelayModeStop() {
		return isRelayModeStop;
	}

	public void setRelayModeStop(boolean isRelayModeStop) {
		this.isRelayModeStop = isRelayModeStop;
	}

	public boolean isRelayMode() {
		return isRelayMode;
	}

	public void setRelayMode(boolean isRelayMode) {
		this.isRelayMode = isRelayMode;
	}

	public boolean isChannelOffline() {
		return isChannelOffline;
	}

	public void setChannelOffline(boolean isChannelOffline) {
		this.isChannelOffline = isChannelOffline;
	}
	public boolean isChannelStatusIsSix() {
		return channelStatusIsSix;
	}

	public void setChannelStatusIsSix(boolean channelStatusIsSix) {
		this.channelStatusIsSix = channelStatusIsSix;
	}
	public boolean isShowTalkBtn() {
		return isShowTalkBtn;
	}

	public void setShowTalkBtn(boolean isShowTalkBtn) {
		this.isShowTalkBtn = isShowTalkBtn;
	}
	public boolean isFloodLightMode() {
		return isFloodLightMode;
	}

	public void setFloodLightMode(boolean isFloodLightMode) {
		this.isFloodLightMode = isFloodLightMode;
	}
	public boolean isAudioAlarmModel() {
		return isAudioAlarmModel;
	}

	public void setAudioAlarmModel(boolean isAudioAlarmModel) {
		this.isAudioAlarmModel = isAudioAlarmModel;
	}
	public boolean isWireless() {
		return isWireless;
	}

	public void setWireless(boolean isWireless) {
		this.isWireless = isWireless;
	}
}
