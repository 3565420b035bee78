/*
 * Shows snapshot images from the local database grouped by device, with one list row per group.
 * onCreateView inflates the layout, onActivityCreated gets the device manager, database helper,
 * handler, header and list view, and onResume reloads the groups into mImagesList and binds or
 * refreshes the adapter. Each row shows the device name, the snapshot count and a deleted-device
 * notice. Swiping to delete removes the group's database rows and files, then posts message 800 so
 * the handler refreshes the list. Tapping a row opens SnapShotGridActivity for that device.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.SwipeMenuLayout;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;
import com.bradalor.cirrus.viewdata.MediaInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SnapShotManagerActivity extends AppBaseFragment {
	private static final String TAG = SnapShotManagerActivity.class.getSimpleName();
	/**
	 * Shared by getImageInfo, the adapter and deleteImageFile. It is cleared and refilled in
	 * place, never replaced, so the adapter always reads the current contents.
	 */
	private List<GroupInfo> mImagesList = new ArrayList<GroupInfo>();
	private DevicesManager mDevManager;
	private SnapshotInfoAdapter mSnapshotInfoAdapter = null;

	private ResideMenu mResideMenu;
	
	private ListView mListView = null;
	private DBhelper mDBhelper = null;
	/**
	 * Read once when the fragment is built. Image names are appended to it with no separator
	 * added.
	 */
	private final String IMAGE_DIR = ApplicationAttr.getSnapshotImageDir();
	private ProcessHandler mHandler = null;
	private View mParentView = null;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept so that the view lookups in onActivityCreated and setHeadListener can run, which
		// means onCreateView must come first.
		mParentView = inflater.inflate(R.layout.recordmanager, container, false);
		return mParentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The null checks keep existing instances when the fragment's activity is created again.
		if (mDevManager == null) {
			mDevManager = DevicesManager.getInstance(getActivity());
		}
		if (mDBhelper == null) {
			mDBhelper = DBhelper.getInstance(getActivity());
		}
		// Holds the fragment weakly; deleteImageFile posts refresh messages to it.
		mHandler = new ProcessHandler(this);
		setHeadListener();
		// onResume dereferences mListView, so it relies on this assignment having already run.
		mListView = (ListView) mParentView.findViewById(R.id.recordmainlistview);

	}

	
	private void setHeadListener() {
		mHead = (HeadLayout) mParentView.findViewById(R.id.remoteplayback_head);
		mHead.setTitle(R.string.home, R.string.title_image_manager, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Fetched lazily on the first tap; the host activity must be a MainActivity or the
				// cast fails.
				if (mResideMenu == null) {
					mResideMenu = ((MainActivity) getActivity()).getResideMenu();
				}
				mResideMenu.openMenu(R.drawable.menu_image);

			}
		});
	}

	@Override
	public void onResume() {
		sendFireBaseMessage(TAG);
		// The list is reloaded on every resume, so snapshots taken elsewhere show up when the user
		// returns.
		getImageInfo();
		// The adapter is made only once and then reused, since it reads mImagesList directly.
		if (mSnapshotInfoAdapter == null) {
			mSnapshotInfoAdapter = new SnapshotInfoAdapter(SnapShotManagerActivity.this.getActivity());
			mListView.setAdapter(mSnapshotInfoAdapter);
		}
		mSnapshotInfoAdapter.notifyDataSetChanged();
		super.onResume();
	}

	/*****
	 * Loads the snapshot groups from the local database; returns true if any
	 * were found, else false.
	 ******/
	private boolean getImageInfo() {
		// Cleared first so that an empty or null database result leaves an empty list rather than
		// stale groups.
		mImagesList.clear();
		// This local variable shadows the class name, which is why the static call is written
		// fully qualified.
		DBhelper DBhelper = com.bradalor.cirrus.db.DBhelper.getInstance(getActivity());
		List<GroupInfo> tmpInfoList = DBhelper.loadPictureData();
		if (tmpInfoList != null && tmpInfoList.size() > 0) {
			mImagesList.addAll(tmpInfoList);
			return true;
		} else {
			return false;
		}

	}

	@Override
	public void onDestroy() {
		// Dropped so that it is fetched again from the host after re-creation.
		mResideMenu = null;
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Runs on the handler's thread when message 800 arrives, after a group has been removed.
	 */
	private void changeState() {
		if (mSnapshotInfoAdapter != null) {
			mSnapshotInfoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * One row per GroupInfo in mImagesList; getCount gives 0 when the list is null.
	 */
	class SnapshotInfoAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;

		SnapshotInfoAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			if (mImagesList != null) {
				return mImagesList.size();
			} else {
				return 0;
			}

		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position itself rather than the group.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent)
		{

			final com.bradalor.cirrus.customwidget.ViewHolder holder = com.bradalor.cirrus.customwidget.ViewHolder.get(
					getActivity(), convertView, parent, R.layout.image_info, pos);
			RelativeLayout layout = (RelativeLayout) holder.getView(R.id.content_layout);
			TextView infoNameText = (TextView) holder.getView(R.id.info_name_text);
			TextView infoIpText = (TextView) holder.getView(R.id.info_deviceip);

			final TextView infoCountsText = (TextView) holder.getView(R.id.info_counts_text);
			RelativeLayout deleteLayout = (RelativeLayout) holder.getView(R.id.delete_layout);
			GroupInfo tmpGroupInfo = mImagesList.get(pos);
			EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(tmpGroupInfo.getDvrId());
			infoNameText.setText(tmpGroupInfo.getDeviceName());

			// The count sums the group's media items, giving text such as "5 snapshots".
			String tmpString = getTotalCount(pos) + " " + getString(R.string.snapshots);
			infoCountsText.setText(tmpString);
			getResources().getString(R.string.msg_device_delete);
			String tmpString2 = "";
			// The notice appears when the device is not known to the manager, when the dvr id is
			// -1, or when the name is empty; otherwise the line is hidden.
			if(dev==null || tmpGroupInfo.getDvrId()==-1 || tmpGroupInfo.getDeviceName().equals("")){
				tmpString2=getResources().getString(R.string.msg_device_delete);
				infoIpText.setVisibility(View.VISIBLE);
			}else{
				infoIpText.setVisibility(View.GONE);
			}
			infoIpText.setText(tmpString2);
			deleteLayout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Deletes first and then closes the swipe menu that exposed the delete button.
					deleteImageFile(pos);
					((SwipeMenuLayout) holder.getConvertView()).quickClose();
				}

			});

			layout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// If the list is empty, it is reloaded from the database; pos still indexes
					// the list after that reload.
					if ((mImagesList != null && mImagesList.size() >= 1) || getImageInfo()) {

						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// The grid screen receives the group's device name and dvr id as extras.
						bundle.putString("devicename", mImagesList.get(pos).getDeviceName());
						bundle.putInt("dvrid", mImagesList.get(pos).getDvrId());
						intent.setClass(SnapShotManagerActivity.this.getActivity(), SnapShotGridActivity.class);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			});
			return holder.getConvertView();
		}

		class ViewHolder
		{
			ImageView infoIMG;
			TextView infoNameText;
			TextView deviceipText;
			TextView deviceportText;
			TextView infoCountText;
		}

		private void deleteImageFile(int pos) {
			if (mImagesList == null || mImagesList.size() < 0) {
				return;
			}
			// Returns early when pos is past the end or the group has no child list.
			if (pos >= mImagesList.size()
					|| mImagesList.get(pos).getListChilds() == null
					|| mImagesList.get(pos).getListChilds().size() < 0) {
				return;
			}

			// For each child and each media item, the database row is deleted by device name and
			// image name, then the file under IMAGE_DIR is removed if it exists.
			int childLenght = mImagesList.get(pos).getListChilds().size();
			List<ChildInfo> tmpListChild = mImagesList.get(pos).getListChilds();
			for (int j = 0; j < childLenght; j++) {
				List<MediaInfo> mediaInfo = tmpListChild.get(j).getMediaInfoList();
				if (mediaInfo != null && mediaInfo.size() > 0) {
					for (int k = 0; k < mediaInfo.size(); k++) {
						String imgName = mediaInfo.get(k).getImageName();
						mDBhelper.deletePicture(mediaInfo.get(k).getDeviceName(), imgName);

						
						final String fileurl = IMAGE_DIR + imgName;
						File maturefile = new File(fileurl);
						if (maturefile.exists()) {
							maturefile.delete();
						}
						final String thumbUrl = mediaInfo.get(k).getImageName();
						final String thumbpath = IMAGE_DIR + thumbUrl;
						File thumbFile = new File(thumbpath);
						if (thumbFile.exists()) {
							thumbFile.delete();
						}
					}
				}
			}
			// The group is removed only after its files are gone. The refresh is posted rather
			// than called, so it runs on a later message-loop pass.
			mImagesList.remove(pos);
			if (mHandler != null) {
				mHandler.sendEmptyMessage(800);
			}
		}

		/**
		 * Adds up the media counts of all children and skips null or empty lists. For example,
		 * children holding 3, none and 2 items give 5.
		 */
		private int getTotalCount(int pos) {
			int count = 0;
			int indexs = 0;
			List<ChildInfo> tmpListChild = mImagesList.get(pos).getListChilds();
			if (tmpListChild != null && tmpListChild.size() > 0) {
				int childsLenght = tmpListChild.size();
				for (int i = indexs; i < childsLenght; i++) {
					if (tmpListChild.get(i).getMediaInfoList() != null
							&& tmpListChild.get(i).getMediaInfoList().size() > 0) {
						count += tmpListChild.get(i).getMediaInfoList().size();
					}
				}
			}
			return count;
		}

		/**
		 * Looks only at the last child and its last media item. If the last child has 4 items,
		 * index 3 is used. It returns null when the last child is empty, even if earlier children
		 * have items.
		 */
		private String getLastPicPath(int pos) {
			List<ChildInfo> tmpListChild = mImagesList.get(pos).getListChilds();
			if (tmpListChild != null && tmpListChild.size() > 0) {
				int childsLenght = tmpListChild.size() - 1;
				if (tmpListChild.get(childsLenght).getMediaInfoList() != null
						&& tmpListChild.get(childsLenght).getMediaInfoList().size() > 0) {
					int tmpInfoLen = tmpListChild.get(childsLenght).getMediaInfoList().size() - 1;
					MediaInfo mediaInfo = tmpListChild.get(childsLenght).getMediaInfoList().get(tmpInfoLen);
					// This path is built from ApplicationAttr.SnapshotImageDir instead of
					// IMAGE_DIR.
					String imgUrl = ApplicationAttr.SnapshotImageDir + mediaInfo.getImageName();
					return imgUrl;
				}
			}
			return null;
		}
	}

	/**
	 * The weak reference lets the fragment be collected while messages are still queued. In that
	 * case the message is logged through CrashHandler and dropped.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<SnapShotManagerActivity> mWeakReference = null;

		public ProcessHandler(SnapShotManagerActivity context) {
			mWeakReference = new WeakReference<SnapShotManagerActivity>(context);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mWeakReference == null) {
				CrashHandler.saveCrashInfo2File("mSnapShotManagerActivity-889");
				return;
			}
			SnapShotManagerActivity mSnapShotManagerActivity = mWeakReference.get();
			if (mSnapShotManagerActivity == null) {
				CrashHandler.saveCrashInfo2File("mSnapShotManagerActivity-888");
				return;
			}
			// Only message 800 is acted on; it refreshes the adapter through changeState.
			switch (msg.what) {
			case 800:
				mSnapShotManagerActivity.changeState();
				break;
			default:
				break;
			}
		}
	}
}
