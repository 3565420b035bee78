/*
 * Holds two public integer constants used as action codes; the class has no other members.
 */
package com.bradalor.cirrus.timebar;

public class ActionType {

    public static final int PLAY_VIDEO_BY_DRAG_TIME = 0x000003E9;

    public static final int SCROLLING_TIME_BAR = 0x000003EA;

}
