/*
 * Builds the older app's SQLite database, equipment.db, in the app's database folder and checks
 * that its device ends up in the program's GreenDao store. Two paths are covered. A full start
 * through StartupActivity must remove the old file and leave DeviceRepostiory holding the device
 * with its password encrypted again. A direct DefaultTransfer run is checked by reading
 * GreenDaoHelper. Fixtures exist for schema versions 18 and 5, and the version 5 password holds a
 * quote, a slash and brackets. Before each test the repository's static list and
 * BradalorDBOpenHelper's static path are set again.
 */
package com.dallatia.camviewplus.db.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.StartupActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.transfer.model.OldImageModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.common.security.EncryptionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** A database of the older app version is moved into the program's database at the start. */
@RunWith(RobolectricTestRunner.class)
public class OldInstallTransferTest {

    /**
     * Each test starts from a fresh install: the repository's in-memory list and the old-database
     * helper's path, taken at class load, outlive the app.
     */
    @Before
    public void freshInstall() {
        // A null list keeps devices from an earlier test out of this test's counts.
        DeviceRepostiory.INSTANCE.setList(null);
        // Recomputed from the current application, because the value set when the class loaded
        // belongs to whichever test ran first.
        BradalorDBOpenHelper.DATABASE_NAME = RuntimeEnvironment.getApplication().getDatabasePath("equipment.db").getPath();
    }

    /** The older app's equipment.db at its last schema version (18), with one device. */
    private static File writeOldDatabase(Application app) {
        // The same path freshInstall gives BradalorDBOpenHelper, so the move finds this file.
        File file = app.getDatabasePath("equipment.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table dvr_usr(id integer PRIMARY KEY AUTOINCREMENT, devicename TEXT, deviceip varchar(100),"
                + " deviceport int DEFAULT 9000, usrname varchar(20) DEFAULT 'admin', usrpwd varchar(20) DEFAULT '',"
                + " chnum int DEFAULT 4, ddnsid int, useddnsid int DEFAULT 0, pushid varchar(20) DEFAULT '',"
                + " usedpush int default 0, pushplatform int default 0, indexid int default -1, tutkpushid varchar(100))");
        db.execSQL("create table alarminfolist(id integer PRIMARY KEY AUTOINCREMENT, devicename varchar(100), channel varchar(100),"
                + " ispush int DEFAULT 0, alarmtype int DEFAULT 0, isselect int DEFAULT 0, eventtime varchar(100),"
                + " alarmcontent varchar(100), channelname varchar(100), pushid varchar(100) DEFAULT '',"
                + " hddsubtype int default -1, timeDiff int default 0)");
        db.execSQL("create table images(id integer PRIMARY KEY AUTOINCREMENT, devicename varchar(100), channel int,"
                + " imagename varchar(100), savetime varchar(100) DEFAULT '', dvrid int default -1)");
        db.execSQL("create table videos(id integer PRIMARY KEY AUTOINCREMENT, devicename varchar(100), channel int,"
                + " videoname varchar(100), imagename varchar(100) DEFAULT '', savetime varchar(100) DEFAULT '', dvrid int default -1)");
        // Only dvr_usr gets a row; the alarm, image and video tables stay empty.
        insertShop(db, "admin123");
        // 18 is the last schema version, so opening the file calls for no upgrade step.
        db.setVersion(18);
        db.close();
        return file;
    }

    /** The older app's equipment.db at schema version 5, whose device table is rebuilt on the upgrade. */
    private static File writeVersion5Database(Application app, String password) {
        File file = app.getDatabasePath("equipment.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table dvr_usr(id integer PRIMARY KEY AUTOINCREMENT, devicename TEXT, deviceip varchar(100),"
                + " deviceport int DEFAULT 9000, usrname varchar(20) DEFAULT 'admin', usrpwd varchar(20) DEFAULT '',"
                + " chnum int DEFAULT 4, ddnsid int, useddnsid int DEFAULT 0)");
        // channelinfo exists only in this older layout, and images and videos lack the savetime
        // and dvrid columns of version 18.
        db.execSQL("create table channelinfo(id integer PRIMARY KEY AUTOINCREMENT, devicename varchar(100), channel int)");
        db.execSQL("create table images(id integer PRIMARY KEY AUTOINCREMENT, devicename varchar(100), channel int, imagename varchar(100))");
        db.execSQL("create table videos(id integer PRIMARY KEY AUTOINCREMENT, devicename varchar(100), channel int, videoname varchar(100))");
        insertShop(db, password);
        // At version 5 the file takes the upgrade that rebuilds dvr_usr, so the password passes
        // through that rebuild before it is moved.
        db.setVersion(5);
        db.close();
        return file;
    }

