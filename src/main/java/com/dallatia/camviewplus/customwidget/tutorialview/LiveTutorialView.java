/*
 * Each public method picks one live screen view by id and passes it, with its own preference key,
 * text and arrow direction, to the private show, which builds a list of at most one target for
 * DeviceTutorialView.show. That method marks a key as shown only when the list is non-empty, so a
 * view that is absent or hidden right now leaves its tutorial to be offered again on a later call.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live screen tutorials, each shown once like the device list ones.
 */
public final class LiveTutorialView {

    private LiveTutorialView() {
    }

    public static void showLiveDeviceTutorialView(BaseActivity activity) {
        show(activity, "tutorial_live_device", R.id.expand_list, R.string.widgets_tutorial_live_device,
                TutorialViewTarget.ARROW_UP, true);
    }

    public static void showBasicTutorialView(BaseActivity activity) {
        show(activity, "tutorial_live_basic", R.id.iv_title_menu, R.string.widgets_tutorial_live_basic,
                TutorialViewTarget.ARROW_DOWN, false);
    }

    public static void showPTZTutorialView(BaseActivity activity) {
        show(activity, "tutorial_live_ptz", R.id.ptzarrowup_btn, R.string.widgets_tutorial_ptz,
                TutorialViewTarget.ARROW_UP, false);
    }

    public static void showFishEyesTutorialView(BaseActivity activity) {
        show(activity, "tutorial_live_fisheye", R.id.constraint_fish_tool, R.string.widgets_tutorial_fisheye,
                TutorialViewTarget.ARROW_UP, true);
    }

    private static void show(BaseActivity activity, String key, int viewId, int descriptionId, int arrowDirection,
                             boolean useViewSize) {
        // A null activity returns before findViewById could be called on it.
        if (activity == null) {
            return;
        }
        List<TutorialViewTarget> targets = new ArrayList<>();
        View view = activity.findViewById(viewId);
        // isShown also needs every ancestor to be visible, so a view inside a collapsed or hidden
        // panel gives an empty list and nothing is shown.
        if (view != null && view.isShown()) {
            targets.add(new TutorialViewTarget(view, descriptionId, arrowDirection, ConvertUtils.dp2px(60), useViewSize));
        }
        DeviceTutorialView.show(activity, key, targets);
    }
}
