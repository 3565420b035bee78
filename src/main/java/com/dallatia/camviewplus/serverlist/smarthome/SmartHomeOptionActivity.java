/*
 * Lists the smart home services a device supports and opens the settings screen for the one the
 * user picks. onCreate binds the layout and views and builds the toolbar. It then reads the
 * device's primary key from the intent, loads the device from DeviceRepostiory, and fills the list
 * from a string array, dropping entries the device does not support. A tap passes the key and a
 * service type, 0 for Google or 1 for Amazon, to SmartHomeContentActivity.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.SmartHomeOptionAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeOptionBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeOptionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    /**
     * Has no BindView annotation; setUpToolBar looks it up by id instead.
     */
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.rv_smarthome)
    RecyclerView  rvSamrtHome;

    /**
     * Holds the titles shown in the list; onItemClick maps a tapped position back to its service
     * by comparing title text.
     */
    List<String> smarthomeList = new ArrayList<>();

    private ActivitySmarthomeOptionBinding mBindingView;
    private SmartHomeOptionViewModel smartHomeOptionViewModel;
    private SmartHomeOptionAdapter smarthomeOptionAdapter;


    private RSDevice mDevice;
    /**
     * Comes from the launching intent, and is -1 when the extra is missing.
     */
    private long devicePrimaryKey;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;


    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBindingView = DataBindingUtil.setContentView(
                this, getLayoutResId());
        // Runs after the content view has been set, so its view lookups find the inflated layout.
        ButterKnife.bind(this);

        StatusBarUtil.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));

        setUpToolBar();
        smartHomeOptionViewModel = new SmartHomeOptionViewModel(getBaseContext());
        mBindingView.setViewModel(smartHomeOptionViewModel);
        devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey",-1);

        // setUpAdapter calls methods on this device right away, so the lookup must not return null
        // here.
        mDevice = deviceRepostiory.getDeviceByPrimaryKey(devicePrimaryKey);

        setUpAdapter();
    }



    @Override
    public int getLayoutResId() {
        return  R.layout.activity_smarthome_option;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hides the built-in title and home button; changeToolbar shows the title text and the back
     * icon in the layout's own views instead.
     */
    private void setUpToolBar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SMARTHOME_TITLE_SMARTHOME_HOME),R.drawable.ic_back);
    }

    private void changeToolbar(String titleStr,int menuIconRid) {
        titleBarTv.setText(titleStr);
        // A resource id above 0 shows that icon; 0 or less hides the menu image.
        if (menuIconRid > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuIconRid));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
    public void onClick(View v) {
        // Only the menu image, which shows the back icon, closes the screen; clicks on
        // iv_title_next also reach this method but do nothing.
        if (v.getId() == R.id.iv_title_menu) {
            finish();
        }
    }

    /**
     * Starts from every entry in smart_home_values, always drops the Google Home title, then drops
     * the Google and Amazon smart home titles when the device lacks support for them. For example,
     * a device with Google support but no Amazon support loses both the Google Home and Amazon
     * titles.
     */
    private void setUpAdapter(){
        rvSamrtHome.setLayoutManager(new LinearLayoutManager(this));
        rvSamrtHome.addItemDecoration(new RecyclerViewDivider(this,
                LinearLayoutManager.VERTICAL));

        String [] smartHome = getResources().getStringArray(R.array.smart_home_values);

        smarthomeList.clear();

        mDevice.isSupportGoogleHome();
        boolean supportGoogleSmartHome = mDevice.isSupportGoogleSmartHome();
        boolean supportAwsSmartHome = mDevice.isSupportAwsSmartHome();

        for(int i=0;i<smartHome.length;i++){
            smarthomeList.add(smartHome[i]);
        }

        // List.remove(Object) drops only the first matching entry and does nothing when the title
        // is absent.
        smarthomeList.remove(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_HOME));

        if (!supportGoogleSmartHome){
            smarthomeList.remove(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME));
        }

        if (!supportAwsSmartHome){
            smarthomeList.remove(getResources().getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME));
        }

        smarthomeOptionAdapter = new SmartHomeOptionAdapter(R.layout.remote_setting_value_item,smarthomeList);
        smarthomeOptionAdapter.setOnItemClickListener(this);

        rvSamrtHome.setAdapter(smarthomeOptionAdapter);
        smarthomeOptionAdapter.notifyDataSetChanged();

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A missing device key stops here with an error toast, before any screen opens.
        if (devicePrimaryKey == -1){
            ToastUtils.showShort(R.string.PLAYBACK_DEVICE_ERROR);
            return;
        }
        String title = smarthomeList.get(position);

        if (title.equals(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME))){
            Intent intent = new Intent(SmartHomeOptionActivity.this,SmartHomeContentActivity.class);
            intent.putExtra("DevicePrimaryKey",devicePrimaryKey);
            // 0 and 1 match the codes SmartHomeContentViewModel uses for Google and Amazon.
            intent.putExtra("smartHomeType",0);
            startActivity(intent);
        }

        if (title.equals(getResources().getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME))){
            Intent intent = new Intent(SmartHomeOptionActivity.this,SmartHomeContentActivity.class);
            intent.putExtra("DevicePrimaryKey",devicePrimaryKey);
            intent.putExtra("smartHomeType",1);
            startActivity(intent);
        }

        if (title.equals(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_HOME))){
            Intent intent = new Intent(SmartHomeOptionActivity.this,SetUpGoogleHomeActivity.class);
            intent.putExtra("DevicePrimaryKey",devicePrimaryKey);
            startActivity(intent);
        }
    }
}