    /** The older app's one device, "Shop" at this machine, with the given password. */
    private static void insertShop(SQLiteDatabase db, String password) {
        ContentValues device = new ContentValues();
        device.put("devicename", "Shop");
        device.put("deviceip", "127.0.0.1");
        device.put("deviceport", 9000);
        device.put("usrname", "admin");
        // ContentValues are bound as parameters by insert, so quotes and other characters in the
        // password are stored exactly.
        device.put("usrpwd", password);
        device.put("useddnsid", 0);
        db.insert("dvr_usr", null, device);
    }

    /** Moves the default transfer's equipment.db with one device, "Shop", kept under id 7 and with a push ID. */
    private static void moveShopByTheDefaultTransfer(Application app) {
        File file = app.getDatabasePath("equipment.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // This layout also has macaddr and pushtype, columns the other two fixtures do not.
        db.execSQL("create table dvr_usr(id integer PRIMARY KEY AUTOINCREMENT, devicename TEXT, deviceip varchar(100),"
                + " deviceport int, usrname varchar(20), usrpwd varchar(20), chnum int, ddnsid int, useddnsid int,"
                + " pushid varchar(20), usedpush int, pushplatform int, indexid int, macaddr varchar(100), pushtype int)");
        // usedpush 1 with pushid PUSH42 is the push state the callers expect to find kept.
        db.execSQL("insert into dvr_usr(id, devicename, deviceip, deviceport, usrname, usrpwd, useddnsid, pushid, usedpush)"
                + " values(7, 'Shop', '127.0.0.1', 9000, 'admin', 'admin123', 0, 'PUSH42', 1)");
        db.setVersion(18);
        db.close();
        DefaultTransfer transfer = new DefaultTransfer();
        // init must return true before transferDevices is called; the callers read the store as
        // soon as this method returns.
        assertTrue(transfer.init(app));
        transfer.transferDevices();
    }

    /** Starts the app as a user does and waits until the old database is moved. */
    private static void startAndWaitForTheMove(Application app, File old) throws InterruptedException {
        // The shadow application reports permissions as denied unless they are granted, so both
        // are granted before the activity is built.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.VIBRATE);

        Robolectric.buildActivity(StartupActivity.class).setup();
        // The old file's removal marks the end of the move. Each of up to 100 rounds sleeps 50 ms
        // and moves the main looper's clock on by 100 ms, about 5 s of wall time at most.
        for (int i = 0; i < 100 && old.exists(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void olderDatabaseIsMovedAtTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File old = writeOldDatabase(app);
        startAndWaitForTheMove(app, old);

        // If the loop above ran out, the file is still there and the test fails here.
        assertFalse("the old database is removed once moved", old.exists());
        // The moved device logs in to the recorder, which may rename it, so it is found by address.
        assertEquals(1, DeviceRepostiory.INSTANCE.getList().size());
        DeviceModel model = DeviceRepostiory.INSTANCE.getList().get(0).getModel();
        assertEquals("127.0.0.1", model.getAddress());
        assertEquals("admin", model.getUserName());
        // The stored password is encrypted again by the app's cipher, so decrypting it must give
        // back the old plain text.
        assertEquals("admin123", EncryptionUtils.getCipher(app).decrypt(model.getEncryptedPassword()));
    }

    @Test
    public void deviceOfAVersion5DatabaseKeepsAPasswordWithAQuote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File old = writeVersion5Database(app, "Tom's/pw(1)");
        startAndWaitForTheMove(app, old);

        assertEquals(1, DeviceRepostiory.INSTANCE.getList().size());
        DeviceModel model = DeviceRepostiory.INSTANCE.getList().get(0).getModel();
        assertEquals("127.0.0.1", model.getAddress());
        // A quote would break SQL built by joining strings, so this checks that the rebuild and
        // the move keep the text whole.
        assertEquals("Tom's/pw(1)", EncryptionUtils.getCipher(app).decrypt(model.getEncryptedPassword()));
    }

    @Test
    public void defaultTransferKeepsTheDeviceNameAndPushId() {
        moveShopByTheDefaultTransfer(RuntimeEnvironment.getApplication());

        // get(0) expects the transfer to have written a row; an empty store throws
        // IndexOutOfBoundsException.
        DeviceModel model = GreenDaoHelper.getDeviceModelDao().loadAll().get(0);
        assertEquals("Shop", model.getDevName());
        assertEquals("PUSH42", model.getPushID());
    }

    @Test
    public void defaultTransferNamesASnapshotWithTheNewDeviceKey() {
        moveShopByTheDefaultTransfer(RuntimeEnvironment.getApplication());

        DeviceModel model = GreenDaoHelper.getDeviceModelDao().loadAll().get(0);
        OldImageModel image = new OldImageModel(1L, "Shop", 1, "a.jpg", "20240101", -1);
        // The device has no channels yet, so the channel key falls back to 1.
        assertEquals(model.getPrimaryKey() + "%^%Shop%^%1%^%Channel1%^%20240101.jpg",
                DefaultTransfer.getNewImageName(image, "jpg"));
    }
}
