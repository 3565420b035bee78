/*
 * A Runnable that sets the live screen's sound button icon to on or off from
 * LiveActivity.isOpenAudio.
 */
package com.bradalor.cirrus.activity;

import com.bradalor.cirrus.R;

class SoundIconUpdater implements Runnable {
    private final LiveActivity liveActivity;

    SoundIconUpdater(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void run() {
        // Changes a view, so it must run on the UI thread.
        if (liveActivity.isOpenAudio) {
            liveActivity.mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
        } else {
            liveActivity.mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
        }
    }
}
