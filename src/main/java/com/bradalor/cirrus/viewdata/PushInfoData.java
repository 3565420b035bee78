package com.bradalor.cirrus.viewdata;

/**
 * The push settings that DevicesManager.setPushParameter hands through SCDevice to the native
 * library, which reads them. No caller in this version fills one in Java.
 */
public class PushInfoData {
}
