/*
 * Loads a stored face record by key, shows it as a list of editable rows, and writes the edited
 * rows back into that record before sending it as a modify request. The constructor registers a
 * result callback with the shared FaceIntelligenceUtil instance, builds the adapter over dataList,
 * then parses the JSON behind the given key into faceInfoBean and fills the rows from it. Row taps
 * open picker screens, and their results come back through setupGroup and updateItemModel, which
 * update the matching row or, for the group, faceInfoBean directly. doSave copies the row contents
 * into faceInfoBean and sends the request; on success the callback stores the updated JSON under a
 * key and returns that key with the list position.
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
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.FaceJsonUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceInfoModifyViewModel extends BaseViewModel {
    private static final String TAG = FaceInfoModifyViewModel.class.getSimpleName();

    /**
     * doOnItemClick casts this to Activity to start screens for a result, so the caller must pass
     * an Activity here.
     */
    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil;
    /**
     * Index of this face in the caller's list. It is not used for editing, only passed back
     * unchanged in the result intent so the caller knows which entry to replace.
     */
    private final int position;

    // 编辑项列表
    public final List<BaseMultiItemViewModel> dataList = new ArrayList<>();
    /**
     * Holds the same dataList instance, so any rebuild of dataList needs notifyDataSetChanged
     * afterwards, as init does.
     */
    public BaseMultipleItemAdapter mAdapter;

    public FaceInfoModifyViewModel(Context mContext, int position, String jsonFacekey, ViewCallback viewCallback) {
        super(viewCallback);
        this.mContext = mContext;
        this.position = position;
        intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        // initAdapter must run before init, because init calls mAdapter.notifyDataSetChanged and
        // mAdapter is still null until initAdapter assigns it.
        initAdapter();
        init(jsonFacekey);
    }

    private void initAdapter() {
        // The three layouts are the row kinds used here: input type 1, input type 2 (used for the
        // remark) and text type 1 (used for the picker rows). The adapter also receives this view
        // model, whose onItemClick override handles row taps.
        mAdapter = new BaseMultipleItemAdapter(
                R.layout.layout_edittexttype1,//edittext输入框类型 no.1
                R.layout.layout_edittexttype2,//edittext输入框类型 no.2
                R.layout.layout_textviewtype1,//文本类型 no.1
                -1, dataList, this);
    }

    private void init(String jsonFacekey) {
        // The caller stores the face JSON under jsonFacekey beforehand. It is read back and parsed
        // into faceInfoBean, the single object that every later edit changes.
        String jsonFaceInfo = intelligenceUtil.getJsonValue(jsonFacekey);
        faceInfoBean = intelligenceUtil.fromJson(jsonFaceInfo, FaceInfoBean.class);
        initData();
        mAdapter.notifyDataSetChanged();
    }

    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }

    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    private void initData() {
        // Clearing first means that running this again replaces the rows instead of appending a
        // second set.
        dataList.clear();
        dataList.addAll(InfoEditItemDataServer.getModifyFacesInfoEditItemData(mContext, faceInfoBean));
    }

    /**
     * 以 key 保存最新 FaceInfoBean 的 json 数据
     *
     * @return 返回 key 值
     */
    public String putJson() {
        // Serialises the bean after all edits from doSave and setupGroup, so the stored JSON holds
        // the saved values.
        String json = intelligenceUtil.toJson(faceInfoBean);
        // The key is fixed, so each call overwrites the value stored by the previous call. Whoever
        // reads it must do so before another save stores a new value.
        String key = "jsonKey";
        intelligenceUtil.putJosn(key, json);
        return key;
    }

    /**
     * Row data types are string resource IDs such as R.string.FACE_FACES_ADD_SEX. The search is
     * linear, returns the first row whose type matches, and returns null when no row matches.
     */
    public BaseMultiItemViewModel getItemModelByKey(int key) {
        BaseMultiItemViewModel baseMultiItemViewModel = null;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                BaseMultiItemViewModel tempModel = dataList.get(i);
                if (tempModel != null && key == tempModel.getDataType()) {
                    baseMultiItemViewModel = tempModel;
                    break;
                }
            }
        }
        return baseMultiItemViewModel;
    }


    /**
     * Other request codes and empty JSON are ignored. A parsed group updates both the row's
     * display text and faceInfoBean's grpId, and grpId is the value doSave checks to confirm that
     * a group was chosen.
     */
    public void setupGroup(int requestCode, String json) {
        if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_SELECTED_GROUP && !TextUtils.isEmpty(json)) {
            GroupBean groupBean = intelligenceUtil.fromJson(json, GroupBean.class);
            if (groupBean != null) {
                BaseMultiItemViewModel Type = getItemModelByKey(R.string.FACE_FACES_ADD_GROUP);
                if (Type instanceof TextViewType1ItemViewModel) {
                    TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) Type;
                    textViewType1ItemViewModel.viewStatus.tvCenterTextContent.set(groupBean.getName());
                }
                faceInfoBean.setGrpId(groupBean.getId());
            }
        }
    }

    /**
     * Only the sex and country request codes select a row. For any other code the model stays
     * null, the instanceof test fails and nothing changes. The text is only displayed here; doSave
     * later reads it back into faceInfoBean.
     */
    public void updateItemModel(int requestCode, String text) {
        BaseMultiItemViewModel baseMultiItemViewModel = null;
        switch (requestCode) {
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_SEX:
                baseMultiItemViewModel = getItemModelByKey(R.string.FACE_FACES_ADD_SEX);
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_COUNTRY:
                baseMultiItemViewModel = getItemModelByKey(R.string.FACE_FACES_ADD_COUNTRY);
                break;
        }
        if (baseMultiItemViewModel instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) baseMultiItemViewModel;
            textViewType1ItemViewModel.viewStatus.tvCenterTextContent.set(text);
        }
    }

    private void doOnItemClick(int position) {
        // The bounds check ignores taps whose position no longer fits the list.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            int key = dataList.get(position).getDataType();
            switch (key) {
                case R.string.FACE_FACES_ADD_GROUP:
                    Intent intentGroup = new Intent(mContext, FaceGroupSelectionActivity.class);
                    // The same request code is sent as an extra and as the result code, and
                    // setupGroup and updateItemModel match that code when the result comes back.
                    intentGroup.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SELECTED_GROUP);
                    ActivityUtils.startActivityForResult((Activity) mContext, intentGroup, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_GROUP);
                    break;
                case R.string.FACE_FACES_ADD_SEX:
                    // The sex and country pickers open the same screen and differ only in the
                    // request code passed as the extra and as the result code.
                    Intent intentSex = new Intent(this.mContext, SelectionActivity.class);
                    intentSex.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SELECTED_SEX);
                    ActivityUtils.startActivityForResult((Activity) mContext, intentSex, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_SEX);
                    break;
                case R.string.FACE_FACES_ADD_COUNTRY:
                    Intent intent = new Intent(this.mContext, SelectionActivity.class);
                    intent.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SELECTED_COUNTRY);
                    ActivityUtils.startActivityForResult((Activity) mContext, intent, Constants.REQUESTCODE_INTELLIGENCE_SELECTED_COUNTRY);
                    break;
                case R.string.FACE_FACES_ADD_ADDITIONAL:
                    // The extra-info screen needs the face id, so the tap does nothing without a
                    // loaded bean. It is started without a result, so nothing here changes when it
                    // closes.
                    if (this.faceInfoBean == null) {
                        return;
                    }
                    Intent intentAdditional = new Intent(mContext, AIAddExtFaceInfosActivity.class);
                    intentAdditional.putExtra("faceId", this.faceInfoBean.getId());
                    ActivityUtils.startActivity(intentAdditional);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        doOnItemClick(position);
    }

    /**
     * Set in init, changed by setupGroup and doSave, and serialised by putJson after a successful
     * save.
     */
    public FaceInfoBean faceInfoBean;

    /**
     * Checks run in a fixed order, name first and then group. Each failed check shows a toast and
     * returns before anything is sent.
     */
    public void doSave() {
        String textContent = "";
        BaseMultiItemViewModel Type = getItemModelByKey(R.string.FACE_FACES_ADD_NAME);
        if (Type instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) Type;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            // The name is written into the bean before the emptiness check, so a rejected save
            // still leaves the empty name in faceInfoBean.
            faceInfoBean.setName(textContent);
        }
        // If the name row is missing or is not an input type 1 row, textContent stays "" and the
        // save is rejected as if the name were empty.
        if (TextUtils.isEmpty(textContent)) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_NAME_EMPTY);
            return;
        }

        // grpId of 0 or less means no group has been picked through setupGroup, or the loaded
        // record had no group.
        if (faceInfoBean.getGrpId() <= 0) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_NAMEANDGROUP_EMPTY);
            return;
        }

        BaseMultiItemViewModel itemModelSex = getItemModelByKey(R.string.FACE_FACES_ADD_SEX);
        if (itemModelSex instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) itemModelSex;
            String sexContent = textViewType1ItemViewModel.viewStatus.tvCenterTextContent.get();
            // The comparison uses the localized display text. The female string maps to 0, and any
            // other text, including an empty or null value, maps to 1.
            if (mContext.getResources().getString(R.string.FACE_DATA_SEX_FEMALE).equals(sexContent)) {
                faceInfoBean.setSex(0);
            } else {
                faceInfoBean.setSex(1);
            }
        }

        BaseMultiItemViewModel ageType = getItemModelByKey(R.string.FACE_FACES_ADD_AGE);
        if (ageType instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) ageType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            // Empty text stores 0 and "25" stores 25. Text that is not a whole number, such as
            // "2a", makes Integer.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(textContent)) {
                faceInfoBean.setAge(Integer.valueOf(textContent));
            } else {
                faceInfoBean.setAge(0);
            }
        }

        BaseMultiItemViewModel countryType = getItemModelByKey(R.string.FACE_FACES_ADD_COUNTRY);
        if (countryType instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel editTextType1ItemViewModel = (TextViewType1ItemViewModel) countryType;
            // The country comes from a text row filled by updateItemModel, not from typed input.
            textContent = editTextType1ItemViewModel.viewStatus.tvCenterTextContent.get();
            faceInfoBean.setCountry(textContent);
        }

        // The remaining input fields are copied as they are, so a cleared field writes an empty
        // string into the bean.
        BaseMultiItemViewModel nationType = getItemModelByKey(R.string.FACE_FACES_ADD_NATION);
        if (nationType instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) nationType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            faceInfoBean.setNation(textContent);
        }
        BaseMultiItemViewModel nativePlaceType = getItemModelByKey(R.string.FACE_FACES_ADD_NATIVEPLACE);
        if (nativePlaceType instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) nativePlaceType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            faceInfoBean.setNativePlace(textContent);
        }
        BaseMultiItemViewModel idCodeType = getItemModelByKey(R.string.FACE_FACES_ADD_IDCODE);
        if (idCodeType instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) idCodeType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            faceInfoBean.setIdCode(textContent);
        }
        BaseMultiItemViewModel jobType = getItemModelByKey(R.string.FACE_FACES_ADD_JOB);
        if (jobType instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) jobType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            faceInfoBean.setJob(textContent);
        }
        BaseMultiItemViewModel phoneType = getItemModelByKey(R.string.FACE_FACES_ADD_PHONE);
        if (phoneType instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) phoneType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            faceInfoBean.setPhone(textContent);
        }
        BaseMultiItemViewModel emailType = getItemModelByKey(R.string.FACE_FACES_ADD_EMAIL);
        if (emailType instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) emailType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            faceInfoBean.setEmail(textContent);
        }
        BaseMultiItemViewModel domicileType = getItemModelByKey(R.string.FACE_FACES_ADD_DOMICILE);
        if (domicileType instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) domicileType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            faceInfoBean.setDomicile(textContent);
        }
        BaseMultiItemViewModel remarkType = getItemModelByKey(R.string.FACE_FACES_ADD_REMARK);
        // The remark row is the only input type 2 row, so it needs its own type check.
        if (remarkType instanceof EditTextType2ItemViewModel) {
            EditTextType2ItemViewModel editTextType1ItemViewModel = (EditTextType2ItemViewModel) remarkType;
            textContent = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
            faceInfoBean.setRemark(textContent);
        }

        // The request carries a one-element list, so the size argument is 1.
        List<FaceInfoBean> faceInfoBeanList = new ArrayList<FaceInfoBean>();
        faceInfoBeanList.add(faceInfoBean);
        showProgressDialog();
        String json = FaceJsonUtil.aiAddFaces("AI_modifyFaces", "AI_modifyFaces", faceInfoBeanList.size(), 0, 0, faceInfoBeanList);
        // Only a failed send is handled here. After a successful send the progress dialog stays
        // open until aiModifyFacesCallback dismisses it.
        RSDefine.RSErrorCode rsErrorCode = intelligenceUtil.sendHumanFaceParam(json);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    /**
     * Added in the constructor and again in onResume, removed in onStop. It receives the reply to
     * the request sent by doSave.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiModifyFacesCallback(Object o, int communicationResult, List<Integer> list, List<String> list1) {
            FaceInfoModifyViewModel.this.dismissProgressDialog();
            // Only the first result code is examined. A null or empty list closes the dialog
            // without a toast and without returning a result.
            if (list != null && list.size() > 0) {
                int nCode = list.get(0);
                String toast = "";
                if (FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue() == nCode) {
                    //修改成功
                    toast = mContext.getResources().getString(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
                    // On success the updated bean is stored under a key, and the key and position
                    // are returned through the "jsonKey" and "position" extras, the names
                    // FaceListActivity reads in onActivityResult.
                    String key = putJson();
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("jsonKey", key);
                    resultIntent.putExtra("position", position);
                    FaceInfoModifyViewModel.this.finished(resultIntent);
                } else {
                    toast = mContext.getResources().getString(R.string.FACE_FACES_ADD_ERROR);
                }
                if (!TextUtils.isEmpty(toast))
                    ToastUtils.showShort(toast);
            }
        }
    };


}
