/*
 * Shows a switch for the user plan, backed by the stored "enableBugly" boolean, and turns
 * BuglyUtil on or off as the switch changes. On every resume the switch is reset from that
 * preference and given the click listener. Turning it off disables at once. Turning it on enables
 * at once when no privacy-policy URL is configured; otherwise it opens a privacy-policy screen for
 * a result, and onActivityResult applies that screen's answer.
 */
package com.dallatia.camviewplus.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.SwitchCompat;
import com.dallatia.camviewplus.utils.BuglyUtil;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class UserPlanActivity extends BaseActivity {
    @NonNull
    @BindView(R.id.switch_user_plan)
    SwitchCompat userPlanSwitch;

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    /**
     * Mirrors what the switch should show; it is reread from preferences on each resume, so it is
     * only current between resumes and clicks.
     */
    private boolean isAgreeUserPlan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because the views are looked up in the window, which
        // has to be set up first.
        ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this,getResources().getDrawable(R.drawable.shape_toolbar_bg));
        changeToolbar(getString(R.string.ABOUT_USER_PLAN), R.drawable.ic_back);
    }

    private void changeToolbar(String title, int menuIcon) {
        titleBarTv.setText(title);
        if (menuIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuIcon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else titleMenuImg.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_plan;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUserPlanSwitch();
    }

    private void initUserPlanSwitch() {
        //获取用户计划开关状态
        isAgreeUserPlan = SharePreferenceUtil.getBoolean(this, "enableBugly", false);
        userPlanSwitch.setChecked(isAgreeUserPlan);
        // Setting the listener on every resume replaces the previous one, so the switch never ends
        // up with more than one.
        userPlanSwitch.setOnClickListener(onClickListener);
    }

    @OnClick(R.id.iv_title_menu)
    public void onClick(View view) {
        // Only the title menu icon leads back, even though this is a general click handler.
        if (view.getId() == R.id.iv_title_menu) onBackPressed();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.switch_user_plan:
                    if (isAgreeUserPlan) {
                        isAgreeUserPlan = false;
                        //关闭Bugly
                        BuglyUtil.enableBugly(UserPlanActivity.this, false);
                    } else {
                        //1、如果没在配置文件配置用户计划链接的，则直接打开Bugly
                        //2、如果有在配置文件配置用户计划链接的，则展示用户计划
                        if (TextUtils.isEmpty(ProductUtil.appConfig.getPrivacyPolicyUrl())) {
                            isAgreeUserPlan = true;
                            BuglyUtil.enableBugly(UserPlanActivity.this, true);
                        } else {
                            Intent intent = null;
                            // A fixed string's hash is compared with a constant, so the same
                            // policy activity is chosen on every run.
                            if ("com.bradalor.cirrus".hashCode() == 808319165) {
                                intent = new Intent(UserPlanActivity.this, BradalorPrivacyPolicyActivity.class);
                            } else {
                                intent = new Intent(UserPlanActivity.this, PrivacyPolicyActivity.class);
                            }
                            //此时需要展示 同意按钮
                            intent.putExtra("isShowAgreeLayout", true);
                            intent.putExtra("isFromUserPlanActivity", true);
                            // The switch state is settled in onActivityResult, not here, once the
                            // policy screen returns a result code.
                            startActivityForResult(intent, 0);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * requestCode is not checked, so any result returned to this activity is treated the same;
     * codes other than OK and CANCELED change nothing. When the user returns, onResume runs after
     * this method and reloads the switch from the stored preference.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这里保存判断对应的开关状态，处理对应Bugly操作
        if (resultCode == RESULT_CANCELED) {
            //不同意用户计划
            BuglyUtil.enableBugly(UserPlanActivity.this, false);
            userPlanSwitch.setChecked(false);
        } else if (resultCode == RESULT_OK) {
            BuglyUtil.enableBugly(UserPlanActivity.this, true);
            userPlanSwitch.setChecked(true);
        }
    }
}
