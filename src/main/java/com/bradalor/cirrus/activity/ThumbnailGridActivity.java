/*
 * Shows the recorded clips of one device channel on one day as a grid of thumbnails, grouped under
 * hour headers and highlighted around a target time passed in by the caller. onCreate reads the
 * extras, obtains the device singletons and starts a day search. Device replies reach the
 * DataObserver callbacks, which post messages to ProcessHandler on the main thread. Its
 * ACTION_SEARCH_DAY_DONE branch calls searchThumbnails, which fills newPicList, assigns hour
 * sections, scrolls, and starts a thread that downloads images whose paths come back one by one
 * through getThumbnailDir. The calendar, channel and record-type popups post their choices to the
 * same handler, which clears the list and searches again, while edit mode tracks selections for
 * remote deletion.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.CalendarPopupWindow;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.RecordTypePopupWindow;
import com.bradalor.cirrus.customwidget.SelDevChannelPopupWindow;
import com.bradalor.cirrus.customwidget.stickygridheaders.HourComparator;
import com.bradalor.cirrus.customwidget.stickygridheaders.MyImageView;
import com.bradalor.cirrus.customwidget.stickygridheaders.NativeImageLoader;
import com.bradalor.cirrus.customwidget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.ThumbnailInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;

/**
 * The DataObserver callbacks do no view work themselves; they either set fields and post to
 * mHandler or forward to a method that posts, so grid updates run in ProcessHandler.
 */
