/*
 * Holds process-wide configuration as static fields: storage paths for recordings, snapshots,
 * thumbnails, crash logs, the database and logs, plus feature switches, P2P type ids, prefix
 * strings and default login values. The directory fields start null and are filled by their
 * setters, which join a fixed root, the caller's subdirectory and a fixed suffix. The getters
 * return whatever was last set. The storage roots and the files path are computed once when the
 * class is first loaded, so Utils.getApp() must already return the application by then.
 */
package com.bradalor.cirrus.db;

import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class ApplicationAttr {
	public static String RecordVideoDir;
	/**
	 * Returns null until setRecordVideoDir has run.
	 */
	public static String getRecordVideoDir() {
		return RecordVideoDir;
	}
	public static void setRecordVideoDir(String recordVideoDir) {

		// No separator is inserted after the storage root, so the argument should begin with one:
		// '/app' gives '<external root>/app/record/'.
		RecordVideoDir = SDCARDPATH+recordVideoDir+"/record/";
	}

	public static String SnapshotImageDir;
	
	
	public static String getSnapshotImageDir() {
		return SnapshotImageDir;
	}

	public static void setSnapshotImageDir(String snapshotImageDir) {
		// Same joining rule as the recording directory, ending in '/images/'.
		SnapshotImageDir = SDCARDPATH+ snapshotImageDir+"/images/";
	}
	
	public static String LiveSnapshotImageDir;
	public static String getLiveSnapshotImageDir() {
		return LiveSnapshotImageDir;
	}

	public static void setLiveSnapshotImageDir(String liveSnapshotImageDir) {
		// Same joining rule, ending in '/liveimages/'; the getter returns null before this call.
		LiveSnapshotImageDir = SDCARDPATH+ liveSnapshotImageDir+"/liveimages/";
	}
	
	public static String AlarmThumbnailsDir;

	public static void setAlarmThumbnailsDir(String alarmThumbnailsdir) {
		// Same joining rule, ending in '/thumbnails/'.
		AlarmThumbnailsDir = SDCARDPATH + alarmThumbnailsdir+"/thumbnails/";
	}

	public static String getAlarmThumbnailsDir() {
		
		return AlarmThumbnailsDir;
	}

	public static String P2PStartupDir;
	
	public static final String LOCATION_IP = "127.0.0.1";
	public static String CrashLogDir;
	public static String getCrashLogSaveDir(){
		return CrashLogDir;
	}
	public static void setCrashLogSaveDir(String path){
		// Builds '<external root><path>/crashlog/'; getCrashLogSaveDir returns null before this
		// call.
		CrashLogDir = SDCARDPATH + path+"/crashlog/";
	}
	public static String EyeHomeDBDir;
	public static String getEyehomedbdir() {
		return EyeHomeDBDir;
	}
	public static void setEyehomedbdir(String eyeHomeDBDir) {
		// Null, empty or all-blank arguments are ignored and the previous value is kept. No
		// separator is added at either end, and DBOpenHelper appends its file name straight onto
		// this value, so the argument should start and end with one: '/app/' gives '<data
		// dir>/app/' and then '<data dir>/app/equipment.db'.
		if (eyeHomeDBDir != null && !eyeHomeDBDir.trim().equals(""))
			EyeHomeDBDir = DataDir +eyeHomeDBDir;
	}
	/**
	 * Evaluated during class initialisation; the setters above read it only when they are called,
	 * so declaring it after them does not matter.
	 */
	public static final String SDCARDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static final String DataDir = Environment.getDataDirectory().getAbsolutePath();

	/**
	 * Feature switches are static final compile-time constants, so javac copies their values into
	 * calling classes and drops code guarded by a false switch; changing one requires recompiling
	 * its users.
	 */
	public final static boolean SUPPORT_CONFIG = false;
	public static final boolean SUPPORT_LT_P2P = false;
	public static final boolean SUPPORT_VVSEE_P2P = false;
	public final static boolean SUPPORT_DALLATIA_PUSH = true;
	
	/**
	 * 标记客户端用于登陆设备的协议等
	 */
	public static final int LoginClientType = 0;
    
    public static final boolean SUPPORT_BRADALOR_P2P = false;
	/**
	 * Each P2P protocol has a distinct type id from 1 to 6.
	 */
	public static final int P2P_TYPE_BRADALOR = 1;
	public static final int P2P_TYPE_LANGTAO = 2;
	//DVR TUTK 
	public static final int P2P_TYPE_TUTK = 3;
	public static final int P2P_TYPE_VVSEE = 4;
	public static final boolean SUPPORT_SHANYUN_P2P = false;
	public static final int P2P_TYPE_IVVSEE = 5;
	public static final int P2P_TYPE_SHANYUN =6;
	
	public final static boolean SUPPORT_DDNSID = false;
	public final static boolean SUPPORT_GCM_PUSH = true;
	public final static boolean SUPPORT_TENCENT_PUSH = false;
	public final static boolean SUPPORT_MULTI_LANGUAGE = true;

	public final static boolean SUPPORT_TK_PUSH = false;
	public static final int TYPE_DDNSID = 0;
	public static final boolean SUPPORT_TK_P2P = true;
	
	public static final boolean SUPPORT_BAIDU_PUSH = false;

	public static final boolean isNotUseHelp = false;
	public static final boolean isShowHelp = false;
	public static final boolean isUseQRLogin = false;
	public static final boolean isUseWiFiLogin = false;
	public static final boolean isUseShareFunction = true;
	
	public static final boolean isStopPushServer = true;
	public static final boolean isDeleteCodeIcon = false;
	public static final boolean isShowPushDialog = false;
	public static final boolean PASSWORD_LENGTH_LIMITE = true;//是否需要限制密码长度（6-15）
	public static final int PASSWORD_MIN_LENGTH = 6;// 限制密码长度（6-15）
	public static final int PASSWORD_MAX_LENGTH = 15;// 限制密码长度（6-15）
	public static final boolean isDeletePushIDEdit = true;
	public static final boolean isOWL = false;
	public static final boolean PASSWD_CAN_NULL = true;
	
	public static final boolean CHANGE_DEFAULT_PASSWORD = true;
	public static final boolean AUTHORITY_LIMITE = true;
	public static final boolean isPasswordNotNull = true;
	public static final boolean isChangeTabletConfig = true;
	public static final boolean isUseBugly = true;
	public static final boolean isUseVideoActive = false;

	public static final boolean isUseRemoteSetting = false;
	public static final boolean isUsedDeleteBar = true;

	public static final String VERSION_INFO = "http://172.18.6.28:8080/myapp/update_version.xml";
	public static final boolean isUpdateVersion = false;

	/**
	 * Fixed prefix strings; several come in a longer form and a shorter '_T' form.
	 */
	public static final String FLAG_IVV_P2P = "RSV";
	public static final String FLAG_IVV_P2P_T = "RS";

	public static final String FLAG_VV_P2P = "CHA";
	public static final String FLAG_VV_P2P_T = "CH";
	
	public static final String FLAG_LT_P2P = "ai";
	
	public static final String FLAG_SHANYUN_P2P = "KMC";
	public static final String FLAG_SHANYUN_P2P_T = "KM";
	public static final String FLAG_SHANYUN2_P2P = "KOCG";
	public static final String FLAG_SHANYUN2_P2P_T = "KO";

	public static final String FLAG_DDNSID = "sn";
	
	public static final boolean CHECK_PASSWD_RIGHT = false;
	/**
	 * Default login values for devices; the default port 9000 matches the starting value of
	 * TK_P2P_PORT.
	 */
	public static final String USER_DEF_VALUE = "admin";
	public static final String PSW_DEF_VALUE = "";

	public static final String USER_NAME = "";
	public static final String DefaultPassword = "00000000";
	public static final String PORT_DEF_VALUE = "9000";
	//设备类型检查
	public static final boolean CHECK_DEVICE_PRODUCT_NAME = false;
	
	/**
	 * Built from the app's internal files directory and ending with a separator, which LOG_PATH
	 * relies on when it appends 'log'.
	 */
	public static final String DATA_FILE_PATH = Utils.getApp().getFilesDir().getAbsolutePath() + File.separator;
	
	//广播通知登陆完成
	public static final String DEVICE_LOGIN_FINISH_ACTION = "DeviceLoginFinishAction";
	
	public static final boolean isAbleAddDeviceInChannelSel = false;
	public static final boolean isClearVu = false;
	public static final boolean isShowLiveStopAllBtn = false;
	public static final boolean isShowLiveAllPlayTypeBtn = false;
	public static final boolean isSupportLoginOrRepair = false;

	public static final boolean isHelpInMenu = true;	
	public static final boolean isAdviceApp = false;	
	public static final boolean isContact = false;	
	public static final boolean isUseUserManager = false;
	public static final boolean isUseHardwareDecode = true;

	public static final boolean isTable = false;	
	public static final boolean isCustomTable = true;
	public static final boolean isAddTitleNotInTab = false;	
	public static final boolean isAddTitleInTab = true;	
	public static final boolean isGoToLive = true;	
	public static final boolean isSendVideoCount = false;		
	public static final boolean isExpData = false;
	public static final boolean isImpData = false;

	public static final boolean isUserDualTalkBtn = true;
	public static final boolean isUserSoundBtn = true;
	public static final boolean isUsedLiveZoom = true;
	public static final boolean isShowPushCannotBeUseDialog = false;
	public static final boolean isUseRegNewUser = false;
	public static final boolean isUsePrivacyPolicy = false;
	public static final boolean isUsedTerms = false;
	public static final boolean isUsePlaybackDoubleStream = true;
	
	public static final boolean isEntryByIDFirst = true;
	
	public static final boolean isShowFullVideoWindow = true;
	public static final boolean isShowDVR = true;
	public static final boolean isShowFavoriteBtn = false;
	public static final boolean isShowLiveGoBackBtn = true;
	public static final boolean isShowLiveStopBtn = false;
	public static final boolean isShowLivePlayTypeBtn = true;
	public static final boolean isShowLivePTZBtn = true;
	public static final boolean isShowPlaybackTypeBtn = true;

	public static final boolean isHideStreamBtn = true;
	//app中是否需要自定义码流设置
	public static final boolean isUseCustomStreamSet = false;
	public static final boolean isUseDefaultSubStream = false;
	public static final boolean isUseMainStreamInFullScreen = false;
	
	public static final boolean isUseExitAppToast = false;
    
    public static final boolean isUseAmazonCast = true;

    public static final boolean isUseLockScreen = false;
	
	/**
	 * Gives '<files dir>/log/'. DATA_FILE_PATH is declared above, and static fields initialise in
	 * textual order, so it is already set here.
	 */
	public static final String LOG_PATH = DATA_FILE_PATH+"log"+File.separator;
	/**
	 * Uses the external app cache path when PathUtils returns a non-null one, and otherwise falls
	 * back to DATA_FILE_PATH, then appends 'logTemp'.
	 */
	public static final String LOG_TEMP_PATH = (PathUtils.getExternalAppCachePath() != null ? PathUtils.getExternalAppCachePath() : DATA_FILE_PATH) + File.separator + "logTemp" +File.separator;

	public static final boolean isUseSeeInPhotoAlbum = true;
	public static final boolean isUsedChangeVideoScale = false;
	public static final boolean isUsePushMsgFormat = true;
	public static final boolean isUseBackgroundPicture = false;
	public static final boolean isUseButtonBackground = false;
	public static final boolean isUsedCustomOrientationListener = false;

	//聚焦播放
	public static final boolean isPlaybackMutex = true;

	//回放页面 背景的颜色布不布尔状态
	public static final boolean isPlaybackBGIsWhite = false;

	/**
	 * Unlike the constants above, these fields are non-final, so they can change at runtime and
	 * readers see the current value.
	 */
	public static boolean CPU_ENABLED_NEON = true;
	public static boolean isUseExportLog = false;


	public static final String HttpServerURL="http://www.router.example";
	public static final String REG_USER_URL= "https://cloud-services.example/rest/bean/Vendor/v1/CloudServices/createNewUser";

    /**
     * Non-final, like the fields above, so the port can be reassigned at runtime.
     */
    public static int TK_P2P_PORT = 9000;
	public static String DisabledNeonLibraryPath = "ffmpeg";
}
