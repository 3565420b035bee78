/*
 * Drives a two-column thumbnail grid for remote playback: startThumbnails starts a search through
 * RSThumbnails, and results come back as JSON strings in thumbnailsCallback. Day-search results
 * pass through mHandler, become ThumbnailsItemData stored in dataMap by their index, and fill the
 * adapter. A binary search over currentTime then marks the playing item and scrolls to it.
 * Thumbnail-search results set an item's file path by index. In edit mode, taps and selectedAll
 * collect items into deletedDatas; onDelete sends their indices to RSThumbnails, and the delete
 * callback removes each confirmed item from the map, the list and local storage.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.util.ArrayMap;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.MapUtils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ThumbnailsListAdapter;
import com.dallatia.camviewplus.adapter.decoration.ThumbnailListDecoration;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.functions.RSThumbnails;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.ThumbnailsItemData;
import com.dallatia.camviewplus.playback.RemotePlaybackInfo;
import com.dallatia.camviewplus.playback.thumbnail.bean.ThumbnailBean;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.ThumbnailsCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThumbnailViewModel extends LifecycleViewModel implements ThumbnailItemInterface,
        ThumbnailsCallback{

    /**
     * Values of the "callback type" field that thumbnailsCallback branches on;
     * THUMBNAIL_DELETE_SUCCESS is the per-entry status that marks an item as deleted.
     */
    private static final String DAY_SEARCH = "day search";
    private static final String THUMBNAIL_SEARCH = "thumbnail search";
    private static final String THUMBNAIL_DELETE = "thumbnail delete";
    private static final String THUMBNAIL_DELETE_SUCCESS = "success";

    /**
     * Message codes posted to mHandler; MSG_SEARCH_FINISH is sent when the callback string is
     * null.
     */
    private static final int MSG_DAY_SEARCH = 0;
    private static final int MSG_THUMBNAIL_SEARCH = 1;
    private static final int MSG_SEARCH_FINISH = 2;

    private ThumbnailActivity mActivity;
    public ThumbnailsListAdapter mAdapter;
    public ThumbnailListDecoration decoration;
    private final Gson gson;

    /**
     * Playback position that searchPlayingIndex matches against item begin and end timestamps;
     * setData reads it once per result, so it must be set before day-search results arrive.
     */
    private long currentTime;
    /**
     * Items selected for deletion; addDeletedData keeps it free of duplicates and in step with
     * each item's obserChecked flag, and obserDeletedEnable mirrors whether it is non-empty.
     */
    private final List<ThumbnailsItemData> deletedDatas;
    /**
     * Lets thumbnail-search and delete callbacks, which carry only an index, find their item.
     */
    private final ArrayMap<Integer, ThumbnailsItemData> dataMap;
    private RSThumbnails rsThumbnails = new RSThumbnails();
    private int playingIndex = 0;
    public GridLayoutManager layoutManager ;
    public final ObservableField<Boolean> obserEditMode = new ObservableField<>(false);
    /**
     * Reset by startThumbnails and set true only after setData has marked the playing item.
     */
    public final ObservableField<Boolean> obserDataFinished = new ObservableField<>(false);
    public final ObservableField<Boolean> obserDeletedEnable = new ObservableField<>(false);
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * view model, so day-search and path results are applied on that thread rather than the
     * callback's.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_DAY_SEARCH:
                    final JSONArray data = (JSONArray) msg.obj;
                    processDaySearchCallback(data);
                    break;
                case MSG_THUMBNAIL_SEARCH:
                    String path = (String) msg.obj;
                    int index = msg.arg1;
                    // A path for an index with no entry, because the map is still empty or the
                    // item was deleted, is dropped.
                    if(MapUtils.isNotEmpty(dataMap)) {
                        ThumbnailsItemData data1 = dataMap.get(index);
                        if(data1 != null){
                            data1.path.set(path);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Set by startThumbnails; onDelete and isWireless need it and its channel to be non-null.
     */
    public RemotePlaybackInfo searchInfo;
    /**
     * Holds whichever was subscribed last, the delete request or the delete-callback stream;
     * mPlayingDisposable holds the playing-index lookup. onDestroy disposes both.
     */
    private Disposable mDisposable;
    private Disposable mPlayingDisposable;

    public ThumbnailViewModel(ThumbnailActivity activity) {
        deletedDatas = new ArrayList<>();
        mActivity = activity;
        gson = new Gson();
        dataMap = new ArrayMap<>();
        // Runs after mActivity is set because initAdapter takes the application context from it.
        initAdapter();
    }

    public void setEditMode(boolean editMode) {
        obserEditMode.set(editMode);
        // Entering or leaving edit mode both uncheck every selected item and empty the selection.
        clearDeletedData();
    }

    private void clearDeletedData(){

        // Items are unchecked on an io thread; onComplete empties the list and disables delete
        // only after every item has been visited.
        Observable.fromIterable(deletedDatas)
                .filter(new Predicate<ThumbnailsItemData>() {
                    @Override
                    public boolean test(ThumbnailsItemData data) throws Exception {
                        return data != null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ThumbnailsItemData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThumbnailsItemData data) {
                        data.obserChecked.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        deletedDatas.clear();
                        obserDeletedEnable.set(false);
                    }
                });
    }

    public boolean isEditMode() {
        return obserEditMode.get();
    }

    /**
     * A null array is ignored. Each entry must have "time" and "index". Because map comes after
     * observeOn, parsing and the map puts run on the main thread. A JSONException ends the stream
     * in onError, which still shows the items parsed before it.
     */
    private void processDaySearchCallback(final JSONArray data) {
        if(data == null) {
            return;
        }
        Observable.range(0,data.length())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Integer,ThumbnailsItemData>(){
                    @Override
                    public ThumbnailsItemData apply(Integer integer) throws Exception {
                        JSONObject jsonObject = data.getJSONObject(integer);
                        String time = jsonObject.getString("time");
                        int index = jsonObject.getInt("index");
                        return new ThumbnailsItemData(time,index,ThumbnailViewModel.this);
                    }
                })
                .subscribe(new Observer<ThumbnailsItemData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThumbnailsItemData data) {
                        // An index seen twice replaces the earlier item.
                        dataMap.put(data.index.get(),data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setData(dataMap.values());
                    }

                    @Override
                    public void onComplete() {
                        setData(dataMap.values());
                    }
                });
    }

    private void setData(final Collection<ThumbnailsItemData> collection) {
        // An empty result leaves the adapter as it was and obserDataFinished false.
        if(CollectionUtils.isEmpty(collection)) {
            return;
        }
        mAdapter.setNewData(new ArrayList<>(collection));
        // Headers are rebuilt right after the new data so the grid's span lookup sees header
        // positions that match it.
        decoration.setupHead();
        final List<ThumbnailsItemData> list = mAdapter.getData();
        // The playing position is found on an io thread and applied on the main thread. The source
        // emits once and never completes; the disposable lets onDestroy stop it.
        mPlayingDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int i = searchPlayingIndex(list);
                if(emitter.isDisposed()){
                    return;
                }
                emitter.onNext(i);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        playingIndex = integer;
                        mAdapter.getData().get(playingIndex).isPlaying.set(true);
                        obserDataFinished.set(true);
                        layoutManager.scrollToPosition(playingIndex);
                    }
                });
    }

    /**
     * Binary search over c, which must be non-empty; since compareData returns -1 when currentTime
     * is before an item's begin, higher positions are treated as having earlier begin times.
     */
    private int searchPlayingIndex(final List<ThumbnailsItemData> c){

        int low = 0;
        int high = c.size() - 1;
        int mid = 0;
        while (low <= high){
            mid = (low + high) >>> 1;
            int compare = compareData(mid,c);
            if(compare < 0){
                low = mid + 1;
            }else if(compare > 0){
                high = mid - 1;
            }else{
                return mid;
            }
        }
        // Reached when no item matches, for example when currentTime is earlier than every begin:
        // each compare returns -1 and low runs past the end. setData's empty check keeps this from
        // returning -1.
        return c.size() - 1;
    }

    /**
     * Returns 0 for a match, -1 to search higher indices and 1 to search lower ones. A time in
     * [begin, end) matches. A time at or past the end also matches when mid is 0, or when it
     * is not after the begin of the next newer item (mid - 1). So a gap between two items resolves
     * to the older one.
     */
    private int compareData(int mid, List<ThumbnailsItemData> c) {
        final ThumbnailsItemData data = c.get(mid);
        if(currentTime >= data.bTimeStamp.get()){
            if(currentTime < data.eTimeStamp.get()){
                return 0;
            }else if(mid - 1 < 0){
                return 0;
            }else {
                ThumbnailsItemData pre = c.get(mid - 1);
                // With [300, 400) at mid - 1 and [200, 250) at mid, currentTime 260 is past mid's
                // end but not after 300, so mid matches; 350 is after 300, returns 1, and the
                // search moves to mid - 1, where it matches.
                if(currentTime <= pre.bTimeStamp.get()){
                    return 0;
                }
            }
            return 1;
        }else{
            return -1;
        }

    }

    /**
     * The decoration and the layout manager are both built for two columns.
     */
    private void initAdapter() {
        mAdapter = new ThumbnailsListAdapter(R.layout.thumbnail_item,new ArrayList<ThumbnailsItemData>());
        decoration = new ThumbnailListDecoration(mActivity.getApplicationContext(),mAdapter,2);
        layoutManager = new GridLayoutManager(mActivity.getApplicationContext(),2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions listed in the decoration's header span array take their stored span,
                // which lets a header fill a row; every other position takes one column.
                int index = decoration.getHeaderSpanArray().indexOfKey(position);
                return index >=0 ? decoration.getHeaderSpanArray().valueAt(index) : 1;
            }
        });
    }

    /**
     * Clears obserDataFinished so the view waits for the new result, then returns RSThumbnails'
     * code; on any other code than rs_success the search is stopped before returning.
     */
    public RSDefine.RSErrorCode startThumbnails(RemotePlaybackInfo info){
        obserDataFinished.set(false);
        searchInfo = info;
        RSDefine.RSErrorCode code = rsThumbnails.startPlayBackThumbnails(info,this,true);
        if(RSDefine.RSErrorCode.rs_success != code){
            stopThumbnail();
        }
        return code;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The search is stopped before the handler is cleared and nulled; the activity and adapter
        // references are then dropped and both pending streams disposed.
        stopThumbnail();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mActivity = null;
        mAdapter = null;

        if(mDisposable != null){
            mDisposable.dispose();
        }
        if(mPlayingDisposable != null){
            mPlayingDisposable.dispose();
        }
    }

    private void stopThumbnail(){
        rsThumbnails.stopPlayBackThumbnails();
    }

    /**
     * Does nothing when the selection is already as large as the list; otherwise checks every
     * non-null item on an io thread and adds it, with addDeletedData skipping items already
     * selected.
     */
    public void selectedAll(){
        List<ThumbnailsItemData> data = mAdapter.getData();
        if(CollectionUtils.isEmpty(data)){
            return;
        }
        if(deletedDatas.size() != data.size()){
            Observable.fromIterable(data)
                    .subscribeOn(Schedulers.io())
                    .filter(new Predicate<ThumbnailsItemData>() {
                        @Override
                        public boolean test(ThumbnailsItemData data) throws Exception {
                            return data != null;
                        }
                    })
                    .subscribe(new Consumer<ThumbnailsItemData>() {
                        @Override
                        public void accept(ThumbnailsItemData data) throws Exception {
                            data.obserChecked.set(true);
                            addDeletedData(data);
                        }
                    });
        }
    }

    /**
     * Adds a checked item or removes an unchecked one, so callers set obserChecked first; null is
     * ignored.
     */
    public void addDeletedData(ThumbnailsItemData data){
        if(data == null){
            return;
        }
        if(data.obserChecked.get()){
            if(!deletedDatas.contains(data)){
                deletedDatas.add(data);
            }
        }else{
            deletedDatas.remove(data);
        }
        obserDeletedEnable.set(deletedDatas.size() > 0);
    }

    /**
     * In edit mode a tap toggles selection; otherwise the item's begin timestamp goes back as the
     * "time" extra with result code -1 (Activity.RESULT_OK) and the activity closes.
     */
    @Override
    public void thumbnailItemClick(ThumbnailsItemData data) {
        if(data == null)
            return;
        if(isEditMode()){
            data.obserChecked.set(!data.obserChecked.get());
            addDeletedData(data);
        }else {
            Intent intent = new Intent();
            intent.putExtra("time",data.bTimeStamp.get());
            mActivity.setResult(-1,intent);
            mActivity.finish();
        }
    }

    @Override
    public void thumbnailsCallback(String s) {
        // A null string means the search finished.
        if(s == null){
            Message message = new Message();
            message.what = MSG_SEARCH_FINISH;
            mHandler.sendMessage(message);
            RSLog.e("thumbnailsCallback","success");
        }else{
            // Otherwise the string is a JSON object with "callback type" and a "detail info"
            // array; a missing field or bad JSON is printed and dropped. Day and thumbnail results
            // go through mHandler, while delete results are parsed with Gson and handled here.
            try {
                JSONObject jsonObject = new JSONObject(s);
                String type  = jsonObject.getString("callback type");
                JSONArray data = jsonObject.getJSONArray("detail info");
                if(type.equals(DAY_SEARCH)){
                    Message message = new Message();
                    message.what = MSG_DAY_SEARCH;
                    message.obj = data;
                    mHandler.sendMessage(message);
                    RSLog.e("thumbnailsCallback","day search");
                }else if(type.equals(THUMBNAIL_SEARCH)){
                    String path = jsonObject.getString("file name");
                    // The path comes from the top-level "file name", and only the first detail
                    // entry's index is used.
                    JSONObject object = data.getJSONObject(0);
                    int index = object.getInt("index");
                    Message message = new Message();
                    message.what = MSG_THUMBNAIL_SEARCH;
                    message.obj = path;
                    message.arg1 = index;
                    mHandler.sendMessage(message);
                }else if(THUMBNAIL_DELETE.equals(type)){
                    RSLog.e("TAG",s);
                    // The whole string is parsed again with Gson into ThumbnailBean to read each
                    // entry's status and index.
                    ThumbnailBean beans = gson.fromJson(s, ThumbnailBean.class);
                    processDeleteCallback(beans);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entries are observed on the main thread; only "success" entries whose index is still in
     * dataMap and whose item is still in the adapter are removed.
     */
    private void processDeleteCallback(ThumbnailBean beans) {

        if(beans != null && !CollectionUtils.isEmpty(beans.getDetailinfoBeans())){
            Observable.fromIterable(beans.getDetailinfoBeans())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<ThumbnailBean.DetailinfoBean>() {
                        @Override
                        public boolean test(ThumbnailBean.DetailinfoBean detailinfoBean) throws Exception {
                            return detailinfoBean != null;
                        }
                    })
                    .subscribe(new Observer<ThumbnailBean.DetailinfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Replaces the disposable stored by onDelete, so onDestroy disposes
                            // this stream instead.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ThumbnailBean.DetailinfoBean data) {
                            if(THUMBNAIL_DELETE_SUCCESS.equals(data.getStatus())){
                                ThumbnailsItemData remove = dataMap.remove(data.getIndex());
                                if(remove != null){
                                    int index = mAdapter.getData().indexOf(remove);
                                    if(-1 != index){
                                        // The local thumbnail file is deleted, the item leaves the
                                        // selection and the list, and headers are rebuilt before
                                        // notifyItemRemoved so the removal layout reads current
                                        // header spans.
                                        FileUtils.delete(remove.path.get());
                                        deletedDatas.remove(remove);
                                        mAdapter.getData().remove(index);
                                        decoration.setupHead();
                                        mAdapter.notifyItemRemoved(index);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both endings close the progress dialog that onDelete opened.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissProgressDialog();
                        }
                    });
        }

    }

    /**
     * Must be called before day-search results arrive to pick the right playing item.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * True only when searchInfo and its channel exist and the channel's isEditThumbnail is true.
     */
    public boolean isWireless(){
        return  searchInfo != null &&
                searchInfo.getmChannel() != null &&
                searchInfo.getmChannel().isEditThumbnail();
    }

    public void onDelete() {
        // Needs a search and a channel and at least one selected item; otherwise no dialog is
        // shown.
        if(searchInfo == null || searchInfo.getmChannel() == null || deletedDatas.size() == 0){
            return;
        }
        showProgressDialog();

        // The indices of the selected items are collected and sent on an io thread, with null
        // entries skipped.
        mDisposable = Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws Exception {
                ArrayList<Integer> indexList = new ArrayList<>();
                for (ThumbnailsItemData data : deletedDatas) {
                    if(data == null){
                        continue;
                    }
                    indexList.add(data.index.get());
                }
                RSDefine.RSErrorCode resultCode = rsThumbnails.deletePlayBackThumbnails(indexList);
                emitter.onNext(resultCode);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RSDefine.RSErrorCode>() {
                    @Override
                    public void accept(RSDefine.RSErrorCode rsErrorCode) throws Exception {

                        // On rs_success the dialog stays open until processDeleteCallback handles
                        // the delete result; any other code closes it with the DELETE_FAIL
                        // message.
                        if(RSDefine.RSErrorCode.rs_success != rsErrorCode) {
                            dismissProgressDialog(R.string.DELETE_FAIL);
                        }
                    }
                });
    }
}
