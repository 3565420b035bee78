/*
 * Runs one face search from start to playback. The test adds a face to the recorder and opens the
 * search form from the face panel's second row. It sets the time span by calling the form's result
 * handler directly instead of driving the date pickers, then searches. It checks the result list
 * and that tapping a result starts playback. Both screens' view models are reached by reflection
 * through their private mViewModel fields.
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

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesViewModel;
import com.dallatia.camviewplus.faceintelligence.search.SearchSnapedFacesActivity;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.FaceJsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Collections;

/** Snapped faces: searched by time from the face panel, listed, and a result's clip played. */
@RunWith(RobolectricTestRunner.class)
public class FaceSearchTest {

    @Test
    public void searchListsTheSnapsOfTheSpanAndAResultPlaysItsClip() throws Exception {
        FaceIntelligenceView panel = FaceTestSupport.openFacePanel();
        FaceInfoBean alice = new FaceInfoBean();
        alice.setName("Alice");
        new AIHelper(FaceIntelligenceUtil.INSTANCE).sendHumanFaceParam(
                FaceJsonUtil.aiAddFaces("AI_addFaces", "", 1, 0, 1, Collections.singletonList(alice)), null);

        // The panel row at position 1 opens the search form.
        tapPanelRow(panel, 1);
        SearchSnapedFacesActivity search = startedScreen(SearchSnapedFacesActivity.class);
        // mViewModel is private, so reflection reads it by that exact name; renaming the field
        // breaks this line.
        FaceSearchSnapedFacesViewModel form = ReflectionHelpers.getField(search, "mViewModel");
        // The form's own format, so the parsed times match what the form expects.
        SimpleDateFormat format = form.dateFormat;
        // Does what a date picker's answer would: the time in milliseconds and the request code
        // that tells the start time from the end time.
        form.resultHandler.handle(format.parse("2026-12-14 00:00:00").getTime(), FaceSearchSnapedFacesViewModel.REQUESTCODE_STARTTIME);
        form.resultHandler.handle(format.parse("2026-12-14 23:59:59").getTime(), FaceSearchSnapedFacesViewModel.REQUESTCODE_ENDTIME);
        RecyclerView fields = list(search, R.id.face_recycler);
        ((EditText) fields.getChildAt(4).findViewById(R.id.item1_et_right_content)).setText("10");
        ScreenWait.tap(search.findViewById(R.id.face_search));
        // peek leaves the started intent in place for startedScreen to take next.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));

        FaceShowGetSnapedFacesActivity results = startedScreen(FaceShowGetSnapedFacesActivity.class);
        RecyclerView rows = list(results, R.id.showgetsnapedfaces_recycler);
        // One snap for each of the three recordings that the recorder holds on that day.
        assertEquals(3, rows.getAdapter().getItemCount());
        // rowText reads the laid-out child at 0, that is, the first row on screen.
        assertEquals("2026-12-14 08:00:00", rowText(rows, 0, R.id.tv_left).toString());
        // A view id of 0 makes tapInRow tap the whole row.
        tapInRow(rows, 1, 0);
        FaceShowGetSnapedFacesViewModel shown = ReflectionHelpers.getField(results, "mViewModel");
        // Playback starts asynchronously, so the check is polled.
        assertTrue(waitFor(() -> shown.getPlayBackManager().isPlaySuccessed()));
    }
}
