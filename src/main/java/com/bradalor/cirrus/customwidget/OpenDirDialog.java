/*
 * Shows a dialog that lets the user browse the device's directories and pick one, handing the
 * chosen path back through a CallbackBundle. createDialog builds a FileSelectView, which is a
 * ListView, and embeds it in a material Dialog whose accept button calls selectDir. Each click on
 * a list row changes the view's current path and rebuilds the list from the file system. The
 * dialog and view are held in static fields, so each createDialog call replaces the ones used by
 * earlier calls, and selectDir relies on createDialog having set the dialog first.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenDirDialog {

	public static String TAG = "OpenFileDialog";
	private static Dialog mDialog;
	public static FileSelectView mFileSelectView;
	/*
	 * prefix '.' indicate current directory. prefix '..' indicate parent directory.
	 */
	public final static String sFolder = ".";
	public final static String sParent = "..";
	public final static String sEmpty = "";
	public final static String sRoot = "/";

	/**
	 * List of the subdirectories of the current path, plus "/" and ".." rows when the path is not
	 * the root. It tracks the current path and the name of the last clicked row.
	 */
	static class FileSelectView extends ListView implements AdapterView.OnItemClickListener {
		private CallbackBundle	callback = null;
		private String			name;
		private String			path = sRoot;
		private List<Map<String, Object>> list = null;
		private int				dialogid = 0;
		private Map<String, Integer> imagemap = null;

		public FileSelectView(Context context, int dialogid, CallbackBundle callback,
				Map<String, Integer> imagemap) {
			super(context);
			this.imagemap = imagemap;
			this.callback = callback;
			this.dialogid = dialogid;
			this.setOnItemClickListener(this);
			refreshFileList();
		}

		/**
		 * Looks up the icon for a row kind, falling back to the icon stored under the empty-string
		 * key, and then to 0 when neither key is present or no map was given.
		 */
		private int getImageId(String s) {
			if (imagemap == null) {
				return 0;
			}
			if (imagemap.containsKey(s)) {
				return imagemap.get(s);
			} else if (imagemap.containsKey(sEmpty)) {
				return imagemap.get(sEmpty);
			}

			return 0;
		}

		/**
		 * Rebuilds the rows for the current path and installs a new adapter, returning the raw
		 * entry count or -1 when the path cannot be listed.
		 */
		private int refreshFileList() {
			File[] files = null;
			try {
				File file = new File(path);
				files = file.listFiles();
			} catch (Exception e) {
			}

			// listFiles returns null for unreadable paths and non-directories; the toast is shown
			// and the previous rows stay on screen.
			if (files == null) {
				ToastUtil.showToast(getContext(), R.string.msg_no_right_to_access, Toast.LENGTH_SHORT);
				return -1;
			}

			if (list != null) {
				list.clear();
			} else {
				list = new ArrayList<Map<String, Object>>(files.length);
			}

			ArrayList<Map<String, Object>> directoryEntries = new ArrayList<Map<String, Object>>();
			Map<String, Object> temp;
			if (!path.equals(sRoot)) {
				temp = new HashMap<String, Object>();
				temp.put("name", sRoot);
				temp.put("path", sRoot);
				temp.put("img", getImageId(sRoot));
				list.add(temp);

				temp = new HashMap<String, Object>();
				temp.put("name", sParent);
				temp.put("path", path); // set as current path. "go" to parent
										// directory need extra logic.
				temp.put("img", getImageId(sParent));
				list.add(temp);
			}

			// Only directories that can themselves be listed become rows, so plain files and
			// unreadable folders never appear.
			for (File file : files) {
				if (file.isDirectory()) {
					if (file.listFiles() != null) {
						temp = new HashMap<String, Object>();
						temp.put("name", file.getName());
						temp.put("path", file.getPath());
						temp.put("img", getImageId(sFolder));
						directoryEntries.add(temp);
					}
				}
			}

			list.addAll(directoryEntries);

			SimpleAdapter fileList = new SimpleAdapter(this.getContext(), list, R.layout.filedialogitem,
					new String[] { "img", "name", "path" }, new int[] { R.id.filedialogitem_img,
							R.id.filedialogitem_name, R.id.filedialogitem_path });
			this.setAdapter(fileList);

			return files.length;
		}

		/**
		 * Sends the current path and the last clicked row name to the callback after closing the
		 * dialog.
		 */
		public void selectDir() {
			mDialog.dismiss();
			Bundle bundle = new Bundle();
			bundle.putString("path", path);
			bundle.putString("name", name);
			callback.callback(bundle);
		}

		public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

			String temp_path = (String) list.get(position).get("path");
			name = (String) list.get(position).get("name");

			// Both "/" and ".." jump to the parent of the row's stored path. For "..", the path is
			// the current directory, so "/a/b" leads to "/a". For "/", the stored path is "/",
			// whose parent is null, so the path falls back to sRoot.
			if ((name.equals(sRoot)) || name.equals(sParent)) {

				File temp = new File(temp_path);
				String sub = temp.getParent();
				if (sub != null) {
					path = sub;
				} else {
					path = sRoot;
				}
			} else {
				File temp_file = new File(temp_path);
				// The stored path is rechecked because the folder may have been removed since the
				// list was built.
				if (temp_file.isDirectory()) {
					path = temp_path;
				}
			}

			refreshFileList();
		}
	}

	public static Dialog createDialog(int id, Context context, String title,
			CallbackBundle callback, 					 // the callback should passed to FileSelectView
			Map<String, Integer> imageMap) {

		mFileSelectView = new FileSelectView(context, id, callback, imageMap);

		mDialog = new Dialog( 
				context, // Context
				title, // dialog title
				"", // message
				context.getString(R.string.bt_cancel),
				context.getString(R.string.confirm),
				mFileSelectView // content view
		);
		
		mDialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mFileSelectView.selectDir();
			}
		});

		mDialog.setOnCancelButtonClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});
		return mDialog;
	}
}
