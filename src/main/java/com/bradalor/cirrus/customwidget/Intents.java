/*
 * Collects the app's shared constants in one place. These are Android intent action strings
 * matched by exact text, integer codes that label messages, results and screens, and small
 * numbered choices for modes, streams, device kinds and push channels. It also holds index
 * positions into per-user rights data. The three static boolean flags are the only mutable state,
 * and they are shared by every class in the process that reads or writes them. Nothing here checks
 * values, and several int codes from different groups share a number, so a receiver can tell them
 * apart only by the context it expects.
 */
package com.bradalor.cirrus.customwidget;

/**
 * Every member is static, so callers use the class name directly. The static final fields with
 * constant initializers are compile-time constants, and Java copies them into each class that
 * reads them, so an edited value takes effect only in classes recompiled afterwards.
 */
public class Intents {
    /**
     * Plain static flag that is false when the class loads. It is not volatile, so a write on one
     * thread is guaranteed to be seen on another only if some other synchronization orders the
     * two.
     */
    public static boolean isStartInit = false;
    /**
     * Follows the same rules as isStartInit: it starts false and is not volatile.
     */
    public static boolean isDeInitLib = false;
    /**
     * volatile makes each write visible at once to reads on any thread, but a check followed by a
     * set is still two separate steps and is not atomic.
     */
    public static volatile boolean isInitLib = false;
    /**
     * Only the text is compared where this key is looked up, so renaming the field changes nothing
     * at run time, while editing the string does.
     */
    public static final String TAG_AGREE_PRIVACY = "tag_agree_privacy";

    /**
     * Action strings from here through the push group are matched by exact text in intent filters,
     * so the sender and every receiver should use the same constant. A hand-written copy with one
     * wrong character matches nothing and gives no error.
     */
    public static final String DEV_LOGIN_SUCCESSFUL_PLAY_VIDEO = "com.dallatia.rxcamhd.DEV_LOGIN_SUCCESSFUL_PLAY_VIDEO";
    public static final String REFRESH_DEV_LIST = "com.dallatia.intent.action.REFRESH_DEV_LIST";
    public static final String REFRESH_SELCHANNELVIEW_MSG = "com.dallatia.intent.action.REFRESH_SELCHANNELVIEW_MSG";
    public static final String ACTION_REFRESH_ALARM_MSG = "com.dallatia.intent.action.REFRESH_ALARM_MSG";
    /**
     * This holds the same text as ACTION_REFRESH_ALARM_MSG. An intent filter for either action
     * therefore receives broadcasts sent with the other, and code comparing action strings cannot
     * tell the two apart.
     */
    public static final String ACTION_PROGRESS_REFRESH_ALARM_MSG = "com.dallatia.intent.action.REFRESH_ALARM_MSG";
    public static final String ACTION_LOGIN_DATA_CHANGE_REFRESH_VIEW = "com.dallatia.rxcamhd.LOGIN_DATA_CHANGE";
    public static final String ACTION_SHOW_ALARM_DIALOG = "com.dallatia.intent.action.SHOW_ALARM_DIALOG";
    public static final String ACTION_PROGRESS_PLAY_ALARM_VIDEO = "com.dallatia.intent.action.PROGRESS_PLAY_ALARM_VIDEO";
    public static final String ACTION_PLAY_ALARM_VIDEO = "com.dallatia.intent.action.PLAY_ALARM_VIDEO";
    public static final String ACTION_REFRESH_ALARMDEVICENAME = "com.dallatia.intent.action.REFRESH_ALARMDEVICENAME";
    /**
     * The field name says LIVEDEVICENAME, but the text ends in REFRESH_DEVICENAME, as the next
     * field's text ends in REFRESH_CHANNELNAME. Filters match the text, so refer to the field
     * rather than rebuilding the string from its name.
     */
    public static final String ACTION_REFRESH_LIVEDEVICENAME = "com.dallatia.intent.action.REFRESH_DEVICENAME";
    public static final String ACTION_REFRESH_LIVECHANNELNAME = "com.dallatia.intent.action.REFRESH_CHANNELNAME";
    public static final String ACTION_REFRESH_VIDEOSTATUS = "com.dallatia.intent.action.REFRESH_VIDEOSTATUS";

    /**
     * The bind actions here and the unbind actions below form parallel sets of start, end, fail
     * and successful. The strings differ only in BIND or UNBIND and in the last word.
     */
    public static final String ACTION_PUSH_DEVICE_BIND_START = "com.dallatia.intent.action.DEVICE_BIND_START";
    public static final String ACTION_PUSH_DEVICE_BIND_END = "com.dallatia.intent.action.DEVICE_BIND_END";
    public static final String ACTION_PUSH_DEVICE_BIND_FAIL = "com.dallatia.intent.action.DEVICE_BIND_FAIL";
    public static final String ACTION_PUSH_DEVICE_BIND_SUCCESSFUL = "com.dallatia.intent.action.DEVICE_BIND_SUCCESSFUL";

    public static final String ACTION_PUSH_DEVICE_UNBIND_START = "com.dallatia.intent.action.DEVICE_UNBIND_START";
    public static final String ACTION_PUSH_DEVICE_UNBIND_END = "com.dallatia.intent.action.DEVICE_UNBIND_END";
    public static final String ACTION_PUSH_DEVICE_UNBIND_FAIL = "com.dallatia.intent.action.DEVICE_UNBIND_FAIL";
    public static final String ACTION_PUSH_DEVICE_UNBIND_SUCCESSFUL = "com.dallatia.intent.action.DEVICE_UNBIND_SUCCESSFUL";

