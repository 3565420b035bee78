/*
 * Shows the snapshot images saved for one device in a grid with sticky date headers, and lets the
 * user open, multi-select, share or delete them. onResume loads the image records from DBhelper
 * into mGirdList, gives each a section number per day, and resets the selection map, after which
 * SnapShotImagesAdapter draws cells and headers from that list. An options button in the header
 * toggles edit mode, where taps change mImageSelectMap and mSelectedItemCounts instead of opening
 * the viewer. Deletes change the database, the files and mGirdList, then post a refresh message
 * through ProcessHandler; shares hand the selected files to a chooser.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.stickygridheaders.MyImageView;
import com.bradalor.cirrus.customwidget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.bradalor.cirrus.customwidget.stickygridheaders.YMComparator;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.viewdata.MediaInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SnapShotGridActivity extends AppBaseActivity
{
	private static final String TAG = SnapShotGridActivity.class.getSimpleName();
	private GridView mGridView = null;
	private DBhelper mDBhelper = null;
	private DevicesManager	mDeviceManager;
	private SnapShotImagesAdapter mSnapshotAdapter = null;

	private LinearLayout mImageToolBar = null;

	private ButtonIconText mDelImageBtn = null;

	private ButtonIconText mClearImageBtn = null;
	
	private ImageButton imageShareBtn = null;

	private String mDevName = "";

	private int dvrId = -1;

	private TextView mTextView = null;
	
	/**
	 * Number of true entries in mImageSelectMap; the item click listener changes it by one per
	 * toggle and initMap sets it back to zero, and it decides whether delete and share are
	 * enabled.
	 */
	private int mSelectedItemCounts = 0;
	
	/**
	 * When false, a tap on a cell opens the single-image viewer; when true, a tap toggles that
	 * cell's selection.
	 */
	private boolean isEdit = false;

	/**
	 * 图片路径
	 */
	private  final String IMAGE_DIR = ApplicationAttr.getSnapshotImageDir();

	/**
	 * 全局Grid图片数据源
	 */
	private List<MediaInfo> mGirdList = new ArrayList<MediaInfo>();

	/**
	 * Keyed by grid position, not by image, so after any deletion the positions shift and initMap
	 * must rebuild the map before it is used again.
	 */
	private Map<Integer, Boolean> mImageSelectMap = new ArrayMap<>();
	
	/**
	 * Maps the first ten characters of an image's time to its section number; it is not cleared on
	 * reload, so a day seen before keeps its number.
	 */
	private Map<String, Integer>  mSectionMap = new ArrayMap<>();
	
	/**
	 * Static, so section numbers keep rising across reloads and across instances of this activity;
	 * only equality between items matters to the header grouping.
	 */
	private static int mSection = 1;

	/**
	 * Cell edge in pixels; initView replaces the default with a fraction of the screen width.
	 */
	private int mItemWidth = 128;
	
	/**
	 * Posted to from deleteImageFile; holds the activity weakly so a queued message does not keep
	 * a destroyed activity alive, and drops the message after logging if the activity is gone.
	 */
	static class ProcessHandler extends Handler {
		/*
		 * 使用弱引用防止内存泄露
		 */
		WeakReference<SnapShotGridActivity> mWeakReference;

		public ProcessHandler(SnapShotGridActivity _this) {
			mWeakReference = new WeakReference<SnapShotGridActivity>(_this);
		}

		@Override
		public void handleMessage(Message msg) {
			SnapShotGridActivity _this = null;
			if (mWeakReference != null) {
				_this = mWeakReference.get();
				if (_this == null) {
					CrashHandler.saveCrashInfo2File("AsyncSnapShotGridActivity-888");
					return;
				}
			} else {
				CrashHandler.saveCrashInfo2File("AsyncSnapShotGridActivity-889");
				return;
			}

			// 700: refresh the grid after images were deleted
			if (msg.what == Intents.SNAPSHOT_GRID_VIEW_REFRESH) {
				_this.dataStateChanged();
			}
		}
	}

	private Handler mHandler = null;
	
	boolean isShareActivity = false;

	/**
	 * Reads mGirdList, mImageSelectMap and mMemoryCache of the outer activity directly, so it only
	 * reflects changes after notifyDataSetChanged is called.
	 */
	class SnapShotImagesAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter
	{
		private Context mContext;

		private LayoutInflater mInflater;

		SnapShotImagesAdapter(Context context)
		{
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount()
		{
			return mGirdList.size();
		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position itself; callers read the actual record from mGirdList by that
			// position.
			return position;
		}

		class ViewHolder
		{
			MyImageView mImageView;

			ImageView playBtn;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			Bitmap bm = null;
			
			String path = null;
			
			// File paths are built by appending the image name straight to IMAGE_DIR, with no
			// separator added here.
			if(mGirdList.size() == 0 ){
				path = IMAGE_DIR;
			} else {
				if (position < mGirdList.size())
				{
					path = IMAGE_DIR + mGirdList.get(position).getImageName();
				}
			}

			// A hit skips the disk read entirely; the cache key is the full path, so the same
			// image is shared by every cell showing it.
			bm = getBitmapFromMemCache(path);
			
			if (bm == null)
			{
				File tempFile = new File(path);

				InputStream in = null;
				
				try
				{
					in = new FileInputStream(tempFile);
					
					// RGB_565 uses two bytes per pixel and a sample size of 4 keeps every fourth
					// pixel in each direction, so a 1920x1080 snapshot decodes to 480x270, a
					// sixteenth of the pixels.
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inSampleSize = 4;
					Bitmap bitMap = BitmapFactory.decodeStream(in, null, options);
					
					bm = bitMap;
					
					// The cache keeps about as many bitmaps as the grid has cells on screen,
					// dropping the least recently used, and is cleared in onDestroy.
					mMemoryCache.put(path, bitMap);
					
					in.close();
					
				} catch (FileNotFoundException e){
					// missing file: the default image is shown instead
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
			
			ViewHolder holder;
			// Cells are recycled: a new view is inflated and sized only when none is handed in,
			// otherwise the holder stored in its tag is reused.
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.sticky_grid_item, parent, false);
				holder.mImageView = (MyImageView) convertView.findViewById(R.id.grid_item);
				holder.playBtn = (ImageView)convertView.findViewById(R.id.play_btn);
				holder.playBtn.setVisibility(View.GONE);
				holder.mImageView.setLayoutParams(new FrameLayout.LayoutParams(mItemWidth, mItemWidth));
				holder.mImageView.setAdjustViewBounds(false);
				holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				holder.mImageView.setPadding(18, 18, 18, 18);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Selected cells get a coloured background behind the padded image, which shows as a
			// border; unselected ones get a transparent background so a recycled view loses any
			// old highlight.
			Boolean mBooleanValue = false;
			
			if(mImageSelectMap.size() != 0){
				mBooleanValue = mImageSelectMap.get(position);
			}
			
			if(mBooleanValue){
				holder.mImageView.setBackgroundColor(getResources().getColor(R.color.begonia_red));
			}else{
				holder.mImageView.setBackgroundColor(getResources().getColor(R.color.transparent));
			}
			
			// A failed or missing decode leaves bm null, and the default drawable is shown in its
			// place.
			if(bm != null){
				holder.mImageView.setImageBitmap(bm);
			} else {
				holder.mImageView.setImageResource(R.drawable.image_defaultimage);
			}
			
			return convertView;
		}

		class HeaderViewHolder
		{

			TextView mTextView;
		}

		@Override
		public long getHeaderId(int position)
		{
			// The sticky grid starts a new header wherever this id changes, so the section numbers
			// set in loadImageSources decide the grouping.
			return mGirdList.get(position).getSection();
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent)
		{
			HeaderViewHolder holder;
			if (convertView == null)
			{
				holder = new HeaderViewHolder();
				convertView = mInflater.inflate(R.layout.sticky_grid_header, parent, false);
				holder.mTextView = (TextView) convertView.findViewById(R.id.header);
				convertView.setTag(holder);
			}
			else
			{
				holder = (HeaderViewHolder) convertView.getTag();
			}
			if(mGirdList.size() > 0){
				// The header shows the full time string of the item at this position, the first
				// item of its section.
				holder.mTextView.setText(mGirdList.get(position).getTime());
			}
			return convertView;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}
	}

    private Point mPoint = new Point(0, 0);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.snapshotgrid);

		initView();

		application.addActivity(this);
	}

	private void initView()
	{
		mGridView = (GridView) findViewById(R.id.snapshot_gridview);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		
		// Portrait gives four columns and landscape six, e.g. a width of 1080 gives cells of 270
		// pixels in portrait.
		if(width > 0){
			if(isOrientationPort()){
				mItemWidth = width / 4;
			}else{
				mItemWidth = width / 6;
			}
		}
		
		mDBhelper = DBhelper.getInstance(this);
		if (mDeviceManager == null) {
			mDeviceManager = DevicesManager.getInstance(this);
		}
		
		mGridView.setColumnWidth(mItemWidth);
		
		mGridView.setSmoothScrollbarEnabled(true);

		mImageToolBar = (LinearLayout) findViewById(R.id.snapshot_del_bar);

		mDelImageBtn = (ButtonIconText) findViewById(R.id.image_del_btn);

		mDelImageBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				// Nothing happens without a selection; the confirm button deletes only the
				// selected images.
				if (mSelectedItemCounts > 0)
				{
					final AlertDialog alertDialog = new AlertDialog(SnapShotGridActivity.this).builder()
					.setTitle(R.string.title_delete_image)
					.setMsg(getString(R.string.msg_confirm_delete_images));

					alertDialog.setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							deleteImageFile(getString(R.string.title_part));
						}
					});

					alertDialog.setNegativeButton(getString(R.string.bt_cancel), new OnClickListener() {

						@Override
						public void onClick(View v) {
							alertDialog.dismiss();
						}
					});

					alertDialog.show();
				}
			}
		});

		mClearImageBtn = (ButtonIconText) findViewById(R.id.image_clear_btn);
		mClearImageBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// With no images there is nothing to clear, so no dialog is shown.
				if (mGirdList.size() == 0) {
					return;
				}
				
				final AlertDialog alertDialog = new AlertDialog(SnapShotGridActivity.this).builder()
						.setTitle(R.string.title_delete_image)
						.setMsg(getString(R.string.msg_confirm_delete_images_all));

				alertDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// After clearing everything the header text and toolbar are set back to
						// their non-edit look.
						deleteImageFile(getString(R.string.title_all));

						mTextView.setText(getString(R.string.bt_options));
						mImageToolBar.setVisibility(View.GONE);

					}
				});

				alertDialog.setNegativeButton(getString(R.string.bt_cancel), new OnClickListener() {
					@Override
					public void onClick(View arg0) {
					}
				});

				alertDialog.show();
			}
		});
		
		imageShareBtn = (ImageButton)findViewById(R.id.image_share);
		
		// The selection count is zero on first creation but may be positive when initView runs
		// again after a configuration change.
		if (mSelectedItemCounts > 0)
		{
			imageShareBtn.setAlpha(1.0f);
			imageShareBtn.setEnabled(true);
		}
		else
		{
			mDelImageBtn.setAlpha(0.3f);
			mDelImageBtn.setEnabled(false);
			imageShareBtn.setAlpha(0.3f);
			imageShareBtn.setEnabled(false);
		}
		imageShareBtn.setVisibility(View.VISIBLE);
		
		imageShareBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				shareImage();
				mDelImageBtn.getTextView().setText(R.string.bt_delete);
			}
		});
		
		// The device name and id select which records loadImageSources reads and are passed on to
		// the viewer.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null)
		{
			mDevName = bundle.getString("devicename");
			dvrId = bundle.getInt("dvrid");
		}

		mHandler = new ProcessHandler(this);

		mSnapshotAdapter = new SnapShotImagesAdapter(this);

		mGridView.setAdapter(mSnapshotAdapter);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Outside edit mode the tapped image's name, position and the device are sent to
				// SnapshotDisplayActivity.
				if(!isEdit){
					Intent mIntent = new Intent();
					Bundle mBundle = new Bundle();
					mBundle.putString("devicename", mDevName);
					mBundle.putInt("dvrid", dvrId);
					mBundle.putString("imagename", mGirdList.get(position).getImageName());
					mBundle.putInt("position", position);
					mIntent.putExtras(mBundle);
					mIntent.setClass(SnapShotGridActivity.this, SnapshotDisplayActivity.class);
					startActivity(mIntent);
				}else{
					// After initMap every position has an entry, so the toggle branch is the usual
					// one; the count moves up or down to match the new value.
					if (mImageSelectMap.containsKey(position)){
						boolean isBoolean = mImageSelectMap.get(position);
						if(isBoolean){
							mSelectedItemCounts--;
						}else{
							mSelectedItemCounts++;
						}
						mImageSelectMap.put(position, !isBoolean);
					}else{
						mImageSelectMap.put(position, true);
						mSelectedItemCounts++;
					}
					dataStateChanged();
				}
				if (mSelectedItemCounts > 0)
				{
					mDelImageBtn.setAlpha(1.0f);
					mDelImageBtn.setEnabled(true);
					imageShareBtn.setAlpha(1.0f);
					imageShareBtn.setEnabled(true);
				}
				else
				{
					mDelImageBtn.setAlpha(0.3f);
					mDelImageBtn.setEnabled(false);
					imageShareBtn.setAlpha(0.3f);
					imageShareBtn.setEnabled(false);
				}
			}
		});
		
		setHeadListener();
	}
	
	/**
	 * Builds one send-multiple intent holding a content or file Uri for each selected image and a
	 * text of the form Images(device - channel - channel ...).
	 */
	protected void shareImage() {
		String Imagepath = IMAGE_DIR;
		
		String Subject = getString(R.string.subject)+" "+getString(R.string.app_name);

		String ShareString = "Images("+mDevName;
		
		Iterator<Entry<Integer, Boolean>> it = mImageSelectMap.entrySet().iterator();
		
		// Sized to the whole map and filled with -1; selected positions are written from the
		// front, e.g. 5 entries with positions 1 and 3 selected give [1, 3, -1, -1, -1] before
		// sorting.
		int  shareIntArray [] = new int [mImageSelectMap.size()];
		for(int i = 0;i < mImageSelectMap.size() ;i++)
		{
			shareIntArray[i] = -1;
		}
		int index = 0;
		while (it.hasNext())
		{
			Map.Entry<Integer, Boolean> entry = it.next();

			if (entry.getValue() == true)
			{
				shareIntArray[index] = (int) entry.getKey();
				
				index++;
			}
		}
		Intent emailIntent = new Intent();
		emailIntent.setType("image/*");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Subject);
		emailIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
		Uri uriArray = null;
		
	    ArrayList<Uri> imageUris = new ArrayList<Uri>();
		
	    AppUtil.BubbleSort(shareIntArray);
	    
		for (int i = 0; i < mImageSelectMap.size(); i++)
		{
		    // Slots still holding -1 are not selections and are skipped, wherever sorting has put
		    // them.
		    if(shareIntArray[i] >= 0)
			{
	        	String mImageName = mGirdList.get(shareIntArray[i]).getImageName();

				String imgPath = Imagepath+mImageName;
				
				File imageFile = new File(imgPath);
				// From API 24 a file Uri cannot be handed to another app, so a FileProvider
				// content Uri is used instead.
				if(Build.VERSION.SDK_INT >= 24){
					uriArray = FileProvider.getUriForFile(this,"com.bradalor.cirrus",imageFile);
				}else{
					uriArray = Uri.fromFile(imageFile);
				}
				imageUris.add(uriArray);
				String ChannelName = AppUtil.getChannelName(mDeviceManager.getEyeHomeDeviceByDvrID(dvrId),
						              mGirdList.get(shareIntArray[i]).getChannel() - 1);
				// Without a stored channel name the label comes from the file name: the part
				// before the first dot is split on underscores and the second-to-last piece is
				// used, e.g. x_y_z.jpg gives y.
				if("".equals(ChannelName) || ChannelName == null){
					String[] split = mImageName.split("\\.");
					String name = split[0];
					String[] dev_time = name.split("_");
					int length = dev_time.length;
					if(length > 1){
						ShareString = ShareString+" - "+dev_time[length-2];//Channel
					}
				} else {
					ShareString = ShareString+" - "+ChannelName;
				}
		    }
		}
		// The read-permission flag lets the receiving app open the content Uris.
		if(Build.VERSION.SDK_INT>=24){
			emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读取Uri权限
		}
		ShareString += ")";
		
		emailIntent.putExtra(Intent.EXTRA_TEXT,ShareString);
		emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
		emailIntent = Intent.createChooser(emailIntent, getString(R.string.choose_email_sender));
		if (emailIntent == null) return;
		startActivity(emailIntent);
		
		// Marks that the chooser was opened, so the next onResume does not reload the list.
		isShareActivity = true;
	}

	/**
	 * Puts false for every position from 0 to size minus 1 and zeroes the count, so selection
	 * starts empty and matches the current list size.
	 */
	private void initMap(int size)
	{
		mSelectedItemCounts = 0;
		mImageSelectMap.clear();
		for (int i = 0; i < size; i++)
		{
			mImageSelectMap.put(i, false);
		}
	}

	/**
	 * Redraws the grid and enables delete and share only while at least one image is selected.
	 */
	private void dataStateChanged()
	{
		if(mSnapshotAdapter != null){
			mSnapshotAdapter.notifyDataSetChanged();
			if (mSelectedItemCounts > 0)
			{
				mDelImageBtn.setAlpha(1.0f);
				mDelImageBtn.setEnabled(true);
				imageShareBtn.setAlpha(1.0f);
				imageShareBtn.setEnabled(true);
			}
			else
			{
				mDelImageBtn.setAlpha(0.3f);
				mDelImageBtn.setEnabled(false);
				imageShareBtn.setAlpha(0.3f);
				imageShareBtn.setEnabled(false);
			}
		}
	}

	private void setHeadListener()
	{
		mHead = (HeadLayout) findViewById(R.id.remoteplayback_head);
        mHead.setTitle(R.string.undo, R.string.title_image_manager,R.string.bt_options, 0);

		mTextView = mHead.mNextTextBtn.getTextView();

		mHead.mUndoBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		mHead.mNextTextBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Leaving edit mode clears every selection and redraws; entering it only shows the
				// toolbar.
				isEdit = !isEdit;

				if (isEdit)
				{
					mTextView.setText(getString(R.string.bt_done));
					
					mImageToolBar.setVisibility(View.VISIBLE);
				}
				else
				{
					mTextView.setText(getString(R.string.bt_options));
					
					mImageToolBar.setVisibility(View.GONE);
					
					initMap(mGirdList.size());
					
					dataStateChanged();
				}
			}
		});
	}

	@Override
	protected void onResume()
	{
		sendFireBaseMessage(TAG);
		initBroadcastReceiver();
		// Reload is skipped while isShareActivity is set; loadImageSources clears that flag when
		// it runs.
		if(!isShareActivity){
			loadImageSources();
		}
		super.onResume();
	}
	
	/**
	 * Opens the image by name from the app's private files directory through openFileInput, not
	 * from IMAGE_DIR.
	 */
	private  Bitmap readBitMap(Context context, String imagePath)
	{   
	
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565; 
		options.inPurgeable = true; 
		options.inInputShareable = true; 
		
		InputStream is = null;
		try {
			is = context.openFileInput(imagePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}  
		
		Bitmap bitMap = BitmapFactory.decodeStream(is, null, options);
		return  bitMap;
	}
	

	
	@Override
	protected void onDestroy()
	{
		// Dropping the cached bitmaps lets them be reclaimed once the activity is gone.
		mMemoryCache.clear();
		application.removeActivity(this);
		super.onDestroy();
	}

	 /**
	  * Access order is true, so every get moves an entry to the end and the eldest entry is the
	  * least recently used.
	  */
	 Map<String,Bitmap> mMemoryCache = new LinkedHashMap<String,Bitmap>(16, 0.75f, true) {
		 @Override
		 protected boolean removeEldestEntry(Map.Entry<String,Bitmap> eldest) {
			 // The limit follows the number of cell views the grid currently holds; before the
			 // grid exists nothing is evicted.
			 return mGridView != null && size() > mGridView.getChildCount();
		 }
	 };
		
	private  Bitmap getBitmapFromMemCache(String key) {
		 return   mMemoryCache.get(key);
	}

	/**
	 * Rebuilds mGirdList from the database, assigns sections, resets selection and redraws; with
	 * no device name or no database the grid ends up empty.
	 */
	private void loadImageSources()
	{
		isShareActivity = false;
		mGirdList.clear();
		
		List<MediaInfo> list = null;

		if (mDBhelper != null && mDBhelper.getSqlDB() != null)
		{
			if (!mDevName.equals(""))
			{
				list = mDBhelper.getImageMediaInfos(this, dvrId);

				if (list != null && list.size() > 0)
				{
					mGirdList.addAll(list);

					// Sorting first puts records of the same day next to each other, which the
					// sticky headers need for a single header per day.
					Collections.sort(mGirdList, new YMComparator());

					Iterator<MediaInfo> it = mGirdList.listIterator();

					// group images into sections by date (yyyy-MM-dd prefix of the time)
					while (it.hasNext())
					{
						MediaInfo mi = it.next();

						// The first ten characters of the time form the day key, so each time
						// string must be at least that long.
						String date = mi.getTime().substring(0, 10);

						if (!mSectionMap.containsKey(date))
						{
							mi.setSection(mSection);

							mSectionMap.put(date, mSection);

							mSection++;
						}
						else
						{
							mi.setSection(mSectionMap.get(date));
						}
					}
				}
			}
		}
		
		// The selection map is resized to the new list, since positions from an earlier load no
		// longer match.
		initMap(mGirdList.size());

		mSnapshotAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Deletes either the selected images or all of them, chosen by comparing the argument with the
	 * localized title_part and title_all strings.
	 */
	private void deleteImageFile(String string)
	{
		int index = 0;
		mSelectedItemCounts = 0;

		String mImagePath = IMAGE_DIR;

		if (getString(R.string.title_part).equals(string))
		{
			Iterator<Entry<Integer, Boolean>> it = mImageSelectMap.entrySet().iterator();
			
			int  shareIntArray [] = new int [mImageSelectMap.size()];
			for(int i = 0;i < mImageSelectMap.size() ;i++)
			{
				shareIntArray[i] = -1;
			}
			
			while (it.hasNext())
			{
				Map.Entry<Integer, Boolean> entry = it.next();

				if (entry.getValue() == true)
				{
					shareIntArray[index] = (int) entry.getKey();
					index++;
				}
			}
			AppUtil.BubbleSort(shareIntArray);
			// remove from the highest index down so earlier indices stay valid
			for (int i = mImageSelectMap.size() - 1; i >= 0; i--)
            {
            	 // Each selected position removes the database record, the file if it exists, and
            	 // the list entry; removing higher positions first keeps lower positions pointing
            	 // at the same images.
            	 if(shareIntArray[i] >= 0)
            	 {
                     String mImageName = mGirdList.get(shareIntArray[i]).getImageName();
                     mDBhelper.deletePicture(mDevName, mImageName);
                     String str = mImagePath+mImageName;
                     File file = new File(str);
                     if (file.exists())file.delete();
                    	
                	 mGirdList.remove(shareIntArray[i]);
                }
           }
				
			// The map is rebuilt for the shorter list before the refresh, since the old positions
			// are stale.
			initMap(mGirdList.size());

			// The refresh is posted rather than run now, so it runs after this click handler and
			// dialog callback have returned.
			if (mHandler != null)
			{
                mHandler.sendEmptyMessage(Intents.SNAPSHOT_GRID_VIEW_REFRESH);
			}
		}
		else if (getString(R.string.title_all).equals(string))
		{
			// Every record and file is removed first and the list is cleared once at the end, so
			// the indices stay valid during the loop.
			int  size = mGirdList.size();
			for (int i = 0; i < size; i++)
			{
				 String mImageName = mGirdList.get(i).getImageName();
                 mDBhelper.deletePicture(mDevName, mImageName);
                 String str = mImagePath+mImageName;
                 File file = new File(str);
                 if (file.exists())file.delete();
			}
		
			mGirdList.clear();

			initMap(mGirdList.size());

			if (mHandler != null)
			{
				mHandler.sendEmptyMessage(Intents.SNAPSHOT_GRID_VIEW_REFRESH);
			}
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// The layout is inflated again and initView rebuilds listeners, adapter and handler,
		// recomputing the cell width for the new orientation while keeping mGirdList and the
		// selection.
		setContentView(R.layout.snapshotgrid);

		initView();

		if (isEdit)
		{
			mTextView.setText(getString(R.string.bt_cancel));
			mImageToolBar.setVisibility(View.VISIBLE);
		}
		else
		{
			mTextView.setText(getString(R.string.bt_options));
			mImageToolBar.setVisibility(View.GONE);
		}
		super.onConfigurationChanged(newConfig);
	}
	
    /**
     * Decides the column count used in initView: four in portrait, six otherwise.
     */
    private boolean isOrientationPort(){
		if(getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_PORTRAIT){
			return true;
		}
		return false;
	}
	
	private boolean isOrientationLand(){
		if(getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE){
			return true;
		}
		return false;
	}
}
