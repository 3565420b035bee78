/*
 * Supplies a grid view with the video viewer layouts held by the shared VideoViewerModule, one
 * cell per layout, and lets cells be swapped by dragging. Each constructor puts the module's
 * layouts into a list in array order, sets each layout's background, and attaches the caller's
 * listeners to buttons inside each viewer; the constructors differ only in which buttons they wire
 * and whether a handler is passed on. getView returns the stored layout object itself and binds
 * its cast and fling buttons to the cell's current position. exchange swaps two list entries and
 * refreshes the grid, so later positions follow the list order, not the module's array.
 */
package com.bradalor.cirrus.customadapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.mediamanager.VideoViewerModule;

import java.util.ArrayList;
import java.util.List;

public class DragGridViewAdapter extends BaseAdapter {
	private final static String TAG = "DragGridViewAdapter";
	
	//context
	private Context context = null;
	
	//adapter data container
	private ArrayList<VideoViewerLayout> videoViewerLayoutList = null;
	/**
	 * Module singleton for this context; it is the source of the layout array and is re-queried by
	 * initPTZArrowTool.
	 */
	public VideoViewerModule videoViewerModule = null;
	/**
	 * Array as returned by the module; reordering the list never reorders this array.
	 */
	private VideoViewerLayout[] videoViewsLayout = null;
	
	/**
	 * Builds the list without wiring any listener, so the buttons keep whatever handlers they
	 * already had.
	 */
	public DragGridViewAdapter(Context context){
		this.context = context;
		
		videoViewerLayoutList = new ArrayList<VideoViewerLayout>();
		
		videoViewerModule = VideoViewerModule.getInstance(context);

		videoViewsLayout = videoViewerModule.getVideoViewsLayout();
		
		for (int i = 0; i < videoViewsLayout.length; i++) {
			videoViewsLayout[i].setBgColor(true);
			
			// Index i always equals the current list size here, so this appends and list position
			// i matches array index i.
			videoViewerLayoutList.add(i, videoViewsLayout[i]);
		}
	}
	
	/**
	 * Wires the refresh button with both touch and click listeners, plus the pre-start and pair
	 * buttons, on every layout.
	 */
	public DragGridViewAdapter(Context context, View.OnClickListener preStartListener, View.OnClickListener pairListener, final View.OnTouchListener refreshTouchListener, View.OnClickListener refreshClickListener){
		this.context = context;
		
		videoViewerLayoutList = new ArrayList<VideoViewerLayout>();
		
		videoViewerModule = VideoViewerModule.getInstance(context);

		videoViewsLayout = videoViewerModule.getVideoViewsLayout();
		
		ButtonIcon imageView1, imageView2, imageView3;
		
		for (int i = 0; i < videoViewsLayout.length; i++) {
			videoViewsLayout[i].setBgColor(true);
			
			imageView1 = videoViewsLayout[i].getVideoViewer().getmLiveRefreshBtn();
			imageView2 = videoViewsLayout[i].getVideoViewer().getmLivePreStartImageBtn();
			imageView3 = videoViewsLayout[i].getVideoViewer().getmLivePairBtn();
			
			imageView1.setOnTouchListener(refreshTouchListener);
			imageView1.setOnClickListener(refreshClickListener);
			imageView2.setOnClickListener(preStartListener);
			imageView3.setOnClickListener(pairListener);

			videoViewerLayoutList.add(i, videoViewsLayout[i]);
		}
	}
	
	/**
	 * Each layout receives the handler, and only the pre-start button gets listeners, both touch
	 * and click.
	 */
	public DragGridViewAdapter(Context context, View.OnTouchListener videoViewerTouchListener, View.OnClickListener videoViewerClickListener, Handler handler){
		this.context = context;
		
		videoViewerLayoutList = new ArrayList<VideoViewerLayout>();
		
		videoViewerModule = VideoViewerModule.getInstance(context);

		videoViewsLayout = videoViewerModule.getVideoViewsLayout();
		
		VideoViewerLayout videoViewerLayout = null;
		ButtonIcon previewStartImg = null;
		
		for (int i = 0, maxSize = videoViewsLayout.length; i < maxSize; i++) {
			videoViewerLayout = videoViewsLayout[i];
			videoViewerLayout.setmHandler(handler);
			videoViewerLayout.setBgColor(true);
			previewStartImg = videoViewerLayout.getVideoViewer().getmLivePreStartImageBtn();
			previewStartImg.setOnTouchListener(videoViewerTouchListener);
			previewStartImg.setOnClickListener(videoViewerClickListener);
			videoViewerLayoutList.add(i, videoViewerLayout);
		}
	}
	
