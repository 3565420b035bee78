/*
 * Holds a face group being edited and the row models that display it. The group is parsed from
 * JSON stored under a key, and InfoEditItemDataServer rebuilds the rows from it on each onResume,
 * while row taps and switch toggles write changes into the in-memory group. Rows that open
 * sub-screens first store the group as JSON under GroupBean, and their results come back through
 * the activity to initGroupBean or updateItemModel. doSave copies the name and similarity from the
 * edit rows into the group and asks AIHelper to modify it; the reply arrives in dataCallback,
 * registered from onResume to onStop.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultipleItemAdapter;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceGroupModifyViewModel extends BaseViewModel {

    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * Created once in the constructor over dataList; the activity installs it in its RecyclerView.
     */
    public BaseMultipleItemAdapter mAdapter;
    private final Context mContext;
    private final AIHelper mAIHelper;
    /**
     * The same list instance the adapter renders, so it is cleared and refilled in place and never
     * reassigned.
     */
    public List<BaseMultiItemViewModel> dataList = new ArrayList<>();
    private static final String TAG = "FaceGroupModifyViewModel";
    /**
     * Policy display names, read by updateItemModel at index 0 for Allow, 1 for Deny and 2 for
     * Advance.
     */
    private String[] policyArr;
    /**
     * Group being edited; row handlers and doSave write changes into this object, and they reach
     * stored JSON only when a sub-screen is opened.
     */
    public GroupBean groupBean;

    public FaceGroupModifyViewModel(Context ctx, String json, ViewCallback callback) {
        super(callback);
        mContext = ctx;
        mAIHelper = new AIHelper(intelligenceUtil);

        // The adapter comes first because it wraps dataList; the parsed group is used only when
        // onResume builds the rows.
        initadapter();
        initArray();
        initGroupBean(json);
    }

    private GroupBean getGroupBean(String json) {
        // The argument is a storage key, not JSON: it is first swapped for the JSON stored under
        // it, then parsed into a GroupBean.
        json = intelligenceUtil.getJsonValue(json);
        return intelligenceUtil.fromJson(json, GroupBean.class);
    }

    /**
     * 初始化适配器
     */
    private void initadapter() {
        // Four row layouts are registered, and this view model is handed over as the item
        // listener, matching its onItemClick and onSwitchCompatClick overrides.
        mAdapter = new BaseMultipleItemAdapter<>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2,
                R.layout.layout_textviewtype1, R.layout.layout_switchtype1, dataList, this);

    }

    /**
     * Called by the activity when a sub-screen returns a key; the rows are not rebuilt here but on
     * the next onResume.
     */
    public void initGroupBean(String json) {
        groupBean = getGroupBean(json);
    }


    private void initData() {
        // Shows an empty title when no group was parsed.
        updateTitle(groupBean == null ? "" : groupBean.getName());

        // Refilled in place because the adapter holds this list; rebuilding from groupBean drops
        // text typed into rows but not yet copied into the group.
        dataList.clear();
        List<BaseMultiItemViewModel> itemData = InfoEditItemDataServer.getGroupModifyInfoEditItemData(mContext,
                groupBean, policyArr);
        dataList.addAll(itemData);

        mAdapter.notifyDataSetChanged();
    }

    private void initArray() {
        policyArr = mContext.getResources().getStringArray(R.array.Face_Policy);
    }


    public void onResume() {
        // Registering here and removing in onStop ties the delivery of modify results to the
        // visible screen.
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        initData();
    }

    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiModifyGroupCallback(Object dataInfo, List<Integer> listIntResult) {
            dismissProgressDialog();
            int errorCode = -1;
            if (listIntResult != null && listIntResult.size() > 0) {
                errorCode = listIntResult.get(0);
            }
            if (errorCode == FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
            } else {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYERROR);
            }
        }
    };

    public void updateItemModel(int requestCode, int type) {
        // Only the policy request is handled; any other request code does nothing.
        switch (requestCode) {
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICY: {
                BaseMultiItemViewModel itemModel = InfoEditItemDataServer.getItemModelByKey(dataList,
                        R.string.FACE_GROUP_EDIT_POLICY);

                String policyTxt = "";
                // Example: a type equal to DLDT_Deny shows policyArr[1]; a type matching none of
                // the three, such as -1 from a missing extra, leaves the text empty but is still
                // stored on the group.
                if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow.getValue() == type) {
                    policyTxt = policyArr[0];
                } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny.getValue() == type) {
                    policyTxt = policyArr[1];
                } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == type) {
                    policyTxt = policyArr[2];
                }

                if (groupBean != null) {
                    groupBean.setPolicy(type);
                }

                if (itemModel instanceof TextViewType1ItemViewModel) {
                    TextViewType1ItemViewModel itemViewModel1 = (TextViewType1ItemViewModel) itemModel;
                    itemViewModel1.viewStatus.tvCenterTextContent.set(policyTxt);
                }

                BaseMultiItemViewModel textViewType1ItemViewModelItemViewModel =
                        InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_GROUP_EDIT_CHN_POLICY);

                // Once a policy is chosen for an existing group, the channel policy row is made
                // visible.
                if (groupBean != null && textViewType1ItemViewModelItemViewModel instanceof TextViewType1ItemViewModel) {
                    ((TextViewType1ItemViewModel) textViewType1ItemViewModelItemViewModel)
                            .setItemVisibility(View.VISIBLE);
                }
                break;
            }
            default:
        }
    }

    /**
     * item的点击事件
     *
     * @param position position
     */
    private void doOnItemClick(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        // Each row's data type is the numeric text of its string resource id, which serves as the
        // row key below; non-numeric text would throw NumberFormatException.
        int propertyId = Integer.valueOf(dataList.get(position).getDataType());
        switch (propertyId) {
            //人员列表
            case R.string.FACE_GROUP_EDIT_FACELIST: {
                // The current in-memory group, including edits not yet saved, is stored under
                // GroupBean, so the launched screen reads the same state by that key.
                intelligenceUtil.putJosn("GroupBean", intelligenceUtil.toJson(groupBean));
                Intent intent = new Intent(mContext, FaceListActivity.class);
                intent.putExtra("requestCode", 518);
                intent.putExtra("jsonKey", "GroupBean");
                // The activity answers request code 518 by re-reading the group from the returned
                // key; mContext must be an Activity for this cast.
                ActivityUtils.startActivityForResult((Activity) mContext, intent, 518);
                break;
            }
            //人员布控
            case R.string.FACE_GROUP_EDIT_POLICY: {
                // Policy selection receives no group; its result comes back as an int handled by
                // updateItemModel.
                Intent intent = new Intent(mContext, SelectionActivity.class);
                intent.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICY);
                ActivityUtils.startActivityForResult((Activity) mContext, intent,
                        Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICY);
                break;
            }
            case R.string.FACE_GROUP_EDIT_CHN_POLICY: {
                // Both the channel policy row and the alarm row do nothing until the group has
                // policy configs.
                if (groupBean != null && groupBean.getPolicyConfigs() != null) {
                    intelligenceUtil.putJosn("GroupBean", intelligenceUtil.toJson(groupBean));
                    Intent intent = new Intent(mContext, ChannelPolicyActivity.class);
                    intent.putExtra("jsonKey", "GroupBean");
                    ActivityUtils.startActivityForResult((Activity) mContext, intent, Constants.REQUESTCODE_INTELLIGENCE_CHANNEL_POLICY);
                }
                break;
            }
            case R.string.FACE_GROUP_EDIT_ALARM: {
                if (groupBean != null && groupBean.getPolicyConfigs() != null) {
                    intelligenceUtil.putJosn("GroupBean", intelligenceUtil.toJson(groupBean));
                    // Advance policy opens per-config selection; any other policy opens the plain
                    // alarm settings, whose result also uses 518.
                    if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
                        Intent intent = new Intent(mContext, PolicyConfigsSelectedActivity.class);
                        intent.putExtra("jsonKey", "GroupBean");
                        ActivityUtils.startActivityForResult((Activity) mContext, intent,
                                Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICYCONFIG);
                    } else {
                        Intent intent = new Intent(mContext, FaceAlarmSettingActivity.class);
                        intent.putExtra("jsonKey", "GroupBean");
                        ActivityUtils.startActivityForResult((Activity) mContext, intent,
                                518);
                    }
                }
                break;
            }
            default:
        }

    }

    /**
     * 类型是switchcompat的点击事件
     *
     * @param position item position
     */
    private void doOnSwitchCompat(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        BaseMultiItemViewModel viewModel = dataList.get(position);
        if (viewModel == null) {
            return;
        }
        int propertyId = Integer.valueOf(viewModel.getDataType());

        switch (propertyId) {
            case R.string.FACE_GROUP_EDIT_ENABLED:
                if (viewModel instanceof SwitchType1ItemViewModel) {
                    SwitchType1ItemViewModel refreshColorTypeItemViewModel = (SwitchType1ItemViewModel) viewModel;
                    // Flips the switch, then copies the new state into the group so a later save
                    // or sub-screen sees it; other switch rows are ignored.
                    refreshColorTypeItemViewModel.viewStatus.switchRighCheck.set(
                            !refreshColorTypeItemViewModel.viewStatus.switchRighCheck.get());
                    if (groupBean != null) {
                        groupBean.setEnabled(refreshColorTypeItemViewModel.viewStatus.switchRighCheck.get());
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onItemClick(int position) {
        doOnItemClick(position);
    }

    @Override
    public void onSwitchCompatClick(int position) {
        doOnSwitchCompat(position);
    }

    public void doSave() {
        if (mAIHelper == null) {
            return;
        }
        BaseMultiItemViewModel editTextType1ItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList,
                R.string.FACE_GROUP_EDIT_NAME);
        BaseMultiItemViewModel editTextType2ItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList,
                R.string.FACE_GROUP_EDIT_SIMILARITY);
        String name = "";
        String similarityStr = "";

        // Rows are found by string id; a missing or differently typed row leaves the value empty.
        if (editTextType1ItemViewModel instanceof EditTextType1ItemViewModel) {
            name = ((EditTextType1ItemViewModel) editTextType1ItemViewModel).viewStatus.etCenterTextContent.get();
        }

        // An empty name stops the save before the progress dialog opens.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_NAME_EMPTY);
            return;
        }

        if (editTextType2ItemViewModel instanceof EditTextType1ItemViewModel) {
            similarityStr = ((EditTextType1ItemViewModel) editTextType2ItemViewModel).viewStatus.etCenterTextContent
                    .get();
        }

        String id = "AI_modifyGroup";
        String aiOperationtoken = "AI_modifyGroup";
        ArrayList<GroupBean> mGroupBeans = new ArrayList<>();

        // An empty similarity is sent as 0.
        if (TextUtils.isEmpty(similarityStr) || TextUtils.isEmpty(similarityStr)) {
            similarityStr = "0";
        }

        try {
            // The dialog opens before parsing, so the catch below must close it. Example: "85"
            // becomes 85, while "8a" throws, shows the error toast, and leaves the name already
            // written into groupBean.
            showProgressDialog();
            groupBean.setName(name);
            groupBean.setSimilarity(Integer.valueOf(similarityStr));
            mGroupBeans.add(groupBean);

            // Id and token are both AI_modifyGroup. A non-success return closes the dialog and
            // shows a toast at once; on success the dialog stays open until dataCallback closes
            // it.
            RSDefine.RSErrorCode errorCode = mAIHelper.aiModifyGroup(id, aiOperationtoken, mGroupBeans,
                    dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYERROR);
        }
    }
}
