/*
 * Singleton facade that hands local-recording playback calls to the MobileAPI instance: start,
 * pause, resume, single step, mute, fast-forward, seek, range and time queries, and stop. Each
 * method returns whatever the API returns, and the data receiver set here is passed on to the same
 * API.
 */
package com.bradalor.cirrus.media;

import com.bradalor.cirrus.MobileAPI;
import com.bradalor.cirrus.network.DataReceiverInterface;

import java.util.ArrayList;

public class SCMediaPlayer {
    public MobileAPI mobileApi = null;
    private static SCMediaPlayer scMediaPlayer = null;
    private DataReceiverInterface updater = null;

    public SCMediaPlayer() {
        if (mobileApi == null) {
            mobileApi = MobileAPI.getInstance();
        }
    }

    public synchronized static SCMediaPlayer getInstance() {
        if (scMediaPlayer == null) {
            scMediaPlayer = new SCMediaPlayer();
        }
        return scMediaPlayer;
    }

    /**
     * The field keeps only the first receiver; once it is set, each call forwards its own argument
     * to the API, even a different or null one.
     */
    public void setDataUpdater(DataReceiverInterface fresher) {
        if (updater == null) {
            updater = fresher;
        }
        if (updater != null) {
            mobileApi.setDataUpdater(fresher);
        } else {
            System.err.println("DataReceiverInterface is null");
        }

    }


    public int localStart(String filename) {
        return mobileApi.localStart(filename);

    }

    /** 本地播放暂停 */
    public int localPlayPause() {
        return mobileApi.localPause();
    }

    /**
     * 本地播放继续
     */
    public int localPlayResume() {
        return mobileApi.localResume();
    }

    /**
     * 本地播放的单帧播
     */
    public int localPlayStep() {
        return mobileApi.localStep();
    }

    /**
     * 本地播放设置静音
     */
    public void localPlayMute(int mute) {
        mobileApi.localPlayMute(mute);
    }

    /**
     * 本地播放设置快进
     */
    public int localPlayFF(int ff) {
        return mobileApi.localPlayFF(ff);
    }

    public int localSeek(long time) {
        return mobileApi.localSeek(time);
    }

    /**
     * 获取本地录像的时间段
     *
     * @return
     */
    public ArrayList<Long> getLocalRange() {
        return mobileApi.getLocalRange();
    }

    /**
     * 获取本地回放画面时间
     */
    public long getLocalTime() {
        return mobileApi.getLocalTime();
    }

    /**
     * 停止本地播放
     */
    public int localStop() {
        // Audio is stopped before local playback, and only the result of localStop is returned.
        mobileApi.audioStop();
        return mobileApi.localStop();
    }

}
