/*
 * Drives one video tile whose child views come from R.layout.videoviewer, switching it between
 * loading, playing, stopped, video-loss and snapshot looks. Each state method first pushes the
 * render size to the OpenGLSurfaceView through setGLSurfaceView when neither size is -1. It then
 * pauses the view, hides it in all but the snapshot state, adds or removes the progress overlay,
 * and chooses which buttons show. draw() is the only method that renders a frame. The isPause flag
 * is shared by all of them so onPause and onResume alternate, and most choices branch on
 * AppUtil.isTable, with phone-only views left null on a tablet.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.util.AppUtil;

/**
 * State methods can be called in any order, since each one resets the GL view and overlay before
 * setting its own buttons; AllChannelStaus only layers indicators on top of the current state.
 */
public class VideoViewer extends LinearLayout {

	private final static String TAG = "VideoViewer";
	private Context mContext;
	/**
	 * Inflated from R.layout.progress only in the phone branch of the constructor; addProgress and
	 * removeProgress attach and detach it.
	 */
	private LinearLayout loadingProgressBar = null;
	private OpenGLSurfaceView mGLView = null;
	/**
	 * outLayoutParam is mutated in place by setBgWidthHeight, so each selected size overwrites the
	 * last one, while inLayoutParam keeps MATCH_PARENT in both directions.
	 */
	private LayoutParams inLayoutParam = null;
	private LayoutParams outLayoutParam = null;
	private boolean isShowProgressBar = false;
	/**
	 * True after mGLView.onPause() and until onResume(); every pause and resume is gated by this
	 * flag so neither is called twice in a row. It starts false, so the first state method called
	 * pauses the view.
	 */
	private boolean isPause = false;
	private LinearLayout showLivePlusLayout = null;
	private ViewGroup.LayoutParams loadingProgressBarLayoutParam = null;
	private ViewGroup viewBackgroundLayout = null;
	private ButtonIcon mLiveRefreshBtn;
	private ButtonIcon mLivePreStartImageBtn;
	private ButtonIcon mLivePairBtn;
	private LinearLayout recordsta_layout;
	private ImageView snapshot_imageview;
	private ButtonIcon mAlarmBtn;
	private ButtonIcon mLightBtn;

	
	private LinearLayout mViewerStatusBarLayout;
	
	private ImageView mCastImg;

	public boolean isShowCast() {
		return isShowCast;
	}

	public void setShowCast(boolean isShowCast) {
		this.isShowCast = isShowCast;
	}

	/**
	 * Plain flag for callers; nothing in this class reads it.
	 */
	private boolean isShowCast;
	
	private TextView channelTextView;

	public VideoViewer(Context context) {
		this(context, null);
	}

