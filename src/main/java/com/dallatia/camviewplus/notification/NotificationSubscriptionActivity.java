/*
 * Edits one device's notification subscription. It reads the device's primary key from the intent
 * extras, looks the device up in the shared repository, and hands it to a subscription view model
 * that is bound into the layout and whose adapter fills the recycler view. The toolbar back icon
 * and the back key both ask the view model whether data changed, and show a save prompt if it has.
 * The toolbar save text saves without a callback. The order in onCreate matters: the intent is
 * read before the view model is built, and the view model exists before the recycler takes its
 * adapter.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.ActivitySubscriptionBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class NotificationSubscriptionActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "NotificationSubscriptionActivity";
    private ActivitySubscriptionBinding mViewBinding;
    /**
     * Stays -1 when the intent has no extras, and rsDevice then stays null and is passed to the
     * view model as null.
     */
    private long device_primarykey = -1L;
    private RSDevice rsDevice;
    private NotificationSubscriptionViewModel mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        operationIntent();
        setUpToolBar();
        initView();
        mViewModel = new NotificationSubscriptionViewModel(this, rsDevice);
        // binding variable id of the view model in the layout
        mViewBinding.setVariable(12, mViewModel);
        initRecyclerView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_subscription;
    }

    private void operationIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // If extras exist but lack this key, Bundle.getLong returns 0, and that 0 is used
                // for the repository lookup.
                device_primarykey = extras.getLong("primaryKey");
                rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(device_primarykey);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards every resume to the view model, including the first one after onCreate.
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initRecyclerView() {
        // The adapter belongs to the view model, so this must run after the view model is
        // constructed.
        mViewBinding.notificationtypesettingRecycer.setAdapter(mViewModel.mExpandAdapter);
        mViewBinding.notificationtypesettingRecycer.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Uses a custom divider drawable between the vertical rows.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line_expanditem));
        mViewBinding.notificationtypesettingRecycer.addItemDecoration(dividerItemDecoration);
    }

    private void setUpToolBar() {
        mViewBinding.notificationtypesettingToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.notificationtypesettingToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.notificationtypesettingToolbar.ivTitleMenu.setOnClickListener(this);
        mViewBinding.notificationtypesettingToolbar.tvTitle.setText(R.string.NOTIFICATIONS_PUSH_SETTING_TITLE);
        mViewBinding.notificationtypesettingToolbar.tvTitle.setVisibility(View.VISIBLE);
        mViewBinding.notificationtypesettingToolbar.tvTitleNext.setText(R.string.SERVERLIST_BUTTON_SAVE);
        mViewBinding.notificationtypesettingToolbar.tvTitleNext.setOnClickListener(this);
        mViewBinding.notificationtypesettingToolbar.tvTitleNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                // Unsaved changes open the save prompt instead of leaving; the return keeps
                // finish() from running.
                if(mViewModel.dataChanged()) {
                    showNoticeDialog();
                    return;
                }
                finish();
                break;
            case R.id.tv_title_next:
                // A null listener means a save from the toolbar leaves the user on this screen.
                mViewModel.doSave(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back icon: changed data blocks the default back behaviour until
        // the prompt is answered.
        if(mViewModel.dataChanged()) {
            showNoticeDialog();
            return;
        }
        super.onBackPressed();
    }

    private void showNoticeDialog() {
        // The first listener starts a save and finishes the activity when the save callback
        // arrives, whatever error code it reports. The second listener closes the dialog and
        // finishes without saving.
        showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                mViewModel.doSave(new OnSaveInterationListener() {
                    @Override
                    public void onSave(RSDefine.RSErrorCode code) {
                        finish();
                    }
                });
                // The dialog closes right after the save starts, without waiting for the save's
                // result.
                dialog.dismiss();
            }
        }, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }

    private void initView() {}
}