    public static final String ACTION_GOTO_NOTIFICATION = "com.dallatia.intent.action.GOTO_NOTIFICATION";
    /**
     * The text ends in REGISTER_GCM, without the ONBOOT in the field name, and only the text takes
     * part in matching.
     */
    public static final String ACTION_REGISTER_GCM_ONBOOT = "com.dallatia.intent.action.REGISTER_GCM";

    public static final String ACTION_APP_REPLACE = "com.dallatia.intent.action.APP_REPLACE";
    /**
     * These two strings equal the Android platform's own connectivity-change and locale-changed
     * broadcast actions, so receivers filtering on them get system broadcasts, not only ones sent
     * by this app.
     */
    public static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String ACTION_LOCALE_CHANGED = "android.intent.action.LOCALE_CHANGED";
    public static final String ACTION_ENABLE_DEVICE_PUSH = "com.dallatia.intent.action.ENABLE_DEVICE_PUSH";
    public static final String ACTION_DISABLE_DEVICE_PUSH = "com.dallatia.intent.action.DISABLE_DEVICE_PUSH";
    /**
     * The text is the cloud-messaging receive action, not an app-prefixed string, so a filter
     * using it matches push deliveries from that service. The other four RECEIVE actions below use
     * the app prefix and differ only in their bd, xg, gcm or gcmbg segment.
     */
    public static final String ACTION_PROGRESS_TK_MSG = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_PROGRESS_BD_MSG = "com.dallatia.intent.action.bd.RECEIVE";
    public static final String ACTION_PROGRESS_XG_MSG = "com.dallatia.intent.action.xg.RECEIVE";
    public static final String ACTION_PROGRESS_GCM_MSG = "com.dallatia.intent.action.gcm.RECEIVE";
    public static final String ACTION_PROGRESS_GCMBG_MSG = "com.dallatia.intent.action.gcmbg.RECEIVE";

    /**
     * This group runs from 10001 to 10012 with 10003 unused, and it is declared out of numeric
     * order.
     */
    public static final int COPY_CHANNELS = 10001;
    public static final int COPY_WEEK = 10002;
    public static final int ROTATION_SCREEN = 10006;
    public static final int ACTION_REG_USER_SHOWTOAST = 10005;
    public static final int REFRASH_BUTTON_BACKGROUND = 10004;
    public static final int REFRASH_MENU_BACKGROUND = 10007;
    /**
     * The five cast codes take 10008 to 10012, directly after REFRASH_MENU_BACKGROUND at 10007.
     */
    public static final int CONNECTION_CAST_FLING_SUCCESS = 10008;
    public static final int CONNECTION_CAST_FLING_FAIL = 10009;
    public static final int CONNECTION_CAST_FLING_START = 10010;
    public static final int CONNECTION_CAST_SUCCESS = 10011;
    public static final int CONNECTION_CAST_FAIL = 10012;

    /**
     * These reuse 10001 to 10003, so SCAN_IP_REQ equals COPY_CHANNELS and SCAN_DEVICE_ID_REQ
     * equals COPY_WEEK. Java rejects duplicate constant case labels, so one int switch cannot list
     * both names of such a pair.
     */
    public static final int SCAN_IP_REQ = 10001;
    public static final int SCAN_DEVICE_ID_REQ = 10002;
    public static final int SCAN_PUSH_ID_REQ = 10003;

    /**
     * The same two copy choices are numbered from 0 here, unlike COPY_CHANNELS and COPY_WEEK. A 0
     * or 1 from this pair must not be passed where a 1000x code is expected, nor the reverse.
     */
    public static final int TYPE_OF_COPY_CHANNEL = 0;
    public static final int TYPE_OF_COPY_WEEK = 1;

    /**
     * These connection and session codes run without gaps from 0 to 28. By name, 0 to 3 cover
     * connecting, 4 to 12 login outcomes, 13 to 21 the live preview stream and 22 to 28 recorded
     * playback, so a lookup table indexed by them needs 29 entries.
     */
    public static final int NET_MSG_CONNECT_START = 0;
    public static final int NET_MSG_CONNECT_SUCCESS = 1;
    public static final int NET_MSG_CONNECT_FAIL = 2;
    public static final int NET_MSG_CONNECT_CLOSED = 3;
    public static final int NET_MSG_LOGIN_REQUEST = 4;
    public static final int NET_MSG_LOGIN_SUCCESS = 5;
    public static final int NET_MSG_LOGIN_USER_LOGINED = 6;
    public static final int NET_MSG_LOGIN_NO_USER_NAME = 7;
    public static final int NET_MSG_LOGIN_PASSWORD_ERROR = 8;
    public static final int NET_MSG_LOGIN_FAIL = 9;
    public static final int NET_MSG_LOGIN_NO_RIGHT = 10;
    public static final int NET_MSG_IP_FILTER = 11;
    public static final int NET_MSG_OVER_MAX_USER = 12;
    public static final int NET_MSG_PREVIEW_WAIT_LOGIN = 13;
    public static final int NET_MSG_PREVIEW_OPEN_STREAM = 14;
    public static final int NET_MSG_PREVIEW_OPEN_STREAM_SUCCESS = 15;
    public static final int NET_MSG_PREVIEW_OPEN_STREAM_FAIL = 16;
    public static final int NET_MSG_PREVIEW_STREAM_CLOSED = 17;
    public static final int NET_MSG_PREVIEW_DEV_OFF_LIVE = 18;
    public static final int NET_MSG_PREVIEW_DEV_ON_LIVE = 19;
    public static final int NET_MSG_PREVIEW_CLOSE_VIDEO = 20;
    public static final int NET_MSG_PREVIEW_MAX_PREV_NUM_ERR = 21;
    public static final int NET_MSG_RECORD_PLAY_CLOSED = 22;
    public static final int NET_MSG_RECORD_PLAY_NO_DATA = 23;
    public static final int NET_MSG_RECORD_PLAY_WAIT_LOGIN = 24;
    public static final int NET_MSG_RECORD_PLAY_OPEN_STREAM = 25;    //开启录像回放码流
    public static final int NET_MSG_RECORD_PLAY_OPEN_STREAM_SUCCESS = 26;    //开启录像码流成功
    public static final int NET_MSG_RECORD_PLAY_OPEN_STREAM_FAIL = 27;    //开启录像码流失败
    public static final int NET_MSG_RECORD_PLAY_MUTEX_PLAYBACK = 28;        //互斥回放

