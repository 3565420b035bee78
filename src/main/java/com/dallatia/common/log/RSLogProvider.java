/*
 * Uses a ContentProvider's onCreate, which Android runs as the app process starts, to set up
 * logging. It builds a log folder under the app's files directory, passes the app name and that
 * path to RSLog.init, then logs the app name, package and process name. The provider serves no
 * data: query, getType, insert, delete and update all throw UnsupportedOperationException.
 */
package com.dallatia.common.log;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class RSLogProvider extends ContentProvider {
  private static final String TAG = "RSLogProvider";

  @Override public boolean onCreate() {
    // The path ends with a separator, as in filesDir/log/, so RSLog is given a folder path.
    String workPath =
        getContext().getFilesDir().getAbsolutePath() + File.separator + "log" + File.separator;
    // The process name is only logged, and init gets the app name instead.
    String curProcessName = AppUtil.getCurProcessName(getContext());
    String packageName = getContext().getPackageName();
    RSLog.init(getContext(), AppUtil.getAppName(getContext(), packageName), workPath, true);
    RSLog.i(TAG, "AppName: %s, packageName:%s, processName: %s",
        AppUtil.getAppName(getContext(), packageName), packageName, curProcessName);
    // Returning true reports that the provider loaded.
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override public String getType(Uri uri) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Not yet implemented");
  }
}
