/*
 * Drives the playback buttons of a snapped face's clip through one shared PlayBackManager. It
 * saves snapshots and recordings under a folder, toggles sound and recording, and steps the play
 * speed by powers of two. ViewStatus holds the button state for the layout. The recording and
 * sound buttons show the state the manager reports, and the pause and speed state change only when
 * the manager returns rs_success.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.faceintelligence.manager.PlayBackManager;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * The playback tools of a snapped face's clip: snapshot, record, sound, single frame, slower,
 * faster, pause and the thumbnails pager.
 */
public class FaceThumbnailsPlayViewModel {

    private final PlayBackManager mPlayBackManager;
    private final String mSaveDir;
    private final Runnable mShowPager;
    /**
     * 0 is normal speed; n > 0 is 2^n times faster, n < 0 is 2^-n times slower.
     */
    private int speedLevel;
    public final ViewStatus viewStatus = new ViewStatus();

    /**
     * @param saveDir the folder, ending in a separator, that snapshots and records go to
     */
    public FaceThumbnailsPlayViewModel(PlayBackManager playBackManager, String saveDir, Runnable showPager) {
        mPlayBackManager = playBackManager;
        mSaveDir = saveDir;
        mShowPager = showPager;
    }

    public void onSnapshot() {
        // The file is named by the current time in milliseconds plus ".jpg", placed directly after
        // mSaveDir.
        mPlayBackManager.capture(mSaveDir + System.currentTimeMillis() + ".jpg");
    }

    public void onRecord() {
        if (mPlayBackManager.isRecording()) {
            mPlayBackManager.stopRecord();
        } else {
            mPlayBackManager.startRecord(mSaveDir + System.currentTimeMillis() + ".mp4",
                    String.valueOf(System.currentTimeMillis()));
        }
        // The state is read back from the manager rather than flipped, so a start or stop that did
        // not take leaves the button as the manager reports.
        viewStatus.obserRecordSelected.set(mPlayBackManager.isRecording());
    }

    public void onSound() {
        // Only a successful switch updates the audio button, and it then shows the state the
        // manager reports.
        RSDefine.RSErrorCode errorCode = mPlayBackManager.isOpenSound() ? mPlayBackManager.closeSound()
                : mPlayBackManager.openSound();
        if (RSDefine.RSErrorCode.rs_success == errorCode) {
            viewStatus.obserAudioSelected.set(mPlayBackManager.isOpenSound());
        }
    }

    public void onFrame() {
        // Single frame counts as paused for the play button, so the next onPlayOrPause asks for
        // normal play.
        if (RSDefine.RSErrorCode.rs_success == mPlayBackManager.setPlayModel("single frame")) {
            viewStatus.obserPause.set(true);
        }
    }

    public void onSlow() {
        // From normal or any fast speed, slower starts at level -1 (half speed); from -2 it goes
        // to -3 (1/8).
        setSpeed(Math.min(speedLevel, 0) - 1);
    }

    public void onFast() {
        // From normal or any slow speed, faster starts at level 1 (2x); from 2 it goes to 3 (8x).
        setSpeed(Math.max(speedLevel, 0) + 1);
    }

    private void setSpeed(int level) {
        // Levels stop at ±4, that is 16 times faster or slower, and a press past that is ignored.
        // Level 0 never arrives here, because min(level,0)-1 is at most -1 and max(level,0)+1 is
        // at least 1.
        if (Math.abs(level) > 4) {
            return;
        }
        // Level 3 gives "8 times faster", and level -2 gives "4 times slower".
        String mode = level > 0 ? (1 << level) + " times faster" : (1 << -level) + " times slower";
        if (RSDefine.RSErrorCode.rs_success == mPlayBackManager.setPlayModel(mode)) {
            speedLevel = level;
            viewStatus.obserPause.set(false);
        }
    }

    public void onPlayOrPause() {
        // obserPause is the state shown, and the press asks for the opposite mode. Pausing and
        // resuming both reset the speed level to normal.
        boolean pause = !viewStatus.obserPause.get();
        if (RSDefine.RSErrorCode.rs_success == mPlayBackManager.setPlayModel(pause ? "pause" : "normal")) {
            speedLevel = 0;
            viewStatus.obserPause.set(pause);
        }
    }

    public void onShowPager() {
        if (mShowPager != null) {
            mShowPager.run();
        }
    }

    public static class ViewStatus {
        public final ObservableField<Boolean> obserAudioSelected = new ObservableField<>(false);
        public final ObservableField<Boolean> obserPause = new ObservableField<>(false);
        public final ObservableField<Boolean> obserRecordSelected = new ObservableField<>(false);
    }
}
