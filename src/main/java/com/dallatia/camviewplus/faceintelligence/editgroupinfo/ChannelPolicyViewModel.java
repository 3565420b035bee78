/*
 * Edits the allow or deny detection policy of each channel for one group that is read from stored
 * JSON. Each channel whose number indexes into the group's chnPolicy list gets a row with its name
 * and policy text. A row tap remembers the position and opens SelectionActivity, and the chosen
 * policy comes back through updateItemModel, which writes it into groupBean and the row. doSave
 * sends the whole group with aiModifyGroup and reports the outcome by toast, and
 * finishActivityPutJson stores the edited group as JSON under the key "GroupBean".
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelPolicyViewModel extends BaseViewModel {

    private final Context mContext;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final AIHelper mAIHelper;
    /**
     * Texts from R.array.Face_ChannelPolicy; index 0 is shown for DLDT_Allow and index 1 for
     * DLDT_Deny.
     */
    private String[] channelPolicy;
    public RecyclerQuickAdapter mAdapter;
    private ArrayList<ChannelPolicyItemModel> mDataList = new ArrayList<>();
    /**
     * Runs parallel to mDataList. Example: if only channels 0 and 3 fit chnPolicy, row 1 maps to
     * channel 3.
     */
    private final ArrayList<Integer> mRowChannelNOs = new ArrayList<>();
    private final GroupBean groupBean;

    /**
     * Order matters: groupBean and the policy texts must exist before initData builds rows from
     * them, and the adapter is made last, over the filled list.
     */
    public ChannelPolicyViewModel(Context context, String jsonValueName, ViewCallback callback) {
        super(callback);
        this.mContext = context;

        mAIHelper = new AIHelper(mFaceIntelligenceUtil);
        // May be null, and then initData adds no rows.
        groupBean = getGroupBean(jsonValueName);

        initArray();
        initData();
        initAdapter();
    }

    private void initArray() {
        channelPolicy = mContext.getResources().getStringArray(R.array.Face_ChannelPolicy);
    }

    private void initData() {
        if (groupBean == null) {
            return;
        }
        mDataList.clear();
        mRowChannelNOs.clear();
        int value;
        List<RSChannel> mirrorChannelList = mFaceIntelligenceUtil.getChannelList();
        List<Integer> chnPolicy = groupBean.getChnPolicy();

        // Channels whose number falls outside chnPolicy are skipped. The channel number of each
        // row is kept in mRowChannelNOs, and updateItemModel writes chnPolicy at that number.
        for (RSChannel channel : mirrorChannelList) {
            if (channel == null) {
                continue;
            }

            int channelNO = channel.getModel().getChannelNO();

            if (channelNO < 0 || channelNO >= chnPolicy.size()) {
                continue;
            }

            value = chnPolicy.get(channelNO);
            ChannelPolicyItemModel channelPolicyItem = new ChannelPolicyItemModel();
            channelPolicyItem.setLeftTextView(channel.getModel().getChannelName(), 0);

            // A value that matches neither policy leaves the right text unset, but the row is
            // still added.
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow.getValue() == value) {

                channelPolicyItem.setRightTextView(channelPolicy[0], 0);

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny.getValue() == value) {

                channelPolicyItem.setRightTextView(channelPolicy[1], 0);

            }
            mDataList.add(channelPolicyItem);
            mRowChannelNOs.add(channelNO);

        }
    }

    @Nullable
    private GroupBean getGroupBean(String jsonValueName) {
        // Reads the JSON stored under jsonValueName and parses it into a group.
        String json = mFaceIntelligenceUtil.getJsonValue(jsonValueName);
        GroupBean bean = mFaceIntelligenceUtil.fromJson(json, GroupBean.class);
        return bean;
    }


    private void initAdapter() {
        mAdapter = new RecyclerQuickAdapter(mContext, R.layout.layout_channelpolicyitem, -1, mDataList, this);
    }

    /**
     * Stores the edited group, including changes not yet saved, under the fixed key and returns
     * that key to the caller.
     */
    public String finishActivityPutJson() {
        String jsonName = "GroupBean";
        String jsonValue = mFaceIntelligenceUtil.toJson(groupBean);
        mFaceIntelligenceUtil.putJosn(jsonName, jsonValue);

        return jsonName;
    }

    /**
     * A value of -1 means no edit is pending; onItemClick sets it and updateItemModel resets it.
     */
    private int editPosition = -1;

    @Override
    public void onItemClick(int position) {

        // Not bounds-checked here; updateItemModel checks it before use.
        this.editPosition = position;

        Intent intent = new Intent(mContext, SelectionActivity.class);
        intent.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SELECTED_CHANNELPOLICY);
        // The cast requires mContext to be an Activity, or it throws ClassCastException.
        ActivityUtils.startActivityForResult((Activity) mContext, intent, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_CHANNELPOLICY);
    }

    /**
     * Takes the selection result and ignores other request codes. A policy that matches neither
     * value changes nothing but still resets editPosition.
     */
    public void updateItemModel(int requestCode, int policy) {
        if (requestCode != Constants.REQUESTCODE_INTELLIGENCE_SELECTED_CHANNELPOLICY) {
            return;
        }

        if (editPosition < 0 || editPosition >= mDataList.size()) {
            return;
        }

        ChannelPolicyItemModel model = mDataList.get(editPosition);
        int channelNO = mRowChannelNOs.get(editPosition);

        if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow.getValue() == policy) {
            groupBean.getChnPolicy().set(channelNO, FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow.getValue());
            model.setRightTextView(channelPolicy[0], 0);
        } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny.getValue() == policy) {
            groupBean.getChnPolicy().set(channelNO, FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny.getValue());
            model.setRightTextView(channelPolicy[1], 0);
        }


        editPosition = -1;

    }

    public void doSave() {

        try {
            showProgressDialog();

            ArrayList<GroupBean> groupBeans = new ArrayList<>();
            groupBeans.add(groupBean);

            // Sends the whole group as a one-element list; the answer arrives in
            // dataCallback.aiModifyGroupCallback.
            RSDefine.RSErrorCode errorCode = mAIHelper.aiModifyGroup("AI_modifyGroup", "AI_modifyGroup", groupBeans, dataCallback);

            if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {

        @Override
        public void aiModifyGroupCallback(Object obj, List<Integer> list) {
            dismissProgressDialog();
            // Only the first result entry is read; a null or empty list leaves -1 and so counts as
            // a failure.
            int vaule = -1;
            if (list != null && list.size() > 0) {
                vaule = list.get(0);
            }

            if (vaule != FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYERROR);
            } else {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
            }

        }
    };
}
