/*
 * Builds the list of remote-setting pages shown for one device and opens the chosen page in
 * RemoteSettingContentActivity. onCreate binds the layout and views, sets up the toolbar, reads
 * the device key and capability flags from the launching Intent, and then calls setUpAdapter,
 * which needs those flags already read. Each onResume asks the view model to check the device for
 * a new FTP firmware version. A tapped row's position indexes settingList, the same list given to
 * the adapter, to pick the page value sent in the next Intent.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingValueAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingBinding;
import com.dallatia.camviewplus.functions.RemoteSettingDefine.SubType;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoteSettingOptionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_setting)
    RecyclerView rvSetting;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    /**
     * Has no binding annotation, so setUpToolBar looks it up by id.
     */
    Toolbar toolbar;

    /**
     * The adapter is given this list directly, so the positions reported by item clicks index into
     * it.
     */
    List<PageBean> settingList = new ArrayList<>();
    private Unbinder mUnbinder;
    private RemoteSettingValueAdapter settingValueAdapter;
    private RemoteSettingOptionViewModel remoteSettingItemViewModel;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    private ActivityRemoteSettingBinding mBindingView;
    /**
     * Holds -1 when the launching Intent has no DevicePrimaryKey, and onItemClick refuses to
     * navigate in that case.
     */
    private long devicePrimaryKey;
    private boolean isSupportFloodLight;
    private RSDefine.RSDeviceType deviceType;
    private boolean isSupportCloudActive;
    private boolean isSupportAlarmSchedule;
    private boolean hasPermission;
    private boolean isWireless;

    /**
     * Data binding sets the content view before ButterKnife binds, so the title views exist by the
     * time setUpToolBar writes to them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBindingView = DataBindingUtil.setContentView(this, getLayoutResId());
        this.mUnbinder = ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this, this.getResources().getDrawable(R.drawable.shape_statusbar_bg));
        this.setUpToolBar();

        this.remoteSettingItemViewModel = new RemoteSettingOptionViewModel(getBaseContext());
        this.mBindingView.setViewModel(remoteSettingItemViewModel);
        this.devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        this.isSupportFloodLight = getIntent().getBooleanExtra("IsSupportFloodLight", false);
        this.isSupportCloudActive = getIntent().getBooleanExtra("IsSupportCloudActive", false);
        this.hasPermission = getIntent().getBooleanExtra("HasPermission", false);
        this.isSupportAlarmSchedule = getIntent().getBooleanExtra("IsSupportAlarmSchedule", false);
        this.isWireless = getIntent().getBooleanExtra("IsWireless",false);
        this.deviceType = RSDefine.RSDeviceType.valueOf(getIntent().getIntExtra("DeviceType", -1));
        // Must run after every extra above is read, because the page filtering depends on all of
        // those flags.
        this.setUpAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the firmware status refreshes after returning from a settings
        // page, and the device is looked up again by its key each time.
        this.remoteSettingItemViewModel.checkDeviceFtpNewVersion(deviceRepostiory.getDeviceByPrimaryKey(devicePrimaryKey));
    }

    private void setUpToolBar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // The built-in title and home button are switched off, and the custom title text and back
        // image set by changeToolbar take their place.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        this.changeToolbar(this.getString(R.string.REMOTESETTING_DEVICE_TITLE), R.drawable.ic_back);

    }

    /**
     * A resId of zero or below hides the menu image instead of loading a drawable.
     */
    private void changeToolbar(String title, int resId) {
        this.titleBarTv.setText(title);
        if (resId > 0) {
            this.titleMenuImg.setImageDrawable(this.getResources().getDrawable(resId));
            this.titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            this.titleMenuImg.setVisibility(View.GONE);
        }
    }

    /**
     * Both title images are routed here, but only the menu image, which shows the back icon, does
     * anything: it closes the screen. Clicks on the next image are ignored.
     */
    @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_menu) {
            this.finish();
        }
    }

    private void setUpAdapter() {
        this.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        this.rvSetting.addItemDecoration(new RecyclerViewDivider((this), 1));
        // contents is matched to Page values by index, so the array needs at least as many entries
        // as SubType.Page has constants, in the same order.
        String[] contents = this.getResources().getStringArray(R.array.remote_setting_values);
        this.settingList.clear();
        SubType.Page[] pages = SubType.Page.values();
        for (int i = 0; i < pages.length; i++) {
            PageBean pageBean = new PageBean(pages[i].getValue(), contents[i]);
            this.settingList.add(pageBean);
        }

        // Each removal passes a PageBean built only from the page value, so it drops an entry only
        // as far as PageBean equality compares that value, and a page that is not in the list is
        // left alone. Example: a wireless device loses LIVE, FLOODLIGHT, FLOODLIGHT_SCHEDULE, IO
        // and WIRELESS_CAMERA.
        if (isWireless){

            this.settingList.remove(new PageBean(SubType.Page.LIVE.getValue()));
            this.settingList.remove(new PageBean(SubType.Page.FLOODLIGHT.getValue()));
            this.settingList.remove(new PageBean(SubType.Page.FLOODLIGHT_SCHEDULE.getValue()));
            this.settingList.remove(new PageBean(SubType.Page.IO.getValue()));
            this.settingList.remove(new PageBean(SubType.Page.WIRELESS_CAMERA.getValue()));

        }else{

            this.settingList.remove(new PageBean(SubType.Page.WIRELESS_CAMERA.getValue()));

            // IPC drops IO, DVR drops LIVE and MOTION, and any other type keeps all three.
            // Example: a wired DVR without floodlight support ends up without WIRELESS_CAMERA,
            // LIVE, MOTION, FLOODLIGHT and FLOODLIGHT_SCHEDULE.
            switch (deviceType){
                case IPC:
                    this.settingList.remove(new PageBean(SubType.Page.IO.getValue()));
                    break;
                case DVR:
                    this.settingList.remove(new PageBean(SubType.Page.LIVE.getValue()));
                    this.settingList.remove(new PageBean(SubType.Page.MOTION.getValue()));
                    break;
            }
            if (!isSupportFloodLight){
                this.settingList.remove(new PageBean(SubType.Page.FLOODLIGHT.getValue()));
                this.settingList.remove(new PageBean(SubType.Page.FLOODLIGHT_SCHEDULE.getValue()));
            }

        }

        // The cloud-storage and alarm-schedule checks apply to wired and wireless devices alike.
        if (!isSupportCloudActive) {
            this.settingList.remove(new PageBean(SubType.Page.CLOUD_STORAGE.getValue()));
        }

        if (!isSupportAlarmSchedule) {
            this.settingList.remove(new PageBean(SubType.Page.ALARM_SCHEDULE.getValue()));
        }
        this.settingValueAdapter = new RemoteSettingValueAdapter(R.layout.remote_setting_value_item, this.settingList);
        this.settingValueAdapter.setOnItemClickListener(this);
        this.rvSetting.setAdapter(settingValueAdapter);
        this.settingValueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A key of -1 means the Intent named no device, so a toast is shown and no page opens.
        if (devicePrimaryKey == -1) {
            ToastUtils.showShort(R.string.PLAYBACK_DEVICE_ERROR);
            return;
        }
        Intent intent = new Intent(this, RemoteSettingContentActivity.class);
        intent.putExtra("DevicePrimaryKey", this.devicePrimaryKey);
        // The page value is sent rather than the row position, because filtering makes positions
        // differ from the Page order.
        intent.putExtra("Page", this.settingList.get(position).getPage());
        intent.putExtra("IsWireless",isWireless);
        intent.putExtra("HasPermission",hasPermission);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder stays null if onCreate never reached the bind call.
        if (this.mUnbinder != null) {
            this.mUnbinder.unbind();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting;
    }
}
