/*
 * Backs one alarm row of an expandable list: observable fields hold the row's text, visibility,
 * colors and selection for data binding. The wrapped AlarmInfoModel is handed out to callers, and
 * click and swipe actions are passed to an optional listener along with this item's type.
 */
package com.dallatia.camviewplus.notification.itemmodel;

import android.content.res.ColorStateList;
import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.adapter.mutilitem.OnItemInterationListener;
import com.dallatia.camviewplus.model.AlarmInfoModel;

public class AlarmItemViewModel extends BaseExpandItemModel {

    public final ObservableField<String> obserAlarmType = new ObservableField<>();
    public final ObservableField<String> obserContentInfo = new ObservableField<>();
    public final ObservableField<String> obserContentInfo2 = new ObservableField<>();
    /**
     * The second content line starts as View.GONE and stays hidden until something sets another
     * visibility.
     */
    public final ObservableField<Integer> obserContentInfo2Visiblity = new ObservableField<>(View.GONE);
    public final ObservableField<String> obserAlarmTimeFormat = new ObservableField<>();
    public final ObservableField<Boolean> itemSelected = new ObservableField<>(false);
    // holds the color resource id of the selector
    @SuppressWarnings("unchecked")
    public final ObservableField<ColorStateList> textColorStateList = new ObservableField(R.color.selector_alarm);
    public final ObservableField<Long> devicePrimaryKey = new ObservableField<>();
    private OnItemInterationListener itemInterationListener;
    private AlarmInfoModel alarmInfo;

    public AlarmItemViewModel(AlarmInfoModel alarmInfo, OnItemInterationListener itemInterationListener) {
        this.alarmInfo = alarmInfo;
        this.itemInterationListener = itemInterationListener;
    }

    public AlarmInfoModel getAlarmInfoModel(){
        return alarmInfo;
    }

    @Override
    public int getItemType() {
        // The layout resource id serves as the item type value.
        return R.layout.rv_item_alarm;
    }

    public void onItemClick() {
        if (itemInterationListener != null){
            // With no listener the click is dropped silently; the same holds for onSwipDelete.
            itemInterationListener.onItemClick(getType(),this);
        }
    }

    public void onSwipDelete(){
        if (itemInterationListener != null){
            itemInterationListener.onSwipSelete(getType(),this);
        }
    }

    public void setSelected(boolean selected) {
        itemSelected.set(selected);
        // The observable is set first and its value then copied into the model, keeping row and
        // stored alarm in step; with a null model only the row changes.
        if (alarmInfo !=null){
            alarmInfo.setSelected(itemSelected.get());
        }
    }
}