	public VideoViewer(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
		// Attaching the inflated children to this layout makes every findViewById below resolve
		// inside this tile.
		LayoutInflater.from(context).inflate(R.layout.videoviewer, this, true);
		
		
		outLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		
		
		inLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		
		videoSelectBg = ((CustomRelativeLayout)this.findViewById(R.id.video_select_bg));
		mGLView = ((OpenGLSurfaceView)this.findViewById(R.id.video_view));
		snapshot_imageview = ((ImageView)this.findViewById(R.id.videostatus_six));
		
		
		
		// Kept hidden until draw() shows it; the state methods hide it again.
		mGLView.setVisibility(View.GONE);

		
		mViewerStatusBarLayout = (LinearLayout)this.findViewById(R.id.viewer_status_bar);
		recordsta_layout = (LinearLayout)this.findViewById(R.id.recordSta);
		mInformationBar = (TextView)this.findViewById(R.id.video_view_informationbar);
		
		showRecordView = this.findViewById(R.id.show_record);
		
		mLiveRefreshBtn = (ButtonIcon)this.findViewById(R.id.live_refresh_btn);
		mCountTimer = (TextView)this.findViewById(R.id.count_timer);
		mLightLayout = (LinearLayout)this.findViewById(R.id.lightStatus);
		
		mCastImg = (ImageView)this.findViewById(R.id.img_cast);
		mFlingImg = (ImageView)this.findViewById(R.id.img_fling);
		castandfling = (LinearLayout)this.findViewById(R.id.cast_fling);
		mLivePairBtn = (ButtonIcon)this.findViewById(R.id.live_pair_btn);
		mLivePreStartImageBtn = (ButtonIcon)this.findViewById(R.id.live_prestart_btn);
		
		//if it is a phone use the following codes
		if(!AppUtil.isTable)
		{
			// Phone-only lookups: on a tablet these fields stay null, so any code touching them
			// there must check AppUtil.isTable first, as the state methods do.
			mLivePowerImage =(ButtonIcon)this.findViewById(R.id.power);
			C_record = (TextView)this.findViewById(R.id.C);
			M_record = (TextView)this.findViewById(R.id.M);
			A_record = (TextView)this.findViewById(R.id.A);
			Pir_record = (ImageView)this.findViewById(R.id.Pir);
			S_record = (TextView)this.findViewById(R.id.S);
			mAlarmBtn = (ButtonIcon)this.findViewById(R.id.live_alarm_btn);
			mLightBtn = (ButtonIcon)this.findViewById(R.id.live_light_btn);
			
			
			showLivePlusLayout = (LinearLayout) this.findViewById(R.id.show_live_plus_btn);
			
			loadingProgressBar = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.progress, null); 
			// Starts in the idle phone look: the plus layout shows while every action button and
			// the record status row are hidden.
			showLivePlusLayout.setVisibility(View.VISIBLE);
			mLiveRefreshBtn.setVisibility(View.GONE);
			mLivePreStartImageBtn.setVisibility(View.GONE);
			mLivePairBtn.setVisibility(View.GONE);
			mLivePowerImage.setVisibility(View.GONE);
			recordsta_layout.setVisibility(View.GONE);
			mAlarmBtn.setVisibility(View.GONE);
			mLightBtn.setVisibility(View.GONE);
		}else
		{
			// The tablet inflates the same layout, so it reuses its background and information bar.
			viewBackgroundLayout = videoSelectBg;
			// Because channelTextView is the same view as mInformationBar, setting the channel
			// name on a tablet also changes what getInformationBar() returns the text of.
			channelTextView = mInformationBar;
		}
		
	}

	/**
	 * Selection background; every state method and draw() call setBGColor(false) on it first.
	 */
	private CustomRelativeLayout videoSelectBg;

	/**
	 * With isSelect true the background takes offsetLeft as its width and offsetTop as its height
	 * in pixels, e.g. (320, 180, true) sizes it 320 by 180; with false it returns to MATCH_PARENT.
	 * Both branches end up on the same view, since viewBackgroundLayout is videoSelectBg on a
	 * tablet.
	 */
	public void setBgWidthHeight(int offsetLeft, int offsetTop, boolean isSelect)
	{
		if (isSelect)
		{
			outLayoutParam.width = offsetLeft;
			outLayoutParam.height = offsetTop;
			if(!AppUtil.isTable)
			{
				videoSelectBg.setLayoutParams(outLayoutParam);
			}else
			{
				viewBackgroundLayout.setLayoutParams(outLayoutParam);
			}
		}
		else
		{
			if(!AppUtil.isTable)
			{
				videoSelectBg.setLayoutParams(inLayoutParam);
			}else
			{
				viewBackgroundLayout.setLayoutParams(inLayoutParam);
			}
		}
	}
	
	
	/**
	 * isClear true deselects the background and false selects it; the visual result is left to
	 * CustomRelativeLayout.setSelect.
	 */
	public void setBgColor(boolean isClear) {
		if (isClear) {
			videoSelectBg.setSelect(false);
		} else {
			videoSelectBg.setSelect(true);
		}
	}
	
	/**
	 * Makes the GL view visible, resumes it only if paused, then hands it the clear flag and
	 * render size. Callers pass -1 for either size to skip this step.
	 */
	private void setGLSurfaceView(int deviceWidth, int deviceHeight, boolean isClear) {
		if (mGLView != null) {
			mGLView.setVisibility(View.VISIBLE);
			if (isPause) {
				isPause = false;
				mGLView.onResume();
			}
			mGLView.setClearFlag(isClear);
			mGLView.setRenderDevice(deviceWidth, deviceHeight);
		}
	}
	
	public boolean isShowProgressBar() {
		return isShowProgressBar;
	}
	
	/**
	 * The parent check makes this idempotent: a second call while the bar is attached does
	 * nothing, which avoids the exception addView throws for a child that already has a parent.
	 */
	private void addProgress() {
		if ((loadingProgressBar != null) && (loadingProgressBar.getParent() == null)) {
			if(!AppUtil.isTable)
			{
				showLivePlusLayout.addView(loadingProgressBar);
			}else
			{
				videoSelectBg.addView(loadingProgressBar,loadingProgressBarLayoutParam);
			}
			isShowProgressBar = true;
		}
	}
	
	
	/**
	 * Mirror of addProgress: detaches only when attached, and clears isShowProgressBar only in
	 * that case.
	 */
	private void removeProgress() {
		if ((loadingProgressBar != null) && (loadingProgressBar.getParent() != null)) {
			if(!AppUtil.isTable)
			{
				showLivePlusLayout.removeView(loadingProgressBar);
			}else
			{
				videoSelectBg.removeView(loadingProgressBar);
			}
			isShowProgressBar = false;
		}
	}
	
	/**
	 * Loading view
	 * @param deviceWidth is the width of device
	 * @param deviceHeight is the height of device
	 * @param channelName is the name of the channel
	 */
	public void loadingRefresh(int deviceWidth, int deviceHeight, String channelName) {
		videoSelectBg.setBGColor(false);
		
		// Restores the background to MATCH_PARENT, undoing any selected size set by
		// setBgWidthHeight.
		setBgWidthHeight(0, 0, false);
		if(!AppUtil.isTable)
		{
			mLiveRefreshBtn.setVisibility(View.GONE);
			mLivePreStartImageBtn.setVisibility(View.GONE);
			showLivePlusLayout.setVisibility(View.VISIBLE);
			mLivePairBtn.setVisibility(View.GONE);
			recordsta_layout.setVisibility(View.GONE);
			// On phone the timer text is cleared but its visibility is left as the previous state
			// set it; the tablet branch forces it visible.
			mCountTimer.setText("");
		}else
		{
			channelTextView.setVisibility(View.VISIBLE);
			channelTextView.setText(channelName);
			mLiveRefreshBtn.setVisibility(View.GONE);
			mLivePreStartImageBtn.setVisibility(View.GONE);
			mCountTimer.setText("");
			mCountTimer.setVisibility(View.VISIBLE);
			mLivePairBtn.setVisibility(View.GONE);
			recordsta_layout.setVisibility(View.GONE);
		}
		
		if (deviceWidth != -1 && deviceHeight != -1) {
			// The clear flag is true here and in every stop, loss and snapshot state; only
			// playRefresh passes false.
			setGLSurfaceView(deviceWidth, deviceHeight, true);
		}
		
		// Pausing right after setGLSurfaceView may have resumed the view means the size and clear
		// flag are applied while the view stays paused and hidden until draw().
		if (!isPause) {
			isPause = true;
			mGLView.onPause();
		}
		mGLView.setVisibility(View.GONE);
		// Progress is added only in this loading state; every other state method, and draw(),
		// removes it.
		addProgress();
	}
	
	/**
	 * Switches to the playing look: timer shown, phone overlay and snapshot hidden, progress
	 * removed. The GL view is still paused and hidden here, so frames appear only once draw() is
	 * called.
	 */
	public void playRefresh(int deviceWidth, int deviceHeight, String channelName) {
		videoSelectBg.setBGColor(false);
		if(!AppUtil.isTable)
		{
			showLivePlusLayout.setVisibility(View.GONE);
			mCountTimer.setVisibility(View.VISIBLE);
			snapshot_imageview.setVisibility(View.GONE);
		}else
		{
			channelTextView.setVisibility(View.VISIBLE);
			mCountTimer.setVisibility(View.VISIBLE);
			channelTextView.setText(channelName);
			mLiveRefreshBtn.setVisibility(View.GONE);
		}
		
		if (deviceWidth != -1 && deviceHeight != -1) {
			setGLSurfaceView(deviceWidth, deviceHeight, false);
		}
		
		if (!isPause) {
			isPause = true;
			mGLView.onPause();
		}
		mGLView.setVisibility(View.GONE);
		removeProgress();
	}
	
	/**
	 * Phone buttons follow a fixed priority where the first match wins: isShow shows refresh, else
	 * isDis hides everything, else isSnapshot with containCamera shows pair, else all are hidden.
	 * For example isShow false, isDis false, isSnapshot true and containCamera true shows only the
	 * pair button. On a tablet only isShow matters, toggling the refresh button.
	 */
	public void stopRefresh(int deviceWidth, int deviceHeight, boolean isShow, boolean isDis, boolean isSnapshot,boolean isContainRecord,boolean containCamera) {
		videoSelectBg.setBGColor(false);
		
		if (deviceWidth != -1 && deviceHeight != -1) {
			setGLSurfaceView(deviceWidth, deviceHeight, true);
		}
		removeProgress();
		if (!isPause) {
			isPause = true;
			mGLView.onPause();
		}
		mGLView.setVisibility(View.GONE);
		if(mInformationBar != null)
		{
			mInformationBar.setText("");
		}
		
		if(!AppUtil.isTable)
		{
			showLivePlusLayout.setVisibility(View.VISIBLE);
			mCountTimer.setVisibility(View.GONE);
			snapshot_imageview.setVisibility(View.GONE);
			if (isShow) {
				mLivePreStartImageBtn.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.GONE);
				mLiveRefreshBtn.setVisibility(View.VISIBLE);
				recordsta_layout.setVisibility(View.GONE);
			} else if (isDis) {
				mLivePreStartImageBtn.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.GONE);
				mLiveRefreshBtn.setVisibility(View.GONE);
			}else if (isSnapshot&&containCamera) {
				mLivePreStartImageBtn.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.VISIBLE);
				mLiveRefreshBtn.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.GONE);
			} else {
				mLivePreStartImageBtn.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.GONE);
				mLiveRefreshBtn.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.GONE);
			} 
		}else
		{
			if (isShow) {
				mLiveRefreshBtn.setVisibility(View.VISIBLE);
			} else {
				mLiveRefreshBtn.setVisibility(View.GONE);
			}
			channelTextView.setVisibility(View.GONE);
			mCountTimer.setVisibility(View.GONE);
			channelTextView.setText("");
		}
	}
	
	public ButtonIcon getmLivePreStartImageBtn() {
		return mLivePreStartImageBtn;
	}
	
	public ButtonIcon getmLivePairBtn() {
		return mLivePairBtn;
	}
	
	/**
	 * Null on a tablet, as are getAlarmBtn, getLightBtn and getShowLivePlusLayout, since those
	 * views are looked up only on phone.
	 */
	public ButtonIcon getmLivePowerImage(){
		return mLivePowerImage;
	}

	public ImageView getSnapshotImageView()
	{
		return snapshot_imageview;
	}
	
	public LinearLayout getRecordStaLayout()
	{
		return recordsta_layout;
	}
	
	public LinearLayout getShowLivePlusLayout()
	{
		return showLivePlusLayout;
	}

	public ButtonIcon getmLiveRefreshBtn() {
		return mLiveRefreshBtn;
	}

	public ButtonIcon getAlarmBtn(){
		return mAlarmBtn;
	}

	public ButtonIcon getLightBtn(){
		return mLightBtn;
	}

	/**
	 * Sets the alarm button's bottom margin to mar pixels and zeroes the other three margins, then
	 * requestLayout applies it. It needs the phone layout, where mAlarmBtn is looked up, and a
	 * parent whose layout params are margin params.
	 */
	public void setLightLayoutMarginBottom(int mar){
		ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)mAlarmBtn.getLayoutParams();
		p.setMargins(0, 0,0, mar);
		mAlarmBtn.requestLayout();
	}
	
	/**
	 * Drops the progress overlay, shows the GL view, resumes it if a state method paused it, then
	 * draws one frame per call. The next state method pauses and hides it again.
	 */
	public void draw() {
		videoSelectBg.setBGColor(false);
		removeProgress();
		if (mGLView != null) {
			mGLView.setVisibility(View.VISIBLE);
			if (isPause) {
				isPause = false;
				mGLView.onResume();
			}
			mGLView.DrawFrame();
		}
	}
	
	public OpenGLSurfaceView getGLView() {
		return mGLView;
	}
	
	public TextView getInformationBar() {
		return mInformationBar;
	}
	
	public TextView getmCountTimer() {
		return mCountTimer;
	}
	
	/**
	 * Six-argument overload, told apart from the seven-argument ones by arity. On phone, without
	 * isSnap only the prestart button may show, when isS; with isSnap and isP but not isS the pair
	 * button shows; otherwise the record status row shows, plus the prestart button and the
	 * snapshot when isS. E.g. (w, h, true, true, true, "a.jpg") falls to the last branch and loads
	 * the snapshot.
	 */
	public void stopRefresh(int deviceWidth, int deviceHeight,boolean isSnap, boolean isP, boolean isS,String path ) {
		videoSelectBg.setBGColor(false);
		
		if (deviceWidth != -1 && deviceHeight != -1) {
			setGLSurfaceView(deviceWidth, deviceHeight, true);
		}
		removeProgress();
		
		if (!isPause) {
			isPause = true;
			mGLView.onPause();
		}
		mGLView.setVisibility(View.GONE);
		// Refresh button and timer are hidden on both devices before the device branch.
		mLiveRefreshBtn.setVisibility(View.GONE);
		mCountTimer.setVisibility(View.GONE);
		if (!AppUtil.isTable) {
			showLivePlusLayout.setVisibility(View.VISIBLE);
			snapshot_imageview.setVisibility(View.GONE);
		
			if (!isSnap){
				if (isS) {
					mLivePreStartImageBtn.setVisibility(View.VISIBLE);
				}else
				{
					mLivePreStartImageBtn.setVisibility(View.GONE);
				}
				mLivePairBtn.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.GONE);
				mLivePowerImage.setVisibility(View.GONE);
			} else if (isP&&!isS) {
				mLivePreStartImageBtn.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.VISIBLE);
				mLivePowerImage.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.GONE);
			} else {
				mLivePowerImage.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.VISIBLE);
				
				if(isS)
				{
					if (path!=null) {
						// path is appended to the snapshot directory with no separator added, so
						// it must already be relative to that directory.
						String imagePath = ApplicationAttr.getSnapshotImageDir() + path;
						
						// Skipping both Glide caches makes each call read the file again instead
						// of reusing an image cached under the same path, so a snapshot rewritten
						// on disk is shown fresh.
						Glide.with(mContext.getApplicationContext()).load(imagePath)
						.apply(RequestOptions.skipMemoryCacheOf(true))
						.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
						.into(snapshot_imageview);
						snapshot_imageview.setVisibility(View.VISIBLE);		
					}
					mLivePreStartImageBtn.setVisibility(View.VISIBLE);
				}
				else
				{
					mLivePreStartImageBtn.setVisibility(View.GONE);
				}
				
				mLivePairBtn.setVisibility(View.GONE);
			}
			mInformationBar.setText("");
		}else{
			channelTextView.setVisibility(View.GONE);
			channelTextView.setText("");

		}
	}
	
	/**
	 * Stop video view
	 * @param deviceWidth is the width of the device
	 * @param deviceHeight is the height of the device
	 * @param isOffline is offline or not
	 * @param isPair is pair or not
	 * @param isSnapshot is hold the snapshot or not
	 * @param isExist is this channel exit on the device or not  
	 * @param path is the image path
	 */
	public void stopRefresh(int deviceWidth, int deviceHeight, boolean isOffline, boolean isPair, boolean isSnapshot, boolean isExist,String path ) {
		videoSelectBg.setBGColor(false);
		if (deviceWidth != -1 && deviceHeight != -1) {
			setGLSurfaceView(deviceWidth, deviceHeight, true);
		}
		removeProgress();
		
		if (!isPause) {
			isPause = true;
			mGLView.onPause();
		}
		mGLView.setVisibility(View.GONE);
		mLiveRefreshBtn.setVisibility(View.GONE);
		mCountTimer.setVisibility(View.GONE);
		if (!AppUtil.isTable) {
			showLivePlusLayout.setVisibility(View.VISIBLE);
			snapshot_imageview.setVisibility(View.GONE);
			
			
						
			
			// Checks run in priority order: offline, then channel not existing, then pairing; only
			// a channel that is online, exists and is not pairing reaches the record status row.
			// Offline and missing channels give the same all-hidden result.
			if (isOffline) {
				mLivePreStartImageBtn.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.GONE);
				mLivePowerImage.setVisibility(View.GONE);
			} else if(!isExist){
				mLivePreStartImageBtn.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.GONE);
				mLivePowerImage.setVisibility(View.GONE);
			} else if(isPair){
				mLivePreStartImageBtn.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.VISIBLE);
				mLivePowerImage.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.GONE);
			} else {
				mLivePowerImage.setVisibility(View.GONE);
				recordsta_layout.setVisibility(View.VISIBLE);
				if(isSnapshot){
					if (path!=null) {
						String imagePath = ApplicationAttr.getSnapshotImageDir() + path;
						if (mContext != null) {
							Glide.with(mContext.getApplicationContext()).load(imagePath)
							.apply(RequestOptions.skipMemoryCacheOf(true))
							.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
							.into(snapshot_imageview);
						}
						snapshot_imageview.setVisibility(View.VISIBLE);	
					}
					mLivePreStartImageBtn.setVisibility(View.VISIBLE);
				}
				else
				{
					mLivePreStartImageBtn.setVisibility(View.GONE);
				}
				mLivePairBtn.setVisibility(View.GONE);
			}
			mInformationBar.setText("");
		}else{
			channelTextView.setVisibility(View.GONE);
			channelTextView.setText("");

		}
	}


	private TextView mCountTimer;
	private LinearLayout mLightLayout;
	private TextView C_record;
	private TextView M_record;
	private TextView A_record;
	private ImageView Pir_record;
	private TextView S_record;
	private ButtonIcon mLivePowerImage;
	
	/**
	 * On phone the plus layout and pair button show together only when isPair, otherwise the whole
	 * plus layout is hidden. On a tablet only the shared GL pause and progress removal happen.
	 */
	public void videoLoss(int deviceWidth, int deviceHeight, boolean isPair) {
		videoSelectBg.setBGColor(false);
		
		if (deviceWidth != -1 && deviceHeight != -1) {
			setGLSurfaceView(deviceWidth, deviceHeight, true);
		}
		removeProgress();
		
		if (!isPause) {
			isPause = true;
			mGLView.onPause();
		}
		mGLView.setVisibility(View.GONE);
		if(!AppUtil.isTable)
		{
			snapshot_imageview.setVisibility(View.GONE);
			if (isPair) {
				showLivePlusLayout.setVisibility(View.VISIBLE);
				mLivePairBtn.setVisibility(View.VISIBLE);
			} else {
				showLivePlusLayout.setVisibility(View.GONE);
				mLivePairBtn.setVisibility(View.GONE);
			}
			mLivePreStartImageBtn.setVisibility(View.GONE);
			mLiveRefreshBtn.setVisibility(View.GONE);
			recordsta_layout.setVisibility(View.GONE);
		}
	}
	
	
	

	/**
	 * function: show the snapshot image on the screen
	 */
	public void channelStausIsSix(int deviceWidth, int deviceHeight,String path) {
		videoSelectBg.setBGColor(false);
		
		if (deviceWidth != -1 && deviceHeight != -1) {
			setGLSurfaceView(deviceWidth, deviceHeight, true);
		}
		removeProgress();
		
		// Unlike the other states, the GL view is paused but its visibility is not set, so if
		// setGLSurfaceView ran above it stays VISIBLE.
		if (!isPause) {
			isPause = true;
			mGLView.onPause();
		}
		
		// A null path loads nothing and leaves whatever image the view already holds, yet on phone
		// the snapshot view is still made visible below.
		if (path!=null) {
			String imagePath = ApplicationAttr.getSnapshotImageDir() + path;
			
			if (mContext != null&& snapshot_imageview != null) {
				Glide.with(mContext.getApplicationContext()).load(imagePath)
				.apply(RequestOptions.skipMemoryCacheOf(true))
				.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
				.into(snapshot_imageview);
			}
		}
		 
		if(!AppUtil.isTable)
		{
			snapshot_imageview.setVisibility(View.VISIBLE);
			showLivePlusLayout.setVisibility(View.GONE);
			
			mLivePairBtn.setVisibility(View.GONE);
			mLivePreStartImageBtn.setVisibility(View.VISIBLE);
			mLiveRefreshBtn.setVisibility(View.GONE);
			recordsta_layout.setVisibility(View.GONE);
		}else{
			channelTextView.setVisibility(View.GONE);
			channelTextView.setText("");
			mLivePreStartImageBtn.setVisibility(View.VISIBLE);
		}
	}
	

	/**
	 * set all channel status on mainview
	 */
	public void AllChannelStaus(int currentPower,int totalPower, int charge,int recordType,  int leval, int motion, int alarm,int pir,boolean isMute,boolean good,boolean hasPair)
	{
		if(!AppUtil.isTable)
		{
			// The power image is shown only when hasPair is true, good is false and the pair
			// button is hidden; with the pair button visible its current visibility is kept, and
			// in every other case it is hidden.
			if(hasPair&&!good)
			{
				if (mLivePairBtn.getVisibility()==View.GONE) {
					mLivePowerImage.setVisibility(View.VISIBLE);
				}
			}else{
				mLivePowerImage.setVisibility(View.GONE);
			}

			recordsta_layout.setVisibility(View.VISIBLE);
			// The drawable set is picked by charge, any nonzero value using the charging images,
			// then by leval 0 to 4; any other leval keeps the previous background. It is set even
			// while the image is hidden.
			if (charge == 0) // not charging
			{
				if (leval == 0)// current level
				{
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewbatterylevel1);
				} else if (leval == 1) {
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewbatterylevel2);
				} else if (leval == 2) {
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewbatterylevel3);
				} else if (leval == 3)// current level
				{
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewbatterylevel4);
				} else if (leval == 4) {
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewbatterylevel5);
				}
			} else {
				if (leval == 0)// current level
				{
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewchargebatterylevel1);
				} else if (leval == 1) {
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewchargebatterylevel2);
				} else if (leval == 2) {
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewchargebatterylevel3);
				} else if (leval == 3)// current level
				{
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewchargebatterylevel4);
				} else if (leval == 4) {
					mLivePowerImage.setBackgroundResource(R.drawable.mainviewchargebatterylevel5);
				}
			}
			// All five indicators are hidden first, so only those matched below show after this
			// call.
			C_record.setVisibility(View.GONE);
			M_record.setVisibility(View.GONE);
			A_record.setVisibility(View.GONE);
			Pir_record.setVisibility(View.GONE);
			S_record.setVisibility(View.GONE);
			if (recordType == 1) {
				C_record.setVisibility(View.VISIBLE);
				SpannableString sp = new SpannableString("C");
				sp.setSpan(new ForegroundColorSpan(Color.RED),
						0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				C_record.setText(sp);
			} else if (recordType== 0) {
				C_record.setVisibility(View.GONE);
			}
			// recordType is matched against code lists, one per indicator, and a code can light
			// several. E.g. 10 shows M, A and PIR in red, 17 shows M, A, PIR and S, and 1 shows
			// only C.
			if (recordType == 3 || recordType == 5 || recordType == 8
					|| recordType == 10 || recordType == 12
					|| recordType == 13 || recordType == 15
					|| recordType == 17) {
				M_record.setVisibility(View.VISIBLE);
				SpannableString sp = new SpannableString("M");
				sp.setSpan(new ForegroundColorSpan(Color.RED), 0,
						sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				M_record.setText(sp);
			}
			
			// A live motion event paints M green unless isMute; because it runs after the
			// recordType check, green overrides red for the same letter. The alarm and PIR checks
			// follow the same pattern.
			if (motion ==1) {
				SpannableString sp = new SpannableString("M");
				if (!isMute) {
					M_record.setVisibility(View.VISIBLE);
					sp.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
							sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					M_record.setText(sp);
				}
				
			}
			
			
			
			if (recordType == 4 || recordType== 5
					|| recordType == 10|| recordType == 9
					|| recordType == 11|| recordType== 13
					|| recordType == 16|| recordType == 17) {
				A_record.setVisibility(View.VISIBLE);
				SpannableString sp = new SpannableString("A");
				sp.setSpan(new ForegroundColorSpan(Color.RED), 0,
						sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				A_record.setText(sp);
			}
			
			if (alarm ==1) {
				SpannableString sp1 = new SpannableString("A");
				if (!isMute) {
					A_record.setVisibility(View.VISIBLE);
					sp1.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
							sp1.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					A_record.setText(sp1);
				}
			}
					
			if (recordType == 7 || recordType== 8
					|| recordType == 10|| recordType == 9
					|| recordType== 14|| recordType == 16
					|| recordType == 15|| recordType == 17) {
				Pir_record.setVisibility(View.VISIBLE);
				SpannableString sp = new SpannableString("PIR");
				sp.setSpan(new ForegroundColorSpan(Color.RED), 0,
						sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// PIR is an ImageView, so its colour comes from the red or green drawable rather
				// than from text.
				Pir_record.setImageResource(R.drawable.pir_red);
			}
			
			if (pir == 1) {
				SpannableString sp = new SpannableString("PIR");
				if (!isMute) {
					Pir_record.setVisibility(View.VISIBLE);
					sp.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
							sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					Pir_record.setImageResource(R.drawable.pir_green);
				}
			}
			
			if (recordType == 6|| recordType == 11
					|| recordType == 12|| recordType == 13
					|| recordType == 14|| recordType == 15
					|| recordType == 16||recordType == 17||recordType == 18) {
				S_record.setVisibility(View.VISIBLE);
				SpannableString sp = new SpannableString("S");
				sp.setSpan(new ForegroundColorSpan(Color.RED), 0,
						sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				S_record.setText(sp);
			}
		}
	}

	public View getShowRecordView() {
		return showRecordView;
	}

	private LinearLayout castandfling;

	private TextView mInformationBar;

	private View showRecordView;

	public ImageView getmCastImg() {
		return mCastImg;
	}
	
	public ImageView getmFlingImg() {
		return mFlingImg;
	}

	private ImageView mFlingImg;

	public boolean isShowFling() {
		return isShowFling;
	}

	public void setShowFling(boolean isShowFling) {
		this.isShowFling = isShowFling;
	}
	
	/**
	 * Plain flag for callers, like isShowCast; nothing in this class reads it.
	 */
	private boolean isShowFling;
	
}
