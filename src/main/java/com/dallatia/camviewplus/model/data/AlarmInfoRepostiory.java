/*
 * Keeps the alarms in one in-memory list that mirrors the greenDAO alarm table, capped at 300
 * entries, with the oldest entry at index 0 removed first. The list is loaded once, when the enum
 * constant is first used. After that, each mutating method writes the database and keeps the list
 * in step. It then publishes an Event naming the change through obserAlarmData, with the model and
 * its position where there is one. Finally it recounts the unselected alarms into
 * obserUnselectedCount.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.ObservableField;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.notification.datagenerator.MessageRecevierHelper;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.event.Event;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public enum AlarmInfoRepostiory {
    INSTANCE;

    public static final String EVENT_ALARM_INSERT = "alarm_insert";
    public static final String EVENT_ALARM_REMOVE = "alarm_remove";
    public static final String EVENT_ALARM_REMOVEALL = "alarm_remove_all";
    public static final String EVENT_ALARM_UPDATE = "alarm_update";
    public static final String EVENT_ALARM_UPDATE_UNSELECTED_COUNT = "alarm_update_undelected_count";

    private static final String TAG = "AlarmInfoRepostiory";

    /**
     * Number of alarms whose selected flag is false, recomputed after each change by
     * updateUnSelectedCount.
     */
    public final ObservableField<Integer> obserUnselectedCount = new ObservableField<>(0);
    /**
     * Holds only the latest change event. Each change sets a new Event object, so observers get
     * one notification per change rather than a history.
     */
    public final ObservableField<Event<AlarmInfoModel, Integer>> obserAlarmData = new ObservableField<Event<AlarmInfoModel, Integer>>();

    /**
     * Ordered oldest first: inserts append at the end and trimming removes from index 0. getAlarms
     * returns this same instance, so callers see live changes.
     */
    private final List<AlarmInfoModel> models = new ArrayList<AlarmInfoModel>();

    AlarmInfoRepostiory() {
        RSLog.e(TAG, "AlarmInfoRepostiory");
        // Runs once per process, since an enum constant is constructed only once.
        loadAllAlarmInfoMode();
    }

    public List<AlarmInfoModel> getAlarms() {
        return models;
    }

    private void loadAllAlarmInfoMode() {
        // Both subscribeOn and observeOn use the main thread, so the database read and the list
        // update both run there. However, observeOn hands each item to a later main-thread task.
        Observable.create(new ObservableOnSubscribe<List<AlarmInfoModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AlarmInfoModel>> e) throws Exception {
                e.onNext(GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll());
                e.onComplete();
                // The emitted rows are delivered by that later task, so this clear runs before
                // onNext adds any loaded row.
                models.clear();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<AlarmInfoModel>, ObservableSource<AlarmInfoModel>>() {
                    @Override
                    public ObservableSource<AlarmInfoModel> apply(List<AlarmInfoModel> alarmInfoModels) throws Exception {
                        return Observable.fromIterable(alarmInfoModels);
                    }
                }).filter(new Predicate<AlarmInfoModel>() {
                    @Override
                    public boolean test(AlarmInfoModel alarmInfoModel) throws Exception {
                        // Drops null rows before they reach the list.
                        if(alarmInfoModel != null )
                            return true;
                        return false;
                    }
                }).subscribe(new Observer<AlarmInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AlarmInfoModel value) {
                        models.add(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load still trims and recounts, so the count matches whatever
                        // the list holds.
                        deleteAlarmInfo();
                        updateUnSelectedCount();
                    }

                    @Override
                    public void onComplete() {
                        // Trims the freshly loaded list to the cap and publishes the first
                        // unselected count.
                        deleteAlarmInfo();
                        updateUnSelectedCount();
                    }
                });
    }

    /**
     * process alarm information that some device has deleted,
     * we should delete the alarm information that belongs to the device
     *
     * */
    public void sychAlarmInfoByPushId() {
        // Reads the table, not the in-memory list, and asks DeviceRepostiory for each alarm's push
        // ID. An alarm with a null or empty push ID finds no device and is deleted as well.
        List<AlarmInfoModel> alarmInfoModelList = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll();
        if (CollectionUtils.isEmpty(alarmInfoModelList)) return;
        for (AlarmInfoModel model : alarmInfoModelList) {
            RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(model.getPushID());
            // deleteAlarmInfo(model) acts only when the list holds an equal object, so a row that
            // matches nothing in memory stays in the table.
            if (rsDevice == null)
                deleteAlarmInfo(model);
        }
    }

    public void insertAlarmInfo(AlarmInfoModel alarmMsg) {
        if (alarmMsg != null) {
            {
                RSLog.d(TAG, "insertAlarmInfo, size: %d, to insert alarmInfo: %s - %s, %s",
                        models.size(),
                        MessageRecevierHelper.getContentInfo(alarmMsg.getAlarmType(),alarmMsg.getPushID(),
                                alarmMsg.getChannelID(), alarmMsg.getIoName()),
                        MessageRecevierHelper.getAlarmType(alarmMsg.getAlarmType(),alarmMsg.getHddSubType()),
                        MessageRecevierHelper.getAlarmTimeFormat(alarmMsg.getAlarmTime(), alarmMsg.getTimeDiff()));
            }

            // At 300 or more entries, trims first so the list is at most 300 after the append. For
            // example, at size 300 excessNumber is 0, one oldest entry goes, 299 remain, and this
            // insert makes 300 again.
            if(models.size() > 299)
                deleteAlarmInfo();

            // The row is stored before the append and the event, so observers are told only after
            // the database write.
            GreenDaoHelper.getDaoSession().insert(alarmMsg);
            models.add(alarmMsg);
            // The new alarm is appended, so its position is the last index.
            obserAlarmData.set(new Event<>(EVENT_ALARM_INSERT, alarmMsg, models.size() - 1));
            updateUnSelectedCount();
        }
    }

    public void updateDeviceNameOfAlarmInfo(String deviceName, String pushID) {
        // Each matching alarm is saved and announced separately, giving one update event and one
        // recount per alarm.
        for (AlarmInfoModel alarmInfoModel : models) {
            if (alarmInfoModel.getPushID() != null && alarmInfoModel.getPushID().equals(pushID)) {
                alarmInfoModel.setDeviceName(deviceName);
                updateAlarmInfo(alarmInfoModel);
            }
        }
    }

    public void deleteAlarmInfo(AlarmInfoModel alarmInfoModel) {
        // The index is read before removal, so the event reports where the alarm used to be.
        int index = models.indexOf(alarmInfoModel);
        // Nothing is written or announced when the alarm is not in the list.
        if (models.remove(alarmInfoModel)) {
            GreenDaoHelper.getAlarmInfoModelDao().delete(alarmInfoModel);
            obserAlarmData.set(new Event<>(EVENT_ALARM_REMOVE, alarmInfoModel,   index));
            updateUnSelectedCount();
        }
    }

    private void deleteAlarmInfo() {
        // Removes excessNumber + 1 entries, each time the one at index 0. With 305 entries
        // excessNumber is 5, so six go and 299 remain; 300 gives 0, so one goes; below 300 the
        // loop does not run.
        int excessNumber = models.size() - 300;
        for (int i = 0; i <= excessNumber; i++) {
            AlarmInfoModel alarmInfoModel = models.get(0);

            RSLog.d(TAG, "delete alarmInfo: [%d] %s - %s, %s", i,
                    MessageRecevierHelper.getContentInfo(alarmInfoModel.getAlarmType(),alarmInfoModel.getPushID(),
                            alarmInfoModel.getChannelID(), alarmInfoModel.getIoName()),
                    MessageRecevierHelper.getAlarmType(alarmInfoModel.getAlarmType(),alarmInfoModel.getHddSubType()),
                    MessageRecevierHelper.getAlarmTimeFormat(alarmInfoModel.getAlarmTime(), alarmInfoModel.getTimeDiff()));

            // Goes through the public delete, so each removal deletes its row and fires its own
            // remove event and recount.
            deleteAlarmInfo(alarmInfoModel);
        }
    }

    public void deleteAll() {
        if (models != null) {
            models.clear();
        }
        GreenDaoHelper.getAlarmInfoModelDao().deleteAll();
        // This event carries no model or position, since the whole list was emptied.
        obserAlarmData.set(new Event<>(EVENT_ALARM_REMOVEALL));
        updateUnSelectedCount();
    }

    public void updateAlarmInfo(AlarmInfoModel alarmMsg) {
        if (alarmMsg == null)
            return;
        GreenDaoHelper.getDaoSession().update(alarmMsg);
        // indexOf is -1 when the alarm is not in the list; the database update and the event still
        // happen.
        obserAlarmData.set(new Event<>(EVENT_ALARM_UPDATE, alarmMsg, models.indexOf(alarmMsg)));
        updateUnSelectedCount();
    }

    public void updateAlarmInfo(int position, boolean selected) {
        // Out-of-range positions are ignored without error.
        if (position < 0 || position >= models.size() )
            return;
        AlarmInfoModel msg = models.get(position);
        msg.setSelected(selected);
        updateAlarmInfo(msg);
    }

    public void checkAllAlarmInfo(boolean selected) {
        // Writes one database update and fires one event and one recount per alarm, so the cost
        // grows with list size.
        for (int i = 0; i < models.size(); i++) {
            AlarmInfoModel alarmInfoModel = models.get(i);
            if (alarmInfoModel != null) {
                alarmInfoModel.setSelected(selected);
                updateAlarmInfo(alarmInfoModel);
            }
        }
    }

    public int getListSize() {
        if (models == null)
            return 0;
        return models.size();
    }

    /**
     * Counts entries whose selected flag is false, skipping null entries.
     */
    private void updateUnSelectedCount() {
        int count = 0;
        if (models != null) {
            for (AlarmInfoModel model : models) {
                if (model != null && !model.getSelected())
                    count++;
            }
        }
        RSLog.d(TAG, "===============>> unRead Notification Count: " + count);
        obserUnselectedCount.set(count);
    }
}
