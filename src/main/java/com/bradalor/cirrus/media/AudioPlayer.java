/*
 * Plays raw 16-bit PCM through one streaming AudioTrack, which the constructor builds at 8000 Hz
 * mono. Callers push buffers with write. The four-argument write may first release the track and
 * build a new one for the requested rate, then hands off to the one-argument write. That write
 * starts a stopped track and writes the buffer under the lock. stop and destroy clear the queue
 * under the same lock; destroy also releases the track and nulls it, after which write returns at
 * once. The static isChangeAudioTrack flag is shared by every instance.
 */
package com.bradalor.cirrus.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.bradalor.cirrus.mediamanager.DualTalkManager;

import java.util.LinkedList;

/**
 * audio播放类
 */
public class AudioPlayer {
    private final static String TAG = "AudioPlayer";
    private volatile AudioTrack audioTrack = null; //audio
    int index = 0;
    private boolean isinit = false; // 是否已经初始化!
    private boolean isLooping = true; // 是否循环!
    private byte[] lock = new byte[0];
    private LinkedList<byte[]> audioDataList = new LinkedList<byte[]>(); // audio数据缓存队列
    /**
     * Shared by all instances; set to true once the four-argument write rebuilds the 8000 Hz mono
     * track, and reset to false when a 16000 request switches the track to stereo.
     */
    public static boolean isChangeAudioTrack = false;
    /**
     * 是否初始化!
     */
    private boolean IsInit = false;

    private DualTalkManager mDualTalkManager;

    public AudioPlayer() {
        // The all-zero arguments hit the fallback in init, so the first track is 8000 Hz mono.
        init(0, 0, 0);
        mDualTalkManager = DualTalkManager.getInstance();
        Log.v(TAG, "audio init");
    }

    /**
     * 初始化音频
     *
     * @param samplingRateInHz 采样率
     * @param encodingBitRate  采样精度
     * @param channels         声道数量
     */
    public void init(int samplingRateInHz, int encodingBitRate, int channels) {
        // Only the sample rate is replaced on bad input; the channel and encoding arguments are
        // not used below, since the track is always mono 16-bit.
        if (samplingRateInHz == 0 || channels == 0 || channels == -1 || samplingRateInHz == -1
                || encodingBitRate == -1) {
            Log.v(TAG, "AudioTrack param is error");
            samplingRateInHz = 8000;
        }
        // Stops a second track from being built; destroy clears isinit, so a later init call can
        // build one again.
        if (!isinit) {
            int size = AudioTrack.getMinBufferSize(samplingRateInHz,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // The buffer is ten times the platform minimum; for example, a minimum of 640 bytes
            // gives 6400.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, samplingRateInHz,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, size * 10,
                    AudioTrack.MODE_STREAM);
            isinit = true;
        } else {
            Log.v(TAG, "audioTrack is inited");
        }
    }

    public boolean isAudioPlayerInit() {
        return isinit;
    }

    /**
     * 播放
     *
     * @param audio
     */
    public void write(byte[] audio) {
        if (audioTrack == null) {
            return;
        }
        play(); // 播放!
        synchronized (lock) {
            // The buffer is added and at once polled back, so the queue holds at most this one
            // buffer and writes keep call order; in MODE_STREAM the track write blocks until the
            // data is queued.
            audioDataList.add(audio);
            if (!audioDataList.isEmpty()) {
                byte[] temp = audioDataList.poll();
                audioTrack.write(temp, 0, temp.length);
            }
        }

    }

    /**
     * 播放
     *
     * @param audio
     */
    public void write(byte[] audio, int offset, int samplingRateInHz, int encodingBitRate) {
        // A 16000 Hz request is played on an 8000 Hz stereo track, which takes the same 32000
        // bytes per second as 16000 Hz mono 16-bit; the track is rebuilt only while it is mono.
        if (samplingRateInHz == 16000) {
            if (audioTrack.getChannelConfiguration() == AudioFormat.CHANNEL_OUT_MONO) {
                audioTrack.release();
                audioTrack = null;
                int size = AudioTrack.getMinBufferSize(8000,
                        AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000,
                        AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, size * 10,
                        AudioTrack.MODE_STREAM);
                isChangeAudioTrack = false;
            }
        } else if (samplingRateInHz == 8000 && !isChangeAudioTrack) {
            audioTrack.release();
            audioTrack = null;
            int size = AudioTrack.getMinBufferSize(8000,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, size * 10,
                    AudioTrack.MODE_STREAM);
            isChangeAudioTrack = true;
        }
        write(audio);
    }

    /**
     * 开始播放
     */
    public void play() {
        // Only a stopped track is started; a paused track stays paused.
        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                audioTrack.play();
            }

        }
    }

    /**
     * 暂停播放
     */
    private void pause() {
        if (audioTrack == null) {
            return;
        }
        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
            audioTrack.pause();
            // Flushing after the pause drops audio that was written but not yet played.
            audioTrack.flush();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (audioTrack == null) {
            return;
        }
        // A track that is already stopped returns early and leaves the queue as it is.
        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
            return;
        }
        synchronized (lock) {
            audioDataList.clear();
        }
        audioTrack.pause();
        audioTrack.flush();
        audioTrack.stop();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        if (audioTrack != null) {
            try {
                // Exceptions from stop are swallowed, so release and the null assignment still
                // run.
                isLooping = false;
                synchronized (lock) {
                    audioDataList.clear();
                    lock.notify();
                }
                isinit = false;
                audioTrack.stop();
            } catch (Exception e) {
            }
            audioTrack.release();
            audioTrack = null;
        }
    }

}
