/*
 * Hosts the local file browser inside MainActivity. It reads from its arguments whether to filter
 * by device and which file types to show, sets up the activity's toolbar and status bar, and loads
 * a child fragment into fragment_container. With filtering on, a DeviceFilterFragment comes first,
 * and picking an entry pushes a FileListFragment onto the child back stack; otherwise a
 * FileListFragment is shown directly. The toolbar button and the back key first pop that child
 * back stack, and while resumed the fragment mirrors the alarm repository's unselected count as a
 * red badge on the toolbar button.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.IFragmentBackable;
import com.dallatia.camviewplus.base.OnFragmentInteractionListener;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.LocalFileListFragmentBinding;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

/**
 * Implements IFragmentBackable through onBackKeyPressed, which consumes a back press only while
 * the child back stack holds an entry.
 */
public class LocalFileListFragment extends BaseFragment implements IFragmentBackable {

    private static final String TAG = "LocalFileListFragment";

    private static final String ARG_FILTER_DEVICE = "filter_device";
    private static final String ARG_FILE_TYPE = "file_type";

    /**
     * Stays false when no arguments were set or the key is absent.
     */
    private boolean isFilterDevice = false;
    /**
     * Never null once onCreate has run; one entry selects a specific toolbar title, and the array
     * is also passed to the child fragments in filter mode.
     */
    private String[] mFileType;
    /**
     * Set only when the attached context is a MainActivity and cleared in onDetach; the view and
     * setup callbacks bail out while it is null.
     */
    private MainActivity mainActivity;
    private LocalFileListFragmentBinding mBindingView;
    private OnFragmentInteractionListener mFragmentListener;
    /**
     * Built lazily by initBadge and dropped in onStop, so the next onResume binds a fresh badge to
     * the current toolbar button.
     */
    private Badge badge;

    public LocalFileListFragment() {
    }

    /**
     * Leaves file_type unset, so onCreate falls back to both IMAGE and VIDEO.
     */
    public static LocalFileListFragment newInstance(boolean isFilterDevice) {
        LocalFileListFragment fragment = new LocalFileListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_FILTER_DEVICE, isFilterDevice);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An explicitly empty array is stored as is; it is not null, so onCreate keeps it and the
     * toolbar shows the generic FILE_TITLE.
     */
    public static LocalFileListFragment newInstance(boolean isFilterDevice, String... fileType) {
        LocalFileListFragment fragment = new LocalFileListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_FILTER_DEVICE, isFilterDevice);
        bundle.putStringArray(ARG_FILE_TYPE, fileType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance built with the bare constructor, leaving both
        // defaults in place.
        if (getArguments() != null) {
            isFilterDevice = getArguments().getBoolean(ARG_FILTER_DEVICE,false);
            mFileType = getArguments().getStringArray(ARG_FILE_TYPE);
        }
        // Covers the single-argument factory and a missing bundle.
        if (mFileType == null){
            mFileType = new String[]{"IMAGE", "VIDEO"};
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Without the host activity no view is inflated; onActivityCreated repeats the check so it
        // never touches the missing binding.
        if (mainActivity == null) {
            RSLog.i(TAG, "mainActivity is null");
            return null;
        }
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.local_file_list_fragment, container, false);
        return mBindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mainActivity == null) {
            RSLog.i(TAG, "mainActivity is null");
            return;
        }
        mainActivity.onDrawerSlideOpenAble(false);
        StatusBarUtil
                .setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
                        getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        setUpToolBar(mBindingView.getRoot());

