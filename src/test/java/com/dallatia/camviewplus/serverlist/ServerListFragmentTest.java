package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The device list (menu "Devices") with one saved device on the stand-in recorder. */
@RunWith(RobolectricTestRunner.class)
public class ServerListFragmentTest {

    /**
     * Shared by setUp and the tests, and rebuilt for each test by setUp.
     */
    private MainActivity activity;
    private RecyclerView recycler;

    @Before
    public void setUp() throws Exception {
        // With no devices MainActivity opens the device list first.
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is looked up by the tag "server_list", under which MainActivity adds it.
        ServerListFragment fragment = (ServerListFragment) activity.getSupportFragmentManager().findFragmentByTag("server_list");
        recycler = fragment.getView().findViewById(R.id.recycler);

        // A device saved by the add screen; the list reloads when that screen returns.
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model));
        // Without this call the fragment would keep its empty list, because inserting into the
        // repository alone does not refresh the shown rows.
        fragment.onActivityResult(0, 1, null);
        assertTrue(ScreenWait.untilLaidOut(recycler, () -> recycler.getChildCount() == 1));
        // The list's first device row comes with a tutorial over the page; the user closes it.
        ScreenWait.closeTutorial(activity);
    }

    @After
    public void tearDown() {
        // Logging out stops the device's connection so it does not carry into the next test.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
    }

    /**
     * Always reads from child 0, which is valid because setUp leaves exactly one row.
     */
    private View row(int id) {
        return recycler.getChildAt(0).findViewById(id);
    }

    @Test
    public void listShowsTheSavedDeviceConnectedAndOpensItsEditScreen() throws Exception {
        String connected = RuntimeEnvironment.getApplication().getString(R.string.SERVERLIST_CONNECTED);
        assertEquals("127.0.0.1", ((TextView) row(R.id.tv_dev_ip_id)).getText().toString());
        // The status starts as something else and changes once the device logs in, so it is
        // polled, not read once.
        assertTrue(ScreenWait.until(() -> connected.equals(((TextView) row(R.id.tv_dev_connection_status)).getText().toString())));

        ScreenWait.userPause();
        ScreenWait.tap(row(R.id.iv_edit));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail here, not pass as 0.
        assertEquals(0, next.getIntExtra("position", -1));
    }

    @Test
    public void deleteAfterConfirmRemovesTheRowAndTheSavedDevice() throws Exception {
        ScreenWait.tap(row(R.id.iv_delete));
        // The wait's result is ignored, and the next line asserts on the dialog itself.
        ScreenWait.until(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        // Finds the confirm button in the dialog's decor view by its shown text, since the dialog
        // is not part of the activity's views.
        ScreenWait.tap(ScreenWait.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.SERVERLIST_DELETE_CONFORM)));

        // The removal is checked in the view, the database and the repository, because each is
        // updated separately.
        assertTrue(ScreenWait.untilLaidOut(recycler, () -> recycler.getChildCount() == 0));
        assertTrue(GreenDaoHelper.getDeviceModelDao().loadAll().isEmpty());
        assertTrue(DeviceRepostiory.INSTANCE.getList().isEmpty());
    }
}
