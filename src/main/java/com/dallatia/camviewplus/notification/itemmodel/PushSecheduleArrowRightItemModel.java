/*
 * Arrow-right row for push schedules that uses its own layout as view type and forwards clicks,
 * with getType() and itself, to the inherited listener; with no listener a click does nothing.
 */
package com.dallatia.camviewplus.notification.itemmodel;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.ArrowRightItemModel;

public class PushSecheduleArrowRightItemModel extends ArrowRightItemModel {


    @Override
    public int getItemType() {
        return R.layout.rv_item_push_schedule;
    }

    public void onItemClick() {
        if (onItemInterationListener != null) {
            onItemInterationListener.onItemClick(getType(), this);
        }
    }
}