public class ThumbnailGridActivity extends AppBaseActivity implements DataObserver
{
    private static final String TAG  = ThumbnailGridActivity.class.getSimpleName();
    /**
     * Download target handed to getPlayBackThumbnails; the files whose paths come back are removed
     * again by deleteImageFile and deleteAllImageFile.
     */
    private final String IMAGE_DIR = ApplicationAttr.getAlarmThumbnailsDir();
    private Context mContext;
    private GridView mGridView = null;
    private SnapShotImagesAdapter mSnapshotAdapter = null;
    private TextView dateText, channelText;
    private ImageButton calendarbtn, channelbtn;
    /**
     * Selected day, seeded from the extras and replaced by the calendar popup; every
     * searchDayThumbnails call passes these three values.
     */
    private int year, month, day;
    private String mDevName = "";
    private int dvrId;
    private int channel;
    /**
     * Set to 4 in onCreate whatever the extras hold; the record-type popup and the channel change
     * branch in ProcessHandler can later replace it before a new search.
     */
    private int recordtype;
    /**
     * Target time from the extras; gotoImage and selectImageView turn it into seconds of the day
     * to choose the scroll position and the highlighted tile.
     */
    private int hour, minute, second;
    private int streamtype;
    /**
     * Copied from the extras and used as the result code of setResult when a thumbnail is tapped
     * outside edit mode.
     */
    private int requestCode;
    private long devflag;
    private SCDevice mScDevice;
    private DataUpdater mDataUpdater;
    protected ProgressDialog waitDialog;
    private EyeHomeDevice device;
    private DevicesManager devManager;
    /**
     * Raw result of searchDayThumbnailsDetail; the grid never reads it directly.
     */
    private ArrayList<ThumbnailInfo> mPicList = new ArrayList<ThumbnailInfo>();
    /**
     * Reversed copy of mPicList that the adapter, click handler, selection map and delete logic
     * all index by grid position, so those positions must stay in step with this list.
     */
    private ArrayList<ThumbnailInfo> newPicList = new ArrayList<ThumbnailInfo>();
    /**
     * Next header id to hand out. Being static, it is shared by every instance and is not reset
     * here, so ids keep rising across searches and across activities.
     */
    private static int mSection = 1;
    /**
     * Maps the hour text of a start time to its section id, so every entry starting in the same
     * hour gets the same header; it is not cleared between searches, so an hour keeps its id.
     */
    private Map<String, Integer> mSectionMap = new ArrayMap<String, Integer>();
    /**
     * Tile width in pixels; initView replaces it with a third or a sixth of the screen width, and
     * getView makes the image 4/5 as tall.
     */
    private int mItemWidth = 128;
    private Handler mHandler = null;
    /**
     * Static and holding the activity only weakly, so queued messages do not keep a finished
     * activity reachable. All grid, header and search updates that come from device callbacks or
     * popups pass through handleMessage.
     */
    static class ProcessHandler extends Handler
    {
    	WeakReference<ThumbnailGridActivity> mWeakReference;
    	public ProcessHandler(ThumbnailGridActivity activity)
    	{
    		mWeakReference = new WeakReference<ThumbnailGridActivity>(activity);
    	}
    	@Override
    	public void handleMessage(Message msg)
    	{
    		// If the reference or the activity is gone, a marker is written through CrashHandler
    		// and the message is dropped.
    		if(mWeakReference == null)
    		{
    			CrashHandler.saveCrashInfo2File("AsyncSnapShotGridActivity-889");
    			return;
    		}
    		ThumbnailGridActivity activity = mWeakReference.get();
    		if(activity == null)
    		{
    			CrashHandler.saveCrashInfo2File("AsyncSnapShotGridActivity-888");
    			return;
    		}

			// Only the ACTION_RETURN_REMOTE_DATE branch reads this bundle.
			Bundle bundle = msg.getData();
    		switch (msg.what) 
    		{
	        	case Intents.ACTION_SEARCH_DAY_DONE:
				{
	        		// Built by processSearchDayRes. The delayed message queued in onCreate when
	        		// dvrId or channel is -1 carries no obj, so it lands in the else branch and
	        		// only closes the wait dialog.
	        		PlayVideoData mPlayData = (PlayVideoData) msg.obj;
	        		if (mPlayData != null)
	        		{
	        			activity.searchThumbnails(mPlayData);
	        		}else
	        		{
	        			activity.waitDialog.dismiss();
	        		}
				}
	        	break;
	        	case Intents.SNAPSHOT_GRID_VIEW_REFRESH:
	        	{
	        		activity.dataStateChanged();
	        	}
	        	break;
	        	case Intents.ACTION_REFRESH_DELETE_THUMBNAIL:
	        	{
	        		// The dialog was opened by the delete button; it is closed whatever the reply
	        		// holds.
	        		if(activity.waitDialog.isShowing())
	        		{
	        			activity.waitDialog.dismiss();
	        		}
	        		// arg1 carries dataSize from the 999 branch of viewInfoUpdate; only a value of
	        		// 0 removes the local entry and its file.
	        		if(msg.arg1 == 0)
	        		{
	        			ThumbnailInfo tmpThumbnailInfo = (ThumbnailInfo) msg.obj;
	        			activity.deleteImageFile(tmpThumbnailInfo.getRecordId(), tmpThumbnailInfo.getDiskEventId());
	        		}
	        		
	        	}
				break;
	        	case Intents.ACTION_RETURN_REMOTE_RECORD_TYPE:
	        	{
	        		// Resets the arrow icon next to the title once a record type has been picked.
	        		activity.mHead.recordImageView.setBackgroundResource(R.drawable.recotypechoose_down);

					if (AppUtil.checkWirelessIsNew(activity.device)) 
					{
						activity.isWireless = true;
					}
					else
					{
						activity.isWireless = false;
					}
					// The header is set from the raw arg1 before 14 is remapped below, so
					// setHeadListener still sees 14 and picks the matching title.
					activity.setHeadListener(msg.arg1);
					activity.recordtype = msg.arg1;
					if(msg.arg1 == 14)
					{
						// person event record type
						activity.recordtype = 2097152;
					}
					
					// Before each new search the old entries are dropped, the path index and path
					// mode are reset and the grid is repainted, so no stale tiles or image paths
					// survive; getNewList appends to this list, so clearing it here matters.
					if(activity.newPicList != null)
					{
						activity.newPicList.clear();
					}
					
					activity.waitDialog.show();
					activity.isFromGetPath = false;
					activity.getThumbnailIndex = 0;
					activity.dataStateChanged();
					activity.mScDevice.searchDayThumbnails(activity.dvrId, activity.channel, activity.year, activity.month, activity.day,
							activity.recordtype,activity.devflag, activity.streamtype);
	        	}
				break;
	        	case Intents.ACTION_RETURN_REMOTE_DATE:
	        	{
	        		// The date arrives in the bundle under these keys rather than in arg1 and
	        		// arg2.
	        		activity.year = bundle.getInt("year");
	                activity.month = bundle.getInt("month");
	                    
	                activity.day = bundle.getInt("day");
	                    
	                if(activity.newPicList != null)
	                {
	                	activity.newPicList.clear();
	                }
	                activity.waitDialog.show();
	                activity.isFromGetPath = false;
					activity.getThumbnailIndex = 0;
					activity.dataStateChanged();
					activity.mScDevice.searchDayThumbnails(activity.dvrId, activity.channel, activity.year, activity.month, activity.day,
	                          activity.recordtype,activity.devflag, activity.streamtype);
					activity.dateText.setText(activity.year + activity.getString(R.string.year) + activity.month + activity.getString(R.string.year) + activity.day );
	        	}
				break;
				case Intents.ACTION_RETURN_REMOTECHANGE_CHANNEL:
				{
					// arg1 is the DVR id and arg2 the channel; obj holds the channel text used
					// when the device has no stored name for it.
					activity.dvrId = msg.arg1;
					activity.channel = msg.arg2;

					activity.device = activity.devManager.getEyeHomeDeviceByDvrID(msg.arg1);
					activity.mDevName = activity.device.getDeviceName();
					
					// The device's own channel name wins; the popup's text is shown only when that
					// name is null or empty.
					if(AppUtil.getChannelName(activity.device, msg.arg2) != null && !AppUtil.getChannelName(activity.device, msg.arg2).equals(""))
					{
						activity.channelText.setText(AppUtil.getChannelName(activity.device, msg.arg2));
					}else
					{
						activity.channelText.setText((String)msg.obj);
					}
					
					// Devices without a sub stream are always searched on stream type 0.
					if (! AppUtil.checkHasSubStreamType(activity.device,activity.mScDevice))
					{
						activity.streamtype = 0;
					}

					if (AppUtil.checkWirelessIsNew(activity.device))
					{
						activity.isWireless = true;
					}
					else
					{
						activity.isWireless = false;
					}

					if(AppUtil.isSupportPersonEvent(activity.device))
					{
						activity.isPerson = true;

					}else
					{
						activity.isPerson = false;
					}

					// Called after isWireless is refreshed above, because showEditTool reads it to
					// decide whether the delete toolbar may show.
					activity.showEditTool(activity.device);
					if(activity.newPicList != null)
					{
						activity.newPicList.clear();
					}
					activity.waitDialog.show();
					activity.isFromGetPath = false;
					activity.getThumbnailIndex = 0;
					activity.dataStateChanged();
					// On devices for which checkWirelessIsNew is true, record type 2 is replaced
					// by 4 before the header is set and the search runs.
					if(activity.recordtype == 2 && activity.isWireless)
					{
						activity.recordtype = 4;

					}

					activity.setHeadListener(activity.recordtype);
					activity.mScDevice.searchDayThumbnails(activity.dvrId, activity.channel, activity.year, activity.month, activity.day,
							activity.recordtype, activity.devflag, activity.streamtype);

				}
					break;
	        	case Intents.ACTION_RETURN_RECORDTYPE_CHANGE:
	        	{
	        		// arg1 of 0 shows the up arrow, and any other value shows the down arrow.
	        		if (msg.arg1 == 0)
	                {
	        			 activity.mHead.recordImageView.setBackgroundResource(R.drawable.recotypechoose_up);
	        		}else
	        		{
	        			activity.mHead.recordImageView.setBackgroundResource(R.drawable.recotypechoose_down);
	        		}
	        	}
	        		break;
	        default:
	            break;
    		}
    	}
    }
    /**
     * Stays false until getThumbnailDir receives its first path; getView reads image paths only
     * while it is true, and every new search sets it back to false.
     */
    private boolean isFromGetPath = false;
    /**
     * Index of the entry in newPicList that receives the next downloaded path; reset to 0 before
     * each search and when a null path ends a batch.
     */
    private int getThumbnailIndex;
    /**
     * Count of distinct start hours passed by gotoImage while scanning; it feeds the scroll offset
     * there and is not reset between calls.
     */
    private int hourmath = 0;
    private boolean isPerson;
    private Point mPoint = new Point(0, 0);
    /**
     * Reads newPicList directly, so grid position and list index are the same; header ids are the
     * section numbers set by loadImageSources.
     */
    class SnapShotImagesAdapter extends BaseAdapter implements
            StickyGridHeadersSimpleAdapter
    {
        private LayoutInflater mInflater;

        class HeaderViewHolder
        {
            TextView mTextView;
        }

        class ViewHolder
        {
            RelativeLayout thumbnailBG;
            MyImageView mImageView;
            TextView startTimeText;
            TextView longTimeText;
        }

        SnapShotImagesAdapter(Context context)
        {
            super();
            mInflater = LayoutInflater.from(context);
        }

        public void notifyDataSetChanged()
        {
            super.notifyDataSetChanged();
        }

        @Override
        public long getHeaderId(int position)
        {
            // Entries that share a section number sit under one hour header.
            return newPicList.get(position).getSection();
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getCount()
        {
            if (newPicList != null && newPicList.size() > 0)
            {
                return newPicList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View rowView = convertView;
            ViewHolder holder;
            String path = null;
            // The path is read before the view is bound, and only once downloads have started.
            if(isFromGetPath)
            {
                path = newPicList.get(position).getImagePath();
            }
            // Views are inflated once and their children cached in the tag. The image is sized to
            // the column width, for example 360 by 288 pixels when mItemWidth is 360.
            if (convertView == null)
            {
                rowView = mInflater.inflate(R.layout.remotepic_grid_item,
                        parent, false);
                holder = new ViewHolder();
                holder.thumbnailBG = rowView.findViewById(R.id.thumbnail);
                holder.mImageView = rowView.findViewById(R.id.grid_item);
                holder.startTimeText = rowView.findViewById(R.id.starttime);
                holder.longTimeText = rowView.findViewById(R.id.longtime);
                holder.mImageView.setLayoutParams(new RelativeLayout.LayoutParams(mItemWidth,mItemWidth*4/5));
                holder.mImageView.setAdjustViewBounds(false);
                holder.mImageView
                        .setScaleType(ImageView.ScaleType.FIT_XY);
                holder.mImageView
                        .setPadding(5, 5, 5, 0);
                rowView.setTag(holder);
            } else
            {
                holder = (ViewHolder) rowView.getTag();
            }
            // The file is decoded on the UI thread at every bind; if opening or decoding fails, a
            // recycled view keeps whatever bitmap it showed before.
            if(isFromGetPath && path != null)
            {
                Bitmap bitmap = null;
                FileInputStream fis;
                try
                {
                    fis = new FileInputStream(new File(path));
                    bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                } catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                } catch (IOException e)
                {
                    e.printStackTrace();
                } 
                if(bitmap != null)
                {
                    holder.mImageView.setImageBitmap(bitmap);
                }
            }
            // Boolean rather than boolean because the map returns null for positions it has no
            // entry for.
            Boolean isSelect = false;
            if(newPicList.size()  > 0)
            {
                // The map is empty only before the first initMap, and in that case every tile is
                // drawn unselected.
                if(mImageSelectMap.size() == 0)
                {
                    isSelect = false;
                }else
                {
                	isSelect = mImageSelectMap.get(position);
                }

                // A selected tile is red; otherwise the tile that selectImageView matches to the
                // target time gets the thumbnail background and all others are white.
                if ((isSelect != null) && (isSelect))
                {
                	holder.thumbnailBG.setBackgroundColor(getResources().getColor(R.color.begonia_red));
                }else
                {
                	//set intercrossed
                	if(selectImageView(position))
	            	{
						holder.thumbnailBG.setBackground(getResources().getDrawable(R.drawable.thumbnailbg));
	            	}
                	else
                	{
                		holder.thumbnailBG.setBackgroundColor(getResources().getColor(R.color.white));
                	}
                }
                
            	// Start time built from the entry's hour, minute and second fields joined by
            	// colons.
            	holder.startTimeText.setText(AppUtil.addZeroString(newPicList.get(position).startHour) + ":" + 
                        AppUtil.addZeroString(newPicList.get(position).startMin) + ":" +
	            		AppUtil.addZeroString(newPicList.get(position).startSec));
                
                
            	// Duration text from getHowLongTime, based on the entry's start and end fields.
            	holder.longTimeText.setText(getHowLongTime(position));
	           
	            
            }

            return rowView;
        }

        @Override
        public View getHeaderView(int position, View convertView,
                ViewGroup parent)
        {
            HeaderViewHolder holder;
            if (convertView == null)
            {
                holder = new HeaderViewHolder();

                convertView = mInflater.inflate(R.layout.thumil_grid_header,
                        parent,false);
                holder.mTextView = convertView
                        .findViewById(R.id.header);
                convertView.setTag(holder);
            } else
            {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            // The header shows the start hour of the entry at this position followed by " : 00".
            holder.mTextView.setText(AppUtil.addZeroString(newPicList.get(position).getStartHour()) + " : 00");
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.thumbnailgrid);

        mContext = this;
        Bundle extras = this.getIntent().getExtras();
        if (extras != null)
        {
            year = extras.getInt("year");
            month = extras.getInt("month");
            day = extras.getInt("day");
            dvrId = extras.getInt("dvrid");
            channel = extras.getInt("channel");
            // Fixed at 4, matching the setHeadListener(4) call in initView.
            recordtype = 4;
            streamtype = extras.getInt("stream");
            requestCode = extras.getInt("requestCode");
            devflag = extras.getLong("flag");
            mDevName = extras.getString("devname");
            hour = extras.getInt("hour");
            minute = extras.getInt("minute");
            second = extras.getInt("second");
        }

        // Must run before the lines below, which use devManager and mScDevice.
        initDevice();
        
        // The device is looked up only when a device name was passed; otherwise device stays null
        // and the stream and channel-name checks that follow receive null.
        if(mDevName != null && !mDevName.equals(""))
        {
	        device = devManager.getEyeHomeDeviceByDvrID(dvrId);
	        
	        if(!AppUtil.checkWirelessIsNew(device))
	        {
				isWireless = false;
	        }
	        else
	        {
				isWireless = true;
	        }

	        if(AppUtil.isSupportPersonEvent(device))
	        {
	            isPerson = true;
	        }else
	        {
	        	isPerson = false;
	        }
        }
        if(!AppUtil.checkHasSubStreamType(device,mScDevice))
        {
            streamtype = 0;
        }
        
        // initView creates mHandler and waitDialog, so it has to run before anything can post to
        // the handler or close the dialog.
        initView();

        // Starts the first day search; the ACTION_SEARCH_DAY_DONE branch of the handler then fills
        // the grid and closes the dialog opened in initView.
        mScDevice.searchDayThumbnails(dvrId, channel, year, month, day,
                recordtype, devflag, streamtype);
        // With no valid DVR or channel, a done message without a payload is queued for 3000 ms
        // later, so the wait dialog still closes.
        if (dvrId == -1 || channel == -1)
        {
            if (mHandler != null)
            {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_SEARCH_DAY_DONE;
                mHandler.sendMessageDelayed(msg, 3000);
            }
        }
        // Registered with the application here and removed again in onDestroy.
        application.addActivity(this);
    }
    private TextView mTextView = null;
    private TextView mSelectAllTextView = null;
    private LinearLayout mImageToolBar = null;
    private void initView()
    {
        mGridView = (GridView) findViewById(R.id.snapshot_gridview);
        dateText = (TextView) findViewById(R.id.datetext);
        dateText.setText(AppUtil.addZeroString(month) + "/"+ AppUtil.addZeroString(day) + "/"  + year);
        channelText = (TextView) findViewById(R.id.channeltext);
        channelText.setText(AppUtil.getChannelName(device, channel));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Portrait gives three columns and any other orientation six; for example, a width of 1080
        // px in portrait gives 360 px tiles, and 1920 px in landscape gives 320 px tiles.
        int mScreenWidth = dm.widthPixels;
        if (mScreenWidth > 0)
        {
            if (isOrientationPort())
            {
                mItemWidth = mScreenWidth / 3;
            } else
            {
                mItemWidth = mScreenWidth / 6;
            }
        }
        // Created on the main thread during onCreate, so the popups and device callbacks that post
        // to it reach the UI thread.
        mHandler = new ProcessHandler(this);
        mGridView.setColumnWidth(mItemWidth);
        mGridView.setSmoothScrollbarEnabled(true);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
                // Outside edit mode a tap returns the current search settings and the tapped
                // entry's start time to the caller and closes the screen.
                if (!isEdit)
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("dvrId", dvrId);
                    bundle.putString("devicename", mDevName);
                    bundle.putInt("channel", channel);
                    bundle.putInt("alarm_type", recordtype);
                    bundle.putInt("year", year);
                    bundle.putInt("month", month);
                    bundle.putInt("day", day);
                    bundle.putBoolean("isFavorite",false);
                    bundle.putInt("streamType",streamtype);
                    bundle.putInt("starthour", newPicList.get(position).getStartHour());
                    bundle.putInt("startmin", newPicList.get(position).startMin);
                    bundle.putInt("startsec", newPicList.get(position).startSec);
                    bundle.putBoolean("isFromThumbnail",true);
                    // The result code is the requestCode taken from the extras, not a standard
                    // result constant.
                    setResult(requestCode,new Intent().putExtras(bundle));
                    finish();
                } else
                {
                	// In edit mode a tap toggles the tile, keeping mImageSelectMap, mDeleteList
                	// and mSelectedItemCounts in step.
                	Boolean isSelected;
                	if(mImageSelectMap.containsKey(position))
                	{
                		isSelected = mImageSelectMap.get(position);
                		if(isSelected)
                		{
                			mSelectedItemCounts--;
                			// Removes every queued entry with the tapped entry's record id, not
                			// just the first one.
                			for (Iterator<ThumbnailInfo> iterator = mDeleteList.iterator(); iterator.hasNext();)
                			{
                				
                				ThumbnailInfo info = iterator.next();
                				if(info.getRecordId() == newPicList.get(position).getRecordId())
                				{
                					iterator.remove();
                				}
							}
                		}
                		else
                		{
                			mSelectedItemCounts++;
                			mDeleteList.add(newPicList.get(position));
                		}

                		isSelected = !isSelected;
                		mImageSelectMap.put(position, isSelected);

					}else
					{
						// A position with no map entry, such as an item added after the last
						// initMap, is treated as newly selected.
						mImageSelectMap.put(position, true);
						mDeleteList.add(newPicList.get(position));
						mSelectedItemCounts++;
					}

                	dataStateChanged();
                	// The button is dimmed to 0.3 alpha when nothing is selected; its click
                	// handler also checks the count, so the dimming is only visual.
                	if(mSelectedItemCounts == 0)
                	{
                		mDelImageBtn.setAlpha(0.3f);
                	}else
                	{
                		mDelImageBtn.setAlpha(1.0f);
                	}

                }
            }
        });

        calendarbtn = (ImageButton) findViewById(R.id.calendarbtn);
        calendarbtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The popup is given the current DVR, channel, record type and stream, and posts
                // the chosen date back to mHandler.
                PlayVideoData mData = new PlayVideoData();
                mData.setDvrId(dvrId);
                mData.setChannel(channel);
                mData.setAlarmType(recordtype);
                mData.setStreamType(streamtype);
                CalendarPopupWindow calendarpopupWindow = new CalendarPopupWindow(getApplicationContext(),
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        mHandler, mData);
                calendarpopupWindow.showPopupWindow(v);

            }
        });

        channelbtn = (ImageButton) findViewById(R.id.channelbtn);
        channelbtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The chosen device and channel come back to mHandler as a message that restarts
                // the search.
                SelDevChannelPopupWindow selDevChannelPopupWindow = new SelDevChannelPopupWindow(getApplicationContext(),
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        mHandler);
                selDevChannelPopupWindow.showPopupWindow(v);
            }
        });

        mImageToolBar = (LinearLayout) findViewById(R.id.delete_layout);
        mDelImageBtn = (Button) findViewById(R.id.deletebtn);
        mDelImageBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The size is read before the list is cleared; the handler's
				// ACTION_REFRESH_DELETE_THUMBNAIL branch later closes the dialog and removes the
				// matching local entry.
				if(mSelectedItemCounts > 0)
				{
					waitDialog.show();
					mScDevice.deleteThumbnail(dvrId, mDeleteList.size(), mDeleteList);
					mDeleteList.clear();
				}
			}
		});

        // Uses type 4, which matches the record type set in onCreate.
        setHeadListener(4);

        // Not cancellable, so the user waits until a search reply or a delete reply dismisses it.
        waitDialog = new ProgressDialog(this);
        waitDialog.setCancelable(false);
        waitDialog.show();
    }
    
    /**
     * The edit toggle shows only for devices that pass checkWirelessIsNew, and the delete toolbar
     * shows only while editing on a wireless or thumbnail-editable device; a null device changes
     * nothing.
     */
    private void showEditTool(EyeHomeDevice device)
	{
        if(device == null)
        {
            return;
        }
		if(AppUtil.checkWirelessIsNew(device))
		{
			mHead.mNextTextBtn.setVisibility(View.VISIBLE);
		}else
		{
			mHead.mNextTextBtn.setVisibility(View.GONE);
		}
		
		if(isWireless || AppUtil.isSupportThumbnailEidt(device))
		{
			if(isEdit)
			{
				mImageToolBar.setVisibility(View.VISIBLE);
			}else
			{
				mImageToolBar.setVisibility(View.GONE);
			}
		}else
		{
			mImageToolBar.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Each singleton is fetched only once per instance. SCDevice.init runs only when this instance
	 * first obtains it, and the updater is attached to the device before onResume registers this
	 * activity as its observer.
	 */
	private void initDevice()
    {
        if (mScDevice == null)
        {
            mScDevice = SCDevice.getInstance();
            mScDevice.init();
        }

        if (mDataUpdater == null)
        {
            mDataUpdater = DataUpdater.getInstance();
            mScDevice.setDataUpdater(mDataUpdater);
        }
        if (devManager == null)
        {
            devManager = DevicesManager.getInstance(this);

        }
    }
    
    /**
     * Does nothing until onResume has created the adapter, so early calls have no effect.
     */
    private void dataStateChanged()
    {
        if (mSnapshotAdapter != null)
        {
            mSnapshotAdapter.notifyDataSetChanged();
        }
    }
    
    private Map<Integer, Boolean> mImageSelectMap = new ArrayMap<Integer, Boolean>();
    private ArrayList<ThumbnailInfo> mDeleteList = new ArrayList<ThumbnailInfo>();
    private Button mDelImageBtn;
    /**
     * Removes entries that match both ids and whose file exists, deleting that file too; entries
     * with no path or no file on disk stay. For example, a reply for record 7 on disk event 2
     * removes only the entry with recordId 7 and diskEventId 2.
     */
    private void deleteImageFile(int recordId, int diskId)
    {
    	mSelectedItemCounts = 0;
    	for(Iterator<ThumbnailInfo> iter=newPicList.iterator(); iter.hasNext();)
        {
    		ThumbnailInfo info = iter.next();
    		String file = info.getImagePath();
    		if(file == null)
    		{
    			continue;
    		}
            File mfile = new File(file);
            if(mfile.exists() && info.getRecordId() == recordId && info.getDiskEventId() == diskId)
            {
            	iter.remove();
        		mfile.delete();
            }
        }
    	
    	// Positions shift after a removal, so the selection map is rebuilt for the new size and
    	// all selections are dropped.
    	initMap(newPicList.size());
    	
    	if(mHandler != null)
		{
			mHandler.sendEmptyMessage(Intents.SNAPSHOT_GRID_VIEW_REFRESH);
		}
    }

    /**
     * Puts false for every position from 0 to size-1 and zeroes the count, so after it runs the
     * map has exactly one entry per grid item.
     */
    private void initMap(int size)
    {
    	mSelectedItemCounts = 0;
        mImageSelectMap.clear();
        for(int i = 0; i < size; i++)
        {
        	mImageSelectMap.put(i,false);
        }
    }

    /**
     * Looks the header up again on every call, sets its title from the record type, and installs
     * fresh listeners on its buttons. Devices that are not wireless also leave edit mode here and
     * lose any queued deletions.
     */
    private void setHeadListener(int recordtype)
    {
        mHead = (HeadLayout) findViewById(R.id.remoteplayback_head);

		// Wireless headers get an Edit or Cancel button on the right, depending on isEdit.
		if(isWireless)
		{
			if(recordtype == 4)
			{
				if(!isEdit)
				{
					mHead.setTitle(R.string.undo, R.string.label_motion_record, R.string.bt_edit, 0);
				}else
				{
					mHead.setTitle(R.string.undo, R.string.label_motion_record, R.string.bt_cancel, 0);
				}

			}else if(recordtype == 1)
			{
				if(!isEdit)
				{
					mHead.setTitle(R.string.undo, R.string.label_normal_record, R.string.bt_edit, 0);
				}else
				{
					mHead.setTitle(R.string.undo, R.string.label_normal_record, R.string.bt_cancel, 0);
				}
			}else if(recordtype == 2)
			{
				 if(!isEdit)
				 {
					 mHead.setTitle(R.string.undo, R.string.label_motion_record, R.string.bt_edit, 0);
				 }else
				 {
					 mHead.setTitle(R.string.undo, R.string.label_motion_record, R.string.bt_cancel, 0);
				 }
			}else if(recordtype == 14)
			{
				if(!isEdit)
				{
					mHead.setTitle(R.string.undo, R.string.alarm_type_person, R.string.bt_edit, 0);
				}else
				{
					mHead.setTitle(R.string.undo, R.string.alarm_type_person, R.string.bt_cancel, 0);
				}
			}

		}else
		{

			// A 0 for the right label gives non-wireless headers no edit button; record type 14
			// has no title branch here.
			if(recordtype == 4)
			{
				mHead.setTitle(R.string.undo, R.string.label_motion_record, 0, 0);
			}else if(recordtype == 1)
			{
				mHead.setTitle(R.string.undo, R.string.label_normal_record, 0, 0);
			}else if(recordtype == 2)
			{
				mHead.setTitle(R.string.undo, R.string.title_thumalarm, 0, 0);
			}

			// Leaving edit mode here keeps the header consistent with the hidden select-all button
			// shown just below.
			isEdit = false;
			mHead.mLeftTextBtn.setVisibility(View.GONE);
			mHead.mUndoBtn.setVisibility(View.VISIBLE);
			mDeleteList.clear();
			dataStateChanged();

		}

		mHead.recordImageView.setVisibility(View.VISIBLE);
        mHead.mTitleTextView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The popup gets the current device and posts the picked type to mHandler; closing
                // it restores the down arrow.
                menu = new RecordTypePopupWindow(getApplicationContext(),ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,mHandler,device);
                menu.showPopupWindow(v);
                menu.setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        mHead.recordImageView.setBackgroundResource(R.drawable.recotypechoose_down);

                    }
                });
            }
        });

        // These label views are cached for the toggle and select-all listeners below.
        mTextView = mHead.mNextTextBtn.getTextView();
        mSelectAllTextView = mHead.mLeftTextBtn.getTextView();
        
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both entering and leaving edit mode call initMap, so any selection is cleared
				// either way.
				isEdit = !isEdit;
				initMap(newPicList.size());
				if(isEdit)
				{
					mTextView.setText(getString(R.string.bt_cancel));
					mSelectAllTextView.setText(getString(R.string.bt_select_all));
					mHead.mLeftTextBtn.setVisibility(View.VISIBLE);
					mSelectAllTextView.setTextColor(getResources().getColor(R.color.title_right_text_color));
					mHead.mUndoBtn.setVisibility(View.GONE);
					mImageToolBar.setVisibility(View.VISIBLE);
					if(mSelectedItemCounts == 0)
					{
						mDelImageBtn.setAlpha(0.3f);
					}else
					{
						mDelImageBtn.setAlpha(1.0f);
					}
					
				}else
				{
					mTextView.setText(getString(R.string.bt_edit));
					mImageToolBar.setVisibility(View.GONE);
					mHead.mLeftTextBtn.setVisibility(View.GONE);
					mHead.mUndoBtn.setVisibility(View.VISIBLE);
					// Leaving edit mode drops the pending deletions and repaints the grid, so the
					// red tiles go back to normal.
					mDeleteList.clear();
					dataStateChanged();
				}
				
			}
		});
        
        mHead.mLeftTextBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Marks every position as selected and queues every entry, so the count equals the
				// list size.
				mImageSelectMap.clear();
				mDeleteList.clear();
				mSelectedItemCounts = newPicList.size();
				for(int i = 0; i < mSelectedItemCounts; i++)
				{
					mImageSelectMap.put(i,true);
					mDeleteList.add(newPicList.get(i));
				}
				dataStateChanged();				
			}
		});

    }

    /**
     * Finishes without setting a result, unlike a thumbnail tap.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onResume()
    {
        sendFireBaseMessage(TAG);
        // This activity becomes an observer here and stops being one in onDestroy.
        initBroadcastReceiver();
        mDataUpdater.registerObserver(this);
        // The adapter is created once, on the first resume; earlier dataStateChanged calls do
        // nothing.
        if (mSnapshotAdapter == null)
        {
            mSnapshotAdapter = new SnapShotImagesAdapter(this);
            mGridView.setAdapter(mSnapshotAdapter);
        }
        super.onResume();
    }

    /**
     * Sorts with HourComparator, then gives each entry its hour's section id, assigning a new id
     * the first time an hour appears. For example, start hours 08, 08 and 09 with mSection at 1
     * get sections 1, 1 and 2, and mSection ends at 3.
     */
    private void loadImageSources()
    {
    	Collections.sort(newPicList, new HourComparator());
    	ListIterator<ThumbnailInfo> listIterator = newPicList.listIterator();
        
		while (listIterator.hasNext())
		{
			ThumbnailInfo mInfo = listIterator.next();
			String curKey = AppUtil.addZeroString(mInfo.getStartHour());
			if(! mSectionMap.containsKey(curKey))
			{
				mInfo.setSection(mSection);
				mSectionMap.put(curKey, mSection);
				mSection++;
			}else
			{
				mInfo.setSection(mSectionMap.get(curKey));
			}
		}
    }

    /**
     * Turns the target time into seconds of the day; for example, 10:05:30 gives 36330. Both tests
     * below need the entry to start at or before the target, so the scan stops at the first such
     * entry in sorted order.
     */
    private void gotoImage()
    {
    	Collections.sort(newPicList, new HourComparator());
        int gototime =hour*60*60+minute*60+second;
        Map<String, Integer> timesection = new ArrayMap<String, Integer>();
        ListIterator<ThumbnailInfo> listIterator = newPicList.listIterator();
        
		while (listIterator.hasNext())
		{
			ThumbnailInfo mInfo = listIterator.next();
			String curKey = AppUtil.addZeroString(mInfo.getStartHour());
			if(! timesection.containsKey(curKey))
			{
				timesection.put(curKey, hourmath);
				hourmath++;
			}
			if(gototime >= mInfo.getStartHour()*60*60 + mInfo.getStartMin()*60 + mInfo.getStartSec() && gototime <= mInfo.getEndHour()*60*60 + mInfo.getEndMin()*60 + mInfo.getEndSec())
			{
				mGridView.clearFocus();
				// nextIndex is the index after the matched entry. For example, a match at index 0
				// with hourmath at 1 selects position 1 + (1 + 2) * 3 = 10.
				mGridView.setSelection(listIterator.nextIndex() + (hourmath +2) *3);
				break;
			}else if(gototime >= mInfo.getStartHour()*60*60 + mInfo.getStartMin()*60 + mInfo.getStartSec() && gototime > mInfo.getEndHour()*60*60 + mInfo.getEndMin()*60 + mInfo.getEndSec())
			{
				mGridView.clearFocus();
				mGridView.setSelection(listIterator.nextIndex() +  (hourmath +2)*3);
				break;
			}
		}
    }
    
    /**
     * True when the target lies inside this entry, or after its end and no later than the next
     * entry's start. For example, an entry from 10:00:00 to 10:01:00 followed by one starting at
     * 10:03:00 matches a target of 10:02:00.
     */
    private boolean selectImageView(int position)
    {
    	int nowtime = hour*60*60+minute*60+second;
    	
    	ThumbnailInfo curInfo = newPicList.get(position);
    	if(nowtime >= curInfo.getStartHour()*60*60 + curInfo.getStartMin()*60 + curInfo.getStartSec()
    			&& nowtime <= curInfo.getEndHour()*60*60 + curInfo.getEndMin()*60 + curInfo.getEndSec())
    	{
    		return true;
    	}
    	
    	if(position+1 < newPicList.size())
    	{
    		ThumbnailInfo nextInfo = newPicList.get(position+1);
    		if(nowtime > curInfo.getEndHour()*60*60 + curInfo.getEndMin()*60 + curInfo.getEndSec()
        			&& nowtime <= nextInfo.getStartHour()*60*60 + nextInfo.getStartMin()*60 + nextInfo.getStartSec())
        	{
        		return true;
        	}
    	}
    	
    	return false;
    }
    
    /**
     * Number of selected tiles; edit clicks, initMap, select-all and deleteImageFile all change it
     * alongside mImageSelectMap.
     */
    private int mSelectedItemCounts = 0;
    @Override
    protected void onDestroy()
    {
    	// Unregisters first, so no callback arrives while files are removed and the fetch is
    	// stopped; it then clears the stored record-type preferences.
    	mDataUpdater.unRegisterObserver(this);
    	NativeImageLoader.getInstance().trimMemCache();
        deleteAllImageFile();
        SharedPreferences sp = getSharedPreferences("recordType", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        mScDevice.stopGetPlaybackThumbnails();
        application.removeActivity(this);
        super.onDestroy();
    }

    /**
     * For example, a start of 10:00:00 and an end of 11:02:05 give 3725 seconds, split into 1, 2
     * and 5, giving "1hours2mins5secs". Zero parts are left out, so an entry with no length gives
     * an empty string.
     */
    private String getHowLongTime(int position) {
        String time = "";
        int startseconds = newPicList.get(position).startHour * 60 * 60 + newPicList.get(position).startMin *60 + newPicList.get(position).startSec;
        int endseconds = newPicList.get(position).endHour * 60 * 60 + newPicList.get(position).endMin *60 + newPicList.get(position).endSec;
        int totaltime = endseconds - startseconds;
        int hourlong = totaltime / (60 * 60);
        int minutelong = (totaltime - hourlong * 60 * 60) / 60;
        int secondlong = totaltime - hourlong * 60 * 60 - minutelong * 60;
        if (hourlong != 0)
        {
            time = time + hourlong + "hours";
        }
        if (minutelong != 0)
        {
            time = time + minutelong + "mins";
        }
        if (secondlong != 0)
        {
            time = time + secondlong + "secs";
        }
        return time;
    }

    /**
     * Only an exact portrait setting returns true; initView treats every other value as landscape.
     */
    private boolean isOrientationPort()
    {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            return true;
        }
        return false;
    }

    public void searchThumbnails(PlayVideoData mPlayVideoData)
    {
    	// Read from the payload rather than the fields, so the search and the download use the DVR
    	// and channel the reply belongs to.
    	final int dvrId = mPlayVideoData.getDvrId();
    	final int channel = mPlayVideoData.getChannel();
    	
    	// getNewList appends to newPicList itself, so the handler branches clear that list before
    	// each new search to avoid mixing in old entries.
    	mPicList = mScDevice.searchDayThumbnailsDetail(dvrId, channel);
        newPicList = getNewList(mPicList);
	        
        // Dismissed before the grid is filled, including when the search returned no entries.
        waitDialog.dismiss();
        
        if(newPicList != null && newPicList.size() > 0)
        {
            loadImageSources();
            dataStateChanged();
        }
        gotoImage();
        
        // Images download off the UI thread; getThumbnailDir assigns each reported path to the
        // next entry in list order, which here is the order after sorting.
        new Thread()
        {
        	public void run() {
        		mScDevice.getPlayBackThumbnails(dvrId,channel,IMAGE_DIR);
        	};
        }.start();
    }

    
    /**
     * Appends the input in reverse onto newPicList and returns it; for example, a, b, c becomes c,
     * b, a. A null or empty input leaves the list unchanged.
     */
    private ArrayList<ThumbnailInfo> getNewList(ArrayList<ThumbnailInfo> mPicList)
    {
    	if(mPicList != null && mPicList.size() > 0)
		{
    		for(int i = mPicList.size()-1; i >= 0; i--)
    		{
    			newPicList.add(mPicList.get(i));
    		}
		}
    	return newPicList;
    }
    private boolean isOrientationLand()
    {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            return true;
        }
        return false;
    }

    /**
     * Edit mode flag, read by the click handler, the header titles and the toolbar visibility.
     */
    private boolean isEdit = false;

    /**
     * Set from checkWirelessIsNew; it decides whether the header shows an edit button and whether
     * the toolbar may appear.
     */
    private boolean isWireless = false;

    private RecordTypePopupWindow menu;

    /**
     * Only dataParam2, dataParam3 and dataParam4 are carried, wrapped as a PlayVideoData for the
     * ACTION_SEARCH_DAY_DONE branch.
     */
    private void processSearchDayRes( int dataType, int dataSize, int dataParam1, int dataParam2, int dataParam3, long dataParam4)
    {
        if (mHandler != null)
        {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_SEARCH_DAY_DONE;
            msg.obj = new PlayVideoData(dataParam2, dataParam3, dataParam4);
            mHandler.sendMessage(msg);
        }
    }
    
    @Override
    public void viewInfoUpdate(int dvr_id, int uniqueChannel, byte[] favorite, byte[] general, byte[] motion, byte[] local, byte[] schedule, byte[] thumbnail,
			byte[] humanface, byte[] person) 
    {
	}

    @Override
    public void getHddInfo(int type, int dvrId, int activeTime, int totalSpace, long lockSpace, long generalSpace, long motionSpace, long alarmSpace, int success) {
    }

    @Override
    public void viewInfoUpdate(int dataType, int dataSize, int dataParam1,
            int dataParam2, int dataParam3, long dataParam4)
    {
        // Type 9 goes on as a search result. Type 999 becomes a delete reply with dataSize in arg1
        // and the record id and disk event id in a bare ThumbnailInfo. Every other type is
        // ignored.
        if (dataType == 9)
        {
        	processSearchDayRes(dataType, dataSize, dataParam1, dataParam2, dataParam3, dataParam4);
        }else if(dataType == 999)
        {
        	if(mHandler != null)
    		{
    			Message msg = mHandler.obtainMessage();
    			msg.arg1 = dataSize;
    			ThumbnailInfo mThumbnailInfo = new ThumbnailInfo();
    			mThumbnailInfo.setRecordId(dataParam1);
    			mThumbnailInfo.setDiskEventId(dataParam2);
    			msg.obj = mThumbnailInfo;
    			msg.what = Intents.ACTION_REFRESH_DELETE_THUMBNAIL;
    			mHandler.sendMessage(msg);
    		}
        }
    }
    @Override
    public void viewUpdate(int type, int dvrid, long data) {
    }
    @Override
    public void wizardUpdate(int dvr_id, int netType, int wireless_signal,
            int camera_ip, int valchannel2,
            int netlinkstatus, int remoteupdatestatus, int shouldrestart,
            int shouldupdate, int trynettime,
            int agentStatus, int totalSpace,
            int freeSpace, int schedule, int channelNum,
            long google_accountid, long google_token) 
    {
    }
    
    /**
     * Each non-null path belongs to the next entry in list order; paths beyond the list size are
     * dropped. A null path ends the batch and resets the index; getView keeps reading the paths
     * until the next search. Either way a repaint is queued.
     */
    @Override
    public void getThumbnailDir(String mPath)
    {
        if(mPath != null)
        {
            isFromGetPath = true;
            if(newPicList != null && getThumbnailIndex < newPicList.size())
            {
            	newPicList.get(getThumbnailIndex).setImagePath(mPath);
            	getThumbnailIndex++;
            }
            if (mHandler != null)
    		{
    			mHandler.sendEmptyMessage(Intents.SNAPSHOT_GRID_VIEW_REFRESH);
    		}
        }else
        {
            if (mHandler != null)
    		{
    			mHandler.sendEmptyMessage(Intents.SNAPSHOT_GRID_VIEW_REFRESH);
    		}
        	getThumbnailIndex = 0;
        }
    }
    
    /**
     * Deletes the file of each entry still in the list that has a path; files of entries removed
     * earlier were already deleted by deleteImageFile.
     */
    private void deleteAllImageFile()
    {
    	if(newPicList != null && newPicList.size() > 0)
    	{
	    	for(int i = 0; i < newPicList.size();i++)
	    	{
	    		String file = newPicList.get(i).getImagePath();
	    		if(file == null)
	    		{
	    			continue;
	    		}
	            File mfile = new File(file);
	            if(mfile.exists())
	            {
	        		mfile.delete();
	            }
	    	}
    	}
    }
    @Override
    protected void onStop()
    {
    	// Stops the download thread's work when the screen is no longer visible; onDestroy asks
    	// for the same stop again.
    	mScDevice.stopGetPlaybackThumbnails();
    	super.onStop();
    }
}
