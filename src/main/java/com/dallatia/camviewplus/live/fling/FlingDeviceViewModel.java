package com.dallatia.camviewplus.live.fling;

import org.greenrobot.eventbus.EventBus;

public class FlingDeviceViewModel {

	/**
	 * Close is only posted on the EventBus. Subscribers decide what actually closes.
	 */
	public void onClose() {
		EventBus.getDefault().post(new FlingViewModelEvent(1));
	}

}
