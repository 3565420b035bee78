/*
 * Sends account and device-list requests as JSON bodies over HTTP POST to a fixed server, then
 * hands each outcome back to the caller through an Android Handler. Every public request method
 * builds a JSONObject and passes it, with a path joined by mergeUrl, to connectService. It copies
 * selected reply fields into a Bundle and calls returnRes in its finally block, so one Message
 * goes to the handler per call. A single shared instance from getInstance holds the HttpClient and
 * the handler, so setHandler must be called before any request.
 */
package com.bradalor.cirrus.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.util.AppUtil;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method blocks on httpClient.execute until the server answers. Errors are caught and
 * only their stack trace is printed, so a caller learns of a failure only through a Message whose
 * data is null.
 */
public class CloudServiceManager {
	private static final String TAG = CloudServiceManager.class.getSimpleName();

	/**
	 * Shared instance, created by the first getInstance call and kept from then on.
	 */
	private static CloudServiceManager cloudServiceManager = null;
	private Handler mHandler = null;
	private HttpClient httpClient = null;
	private Context mContext = null;

	/**
	 * Base address that mergeUrl puts in front of each relative path below.
	 */
	private String server = "https://uat-acct.cloudservice.example/1.1/osn";
	private String registerUrl = "/userCreate";
	private String loginUrl = "/UserManagement/login.php";
	private String findEmailUrl = "/UserManagement/findUserInfo.php";
	private String resetPwdUrl = "/UserManagement/resetPwd.php";
	private String queryDevUrl = "/DevManagement/queryDev.php";
	private String addDevUrl = "/DevManagement/addDev.php";
	private String modifyDevUrl = "/DevManagement/modifyDev.php";
	private String deleteDevUrl = "/DevManagement/deleteDev.php";

	/**
	 * Keeps a non-null context and creates the HttpClient through HttpClientHelper; since the
	 * constructor runs only once, that client lives as long as the instance.
	 */
	private CloudServiceManager(Context context) {
		if (context != null)
			mContext = context;
		if (httpClient == null) {
			httpClient = new HttpClientHelper().getHttpClient();
		}
	}

	/**
	 * Synchronized so two threads cannot each build an instance; the context from the first call
	 * is kept and any later context is ignored.
	 */
	public synchronized static CloudServiceManager getInstance(Context context) {
		if (cloudServiceManager == null)
			cloudServiceManager = new CloudServiceManager(context);
		return cloudServiceManager;
	}

