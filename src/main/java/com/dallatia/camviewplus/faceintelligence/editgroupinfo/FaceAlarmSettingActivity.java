/*
 * The activity forwards its lifecycle and picker results to FaceAlarmSettingViewModel. The view
 * model holds the group JSON key and the chosen policy type. Each child picker returns data under
 * its own request code, and a switch routes it to the matching update. Back returns the view
 * model's current JSON key to the caller.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.Constants;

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
        // A missing "DetectPolicyType" extra reaches the view model as -1, which is what this
        // screen gets when opened without a policy choice.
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
        // onResume and onStop are forwarded so the view model can start and stop its work in step
        // with the screen's visibility.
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
        // A picker closed without a result gives null data; returning here leaves every setting as
        // it was.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_CHANNEL:
                // A new channel reloads the whole list for that channel. A missing "channelNo"
                // falls back to channel 0.
                mViewModel.setUpDataList(data.getIntExtra("channelNo", 0));
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_BUZZER:
                // The buzzer and latch pickers return the index of the chosen entry. -1 reaches
                // the view model when "position" is missing.
                mViewModel.updateChnBuzzerOpt(data.getIntExtra("position", -1));
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_LATCH_TIME:
                mViewModel.updateLatchTimeOpt(data.getIntExtra("position", -1));
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_OUT:
                // The alarm-output screen returns the group JSON key it saved, so later edits here
                // work on that version.
                mViewModel.updateAlarmOut(data.getStringExtra("jsonKey"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // setResult must come before super.onBackPressed, which finishes the activity; a later
        // result would be lost.
        intent.putExtra("jsonKey", mViewModel.finishActivityPutJson());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
