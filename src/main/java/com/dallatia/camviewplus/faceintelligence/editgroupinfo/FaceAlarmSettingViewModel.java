/*
 * Drives the alarm-settings screen for a face group. The constructor loads group JSON under a key
 * into a FaceGroupInfoManager, then builds rows for the manager's current channel. Switch rows
 * toggle push, email, image, background, FTP, cloud and thumbnail flags on the manager. Tapping
 * the channel, buzzer, latch-time or alarm-out rows starts other activities for a result. The
 * public update methods apply a chosen buzzer option, latch time, channel or reloaded group data
 * to both the rows and the manager. Before the alarm-out screen opens, the edited group is written
 * under "GroupBean". doSave sends the group with "AI_modifyGroup" and reports the outcome through
 * `dataCallback`.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultipleItemAdapter;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionActivity;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.FaceGroupInfoManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑 报警设置ViewModel
 */
public class FaceAlarmSettingViewModel extends BaseViewModel {
    private static final String TAG = "FaceAlarmSettingViewModel";
    public List<BaseMultiItemViewModel> dataList = new ArrayList<>();
    public BaseMultipleItemAdapter mAdapter;
    public FaceGroupInfoManager faceGroupInfoManager;
    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final AIHelper mAIHelper;
    /**
     * Registered only between onResume and onStop, and also handed to save. A null or empty reply
     * leaves `result` at -1, which is then compared with the success value like any real code. The
     * dialog is dismissed first on every path.
     */
    private HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {

        @Override
        public void aiModifyGroupCallback(Object source, List<Integer> paramList) {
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
     * initadapter must precede initData, which notifies the adapter. initManager must precede
     * initData, because the rows and the channel come from the manager.
     */
    public FaceAlarmSettingViewModel(Context context, String key, int advancePolicy, ViewCallback viewCallback) {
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
        String originData = intelligenceUtil.getJsonValue(key);
        GroupBean groupBean = intelligenceUtil.fromJson(originData, GroupBean.class);
        faceGroupInfoManager.setOriginData(originData);
        faceGroupInfoManager.setGroupBean(groupBean);
        faceGroupInfoManager.setAdvancePolicy(advancePolicy);
    }

    private void initadapter() {
        // Four row layouts are supplied, so this list can mix edit-text, text-view and switch
        // rows.
        mAdapter = new BaseMultipleItemAdapter(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2, R.layout.layout_textviewtype1, R.layout.layout_switchtype1, dataList, this);
    }

    private void initData() {
        // Rebuilds for the channel the manager already holds after initManager. setUpDataList
        // stores that same channel back.
        setUpDataList(faceGroupInfoManager.getChannel());
    }

    /**
     * 更新报警输出模型
     *
     * @param groupInfoKey
     */
    public void updateAlarmOut(String groupInfoKey) {
        if (faceGroupInfoManager == null) {
            return;
        }
        // The new string replaces the manager's original data as well as its parsed bean. The
        // channel is kept, so the rows are rebuilt for the same channel with the reloaded values.
        String data = intelligenceUtil.getJsonValue(groupInfoKey);
        faceGroupInfoManager.setOriginData(data);
        faceGroupInfoManager.setGroupBean(intelligenceUtil.fromJson(data, GroupBean.class));
//        更新信息
        setUpDataList(faceGroupInfoManager.getChannel());
    }

    /**
     * The channel is set before the rows are built, because the item generator reads it from the
     * manager. The whole list is replaced rather than patched.
     */
    public void setUpDataList(int chn) {
        faceGroupInfoManager.setChannel(chn);
        dataList.clear();
        dataList.addAll(InfoEditItemDataServer.getAlarmSettingEditInfoItemData(mContext, faceGroupInfoManager));
        mAdapter.notifyDataSetChanged();
    }

    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        // Uses an empty title when the manager has no bean.
        updateTitle(faceGroupInfoManager.getGroupBean() == null ? "" : faceGroupInfoManager.getGroupBean().getName());
    }

    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * 存入原始分组数据
     *
     * @return 导航key
     */
    public String finishActivityPutJson() {
        // Writes the unedited original data under the same "GroupBean" key that
        // startActivityPutJson uses. Whichever of the two runs last decides what that key holds.
        intelligenceUtil.putJosn("GroupBean", faceGroupInfoManager.getOriginGroupBeanData());
        return "GroupBean";
    }

    /**
     * 启动报警输出设置页面前存入修改后的分组数据
     *
     * @return 使用的导航key
     */
    private String startActivityPutJson() {
        // Writes the edited data, so the alarm-out screen opened from here starts from the current
        // unsaved changes rather than the saved group.
        intelligenceUtil.putJosn("GroupBean", faceGroupInfoManager.getNewGroupBeanData());
        return "GroupBean";
    }

    /**
     * 更新报警蜂鸣器响声模型并且自动更新 groupbeaninfo里的值
     *
     * @param openVer 蜂鸣器选项
     */
    public void updateChnBuzzerOpt(int openVer) {
        if (faceGroupInfoManager == null) {
            return;
        }
        // The buzzer row is looked up by its string id. If it is missing or is not a TextViewType1
        // row, neither the displayed text nor the manager is updated. Otherwise the text is set
        // from `openVer` before the manager stores it.
        BaseMultiItemViewModel modelItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_GROUP_EDIT_ALARM_BUZZER);
        if (modelItem instanceof TextViewType1ItemViewModel) {
            final TextViewType1ItemViewModel textItem = (TextViewType1ItemViewModel) modelItem;
            textItem.viewStatus.tvCenterTextContent.set(faceGroupInfoManager.getBuzzerContent(openVer));
            faceGroupInfoManager.updateChnBuzzerOpt(openVer);
        }
    }

