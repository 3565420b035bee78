/*
 * Builds the two-level push subscription list for one device. Top-level items are alarm
 * categories; their children are HDD sub-alarms or per-channel toggles, checked according to flags
 * from PushSubscriptionManager. parseResult builds every category into a map keyed by string
 * resource id. It then chooses which categories appear, and in what order, from whether the device
 * is wireless and whether it supports intelligent alarms. generationHDDLevel0Item stores the
 * context in static mContext, which generationLevel1Item reads, so the HDD item must be built
 * before any channel category. Each parent calls updateObserSelected only after all its children
 * are added.
 */
package com.dallatia.camviewplus.notification.datagenerator;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.itemmodel.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.itemmodel.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushUtil.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.pushUtil.SubscriptionPushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubsciptionItemGenerator {

    /**
     * Written on every generationHDDLevel0Item call, even when the context passed in is null, and
     * read by generationLevel1Item. Because it is static, all calls share it.
     */
    private static Context mContext;

    /**
     * Returns null for a null context or manager. Otherwise it builds three fixed children with
     * request types 2, 3 and 4, paired with the unformatted, error and full labels. Each type is
     * also the code given to isUsedHDDsubAlarm to read that child's checked state. The parent's
     * request type is the HDD string id, the same key parseResult uses.
     */
    private static Level0JsonPushItemViewModel generationHDDLevel0Item(Context context, PushSubscriptionManager pushSubscriptionManager) {
        // Assigned before the null checks, so later generationLevel1Item calls use the context
        // from the most recent call.
        mContext = context;
        if (context == null) {
            return null;
        }
        if (pushSubscriptionManager == null) {
            return null;
        }

        Level1JsonPushItemViewModel unformatItem = new Level1JsonPushItemViewModel();
        unformatItem.setRequestType(2);
        unformatItem.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        unformatItem.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(2));

        Level1JsonPushItemViewModel failItem = new Level1JsonPushItemViewModel();
        failItem.setRequestType(3);
        failItem.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        failItem.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(3));

        Level1JsonPushItemViewModel fullItem = new Level1JsonPushItemViewModel();
        fullItem.setRequestType(4);
        fullItem.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        fullItem.obserSelected.set(pushSubscriptionManager.isUsedHDDsubAlarm(4));

        Level0JsonPushItemViewModel hddLevelItem = new Level0JsonPushItemViewModel();
        hddLevelItem.setRequestType(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD);
        hddLevelItem.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        hddLevelItem.addSubItem(unformatItem);
        hddLevelItem.addSubItem(failItem);
        hddLevelItem.addSubItem(fullItem);
        hddLevelItem.updateObserSelected();
        return hddLevelItem;
    }

    /**
     * Adds one child per channel that is non-null, has a model and is online. A child's position
     * is its index in the device's channel list, and that index is also used to read its flag. For
     * example, with channels 0 to 3 and channel 1 offline, the children get positions 0, 2 and 3.
     * The parent is returned even when it has no children.
     */
    private static Level0JsonPushItemViewModel generationLevel1Item(RSDevice device, int requestType, List<Integer> dbChanelFlags, String itemName) {

        if (device == null) {
            return null;
        }

        if (dbChanelFlags == null) {
            return null;
        }

        Level0JsonPushItemViewModel level0Item = new Level0JsonPushItemViewModel();
        level0Item.setRequestType(requestType);
        level0Item.obserLevelName.set(itemName);

        // Only the motion category turns obserIsVisibility on. This comparison needs mContext set,
        // which parseResult ensures by building the HDD item first.
        if (mContext.getString(R.string.NOTIFICATIONS_PUSH_MOTION).equals(itemName)) {
            level0Item.obserIsVisibility.set(View.VISIBLE);
        }
        List<RSChannel> channelList = device.getChannelList();
        if (channelList != null) {
            for (int index = 0; index < channelList.size(); index++) {
                if (index < channelList.size() && channelList.get(index) != null && channelList.get(index).getModel() != null) {
                    // Offline channels are left out entirely rather than shown unchecked.
                    if (channelList.get(index).isOnline.get()) {
                        Level1JsonPushItemViewModel model = new Level1JsonPushItemViewModel();
                        model.setRequestType(requestType);
                        model.setPosition(index);
                        model.obserLevelName.set(channelList.get(index).getModel().getChannelName());
                        // Reads this channel's enabled state from dbChanelFlags by channel index.
                        model.obserSelected.set(SubscriptionPushManager.isChannelEnable(dbChanelFlags, index));
                        level0Item.addSubItem(model);
                    }

                }
            }
        }

        level0Item.updateObserSelected();
        return level0Item;
    }

    /**
     * Same channel loop as generationLevel1Item, except a channel qualifies when it is marked
     * isPirSubscribe, whatever its online state. Unlike that method, it returns null when no
     * channel qualifies.
     */
    private static Level0JsonPushItemViewModel generationPirLevel1Item(RSDevice device, int requestType, List<Integer> dbChanelFlags, String itemName) {

        if (device == null) {
            return null;
        }

        if (dbChanelFlags == null) {
            return null;
        }

        Level0JsonPushItemViewModel level0Item = new Level0JsonPushItemViewModel();
        level0Item.setRequestType(requestType);
        level0Item.obserLevelName.set(itemName);

        List<RSChannel> channelList = device.getChannelList();

        if (channelList != null) {
            for (int index = 0; index < channelList.size(); index++) {
                if (index < channelList.size() && channelList.get(index) != null) {
                    if (channelList.get(index).isPirSubscribe() && channelList.get(index).getModel() != null) {
                        Level1JsonPushItemViewModel model = new Level1JsonPushItemViewModel();
                        model.setRequestType(requestType);
                        model.setPosition(index);
                        model.obserLevelName.set(channelList.get(index).getModel().getChannelName());
                        model.obserSelected.set(SubscriptionPushManager.isChannelEnable(dbChanelFlags, index));
                        level0Item.addSubItem(model);
                    }

                }
            }
        }

        level0Item.updateObserSelected();
        return level0Item.hasSubItem()? level0Item : null;
    }

    /**
     * Returns null when any argument is null; otherwise returns a list, possibly empty, of
     * non-null categories in display order.
     */
    public static List<Level0JsonPushItemViewModel> parseResult(Context context,RSDevice device,PushSubscriptionManager pushSubscriptionManager) {
        if (context == null) {
            return null;
        }

        if (device == null) {
            return null;
        }

        if (pushSubscriptionManager == null) {
            return null;
        }
        List<Level0JsonPushItemViewModel> level0List = new ArrayList<>();
        Map<Integer, Level0JsonPushItemViewModel> levelMap = new HashMap<>();
        // Built first because generationHDDLevel0Item sets mContext, which the later
        // generationLevel1Item calls read.
        levelMap.put(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD, generationHDDLevel0Item(context, pushSubscriptionManager));
        levelMap.put(R.string.NOTIFICATIONS_PUSH_IO, generationLevel1Item(device, R.string.NOTIFICATIONS_PUSH_IO, pushSubscriptionManager.getIOAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_IO)));
        levelMap.put(R.string.NOTIFICATIONS_PUSH_LOWPOWER, generationLevel1Item(device, R.string.NOTIFICATIONS_PUSH_LOWPOWER, pushSubscriptionManager.getLowPowerChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));
        levelMap.put(R.string.NOTIFICATIONS_PUSH_MOTION, generationLevel1Item(device, R.string.NOTIFICATIONS_PUSH_MOTION, pushSubscriptionManager.getMotionAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
        levelMap.put(R.string.NOTIFICATIONS_PUSH_PIR, generationPirLevel1Item(device, R.string.NOTIFICATIONS_PUSH_PIR, pushSubscriptionManager.getPIRAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PIR)));
        levelMap.put(R.string.NOTIFICATIONS_PUSH_INTELLECT, generationLevel1Item(device, R.string.NOTIFICATIONS_PUSH_INTELLECT, pushSubscriptionManager.getSmartAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));
        levelMap.put(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, generationLevel1Item(device, R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, pushSubscriptionManager.getVideoLossChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));
        // Wireless devices list HDD, then low power, then motion. HDD and low power are marked not
        // clickable.
        if (device.isWirelessDevice()) {
            if (levelMap.get(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD) != null) {
                levelMap.get(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD).obserClickable.set(false);
                level0List.add(levelMap.get(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
            }
            if (levelMap.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER) != null) {
                levelMap.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER).obserClickable.set(false);
                level0List.add(levelMap.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
            }

            if (levelMap.get(R.string.NOTIFICATIONS_PUSH_MOTION) != null) {
                level0List.add(levelMap.get(R.string.NOTIFICATIONS_PUSH_MOTION));
            }
        } else {
            // Non-wireless devices list HDD, marked not clickable, then motion.
            if (levelMap.get(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD) != null) {
                levelMap.get(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD).obserClickable.set(false);
                level0List.add(levelMap.get(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
            }


            if (levelMap.get(R.string.NOTIFICATIONS_PUSH_MOTION) != null) {
                level0List.add(levelMap.get(R.string.NOTIFICATIONS_PUSH_MOTION));
            }

            Level0JsonPushItemViewModel pirItem = levelMap.get(R.string.NOTIFICATIONS_PUSH_PIR);

        }

        // For both kinds of device, the intelligent category is appended last, and only when the
        // device reports support for it.
        if (device.checkIsSupportIntellect()) {
            if (levelMap.get(R.string.NOTIFICATIONS_PUSH_INTELLECT) != null) {
                level0List.add(levelMap.get(R.string.NOTIFICATIONS_PUSH_INTELLECT));
            }
        }

        return level0List;

    }
}
