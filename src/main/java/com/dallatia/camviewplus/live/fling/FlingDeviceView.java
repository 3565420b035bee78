/*
 * Shows FlingManager's discovered players as a vertical list with dividers and lets the user pick
 * one as the cast target. Each rebuild wraps every player in a new FlingDeviceItem, so selection
 * marks start cleared. A click makes that player FlingManager's current device and marks only its
 * row selected. The close action goes through FlingDeviceViewModel.
 */
package com.dallatia.camviewplus.live.fling;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.adapter.mutilitem.OnItemInterationListener;
import com.dallatia.camviewplus.databinding.FlingDeviceViewBinding;

import java.util.ArrayList;
import java.util.List;

public class FlingDeviceView extends FrameLayout {

	private FlingDeviceViewBinding mFlingBinding;
	private FlingDeviceViewModel mViewModel;
	private List<FlingDeviceItem> mFlingDevices = new ArrayList<>();
	private RecyclerExpandableAdapter mAdapter;
    private Context mContext;

	/**
	 * Only this constructor inflates the layout and builds the list; the attribute constructors
	 * leave the binding, view model and adapter unset, so onResume needs an instance made here.
	 */
	public FlingDeviceView(@NonNull Context context) {
		super(context, null);
		mContext = context;
		mFlingBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fling_device_view, this, true);
		mViewModel = new FlingDeviceViewModel();
		mFlingBinding.setViewModel(mViewModel);
		initView();
	}

	public FlingDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FlingDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void initView() {
		initData();

		mAdapter = new RecyclerExpandableAdapter(mFlingDevices);
		// The type key and the layout are the same id because FlingDeviceItem reports its layout
		// id as its type.
		mAdapter.addItemType(R.layout.fling_device_item, R.layout.fling_device_item);

		mFlingBinding.recyclerFlingDevice.setLayoutManager(new LinearLayoutManager(mContext));
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
		mFlingBinding.recyclerFlingDevice.addItemDecoration(dividerItemDecoration);
		mFlingBinding.recyclerFlingDevice.setAdapter(mAdapter);

	}

	private void initData() {
		// Clearing first keeps a repeated call from doubling the rows. The items receive the
		// listener field, which is already set here because field initializers run before the
		// constructor body.
		mFlingDevices.clear();
		List<RemoteMediaPlayer> devices = FlingManager.getInstance(mContext).getDeviceList();
		for (RemoteMediaPlayer player : devices){
			FlingDeviceItem item = new FlingDeviceItem(player,interationListener);
			mFlingDevices.add(item);
		}
	}

	public void onResume() {
		// Rebuilds the rows from the manager's current device list before handing them to the
		// adapter.
		initData();
		mAdapter.replaceData(mFlingDevices);
	}

	private OnItemInterationListener<FlingDeviceItem> interationListener = new OnItemInterationListener.SimpleItemInterationListener<FlingDeviceItem>(){

		@Override
		public void onItemClick(int position, FlingDeviceItem object) {
			if(object == null) return;

			FlingManager.getInstance(mContext).setCurrentDevice(object.getRemoteMediaPlayer());
			// only the clicked device stays selected
			for (FlingDeviceItem item : mFlingDevices){
				// Rows are compared by reference: with three rows and the second one clicked, rows
				// one and three are cleared and row two is set.
				if(object == item){
					object.selected.set(true);
				}else{
					item.selected.set(false);
				}
			}

		}
	};

}
