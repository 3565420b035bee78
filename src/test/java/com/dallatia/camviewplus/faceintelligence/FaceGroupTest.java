package com.dallatia.camviewplus.faceintelligence;

import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.list;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.rowText;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.startedScreen;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionActivity;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.ChannelPolicyActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceAlarmSettingActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyActivity;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The recorder's face groups: listed from the face panel, opened, renamed and given a channel policy. */
@RunWith(RobolectricTestRunner.class)
public class FaceGroupTest {

    @Test
    public void groupsAreListedAndARenameIsKeptByTheRecorder() throws Exception {
        FaceIntelligenceViewModel panel = FaceTestSupport.openFacePanel();
        panel.onItemClick(0);
        FaceGroupSelectionActivity groups = startedScreen(FaceGroupSelectionActivity.class);
        RecyclerView rows = groups.findViewById(R.id.face_recycler);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 3));
        assertEquals("Allow list", rowText(list(groups, R.id.face_recycler), 0, R.id.tv_center_content).toString());

        list(groups, R.id.face_recycler).getChildAt(1).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity modify = startedScreen(FaceGroupModifyActivity.class);
        RecyclerView fields = list(modify, R.id.facegroupmodify_recycler);
        EditText name = fields.getChildAt(0).findViewById(R.id.item1_et_right_content);
        assertEquals("Block list", name.getText().toString());
        name.setText("Visitors");
        modify.findViewById(R.id.tv_title_next).performClick();

        FaceGroupSelectionActivity again = Robolectric.buildActivity(FaceGroupSelectionActivity.class).setup().get();
        assertTrue(waitFor(() -> "Visitors".contentEquals(
                rowText(list(again, R.id.face_recycler), 1, R.id.tv_center_content))));
    }

    @Test
    public void channelPolicyPickedOnTheScreenIsSavedToTheGroup() throws Exception {
        FaceIntelligenceViewModel panel = FaceTestSupport.openFacePanel();
        panel.onItemClick(0);
        FaceGroupSelectionActivity groups = startedScreen(FaceGroupSelectionActivity.class);
        assertTrue(waitFor(() -> list(groups, R.id.face_recycler).getChildCount() == 3));
        list(groups, R.id.face_recycler).getChildAt(2).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity modify = startedScreen(FaceGroupModifyActivity.class);
        RecyclerView fields = list(modify, R.id.facegroupmodify_recycler);
        String label = modify.getString(R.string.FACE_GROUP_EDIT_CHN_POLICY);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (label.contentEquals(rowText(fields, i, R.id.item2_tv_left_type))) {
                fields.getChildAt(i).findViewById(R.id.contentview).performClick();
            }
        }

        ChannelPolicyActivity policy = startedScreen(ChannelPolicyActivity.class);
        list(policy, R.id.face_recycler).getChildAt(0).findViewById(R.id.item_parent).performClick();
        Intent pick = shadowOf(policy).getNextStartedActivityForResult().intent;
        SelectionActivity choices = startedScreen(SelectionActivity.class);
        list(choices, R.id.selection_recycler).getChildAt(1).findViewById(R.id.contentview).performClick();
        assertTrue(waitFor(choices::isFinishing));
        shadowOf(policy).receiveResult(pick, Activity.RESULT_OK, shadowOf(choices).getResultIntent());
        policy.findViewById(R.id.tv_title_next).performClick();

        List<GroupBean> kept = keptGroups();
        assertEquals(Arrays.asList(1, 0, 0, 0), kept.get(2).getChnPolicy());
    }

    @Test
    public void alarmSettingSavedToTheRecorderShowsOnReopening() throws Exception {
        FaceIntelligenceViewModel panel = FaceTestSupport.openFacePanel();
        panel.onItemClick(0);
        FaceGroupSelectionActivity groups = startedScreen(FaceGroupSelectionActivity.class);
        assertTrue(waitFor(() -> list(groups, R.id.face_recycler).getChildCount() == 3));
        list(groups, R.id.face_recycler).getChildAt(0).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity modify = startedScreen(FaceGroupModifyActivity.class);
        String label = modify.getString(R.string.FACE_GROUP_EDIT_ALARM);
        assertEquals(label, rowText(list(modify, R.id.facegroupmodify_recycler), 5, R.id.item2_tv_left_type).toString());
        list(modify, R.id.facegroupmodify_recycler).getChildAt(5).findViewById(R.id.contentview).performClick();
        Intent open = shadowOf(modify).getNextStartedActivityForResult().intent;
        FaceAlarmSettingActivity alarm = startedScreen(FaceAlarmSettingActivity.class);
        assertEquals(alarm.getString(R.string.FACE_GROUP_EDIT_ALARM_PUSH),
                rowText(list(alarm, R.id.face_recycler), 4, R.id.item3_tv_left_type).toString());
        list(alarm, R.id.face_recycler).getChildAt(4).findViewById(R.id.switchcompat).performClick();
        alarm.findViewById(R.id.tv_title_next).performClick();

        List<GroupBean> kept = keptGroups();
        assertEquals(Arrays.asList(1), kept.get(0).getPolicyConfigs().get(0).getPush());

        alarm.onBackPressed();
        shadowOf(modify).receiveResult(open, Activity.RESULT_OK, shadowOf(alarm).getResultIntent());
        list(modify, R.id.facegroupmodify_recycler).getChildAt(5).findViewById(R.id.contentview).performClick();
        FaceAlarmSettingActivity again = startedScreen(FaceAlarmSettingActivity.class);
        CompoundButton push = list(again, R.id.face_recycler).getChildAt(4).findViewById(R.id.switchcompat);
        assertTrue(push.isChecked());
    }

    /** The three groups as the recorder keeps them now. */
    private static List<GroupBean> keptGroups() throws Exception {
        List<GroupBean> kept = new ArrayList<>();
        new AIHelper(FaceIntelligenceUtil.INSTANCE).aiGetGroupConfig(1, 1, 0, 1, new FaceSimpleDataCallBack() {
            @Override
            public void aiGetGroupConfigCallback(AIGetGroupConfigCallback data) {
                kept.addAll(data.getData().getGroup());
            }
        });
        assertTrue(waitFor(() -> kept.size() == 3));
        return kept;
    }
}
