/*
 * Base DataObserver that gives empty defaults for two callbacks and holds a grid adapter for
 * subclasses. Subclasses override only the callbacks they need.
 */
package com.bradalor.cirrus.mediamanager;

import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.util.DataObserver;

public abstract class VideoViewerManager implements DataObserver {
	/**
	 * 10 * 60 * 1000 = 600000 milliseconds, which is ten minutes.
	 */
	protected static final int EXECUTE_TIME = 10 * 60 * 1000;

	protected DragGridViewAdapter dragAdapter;

	@Override
	public void viewInfoUpdate(int itype, int errorCode, int param1, int param2, int param3,
			long userData) {
		
	}

	public void setVideoViewerAdapter(DragGridViewAdapter adapter) {
		dragAdapter = adapter;
	}

	@Override
	public void viewUpdate(int nChannel, int newState, long userData) {
		
	}
}