    /**
     * EXIT_APP at 1000 also equals PROCESS_CHANNEL_MODE, and GOBACK_TO_MAINMENU at 2002 also
     * equals PROCESS_HDD_ALARM further down. These pairs are indistinguishable by value.
     */
    public static final int EXIT_APP = 1000;
    public static final int GOBACK_PROGRESS = 1001;
    public static final int UPDATE_PASSWORD = 200;
    public static final int DESTROY_INIT = 2000;
    public static final int GOBACK_TO_MAINMENU = 2002;
    /**
     * The 100 block runs from 100 to 190 with 103, 104 and 173 unused.
     */
    public static final int GOTO_NEXTVIEW = 100;
    public static final int ACTION_SELECTED_SHOWVIEWS_MODE = 101;//选择显示模式
    public static final int ACTION_PLAY_VIDEOS_BY_DEVICE_MANAGER = 102;//设备管理界面播放单个视频
    public static final int ACTION_HIDE_VIDEO_VIEW = 105;//隐藏视频界面
    public static final int ACTION_USER_NO_RIGHT = 106;//用户无权限
    public static final int ACTION_USE_CHANNEL_NO_RIGHT = 107;//通道无权限
    public static final int ACTION_STOP_RELAY_VIDEO = 108;//停止中转服务器连接视频
    public static final int ACTION_REFRESH_VIDEO_VIEW = 109;//刷新视频界面
    public static final int ACTION_PTZ_TOOL_SHOW = 110;
    public static final int ACTION_PTZ_TOOL_HIDE = 111;
    public static final int ACTION_PTZ_ARROW_UP = 112;
    public static final int ACTION_PTZ_ARROW_DOWN = 113;
    public static final int ACTION_PTZ_ARROW_LEFT = 114;
    public static final int ACTION_PTZ_ARROW_RIGHT = 115;
    public static final int ACTION_PTZ_STOP = 116;
    public static final int ACTION_PLAY_PREVIOUS_CHANNEL = 117;
    public static final int ACTION_PLAY_NEXT_CHANNEL = 118;
    public static final int ACTION_RESET_ALL_VIDEO_WINDOWS_FULLSCREEN = 119;
    public static final int ACTION_RESET_ALL_VIDEO_WINDOWS_NORMALSCREEN = 120;
    public static final int ACTION_PLAY_PREVIOUS_PAGE = 121;
    public static final int ACTION_PLAY_NEXT_PAGE = 122;
    public static final int ACTION_RESTORE_DATA = 123;
    public static final int ACTION_RESET_HIDE_MENU_TIME = 124;
    public static final int ACTION_STOPALL_PLAY_VIDEOS = 125;
    public static final int ACTION_SET_ALL_VIEWS_FULLSCREEN = 126;//设置全屏显示
    public static final int ACTION_REFRESH_CHANNEL_MSG = 127;

    public static final int ACTION_LIVE_PLAY_FAIL = 128;
    public static final int ACTION_LIVE_RELAY_PLAY = 129;

    public static final int ACTION_SNAPSHOT_TOAST = 130;//抓拍

    public static final int ACTION_NO_SDCARD_TOAST = 131;

    /**
     * The add-favorite and delete-favorite refresh codes are 132 and 149, so no single contiguous
     * range test covers just these two.
     */
    public static final int ACTION_REFRESH_DEV_LIST_ADD_FAVORITE = 132;
    public static final int ACTION_STOP_RELAY_VIDEO_TOAST = 133;
    public static final int ACTION_STOP_ALL_VIDEOS = 134;//停止所有播放界面视频
    public static final int ACTION_STOP_SEL_VIDEO = 135;
    public static final int ACTION_UPDATE_PASSWD_SUCCESSFUL = 136;
    public static final int ACTION_REFRESH_VIDEO_VIEW_RESET_SIZE = 137;

