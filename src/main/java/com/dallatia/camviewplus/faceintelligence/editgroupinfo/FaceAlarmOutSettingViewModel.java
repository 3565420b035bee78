/*
 * Drives the alarm-output editing screen for a face group. The constructor reads a group JSON
 * string stored under `key` in FaceIntelligenceUtil, parses it into a GroupBean, and hands both,
 * plus the advance policy, to a FaceGroupInfoManager. It then builds the switch rows from that
 * manager. Tapping a switch row flips it and writes the state for one output index into the
 * manager. doSave passes `dataCallback` to the manager's save, and that callback is registered
 * with FaceIntelligenceUtil only between onResume and onStop.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultipleItemAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.FaceGroupInfoManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FaceAlarmOutSettingViewModel extends BaseViewModel {
    public List<BaseMultiItemViewModel> dataList = new ArrayList<>();
    public BaseMultipleItemAdapter mAdapter;
    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final AIHelper mAIHelper;
    private final FaceGroupInfoManager faceGroupInfoManager;


    /**
     * Shared by doSave, which passes it to save, and by the onResume/onStop registration. A null
     * or empty reply list leaves `result` at -1, which then goes through the same success
     * comparison as a real result code.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiModifyGroupCallback(Object source, List<Integer> paramList) {

            // Dismissed before checking the result, so the dialog opened in doSave closes on both
            // the success and the failure path.
            dismissProgressDialog();
            int result = -1;
            if (paramList != null && paramList.size() > 0) {
                result = paramList.get(0);
            }
            if (result != FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYERROR);
            } else {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
            }
        }
    };

    /**
     * The order matters. initadapter must run before initData because initData calls
     * `mAdapter.notifyDataSetChanged()`. initManager must run before initData because the rows are
     * built from the manager's data.
     */
    public FaceAlarmOutSettingViewModel(Context context, String key, int advancePolicy, ViewCallback viewCallback) {
        super(viewCallback);

        this.mContext = context;
        mAIHelper = new AIHelper(intelligenceUtil);
        faceGroupInfoManager = new FaceGroupInfoManager(mContext, intelligenceUtil);

        initadapter();
        initManager(key, advancePolicy);
        initData();
    }

    private void initManager(String key, int advancePolicy) {
        if (faceGroupInfoManager == null) {
            return;
        }
        // The raw string is kept as the manager's original data alongside the parsed bean, so
        // putJson can hand back the unedited version.
        String originData = intelligenceUtil.getJsonValue(key);
        GroupBean groupBean = intelligenceUtil.fromJson(originData, GroupBean.class);
        faceGroupInfoManager.setOriginData(originData);
        faceGroupInfoManager.setGroupBean(groupBean);
        faceGroupInfoManager.setAdvancePolicy(advancePolicy);
    }

    private void initadapter() {
        // Only the switch row layout is given; the other three layout slots get -1.
        mAdapter = new BaseMultipleItemAdapter(-1, -1, -1, R.layout.layout_switchtype1, dataList, this);
    }

    private void initData() {
        dataList.clear();
        dataList.addAll(InfoEditItemDataServer.getAlarmOutEditItemData(mContext, faceGroupInfoManager));
        // If the output-number rows throw JSONException, the alarm-out rows already added stay in
        // the list and the adapter is still refreshed.
        try {
            dataList.addAll(InfoEditItemDataServer.getOutPutNumEditItemData(mContext, faceGroupInfoManager));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Registration here pairs with removal in onStop, so save replies are handled only while the
     * screen is in the foreground.
     */
    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }

    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * Writes the manager's original group data, not the edited data, under "GroupBean" and returns
     * that key for the caller to pass on.
     */
    public String putJson() {
        intelligenceUtil.putJosn("GroupBean", faceGroupInfoManager.getOriginGroupBeanData());
        return "GroupBean";
    }

    /**
     * An out-of-range position, a non-switch row or a missing manager ends the call without any
     * change.
     */
    private void doOnSwitchCompat(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        BaseMultiItemViewModel model = dataList.get(position);
        if (!(model instanceof SwitchType1ItemViewModel)) {
            return;
        }
        if (faceGroupInfoManager == null) {
            return;
        }
        SwitchType1ItemViewModel tempToDoModel = (SwitchType1ItemViewModel) model;
        // Each alarm-out row maps to a fixed index: local one to four become 0 to 3, and IPC one
        // and two become 4 and 5. The switch is flipped first and its new state is passed on. For
        // example, tapping IPC two while it is off calls `updateChnAlarmOutList(5, true)`. Any
        // other data type leaves the switch untouched.
        switch (model.getDataType()) {
            case R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALONE:
                tempToDoModel.viewStatus.switchRighCheck.set(!tempToDoModel.viewStatus.switchRighCheck.get());
                faceGroupInfoManager.updateChnAlarmOutList(0, tempToDoModel.viewStatus.switchRighCheck.get());
                break;
            case R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALTWO:
                tempToDoModel.viewStatus.switchRighCheck.set(!tempToDoModel.viewStatus.switchRighCheck.get());
                faceGroupInfoManager.updateChnAlarmOutList(1, tempToDoModel.viewStatus.switchRighCheck.get());
                break;
            case R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALTHREE:
                tempToDoModel.viewStatus.switchRighCheck.set(!tempToDoModel.viewStatus.switchRighCheck.get());
                faceGroupInfoManager.updateChnAlarmOutList(2, tempToDoModel.viewStatus.switchRighCheck.get());
                break;
            case R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALFOUR:
                tempToDoModel.viewStatus.switchRighCheck.set(!tempToDoModel.viewStatus.switchRighCheck.get());
                faceGroupInfoManager.updateChnAlarmOutList(3, tempToDoModel.viewStatus.switchRighCheck.get());
                break;
            case R.string.FACE_GROUP_EDIT_ALARMOUT_IPCONE:
                tempToDoModel.viewStatus.switchRighCheck.set(!tempToDoModel.viewStatus.switchRighCheck.get());
                faceGroupInfoManager.updateChnAlarmOutList(4, tempToDoModel.viewStatus.switchRighCheck.get());
                break;
            case R.string.FACE_GROUP_EDIT_ALARMOUT_IPCTWO:
                tempToDoModel.viewStatus.switchRighCheck.set(!tempToDoModel.viewStatus.switchRighCheck.get());
                faceGroupInfoManager.updateChnAlarmOutList(5, tempToDoModel.viewStatus.switchRighCheck.get());
                break;
            default:
                break;
        }
    }

    /**
     * The adapter was built with this view model, so switch taps from the list arrive here.
     */
    @Override
    public void onSwitchCompatClick(int position) {
        doOnSwitchCompat(position);
    }

    public void doSave() {
        if (faceGroupInfoManager == null) {
            return;
        }
        showProgressDialog();
        // A non-success code means the save did not go ahead, so the dialog is closed here and an
        // error is shown. On success the dialog stays open until `aiModifyGroupCallback` runs.
        RSDefine.RSErrorCode errorCode = faceGroupInfoManager.save(mAIHelper, "AI_modifyGroup", "AI_modifyGroup", dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

}
