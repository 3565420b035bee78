/*
 * Lets the user set a new password on the card device whose repository record is named by the
 * "primaryKey" intent extra. Two text watchers copy the new-password and verify-password fields
 * into mNewPassWord and mVerifyPassWord as the user types. The done button runs
 * modifyDevicePassword, which checks that both values are filled, shorter than 32 characters and
 * equal before sending the password to the device through RSRemoteSetting. When the device accepts
 * it, the in-memory model and the repository are updated and MainActivity is started.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

/**
 * 配置密码
 */
public class SetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.card_dev_original_password)
    PasswordView originalPasswordEdiText;
    @BindView(R.id.card_dev_new_password)
    PasswordView newPasswordEdiText;
    @BindView(R.id.card_dev_verify_password)
    PasswordView verifyPasswordEdiText;
    @BindView(R.id.done_login_device)
    Button done;

    /**
     * Both stay null until the user first edits the matching field, which is why checkIsNull tests
     * them with TextUtils.isEmpty, treating null like an empty string.
     */
    private String mNewPassWord, mVerifyPassWord;
    private Long deviceDrimaryKey;
    private RSDevice mRSDevcie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Reads -1 when the starting intent has no "primaryKey" extra; the device found with this
        // key is the one later sent the new password and written back to the repository.
        deviceDrimaryKey = getIntent().getLongExtra("primaryKey", -1);
        mRSDevcie = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceDrimaryKey);

        // afterTextChanged runs after every edit and stores the whole current text, so the field
        // mirrors the view once the user has typed in it.
        newPasswordEdiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mNewPassWord = editable.toString();
            }
        });

        verifyPasswordEdiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mVerifyPassWord = editable.toString();
            }
        });

    }

    /**
     * Hides the built-in title and home button and draws its own title row instead: the back icon
     * shows as the menu image, and -1 hides the next image.
     */
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_SET_PASSWORD_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * Icon arguments are drawable resource ids, and any value of zero or below hides that image,
     * which is how the -1 passed from setUpToolBar removes the next icon.
     */
    private void changeToolbar(String title, int menuicon, int nextIcon) {
        titleBarTv.setText(title);///set title
        if (menuicon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuicon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextIcon > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextIcon));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * The title menu image works as a back button here; the done button starts the password
     * change.
     */
    @OnClick({R.id.iv_title_menu, R.id.done_login_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.done_login_device:
                modifyDevicePassword();
                break;
        }
    }

    /**
     * 设置设备密码
     */
    public void modifyDevicePassword() {
        // checkIsNull has already shown a toast for the first empty field, so this only stops the
        // flow.
        if (!checkIsNull()) {
            return;
        }
        // Allows at most 31 characters: a 32-character password gets the length toast, while a
        // 31-character one goes on to the match check, so an over-long pair reports length even
        // when the two entries differ.
        if (mNewPassWord.length() >= 32) { //设备密码长度限制
            ToastUtils.showLong(R.string.SERVERLIST_CARD_DEVICE_SET_PASSWORD_TOAST_PASSWORD_LENGTH_ERROR);
        } else {
            if (mNewPassWord.equals(mVerifyPassWord)) {
                modifyPasswordSuccess(mRSDevcie, mNewPassWord);
            } else {
                ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
            }
        }
    }

    /**
     * MainActivity is started, and the stored model and repository change, only on rs_success;
     * any other result is shown in a toast and the screen stays open.
     */
    private void modifyPasswordSuccess(RSDevice mRSDevcie, String mNewPassWord) {
        // The parameters carry the same values as the fields of the same names, because
        // modifyDevicePassword passes the fields; updatePssword reads the fields directly. The
        // remote call has to return rs_success before anything is changed locally.
        RSDefine.RSErrorCode errorCode = RSRemoteSetting.setParameter(mRSDevcie, SDKDefine.MessageType.MsgParamUser, SDKDefine.MODIFY_PSW, mNewPassWord);
        if (errorCode == RSDefine.RSErrorCode.rs_success) {
            updatePssword();
            // Runs after updatePssword so the repository stores the model that already holds the
            // new password.
            DeviceRepostiory.INSTANCE.updateDevice(mRSDevcie);
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
            return;
        }
        Intent it = new Intent(this, com.dallatia.camviewplus.MainActivity.class);
        startActivity(it);
    }

    /**
     * Changes only the in-memory model of mRSDevcie; it is persisted by the updateDevice call that
     * follows it in modifyPasswordSuccess.
     */
    private void updatePssword() {
        mRSDevcie.getModel().setPassword(mNewPassWord);
    }

    /**
     * 检查是否内容为空
     */
    private boolean checkIsNull() {
        // Returns true only when both values hold text, and shows at most one toast, for the first
        // missing field. For example, if both are empty the user sees only the new-password tip
        // and false is returned.
        if (TextUtils.isEmpty(mNewPassWord)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(mVerifyPassWord)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        }
        return !(TextUtils.isEmpty(mNewPassWord) || TextUtils.isEmpty(mVerifyPassWord));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
