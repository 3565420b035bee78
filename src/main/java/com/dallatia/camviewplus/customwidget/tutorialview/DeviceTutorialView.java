package com.dallatia.camviewplus.customwidget.tutorialview;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list tutorials. Each tutorial is shown once: the first time it is asked for, and
 * only while no other tutorial is on screen.
 */
public final class DeviceTutorialView {

    private static final String KEY_DEVICE_LIST = "tutorial_device_list";
    private static final String KEY_SERVER_LIST = "tutorial_server_list";

    private DeviceTutorialView() {
    }

    /**
     * Points at the first device row, and at its Google Home mark when the device has one.
     */
    public static void showDeviceListTutorialView(BaseActivity activity, View firstItem, boolean supportGoogleHome) {
        if (firstItem == null) {
            return;
        }
        List<TutorialViewTarget> targets = new ArrayList<>();
        targets.add(new TutorialViewTarget(firstItem, R.string.widgets_tutorial_device_list,
                TutorialViewTarget.ARROW_DOWN, ConvertUtils.dp2px(60), true));
        View googleHome = firstItem.findViewById(R.id.google_home);
        if (supportGoogleHome && googleHome != null) {
            targets.add(new TutorialViewTarget(googleHome, R.string.widgets_tutorial_google_home,
                    TutorialViewTarget.ARROW_DOWN, ConvertUtils.dp2px(120), false));
        }
        show(activity, KEY_DEVICE_LIST, targets);
    }

    /**
     * Points at the add button of the empty device list.
     */
    public static void showServerListTutorialView(BaseActivity activity) {
        List<TutorialViewTarget> targets = new ArrayList<>();
        View add = activity.findViewById(R.id.iv_title_next);
        if (add != null) {
            targets.add(new TutorialViewTarget(add, R.string.widgets_tutorial_server_list,
                    TutorialViewTarget.ARROW_DOWN, ConvertUtils.dp2px(60), false));
        }
        show(activity, KEY_SERVER_LIST, targets);
    }

    /**
     * Shows the targets under the key unless that key was shown before, another tutorial is up or
     * there is nothing to point at.
     */
    static void show(BaseActivity activity, String key, List<TutorialViewTarget> targets) {
        if (activity == null || activity.isFinishing() || targets.isEmpty() || activity.getmTutorialView() != null
                || SharePreferenceUtil.getBoolean(activity, key, false)) {
            return;
        }
        SharePreferenceUtil.setBoolean(activity, key, true);
        TutorialView tutorialView = new TutorialView.Builder(activity)
                .setViewTargets(targets)
                .setButtonPostion(TutorialView.BUTTON_POSITION_BOTTOM)
                .build();
        tutorialView.setTutorialKey(key);
        activity.setTutorialView(tutorialView);
    }
}
