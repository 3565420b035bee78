/*
 * Static helpers for a client that manages remote video devices: input checks, media file names,
 * device capability tests, startup file setup, device import and export, time formatting, and
 * small view and network utilities. Most capability tests read one device's login response and
 * decode bit fields from it: bits 40 to 43 of devType hold a main type, its two 32-bit halves are
 * matched against fixed pairs, and single bits of pageControl, pageControl2, controlBit,
 * controlBitArrary and per-channel abilities each gate one feature. Directory paths are shared
 * through ApplicationAttr. initProgramName or initDBPath must store the database directory before
 * checkDatabase or copyDatabase build a path from it, which is why startInit calls initProgramName
 * first and loadAllDevicesFromDB calls initDBPath when that directory is still unset. This class
 * also keeps a little static state of its own: a tablet flag, the last pre-draw listener and a
 * cached status-bar view.
 */
package com.bradalor.cirrus.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.bradalor.cirrus.CpuFeatureDetect;
import com.bradalor.cirrus.MobileAPI;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.viewdata.AlarmChannelInfo;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.DevChnInfoData;
import com.bradalor.cirrus.viewdata.LoginRsp;
import com.bradalor.cirrus.viewdata.RemoteChnStatusRptData;
import com.bradalor.cirrus.viewdata.smarthome.MsgTypeBean;
import com.bradalor.cirrus.viewdata.smarthome.data;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static. Apart from the dbName constant, its own state is the three mutable
 * static fields; device, database and path state live in DevicesManager, DBhelper, SCDevice and
 * ApplicationAttr.
 */
public class AppUtil {

	/**
	 * In this class only initTableValue writes this field, and always with false; the
	 * isTable(Context) method of the same name computes a value from the screen layout but does
	 * not store it here.
	 */
	public static boolean isTable;
	/**
	 * Holds only the listener from the latest resetViewWidthAndHeight call, so
	 * cancelViewWidthAndHeight can remove only that one; an earlier listener is dropped from this
	 * reference and still runs once on its own view.
	 */
	public static ViewTreeObserver.OnPreDrawListener preDrawListener;

	/**
	 * 验证用户输入的IP是否有效
	 * 
	 * @param s
	 * @return
	 */
	public static final boolean IPisCorrect(final String s) {
		final String format = "^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\."
				+ "(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\."
				+ "(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\."
				+ "(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$";
		// The pattern is compiled again on every call, and a null s throws NullPointerException
		// from matcher.
		return Pattern.compile(format).matcher(s).matches();
	}

