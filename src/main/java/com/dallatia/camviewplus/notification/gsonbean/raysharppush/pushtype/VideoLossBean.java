/*
 * Holds the channel numbers that a video-loss entry applies to.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * 视频丢失报警.
 */
public class VideoLossBean {
    public List<Integer> Channel;
}
