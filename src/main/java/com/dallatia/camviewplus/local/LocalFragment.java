/*
 * Shows the local settings screen inside MainActivity. The fragment inflates a data-bound layout
 * with a LocalViewModel and puts its toolbar in the host's action bar. It lists the view model's
 * items in a RecyclerView, and a click opens the password screen or one of two LocalConfigActivity
 * modes. Between onResume and onPause it listens on the alarm repository's unselected count to
 * keep a red badge on the title icon current, and registers on EventBus to toggle keep-screen-on.
 * The title icon switches to the Live fragment through the host's IfragmentCallBack.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.LocalFragBinding;
import com.dallatia.camviewplus.local.config.LocalConfigActivity;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = "LocalFragment";
    /**
     * Set in onAttach and cleared in onDetach; several lifecycle methods use it as the host.
     */
    private MainActivity mainActivity;
    /**
     * Built lazily by initBadge and dropped in onPause, so each resume creates a new one.
     */
    private Badge badge;

    Toolbar toolbar;
    private IfragmentCallBack ifragmentCallBack;

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    /**
     * Asks the host, through the callback saved in onAttach, to switch to the Live fragment.
     */
    @OnClick(R.id.iv_title_menu)
    public void onClick() {
        //标题返回菜单
        //切换到Live界面
        ifragmentCallBack.changeFragmentCallback("Live", null);
    }

    @Nullable
    @BindView(R.id.local_recycler)
    RecyclerView recyclerView;
    LocalFragBinding mBinding;
    LocalViewModel localViewModel;

    private List<LocalItemModel> mLocalItemModels = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts need the host to be a MainActivity that also implements IfragmentCallBack;
        // otherwise a ClassCastException is thrown.
        mainActivity = (MainActivity) context;
        ifragmentCallBack = (IfragmentCallBack)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack=null;
    }

    /**
     * The argument bundle is empty; it only gives the fragment a set arguments object.
     */
    public static LocalFragment newInstance() {
        Bundle args = new Bundle();

        LocalFragment fragment = new LocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.local_frag, container, false);

        // Binds against the inflated root, since getView is not yet available inside onCreateView.
        ButterKnife.bind(this, mBinding.getRoot());
        // A new view model is made each time the view is created and set on the binding for the
        // layout's expressions.
        localViewModel = new LocalViewModel();
        mBinding.setLocalmodel(localViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mainActivity != null){
            mainActivity.onDrawerSlideOpenAble(false);
        }
        StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
                getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        // initData runs before initLocalRecycView, which builds the adapter over the view model's
        // item list.
        localViewModel.initData();
        setUpToolBar(mBinding.getRoot());
        initLocalRecycView();
    }

    private void initLocalRecycView() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter holds the view model's list, not this fragment's mLocalItemModels.
        LocalRecycViewAdapter adapter = new LocalRecycViewAdapter(localViewModel.mLocalItemModels);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private void setUpToolBar(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        // The fragment's toolbar becomes the host's action bar; title, up arrow and home button
        // are turned off so only the custom title text and icon show.
        mainActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = mainActivity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.MENU_LOCAL_SETTING), R.drawable.ic_back);
    }

    /**
     * A positive resId shows that drawable on the title icon; 0 or less hides the icon.
     */
    private void changeToolbar(String title, int resId) {
        titleBarTv.setText(title);
        if (resId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(resId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }


    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    private void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only event type 256 is handled, and its data must be a Boolean or the cast throws; other
     * types are ignored.
     */
    @Subscribe
    public void Event(LocalViewEvent event) {
        switch (event.getEventType()) {
            // keep screen on
            case 256:
                boolean isOn = (boolean) event.getData();
                keepScreenOn(isOn);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is attached before the badge reads the count, so a change arriving after
        // this point still refreshes it; events register last.
        addAlarmInfoPropertyCallback();
        initBadge(mainActivity, titleMenuImg);
        registerEvent();
    }

    /**
     * Creates the badge only if none exists and both the context and target view are non-null,
     * then writes the repository's current unselected count to it on every call.
     */
    private void initBadge(Context context, View target) {
        if(badge == null && context != null && target != null) {
            badge = new QBadgeView(context)
                    .bindTarget(target)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);
        }

        if (badge != null) {
            badge.setBadgeNumber(localViewModel.alarmInfoRepostiory.obserUnselectedCount.get());
        }
    }

    private void addAlarmInfoPropertyCallback() {
        localViewModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    private void removeAlarmInfoPropertyCallback() {
        localViewModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    /**
     * The identity check limits refreshes to the unselected-count field.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == localViewModel.alarmInfoRepostiory.obserUnselectedCount) {
                initBadge(mainActivity, titleMenuImg);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callback and unregistering mirror onResume, so nothing updates the badge or
        // the screen flag while paused.
        badge = null;
        removeAlarmInfoPropertyCallback();
        unRegisterEvent();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks count only when the view model's list exists and is non-empty; a negative
        // position is ignored.
        if (localViewModel != null && localViewModel.mLocalItemModels != null && localViewModel.mLocalItemModels.size() > 0) {
            if (position < 0) {
                return;
            }

            // Position 0 opens PassWordActivity; 1 and 2 open LocalConfigActivity with
            // localConfigType 0 and 1; later positions do nothing.
            switch (position){
                case 0:
                    startActivity(new Intent(getActivity(), PassWordActivity.class));
                    break;
                case 1:
                    Intent intent= new Intent(getActivity(), LocalConfigActivity.class);
                    intent.putExtra("localConfigType",0);
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent2= new Intent(getActivity(), LocalConfigActivity.class);
                    intent2.putExtra("localConfigType",1);
                    startActivity(intent2);
                    break;
                default:break;
            }
        }
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the host window, and does nothing when the fragment
     * has no activity or window.
     */
    private void keepScreenOn(boolean isOn) {
        if (isOn) {
            if(getActivity() != null && getActivity().getWindow() != null){
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else {
            if(getActivity() != null && getActivity().getWindow() != null){
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

}
