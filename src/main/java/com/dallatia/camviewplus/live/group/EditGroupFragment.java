/*
 * Screen for editing one channel group. It shows the group's name in a custom toolbar and lists
 * every device's channels in an expandable list built from DeviceRepostiory and the group.
 * setRsGroup must be called before onActivityCreated, which creates the EditGroupViewModel that
 * both the layout and group clicks use. The fragment needs MainActivity as its host, which also
 * serves as its IfragmentCallBack; the back icon asks that host to return to the Live screen.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.EditGroupChannelExpandableListAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.databinding.LiveEditGroupBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Live Edit group
 */
public class EditGroupFragment extends BaseFragment {
    private static final String TAG = "EditGroupFragment";
    private MainActivity mainActivity;
    private LiveEditGroupBinding mBindingView;
    private EditGroupViewModel mEditGroupViewModel;
    private RSGroup rsGroup;
    /**
     * Call this before onActivityCreated; the view model and the adapter each read the group only
     * once.
     */
    public void setRsGroup(RSGroup rsGroup) {
        this.rsGroup = rsGroup;
    }
    private ExpandableListView mExpandableListView;
    private EditGroupChannelExpandableListAdapter mAdapter;
    private IfragmentCallBack ifragmentCallBack;

    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.ll_title_menu)
    FrameLayout titleMenuLayout;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @BindView(R.id.iv_title)
    ImageView titleImg;

    @BindView(R.id.ll_title)
    LinearLayout titleLayout;

    public EditGroupFragment() {
    }

    /**
     * The arguments bundle stays empty because the group arrives through setRsGroup instead.
     */
    public static EditGroupFragment newInstance() {
        Bundle args = new Bundle();
        EditGroupFragment fragment = new EditGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields are set only for a MainActivity host. The host is also cast to
        // IfragmentCallBack so the back icon can call into it.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (IfragmentCallBack) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BuglyLog.i(TAG, "onCreateView");
        // Without a MainActivity host no layout is inflated, and the fragment has no view.
        if (mainActivity == null) {
            BuglyLog.i(TAG, "mainActivity is null");
            return null;
        }
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.live_edit_group, container, false);
        return mBindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        // The views must be bound before setUpToolBar runs, because changeToolbar writes to the
        // bound title views.
        ButterKnife.bind(this, mBindingView.getRoot());
        // The view model must exist before the layout receives it and before initRecycler installs
        // it as the group click listener.
        initData();
        mBindingView.setViewModel(mEditGroupViewModel);
        setUpToolBar(mBindingView.getRoot());
        initRecycler();
    }

    private void initData() {
        // With no group no view model is made, so the layout and the list receive null for it.
        if (rsGroup != null) {
            mEditGroupViewModel = new EditGroupViewModel(mainActivity,rsGroup);
        }
    }

    private void initRecycler() {
        mExpandableListView = mBindingView.recycler;
        // The adapter receives the whole device list together with the group being edited.
        mAdapter = new EditGroupChannelExpandableListAdapter(mainActivity, DeviceRepostiory.INSTANCE.getList(), rsGroup);
        mExpandableListView.setOnGroupClickListener(mEditGroupViewModel);
        mExpandableListView.setAdapter(mAdapter);

        // Only the first device's group is opened, and only when there is at least one device,
        // since expandGroup(0) needs an existing group.
        if(DeviceRepostiory.INSTANCE.getList().size() > 0){
            mExpandableListView.expandGroup(0);
        }

    }

    private void setUpToolBar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mainActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = mainActivity.getSupportActionBar();
        // The stock title and home buttons are hidden because the layout's own title views and
        // back icon take their place.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        if(rsGroup != null){
            changeToolbar(rsGroup.getModel().getGroupName(), R.drawable.ic_back);
        } else {
            changeToolbar("", R.drawable.ic_back);
        }

    }

    private void changeToolbar(String title, int menuIconRes) {
        titleBarTv.setText(title);
        // The title icon appears only for a group other than the default favourite, matched by its
        // localized name. Otherwise, including when no group is set, renaming is switched off in
        // the view model. For example, a group named exactly like LIVE_FAVORITE_DEFAULT_GROUP
        // cannot be renamed.
        if(rsGroup != null && !getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP).equals(rsGroup.getModel().getGroupName())){
            titleImg.setVisibility(View.VISIBLE);
        } else if (mEditGroupViewModel != null) {
            mEditGroupViewModel.setChangeNameable(false);
        }

        // An id of zero or less means no icon, so the menu image is hidden.
        if (menuIconRes > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuIconRes));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.iv_title_menu)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_menu:
                // Asks the host to switch back to the fragment it knows as "Live", passing no
                // argument.
                ifragmentCallBack.changeFragmentCallback("Live",null);
                break;
        }
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }
}
