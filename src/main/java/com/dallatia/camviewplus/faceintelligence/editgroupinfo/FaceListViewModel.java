/*
 * Backs a screen that lists the faces stored in one face group and lets the user open, delete or
 * move them. Loading runs as a chain of asynchronous requests through AIHelper. It first asks for
 * the group's face count, then for the full face list, then fetches face details by id in batches
 * of at most getAddedFacesCount. Each answer arrives through the shared dataCallback, whose
 * handlers start the next step. Item view models built from those answers go into dataList and the
 * RecyclerQuickAdapter on the main thread. An edit-mode flag switches row clicks from opening the
 * detail screen to toggling check boxes; delete and move first snapshot the checked items into
 * selectItemList, and the response handlers remove from that snapshot the faces the device reports
 * as done.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.annotation.StringRes;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.BitmapUtil;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.RSLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * List events come back through onItemClick and onCheckBoxClick, and what they do depends on
 * editModel.
 */
public class FaceListViewModel extends BaseViewModel {

    private static final String TAG = "FaceListViewModel";
    /**
     * Pull-to-refresh indicator; it is set to false once a by-id batch response arrives or its
     * request fails to send.
     */
    public ObservableField<Boolean> obserRefreshing = new ObservableField<>(false);

    /**
     * Full face list from the most recent getAddedFaces response, used to tell which faces in the
     * next response are new.
     */
    public final List<FaceInfoBean> allFaceInfoList = new ArrayList<>();
    /**
     * Queue of faces whose details have not yet been requested by id; getAddedFacesById drains it
     * from the front.
     */
    public final List<FaceInfoBean> lastFaceInfoList = new ArrayList<>();
    public final ViewStatus viewStatus;
    private final Context mContext;
    public GroupBean groupBean;
    public RecyclerQuickAdapter mAdapter;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil;
    /**
     * Item view models shown by the list, handed to the adapter at construction; the positions
     * used by the click handlers and updateFaceInfo index into it.
     */
    private List<FaceListItemViewModel<FaceInfoBean>> dataList = new ArrayList<>();
    private final AIHelper mAIHelper;
    /**
     * Number of faces reported by the search step, passed as the count to getAddedFaces.
     */
    private int faceTotalCount;
    /**
     * Batch size for getAddedFacesById: with 70 queued faces, successive calls request 30, 30,
     * then 10, and a fourth call sends nothing and returns 0.
     */
    int getAddedFacesCount = 30;
    public ObservableField<String> obserTvSelectAll = new ObservableField<>("");

    /**
     * The adapter is built before initData so that responses have a list to fill; initData starts
     * the loading chain at once, and the chain stops at its first step when the group could not be
     * parsed.
     */
    public FaceListViewModel(Context context, String groupJsonKey, ViewCallback viewCallback) {
        super(viewCallback);
        this.mContext = context;
        this.mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        this.viewStatus = new ViewStatus();
        this.mAIHelper = new AIHelper(mFaceIntelligenceUtil);
        this.groupBean = getGroupBean(groupJsonKey);
        initAdapter();
        initData();
    }

    /**
     * The argument is a key into FaceIntelligenceUtil's JSON store, not JSON itself. A failed
     * lookup or parse leaves groupBean null, which later gives an empty title, group id -1 and no
     * face loading.
     */
    private GroupBean getGroupBean(String groupJsonKey) {
        groupJsonKey = mFaceIntelligenceUtil.getJsonValue(groupJsonKey);
        return mFaceIntelligenceUtil.fromJson(groupJsonKey, GroupBean.class);
    }

    public static class ViewStatus {
        /**
         * Delete-bar visibility; it stays GONE outside edit mode.
         */
        public final ObservableField<Integer> obserVisiblityDelete = new ObservableField<>(View.GONE);
    }

    private void initAdapter() {
        // Passes this view model so that row clicks come back through onItemClick and
        // onCheckBoxClick.
        mAdapter = new RecyclerQuickAdapter<>(mContext, R.layout.layout_facelistitem, -1, dataList, this);
        mAdapter.openLoadAnimation(1);
    }

