/*
 * Shows a privacy menu page with two rows, contact us and read policy, whose view ids are their
 * icon drawable ids so one click listener can dispatch on them. Both actions first fetch the same
 * remote JSON config through CommonOkhttpClient. Reading the policy only needs a non-empty reply
 * before opening PrivacyActivity. Contacting parses the reply for privacy fields and, given a
 * contact address, opens a mail chooser whose body lists the saved devices. A failed fetch shows a
 * CustomDialog with a link message and an OK button.
 */
package com.bradalor.cirrus.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.CustomDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.http.CommonJsonCallback;
import com.bradalor.cirrus.http.CommonOkhttpClient;
import com.bradalor.cirrus.http.DisposeDataHandle;
import com.bradalor.cirrus.http.DisposeDataListener;
import com.bradalor.cirrus.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigPrivacyFragment extends AppBaseFragment {
	private static final String TAG = "ConfigPrivacyFragment";
	private View parentView = null;
	private ResideMenu resideMenu = null;
	private ListView helpMenuListView = null;
	private HelpMenuAdapter helpMenuAdapter = null;
	private Button privacypolicy_text;
	private CustomDialog customDialog;
	private DevicesManager mDevManager;
	/**
	 * Ids not matched here are ignored; the adapter assigns only these two.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.drawable.read_policy:
					checkPrivacyIsOk();
					break;
				case R.drawable.contact_us:
					checkSendEMailIsOk();
					break;
			}

		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.menu, container, false);
		return parentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// initView fills mHead, which setHeadListener uses, so this order matters.
		setHeadListener();
	}

	private void setHeadListener() {
		mHead.setTitle(R.string.home,R.string.title_menu_privacy, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fetched lazily from the host activity, which must be a MainActivity for the cast
				// to succeed.
				if(resideMenu == null){
					resideMenu = ((MainActivity)getActivity()).getResideMenu();	
				}
				resideMenu.openMenu(R.drawable.config_menu_device);
			}
		});
	}

	private void initView() {
		helpMenuListView = (ListView) parentView.findViewById(R.id.mainmenulistview);
		mHead = (HeadLayout) parentView.findViewById(R.id.title_head);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Created once, on the first resume, and kept across later resumes.
		if (helpMenuAdapter == null) {
			helpMenuAdapter = new HelpMenuAdapter(getActivity());
			helpMenuListView.setAdapter(helpMenuAdapter);
		}
	}

	private void checkPrivacyIsOk(){
		// Built up front and captured by the success callback, which adds the extra
		// tag_intent_type=tag_read_policy before starting it.
		final Intent intent = new Intent(getActivity(),PrivacyActivity.class);
		final OkHttpClient mOkHttpClient=new OkHttpClient();
		final Request request = new Request.Builder().url("https://static.vendor.example/marketing/config.json").build();
		CommonOkhttpClient.sendRequest(request,new CommonJsonCallback(new DisposeDataHandle(new DisposeDataListener() {
			@Override
			public void onSuccess(Object responseObj) {
					// The response is not parsed here. Any non-empty reply opens the page, and an
					// empty one does nothing.
					String respStr = responseObj.toString();
					if(null != respStr  && !"".equals(respStr)){
						intent.putExtra("tag_intent_type","tag_read_policy");
						startActivity(intent);
					}
			}

			@Override
			public void onFailure(Object resultObj) {
				// A new dialog is made on each failure and stored in customDialog so the button's
				// listener can dismiss it.
				customDialog = new CustomDialog(getActivity());
				customDialog.linkbuilder();
				customDialog.setLinkMsg();
				customDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						customDialog.dismiss();
					}
				});
				customDialog.show();
			}
		})));
	}

	private void checkSendEMailIsOk(){
		// The wait dialog is shown only if it is not already up, so a second tap while a request
		// is pending does not show it again; both callbacks dismiss it.
		if(!waitDialog.isShowing()){
			waitDialog.show();
		}
		final OkHttpClient mOkHttpClient=new OkHttpClient();
		final Request request = new Request.Builder().url("https://static.vendor.example/marketing/config.json").build();
		CommonOkhttpClient.sendRequest(request,new CommonJsonCallback(new DisposeDataHandle(new DisposeDataListener() {
			@Override
			public void onSuccess(Object responseObj) {
				waitDialog.dismiss();
				String respStr = responseObj.toString();
				if(null != respStr  && !"".equals(respStr)){
					try {
						JSONObject jsonObject = new JSONObject(respStr);
						// The language is checked for en, then fr, then es. Any other locale
						// leaves mPrivacyHtml at its previous value, which starts empty.
						if (AppUtil.getLocaleLanguage().contains("en")) {
							mPrivacyHtml = jsonObject.getString("privacyPolicyLink");
						} else if (AppUtil.getLocaleLanguage().contains("fr")){
							mPrivacyHtml = jsonObject.getString("privacyPolicyLinkFR");
						}else if (AppUtil.getLocaleLanguage().contains("es")){
							mPrivacyHtml = jsonObject.getString("privacyPolicyLinkES");
						}
						// getString throws JSONException when a key is missing, so an absent field
						// skips the email; the wait dialog was already dismissed above.
						mPrivacyPolicyConsent = jsonObject.getString("privacyPolicyConsent");
						mPrivacyPolicyConsentWithdrawal = jsonObject.getString("privacyPolicyConsentWithdrawal");
						mPrivacyPolicyContactEmail = jsonObject.getString("privacyPolicyContactEmail");
						// An email is composed only when the config supplies a non-empty contact
						// address.
						if((!"".equals(mPrivacyPolicyContactEmail) && null != mPrivacyPolicyContactEmail)){
							sendEmail();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					waitDialog.dismiss();
				}
			}

			@Override
			public void onFailure(Object resultObj) {
				waitDialog.dismiss();
				customDialog = new CustomDialog(getActivity());
				customDialog.linkbuilder();
				customDialog.setLinkMsg();
				customDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						customDialog.dismiss();
					}
				});
				customDialog.show();
			}
		})));
	}
	/**
	 * These hold the values from the last successful config fetch in checkSendEMailIsOk.
	 */
	private String mPrivacyHtml = "";
	private String mPrivacyPolicyConsent = "";
	private String mPrivacyPolicyConsentWithdrawal = "";
	private String mPrivacyPolicyContactEmail = "";
	private void sendEmail(){
		String [] receivers={mPrivacyPolicyContactEmail}; //设置邮件接收的列表
		Intent intent=new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text"); //设置邮件的类型
		intent.putExtra(Intent.EXTRA_EMAIL,receivers);
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_send_subject)); //设置邮件的标题
		// The body is the device summary built by getAllDevices, which is empty when no devices
		// are saved.
		intent.putExtra(Intent.EXTRA_TEXT, getAllDevices()); //设置邮件的内容
		// Wrapping in a chooser makes the user pick the sending app each time instead of using a
		// default.
		startActivity(Intent.createChooser(intent, getResources().getString(R.string.title_send_request))); //开始通过intent传递
	}

	private String getAllDevices(){
		StringBuilder devices = new StringBuilder();
		// The DevicesManager instance is looked up on first use and kept in mDevManager.
		if(null == mDevManager) {
			mDevManager = DevicesManager.getInstance(getActivity());}
		EyeHomeDevice[] arrayDevices = mDevManager.getAllDevices();
		if (null != arrayDevices && arrayDevices.length > 0) {
			for (int idex = 0; idex < arrayDevices.length; idex++) {
				if (arrayDevices[idex].getLoginType() == 0){
					devices.append("IP :" + arrayDevices[idex].getDeviceIP());
					devices.append(" Client Port :" + arrayDevices[idex].getDevicePort());
					devices.append("\n");
				}else{
					devices.append(arrayDevices[idex].getDdnsid());
					devices.append("\n");
				}
			}
		}
		return devices.toString();
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		// Drops the cached ResideMenu so the fragment keeps no reference to it after destroy.
		resideMenu = null;
		super.onDestroy();
	}

	/**
	 * Row labels and icon ids kept in parallel: index i of each list describes row i.
	 */
	private List<String> listText = new ArrayList<String>();
	private List<Integer> listImage = new ArrayList<Integer>();
	@SuppressLint({ "InflateParams", "NewApi" })
	class HelpMenuAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public HelpMenuAdapter(Context context) {
			// Clearing first keeps the lists from growing if another adapter is built.
			listText.clear();
			listImage.clear();
			mInflater = LayoutInflater.from(context);
			listText.add(getString(R.string.title_contact_us));
			listText.add(getString(R.string.title_read_pricacy));

			// Icons are added in the same order as labels, so row 0 is contact us and row 1 is
			// read policy.
			listImage.add(R.drawable.contact_us);
			listImage.add(R.drawable.read_policy);
		}

		@Override
		public int getCount() {
			return listImage.size();
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("DrawAllocation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.help_menu_item, null);
				holder = new ViewHolder();
				holder.menuItemIcon = (ImageView) convertView.findViewById(R.id.icon);
				holder.menuItemText = (TextView) convertView.findViewById(R.id.text);
				holder.menuItemNextIcon = (ImageView) convertView.findViewById(R.id.next_img);
				// The row id that onClickListener switches on is set when the view is first
				// inflated and kept when the view is reused.
				convertView.setId(listImage.get(position));
				convertView.setTag(holder);
				convertView.setOnClickListener(onClickListener);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.menuItemIcon.setBackgroundDrawable(getResources().getDrawable(listImage.get(position)));
			holder.menuItemText.setText(listText.get(position));
			return convertView;
		}

		class ViewHolder {
			ImageView menuItemIcon;
			TextView menuItemText;
			ImageView menuItemNextIcon;
		}
	}
}
