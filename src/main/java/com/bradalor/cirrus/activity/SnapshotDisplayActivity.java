/*
 * Shows the snapshot images of one device as full-screen swipeable pages, with a header that
 * displays a position counter. The pager adapter loads the image list from the database when it is
 * built and sorts it with YMComparator. That list, mGirdList, is shared by the adapter, the header
 * counter, sharing and deletion. A tap in the middle band of the screen shows or hides the menu
 * overlay. The play button starts a Timer that posts messages to a weakly bound Handler, which
 * moves the pager forward on the main thread.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.PhotoView;
import com.bradalor.cirrus.customwidget.stickygridheaders.YMComparator;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.MediaInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SnapshotDisplayActivity extends AppBaseActivity {
	private static final String TAG = SnapshotDisplayActivity.class.getSimpleName();

	/**
	 * Index of the page to open first, taken from the "position" extra, or 0 without extras.
	 */
	private int imagePostion = 0;
	/**
	 * Backing list for the pager: filled by getImagesFromDB, and shrunk by deleteImage when an
	 * entry is removed.
	 */
	private List<MediaInfo> mGirdList = new ArrayList<MediaInfo>();
	private String imageName;
	/**
	 * Joined to each image name by plain string concatenation, with no separator added.
	 */
	private String imageDIR;
	private RelativeLayout snapshotMenuLayout;
	private LinearLayout snapshotMenuLayoutBottom;
	private boolean isImagePlaying;
	private Timer playTimer;

	private int dvrid;
	private String mDevName;
	private Handler mHanlder;
	private DevicesManager mDeviceManager;
	
	/**
	 * Largest horizontal movement, in pixels, between down and up for which a touch still counts
	 * as a tap rather than a swipe.
	 */
	private final int FLING_MIN_DISTANCE = 5;
	/**
	 * Coordinates recorded on ACTION_DOWN, compared against the matching ACTION_UP in
	 * dispatchTouchEvent.
	 */
	private float rawX;
	private float rawY;
	/** 
	 * ViewPager
	 */
	private ViewPager mViewPager;
	private ImagePagerAdapter imagePagerAdapter;
	
	private ButtonIcon mImageDelBtn;
	private ButtonIcon mImageSendBtn;
	private ButtonIcon mImagePlayBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.snapshotdisplay);
		
		if (mDeviceManager == null) {
			mDeviceManager = DevicesManager.getInstance(this);
		}
		this.imageDIR = ApplicationAttr.getSnapshotImageDir();
		
		this.snapshotMenuLayout = (RelativeLayout) findViewById(R.id.snapshot_menu_layout);
		this.snapshotMenuLayoutBottom = (LinearLayout) findViewById(R.id.snapshot_menu_bottom_layout);
		
		initButtons();
		setHeadListener();
		// The extras must be read before the adapter is built, because its constructor queries the
		// database with mDevName and dvrid.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			mDevName = bundle.getString("devicename");
			dvrid = bundle.getInt("dvrid");
			this.imageName = bundle.getString("imagename");
			this.imagePostion = bundle.getInt("position");
		}
		mViewPager = (ViewPager) findViewById(R.id.snapshot_viewpager);
		imagePagerAdapter = new ImagePagerAdapter(this);
		
		// 设置viewpager缓存, 这里设置的缓存的数量
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setAdapter(imagePagerAdapter);
		mViewPager.setOnPageChangeListener(new ImagePageChangeListener());
		// Called after setAdapter so the index refers to the loaded list; for example, position 2
		// in a list of 10 images shows the title "3/10".
		mViewPager.setCurrentItem(this.imagePostion);
		mHead.setTitle(R.string.undo, (this.imagePostion + 1) + "/" + this.mGirdList.size(), "");
		mHanlder = new ProcessHandler(this);
		application.addActivity(this);
	}

	@Override
	protected void onResume() {
		sendFireBaseMessage(TAG);
		initBroadcastReceiver();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		// Cancelling here stops further ticks from posting to the handler once the activity is
		// gone.
		if (playTimer != null) {
			playTimer.cancel();
			playTimer = null;
		}
		super.onDestroy();
	}

	/********************************
	 * 标题栏设置
	 *******************************/
	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.remoteplayback_head);
		mHead.mUndoBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void initButtons() {
		mImagePlayBtn = (ButtonIcon) findViewById(R.id.image_play_btn);
		mImageSendBtn = (ButtonIcon) findViewById(R.id.image_send_btn);
		mImageDelBtn = (ButtonIcon) findViewById(R.id.image_delete_btn);
		
		mImagePlayBtn.setOnClickListener(imageBtnListener);
		mImageSendBtn.setOnClickListener(imageBtnListener);
		mImageDelBtn.setOnClickListener(imageBtnListener);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Runs before the child views get the event, so taps over the pager are seen here as well.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			rawX = ev.getX();
			rawY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// A tap counts only if it lands below the delete button, above the bottom bar, and
			// drifts horizontally less than FLING_MIN_DISTANCE; for example, down at x=100 and up
			// at x=103 gives a difference of 3, which is under 5.
			if (ev.getY() > mImageDelBtn.getBottom() && ev.getY() < snapshotMenuLayoutBottom.getTop()
					&& Math.abs(ev.getX() - rawX) < FLING_MIN_DISTANCE) {
				if (snapshotMenuLayout.isShown()) {
					Rect bottomRect = new Rect();
					snapshotMenuLayoutBottom.getHitRect(bottomRect);
					// Touches that began inside the bottom bar leave the overlay visible, so
					// pressing its buttons does not hide it.
					if (!bottomRect.contains((int) rawX, (int) rawY)) {
						snapshotMenuLayout.setVisibility(View.GONE);
					}
				} else {
					snapshotMenuLayout.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
		// Always passed on, so the pager still receives swipes and the buttons still receive
		// clicks.
		return super.dispatchTouchEvent(ev);
	}

	class ImagePageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Keeps the header counter in step with manual swipes and timer-driven page moves.
			if (mHead != null)
				mHead.setTitle(R.string.undo, (arg0 + 1) + "/" + mGirdList.size(), "");
		}

	}
	
	OnClickListener imageBtnListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.image_play_btn: //多图自动播放
				autoPlayImage(); // 多图自动播放
				break;
	
			case R.id.image_send_btn: //分享
				sendImage();
				break;

			case R.id.image_delete_btn: //删除
				delImage();
				break;
				
			default:
				break;
			}
		}
	};

	/**
	 * Toggles slideshow mode and swaps the play button icon between its on and off images.
	 */
	private void autoPlayImage() {
		if (isImagePlaying) {
			isImagePlaying = false;
			if (playTimer != null) {
				playTimer.cancel();
				playTimer = null;
			}
			mImagePlayBtn.getIcon().setImageResource(R.drawable.image_play_on);

		} else {
			isImagePlaying = true;
			mImagePlayBtn.getIcon().setImageResource(R.drawable.image_play_off);
			final TimerTask mTimerTask = new TimerTask() {
				@Override
				public void run() {
					// TimerTask runs on the Timer's own thread, so it only posts a message, and
					// the handler changes the pager on the main thread.
					if (mHanlder != null)
						mHanlder.sendEmptyMessage(Intents.SNAPSHOT_PLAY_NEXT_IMAGE);
				}
			};
			// A cancelled Timer cannot schedule new tasks, which is why stopping sets playTimer to
			// null and a fresh Timer is made here.
			if (playTimer == null)
				playTimer = new Timer();
			// The first advance comes after 500 ms, then one every 2500 ms until cancelled.
			playTimer.schedule(mTimerTask, 500, 2500);
		}

	}

	private void sendImage() {
		int pos = mViewPager.getCurrentItem();
		// Guards against an empty list or a position past its end.
		if (pos == -1 || pos >= mGirdList.size())
			return;

		File file = new File(imageDIR + mGirdList.get(pos).getImageName());

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		String subject = this.getString(R.string.subject) + " " + this.getString(R.string.app_name);
		
		String channelStr = "";
		// The stored channel number is reduced by one before the channel name is looked up.
		String channelName = AppUtil.getChannelName(mDeviceManager.getEyeHomeDeviceByDvrID(dvrid), mGirdList.get(pos).getChannel() - 1);
		if (!"".equals(channelName) && channelName != null) {
			channelStr += channelName;
		} else {
			// The fallback takes the text before the first dot of the path, splits it on
			// underscores and uses the second-to-last piece; for example, "/d/cam_3_1200.jpg"
			// becomes "/d/cam_3_1200", then ["/d/cam","3","1200"], giving "3".
			String strFragment1 = file.getPath().split("\\.")[0];
			String fileName[] = strFragment1.split("_");
			if (fileName.length > 1)
				  channelStr += fileName[fileName.length - 2];
		}
		String text = "Image(" + mDevName + " - " + channelStr + ")";
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(this, "com.bradalor.cirrus", file);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		Intent mIntent = Intent.createChooser(intent, getString(R.string.choose_email_sender));
		if (mIntent != null)
			this.startActivity(mIntent);
	}

	/**
	 * Asks for confirmation first; deleteImage runs only from the positive button.
	 */
	private void delImage() {
		final AlertDialog alertDialog = new AlertDialog(this).builder().setTitle(R.string.title_delete_snapshot)
				.setMsg("");

		alertDialog.setPositiveButton(this.getString(R.string.btn_ok), new OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteImage();
			}
		});

		alertDialog.setNegativeButton(this.getString(R.string.bt_cancel), new OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}
	
	private void playNextImage() {
		int currentItem = mViewPager.getCurrentItem();
		int newPosition = 0;
		// Wraps around: with 5 images, index 4 goes back to 0, and any other index advances by
		// one; an empty list also yields 0.
		if (currentItem < mGirdList.size() - 1) {
			newPosition = currentItem + 1;
		}
		mViewPager.setCurrentItem(newPosition, true);
	}

	private void deleteImage() {
		int pos = mViewPager.getCurrentItem();
		if (pos == -1 || pos >= mGirdList.size())
			return;

		// Computed before the list entry is removed, since the same index is used for the database
		// row, the file and the list.
		String path = imageDIR + mGirdList.get(pos).getImageName(); // 图片路径

		File file = new File(path);
		deleteImageDB(mDevName, mGirdList.get(pos).getImageName()); // 删除数据库数据

		if (file.exists()) {
			file.delete();
		}
		mGirdList.remove(pos);
		
		// The count reads mGirdList directly, so it already reflects the removal above; once the
		// last image is gone the screen is left.
		if(imagePagerAdapter.getCount() == 0){
			onBackPressed();
		}
		mHead.setTitle(R.string.undo, (imagePostion + 1) + "/" + mGirdList.size(), "");
		// Together with getItemPosition returning POSITION_NONE, this makes the pager rebuild its
		// pages from the shortened list.
		imagePagerAdapter.notifyDataSetChanged();
	}

	private void deleteImageDB(String devName, String picname) {
		DBhelper.getInstance(this).deletePicture(devName, picname);
	}

	private void getImagesFromDB() {
		DBhelper dbHelper = DBhelper.getInstance(this);
		// Cleared first, so every early return below leaves an empty list rather than stale
		// entries.
		mGirdList.clear();
		if (dbHelper == null || dbHelper.getSqlDB() == null || mDevName.equals("")) {
			return;
		}

		List<MediaInfo> list = dbHelper.getImageMediaInfos(this, dvrid);
		if (list == null || list.size() <= 0)
			return;
		for (MediaInfo info : list) {
			mGirdList.add(info);
		}
		// The pager order, and so every page index used by share and delete, is the YMComparator
		// order, not the database order.
		Collections.sort(mGirdList, new YMComparator());
	}

	class ImagePagerAdapter extends PagerAdapter {

		private ImageLoader imageLoader = ImageLoader.getInstance();

		private LayoutInflater inflater;
		private DisplayImageOptions options;

		public ImagePagerAdapter(Context context) {
			getImagesFromDB();

			// All three placeholder cases use the same default image; RGB_565 uses 2 bytes per
			// pixel instead of 4, and new images fade in over 300 ms.
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_defaultimage)
					.showImageForEmptyUri(R.drawable.image_defaultimage).showImageOnFail(R.drawable.image_defaultimage)
					.resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(300)).build();
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return mGirdList.size();
		}
		
		@Override
		public int getItemPosition(Object object) {
			// 这里必须返回POSITION_NONE，否则当adapter调用notifyDataSetChanged时候不会刷新viewpager数据
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
			// The default image is set at once so a page never appears blank before the loader's
			// asynchronous result arrives.
			imageView.setImageResource(R.drawable.image_defaultimage);
			String path = "file:///" + imageDIR + mGirdList.get(position).getImageName();
			imageLoader.displayImage(path, imageView, options, new SimpleImageLoadingListener());
			// The inflated layout itself is the page key, which isViewFromObject checks by
			// identity and destroyItem removes.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
	
	/**
	 * Holds the activity only weakly, so messages still queued from the timer do not keep a
	 * finished activity in memory; they are dropped once it has been collected.
	 */
	static class ProcessHandler extends Handler{
       
        WeakReference<SnapshotDisplayActivity> mWeakReference;
        
        public ProcessHandler(SnapshotDisplayActivity zmh){
            mWeakReference = new WeakReference<SnapshotDisplayActivity>(zmh);
        }
        
        @Override
        public void handleMessage(Message msg) {
            final SnapshotDisplayActivity activity = mWeakReference.get();
            if (null == activity) {
                return;
            }
            switch (msg.what) {
				case Intents.SNAPSHOT_PLAY_NEXT_IMAGE:
					activity.playNextImage(); // 多图自动播放
	        		break;
			}
        
       } 
         
         
    }
	
	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
	}

}
