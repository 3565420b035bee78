/*
 * Turns taps on the fisheye panel into observable check and visibility flags and into FishEyeUtil
 * calls. The mounting set by setInstallType decides which display modes are shown.
 * changeDisplayMode maps the picked mode through fishEyeMode for that mounting and sends the
 * result to FishEyeUtil. Changing the mounting always falls back to the VR mode. The initial-image
 * button toggles between the plain image and the last picked mode, tracked through the icon in
 * initSrc.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.IFishEyeInterface;
import com.dallatia.camviewplus.utils.FishEyeUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * View model of the fisheye panel. The mounting (ceiling, desktop, wall, tilt) decides which
 * display modes are offered; each pick is sent as a FishEyeUtil mode number to the selected video.
 */
public class FishEyeViewModel {

    /**
     * Mounting types; their values index INSTALL_ICONS, so the two must stay in the same order.
     */
    private static final int CEIL = 0;
    private static final int DESKTOP = 1;
    private static final int WALL = 2;
    private static final int TILT = 3;

    /**
     * Display modes; fishEyeMode turns each one into a FishEyeUtil mode number that depends on the
     * mounting.
     */
    private static final int DISPLAY_VR = 0;
    private static final int DISPLAY_CYLINDER = 1;
    private static final int DISPLAY_2WAY = 2;
    private static final int DISPLAY_4WAY = 3;
    private static final int DISPLAY_FLAT = 4;

    /** FishEyeUtil mode of the plain fisheye image. */
    private static final int MODE_INITIAL = 18;

    /**
     * One icon per mounting, in the order of the mounting constants.
     */
    private static final int[] INSTALL_ICONS = {R.drawable.ic_ceil, R.drawable.ic_desktop, R.drawable.ic_wall,
            R.drawable.ic_tilt};

    /**
     * Field-injected, so it is set only after the constructor has run; methods that use it must
     * not be called before injection.
     */
    @Inject
    FishEyeUtil mFishEyeUtil;

    public final ViewStatus viewStatus = new ViewStatus();
    public final ObservableField<Integer> initSrc = new ObservableField<>(R.drawable.ic_initial);
    /**
     * Icon of the current mounting, set by setInstallType.
     */
    public final ObservableField<Integer> fishSrc = new ObservableField<>();

    /**
     * Drives fishEyeMode, while displayMode is what a second tap on the initial-image button
     * returns to.
     */
    private int installType;
    private int displayMode = DISPLAY_VR;

    public static class ViewStatus {
        public final ObservableBoolean isShowFish = new ObservableBoolean(false);
        public final ObservableBoolean isCheckCeil = new ObservableBoolean(false);
        public final ObservableBoolean isCheckDesktop = new ObservableBoolean(false);
        public final ObservableBoolean isCheckWall = new ObservableBoolean(false);
        public final ObservableBoolean isCheckTilt = new ObservableBoolean(false);
        public final ObservableBoolean isCheckAutoCruise = new ObservableBoolean(false);
        public final ObservableBoolean isShowInitFish = new ObservableBoolean(true);
        public final ObservableBoolean isShowCylinder = new ObservableBoolean(true);
        public final ObservableBoolean isShowFlat = new ObservableBoolean(false);
        public final ObservableBoolean isShow2Way = new ObservableBoolean(true);
        public final ObservableBoolean isShow4Way = new ObservableBoolean(true);
        public final ObservableBoolean isCheckInitFish = new ObservableBoolean(true);
        public final ObservableBoolean isCheckCylinder = new ObservableBoolean(false);
        public final ObservableBoolean isCheckFlat = new ObservableBoolean(false);
        public final ObservableBoolean isCheck2Way = new ObservableBoolean(false);
        public final ObservableBoolean isCheck4Way = new ObservableBoolean(false);
    }

    @Inject
    public FishEyeViewModel() {
        // Only setInstallType is called here, and it does not touch mFishEyeUtil. Calling
        // changeDisplayMode instead would reach the injected field before it is set. No mode is
        // sent until the user picks one.
        setInstallType(ProductUtil.appConfig.isFishEyeOnCeil() ? CEIL : DESKTOP);
    }

    public void setIFishEyeInterface(IFishEyeInterface iFishEyeInterface) {
        mFishEyeUtil.setIFishEyeInterface(iFishEyeInterface);
    }

    /**
     * The panel opens on the display modes, with the mounting chooser closed.
     */
    public void onShow() {
        viewStatus.isShowFish.set(false);
    }

    public void onFish() {
        // Opens or closes the mounting chooser; onShow and a mounting change close it.
        viewStatus.isShowFish.set(!viewStatus.isShowFish.get());
    }

