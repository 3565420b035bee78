/*
 * Drives the face-group screens from the face panel. Opening the panel and tapping its first row
 * reaches FaceGroupSelectionActivity, whose list must hold three groups, the first named "Allow
 * list" and the second "Block list". Each test taps through to FaceGroupModifyActivity and then a
 * sub-screen, and saves with the title bar's next control. It then checks the recorder's stored
 * groups, read back through AIHelper in keptGroups. Robolectric does not deliver a started
 * screen's result to its caller. So the tests hand it over with receiveResult, using the intent
 * the shadow recorded and the child screen's result intent.
 */
package com.dallatia.camviewplus.faceintelligence;

import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.list;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.rowText;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.startedScreen;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.tapInRow;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.tapPanelRow;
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
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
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
        FaceIntelligenceView panel = FaceTestSupport.openFacePanel();
        tapPanelRow(panel, 0);
        FaceGroupSelectionActivity groups = startedScreen(FaceGroupSelectionActivity.class);
        RecyclerView rows = groups.findViewById(R.id.face_recycler);
        // Groups arrive after the screen opens, so waitFor polls the adapter until all three are
        // there before any row is read.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 3));
        assertEquals("Allow list", rowText(list(groups, R.id.face_recycler), 0, R.id.tv_center_content).toString());

        // Row 1 is the second group, whose name field the edit screen shows first.
        tapInRow(list(groups, R.id.face_recycler), 1, R.id.contentview);
        FaceGroupModifyActivity modify = startedScreen(FaceGroupModifyActivity.class);
        RecyclerView fields = list(modify, R.id.facegroupmodify_recycler);
        EditText name = fields.getChildAt(0).findViewById(R.id.item1_et_right_content);
        assertEquals("Block list", name.getText().toString());
        name.setText("Visitors");
        // Saving sends the new name to the recorder; nothing on the old screen is relied on
        // afterwards.
        ScreenWait.tap(modify.findViewById(R.id.tv_title_next));

        // A newly built list screen loads the groups again, so seeing the new name there shows the
        // recorder kept the rename.
        FaceGroupSelectionActivity again = Robolectric.buildActivity(FaceGroupSelectionActivity.class).setup().get();
        assertTrue(waitFor(() -> "Visitors".contentEquals(
                rowText(list(again, R.id.face_recycler), 1, R.id.tv_center_content))));
    }

    @Test
    public void channelPolicyPickedOnTheScreenIsSavedToTheGroup() throws Exception {
        FaceIntelligenceView panel = FaceTestSupport.openFacePanel();
        tapPanelRow(panel, 0);
        FaceGroupSelectionActivity groups = startedScreen(FaceGroupSelectionActivity.class);
        // Waits on laid-out child views rather than adapter items, because tapInRow needs the row
        // views themselves.
        assertTrue(waitFor(() -> list(groups, R.id.face_recycler).getChildCount() == 3));
        tapInRow(list(groups, R.id.face_recycler), 2, R.id.contentview);
        FaceGroupModifyActivity modify = startedScreen(FaceGroupModifyActivity.class);
        RecyclerView fields = list(modify, R.id.facegroupmodify_recycler);
        String label = modify.getString(R.string.FACE_GROUP_EDIT_CHN_POLICY);
        // The channel policy row is found by its label, not by position, so a reordered field list
        // still reaches it.
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (label.contentEquals(rowText(fields, i, R.id.item2_tv_left_type))) {
                tapInRow(fields, i, R.id.contentview);
            }
        }

        ChannelPolicyActivity policy = startedScreen(ChannelPolicyActivity.class);
        tapInRow(list(policy, R.id.face_recycler), 0, R.id.item_parent);
        // The intent started for a result is captured before the choice screen closes, so the
        // result can be delivered against it.
        Intent pick = shadowOf(policy).getNextStartedActivityForResult().intent;
        SelectionActivity choices = startedScreen(SelectionActivity.class);
        // Picking the second option finishes the choice screen with the choice in its result
        // intent.
        tapInRow(list(choices, R.id.selection_recycler), 1, R.id.contentview);
        assertTrue(waitFor(choices::isFinishing));
        // Passes the choice back to the policy screen by hand, as Robolectric would not, before
        // that screen saves.
        shadowOf(policy).receiveResult(pick, Activity.RESULT_OK, shadowOf(choices).getResultIntent());
        ScreenWait.tap(policy.findViewById(R.id.tv_title_next));

        List<GroupBean> kept = keptGroups();
        // The third group's stored channel policy now holds the picked value for the first of its
        // four entries.
        assertEquals(Arrays.asList(1, 0, 0, 0), kept.get(2).getChnPolicy());
    }

    @Test
    public void alarmSettingSavedToTheRecorderShowsOnReopening() throws Exception {
        FaceIntelligenceView panel = FaceTestSupport.openFacePanel();
        tapPanelRow(panel, 0);
        FaceGroupSelectionActivity groups = startedScreen(FaceGroupSelectionActivity.class);
        assertTrue(waitFor(() -> list(groups, R.id.face_recycler).getChildCount() == 3));
        tapInRow(list(groups, R.id.face_recycler), 0, R.id.contentview);
        FaceGroupModifyActivity modify = startedScreen(FaceGroupModifyActivity.class);
        String label = modify.getString(R.string.FACE_GROUP_EDIT_ALARM);
        // Row 5 is used by position, so its label is checked first and a reordered list fails here
        // with a clear message.
        assertEquals(label, rowText(list(modify, R.id.facegroupmodify_recycler), 5, R.id.item2_tv_left_type).toString());
        tapInRow(list(modify, R.id.facegroupmodify_recycler), 5, R.id.contentview);
        Intent open = shadowOf(modify).getNextStartedActivityForResult().intent;
        FaceAlarmSettingActivity alarm = startedScreen(FaceAlarmSettingActivity.class);
        assertEquals(alarm.getString(R.string.FACE_GROUP_EDIT_ALARM_PUSH),
                rowText(list(alarm, R.id.face_recycler), 4, R.id.item3_tv_left_type).toString());
        // Row 4 is the alarm push switch, checked by its label just above before toggling.
        tapInRow(list(alarm, R.id.face_recycler), 4, R.id.switchcompat);
        ScreenWait.tap(alarm.findViewById(R.id.tv_title_next));

        List<GroupBean> kept = keptGroups();
        // The first policy config of the first group now stores push as a single 1.
        assertEquals(Arrays.asList(1), kept.get(0).getPolicyConfigs().get(0).getPush());

        // Closing the alarm screen and handing its result to the edit screen lets the reopened
        // alarm screen start from what was saved.
        alarm.onBackPressed();
        shadowOf(modify).receiveResult(open, Activity.RESULT_OK, shadowOf(alarm).getResultIntent());
        tapInRow(list(modify, R.id.facegroupmodify_recycler), 5, R.id.contentview);
        FaceAlarmSettingActivity again = startedScreen(FaceAlarmSettingActivity.class);
        CompoundButton push = list(again, R.id.face_recycler).getChildAt(4).findViewById(R.id.switchcompat);
        // The switch shows checked after reopening, so the saved push setting travels back through
        // the edit screen.
        assertTrue(push.isChecked());
    }

    /** The three groups as the recorder keeps them now. */
    private static List<GroupBean> keptGroups() throws Exception {
        List<GroupBean> kept = new ArrayList<>();
        // The request's callback adds the recorder's groups to kept, and waitFor polls until all
        // three are there before returning them.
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