    /**
     * 更新蜂鸣器报警时间模型并且自动更新 groupbeaninfo
     *
     * @param latchTime 报警持续时间
     */
    public void updateLatchTimeOpt(int latchTime) {
        if (faceGroupInfoManager == null) {
            return;
        }
        // Works the same way as updateChnBuzzerOpt, but for the latch-time row. The row text comes
        // from `getLatchTimeContent(latchTime)` and the manager then stores the value.
        BaseMultiItemViewModel modelItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME);
        if (modelItem instanceof TextViewType1ItemViewModel) {
            final TextViewType1ItemViewModel textItem = (TextViewType1ItemViewModel) modelItem;
            textItem.viewStatus.tvCenterTextContent.set(faceGroupInfoManager.getLatchTimeContent(latchTime));
            faceGroupInfoManager.updateLatchTimeOpt(latchTime);
        }
    }

    private void doOnSwitchCompat(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        BaseMultiItemViewModel model = dataList.get(position);
        if (null == model) {
            return;
        }
        if (faceGroupInfoManager == null) {
            return;
        }
        // The switch is flipped for every switch row before the dispatch. A switch row whose type
        // matches no case changes only its displayed state, not the manager.
        if (model instanceof SwitchType1ItemViewModel) {
            SwitchType1ItemViewModel tempToDoModel = (SwitchType1ItemViewModel) model;
            tempToDoModel.viewStatus.switchRighCheck.set(!tempToDoModel.viewStatus.switchRighCheck.get());
            switch (model.getDataType()) {
                case R.string.FACE_GROUP_EDIT_ALARM_PUSH:
                    faceGroupInfoManager.setPushFaceEnable(tempToDoModel.viewStatus.switchRighCheck.get());
                    break;
                case R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL:
                    faceGroupInfoManager.setSendEmailEnable(tempToDoModel.viewStatus.switchRighCheck.get());
                    break;
                case R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE:
                    faceGroupInfoManager.setSaveImageEnable(tempToDoModel.viewStatus.switchRighCheck.get());
                    break;
                case R.string.FACE_GROUP_EDIT_ALARM_SAVBACKGROUND:
                    faceGroupInfoManager.setSaveBackgroundEnable(tempToDoModel.viewStatus.switchRighCheck.get());
                    break;
                case R.string.FACE_GROUP_EDIT_ALARM_FTP:
                    faceGroupInfoManager.setUpLoadToFtpEnable(tempToDoModel.viewStatus.switchRighCheck.get());
                    break;
                case R.string.FACE_GROUP_EDIT_ALARM_CLOUD:
                    faceGroupInfoManager.setUploadToCloudEnable(tempToDoModel.viewStatus.switchRighCheck.get());
                    break;
                case R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL:
                    faceGroupInfoManager.setShowThumbnailEnable(tempToDoModel.viewStatus.switchRighCheck.get());
                    break;
            }
        }
    }

    private void doOnItemClick(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        // Each case starts an activity with `mContext` cast to Activity, so this view model must
        // be built with an Activity context. Otherwise the cast throws ClassCastException.
        switch (dataList.get(position).getDataType()) {
            case R.string.FACE_GROUP_EDIT_ALARM_CHANNEL:
                Intent intentSelect = new Intent(mContext, ChannelSelectionActivity.class);
                intentSelect.putExtra("primaryKey", intelligenceUtil.getDevice().getModel().getPrimaryKey());
                ActivityUtils.startActivityForResult((Activity) mContext, intentSelect, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_CHANNEL);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_BUZZER:
                // The buzzer and latch-time rows open the same SelectionActivity. The
                // "requestCode" extra tells it which choice is being made, and the same code is
                // used for the result.
                Intent bussSelection = new Intent(mContext, SelectionActivity.class);
                bussSelection.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SELECTED_BUZZER);
                ActivityUtils.startActivityForResult((Activity) mContext, bussSelection, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_BUZZER);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME:
                Intent latchTimeSelection = new Intent(mContext, SelectionActivity.class);
                latchTimeSelection.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SELECTED_LATCH_TIME);
                ActivityUtils.startActivityForResult((Activity) mContext, latchTimeSelection, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_LATCH_TIME);

                break;
            case R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT:
                //报警输出是否显示
                if (faceGroupInfoManager != null) {
                    // The output count comes from the "OutputNum" array in the device status JSON,
                    // indexed by the current channel. If the index is out of range, getInt throws
                    // JSONException, which is caught and leaves the count at 0. For example, with
                    // OutputNum [2,0] on channel 1 the count is 0, so "AlarmOutNum" from the login
                    // response is used instead. If that is also 0 or absent, the tap does nothing.
                    RSDevice Mydevice = faceGroupInfoManager.getDevice();
                    if (null != Mydevice) {
                        String devAllSts = Mydevice.getMsgDevAllStatusReq();
                        int maxOutPutNum = 0;
                        if (!TextUtils.isEmpty(devAllSts)) {
                            try {
                                JSONObject devAllSObj = new JSONObject(devAllSts);
                                JSONArray jsonArrayOutP = devAllSObj.optJSONArray("OutputNum");
                                if (jsonArrayOutP != null) {
                                    maxOutPutNum = jsonArrayOutP.getInt(faceGroupInfoManager.getChannel());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // 设备状态中无输出数量时改用登录信息中的报警输出数量
                        if (maxOutPutNum <= 0 && Mydevice.getmLoginRsp() != null) {
                            maxOutPutNum = Mydevice.getmLoginRsp().optInt("AlarmOutNum");
                        }
                        if (maxOutPutNum > 0) {
                            // The edited data is stored first, and its key is passed as "jsonKey"
                            // along with the numeric policy value as "DetectPolicyType".
                            String navKey = startActivityPutJson();
                            Intent intent = new Intent(mContext, FaceAlarmOutSettingActivity.class);
                            intent.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_OUT);
                            intent.putExtra("jsonKey", navKey);
                            intent.putExtra("DetectPolicyType", faceGroupInfoManager.getAdvancePolicy().getValue());
                            ActivityUtils.startActivityForResult((Activity) mContext, intent, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_OUT);
                        }
                    }
                }
                break;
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


    /**
     * The manager builds and sends the modify request. A non-success code closes the dialog at
     * once and shows the error toast. On success the dialog stays open until `dataCallback`
     * reports the result.
     */
    public void doSave() {
        if (faceGroupInfoManager == null) {
            return;
        }
        showProgressDialog();
        RSDefine.RSErrorCode errorCode = faceGroupInfoManager.save(mAIHelper, "AI_modifyGroup", "AI_modifyGroup", dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }
}
