/*
 * Lists the recorder's face groups and, by the request code in its intent, returns one picked
 * group, returns a set of checked ids, or opens a group for editing. onResume requests the group
 * config with dataCallback registered. The reply builds row view models that replace dataList on
 * the main thread. Child clicks reach onItemClick, which toggles a checkbox, finishes with a
 * result or starts FaceGroupModifyActivity. In multi-pick mode onToolbarNext ends the screen.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyActivity;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorder's face groups. By "requestCode": 259 and 1026 pick one group (1026 leaves out the
 * group of "Group id") and return it as "GroupBean" JSON; 771 picks several, starting from the ids
 * of "Group id list", and returns their ids as "Group id list" JSON; otherwise a tap opens the
 * group for editing.
 */
public class FaceGroupSelectionActivity extends FaceBaseActivity {

    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final List<FaceGroupSelectionItemViewModel<GroupBean>> dataList = new ArrayList<>();
    private BaseRecyclerQuickAdapter<FaceGroupSelectionItemViewModel<GroupBean>> mAdapter;
    /**
     * -1 when the intent carries none; onItemClick's edit branch handles any code that is not one
     * of the three pick constants.
     */
    private int requestCode;
    private long excludedGroupId;
    /**
     * Ids to show as checked when the list loads; onItemClick keeps the list in step with the
     * checkboxes.
     */
    private final List<Long> checkedIds = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facegroupselection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("requestCode", -1);
        excludedGroupId = intent.getLongExtra("Group id", -1);
        List<Long> ids = mFaceIntelligenceUtil.fromJsonList(intent.getStringExtra("Group id list"), Long.class);
        // A null result leaves checkedIds empty, so every row starts unchecked.
        if (ids != null) {
            checkedIds.addAll(ids);
        }
        mAdapter = new BaseRecyclerQuickAdapter<>(this, R.layout.layout_facegroupselectionitem, dataList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemClick(position));
        // Toolbar action text is given only in multi-pick mode; the other modes pass null.
        setUpListScreen(getLayoutResId(), getString(R.string.FACE_MENU_GROUPS),
                requestCode == Constants.REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE_SELECTED_GROUP ? getString(R.string.IDS_SAVE) : null).setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog();
        // Runs on every resume, so the list refreshes after returning from
        // FaceGroupModifyActivity.
        RSDefine.RSErrorCode errorCode = new AIHelper(mFaceIntelligenceUtil).aiGetGroupConfig(1, 1, 0, 1, dataCallback);
        // Only a failed send is handled here; after a successful send the dialog is dismissed when
        // the reply arrives.
        if (RSDefine.RSErrorCode.rs_success != errorCode) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the callback if the reply never came, so a late reply cannot update a stopped
        // screen.
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
            // Unregisters first, so this request yields one delivery and later group-config
            // replies are ignored.
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            if (callback == null || callback.getData() == null || callback.getData().getGroup() == null
                    || callback.getData().getResult() != FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            List<FaceGroupSelectionItemViewModel<GroupBean>> items = new ArrayList<>();
            for (GroupBean groupBean : callback.getData().getGroup()) {
                // Null entries are skipped in every mode. In the edit-group mode, the group named
                // by the Group id extra is also left out.
                if (groupBean == null || (requestCode == Constants.REQUESTCODE_INTELLIGENCE_EDITGROUP_SELECTED_GROUP && groupBean.getId() == excludedGroupId)) {
                    continue;
                }
                FaceGroupSelectionItemViewModel<GroupBean> item = new FaceGroupSelectionItemViewModel<>(
                        FaceGroupSelectionActivity.this);
                item.setData(groupBean);
                item.setTvCenterContent(groupBean.getName(), "");
                if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE_SELECTED_GROUP) {
                    // Checkbox state is restored only in multi-pick mode; for example, with
                    // checkedIds [2] the row of group 2 starts checked.
                    item.setCheckboxRightIconRes(checkedIds.contains(groupBean.getId()));
                }
                items.add(item);
            }
            // Items are built on whatever thread delivers the reply. The swap and
            // notifyDataSetChanged are then posted to the main thread together, so the adapter
            // never sees a half-filled list.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                dataList.clear();
                dataList.addAll(items);
                mAdapter.notifyDataSetChanged();
            });
        }
    };

    private void onItemClick(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        FaceGroupSelectionItemViewModel<GroupBean> item = dataList.get(position);
        String groupJson = mFaceIntelligenceUtil.toJson(item.getData());
        if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE_SELECTED_GROUP) {
            boolean checked = !item.viewStatus.obserCheckboxRightChecked.get();
            item.viewStatus.obserCheckboxRightChecked.set(checked);
            Long id = item.getData().getId();
            // id is a Long, so remove(Object) deletes by value, not by index; removing and then
            // adding keeps at most one copy of each id.
            checkedIds.remove(id);
            if (checked) {
                checkedIds.add(id);
            }
        } else if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_SELECTED_GROUP || requestCode == Constants.REQUESTCODE_INTELLIGENCE_EDITGROUP_SELECTED_GROUP) {
            Intent intent = new Intent();
            intent.putExtra("GroupBean", groupJson);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The group JSON is stored in FaceIntelligenceUtil under "GroupBean", and only that
            // key goes in the intent.
            mFaceIntelligenceUtil.putJosn("GroupBean", groupJson);
            Intent intent = new Intent(this, FaceGroupModifyActivity.class);
            intent.putExtra("jsonKey", "GroupBean");
            startActivity(intent);
        }
    }

    @Override
    protected void onToolbarNext() {
        // Built from the rows' checkbox states, not from checkedIds, so an id passed in whose
        // group is not listed is not returned.
        List<Long> ids = new ArrayList<>();
        for (FaceGroupSelectionItemViewModel<GroupBean> item : dataList) {
            if (item.viewStatus.obserCheckboxRightChecked.get()) {
                ids.add(item.getData().getId());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("Group id list", mFaceIntelligenceUtil.toJson(ids));
        setResult(RESULT_OK, intent);
        finish();
    }
}
