/*
 * Each public builder returns a new list of row view models for one form, filled from a bean, from
 * FaceGroupInfoManager or from the current date. A null source yields an empty list. The private
 * helpers give every row a label and the same id as its data type, so callers can fetch a row with
 * getItemModelByKey wherever it sits. List order is display order. The snapped-faces search reuses
 * the snapped-objects rows and inserts one row at a fixed index, so changing either list shifts
 * the other.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.manager.FaceGroupInfoManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds the rows of the face forms. Each row's data type is its label's string id, by which the
 * view models find it again.
 */
public class InfoEditItemDataServer {

    /**
     * Edit type of free text: no filter, text keyboard.
     */
    private static final int EDIT_TEXT = 0;
    /**
     * Edit type of a percentage (NumberFilter 100).
     */
    private static final int EDIT_PERCENT = 100;
    /**
     * Edit type of up to three digits.
     */
    private static final int EDIT_3DIGITS = 101;
    /**
     * Edit type of up to four digits.
     */
    private static final int EDIT_4DIGITS = 102;

    /**
     * Scans in order and returns the first row whose data type matches, skipping null entries. A
     * null list, or a key no row has, gives null. If two rows shared a label, only the first would
     * be found.
     */
    public static BaseMultiItemViewModel getItemModelByKey(List<BaseMultiItemViewModel> dataList, int key) {
        if (dataList != null) {
            for (BaseMultiItemViewModel model : dataList) {
                if (model != null && model.getDataType() == key) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * A null text is shown as an empty editor; editType picks the filter and keyboard from the
     * constants above.
     */
    private static EditTextType1ItemViewModel editText(Context context, int label, String text, int editType) {
        EditTextType1ItemViewModel item = new EditTextType1ItemViewModel(context);
        item.setDataType(label);
        item.setLeftTextView(label, View.VISIBLE);
        item.setCenterEditText(text == null ? "" : text, editType, View.VISIBLE);
        return item;
    }

    /**
     * Only a true more adds the ic_collapsed image on the right; otherwise the right image keeps
     * the model's default.
     */
    private static TextViewType1ItemViewModel textView(Context context, int label, String text, boolean more) {
        TextViewType1ItemViewModel item = new TextViewType1ItemViewModel(context);
        item.setDataType(label);
        item.setLeftTextView(label, View.VISIBLE);
        item.setCenterTextView(text == null ? "" : text, Gravity.LEFT, View.VISIBLE);
        if (more) {
            item.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        }
        return item;
    }

    private static SwitchType1ItemViewModel switchItem(Context context, int label, boolean checked) {
        SwitchType1ItemViewModel item = new SwitchType1ItemViewModel(context);
        item.setDataType(label);
        item.setLeftTextView(label, View.VISIBLE);
        item.setRightSwitch(checked, View.VISIBLE);
        return item;
    }

    /**
     * The group form: name, enabled, policy, channel policy, similarity, alarm settings and face
     * list. policyArr is indexed by the group's policy.
     */
    public static List<BaseMultiItemViewModel> getGroupModifyInfoEditItemData(Context context, GroupBean groupBean,
                                                                              String[] policyArr) {
        List<BaseMultiItemViewModel> list = new ArrayList<>();
        if (groupBean == null) {
            return list;
        }
        EditTextType1ItemViewModel name = editText(context, R.string.FACE_GROUP_EDIT_NAME, groupBean.getName(), EDIT_TEXT);
        // Marks the name as required with the ic_required image.
        name.setRightImageView(R.drawable.ic_required, View.VISIBLE);
        list.add(name);
        list.add(switchItem(context, R.string.FACE_GROUP_EDIT_ENABLED, groupBean.isEnabled()));
        int policy = groupBean.getPolicy();
        // A policy outside the array, or a null array, shows empty text. For example, policy 2
        // with a two-entry array gives "".
        String policyText = policyArr != null && policy >= 0 && policy < policyArr.length ? policyArr[policy] : "";
        list.add(textView(context, R.string.FACE_GROUP_EDIT_POLICY, policyText, true));
        // This row starts with no text; only its label and the right image are set here.
        list.add(textView(context, R.string.FACE_GROUP_EDIT_CHN_POLICY, "", true));
        // The stored similarity is shown as plain digits, for example 80 becomes "80", with the
        // percentage filter on input.
        list.add(editText(context, R.string.FACE_GROUP_EDIT_SIMILARITY, String.valueOf(groupBean.getSimilarity()),
                EDIT_PERCENT));
        list.add(textView(context, R.string.FACE_GROUP_EDIT_ALARM, "", true));
        list.add(textView(context, R.string.FACE_GROUP_EDIT_FACELIST, "", true));
        return list;
    }

    /**
     * The alarm settings of the manager's group on its current channel.
     */
    public static List<BaseMultiItemViewModel> getAlarmSettingEditInfoItemData(Context context,
                                                                               FaceGroupInfoManager manager) {
        List<BaseMultiItemViewModel> list = new ArrayList<>();
        // The group and its policy configs must both exist; missing either yields no alarm rows at
        // all.
        if (manager == null || manager.getGroupBean() == null || manager.getGroupBean().getPolicyConfigs() == null) {
            return list;
        }
        list.add(textView(context, R.string.FACE_GROUP_EDIT_ALARM_CHANNEL, manager.getChannelName(manager.getChannel()), true));
        list.add(textView(context, R.string.FACE_GROUP_EDIT_ALARM_BUZZER, manager.getBuzzerContent(), true));
        list.add(textView(context, R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME, manager.getLatchTimeContent(), true));
        list.add(textView(context, R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT, "", true));
        list.add(switchItem(context, R.string.FACE_GROUP_EDIT_ALARM_PUSH, manager.isPushFaceEnable()));
        list.add(switchItem(context, R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL, manager.isSendEmailEnable()));
        list.add(switchItem(context, R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE, manager.isSaveFaceEnable()));
        list.add(switchItem(context, R.string.FACE_GROUP_EDIT_ALARM_SAVBACKGROUND, manager.isSaveBackgroudEnable()));
        // The FTP row appears only when the manager allows it, so this list has 10 rows without it
        // and 11 with it. Look rows up by key, not by index.
        if (manager.isShowUpLoadToFtp()) {
            list.add(switchItem(context, R.string.FACE_GROUP_EDIT_ALARM_FTP, manager.isUpLoadToFtpEnable()));
        }
        list.add(switchItem(context, R.string.FACE_GROUP_EDIT_ALARM_CLOUD, manager.isUpLoadToCloudEnable()));
        list.add(switchItem(context, R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL, manager.isShowThumbnailEnable()));
        return list;
    }

    /**
     * Labels for alarm outputs 0 to 3, taken by index. IPC_ALARM_OUTS below labels outputs 4 and
     * 5, reached by adding this array's length.
     */
    private static final int[] LOCAL_ALARM_OUTS = {R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALONE,
            R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALTWO, R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALTHREE,
            R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALFOUR};
    private static final int[] IPC_ALARM_OUTS = {R.string.FACE_GROUP_EDIT_ALARMOUT_IPCONE,
            R.string.FACE_GROUP_EDIT_ALARMOUT_IPCTWO};

    /**
     * Reads the alarm output's entry in the per-output channel lists. An index past the list, or a
     * null list, counts as off; otherwise any nonzero value for the current channel counts as on.
     */
    private static boolean isAlarmOutEnable(FaceGroupInfoManager manager, int alarmOutIndex) {
        List<List<Integer>> chnAlarmOut = manager.getChnAlarmOut();
        return chnAlarmOut != null && alarmOutIndex < chnAlarmOut.size()
                && manager.getChannelEnable(chnAlarmOut.get(alarmOutIndex), manager.getChannel()) != 0;
    }

    /**
     * A switch for each of the recorder's local alarm outputs (alarm outputs 0 to 3).
     */
    public static List<BaseMultiItemViewModel> getAlarmOutEditItemData(Context context, FaceGroupInfoManager manager) {
        List<BaseMultiItemViewModel> list = new ArrayList<>();
        if (manager == null) {
            return list;
        }
        // The count is capped at the four labels: 8 outputs give 4 rows, 2 give 2, and 0 or a
        // negative count gives none.
        int count = Math.min(manager.getAlarmOutNum(), LOCAL_ALARM_OUTS.length);
        for (int i = 0; i < count; i++) {
            list.add(switchItem(context, LOCAL_ALARM_OUTS[i], isAlarmOutEnable(manager, i)));
        }
        return list;
    }

    /**
     * A switch for each alarm output of the current channel's camera (alarm outputs 4 and 5).
     */
    public static List<BaseMultiItemViewModel> getOutPutNumEditItemData(Context context, FaceGroupInfoManager manager)
            throws JSONException {
        List<BaseMultiItemViewModel> list = new ArrayList<>();
        if (manager == null) {
            return list;
        }
        int count = Math.min(manager.getOutputNum(), IPC_ALARM_OUTS.length);
        for (int i = 0; i < count; i++) {
            // Shifted by the four local outputs, so i = 0 reads alarm output 4 and i = 1 reads
            // output 5.
            list.add(switchItem(context, IPC_ALARM_OUTS[i], isAlarmOutEnable(manager, LOCAL_ALARM_OUTS.length + i)));
        }
        return list;
    }

    /**
     * The form of one face's data.
     */
    public static List<BaseMultiItemViewModel> getModifyFacesInfoEditItemData(Context context, FaceInfoBean bean) {
        List<BaseMultiItemViewModel> list = new ArrayList<>();
        if (bean == null) {
            return list;
        }
        EditTextType1ItemViewModel name = editText(context, R.string.FACE_FACES_ADD_NAME, bean.getName(), EDIT_TEXT);
        name.setRightImageView(R.drawable.ic_required, View.VISIBLE);
        list.add(name);
        list.add(textView(context, R.string.FACE_FACES_ADD_GROUP, getGroupName(bean.getGrpId()), true));
        // Sex 0 shows Face_Sex entry 0, and any other value shows entry 1, so the array needs at
        // least two entries.
        list.add(textView(context, R.string.FACE_FACES_ADD_SEX, context.getResources().getStringArray(R.array.Face_Sex)[
                bean.getSex() == 0 ? 0 : 1], true));
        // An age of 0 or less shows an empty editor instead of "0".
        list.add(editText(context, R.string.FACE_FACES_ADD_AGE, bean.getAge() > 0 ? String.valueOf(bean.getAge()) : "",
                EDIT_3DIGITS));
        list.add(textView(context, R.string.FACE_FACES_ADD_COUNTRY, bean.getCountry(), true));
        list.add(editText(context, R.string.FACE_FACES_ADD_NATION, bean.getNation(), EDIT_TEXT));
        list.add(editText(context, R.string.FACE_FACES_ADD_NATIVEPLACE, bean.getNativePlace(), EDIT_TEXT));
        list.add(editText(context, R.string.FACE_FACES_ADD_IDCODE, bean.getIdCode(), EDIT_TEXT));
        list.add(editText(context, R.string.FACE_FACES_ADD_JOB, bean.getJob(), EDIT_TEXT));
        list.add(editText(context, R.string.FACE_FACES_ADD_PHONE, bean.getPhone(), EDIT_TEXT));
        list.add(editText(context, R.string.FACE_FACES_ADD_EMAIL, bean.getEmail(), EDIT_TEXT));
        list.add(editText(context, R.string.FACE_FACES_ADD_DOMICILE, bean.getDomicile(), EDIT_TEXT));
        // The remark uses the second edit text model, built inline, with the same rule that its
        // label is also its data type.
        EditTextType2ItemViewModel remark = new EditTextType2ItemViewModel(context);
        remark.setDataType(R.string.FACE_FACES_ADD_REMARK);
        remark.setLeftTextView(R.string.FACE_FACES_ADD_REMARK, View.VISIBLE);
        // A null remark is shown as empty text, as in editText.
        remark.setCenterEditText(bean.getRemark() == null ? "" : bean.getRemark(), EDIT_TEXT, View.VISIBLE);
        list.add(remark);
        list.add(textView(context, R.string.FACE_FACES_ADD_ADDITIONAL, "", true));
        return list;
    }

    /**
     * The name of the group that the face screens were opened for, when it is the face's group.
     */
    private static String getGroupName(long groupId) {
        // Reads the group stored as JSON under "GroupBean". If that value is missing, or names a
        // different group id, the face's group name shows as "".
        FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;
        GroupBean group = util.fromJson(util.getJsonValue("GroupBean"), GroupBean.class);
        return group != null && group.getId() == groupId ? group.getName() : "";
    }

    private static String[] today() {
        // Formats the current date from Calendar.getInstance(), in the device's default time zone,
        // with a fixed digit pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String day = format.format(Calendar.getInstance().getTime());
        // Returns start then end, spanning the whole current day from 00:00:00 to 23:59:59.
        return new String[]{day + " 00:00:00", day + " 23:59:59"};
    }

    /**
     * The search of snapped faces: alarm groups, today's times, similarity and result count.
     */
    public static List<BaseMultiItemViewModel> getSearchSnapedFacesInfoEditItemData(Context context) {
        List<BaseMultiItemViewModel> list = new ArrayList<>();
        list.add(textView(context, R.string.FACE_FACES_SEARCH_ALARMGROUP,
                context.getString(R.string.FACE_FACES_SEARCH_GROUPLIST), true));
        // After this call the list is alarm group, start, end, count.
        list.addAll(getSearchSnapedObjectsInfoEditItemData(context));
        // Inserting at 3 puts similarity before count, giving alarm group, start, end, similarity,
        // count.
        list.add(3, editText(context, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY, "", EDIT_PERCENT));
        return list;
    }

    /**
     * The search of snapped objects: today's times and the result count.
     */
    public static List<BaseMultiItemViewModel> getSearchSnapedObjectsInfoEditItemData(Context context) {
        List<BaseMultiItemViewModel> list = new ArrayList<>();
        String[] today = today();
        // Both time rows start on today's bounds and carry the arrow image; the count editor
        // starts empty with a four-digit filter.
        list.add(textView(context, R.string.FACE_FACES_SEARCH_STARTTIME, today[0], true));
        list.add(textView(context, R.string.FACE_FACES_SEARCH_ENDTIME, today[1], true));
        list.add(editText(context, R.string.FACE_FACES_SEARCH_COUNT, "", EDIT_4DIGITS));
        return list;
    }
}
