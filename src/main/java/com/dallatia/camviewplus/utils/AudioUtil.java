/*
 * A process-wide audio controller that switches playback between speaker, headset and earpiece
 * routing and adjusts the music stream volume. It holds a single AudioManager, so init(Context)
 * must run before any other instance method, or that field is still null. currentMode records the
 * last routing chosen, and closeStreamVolume and openStreamVolume share mCurrentVolume to mute and
 * later restore the volume.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class AudioUtil {
    public static final int MODE_SPEAKER = 0;//扬声器

    public static final int MODE_HEADSET = 1;//耳机

    public static final int MODE_EARPIECE = 2;//听筒

    /**
     * Lazily created shared instance; every caller of getManager gets this same object once it
     * exists.
     */
    private static AudioUtil playerManager;

    private Context context;

    private AudioManager audioManager;

    /**
     * Volume saved by closeStreamVolume. If openStreamVolume runs first, it sets the music volume
     * to this starting 0.
     */
    private int mCurrentVolume=0;

    /**
     * Tracks only the last change*Mode call; it is not read back from the AudioManager.
     */
    private int currentMode = MODE_SPEAKER;

    public static AudioUtil getManager() {
        if (playerManager == null) {
            synchronized (AudioUtil.class) {
                playerManager = new AudioUtil();
            }
        }

        return playerManager;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        initAudioManager();
    }

    /**
     * 初始化AudioManager
     */
    private void initAudioManager() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * 切换为听筒模式
     */
    public void changeToEarpieceMode() {
        currentMode = MODE_EARPIECE;
        audioManager.setSpeakerphoneOn(false);
        if (Build.VERSION.SDK_INT>=11){
            // Besides turning the speakerphone off, the earpiece mode forces the music stream to
            // its maximum volume.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        }
    }

    /**
     * 切换为耳机模式
     */
    public void changeToHeadsetMode() {
        currentMode = MODE_HEADSET;
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * 切换为扬声器模式
     */
    public void changeToSpeakerMode() {
        currentMode = MODE_SPEAKER;
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
    }

    public void closeSpeakerMode(){
        int currentVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,currentVolume, 0);
        // Speaker off together with MODE_IN_COMMUNICATION sends audio to the earpiece. The
        // voice-call stream is first set to its maximum volume.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    public void openSpeakerMode(){
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public void resetSpeakMode(){
        // Restores speaker routing and normal mode only when the speakerphone is currently off.
        if (!audioManager.isSpeakerphoneOn()){
            openSpeakerMode();
        }
        
    }

    public void raiseVolume() {
        // The bound check avoids a no-op volume adjustment at the limit; FLAG_SHOW_UI shows the
        // system volume panel.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void lowerVolume() {
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void raiseVolume(Context context) {
        setVolume(context, true);
    }

    public void lowerVolume(Context context) {
        setVolume(context, false);
    }

    private void setVolume(Context context, boolean raise) {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int targetVolume = raise ? currentVolume + 1 : currentVolume - 1;
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Steps are one unit, and out-of-range targets are ignored. For example, with current 15
        // and max 15, raising targets 16, which is over the max, so nothing changes. The context
        // argument is not used.
        if (targetVolume >= 0 && targetVolume <= maxVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void closeStreamVolume(){
        // Saves the current music volume before muting, so openStreamVolume can restore it.
        mCurrentVolume= (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)*1.0);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
    }

    public void openStreamVolume(){
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
    }
}
