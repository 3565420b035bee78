/*
 * Parcelable entry that ties a device (dvrId) and a channel number to what a view of that channel
 * uses: names, image name, favourite mode, media list, playback days and state flags. Three
 * constructors fill different subsets, and the other fields keep their declared defaults. Only
 * dvrId, channel and deviceName travel through a Parcel.
 */
package com.bradalor.cirrus.viewdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 主通道与子通道映射关系类
 */
public class ChildInfo implements Parcelable {
	private int dvrId;
	private int channel;
	private int channels; // 该dvr的通道个数
	private String deviceName; // 设备名称
	private String name;
	private int favoriteFlag = 0; // 0 正常模式 1 收藏夹模式
	private String imageName;// 通道加载时的Bitmap名称
	private boolean isStop = false;
	private boolean isSelect = false;
	/**
	 * Starts as an empty list, so the getter returns null only after setMediaInfoList(null). The
	 * setter keeps the caller's list itself, not a copy.
	 */
	private List<MediaInfo> mediaInfoList = new ArrayList<>();
	private String days; // 本地回放天数
	/**
	 * Starts true, so a new channel reads online until setOnline(false) is called.
	 */
	private boolean isOnline = true;
	private boolean isNeedPair = false; // 是否需要配对

	public ChildInfo(int dvrId, int channel) {
		this.dvrId = dvrId;
		this.channel = channel;
	}

	public ChildInfo(String deviceName, String name, int channel, String imageName) {
		this.deviceName = deviceName;
		this.name = name;
		this.channel = channel;
		this.imageName = imageName;
	}

	public ChildInfo(String deviceName, String name, int channel, String imageName, int dvrId) {
		this.deviceName = deviceName;
		this.name = name;
		this.channel = channel;
		this.imageName = imageName;
		this.dvrId = dvrId;
	}

	public int getDvrId() {
		return dvrId;
	}

	public void setDvrId(int dvrId) {
		this.dvrId = dvrId;
	}

	public int getFavoriteFlag() {
		return favoriteFlag;
	}

	public void setFavoriteFlag(int favoriteFlag) {
		this.favoriteFlag = favoriteFlag;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<MediaInfo> getMediaInfoList() {
		return mediaInfoList;
	}

	public void setMediaInfoList(List<MediaInfo> mediaInfo) {
		this.mediaInfoList = mediaInfo;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public boolean isStop() {
		return isStop;
	}

	public void setStop(boolean stop) {
		isStop = stop;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int getChannels() {
		return channels;
	}

	public void setChannels(int channels) {
		this.channels = channels;
	}

	/**
	 * Creator that Parcelable needs; createFromParcel passes the parcel to the Parcel constructor.
	 */
	public static final Creator<ChildInfo> CREATOR = new Creator<ChildInfo>() {
		public ChildInfo[] newArray(int size) {
			return new ChildInfo[size];
		}

		public ChildInfo createFromParcel(Parcel source) {
			return new ChildInfo(source);
		}
	};

	/**
	 * Reads in the exact order writeToParcel writes (int, int, String), and reordering one side
	 * without the other mixes up the values. Every other field keeps its declared default, so
	 * isOnline comes back true and mediaInfoList comes back empty whatever the sender held.
	 */
	public ChildInfo(Parcel source) {
		dvrId = source.readInt();
		channel = source.readInt();
		deviceName = source.readString();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only dvrId, channel and deviceName. Any new field must be added here and in the
	 * Parcel constructor, at the same position in both.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(dvrId);
		dest.writeInt(channel);
		dest.writeString(deviceName);
	}

	public String getDays() {
		return days;
	}

	public void setDays(String mDays) {
		this.days = mDays;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean online) {
		isOnline = online;
	}

	public boolean isNeedPair() {
		return isNeedPair;
	}

	public void setNeedPair(boolean needPair) {
		isNeedPair = needPair;
	}

	@Override
	public String toString() {
		// Shows only dvrId, channel and days; for dvrId 3 and channel 1 with days never set, it
		// gives "ChildInfo dvrId:3, channel:1, days:null".
		return "ChildInfo dvrId:" + dvrId + ", channel:" + channel + ", days:" + days;
	}
}