    public static final int ACTION_SET_RECORD_BTN_IMAGE = 139;
    public static final int ACTION_SELECT_PLAY_VIDEO_TYPE = 140;
    public static final int ACTION_SELECT_PAGE_MODE = 141;
    public static final int ACTION_SET_TOOL_BAR_STATE = 142;
    public static final int ACTION_DELETE_DEVICE = 143;
    public static final int ACTION_SET_SOUND = 144;
    public static final int ACTION_REFRESH_STOP_STOPALL_BTN = 145;
    public static final int ACTION_REFRESH_STOPALL_BTN = 146;
    public static final int ACTION_REFRESH_PLAY_FAIL = 147;
    public static final int ACTION_RESTORE_PLAY = 148;
    public static final int ACTION_REFRESH_DEV_LIST_DEL_FAVORITE = 149;
    public static final int ACTION_STOP_PLAY_VIDEO_SCROLL_VIEW = 150;
    public static final int ACTION_USE_VIDEO_ACTIVE_SINGLE_CHANNEL = 151;
    public static final int ACTION_REFRESH_VIDEOVIEW_CHANGE_MENU = 152;
    public static final int ACTION_SNAPSHOT_PICTURE = 153;
    /**
     * Unlike its neighbours, this is a String broadcast action, not an int code, so it is matched
     * by text like the actions at the top of the class.
     */
    public static final String ACTION_SNAPSHOT_PICTURE_BACKGROUND = "com.dallatia.intent.action.ACTION_SNAPSHOT_PICTURE_BACKGROUND";
    public static final int ACTION_PROGRESS_SEL_DEVS = 154;
    public static final int ACTION_GOBACK_VIEW = 155;
    public static final int ACTION_PROGRESS_RESULT = 156;
    public static final int ACTION_REFRESH_PAGE_INFO_VIEW = 157;

    public static final int ACTION_SHOW_MODE_DIALOG = 158;
    public static final int ACTION_SHOW_STREAM_DIALOG = 159;

    public static final int ACTION_VIEWPAGE_SCROLL = 160;
    public static final int ACTION_VIEWPAGE_NOT_SCROLL = 161;
    public static final int ACTION_LIVE_CHANGE_PLAYMODEBTN = 162;
    public static final int ACTION_SET_SOUND_DUALTALK_BTN_IMAGE = 163;
    /**
     * 1631 lies outside the 100 to 190 block, so any check that accepts only that range rejects
     * this code.
     */
    public static final int ACTION_SET_SOUND_DUALTALK_BTN_IMAGE_OLD = 1631;
    public static final int ACTION_NOT_SUPPORT_DUALTALK = 164;
    public static final int ACTION_DUALTALK_FAIL_CONNECT = 165;
    public static final int ACTION_NOT_SUPPORT_IDS_STREAM = 166;
    public static final int ACTION_SET_FAVORITE_BTN_IMAGE = 167;
    public static final int ACTION_SET_LIVEPAGE_SCROLL = 168;
    public static final int ACTION_RECORD_DONE = 169;
    /**
     * The Wi-Fi device results 170 to 172 stop just before the 173 gap.
     */
    public static final int ADD_WIFI_DEVICE_SUCCESS = 170;
    public static final int SEARCH_WIFI_DEVICE_DELAY = 171;
    public static final int SEARCH_WIFI_DEVICE_FAIL = 172;
    public static final int ACTION_SELECT_ALL_PLAY_VIDEO_TYPE = 174;
    public static final int ACTION_SHOW_ALL_STREAM_DIALOG = 175;
    public static final int ACTION_REFRESH_TITLE_ICON = 176;
    public static final int ACTION_REFRESH_ADDQRLIST_TITLE_ICON = 177;
    public static final int ACTION_REFRESH_TABVIEW = 178;
    public static final int ACTION_REFRESH_TABSCANVIEW = 179;
    public static final int ACTION_ADDDEVICE_MANUAL = 180;
    public static final int REFRESH_ONLINE_DEVICE_LIST = 181;
    public static final int ACTION_REFRESH_ONLINEDEVICE_TITLE_ICON = 182;
    public static final int SHOW_ONLINE_DEVICE_DETAILS = 183;
    public static final int ACTION_REFRESH_TABWIFIVIEW = 184;

    public static final int ACTION_SELECT_CUSTOM_STREAM = 185;
    /**
     * 15 continues the PROCESS_ result numbering after PROCESS_GETHDDFORMATINFO at 14, even though
     * it is declared here. It also equals NET_MSG_PREVIEW_OPEN_STREAM_SUCCESS.
     */
    public static final int PROCESS_FlOOD_LIGHT_ALARM = 15;
    public static final int ACTION_CHANNEL_OFFLINE = 186;
    public static final int ACTION_CHANNEL_OFFLINE_CLOSEVIDEO = 187;
    public static final int ACTION_SHOW_AFTER_ADDSUCCESS_ONLINEDEV = 188;
    public static final int ACTION_PREVIEW_CHANGE_INFO = 189;
    public static final int ACTION_UPDATA_PLAYTYPEBTN_STATE = 190;
    /**
     * 1136 fills the gap in the 1100 block between ACTION_SET_MONTH_DATA at 1135 and
     * ACTION_RETURN_REMOTE_STREAM_TYPE at 1137.
     */
    public static final int ACTION_CHECK_CHANNEL_STATUS_ISSIX = 1136;

    /**
     * These four scale choices run without gaps from 0 to 3, so they can index a four-entry array.
     * The last two name 4:3 and 16:9; at 16:9, for example, a width of 1920 gives a height of
     * 1080.
     */
    public static final int LIVE_VIDEOSCALE_STRETCH = 0;
    public static final int LIVE_VIDEOSCALE_ORIGIN = 1;
    public static final int LIVE_VIDEOSCALE_FOUR_THREE = 2;
    public static final int LIVE_VIDEOSCALE_SIXTEEN_NINE = 3;

    //sdk相关
    public static final int DEVICE_ADD = 300;

