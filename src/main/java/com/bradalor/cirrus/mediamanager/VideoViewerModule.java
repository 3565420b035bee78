/*
 * Keeps one shared set of 72 video player layouts for a given Context. getInstance returns the
 * cached module while the same Context object is passed, and builds a new one otherwise. Building
 * a module creates every layout and tags three of its buttons with the slot index. Callers then
 * take the array from getVideoViewsLayout.
 */
package com.bradalor.cirrus.mediamanager;

import android.content.Context;

import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.util.AppUtil;

public class VideoViewerModule {
	private Context context = null; //上下文
	private static VideoViewerModule videoViewerManager = null; //视频管理句柄
	private VideoViewerLayout[] videoViewerLayouts = new VideoViewerLayout[72]; //视频播放控件
	
	/**
	 * 构造函数，传入上下文变量
	 * @param context 上下文
	 */
	private VideoViewerModule(Context context) {
		this.context = context;
		
		initVideoViews(); //初始化视频播放控件
	}

	/**
	 * 初始化视频管理句柄
	 * @param context 上下文
	 * @return VideoViewerModule 视频管理句柄
	 */
	public static synchronized VideoViewerModule getInstance(Context context) {
		// The Context is compared by reference. Passing a different Context, such as a new
		// Activity, throws away the old module and rebuilds all 72 layouts.
		if (videoViewerManager == null || videoViewerManager.context != context) {
			videoViewerManager = new VideoViewerModule(context);
		}
		return videoViewerManager;
	}
	
	/**
	 * 初始化视频播放控件内容，获取控件布局
	 */
	public void initVideoViews() {
		// This method is public, so calling it again replaces every layout already in the array.
		for (int i = 0; i < 72; i++) { //初始化视频播放控件
			videoViewerLayouts[i] = new VideoViewerLayout(context);
			// Each button's tag is its slot index, 0 to 71, so a shared click handler can tell
			// which of the 72 views was pressed.
			videoViewerLayouts[i].getVideoViewer().getmLiveRefreshBtn().setTag(i);
			videoViewerLayouts[i].getVideoViewer().getmLivePreStartImageBtn().setTag(i);
			videoViewerLayouts[i].getVideoViewer().getmLivePairBtn().setTag(i);
			boolean isTable = AppUtil.isTable;
		}
	}
	
	/**
	 * 获取视频组件视图层
	 * @return VideoViewerLayout[] 视频组件视图层
	 */
	public VideoViewerLayout[] getVideoViewsLayout() {
		return videoViewerLayouts;
	}
}