        // For example, newInstance(true, "VIDEO") shows the device filter for videos, while
        // newInstance(false) shows a plain FileListFragment.
        if (isFilterDevice){
            DeviceFilterFragment deviceFilterFragment = DeviceFilterFragment.newInstance(mFileType);
            // Each selection adds rather than replaces and records a back-stack entry, so popping
            // returns to the device filter list underneath.
            deviceFilterFragment.setInteractionListener(assetEntity -> {
                FileListFragment fileListFragment = FileListFragment.newInstance(assetEntity,mFileType);
                getChildFragmentManager().beginTransaction().add(R.id.fragment_container,fileListFragment).addToBackStack(null).commit();
            });
            // The root child is committed without a back-stack entry, so the count is 0 at the
            // root and back presses fall through to the host.
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container,deviceFilterFragment).commit();
        }else {
            FileListFragment fileListFragment = FileListFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container,fileListFragment).commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The two checks are independent; the host may provide either role or both.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
        if (context instanceof OnFragmentInteractionListener) {
            this.mFragmentListener = (OnFragmentInteractionListener) context;
            // Registers itself with the host; onDetach makes the matching detach call.
            mFragmentListener.onCustomAttachFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        if (mFragmentListener != null) {
            mFragmentListener.onCustomDetachFragment(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the repository holds the callback only while
        // the fragment is resumed.
        addAlarmInfoPropertyCallback();
        // Refreshes the count right away, because changes made while paused were not observed.
        initBadge(mainActivity, mBindingView.toolbarLayout.ivTitleMenu);
    }

    @Override
    public boolean onBackKeyPressed(FragmentActivity activity) {
        // Example: after a device is picked the count is 1, so this pops back to the filter list
        // and returns true; at 0 it returns false and the caller handles the press.
        if (getChildFragmentManager().getBackStackEntryCount() > 0){
            getChildFragmentManager().popBackStackImmediate();
            return true;
        }
        return false;
    }

    private void initBadge(Context context, View targetView) {
        // Builds the badge once and reuses it; later calls only update the number.
        if (badge == null && context != null && targetView != null) {
            badge = new QBadgeView(context).bindTarget(targetView).setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(GravityCompat.END | Gravity.TOP).setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);
        }
        if (badge != null) {
            // Re-reads the repository's current value on every call rather than caching it.
            badge.setBadgeNumber(AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.get());
        }
    }

    private void addAlarmInfoPropertyCallback() {
        AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    private void removeAlarmInfoPropertyCallback() {
        AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    /**
     * A single shared instance, so the remove in onPause matches the add in onResume; it ignores
     * any observable other than the unselected count.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback(){

        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == AlarmInfoRepostiory.INSTANCE.obserUnselectedCount) {
                // Goes through initBadge, so a badge dropped in onStop is rebuilt if a change
                // arrives before the next resume.
                initBadge(mainActivity, mBindingView.toolbarLayout.ivTitleMenu);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        removeAlarmInfoPropertyCallback();
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop so the next resume binds a new badge instead of updating the
        // old one.
        badge = null;
        super.onStop();
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    private void setUpToolBar(View rootView) {
        // Makes this fragment's toolbar the activity's action bar, replacing whatever was set
        // before.
        mainActivity.setSupportActionBar(mBindingView.toolbarLayout.toolbar);
        ActionBar actionBar = mainActivity.getSupportActionBar(); // get the actionbar
        actionBar.setDisplayShowTitleEnabled(false); // disable the default title element here (for centered title)
        actionBar.setDisplayHomeAsUpEnabled(false);//隐藏左上角返回按钮
        actionBar.setHomeButtonEnabled(false);//隐藏左上角返回按钮
        String title = getString(R.string.FILE_TITLE);
        // Example: {"VIDEO"} gives MENU_RECORDINGS, {"IMAGE"} gives MENU_SNAPSHOTS, and
        // {"IMAGE","VIDEO"} or any other single value keeps FILE_TITLE.
        if (mFileType.length == 1){
            if (mFileType[0].equals("IMAGE")){
                title = getString(R.string.MENU_SNAPSHOTS);
            }else if (mFileType[0].equals("VIDEO")){
                title = getString(R.string.MENU_RECORDINGS);
            }
        }
        // Puts the back icon on the title menu button, whose click is handled below.
        changeToolbar(title, R.drawable.ic_back);
        mBindingView.toolbarLayout.ivTitleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the root it asks MainActivity to switch to "Live"; inside a device's file
                // list it returns to the filter list instead.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    mainActivity.changeFragmentCallback("Live", null);
                }else {
                    getChildFragmentManager().popBackStackImmediate();
                }
            }
        });
    }

    private void changeToolbar(String title, int nextImgResId) {
        mBindingView.toolbarLayout.tvTitle.setText(title);
        // A positive drawable id shows the button with that icon; 0 or a negative id hides it.
        if (nextImgResId > 0) {
            mBindingView.toolbarLayout.ivTitleMenu
                    .setImageDrawable(getResources().getDrawable(nextImgResId));
            mBindingView.toolbarLayout.ivTitleMenu.setVisibility(View.VISIBLE);
        } else {
            mBindingView.toolbarLayout.ivTitleMenu.setVisibility(View.GONE);
        }
    }
}
