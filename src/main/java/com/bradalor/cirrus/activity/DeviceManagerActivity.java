/*
 * Shows the locally stored devices in a swipe list. A row tap opens the device for editing, a
 * swipe deletes one device, and a selection mode lets the user pick devices and export them as a
 * QR code. Device names (groupList) and dvr ids (dvrIdList) are parallel lists rebuilt from
 * DevicesManager on every resume. deviceIDList holds the selected row positions, and the adapter's
 * isSelected map mirrors the checkbox state by position, so every removal has to update all of
 * them at the same index. A swipe delete goes through delDevInLocalDb: for push types 3, 5 and 6
 * it first unregisters push and calls deleteDevice only when the unregister succeeds. deleteDevice
 * stops live channels, logs out, drops the database rows and shifts the position-based state.
 * ProcessHandler routes add-device and delete-result messages back to the fragment.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cloudservice.CloudServiceManager;
import com.bradalor.cirrus.customwidget.AddDevicePopupWindow;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.GCMPushUtil;
import com.bradalor.cirrus.util.PushCallback;
import com.bradalor.cirrus.util.DallaTiaPushUtil;
import com.bradalor.cirrus.util.TuTkPushUtil;
import com.bradalor.cirrus.viewdata.DevChnInfoData;
import com.bradalor.cirrus.viewdata.RemoteChnStatusRptData;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManagerActivity extends AppBaseFragment {
    private View parentView;
    /**
     * Device names by list position, parallel to dvrIdList; a removal at one index must be made on
     * both lists.
     */
    private List<String> groupList = new ArrayList<>();
    private List<Integer> dvrIdList = new ArrayList<>();
    /**
     * Positions of the selected rows, not dvr ids; createQRCode and delDevice read it, and
     * deleteDevice shifts its entries down when a row above them is removed.
     */
    private List<Integer> deviceIDList = new LinkedList<>();
    private SCDevice mScDevice;
    private DevicesManager mDevManager = null;
    private DBhelper mDBhelper = null;
    private CloudServiceManager mCloudServiceManager;
    private String deviceName = "";
    private TuTkPushUtil tuTkPushUtil;
    private DallaTiaPushUtil dallaTiaPushUtil;
    private ResideMenu resideMenu;

    private static final String TAG = "DeviceManagerActivity";
    /**
     * When true, the adapter shows each row's multi-select checkbox; the toolbar cancel button
     * clears it.
     */
    private boolean isMultiSelect = false;

    private SwipeMenuListView listView = null;
    private ButtonIconText device_del, device_clear, device_select_cancle;
    private Button creat_btn, ok_btn;
    private LinearLayout multiSelectToolbar = null;

    private DeviceAdapter deviceAdapter = null;
    private Handler mHandler = null;
    private GCMPushUtil gcmPushUtil;
    /**
     * Position of the row whose swipe delete was last started; handleDeleteDevRes uses it to find
     * the row a delete result refers to.
     */
    private int delPos = -1;
    /**
     * Toggled by the header all-select button; because it is static, its value carries over to
     * later instances of this fragment.
     */
    private static boolean isAllSelect = false;
    /**
     * True while in QR selection mode: the adapter shows the QR checkboxes and row taps do not
     * open the device.
     */
    private boolean isSelect = false;
    /**
     * Set after a QR export so that onResume resets the header all-select icon on return.
     */
    private boolean isNeedInitCheckBox = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.swipedevicemanager, container, false);
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // selectChildEvent returns early while listView is null, so it must run after initView has
        // looked the list up.
        initManagers();
        initView();
        setHeadListener();
        selectChildEvent();
        isNeedInitCheckBox = false;
    }

    /**
     * Reads the delete result from the Bundle key "delresult". A null array counts as failure.
     * Otherwise the device is removed locally only when the index id of the first returned device
     * equals that of the device at delPos.
     */
    private void handleDeleteDevRes(Message msg) {
        Bundle b = msg.getData();
        String strUser = b.getString("user");
        EyeHomeDevice[] devList = (EyeHomeDevice[]) b.getSerializable("delresult");

        if (devList == null) {
            showToast(R.string.devmanager_deldev_failure);
        } else {
            String devName = groupList.get(delPos);
            int dvrId = dvrIdList.get(delPos);
            EyeHomeDevice devTemp = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
            if (devTemp.getIndexid() == devList[0].getIndexid()) {
                showToast(R.string.devmanager_deldev_success);
                delDevInLocalDb(delPos);
            } else {
                showToast(R.string.devmanager_deldev_failure);
            }
        }
    }

    /**
     * Installs the default header: the left button opens the side menu and the right text button
     * opens DeviceAddActivity with no extras. The selection-mode cancel button also calls this to
     * restore the header.
     */
    private void setHeadListener() {
        mHead = (HeadLayout) parentView.findViewById(R.id.swipedevicemanager_head);
        mHead.setTitle(R.string.home, R.string.title_menu_device, R.string.login_add, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resideMenu == null) {
                    // Fetched lazily, which requires the hosting activity to be a MainActivity.
                    resideMenu = ((MainActivity) getActivity()).getResideMenu();
                }
                resideMenu.openMenu(R.drawable.config_menu_device);
                refreshAlarmIcon();
            }
        });
        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), DeviceAddActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showPopupWindowMenu(View view) {
        AddDevicePopupWindow popWin = new AddDevicePopupWindow(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null,
                true);
        popWin.showPopupWindow(view);
    }


    private void initView() {
        listView = (SwipeMenuListView) parentView.findViewById(R.id.swipedevicelistview);

        multiSelectToolbar = (LinearLayout) parentView.findViewById(R.id.swipedevice_multiselect_bar);
        device_del = (ButtonIconText) parentView.findViewById(R.id.swipedevice_del_btn);
        device_clear = (ButtonIconText) parentView.findViewById(R.id.swipedevice_clear_btn);
        device_select_cancle = (ButtonIconText) parentView.findViewById(R.id.swipedevice_edit_cancle);

        creat_btn = (Button) parentView.findViewById(R.id.creat_btn);
        ok_btn = (Button) parentView.findViewById(R.id.ok_btn);
        device_del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // delDevice tells "partial" from "all" by comparing this localized title string,
                // so both callers must pass exactly these resources.
                String delTitle = getString(R.string.title_part);
                delDevice(delTitle);
                changeState();
            }
        });

        device_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String clearTitle = getString(R.string.title_all);
                delDevice(clearTitle);
                changeState();
            }
        });

        device_select_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isMultiSelect = false;
                // Hides the multi-select toolbar, and changeState redraws the rows without their
                // checkboxes.
                if (multiSelectToolbar.isShown()) {
                    multiSelectToolbar.setVisibility(View.GONE);
                }
                changeState();
            }
        });


        // Enters QR selection mode; it does nothing when there are no devices to select.
        creat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupList.size() == 0) {
                    return;
                }
                creat_btn.setVisibility(View.GONE);
                ok_btn.setVisibility(View.VISIBLE);
                // Toggling isSelect makes the next redraw show the QR checkboxes and block row
                // taps in selectChildEvent.
                isSelect = !isSelect;
                deviceAdapter.notifyDataSetInvalidated();
                mHead = (HeadLayout) parentView.findViewById(R.id.swipedevicemanager_head);
                mHead.setTitle(R.string.left_cancel,R.string.title_menu_device, 0, R.drawable.titlebar_add_dev);

                // The icon shows the current state: fewer selected positions than rows shows
                // allcancel, and every row selected shows allselect.
                if (deviceIDList.size() < groupList.size()) {
                    mHead.mNextBtn.getIcon().setImageResource(R.drawable.allcancel);
                } else {
                    mHead.mNextBtn.getIcon().setImageResource(R.drawable.allselect);
                }
                mHead.mNextBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each press flips between selecting every row and clearing every row,
                        // then redraws.
                        isAllSelect = !isAllSelect;
                        if (isAllSelect) {
                            mHead.mNextBtn.getIcon().setImageResource(R.drawable.allselect);
                            selectAll();
                        } else {
                            mHead.mNextBtn.getIcon().setImageResource(R.drawable.allcancel);
                            cancelAll();
                        }
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
                // Leaves selection mode: restores the home button, clears all selections, and
                // calls setHeadListener to replace the title and the listeners installed here.
                mHead.mLeftTextBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHead.mLeftTextBtn.setVisibility(View.GONE);
                        mHead.mUndoBtn.setVisibility(View.VISIBLE);
                        mHead.mUndoBtn.getIcon().setImageResource(R.drawable.titlebar_home);
                        creat_btn.setVisibility(View.VISIBLE);
                        isSelect = false;
                        ok_btn.setVisibility(View.GONE);
                        cancelAll();
                        deviceAdapter.notifyDataSetInvalidated();
                        setHeadListener();
                    }
                });
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag makes onResume reset the all-select icon when the QR screen returns.
                createQRCode();
                isNeedInitCheckBox = true;
            }
        });
    }

	private void deleteDevInCloudSevice(EyeHomeDevice[] devices) {
		waitDialog.show();
		new DeleteDevConnServerTask().execute((Object[]) devices);
	}

	/**
	 * For each position 0..size-1 it clears the adapter flag and drops that position from
	 * deviceIDList. For example, with 3 rows and selections [0,2], the selections become empty.
	 */
	private void cancelAll() {
		for (int i = 0; i < groupList.size(); i++) {
			deviceAdapter.getIsSelected().put(i, false);
			if (deviceIDList.contains(i)) {
				deviceIDList.remove(deviceIDList.indexOf(i));
			}
		}
		deviceAdapter.notifyDataSetChanged();
	}

	/**
	 * Marks every row as selected and appends the missing positions after the existing ones. For
	 * example, [2] with 3 rows becomes [2,0,1].
	 */
	private void selectAll() {
		for (int i = 0; i < groupList.size(); i++) {
			deviceAdapter.getIsSelected().put(i, true);
			if (!deviceIDList.contains(i)) {
				deviceIDList.add(i);
			}
		}
		deviceAdapter.notifyDataSetChanged();
	}
	/**
	 * Gives every row one red Delete item; in the click listener, menu index 0 is that item.
	 */
	private void initSwipeMenuListView(){
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem item = new SwipeMenuItem(
						getActivity());
				item.setBackground(R.color.del_btn_bg_color);
				item.setWidth(getResources().getDimensionPixelOffset(R.dimen.x60));
				item.setTitle(R.string.bt_delete);
				item.setTitleColor(R.color.white);
				item.setTitleSize(15);
				menu.addMenuItem(item);
			}
		};
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int pos, SwipeMenu menu, int index) {
				switch (index) {
					case 0:
						// Recorded before the dialog opens so that handleDeleteDevRes can later
						// find the row.
						delPos = pos;

						 new AlertDialog(getActivity()).builder()
								.setTitle(R.string.title_notice)
								 .setMsg(R.string.msg_confirm_delete_devices)
								.setPositiveButton(R.string.confirm,
										new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												// Rechecked on confirm so that a position no longer
												// present in either list is ignored.
												if (pos >= groupList.size()){
													return;
												}
												if (pos >= dvrIdList.size()) {
													return;
												}
												delDev(pos);
												deviceAdapter.notifyDataSetChanged();
											}
										})
								.setNegativeButton(R.string.bt_cancel,
										new View.OnClickListener() {
											@Override
											public void onClick(View view) {
											}
										}).show();
						break;
				}
			}
		});

	}
	/**
	 * Swipe deletes go straight to delDevInLocalDb.
	 */
	private void delDev(int pos) {
		delDevInLocalDb(pos);
	}

	private class DeleteDevConnServerTask extends
			AsyncTask<Object, Integer, Integer> {

		@Override
		protected Integer doInBackground(Object... arg0) {
			mCloudServiceManager.deleteDev((EyeHomeDevice[]) arg0);
			return null;
		}

	}

	private void deleteDirWihtImages(String userNo) {
		File logDir = new File(ApplicationAttr.getSnapshotImageDir());
		if (logDir.exists()) {
			logDir.delete();
		}
		try {
			logDir.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		deleteDirImages(logDir, userNo);
	}
	private void deleteDirImages(File dir, String userNo) {
		if (dir == null || !dir.exists() || !dir.isDirectory())
			return;
		for (File file : dir.listFiles()) {
			if (file.isFile()) {
				if (file.getName().length() < 15) {
					if (userNo.equals(file.getName().substring(0, 1)))	 {
						file.delete();
					}
				} else if (userNo.equals(file.getName().substring(2 + 18, 2 + 18 + 1))) {
					file.delete();
				}
			}
		}
	}

	private void deleteDirWihtVideo(String userNo) {
		File logDir = new File(ApplicationAttr.getRecordVideoDir());
		if (logDir.exists()) {
			logDir.delete();
		}
		try {
			logDir.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		deleteDirVideo(logDir, userNo);
	}
	private void deleteDirVideo(File dir, String userNo) {
		if (dir == null || !dir.exists() || !dir.isDirectory())
			return;
		for (File file : dir.listFiles()) {
			if (file.isFile()) {
				if (file.getName().length() < 15) {
					if (userNo.equals(file.getName().substring(0, 1))) {
						file.delete();
					}
				} else if (userNo.equals(file.getName().substring(2 + 18, 2 + 18 + 1))) {
					file.delete();
				}
			}
		}
	}

	/**
	 * Removes the device at pos. Out-of-range positions and unknown dvr ids are ignored, and the
	 * live snapshot images keyed by the dvr id are removed first. For devices using push, it shows
	 * the wait dialog and unregisters through the helper that matches the push type. Each callback
	 * posts to mHandler, so deleteDevice and the dialog dismissal run on the thread that created
	 * the handler. A callback after onDestroy finds mHandler null and does nothing.
	 */
	private void delDevInLocalDb(int pos) {
		if (pos >= groupList.size()){
			return;
		}
		if (pos >= dvrIdList.size()) {
			return;
		}
		EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(dvrIdList.get(pos));
		if (dev == null) {
			return;
		}

		AppUtil.deleteDirLiveSnapImages(String.valueOf(dev.getDvrId()));

		if (dev != null && dev.isUsedPush()) {
			Bundle bundle = new Bundle();
			bundle.putString("pushid", dev.getPushId());
			waitDialog.show();
			// Push type 5 unregisters with the alarm token stored for this dvr id.
			if (dev.getPushType() == 5) {
				if (dallaTiaPushUtil == null) {
					dallaTiaPushUtil = new DallaTiaPushUtil(getActivity(), mHandler);
				}
				int dvrId = dev.getDvrId();
				String token = mDBhelper.getAlarmDevTokenById(dvrId);
				dallaTiaPushUtil.remvePushDevice(dev, token,
						new PushCallback() {
							@Override
							public void callback(boolean bSuccess) {
								if (mHandler == null) return;
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										if (bSuccess) {
											deleteDevice(dev, pos);
										} else {
											showTipDialog(R.string.title_notice,
													R.string.title_tip_of_close_push_fail);
										}
										waitDialog.dismiss();
									}
								});
							}
						});
			} else if (dev.getPushType() == 6) {
				if (tuTkPushUtil == null) {
					tuTkPushUtil = new TuTkPushUtil(
							getActivity().getApplicationContext());
				}
				String pushId = dev.getPushId();
				// Uses the stored TUTK id for this push id and falls back to the push id itself
				// when none is stored.
				String tutkUID = mDBhelper.getRealTuTkIdByPushid(pushId);
				if (tutkUID == null || tutkUID.equals("")) {
					tutkUID = pushId;
				}
				tuTkPushUtil.removePushDevice(dev, tutkUID,
						new PushCallback() {
							@Override
							public void callback(boolean bSuccess) {
								if (mHandler == null) return;
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										if (bSuccess) {
											deleteDevice(dev, pos);

										} else {
											showTipDialog(R.string.title_notice,
													R.string.title_tip_of_close_push_fail);
										}
										waitDialog.dismiss();
									}
								});
							}
						});

			} else if (dev.getPushType() == 3) {
				// gcmPushUtil is recreated in onResume; it receives only the Bundle holding
				// "pushid".
				gcmPushUtil.removePushDevice(bundle, new PushCallback() {
					@Override
					public void callback(boolean bSuccess) {
						if (mHandler == null) return;
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								if (bSuccess) {
									deleteDevice(dev, pos);
								} else {
									showTipDialog(R.string.title_notice,
											R.string.title_tip_of_close_push_fail);
								}
								waitDialog.dismiss();
							}
						});
					}
				});
			} else {
				// Any other push type has no unregister step, so the device is deleted at once.
				deleteDevice(dev, pos);
				waitDialog.dismiss();
			}
		} else if (!dev.isUsedPush()) {
			deleteDevice(dev, pos);
		}
	}
	/**
	 * Alarm records for the device's push id are deleted only when the in-memory alarm list is
	 * non-empty, and the list is then reloaded from the database. After that, the device is
	 * removed from the manager and database, and every position-based structure is shifted to
	 * match the shorter list.
	 */
	private void deleteDevice(EyeHomeDevice dev, int pos){
		if (PNotificationService.mAlarmInfoList!=null &&
				PNotificationService.mAlarmInfoList.size()>0) {
			mDBhelper.deleteAlarmInfoListByPushID(dev.getPushId());
			PNotificationService.mAlarmInfoList = mDBhelper.loadLocalALarmInfoList();
			refreshAlarmIcon();
		}

		delDeviceDB(groupList.get(pos),
				dev.getDvrId(), dev.isUseDDNSid(), dev.getP2pType(), dev.getDdnsid());
		groupList.remove(pos);
		// The cast to Integer removes the entry by value rather than by index.
		deviceIDList.remove((Integer) pos);
		// Selected positions above the removed row move down by one. For example, [1,4] with pos 2
		// becomes [1,3].
		for (int k = 0; k < deviceIDList.size(); k++) {
			if (deviceIDList.get(k) > pos) {
				deviceIDList.set(k, deviceIDList.get(k) - 1);
			}
		}
		ArrayMap<Integer, Boolean> selected = deviceAdapter.getIsSelected();
		// Flags move down one slot and the now-unused last key is dropped. For example, with 4
		// rows, deleting pos 1 copies flags 2 and 3 into 1 and 2 and removes key 3.
		for (int k = pos; k < groupList.size(); k++) {
			selected.put(k, selected.get(k + 1));
		}
		selected.remove(groupList.size());
		if(dvrIdList.size() == 0){
			AppUtil.deleteThumbFileDevice();
		}
		// Removed after groupList so that both lists again have the same size.
		dvrIdList.remove(pos);
		changeState();
	}

	/**
	 * A row tap opens DeviceAddActivity with that row's name and dvrId, but only when neither
	 * selection mode is active.
	 */
	private void selectChildEvent() {
		if (listView == null) {
			return;
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!isMultiSelect && !isSelect) {
					isNeedInitCheckBox = false;
					Intent intent = new Intent();
					Bundle b = new Bundle();
					deviceName = groupList.get(position);
					int dvrId = dvrIdList.get(position);
					b.putString("devicename", deviceName);
					b.putInt("dvrId", dvrId);
					intent.putExtras(b);
					intent.setClass(getActivity(),
							DeviceAddActivity.class);
					startActivity(intent);
				}
			}

		});

	}

	/**
	 * Rebuilds both parallel lists in the order getAllDevices returns them; a null array leaves
	 * them empty. deviceIDList is not touched here, so onResume clears the selection afterwards.
	 */
	private void getDevices() {
		groupList.clear();
		dvrIdList.clear();
		EyeHomeDevice[] devs = mDevManager.getAllDevices();
		if (devs != null) {
			for (int i = 0; i < devs.length; i++) {
				groupList.add(devs[i].getDeviceName());
				dvrIdList.add(devs[i].getDvrId());
			}
		}
	}
	/**
	 * "All" deletes each listed device, looked up by name, and empties all three lists. "Partial"
	 * sorts the selected positions ascending and subtracts i, the number of rows already removed.
	 * For example, selections [1,3] on 5 rows remove index 1 and then index 2, which was
	 * originally row 3.
	 */
	private void delDevice(String delTitle) {
		if (getString(R.string.title_all).equals(delTitle)) {
			for (String devName : groupList) {
				EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDevName(devName);
				if (dev != null) {
					delDeviceDB(devName,
							dev.getDvrId(), dev.isUseDDNSid(), dev.getP2pType(), dev.getDdnsid());
				}
				}
			deviceIDList.clear();
			groupList.clear();
			dvrIdList.clear();
			}
		if (getString(R.string.title_part).equals(delTitle)) {
			if (deviceIDList.size() > 0) {
				Collections.sort(deviceIDList);
				int i = 0;
				for (Integer id : deviceIDList) {
					String devName = groupList.get(id - i);
					EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(dvrIdList.get(id - i));
					if (dev != null) {
						delDeviceDB(devName,
								dev.getDvrId(), dev.isUseDDNSid(), dev.getP2pType(), dev.getDdnsid());
					}
					groupList.remove(id - i);
					dvrIdList.remove(id - i);

					i++;
				}

			}

		}
	}

	/**
	 * Builds {"name":"DevList","data":[...]}. Each entry is [name, DDNS id or IP, port, user,
	 * password, 1 if DDNS else 0], added in the reverse order of deviceIDList. Devices not found
	 * by name are skipped, and when no entry results, nothing is launched. Otherwise the JSON is
	 * encoded with AppUtil.encodeDevQRcode and passed to ShowQRCodeActivity as "QR_content".
	 */
	private void createQRCode() {
		JSONObject json = new JSONObject();
		JSONArray data = new JSONArray();
		try {
			json.put("name", "DevList");
			int size = deviceIDList.size();
			if (size > 0) {
				int[] idlist = new int[size];
				int i = 0;
				for (Integer index : deviceIDList) {
					idlist[i] = index;
					i++;
				}
				for (int j = idlist.length - 1; j >= 0; j--) {
					int itemIndex = idlist[j];
					JSONArray item = new JSONArray();
					String name = groupList.get(itemIndex);
					EyeHomeDevice dev = mDevManager
							.getEyeHomeDeviceByDevName(name);
					if (dev != null) {
						String ipOrDDnsId;
						int isDDNS;
						if (dev.isUseDDNSid()) {
							ipOrDDnsId = dev.getDdnsid();
							isDDNS = 1;
						} else {
							ipOrDDnsId = dev.getDeviceIP();
							isDDNS = 0;
						}
						item.put(0, dev.getDeviceName());
						item.put(1, ipOrDDnsId);
						item.put(2, dev.getDevicePort());
						item.put(3, dev.getUsrName());
						item.put(4, dev.getUsrPassword());
						item.put(5, isDDNS);
						data.put(item);
					}

				}

			}

			json.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (data.length() == 0) {
			return;
		}
		String strBase64 = AppUtil.encodeDevQRcode(json.toString());
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putString("QR_content", strBase64);
		intent.putExtras(b);
		intent.setClass(getActivity(),
				ShowQRCodeActivity.class);
		startActivity(intent);
	}

	/**
	 * Safe to call before onResume has created the adapter.
	 */
	private void changeState() {
		if (deviceAdapter != null) {
			deviceAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Order matters: live channels are stopped and the device is logged out while the manager
	 * still holds it, then it is removed from the manager and finally from the database.
	 */
	private void delDeviceDB(String name, int dvrId, boolean isUseDDns, int p2pType, String dDnsId) {
		EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
		stopAllLive(dev);
		mDevManager.deviceLogout(dvrId, isUseDDns, p2pType, dDnsId, true);
		mDevManager.deleteDevices(dev);
		if (mDBhelper != null) {
			mDBhelper.delDevice(dvrId);
		}
	}

	/**
	 * Walks channels 0..channelNum-1 and stops live view only on channels that
	 * checkIsChannelOnline reports as online.
	 */
	private void stopAllLive(EyeHomeDevice dev) {
		int channelNum = dev.getChannelNum();
		int dvrId = dev.getDvrId();
		for (int i = 0; i < channelNum; i++) {
			if (checkIsChannelOnline(dev, i)) {
				mScDevice.liveStop(dvrId, i);
			}
		}
	}

	/**
	 * Returns false when the device is null, has no channel status entries, or the index is
	 * outside the status list.
	 */
	private boolean checkIsChannelOnline(EyeHomeDevice eyeHomeDev, int channelIndex){
		if (eyeHomeDev == null) return false;

		ArrayList<RemoteChnStatusRptData> chnStatusList = eyeHomeDev.getChnStatusList();
		if (chnStatusList.size() == 0)
			return false;

		if (channelIndex >= chnStatusList.size() || channelIndex < 0)
			return false;

		DevChnInfoData devChnInfo = chnStatusList.get(channelIndex).getChnInfo();
		// states 2 and 6 count as online
		return devChnInfo.getCurChnState() == 2
				|| devChnInfo.getCurChnState() == 6;
	}

	@Override
	public void onResume() {
		super.onResume();

		sendFireBaseMessage(TAG);
		// initManagers only creates what is missing, and it registers the handler with
		// DevicesManager again on every resume.
		initManagers();
		// The adapter and swipe menu are created once, on the first resume, because listView must
		// already exist.
		if (deviceAdapter == null) {
			deviceAdapter = new DeviceAdapter(getActivity());
			listView.setAdapter(deviceAdapter);
			initSwipeMenuListView();
		}
		gcmPushUtil = new GCMPushUtil(getActivity(), mHandler);
		// Reloading can change which device sits at each position, so the old selections are
		// cleared after the flags are reinitialized.
		getDevices();
		deviceAdapter.initDate();
		cancelAll();
		if (isNeedInitCheckBox) {
			mHead.mNextBtn.getIcon().setImageResource(R.drawable.allcancel);
		}
		changeState();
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
		// With mHandler null, pending push callbacks return without touching this fragment.
		mHandler = null;
		resideMenu = null;
		super.onDestroy();
	}

	/**
	 * Creates each helper only when it is null, so repeated calls are cheap. SCDevice.init runs
	 * once, when the instance is first obtained. The handler is always registered with
	 * DevicesManager so that add-device results reach this fragment.
	 */
	private void initManagers() {
		if (mHandler == null) {
			mHandler = new ProcessHandler(this);
		}
		if (mDBhelper==null) {
			mDBhelper = DBhelper.getInstance(getActivity());
		}
		if (mDevManager == null) {
			mDevManager = DevicesManager.getInstance(getActivity());
		}
		if (mScDevice == null) {
			mScDevice = SCDevice.getInstance();
			mScDevice.init();
		}
		mDevManager.setAddDevHandler(mHandler);
	}

	public Drawable byteToDrawable(String iconStr) {

		byte[] input = Base64.decode(iconStr.getBytes(), Base64.DEFAULT);

		if (input != null) {
			Bitmap pbitmap = BitmapFactory.decodeByteArray(input, 0,
					input.length);

			Drawable drawable = new BitmapDrawable(pbitmap);

			return drawable;
		} else {
			return null;
		}
	}

	/**
	 * Holds the fragment weakly so that queued messages do not keep it alive; messages that arrive
	 * after it is collected are dropped.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<DeviceManagerActivity> mWeakReference;

		public ProcessHandler(DeviceManagerActivity mThis) {
			mWeakReference = new WeakReference<DeviceManagerActivity>(mThis);
		}

		@Override
		public void handleMessage(Message msg) {
			DeviceManagerActivity mThis = mWeakReference.get();
			if (mThis == null) {
				return;
			}
			switch (msg.what) {
				case Intents.ADD_DEV_CON_SUCCESSFUL:
				case Intents.ADD_DEV_CON_FAIL:
					mThis.changeState();
					break;
				case Intents.ACTION_RETURN_DELETE_RES:
					mThis.handleDeleteDevRes(msg);
					// Closes the wait dialog after the delete result has been handled.
					mThis.waitDialog.dismiss();
					break;
				default:
					break;
			}

		}
	}

	/**
	 * Binds rows by position; each row looks up its device through dvrIdList, and getItem and
	 * getItemId both return the position itself.
	 */
	class DeviceAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		private ArrayMap<Integer, Boolean> isSelected;

		public DeviceAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
			isSelected = new ArrayMap<Integer, Boolean>();
			initDate();
		}

		/**
		 * Sets the flag to false for positions 0..size-1; keys above that range are not removed.
		 */
		public void initDate() {
			for (int i = 0; i < groupList.size(); i++) {
				getIsSelected().put(i, false);
			}
		}

		@Override
		public int getCount() {
			return groupList.size();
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

		/**
		 * Views are cached in a ViewHolder per inflated row. Listeners are attached again on every
		 * bind because a recycled row can show a different position.
		 */
		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.device_manager_item, null);
				holder = new ViewHolder();
				holder.devStatusImg = (ImageView) convertView
						.findViewById(R.id.device_status_img);
				holder.deviceText = (TextView) convertView
						.findViewById(R.id.multiselect_listview_name_text);
				holder.checkSelect = (CheckBox) convertView
						.findViewById(R.id.multiselect_listview_checkbox);
				holder.checkSelect.setSelected(false);
				holder.qr_checkSelect = (CheckBox) convertView.findViewById(R.id.createqr_listview_checkbox);
				holder.qr_checkSelect.setSelected(false);
				holder.googleHomeImage = (ImageView) convertView.findViewById(R.id.google_home);
				holder.smartHomeImage = (ImageView) convertView.findViewById(R.id.smart_home);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			EyeHomeDevice dev = mDevManager
					.getEyeHomeDeviceByDvrID(dvrIdList
							.get(pos));
			if (dev != null) {
				holder.deviceText.setText(dev.getDeviceName());
				boolean isusedDDNS =  dev.isUseDDNSid();
				// The smart-home icon is shown only for logged-in devices that support Google Home
				// or smart home; logged-out devices always hide it.
				if (dev.isLogined()) {
					if (AppUtil.checkIsSupportGoogleHomeNew(dev) ||
							AppUtil.checkIsSupportSmartHomeNew(dev)) {
						holder.smartHomeImage.setVisibility(View.VISIBLE);
					}
					holder.devStatusImg.setBackgroundResource(R.drawable.device_state_on);
				} else {
					holder.smartHomeImage.setVisibility(View.GONE);
					holder.devStatusImg.setBackgroundResource(R.drawable.device_state_off);
				}
			}

			holder.smartHomeImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent();
					i.putExtra("dvr_id", dev.getDvrId());
					i.setClass(getActivity(), SelectHomeActivity.class);
					startActivity(i);
				}
			});
			holder.checkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
					if (isSelected && !deviceIDList.contains(pos)) {
						deviceIDList.add(pos);
					} else if (deviceIDList.contains(pos)) {
						deviceIDList.remove((Integer)pos);
					}
				}
			});
			// Uses a click listener, so the setChecked call during binding below does not change
			// the selection. A tap flips this row's flag, keeps deviceIDList in step, and sets the
			// all-select icon to allselect only when every row is selected.
			holder.qr_checkSelect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (getIsSelected().get(pos)) {
						isSelected.put(pos, false);
						setIsSelected(isSelected);
						if (deviceIDList.contains(pos)) {
							deviceIDList.remove((Integer)pos);
						}
					} else {
						isSelected.put(pos, true);
						setIsSelected(isSelected);
						if (!deviceIDList.contains(pos)) {
							deviceIDList.add(pos);
						}
					}
					if (deviceIDList.size() == groupList.size()) {
						mHead.mNextBtn.getIcon().setImageResource(R.drawable.allselect);
					} else {
						mHead.mNextBtn.getIcon().setImageResource(R.drawable.allcancel);
					}
				}
			});

			// Unboxing the flag requires an entry for every position, which initDate, cancelAll
			// and selectAll provide.
			holder.qr_checkSelect.setChecked(getIsSelected().get(pos));
			if (isMultiSelect) {
				holder.checkSelect.setVisibility(View.VISIBLE);
			} else {
				holder.checkSelect.setVisibility(View.GONE);
			}
			if (isSelect) {
				holder.qr_checkSelect.setVisibility(View.VISIBLE);
			} else {
				holder.qr_checkSelect.setVisibility(View.GONE);
			}
			return convertView;
		}

		public ArrayMap<Integer, Boolean> getIsSelected() {
			return isSelected;
		}

		public void setIsSelected(ArrayMap<Integer, Boolean> isSelected) {
			deviceAdapter.isSelected = isSelected;
		}

		/**
		 * Caches the row views, which are looked up once per inflated row.
		 */
		class ViewHolder {
			TextView deviceText;
			CheckBox checkSelect;
			CheckBox qr_checkSelect;
			ImageView devStatusImg;
			ImageView smartHomeImage;
			ImageView googleHomeImage;
		}
	}

}
