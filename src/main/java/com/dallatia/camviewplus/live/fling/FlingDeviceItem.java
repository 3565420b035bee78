/*
 * Wraps one discovered Fling player as a selectable list row and copies the player's name once
 * when the row is built. Row clicks and checkbox clicks both pass the item to the same listener,
 * with getType() as the first argument, and do nothing when no listener was given. The owning list
 * sets the observable selected flag.
 */
package com.dallatia.camviewplus.live.fling;

import android.databinding.ObservableBoolean;

import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.adapter.mutilitem.OnItemInterationListener;

public class FlingDeviceItem extends BaseExpandItemModel {

	private RemoteMediaPlayer remoteMediaPlayer;
	private OnItemInterationListener interationListener;
	
	private String name;

	public final ObservableBoolean selected = new ObservableBoolean(false);

	
	public FlingDeviceItem(RemoteMediaPlayer remoteMediaPlayer, OnItemInterationListener interationListener) {
		super();
		this.remoteMediaPlayer = remoteMediaPlayer;
		this.interationListener = interationListener;
		setName(remoteMediaPlayer.getName());
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RemoteMediaPlayer getRemoteMediaPlayer() {
		return remoteMediaPlayer;
	}

	public void onItemClick() {
		if(interationListener != null){
			interationListener.onItemClick(getType(), this);
		}
	}

	public void onCheckBoxClick() {
		if(interationListener != null){
			interationListener.onItemClick(getType(), this);
		}
	}

	@Override
	public int getItemType() {
		// The layout id doubles as the item type, so the adapter can register this layout under
		// its own id.
		return R.layout.fling_device_item;
	}

}
