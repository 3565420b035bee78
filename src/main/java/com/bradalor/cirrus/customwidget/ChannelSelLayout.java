/*
 * Builds an expandable list of devices (groups) and their channels (children) for picking what to
 * play, and reports picks to the owner through the Handler given to initView. The owner calls
 * initView first, which binds views, fetches the shared device manager and can fill groupList from
 * the manager's device array. onResume then creates the adapter and the click listeners, and
 * through onReInit installs a ProcessHandler that the device manager uses to push list refreshes
 * and connection results. A single channel goes out as ACTION_PROGRESS_RESULT and a multi-select
 * batch as ACTION_PROGRESS_SEL_DEVS, each with requestCode in arg1.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.gc.materialdesign.views.ButtonIconText;
import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.activity.LiveChannelSetActivity;
import com.bradalor.cirrus.activity.LiveDeviceSetActivity;
import com.bradalor.cirrus.customadapter.ChannelSelExpandableAdapter;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.ToastUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.ConfLiveData;
import com.bradalor.cirrus.viewdata.ConfLiveOsdSetData;
import com.bradalor.cirrus.viewdata.ConfNVRLiveData;
import com.bradalor.cirrus.viewdata.GroupInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChannelSelLayout extends LinearLayout {
	private final static String TAG = "ChannelSelLayout";
	private ExpandableListView exListView = null;
	private ChannelSelExpandableAdapter exAdapter = null;
	private ArrayList<ConfLiveData> mConfLiveDatas;
	private ArrayList<ConfNVRLiveData> mConfNVRLiveDatas;
	private ConfLiveOsdSetData mConfDvrLiveOsdSetData;
	private ConfLiveOsdSetData mConfNvrLiveOsdSetData;
	/**
	 * Channels already playing, supplied by initView and only read here; checkChannleIsPlay scans
	 * it and each child stores that result through setStop.
	 */
	private List<PlayVideoData> mPlayVideoDataList;
	public SCDevice scDevice;
	private DataUpdater mDataUpdater;
	/**
	 * The caller's list, also handed to the adapter; it is cleared and refilled in place, so the
	 * adapter sees new contents after notifyDataSetChanged.
	 */
	private List<GroupInfo> groupList;
	/**
	 * Stays -1 until initView sets it; 4 turns on multi-select with the select button, 2 and 5
	 * make a child click report that channel, and every outgoing result message echoes it in arg1.
	 */
	private int requestCode = -1;
	private boolean isFavorite = false;
	/**
	 * Owner's handler; every outgoing message targets it, and each send is skipped while it is
	 * null.
	 */
	private Handler mHandler;
	private DevicesManager devManager = null;
	private EyeHomeDevice[] devices = null;
	private SQLiteDatabase db = null;
	private DBhelper dbhelper = null;

    private HeadLayout mHead;
    private ButtonIconText mSelectBtn;

    /**
     * Rebuilt by onReInit and dropped by onPause; the device manager and the adapter are given it
     * so they can post back into this layout.
     */
    private Handler mLocalHandler;
    private LinearLayout mSelectChnlayout;
    private View mGoBackView;

    /**
     * Only the select button is wired here, and initView wires it only for request code 4.
     */
    OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.select_btn) { // 确定并返回
                progressSelDevs();
            }
        }
    };
	
	private Context mContext;

	public ChannelSelLayout(Context context) {
		super(context);
	}

	/**
	 * Only this constructor stores the context and inflates the layout; the layout is attached to
	 * this LinearLayout, so findViewById here reaches its children.
	 */
	public ChannelSelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.remoteplayback, this, true);
	}

	/**
	 * Must run before onResume, which uses exListView and the device manager set up here. With
	 * getDevice false, groupList keeps whatever the caller passed in.
	 */
	public void initView(int playReqCode,boolean isFavorite,List<PlayVideoData> playList,List<GroupInfo> grpList,Handler handle,boolean isShowHead,boolean getDevice) {
		mHandler = handle;
		requestCode = playReqCode;
		mPlayVideoDataList = playList;
		groupList = grpList;

        exListView = (ExpandableListView) findViewById(R.id.playbacklistview);
        mSelectChnlayout = (LinearLayout) findViewById(R.id.select_chn_layout);
        // request code 4: multi-channel selection confirmed by the select button
        if (requestCode == 4) {
            mSelectChnlayout.setVisibility(VISIBLE);
            mSelectBtn = (ButtonIconText) findViewById(R.id.select_btn);
            mSelectBtn.getTextView().setTextColor(getResources().getColor(R.color.white));
            mSelectBtn.setOnClickListener(onClickListener);
        } else {
            mSelectChnlayout.setVisibility(GONE);
        }

        // The go-back view is looked up only in landscape, and only if that layout contains it.
        if (isOrientationLand()) {
            mGoBackView = findViewById(R.id.goback_view);
            if (mGoBackView != null) {
                mGoBackView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(Intents.ACTION_GOBACK_VIEW);
                        }
                    }
                });
            }
        }
		
		initHeadListener(isShowHead);
		// initDevice has to come before getDeviceFromManager, which builds the groups from the
		// devices array that initDevice loads.
		initDevice();
		
		if (getDevice) {
			getDeviceFromManager();
		}
		// On the first call the adapter is still null; onResume creates it.
		if (exAdapter != null) {
			exAdapter.notifyDataSetChanged();
		}
	}

    /**
     * Every orientation other than landscape, including an undefined one, counts as not landscape.
     */
    private boolean isOrientationLand() {
        boolean isLandScape = false;

        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向

        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            isLandScape = false;
        }

        return isLandScape;
    }

    /**
     * Collects checked channels only from selected groups, so a checked child under an unselected
     * group is ignored. Example: group A selected with channels 1 and 3 checked, group B
     * unselected with channel 2 checked gives a list of A's 1 and 3.
     */
    private void progressSelDevs() {
        int size = groupList.size();
        ArrayList<ChildInfo> reCheckedList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            GroupInfo ig = groupList.get(i);
            if (ig.isSelect()) {
                List<ChildInfo> childList = ig.getListChilds();
                int cizi = childList.size();

                for (int j = 0; j < cizi; j++) {
                    ChildInfo ci = childList.get(j);
                    if (ci.isSelect()) {
                        reCheckedList.add(ci);
                    }
                }
            }
        }

        if (reCheckedList.size() > 0) {
            if (exAdapter != null) {
                exAdapter.notifyDataSetChanged();
            }
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_PROGRESS_SEL_DEVS;
                msg.arg1 = requestCode;
                // The name, channel and favorite keys carry fixed values to match the
                // single-result bundle; the chosen channels travel as the parcelable list under
                // "sel_list".
                Bundle b = new Bundle();
                b.putString("devicename", "");
                b.putInt("channel", 0);
                b.putBoolean("isFavorite", false);
                b.putParcelableArrayList("sel_list", reCheckedList);
                msg.setData(b);
                mHandler.sendMessage(msg);
            }
        } else {
            // With nothing checked, no message is sent and only a toast is shown.
            ToastUtil.showToast(mContext, com.bradalor.cirrus.R.string.no_selected_devices, 0);
        }

    }

    /**
     * onReInit runs first so that the adapter built below is handed a live local handler. The
     * adapter is created only on the first resume and reused after that; later resumes just
     * refresh it.
     */
    public void onResume() {
        this.onReInit();

        if (ApplicationAttr.getEyehomedbdir() == null || ApplicationAttr.getEyehomedbdir().equalsIgnoreCase("")) {
            AppUtil.initDBPath(mContext);
        }
        selectChildEvent();

        boolean isMultiChn = false;
        if (requestCode == 4) {
            isMultiChn = true;
        }
        if (exAdapter == null) {
            exAdapter = new ChannelSelExpandableAdapter(mContext, groupList, false, isMultiChn, false, false, false);
            exAdapter.setmHandler(mLocalHandler);
            exAdapter.setFromLiveChannelSel(true);
            exListView.setAdapter(exAdapter);
        }
        exAdapter.notifyDataSetChanged();
    }


    /**
     * Holds the layout weakly, so a queued message cannot keep a discarded layout alive; messages
     * that arrive after it has been collected are dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<ChannelSelLayout> mWeakReference;

        public ProcessHandler(ChannelSelLayout lcsLayout) {
            mWeakReference = new WeakReference<>(lcsLayout);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            ChannelSelLayout selLayout = mWeakReference.get();
            if (selLayout == null) {
                return;
            }

            switch (msg.what) {
                // Rebuilds every group from the manager's current device array.
                case Intents.ACTION_REFRESH_LIVELIST:
                    selLayout.getDeviceFromManager();
                    if (selLayout.exAdapter != null) {
                        selLayout.exAdapter.notifyDataSetChanged();
                    }
                    break;

                // Success and failure take the same path: arg2 carries the dvr ID, and only that
                // group is rebuilt or emptied according to the device's login state at that
                // moment.
                case Intents.ADD_DEV_CON_SUCCESSFUL:
                    selLayout.refreshDevicesData(msg.arg2);
                    if (selLayout.exAdapter != null) {
                        selLayout.exAdapter.notifyDataSetChanged();
                    }
                    break;

                case Intents.ADD_DEV_CON_FAIL:
                    selLayout.refreshDevicesData(msg.arg2);
                    if (selLayout.exAdapter != null) {
                        selLayout.exAdapter.notifyDataSetChanged();
                    }
                    break;

                // After a password change, the channel named in the bundle is reported as a
                // non-favorite pick, which completes the flow started in checkLoginStatus.
                case Intents.UPDATE_PASSWORD_LOGINED:
                    Bundle b = msg.getData();
                    String name = b.getString("deviceName");
                    int channel = b.getInt("channel");

                    selLayout.sendbackResult(name, channel, false);
                    break;
            }
        }
    }

    /**
     * Needs devManager from initView. Live-list updates go to the new local handler, and
     * add-device results go straight to the owner's handler.
     */
    public void onReInit() {
        mLocalHandler = new ProcessHandler(this);
        devManager.setLiveListHandler(mLocalHandler);
        devManager.setAddDevHandler(mHandler);
    }

    /**
     * Only this layout's reference is dropped; the device manager keeps the handler that onReInit
     * gave it.
     */
    public void onPause() {
        mLocalHandler = null;
    }

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * Empties the shared group list and drops the adapter and list view, so initView and onResume
	 * must run again before this layout is reused.
	 */
	public void onDestroy() {
		groupList.clear();
		this.exAdapter = null;
		this.exListView = null;
	}


	/**
	 * Each singleton is fetched once and kept; SCDevice.init and attaching the DataUpdater happen
	 * only on the first call. The device array is read again whenever the manager returns a
	 * different array object, since the check compares references.
	 */
	private void initDevice() {
		
		if (devManager == null) {
			devManager = DevicesManager.getInstance(mContext);
		}
		if (this.scDevice == null) {
			this.scDevice = SCDevice.getInstance();
			this.scDevice.init();
		}
        if (mDataUpdater == null) {
            mDataUpdater = DataUpdater.getInstance();
            this.scDevice.setDataUpdater(mDataUpdater);
        }

		if (dbhelper == null) {
			dbhelper = DBhelper.getInstance(mContext);
		}
		if (devices == null) {
			devices = devManager.getAllDevices();
		} else {// 有新增
			if (devices != devManager.getAllDevices()) {
				devices = devManager.getAllDevices();
			}
		}
		// mLocalHandler is still null when this runs from initView before onResume; onReInit
		// registers the real one later.
		devManager.setLiveListHandler(mLocalHandler);
	}

	/**
	 * With the head hidden, no undo listener is attached, so a go-back request can only come from
	 * the landscape go-back view.
	 */
	private void initHeadListener(boolean isShowHead) {
		mHead = (HeadLayout)findViewById(R.id.remoteplayback_head);
		if (isShowHead) {
			mHead.setTitle(R.string.undo, R.string.title_config_device, 0, 0);
			mHead.mUndoBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mHandler != null) {
						mHandler.sendEmptyMessage(Intents.ACTION_GOBACK_VIEW);
					}

				}
			});
		}else{
			mHead.setVisibility(View.GONE);
		}
	}  

	/**
	 * One group per device, in array order. Children are built only for logged-in devices, one for
	 * each channel index from 0 to channelNum-1. A device that is not logged in still appears, as
	 * an empty group.
	 */
	private void getDeviceFromManager() {

		groupList.clear();
		if (devices != null) {
			int size = devices.length;
			for (int i = 0; i < size; i++) {
				EyeHomeDevice device = devices[i];
				String deviceName = device.getDeviceName();
				int dvrID = device.getDvrId();
				GroupInfo group = new GroupInfo(deviceName, dvrID);
				group.setDvrId(dvrID);
				group.setFavorite(false);

				int channelNum = device.getChannelNum();
                // The analog channel count stays 0 unless the device has a login response and its
                // type code is 6; the fallback channel name uses it.
                int analogChnNum = 0;
                if (device.getLoginRsp() != null) {
                    if (AppUtil.getDeviceType(device) == 6) {
                        analogChnNum = device.getLoginRsp().getAnalogChNum();
                    }
                }

				boolean deviceLogin = device.isLogined();
				if (deviceLogin) {

					for (int j = 0; j < channelNum; j++) {

                        String childName = AppUtil.getChannelName(device, j);
                        // An empty or missing device-provided name falls back to a name generated
                        // from the index and the analog count.
                        if (childName == null || childName.equals("")) {
                            childName = AppUtil.getChannelName(mContext, j, analogChnNum);
                        }

						ChildInfo child = new ChildInfo(deviceName, childName, j, null);
						child.setDvrId(group.getDvrId());

						child.setStop(checkChannleIsPlay(deviceName, j));
						boolean isOnline = devManager.checkChannleIsOnline(device.getDvrId(), j);
						child.setOnline(isOnline);
						group.getListChilds().add(child);
					}

				}

				groupList.add(group);

			}
		}
	}

	/**
	 * Only non-favorite groups whose dvr ID matches, and whose name still equals the manager's
	 * device name, are touched. A logged-in device is rebuilt only when its child count differs
	 * from channelNum, so an unchanged count keeps the existing children and their flags.
	 */
	private void refreshDevicesData(int dvrID) {
		int size = groupList.size();
        for (int i = 0; i < size; i++) {
			GroupInfo g = groupList.get(i);
			if (!g.isFavorite()) {
				if (g.getDvrId() == dvrID) {
					EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(dvrID);
					if (eyeHomeDevice != null && g.getDeviceName().equals(eyeHomeDevice.getDeviceName())) {
						boolean isLogined = eyeHomeDevice.isLogined();
						if (isLogined) {

							int channelNum = eyeHomeDevice.getChannelNum();
							if (g.getListChilds().size() != channelNum) {
								g.getListChilds().clear();

								for (int j = 0; j < channelNum; j++) {
	                                // channel numbers below 10 get a leading zero
	                                String number = String.valueOf(j + 1);
	                                if (j + 1 < 10) {
	                                    number = "0" + (j + 1);
	                                }
	
	                                String name = this.getResources().getString(R.string.channel);
	                                String str = name + " " + number;
	                                
									ChildInfo child = new ChildInfo(eyeHomeDevice.getDeviceName(), str, j, null);
									child.setOnline(devManager.checkChannleIsOnline(eyeHomeDevice.getDvrId(), j));
	                                child.setStop(checkChannleIsPlay(eyeHomeDevice.getDeviceName(), j));
									
									g.getListChilds().add(child);
								}
							}
						} else {
							// 全部改为离线状态
							g.getListChilds().clear();
						}
					}
				}
			}
		}
	}

	/**
	 * Long-click reads the group and child positions from tags on the row view under those
	 * resource IDs; a child tag of -1 marks a group row.
	 */
	private void selectChildEvent() {
		if (exListView != null) {
			exListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

					int group_position = (Integer) view.getTag(R.id.device_status_img);
					int child_position = (Integer) view.getTag(R.id.channel_icon_view);
					final GroupInfo info = (GroupInfo) exAdapter.getGroup(group_position);
					
					if (child_position == -1) {
						EyeHomeDevice eyeDevice = devManager.getEyeHomeDeviceByDvrID(info.getDvrId());
						// Device settings open only for a known, logged-in device that has a login
						// response.
						boolean isLogined = eyeDevice != null && eyeDevice.isLogined();
						if(isLogined &&eyeDevice.getLoginRsp()!=null){
							Intent intent = new Intent(mContext, LiveDeviceSetActivity.class);
							Bundle bl = new Bundle();
							bl.putInt("dvrid", info.getDvrId());
							intent.putExtras(bl);
							mContext.startActivity(intent);
						}
					} else {// 通道
						ChildInfo child = info.getListChilds().get(child_position);
						
						boolean isOnline = child.isOnline();
						// Channel settings open only for an online channel.
						if (isOnline) {
								Intent intent = new Intent(mContext, LiveChannelSetActivity.class);
								Bundle bl = new Bundle();
								bl.putInt("channel", child.getChannel());
								bl.putInt("dvrid", info.getDvrId());
								intent.putExtras(bl);
								mContext.startActivity(intent);
						}
					}
					// Returning true consumes the long click, so it does not also count as a
					// normal click.
					return true;
				}
			});

			exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

				@Override
				public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

					if (groupList.size() > 0) {
						// Only request codes 2 and 5 act on a child click. A channel already in
						// the playing list is ignored; any other goes through the login check
						// before it is reported.
						if (requestCode == 2 || requestCode == 5) {
							GroupInfo g = groupList.get(groupPosition);
							ChildInfo child = g.getListChilds().get(childPosition);

							boolean isPlayed = checkChannleIsPlay(child.getDeviceName(), child.getChannel());

							if(!isPlayed){
								checkLoginStatus(child.getDeviceName(), child.getChannel(), false);
							}
						}
					}
					// Always consumed, so under other request codes a child click does nothing.
					return true;
				}
			});
		}
	}

	private int initDVRLiveData(EyeHomeDevice eyeHomeDevice) {

		if (scDevice != null) {
			int error = 0;
			error = scDevice.initLiveParameter(eyeHomeDevice.getDvrId());
			if (error < 0) {
				return 0;
			}

			int dvrId = eyeHomeDevice.getDvrId();
			mConfDvrLiveOsdSetData = scDevice.getConfLiveOsdSetData(dvrId);
			if (mConfDvrLiveOsdSetData == null) {
				return 0;
			}
			mConfLiveDatas = scDevice.getConfLiveDataList(dvrId);

			if (mConfLiveDatas == null) {
				return 0;
			}
		}

		return 1;
	}

	private int initNVRLiveData(EyeHomeDevice eyeHomeDevice) {

		if (scDevice != null) {
			int error = 0;
			error = scDevice.initNVRLiveParameter(eyeHomeDevice.getDvrId());
			if (error < 0) {
				return 0;
			}

			int dvrId = eyeHomeDevice.getDvrId();
			int channels = eyeHomeDevice.getChannelNum();

			mConfNvrLiveOsdSetData = scDevice.getNVRConfLiveOsdSetData(dvrId);
			if (mConfNvrLiveOsdSetData == null) {
				return 0;
			}
			mConfNVRLiveDatas = scDevice.getNVRConfLiveDataList(dvrId, channels);

			if (mConfNVRLiveDatas == null) {
				return 0;
			}
		}

		return 1;
	}

	private void checkLoginStatusInFavorite() {
		List<ChildInfo> list = dbhelper.loadFavoriteChannels(devices);
		if (list != null) {
			int size = list.size();
			if (size > 0) {
				boolean needChangePwd = false;

				List<String> dev = new ArrayList<String>();
				StringBuffer buff = new StringBuffer();
				for (int i = 0; i < size; i++) {
					ChildInfo child = list.get(i);
					EyeHomeDevice eyeDevice = devManager.getEyeHomeDeviceByDevName(child.getDeviceName());
					
					if(eyeDevice == null){
						return ;
					}
					
					if (eyeDevice.isLogined() && "00000000".equalsIgnoreCase(eyeDevice.getUsrPassword()) && eyeDevice.getLoginRsp().getIsAdmin() == 1) {
						int sizeS = dev.size();
						boolean bContinue = false;
						for (int j = 0; j < sizeS; j++) {
							if (dev.get(j).equals(child.getDeviceName())) {
								bContinue = true;
								break;
							}
						}

						if (!bContinue) {
							if (buff.length() > 0) {
								buff.append("/");
							}
							dev.add(child.getDeviceName());
							buff.append(child.getDeviceName());
							if (!needChangePwd) {
								needChangePwd = true;
							}
						}
						
					}
				}

				if (needChangePwd) {

					buff.append("").append(mContext.getString(R.string.msg_change_default_pwd));
					Dialog dialog = new Dialog(mContext, mContext.getString(R.string.title_notice), buff.toString(), null, mContext.getString(R.string.confirm));
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnAcceptButtonClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
					dialog.show();
				} else {
					sendbackResult("", 0, true);
				}
			}
		}
	}

	/**
	 * An unknown or logged-out device reports nothing. When the stored password equals the fixed
	 * literal and the login response marks an admin, a non-cancelable dialog appears instead, and
	 * its confirm button sends UPDATE_PASSWORD with pwdReqCode 200 and this request code to the
	 * owner.
	 */
	private void checkLoginStatus(String name, int channel, boolean isFavorite) {
		EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDevName(name);
		
		if(eyeHomeDevice == null){
			return ;
		}
		
		if (eyeHomeDevice.isLogined()) {
			if ("00000000".equalsIgnoreCase(eyeHomeDevice.getUsrPassword()) && eyeHomeDevice.getLoginRsp().getIsAdmin() == 1) {
				Dialog dialog = new Dialog(mContext, mContext.getString(R.string.title_change_password), mContext.getString(R.string.msg_change_default_pwd), null, mContext.getString(R.string.confirm));
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setOnAcceptButtonClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mHandler != null) {
							Message msg = mHandler.obtainMessage();
							msg.what = Intents.UPDATE_PASSWORD;
							Bundle b = new Bundle();
							b.putInt("dvrId", eyeHomeDevice.getDvrId());
							b.putInt("pwdReqCode", 200);
							b.putInt("playReqCode", requestCode);
							b.putString("devicename", eyeHomeDevice.getDeviceName());
							b.putInt("channel", channel);
							msg.setData(b);
							mHandler.sendMessage(msg);
						}
					}
				});
				dialog.show();
			} else {
				sendbackResult(name, channel, isFavorite);
			}
		}

	}

	/**
	 * Refreshes the list first, then posts ACTION_PROGRESS_RESULT with the device name, channel
	 * and favorite flag in the bundle.
	 */
	public void sendbackResult(String name, int channel, boolean isFavorite) {
		if (exAdapter != null) {
			exAdapter.notifyDataSetChanged();
		}
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage();
			msg.what = Intents.ACTION_PROGRESS_RESULT;
			msg.arg1 = requestCode;
			Bundle b = new Bundle();
			b.putString("devicename", name);
			b.putInt("channel", channel);
			b.putBoolean("isFavorite", isFavorite);
			msg.setData(b);
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Linear scan that matches device names trimmed and case-insensitively, then the exact channel
	 * index; for example " Cam1 " with channel 2 matches an entry "cam1" with channel 2. An empty
	 * list gives false.
	 */
	private boolean checkChannleIsPlay(String deviceName, int channel) {
		int size = mPlayVideoDataList.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				PlayVideoData p = mPlayVideoDataList.get(i);
				if (deviceName.trim().equalsIgnoreCase(p.getDeviceName().trim())) {
					if (channel == p.getChannel()) {
						return true;
					}
				}
			}
		}
		return false;
	}

    public HeadLayout getmHead() {
        return mHead;
    }
}
