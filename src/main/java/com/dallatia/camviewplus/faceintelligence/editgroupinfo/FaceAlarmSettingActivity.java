package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;

/**
 * The alarm settings of the group stored under the "jsonKey" extra, per channel; under the Advance
 * policy "DetectPolicyType" picks the Allow or Deny settings. Back hands the group as last saved
 * back under the key of the "jsonKey" result extra.
 */
public class FaceAlarmSettingActivity extends FaceBaseActivity {

    private FaceAlarmSettingViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facealarmsetting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mViewModel = new FaceAlarmSettingViewModel(this, intent.getStringExtra("jsonKey"),
                intent.getIntExtra("DetectPolicyType", -1), this);
        setUpListScreen(getLayoutResId(), getString(R.string.FACE_GROUP_EDIT_ALARM), getString(R.string.IDS_SAVE))
                .setAdapter(mViewModel.mAdapter);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 519:
                mViewModel.setUpDataList(data.getIntExtra("channelNo", 0));
                break;
            case 515:
                mViewModel.updateChnBuzzerOpt(data.getIntExtra("position", -1));
                break;
            case 517:
                mViewModel.updateLatchTimeOpt(data.getIntExtra("position", -1));
                break;
            case 516:
                mViewModel.updateAlarmOut(data.getStringExtra("jsonKey"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("jsonKey", mViewModel.finishActivityPutJson());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
