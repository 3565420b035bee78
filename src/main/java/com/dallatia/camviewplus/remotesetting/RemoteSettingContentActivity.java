/*
 * Reads the page index, device key and permission flag from the intent, and titles the toolbar
 * from the remote_setting_values array. Without permission it shows a toast and closes. Otherwise
 * it picks the channel screen for the page and lists the device's channels. A click opens that
 * screen with the clicked channel's primary key.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingValueAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.functions.RemoteSettingDefine.SubType;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelDeterrenceActivity;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelMotionActivity;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelSetActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One setting page of a device: its channels, each opening the channel screen of the page. Pages
 * without a channel screen list no channels.
 */
public class RemoteSettingContentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled in step with channelKeys, so adapter row i and key i always belong to the same
     * channel; onItemClick relies on that pairing.
     */
    private final List<PageBean> channelList = new ArrayList<>();
    private final List<Long> channelKeys = new ArrayList<>();
    /**
     * Stays null for unmapped pages, which leaves both lists empty, so there is no row to click
     * with a null screen.
     */
    private Class<?> channelScreen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getIntent().getIntExtra("Page", -1);
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        String[] titles = getResources().getStringArray(R.array.remote_setting_values);
        // Any out-of-range index, including the -1 default for a missing extra, gives an empty
        // title; for example, with 5 titles, page 5 shows "".
        setUpToolBar(page >= 0 && page < titles.length ? titles[page] : "");

        // A missing flag counts as no permission, and the return stops the list from being built
        // for a page that is closing.
        if (!getIntent().getBooleanExtra("HasPermission", false)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            finish();
            return;
        }

        // LIVE and WIRELESS_CAMERA share one channel screen, and so do FLOODLIGHT and
        // FLOODLIGHT_SCHEDULE.
        if (page == SubType.Page.LIVE.getValue() || page == SubType.Page.WIRELESS_CAMERA.getValue()) {
            channelScreen = RemoteSettingChannelSetActivity.class;
        } else if (page == SubType.Page.MOTION.getValue()) {
            channelScreen = RemoteSettingChannelMotionActivity.class;
        } else if (page == SubType.Page.FLOODLIGHT.getValue() || page == SubType.Page.FLOODLIGHT_SCHEDULE.getValue()) {
            channelScreen = RemoteSettingChannelDeterrenceActivity.class;
        }

        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
        // If no device is found or no screen was chosen, the adapter gets an empty list and the
        // page shows no rows.
        if (device != null && channelScreen != null) {
            for (RSChannel channel : device.getChannelList()) {
                // The name is read once here, so a later rename does not appear until the page is
                // created again.
                channelList.add(new PageBean(channel.getModel().getChannelNO(), channel.channelNameObservable.get()));
                channelKeys.add(channel.getModel().getPrimaryKey());
            }
        }

        RecyclerView recyclerView = findViewById(R.id.rv_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerViewDivider(this, 1));
        RemoteSettingValueAdapter adapter = new RemoteSettingValueAdapter(R.layout.remote_setting_value_item, channelList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void setUpToolBar(String title) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ImageView menu = findViewById(R.id.iv_title_menu);
        // The title menu icon becomes a back arrow that closes the page, taking the place of the
        // disabled home-as-up button.
        menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, channelScreen);
        // The cast unboxes the Long, so the long overload of putExtra is chosen and the key can be
        // read back with getLongExtra.
        intent.putExtra("channel_primarykey", (long) channelKeys.get(position));
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_content;
    }
}
