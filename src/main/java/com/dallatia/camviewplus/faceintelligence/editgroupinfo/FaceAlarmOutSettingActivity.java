package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;

/**
 * The alarm outputs that the group stored under the "jsonKey" extra triggers on the current
 * channel. Back hands the group as last saved back under the key of the "jsonKey" result extra.
 */
public class FaceAlarmOutSettingActivity extends FaceBaseActivity {

    private FaceAlarmOutSettingViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facealarmoutsetting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mViewModel = new FaceAlarmOutSettingViewModel(this, intent.getStringExtra("jsonKey"),
                intent.getIntExtra("DetectPolicyType", -1), this);
        setUpListScreen(getLayoutResId(), getString(R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT),
                getString(R.string.IDS_SAVE)).setAdapter(mViewModel.mAdapter);
    }

    @Override
    protected void onToolbarNext() {
        mViewModel.doSave();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("jsonKey", mViewModel.putJson());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