    /**
     * Result kinds run from 0 to 14 with 8 unused, plus 15 at PROCESS_FlOOD_LIGHT_ALARM, 999, 1000
     * and 2002 at PROCESS_HDD_ALARM. The small values overlap the NET_MSG_ and LIVE_ codes, so
     * they are meaningful only where a PROCESS_ value is expected.
     */
    public static final int PROCESS_LOGIN_RESULT = 0;
    public static final int PROCESS_LIVE_RESULT = 1;
    public static final int PROCESS_PLAYBACK_RESULT = 2;
    public static final int PROCESS_ALL_CHANNELS_STATUS = 3;
    public static final int PROCESS_CHANNELS_STATUS = 4;
    public static final int PROCESS_WIFI_LOGIN = 5;
    public static final int PROCESS_ONLINE_DEVICE = 6;
    public static final int PROCESS_WIZARD_INFO = 7;
    public static final int PROCESS_REMOTETHUMBNAILS_INFO = 9;
    public static final int PROCESS_PAIR = 10;
    public static final int PROCESS_ONECHANNEL_STATUS = 11;
    public static final int PROCESS_ONECHANNEL_NAME = 12;
    public static final int PROCESS_HAVEWIZARD_STATUS = 13;
    public static final int PROCESS_GETHDDFORMATINFO = 14;
    public static final int PROCESS_GETDELETETHUMBNAIL = 999;
    /**
     * This shares 0 with PROCESS_LOGIN_RESULT just above, so the two cannot be told apart by
     * value.
     */
    public static final int ACTION_DELETE_FILES = 0;
    public static final int PROCESS_CHANNEL_MODE = 1000;
    public static final int RECORDLIST_VIEW_REFRESH = 800;
    public static final int HELP_PAGE_LOAD_FINISH = 702;

    /**
     * 614 to 617 continue the 600 block. That block covers 600 to 617 with 608 unused, and its
     * members are spread over several groups in this class.
     */
    public static final int ACTION_HIDE_WAIT_DIALOG = 615;
    public static final int ACTION_SHOW_WAIT_DIALOG = 614;
    public static final int ACTION_SYNC_PUSH_DEVICE = 616;

    public static final int ACTION_SHOW_CONNECT_FAIL_DIALOG = 617;

    public static final int DEV_LOGIN_AGAIN = 609;
    /**
     * These stream choices are 0 main, 1 sub and 2 mobile. The first two line up with
     * ABILITY_TYPE_MAINSTREAM and ABILITY_TYPE_SUBSTREAM, but 2 here is mobile while ABILITY_TYPE_
     * 2 is the snap stream.
     */
    public static final int CONF_MAIN_STREAM = 0;
    public static final int CONF_SUB_STREAM = 1;
    public static final int CONF_MOBILE_STREAM = 2;
    public static final int PROCESS_HDD_ALARM = 2002;

    /**
     * 1145 to 1154 continue the 1100 block, which as a whole uses every value from 1100 to 1158.
     */
    public static final int ACTION_CHANNEL_ALL_STATUS = 1145;
    public static final int ACTION_CHANNEL_SELCOUNT = 1146;
    public static final int ACTION_HIDE_SNAPORRECORD_MESSAGE = 1147;
    public static final int ACTION_LIVE_FULLSCREEN = 1148;
    public static final int ACTION_SHOW_FIRSTINLIVECHANNEL_MESSAGE = 1149;
    public static final int ACTION_REFRESH_LIVELIST = 1150;
    public static final int ACTION_HIDE_WIZARD = 1151;
    public static final int ACTION_REFRESH_ALARMLIST = 1152;

    public static final int ACTION_REFRESH_HDDINFO_FORMAT = 1153;
    public static final int ACTION_REFRESH_DELETE_THUMBNAIL = 1154;

    /**
     * 206 fills the slot between ACTION_REFRESH_TIME_BAR at 205 and ACTION_SEARCH_CHANNEL_DAY at
     * 207.
     */
    public static final int ACTION_COLOSE_WAIT_DIALOG = 206;
    public static final int ACTION_OPERATION_BTN = 502;
    public static final int ACTION_SNAPSHOT_ALL_FINISH = 501;
    public static final int ACTION_CLOSE_SETTING_LAYOUT = 500;
    public static final int UPDATE_PASSWORD_LOGINED = 600;
    public static final int ADD_DEV_DISMISS_WAITDIALOG = 606;
    public static final int ADD_DEV_LOGIN_SUCCESSFUL = 604;

    /**
     * The time bar and playback search codes take 201 to 229, with 206 declared above and 221
     * unused. UPDATE_PASSWORD takes 200.
     */
    public static final int ACTION_INIT_DEFAULT_TIME_BAR = 201;
    public static final int ACTION_REFRESH_TIME_BAR_INFO = 202;
    public static final int ACTION_PLAY_IN_PROGRESS = 203;
    public static final int ACTION_RESET_DEFAULT_TIME_BAR = 204;
    public static final int ACTION_REFRESH_TIME_BAR = 205;

    public static final int ACTION_SEARCH_CHANNEL_DAY = 207;
    public static final int ACTION_SEARCH_DAY_DONE = 208;
    public static final int ACTION_REFRESH_PLAYBACKTIME_BARS = 209;
    public static final int ACTION_RESET_PROGRESSDRAG = 210;
    public static final int ACTION_REFRESH_TIME_BAR_BY_TIME = 211;
    public static final int ACTION_SWAP_DATEINFO = 212;
    public static final int ACTION_TIME_BAR_STOP_SCROLL = 213;
    public static final int ACTION_SEARCH_CHANNEL_PLAYTIME_EXIST = 214;
    public static final int ACTION_INVALIDATE_TIME_BAR_BY_POS = 215;
    public static final int ACTION_SET_PLAYBACK_SEL_VIEW = 216;
    public static final int ACTION_SEARCH_DEVICE_DAYS_IN_MONTH = 217;
    public static final int ACTION_SEARCH_CHANNEL_PLAYTIME_DONE = 218;
    public static final int ACTION_PLAYBACK_VIDEO_NOT_FIND_DATE = 219;
    public static final int ACTION_SEARCH_DAYS = 220;
    public static final int ACTION_CLICK_CHILD_ITEM = 222;
    public static final int ACTION_DELAY_SEARCH_TIME = 223;
    public static final int ACTION_OVER_SEL_CHANNEL = 224;
    public static final int ACTION_CLICK_GROUP_ITEM = 225;
    public static final int ACTION_PLAYBACK_VIDEO_NO_SUBSTREAMTYPE = 228;
    public static final int ACTION_STOP_SHANYUN_RELAYMODE_VIDEO = 227;
    public static final int ACTION_ONE_CHANNEL_REFRESH_STATUS = 229;
    public static final int ACTION_CHANGE_INFORMATION_BAR_STATUS = 226;

