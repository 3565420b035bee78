/*
 * Keeps the rows of the alarm notification list and builds each row's view model from an
 * AlarmInfoModel. loadData empties the list and passes each non-null alarm to addAlarmItem.
 * addAlarmItem fills the second content line (face or human/vehicle detail), the type label,
 * content, device key, time text, selection and text colour, then appends the row and re-sorts
 * newest first. getAlarmItems hands out the same list instance that loads, deletions and selection
 * changes act on, so callers see those changes without fetching again. OnLoadDataFinishListener
 * reports whether a load finished or failed.
 */
package com.dallatia.camviewplus.notification.datagenerator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.adapter.mutilitem.OnItemInterationListener;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.itemmodel.AlarmItemViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationRepostiory {

    private static final String TAG = "AlarmInfoRepostiory";

    /**
     * Backing list for the rows. loadData and deleteAll clear it, and every addAlarmItem call
     * re-sorts it with comparator.
     */
    private final List<AlarmItemViewModel> models = new ArrayList<>();
    private final Context mContext;
    /**
     * Passed into every AlarmItemViewModel that addAlarmItem creates.
     */
    private OnItemInterationListener onItemInterationListener;
    /**
     * Assigned in loadData's onSubscribe to the subscription of the current load.
     */
    private Disposable mDisposable;

    /**
     * Returns the live list itself, so later edits made through this repository appear in what the
     * caller already holds.
     */
    public List<AlarmItemViewModel> getAlarmItems() {
        return models;
    }

    public NotificationRepostiory(Context context, OnItemInterationListener listener) {
        mContext = context;
        onItemInterationListener = listener;
    }

    /**
     * Face alarms show the group name, plus " - " and the face name when that name is non-empty;
     * group "Family" with face "Ann" gives "Family - Ann". Human/vehicle alarms show the
     * human-type string when the object type equals the human-body value, and the vehicle-type
     * string for any other type. Every other alarm type sets the line to GONE.
     */
    private void initFaceIntelligenceParma(AlarmItemViewModel model, AlarmInfoModel alarmInfoModel) {
        if (model == null || alarmInfoModel == null) {
            return;
        }

        if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            model.obserContentInfo2Visiblity.set(View.VISIBLE);
            // When face details are missing, the line is still made visible but its text is left
            // as it was, and only an error is logged.
            if (null == alarmInfoModel.getFaceAlarmInfo()) {
                Log.e("RSAlarmInfo", "getFaceAlarmInfo null");
            } else if (!TextUtils.isEmpty(alarmInfoModel.getFaceAlarmInfo().getFaceName())) {
                model.obserContentInfo2.set(alarmInfoModel.getFaceAlarmInfo().getGroupName() + " - " + alarmInfoModel.getFaceAlarmInfo().getFaceName());
            } else {
                model.obserContentInfo2.set(alarmInfoModel.getFaceAlarmInfo().getGroupName());
            }
        } else if (RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            model.obserContentInfo2Visiblity.set(View.VISIBLE);
            if (null != alarmInfoModel.getFaceAlarmInfo()) {
                int type = alarmInfoModel.getFaceAlarmInfo().getObjType();
                if (FaceIntelligenceDefine.AICamPicType.ACPT_HumanBody.getValue() == type ) {
                    model.obserContentInfo2.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
                } else {
                    model.obserContentInfo2.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
                }
            } else {
                Log.e("RSAlarmInfo", "getFaceAlarmInfo null");
            }
        } else {
            model.obserContentInfo2Visiblity.set(View.GONE);
        }

    }

    /**
     * Display values come from MessageRecevierHelper: a type label that also uses the HDD subtype,
     * content text from type, push ID, channel and IO name, a device key from the push ID, and
     * time text adjusted by the alarm's time difference. Selection is copied directly from the
     * alarm.
     */
    private void initAlarmParam(AlarmItemViewModel model, AlarmInfoModel alarmInfoModel) {
        if (model == null || alarmInfoModel == null) {
            return;
        }

        model.obserAlarmType.set(MessageRecevierHelper.getAlarmType(alarmInfoModel.getAlarmType(), alarmInfoModel.getHddSubType()));
        model.obserContentInfo.set(MessageRecevierHelper.getContentInfo(alarmInfoModel.getAlarmType(), alarmInfoModel.getPushID(), alarmInfoModel.getChannelID(), alarmInfoModel.getIoName()));
        model.devicePrimaryKey.set(MessageRecevierHelper.getPrimaryKey(alarmInfoModel.getPushID()));
        model.obserAlarmTimeFormat.set(MessageRecevierHelper.getAlarmTimeFormat(alarmInfoModel.getAlarmTime(), alarmInfoModel.getTimeDiff()));
        model.itemSelected.set(alarmInfoModel.getSelected());
    }

    /**
     * Sorts newest first. For alarm times 100 and 250, compare(item100, item250) returns 250 - 100
     * = 150, which is positive, so the item with time 250 goes ahead.
     */
    Comparator<AlarmItemViewModel> comparator = new Comparator<AlarmItemViewModel>() {
        @Override
        public int compare(AlarmItemViewModel o1, AlarmItemViewModel o2) {
            return (int) (o2.getAlarmInfoModel().getAlarmTime() - o1.getAlarmInfoModel().getAlarmTime());

        }
    };

    /**
     * Observable.fromIterable with no scheduler emits on the calling thread. All rows are
     * therefore added, and onFinish is called, before this method returns. A null listener means
     * no callback is made.
     */
    public void loadData(List<AlarmInfoModel> data, OnLoadDataFinishListener listener) {
        // Clearing before emitting means a reload never keeps rows from earlier data.
        models.clear();
        Observable.fromIterable(data)
                .filter(new Predicate<AlarmInfoModel>() {
                    @Override
                    public boolean test(AlarmInfoModel alarmInfoModel) throws Exception {
                        // Null entries are dropped here, so addAlarmItem only receives real alarms
                        // from a load.
                        return alarmInfoModel != null;
                    }
                })
                .subscribe(new Observer<AlarmInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AlarmInfoModel alarmInfoModel) {
                        // Each emitted alarm re-sorts the whole list, so loading n alarms runs n
                        // sorts.
                        addAlarmItem(alarmInfoModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * The three init steps write separate fields of the row, so their relative order does not
     * change the result. Each step returns early when either argument is null.
     */
    public void addAlarmItem(AlarmInfoModel alarmInfoModel) {
        AlarmItemViewModel itemViewModel = new AlarmItemViewModel(alarmInfoModel, onItemInterationListener);
        initFaceIntelligenceParma(itemViewModel, alarmInfoModel);
        initAlarmParam(itemViewModel, alarmInfoModel);
        initTextColor(itemViewModel, alarmInfoModel);

        models.add(itemViewModel);
        // Sorting after every insert keeps the list newest first, so positions given to
        // deleteAlarmItem(int) count in that order.
        Collections.sort(models, comparator);
    }

    /**
     * Picks the colour selector by alarm type. Motion, video loss and human detect each have their
     * own selector, the six storage/HDD types share one, and any other type falls back to the
     * general alarm selector. Selectors are resolved against the constructor's context.
     */
    private void initTextColor(AlarmItemViewModel itemViewModel, AlarmInfoModel alarmInfoModel) {
        if (itemViewModel == null || alarmInfoModel == null) {
            return;
        }

        int value = alarmInfoModel.getAlarmType();
        ColorStateList stateList;
        if (value == RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()) {
            stateList = ContextCompat.getColorStateList(mContext, R.color.selector_motion);
        } else if (value == RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() ||
                value == RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() ||
                value == RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() ||
                value == RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() ||
                value == RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() ||
                value == RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue()) {
            stateList = ContextCompat.getColorStateList(mContext, R.color.selector_storage);
        } else if (value == RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue()) {
            stateList = ContextCompat.getColorStateList(mContext, R.color.selector_videoloss);
        } else if (value == RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue()) {
            stateList = ContextCompat.getColorStateList(mContext, R.color.selector_person);
        } else {
            stateList = ContextCompat.getColorStateList(mContext, R.color.selector_alarm);
        }
        itemViewModel.textColorStateList.set(stateList);
    }
    /**
     * Removes the first element equal to item; if no element matches, the list is unchanged.
     */
    void deleteAlarmItem(AlarmItemViewModel item) {
        models.remove(item);
    }
    /**
     * position indexes the sorted list; a value outside 0..size-1 makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public void deleteAlarmItem(int position) {
        AlarmItemViewModel itemViewModel = models.remove(position);
    }

    public void deleteAll() {
        models.clear();
    }

    /**
     * Null items are ignored. The selection flag is stored on the item, not in this repository.
     */
    public void setAlarmItemSelected(AlarmItemViewModel item, boolean value) {
        if (item == null) {
            return;
        }
        item.setSelected(value);
    }
    /**
     * Gives every current row the same selection, as for select all or clear all.
     */
    public void checkAllAlarmItem(boolean value) {
        for (AlarmItemViewModel model : models) {
            setAlarmItemSelected(model, value);
        }
    }
    /**
     * When the stream of loadData ends it calls one of these: onFinish after all rows are added,
     * or onError if the stream fails.
     */
    public interface OnLoadDataFinishListener {
        void onFinish();
        void onError();
    }
}