	public interface CastClickListener
	{
		public void onClick(int position);
	}
	
	private CastClickListener castClickListener = null;
	
	public interface FlingClickListener
	{
		public void onClick(int position);
	}
	
	private FlingClickListener flingClickListener = null;
	
	/**
	 * Only this constructor stores cast and fling listeners; the other constructors leave them
	 * null, which getView tolerates by checking before calling them.
	 */
	public DragGridViewAdapter(Context context, View.OnTouchListener videoViewerTouchListener, View.OnClickListener imageCaptureClickListener
			,View.OnClickListener preStartListener, View.OnClickListener pairListener, final View.OnTouchListener refreshTouchListener, View.OnClickListener refreshClickListener
			,final DragGridViewAdapter.CastClickListener castClickListener, final DragGridViewAdapter.FlingClickListener flingClickListener, View.OnClickListener lightClickListener, View.OnClickListener alarmClickListener, Handler handler){

		this.context = context;
		this.castClickListener = castClickListener;
		this.flingClickListener = flingClickListener;
		
		videoViewerLayoutList = new ArrayList<VideoViewerLayout>();
		
		videoViewerModule = VideoViewerModule.getInstance(context);

		videoViewsLayout = videoViewerModule.getVideoViewsLayout();
		
		VideoViewerLayout videoViewerLayout = null;
		ButtonIcon previewStartImg = null, pairImg = null, refreshImg = null, lightBtn = null, alarmBtn = null;
		
		for (int i = 0, maxSize = videoViewsLayout.length; i < maxSize; i++) {
			videoViewerLayout = videoViewsLayout[i];
			videoViewerLayout.setmHandler(handler);
			videoViewerLayout.setBgColor(true);
			
			previewStartImg = videoViewerLayout.getVideoViewer().getmLivePreStartImageBtn();
			refreshImg = videoViewerLayout.getVideoViewer().getmLiveRefreshBtn();
			pairImg = videoViewerLayout.getVideoViewer().getmLivePairBtn();
			lightBtn = videoViewerLayout.getVideoViewer().getLightBtn();
			alarmBtn = videoViewerLayout.getVideoViewer().getAlarmBtn();
			
			previewStartImg.setOnClickListener(preStartListener);
			refreshImg.setOnTouchListener(refreshTouchListener);
			refreshImg.setOnClickListener(refreshClickListener);
			pairImg.setOnClickListener(pairListener);
			lightBtn.setOnClickListener(lightClickListener);
			alarmBtn.setOnClickListener(alarmClickListener);
			
			videoViewerLayoutList.add(i, videoViewerLayout);
		}
	}
	
	
	/**
	 * Delegates to BaseAdapter so the grid re-queries getCount and getView.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	public int getCount() {
		return videoViewerLayoutList.size();
	}

	/**
	 * Positions outside the list return null instead of throwing.
	 */
	public View getItem(int position) {
		if (position < videoViewerLayoutList.size() && position >= 0) {
			return videoViewerLayoutList.get(position);
		}
		return null;
	}