    public static final int ACTION_LOCAL_PLAY_SUCCESS = 401;
    public static final int ACTION_LOCAL_PLAY_FAIL = 402;
    public static final int ACTION_LOCAL_PLAY_REFRESH_SEEKBAR = 403;
    public static final int ACTION_LOCAL_PLAY_END = 404;
    public static final int ACTION_TIMEBAR_TOUCHEVENT = 405;

    /**
     * This run covers 1111 to 1144, with 1136 declared earlier, and gives 1117 to two names.
     */
    public static final int ACTION_SAVE_CONF_DATA = 1111;
    public static final int ACTION_RETURN_REGISTER_RES = 1113;
    public static final int ACTION_RETURN_LOGIN_RES = 1114;
    public static final int ACTION_RETURN_FINDEMAIL_RES = 1115;
    public static final int ACTION_RETURN_RESETPASSWORD_RES = 1116;
    public static final int ACTION_RETURN_QUERYDEV_RES = 1117;
    /**
     * This has the same value as the line above. A handler branching on 1117 takes the same path
     * for both names, and one switch cannot hold both as case labels.
     */
    public static final int ACTION_PASSWORD_ERROR = 1117;
    public static final int ACTION_RETURN_ADDDEV_RES = 1118;
    public static final int ACTION_RETURN_MODIFY_RES = 1119;
    public static final int ACTION_RETURN_DELETE_RES = 1120;
    public static final int ACTION_REFRESH_CUSTOMSTREAM_VIEW = 1121;
    public static final int ACTION_RETSET_PLAYVIDEO_STREAMPARAMETER = 1122;
    public static final int ACTION_COMPARE_TIME_SUCCESS = 1123;
    public static final int ACTION_COMPARE_TIME_FAIL = 1124;
    public static final int ACTION_REFRESH_TIME = 1125;
    public static final int ACTION_STOP_TIME = 1126;
    public static final int ACTION_REPLAY_VIDEO_VIEW = 1127;
    public static final int ACTION_SHOW_TAB_WIZARD_LANGUAGE = 1128;
    public static final int ACTION_SHOW_TAB_WIZARD_AREA = 1129;
    public static final int ACTION_SHOW_TAB_WIZARD_DATETIME = 1130;
    public static final int ACTION_SHOW_TAB_WIZARD_SAVE = 1131;
    public static final int ACTION_SHOW_FROM_TAB_WIZARD_SAVE = 1132;
    public static final int ACTION_SHOW_DEVICEINFO_FROM_TAB_WIZARD = 1133;
    public static final int ACTION_GET_WIZARD_LANGUAGE_DATA = 1134;
    public static final int ACTION_SET_MONTH_DATA = 1135;
    public static final int ACTION_RETURN_REMOTE_STREAM_TYPE = 1137;
    public static final int ACTION_RETURN_REMOTE_RECORD_TYPE = 1138;
    public static final int ACTION_RETURN_REMOTE_DATE = 1139;
    public static final int ACTION_RETURN_REMOTECHANGE_CHANNEL = 1140;
    public static final int ACTION_RETURN_RECORDTYPE_CHANGE = 1141;
    public static final int ACTION_GOTO_PAIR_FINISH = 1142;
    public static final int ACTION_CLICK_ITEM_ANOTHER_ALARM = 1143;
    public static final int ACTION_CLICK_ITEM_HDD_ALARM = 1144;

    /**
     * 3001 to 3009 form a block that no other group in this class uses.
     */
    public static final int ACTION_DUANTALK_BUSY = 3001;
    public static final int ACTION_DEVICE_VERSION_REPORT = 3002;
    public static final int ACTION_DEVICE_VERSION_UPGRADE = 3003;
    public static final int ACTION_DEVICE_AUDIO_REPORT = 3004;
    public static final int ACTION_DEVICE_AUDIO_INIT = 3005;
    public static final int ACTION_DEVICE_RXMODE_REPORT = 3006;
    public static final int ACTION_DEVICE_PUSH_REPORT = 3007;
    public static final int ACTION_SAVE_REAL_TUTK_ID = 3008;
    public static final int ACTION_SAVE_REAL_TUTK_ID_AND_PUSH_ID = 3009;


    /**
     * 138 sits in the 100 block between ACTION_REFRESH_VIDEO_VIEW_RESET_SIZE at 137 and
     * ACTION_SET_RECORD_BTN_IMAGE at 139, not near EXIT_APP at 1000.
     */
    public static final int ACTION_EXIT_APP = 138;

    //ptz命令
    public static final int PTZ_SET = 1;
    /**
     * The PTZ commands are numbered 1 to 3 and no 0 is named, so a default int of 0 matches none
     * of them.
     */
    public static final int PTZ_CALL = 2;
    public static final int PTZ_DEL = 3;

