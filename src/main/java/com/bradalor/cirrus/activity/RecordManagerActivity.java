/*
 * Lists locally saved recordings grouped by device, showing each group's item count and a hint
 * when its device is gone. onResume reloads the groups from DBhelper into mRecordsList, which the
 * adapter reads directly. Tapping a row opens RecordGridActivity for that device's name and dvr
 * id. Swiping a row and tapping delete removes that group's database rows, video files and
 * snapshot files, then posts a message to ProcessHandler, whose changeState call refreshes the
 * list and the empty-state text.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.SwipeMenuLayout;
import com.bradalor.cirrus.customwidget.ViewHolder;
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

/**
 * Although named as an activity, this is a fragment hosted by MainActivity; setHeadListener casts
 * the host to MainActivity to reach its ResideMenu.
 */
public class RecordManagerActivity extends AppBaseFragment {
    private final static String TAG = RecordManagerActivity.class.getSimpleName();
    private View mParentView;
    private ResideMenu mResideMenu;
    /**
     * Backing list shared by the adapter, the click handlers and deleteVideoFile; row positions
     * index straight into it, so it must only change on the UI thread, followed by a notify.
     */
    private List<GroupInfo> mRecordsList = new ArrayList<GroupInfo>();
    private DevicesManager mDevManager;
    private VideoInfoAdapter mVideoInfoAdapter = null;
    private ListView mListView = null;
    private TextView NorecordText;
    private DBhelper mDBhelper = null;
    /**
     * Directory prefixes that file names from MediaInfo are appended to by plain string
     * concatenation when deleting.
     */
    private final String RECORD_DIR = ApplicationAttr.RecordVideoDir;
    private final String IMAGE_DIR = ApplicationAttr.getSnapshotImageDir();
    /**
     * Created in onActivityCreated, so deleteVideoFile only posts a refresh once the fragment's
     * views exist.
     */
    private ProcessHandler mHandler = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mParentView = inflater.inflate(R.layout.recordmanager, container, false);
        return this.mParentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs before onResume in the fragment lifecycle, so NorecordText and mListView are set before
     * onResume uses them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.mDevManager == null) {
            this.mDevManager = DevicesManager.getInstance(getActivity());
        }
        this.mDBhelper = DBhelper.getInstance(getActivity());
        // The handler is built on the calling UI thread, so changeState later runs there as well.
        mHandler = new ProcessHandler(this);
        setHeadListener();
        NorecordText = (TextView) mParentView.findViewById(R.id.norecordtext);
        mListView = (ListView) mParentView.findViewById(R.id.recordmainlistview);
        // Passes the tapped group's device name and dvr id as "devicename" and "dvrid" extras, the
        // same bundle the row's content click builds.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("devicename", mRecordsList.get(position).getDeviceName());
                bundle.putInt("dvrid", mRecordsList.get(position).getDvrId());
                intent.setClass(getActivity(), RecordGridActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * The menu is fetched lazily on first tap rather than here, and is dropped again in onDestroy.
     */
    private void setHeadListener() {
        mHead = (HeadLayout) mParentView.findViewById(R.id.remoteplayback_head);
        mHead.setTitle(R.string.home, R.string.title_menu_local_play, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mResideMenu) {
                    mResideMenu = ((MainActivity) getActivity()).getResideMenu();
                }
                mResideMenu.openMenu(R.drawable.menu_record);
            }
        });
    }

    /**
     * Binds one row per GroupInfo in mRecordsList; getItem and getItemId just echo the position.
     */
    class VideoInfoAdapter extends BaseAdapter {
        private LayoutInflater mInflater = null;

        VideoInfoAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The list is created at construction and never reassigned, so the zero branch is only
            // a guard.
            if (mRecordsList != null) {
                return mRecordsList.size();
            } else
                return 0;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * pos is captured by the click listeners below, so each listener acts on whatever group
         * sits at that index when it fires.
         */
        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            // ViewHolder.get reuses convertView when one is given, so listeners are set again on
            // every bind to replace those from an earlier position.
            final ViewHolder holder = ViewHolder.get(getActivity(), convertView, parent, R.layout.record_info, pos);
            RelativeLayout contentLayout = holder.getView(R.id.content_layout);
            TextView deviceName = holder.getView(R.id.record_info_name_text);
            TextView deviceIp = holder.getView(R.id.record_info_deviceip);
            TextView deviceCounts = holder.getView(R.id.record_info_counts_text);
            RelativeLayout deleteLay = holder.getView(R.id.delete_layout);
            GroupInfo groupInfo = mRecordsList.get(pos);
            // Looks the device up by dvr id; a null result means no such device is currently known
            // to DevicesManager.
            EyeHomeDevice dvr = mDevManager.getEyeHomeDeviceByDvrID(groupInfo.getDvrId());
            deviceName.setText(groupInfo.getDeviceName());
            // Sums media entries across all children of the group; for example children holding 3
            // and 2 MediaInfo items give "5" followed by the local-play title.
            int counts = getTotalCount(pos);
            deviceCounts.setText(counts + " " + getString(R.string.title_menu_local_play));
            String delete = getResources().getString(R.string.msg_device_delete);
            String ipText = "";
            // Show the "device deleted" hint when the recording's device no longer exists
            if (dvr != null && groupInfo.getDvrId() != -1 && !groupInfo.getDeviceName().equals("")) {
                deviceIp.setVisibility(View.GONE);
            } else {
                ipText = delete;
                deviceIp.setVisibility(View.VISIBLE);
            }
            deviceIp.setText(ipText);
            deleteLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion removes the group and shifts later positions down; the swipe menu
                    // is then closed on this row's view, whose root must be a SwipeMenuLayout for
                    // the cast to succeed.
                    deleteVideoFile(pos);
                    ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                }
            });
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // After a delete, a stale row may still hold a pos past the end of the
                    // shrunken list, so the tap is ignored instead of indexing out of range.
                    if (pos >= mRecordsList.size()) {
                        return;
                    }
                    bundle.putString("devicename", mRecordsList.get(pos).getDeviceName());
                    bundle.putInt("dvrid", mRecordsList.get(pos).getDvrId());
                    intent.setClass(getActivity(), RecordGridActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return holder.getConvertView();
        }
    }

    /**
     * Children or media lists that are null or empty add nothing, so a group with no media counts
     * as 0.
     */
    private int getTotalCount(int pos) {
        int total = 0;
        List<ChildInfo> listChilds = mRecordsList.get(pos).getListChilds();
        if (listChilds != null && listChilds.size() > 0) {
            int size = listChilds.size();
            for (int i = 0; i < size; i++) {
                List<MediaInfo> mediaInfoList = listChilds.get(i).getMediaInfoList();
                if (mediaInfoList != null && mediaInfoList.size() > 0) {
                    total += mediaInfoList.size();
                }
            }
        }
        return total;
    }

    /**
     * Removes every media item of group num from the database and disk, then drops the group from
     * mRecordsList; an index at or beyond the list size returns without changes.
     */
    private void deleteVideoFile(int num) {
        if (mRecordsList == null || mRecordsList.size() < 0)
            return;
        if (num >= mRecordsList.size() || mRecordsList.get(num).getListChilds() == null
                || mRecordsList.get(num).getListChilds().size() < 0) {
            return;
        }
        int size = mRecordsList.get(num).getListChilds().size();
        List<ChildInfo> listChilds = mRecordsList.get(num).getListChilds();
        // Works through each child's media list in turn; each item costs one database delete and
        // up to two file deletes.
        for (int i = 0; i < size; i++) {
            List<MediaInfo> mediaInfoList = listChilds.get(i).getMediaInfoList();
            if (mediaInfoList.size() > 0) {
                for (int j = 0; j < mediaInfoList.size(); j++) {
                    String videoName = mediaInfoList.get(j).getVideoName();
                    // The database row is removed by device name and video name before the files,
                    // and it is removed even when no file exists on disk.
                    mDBhelper.deleteRecord(mediaInfoList.get(j).getDeviceName(), videoName);
                    String filePath = RECORD_DIR + videoName;
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    String imageName = mediaInfoList.get(j).getImageName();
                    String snapPath = IMAGE_DIR + imageName;
                    File snapFile = new File(snapPath);
                    if (snapFile.exists()) {
                        snapFile.delete();
                    }
                }
            }
        }
        // The group is removed only after all its media are processed, so the positions used above
        // stay valid during the loops.
        mRecordsList.remove(num);
        // The refresh goes through the handler instead of calling changeState directly, so the
        // adapter is notified in a later message after the current click finishes.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(Intents.RECORDLIST_VIEW_REFRESH);
        }
    }

    /**
     * Notifies the adapter and shows the no-record text only when no groups remain.
     */
    private void changeState() {
        if (mVideoInfoAdapter != null) {
            mVideoInfoAdapter.notifyDataSetChanged();
        }
        NorecordText.setVisibility(mRecordsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the list from the database on every resume, so changes made in RecordGridActivity
     * show up on return.
     */
    @Override
    public void onResume() {
        sendFireBaseMessage(TAG);
        // Cleared first so groups are not duplicated when the fragment resumes more than once.
        mRecordsList.clear();
        List<GroupInfo> data = DBhelper.getInstance(getActivity()).loadLocalVideoData();
        if (data != null && data.size() > 0) {
            mRecordsList.addAll(data);
            NorecordText.setVisibility(View.GONE);
        } else {
            NorecordText.setVisibility(View.VISIBLE);
        }
        // The adapter is created and attached only once; later resumes only notify it.
        if (mVideoInfoAdapter == null) {
            mVideoInfoAdapter = new VideoInfoAdapter(getActivity());
            mListView.setAdapter(mVideoInfoAdapter);
        }
        mVideoInfoAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        this.mResideMenu = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Holds the fragment weakly so pending messages do not keep it alive; a collected fragment or
     * missing reference is logged through CrashHandler instead of being handled.
     */
    static class ProcessHandler extends Handler {
        WeakReference<RecordManagerActivity> mWeakReference;

        public ProcessHandler(RecordManagerActivity mAlarmMsgManagerActivity) {
            this.mWeakReference = new WeakReference<RecordManagerActivity>(mAlarmMsgManagerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference is set in the constructor, so the null branch only logs.
            if (mWeakReference != null) {
                RecordManagerActivity mAlarmMsgManager = mWeakReference.get();
                if (null == mAlarmMsgManager)
                    CrashHandler.saveCrashInfo2File("mAlarmMsgManagerActivity-888");
                else {
                    // 800: a record group was deleted, refresh the list
                    if (msg.what == Intents.RECORDLIST_VIEW_REFRESH) {
                        mAlarmMsgManager.changeState();
                    }
                }
            } else
                CrashHandler.saveCrashInfo2File("mAlarmMsgManagerActivity-889");
        }
    }
}
