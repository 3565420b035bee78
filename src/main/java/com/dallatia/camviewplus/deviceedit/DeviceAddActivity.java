/*
 * Screen for entering a device's address, port, user name and password, backed by
 * DeviceAddViewModel through data binding. onCreate reads the launch extras and builds the view
 * model. It then pre-fills the model, first from an online device selection and then from scanned
 * content. That content is either a JSON object with address, port and user name, or plain text
 * read as an address with an optional port. Only after those values are set is the view model
 * handed to the binding. Text watchers cap the port at 65535 and, when the app config asks for it,
 * the password at 15 characters.
 */
package com.dallatia.camviewplus.deviceedit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.databinding.DeviceAddActBinding;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DeviceAddActivity extends BaseActivity {
    /**
     * Compared by the switch in setDeviceInfoText. It equals that switch's first case label, so
     * plain scanned text is parsed as address[:port].
     */
    private static final String APPLICATION_ID = "com.bradalor.cirrus";

    DeviceAddViewModel mViewModel;
    DeviceAddActBinding mBinding;

    /**
     * Set from the "isfromonline" extra. When true, the list position is discarded and the address
     * and port come from the "port", "id" and "ip" extras.
     */
    boolean isFromOnline = false;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.tv_save_device)
    TextView saveDeviceTv;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.dev_password)
    PasswordView devPassword;
    @BindView(R.id.et_port)
    EditText mPortEt;
    /**
     * address, port and user are filled only by parseJSONWithJSONObject. port starts at -1 to mark
     * that no JSON port was read.
     */
    private String address;
    private int port = -1;
    private String user;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);

        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));

        int position = -1;
        String content = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position", -1);
            isFromOnline = extras.getBoolean("isfromonline", false);
            if (isFromOnline){
                // An online selection ignores any position extra, so the view model is built with
                // -1 in that case.
                position = -1;
            }
            content = extras.getString("decode_content", null);
        }

        setUpToolBar();

        // Created before any setter below, because the online and scanned values are written
        // straight into it. Registering it as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        mViewModel = new DeviceAddViewModel(this, position);
        mViewModel.setFromOnline(isFromOnline);
        getLifecycle().addObserver(mViewModel);
        if (isFromOnline){
            // extras is non-null here because isFromOnline can only be true when extras were
            // present. A non-empty "id" extra wins over "ip" for the address.
            mViewModel.setPort(Integer.parseInt(extras.getString("port")));
            if (extras.get("id")!=null&&!extras.get("id").equals("")){
                mViewModel.setAddress(extras.getString("id") );
            }else {
                mViewModel.setAddress(extras.getString("ip") );
            }
        }

        // Runs after the online branch, so scanned content overrides the address and port set
        // there.
        if (!TextUtils.isEmpty(content)){

            try {
           // nextValue looks only at the first value.
           // {"Address":"cam","Port":8000,"UserName":"admin"} yields a JSONObject, while plain
           // text such as cam:8000 does not and goes to setDeviceInfoText. Text that starts like
           // an object but is malformed throws JSONException, which is caught below, and nothing
           // is set.
           if (new JSONTokener(content).nextValue() instanceof JSONObject){
               parseJSONWithJSONObject(content);
               // All three must have been read. If "Port" is missing, getInt throws after address
               // was set, user stays null, and none of them is applied.
               if (address!=null&&user!=null&&port!=-1){
                   mViewModel.setUserName(user);
                   mViewModel.setPort(port);
                   mViewModel.setAddress(address);

               }

           }else {
               setDeviceInfoText(content);
           }

            } catch (JSONException e) {
                e.printStackTrace();
            }



        }
        mBinding.setViewmodel(mViewModel);

        mPortEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns early, so clearing the field is allowed.
                if (s == null || "".equals(s.toString())) {
                    return;
                } else {
                    // Typing 70000 replaces the text with 65535. That setText fires this watcher
                    // again, but 65535 is not above the limit, so the loop ends there.
                    if (65535 < Integer.valueOf(s.toString()))
                        mPortEt.setText("65535");
                }
            }
        });
        devPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With limiting on, a 20-character entry is cut to its first 15. The delete
                // triggers this watcher again, which then sees length 15 and leaves it.
                if (ProductUtil.appConfig.isLimitPwdLength()) {
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() > 15) {
                            s.delete(15, s.length());
                        }
                    }
                }

            }
        });


    }

    /**
     * Empty content returns without touching the view model.
     */
    private void setDeviceInfoText(String content) {
        if (TextUtils.isEmpty(content))return;
        switch (APPLICATION_ID) {
            case "com.bradalor.cirrus":// scanned text is "address[:port]"; without a port it is guessed from the device prefix
                String[] namePortArray = content.replace("http://", "").split(":");
                if (namePortArray.length > 1) {
                    try {
                        mViewModel.setAddress(namePortArray[0]);
                        mViewModel.setPort(Integer.valueOf(namePortArray[1]));
                    } catch (NumberFormatException e) {
                        RSLog.e("TAG", e.toString());
                    }
                } else {
                    String name = namePortArray[0];
                    mViewModel.setAddress(name);
                    // Names shorter than three characters set the address but leave the port
                    // unchanged. An LHA or ECO prefix in any case gives 9000, and any other
                    // prefix, such as abc123, gives 35000.
                    if (!TextUtils.isEmpty(name) && name.length() >= 3) {
                        String deviceType = name.substring(0, 3);
                        if ("LHA".equalsIgnoreCase(deviceType)||"ECO".equalsIgnoreCase(deviceType)){
                            mViewModel.setPort(9000);
                        }else {
                            mViewModel.setPort(35000);
                        }
                    }
                }
                break;
            default:
            mViewModel.setAddress(content);
                break;
        }

    }
    //使用JSONObject
    private void parseJSONWithJSONObject(String jsonData) {
        // Reads the keys in the order Address, Port, UserName. An exception stops at the failing
        // key, leaving earlier fields set and later ones at their previous values.
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
           address = jsonObject.getString("Address");
           port = jsonObject.getInt("Port");
           user = jsonObject.getString("UserName");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpToolBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // Shows the edit title and puts the back icon in the menu slot. Passing -1 hides the next
        // icon.
        changeToolbar(getString(R.string.SERVERLIST_DEVICE_EDIT), com.dallatia.camviewplus.R.drawable.ic_back, -1);
    }

    private void changeToolbar(String title, int menuRes, int nextRes) {
        titleBarTv.setText(title);
        // Resource ids of 0 or below hide the matching image, while positive ids load and show it.
        if (menuRes > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuRes));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextRes > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextRes));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.iv_title_menu, R.id.iv_title_next,R.id.tv_save_device})
    public void onClick(View v) {
        // The menu icon closes the screen. The next icon opens OnlineDeviceActivity with plain
        // startActivity, so that screen sends nothing back to onActivityResult.
        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.iv_title_next:
                Intent intent = new Intent();
                intent.setClass(this, OnlineDeviceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.device_add_act;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Acts only on request code 1 with result code 2 and a non-null "data_return" string. The
        // password field is set before onSave is called.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                String value = data.getStringExtra("data_return"); // 接收返回值
                if (value != null) {
                    ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_SUCCESS);
                    devPassword.setText(value);
                    mViewModel.onSave();
                }
            }

        }
    }
}
