/*
 * Shows a settings menu page whose list rows open a lock screen, a help screen and, when
 * ApplicationAttr.isUseExportLog is set, a log export action. The row adapter stores each row's
 * icon drawable id as the row view's id, and the shared click listener switches on that id to pick
 * the action. The export zips the log directory on an IO thread, then on the main thread hands the
 * archive to an email app. The subscription is kept so onDestroy can cancel it. The header's back
 * button opens the hosting MainActivity's ResideMenu.
 */
package com.bradalor.cirrus.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.db.ApplicationAttr;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ConfigMenuFragment extends AppBaseFragment {
	private static final String TAG = "ConfigMenuFragment";
	private View parentView = null;
	private ResideMenu resideMenu = null;
	private ListView helpMenuListView = null;
	private HelpMenuAdapter helpMenuAdapter = null;
	private Button privacypolicy_text;
	private Disposable feedBackDisposable = null;
	/**
	 * getView sets each row's view id to its icon drawable id, so these cases are drawable ids,
	 * not layout ids. The only other id the adapter assigns is background_transparent, the log
	 * export row, which falls to feedBackApp.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
				case R.drawable.help:
					intent.setClass(getActivity(), HelpMenuPageActivity.class);
					startActivity(intent);
					break;
				case R.drawable.lock:
					intent.setClass(getActivity(),FingerprintSetActivity.class);
					startActivity(intent);
					break;
				default:
					feedBackApp();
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
		// initView must run before setHeadListener, because setHeadListener uses the mHead view
		// that initView looks up.
		initView();
		setHeadListener();
	}

	private void setHeadListener() {
		mHead.setTitle(R.string.home, R.string.title_helpandlock, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ResideMenu is fetched from the host on the first click and cached; the cast
				// requires the host to be MainActivity, and onDestroy clears the cache.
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

	private void feedBackApp() {
		final String filePath = ApplicationAttr.LOG_PATH;
		final String savePath = ApplicationAttr.LOG_TEMP_PATH;
		// savePath is concatenated directly, so LOG_TEMP_PATH is expected to end with a path
		// separator.
		final String fileName = savePath + "BradalorCirrusLogs-1.1.1.60.zip";
		Log.e("text", "===================fileName="+fileName);
		// Matches only the BradalorCirrusLogs zip archives built here, so cleanup and lookup in
		// savePath leave other files alone.
		final FileFilter filefilter = new FileFilter() {
			@Override
			//初始化过滤器
			public boolean accept(File file) {
				return file.getName().endsWith(".zip")&&file.getName().startsWith("BradalorCirrusLogs");
			}
		};

		io.reactivex.Observable.create(new ObservableOnSubscribe<Object>() {
			@Override
			public void subscribe(ObservableEmitter<Object> e) throws Exception {
				//ObserableEmitter 事件传送者
				FileUtils.deleteFilesInDirWithFilter(savePath, filefilter);
				try {
					// A false return is turned into an IOException so both failure paths reach the
					// same onError handler.
					if (ZipUtils.zipFile(filePath, fileName)) {
						e.onComplete();
					} else {
						e.onError(new IOException("zip not created"));
					}
				} catch (IOException e1) {
					e.onError(e1);
					e1.printStackTrace();
				}

			}
		})//生成被观察者
				.subscribeOn(Schedulers.io())//订阅到IO线程进行线程工作调度
				.observeOn(AndroidSchedulers.mainThread())//接收的时候回到主线程
				.subscribe(new Observer<Object>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Stored so onDestroy can dispose the work if the fragment goes away
						// before the zip finishes; onSubscribe runs on the subscribing thread,
						// here the click's main thread, so the dialog is shown from there.
						feedBackDisposable = d;
						//显示loading对话框code

						showUpgradeDialog("");
					}

					@Override
					public void onNext(Object value) {

					}

					@Override
					public void onError(Throwable e) {
						// Removes any partly written archive so a later attempt starts clean.
						FileUtils.deleteFilesInDirWithFilter(savePath, filefilter);
						closeUpgradeDialog();
						showToast(R.string.msg_event_log_fail);
					}

					@Override
					public void onComplete() {
						//关闭loading对话框code
						closeUpgradeDialog();
						List<File> files = FileUtils.listFilesInDirWithFilter(savePath, filefilter);
						// The SENDTO mailto intent serves only as a selector, which limits the
						// handlers to email apps while the ACTION_SEND intent still carries the
						// extras and the attachment.
						Intent intent = new Intent(Intent.ACTION_SENDTO);
						intent.setData(Uri.parse("mailto:"));
						final Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"privacy@company.example"});//发送给谁
						shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName()+ "(Android)");
						shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_event_text_issue));
						shareIntent.setSelector(intent);
						if (files != null) {
							shareIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?   //SDK为7.0时不能采用Uri.fromFile方式传递文件
									FileProvider.getUriForFile(getActivity(), "com.bradalor.cirrus", files.get(0)) :
									Uri.fromFile(files.get(0)));
						}
						// Starting only when some activity resolves avoids
						// ActivityNotFoundException on devices without a mail app; otherwise
						// nothing happens.
						if (shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
							ActivityUtils.startActivity(shareIntent);
						}
					}
				});

	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter is built once, on the first resume; later resumes keep the same list.
		if (helpMenuAdapter == null) {
			helpMenuAdapter = new HelpMenuAdapter(getActivity());
			helpMenuListView.setAdapter(helpMenuAdapter);
		}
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
		// Cancels a running export so its callbacks do not touch a destroyed fragment, and closes
		// the loading dialog it opened.
		if (feedBackDisposable != null && !feedBackDisposable.isDisposed()) {
			feedBackDisposable.dispose();
			closeUpgradeDialog();
		}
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
			listText.add(getString(R.string.title_password));
			listText.add(getString(R.string.title_menu_help));
			// Both lists take the third entry under the same flag so their sizes stay equal;
			// getCount relies on listImage alone.
			if (ApplicationAttr.isUseExportLog) {
				listText.add(getString(R.string.title_menu_feedback_app));
			}

			listImage.add(R.drawable.lock);
			listImage.add(R.drawable.help);
			if (ApplicationAttr.isUseExportLog) {
				listImage.add(R.drawable.background_transparent);
			}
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
				convertView.setTag(holder);
				convertView.setOnClickListener(onClickListener);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The id is reassigned on every bind, so a recycled row dispatches the click for its
			// current position.
			convertView.setId(listImage.get(position));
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