    /**
     * LIVE_MODE and PLAYBACK_MODE are a separate pair from the pane counts below. PLAYBACK_MODE
     * and LIVE_MODE_1 are both 1, so the meaning depends on which field a value is compared
     * against.
     */
    public static final int LIVE_MODE = 0;
    public static final int PLAYBACK_MODE = 1;
    /**
     * Each value with a grid comment is the product of the grid's sides, for example 4 for 2*2 and
     * 108 for 12*9. The number itself is therefore the pane count, not a position in a list, and
     * the values are not contiguous.
     */
    public static final int LIVE_MODE_1 = 1;    //单画面
    public static final int LIVE_MODE_4 = 4;    //2*2
    public static final int LIVE_MODE_9 = 9;    //3*3
    public static final int LIVE_MODE_16 = 16;    //4*4
    public static final int LIVE_MODE_32 = 32;
    public static final int LIVE_MODE_36 = 36;    //6*6
    public static final int LIVE_MODE_8 = 8;
    public static final int LIVE_MODE_6 = 6;
    public static final int LIVE_MODE_72 = 72;
    public static final int LIVE_MODE_108 = 108;    //12*9
    public static final int LIVE_MODE_80 = 80;

    /**
     * These three quality choices run without gaps from 0 to 2.
     */
    public static final int LIVE_PLAY_TYPE_CLEAR = 0;
    public static final int LIVE_PLAY_TYPE_BALANCE = 1;
    public static final int LIVE_PLAY_TYPE_FLUENT = 2;

    /**
     * 11100 has one more digit than 1110, which puts it far outside the 1100 block, so it cannot
     * collide with ACTION_GET_CHANNELS_STATUS.
     */
    public static final int ACTION_GET_CHANNELS_STATUS = 1110;
    public static final int ACTION_GET_ALL_CHANNELS_STATUS = 11100;

    /**
     * Configuration requests take 1100 to 1108. 1109 and 1112 are declared a few lines down, and
     * 1155 to 1158 extend the block past ACTION_REFRESH_DELETE_THUMBNAIL at 1154.
     */
    public static final int ACTION_GET_CONF_LIVE_PREVIEW_DATA = 1100;
    public static final int ACTION_GET_CONF_INFO_DATA = 1101;
    public static final int ACTION_GET_CONF_LIVE_DATA = 1102;
    public static final int ACTION_GET_CONF_MAINSTREAM_DATA = 1103;
    public static final int ACTION_GET_CONF_SUBSTREAM_DATA = 1104;
    public static final int ACTION_GET_CONF_NETWORK_DATA = 1105;
    public static final int ACTION_SET_CONF_NETWORK_DATA = 1106;
    public static final int ACTION_GET_CONF_SCHEDULE_DATA = 1107;
    public static final int ACTION_GET_CONF_USER_DATA = 1108;
    public static final int ACTION_GET_PIR_MOTION = 1155;
    public static final int ACTION_GET_PIR_NORMAL = 1156;
    public static final int ACTION_DEVICE_AUDIO_CHANGE = 1158;
    public static final int ACTION_GET_CONF_LIVE_PIR_DATA = 1157;

    public static final int ACTION_GET_CONF_USER_EDIT_DATA = 1112;
    public static final int ACTION_SHOW_MSG_CONF_MAINSTREAM = 1109;

    /**
     * The SHOW_CONF_ layout codes fill 907 to 925 with no gaps, though they are declared out of
     * numeric order.
     */
    public static final int SHOW_CONF_COPY_LAYOUT = 911;
    public static final int SHOW_CONF_COPY_LAYOUT_RESULT = 912;
    public static final int SHOW_CONF_DEV_LAYOUT = 908;
    public static final int SHOW_CONF_INFO_LAYOUT = 909;
    public static final int SHOW_CONF_SEL_DEV_LAYOUT = 907;
    public static final int SHOW_CONF_LIVE_LAYOUT = 910;
    public static final int SHOW_CONF_MAINSTREAM_LAYOUT = 914;
    public static final int SHOW_CONF_SUBSTREAM_LAYOUT = 913;
    public static final int SHOW_CONF_SCHEDULE_LAYOUT = 915;
    public static final int SHOW_CONF_NETWORK_LAYOUT = 916;
    public static final int SHOW_CONF_USER_LAYOUT = 917;
    public static final int SHOW_CONF_USER_EDIT_LAYOUT = 918;
    public static final int SHOW_CONF_NVRSUBSTREAM_LAYOUT = 922;
    public static final int SHOW_CONF_IPCSUBSTREAM_LAYOUT = 923;
    public static final int SHOW_CONF_NVRSTREAM_LAYOUT = 920;
    public static final int SHOW_CONF_IPCSTREAM_LAYOUT = 921;
    public static final int SHOW_CONF_NVRLIVE_LAYOUT = 919;
    public static final int SHOW_CONF_HALFHOUR_SCHEDULE_LAYOUT = 924;
    public static final int SHOW_CONF_REMOTESETTING_ALARMTYPE_LAYOUT = 925;

    /**
     * These take 901 to 906 with 903 unused, just below the SHOW_CONF_ range.
     */
    public static final int PLAY_ALARM_DATA = 905;
    public static final int ALARM_PROMPTDIALOG_OK = 906;
    public static final int CHECK_UPDATE_VERSION = 901;
    public static final int CONNECT_UPDATE_SERVER_FAIL = 902;
    public static final int SHOW_ABOUT_VIEW = 904;