    /**
     * Registers dataCallback with the util while the screen is visible; onStop removes it again.
     */
    public void onResume() {
        mFaceIntelligenceUtil.addFaceParamDataCallBack(dataCallback);
        setUpTitle();
    }

    private void setUpTitle() {
        String title = groupBean == null ? "" : groupBean.getName();
        updateTitle(title);
    }

    public void onStop() {
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    private void initData() {
        // Resets the count before starting the chain at the search step.
        faceTotalCount = 0;
        getAISearchAddedFaces();
    }

    /**
     * Applies edits returned from the detail screen: the face JSON is read from the util's store
     * under jsonKey and replaces the data and label of the item at position. An unparsable face or
     * an out-of-range position changes nothing.
     */
    public void updateFaceInfo(String jsonKey, int position) {
        String json = mFaceIntelligenceUtil.getJsonValue(jsonKey);
        FaceInfoBean faceInfoBean = mFaceIntelligenceUtil.fromJson(json, FaceInfoBean.class);
        if (faceInfoBean == null) {
            return;
        }

        if (dataList == null) {
            return;
        }

        if (position < 0 || position >= dataList.size()) {
            return;
        }

        FaceListItemViewModel<FaceInfoBean> itemViewModel = dataList.get(position);
        itemViewModel.setData(faceInfoBean);
        itemViewModel.setTextView(faceInfoBean.getName(), 0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * First step of loading: asks for the number of faces in the group. The progress dialog stays
     * up until aiSearchAddedFacesCallback, unless the request fails to send; in that case the
     * dialog is dismissed and an error toast is shown.
     */
    public void getAISearchAddedFaces() {
        if (mAIHelper == null) {
            return;
        }

        if (groupBean == null) {
            return;
        }
        showProgressDialog();
        RSDefine.RSErrorCode rsErrorCode = mAIHelper.getAISearchAddedFaces(groupBean.getId(), dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    public void getAddedFaces() {
        if (mAIHelper == null) {
            return;
        }

        showProgressDialog();
        // Requests faces starting at index 0 with faceTotalCount as the count, so the response
        // covers the whole list known from the search step.
        RSDefine.RSErrorCode rsErrorCode = mAIHelper.getAddedFaces(0, faceTotalCount, 1, 0, 0, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    // Requests the next batch (at most getAddedFacesCount) of pending faces by id.
    public int getAddedFacesById() {

        if (mAIHelper == null) {
            return 0;
        }
        // Ids in this batch; the returned size tells callers whether a request went out.
        List<Long> addedPersons = new ArrayList<>();
        if (!lastFaceInfoList.isEmpty()) {
            // Takes up to getAddedFacesCount beans from the head of the queue. Null beans are
            // consumed but add no id, so a batch can hold fewer ids than the beans it took.
            for (int i = getAddedFacesCount; i > 0 && lastFaceInfoList.size() != 0; i--) {
                FaceInfoBean faceInfoBean = lastFaceInfoList.remove(0);
                if (faceInfoBean != null) {
                    addedPersons.add(faceInfoBean.getId());
                }
            }
            // Answered by aiGetAddedFacesByIdCallback, which appends the fetched items to the
            // list.
            RSDefine.RSErrorCode rsErrorCode = mAIHelper.getAddedFacesById(addedPersons, 0, 1, 1, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
                obserRefreshing.set(false);
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            }
        }
        // Returns 0 when the queue was empty and no request was sent; processGetAddedFacesCallback
        // uses this to close its progress dialog.
        return addedPersons.size();
    }

    /**
     * Single listener for every request this screen sends. Each handler first unregisters it from
     * the util and dismisses the progress dialog, then hands the answer to a process method.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {

        @Override
        public void aiSearchAddedFacesCallback(Object userData, int result, int countOfEvent) {
            // Unregistered before handling; onResume registers it again.
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processSearchAddedFacesCallback(userData, result, countOfEvent);
        }

        @Override
        public void aiGetAddedFacesCallback(AIGetAddedFacesCallback aiGetAddedFacesCallback) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // A missing payload or a non-success result code ends the chain here with an error
            // toast.
            if (aiGetAddedFacesCallback == null || aiGetAddedFacesCallback.getData() == null) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            int result = aiGetAddedFacesCallback.getData().getResult();
            if (FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue() != result) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            processGetAddedFacesCallback(aiGetAddedFacesCallback);
        }

        @Override
        public void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback aiGetAddedFacesCallback) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            // Stops the refresh indicator whether or not the batch succeeded.
            obserRefreshing.set(false);
            dismissProgressDialog();
            if (aiGetAddedFacesCallback == null || aiGetAddedFacesCallback.getData() == null) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            int result = aiGetAddedFacesCallback.getData().getResult();
            if (FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue() != result) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            processGetAddedFacesByIdCallback(aiGetAddedFacesCallback);
        }

        @Override
        public void aiDeleteFacesCallback(Object userData, int result, List<Integer> list, List<String> list1) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // Leaves edit mode on the main thread whatever the overall result; per-face outcomes
            // are read from list and list1.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> enterEditModel(false));
            processDeleteFacesCallback(userData, result, list, list1);
        }

        @Override
        public void aiChangeFacesGroupCallback(Object userData, int result, List<Integer> list, List<String> list1) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // A successful move takes faces out of this group's list just as a delete does, so it
            // goes through the same removal path.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> enterEditModel(false));
            deleteItemByChangeFaceGroupCallback(list, list1);
        }
    };

    /**
     * list holds a result code for each face, and list1 holds the matching face id as a string at
     * the same index.
     */
    private void processDeleteFacesCallback(Object userData, int result, List<Integer> list, List<String> list1) {
        deleteItemByModifyFacesCallback(list, list1);
    }

    private void processGetAddedFacesByIdCallback(AIGetAddedFacesCallback aiGetAddedFacesCallback) {
        if (aiGetAddedFacesCallback == null) {
            return;
        }

        if (aiGetAddedFacesCallback.getData() == null) {
            return;
        }

        List<FaceInfoBean> faceInfoList = aiGetAddedFacesCallback.getData().getFaceInfo();
        if (faceInfoList == null) {
            return;
        }

        // New items are collected first and then added to the adapter in one main-thread step.
        List<FaceListItemViewModel> data = new ArrayList<>();
        for (int i = 0; i < faceInfoList.size(); i++) {
            FaceInfoBean bean = faceInfoList.get(i);
            if (bean == null) {
                continue;
            }

            FaceListItemViewModel itemViewModel = new FaceListItemViewModel<>(mContext);
            itemViewModel.setData(bean);
            // image1 holds a Base64 image, decoded here into the item's thumbnail.
            Bitmap display = BitmapUtil.getBitmapByBase64Decode(bean.getImage1());
            itemViewModel.obserBitmap.set(display);
            itemViewModel.setTextView(bean.getName(), 0);

            // Items that arrive while edit mode is on get visible, unchecked check boxes to match
            // the rows already shown.
            int viewVisibility = editModel ? View.VISIBLE : View.GONE;
            itemViewModel.viewStatus.obserVisiblityCheckBox.set(viewVisibility);
            itemViewModel.obserCheck.set(false);
            data.add(itemViewModel);
        }
        // Adapter changes are posted to the Android main thread. A pending load-more is marked
        // complete; otherwise the whole list is redrawn.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            mAdapter.addData(data);
            if (mAdapter.isLoading()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Works out which faces are new since the previous response. If allFaceInfoList holds A and B
     * and the response holds A, B and C, removeAll (by FaceInfoBean equality) leaves C, which is
     * queued in lastFaceInfoList, and allFaceInfoList becomes A, B, C. A response without a face
     * list clears both lists.
     */
    private void processGetAddedFacesCallback(AIGetAddedFacesCallback aiGetAddedFacesCallback) {
        if (aiGetAddedFacesCallback == null || aiGetAddedFacesCallback.getData().getFaceInfo() == null) {
            allFaceInfoList.clear();
            lastFaceInfoList.clear();
        } else {
            List<FaceInfoBean> currentFaceInfo = new ArrayList<>(aiGetAddedFacesCallback.getData().getFaceInfo());
            currentFaceInfo.removeAll(allFaceInfoList);
            lastFaceInfoList.addAll(currentFaceInfo);
            allFaceInfoList.clear();
            allFaceInfoList.addAll(aiGetAddedFacesCallback.getData().getFaceInfo());
        }
        // The dialog is reopened for the by-id fetch and closed at once if getAddedFacesById sent
        // nothing; otherwise aiGetAddedFacesByIdCallback closes it.
        showProgressDialog();
        if (getAddedFacesById() == 0) {
            dismissProgressDialog();
        }
    }

    /**
     * countOfEvent is the group's face count. A count of 0 ends loading with a no-more-faces
     * toast, a positive count moves on to getAddedFaces, and a negative count matches neither
     * branch and does nothing.
     */
    private void processSearchAddedFacesCallback(Object userData, int result, int countOfEvent) {
        if (FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue() != result) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        faceTotalCount = countOfEvent;
        if (faceTotalCount == 0) {
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_NOMORE);
            return;
        }

        if (faceTotalCount > 0) {
            getAddedFaces();
        }
    }

    /**
     * Only entries whose code in list is AORT_SUCCESS are removed. For list [success, failure] and
     * list1 ["12", "13"], only the selected item with id 12 is removed. A success with no id at
     * its index in list1 is skipped, and an id that is not a number is logged and skipped.
     */
    private void deleteItemByModifyFacesCallback(List<Integer> list, List<String> list1) {
        if (list == null) {
            return;
        }

        if (list1 == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
                if (i >= list1.size()) {
                    continue;
                }
                try {
                    Long faceIndex = Long.valueOf(list1.get(i));
                    // Matches only against selectItemList, the snapshot taken when the user
                    // started the delete or move.
                    for (int j = 0; j < selectItemList.size(); j++) {
                        FaceListItemViewModel<FaceInfoBean> itemViewModel = selectItemList.get(j);
                        if (itemViewModel == null) {
                            continue;
                        }

                        if (itemViewModel.getData() == null) {
                            continue;
                        }

                        if (itemViewModel.getData().getId() == faceIndex) {
                            // Each removal is posted to the main thread because it changes
                            // dataList and the adapter.
                            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> deleteItemByViewModel(itemViewModel));
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    RSLog.e(TAG, e.toString());
                }
            }
        }
        // The snapshot is cleared here, possibly before the posted removals run; those lambdas
        // already hold their own item references.
        selectItemList.clear();
    }

    private void deleteItemByChangeFaceGroupCallback(List<Integer> list, List<String> list1) {
        deleteItemByModifyFacesCallback(list, list1);
    }

    /**
     * indexOf is taken before the removal so the adapter can be told which row went away; an item
     * not in the list leaves everything unchanged.
     */
    private void deleteItemByViewModel(FaceListItemViewModel<FaceInfoBean> viewModel) {
        int pos = dataList.indexOf(viewModel);
        boolean ret = dataList.remove(viewModel);
        if (!ret) {
            return;
        }
        // For any row after the first, a single-row removal is notified with load-more switched
        // off around it; removing the first row redraws the whole list instead.
        if (pos > 0) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.notifyItemRemoved(pos);
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the detail screen for a face outside edit mode; a missing helper or an out-of-range
     * position does nothing.
     */
    private void doOnItemClick(int position) {
        if (mAIHelper == null) {
            return;
        }

        if (dataList == null) {
            return;
        }

        if (position < 0 || position >= dataList.size()) {
            return;
        }

        if (editModel) {
            return;
        }

        FaceListItemViewModel<FaceInfoBean> itemViewModel = dataList.get(position);
        if (!(itemViewModel instanceof FaceListItemViewModel)) {
            return;
        }

        if (itemViewModel == null) {
            return;
        }

        FaceInfoBean faceInfoBean = itemViewModel.getData();
        // The face is serialized and stored in the util under the fixed key "jsonKey". The detail
        // screen receives that key and the position, and its result is applied through
        // updateFaceInfo.
        String jsonKey = mFaceIntelligenceUtil.toJson(faceInfoBean);
        mFaceIntelligenceUtil.putJosn("jsonKey", jsonKey.toString().trim());
        intentToFaceInfoModify("jsonKey", position, groupBean == null ? "" : groupBean.getName());
    }

    private void doOnCheckBox(int position) {
        if (dataList == null) {
            return;
        }

        if (position < 0 || position >= dataList.size()) {
            return;
        }

        FaceListItemViewModel<FaceInfoBean> itemViewModel = dataList.get(position);
        if (!(itemViewModel instanceof FaceListItemViewModel)) {
            return;
        }
        // Flips the item's check state; getCheckedItems reads these states back later.
        itemViewModel.obserCheck.set(!itemViewModel.obserCheck.get());
    }

    boolean editModel = false;

    /**
     * Passing true enters edit mode. The title action shows the cancel label in edit mode and the
     * edit label otherwise. Every item's check box is shown or hidden and unchecked, the delete
     * bar follows, and the select-all toggle resets to its select-all text.
     */
    public void enterEditModel(boolean focus) {
        editModel = focus;
        String title = focus ? mContext.getString(R.string.FACE_FACES_SEARCH_TIME_CANCEL) : mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT);
        updateTitleNext(title);

        for (FaceListItemViewModel<FaceInfoBean> itemViewModel : dataList) {
            if (itemViewModel == null) {
                continue;
            }
            itemViewModel.viewStatus.obserVisiblityCheckBox.set(focus ? View.VISIBLE : View.GONE);
            itemViewModel.obserCheck.set(false);
        }
        viewStatus.obserVisiblityDelete.set(focus ? View.VISIBLE : View.GONE);
        obserTvSelectAll.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
    }

    /**
     * Sends the checked faces of the selectItemList snapshot for deletion; the response arrives in
     * aiDeleteFacesCallback.
     */
    public void deleteFaces() {
        if (mAIHelper == null) {
            return;
        }

        List<FaceInfoBean> faceInfoBeans = new ArrayList<>();
        faceInfoBeans.addAll(getCheckedFaceInfos());
        showProgressDialog();
        RSDefine.RSErrorCode rsErrorCode = mAIHelper.aiDeleteFaces(faceInfoBeans, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    /**
     * Reads selectItemList, not dataList, so it sees only items captured by onDelete or onMoveTo
     * that are still checked.
     */
    private List<FaceInfoBean> getCheckedFaceInfos() {
        List<FaceInfoBean> faceInfos = new ArrayList<>();
        if (selectItemList == null) {
            return faceInfos;
        }

        for (FaceListItemViewModel<FaceInfoBean> viewModel : selectItemList) {
            if (viewModel == null) {
                continue;
            }

            if (viewModel.getData() == null) {
                continue;
            }

            if (viewModel.obserCheck.get()) {
                FaceInfoBean faceInfoBean = new FaceInfoBean();
                FaceInfoBean faceInfoBeanDate = viewModel.getData();
                faceInfoBean.setGrpId(faceInfoBeanDate.getGrpId());
                faceInfoBean.setId(faceInfoBeanDate.getId());
                faceInfos.add(faceInfoBeanDate);
            }
        }
        return faceInfos;
    }


    final List<FaceListItemViewModel<FaceInfoBean>> selectItemList = new ArrayList<>();

    /**
     * Works only in edit mode. It snapshots the checked items, shows a toast if none are checked,
     * and otherwise asks for confirmation before deleteFaces runs.
     */
    public void onDelete() {
        if (mAIHelper == null) {
            return;
        }

        if (!editModel) {
            return;
        }

        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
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

    private List<FaceListItemViewModel<FaceInfoBean>> getCheckedItems() {
        List<FaceListItemViewModel<FaceInfoBean>> items = new ArrayList<>();
        if (dataList == null) {
            return items;
        }

        for (FaceListItemViewModel<FaceInfoBean> viewModel : dataList) {
            if (viewModel == null) {
                continue;
            }
            if (viewModel.obserCheck.get()) {
                items.add(viewModel);
            }
        }
        return items;
    }


    /**
     * Confirmation dialog with the delete-alert title: the confirm action runs listener, and the
     * left action only closes the dialog.
     */
    private void showDialog(@StringRes int resourceID, CustomDialogAction.ActionListener listener) {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE).setMessage(resourceID)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, listener)
                .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * The toggle's current text sets the direction. While it shows the select-all label, every
     * item is checked and the text switches to the cancel label; otherwise every item is unchecked
     * and the text switches back.
     */
    public void onSelectAll() {
        String textViewAll = mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL);
        boolean focus = textViewAll.equals(obserTvSelectAll.get());
        for (FaceListItemViewModel<FaceInfoBean> viewModel : dataList) {
            if (viewModel == null) {
                continue;
            }

            if (viewModel.obserCheck.get() == focus) {
                continue;
            }
            viewModel.obserCheck.set(focus);
        }

        updateTvSelectAll(focus);
    }

    public void onAddFace() {
        // Group id -1 is passed when groupBean is null.
        long groupId = groupBean == null ? -1 : groupBean.getId();
        intentToAddNewMember(groupId, Constants.REQUESTCODE_INTELLIGENCE_ADDNEWMEMBER_FROM_FACELIST);
    }

    /**
     * Unlike onDelete, this does not check editModel. It snapshots the checked items and opens the
     * group picker; showMoveFaceDialog later takes the chosen group as JSON.
     */
    public void onMoveTo() {
        if (mAIHelper == null) {
            return;
        }

        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
        } else {
            long groupId = groupBean == null ? -1 : groupBean.getId();
            intentToFaceGroupSelection(groupId, Constants.REQUESTCODE_INTELLIGENCE_EDITGROUP_SELECTED_GROUP);
        }
    }

    public void onTitleNext() {
        enterEditModel(!editModel);
    }

    /**
     * true shows the cancel label; false shows the select-all label.
     */
    private void updateTvSelectAll(boolean focus) {
        if (!focus) {
            obserTvSelectAll.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
        } else {
            obserTvSelectAll.set(mContext.getString(R.string.IDS_CANCEL));
        }
    }


    public void showMoveFaceDialog(String groupJson) {
        showDialog(R.string.FACE_GROUP_EDIT_FACELIST_MOVE_ALERT_CONTENT, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                moveFace(groupJson);
                dialog.dismiss();
            }
        });
    }

    /**
     * Parses the target group JSON and sends the snapshot's checked faces to that group id; an
     * unparsable group sends nothing. The response arrives in aiChangeFacesGroupCallback.
     */
    private void moveFace(String groupJson) {
        if (mAIHelper == null) {
            return;
        }

        GroupBean bean = mFaceIntelligenceUtil.fromJson(groupJson, GroupBean.class);
        if (bean == null) {
            return;
        }
        long groupIndex = bean.getId();

        List<FaceInfoBean> faceInfoBeens = new ArrayList<>();
        faceInfoBeens.addAll(getCheckedFaceInfos());
        showProgressDialog();
        RSDefine.RSErrorCode rsErrorCode = mAIHelper.aiChangeFacesGroup(faceInfoBeens, groupIndex, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    /**
     * mContext must be an Activity, because it is cast to one to start the screen for a result.
     */
    private void intentToFaceInfoModify(String jsonKey, int position, String title) {
        Intent intent = new Intent(mContext, FaceInfoModifyActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("position", position);
        intent.putExtra("jsonKey", jsonKey);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, Constants.REQUESTCODE_INTELLIGENCE_INTENT_TO_FACEINFO＿DETAILS);
    }

    private void intentToFaceGroupSelection(long groupId, int requestCode) {
        Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
        intent.putExtra("Group id", groupId);
        intent.putExtra("requestCode", requestCode);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, Constants.REQUESTCODE_INTELLIGENCE_EDITGROUP_SELECTED_GROUP);
    }

    private void intentToAddNewMember(long groupId, int requestCode) {
        Intent intent = new Intent(mContext, FaceCameraActivity.class);
        intent.putExtra("Group id", groupId);
        intent.putExtra("requestCode", requestCode);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, Constants.REQUESTCODE_INTELLIGENCE_ADDNEWMEMBER_FROM_FACELIST);
    }

    /**
     * In edit mode a row click toggles the check box; otherwise it opens the detail screen.
     */
    @Override
    public void onItemClick(int position) {
        if (!editModel) {
            doOnItemClick(position);
        } else {
            doOnCheckBox(position);
        }
    }

    @Override
    public void onCheckBoxClick(int position) {
        doOnCheckBox(position);
    }
}
