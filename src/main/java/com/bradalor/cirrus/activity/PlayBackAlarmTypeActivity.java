/*
 * Shows three single-choice lists that filter playback recordings: stream type, record type and
 * date type. Each selected position lives in a static index that is loaded from the
 * "RemoteStreamAndRecord" preferences when the screen is created. Those start values are also kept
 * as `mOrig*` snapshots. Each adapter writes its index back to the preferences whenever it draws
 * the selected row, so choices are saved while the user picks them. Save therefore only closes the
 * screen, while Undo restores the snapshots, writes them back and goes back. The `isperson` intent
 * extra adds one extra record type at the end of the list.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class PlayBackAlarmTypeActivity extends AppBaseActivity {
    private static final String TAG = PlayBackAlarmTypeActivity.class.getSimpleName();

    private ArrayList<String> mRecordTypeList = new ArrayList<String>();
    private ArrayList<String> mstreamValueList = new ArrayList<String>();

    private ArrayList<String> mdateTpyeList=new ArrayList<>();

    private ListView streamListView;
    private ListView recordTypeListView;
    private StreamTypeAdapter streamTypeAdapter;
    private RecordTypeAdapter recordTypeAdapter;

    private ListView dateTypeListView;
    private DateTypeAdapter dateTypeAdapter;

    private Handler  mHandler;

    /**
     * These indices are static, so they are shared by every instance and outlive the activity.
     * Each `onCreate` overwrites them from preferences, with defaults of stream 1, record 3 and
     * date 0 when nothing is stored.
     */
    private static int mrecordTypIndex = 3;
    private static int mstreamIndex = 1;
    private static int mdateTypeIndex=0;

    /**
     * Checked state for stream rows only, keyed 0 to n-1 by row position. It is filled in the same
     * loop as `mstreamValueList`, so each stream row has an entry.
     */
    private Map<Integer,Boolean> isCheckedMap=new ArrayMap<>();
    private boolean isPerson;
    private int mOrigStreamIndex;
    private int mOrigRecordTypIndex;
    private int mOrigDateTypeIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customremotestreamdialog);
        mHandler = new ProcessHandler(PlayBackAlarmTypeActivity.this);
        SharedPreferences preference = getSharedPreferences("RemoteStreamAndRecord", 0);
        mstreamIndex=preference.getInt("streamtype",1);
        mrecordTypIndex=preference.getInt("recordtype",3);
        mdateTypeIndex=preference.getInt("datetype",0);
        // Snapshot of the values loaded on entry, which Undo restores.
        mOrigStreamIndex=mstreamIndex;
        mOrigRecordTypIndex=mrecordTypIndex;
        mOrigDateTypeIndex=mdateTypeIndex;
        // Requires the launching intent to carry extras. A missing `isperson` key reads as false.
        isPerson=getIntent().getExtras().getBoolean("isperson");
        // The lists must be filled before `initView` attaches adapters that read their sizes.
        initStreamAndRecordTypeValue();
        initView();
        initHeadListener();
    }

    private void initStreamAndRecordTypeValue() {

        String[] streamtypes = getResources().getStringArray(R.array.playback_streamType);
        int len = streamtypes.length;
        mstreamValueList.clear();
        for (int i = 0; i < len; i++) {
            mstreamValueList.add(streamtypes[i]);
            // Every stream row starts unchecked in the map. The selected row is instead marked
            // through `mstreamIndex` in `getView`.
            isCheckedMap.put(i,false);
        }


        String[] recordType = getResources().getStringArray(R.array.playbackTypeArray);
        len = recordType.length;
        mRecordTypeList.clear();
        for (int i = 0; i < len; i++) {
            mRecordTypeList.add(recordType[i]);
        }

        if (isPerson){
            // Appended after the array items, so it takes the last record-type position. For
            // example, with four array entries it becomes index 4.
            mRecordTypeList.add(getResources().getString(R.string.alarm_type_person));
        }

        String[] dateType = getResources().getStringArray(R.array.dateType);
        len = dateType.length;
        mdateTpyeList.clear();
        for (int i = 0; i < len; i++) {
            mdateTpyeList.add(dateType[i]);
        }

    }

    private void initView() {

        streamListView = (ListView) findViewById(R.id.streamlistview);
        recordTypeListView = (ListView) findViewById(R.id.recordTypelistview);
        dateTypeListView=(ListView)findViewById(R.id.datetypelistview);

        if(streamTypeAdapter==null){
            streamTypeAdapter = new StreamTypeAdapter(this);
        }
        streamListView.setAdapter(streamTypeAdapter);

        if(recordTypeAdapter==null){
            recordTypeAdapter=new RecordTypeAdapter(this);
        }
        recordTypeListView.setAdapter(recordTypeAdapter);

        if (dateTypeAdapter==null){
            dateTypeAdapter=new DateTypeAdapter(this);
        }
        dateTypeListView.setAdapter(dateTypeAdapter);

    }

    private void initHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.playbackalarmtype_head);
        mHead.setTitle(R.string.undo, R.string.title_menu_filter_recordings, R.string.bt_save, 0);
        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No write is needed on Save, because the adapters already committed the current
                // indices while drawing the selected rows.
                finish();
            }
        });
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverts the static indices as well as the stored values, so a later instance in
                // the same process also sees the original choice.
                mstreamIndex=mOrigStreamIndex;
                mrecordTypIndex=mOrigRecordTypIndex;
                mdateTypeIndex=mOrigDateTypeIndex;
                // All three keys are written together in a single `commit`.
                getSharedPreferences("RemoteStreamAndRecord", 0).edit()
                        .putInt("streamtype", mstreamIndex)
                        .putInt("recordtype", mrecordTypIndex)
                        .putInt("datetype", mdateTypeIndex)
                        .commit();
                onBackPressed();
            }
        });
    }

    /**
     * Marks only `pos` as checked and clears every other key, assuming the keys run contiguously
     * from 0. For example, with three rows and pos 2 the map becomes {0:false, 1:false, 2:true}.
     */
    private void refreshMap(int pos){
        for (int i=0;i<isCheckedMap.size();i++){
            if (i==pos){
                isCheckedMap.put(i,true);
            }else {
                isCheckedMap.put(i,false);
            }
        }
    }



    class StreamTypeAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public StreamTypeAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mstreamValueList.size();
        }

        /**
         * Returns the position itself rather than the label string; the same holds in the other
         * two adapters.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView =mInflater.inflate(R.layout.streamtype_listview_item, null);
                holder = new ViewHolder();
                holder.streamTypeText=(TextView)convertView.findViewById(R.id.streamtype);
                holder.streamTypeRadio=(RadioButton) convertView.findViewById(R.id.streamtype_radio);
                holder.streamTypeRadio.setId(pos);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.streamTypeText.setTextColor(getResources().getColor(R.color.white));
            holder.streamTypeText.setText(mstreamValueList.get(pos));
            // Unboxing is safe because each stream position has a map entry.
            holder.streamTypeRadio.setChecked(isCheckedMap.get(pos));
            // The tag stores the map's state, not the `mstreamIndex` check applied below. Before
            // any click the map is all false, so a click on any row passes the test in the
            // listener, including the row shown as selected.
            holder.streamTypeRadio.setTag(holder.streamTypeRadio.isChecked());
            holder.streamTypeRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(Boolean) v.getTag()){
                        // Position 0 shows a warning dialog but is still selected afterwards.
                        if (pos==0){
                            showAlertDialog(R.string.msg_playback_hd_require_more);
                        }
                        mstreamIndex=pos;
                        refreshMap(pos);
                        notifyDataSetChanged();
                    }
                }
            });

            // Runs on every redraw of the selected row, including scrolling, so each draw commits
            // the stream and record indices again. It also posts them to `mHandler`, with `arg1`
            // as stream and `arg2` as record.
            if (pos == mstreamIndex) {
                holder.streamTypeRadio.setChecked(true);
                SharedPreferences preference = getSharedPreferences("RemoteStreamAndRecord", 0);
                SharedPreferences.Editor editor = preference.edit();
                editor.putInt("streamtype", mstreamIndex);
                editor.putInt("recordtype", mrecordTypIndex);
                editor.commit();
                if(mHandler!=null){
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_RETURN_REMOTE_STREAM_TYPE;
                    msg.arg1 = mstreamIndex;
                    msg.arg2 = mrecordTypIndex;
                    mHandler.sendMessage(msg);
                }
            } else {
                holder.streamTypeRadio.setChecked(false);
            }

            return convertView;
        }

        class ViewHolder {
            TextView streamTypeText;
            RadioButton streamTypeRadio;
        }
    }

    class RecordTypeAdapter extends BaseAdapter{

        private LayoutInflater mInflater;
        public RecordTypeAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mRecordTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView =mInflater.inflate(R.layout.streamtype_listview_item, null);
                holder = new ViewHolder();
                holder.recordTypeText=(TextView)convertView.findViewById(R.id.streamtype);
                holder.recordTypeRadio=(RadioButton) convertView.findViewById(R.id.streamtype_radio);
                holder.recordTypeRadio.setId(pos);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.recordTypeText.setTextColor(getResources().getColor(R.color.white));
            holder.recordTypeText.setText(mRecordTypeList.get(pos));

            // The listener is attached before the `setChecked` calls below, so they can trigger
            // it. A `true` state is only set for `pos == mrecordTypIndex`, which leaves the index
            // unchanged; an `isChecked` of false does nothing.
            holder.recordTypeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        // A user tap stores the new index, and the redraw that follows then
                        // persists it in the branch below.
                        mrecordTypIndex = pos;
                        notifyDataSetChanged();
                    }
                }
            });
            // Persists stream and record together and posts the same message as the stream list.
            // The date type is not included in that message.
            if (pos == mrecordTypIndex) {
                holder.recordTypeRadio.setChecked(true);
                SharedPreferences preference = getSharedPreferences("RemoteStreamAndRecord", 0);
                SharedPreferences.Editor editor = preference.edit();
                editor.putInt("streamtype", mstreamIndex);
                editor.putInt("recordtype", mrecordTypIndex);
                editor.commit();
                if(mHandler!=null){
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_RETURN_REMOTE_STREAM_TYPE;
                    msg.arg1 = mstreamIndex;
                    msg.arg2 = mrecordTypIndex;
                    mHandler.sendMessage(msg);
                }
            } else {
                holder.recordTypeRadio.setChecked(false);
            }

            return convertView;
        }

        class ViewHolder {
            TextView recordTypeText;
            RadioButton recordTypeRadio;
        }
    }

    class DateTypeAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public DateTypeAdapter(Context context) {
            mInflater =LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return mdateTpyeList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView =mInflater.inflate(R.layout.streamtype_listview_item, null);
                holder = new ViewHolder();
                holder.dateTypeText=(TextView)convertView.findViewById(R.id.streamtype);
                holder.dateTypeRadio=(RadioButton) convertView.findViewById(R.id.streamtype_radio);
                holder.dateTypeRadio.setId(pos);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.dateTypeText.setTextColor(getResources().getColor(R.color.white));
            holder.dateTypeText.setText(mdateTpyeList.get(pos));


            // Same pattern as the record list: the programmatic `setChecked(true)` only fires for
            // the already-selected position.
            holder.dateTypeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        mdateTypeIndex = pos;
                        notifyDataSetChanged();
                    }
                }
            });

            if (pos == mdateTypeIndex) {
                holder.dateTypeRadio.setChecked(true);
                SharedPreferences preference = getSharedPreferences("RemoteStreamAndRecord", 0);
                SharedPreferences.Editor editor = preference.edit();
                // Writes only `datetype`, and no handler message is sent for date changes.
                editor.putInt("datetype", mdateTypeIndex);
                editor.commit();
            } else {
                holder.dateTypeRadio.setChecked(false);
            }

            return convertView;
        }

        class ViewHolder {
            TextView dateTypeText;
            RadioButton dateTypeRadio;
        }
    }


    @Override
    protected void onResume() {
        // Hands the class's simple name to the base class's `sendFireBaseMessage` before the
        // normal resume.
        sendFireBaseMessage(TAG);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a destroyed activity
     * reachable.
     */
    static class ProcessHandler extends Handler {
        WeakReference<PlayBackAlarmTypeActivity> mWeakReference;

        public ProcessHandler(PlayBackAlarmTypeActivity activity) {
            mWeakReference = new WeakReference<PlayBackAlarmTypeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayBackAlarmTypeActivity activity = mWeakReference.get();
            // Once the activity has been collected, the message is dropped.
            if (activity == null)
                return;

            int what = msg.what;

        }
    }
}