    public void onCeil() {
        changeInstallType(CEIL);
    }

    public void onDeskTop() {
        changeInstallType(DESKTOP);
    }

    public void onWall() {
        changeInstallType(WALL);
    }

    public void onTilt() {
        changeInstallType(TILT);
    }

    public void onInitFish() {
        changeDisplayMode(DISPLAY_VR);
    }

    public void onCylinder() {
        changeDisplayMode(DISPLAY_CYLINDER);
    }

    public void on2Way() {
        changeDisplayMode(DISPLAY_2WAY);
    }

    public void on4Way() {
        changeDisplayMode(DISPLAY_4WAY);
    }

    public void onFlat() {
        changeDisplayMode(DISPLAY_FLAT);
    }

    /**
     * Shows the plain fisheye image; a second tap goes back to the display mode picked before.
     */
    public void onInital() {
        // The "on" icon marks that the plain image is showing. A second tap restores displayMode,
        // and changeDisplayMode puts the icon back to ic_initial.
        if (initSrc.get() != null && initSrc.get() == R.drawable.ic_initial_on) {
            changeDisplayMode(displayMode);
        } else {
            initSrc.set(R.drawable.ic_initial_on);
            mFishEyeUtil.setFishEyeMode(MODE_INITIAL);
        }
    }

    public void onAutoCruise() {
        // The flag flips before the call, so it stays flipped even when the call throws a
        // JSONException.
        boolean open = !viewStatus.isCheckAutoCruise.get();
        viewStatus.isCheckAutoCruise.set(open);
        try {
            mFishEyeUtil.fishEyePtzControl(open);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClose() {
        EventBus.getDefault().post(new LiveFishEyeViewModelEvent(1));
    }

    private void changeInstallType(int type) {
        setInstallType(type);
        // A new mounting closes the chooser and falls back to VR, since the previous mode may not
        // be offered for the new mounting.
        viewStatus.isShowFish.set(false);
        changeDisplayMode(DISPLAY_VR);
    }

    private void setInstallType(int type) {
        installType = type;
        viewStatus.isCheckCeil.set(type == CEIL);
        viewStatus.isCheckDesktop.set(type == DESKTOP);
        viewStatus.isCheckWall.set(type == WALL);
        viewStatus.isCheckTilt.set(type == TILT);
        // Ceiling and desktop offer cylinder and 2-way, while wall and tilt offer flat instead.
        // The 4-way and initial flags are left as they are.
        boolean round = type == CEIL || type == DESKTOP;
        viewStatus.isShowCylinder.set(round);
        viewStatus.isShow2Way.set(round);
        viewStatus.isShowFlat.set(!round);
        fishSrc.set(INSTALL_ICONS[type]);
    }

    private void changeDisplayMode(int mode) {
        displayMode = mode;
        // Any mode pick clears the plain-image state, so the initial button shows as off again.
        initSrc.set(R.drawable.ic_initial);
        viewStatus.isCheckInitFish.set(mode == DISPLAY_VR);
        viewStatus.isCheckCylinder.set(mode == DISPLAY_CYLINDER);
        viewStatus.isCheck2Way.set(mode == DISPLAY_2WAY);
        viewStatus.isCheck4Way.set(mode == DISPLAY_4WAY);
        viewStatus.isCheckFlat.set(mode == DISPLAY_FLAT);
        mFishEyeUtil.setFishEyeMode(fishEyeMode(mode));
    }

    /**
     * The FishEyeUtil mode number of a display mode for the current mounting: ceiling 4-7,
     * desktop 8-11 (VR, cylinder, 180, 4 PTZ), wall 12-14 and tilt 15-17 (VR, flat, 4 PTZ).
     */
    private int fishEyeMode(int mode) {
        // Examples: desktop with 2-way gives 8 + 2 = 10, wall with flat gives 12 + 1 = 13, and
        // tilt with 4-way gives 15 + 2 = 17.
        if (installType == CEIL || installType == DESKTOP) {
            int base = installType == CEIL ? 4 : 8;
            switch (mode) {
                case DISPLAY_CYLINDER:
                    return base + 1;
                case DISPLAY_2WAY:
                    return base + 2;
                case DISPLAY_4WAY:
                    return base + 3;
                // VR, and flat on a ceiling or desktop mounting, give the base.
                default:
                    return base;
            }
        }
        int base = installType == WALL ? 12 : 15;
        switch (mode) {
            case DISPLAY_FLAT:
                return base + 1;
            case DISPLAY_4WAY:
                return base + 2;
            // VR, and cylinder or 2-way on a wall or tilt mounting, give the base.
            default:
                return base;
        }
    }
}
