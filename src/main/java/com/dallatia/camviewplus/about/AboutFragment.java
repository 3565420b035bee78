/*
 * Shows the about screen inside MainActivity: it sets up the activity's toolbar and status bar,
 * fills a vertical RecyclerView from the AboutModel's adapter, and keeps a red count badge on the
 * toolbar's left icon. The badge number comes from the alarm repository's unselected count. A
 * property callback added in onResume and removed in onPause refreshes the badge while the screen
 * is visible. onAttach must receive a MainActivity, because the toolbar, list, status bar and
 * navigation steps all go through the stored activity.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.AboutFragBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class AboutFragment extends BaseLifecycleFragment<AboutFragBinding, AboutModel> {

    private static final String TAG = AboutFragment.class.getSimpleName();
    /**
     * Set in onAttach and cleared in onDetach, so it can only be used between those two callbacks.
     */
    private MainActivity mainActivity;
    /**
     * The same object as mainActivity, cast to IfragmentCallBack; the cast throws
     * ClassCastException if MainActivity does not implement that interface.
     */
    private IfragmentCallBack mfragmentCallback;
    /**
     * Created lazily by initBadge and reset to null in onDestroyView.
     */
    private Badge badge;

    public AboutFragment() {
        // Required empty public constructor
    }


    public static AboutFragment newInstance() {
        // The arguments bundle is empty, and nothing reads it back.
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves both fields null.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            mfragmentCallback = (IfragmentCallBack) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        mfragmentCallback = null;
    }


    /**
     * Uses the adapter that AboutModel built in its constructor, so rows added later by
     * AboutModel.initData appear in this list.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL);
        Resources res = getResources();

        divider.setDrawable(res.getDrawable(R.drawable.shape_line));
        mDataBinding.aboutRecycView.setLayoutManager(linearLayoutManager);
        mDataBinding.aboutRecycView.addItemDecoration(divider);
        mDataBinding.aboutRecycView.setAdapter(mViewModel.mAdapter);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        if (mainActivity != null) {
            mainActivity.onDrawerSlideOpenAble(false);
        }
        // The toolbar is set up before initBadge, so the icon the badge binds to already shows the
        // back drawable.
        setUpToolBar();
        initRecyclerView();
        initBadge(mainActivity,mDataBinding.includeToolbar.ivTitleMenu);
    }

    private void setUpToolBar() {
        mainActivity.setSupportActionBar(mDataBinding.includeToolbar.toolbar);
        ActionBar actionBar = mainActivity.getSupportActionBar();
        // The built-in title, home-as-up and home button are turned off; the tvTitle and
        // ivTitleMenu in the included toolbar layout take their place.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.ABOUT_TITLE),R.drawable.ic_back);
        // A tap on the left icon area passes "Live" and null to the host's changeFragmentCallback;
        // it does not pop a back stack.
        mDataBinding.includeToolbar.flTitleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mfragmentCallback.changeFragmentCallback("Live", null);
            }
        });
    }

    private void changeToolbar(String title, int lefthFlag){
        mDataBinding.includeToolbar.tvTitle.setText(title);
        // A positive drawable id shows the icon with that image; 0 or a negative value hides it
        // with GONE, which also frees its space.
        if (lefthFlag > 0) {
            mDataBinding.includeToolbar.ivTitleMenu.setImageDrawable(getResources().getDrawable(lefthFlag));
            mDataBinding.includeToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.includeToolbar.ivTitleMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.about_frag;
    }


    @Override
    protected AboutModel creatViewModel() {
        // The model gets the fragment's context, which it later uses to read strings and start
        // activities.
        return new AboutModel(getContext());
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setAboutmodel(mViewModel);
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The callback is registered here and removed in onPause, so it is attached once per
        // visible period; initBadge then picks up any count change that happened while paused.
        addAlramInfoPropertyCallback();
        initBadge(mainActivity,mDataBinding.includeToolbar.ivTitleMenu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        badge = null;
    }

    private void initBadge(Context context, View ivPhone) {
        // The badge is kept across pause and resume and is cleared when the view is destroyed, so
        // a new QBadgeView is bound only to a new icon view.
        if (badge == null) {
            badge = new QBadgeView(context).bindTarget(ivPhone)
                    .setBadgeTextColor(Color.WHITE).
                            setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);
        }
        // This runs on every call, even when the badge already exists, so initBadge is also the
        // refresh step.
        badge.setBadgeNumber(mViewModel.alarmInfoRepostiory.obserUnselectedCount.get());
    }

    /**
     * Fires for a change on any observable it is registered with; the sender identity check limits
     * refreshes to the unselected count.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mViewModel.alarmInfoRepostiory.obserUnselectedCount) {
                initBadge(mainActivity,mDataBinding.includeToolbar.ivTitleMenu);
            }
        }
    };

    private void addAlramInfoPropertyCallback() {
        mViewModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    private void removeAlramInfoPropertyCallback() {
        mViewModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        removeAlramInfoPropertyCallback();
    }
}
