/*
 * Runs two-way talk between the phone microphone and a device through SCDevice. It opens a talk
 * session, records mono 16-bit PCM with AudioRecord, sends it in 960-byte chunks from a background
 * thread and reports state to the Handler in messages that carry channel and device id. init must
 * run before other calls, since the device, handler and AudioManager come from it. doDualtalk
 * toggles start and stop; the half-duplex session records only between holdOnToStartTalk and
 * touchToStopDualTalk. Clearing isDuakTalking ends every recording loop.
 */
package com.bradalor.cirrus.mediamanager;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Live 双向对讲
 */
public class DualTalkManager {
    private static final String TAG = "DualTalkManager";
    /**
     * Floor for the record buffer; each read takes 960 bytes, which is 30 ms of 16000 Hz mono
     * 16-bit audio (32000 bytes/s) or 60 ms at 8000 Hz.
     */
    private int recBufSize = 960;
    private volatile AudioRecord audioRecord = null;
    private int sampleRateInHz = 16000;
    private int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private int encodingBitrate = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Volatile because the recording threads poll it while UI calls change it; doDualtalk reads it
     * to choose between start and stop.
     */
    private volatile boolean isDuakTalking = false;

    private AudioManager audioManager;
    private SCDevice mScDevice;
    public static DualTalkManager mLiveDualTalkManager;
    private Handler mHandler;
    private Context mContext;

    private int dvrId;
    private int Channel;
    private Thread threadRecord;

    private boolean isFullTalk = false;

    private AcousticEchoCanceler canceler;

    /**
     * True while a press-and-hold recording thread runs, so repeated presses don't start a second
     * thread.
     */
    private boolean isLongTouchDuaTalk = false;

    private boolean isUseThrid;

    /**
     * Points at the recording thread's own 960-byte buffer, which each read overwrites, so
     * getAudioData returns live data rather than a copy.
     */
    private byte[] audioData;

    /**
     * Lazily creates the shared instance; AudioPlayer also takes it from here.
     */
    public static DualTalkManager getInstance() {
        if (mLiveDualTalkManager == null) {
            mLiveDualTalkManager = new DualTalkManager();
        }
        return mLiveDualTalkManager;
    }

    public void init(Handler handler, Context context, SCDevice scDevice) {
        mHandler = handler;
        mContext = context;
        mScDevice = scDevice;
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * With true, the speakerphone is turned off, the voice-call stream is set to volume 0 and
     * in-call mode is used; with false, the speakerphone is on, the music stream is set to 0 with
     * the volume UI shown, and communication mode is used.
     */
    private void closeSpeaker(boolean isOpen) {
        if (isOpen) {
            audioManager.setSpeakerphoneOn(false);//否则扬声器会外放
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    0, 0);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        } else {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }

    }

    /**
     * 双向对讲的按钮ON 事件OFF的点击
     */
    public void doDualtalk(int DvrId, int UseChannelDualtalk, int channel, boolean isFull, boolean isIPC, boolean isUseThrid) {
        // The arguments are stored so resetDualTalker and the hold and stop messages can use them
        // later.
        this.dvrId = DvrId;
        this.Channel = channel;
        this.isFullTalk = isFull;
        this.isUseThrid = isUseThrid;
        // Starting runs on a new thread; stopping runs on the caller's thread.
        if (!isDuakTalking) {
            new Thread() {
                @Override
                public void run() {
                    // Channel flag 1 with full duplex goes to startDualtalk for an IPC, else to
                    // startDualtalkFull; flag 1 with half duplex goes to startDualtalkNew, at 8000
                    // Hz with flag 2 for the third platform, else at 16000 Hz with flag 1; any
                    // other flag goes to startDualtalk.
                    if (UseChannelDualtalk == 1) {
                        if (isFull) {
                            if (isIPC) {
                                //1.全双工的IPC
                                startDualtalk(DvrId, UseChannelDualtalk, channel);
                            } else {
                                //1.全双工的DVR（开启回音消除）
                                startDualtalkFull(DvrId, UseChannelDualtalk, channel);
                            }

                        } else {
                            if (isUseThrid) {
                                // This rate is used by every later AudioRecord, including the
                                // hold-to-talk recorder.
                                sampleRateInHz = 8000;
                                //2.半双工，使用第三方平台
                                startDualtalkNew(DvrId, 2, channel);
                            } else {
                                sampleRateInHz = 16000;
                                //2.半双工
                                startDualtalkNew(DvrId, UseChannelDualtalk, channel);
                            }

                        }

                    } else {
                        //3.半双工的需要对应通道
                        startDualtalk(DvrId, UseChannelDualtalk, channel);
                    }

                }
            }.start();


        } else {
            //停止双向对讲
            stopDualtalk(DvrId, channel);

        }

    }

