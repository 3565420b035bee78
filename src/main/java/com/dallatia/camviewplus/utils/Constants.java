/*
 * Gathers the app's shared int and String constants: activity request and result codes, intent
 * keys, pane-count and view-mode values, media type tags, and two storage paths. Interface fields
 * are implicitly public static final, so any class reads them without an instance. The two path
 * fields are not compile-time constants. They are computed when the interface is first
 * initialized, by calling utilcode's Utils.getApp(), so they depend on that call returning the
 * running application at that moment.
 */
package com.dallatia.camviewplus.utils;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface Constants {

    int REQUEST_CODE_GOTODEVADD = 0;
    int RESULT_CODE_ADD_DEVICE_SUCCESS = 0x01;
    int RESULT_CODE_MODIFY_DEVICE_PASSWORD_SUCCESS = 0x02;

    /**
     * Evaluates to 2 (0x01 + 1).
     */
    int RESULT_CODE_ADD_DEVICE_SUCCESS_2_LIVE = RESULT_CODE_ADD_DEVICE_SUCCESS + 1;

    /**
     * 65535 is the largest TCP/UDP port number, so it is the upper bound for a port value.
     */
    int MAX_PORT = 65535;
    int MAX_DEV_NAME_LENGTH = 33;
    int BYTES_SIZE = 32;

    String APP_BUILD_VERSION_CODE = "(build001)";

    String INTENT_FILE = "file";
    String INTENT_ABOUT = "about";
    String INTENT_HELP = "help";
    String INTENT_LIVE = "Live";
    String INTENT_SNAPSHOT = "Snapshot";
    String INTENT_RECORD = "Record";
    String INTENT_NOTIFICATIONS = "Notifications";
    String INTENT_SERVER_LIST = "server_list";
    String INTENT_PAIR = "pair";
    String INTENT_EDIT_GROUP = "edit_group";
    String INTENT_LOCAL_SETTING = "local_setting";
    String INTENT_REMOTE_SETTING = "remote_setting";
    String INTENT_REMOTE_PLAYBACK = "remote_playback";

    String GOOGLE_PLAY_STORE_DETAILS_URL = "https://play.google.com/store/apps/details?id=";


    /**
     * Resolves the app's external Documents directory through the utilcode application instance.
     * The trailing slash lets file or folder names be appended directly.
     */
    String SDCARDPATH = com.blankj.utilcode.util.Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/";
    /**
     * Builds <documents path>/<app name>/crash/, ending in a slash so crash file names can be
     * appended.
     */
    String CRASH_DIR = SDCARDPATH + AppUtils.getAppName() + "/crash/";

    /**
     * Each value equals the pane count in its name, so a mode can be used directly as a number of
     * panes.
     */
    int ONE_WINDOW_MODE = 1;
    int FOUR_WINDOW_MODE = 4;
    int NINE_WINDOW_MODE = 9;
    int SIXTEEN_WINDOW_MODE = 16;

    int SIX_WINDOW_MODE = 6;
    int EIGHT_WINDOW_MODE = 8;

    /**
     * These mode ids share one numbering with STREAM_MODE through FLING_MODE below. Across the two
     * groups, each value from 0 to 8 is used exactly once.
     */
    int DEFAULT_MODE = 0;
    int PTZ_MODE = 1;
    int FISH_EYE_MODE = 2;
    int FACE_INTELLIGENCE_MODE = 7;

    int STREAM_MODE = 4;
    int TALK_MODE = 5;
    int GROUP_MODE = 3;
    int SPLIT_MODE = 6;
    int FLING_MODE = 8;
    int FLING_MIN_DISTANCE = 20;
    int ASPECT_RATIO_0 = 0;
    int ASPECT_RATIO_1 = 1;
    int ASPECT_RATIO_2 = 2;
    int LOCAL_STREAM_TYPE = 0;
    int LOCAL_VIDEO_SIZE_TYPE = 1;


    String IMAGETYPE = "IMAGE";
    String VIDEOCOVERTYPE = "VIDEOCOVER";
    String VIDEOTYPE = "VIDEO";

    int LOCAL_TYPE_0 = 0;
    int LOCAL_TYPE_1 = 1;

    /**
     * Request codes are grouped by hex hundreds (0x1xx, 0x2xx, 0x3xx, 0x4xx, 0x5xx). Being hex,
     * 0x110 follows 0x109 numerically: 265 then 272, not decimal 110.
     */
    int REQUESTCODE_INTELLIGENCE_SELECTED_SEX = 0x101;
    int REQUESTCODE_INTELLIGENCE_SELECTED_COUNTRY = 0x102;
    int REQUESTCODE_INTELLIGENCE_SELECTED_GROUP = 0x103;
    int REQUESTCODE_INTELLIGENCE_PICK_IMAGE_ALBUM = 0x104;
    int REQUESTCODE_INTELLIGENCE_SHOW_IMAGE_ALBUM_FROM_ADDMEMBER = 0x105;
    int REQUESTCODE_INTELLIGENCE_SHOW_IMAGE_ALBUM_FROM_SERARCH = 0x106;
    int REQUESTCODE_INTELLIGENCE_ADDNEWMEMBER_FROM_FACELIST = 0x107;
    int REQUESTCODE_INTELLIGENCE_ADDNEWMEMBER = 0x108;
    int REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE = 0x109;
    int REQUESTCODE_INTELLIGENCE_ADDEXTFACE = 0x110;

    int REQUESTCODE_INTELLIGENCE_SELECTED_POLICY = 0x201;
    int REQUESTCODE_INTELLIGENCE_SELECTED_BUZZER = 0x203;
    int REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_OUT = 0x204;
    int REQUESTCODE_INTELLIGENCE_SELECTED_LATCH_TIME = 0x205;
    int REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_SETTING = 0x206;
    int REQUESTCODE_INTELLIGENCE_SELECTED_CHANNEL = 0x207;
    int REQUESTCODE_INTELLIGENCE_CHANNEL_POLICY = 0x208;
    int REQUESTCODE_INTELLIGENCE_SELECTED_POLICYCONFIG = 0x209;
    int REQUESTCODE_INTELLIGENCE_SELECTED_CHANNELPOLICY = 0x210;

    int REQUESTCODE_INTELLIGENCE_SEARCHBYNAME_SELECTED_GROUP = 0x301;
    int REQUESTCODE_INTELLIGENCE_INTENT_TO_FACEPLAY = 0x302;
    int REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE_SELECTED_GROUP = 0x303;
    int REQUESTCODE_INTELLIGENCE_INTENT_TO_GETSNAPEDFACEDETAILS = 0x304;

    int REQUESTCODE_INTELLIGENCE_INTENT_TO_FACEINFO＿DETAILS = 0x401;
    int REQUESTCODE_INTELLIGENCE_EDITGROUP_SELECTED_GROUP = 0x402;

    int REQUESTCODE_SEARCH_SNAPEDFACES = 0x502;
    int REQUESTCODE_SEARCH_SNAPEDHUMANBODY = 0x503;
    int REQUESTCODE_SEARCH_SNAPEDVEHICLE = 0x504;
    int REQUESTCODE_SEARCH_SNAPEDOBJECT_ALL = 0x505;
    int REQUESTCODE_SEARCH_ALLFACE = 0x506;

}
