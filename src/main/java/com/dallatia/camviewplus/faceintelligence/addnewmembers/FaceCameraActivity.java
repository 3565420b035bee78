/*
 * Gets a face picture either from the camera preview of a FaceDetectionView or from an image
 * picked through ACTION_GET_CONTENT, and passes both to onPicture as raw bytes. onPicture first
 * writes the bytes to a cache file. Then, going by the requestCode in the intent, it either
 * returns the file path or builds an AI_addFaces request for the group given in the intent. The
 * add request goes to AIHelper together with addFacesCallback, which closes the screen on success.
 * The camera opens when the view reports it created, or on resume when the view is available, and
 * it is released on pause, on view destruction and on destroy.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionView;
import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.cameracallback.CameraStatueCallback;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.serverlist.camera.CameraManager;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.FaceJsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Takes a face picture with the phone's camera, or picks one from the album. For "requestCode" 272 the picture's file comes
 * back as "path"; for 263 the face is added, under its time as name, to the group of "Group id",
 * and the screen closes once the recorder has added it.
 */
public class FaceCameraActivity extends FaceBaseActivity implements CameraStatueCallback,
        FaceDetectionView.FaceDetectionCallBack {

    /**
     * The only request this screen starts, so onActivityResult ignores every other code.
     */
    private static final int REQUEST_ALBUM = 1;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private FaceDetectionView mFaceDetectionView;
    private int requestCode;
    private long groupId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facecamera;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent; that value, like any code other than the
        // face-list one, makes onPicture return the file path.
        requestCode = getIntent().getIntExtra("requestCode", -1);
        // Defaults to -1 and is used only on the add-face path.
        groupId = getIntent().getLongExtra("Group id", -1);
        setContentView(getLayoutResId());
        View toolbar = findViewById(R.id.face_toolbar);
        ImageView ivBack = toolbar.findViewById(R.id.iv_title_menu);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        TextView album = toolbar.findViewById(R.id.tv_title_next);
        album.setText(R.string.face_album);
        album.setVisibility(View.VISIBLE);
        album.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM));
        mFaceDetectionView = findViewById(R.id.face_detection);
        mFaceDetectionView.setFaceDetectionCallBack(this);
        // Registers this activity for the view's camera callbacks, and cameraViewCreated then
        // opens the camera.
        mFaceDetectionView.initCamera(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the view is not yet available, opening waits for cameraViewCreated.
        if (mFaceDetectionView.isAvailable()) {
            mFaceDetectionView.openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera while the screen is in the background, and onResume opens it again.
        mFaceDetectionView.getmFaceDetectionViewModel().releaseCamera();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the add callback so a late reply no longer reaches this screen after it is
        // destroyed.
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(addFacesCallback);
        mFaceDetectionView.releaseCamera();
        super.onDestroy();
    }

    @Override
    public void cameraViewCreated() {
        mFaceDetectionView.openCamera();
    }

    @Override
    public void cameraViewChanged() {
    }

    @Override
    public void cameraViewDestroyed() {
        mFaceDetectionView.getmFaceDetectionViewModel().releaseCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick brings no URI, and then nothing happens.
        if (requestCode != REQUEST_ALBUM || data == null || data.getData() == null) {
            return;
        }
        // Reads the whole image into memory in 8192-byte chunks; a null stream from
        // openInputStream ends in the NullPointerException branch with the same error toast.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, length);
            }
            onPicture(bytes.toByteArray());
        } catch (IOException | NullPointerException e) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
        }
    }

    @Override
    public void takePictureCallback(byte[] imageData, CameraManager cameraManager) {
        // The preview restarts only when the file could not be written; after a successful write
        // it stays stopped, even if the later add fails.
        if (!onPicture(imageData)) {
            cameraManager.startPreview();
        }
    }

    /**
     * @return false when the picture could not be kept
     */
    private boolean onPicture(byte[] imageData) {
        // The millisecond time gives each picture its own name unless two pictures arrive within
        // the same millisecond; this class never deletes these files.
        File file = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(imageData);
        } catch (IOException e) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
            return false;
        }
        // The file is written on both paths, but only the path branch uses it; the add branch
        // sends the bytes themselves.
        if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_ADDNEWMEMBER_FROM_FACELIST) {
            addFace(imageData);
        } else {
            Intent intent = new Intent();
            intent.putExtra("path", file.getAbsolutePath());
            finished(intent);
        }
        return true;
    }

    private void addFace(byte[] imageData) {
        FaceInfoBean faceInfoBean = new FaceInfoBean();
        faceInfoBean.setGrpId(groupId);
        // Fourteen digits of local time; Locale.US keeps them ASCII whatever the device language.
        faceInfoBean.setName(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
        // NO_WRAP leaves out line breaks, so the encoded image fits in one JSON string.
        faceInfoBean.setImage1(android.util.Base64.encodeToString(imageData, android.util.Base64.NO_WRAP));
        List<FaceInfoBean> faceInfoBeans = new ArrayList<>();
        faceInfoBeans.add(faceInfoBean);
        showProgressDialog();
        // One face is sent, so the count is 1; the group id is cast to int, which keeps only its
        // low 32 bits.
        String json = FaceJsonUtil.aiAddFaces("AI_addFaces", "AI_addFaces", faceInfoBeans.size(), 0, (int) groupId,
                faceInfoBeans);
        RSDefine.RSErrorCode errorCode = new AIHelper(mFaceIntelligenceUtil).sendHumanFaceParam(json, addFacesCallback);
        // When the send is refused, the dialog opened above is closed here and the error is shown.
        if (RSDefine.RSErrorCode.rs_success != errorCode) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
        }
    }

    private final HumanFaceParamCallback.DataCallback addFacesCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiAddFacesCallback(Object userData, int result, List<Integer> results, List<String> ids) {
            // Unregisters itself first, so FaceIntelligenceUtil stops calling it.
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // Only the first result is checked, which matches the single face sent; a null or
            // empty list counts as failure.
            if (results != null && !results.isEmpty()
                    && results.get(0) == FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
                finished(new Intent());
            } else {
                ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
            }
        }
    };

    @Override
    public void faceMatchCallBack(Camera.Face[] faceList, CameraManager cameraManager, boolean hasFace) {
    }

    @Override
    public void faceDetectionCallBack(Camera.Face[] faceList, Camera camera, CameraManager cameraManager, int frameDir,
                                      int width, int height) {
    }
}
