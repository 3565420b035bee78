package com.dallatia.camviewplus.faceintelligence;

import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.list;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.rowText;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.startedScreen;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListActivity;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A group's faces: a face added from an album picture is kept by the recorder and listed, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class FaceListTest {

    @Test
    public void faceAddedFromAlbumIsListedAndDeleted() throws Exception {
        FaceTestSupport.openFacePanel();
        FaceIntelligenceUtil.INSTANCE.putJosn("GroupBean", "{\"Id\":2,\"Name\":\"Block list\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FaceListActivity.class)
                .putExtra("jsonKey", "GroupBean");
        FaceListActivity faces = Robolectric.buildActivity(FaceListActivity.class, open).setup().get();
        RecyclerView rows = faces.findViewById(R.id.facelist_recycler);
        ViewGroup root = (ViewGroup) rows.getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();

        FaceCameraActivity camera = startedScreen(FaceCameraActivity.class);
        camera.findViewById(R.id.tv_title_next).performClick();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent album = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(waitFor(camera::isFinishing));
        Intent toCamera = shadowOf(faces).getNextStartedActivityForResult().intent;
        shadowOf(faces).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        assertTrue(waitFor(() -> rowText(list(faces, R.id.facelist_recycler), 0, R.id.text).length() == 14));

        faces.findViewById(R.id.tv_righttext1).performClick();
        list(faces, R.id.facelist_recycler).getChildAt(0).findViewById(R.id.contentview).performClick();
        ((ViewGroup) root.getChildAt(root.getChildCount() - 2)).getChildAt(1).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm,
                faces.getString(R.string.NOTIFICATIONS_DELETE_CONFORM), View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 0));

        int[] kept = {-1};
        new AIHelper(FaceIntelligenceUtil.INSTANCE).getAISearchAddedFaces(2, new FaceSimpleDataCallBack() {
            @Override
            public void aiSearchAddedFacesCallback(Object userData, int result, int count) {
                kept[0] = count;
            }
        });
        assertTrue(waitFor(() -> kept[0] == 0));
    }
}
