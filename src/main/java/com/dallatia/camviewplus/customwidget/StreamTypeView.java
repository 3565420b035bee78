/*
 * Hosts a list of stream settings that is rebuilt whenever matching events arrive on the default
 * EventBus. The view-model constructor inflates the stream_type layout, binds the view model,
 * registers for events and calls initView. initView wires the RecyclerView to an
 * ExpandableStreamTypeAdapter and hands that adapter to the view model. Event then replaces the
 * adapter's rows with lists the view model computes, choosing the branch by event type.
 * Registration is dropped on detach and restored on attach, so events posted while the view is
 * detached are not received.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ExpandableStreamTypeAdapter;
import com.dallatia.camviewplus.databinding.StreamTypeBinding;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StreamTypeView extends FrameLayout {

    private ExpandableStreamTypeAdapter mAdapter = null;
    /**
     * Starts as an empty list, so the adapter has a list before the view model's data replaces it.
     */
    private List<MultiItemEntity> mData = new ArrayList<>();
    private RecyclerView mRecycler;
    private Context mContext;
    private StreamTypeViewModel viewModel;
    private StreamTypeBinding streamTypeBinding;

    /**
     * Used when inflated from XML: no layout is inflated and viewModel stays null, so
     * onAttachedToWindow never registers this view for events.
     */
    public StreamTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamTypeView(@NonNull Context context, StreamTypeViewModel viewModel) {
        super(context);
        mContext = context;
        this.viewModel = viewModel;
        streamTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stream_type, this, true);
        streamTypeBinding.setViewmodel(viewModel);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Delivered on the main thread, where the adapter's rows can be replaced; every case does
     * nothing while viewModel is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StreamViewModelEvent event) {
        switch (event.getEventType()) {
            case 18:
                if (viewModel != null) {
                    RSDefine.StreamType st = (RSDefine.StreamType) event.getObject();
                    // Rows are rebuilt from the view model's device and channel for the stream
                    // type the adapter currently shows; a null or empty result keeps the old rows.
                    mData = viewModel.initData(viewModel.getmRSDevice(), viewModel.getmRSChannel(),mAdapter.getStreamType());
                    if (mData != null && mData.size() > 0) {
                        mAdapter.replaceData(mData);
                        mAdapter.setmStreamSetModelList(viewModel.getStreamSetModellist());
                    }
                }
                break;
            case 19:
                if (viewModel != null) {
                    List bitratelist = (List) event.getObject();
                    // Because of unboxing, the event's data must be a non-null Integer here.
                    int bitrate = (Integer) event.getData();
                    mData = viewModel.changeFrameBitRateList(bitratelist, bitrate, mAdapter.getStreamType());
                    if (mData != null && mData.size() > 0) {
                        mAdapter.replaceData(mData);
                    }
                }
                break;
            case 17:
                if (viewModel != null) {
                    mData = viewModel.getmData();
                    List streamSetModelList = (List) event.getObject();
                    // Unlike the other cases, an empty list is still applied here, so the rows can
                    // be cleared; only null is skipped.
                    if (mData != null) {
                        mAdapter.replaceData(mData);
                        mAdapter.setmStreamSetModelList(streamSetModelList);
                        mAdapter.setChannelNo(viewModel.getChannelNo());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        mRecycler = streamTypeBinding.recyclerStream;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mAdapter = new ExpandableStreamTypeAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        if (viewModel != null) {
            // The bitrate lists are handed to the adapter before its rows are filled.
            mAdapter.setMainStreamBitList(viewModel.mainStreamList);
            mAdapter.setSubStreamBitList(viewModel.subStreamList);
            mAdapter.setMobileStreamBitList(viewModel.mobileStreamList);
            mData = viewModel.getmData();
            if (mData != null) {
                mAdapter.replaceData(mData);
            }
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mRecycler.addItemDecoration(itemDecoration);
        // Gives the view model a reference to the same adapter that the event handler updates.
        viewModel.setStreamTypeAdapter(mAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check matters because the constructor already registered before the
        // first attach, and EventBus rejects a second registration of the same subscriber.
        if (viewModel != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The guard keeps detach from unregistering a view that never registered, such as one
        // built from XML.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every touch that reaches this view, so touches not handled by its
        // children stop here instead of passing to views beneath.
        return true;
    }
}
