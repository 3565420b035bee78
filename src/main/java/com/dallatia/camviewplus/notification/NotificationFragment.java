/*
 * Shows the alarm notification list inside MainActivity. When the activity is created, it calls
 * onDrawerSlideOpenAble(false), sets up the toolbar, status bar and a RecyclerView bound to the
 * view model's adapter. It then registers two callbacks on the AlarmInfoRepostiory singleton: one
 * forwards alarm insert and remove events to the view model, and the other refreshes the toolbar
 * badge from obserUnselectedCount. The callbacks are removed in onDestroy, and the badge is
 * dropped on pause and rebuilt on resume. The back button switches to the Live screen, and the
 * settings button opens NotificationSettingActivity.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.base.recyclerview.RSLinearLayoutManager;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.NotificationFragBinding;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.event.Event;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

/**
 * 通知界面
 */
public class NotificationFragment extends BaseLifecycleFragment<NotificationFragBinding, NotificationViewModel> implements View.OnClickListener {
    private static final String TAG = "NotificationFragment";
    private MainActivity mMainActivity;
    private IfragmentCallBack mIfragmentCallBack;
    private RSLinearLayoutManager mLinearLayoutManager;
    private Badge badge;

    /**
     * Reads the repository's current event instead of using sender; a null event, or a type other
     * than alarm_insert or alarm_remove, is ignored.
     */
    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Event<AlarmInfoModel, Integer> event = AlarmInfoRepostiory.INSTANCE.obserAlarmData.get();

            if(event == null)return;

            switch (event.getEventType()){
                case "alarm_insert":
                    mViewModel.alarmInsert(event.getData());
                    break;
                case "alarm_remove":
                    // Unlike insert, removal also passes the event's Integer sub-data to the view
                    // model.
                    mViewModel.alarmRemove(event.getData(), event.getSubData());
                    break;
            }
        }
    };

    /**
     * Runs on every count change and reuses initBadge, which creates a badge only if none exists
     * and then sets its number.
     */
    Observable.OnPropertyChangedCallback onCountPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            initBadge(mMainActivity, mDataBinding.notificationToolbar.ivTitleMenu);
        }
    };

    /**
     * The arguments bundle is empty; setting it still makes getArguments() return a non-null
     * Bundle.
     */
    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both references are set only when the host is a MainActivity, and the second cast
        // requires that MainActivity implements IfragmentCallBack; with any other host, both stay
        // null.
        if (context instanceof MainActivity) {
            mMainActivity = (MainActivity) context;
            mIfragmentCallBack = (IfragmentCallBack) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mMainActivity != null) {
            mMainActivity.onDrawerSlideOpenAble(false);
        }
        // Unlike the drawer call above, setUpToolBar and the status bar call use mMainActivity
        // without a null check, so this screen needs a MainActivity host.
        setUpToolBar();
        StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mMainActivity, mMainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        initRecyclerView();
        // Registration happens here, and removal happens only in onDestroy, so events keep
        // reaching the view model while the fragment is paused or hidden.
        addOnPropertyChangedCallback();
    }

    private void addOnPropertyChangedCallback() {
        AlarmInfoRepostiory.INSTANCE.obserAlarmData.addOnPropertyChangedCallback(onPropertyChangedCallback);
        AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.addOnPropertyChangedCallback(onCountPropertyChangedCallback);
    }

    private void removeOnPropertyChangedCallback() {
        AlarmInfoRepostiory.INSTANCE.obserAlarmData.removeOnPropertyChangedCallback(onPropertyChangedCallback);
        AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.removeOnPropertyChangedCallback(onCountPropertyChangedCallback);
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    /**
     * Each call builds a new NotificationViewModel from the fragment's current context.
     */
    @Override
    protected NotificationViewModel creatViewModel() {
        return new NotificationViewModel(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the badge, because onPause cleared the reference.
        initBadge(mMainActivity, mDataBinding.notificationToolbar.ivTitleMenu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the reference makes the next initBadge call create and bind a new QBadgeView.
        badge = null;
    }

    private void initBadge(Context context, View view){
        // A badge is created only when none exists and both the context and the target view are
        // non-null; otherwise, with no badge, the number update below is skipped.
        if(badge == null && context != null && view != null)
            badge = new QBadgeView(context)
                    .bindTarget(view)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(GravityCompat.END | Gravity.TOP)
                    .setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);

        if(badge != null){
            // Reads the count through the view model's repository field, while the callbacks are
            // registered on AlarmInfoRepostiory.INSTANCE.
            badge.setBadgeNumber(mViewModel.alarmInfoRepostiory.obserUnselectedCount.get());
        }
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new RSLinearLayoutManager(getContext());
        mDataBinding.notificaitonRecyclerview.setLayoutManager(mLinearLayoutManager);
        mDataBinding.notificaitonRecyclerview.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line_expanditem));
        mDataBinding.notificaitonRecyclerview.addItemDecoration(dividerItemDecoration);
        // The adapter belongs to the view model; the fragment only attaches it.
        mDataBinding.notificaitonRecyclerview.setAdapter(mViewModel.mAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mMainActivity != null) {
            // Forces portrait while the fragment is shown and removes the orientation request when
            // it is hidden; guarded because mMainActivity is null outside a MainActivity
            // attachment.
            mMainActivity.setRequestedOrientation(hidden ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no activity reference after detaching.
        mMainActivity = null;
        mIfragmentCallBack = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onActivityCreated; without it, the singleton's callbacks
        // would keep this fragment reachable after it is destroyed.
        removeOnPropertyChangedCallback();
    }

    private void setUpToolBar() {
        // set up toolbar
        mMainActivity.setSupportActionBar(mDataBinding.notificationToolbar.toolbar);
        ActionBar actionBar = mMainActivity.getSupportActionBar();
        // The default title and home affordances are hidden; the custom tvTitle and ivTitleMenu
        // views take their place.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        mDataBinding.notificationToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        // The menu icon shows a back arrow; onClick sends its tap back to the Live screen.
        mDataBinding.notificationToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mDataBinding.notificationToolbar.ivTitleMenu.setOnClickListener(this);
        mDataBinding.notificationToolbar.tvTitle.setText(R.string.NOTIFICATIONS_TITLE);
        mDataBinding.notificationToolbar.tvTitle.setVisibility(View.VISIBLE);
        mDataBinding.notificationToolbar.ivTitleNext.setImageResource(R.drawable.ic_navsetting);
        mDataBinding.notificationToolbar.ivTitleNext.setVisibility(View.VISIBLE);
        mDataBinding.notificationToolbar.ivTitleNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both toolbar images share this listener, so the handler dispatches on the view id.
        switch (v.getId()) {
            case R.id.iv_title_menu:
                // Asks the host to switch to the Live fragment, passing null as the second
                // argument.
                mIfragmentCallBack.changeFragmentCallback("Live", null);
                break;
            case R.id.iv_title_next:
                // Builds the intent with the application context and starts it through the
                // fragment, which launches it from the host activity.
                startActivity(new Intent(getActivity().getApplicationContext(), NotificationSettingActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.notification_frag;
    }

}
