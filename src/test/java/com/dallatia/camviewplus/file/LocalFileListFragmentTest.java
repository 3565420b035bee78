/*
 * Drives the file screens from MainActivity. Each test adds a device to the shared repository and
 * writes a small JPEG at the media paths of its channel 0. It then opens the Snapshot or Record
 * menu, picks the device from the device list, and works on its one file: opening it in the
 * viewer, deleting it after confirming, or playing it. snapshot holds the file's path for the
 * test's checks and for the After hook. The last test starts RecordPlayActivity directly in
 * landscape.
 */
package com.dallatia.camviewplus.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Snapshots menu: the device filter, the device's files, and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class LocalFileListFragmentTest {

    /**
     * Returns nothing: if the condition never holds it stops after about 150 rounds and the
     * caller's assertions decide; a condition already true skips idling altogether.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The list as the screen lays out its window. */
    private static RecyclerView laidOut(RecyclerView list) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so lists are laid
        // out before each lookup.
        ScreenWait.layOut(list);
        return list;
    }

    /**
     * The first path from getMediaFilePath; the delete test checks it and the After hook removes
     * it.
     */
    private File snapshot;
    private MainActivity main;

    /** Saves a snapshot of the logged-in device's channel 0, opens Snapshots and picks the device. */
    private RecyclerView openSnapshotsOfTheDevice() throws Exception {
        return openFilesOfTheDevice("Snapshot", "IMAGE");
    }

    /** Saves a file of the type (IMAGE or VIDEO) of the logged-in device's channel 0. */
    private void saveFileOfTheDevice(String type) throws Exception {
        DeviceRepostiory.INSTANCE.setList(null); // the repository outlives each test's database
        DeviceModel model = new DeviceModel();
        model.setDevName("Stand-in");
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        RSDevice device = new RSDevice(model);
        // The channel list used below is filled only once the device is connected, hence the wait.
        DeviceRepostiory.INSTANCE.insertDevice(device);
        waitFor(() -> device.isConnected.get());
        // A snapshot named as playback and live name it.
        String[] paths = AppUtil.getMediaFilePath(device.getChannelList().get(0), type);
        // Only the first path is kept here; the loop writes every non-null path, the same JPEG
        // even for the VIDEO type.
        snapshot = new File(paths[0]);
        for (String path : paths) {
            if (path == null) continue;
            // The media folders may not exist yet in a fresh sandbox.
            new File(path).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(path)) {
                Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    private RecyclerView openFilesOfTheDevice(String menu, String type) throws Exception {
        saveFileOfTheDevice(type);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu name picks the fragment shown: "Snapshot" or "Record".
        main.changeFragmentCallback(menu, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = main.findViewById(R.id.device_list);
        // The device list fills asynchronously from the repository.
        waitFor(() -> devices.getAdapter().getItemCount() > 0);
        // A first start shows the device list's guide over the screen; the user closes it.
        ScreenWait.closeTutorial(main);
        ScreenWait.tap(laidOut(devices).findViewHolderForAdapterPosition(0).itemView);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView files = main.findViewById(R.id.file_list);
        // The file list may have no adapter until a device is picked, so that is checked first.
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() > 0);
        // Exactly one file: the one this test saved.
        assertEquals(1, files.getAdapter().getItemCount());
        return laidOut(files);
    }

    @org.junit.After
    public void deleteSnapshot() {
        if (snapshot != null) snapshot.delete(); // AppUtil's folders outlive each test
    }

    @Test
    public void snapshotOfTheFilteredDeviceIsListedAndOpensInTheViewer() throws Exception {
        RecyclerView files = openSnapshotsOfTheDevice();
        // BaseActivity drops a start within 300 ms (of uptime) of the last one as a double click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // Tapping the cover opens the viewer.
        ScreenWait.tap(laidOut(files).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover));

        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(SnapShotDisPlayActivity.class.getName(), viewer.getComponent().getClassName());
        // Position 0 is the only file in the list.
        assertEquals(0, viewer.getIntExtra("position", -1));
        assertEquals("IMAGE", viewer.getStringExtra("fileType"));
        // Building the viewer from the intent checks that it starts without throwing.
        assertTrue(Robolectric.buildActivity(SnapShotDisPlayActivity.class, viewer).setup().get() != null);
    }

    @Test
    public void selectedSnapshotIsDeletedAfterConfirming() throws Exception {
        RecyclerView files = openSnapshotsOfTheDevice();
        // The selection box marks the file for the tool bar's delete.
        ScreenWait.tap(laidOut(files).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_selected));
        // The tool bar's last button deletes the selection.
        android.view.View root = files;
        while (root.getId() != R.id.root_view) root = (android.view.View) root.getParent();
        ScreenWait.tap(((android.view.ViewGroup) root.findViewById(R.id.top_bar)).getChildAt(4));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The confirm button is found by its string resource's text in the latest dialog.
        ScreenWait.tap(ScreenWait.withText(dialog.getWindow().getDecorView(), main.getString(R.string.FILE_ALERTOR_CONFORM)));
        waitFor(() -> !snapshot.exists());

        // The file on disk is gone as well as the list row.
        assertTrue(!snapshot.exists());
        assertEquals(0, files.getAdapter().getItemCount());
    }

    @Test
    public void recordingOpenedFromRecordingsPlaysInRecordPlay() throws Exception {
        RecyclerView files = openFilesOfTheDevice("Record", "VIDEO");
        // The same 400 ms gap as in the snapshot test, needed here before each of the two starts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ScreenWait.tap(laidOut(files).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover));
        SnapShotDisPlayActivity viewer = Robolectric.buildActivity(SnapShotDisPlayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The viewer's play button starts RecordPlayActivity with the file's path.
        ScreenWait.tap(viewer.findViewById(R.id.video_play));

        Intent play = shadowOf(viewer).getNextStartedActivity();
        // The player gets the same path that was saved.
        assertEquals(snapshot.getPath(), play.getStringExtra("filePath"));
        RecordPlayActivity player = Robolectric.buildActivity(RecordPlayActivity.class, play).setup().get();
        assertTrue(playerModel(player).videoViewModel.isPlaying.get());
    }

    private static RecordPlayViewModel playerModel(RecordPlayActivity player) throws Exception {
        // viewModel is private, so it is read by reflection by that exact name.
        java.lang.reflect.Field field = RecordPlayActivity.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        return (RecordPlayViewModel) field.get(player);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "+land")
    public void recordingPlayedOnAPhoneTurnedSidewaysPausesFromTheToolBarOverTheVideo() throws Exception {
        saveFileOfTheDevice("VIDEO");
        // Starts the player directly with the saved path, without the file list.
        Intent play = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RecordPlayActivity.class);
        play.putExtra("filePath", snapshot.getPath());
        RecordPlayActivity player = Robolectric.buildActivity(RecordPlayActivity.class, play).setup().get();
        RecordPlayViewModel model = playerModel(player);
        assertTrue(model.videoViewModel.isPlaying.get());
        assertTrue(!model.isPause.get());

        ScreenWait.tap(player.findViewById(R.id.play_or_pause));
        // One tap on the tool bar's play-or-pause button pauses playback.
        assertTrue(model.isPause.get());
    }

}