	/**
	 * The id is the position, so an item's id changes when exchange moves it.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * The same layout instance is always returned for a position and convertView is never used, so
	 * each layout is attached to the grid as a single view.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		int listSize = videoViewerLayoutList.size();
		if (listSize > 0 && listSize > position && position >= 0) {
			// Rebinding on every call keeps the position reported by the cast and fling buttons in
			// step with the list after swaps; the position is captured as final in each listener.
			videoViewerLayoutList.get(position).getVideoViewer().getmCastImg().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (castClickListener != null) castClickListener.onClick(position);
				}
			});
			videoViewerLayoutList.get(position).getVideoViewer().getmFlingImg().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (flingClickListener != null) flingClickListener.onClick(position);
				}
			});
			
			return videoViewerLayoutList.get(position);
		} 
		
		return null;
	}
	
	public void exchange(int dragPostion, int dropPostion) {
 		int listSize = videoViewerLayoutList.size();
 		
		// Both positions must be below the list size, and equal positions leave the list and the
		// grid unchanged.
		if (dragPostion < listSize && dropPostion < listSize) {
			if (dragPostion != dropPostion) {
				VideoViewerLayout dropingVideoViewerLayout = videoViewerLayoutList.get(dropPostion);
				
				// set returns the old entry, so the swap needs no temporary variable; for [A, B,
				// C] with exchange(0, 2), set(0, C) returns A, then set(2, A) gives [C, B, A].
				VideoViewerLayout dragingVideoViewerLayout = videoViewerLayoutList.set(dragPostion, dropingVideoViewerLayout);
				videoViewerLayoutList.set(dropPostion, dragingVideoViewerLayout);
				
				notifyDataSetChanged();
			} 
		} 	
	}
	
	/**
	 * Returns the adapter's own list, so changes made through it change the adapter's items
	 * without notifying the grid.
	 */
	public List<VideoViewerLayout> getVideoViewerLayoutList() {
		return videoViewerLayoutList;
	}
	
	public void layoutPushVideoViewer(int videoViewotIndex, boolean writeConfigFile){
		int positionVideoViewerLayoutNum = videoViewerLayoutList.size();
		// An index outside the list is ignored silently.
		if (videoViewotIndex < 0 || videoViewotIndex >= positionVideoViewerLayoutNum) return;
		VideoViewerLayout positionVideoViewerLayout = videoViewerLayoutList.get(videoViewotIndex);
		positionVideoViewerLayout.pushVideoViewer();
	}
	
	public void layoutPopVideoViewer(int videoViewotIndex){
		int positionVideoViewerLayoutNum = videoViewerLayoutList.size();
		if (videoViewotIndex < 0 || videoViewotIndex >= positionVideoViewerLayoutNum) return;
		
		VideoViewerLayout positionVideoViewerLayout = videoViewerLayoutList.get(videoViewotIndex);
		// The pop size is taken from the layout's current width and height just before popping.
		positionVideoViewerLayout.setPopVideoViewer(positionVideoViewerLayout.getWidth(),positionVideoViewerLayout.getHeight());
		positionVideoViewerLayout.popVideoViewer();
	}
	
	public void initPTZArrowTool(){
		// Re-reads the module's array and walks it rather than the list, so every layout is
		// reached whatever its grid position.
		videoViewsLayout = videoViewerModule.getVideoViewsLayout();
		
		for (int i = 0; i < videoViewsLayout.length; i++) {
			videoViewsLayout[i].initPTZArrowLayout();
		}
	}
	
	/**
	 * cast position
	 */
	public void setCastPosition(final int lastCastPosition, final int currentCastPosition) {
		//实现cast位置的更新处理
		VideoViewer videoViewer = videoViewerLayoutList.get(lastCastPosition).getVideoViewer();
		// Rebinds the cast and fling buttons of the viewer at the previous cast position and then
		// those at the new one, so each reports its own position; both indices must be valid list
		// positions or get throws IndexOutOfBoundsException.
		videoViewer.getmCastImg().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				castClickListener.onClick(lastCastPosition);
			}
		});
		videoViewer.getmFlingImg().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				flingClickListener.onClick(lastCastPosition);
			}
		});
		
		// Same binding for the viewer now at the current cast position.
		videoViewer = videoViewerLayoutList.get(currentCastPosition).getVideoViewer();
		videoViewer.getmCastImg().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				castClickListener.onClick(currentCastPosition);
			}
		});
		videoViewer.getmFlingImg().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				flingClickListener.onClick(currentCastPosition);
			}
		});
	}
}
