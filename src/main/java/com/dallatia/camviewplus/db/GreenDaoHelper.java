/*
 * Opens the app's encrypted SQLite database appdata.db and keeps one process-wide greenDAO session
 * for static access. initGreenDao reads the database key from SharedPreferences, creating it and
 * storing it encrypted on first run. It then opens the file with that key and builds the DaoMaster
 * and DaoSession. If opening throws SQLiteException, it has EncryptionTransfer convert the
 * existing file and opens it again. The static getters read the session, so initGreenDao must have
 * completed first.
 */
package com.dallatia.camviewplus.db;

import android.text.TextUtils;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.transfer.EncryptionTransfer;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.common.security.EncryptionUtils;
import com.dallatia.common.security.exception.AesException;

import net.sqlcipher.database.SQLiteException;

import org.greenrobot.greendao.database.Database;

public class GreenDaoHelper {
    private static final String TAG = "GreenDaoHelper";
    private static OpenDbHelper devOpenHelper;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static Database database;

    public static void initGreenDao() {
        DallaTiaApplication context = DallaTiaApplication.getInstance();
        // The database password is a random key stored encrypted in SharedPreferences
        String password = SharePreferenceUtil.getString(context, "db_password", "");
        // On first run no key is stored, so a random key from generateRandomKey(32) is created and
        // saved only in encrypted form; later runs decrypt the stored value.
        if (TextUtils.isEmpty(password)) {
            password = EncryptionUtils.generateRandomKey(32);
            try {
                SharePreferenceUtil.setString(context, "db_password", EncryptionUtils.getCipher(context).encrypt(password));
            } catch (AesException e) {
                password = "";
                RSLog.e(TAG, e, e.getMessage());
            }
        } else {
            try {
                password = EncryptionUtils.getCipher(context).decrypt(password);
            } catch (AesException e) {
                RSLog.e(TAG,"decrypt db_password failed");
                RSLog.e(TAG, e, e.getMessage());
                // If the stored key cannot be decrypted, nothing is opened and the static fields
                // keep their earlier values, which are null on a first call.
                return;
            }
        }

        try {
            devOpenHelper = new OpenDbHelper(context, "appdata.db", null);
            database = devOpenHelper.getEncryptedWritableDb(password);
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
            if (!TextUtils.isEmpty(password)) {
                RSLog.i(TAG, "Great! DataBase file appears to be encrypted.");
            }
        } catch (SQLiteException sqLiteException) {
            // This exception is taken to mean the file is not encrypted yet. The file is converted
            // using the key and then reopened, and if the conversion returns false the session is
            // left as it was.
            RSLog.e(TAG, "DataBase file seems not encrypted, try to encrypt it.");
            if (EncryptionTransfer.encryptOldDataBase(context, "appdata.db", password)) {
                RSLog.i(TAG, "encryptOldDataBase success, re-open it.");
                devOpenHelper = new OpenDbHelper(context, "appdata.db", null);
                database = devOpenHelper.getEncryptedWritableDb(password);
                daoMaster = new DaoMaster(database);
                daoSession = daoMaster.newSession();
            }
        }
    }

    /**
     * Returns null until initGreenDao has opened the database; in that state the DAO getters below
     * throw NullPointerException.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static DeviceModelDao getDeviceModelDao() {
        return daoSession.getDeviceModelDao();
    }

    public static void clearDb() {
        DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
    }

    public static ChannelModelDao getChannelModelDao() {
        return daoSession.getChannelModelDao();
    }

    public static AlarmInfoModelDao getAlarmInfoModelDao() {
        return daoSession.getAlarmInfoModelDao();
    }

    public static DallaTiaPushTokenModelDao getDallaTiaPushTokenModelDao() {
        return daoSession.getDallaTiaPushTokenModelDao();
    }

    public static DallaTiaPushQueryResultModelDao getDallaTiaPushQueryResultModelDao() {
        return daoSession.getDallaTiaPushQueryResultModelDao();
    }

    public static BradalorRealIDModelDao getBradalorRealIDModelDao() {
        return daoSession.getBradalorRealIDModelDao();
    }
}
