/*
 * Builds the tree of push-subscription rows for one device: top-level alarm categories, each
 * holding per-channel, per-group or fixed sub-rows whose checked state comes from the flag lists
 * held by a PushSubscriptionManager. parseJsonPushDataResult first builds a candidate for every
 * category into a map keyed by its string resource id. It then picks which of those to return,
 * based on whether the device is wireless and which features the device and its channels report.
 * Each builder sets child selection through SubscriptionWithJsonPushManager.isChannelEnable or
 * isUsedHDDsubAlarm and then calls updateObserSelected on the parent. The Context passed to
 * parseJsonPushDataResult is kept in a static field that generationJsonPushLevel0Item reads, so
 * that builder depends on the entry method having run first.
 */
package com.dallatia.camviewplus.notification.datagenerator;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.notification.itemmodel.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.itemmodel.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.itemmodel.Level2JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushUtil.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.pushUtil.SubscriptionWithJsonPushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubsciptionWithJsonItemGenerator {

    /**
     * Written by parseJsonPushDataResult before any builder runs, and read only by
     * generationJsonPushLevel0Item, which compares category titles against the localized motion
     * string.
     */
    private static Context mContext;

    /**
     * Returns null if the context, device or manager is null, otherwise a list that can be empty.
     * Wireless devices get HDD, low power and motion in that order; wired devices get HDD and
     * motion. Intellect, face and human-vehicle are then appended in that order when their
     * capability checks pass, and a category is added only when its builder returned a non-null
     * item.
     */
    public static List<Level0JsonPushItemViewModel> parseJsonPushDataResult(Context context, RSDevice rsDevice, PushSubscriptionManager subscriptionManager) {
        if (context == null)
            return null;

        // Stored before the device and manager checks so the static field already holds this
        // context when generationJsonPushLevel0Item reads it further down.
        SubsciptionWithJsonItemGenerator.mContext = context;

        if (rsDevice == null)
            return null;

        if (subscriptionManager == null)
            return null;

        List<Level0JsonPushItemViewModel> level0Models = new ArrayList<>();

        // Values may be null, because the builders return null when their flag list or the
        // device's channel list is null. Every lookup below therefore checks for null before
        // adding.
        HashMap<Integer, Level0JsonPushItemViewModel> maps = new HashMap<>();

        // The face category is built from group beans rather than a flat per-channel flag list,
        // giving a three-level tree of category, group and channel.
        Level0JsonPushItemViewModel faceModel = generationJsonPushFaceAlarmLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_FACE, subscriptionManager.getFaceGroupBeans(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        maps.put(R.string.NOTIFICATIONS_PUSH_FACE, faceModel);

        Level0JsonPushItemViewModel humanVehicleModel = generationJsonPushLevel0Item(rsDevice, R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE, subscriptionManager.getHumanVehicleChnFlags(), context.getString(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE));
        maps.put(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE, humanVehicleModel);

        // Needs only the context and the manager, both already checked for null, so this call
        // never returns null here; its rows are fixed HDD conditions, not channels.
        Level0JsonPushItemViewModel levelHddItemViewModel = generationJsonPushHDDAlarmLevel0Item(context, subscriptionManager);
        maps.put(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD, levelHddItemViewModel);

        Level0JsonPushItemViewModel levelIoItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_IO, subscriptionManager.getIOAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        maps.put(R.string.NOTIFICATIONS_PUSH_IO, levelIoItemViewModel);

        Level0JsonPushItemViewModel levelLowPowerItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_LOWPOWER, subscriptionManager.getLowPowerChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        maps.put(R.string.NOTIFICATIONS_PUSH_LOWPOWER, levelLowPowerItemViewModel);

        Level0JsonPushItemViewModel levelPirItemViewModel = generationJsonPushPirAlarmLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_PIR, subscriptionManager.getPIRAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PIR));
        maps.put(R.string.NOTIFICATIONS_PUSH_PIR, levelPirItemViewModel);

        Level0JsonPushItemViewModel levelVideoMotionItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_MOTION,
                subscriptionManager.getMotionAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        maps.put(R.string.NOTIFICATIONS_PUSH_MOTION, levelVideoMotionItemViewModel);

        Level0JsonPushItemViewModel levelIntellectItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_INTELLECT, subscriptionManager.getSmartAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        maps.put(R.string.NOTIFICATIONS_PUSH_INTELLECT, levelIntellectItemViewModel);

        Level0JsonPushItemViewModel levelVideLossItemViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, subscriptionManager.getVideoLossChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        maps.put(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, levelVideLossItemViewModel);

        // The wireless and wired branches differ in two ways: which categories are listed, and
        // which row is made non-clickable (low power on wireless, HDD on wired).
        if (rsDevice.isWirelessDevice()) {
            // Reading back from the map returns the same object built above, so the null check
            // covers the builder's null result.
            levelHddItemViewModel = maps.get(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD);
            if (levelHddItemViewModel != null) {
                level0Models.add(levelHddItemViewModel);
            }

            levelLowPowerItemViewModel = maps.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER);
            if (levelLowPowerItemViewModel != null) {
                //只在无线设备下设置levelLowPowerItemViewModel的obserClickable控制不可点击
                levelLowPowerItemViewModel.obserClickable.set(false);
                level0Models.add(levelLowPowerItemViewModel);
            }

            levelVideoMotionItemViewModel = maps.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (levelVideoMotionItemViewModel != null) {
                level0Models.add(levelVideoMotionItemViewModel);
            }
        } else {
            // On wired devices the HDD category is still listed first, but it is the row marked
            // non-clickable.
            levelHddItemViewModel = maps.get(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD);
            if (levelHddItemViewModel != null) {
                //只在有线设备下设置levelHddItemViewModel的obserClickable控制不可点击
                levelHddItemViewModel.obserClickable.set(false);
                level0Models.add(levelHddItemViewModel);
            }

            levelVideoMotionItemViewModel = maps.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (levelVideoMotionItemViewModel != null) {
                level0Models.add(levelVideoMotionItemViewModel);
            }

            // This only reassigns the local variable; nothing in this branch appends it to
            // level0Models.
            levelPirItemViewModel = maps.get(R.string.NOTIFICATIONS_PUSH_PIR);
        }

        // Checked for both wired and wireless devices, after the branch, so an intellect row
        // always follows the branch-specific rows.
        if (rsDevice.checkIsSupportIntellect()) {
            levelIntellectItemViewModel = maps.get(R.string.NOTIFICATIONS_PUSH_INTELLECT);
            if (levelIntellectItemViewModel != null) {
                level0Models.add(levelIntellectItemViewModel);
            }
        }

        // Needs both the device-level face flag and at least one channel reporting face support;
        // the device flag alone is not enough.
        if (checkHasChannelSupportFaceParameter(rsDevice)) {
            faceModel = maps.get(R.string.NOTIFICATIONS_PUSH_FACE);
            if (faceModel != null) {
                level0Models.add(faceModel);
            }
        }

        // The human-vehicle category is gated on the face-objects-search checks, not on any
        // separate human-vehicle flag.
        if (checkHasChannelSupportFaceObjectsSearch(rsDevice)) {
            humanVehicleModel = maps.get(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE);
            if (humanVehicleModel != null) {
                level0Models.add(humanVehicleModel);
            }
        }

        // Example: a wired device that supports intellect but no face features, with non-null
        // motion and smart flag lists, yields [HDD, motion, intellect].
        return level0Models;
    }

    /**
     * Returns false right away when the device flag is off or the channel list is null, and skips
     * null channels. Example: channels [null, A without support, B with support] returns true when
     * it reaches index 2.
     */
    private static boolean checkHasChannelSupportFaceParameter(RSDevice rsDevice) {
        if (rsDevice.checkIsSupportFaceParameter()) {
            List<RSChannel> rsChannels = rsDevice.getChannelList();
            if (rsChannels != null) {
                for (int i = 0; i < rsChannels.size(); i++) {
                    RSChannel rsChannel = rsChannels.get(i);
                    if (rsChannel != null) {
                        if (rsChannel.isSupportFaceParameter()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as checkHasChannelSupportFaceParameter, but over the face-objects-search flags on
     * the device and its channels; its result decides whether the human-vehicle category is shown.
     */
    private static boolean checkHasChannelSupportFaceObjectsSearch(RSDevice rsDevice) {
        if (rsDevice.checkIsSupportFaceObjectsSearch()) {
            List<RSChannel> rsChannels = rsDevice.getChannelList();
            if (rsChannels != null) {
                for (int i = 0; i < rsChannels.size(); i++) {
                    RSChannel rsChannel = rsChannels.get(i);
                    if (rsChannel != null) {
                        if (rsChannel.isSupportFaceObjectsSerach()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Lists only channels that report a PIR subscription and have a non-null model; online state
     * is not checked here, unlike generationJsonPushLevel0Item. Unlike that builder, it returns
     * null rather than an empty parent when no channel qualified.
     */
    private static Level0JsonPushItemViewModel generationJsonPushPirAlarmLevel0Item(RSDevice rsDevice, int level0Type, List<Integer> isEnableChannels, String level0Title) {
        if (rsDevice == null) {
            return null;
        }

        if (isEnableChannels == null) {
            return null;
        }

        List<RSChannel> rsChannelList = rsDevice.getChannelList();
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;
        if (rsChannelList != null) {
            level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
            level0JsonPushItemViewModel.setRequestType(level0Type);
            level0JsonPushItemViewModel.obserLevelName.set(level0Title);
            Level1JsonPushItemViewModel level1JsonPushItemViewModel;
            for (int i = 0; i < rsChannelList.size(); i++) {
                if (rsChannelList.get(i) != null) {
                    // Channels without a PIR subscription are skipped, so the child rows can cover
                    // only part of the channel list.
                    if (rsChannelList.get(i).isPirSubscribe()) {
                        if (rsChannelList.get(i).getModel() != null) {
                            level1JsonPushItemViewModel = new Level1JsonPushItemViewModel();
                            level1JsonPushItemViewModel.setRequestType(level0Type);
                            // The position is the raw index in the device channel list, not the
                            // child count. Skipped channels leave gaps, and the same index is used
                            // to look up the enable flag.
                            level1JsonPushItemViewModel.setPosition(i);
                            level1JsonPushItemViewModel.obserLevelName.set(rsChannelList.get(i).getModel().getChannelName());
                            // Example: flags for channels 0..3 and a PIR channel at index 2 give a
                            // row whose selection is the flag isChannelEnable reads for index 2.
                            level1JsonPushItemViewModel.obserSelected.set(SubscriptionWithJsonPushManager.isChannelEnable(isEnableChannels, i));
                            level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel);
                        }
                    }

                }
            }

            //更新level0JsonPushItemViewModel和 level0JsonPushItemViewModel.obserSelected状态
            level0JsonPushItemViewModel.updateObserSelected();
        }

        // An item without children is dropped, so callers see null for a device with no
        // PIR-subscribed channels.
        if (level0JsonPushItemViewModel != null && level0JsonPushItemViewModel.hasSubItem()) {
            return level0JsonPushItemViewModel;
        } else {
            return null;
        }


    }


    /**
     * Shared by the human-vehicle, IO, low-power, motion, intellect and video-loss categories. A
     * child row is added for each channel that is non-null, has a model and is currently online.
     * It returns null only when the flag list or the channel list is null; with no qualifying
     * channel it returns an empty parent.
     */
    private static Level0JsonPushItemViewModel generationJsonPushLevel0Item(RSDevice rsDevice, int level0Type, List<Integer> isEnableChannels, String level0Title) {
        if (rsDevice == null) {
            return null;
        }

        if (isEnableChannels == null) {
            return null;
        }

        List<RSChannel> rsChannelList = rsDevice.getChannelList();
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;
        if (rsChannelList != null) {
            level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
            level0JsonPushItemViewModel.setRequestType(level0Type);
            level0JsonPushItemViewModel.obserLevelName.set(level0Title);

            // Only the motion category is made visible. The match is by comparing the localized
            // title with the stored static context's motion string, so the title passed in must be
            // that exact string.
            if (SubsciptionWithJsonItemGenerator.mContext.getString(R.string.NOTIFICATIONS_PUSH_MOTION).equals(level0Title)) {
                level0JsonPushItemViewModel.obserIsVisibility.set(View.VISIBLE);
            }

            Level1JsonPushItemViewModel level1JsonPushItemViewModel;
            for (int i = 0; i < rsChannelList.size(); i++) {
                if (rsChannelList.get(i) != null) {
                    if (rsChannelList.get(i).getModel() != null) {
                        // isOnline is read once while the tree is built, so a channel that goes
                        // online later gets no row until the list is built again.
                        if (rsChannelList.get(i).isOnline.get()) {
                            level1JsonPushItemViewModel = new Level1JsonPushItemViewModel();
                            level1JsonPushItemViewModel.setRequestType(level0Type);
                            // As in the PIR builder, the position is the channel's list index, and
                            // that same index is used for the flag lookup on the next lines.
                            level1JsonPushItemViewModel.setPosition(i);
                            level1JsonPushItemViewModel.obserLevelName.set(rsChannelList.get(i).getModel().getChannelName());
                            level1JsonPushItemViewModel.obserSelected.set(SubscriptionWithJsonPushManager.isChannelEnable(isEnableChannels, i));
                            level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel);
                        }
                    }


                }
            }

            //更新level0JsonPushItemViewModel和 level0JsonPushItemViewModel.obserSelected状态
            level0JsonPushItemViewModel.updateObserSelected();
        }

        // Can be a parent with no children when every channel is offline or has no model;
        // parseJsonPushDataResult still lists it.
        return level0JsonPushItemViewModel;
    }

    /**
     * Builds a fixed three-row category that does not depend on channels: unformatted, error and
     * full disk. Each row's request type is also the code passed to isUsedHDDsubAlarm, so the
     * displayed state and the stored setting share one code.
     */
    private static Level0JsonPushItemViewModel generationJsonPushHDDAlarmLevel0Item(Context context, final PushSubscriptionManager subscriptionManager) {
        if (context == null) {
            return null;
        }

        if (subscriptionManager == null) {
            return null;
        }

        Level1JsonPushItemViewModel level1Unformat = new Level1JsonPushItemViewModel();
        // Code 2 is both this row's request type and the isUsedHDDsubAlarm argument two lines
        // down; codes 3 and 4 follow the same pairing below.
        level1Unformat.setRequestType(2);
        level1Unformat.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        level1Unformat.obserSelected.set(subscriptionManager.isUsedHDDsubAlarm(2));

        Level1JsonPushItemViewModel level2Unformat = new Level1JsonPushItemViewModel();
        level2Unformat.setRequestType(3);
        level2Unformat.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        level2Unformat.obserSelected.set(subscriptionManager.isUsedHDDsubAlarm(3));

        Level1JsonPushItemViewModel level3Unformat = new Level1JsonPushItemViewModel();
        level3Unformat.setRequestType(4);
        level3Unformat.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        level3Unformat.obserSelected.set(subscriptionManager.isUsedHDDsubAlarm(4));

        Level0JsonPushItemViewModel level0Unformat = new Level0JsonPushItemViewModel();
        // The parent's request type is the string resource id, the same scheme the other
        // categories use through level0Type.
        level0Unformat.setRequestType(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD);
        level0Unformat.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        level0Unformat.addSubItem(level1Unformat);
        level0Unformat.addSubItem(level2Unformat);
        level0Unformat.addSubItem(level3Unformat);

        //更新level0Unformat和 level0Unformat.obserSelected状态
        level0Unformat.updateObserSelected();

        return level0Unformat;
    }

    /**
     * Each group bean becomes a level-1 row, and under it every channel with a non-null model
     * becomes a level-2 row, regardless of online state. Channel selection comes from that group's
     * own chnFlags, so one channel can be on in one group and off in another.
     */
    private static Level0JsonPushItemViewModel generationJsonPushFaceAlarmLevel0Item(RSDevice rsDevice, int level0Type, List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> GroupBeans, String level0Title) {
        if (rsDevice == null) {
            return null;
        }

        if (GroupBeans == null) {
            return null;
        }

        List<RSChannel> rsChannelList = rsDevice.getChannelList();
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;
        if (rsChannelList != null && GroupBeans != null) {
            level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
            level0JsonPushItemViewModel.setRequestType(level0Type);
            level0JsonPushItemViewModel.obserLevelName.set(level0Title);
            Level1JsonPushItemViewModel level1JsonPushItemViewModel;
            //分组类型
            for (int i = 0; i < GroupBeans.size(); i++) {
                AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean = GroupBeans.get(i);
                if (groupBean != null) {
                    level1JsonPushItemViewModel = new Level1JsonPushItemViewModel();
                    level1JsonPushItemViewModel.setRequestType(level0Type);
                    // The group row's position is its index in GroupBeans, while its children
                    // below take channel indexes.
                    level1JsonPushItemViewModel.setPosition(i);
                    level1JsonPushItemViewModel.obserLevelName.set(groupBean.getName());

                    //通道
                    Level2JsonPushItemViewModel level2JsonPushItemViewModel;
                    for (int j = 0; j < rsChannelList.size(); j++) {
                        if (j < rsChannelList.size()) {
                            if (rsChannelList.get(j) != null) {
                                if (rsChannelList.get(j).getModel() != null) {
                                    level2JsonPushItemViewModel = new Level2JsonPushItemViewModel();
                                    // Example: for group 1 and channel 3 the row is selected from
                                    // group 1's chnFlags at index 3.
                                    level2JsonPushItemViewModel.setPosition(j);
                                    level2JsonPushItemViewModel.setRequestType(level0Type);
                                    level2JsonPushItemViewModel.obserLevelName.set(rsChannelList.get(j).getModel().getChannelName());
                                    level2JsonPushItemViewModel.obserSelected.set(SubscriptionWithJsonPushManager.isChannelEnable(groupBean.getChnFlags(), j));
                                    level1JsonPushItemViewModel.addSubItem(level2JsonPushItemViewModel);
                                }
                            }
                        }
                    }

                    //更新level1JsonPushItemViewModel和 level1JsonPushItemViewModel.obserSelected状态
                    level1JsonPushItemViewModel.updateObserSelected();

                    level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel);
                }
            }

            //更新level0JsonPushItemViewModel和 level0JsonPushItemViewModel.obserSelected状态
            level0JsonPushItemViewModel.updateObserSelected();
        }
        // When GroupBeans is empty this is a parent with no groups, and it is still returned as
        // non-null.
        return level0JsonPushItemViewModel;
    }
}