    /**
     * The device kinds are 0 to 4 and 6, with 5 unnamed. The three IPC kinds take 2, 3 and 4.
     */
    public static final int DEV_TYPE_DVR = 0;
    public static final int DEV_TYPE_NVR = 1;
    public static final int DEV_TYPE_IPC1 = 2;
    public static final int DEV_TYPE_IPC2 = 3;
    public static final int DEV_TYPE_IPC3 = 4;
    public static final int DEV_TYPE_MDVR = 6;

    /**
     * ON is 0 and OFF is 1, the reverse of the false 0 and true 1 convention, so treating a
     * non-zero value as on inverts the meaning.
     */
    public static final int ON = 0;
    public static final int OFF = 1;

    /**
     * The media kinds are 0 for a picture and 1 for a local video.
     */
    public static final int PICTURE = 0;
    public static final int LOCALVIDEO = 1;

    /**
     * 700 and 701 sit beside HELP_PAGE_LOAD_FINISH at 702.
     */
    public static final int SNAPSHOT_GRID_VIEW_REFRESH = 700;
    public static final int SNAPSHOT_PLAY_NEXT_IMAGE = 701;

    /**
     * The add-device codes from 601 to 613 are spread over several groups in the 600 block, with
     * 608 unused.
     */
    public static final int ADD_DEV_CON_SUCCESSFUL = 601;
    public static final int ADD_DEV_CON_FAIL = 602;
    public static final int ADD_DEV_DUPLICATE_NAME = 603;

    public static final int ADD_DEV_LOGIN_NORIGHT = 605;
    public static final int ADD_DEV_SHOW_WAITDIALOG = 607;

    public static final int SAVE_DEVICE_ACTION = 610;
    public static final int ADD_DEV_DUPLICATE_ID = 612;
    public static final int ADD_DEV_DUPLICATE_IP = 613;

    /**
     * The password update codes take 301 to 304, right after DEVICE_ADD at 300.
     */
    public static final int ACTION_UPDATE_PASSWD_SUCCESS = 301;
    public static final int ACTION_UPDATE_PASSWD_FAIL = 302;
    public static final int ACTION_PROCESS_UPDATE_PASSWD = 303;
    public static final int ACTION_DISMISS_UPDATE_PASSWD_DIALOG = 304;

    /**
     * Ability types 0 to 12 are contiguous, and ABILITY_SIZE is 13, one past the last, so an array
     * of ABILITY_SIZE entries has one slot for each of them.
     */
    public static final int ABILITY_TYPE_MAINSTREAM = 0;
    public static final int ABILITY_TYPE_SUBSTREAM = 1;
    public static final int ABILITY_TYPE_SNAPSTREAM = 2;
    public static final int ABILITY_TYPE_OSD = 3;
    public static final int ABILITY_TYPE_COLOR = 4;
    public static final int ABILITY_TYPE_TIME = 5;
    public static final int ABILITY_TYPE_COVER = 6;
    public static final int ABILITY_TYPE_MOTIONSET = 7;
    public static final int ABILITY_TYPE_MOTIONAREA = 8;
    public static final int ABILITY_TYPE_IO = 9;
    public static final int ABILITY_TYPE_PTZ = 10;
    public static final int ABILITY_TYPE_IMAGE = 11;
    public static final int ABILITY_TYPE_TIIPC = 12;
    /**
     * ABILITY_SIZE counts only 0 to 12. The types 25 to 29 below lie beyond it, so using one of
     * them as an index into an array of length ABILITY_SIZE throws ArrayIndexOutOfBoundsException.
     */
    public static final int ABILITY_SIZE = 13;

    public static final int ABILITY_TYPE_SUPPROT_WIREFREE = 25;
    public static final int ABILITY_TYPE_WHITE_LIGHT = 26;

    public static final int ABILITY_TYPE_LOUD_SPEAKER = 27;

    public static final int ABILITY_TYPE_TALK_HALF = 28;
    public static final int ABILITY_TYPE_TALK_FULL = 29;

    /**
     * The push channel kinds are 0 to 3 and 5, with 4 unnamed. By name, the first four pair with
     * the TK, BD, XG and GCM receive actions near the top.
     */
    public static final int PUSH_TYPE_TK = 0;
    public static final int PUSH_TYPE_BD = 1;
    public static final int PUSH_TYPE_XG = 2;
    public static final int PUSH_TYPE_GCM = 3;
    public static final int PUSH_TYPE_DALLATIA = 5;

    /**
     * 32 is one more than 31, the largest USER_RIGHT_ index.
     */
    public static final int BYTES_SIZE = 32;

    public static final int ADD_DEV_NO_PRODUCT_NAME = 611;

    /**
     * The eight USER_RIGHT_ indices cover 24 to 31 exactly, each once, so all are valid positions
     * in anything of length BYTES_SIZE. They are declared out of numeric order, so check the
     * values rather than the declaration order before adding one.
     */
    public static final int USER_RIGHT_PARAMETER_INDEX = 31;
    public static final int USER_RIGHT_MANUAL_RECORD_INDEX = 24;
    public static final int USER_RIGHT_LOG_SEARCH_INDEX = 27;
    public static final int USER_RIGHT_REMOTE_LOGIN_INDEX = 29;
    public static final int USER_RIGHT_CRUISE_MANAGE_INDEX = 26;
    public static final int USER_RIGHT_MAINTAIN_INDEX = 28;
    public static final int USER_RIGHT_DISK_MANAGE_INDEX = 30;
    public static final int USER_RIGHT_SEQ_CONTROL_INDEX = 25;
}