	/**
	 * The handler is replaced, not added to, so only the last one set receives results.
	 */
	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	/**
	 * Message.what carries the result code and the bundle, possibly null, becomes the message
	 * data. This runs in each caller's finally block, so an exception here, such as from an unset
	 * handler, reaches the caller of the public method.
	 */
	private void returnRes(Bundle bundle, int resulCode) {
		Message message = mHandler.obtainMessage();
		message.what = resulCode;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * Plain concatenation, for example the base plus "/userCreate"; the paths therefore start with
	 * a slash and the base has none at its end.
	 */
	private String mergeUrl(String url) {
		StringBuffer sb = new StringBuffer();
		sb.append(server);
		sb.append(url);
		return sb.toString();
	}

	/**
	 * Posts the JSON text encoded as UTF-8 and parses the reply body as a JSONObject. It returns
	 * null for any status other than 200 or a missing entity; callers then fail on their first
	 * getInt and send a null bundle.
	 */
	private JSONObject connectService(JSONObject jo, String url) throws Exception {

		HttpPost httpPost = new HttpPost(url);
		StringEntity reqEntity = new StringEntity(jo.toString(), "UTF-8");
		httpPost.setEntity(reqEntity);
		Log.e(TAG, "connectService.......................1111111111111");
		HttpResponse response = httpClient.execute(httpPost);
		Log.e(TAG, "**********************response=" + response);
		StatusLine statusLine = response.getStatusLine();
		Log.e(TAG, "**********************statusLine=" + statusLine.getStatusCode());
		JSONObject result_jo = null;
		if (statusLine != null && statusLine.getStatusCode() == 200) {
			if (response.getEntity() != null) {
				String rev = EntityUtils.toString(response.getEntity());
				// the body may carry device credentials, so only its length is logged
				Log.e(TAG, "**********************rev length=" + rev.length());
				result_jo = new JSONObject(rev);
			}
		}
		return result_jo;
	}

	public void registerAccout(String username, String password) {
		Bundle bundle = null;
		try {
			JSONObject sendJo = new JSONObject();
			sendJo.put("email", username);
			sendJo.put("pass", password);
			// Unlike the other calls, this reply has no msgid check, and only its "result" integer
			// is forwarded.
			JSONObject response = connectService(sendJo, mergeUrl(registerUrl));

			bundle = new Bundle();
			bundle.putInt("result", response.getInt("result"));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			returnRes(bundle, Intents.ACTION_RETURN_REGISTER_RES);
		}
	}

	public void loginAccout(int loginType, String username, String password) {
		Bundle bundle = null;
		try {
			JSONObject sendJo = new JSONObject();
			sendJo.put("msgid", 49154);
			sendJo.put("logintype", loginType);
			sendJo.put("loginname", username);
			// The password is passed through AppUtil.md5 before it goes into the request body.
			sendJo.put("password", AppUtil.md5(password));
			JSONObject response = connectService(sendJo, mergeUrl(loginUrl));
			int msgid = response.getInt("msgid");
			// The bundle is filled only when the reply's msgid equals the value expected for this
			// request; any other reply leaves it null, the same as a network failure.
			if (msgid == 61442) {
				bundle = new Bundle();
				bundle.putInt("msgid", msgid);
				bundle.putInt("result", response.getInt("result"));
				bundle.putString("uuid", response.getString("uuid"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			returnRes(bundle, Intents.ACTION_RETURN_LOGIN_RES);
		}
	}

	/**
	 * Sends the address under the key e_mail and forwards msgid and the integer result when the
	 * reply matches.
	 */
	public void resetPwd(String email) {
		Bundle bundle = null;
		try {
			JSONObject sendJo = new JSONObject();
			sendJo.put("msgid", 49161);
			sendJo.put("e_mail", email);
			JSONObject response = connectService(sendJo, mergeUrl(resetPwdUrl));
			int msgid = response.getInt("msgid");
			if (msgid == 61449) {
				bundle = new Bundle();
				bundle.putInt("msgid", msgid);
				bundle.putInt("result", response.getInt("result"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			returnRes(bundle, Intents.ACTION_RETURN_RESETPASSWORD_RES);
		}

	}

	public void findEmail(String uuid) {
		Bundle bundle = null;
		try {
			JSONObject sendJo = new JSONObject();
			sendJo.put("msgid", 49155);
			// The given uuid is sent under the key devid.
			sendJo.put("devid", uuid);
			JSONObject response = connectService(sendJo, mergeUrl(findEmailUrl));
			int msgid = response.getInt("msgid");
			if (msgid == 61443) {
				bundle = new Bundle();
				bundle.putInt("msgid", msgid);
				// Here result is read as a boolean, while the other replies carry it as a number,
				// and the reply key e_mail is stored under "email".
				bundle.putBoolean("result", response.getBoolean("result"));
				bundle.putString("email", response.getString("e_mail"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			returnRes(bundle, Intents.ACTION_RETURN_FINDEMAIL_RES);
		}
	}

	public void queryDev() {
		Bundle bundle = null;
		try {
			JSONObject sendJo = new JSONObject();
			sendJo.put("msgid", 49169);
			JSONObject response = connectService(sendJo, mergeUrl(queryDevUrl));
			int msgid = response.getInt("msgid");
			if (msgid == 61457) {
				bundle = new Bundle();
				bundle.putInt("msgid", msgid);
				bundle.putString("user", response.getString("user"));
				JSONArray ja = response.getJSONArray("devinfo");
				// The device array is stored as a Serializable; it is null when devinfo is empty.
				bundle.putSerializable("devinfo", analyzeQueryCloudEyeHomeDevices(ja));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			returnRes(bundle, Intents.ACTION_RETURN_QUERYDEV_RES);
		}
	}
	
	public void addDev(EyeHomeDevice[] devices) {
		Bundle bundle = null;
		try {
			JSONObject sendJo = new JSONObject();
			sendJo.put("msgid", 49163);
			
			// A device whose index id is -1 is sent without the indexid key, as
			// assemblyCloudEyeHomeDevices does for every device.
			JSONArray ja = assemblyCloudEyeHomeDevices(devices);
			sendJo.put("devinfo", ja);
			
			JSONObject response = connectService(sendJo, mergeUrl(addDevUrl));
			
			int msgid = response.getInt("msgid");
			if (msgid == 61451) {
				bundle = new Bundle();
				bundle.putInt("msgid", msgid);
				JSONArray addja = response.getJSONArray("addresult");
				bundle.putSerializable("addresult", analyzeAddCloudEyeHomeDevices(addja));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			returnRes(bundle, Intents.ACTION_RETURN_ADDDEV_RES);
		}
	}
	
	/**
	 * Sends one device as flat top-level fields rather than a devinfo array, and always includes
	 * indexid, even when it is -1.
	 */
	public void ModifyDev(EyeHomeDevice device) {
		Bundle bundle = null;
		try {
			JSONObject sendJo = new JSONObject();
			sendJo.put("msgid", 49164);

			sendJo.put("indexid", device.getIndexid());
			sendJo.put("devid", device.getDdnsid());
			sendJo.put("devname", device.getDeviceName());
			sendJo.put("port", device.getDevicePort());
			sendJo.put("username", device.getUsrName());
			sendJo.put("password", device.getUsrPassword());

			
			JSONObject response = connectService(sendJo, mergeUrl(modifyDevUrl));
			
			int msgid = response.getInt("msgid");
			if (msgid == 61452) {
				bundle = new Bundle();
				bundle.putInt("msgid", msgid);
				// Read as a long, unlike the int result of the account calls.
				bundle.putLong("result", response.getLong("result"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			returnRes(bundle, Intents.ACTION_RETURN_MODIFY_RES);
		}
	}
	
	/**
	 * Sends the same per-device fields as addDev, but the reply's delresult array, not addresult,
	 * is converted.
	 */
	public void deleteDev(EyeHomeDevice[] devices) {
		Bundle bundle = null;
		try {
			JSONObject sendJo = new JSONObject();
			sendJo.put("msgid", 49165);
			
			JSONArray ja = assemblyCloudEyeHomeDevices(devices);
			sendJo.put("devinfo", ja);
			
			JSONObject response = connectService(sendJo, mergeUrl(deleteDevUrl));
			
			int msgid = response.getInt("msgid");
			if (msgid == 61453) {
				bundle = new Bundle();
				bundle.putInt("msgid", msgid);
				JSONArray delja = response.getJSONArray("delresult");
				bundle.putSerializable("delresult", analyzeDelCloudEyeHomeDevices(delja));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			returnRes(bundle, Intents.ACTION_RETURN_DELETE_RES);
		}
	}
	
	/**
	 * Converts devices in array order into JSON objects. For instance, a device with index id 7
	 * yields indexid 7 plus devid, devname, port, username and password, while one with -1 yields
	 * only the last five keys. A null array throws NullPointerException, which the public caller
	 * catches.
	 */
	private JSONArray assemblyCloudEyeHomeDevices(EyeHomeDevice[] devices) throws JSONException {
		JSONArray ja = new JSONArray();
		for(EyeHomeDevice device : devices){
			JSONObject jo = new JSONObject();
			long indexid = device.getIndexid();
			if(indexid != -1){
				jo.put("indexid", indexid);
			}
			jo.put("devid", device.getDdnsid());
			jo.put("devname", device.getDeviceName());
			jo.put("port", device.getDevicePort());
			jo.put("username", device.getUsrName());
			jo.put("password", device.getUsrPassword());
			ja.put(jo);
		}
		return ja;
	}
	
	/**
	 * Rebuilds one EyeHomeDevice per array entry, in the same order. A missing key or a non-object
	 * entry throws, and the whole query then yields a null bundle. A null or empty array returns
	 * null, not an empty array.
	 */
	private EyeHomeDevice[] analyzeQueryCloudEyeHomeDevices(JSONArray ja) throws JSONException {
		if(ja != null){
			int size = ja.length();
			if(size > 0) {
				EyeHomeDevice[] devices = new EyeHomeDevice[size];
				for (int i=0; i<size; i++) {
					EyeHomeDevice device = new EyeHomeDevice();
					JSONObject jo = (JSONObject) ja.get(i);
					device.setIndexid(jo.getLong("indexid"));
					device.setDdnsid(jo.getString("devid"));
					device.setDeviceName(jo.getString("devname"));
					device.setDevicePort(jo.getInt("port"));
					device.setUsrName(jo.getString("username"));
					String devPwd = jo.getString("password");
					// The literal text "null" is stored as an empty password instead.
					if (devPwd.equals("null")) {
						devPwd = "";
					}
					device.setUsrPassword(devPwd);
					devices[i] = device;
				}
				return devices;
			}
		}
		return null;
	}
	
	/**
	 * Each returned device carries only its entry's "result" number, stored in its index id field,
	 * while all other fields keep the values a new EyeHomeDevice has. The i-th device matches the
	 * i-th entry of the reply.
	 */
	private EyeHomeDevice[] analyzeAddCloudEyeHomeDevices(JSONArray ja) throws JSONException {
		if(ja != null){
			int size = ja.length();
			if(size > 0) {
				EyeHomeDevice[] devices = new EyeHomeDevice[size];
				for (int i=0; i<size; i++) {
					EyeHomeDevice device = new EyeHomeDevice();
					JSONObject jo = (JSONObject) ja.get(i);
					device.setIndexid(jo.getLong("result"));
					devices[i] = device;
				}
				return devices;				
			}
		}
		return null;
	}
	
	/**
	 * Same shape as analyzeAddCloudEyeHomeDevices, applied to the delete reply.
	 */
	private EyeHomeDevice[] analyzeDelCloudEyeHomeDevices(JSONArray ja) throws JSONException {
		if(ja != null){
			int size = ja.length();
			if(size > 0) {
				EyeHomeDevice[] devices = new EyeHomeDevice[size];
				for (int i=0; i<size; i++) {
					EyeHomeDevice device = new EyeHomeDevice();
					JSONObject jo = (JSONObject) ja.get(i);
					device.setIndexid(jo.getLong("result"));
					devices[i] = device;
				}
				return devices;				
			}
		}
		return null;
	}

}