    /***
     * 新的开启双向对讲单前预览回放的通道
     *
     * @param DvrId
     * @param UseChannelDualtalk
     * @param channel
     */
    private void startDualtalkNew(int DvrId, int UseChannelDualtalk, final int channel) {
        // A return of -1 from the device means failure; the handler gets a fail message and no
        // state changes.
        boolean success = mScDevice.startDualTalkNew(DvrId, UseChannelDualtalk, channel) != -1;
        if (!success) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_DUALTALK_FAIL_CONNECT;
                mHandler.sendMessage(msg);
            }
            return;
        }
        //设置标准
        isDuakTalking = true;
        Log.e("isDuakTalking", "2222 = " + isDuakTalking);
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE;
            msg.arg1 = 1;
            msg.arg2 = 1;
            Bundle data = new Bundle();
            data.putInt("channel", channel);
            data.putInt("devid", DvrId);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }


        // Only the session is opened and live audio set to mute value 0; no recording starts here,
        // and the microphone is read only between holdOnToStartTalk and touchToStopDualTalk.
        mScDevice.liveMute(DvrId, channel, 0);

    }

    /***
     * 开启全双工双向对讲，并开启回音消除后录音发送
     *
     * @param DvrId
     * @param UseChannelDualtalk
     * @param channel
     */
    private void startDualtalkFull(int DvrId, int UseChannelDualtalk, final int channel) {
        // Same -1 failure rule, but here the fail message carries arg1 and arg2 of 1.
        boolean success = mScDevice.startDualTalkFull(DvrId, UseChannelDualtalk, channel) != -1;
        if (!success) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_DUALTALK_FAIL_CONNECT;
                msg.arg1 = 1;
                msg.arg2 = 1;
                mHandler.sendMessage(msg);
            }
            return;
        }
        //设置标准
        isDuakTalking = true;
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE_OLD;
            msg.arg1 = 1;
            msg.arg2 = 1;
            Bundle data = new Bundle();
            data.putInt("channel", channel);
            data.putInt("devid", DvrId);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
        // The platform minimum is raised to at least 960 so one 960-byte read fits; a negative
        // error code from getMinBufferSize is raised to 960 as well.
        recBufSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, encodingBitrate);
        if (recBufSize < 960) {
            recBufSize = 960;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz,
                channelConfig, encodingBitrate, recBufSize);
        // The echo canceler is attached to the recorder's session before recording starts.
        enableAcousticEchoCanceler();
        audioRecord.startRecording();
        threadRecord = new Thread(new Runnable() {

            @Override
            public void run() {
                byte[] audio = new byte[960];
                int ret = 0;
                AudioRecord recorder;
                // The field is copied into a local on each pass, so the loop ends at its next
                // check once stopDualtalk clears the flag or nulls the field.
                while (isDuakTalking && (recorder = audioRecord) != null) {
                    ret = recorder.read(audio, 0, 960);
                    audioData = audio;
                    mScDevice.sendRecordData(audio, ret, DvrId);
                }

            }
        });

        threadRecord.start();

    }

    /**
     * 开启双向对讲，并录音发送
     *
     * @param DvrId
     * @param UseChannelDualtalk
     * @param channel
     */
    private void startDualtalk(int DvrId, int UseChannelDualtalk, final int channel) {
        // Only the device id goes to SCDevice; the channel is used only in the UI message.
        boolean success = mScDevice.startDualTalk(DvrId) != -1;
        if (!success) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_DUALTALK_FAIL_CONNECT;
                msg.arg1 = 1;
                msg.arg2 = 1;
                mHandler.sendMessage(msg);
            }
            return;
        }

        //设置标准
        isDuakTalking = true;
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE_OLD;
            msg.arg1 = 1;
            msg.arg2 = 1;
            Bundle data = new Bundle();
            data.putInt("channel", channel);
            data.putInt("devid", DvrId);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
        recBufSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, encodingBitrate);
        if (recBufSize < 960) {
            recBufSize = 960;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz,
                channelConfig, encodingBitrate, recBufSize);

        // Echo cancellation is added here only when isFullTalk is set.
        if (isFullTalk) {
            enableAcousticEchoCanceler();
        }
        audioRecord.startRecording();
        threadRecord = new Thread(new Runnable() {

            @Override
            public void run() {
                byte[] audio = new byte[960];
                int ret = 0;
                AudioRecord recorder;
                while (isDuakTalking && (recorder = audioRecord) != null) {
                    ret = recorder.read(audio, 0, 960);
                    audioData = audio;
                    mScDevice.sendRecordData(audio, ret, DvrId);
                }
            }
        });

        threadRecord.start();

    }

    /**
     * 开始长按对讲
     *
     * @param DvrId
     * @param channel
     */
    public void holdOnToStartTalk(int DvrId, final int channel) {
        // The device is told to start and live audio gets mute value -1 before recording; arg2 is
        // 0 in this message and 1 in touchToStopDualTalk.
        mScDevice.holdOnToStartTalk(DvrId, channel);
        mScDevice.liveMute(DvrId, channel, -1);
        //长按对讲时就发送
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE;
            msg.arg1 = 1;
            msg.arg2 = 0;
            Bundle data = new Bundle();
            data.putInt("channel", channel);
            // The bundle carries the dvrId stored by doDualtalk, not the DvrId argument.
            data.putInt("devid", dvrId);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        recBufSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, encodingBitrate);
        if (recBufSize < 960) {
            recBufSize = 960;
        }
        // An existing recorder is reused; touchToStopDualTalk releases and nulls it, so each new
        // hold builds a fresh one.
        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz,
                    channelConfig, encodingBitrate, recBufSize);
        }
        // A second press while held starts nothing; recording starts only on an initialized
        // recorder, and otherwise the loop below exits at once because the state is not recording.
        if (!isLongTouchDuaTalk) {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.startRecording();
            }
            isLongTouchDuaTalk = true;
            threadRecord = new Thread(new Runnable() {

                @Override
                public void run() {
                    byte[] audio = new byte[960];
                    int ret = 0;
                    AudioRecord recorder;
                    // The loop needs an open session (isDuakTalking, set by startDualtalkNew), a
                    // recorder and active recording; it also ends after a send once the hold flag
                    // is cleared.
                    while (isDuakTalking
                            && (recorder = audioRecord) != null
                            && (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)) {
                        if (audioRecord == null) {
                            continue;
                        }
                        ret = recorder.read(audio, 0, 960);
                        mScDevice.sendRecordData(audio, ret, DvrId);
                        if (!isLongTouchDuaTalk) {
                            break;
                        }
                    }
                }
            });
            threadRecord.start();

        }

    }

    /**
     * 停止长按对讲
     *
     * @param devId
     * @param channel
     */
    public void touchToStopDualTalk(int devId, int channel) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE;
            msg.arg1 = 1;
            msg.arg2 = 1;
            Bundle data = new Bundle();
            data.putInt("channel", channel);
            data.putInt("devid", dvrId);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
        mScDevice.liveMute(devId, channel, 0);
        mScDevice.touchToStopDualTalk(devId, channel);
        // The hold flag is cleared before the recorder is stopped and nulled, so the loop breaks
        // after its current send or fails its next check.
        isLongTouchDuaTalk = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            if (threadRecord != null) {
                // interrupt only signals the thread; the loop ends through the flags and the null
                // recorder.
                threadRecord.interrupt();
                threadRecord = null;
            }

        }

    }


    /**
     * 停止双向对讲
     */
    public void stopDualtalk(int devId, final int channel) {
        // Only the third-platform session reports End through AppUtil.
        if (isUseThrid) {
            AppUtil.queryDualTalkState(devId, channel, "End", mScDevice);
        }
        // Clearing the flag first makes every recording loop end at its next check.
        isDuakTalking = false;
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE;
            msg.arg1 = 0;
            msg.arg2 = 0;
            Bundle data = new Bundle();
            data.putInt("channel", channel);
            data.putInt("devid", dvrId);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
        // Live audio gets mute value -1 before the device session is closed.
        mScDevice.liveMute(devId, channel, -1);

        mScDevice.stopDualTalk(devId);
        // The recorder is stopped and released, and both references are dropped; the thread is not
        // joined.
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            threadRecord = null;
        }


    }


    /***
     * 重置双向对讲
     */
    public void resetDualTalker() {
        // Stops only an active session, using the device and channel saved by doDualtalk.
        if (isDuakTalking) {
            stopDualtalk(dvrId, Channel);
        }
    }

    /***
     * 是否正在双向对讲
     *
     * @return
     */
    public boolean isDuakTalking() {
        Log.e("isDuakTalking", "3333 = " + isDuakTalking);
        return isDuakTalking;
    }

    public void setDuakTalking(boolean isTalking) {
        isDuakTalking = isTalking;
    }

    private void enableAcousticEchoCanceler() {
        // The canceler lives only in this local and is never stored in the field, so setAECEnabled
        // and release do not reach it; it is enabled only when the platform reports AEC available.
        AcousticEchoCanceler canceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
        if (AcousticEchoCanceler.isAvailable()) {
            canceler.setEnabled(true);
        }
    }

    /**
     * Returns 0 when no recorder exists.
     */
    public int getAudioSessionId() {
        if (audioRecord == null) {
            return 0;
        }
        return audioRecord.getAudioSessionId();
    }

    public boolean isFullTalking() {
        return isFullTalk;
    }

    public void setFullTalking(boolean isFull) {
        this.isFullTalk = isFull;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    /**
     * 判断手机是否支持AcousticEchoCanceler回音消除
     *
     * @return
     */
    public static boolean isDeviceSupport() {
        return AcousticEchoCanceler.isAvailable();
    }

    /**
     * 开始回音消除
     *
     * @return true开启回音消除，false:已初始化或开启失败
     */
    public boolean initAEC(int sessionId) {
        // Only the first call creates a canceler; later calls return false, also after release,
        // because release does not null the field.
        if (null != canceler) {
            return false;
        }
        canceler = AcousticEchoCanceler.create(sessionId);
        canceler.setEnabled(true);
        return canceler.getEnabled();
    }

    /**
     * 设置开启或关闭回音消除
     *
     * @param enabled true为打开回音消除
     * @return 设置后的开启状态
     */
    public boolean setAECEnabled(boolean enabled) {
        if (null == canceler) {
            return false;
        }
        canceler.setEnabled(enabled);
        return canceler.getEnabled();
    }

    /**
     * Disables and releases the canceler made by initAEC; returns false when there is none.
     */
    public boolean release() {
        if (null == canceler) {
            return false;
        }
        canceler.setEnabled(false);
        canceler.release();
        return true;
    }

    /***
     * Transform PCM to WAV
     *
     * @param inFilename
     *            The path of source PCM file
     * @param outFilename
     *            The path of destination WAV file
     * @param deleteOriginFile
     *            If deleteOriginFile is "true", the original file would be
     *            deleted
     * @return Transform successfully will return "true"
     */
    public static boolean makePCMFileToWAVFile(String inFilename, String outFilename, boolean deleteOriginFile) {
        InputStream in;
        OutputStream out;

        // The PCM data is copied in 4096-byte chunks.
        byte[] data = new byte[4096];
        int bytes = 0;

        File file = new File(inFilename);
        if (!file.exists()) {
            return false;
        }
        int size = (int) file.length();

        WaveHeader header = new WaveHeader();
        // 长度字段 = 内容的大小（PCMSize) +　头部字段的大小(不包括前面4字节的标识符RIFF以及fileLength本身的4字节)
        header.fileLength = size + (44 - 8);
        header.FmtHdrLeth = 16;
        header.BitsPerSample = 16;
        header.Channels = 2;
        header.FormatTag = 0x0001;
        // The header always declares 8000 Hz stereo 16-bit PCM, whatever the input holds;
        // BlockAlign = 2*16/8 = 4 and AvgBytesPerSec = 4*8000 = 32000.
        header.SamplesPerSec = 8000;
        header.BlockAlign = (short) (header.Channels * header.BitsPerSample / 8);
        header.AvgBytesPerSec = header.BlockAlign * header.SamplesPerSec;
        header.DataHdrLeth = size;

        byte[] h;
        try {
            h = header.getHeader();
        } catch (IOException e1) {
            Log.e("PcmToWav", e1.getMessage());
            return false;
        }

        if (h.length != 44) // WAV标准，头部应该是44字节,如果不是44个字节则不进行转换文件
            return false;

        // Any existing output file is deleted first, then the header and the PCM bytes are written
        // in that order.
        File fileTemp = new File(outFilename);
        if (fileTemp.exists())
            fileTemp.delete();
        try {
            out = new BufferedOutputStream(new FileOutputStream(outFilename));
            out.write(h, 0, h.length); // 先写入wav文件的头部
            in = new BufferedInputStream(new FileInputStream(file));
            while ((bytes = in.read(data)) != -1) {
                out.write(data, 0, bytes); // 将pcm源文件的数据写入到wav文件
            }
            in.close();
            out.close();

        } catch (FileNotFoundException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        }

        // The source is deleted only after both streams closed without an exception.
        if (deleteOriginFile) {
            // 如果删除原始PCM文件
            file.delete();
        }
        return true;

    }
}
