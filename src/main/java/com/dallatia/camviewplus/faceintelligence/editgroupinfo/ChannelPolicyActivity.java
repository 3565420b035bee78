/*
 * The activity builds a ChannelPolicyViewModel from the group JSON key and shows its adapter. Save
 * goes to doSave. A result from a policy picker is handed to the view model, keyed by the request
 * code. On back, the view model's JSON key for the edited group goes back to the caller.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;

/**
 * The allow/deny policy of each channel for the group stored under the "jsonKey" extra. Back
 * hands the edited group back under the key of the "jsonKey" result extra.
 */
public class ChannelPolicyActivity extends FaceBaseActivity {

    private ChannelPolicyViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channelpolicy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "jsonKey" extra reaches the view model as null.
        mViewModel = new ChannelPolicyViewModel(this, getIntent().getStringExtra("jsonKey"), this);
        setUpListScreen(getLayoutResId(), getString(R.string.FACE_GROUP_EDIT_CHN_POLICY), getString(R.string.IDS_SAVE))
                .setAdapter(mViewModel.mAdapter);
    }

    @Override
    protected void onToolbarNext() {
        mViewModel.doSave();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is passed through unchanged so the view model can find the row that
        // opened the picker. A missing "DetectPolicyType" arrives as -1.
        if (data != null) {
            mViewModel.updateItemModel(requestCode, data.getIntExtra("DetectPolicyType", -1));
        }
    }

    @Override
    public void onBackPressed() {
        // setResult runs before super.onBackPressed, because that call finishes the activity and a
        // result set afterwards would not reach the caller.
        Intent intent = new Intent();
        intent.putExtra("jsonKey", mViewModel.finishActivityPutJson());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
