/*
 * Drives a recorder group's face list end to end under Robolectric. Each test opens the face panel
 * session and starts FaceListActivity on a group given as JSON. It then taps through the screens a
 * user would, and hands each activity result back by hand. Finally it checks both the list rows
 * and what the recorder reports through AIHelper. PhoneCamera replaces the platform camera, so the
 * camera screen finds a face and returns bytes the test chose. Every test relies on openFacePanel
 * having logged in and started the shared face session first.
 */
package com.dallatia.camviewplus.faceintelligence;

import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.list;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.rowText;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.startedScreen;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.tapInRow;
import static com.dallatia.camviewplus.faceintelligence.FaceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceInfoModifyActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListActivity;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.FaceJsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group's faces: added from an album picture or the phone's camera, kept by the recorder and
 * listed, edited, deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceListTest.PhoneCamera.class)
public class FaceListTest {

    /** The phone's camera: it sees one face and hands on the picture that the test gives it. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        /**
         * Static, so the test sets it before the camera screen exists; takePicture passes it to
         * the JPEG callback as it is, null if the test never set it.
         */
        static byte[] picture;
        /**
         * The real Camera the shadow wraps, needed to read the listener it holds.
         */
        @RealObject
        private Camera camera;

        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            // Camera.Parameters.getMaxNumDetectedFaces reads this key, so callers see hardware
            // support for one face instead of none.
            parameters.set("max-num-detected-faces-hw", 1);
            return parameters;
        }

        @Implementation
        protected void startFaceDetection() {
            // Reads the listener the screen registered through setFaceDetectionListener; the
            // screen must register it before starting detection, or the next line has nothing to
            // call.
            Camera.FaceDetectionListener listener =
                    org.robolectric.util.ReflectionHelpers.getField(camera, "mFaceListener");
            // Reports one empty face synchronously, inside the startFaceDetection call itself.
            listener.onFaceDetection(new Camera.Face[]{new Camera.Face()}, camera);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            // Only the JPEG callback is called; shutter and raw are ignored, so the caller must
            // pass a non-null jpeg callback.
            jpeg.onPictureTaken(picture, camera);
        }
    }

    /**
     * The intent carries only the key, so the group JSON must be stored under that key before the
     * activity is built; setup() runs the screen through create, start and resume.
     */
    private static FaceListActivity openFaces(String group) {
        FaceIntelligenceUtil.INSTANCE.putJosn("GroupBean", group);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FaceListActivity.class)
                .putExtra("jsonKey", "GroupBean");
        return Robolectric.buildActivity(FaceListActivity.class, open).setup().get();
    }

    /** The allow list opened once the recorder keeps one face, "Alice", in it, with her row shown. */
    private static FaceListActivity allowListWithAlice() throws Exception {
        // Must come first: the add command below goes through the session this opens.
        FaceTestSupport.openFacePanel();
        FaceInfoBean alice = new FaceInfoBean();
        alice.setName("Alice");
        // The null callback means the add isn't awaited here; the row wait below is what shows the
        // recorder has kept the face.
        new AIHelper(FaceIntelligenceUtil.INSTANCE).sendHumanFaceParam(
                FaceJsonUtil.aiAddFaces("AI_addFaces", "", 1, 0, 1, Collections.singletonList(alice)), null);
        FaceListActivity faces = openFaces("{\"Id\":1,\"Name\":\"Allow list\"}");
        // rowText gives an empty string while the row doesn't exist yet, so the wait also covers
        // the list still loading.
        assertTrue(waitFor(() -> "Alice".contentEquals(rowText(list(faces, R.id.facelist_recycler), 0, R.id.text))));
        return faces;
    }

    /** The faces that the recorder keeps in the group, with their pictures. */
    private static List<FaceInfoBean> keptFaces(long groupId) throws Exception {
        List<FaceInfoBean> kept = new ArrayList<>();
        // A one-element array so the anonymous callback can set it while the local stays
        // effectively final.
        boolean[] answered = {false};
        AIHelper recorder = new AIHelper(FaceIntelligenceUtil.INSTANCE);
        recorder.getAISearchAddedFaces(groupId, new FaceSimpleDataCallBack() {
            @Override
            public void aiSearchAddedFacesCallback(Object userData, int result, int count) {
                // Second step of the query: the search answers only with a count, and this fetch
                // asks for that many faces from 0, passing this so the answer comes back to the
                // same callback.
                recorder.getAddedFaces(0, count, 1, 1, 0, this);
            }

            @Override
            public void aiGetAddedFacesCallback(AIGetAddedFacesCallback data) {
                // Unregisters before reading, so a later answer on the shared session can't add to
                // this list again.
                recorder.removeFaceParamCallbackParam(this);
                kept.addAll(data.getData().getFaceInfo());
                answered[0] = true;
            }
        });
        // If the recorder never answers, waitFor gives up after 150 rounds and the assertion fails
        // instead of hanging.
        assertTrue(waitFor(() -> answered[0]));
        return kept;
    }

    @Test
    public void faceAddedFromAlbumIsListedAndDeleted() throws Exception {
        FaceTestSupport.openFacePanel();
        FaceListActivity faces = openFaces("{\"Id\":2,\"Name\":\"Block list\"}");
        RecyclerView rows = faces.findViewById(R.id.facelist_recycler);
        ViewGroup root = (ViewGroup) rows.getParent();
        // The add button is found by position as the root's last child, so a change to the
        // layout's child order breaks this tap.
        ScreenWait.tap(root.getChildAt(root.getChildCount() - 1));

        FaceCameraActivity camera = startedScreen(FaceCameraActivity.class);
        // On the camera screen this button opens the album picker, started for a result that the
        // test answers below.
        ScreenWait.tap(camera.findViewById(R.id.tv_title_next));
        // A real 8 x 8 PNG in the cache folder, so the returned file Uri points at a readable
        // picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent album = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The camera screen finishes on its own once it has the picture.
        assertTrue(waitFor(camera::isFinishing));
        // Robolectric does not deliver results between activities, so the camera screen's result
        // is handed to the list screen here.
        Intent toCamera = shadowOf(faces).getNextStartedActivityForResult().intent;
        shadowOf(faces).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        assertTrue(waitFor(() -> rowText(list(faces, R.id.facelist_recycler), 0, R.id.text).length() == 14));

        // Tapped before the row, so the row tap below selects the face; in the edit test a row
        // tapped without it opens the face's screen instead.
        ScreenWait.tap(faces.findViewById(R.id.tv_righttext1));
        tapInRow(list(faces, R.id.facelist_recycler), 0, R.id.contentview);
        // The bottom bar is the root's second-to-last child; its child at 1 deletes the selection
        // and its child at 0 selects all.
        ScreenWait.tap(((ViewGroup) root.getChildAt(root.getChildCount() - 2)).getChildAt(1));
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its string resource's text in the latest dialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm,
                faces.getString(R.string.NOTIFICATIONS_DELETE_CONFORM), View.FIND_VIEWS_WITH_TEXT);
        ScreenWait.tap(confirm.get(0));
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 0));

        // Checks the recorder as well as the screen: group 2 must hold no faces.
        assertTrue(keptFaces(2).isEmpty());
    }

    @Test
    public void faceTakenWithTheCameraIsKeptWithItsPictureAndListed() throws Exception {
        FaceTestSupport.openFacePanel();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // One front-facing camera at id 0, so the camera screen has a camera to open.
        ShadowCamera.addCameraInfo(0, front);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 12 x 9 PNG; the last assertion expects exactly these bytes back from the recorder.
        PhoneCamera.picture = png.toByteArray();
        FaceListActivity faces = openFaces("{\"Id\":3,\"Name\":\"Stranger\"}");
        ViewGroup root = (ViewGroup) faces.findViewById(R.id.facelist_recycler).getParent();
        ScreenWait.tap(root.getChildAt(root.getChildCount() - 1));

        FaceCameraActivity camera = startedScreen(FaceCameraActivity.class);
        SurfaceView surface = camera.findViewById(R.id.facedetectionview_surface);
        // Robolectric creates no real surface, so each holder callback is told of one by hand; the
        // list is copied first because a callback may add or remove callbacks during the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Leads to PhoneCamera.takePicture, which returns the picture set above.
        ScreenWait.tap(camera.findViewById(R.id.facedetectionview_takephoto));
        assertTrue(waitFor(camera::isFinishing));
        Intent toCamera = shadowOf(faces).getNextStartedActivityForResult().intent;
        shadowOf(faces).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        assertTrue(waitFor(() -> rowText(list(faces, R.id.facelist_recycler), 0, R.id.text).length() == 14));
        List<FaceInfoBean> kept = keptFaces(3);
        assertEquals(1, kept.size());
        // The recorder keeps the picture as Base64 without line breaks in its first image field.
        assertEquals(Base64.encodeToString(PhoneCamera.picture, Base64.NO_WRAP), kept.get(0).getImage1());
    }

    @Test
    public void faceEditedOnItsScreenIsKeptByTheRecorderAndListed() throws Exception {
        FaceListActivity faces = allowListWithAlice();

        tapInRow(list(faces, R.id.facelist_recycler), 0, R.id.contentview);
        // Read before startedScreen consumes the application's next started activity, because the
        // same intent is needed to hand the result back.
        Intent open = shadowOf(faces).getNextStartedActivityForResult().intent;
        FaceInfoModifyActivity edit = startedScreen(FaceInfoModifyActivity.class);
        // The name is the first field of the edit screen's list.
        EditText name = list(edit, R.id.face_recycler).getChildAt(0).findViewById(R.id.item1_et_right_content);
        assertEquals("Alice", name.getText().toString());
        name.setText("Alicia");
        ScreenWait.tap(edit.findViewById(R.id.tv_title_next));
        assertTrue(waitFor(edit::isFinishing));
        shadowOf(faces).receiveResult(open, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Checked with no wait: the list updates while the result is received.
        assertEquals("Alicia", rowText(list(faces, R.id.facelist_recycler), 0, R.id.text).toString());

        // Group 1's first face on the recorder must carry the new name too.
        assertEquals("Alicia", keptFaces(1).get(0).getName());
    }

    @Test
    public void secondTapOnSelectAllClearsTheSelection() throws Exception {
        FaceListActivity faces = allowListWithAlice();
        ViewGroup root = (ViewGroup) faces.findViewById(R.id.facelist_recycler).getParent();
        // Select-all is the bottom bar's first child.
        View selectAll = ((ViewGroup) root.getChildAt(root.getChildCount() - 2)).getChildAt(0);
        // The checkbox of the first laid-out row, read once and checked after each tap.
        CheckBox check = list(faces, R.id.facelist_recycler).getChildAt(0).findViewById(R.id.checkbox);

        ScreenWait.tap(faces.findViewById(R.id.tv_righttext1));
        ScreenWait.tap(selectAll);
        assertTrue(check.isChecked());
        // Tapping the same button again unchecks every row rather than keeping the selection.
        ScreenWait.tap(selectAll);
        assertFalse(check.isChecked());
    }
}
