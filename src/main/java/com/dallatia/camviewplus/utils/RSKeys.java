/*
 * Shared string constants, grouped by use: playback and live view state, alarm details, type tags
 * for pages or flows, local settings and app flags, and AI face-group data. Code refers to the
 * field names, while the string values are what actually get stored or passed around.
 */
package com.dallatia.camviewplus.utils;

public interface RSKeys {
    String SERVER_LIST_INFO = "ServerListInfo";
    String RS_TITLE = "mTitle";
    String INIT_DEVICE = "Device";
    String STREAMTYPE_PLAYBACK_INFO = "streamTypePlaybackInfo";
    String RECORDTYPE_PLAYBACK_INFO = "recordTypePlaybackInfo";
    String CTIME_PLAYBACK_INFO = "ctimePlaybackInfo";
    String CHANNEL_INFOS_PLAYBACK = "channelNosPlayback";
    String CHANNEL_KEY_PLAYBACK_INFO = "channelKeyPlayBackInfo";
    /**
     * Holds the same string as PREVIOUS_SHOWVIEW, so the two keys address one slot and cannot hold
     * separate values in the same container.
     */
    String PREVIOUS_SHOWVIEW_PLAYBACK = "previousShowView";
    String CURRENT_PAGE_PLAYBACK = "currentPagePlayback";
    String CURRENT_INDEX_PLAYBACK = "currentIndexPlayback";
    String SPLIT_MODE_PLAYBACK = "splitModePlayback";
    String INDEX_PLAYBACK_INFO="indexPlaybackInfo";
    String CHANNEL_NOS = "channelNos";
    String PLAY_CHANNELS = "playChannels";
    String PLAY_MODEL = "playModel";
    String PREVIOUS_SHOWVIEW = "previousShowView";
    String CURRENT_PAGE = "currentPage";
    String CURRENT_INDEX = "currentIndex";
    String SPLIT_MODE = "splitMode";
    String REQUEST_CODE = "requestCode";
    String RESULT_CODE = "resultCode";
    String TIMEBAR_INFOLIST = "timeBarVideoHourOfDayInfoList";
    String TIMEBAR_PLAYTIME = "timeBarPlayTime";
    String RSErrorCode = "RSErrorCode";
    String FIRST_ENTER_LIVE = "firstEnterLive";
    String FIRST_ENTER_TO_CHECK_FTP_VERSION = "firstEnterToCheckFtpVersion";
    String DEVICE_PRIMARYKEY = "primaryKey";
    String ALARM_INFO = "RSAlarmInfo";
    String ALARM_TYPE = "AlarmType";
    String ALARM_TIME = "AlarmTime";
    String ALARM_DIFFTIME = "AlarmDiffTime";
    String ALARM_ALARMINFOMODEL = "AlarmInfoModel";
    /**
     * The stored string differs in spelling from the field name. It must stay exactly as written
     * so readers and writers keep matching.
     */
    String FROM_ALARM = "fromAlramInto";
    String TOAST_MSG = "message";
    String FROM_INTENT_LIVE = "fromIntentLive";
    String FROM_SERVER_LIST = "fromServerListInto";
    /**
     * The TYPE_ entries are tag values rather than keys, used to tell apart the flows that share
     * one screen or message.
     */
    String TYPE_INIT = "Init";
    String TYPE_GOOGLE_HOME = "GoogleHome";
    String TYPE_GOOGLE_ASSISTA = "GoogleAssista";
    String TYPE_PAIR_GOOGLE = "PairGoogle";
    String TYPE_GO_BACK = "GoBack";
    String TYPE_MODIFY = "Modify";
    String TYPE_GOOGLE_PAIR_STATUS = "GooglePairStatus";
    String TYPE_RENAME_ALIAS = "Rename";
    String TYPE_SET_ALIAS = "SetAlias";

    /**
     * Keys for persisted local choices and first-run flags. Some values, such as the audio notice
     * key, contain spaces and must be matched exactly.
     */
    String KEY_AGREE_PRIVACY = "agreePrivacy";
    String KEY_FIRST_INSTALL = "firstInstallApp";
    String KEY_SET_PASSWORD = "isSetPassword";
    String KEY_CONFIG_VIDEO_SIZE = "configVideoAspectRatio";
    String KEY_CONFIG_CLEAR_CACHE = "configClearCache";
    String KEY_CONFIG_STREAM_TYPE = "configMaxSizeStreamType";
    String KEY_CONFIG_SYNC_PLAY = "configSyncPlay";
    String KEY_CONFIG_LOCK_SCREEN = "configLockScreen";
    String TAG_LOCAL_CONFIG_TYPE = "localConfigType";
    String LAST_LANGUAGE = "lastLanguage";
    String KEY_CURRENT_VERSION_CODE = "currentInstallVersionCode";
    String KEY_EVALUATE_VERSION_CODE = "evaluateVersionCode";
    String KEY_DROPBOX_API_KEY = "DROPBOX_KEY";
    String KEY_SCORE_VERSION_CODE = "SCORE_VERSION_CODE";
    String KEY_NOTICE_AUDIO_ILLEGAL = "Audio illegal notioce";

    String KEY_LOG_FILE_NAME = "logFileName";
    /**
     * Keys for passing face-recognition groups, face ids, image paths and list positions. Two of
     * the values contain spaces.
     */
    String AI_POLICY_TYPE = "DetectPolicyType";
    String AI_GROUPID = "Group id";
    String AI_GROUPIDS = "Group id list";
    String AI_GROUPBEAN = "GroupBean";
    String AI_FACEINFO_LIST = "faceInfos";
    String AI_FACEID = "faceId";
    String AI_IMAGEPATH = "imagePath";
    String AI_POSITION = "position";
    String AI_JSONKEY = "jsonKey";
    String KEY_SHOW_USER_PLAN = "showuserplan";
    String KEY_ENABLE_BUGLY = "enableBugly";
    String KEY_INSTALL_DATE = "installDate";
}
