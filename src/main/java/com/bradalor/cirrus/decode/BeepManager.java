package com.bradalor.cirrus.decode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

/**
 * Tells the user that a code was read: a short beep when the ringer is on, and a short vibration
 * where the app may vibrate.
 */
final class BeepManager {

    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;

    private final Activity mActivity;
    private boolean mPlayBeep;
    private boolean mVibrate;

    BeepManager(Activity activity) {
        mActivity = activity;
        updatePrefs();
    }

    /**
     * Reads again whether to beep (the ringer is on) and to vibrate (the app may).
     */
    void updatePrefs() {
        AudioManager audio = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        mPlayBeep = audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        mVibrate = mActivity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    void playBeepSoundAndVibrate() {
        if (mPlayBeep) {
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tone.release();
                }
            }, BEEP_MS);
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_MS);
            }
        }
    }
}
