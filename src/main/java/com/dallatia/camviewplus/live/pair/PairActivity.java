/*
 * Screen for wirelessly pairing one channel. It reads device and channel primary keys from the
 * intent, looks both up in DeviceRepostiory and hands them to a PairViewModel bound to the layout.
 * The view model reports progress over EventBus as PairViewEvent objects. This activity shows a
 * non-cancelable progress dialog with the countdown text, hides it when pairing stops and closes
 * itself when pairing completes. The toolbar shows only a back icon, which finishes the activity.
 */
package com.dallatia.camviewplus.live.pair;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.databinding.ActivityPairBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PairActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    private ProgressDialog waitDialog;

    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    ActivityPairBinding activityPairBinding;
    PairViewModel mPairViewModel;



    private RSDevice rsDevice;
    private RSChannel rsChannel;

    private long devprimaryKey;

    private long chnprimaryKey;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout first. ButterKnife.bind must follow so the toolbar
        // views exist, and setUpToolBar must follow that because changeToolbar uses those views.
        activityPairBinding = DataBindingUtil.setContentView(this, R.layout.activity_pair);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // The view model must exist before initData, which hands it the device and channel.
        mPairViewModel = new PairViewModel();
        activityPairBinding.setViewModel(mPairViewModel);
        ButterKnife.bind(this);
        initData();
        setUpToolBar();
    }

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // A missing key reads as 0, which goes to the repository lookups unchanged.
        devprimaryKey = bundle.getLong("devprimaryKey", 0);
        chnprimaryKey = bundle.getLong("chnprimaryKey", 0);
        rsDevice = deviceRepostiory.getDeviceByPrimaryKey(devprimaryKey);
        rsChannel = deviceRepostiory.getChannelByChannelKey(chnprimaryKey);
        mPairViewModel.setRsChannel(rsChannel);
        mPairViewModel.setRsDevice(rsDevice);
    }

    private void setUpToolBar() {
        setSupportActionBar(activityPairBinding.include.toolbar);

        final ActionBar ab = getSupportActionBar();
        // The built-in title and home button are switched off because the custom title text and
        // back icon take their place.
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setHomeButtonEnabled(false);

        String title = getString(R.string.LIVE_WIRELESS_PAIRING);
        // Passing 0 for the next icon hides it, leaving only the back arrow.
        changeToolbar(title , R.drawable.ic_back , 0);

    }

    private void changeToolbar(String title, int ivMenu, int ivNext) {
        titleBarTv.setText(title);
        // A positive drawable id shows the image. A value of 0 or less hides the view with GONE,
        // so it takes no space.
        if (ivMenu > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(ivMenu));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (ivNext > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(ivNext));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }


    // 1: pair complete, 2: countdown tick, 3: pair stopped
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PairViewEvent event) {
        int eventType = event.getEventType();
        Object data = event.getData();
        if (eventType == 1) {
            completePair();
        } else if (eventType == 2) {
            // data is the countdown text, such as "12s". The first tick creates the dialog, and
            // later ticks only change its message.
            showDialog(data.toString());
        } else if (eventType == 3) {
            hideDialog();
        }
    }


    @Override
    public void registerEvent() {
        // onResume runs every time the screen comes back, so this check prevents a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int getLayoutResId() {
        // Same layout that onCreate passes to DataBindingUtil.
        return R.layout.activity_pair;
    }

    @OnClick(R.id.iv_title_menu)
    public void onClick(View view) {
        int i = view.getId();
        // Only the back icon is wired to this handler, and it leaves the screen.
        if (i == R.id.iv_title_menu) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onDestroy, so events still arrive while the
        // screen is paused or in the background.
        registerEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        // Stops countdown ticks once the screen is destroyed.
        RxTimerUtil.cancel();
    }


    private void showDialog(String message) {
        // The dialog is built once and kept until hideDialog, so repeated ticks reuse it.
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setCancelable(false);
            waitDialog.show();
        }
        waitDialog.setMessage(message);
    }

    private void hideDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            // Clearing the reference lets a later tick create a fresh dialog.
            waitDialog = null;
        }
    }


    private void completePair() {
        // The dialog is dismissed before finish so it is not left attached to a closing window.
        hideDialog();
        this.finish();
    }


}
