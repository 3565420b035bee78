/*
 * Shows the device password change screen. onCreate inflates the layout through data binding,
 * binds the toolbar and password views with ButterKnife, and tints the status bar. It then reads
 * the list position from the launching intent and creates DeviceModifyPswViewModel with it, so
 * getIntentData must run before the view model is built. The toolbar shows a custom title and a
 * back icon, and the back icon closes the screen.
 */
package com.dallatia.camviewplus.deviceedit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.databinding.DeviceModifyPswBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class DeviceModifyPswActivity extends BaseActivity{

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.dev_original_password)
    PasswordView devOriginalPassword;
    @BindView(R.id.dev_new_password)
    PasswordView devNewPassword;
    @BindView(R.id.dev_verify_password)
    PasswordView devVerifyPassword;
    @BindView(R.id.tv_save_device)
    TextView tvSaveDevice;
    /**
     * List position from the intent's "position" extra; it stays 0 when the intent has no extras.
     */
    private int position;
    private DeviceModifyPswViewModel mViewModel;
    private DeviceModifyPswBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        // Runs after setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        getIntentData();
        setUpToolBar();
        mViewModel = new DeviceModifyPswViewModel(this, position);
        mBinding.setViewModel(mViewModel);
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        }
    }

    private void setUpToolBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar canIp = getSupportActionBar();
        if (canIp != null) {
            // The platform title and home button are turned off; changeToolbar draws its own title
            // and icons instead.
            canIp.setDisplayShowTitleEnabled(false);
            canIp.setDisplayHomeAsUpEnabled(false);
            canIp.setHomeButtonEnabled(false);
        }
        changeToolbar(getString(R.string.SERVERLIST_BUTTON_MODIFYPSW), R.drawable.ic_back, -1);
    }

    /**
     * A resource id above 0 shows that icon and anything else hides it; setUpToolBar passes -1 for
     * the right icon, so that icon stays hidden.
     */
    private void changeToolbar(String title, int leftRes, int rightRes) {
        titleBarTv.setText(title);
        if (leftRes > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(leftRes));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (rightRes > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(rightRes));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_title_menu, R.id.tv_save_device})
    public void onViewClicked(View view) {
        // Only the back icon has behavior here: it finishes the activity.
        switch (view.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.device_modify_psw;
    }
}
