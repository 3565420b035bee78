/*
 * Callback contract for rows in a channel or device setting list. Each method reports the row
 * position, except for the HDD row, together with the row's item model; the switch and checked
 * rows also pass a Bundle.
 */
package com.dallatia.camviewplus.remotesetting;

import android.os.Bundle;
import android.text.Editable;

import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetCheckedItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetTextItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.HDDSetItemModel;

public interface OnChannelSetInterationListener {

    void afterTextChanged(int position, Editable s);

    void onArrowRight(int position, ChannelSetArrowRightItemModel item);

    void onSwitch(int position, Bundle bundle, Boolean isChecked,
                  ChannelSetSwitchItemModel item);

    void onItemChecked(int position, Bundle bundle, ChannelSetCheckedItemModel item);

    void onItemClick(int position, ChannelSetTextItemModel item);

    void onItemHDDItemClick(HDDSetItemModel item);


    /**
     * Gives empty bodies for five callbacks, without onItemHDDItemClick. It does not implement the
     * interface, so subclasses extend it directly and override only what they need.
     */
    abstract class SimpleChannelSetInterationListener {

        public void onSwitch(int position, Bundle bundle, Boolean isChecked,
                             ChannelSetSwitchItemModel item) {

        }

        public void onItemChecked(int position, Bundle bundle, ChannelSetCheckedItemModel item) {

        }

        public void afterTextChanged(int position, Editable s) {

        }

        public void onItemClick(int position, ChannelSetTextItemModel item) {

        }

        public void onArrowRight(int position, ChannelSetArrowRightItemModel item) {

        }

    }
}
