/*
 * Shows and edits the extra face images attached to one face id. It loads them through AIHelper
 * into dataList, which backs a RecyclerQuickAdapter, and lets the user add a photo or delete the
 * checked entries. Each request shows a progress dialog and passes the shared dataCallBack; if the
 * helper returns a failure code at once, the dialog is closed and a toast shown here, otherwise a
 * dataCallBack handler closes it when the answer arrives. The get answer rebuilds dataList on the
 * main thread, the add answer reloads the whole list, and the delete answer removes only the rows
 * from selectItemList whose ids came back with a success code. Both the get and the delete answers
 * also leave edit mode.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.annotation.StringRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.ExtFaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.BitmapUtil;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class AIAddExtFaceInfosViewModel extends BaseViewModel {
    /**
     * Built once in initAdapter over dataList, so the screen only follows changes to dataList
     * after the adapter is notified.
     */
    public RecyclerQuickAdapter mAdapter;
    /**
     * Rows on screen; refilled in place on each load and shrunk by deleteItemByViewModel, both on
     * the main thread.
     */
    private List<FaceListItemViewModel<ExtFaceInfoBean>> dataList = new ArrayList<>();
    private final Activity mActivity;
    private final long faceId;
    private final FaceIntelligenceUtil intelligenceUtil;
    private final AIHelper mAIHelper;

    /**
     * The adapter is built before the first load starts, so the get answer always has an adapter
     * to notify.
     */
    public AIAddExtFaceInfosViewModel(Activity mActivity, long faceId, ViewCallback callback) {
        super(callback);

        this.mActivity = mActivity;
        this.faceId = faceId;
        this.intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        this.mAIHelper =  new AIHelper(intelligenceUtil);

        initAdapter();
        getExtFaces();
    }

    private void initAdapter() {
        mAdapter = new RecyclerQuickAdapter(mActivity, R.layout.layout_facelistitem, -1, dataList, this);
        mAdapter.openLoadAnimation(1);
    }


    /**
     * Asks for the extra faces of faceId with the arguments 1 and 0; the list itself arrives later
     * in dataCallBack.aiGetExtFacesCallback.
     */
    private void getExtFaces() {
        if (mAIHelper == null) {
            return;
        }

        showProgressDialog();

        RSDefine.RSErrorCode rsErrorCode = mAIHelper.aiGetExtFaces("AI_getExtraFaces", faceId, 1, 0,dataCallBack);

        // On a non-success return the dialog is closed here, because dataCallBack closes it only
        // when one of its handlers runs.
        if (RSDefine.RSErrorCode.rs_success != rsErrorCode){
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ERROR);
        }

    }

    /**
     * 删除所有选中的项目
     * @param deleteResultList ：错误code的集合
     * @param faceIdStringList ：人脸ID的集合
     */


    private void processAIDeteleExtraFacesCallback(List<Integer> deleteResultList, List<String> faceIdStringList) {
        // Passes both lists on unchanged, so all delete handling lives in
        // deleteItemByModifyFacesCallback.
        deleteItemByModifyFacesCallback(deleteResultList, faceIdStringList);
    }

    /**
     * Pairs the two lists by index, so entry i of deleteResultList is the result for the id in
     * entry i of faceIdStringList. For each success it finds the selected rows whose bean id
     * equals that id and posts their removal. Example: results [AORT_SUCCESS value, another code]
     * with ids ["12", "13"] remove only the row with id 12.
     */
    private void deleteItemByModifyFacesCallback(List<Integer> deleteResultList, List<String> faceIdStringList) {
        // A null list returns without clearing selectItemList; the next onDelete clears it before
        // taking a new snapshot.
        if (deleteResultList == null) {
            return;
        }

        if (faceIdStringList == null) {
            return;
        }


        for (int i = 0; i < deleteResultList.size(); i++) {

            int result = deleteResultList.get(i);

            // Only success codes remove a row; any other code leaves the row in place.
            if (result == FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
                // 更新序列
                if (i < faceIdStringList.size()) {
                    // A result past the end of the id list is ignored, and an id that is not a
                    // number is logged and skipped while the loop goes on with the next result.
                    try {
                        // This local faceId hides the field of the same name inside the block; it
                        // holds the id of one deleted extra face.
                        Long faceId = Long.valueOf(faceIdStringList.get(i));

                        for (int index = 0; index < selectItemList.size(); index++) {

                            FaceListItemViewModel<ExtFaceInfoBean> item = selectItemList.get(index);
                            if (item == null) {
                                continue;
                            }

                            ExtFaceInfoBean data = item.getData();

                            if (data == null) {
                                continue;
                            }


                            if (data.getId() == faceId) {

                                // Posted so that dataList and the adapter change on the main
                                // thread, whatever thread this callback runs on.
                                Observable.just(1)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(integer -> {
                                            deleteItemByViewModel(item);
                                        });
                            }


                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }

        }

        // Cleared at once, while removals posted above may still be pending; each posted lambda
        // already holds its own item, so none of them reads this list.
        selectItemList.clear();
    }

    /**
     * The index is taken before removal, since it can no longer be found afterwards. A positive
     * index gets a single animated removal, and index 0 falls back to a full refresh. Example:
     * removing the third row gives deleteIndex 2 and notifyItemRemoved(2).
     */
    private void deleteItemByViewModel(FaceListItemViewModel<ExtFaceInfoBean> item) {
        int deleteIndex = dataList.indexOf(item);
        if (dataList.remove(item)) {
            if (deleteIndex > 0) {
                mAdapter.notifyItemRemoved(deleteIndex);
            } else {
                mAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * The lists only serve as a null check; the individual add results are not read, and the whole
     * list is fetched again, which reopens the progress dialog.
     */
    private void processAIAddExtraFacesCallback(List<Integer> addResultList, List<String> faceIdStringList) {
        if (addResultList == null) {
            return;
        }

        if (faceIdStringList == null) {
            return;
        }

        getExtFaces();
    }

    /**
     * Three early exits each show a toast and leave dataList as it was: no data, a non-success
     * result, or a count of zero. Otherwise it builds one row per non-null bean, with the checkbox
     * hidden and the bitmap decoded from the bean's base64 image, then swaps the rows in.
     */
    private void processAIGetExtFacesCallback(AIGetExtFacesCallback data) {
        if (data == null || data.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ERROR);
            return;
        }

        if (data.getData().getResult() != FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ERROR);
            return;
        }

        // With a count of zero the rows from the earlier load stay on screen.
        if (data.getData().getCount() == 0) {
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_NOMORE);
            return;
        }

        List<ExtFaceInfoBean> extFaceInfoBeans = new ArrayList<>(data.getData().getExtFaceInfo());

        List<FaceListItemViewModel<ExtFaceInfoBean>> items = new ArrayList<>();

        for (ExtFaceInfoBean index : extFaceInfoBeans) {
            if (index == null) {
                continue;
            }

            FaceListItemViewModel<ExtFaceInfoBean> item = new FaceListItemViewModel<>(mActivity);
            item.setData(index);
            item.viewStatus.obserVisiblityCheckBox.set(8);
            Bitmap bitmapByBase64Decode = BitmapUtil.getBitmapByBase64Decode(index.getImage());

            item.obserBitmap.set(bitmapByBase64Decode);

            items.add(item);
        }

        // Rows and bitmaps are built before the post, so only the swap runs on the main thread;
        // dataList is refilled in place, so it stays the same list the adapter was built on.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    dataList.clear();
                    dataList.addAll(items);
                    mAdapter.setNewData(dataList);
                    mAdapter.notifyDataSetChanged();
                });
    }

    /**
     * 进入编辑模式
     */

    public void enterEditModel(boolean editMode){
        // onItemClick and onDelete read this flag; while it is false, row taps do not toggle and
        // onDelete does nothing.
        editModel = editMode;

        // The title button shows the cancel text while editing and the edit text otherwise.
        String next = editMode ?
                DallaTiaApplication.getInstance().getString(R.string.FACE_GROUP_EDIT_FACELIST_MODECANCEL)
                : DallaTiaApplication.getInstance().getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT);

        updateTitleNext(next);

        // Every row's check is cleared, so entering or leaving edit mode always starts with no
        // selection.
        for (FaceListItemViewModel<ExtFaceInfoBean> index : dataList){
            if (index == null){
                continue;
            }
            index.viewStatus.obserVisiblityCheckBox.set(editMode ? 0 : 8);

            index.obserCheck.set(false);
        }
        // The values 0 and 8 used here and for the row checkboxes match View.VISIBLE and
        // View.GONE.
        viewStatus.obserVisiblityBottomBar.set(editMode ? 0 : 8);

    }

    public static class ViewStatus {
        /**
         * Starts at 8, so the bottom bar stays hidden until edit mode is entered.
         */
        public final ObservableField<Integer> obserVisiblityBottomBar = new ObservableField<>(8);

    }

    public boolean editModel = false;
    public final ViewStatus viewStatus = new ViewStatus();

    /**
     * Sends one new extra face for faceId, built from the image file at path: decoded with the
     * sampling argument 800, rotated by the degree read from the same file, and encoded to base64.
     * No id is set on the new bean. The answer arrives in aiAddExtraFacesCallback, which reloads
     * the list.
     */
    public void addExtFace(String path) {

        if (mAIHelper == null) {
            return;
        }

        List<ExtFaceInfoBean> list = new ArrayList<>();
        ExtFaceInfoBean extFaceInfoBean = new ExtFaceInfoBean();

        extFaceInfoBean.setFaceId(faceId);

        Bitmap tempBitmap = BitmapUtil.decodeSampledBitmapFromFile(path, 800);
        int degree = BitmapUtil.getRotateDegree(path);
        tempBitmap = BitmapUtil.getRotationAngleZeroBitmap(tempBitmap, degree);
        String base64 = BitmapUtil.bitmapToBase64(tempBitmap);

        extFaceInfoBean.setImage(base64);

        list.add(extFaceInfoBean);

        showProgressDialog();


        RSDefine.RSErrorCode errorCode = mAIHelper.aiAddExtraFaces("AI_addExtraFaces", list, dataCallBack);

        if (RSDefine.RSErrorCode.rs_success != errorCode) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ERROR);
        }
    }

    /**
     * 添加记录
     */
    public void onAdd() {

        // The request code goes both into the extra and into startActivityForResult. This class
        // does not handle the result itself; addExtFace is the method that takes an image path.
        Intent intent = new Intent(mActivity, FaceCameraActivity.class);
        intent.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_ADDEXTFACE);
        ActivityUtils.startActivityForResult(mActivity, intent, Constants.REQUESTCODE_INTELLIGENCE_ADDEXTFACE);
    }

    /**
     * Rows whose check is set, in list order; an empty list when nothing is checked.
     */
    private List<FaceListItemViewModel<ExtFaceInfoBean>> getCheckedItems() {
        List<FaceListItemViewModel<ExtFaceInfoBean>> result = new ArrayList<>();

        if (dataList == null) {
            return result;
        }

        for (FaceListItemViewModel<ExtFaceInfoBean> index : dataList) {
            if (index == null) {
                continue;
            }

            if (index.obserCheck.get()) {
                result.add(index);
            }
        }

        return result;
    }

    /**
     * Snapshot of the checked rows taken by onDelete. getCheckedFaceInfos builds the request from
     * it, and the delete answer uses it to find the rows to remove and then clears it.
     */
    final List<FaceListItemViewModel<ExtFaceInfoBean>> selectItemList = new ArrayList<>();

    /**
     * 删除底图
     */
    public void onDelete() {


        if (mAIHelper == null) {
            return;
        }

        if (mAIHelper == null) {
            return;
        }

        // Deleting works only in edit mode.
        if (editModel == false) {
            return;
        }

        // The selection is fixed here; after confirmation, deleteFaces sends only those snapshot
        // rows that are still checked.
        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());

        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(DallaTiaApplication.getInstance().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
        } else {
            showDialog(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONTENT, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int which) {
                    deleteFaces();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds request beans that carry only the id of each snapshot row that is still checked;
     * every other field is left unset.
     */
    private List<ExtFaceInfoBean> getCheckedFaceInfos() {
        List<ExtFaceInfoBean> result = new ArrayList<>();

        if (selectItemList == null) {
            return result;
        }

        for (FaceListItemViewModel<ExtFaceInfoBean> index : selectItemList) {
            if (index == null) {
                continue;
            }

            ExtFaceInfoBean data = index.getData();

            if (data == null) {
                continue;
            }

            if (index.obserCheck.get()) {
                ExtFaceInfoBean item = new ExtFaceInfoBean();
                item.setId(data.getId());

                result.add(item);
            }
        }

        return result;
    }


    private void deleteFaces() {

        if (mAIHelper == null) {
            return;
        }
        List<ExtFaceInfoBean> list = new ArrayList<>();

        list.addAll(getCheckedFaceInfos());

        showProgressDialog();

        // The answer arrives in dataCallBack.aiDeteleExtraFacesCallback.
        RSDefine.RSErrorCode errorCode = mAIHelper.aiDeleteExtraFaces("AI_deleteExtraFaces", list, dataCallBack);

        if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ERROR);
        }
    }

    /**
     * Toggles one row's check and ignores positions outside dataList. The instanceof test is false
     * only for a null entry, so null rows are skipped.
     */
    private void doOnCheckBox(int position) {
        if (dataList == null) {
            return;
        }

        if (position < 0 || position >= dataList.size()) {
            return;
        }

        FaceListItemViewModel<ExtFaceInfoBean> item = dataList.get(position);

        if (item instanceof FaceListItemViewModel) {
            FaceListItemViewModel<ExtFaceInfoBean> itemModel = item;
            itemModel.obserCheck.set(!itemModel.obserCheck.get());
        }
    }

    @Override
    public void onItemClick(int position) {

        // Row taps toggle only in edit mode, while checkbox taps in onCheckBoxClick always toggle.
        if (editModel) {
            doOnCheckBox(position);
        }
    }

    @Override
    public void onCheckBoxClick(int position) {
        doOnCheckBox(position);
    }

    /**
     * Confirmation dialog with two buttons: the confirm button runs actionListener, which must
     * dismiss the dialog itself, and the left cancel button only dismisses it.
     */
    private void showDialog(@StringRes int resid, CustomDialogAction.ActionListener actionListener){
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this.mActivity);
        builder.setTitle(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE)
                .setMessage(resid)
                .addAction(0, R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONFORM, 0, actionListener )
                .setLeftAction(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * One callback object is shared by all three requests; each handler first calls
     * removeFaceParamCallbackParam with it and closes the progress dialog before handling the
     * answer.
     */
    FaceSimpleDataCallBack dataCallBack = new FaceSimpleDataCallBack(){
        @Override
        public void aiGetExtFacesCallback(AIGetExtFacesCallback data) {

            intelligenceUtil.removeFaceParamCallbackParam(this);

            dismissProgressDialog();

            // This post is queued before the row swap, so it resets the old rows. The new rows are
            // built with hidden checkboxes, so both end up in view mode.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> enterEditModel(false));
            processAIGetExtFacesCallback(data);
        }

        @Override
        public void aiAddExtraFacesCallback(Object obj, int dbid, List<Integer> addResultList, List<String> faceIdStringList) {

            intelligenceUtil.removeFaceParamCallbackParam(this);

            dismissProgressDialog();

            processAIAddExtraFacesCallback(addResultList, faceIdStringList);
        }

        @Override
        public void aiDeteleExtraFacesCallback(Object obj, int dbid, List<Integer> deteleResultList, List<String> faceIdStringList) {

            intelligenceUtil.removeFaceParamCallbackParam(this);

            dismissProgressDialog();

            // Queued ahead of the removals that processing posts, so the checks are cleared first;
            // removal matches rows by id, not by check, so it is not affected.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> enterEditModel(false));

            processAIDeteleExtraFacesCallback(deteleResultList, faceIdStringList);
        }
    };
}
