/*
 * Shows the recorded videos of one device as a grid of snapshot thumbnails under sticky date
 * headers, plays a video when tapped, and in edit mode lets the user select, share or delete
 * videos. loadVideos fills mGirdList from the database and gives each entry a section number, and
 * RecordVideosAdapter draws from that same list. Selection state is kept in mVideosSelectMap,
 * keyed by grid position, with mSelectedItemCounts as a running count. Every deletion goes through
 * deleteVideoFile, which rebuilds the selection map with initMap and posts a refresh message to
 * ProcessHandler, which calls dataStateChanged to redraw the grid and set the bottom buttons'
 * enabled state.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.stickygridheaders.MyImageView;
import com.bradalor.cirrus.customwidget.stickygridheaders.NativeImageLoader;
import com.bradalor.cirrus.customwidget.stickygridheaders.NativeImageLoader.NativeImageCallBack;
import com.bradalor.cirrus.customwidget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.bradalor.cirrus.customwidget.stickygridheaders.YMComparator;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.viewdata.MediaInfo;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class RecordGridActivity extends AppBaseActivity {
    private static final String TAG = "RecordGridActivity";
    private String mDevName = "";
    private int mDevId = -1;
    private RecordVideosAdapter mVideosAdapter = null;
    /**
     * Directory prefix joined directly with each video name, so it must end with a path separator.
     */
    private final String RECORD_DIR = ApplicationAttr.RecordVideoDir;
    private final String IMAGE_DIR = ApplicationAttr.getSnapshotImageDir();
    private DBhelper mDBhelper = null;
    /**
     * Number of true entries in mVideosSelectMap; kept in step by the item click handler and reset
     * to zero by initMap and deleteVideoFile.
     */
    private int mSelectedItemCounts = 0;
    /**
     * Entries in display order; a grid position indexes both this list and mVideosSelectMap.
     */
    private List<MediaInfo> mGirdList = new ArrayList<>();
    private Map<Integer, Boolean> mVideosSelectMap = new ArrayMap<>();
    /**
     * Maps the first 10 characters of an entry's time to its header section number; it is not
     * cleared in loadVideos, so a date keeps the number it was first given.
     */
    private Map<String, Integer> mSectionMap = new ArrayMap<>();
    /**
     * Column and thumbnail size in pixels; 128 stays in use only if the display reports a width of
     * zero or less.
     */
    private int mItemWidth = 128;
    private boolean isEdit = false;
    private GridView mGridView = null;
    private LinearLayout mBottomMenuBarLayout = null;
    private ButtonIconText mDelVideoButton;
    private ButtonIconText mClearVideoButton;
    private ImageButton videoShareBtn;
    private TextView mTextView = null;
    private Handler mHandler = null;
    /**
     * Static, so the next section number is shared by every instance of this activity and keeps
     * growing across reloads.
     */
    private static int mSection = 1;
    /**
     * Set after the share chooser is started; onResume checks it so that coming back from the
     * chooser does not reload the list and lose the current selection.
     */
    boolean isShareActivity = false;
    private Point mPoint = new Point(0, 0);

    /**
     * Inflates the layout and wires all views before registering with the application's activity
     * list, which onDestroy undoes.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recordgrid);
        initView();
        application.addActivity(this);
    }

    @Override
    protected void onResume() {
        sendFireBaseMessage(TAG);
        initBroadcastReceiver();
        // The list is reloaded on each resume, which also clears any selection, unless a share was
        // just started.
        if (!isShareActivity) {
            loadVideos();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Sizes the grid columns from the screen width, wires the header, bottom bar, share button and
     * grid listeners, and reads the device name and id from the intent. It is called again from
     * onConfigurationChanged, so everything here must cope with being rebuilt while the data
     * fields keep their values.
     */
    private void initView() {
        mGridView = (GridView) findViewById(R.id.record_gridview);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        if (widthPixels > 0) {
            // Four columns in portrait and six in landscape; a 1080 px wide portrait screen gives
            // 270 px items, and a 1920 px wide landscape screen gives 320 px.
            if (isOrientationPort()) {
                mItemWidth = widthPixels / 4;
            } else {
                mItemWidth = widthPixels / 6;
            }
        }
        mDBhelper = DBhelper.getInstance(RecordGridActivity.this);
        mGridView.setColumnWidth(mItemWidth);
        mBottomMenuBarLayout = (LinearLayout) findViewById(R.id.bottom_menu_layout);
        mDelVideoButton = (ButtonIconText) findViewById(R.id.video_del_btn);
        mClearVideoButton = (ButtonIconText)findViewById(R.id.video_clear_btn);
        mDelVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while nothing is selected, but the count is checked again
                // so no empty confirmation dialog is shown.
                if (mSelectedItemCounts > 0) {
                    final AlertDialog alertDialog = new AlertDialog(RecordGridActivity.this).builder()
                            .setTitle(R.string.title_delete_file).setMsg(getString(R.string.msg_confirm_delete_file));
                    alertDialog.setPositiveButton(R.string.btn_ok, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String title = getResources().getString(R.string.title_part);
                            // The title string picks the mode in deleteVideoFile; title_part
                            // deletes only the selected entries.
                            deleteVideoFile(title);
                        }
                    });
                    alertDialog.setNegativeButton(R.string.bt_cancel, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
        mClearVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing recorded there is nothing to confirm or delete.
                if (mGirdList.size() == 0) {
                    return;
                }
                final AlertDialog alertDialog = new AlertDialog(RecordGridActivity.this).builder()
                        .setTitle(R.string.title_delete_all_file).setMsg(getString(R.string.msg_delete_file_all));
                alertDialog.setPositiveButton(R.string.btn_ok, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = getResources().getString(R.string.title_all);
                        // title_all deletes every entry, and the header text and bottom bar are
                        // then reset to their non-edit look.
                        deleteVideoFile(title);
                        mTextView.setText(getString(R.string.bt_options));
                        mBottomMenuBarLayout.setVisibility(View.GONE);
                    }
                });
                alertDialog.setNegativeButton(R.string.left_cancel, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
        videoShareBtn = (ImageButton)findViewById(R.id.video_share);
        // Initial button state matches the current selection count; after a configuration change a
        // non-zero count keeps the buttons active.
        if (mSelectedItemCounts > 0) {
            mDelVideoButton.setAlpha(1.0f);
            mDelVideoButton.setEnabled(true);
            videoShareBtn.setAlpha(1.0f);
            videoShareBtn.setEnabled(true);
        } else {
            mDelVideoButton.setAlpha(0.3f);
            mDelVideoButton.setEnabled(false);
            videoShareBtn.setAlpha(0.3f);
            videoShareBtn.setEnabled(false);
        }
        videoShareBtn.setVisibility(View.VISIBLE);
        videoShareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo();
                mDelVideoButton.getTextView().setText(R.string.bt_delete);
            }
        });
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras mDevName stays empty, and loadVideos then skips the database query and
        // shows an empty grid.
        if (extras != null) {
            mDevName = extras.getString("devicename");
            mDevId = extras.getInt("dvrid");
        }
        mHandler = new ProcessHandler(RecordGridActivity.this);
        mVideosAdapter = new RecordVideosAdapter(RecordGridActivity.this);
        mGridView.setAdapter(mVideosAdapter);
        mGridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside edit mode a tap opens the player with the entry's video name, channel
                // and seek bar time; in edit mode it toggles that position's selection.
                if (!isEdit) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("devicename", mDevName);
                    bundle.putInt("dvrid", mDevId);
                    bundle.putString("videopath", mGirdList.get(position).getVideoName());
                    bundle.putInt("channel", mGirdList.get(position).getChannel());
                    bundle.putString("time", mGirdList.get(position).getSeekbarTime());
                    intent.putExtras(bundle);
                    intent.setClass(RecordGridActivity.this, RecordPlayActivity.class);
                    startActivity(intent);
                } else {
                    // Toggling keeps the count in step: tapping position 2 twice sets it true and
                    // the count from 0 to 1, then false and the count back to 0.
                    if (mVideosSelectMap.containsKey(position)) {
                        Boolean isCheck = mVideosSelectMap.get(position);
                        if (isCheck == true) {
                            mSelectedItemCounts--;
                        } else {
                            mSelectedItemCounts++;
                        }
                        isCheck = !isCheck;
                        mVideosSelectMap.put(position, isCheck);
                    } else {
                        mVideosSelectMap.put(position, true);
                        mSelectedItemCounts++;
                    }
                    if (mSelectedItemCounts > 0) {
                        mDelVideoButton.setAlpha(1.0f);
                        mDelVideoButton.setEnabled(true);
                        videoShareBtn.setAlpha(1.0f);
                        videoShareBtn.setEnabled(true);
                    } else {
                        mDelVideoButton.setAlpha(0.3f);
                        mDelVideoButton.setEnabled(false);
                        videoShareBtn.setAlpha(0.3f);
                        videoShareBtn.setEnabled(false);
                    }
                    dataStateChanged();
                }
            }
        });
        setHeadListener();
    }

    /**
     * Shares all selected videos in one ACTION_SEND_MULTIPLE chooser. Selected positions are
     * copied into an int array padded with -1, then that array is passed to AppUtil.BubbleSort and
     * walked from its end. For selections at positions 1 and 3 of four entries the array is filled
     * as [1,3,-1,-1]; only the non-negative slots produce URIs.
     */
    protected void shareVideo() {
        String imagePath = IMAGE_DIR;
        Set<Map.Entry<Integer,Boolean>> set = mVideosSelectMap.entrySet();
        Map.Entry<Integer,Boolean>me = null;
        int i = 0;
        int array[]=new int[mVideosSelectMap.size()];
        ArrayList<Uri> uriList = new ArrayList<>();
        for(int j=0;j<mVideosSelectMap.size();j++)
            array[j] = -1;
        for(Iterator<Map.Entry<Integer,Boolean>>it=set.iterator();it.hasNext();){
            me=it.next();
            if(me.getValue().booleanValue()) {
                array[i] = me.getKey();
                i++;
            }
        }
        Intent shareIntent = new Intent();
        shareIntent.setType("video/*");
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        AppUtil.BubbleSort(array);
        // The array has one slot per map entry, so this walks every slot and uses only those
        // holding a position.
        for (int j = mVideosSelectMap.size() - 1; j >= 0; j--) {
            if (array[j] >= 0) {
                String videoName = mGirdList.get(array[j]).getVideoName();
                String path = RECORD_DIR + videoName;
                File file = new File(path);
                Uri uri;
                // From Android N a content URI from FileProvider under the app's authority is
                // used, since a file URI can no longer be passed to another app; older versions
                // use the file URI.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.bradalor.cirrus", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                uriList.add(uri);
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // The receiving app can read the content URIs only with this read grant.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        Intent chooserIntent = Intent.createChooser(shareIntent, getString(R.string.choose_email_sender));
        if (null == chooserIntent)
            return;
        startActivity(chooserIntent);
        // Set after the chooser starts so the following onResume leaves the list and selection as
        // they are.
        isShareActivity=true;
    }

    /**
     * Wires the header bar: the left button closes the activity and the right text button toggles
     * edit mode. mHead comes from the base activity.
     */
    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.remoteplayback_head);
        mHead.setTitle(R.string.undo,
                R.string.title_menu_local_play,
                R.string.bt_options, 0);
        mTextView = mHead.mNextTextBtn.getTextView();
        mHead.mUndoBtn
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mHead.mNextTextBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                isEdit = !isEdit;
                // Entering edit mode shows the bottom bar; leaving it hides the bar and clears
                // every selection through initMap before redrawing.
                if (isEdit) {
                    mTextView.setText(getString(R.string.bt_done));
                    mBottomMenuBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mTextView.setText(getString(R.string.bt_options));
                    mBottomMenuBarLayout.setVisibility(View.GONE);
                    initMap(mGirdList.size());
                    dataStateChanged();
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void loadVideos() {
        isShareActivity = false;
        mGirdList.clear();
        if(mDBhelper != null
                && mDBhelper.getSqlDB() != null
                && !mDevName.equals("")) {
            List<MediaInfo> list = mDBhelper.getRecordMediaInfos(RecordGridActivity.this, mDevId);
            Log.e("loadVideos", "==list = "+list.size());
            if(list != null && list.size() > 0) {
                mGirdList.addAll(list);
                Collections.sort(mGirdList, new YMComparator());
                ListIterator<MediaInfo> listIterator = mGirdList.listIterator();
                // Group items by date (first 10 chars of the time) into header sections
                while (listIterator.hasNext()) {
                    MediaInfo mediaInfo = listIterator.next();
                    // getTime must return at least 10 characters; substring throws otherwise. Two
                    // entries whose times share their first 10 characters get the same section and
                    // so the same header.
                    String date = mediaInfo.getTime().substring(0, 10);
                    if(!mSectionMap.containsKey(date)) {
                        mediaInfo.setSection(mSection);
                        mSectionMap.put(date, mSection);
                        mSection++;
                    } else {
                        mediaInfo.setSection(mSectionMap.get(date));
                    }
                }
            }

        }
        // The map must have one entry per list position, because getView reads mVideosSelectMap by
        // position.
        initMap(mGirdList.size());
        mVideosAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the selection and puts false for positions 0 to count-1; with count 0 the map is left
     * empty.
     */
    private void initMap(int count) {
        mSelectedItemCounts = 0;
        mVideosSelectMap.clear();
        for (int i = 0; i < count; i++) {
            mVideosSelectMap.put(i, false);
        }
    }

    /**
     * Grid adapter reading mGirdList directly; the sticky header grid groups positions by
     * getHeaderId and draws one header per group.
     */
    class RecordVideosAdapter extends BaseAdapter implements
            StickyGridHeadersSimpleAdapter {
        private LayoutInflater mInflater;

        public RecordVideosAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mGirdList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not a MediaInfo; callers use mGirdList for the data.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class HeaderViewHolder {
            TextView mTextView;
        }

        /**
         * Section number from loadVideos; adjacent entries with equal numbers share one header.
         */
        @Override
        public long getHeaderId(int position) {
            return mGirdList.get(position).getSection();
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder headerViewHolder;
            if (convertView == null) {
                headerViewHolder = new HeaderViewHolder();
                convertView = mInflater.inflate(
                        R.layout.sticky_grid_header, parent, false);
                headerViewHolder.mTextView = (TextView) convertView
                        .findViewById(R.id.header);
                convertView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (HeaderViewHolder) convertView.getTag();
            }
            // The header text is the full time of the entry at the given position, not only its
            // first 10 characters.
            if (mGirdList.size() != 0) {
                String head = mGirdList.get(position).getTime();
                headerViewHolder.mTextView.setText(head);
            }
            return convertView;
        }

        class ViewHolder {
            MyImageView mImageView;
            ImageView mImageViewBtn;
        }

        /**
         * Builds one thumbnail cell. The snapshot path is set as the view's tag so the async load
         * callback can find the view still showing that path; a recycled cell that now shows
         * another path gets no stale bitmap. A bitmap returned at once is shown directly,
         * otherwise the default image shows until the callback sets it.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            String imagePath = "";
            // With an empty list no item exists, so only the directory is used as the path.
            if (mGirdList.size() == 0) {
                imagePath = IMAGE_DIR;
            } else {
                imagePath = IMAGE_DIR + mGirdList.get(position).getImageName();
            }
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.sticky_grid_item, parent, false);
                holder.mImageView = (MyImageView) convertView
                        .findViewById(R.id.grid_item);
                holder.mImageViewBtn = (ImageView) convertView
                        .findViewById(R.id.play_btn);
                // Square cells of mItemWidth pixels, matching the column width set on the grid.
                holder.mImageView.setLayoutParams(new FrameLayout.LayoutParams(
                        mItemWidth, mItemWidth));
                holder.mImageView.setAdjustViewBounds(false);
                holder.mImageView.setScaleType(ScaleType.FIT_XY);
                holder.mImageView.setPadding(8, 8, 8, 8);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mImageView.setTag(imagePath);
            Bitmap bitmap = NativeImageLoader.getInstance()
                    .loadNativeImage(imagePath, mPoint, new NativeImageCallBack() {
                        @Override
                        public void onImageLoader(Bitmap bitmap, String path) {
                            ImageView imageView = (ImageView) mGridView.findViewWithTag(path);
                            if (bitmap != null && imageView != null) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
            Boolean isCheck = false;
            // When the map is empty nothing is marked; otherwise it holds every position, as
            // filled by initMap.
            if (mVideosSelectMap.size() != 0) {
                isCheck = mVideosSelectMap.get(position);
            }
            // Selected cells get a red background showing around the 8 px padding; unselected
            // cells get a transparent one.
            if (isCheck) {
                holder.mImageView.setBackgroundColor(getResources().getColor(R.color.begonia_red));
            } else {
                holder.mImageView.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            if (bitmap != null) {
                holder.mImageView.setImageBitmap(bitmap);
            } else {
                holder.mImageView.setImageResource(R.drawable.image_defaultimage);
            }
            return convertView;
        }
    }

    /**
     * True when a file named name exists in the record directory.
     */
    private boolean isFileExist(String name) {
        String fullName = RECORD_DIR + name;
        File file = new File(fullName);
        if (!file.exists()) {
            return false;
        }
        return true;
    }


    /**
     * Static with a weak reference so a queued message does not keep a finished activity alive. It
     * handles only RECORDLIST_VIEW_REFRESH, which redraws the grid and button state.
     */
    static class ProcessHandler extends Handler {
        WeakReference<RecordGridActivity> mWeakReference;

        public ProcessHandler(RecordGridActivity activity) {
            mWeakReference = new WeakReference<RecordGridActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null) {
                RecordGridActivity activity = mWeakReference.get();
                // Once the activity has been collected the message is dropped and a marker is
                // written by CrashHandler.
                if (activity == null) {
                    CrashHandler.saveCrashInfo2File("RecordGridActivity-888");
                    return;
                }
                switch (msg.what) {
                    case Intents.RECORDLIST_VIEW_REFRESH:
                        activity.dataStateChanged();
                        break;
                    default:
                        break;
                }
            }else{
                CrashHandler.saveCrashInfo2File("RecordGridActivity-889");
            }
        }
    }

    /**
     * Deletes entries in one of two modes chosen by comparing title with the string resources:
     * only the selected entries, or all of them. For each one it removes the database record, the
     * video file and its snapshot image, and drops the entry from mGirdList. It then resets the
     * selection map and posts a refresh, so the grid is redrawn from the handler once this click
     * has returned.
     */
    private void deleteVideoFile(String title) {
        mSelectedItemCounts = 0;
        if (getResources().getString(R.string.title_part).equals(title)) {
            Set<Map.Entry<Integer,Boolean>> set = mVideosSelectMap.entrySet();
            Map.Entry<Integer,Boolean>me = null;
            int i = 0;
            // Selected positions are packed at the front of an array padded with -1; selections at
            // positions 1 and 3 of four give [1,3,-1,-1] before sorting.
            int array[]=new int[mVideosSelectMap.size()];
            for(int j=0;j<mVideosSelectMap.size();j++)
                array[j] = -1;
            for(Iterator<Map.Entry<Integer,Boolean>>it=set.iterator();it.hasNext();){
                me=it.next();
                if(me.getValue().booleanValue()) {
                    array[i] = me.getKey();
                    i++;
                }
            }
            AppUtil.BubbleSort(array);
            // Remove from the highest index down so the remaining indexes stay valid
            for (int j = mVideosSelectMap.size() - 1; j >= 0; j--) {
                if (array[j] >= 0) {
                    // The name and image are read before the remove below, which shifts every
                    // later entry down by one.
                    String videoName = mGirdList.get(array[j]).getVideoName();
                    mDBhelper.deleteRecord(mDevName, videoName);
                    String path = RECORD_DIR + videoName;
                    File file = new File(path);
                    // Files missing on disk are skipped; the database record is deleted either
                    // way.
                    if (file.exists()) {
                        file.delete();
                    }
                    String image = mGirdList.get(array[j]).getImageName();
                    String imagePath = IMAGE_DIR + image;
                    File fileImage = new File(imagePath);
                    if (fileImage.exists()) {
                        fileImage.delete();
                    }
                    mGirdList.remove(array[j]);
                }
            }
            initMap(mGirdList.size());
            if (mHandler != null) {
                mHandler.sendEmptyMessage(Intents.RECORDLIST_VIEW_REFRESH);
            }
        } else if (getResources().getString(R.string.title_all).equals(title)) {
            int size = mGirdList.size();
            // All entries are deleted in list order and the list is cleared afterwards, so no
            // index shifting takes place.
            for (int j = 0; j < size; j++) {
                String videoName = mGirdList.get(j).getVideoName();
                mDBhelper.deleteRecord(mDevName, videoName);
                String path = RECORD_DIR + videoName;
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                String image = mGirdList.get(j).getImageName();
                String imagePath = IMAGE_DIR + image;
                File fileImage = new File(imagePath);
                if (fileImage.exists()) {
                    fileImage.delete();
                }
            }
            mGirdList.clear();
            initMap(mGirdList.size());
            if (mHandler != null) {
                mHandler.sendEmptyMessage(Intents.RECORDLIST_VIEW_REFRESH);
            }
        }
    }

    /**
     * Redraws the grid and enables the delete and share buttons only while at least one item is
     * selected; disabled buttons are dimmed to 0.3 alpha.
     */
    private void dataStateChanged() {
        mVideosAdapter.notifyDataSetChanged();
        if (mVideosAdapter != null) {
            mVideosAdapter.notifyDataSetChanged();
            if (mSelectedItemCounts > 0) {
                mDelVideoButton.setAlpha(1.0f);
                mDelVideoButton.setEnabled(true);
                videoShareBtn.setAlpha(1.0f);
                videoShareBtn.setEnabled(true);
            } else {
                mDelVideoButton.setAlpha(0.3f);
                mDelVideoButton.setEnabled(false);
                videoShareBtn.setAlpha(0.3f);
                videoShareBtn.setEnabled(false);
            }
        }
    }
    /**
     * Re-inflates the layout and runs initView again so the column width follows the new
     * orientation. The list, selection map, count and isEdit are fields and survive, so only the
     * header text and bottom bar need restoring from isEdit.
     */
    public void onConfigurationChanged(Configuration config) {
        setContentView(R.layout.recordgrid);
        initView();
        if (isEdit) {
            mTextView.setText(getString(R.string.bt_cancel));
            mBottomMenuBarLayout.setVisibility(View.VISIBLE);
        } else {
            mTextView.setText(getString(R.string.bt_options));
            mBottomMenuBarLayout.setVisibility(View.GONE);
        }
        super.onConfigurationChanged(config);
    }

    /**
     * Used by initView to choose four columns in portrait and six otherwise.
     */
    private boolean isOrientationPort() {
        int orientation = this.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private boolean isOrientationLand() {
        int orientation = this.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