	/**
	 * 判断网络是否连接
	 * 
	 * @param context
	 * @return
	 */
	public static final boolean checkNetWorkStatus(final Context context) {
		// Only the active network is checked, and isAvailable is used rather than isConnected; no
		// active network gives false.
		final ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null)
			return info.isAvailable();
		return false;
	}

	/**
	 * 判断所有网络是否处于连接状态
	 * 
	 * @param context
	 */
	public static final boolean checkAllNetWorkConnected(final Context context) {
		// Returns true at the first network in CONNECTED state. Connected is never set, so every
		// other path returns false, including when the service is null.
		boolean Connected = false;
		final ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			final NetworkInfo[] info = connectivity.getAllNetworkInfo();
			for (int i = 0; i < info.length; i++) {
				final State state = info[i].getState();
				if (State.CONNECTED == state)
					return true;

			}
		}
		return Connected;
	}

	/**
	 * 获取系统当前语言
	 * 
	 * @return
	 */
	public static final String getLocaleLanguage() {
		String language = "";
		final Locale locale = Locale.getDefault();
		final String temp = locale.getLanguage();
		final String country = locale.getCountry();
		// Joins language and country with a hyphen, giving for example "zh-CN"; a locale with no
		// country gives a trailing hyphen such as "en-".
		language = String.format("%s-%s", temp, country);
		return language;
	}

	/**
	 * 检测当前系统语言是否为中文简体
	 * 
	 * @return
	 */
	public static boolean isLunarSetting() {
		final String language = getLocaleLanguage();
		// Both "zh-CN" and "zh-TW" give true, so the result is not limited to simplified Chinese.
		if ((language == null)
				|| !(language.trim().equals("zh-CN") || language.trim()
						.equals("zh-TW"))) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 获得媒体文件的命名
	 * 
	 * @param mediaType
	 *            媒体类型，如mp4,jpg等
	 * @param channelNum
	 *            通道序号
	 * @param cameraName
	 *            摄像头名称
	 * @return
	 */
	public static String getMediaFileNameByChannel(final String mediaType,
			final String channelNum, final String cameraName) {
		String name = cameraName.trim();
		String retName = "";
		// channelNum may be null or empty, and then no channel suffix is added; cameraName must
		// not be null because trim is called on it.
		if (!"".equals(channelNum) && (channelNum != null))
			name += "_" + channelNum;
		// mediaType is matched case-sensitively against three words. Any other value returns an
		// empty string, so ("IMAGE", "2", "Door") gives "Door_2.png" while ("image", ...) gives
		// "".
		if (mediaType.equals("VIDEO"))
			retName = name + ".avi";
		else if (mediaType.equals("IMAGE"))
			retName = name + ".png";
		else if (mediaType.equals("TXT"))
			retName = name + ".txt";
		return retName;
	}

	/**
	 * 获得媒体文件的命名方式
	 * 
	 * @param mediaType
	 *            媒体类型，如mp4,jpg等
	 * @param channelNum
	 *            通道序号
	 * @param cameraName
	 *            摄像头名称
	 * @return
	 */
	public static String getMediaFileName(final String mediaType,
			final String channelNum, final String cameraName) {
		final Calendar calendar = Calendar.getInstance();
		final String curYear = String.valueOf(calendar.get(Calendar.YEAR));
		final int m = (calendar.get(Calendar.MONTH) + 1);
		// Calendar.MONTH is zero-based, so 1 is added, and every field under 10 gets a leading
		// zero, which keeps the timestamp fixed-width and makes names sort by time.
		final String curMonth = (m < 10) ? ("0" + m) : String.valueOf(m);
		final int d = calendar.get(Calendar.DATE);
		final String date = (d < 10) ? ("0" + d) : String.valueOf(d);
		final int h = calendar.get(Calendar.HOUR_OF_DAY);
		final String curHour = (h < 10) ? ("0" + h) : String.valueOf(h);
		final int mi = calendar.get(Calendar.MINUTE);
		final String curMin = (mi < 10) ? ("0" + mi) : String.valueOf(mi);
		final int s = calendar.get(Calendar.SECOND);
		final String curSec = (s < 10) ? ("0" + s) : String.valueOf(s);

		// The stamp reads year_month_day_hour_minute_second in local time, for example hour 9 and
		// minute 5 appear as "09_05".
		final String strTime = curYear + "_" + curMonth + "_" + date + "_"
				+ curHour + "_" + curMin + "_" + curSec;
		String name = cameraName.trim();
		String retName = "";
		// The underscore is added only for a non-empty name, so an empty cameraName does not leave
		// a stray "_" before the extension.
		if (!name.equals(""))
			name = "_" + name;
		// With ("TXT", "", "") the result is just the timestamp plus ".txt", which is the form
		// exportData uses for its output file.
		if (!"".equals(channelNum) && (channelNum != null))
			name += "_" + channelNum;
		if (mediaType.equals("VIDEO"))
			retName = strTime + name + ".avi";
		else if (mediaType.equals("IMAGE"))
			retName = strTime + name + ".png";
		else if (mediaType.equals("TXT"))
			retName = strTime + name + ".txt";
		return retName;
	}

	/**
	 * 获得媒体文件的命名方式
	 * 
	 * @param mediaType
	 *            媒体类型，如mp4,jpg等
	 * @param cameraName
	 *            摄像头名称
	 * @return
	 */
	public static String getMediaFileName(final String mediaType,
			final String cameraName) {
		// Same naming as the three-argument overload but with no channel part: timestamp, then "_"
		// and the trimmed camera name when it is non-empty, then the extension.
		final Calendar calendar = Calendar.getInstance();
		final String curYear = String.valueOf(calendar.get(Calendar.YEAR));
		final int m = (calendar.get(Calendar.MONTH) + 1);
		final String curMonth = (m < 10) ? ("0" + m) : String.valueOf(m);
		final int d = calendar.get(Calendar.DATE);
		final String date = (d < 10) ? ("0" + d) : String.valueOf(d);
		final int h = calendar.get(Calendar.HOUR_OF_DAY);
		final String curHour = (h < 10) ? ("0" + h) : String.valueOf(h);
		final int mi = calendar.get(Calendar.MINUTE);
		final String curMin = (mi < 10) ? ("0" + mi) : String.valueOf(mi);
		final int s = calendar.get(Calendar.SECOND);
		final String curSec = (s < 10) ? ("0" + s) : String.valueOf(s);

		final String strTime = curYear + "_" + curMonth + "_" + date + "_"
				+ curHour + "_" + curMin + "_" + curSec;
		String name = cameraName.trim();
		String retName = "";
		if (!name.equals(""))
			name = "_" + name;
		if (mediaType.equals("VIDEO"))
			retName = strTime + name + ".avi";
		else if (mediaType.equals("IMAGE"))
			retName = strTime + name + ".png";
		else if (mediaType.equals("TXT"))
			retName = strTime + name + ".txt";
		return retName;
	}

	/**
	 * 获得目前存放文件的相关信息
	 * 
	 * @param context
	 */
	public static void initDBPath(final Context context) {
		final Properties props = new Properties();
		try {
			// If the properties asset cannot be read, the error is only printed and props stays
			// empty, so the next line stores null as the database directory.
			props.load(context.getAssets().open("program.properties"));
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// Only dbpath is read here; initProgramName reads the same file and also handles datapath.
		ApplicationAttr.setEyehomedbdir(props.getProperty("dbpath"));
		props.clear();
	}

	/**
	 * 用于验证账号，只能含有[0-9][a-z][A-Z]-
	 * 
	 * @param str
	 * @return false 字符串含有非法字符，true 没有非法字符
	 */
	public static boolean checkStrIsNumChar(final String str) {
		if (str == null)
			return false;
		// The + needs at least one character, so an empty string gives false; the hyphen at the
		// end of the class is literal.
		return str.matches("[0-9a-zA-Z-]+");
	}

	/**
	 * 仅仅含有数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean checkStrIsNum(final String str) {
		if (str == null)
			return false;
		// Digits only, at least one; empty or null gives false.
		return str.matches("[0-9]+");
	}

	/**
	 * 用于检测ID的状态 return 0为字母，1为数字，2为数字和字母，3为其它
	 * 
	 * @return
	 */
	public static int cheackStrStatus(final String num) {
		Pattern p;
		// The three patterns are tried in a fixed order and the first match wins: "abc" gives 0,
		// "123" gives 1, "a1" gives 2, "a-1" and "" give 3. Semicolons are allowed in every
		// pattern and CASE_INSENSITIVE admits upper-case letters. A null num throws.
		for (int i = 0; i < 3; i++) {
			if (i == 0) {
				p = Pattern.compile("^[a-z;]+$", Pattern.CASE_INSENSITIVE);
				if (p.matcher(num).find())
					return 0;
			}
			if (i == 1) {
				p = Pattern.compile("^[0-9;]+$", Pattern.CASE_INSENSITIVE);
				if (p.matcher(num).find())
					return 1;
			}
			if (i == 2) {
				p = Pattern.compile("^[a-z0-9;]+$", Pattern.CASE_INSENSITIVE);
				if (p.matcher(num).find())
					return 2;
			}
		}
		return 3;
	}

	/**
	 * 从小到大的冒泡排序
	 * 
	 * @param array
	 */
	public static void BubbleSort(final int[] array) {
		// Sorts in place in ascending order. Each outer pass moves the smallest remaining value
		// down to index i; for [3,1,2], pass 0 swaps 3 and 1 giving [1,3,2], and pass 1 swaps 3
		// and 2 giving [1,2,3].
		for (int i = 0; i < array.length; i++)
			for (int j = array.length - 1; j > i; j--)
				if (array[j - 1] > array[j]) {
					final int temp = array[j - 1];
					array[j - 1] = array[j];
					array[j] = temp;
				}
	}

	/**
	 * 检测是否是无线设备（高32位为主类型，低32位为子类型）
	 * 
	 * @param mDevice
	 * @return
	 */
	public static boolean checkIsWirelessDevice(final EyeHomeDevice mDevice) {
		long devType;
		// With no device or no login response the type is 0, whose halves match none of the pairs
		// below, so the result then rests only on isSupportPushScheduleAudio, which also gives
		// false.
		if ((mDevice != null) && (mDevice.getLoginRsp() != null))
			devType = mDevice.getLoginRsp().getDevType();
		else
			devType = 0L;
		// Any device with all three push-schedule-audio bits set counts as wireless, whatever its
		// type.
		if (isSupportPushScheduleAudio(mDevice))
			return true;
		// The right shift is arithmetic, so highType is the upper 32 bits with sign, and shifting
		// left then right by 32 sign-extends the lower 32 bits into lowType.
		final long highType = devType >> 32;
		final long lowType = (devType << 32) >> 32;
		return ((highType == 1381171973L) && (lowType == 51511553L))
				|| ((highType == 1381171973L) && (lowType == 34736384L));
	}

	/**
	 * 检测是否是8+4无线设备
	 * 
	 * @param mDevice
	 * @return
	 */
	public static boolean checkIsWireless8Add4(final EyeHomeDevice mDevice) {
		if ((mDevice != null) && (mDevice.getLoginRsp() != null)) {
			// The upper and lower halves of devType must both equal this one fixed pair; no other
			// device counts.
			final long devType = mDevice.getLoginRsp().getDevType();
			if (((devType >> 32) == 1381172745L)
					&& (((devType << 32) >> 32) == 1312512L))
				return true;
		}
		return false;
	}

	/**
	 * 检测是否是新款无线设备
	 * 
	 * @param mDevice
	 * @return
	 */
	public static boolean checkWirelessIsNew(final EyeHomeDevice mDevice) {
		long devType;
		if ((mDevice != null) && (mDevice.getLoginRsp() != null))
			devType = mDevice.getLoginRsp().getDevType();
		else
			devType = 0L;
		// The push-schedule-audio shortcut comes first, then of the two type pairs accepted by
		// checkIsWirelessDevice only the second one gives true.
		if (isSupportPushScheduleAudio(mDevice))
			return true;
		final long highType = devType >> 32;
		final long lowType = (devType << 32) >> 32;
		if ((highType == 1381171973L) && (lowType == 51511553L))
			return false;
		return (highType == 1381171973L) && (lowType == 34736384L);
	}

	/**
	 * 根据设备类型检测是否支持HTTP升级
	 * 
	 * @param mDevice
	 * @return
	 */
	public static boolean checkIsSupportHttpUpgrade(final EyeHomeDevice mDevice) {
		long devType;
		if ((mDevice != null) && (mDevice.getLoginRsp() != null))
			devType = mDevice.getLoginRsp().getDevType();
		else
			devType = 0L;
		// Unlike the wireless checks, no capability bit is consulted; only the two type pairs
		// below give true, and a device with no login response decodes to 0 and gives false.
		final long highType = devType >> 32;
		final long lowType = (devType << 32) >> 32;
		if ((highType == 1381171973L) && (lowType == 51511553L))
			return false;
		return ((highType == 1381171973L) && (lowType == 34736384L))
				|| ((highType == 1381172745L) && (lowType == 1312512L));
	}

	/**
	 * 检测是否显示灯光控制
	 * 
	 * @param mDevice
	 * @param channel
	 * @return
	 */
	public static boolean checkIsShowLight(final EyeHomeDevice mDevice,
			final int channel) {
		if ((mDevice != null) && (mDevice.getLoginRsp() != null)) {
			// Bits 40 to 43 of devType form the main type. For main type 4 the answer is bit 27 of
			// pageControl2; for any other type it comes from the given channel's ability bits.
			if (((mDevice.getLoginRsp().getDevType() >> 40) & 0xf) == 0x04) {
				if (((mDevice.getLoginRsp().getPageControl2() >> 27) & 1) == 1)
					return true;
			} else {
				// The channel index is bounds-checked against the status list before use; an empty
				// list or an index outside it gives false.
				final ArrayList<RemoteChnStatusRptData> chStatusRptDatas = mDevice
						.getChnStatusList();
				if (chStatusRptDatas.size() == 0)
					return false;
				if (channel < 0)
					return false;
				if (channel >= chStatusRptDatas.size())
					return false;
				if (((chStatusRptDatas.get(channel).getChnInfo().getAbilities() >> 26) & 1) == 1)
					return true;
			}
		}
		return false;
	}

	/**
	 * 检测是否支持智能功能
	 * 
	 * @param mDevice
	 * @return
	 */
	public static boolean checkIsSupportIntellect(final EyeHomeDevice mDevice) {
		// Both bit 3 and bit 5 of pageControl must be set; a missing device or login response
		// gives false.
		return (mDevice != null) && (mDevice.getLoginRsp() != null)
				&& (((mDevice.getLoginRsp().getPageControl() >> 3) & 1) == 1)
				&& (((mDevice.getLoginRsp().getPageControl() >> 5) & 1) == 1);
	}

	/**
	 * 检测是否显示喇叭控制
	 * 
	 * @param mDevice
	 * @param channel
	 * @return
	 */
	public static boolean checkIsShowLoud(final EyeHomeDevice mDevice,
			final int channel) {
		if ((mDevice != null) && (mDevice.getLoginRsp() != null)) {
			// Same structure as checkIsShowLight with different bits: bit 28 of pageControl2 for
			// main type 4, otherwise channel ability bit 27.
			if (((mDevice.getLoginRsp().getDevType() >> 40) & 0xf) == 0x04) {
				if (((mDevice.getLoginRsp().getPageControl2() >> 28) & 1) == 1)
					return true;
			} else {
				final ArrayList<RemoteChnStatusRptData> chStatusRptDatas = mDevice
						.getChnStatusList();
				if (chStatusRptDatas.size() == 0)
					return false;
				if (channel < 0)
					return false;
				if (channel >= chStatusRptDatas.size())
					return false;
				if (((chStatusRptDatas.get(channel).getChnInfo().getAbilities() >> 27) & 1) == 1)
					return true;
			}
		}
		return false;
	}

	/**
	 * 剔除已是删除的报警消息
	 * 
	 * @param alarmlist
	 * @param pushid
	 * @return
	 */
	public static List<AlarmInfo> getDeleteDev(final List<AlarmInfo> alarmlist,
			final String pushid, final Context context) {
		final DBhelper mDBhelper = DBhelper.getInstance(context);
		// Every alarm whose push id equals pushid is deleted from the database by its alarm id and
		// removed from the list, which is changed in place and returned. Each alarm must have a
		// non-null push id.
		for (int i = 0; i < alarmlist.size(); i++)
			if (alarmlist.get(i).getPushid().equals(pushid)) {
				mDBhelper.deleteAlarmInfoListByID(alarmlist.get(i)
						.getAlarmID());
				alarmlist.remove(i);
				// Stepping i back after a removal makes the loop test the element that has just
				// moved into slot i; without it, two matching alarms in a row would leave the
				// second in place.
				i--;
			}
		return alarmlist;
	}

	/**
	 * 计算ID类型
	 * 
	 * @param ddnsid
	 * @return
	 */
	public static int checkDDNSIDType(final String ddnsid) {
		// Null or empty gives -1, and any id shorter than 5 characters gives 3.
		if ((ddnsid == null) || ddnsid.equals(""))
			return -1;
		if (ddnsid.length() < 5)
			return 3;
		try {
			// Only an id that starts with "RSV" and is 13 to 19 characters long gives 4, for
			// example "RSV" followed by ten digits; any other id of 5 or more characters gives 3.
			if (ddnsid.substring(0, 3).equals("RSV")
					&& (ddnsid.length() > 12) && (ddnsid.length() < 20)) {
				return 4;
			} else {
				return 3;
			}
		} catch (final Exception e) {
		}
		return -1;
	}

	/**
	 * 字符串是否是IP地址
	 * 
	 * @param ipaddress
	 * @return
	 */
	public static boolean checkStrIsIP(final String ipaddress) {
		if (ipaddress == null)
			return false;
		if (ipaddress
				.matches("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))"))
			return true;
		else
			return false;
	}

	public static void saveAlarmInfo(final Context context,
			final EyeHomeDevice mEyeHomeDevice) {
		final DBhelper mdbHelper = DBhelper.getInstance(context);
	}

	/**
	 * 用于保存设备是否开启push服务
	 * 
	 * @param context
	 * @param status
	 * @param dvrid
	 */
	public static void saveDevicePushServiceStatus(final Context context,
			final int status, final int dvrid) {
		final DBhelper mdbHelper = DBhelper.getInstance(context);
		// Sets usedpush on the dvr_usr row whose id equals dvrid; both values are ints, so only
		// digits and an optional minus sign go into the quoted literals, and execSQL runs the
		// update at once without reporting how many rows changed.
		final String sql = "update dvr_usr set usedpush='" + status + "'"
				+ "  where id='" + dvrid + "'";
		mdbHelper.getSqlDB().execSQL(sql);
	}
	
	/**
	 * 判断程序是否在后台运行 true 在后台运行 false 在前台运行
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isApplicationBroughtToBackground(
			final Context context) {
		final ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the topmost task is read; the app counts as in the background when that task's top
		// activity belongs to another package, and an empty task list gives false.
		final List<RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			final ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName()))
				return true;
		}
		return false;
	}

	public static boolean isAppRunning(final Context context) {
		boolean isAppRunning = false;
		final ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans up to 100 running tasks and stops at the first whose top or base activity is in
		// this package.
		final List<RunningTaskInfo> list = am.getRunningTasks(100);
		final String MY_PKG_NAME = context.getPackageName();
		for (final RunningTaskInfo info : list) {
			if ((info.topActivity.getPackageName().equals(MY_PKG_NAME) || info.baseActivity
					.getPackageName().equals(MY_PKG_NAME))) {
				isAppRunning = true;
				// find it, break
				break;
			}
		}
		return isAppRunning;
	}

	/**
	 * 用于程序的初始化
	 * 
	 * @param context
	 */
	public static void init(final Context context) {
		final SCDevice mSCDevice = SCDevice.getInstance();
		// The data updater is attached before init runs, so the updater is in place before
		// initialisation; peer-to-peer setup is started last with an empty string and 3.
		mSCDevice.setDataUpdater(DataUpdater.getInstance());
		mSCDevice.init();
		SCDevice.getInstance().initP2P("", 3);// 初始化p2p
	}

	/**
	 * 把所有的数据通通从数据库当中取出来，用于应用的状态初始化
	 * 
	 * @param context
	 */
	public static void loadAllChannelInfo(final Context context) {
		final DBhelper mDBhelper = DBhelper.getInstance(context);
		final DevicesManager devicemanger = DevicesManager
				.getInstance(context);
		final ArrayList<AlarmChannelInfo> alarmchanelist = mDBhelper
				.loadLocalALarmChannelInfoList();
		EyeHomeDevice lastdevice = null;
		// Orders channel info by ascending channel number; subtraction is enough because channel
		// numbers are small.
		final Comparator<AlarmChannelInfo> comparator = new Comparator<AlarmChannelInfo>() {
			@Override
			public int compare(final AlarmChannelInfo info1,
					final AlarmChannelInfo info2) {
				return info1.getChannel() - info2.getChannel();
			}
		};
		for (int i = 0; i < alarmchanelist.size(); i++) {
			final AlarmChannelInfo chaninfo = alarmchanelist.get(i);
			// lastdevice caches the device of the previous row, so a run of rows with the same
			// push id needs only one lookup. When the lookup in this branch finds no device, the
			// whole load stops and later rows are not read.
			if (lastdevice == null) {
				lastdevice = devicemanger.getEyeHomeDeviceByPushID(chaninfo
						.getPushID());
				if (lastdevice == null)
					return;
			} else {
				if (!lastdevice.getPushId().equals(chaninfo.getPushID()))
					lastdevice = devicemanger.getEyeHomeDeviceByPushID(chaninfo
							.getPushID());
			}
			if (lastdevice != null) {
				lastdevice.getChannInfoList().add(chaninfo);
				// The device's list is sorted again after every add, so it stays ordered by
				// channel at each step.
				Collections.sort(lastdevice.getChannInfoList(), comparator);
			}
		}
	}

	/**
	 * 设备从数据库中获取设备列表的数据
	 * 
	 * @param context
	 */
	public static void loadAllDevicesFromDB(final Context context) {
		// The database directory is loaded from the properties file if it is still unset, since
		// DBhelper and the later database reads depend on it.
		if ((ApplicationAttr.getEyehomedbdir() == null)
				|| ApplicationAttr.getEyehomedbdir().equalsIgnoreCase(""))
			initDBPath(context);
		final DBhelper mDBhelper = DBhelper.getInstance(context);
		final DevicesManager devicemanger = DevicesManager
				.getInstance(context);
		// Devices already held in memory are preferred; the database is read only when the manager
		// has none, and a null result from the database ends the load.
		EyeHomeDevice[] devicelist = devicemanger.getAllDevices();
		if ((devicelist == null) || (devicelist.length == 0)) {
			devicelist = mDBhelper.getAllDevices();
			if (devicelist == null)
				return;
		}
		devicemanger.insertDevices(devicelist);
		final int size = devicelist.length;
		// Logins are attempted only while the app is in the foreground; a result of -1 marks that
		// device as not logged in, and the devices stay registered either way.
		if (AppUtils.isAppForeground()) {
			EyeHomeDevice mEyeHomeDevice;
			for (int i = 0; i < size; i++) {
				mEyeHomeDevice = devicelist[i];
				if (devicemanger.deviceLogin(mEyeHomeDevice) == -1)
					mEyeHomeDevice.setLogined(false);
			}
		}
	}

	/**
	 * 用于加载p2p文件
	 * 
	 * @param context
	 */
	public static void copyP2PAssets(final Context context) {
		File file = null;
		final File appDir = context.getDir("", 0);
		try {
			file = new File(appDir.getAbsolutePath() + File.separator
					+ "configuration");
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// The "install" asset tree is copied, with overwrite, only while the "configuration" file
		// is missing from the app directory; checkBradalorP2PExist tests the same file.
		if ((file == null) || !file.exists())
			copyDirContentsToLocation(context.getAssets(), "install",
					appDir, true);
	}

	private static void copyDirContentsToLocation(
			final AssetManager assetManager, final String location,
			final File destDirectory, final boolean overwriteExisting) {
		try {
			// An asset path whose list is empty is treated as a file and copied; otherwise each
			// child is handled recursively. Because the destination starts at destDirectory,
			// "install/a/b" lands at destDirectory/a/b. Read errors become
			// IllegalArgumentException naming the asset path.
			final String[] contents = assetManager.list(location);
			if (contents.length == 0) {
				final String source = location;
				final File destination = destDirectory;
				copyFromAssets(assetManager, source, destination,
						overwriteExisting);
				return;
			}
			for (final String content : contents)
				copyDirContentsToLocation(assetManager, location + "/"
						+ content, new File(destDirectory + "/" + content),
						overwriteExisting);
		} catch (final IOException error) {
			throw new IllegalArgumentException(
					"Could not get assets from directory " + location, error);
		}
	}

	private static void copyFromAssets(final AssetManager assetManager,
			final String source, final File destination,
			final boolean overwriteExisting) {
		// An existing file is kept only when overwriteExisting is false, and missing parent
		// folders are created first so the FileOutputStream can open.
		if (destination.exists() && !overwriteExisting)
			return;
		destination.getParentFile().mkdirs();
		try {
			// Mode 2 is AssetManager.ACCESS_STREAMING. The data is copied in 10 KB chunks until
			// read returns -1.
			final InputStream in = new BufferedInputStream(
					assetManager.open(source, 2));
			final OutputStream out = new BufferedOutputStream(
					new FileOutputStream(destination));
			final byte[] buffer = new byte[10240];
			int read;
			while ((read = in.read(buffer)) >= 0)
				out.write(buffer, 0, read);
			out.close();
			in.close();
		} catch (final IOException error) {
			throw new IllegalArgumentException("Could not write file to "
					+ destination, error);
		}
	}

	/**
	 * 将一个字节数组数据数据转换成utf8编码的字符串
	 * 
	 * @param data
	 * @return
	 */
	public static String byteToUTF8Str(final byte[] data) {
		if ((data == null) || (data.length == 0))
			return "";
		try {
			// trim removes every leading and trailing character up to U+0020, NUL included, so a
			// zero-padded field such as {'C','H','1',0,0} becomes "CH1". Null or empty input gives
			// "".
			return new String(data, "UTF-8").trim();
		} catch (final Exception e) {
			return "";
		}
	}

	/**
	 * 将一个字节数组数据转换成为ip地址类型的字符串
	 * 
	 * @param ipAddressByte
	 * @return
	 */
	public static String byteToIPStr(final byte[] ipAddressByte) {
		if ((ipAddressByte == null) || (ipAddressByte.length == 0))
			return "";
		try {
			// Four bytes give a dotted IPv4 string and sixteen an IPv6 one; any other length
			// throws UnknownHostException and gives "".
			return InetAddress.getByAddress(ipAddressByte).getHostAddress();
		} catch (final UnknownHostException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 将一个ip地址类型的字符串转成为一个字节数组
	 * 
	 * @param ipstr
	 * @return
	 */
	public static byte[] IPStrToByte(final String ipstr) {
		if ((ipstr == null) || ipstr.equals(""))
			return null;
		try {
			// A literal address is parsed directly, while other text is resolved as a host name,
			// which can wait on the network; a failure gives null, as do null and empty input.
			return InetAddress.getByName(ipstr).getAddress();
		} catch (final UnknownHostException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 将字符串转成为字符数组
	 * 
	 * @param str
	 * @param s
	 * @return
	 */
	public static String[] String2StringsArr(final String str, final String s) {
		if (str == null)
			return null;
		String astring[] = null;
		// Each character of s acts as a separator and empty tokens are skipped, so ("a,,b", ",")
		// gives ["a", "b"]; the array is sized from countTokens before filling.
		final StringTokenizer stringtokenizer = new StringTokenizer(str, s);
		astring = new String[stringtokenizer.countTokens()];
		for (int i = 0; stringtokenizer.hasMoreTokens(); i++) {
			astring[i] = new String();
			astring[i] = stringtokenizer.nextToken();
		}
		return astring;
	}

	/**
	 * 合并两个字节数组
	 * 
	 * @param byte_1
	 * @param byte_2
	 * @return
	 */
	public static byte[] byteMerger(final byte[] byte_1, final byte[] byte_2) {
		// Returns a new array holding byte_1 followed by byte_2; neither argument may be null.
		final byte[] byte_3 = new byte[byte_1.length + byte_2.length];
		System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
		System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
		return byte_3;
	}

	/**
	 * int数据转成二进制数组数据 例子 0x00 用法：Int2Bytes(Integer.valueOf("00",16))
	 * 
	 * @param i
	 * @return
	 */
	public static byte[] int2Bytes(int i) {
		// The result is 32 ASCII bytes of '0' (0x30) and '1' (0x31), left-padded with '0'; for i =
		// 5, "101" is placed after 29 '0' bytes. Negative values already give 32 characters and
		// are copied as they are.
		final String s = Integer.toBinaryString(i);
		final byte[] result = new byte[32];
		int m = 0;
		final int len = s.length();
		if (len < 32) {
			final int size = 32 - len;
			for (int j = 0; j < size; j++)
				// 高位全部补0
				result[j] = 0x30;
			final byte[] tmp = s.getBytes();
			m = size;
			for (int k = 0; k < len; k++) {
				result[m] = tmp[k];
				m++;
			}
		} else if (len == 32) {
			for (int j = 0; j < 8; j++) // 开头全部设置为0
				result[j] = 0x30;
			final byte[] tmp = s.getBytes();
			m = 0;
			for (int k = 0; k < len; k++) {
				result[m] = tmp[k];
				m++;
			}
		}
		return result;
	}

	/**
	 * 二进制数组数据转成int数据 注意并判断一些特殊的情况，目前是当前传入值有2的24次方否则返回-1的情况
	 * 
	 * @param b
	 * @return
	 */
	public static Integer bytes2Int(final byte[] b) {
		int count = 0;
		// Counts '1' bytes in positions 8 to 31. When all 24 are set, for example for 0x00FFFFFF
		// (16777215), -1 is returned instead of the value; b must hold at least 32 bytes.
		for (int i = 8; i < 32; i++)
			if (b[i] == 0x31)
				count++;
		if (count == 24)
			return -1;
		// Parses the text as base 2. A leading '1' exceeds Integer.MAX_VALUE and throws
		// NumberFormatException, so only strings from non-negative values, such as int2Bytes(5),
		// round-trip.
		return Integer.valueOf(new String(b), 2);
	}

	/**
	 * 从本地导入数据数据
	 * 
	 * @param dir
	 * @return
	 */
	public static List<EyeHomeDevice> importData(final String dir) {
		FileInputStream inputStream;
		String Result = "";
		if (dir == null)
			return null;
		try {
			inputStream = new FileInputStream(dir);
			// The buffer is sized from available() and filled by one read; the text is then
			// decoded as UTF-8.
			final int lenght = inputStream.available();
			final byte[] buffer = new byte[lenght];
			inputStream.read(buffer);
			Result = EncodingUtils.getString(buffer, "UTF-8");
			inputStream.close();
			if ((Result == null) || Result.equals(""))
				return null;
			final JSONObject jsonobject = new JSONObject(Result);
			// The file must be a JSON object with a "devices" array; a missing key throws and,
			// like any error in the loop, makes the whole import return null.
			final JSONArray jsonarray = jsonobject.getJSONArray("devices");
			if ((jsonarray == null) || (jsonarray.length() <= 0))
				return null;
			final List<EyeHomeDevice> devicslist = new ArrayList<EyeHomeDevice>();
			final int num = jsonarray.length();
			JSONObject usrobj;
			EyeHomeDevice usreqDevice;
			for (int i = 0; i < num; i++) {
				usrobj = jsonarray.getJSONObject(i);
				usreqDevice = new EyeHomeDevice();
				usreqDevice.setDeviceName(usrobj.getString("deviceName"));
				usreqDevice.setDeviceIP(usrobj.getString("deviceIP"));
				usreqDevice.setDevicePort(usrobj.getInt("devicePort"));
				usreqDevice.setUsrName(usrobj.getString("usrName"));
				usreqDevice.setUsrPassword(usrobj.getString("usrPassword"));
				usreqDevice.setChannelNum(usrobj.getInt("channelNum"));
				usreqDevice.setDdnsid(usrobj.getString("ddnsid"));
				usreqDevice.setUseDDNSid(usrobj.getBoolean("isUseDDNSid"));
				usreqDevice.setPushId(usrobj.getString("pushId"));
				// The p2p type is derived from the push id through checkDDNSIDType, not from the
				// ddnsid field read just above.
				usreqDevice.setP2pType(checkDDNSIDType(usreqDevice.getPushId()));// 设置下用户的ddnsid类型方便以后操作
				usreqDevice.setUsedPush(usrobj.getBoolean("isUsedPush"));
				devicslist.add(usreqDevice);
			}
			return devicslist;
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 用于设备的登入
	 * 
	 * @param mDevice
	 * @param context
	 */
	public static void loginDevices(final EyeHomeDevice mDevice,
			final Context context) {
		final DevicesManager devicemanger = DevicesManager
				.getInstance(context);
		// The device is registered before the login, so it stays in the manager even when
		// deviceLogin returns -1 and it is marked as not logged in.
		devicemanger.insertDevice(mDevice);
		if (devicemanger.deviceLogin(mDevice) == -1)
			mDevice.setLogined(false);
	}

	/**
	 * 导出数据到指定的文件夹
	 * 
	 * @param listDevices
	 * @param path
	 * @return 1 成功，0 文件无法创建，2 无数据或其它错误
	 */
	public static int exportData(final List<EyeHomeDevice> listDevices,
			final String path) {
		int state = 0;
		// An empty or null list returns 2 without creating a file. Otherwise 1 means written, 0
		// means the file could not be opened, and 2 means any other error.
		if ((listDevices == null) || (listDevices.size() <= 0))
			return 2; // 如果没有要导出的数据，直接返回
		final int listSize = listDevices.size();
		EyeHomeDevice mdevice;
		try {
			final JSONArray jsonarr = new JSONArray();// JSONArray用于存放JSON对象，json格式例子：[{"id"=1;"name"="张三";"sex"=0}]
			final JSONObject jsonobj = new JSONObject();// json对象，例子{"id"=1;"name"="张三";"sex"=0}
			for (int i = 0; i < listSize; i++) {
				mdevice = listDevices.get(i);
				final JSONObject devobj = new JSONObject();
				devobj.put("deviceName", mdevice.getDeviceName());
				devobj.put("deviceIP", mdevice.getDeviceIP());
				devobj.put("devicePort", mdevice.getDevicePort());
				devobj.put("usrName", mdevice.getUsrName());
				devobj.put("usrPassword", mdevice.getUsrPassword());
				devobj.put("channelNum", mdevice.getChannelNum());
				devobj.put("ddnsid", mdevice.getDdnsid());
				devobj.put("isUseDDNSid", mdevice.isUseDDNSid());
				devobj.put("pushId", mdevice.getPushId());
				devobj.put("isUsedPush", mdevice.isUsedPush());
				jsonarr.put(devobj);
			}
			jsonobj.put("devices", jsonarr);
			// Writes the same keys that importData reads, so an exported file can be imported
			// again. The file name is a timestamp with ".txt" from getMediaFileName("TXT", ""),
			// placed under path.
			final String name = path + "/"
					+ AppUtil.getMediaFileName("TXT", "");
			final File sdcardFile = new File(name);
			final String JsonTxt = jsonobj.toString();
			final BufferedReader bufferedReader = new BufferedReader(
					new StringReader(JsonTxt));
			final BufferedWriter bufferedWriter = new BufferedWriter(
					new FileWriter(sdcardFile));
			final char buf[] = new char[1024]; // 字符缓冲区
			int len;
			while ((len = bufferedReader.read(buf)) != -1)
				bufferedWriter.write(buf, 0, len);
			bufferedWriter.flush();
			bufferedWriter.close();
			bufferedReader.close();
			state = 1;
		} catch (final FileNotFoundException e) {
			state = 0;
			e.printStackTrace();
		} catch (final Exception e) {
			state = 2;
			e.printStackTrace();
		}
		return state;
	}

	/**
	 * 初始化程序目录和数据库
	 * 
	 * @param context
	 */
	public static void startInit(final Context context) {
		// initProgramName runs first because it stores the database directory that checkDatabase
		// and copyDatabase build their paths from.
		initProgramName(context);
		boolean result;
		result = checkDatabase();
		if (!result)
			copyDatabase(context, false);
		final DBhelper mdbHelper = DBhelper.getInstance(context);
		// After the file check, the helper is asked whether the expected tables exist;
		// copyDatabase is called with false again when they do not.
		result = mdbHelper.checkDBTableExist();
		if (!result)
			copyDatabase(context, false);
		// The crash reporter is initialised only after the directories and database steps.
		CrashReport.initCrashReport(context); // 初始化bugly
	}

	/**
	 * 检测neon
	 * 
	 * @param context
	 */
	public static void getCpuFeature(final Context context) {
		final CpuFeatureDetect mCpuFeatureDetect = new CpuFeatureDetect();
		// If the native detection library is not loaded, nothing is checked and the NEON flag is
		// left as it was.
		if (!CpuFeatureDetect.isLoadLib)
			return;
		if (mCpuFeatureDetect.cpuSupportNeon() < 0) {
			ApplicationAttr.CPU_ENABLED_NEON = false;
			// 复制一个解码器出来
			copyFFmpegDisabledNeonLib(context);
		}
	}

	/**
	 * 复制关闭neon的so,关闭的so文件放到raw里面去了
	 * 
	 * @param context
	 */
	public static void copyFFmpegDisabledNeonLib(final Context context) {
		// Environment.getDataDirectory() is "/data", so the path becomes
		// /data/data/<package>/libffmpeg.so. It is stored in ApplicationAttr even when the file
		// already exists.
		final String so_path = Environment.getDataDirectory().getAbsolutePath()
				+ "/data/" + context.getPackageName() + "/libffmpeg.so";
		ApplicationAttr.DisabledNeonLibraryPath = so_path;
		File dbFile = new File(ApplicationAttr.DisabledNeonLibraryPath);
		// The raw resource is copied only when the file is absent, so a later run reuses the
		// existing file.
		if (!dbFile.exists()) {
			try {
				dbFile.createNewFile();
			} catch (final IOException e) {
				e.printStackTrace();
			}
			OutputStream dbos = null;
			try {
				dbos = new FileOutputStream(dbFile);
			} catch (final FileNotFoundException e) {
				e.printStackTrace();
			}
			InputStream dbis = null;
			dbis = context.getResources().openRawResource(R.raw.libffmpeg);
			final byte[] buffer = new byte[8192];
			int count;
			try {
				while ((count = dbis.read(buffer)) != -1) {
					dbos.write(buffer, 0, count);
					dbos.flush();
				}
				dbis.close();
				dbos.close();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 检测数据库是否存在
	public static boolean checkDatabase() {
		// dbName is appended with no separator, so the stored directory must end with one, for
		// example ".../db/" + "equipment.db".
		final String DbFile = ApplicationAttr.getEyehomedbdir()
				+ AppUtil.dbName;
		final File dbfile = new File(DbFile);
		return dbfile.exists();
	}

	/**
	 * 用于判断是否有这个p2p文件
	 * 
	 * @param context
	 * @return
	 */
	public static boolean checkBradalorP2PExist(final Context context) {
		// Tests the same "configuration" file in the app directory whose absence makes
		// copyP2PAssets copy the asset tree.
		final File file = context.getDir("", 0);
		final String configurationPath = file.getAbsolutePath()
				+ File.separator + "configuration";
		final File configuration = new File(configurationPath);
		return configuration.exists();
	}

	/**
	 * 读取配置文件，初始化数据库目录和数据目录
	 * 
	 * @param context
	 */
	public static void initProgramName(final Context context) {
		final Properties props = new Properties();
		try {
			props.load(context.getAssets().open("program.properties"));
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// If the properties file cannot be read, both values are null, and that null datapath is
		// then passed on to makeDirOfVideoData.
		final String datadir = props.getProperty("datapath");
		ApplicationAttr.setEyehomedbdir(props.getProperty("dbpath"));
		makeDirOfVideoData(datadir);
		props.clear();
	}

	/**
	 * 创建文件目录
	 * 
	 * @param datadir
	 */
	public static void makeDirOfVideoData(final String datadir) {
		final boolean sdCardExist = Environment.getExternalStorageState()
				.equals(android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		// Without mounted external storage no directory is set or created.
		if (!sdCardExist)
			return;
		// The same datapath is given to all five setters; the paths read back below come from
		// ApplicationAttr and are what get created.
		ApplicationAttr.setRecordVideoDir(datadir);
		ApplicationAttr.setSnapshotImageDir(datadir);
		ApplicationAttr.setLiveSnapshotImageDir(datadir);
		ApplicationAttr.setCrashLogSaveDir(datadir);
		ApplicationAttr.setAlarmThumbnailsDir(datadir);
		final String videovmDir = ApplicationAttr
				.getRecordVideoDir();
		final String snapshotDir = ApplicationAttr.getSnapshotImageDir();
		final String crashLogDir = ApplicationAttr.getCrashLogSaveDir();
		final String alarmDir = ApplicationAttr.getAlarmThumbnailsDir();
		// 新建或获取视频存储目录
		File tempFile = new File(videovmDir);
		if (!tempFile.exists())
			tempFile.mkdirs();
		// If the path exists as a plain file, it is deleted and created again as a directory. The
		// same steps repeat for each directory below.
		if (!tempFile.isDirectory()) {
			tempFile.delete();
			if (!tempFile.exists())
				tempFile.mkdirs();
		}
		// 新建或获取抓拍图片存储目录
		tempFile = new File(snapshotDir);
		if (!tempFile.exists())
			tempFile.mkdirs();
		if (!tempFile.isDirectory()) {
			tempFile.delete();
			if (!tempFile.exists())
				tempFile.mkdirs();
		}
		// 新建或获取故障日志目录
		tempFile = new File(crashLogDir);
		if (!tempFile.exists())
			tempFile.mkdirs();
		if (!tempFile.isDirectory()) {
			tempFile.delete();
			if (!tempFile.exists())
				tempFile.mkdirs();
		}
		// The alarm thumbnails directory gets the same create-or-replace handling; the live
		// snapshot directory is set above but not created here.
		tempFile = new File(alarmDir);
		if (!tempFile.exists())
			tempFile.mkdirs();
		if (!tempFile.isDirectory()) {
			tempFile.delete();
			if (!tempFile.exists())
				tempFile.mkdirs();
		}
	}

	/*****************************************
	 * 私有字段定义
	 *********************************/
	// 数据库名称
	private static final String dbName = "equipment.db";

	/**
	 * copy 数据库
	 * 
	 * @param context
	 * @param isRecove
	 */
	public static void copyDatabase(final Context context, boolean isRecove) {
		final String dbDir = ApplicationAttr.getEyehomedbdir();
		final String dbPath = dbDir + dbName;
		FileOutputStream dbos = null;
		InputStream dbis = null;
		final File dbdir = new File(dbDir);
		final File dbFile = new File(dbPath);
		// With isRecove true, the whole database directory is deleted recursively first, so the
		// bundled database is copied in fresh.
		if (isRecove && dbdir.exists())
			deleteDir(dbdir);
		dbdir.exists();
		// mkdir creates only the last path element, so the parent of the database directory must
		// already exist.
		if (!dbdir.exists())
			dbdir.mkdir();
		// The bundled raw database is copied only when no file exists, so with isRecove false an
		// existing database file is never replaced.
		if (!dbFile.exists()) {
			try {
				dbFile.createNewFile();
			} catch (final IOException e) {
				e.printStackTrace();
			}
			try {
				dbos = new FileOutputStream(dbFile);
			} catch (final FileNotFoundException e) {
				e.printStackTrace();
			}
			dbis = context.getResources().openRawResource(R.raw.equipment);
			final byte[] buffer = new byte[8192];
			int count;
			try {
				while ((count = dbis.read(buffer)) != -1) {
					dbos.write(buffer, 0, count);
					dbos.flush();
				}
				dbis.close();
				dbos.close();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
	 */
	public static boolean existSDCard() {
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
				.getExternalStorageState())) {
			return true;
		} else
			return false;
	}

	// 删除一个单独的文件
	public static void deleteFile(final String path) {
		final File file = new File(path);
		if (file.exists())
			file.delete();
	}

	// 删文件夹
	private static boolean deleteDir(final File dir) {
		// Deletes depth-first and stops at the first failure, returning false and leaving whatever
		// was not yet deleted.
		if (dir.isDirectory()) {
			final String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				final boolean success = deleteDir(new File(dir, children[i]));
				if (!success)
					return false;
			}
		}
		return dir.delete();
	}

	/**
	 * 判断屏幕是否点亮
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isScreenOn(final Context context) {
		final PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		if (pm.isScreenOn())
			return true;
		else
			return false;
	}

	/**
	 * 判断当前设备是不是平板电脑
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isTable(final Context context) {
		// The screen counts as large when the screenLayout size bits are LARGE or XLARGE.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * 初始化平板标志
	 * 
	 * @param context
	 */
	public static void initTableValue(final Context context) {
		// The context is not used; the flag is simply reset to false.
		AppUtil.isTable = false;
	}

	/**
	 * 验证邮箱
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isEmail(final String email) {
		// Local part: letters, digits, '_', '-', '.'; the domain is dotted labels or a bracketed
		// numeric prefix, ending in 2 to 4 letters or 1 to 3 digits, with an optional "]". A
		// five-letter final label fails, and a null email throws.
		final String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		final Pattern p = Pattern.compile(str);
		final Matcher m = p.matcher(email);
		return m.matches();
	}
	/**
	 * @param device
	 * @return 设备类型，-1 表示异常
	 */
	public static int getDeviceType(final EyeHomeDevice device) {
		if (device != null && device.getLoginRsp() != null) {
			// A hybrid flag of 1 returns 6 before devType is read.
			if (device.getLoginRsp().getHybirdDVRFlag()==1)
				return 6;
			final long devType = device.getLoginRsp().getDevType();
			// Main type 0 gives 0 and main type 3 gives 1; any main type other than 0, 3 or 4
			// falls through to -1, as does a missing device or login response.
			final long m_nMainType = (devType >> 40) & 0xf;
			if (m_nMainType == 0x00)
				return 0;
			else if (m_nMainType == 0x03)
				return 1;
			else if (m_nMainType == 0x04) {
				// For main type 4 the upper part of devType is compared with two fixed values,
				// giving 3 or 4; any other value gives 2.
				final long subType = (devType >> 32) & 0xffffffff;
				if (subType == 0x52530406L)
					return 3;
				else if (subType == 0x52530405L)
					return 4;
				return 2;
			}
		}
		return -1;
	}
	
	/** 获取状态栏高度 **/
	public static int getStatusBarHeight(final Context context) {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, statusBarHeight = 0;
		try {
			// The resource id is read by reflection from the platform's internal dimension class
			// and then turned into pixels. Any failure is only printed and the method returns 0.
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (final Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * 将时间戳转换为日期字符串
	 * 
	 * @param paserTime
	 * @return String
	 */
	public static String paserTimeToYM(final Context context,
			final String paserTime) {
		final Calendar cal = Calendar.getInstance();
		final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		// A null, empty or "0" value gives today's date followed by the picture_before string; any
		// other value is read as epoch milliseconds.
		if ((paserTime == null) || paserTime.equals("")) {
			return sdf.format(new Date(cal.getTimeInMillis()))
					+ context.getResources().getString(R.string.picture_before);
		} else {
			// Text that is not a number throws NumberFormatException, which is not caught here.
			final long time = Long.parseLong(paserTime);
			if (time == 0)
				return sdf.format(new Date(cal.getTimeInMillis()))
						+ context.getResources().getString(
								R.string.picture_before);
			else
				return sdf.format(new Date(time));
		}
	}

	/**
	 * 将时间戳转换为日期时间字符串
	 * 
	 * @param paserTime
	 * @return String
	 */
	public static String paserRecordTimeToYM(final Context context,
			final String paserTime) {
		final Calendar cal = Calendar.getInstance();
		// Same as paserTimeToYM but includes the time as HH:mm:ss.
		final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		if ((paserTime == null) || paserTime.equals("")) {
			return sdf.format(new Date(cal.getTimeInMillis()))
					+ context.getResources().getString(R.string.picture_before);
		} else {
			final long time = Long.parseLong(paserTime);
			if (time == 0)
				return sdf.format(new Date(cal.getTimeInMillis()))
						+ context.getResources().getString(
								R.string.picture_before);
			else
				return sdf.format(new Date(time));
		}
	}

	/**
	 * dp转成px
	 * 
	 * @param context
	 * @param dp
	 * @return int
	 */
	public static int dip2px(final Context context, final float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive results to the nearest pixel: density 2.0 and
		// dp 10.3 give 20.6 + 0.5 = 21.1, so 21.
		return (int) ((dp * scale) + 0.5f);
	}

	/**
	 * px转成dp
	 * 
	 * @param context
	 * @param px
	 * @return int
	 */
	public static int px2dip(final Context context, final float px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Density 3.0 and px 100 give 33.33 + 0.5, which truncates to 33.
		return (int) ((px / scale) + 0.5f);
	}

	/**
	 * 放大缩小图片
	 * 
	 * @param drawable
	 * @param w
	 * @param h
	 * @return Drawable
	 */
	public static Drawable zoomDrawable(final Drawable drawable, final int w,
			final int h) {
		final int width = drawable.getIntrinsicWidth();
		final int height = drawable.getIntrinsicHeight();
		final Bitmap oldbmp = drawableToBitmap(drawable);// drawable转换成bitmap
		final Matrix matrix = new Matrix();// 创建操作图片用的Matrix对象
		// The scale factors are target size over intrinsic size, so 100x50 scaled to 200x100 gives
		// 2.0 and 2.0; the intrinsic size must be positive.
		final float sx = ((float) w / width);// 计算缩放比例
		final float sy = ((float) h / height);
		matrix.postScale(sx, sy);// 设置缩放比例
		// Bitmap.createBitmap applies the matrix with filtering over the full source, and the new
		// drawable is built with null resources.
		final Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height,
				matrix, true);// 建立新的bitmap，其内容是对原bitmap的缩放后的图
		return new BitmapDrawable(null, newbmp);// 把bitmap转换成drawable并返回
	}

	/**
	 * drawable转换成bitmap
	 * 
	 * @param drawable
	 * @return Bitmap
	 */
	private static Bitmap drawableToBitmap(final Drawable drawable) {
		final int width = drawable.getIntrinsicWidth(); // 取drawable的长宽
		final int height = drawable.getIntrinsicHeight();
		// A fully opaque drawable uses RGB_565 at 2 bytes per pixel; anything with transparency
		// keeps alpha with ARGB_8888.
		final Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565; // 取drawable的颜色格式
		final Bitmap bitmap = Bitmap.createBitmap(width, height, config); // 建立对应bitmap
		final Canvas canvas = new Canvas(bitmap); // 建立对应bitmap的画布
		// The bounds must be set to the bitmap size, or draw would paint into whatever bounds the
		// drawable had before.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas); // 把drawable内容画到画布中
		return bitmap;
	}

	/**
	 * 根据ipchannel和channel还判断输出什么通道名字
	 * 
	 * @param context
	 * @param channel
	 * @param ipchannel
	 * @return String
	 */
	public static String getChannelName(final Context context,
			final int channel, final int ipchannel) {
		String chanelstr = "";
		// channel is zero-based. When ipchannel is 0 or the channel is below it, the analog label
		// is used: with ipchannel 4, channel 2 gives the channel string plus " 03".
		if ((ipchannel == 0) || (channel < ipchannel)) {
			String chanel = String.valueOf(channel + 1);
			if (channel < 9)
				chanel = "0" + chanel;
			chanelstr = context.getResources().getString(R.string.channel)
					+ " " + chanel;
		} else {
			// IP channels are renumbered from 1: with ipchannel 4, channel 5 gives 5 + 1 - 4 = 2,
			// so the ip_channel string plus " 02".
			String chanel = String.valueOf((channel + 1) - ipchannel);
			if (((channel + 1) - ipchannel) < 10)
				chanel = "0" + chanel;
			chanelstr = context.getResources().getString(R.string.ip_channel)
					+ " " + chanel;
		}
		return chanelstr;
	}

	/**
	 * 获取通道名字
	 * 
	 * @param equipment
	 * @param channel
	 * @return String
	 */
	public static String getChannelName(final EyeHomeDevice equipment,
			final int channel) {
		String osdName = "";
		if ((equipment == null) || (channel == -1))
			return osdName;
		final ArrayList<RemoteChnStatusRptData> chStatusRptDatas = equipment
				.getChnStatusList();
		// "CH" plus the one-based number is the fallback when there is no status list, the index
		// is past its end or the slot is null.
		if (chStatusRptDatas.size() == 0)
			return "CH" + (channel + 1);
		if (channel >= chStatusRptDatas.size())
			return "CH" + (channel + 1);
		final RemoteChnStatusRptData state = chStatusRptDatas.get(channel);
		if (state == null)
			return "CH" + (channel + 1);
		// The name the device reports is raw bytes, decoded as UTF-8 with padding trimmed.
		osdName = AppUtil.byteToUTF8Str(state.getChnInfo().getChnName());
		return osdName;

	}

	/**
	 * 根据年月日把小于10的值在前面加0；
	 * 
	 * @param value
	 * @return String
	 */
	public static String addZeroString(final int value) {
		// Pads one-digit values, so 7 gives "07" and 12 gives "12".
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	/**
	 * 获取通道的名字
	 * 
	 * @param context
	 * @param channelIndex
	 * @param mEyeHomeDevice
	 * @param ipStartIndex
	 * @return
	 */
	public static String getChannelName(final Context context,
			int channelIndex, final EyeHomeDevice mEyeHomeDevice,
			final int ipStartIndex) {
		final StringBuffer channelName = new StringBuffer();
		// The label is added only when a login response exists; without one the result starts with
		// the space. With ipStartIndex 8, index 9 becomes IP channel index 1 and ends in " 02".
		if (mEyeHomeDevice.getLoginRsp() != null)
			if (ipStartIndex > 0)
				if (channelIndex >= ipStartIndex) {
					channelName.append(context.getString(R.string.ip_channel));
					channelIndex -= ipStartIndex;
				} else
					channelName.append(context.getString(R.string.channel));
			else
				channelName.append(context.getString(R.string.channel));
		// The padding test runs on the index before it is made one-based, so index 8 gives " 09"
		// and index 9 gives " 10".
		if (channelIndex < 9)
			channelName.append(" 0");
		else
			channelName.append(" ");
		channelIndex += 1;
		channelName.append(channelIndex);
		return channelName.toString();
	}

	/**
	 * 获取字符串UTF-8编码的md5
	 * 
	 * @param arg
	 * @return
	 */
	public static String md5(final String arg) {
		try {
			final byte[] defaultBytes = arg.getBytes("UTF-8");
			final MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.reset();
			algorithm.update(defaultBytes);
			final byte messageDigest[] = algorithm.digest();
			final StringBuilder hexString = new StringBuilder(
					messageDigest.length * 2);
			for (final byte b : messageDigest) {
				// Masking with 0xFF makes each byte non-negative, and values under 0x10 get a
				// leading '0', so 0x0a becomes "0a" and the result is always 32 lower-case hex
				// digits.
				final int i = b & 0xFF;
				if (i < 0x10)
					hexString.append('0');
				hexString.append(Integer.toHexString(i));
			}
			return hexString.toString();
		} catch (final NoSuchAlgorithmException nsae) {
			throw new RuntimeException("Huh, MD5 should be supported?", nsae);
		} catch (final UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
	}

	/**
	 * 加密后设备密码
	 * 
	 * @param DevPwd
	 * @return encodeDevPwd
	 */
	public static String encodeDevPwd(final String DevPwd) {
		if (DevPwd != null) {
			final int length = DevPwd.length();
		}
		// Returns DevPwd exactly as given, null included.
		return DevPwd;
	}

	/**
	 * 解密后设备密码
	 * 
	 * @param DevPwd
	 * @return decodeDevPwd
	 */
	public static String decodeDevPwd(final String DevPwd) {
		if (DevPwd != null) {
			final int length = DevPwd.length();
		}
		// Returns DevPwd exactly as given, null included.
		return DevPwd;
	}

	/**
	 * 加密二维码
	 * 
	 * @param QRcode
	 * @return encodeQRcode
	 */
	public static String encodeDevQRcode(final String QRcode) {
		// Only non-empty codes go to MobileAPI; null or empty is returned as it is.
		if ((QRcode != null) && (QRcode.length() > 0))
			return MobileAPI.getInstance().encodeQRcode(QRcode);
		return QRcode;
	}

	/**
	 * 解码二维码
	 * 
	 * @return
	 */
	public static String decodeDevQRcode(final String QRcode) {
		if ((QRcode != null) && (QRcode.length() > 0))
			return MobileAPI.getInstance().decodeQRcode(QRcode);
		return QRcode;
	}

	/**
	 * 根据watch类型检查通道远程权限
	 * 
	 * @param rightParam
	 * @param chnlNO
	 *            通道号
	 * @param watchType
	 *            0 预览，1 回放，2 备份，3 云台
	 * @return
	 */
	public static boolean checkChannelRight(final UserRightParam rightParam,
			int chnlNO, final int watchType) {
		if (null == rightParam)
			return false;
		if (null == rightParam)
			return false;
		long userChannel = 0;
		// Channels 0 to 31 use the single masks. Higher channels use the EX arrays, with 32
		// channels per element counted from 32: channel 40 reads element 0, bit 8, and channel 70
		// reads element 1, bit 6.
		if (chnlNO >= 32) {
			chnlNO -= 32;
			final int index = chnlNO / 32;
			chnlNO = chnlNO % 32;
			if (watchType == 0) {// 预览
				if (rightParam.UserPreview != 0)
					userChannel = rightParam.PreviewChannelEX[index];
			} else if (watchType == 1) {// 回放
				if (rightParam.UserPlayBack != 0)
					userChannel = rightParam.PlayBackChannelEX[index];
			} else if (watchType == 2) {// 备份
				if (rightParam.UserBackup != 0)
					userChannel = rightParam.BackupChannelEX[index];
			} else if (watchType == 3) {// 云台
				if (rightParam.UserPtzControl != 0)
					userChannel = rightParam.PtzControlChannelEX[index];
			}
		} else if (watchType == 0) {// 预览
			if (rightParam.UserPreview != 0)
				userChannel = rightParam.PreviewChannel;
		} else if (watchType == 1) {// 回放
			if (rightParam.UserPlayBack != 0)
				userChannel = rightParam.PlayBackChannel;
		} else if (watchType == 2) {// 备份
			if (rightParam.UserBackup != 0)
				userChannel = rightParam.BackupChannel;
		} else if (watchType == 3) {// 云台
			if (rightParam.UserPtzControl != 0)
				userChannel = rightParam.PtzControlChannel;
		}
		// The permission is one bit of the selected mask. A zero device-level flag or an unknown
		// watchType leaves the mask at 0, which gives false.
		if ((chnlNO >= 0) && (chnlNO <= 32)) {
			final long value = (userChannel >> chnlNO) & 1;
			if (value == 1)
				return true;
		}
		return false;
	}

	/**
	 * 根据watch类型检查设备的远程权限
	 * 
	 * @param rightParam
	 * @param watchType
	 *            0 预览，1 回放，2 备份，3 云台
	 * @return
	 */
	public static boolean checkDeviceRight(final UserRightParam rightParam,
			final int watchType) {
		if (null == rightParam)
			return false;
		// Only the device-level flag for the chosen kind is checked; any watchType other than 0 to
		// 3 gives false.
		if (watchType == 0) {// 预览
			if (rightParam.UserPreview != 0)
				return true;
		} else if (watchType == 1) {// 回放
			if (rightParam.UserPlayBack != 0)
				return true;
		} else if (watchType == 2) {// 备份
			if (rightParam.UserBackup != 0)
				return true;
		} else if (watchType == 3) {// 云台
			if (rightParam.UserPtzControl != 0)
				return true;
		}
		return false;
	}

	public static boolean checkChannelRight(final EyeHomeDevice mDevice,
			int chnlNO, final int watchType) {
		long userChannel = 0;
		// Unlike the UserRightParam overload, the device-level flags are not checked here; only
		// the channel masks are read. A missing rights object sets the channel to -1 so the bit
		// test below gives false, and mDevice must not be null.
		if (mDevice.getUsrRight() != null) {
			if (chnlNO >= 32) {
				chnlNO -= 32;
				final int index = chnlNO / 32;
				chnlNO = chnlNO % 32;
				if (watchType == 0) {// 预览
					userChannel = mDevice.getUsrRight().PreviewChannelEX[index];
				} else if (watchType == 1) {// 回放
					userChannel = mDevice.getUsrRight().PlayBackChannelEX[index];
				} else if (watchType == 2) {// 备份
					userChannel = mDevice.getUsrRight().BackupChannelEX[index];
				} else if (watchType == 3) {// 云台
					userChannel = mDevice.getUsrRight().PtzControlChannelEX[index];
				}
			} else if (watchType == 0) {// 预览
				userChannel = mDevice.getUsrRight().PreviewChannel;
			} else if (watchType == 1) {// 回放
				userChannel = mDevice.getUsrRight().PlayBackChannel;
			} else if (watchType == 2) {// 备份
				userChannel = mDevice.getUsrRight().BackupChannel;
			} else if (watchType == 3) {// 云台
				userChannel = mDevice.getUsrRight().PtzControlChannel;
			}
		} else
			chnlNO = -1;
		if ((chnlNO >= 0) && (chnlNO <= 32)) {
			final long value = (userChannel >> chnlNO) & 1;
			if (value == 1)
				return true;
		}
		return false;
	}

	/**
	 * Cached across calls and across activities; it is looked up again by tag whenever its parent
	 * is not the current window's decor view.
	 */
	private static View statusBarView;

	/**
	 * 根据View隐藏和展示window状态栏
	 * 
	 * @param activity
	 * @param statusBarShow
	 */
	public static void setWindowStatusBarCorlor(final Activity activity,
			final boolean statusBarShow) {
		final Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		final ViewGroup mContentView = (ViewGroup) window.getDecorView();
		// Searching by tag first stops a second bar being added to a window that already has one.
		if ((statusBarView == null) || (statusBarView.getParent() != mContentView))
			statusBarView = mContentView.findViewWithTag("statusBarView");
		// The view is the height of the status bar, pinned to the top of the decor view and filled
		// with live_tool_bg, so it paints behind the translucent status bar.
		if (statusBarView == null) {
			statusBarView = new View(window.getContext());
			final int statusBarHeight = getStatusBarHeight(window
					.getContext());
			final FrameLayout.LayoutParams skstatuBar = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
			skstatuBar.gravity = Gravity.TOP;
			statusBarView.setLayoutParams(skstatuBar);
			statusBarView.setTag("statusBarView");
			statusBarView.setBackgroundColor(activity.getResources()
					.getColor(R.color.live_tool_bg));
			mContentView.addView(statusBarView);
		}
		// Hiding removes the view and clears the cache; the translucent flag added above stays
		// set, and if no bar existed one is created and then removed at once.
		if (!statusBarShow && (mContentView != null)) {
			mContentView.removeView(statusBarView);
			statusBarView = null;
		}
	}

	public static void gotoAppSettingPage(final Context mContext) {
		final Intent intent = new Intent();
		// NEW_TASK is required when the context is not an activity; the data Uri is package:<this
		// package>, which opens this app's details screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		final Uri uri = Uri.fromParts("package",
				mContext.getPackageName(), null);
		intent.setData(uri);
		mContext.startActivity(intent);
	}

	/**
	 * 检测当前对讲通道是DVR的整个模块还是通道
	 * 
	 * @param mDevice
	 * @return 1.单个通道对讲 0.DVR设备对讲
	 */
	public static int isUseChannelOrDevTalk(final EyeHomeDevice mDevice) {
		if ((mDevice == null) || (mDevice.getLoginRsp() == null))
			return -1;
		// Returns bit 29 of pageControl2, so 0 or 1, and -1 when there is no device or login
		// response.
		return (mDevice.getLoginRsp().getPageControl2() >> 29) & 0x01;

	}

	/**
	 * 
	 * @param mDevice
	 * @param chanel
	 * @return
	 */
	public static boolean isSupportHalfTalk(final EyeHomeDevice mDevice,
			final int chanel) {
		// Main type 4 needs talk mode 1 or 3. Other devices also need bit 28 of the channel's
		// abilities, and chanel must be a valid index into a non-empty status list, since only
		// emptiness is checked.
		if ((mDevice != null) && (mDevice.getLoginRsp() != null))
			if (((mDevice.getLoginRsp().getDevType() >> 40) & 0xf) == 0x04)
				if ((mDevice.getLoginRsp().getTalkMode() == 1)
						|| (mDevice.getLoginRsp().getTalkMode() == 3))
					return true;
				else
					return false;
			else {
				final ArrayList<RemoteChnStatusRptData> chStatusRptDatas = mDevice
						.getChnStatusList();
				final int size = chStatusRptDatas.size();
				if (size == 0)
					return false;
				final RemoteChnStatusRptData state = chStatusRptDatas
						.get(chanel);
				final DevChnInfoData data = state.getChnInfo();
				if (((mDevice.getLoginRsp().getTalkMode() == 1) || (mDevice
						.getLoginRsp().getTalkMode() == 3)) && (((data.getAbilities() >> 28) & 0x01) == 1))
						return true;
				else
					return false;
			}
		return false;
	}

	/**
	 * 
	 * @param mDevice
	 * @param chanel
	 * @return
	 */
	public static boolean isSupportAllTalk(final EyeHomeDevice mDevice,
			final int chanel) {
		// Same structure as isSupportHalfTalk with talk mode 2 or 3 and channel ability bit 29;
		// chanel is again not range-checked.
		if ((mDevice != null) && (mDevice.getLoginRsp() != null))
			if (((mDevice.getLoginRsp().getDevType() >> 40) & 0xf) == 0x04)
				if ((mDevice.getLoginRsp().getTalkMode() == 2)
						|| (mDevice.getLoginRsp().getTalkMode() == 3))
					return true;
				else
					return false;
			else {
				final ArrayList<RemoteChnStatusRptData> chStatusRptDatas = mDevice
						.getChnStatusList();
				final int size = chStatusRptDatas.size();
				if (size == 0)
					return false;
				final RemoteChnStatusRptData state = chStatusRptDatas
						.get(chanel);
				final DevChnInfoData data = state.getChnInfo();
				if (((mDevice.getLoginRsp().getTalkMode() == 2) || (mDevice
						.getLoginRsp().getTalkMode() == 3)) && (((data.getAbilities() >> 29) & 0x01) == 1))
						return true;
				else
					return false;
			}
		return false;
	}

	/**
	 * 检查是不是IPC
	 * 
	 * @param mDevice
	 * @return
	 */
	public static boolean isIPC(final EyeHomeDevice mDevice) {
		if (mDevice != null && mDevice.getLoginRsp()!=null) {
			// Main type 4 in bits 40 to 43 of devType; every call also writes an error-level log
			// line.
			final long mainType = (mDevice.getLoginRsp().getDevType()>>40)&0xf;
			Log.e("isIPC", "aaaaaa======type="+mainType);
			if (mainType==4) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 检测是不是4k IPC
	 * 
	 * @param mDevice
	 * @return
	 */
	public static boolean isIPCof4K(final EyeHomeDevice mDevice) {
		if ((mDevice == null) || (mDevice.getLoginRsp() == null))
			return false;
		final long devType = mDevice.getLoginRsp().getDevType();
		// Needs both main type 4 and bit 15 of pageControl2.
		final int is4k = (mDevice.getLoginRsp().getPageControl2() >> 15) & 1;
		final long mainType = (devType >> 40) & 0xf;
		if ((mainType == 4) && (is4k == 1))
			return true;
		else
			return false;
	}

	/**
	 * 檢測設備是否支持HTTPUPGRADE
	 */
	public static boolean isSupportHttpUpgrade(final EyeHomeDevice mDevice) {
		if ((mDevice == null) || (mDevice.getLoginRsp() == null))
			return false;
		// Either bit 13 or bit 25 of controlBit is enough.
		final int i = (mDevice.getLoginRsp().getControlBit() >> 13) & 1;
		final int j = (mDevice.getLoginRsp().getControlBit() >> 25) & 1;
		if ((i == 1) || (j == 1))
			return true;
		else
			return false;
	}

	/**
	 * 檢測設備是否支持推送计划
	 * 
	 * @param mDevice
	 * @return
	 */
	public static boolean isSupportPushSchedule(final EyeHomeDevice mDevice) {
		if ((mDevice == null) || (mDevice.getLoginRsp() == null))
			return false;
		// Bit 9 of the first control word; the array must have at least one element.
		final int i = (mDevice.getLoginRsp().getControlBitArrary()[0] >> 9) & 1;
		if (i == 1)
			return true;
		else
			return false;
	}

	/**
	 * 获取设备当前音频状态
	 * 
	 * @param mDevice
	 * @param ChannelNO
	 * @return
	 */
	public static boolean getDevAudioSatus(final EyeHomeDevice mDevice,
			final int ChannelNO) {
		if ((mDevice == null) || (mDevice.getLoginRsp() == null))
			return false;
		// 0 关, 1开
		final int AllchannelAudioState = mDevice.getAllChannelAudioState();
		// Each bit of the state word is one channel, 1 meaning audio on. Java masks an int shift
		// count to 5 bits, so ChannelNO is expected to be 0 to 31.
		final int isOpen = (AllchannelAudioState >> ChannelNO) & 0x01;
		if (isOpen == 1)
			return true;
		else
			return false;
	}

	/**
	 * 检测当前的通道状态是不是等于6
	 * 
	 * @param mDevice
	 * @param ChannelNO
	 * @return
	 */
	public static boolean checkChannelStatusIsSix(final EyeHomeDevice mDevice,
			final int ChannelNO) {
		if (mDevice == null)
			return false;
		final ArrayList<RemoteChnStatusRptData> chnstatus = mDevice
				.getChnStatusList();
		final int size = chnstatus.size();
		if (size == 0)
			return false;
		// Only the upper bound is checked, so ChannelNO must not be negative.
		if (ChannelNO >= size)
			return false;
		final RemoteChnStatusRptData mRptData = chnstatus.get(ChannelNO);
		final DevChnInfoData data = mRptData.getChnInfo();
		// Compares the channel's current state with 6.
		return data.getCurChnState() == 6 ? true : false;
	}

	/**
	 * 设置布局样式更改View宽和高
	 * 
	 * @param playBg
	 * @param ratio
	 */
	public static void resetViewWidthAndHeight(final View playBg,
			final double ratio) {
		// The listener waits for the first pre-draw, when the view has its width, and removes
		// itself so it runs once.
		preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				playBg.getViewTreeObserver().removeOnPreDrawListener(this);
				final ViewGroup.LayoutParams mLayoutParams = playBg.getLayoutParams();
				// Height is width divided by ratio, so width 1080 with ratio 16/9 gives 607.
				// Setting the layout params requests a new layout; returning true lets the current
				// frame draw.
				mLayoutParams.height = (int) (playBg.getWidth() / ratio);
				playBg.setLayoutParams(mLayoutParams);
				return true;
			}
		};
		playBg.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
	}

	/**
	 * 手动释放viewWidth和Height width or height ，ratio方式
	 * 
	 * @param view
	 */
	public static void cancelViewWidthAndHeight(final View view) {
		// Removes only the listener from the latest resetViewWidthAndHeight call, from this view's
		// observer.
		if (preDrawListener != null)
			view.getViewTreeObserver().removeOnPreDrawListener(
					preDrawListener);
	}

	public static String converDatePattern(final String strTime,
			final String oldPartern) {
		// Both formats use the default time zone; text that does not parse with oldPartern gives
		// an empty string.
		final SimpleDateFormat sdf1 = new SimpleDateFormat(oldPartern);
		final SimpleDateFormat sdf2 = new SimpleDateFormat(
				"HH:mm:ss - MM/dd/yyyy");
		Date d = new Date();
		String time = "";
		try {
			d = sdf1.parse(strTime);
			time = sdf2.format(d);
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 将字符串转为时间戳
	 * 
	 * @param timstr
	 * @return
	 */
	public static long getStringToDate(final String timstr,
			final String oldPartern) {
		final SimpleDateFormat format = new SimpleDateFormat(oldPartern);
		// date starts as the current time, so text that does not parse returns now rather than
		// failing.
		Date date = new Date();
		try {
			date = format.parse(timstr);
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}

	/**
	 * 将设备时间转换为指定时区的时间
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String converTimeZone(String timstr, final long timeZone,
			final TimeZone newTimeZone) {
		// timeZone is an offset in seconds, and value is that offset in whole hours with any
		// remainder dropped.
		long MillisValue = 0;
		final long value = timeZone / 3600;
		String GTMValue = value > 0 ? "GMT+" + value + "0:00" : "GMT" + value
				+ "0:00";
		final SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
		final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A null timstr uses the current time; text in "HH:mm:ss - MM/dd/yyyy" form is parsed, and
		// any failure returns the current time in the default zone.
		if (timstr == null)
			MillisValue = System.currentTimeMillis();
		else
			try {
				sdf1.setTimeZone(TimeZone.getTimeZone(GTMValue));
				final Date mDate = sdf1.parse(timstr);
				if ((value < 0) || (value > 2))
					MillisValue = mDate.getTime() - (timeZone * 1000);
				else
					MillisValue = (mDate.getTime() - (timeZone * 1000))
							+ (value * 36000000L);

			} catch (final Exception e) {
				final long currentTimeMillis = System.currentTimeMillis();
				sdf2.setTimeZone(TimeZone.getDefault());
				return sdf2.format(currentTimeMillis);
			}
		// The result uses the "yyyy-MM-dd HH:mm:ss" pattern in newTimeZone.
		sdf2.setTimeZone(newTimeZone);
		return sdf2.format(MillisValue);
	}

	private static String timeDeal(final String timestr,
			final String oldPartern) {
		String time = "";
		try {
			final SimpleDateFormat sdf = new SimpleDateFormat(oldPartern);
			final Date d = sdf.parse(timestr);
			final Date mDate = new Date();
			final Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			final int zoneOffset = cal.get(Calendar.DST_OFFSET);
			final Calendar cal1 = Calendar.getInstance();
			// Formatting now and parsing it back with the same pattern gives both instants the
			// same precision. The DST offsets of both are then folded into their difference, which
			// is formatted with the pattern.
			cal1.setTime(sdf.parse(sdf.format(mDate)));
			final int ZoneOffset1 = cal1.get(Calendar.DST_OFFSET);
			final long value = (cal1.getTimeInMillis() - cal.getTimeInMillis())
					- zoneOffset + ZoneOffset1;
			time = sdf.format(value);
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 将设备时间转换为指定时区的时间
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String converTimeZone1(String timstr, final long timeZone,
			final TimeZone newTimeZone) {
		long MillisValue = 0;
		// Whole hours only: 28800 seconds gives "GMT+8:00", -18000 gives "GMT-5:00", zero gives
		// "GMT-0:00", and 19800 gives "GMT+5:00".
		final long value = timeZone / 3600;
		String GTMValue = null;
		if (value > 0)
			GTMValue = "GMT+" + value + ":00";
		else
			GTMValue = "GMT-" + Math.abs(value) + ":00";
		final SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
		final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (timstr == null)
			MillisValue = System.currentTimeMillis();
		else
			try {
				sdf1.setTimeZone(TimeZone.getTimeZone(GTMValue));
				final Date mDate = sdf1.parse(timstr);
				MillisValue = mDate.getTime() - (timeZone * 1000);
			} catch (final Exception e) {
				final long currentTimeMillis = System.currentTimeMillis();
				sdf2.setTimeZone(TimeZone.getDefault());
				return sdf2.format(currentTimeMillis);
			}
		sdf2.format(MillisValue);

		final SimpleDateFormat format = new SimpleDateFormat(
				"HH:mm:ss - MM/dd/yyyy");
		format.setTimeZone(TimeZone.getTimeZone(GTMValue));
		Date d1 = null;
		try {
			// When timstr is present, it is parsed again in the device's GMT offset; MillisValue
			// is used only when timstr is null.
			d1 = (timstr == null) ? new Date(MillisValue) : format.parse(timstr);
		} catch (final ParseException e1) {
			e1.printStackTrace();
		}
		System.out.println(format.format(d1));
		final SimpleDateFormat sdf = new SimpleDateFormat(
				"HH:mm:ss - MM/dd/yyyy");
		// 实例化新的时区
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		// 将系统时间转化为GTM标准时间
		System.out.println(sdf.format(d1));
		// Formatting in UTC and parsing back in UTC gives the same instant, so the result is
		// timstr read in the device offset and shown in newTimeZone: "12:00:00 - ..." with 28800
		// and a UTC target becomes "04:00:00 - ...", the date moving when midnight is crossed.
		final String ParseStrTwo = sdf.format(d1);
		Date mDate2 = null;

		final SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat(
				"HH:mm:ss - MM/dd/yyyy");
		// 实例化新的时区
		mSimpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			mDate2 = mSimpleDateFormat2.parse(ParseStrTwo);
		} catch (final ParseException e) {
			e.printStackTrace();
		}

		// Unlike converTimeZone, the output keeps the input pattern "HH:mm:ss - MM/dd/yyyy".
		sdf.setTimeZone(newTimeZone);
		return sdf.format(mDate2);
	}

	/**
	 * 判断是不是双工
	 * 
	 * @param mDevice
	 * @return true 双工 false 半双工
	 */
	public static boolean checkDeviceRXMode(final EyeHomeDevice mDevice) {
		if (mDevice == null)
			return false;
		// An rxMode of 1 means full duplex; any other value, or no device, gives false.
		return mDevice.getRxMode() == 1 ? true : false; // 1是双工
	}

	/**
	 * 获取当前系统语言
	 */
	public static String getSystemLanguage() {
		final Locale locale = Locale.getDefault();
		return locale.getLanguage();
	}

	/**
	 * 从设备列表当中判断是否支持Google home控制
	 * 
	 * @param context
	 * @return
	 */
	public static boolean checkIsSupportGoogleHome(final Context context) {
		// Each device's login response is replaced with the one SCDevice holds, which may be null;
		// the scan stops at the first device whose controlBit has bit 3 set, so later devices are
		// not refreshed.
		final EyeHomeDevice[] mlistdevice = DevicesManager.getInstance(
				context).getAllDevices();
		if (mlistdevice == null)
			return false;
		if (mlistdevice.length > 0) {
			final int num = mlistdevice.length;
			EyeHomeDevice device = null;
			SCDevice scDevice = SCDevice.getInstance();
			for (int i = 0; i < num; i++) {
				device = mlistdevice[i];
				if (null != scDevice) {
					// The device list must not contain null entries, since getDvrId is called
					// before the null test that follows.
					device.setLoginRsp(scDevice.getLoginRsp(device.getDvrId()));
					if (null != device && device.getLoginRsp() != null) {
						final int GoogleHome = (device.getLoginRsp().getControlBit() >> 3) & 1;
						// 1 bit: 3 暂时作为 google home control 是否支持标志
						if (GoogleHome == 1)
							return true;
					}
				}
			}
		}
		return false;
	}
	
	public static boolean checkIsSupportGoogleHomeNew(EyeHomeDevice device) {
		if (null != device) {
			if (device.getLoginRsp() != null) {
				// Bit 24 of the second control word; this reads the login response already on the
				// device and does not refresh it.
				final int GoogleHome = (device.getLoginRsp().getControlBitArrary()[1] >> 24) & 1;
				if (GoogleHome == 1)return true;
			}
		}
		return false;
	}
	
	public static boolean checkIsSupportSmartHomeNew(EyeHomeDevice device) {
		if (null != device) {
			if (device.getLoginRsp() != null) {
				// Bit 25 of the second control word, with the same cached login response.
				final int alex = (device.getLoginRsp().getControlBitArrary()[1] >> 25) & 1;
				if (alex == 1)return true;
			}
		}
		return false;
	}

	public static boolean checkIsSupportGoogleHome(final Context context,
			int dvrid) {
		final EyeHomeDevice[] mlistdevice = DevicesManager.getInstance(
				context).getAllDevices();
		if (mlistdevice == null)
			return false;
		if (mlistdevice.length > 0) {
			final int num = mlistdevice.length;
			EyeHomeDevice device = null;
			SCDevice scDevice = SCDevice.getInstance();
			for (int i = 0; i < num; i++) {
				device = mlistdevice[i];
				// Only the device with the given dvr id is refreshed and tested; no match gives
				// false.
				if (device.getDvrId() == dvrid) {
					if (null != scDevice) {
						device.setLoginRsp(scDevice.getLoginRsp(device
								.getDvrId()));
						if (device.getLoginRsp() != null) {
							final int GoogleHome = (device.getLoginRsp()
									.getControlBit() >> 3) & 1;
							// 1 bit: 3 暂时作为 google home control 是否支持标志
							if (GoogleHome == 1)
								return true;
						}
					}
				}
			}
		}
		return false;
	}

	public static String getSysLanguageSend2Web() {
		Locale current;
		// From API 24 the first entry of the user's locale list is used; earlier versions use the
		// default locale.
		if (Build.VERSION.SDK_INT >= 24)
			current = LocaleList.getDefault().get(0);
		else
			current = Locale.getDefault();
		// Chinese with country CN gives "zh-Hans"; every other Chinese locale, including an empty
		// country, gives "zh-Hant". Other languages give the bare code, such as "en".
		if (current.getLanguage().equals("zh")) {
			return current.getCountry().equals("CN") ? "zh-Hans" : "zh-Hant";
		} else
			return current.getLanguage();
	}

	/**
	 * 验证sql语句
	 * 
	 * @param sql
	 * @return
	 */
	public static String getSafeSQL(String sql) {
		// Single quotes are doubled, as an SQL string literal needs, so "it's" becomes "it''s";
		// double quotes are deleted. sql must not be null.
		if (sql.contains("'"))
			sql = sql.replace("'", "''");
		if (sql.contains("\""))
			sql = sql.replace("\"", "");
		return sql;
	}

	public static String sqliteEscape(final String keyWord) {
		String keyword = keyWord;
		// The slash is doubled first, so slashes added by the later steps are not doubled again.
		// "50%" becomes "50/%", and the escapes take effect only in a LIKE that names '/' as its
		// escape character.
		keyword = keyword.replace("/", "//");
		keyword = keyword.replace("'", "''");
		keyword = keyword.replace("[", "/[");
		keyword = keyword.replace("]", "/]");
		keyword = keyword.replace("%", "/%");
		keyword = keyword.replace("&", "/&");
		keyword = keyword.replace("(", "/(");
		keyword = keyword.replace(")", "/)");
		return keyword;
	}

	/**
	 * 获取设备uuid
	 */
	public static String getUniqueID() {
		String uniqueID = "35";
		// "35" is followed by seven digits, each a build field's length mod 10; a field of length
		// 12 adds the digit 2.
		uniqueID = uniqueID + Build.BOARD.length() % 10 + Build.BRAND.length()
				% 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
				+ Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
				+ Build.PRODUCT.length() % 10;
		String serial = null;
		try {
			serial = android.os.Build.class.getField("SERIAL").get(null)
					.toString();
			// The two hashCodes become the high and low halves of the UUID, so the same build
			// fields and serial always give the same string. If SERIAL cannot be read, the text
			// "serial" takes its place.
			return new UUID(uniqueID.hashCode(), serial.hashCode()).toString();
		} catch (final Exception ignored) {
			serial = "serial";
			return new UUID(uniqueID.hashCode(), serial.hashCode()).toString();
		}
	}

	/**
	 * 通过反射的方式比较两个对象的同名属性是否有差异
	 */

	public static boolean compareTwoClass(final Object old, final Object nnew) {
		final List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		final Class<?> oldClass = old.getClass();
		final Class<?> newClass = nnew.getClass();
		// Only fields declared by each object's own class are compared, not inherited ones;
		// neither argument may be null.
		final Field[] oldFields = oldClass.getDeclaredFields();
		final Field[] newFields = newClass.getDeclaredFields();
		// 获取两个对象的属性列表
		for (int i = 0; i < oldFields.length; i++) {
			for (int j = 0; j < newFields.length; j++) {
				// Each old field is matched with the first new field of the same name; any
				// differing value is recorded, and the result is true when at least one pair
				// differs.
				if (oldFields[i].getName().equals(newFields[j].getName())) {// 属性名相同
					if (oldFields[i].getName().equals(newFields[j].getName())) {// 同一属性
						oldFields[i].setAccessible(true);// 开放访问权
						newFields[j].setAccessible(true);
						try {
							final boolean comparison = compareTwo(
									oldFields[i].get(old),
									newFields[j].get(nnew));// 比较
							if (comparison) {
								final Map<String, Object> comMap = new HashMap<String, Object>();
								comMap.put("name", oldFields[i].getName());
								comMap.put("old", oldFields[i].get(old));
								comMap.put("new", newFields[j].get(nnew));
								dataList.add(comMap);
							}
						} catch (final IllegalAccessException e) {
							e.printStackTrace();
						}
						break;
					}
				}
			}
		}
		if (dataList.size() > 0)
			return true;
		else
			return false;
	}

	/**
	 * 比较两个属性值是否不相等
	 * 
	 * @param odl
	 * @param nnew
	 * @return
	 */
	public static boolean compareTwo(final Object odl, final Object nnew) {
		Object objOne = null;
		Object objTwo = null;
		// Returns true when the values differ: both null gives false and null against a value
		// gives true; a value against null falls to equals(null), which gives true.
		if ((odl == null) && (nnew == null))
			return false;
		else if ((odl == null) && (nnew != null))
			return true;
		else if ((nnew != null) && odl.getClass().isArray() && nnew.getClass().isArray()) {
			objOne = odl;
			objTwo = nnew;
			// Wrapping both arrays lets deepEquals compare contents, primitive arrays included, so
			// two int[]{1,2} count as equal; when only one side is an array, equals is used.
			if (!Arrays.deepEquals(new Object[] { objOne }, new Object[] { objTwo }))
				return true;
		} else if (!(odl.equals(nnew)))
			return true;
		else
			return false;
		return false;
	}

	/**
	 * 对GZIP数据解压
	 * 
	 * @param data
	 * @return
	 */
	public static byte[] uncompress(final byte[] data) {
		if ((data == null) || (data.length == 0))
			return null;
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		GZIPInputStream gzip;
		try {
			gzip = new GZIPInputStream(bais);
			// Decompresses in 256-byte chunks until read returns -1.
			final byte[] buf = new byte[256];
			int num = -1;
			while ((num = gzip.read(buf)) >= 0)
				baos.write(buf, 0, num);
		} catch (final IOException e) {
			// On bad or truncated data the error is only printed, and whatever was decompressed so
			// far is returned, possibly an empty array; null or empty input gives null.
			e.printStackTrace();
		}
		return baos.toByteArray();
	}

	/**
	 * 找到对应的P2P状态下的TUTK推送ID
	 * 
	 * @param context
	 * @param tutkdever
	 * @return
	 */
	public static String getpushidbyRealTuTkId(final Context context,
			final String tutkdever) {
		final DBhelper mdbHelper = DBhelper.getInstance(context);
		// Delegates the lookup to DBhelper.
		return mdbHelper.getpushidbyRealTuTkId(tutkdever);
	}

	/**
	 * @param mDevice
	 * @return
	 */
	public static boolean isSupportHttpGradeAllDevice( EyeHomeDevice mDevice) {
		// True only when devType is exactly one of the listed values; a missing device or login
		// response gives false.
		if(mDevice != null && mDevice.getLoginRsp() != null){
			final long devType = mDevice.getLoginRsp().getDevType();
			
			if(devType == 5932088454238306561L) return true;
			if(devType == 5932088454221531392L) return true;
			if(devType == 5932091752722794240L) return true;
			if(devType == 5932091752722990336L) return true;
			if(devType == 5932091752722860288L) return true;
			if(devType == 5932091769902859520L) return true;
			if(devType == 5932091769902663936L) return true;
			if(devType == 5932091769902860032L) return true;
			if(devType == 5932088458482680320L) return true;
			if(devType == 5932088458482680578L) return true;
			if(devType == 5932088458482681346L) return true;
			if(devType == 5932088458482680320L) return true;
			if(devType == 5932088454238306561L) return true;
			if(devType == 5932088454221531394L) return true;
			if(devType == 5932088454187974917L) return true;
		}
		return false;
	}
	
	/**
	 * 在子线程中发送JSON POST请求
	 * @param urlPath
	 * @param json
	 * @return
	 */
	public static String OKHttpNetworkPost(final String urlPath,
			final String json) {
		final String[] result = new String[1];
		final MediaType JSON = MediaType
				.parse("application/json; charset=utf-8");
		// The request runs on a separate thread, which keeps network I/O off the calling thread,
		// while join below still makes the caller wait for it.
		final Thread postThread = new Thread(new Runnable() {
			@Override
			public void run() {
				final OkHttpClient client = new OkHttpClient();
				final RequestBody body = RequestBody.create(JSON, json);
				final Request request = new Request.Builder().url(urlPath)
						.post(body).build();
				try {
					final Response response = client.newCall(request)
							.execute();
					if (response.isSuccessful()) {
						result[0] = response.body().source().readUtf8();
						Log.i("111", response.body().source().readUtf8());
					}

				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		});
		postThread.start();
		try {
			// If the waiting thread is interrupted, its interrupt flag is set again and whatever
			// result holds at that moment is returned. A non-2xx response or an IOException leaves
			// it null.
			postThread.join();
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return result[0];
	}

	/**
	 * 在子线程中发送GET请求
	 * @param urlPath
	 * @return
	 */
	public static String OKHttpNetworkGet(final String urlPath) {
		final String[] result = new String[1];
		new Thread(new Runnable() {
			@Override
			public void run() {
				final OkHttpClient client = new OkHttpClient();
				final Request request = new Request.Builder().url(urlPath).get().build();
				final Call call = client.newCall(request);
				// enqueue runs the call on OkHttp's dispatcher, and the callback stores the body,
				// or "" on failure, into result[0].
				call.enqueue(new Callback() {
					@Override
					public void onFailure(final Call call, final IOException e) {
						result[0] = "";
						e.printStackTrace();
					}

					@Override
					public void onResponse(final Call call,
							final Response response) throws IOException {
						result[0] = response.body().string();
						Log.e("okhttp", "========get="+ result[0]);
					}
				});
			}
		}).start();
		return result[0];
	}
	
	public static void reGetRealChannelName(SCDevice scDevice,EyeHomeDevice eyeHomeDevice) {
		// Device status is initialised before channel status, both for the device's dvr id and
		// channel count.
		scDevice.initDevStatus(eyeHomeDevice.getDvrId(), eyeHomeDevice.getChannelNum());
		scDevice.initChanneslStatus(eyeHomeDevice.getDvrId(), eyeHomeDevice.getChannelNum());
	}
	
	public static void  sendBroadcastToRefreshAlarmIcons(Context context){
		Intent intent = new Intent();
		intent.setAction("com.dallatia.intent.action.REFRESH_ALARM_MSG");
		// Sent through LocalBroadcastManager, so only receivers registered with it in this process
		// get the refresh action.
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);	
	}

	public static boolean isSupportPushScheduleAudio(EyeHomeDevice mDevice) {
		if(mDevice == null || mDevice.getLoginRsp() == null) return false;
		// Bits 25, 26 and 27 of the fourth control word must all be set, as in a word containing
		// 0x0E000000; the array must have at least four elements.
		int controlBit4 = mDevice.getLoginRsp().getControlBitArrary()[3];
		int T1 = (controlBit4 >> 25) & 1;
		int T2 = (controlBit4 >> 26) & 1;
		int T3= (controlBit4 >> 27) & 1;
		if (T1 == 1 && T2 == 1 && T3 == 1 ) {
			return true;
		}
		return false;
	}

	public static boolean isSupportChannelSet(EyeHomeDevice mDevice) {
		if(mDevice == null || mDevice.getLoginRsp() == null) return false;
		
		// Bit 28 of the fourth control word.
		int controlBit4 = (mDevice.getLoginRsp().getControlBitArrary()[3] >> 28)&1;
		if (controlBit4 == 1 ) {//通道设置
			return true;
		}
		return false;
	}
	
	public static boolean isSupportThumbnailEidt(EyeHomeDevice mDevice) {
		if(mDevice == null || mDevice.getLoginRsp() == null) return false;
		
		int controlBit4 = mDevice.getLoginRsp().getControlBitArrary()[3] ;
		// Bit 26 of the fourth control word, the same bit as T2 in isSupportPushScheduleAudio.
		int T3 = (controlBit4 >> 26) & 1;
		if ( T3 == 1 ) {
			return true;
		}
		return false;
	}
	
	/**
	 * 是否使用G726音频编码
	 * @param mDevice
	 * @return
	 */
	public static boolean isUseG726AudioUnicode(EyeHomeDevice mDevice) {
		if(mDevice == null || mDevice.getLoginRsp() == null) return false;
		int controlBit4 = mDevice.getLoginRsp().getControlBitArrary()[1];
		// Bit 11 of the second control word.
		int T1 = (controlBit4 >> 11) & 1;
		return T1 == 1 ? true:false;
	}
	
	/**
	 * 是否是第三方WIFI IPC
	 * @param mDevice
	 * @return
	 */
	public static boolean isThirdWifiIPC (EyeHomeDevice mDevice) {
		if(mDevice == null || mDevice.getLoginRsp() == null) return false;
		// All four checks must hold: G726 audio, thumbnail editing, push-schedule audio and
		// channel settings.
		if (isUseG726AudioUnicode(mDevice) && isSupportThumbnailEidt(mDevice)
				&& isSupportPushScheduleAudio(mDevice) && isSupportChannelSet(mDevice)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 是否支持自动白光
	 * @param mDevice
	 * @return
	 */
	public static boolean isAutoWhiteLightSet(EyeHomeDevice mDevice) {
		if(mDevice == null || mDevice.getLoginRsp() == null) return false;
		// Bit 31 is the sign bit; the arithmetic shift gives -1 when it is set, and & 1 turns that
		// into 1.
		int controlBit4 = (mDevice.getLoginRsp().getControlBitArrary()[3] >> 31)&1;
		if (controlBit4 == 1 ) {
			return true;
		}
		return false;
	}
	
	public static boolean checkHasSubStreamType(EyeHomeDevice device , SCDevice scDevice){
		boolean hasSubStreamType = false;
		if(device == null){
			return hasSubStreamType;
		}
		LoginRsp loginRsp = device.getLoginRsp();
		int pageControl = 0;
		// With no cached login response, the one from scDevice is fetched and stored on the
		// device; scDevice is used only in this branch, and a null result gives false.
		if(loginRsp == null){
			LoginRsp rsp = scDevice.getLoginRsp(device.getDvrId());
			if(rsp == null){
				return hasSubStreamType;
			}
			device.setLoginRsp(rsp);
			pageControl = rsp.getPageControl();
		}else{
			pageControl = loginRsp.getPageControl();
		}
		
		// Bit 11 of pageControl decides the result.
		int hasSubStream = (pageControl>>11) & 1;
		if(hasSubStream == 1){
			hasSubStreamType = true;
		}else{
			hasSubStreamType = false;
		}
		return hasSubStreamType;
	}
	 /**
  	* 查询双向通话状态
  	* @param dvrId
  	* @param chn
  	* @param Funcs
  	* @param mSCDevice
  	* @return
  	*/
  	public static int queryDualTalkState(int dvrId,int chn,String Funcs ,SCDevice mSCDevice){
	  	MsgTypeBean msgTypeBean = new MsgTypeBean();
		data mdata = new data();
		mdata.channel = chn;
		mdata.CtrlMisc = Funcs;
		// A fixed message type and the channel and control text are serialised with Gson into the
		// JSON sent to the device.
		msgTypeBean.msgType = "BradalorPassthroughTalk";
		msgTypeBean.data = mdata;
		Gson mgson = new Gson();
		String json = mgson.toJson(msgTypeBean);
		// The int from queryParamJsonM is returned unchanged.
		int state = mSCDevice.queryParamJsonM(dvrId, json);
		return state;
  	}
  	
  	public static boolean isSupportPersonEvent(EyeHomeDevice mDevice) {
		if(mDevice == null || mDevice.getLoginRsp() == null) return false;
		
		// Bit 0 of the fifth control word; the array must have at least five elements.
		int controlBit4 = (mDevice.getLoginRsp().getControlBitArrary()[4] >> 0)&1;
		if (controlBit4 == 1 ) {
			return true;
		}
		return false;
	}
	
	public static void deleteDirLiveSnapImages(String pushID){
		File dir = new File(ApplicationAttr.getSnapshotImageDir());
		if (dir.exists() && dir.isDirectory()) {
			for (File file : dir.listFiles()) {
				if (file.isFile()) {
					// Only files with names under 15 characters are considered. The push id part
					// is the first character when an underscore falls in the first two, otherwise
					// the first two: "7_a.png" gives "7" and "12_b.png" gives "12"; names under 2
					// characters throw.
					if (file.getName().length() < 15) {
						if (pushID.equals((file.getName().substring(0,2).contains("_")) ? file.getName().substring(0,1) : file.getName().substring(0,2))) {						
							file.delete();
						}
					}
				}
			}
		}
	}
	
	public static void deleteThumbFileDevice() {
		File dir = new File(ApplicationAttr.getAlarmThumbnailsDir());
		if (dir.exists() && dir.isDirectory()) {
			// Every regular file in the thumbnails directory is deleted; subdirectories are left
			// as they are.
			for (File file : dir.listFiles()) {
				if (file.isFile()) {		
					file.delete();
				}
			}
		}
	}

	public static boolean checkIsAutomaticConnect(EyeHomeDevice device,int index) {
		// Always true; both arguments are ignored.
		return true;
	}
	
	/**
	 * @param month
	 * @return
	 */
	public static String getEnglishMonth(int month) {
		String mm = "";
	    // Months are one-based, so 1 gives "January"; any value outside 1 to 12 gives an empty
	    // string.
	    switch (month) {
		case 1:
			mm = "January";
			break;
		case 2:
			mm = "February";
			break;
		case 3:
			mm = "March";
			break;
		case 4:
			mm = "April";
			break;
		case 5:
			mm = "May";
			break;
		case 6:
			mm = "June";
			break;
		case 7:
			mm = "July";
			break;
		case 8:
			mm = "August";
			break;
		case 9:
			mm = "September";
			break;
		case 10:
			mm = "October";
			break;
		case 11:
			mm = "November";
			break;
		case 12:
			mm = "December";
			break;

		default:
			break;
		}
		return mm;
	}

	/**
	 * @param show_screen_count
	 * @return
	 */
	public static int getShowViews(int show_screen_count) {
		// Rounds a screen count up to a grid size: 1 gives 1, 2 to 4 give 4, 5 and 6 give 6, 7 and
		// 8 give 8, 9 gives 9, more than 9 gives 16, and 0 or less gives 0.
		int showViews = 0;
		if (show_screen_count == 1) {
			showViews = 1;
		} else if (1 < show_screen_count && show_screen_count < 5) {
			showViews = 4;
		} else if (4 < show_screen_count && show_screen_count < 7) {
			showViews = 6;
		} else if (6 < show_screen_count && show_screen_count <= 8) {
			showViews = 8;
		} else if (8 < show_screen_count && show_screen_count <= 9) {
			showViews = 9;
		} else if (show_screen_count > 9) {
			showViews = 16;
		}
		return showViews;
	}
	
	/**
	 * @param dvrDatas 按位表示的日期掩码
	 * @param dday
	 * @return
	 */
	public static boolean hasDay(int dvrDatas ,int dday){
		// -1, with all bits set, is treated as no days rather than every day.
		if(dvrDatas == -1) return false;
		// Bit i stands for day i + 1, so a mask of 5 (binary 101) has days 1 and 3; only bits 0 to
		// 30 are read, and dday outside 1 to 31 gives false.
		for(int i = 0;i < 31;i++){
			if(((dvrDatas >> i)&1) != 0){
				if((i+1) == dday) return true;
			}
		}
		return false;
	}
}
