/*
 * Lists stored files, by default both IMAGE and VIDEO, and switches between a linear list and a
 * two-column grid with sticky headers. Arguments from newInstance choose the device key and file
 * types; the key defaults to -1. Once the activity is created, the fragment builds a
 * FileListViewModel, binds it, and prepares the linear adapter and decoration. onResume then asks
 * the view model to load files. Callbacks on the view model's list, layout flag and select-all
 * flag rebuild or update the RecyclerView. Leaving the page clears the search text and unchecks
 * every item.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;
import com.dallatia.camviewplus.adapter.decoration.FileListGridLayoutDecoration;
import com.dallatia.camviewplus.adapter.decoration.FileListRecyclerDecoration;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.FilelistFragmentBinding;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.common.log.RSLog;

import java.util.List;

public class FileListFragment extends BaseFragment {
    private static final String TAG = "FileListFragment";
    private static final String ARG_FILE_TYPE = "file_type";
    private static final String ARG_DEVICE_KEY = "deviceKey";

    private FilelistFragmentBinding mBindingView;
    private MainActivity mainActivity;

    /**
     * -1 when no device key was given; passed unchanged to the view model.
     */
    private long mDevicePrimaryKey = -1;
    private String[] mFileType;

    private RecyclerView mFileListRv;
    /**
     * Latest list published by the view model; null until its first data change.
     */
    private List<FileItemData> mItemDataList;
    private FileListRecyclerAdapter mFileGridListAdapter;
    /**
     * The linear adapter is built once in setupAdapter, while the grid adapter above is recreated
     * on every switch to grid.
     */
    private FileListRecyclerAdapter mFileListAdapter;
    private FileListViewModel mFileViewModel;
    /**
     * Touch listeners for header taps; both are removed before each layout switch, so only the one
     * for the new layout stays registered.
     */
    private StickyRecyclerHeadersTouchListener mGridListener, mLinearListener;
    /**
     * Adapter currently attached to the RecyclerView, used by the select-all callback.
     */
    private FileListRecyclerAdapter currentAdapter;
    private FileListRecyclerDecoration mDecor;
    private FileListGridLayoutDecoration mGridDecor; ///mGridLayout header 分割线


    /**
     * Builds empty arguments, so onCreate falls back to key -1 and both file types.
     */
    public static FileListFragment newInstance() {
        Bundle args = new Bundle();
        FileListFragment fragment = new FileListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FileListFragment newInstance(long deviceKey, String... fileType) {
        Bundle args = new Bundle();
        args.putStringArray(ARG_FILE_TYPE, fileType);
        args.putLong(ARG_DEVICE_KEY, deviceKey);
        FileListFragment fragment = new FileListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFileType = getArguments().getStringArray(ARG_FILE_TYPE);
            // The default of -1 covers bundles built without a device key.
            mDevicePrimaryKey = getArguments().getLong(ARG_DEVICE_KEY, -1);
        }

        // A missing type array means both IMAGE and VIDEO.
        if (mFileType == null) {//默认
            String ALL_File[] = {"IMAGE", "VIDEO"};
            mFileType = ALL_File;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mainActivity == null) {
            RSLog.i(TAG, "mainActivity is null");
            return null;
        }
        // Inflate the layout for this fragment
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.filelist_fragment, container, false);
        return mBindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mainActivity == null) {
            RSLog.i(TAG, "mainActivity is null");
            return;
        }
        // The view model receives the device key and types resolved in onCreate.
        mFileViewModel = new FileListViewModel(getContext(), mDevicePrimaryKey,mFileType);
        mBindingView.setViewmodel(mFileViewModel);

        // The adapter and decoration must exist before the callbacks are added, because the first
        // data change calls changeRvLayoutManager, which uses them.
        setupAdapter();
        addPropertyChangedCallback();

        //设置点击空白处隐藏键盘
        setupHideKeyBoard(mBindingView.rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made elsewhere appear on return; the view model
        // decides whether an extra change notification is sent.
        mFileViewModel.initData();
    }

    @Override
    public void onStop() {
        //离开页面后,清空查询，重置勾选按钮
        mBindingView.etSearch.getText().clear();
        for (FileItemData data: mItemDataList){
            //全部设置为未选择
            data.selected.set(false);
        }
        super.onStop();
    }

    private void addPropertyChangedCallback() {
        //数据变化监听
        mFileViewModel.fileListObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Cached so later layout switches can hand the same list to either adapter.
                mItemDataList = mFileViewModel.fileListObservable.get();
                // A new list rebuilds the current layout from scratch, re-creating decorations
                // and, in grid mode, the adapter.
                changeRvLayoutManager();
            }
        });

        //线性/网格 布局监听
        mFileViewModel.isLinearRv.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Switching between linear and grid goes through the same full rebuild.
                changeRvLayoutManager();
            }
        });

        //全选监听
        mFileViewModel.isSelectAll.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Applies to whichever adapter is showing, linear or grid.
                currentAdapter.selectAll(mFileViewModel.isSelectAll.get());
            }
        });
    }

    private void changeRvLayoutManager() {
        // Removing at index 0 shifts the rest down until none remain; without this, switching
        // layouts would stack linear and grid decorations.
        while (mFileListRv.getItemDecorationCount() > 0) {
            mFileListRv.removeItemDecorationAt(0);
        }
        // Both listeners are dropped whatever the current mode, so only the one added below stays
        // active.
        mFileListRv.removeOnItemTouchListener(mLinearListener);
        mFileListRv.removeOnItemTouchListener(mGridListener);

        if (mFileViewModel.isLinearRv.get()) {
            //线性布局
            currentAdapter = mFileListAdapter;
            // A fresh listener is bound each time to the reused linear decoration.
            mLinearListener = new StickyRecyclerHeadersTouchListener(mFileListRv, mDecor);
            mFileListRv.setLayoutManager(new LinearLayoutManager(mainActivity));
            mFileListRv.addItemDecoration(mDecor);
            mFileListRv.addOnItemTouchListener(mLinearListener);
            mFileListRv.setAdapter(mFileListAdapter);
            // replaceData pushes the cached list into the linear adapter built earlier.
            mFileListAdapter.replaceData(mItemDataList);

        } else {
            // The grid adapter is built anew with the cached list; its last argument is false here
            // and true for the linear adapter.
            mFileGridListAdapter = new FileListRecyclerAdapter(R.layout.file_grid_item, mItemDataList, mainActivity, mFileListRv, mFileViewModel,false);
            currentAdapter = mFileGridListAdapter;
            mFileListRv.setAdapter(currentAdapter);

            int spanCount = 2;   //列数
            // The decoration is tied to the new adapter and the span count, and supplies the
            // header positions used by the span lookup below.
            mGridDecor = new FileListGridLayoutDecoration(mainActivity, mFileGridListAdapter, spanCount);

            mFileListRv.addItemDecoration(mGridDecor);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, spanCount);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions stored in the decoration's header span array take their stored
                    // span: if position 0 maps to 2, that header fills both columns. Every other
                    // cell takes one of the two columns.
                    int spanSize = 1;
                    // indexOfKey returns a negative value for positions not in the array.
                    int index = mGridDecor.getHeaderSpanArray().indexOfKey(position);
                    if (index >= 0) {
                        spanSize = mGridDecor.getHeaderSpanArray().valueAt(index);
                    }
                    return spanSize;
                }
            });
            mFileListRv.setLayoutManager(gridLayoutManager);
            mGridListener = new StickyRecyclerHeadersTouchListener(mFileListRv, mGridDecor);
            mFileListRv.addOnItemTouchListener(mGridListener);
        }
    }

    private void setupAdapter() {
        mFileListRv = mBindingView.fileList;
        // The linear adapter starts with mItemDataList, still null here; real data arrives later
        // through replaceData.
        mFileListAdapter = new FileListRecyclerAdapter(R.layout.file_list_item, mItemDataList, mainActivity, mFileListRv, mFileViewModel,true);
        // Header decoration for the linear layout, kept and reused across layout switches.
        mDecor = new FileListRecyclerDecoration(mainActivity, mFileListAdapter);
    }

    /**
     * 点击空白处关闭软件键盘
     */
    public void setupHideKeyBoard(View view) {
        // Every view except an EditText hides the keyboard on touch; returning false lets the
        // touch carry on to normal handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    KeyboardUtils.hideSoftInput(mainActivity);
                    return false;
                }
            });
        }

        // Recurses into each child, so every view under the root gets the listener, e.g. root,
        // then its container, then the button inside it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyBoard(innerView);
            }
        }
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }
}
