/*
 * Lists every device in DeviceRepostiory as a tickable DeviceImportBean and uploads the ticked
 * ones through ImportDeviceModel, which is built from the intent extras and bound to the layout.
 * Each tick or untick recounts the ticked beans into the model. The import click disables the
 * button and hands over the current selection. Results come back on the main thread as
 * ImportDeviceEvent through EventBus: a failure toasts the HTTP status and re-enables the button,
 * and a successful event of type 2 closes the screen.
 */
package com.dallatia.camviewplus.serverlist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ImportDeviceListRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityImportDeviceBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.ImportDeviceEvent;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sends the phone's devices, those the user ticks, to an import server at the "host" extra,
 * authorised by the "serverToken" and "clientToken" extras.
 */
public class ImportDeviceActivity extends BaseActivity {

    ImageView titleMenuImg;
    TextView titleBarTv;
    ImageView titleNextImg;
    Button mBtnImport;
    RecyclerView mRecyclerView;

    /**
     * Assigned only after the adapter's listener is set; the listener reads this field when an
     * item is ticked, not when the lambda is created.
     */
    private ImportDeviceModel mModel;
    /**
     * The same list object is given to the adapter, and getCheckedDevices reads the checked flag
     * of these beans.
     */
    private final List<DeviceImportBean> mDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImportDeviceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_import_device);
        ButterKnife.bind(this);
        titleBarTv.setText(R.string.title_is_import_devices);
        titleMenuImg.setImageResource(R.drawable.ic_back);
        titleNextImg.setVisibility(View.GONE);

        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            mDevices.add(new DeviceImportBean("version2", device.getModel().getDevName(),
                    String.valueOf(device.getmDeviceType()), device.getModel().getAddress(),
                    device.getModel().getAddress(), device.getModel().getPort(),
                    device.getModel().getUserName(), device.getPassword()));
        }
        ImportDeviceListRecyclerAdapter adapter = new ImportDeviceListRecyclerAdapter(mDevices);
        // The count is recomputed over the whole list on each change, not incremented, so it
        // cannot drift; e.g. ticking a third device out of five sets 3.
        adapter.setOnItemSelectListener((item, selected) -> mModel.setSelectCount(getCheckedDevices().size()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Paired with the unregister in onDestroy, so the bus stops delivering import events once
        // this screen is destroyed.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        mModel = new ImportDeviceModel(this, extras.getString("host"), extras.getString("serverToken"),
                extras.getString("clientToken"));
        binding.setViewModel(mModel);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_import_device;
    }

    /**
     * Returns a new list in display order, empty when nothing is ticked.
     */
    private List<DeviceImportBean> getCheckedDevices() {
        List<DeviceImportBean> checked = new ArrayList<>();
        for (DeviceImportBean bean : mDevices) {
            if (bean.isChecked()) {
                checked.add(bean);
            }
        }
        return checked;
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onImportClick(View view) {
        // Stays disabled until an ImportDeviceEvent arrives, so repeated taps cannot start
        // overlapping uploads.
        mBtnImport.setEnabled(false);
        mModel.sendDeviceData(getCheckedDevices());
    }

    /**
     * A failed step shows the error; a finished upload closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImportEvent(ImportDeviceEvent event) {
        if (!event.isSuccess()) {
            ToastUtils.showShort(getString(R.string.IDS_SAVE_FAILED) + " (" + event.getHttpStatus() + ")");
            // Re-enabled only while something is still selected; with a select count of 0 the
            // button stays off.
            mBtnImport.setEnabled(mModel.getSelectCount() > 0);
        } else if (event.getType() == 2) {
            ToastUtils.showShort(R.string.title_import_succced);
            finish();
        }
    }
}
