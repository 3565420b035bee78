/*
 * Rows are built in onCreate from FaceIntelligenceUtil's channel list, skipping null entries, and
 * handed to a RecyclerQuickAdapter with this activity as the row callback. A tapped row reports
 * its position back to onItemClick, which reads that row's channel number and closes the screen
 * with it.
 */
package com.dallatia.camviewplus.faceintelligence.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a channel of the face session's device; the result carries its number as "channelNo".
 */
public class ChannelSelectionActivity extends FaceBaseActivity implements OnItemClickCallback {

    /**
     * The adapter shows this same list, so a position passed to onItemClick indexes it directly,
     * in the order the channels were read.
     */
    private final List<ChannelSelectionItemModel> dataList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channelselection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (RSChannel channel : FaceIntelligenceUtil.INSTANCE.getChannelList()) {
            if (channel == null) {
                continue;
            }
            ChannelSelectionItemModel item = new ChannelSelectionItemModel();
            item.setChannelNo(channel.getModel().getChannelNO());
            item.setLeftTextView(channel.getModel().getChannelName(), View.VISIBLE);
            dataList.add(item);
        }
        // A null next text hides the toolbar's next button, so this screen shows only back and the
        // title.
        setUpListScreen(getLayoutResId(), getString(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL), null)
                .setAdapter(new RecyclerQuickAdapter<>(this, R.layout.layout_channelselectionitem, -1, dataList, this));
    }

    @Override
    public void onItemClick(int position) {
        // A position outside the list returns without setting a result, and the screen stays open.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("channelNo", dataList.get(position).getChannelNo());
        // The result is set before finish() so the calling screen receives it with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSwitchCompatClick(int position) {
    }

    @Override
    public void onCheckBoxClick(int position) {
    }
}
