/*
 * The activity shows the rows of the Face_ChannelPolicy string array. Tapping a row opens
 * FaceAlarmSettingActivity with the current group key and a policy type. Each return from that
 * screen may replace the key, and back passes the latest key to the caller.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.utils.Constants;

/**
 * Under the Advance policy, picks which alarm settings to edit: those of Allow or of Deny. The
 * group stored under the "jsonKey" extra passes on to the alarm settings, and comes back from
 * them under the key of the "jsonKey" result extra.
 */
public class PolicyConfigsSelectedActivity extends FaceBaseActivity {

    /**
     * The current group JSON key. It starts as the incoming extra and is replaced by each key
     * returned from the alarm settings. The next row tap and the back result both use the newest
     * value.
     */
    private String jsonKey;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_policyconfigsselected;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsonKey = getIntent().getStringExtra("jsonKey");
        // One selection row is built for each entry of the Face_ChannelPolicy array.
        BaseRecyclerQuickAdapter adapter = new BaseRecyclerQuickAdapter<>(this, R.layout.layout_selectionitem,
                SeletionItemDataServer.getSelectionItemData(getResources().getStringArray(R.array.Face_ChannelPolicy)));
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Only taps on a row's content view open the settings; taps on other child views do
            // nothing.
            if (view.getId() != R.id.contentview) {
                return;
            }
            Intent intent = new Intent(this, FaceAlarmSettingActivity.class);
            intent.putExtra("jsonKey", jsonKey);
            // Row 0 maps to Allow. Any other row, the second included, maps to Deny.
            intent.putExtra("DetectPolicyType", position == 0 ? FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow.getValue()
                    : FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny.getValue());
            startActivityForResult(intent, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_SETTING);
        });
        setUpListScreen(getLayoutResId(), getString(R.string.FACE_GROUP_EDIT_ALARM), null).setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The key is replaced only when the child returned one, so a cancelled child keeps the
        // previous key.
        if (data != null && data.getStringExtra("jsonKey") != null) {
            jsonKey = data.getStringExtra("jsonKey");
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller gets the original key when no alarm settings screen returned a new one.
        intent.putExtra("jsonKey", jsonKey);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
