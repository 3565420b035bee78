/*
 * Holds one record-type choice for data binding: its numeric type, an observable label and an
 * observable selected flag. Clicks are reported to a RecordTypeItemInterface listener.
 */
package com.dallatia.camviewplus.playback;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class RecordTypeItemViewModel extends BaseObservable {

    private static final String TAG = "RecordTypeItemViewModel";

    private RecordTypeItemInterface mRecordTypeItemInterface;

    public final ObservableBoolean isSelected = new ObservableBoolean(false);;

    private int recordType;

    public final ObservableField<String> recordTypeString = new ObservableField<>();

    public void setDeviceItemInterface(RecordTypeItemInterface mRecordTypeItemInterface) {
        this.mRecordTypeItemInterface = mRecordTypeItemInterface;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * Clicking an already selected item does nothing, and with no listener set no click is
     * reported. isSelected itself is never changed here, so whoever handles recordTypeItemClick
     * must update it.
     */
    public void onItemClicked() {
        if (isSelected.get()){
            return;
        }
        if (null != mRecordTypeItemInterface) {
            mRecordTypeItemInterface.recordTypeItemClick(recordType);
        }
    }
}
