/*
 * Help tab inside MainActivity. It lists the topic strings from the help_recycler_values array,
 * and tapping an item opens HelpActivity through HelpModel's child-click listener. It also takes
 * over MainActivity's toolbar with a title and an icon that requests the "Live" fragment. A badge
 * on that icon shows the unselected alarm count from the shared alarm repository. Order matters:
 * onCreateView creates helpModel, onActivityCreated builds the adapter, onResume reloads data,
 * registers the count callback and refreshes the badge, and onPause drops the badge and
 * unregisters.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.HelpRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.HelpFragBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助Fragment
 */

public class HelpFragment extends BaseFragment {

    private static final String TAG = HelpFragment.class.getSimpleName();
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    Toolbar toolbar;

    @Nullable
    @BindView(R.id.help_recycler)
    RecyclerView recyclerView;

    private MainActivity mainActivity;

    private HelpRecycViewAdapter helpRecycViewAdapter;

    private List<HelpItemModel> helpItemlist = new ArrayList<>();

    private List<String> list = new ArrayList<>();

    private IfragmentCallBack ifragmentCallBack;
    private HelpModel helpModel;

    private Badge badge;

    private HelpFragBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is kept and cast to IfragmentCallBack. With any other host both
        // stay null, so the toolbar setup is skipped and the menu click does nothing.
        if (context instanceof MainActivity) {
            mainActivity = ((MainActivity) context);
            ifragmentCallBack = (IfragmentCallBack) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;

    }

    public static HelpFragment newInstance() {
        Bundle args = new Bundle();

        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.help_frag, container, false);
        // ButterKnife fills the @Nullable fields from the binding root; a view that is not in the
        // layout leaves its field null instead of throwing.
        ButterKnife.bind(this, mBinding.getRoot());

        // helpModel must exist before onActivityCreated and onResume, which read its listener, its
        // list and the alarm repository.
        helpModel = new HelpModel(getContext());
        mBinding.setHelpmodel(helpModel);

        return mBinding.getRoot();
    }

    private void setUpToolBar(View root) {


        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        toolbar.post(new Runnable() {
            @Override
            public void run() {

            }
        });

        // Requires mainActivity to be non-null; onActivityCreated calls this only in that case.
        mainActivity.setSupportActionBar(toolbar);
        // Get the ActionBar here to configure the way it behaves.
        final ActionBar ab = mainActivity.getSupportActionBar();
        // Title, home-as-up and home button are turned off so only the custom title text and menu
        // icon appear.
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.HELP_TITLE), R.drawable.ic_back);
    }

    private void changeToolbar(String title, int imgId) {
        titleBarTv.setText(title);
        // A non-positive id hides the icon; for example, passing 0 sets it to GONE.
        if (imgId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(imgId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

    }

    /**
     * Runs once from onActivityCreated. initData fills helpItemlist before the adapter is created
     * over that same list.
     */
    private void initRecyclerView() {
        //init datas
        initData();
        helpRecycViewAdapter = new HelpRecycViewAdapter(R.layout.help_item, helpItemlist);

        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));

        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(lm);

        recyclerView.setAdapter(helpRecycViewAdapter);

        // Child clicks go to HelpModel, which reads the tapped position from the list that
        // initData passed to setList.
        helpRecycViewAdapter.setOnItemChildClickListener(helpModel.listener);

    }

    /**
     * Both lists are cleared and refilled in place from the same array, so index i names the same
     * topic in each. HelpModel keeps pointing at the same list object across calls.
     */
    private void initData() {
        list.clear();
        helpItemlist.clear();

        String[] strs = getResources().getStringArray(R.array.help_recycler_values);
        for (String str : strs) {

            list.add(str);
            helpItemlist.add(new HelpItemModel(str));
        }
        helpModel.setList(list);
    }


    @OnClick(R.id.iv_title_menu)
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                if (ifragmentCallBack != null) {
                    // Asks the host to switch to the fragment identified as "Live", passing no
                    // argument.
                    ifragmentCallBack.changeFragmentCallback("Live", null);
                }

                break;
        }
    }

    /**
     * Refreshes the badge only when the changed observable is the repository's unselected count;
     * other property changes are ignored.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == helpModel.alarmInfoRepostiory.obserUnselectedCount) {
                initBadge(mainActivity, titleMenuImg);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mainActivity != null) {
            mainActivity.onDrawerSlideOpenAble(false);
            // The status bar drawable is applied through the activity's drawer layout, after
            // drawer sliding has been disabled for this tab.
            StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
            setUpToolBar(mBinding.getRoot());
        }
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        // onResume follows onActivityCreated, so the adapter already exists; the data is reloaded
        // and pushed into it on each resume.
        helpRecycViewAdapter.replaceData(helpItemlist);
        addAlarmInfoPropertyCallback();//添加报警信息属性监听
        initBadge(mainActivity, titleMenuImg);
    }

    /**
     * Creates the badge lazily, only when it is null and both context and target are non-null, and
     * then sets its number from the unselected count. Since onPause nulls the badge, each resume
     * binds a new QBadgeView to the icon.
     */
    private void initBadge(Context context, View targetView) {
        if (badge == null&&context!=null&&targetView!=null) {
            badge = new QBadgeView(context).
                    bindTarget(targetView).
                    setBadgeTextColor(Color.WHITE).
                    setBadgeGravity(Gravity.END | Gravity.TOP).
                    setBadgeBackgroundColor(Color.RED).
                    setExactMode(true);
        }
        if (badge != null) {
            badge.setBadgeNumber(helpModel.alarmInfoRepostiory.obserUnselectedCount.get());
        }
    }

    private void addAlarmInfoPropertyCallback() {
        helpModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    private void removeAlarmInfoPropertyCallback() {
        helpModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the badge cleared, the next initBadge creates a new one. Removing the callback
        // stops count changes from reaching the view while paused.
        badge = null;
        removeAlarmInfoPropertyCallback();
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }
}
