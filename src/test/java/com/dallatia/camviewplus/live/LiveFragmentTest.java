package com.dallatia.camviewplus.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.talk.TalkView;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FileManagerUtil;
import com.dallatia.camviewplus.utils.PtzControlUtil.PtzInfo;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Live view on the recorder stand-in: MainActivity opens LiveFragment, its first page, with one logged-in device. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    /**
     * Kept so that tearDown ends the lifecycle of the same activity that setup started.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LiveFragment live;
    /**
     * Binding of the fragment's root view; the group test takes it again from the fragment before
     * reopening the group panel.
     */
    private LiveFragBinding screen;
    private RSDevice device;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest, so everything the app asks
        // for is granted and no permission request stops a test.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // The repository is a process-wide singleton: devices of an earlier test leave it first.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        // Devices are logged out before the list is dropped, so none is left connected when the
        // new device is inserted.
        DeviceRepostiory.INSTANCE.setList(null);
        DeviceModel model = new DeviceModel();
        model.setDevName("Yard");
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        // Connecting is not immediate; waitFor polls the flag and lets the looper run between
        // checks.
        waitFor(() -> device.isConnected.get());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Found by tag only after setup and idle have run, since the fragment is attached through
        // posted work.
        live = (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag("Live");
        screen = DataBindingUtil.getBinding(live.getView());
        closeTutorial();
    }

    /** A first-time tip covers the screen: the user closes it with its button, as a user does. */
    private void closeTutorial() {
        // The search starts from the decor view, so a tip anywhere in the window is found; when
        // none is shown nothing is tapped.
        View tip = find(activity.getWindow().getDecorView(), TutorialView.class);
        if (tip != null) {
            ScreenWait.tap(find(tip, android.widget.Button.class));
            idle();
        }
    }

    @org.junit.After
    public void tearDown() {
        // Pause, stop and destroy follow Android's order, and the idle then runs the work they
        // post.
        controller.pause().stop().destroy();
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of simulated time,
        // moving the clock forward by that much.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds, each a 20 ms real sleep plus a 100 ms looper idle, about 3 s of real
        // time. On timeout it returns quietly, so the caller's next assertion reports the failure.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Taps the device's row in the device list under the grid, which plays its channels. */
    private void playDevice() throws InterruptedException {
        // The list's first child is taken as the device's row; the idle lets the list lay out its
        // rows first.
        ExpandableListView list = screen.rlDevChannelLayout.expandList;
        idle();
        ScreenWait.tap(list.getChildAt(0).findViewById(R.id.rl_device));
        // Waits on channel 0 only; tests that need the other channels check them themselves.
        waitFor(() -> device.getChannelList().get(0).isPreviewPlaying.get());
    }

    private View grid() {
        // The first child of frameLive is the video grid; in full screen its own first child is
        // the shown video with its tool buttons.
        return screen.frameLive.getChildAt(0);
    }

    /** Selects the first video cell with a tap. */
    private void selectFirstVideo() {
        // A single tap at (5, 5) falls in the first cell; the 400 ms of looper time lets the
        // selection take effect.
        press(grid());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** Shows the first video cell full screen with a double tap, which brings up its tools. */
    private void showFirstVideoFullScreen() {
        // Taps at (5, 5), inside the top left cell, which holds the first video.
        doubleTap(grid(), 5, 5);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** Taps one of the tools of the video shown full screen. */
    private void tapVideoTool(int id) {
        // Looks the tool up inside the full screen video, the grid's first child, then gives the
        // tap 400 ms to act.
        ScreenWait.tap(((android.view.ViewGroup) grid()).getChildAt(0).findViewById(id));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** The panel of this type that the screen shows, searched through the whole view tree. */
    private static View child(View root, Class<?> type) {
        View found = find(root, type);
        // Fails with a readable message such as "PtzToolView is not shown" instead of a null
        // pointer further on.
        if (found == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return found;
    }

    private static View find(View view, Class<?> type) {
        // Depth-first in pre-order: the view itself is tested before its children, and the first
        // match in child order wins.
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void press(View button) {
        press(button, 5, 5);
    }

    private static void press(View view, float x, float y) {
        // Down and up share down time t and the up comes 50 ms later; no looper time passes
        // between them, so they read as one tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The PTZ commands that reached the recorder from the given one on, as "ptz type/operation/flag or index". */
    private static java.util.List<String> ptzCommands(int from) throws org.json.JSONException {
        java.util.List<String> list = new java.util.ArrayList<>();
        // Works on a copy of the recorded commands, taken from index from to the end.
        java.util.List<String> all = new java.util.ArrayList<>(JniHandler.receivedCommands());
        for (String command : all.subList(from, all.size())) {
            if (command.startsWith("rs_ptz_control ")) {
                // substring(15) skips "rs_ptz_control " (14 letters and a space), leaving the JSON
                // argument.
                org.json.JSONObject json = new org.json.JSONObject(command.substring(15));
                // optString falls back to the index when there is no flag, so a move reads
                // NORMAL/UP/START while a preset call reads PRESET/CALL/2.
                list.add(json.optString(PtzInfo.KEY_PTZ_TYPE) + "/" + json.optString(PtzInfo.KEY_OPERATION)
                        + "/" + json.optString(PtzInfo.KEY_FLAG, json.optString(PtzInfo.KEY_INDEX)));
            }
        }
        return list;
    }

    private void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // The swipe runs from 10 px inside the right edge, through the middle, to 10 px from the
        // left at mid height over 40 ms; on a 1080 px wide grid that is 1070, then 540, then 10.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() - 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void deviceRowPlaysItsChannelsAndSplitOnePagesThroughThem() throws Exception {
        playDevice();
        for (RSChannel channel : device.getChannelList()) {
            assertTrue(channel.getModel().getChannelName(), channel.isPreviewPlaying.get());
        }

        // The split menu opens from the bottom toolbar. Its one-split button is then searched from
        // the root view, because it is outside the fragment's layout.
        ScreenWait.tap(screen.bottomToolbar.ivSplit);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ScreenWait.tap(live.getView().getRootView().findViewById(R.id.btn_split1));
        idle();
        // In one-split the title shows the page and the page count, here the first of four
        // channels.
        assertEquals("1/4", screen.include.tvTitle.getText().toString());
        // Only the shown channel plays, so the second channel has not started yet.
        assertFalse(device.getChannelList().get(1).isPreviewPlaying.get());

        swipeLeft(grid());
        waitFor(() -> device.getChannelList().get(1).isPreviewPlaying.get());
        assertEquals("2/4", screen.include.tvTitle.getText().toString());
        assertTrue(device.getChannelList().get(1).isPreviewPlaying.get());
        // Paging also stops the channel that was left behind.
        assertFalse(device.getChannelList().get(0).isPreviewPlaying.get());

        // CH3, paged to in one-split, shows its tools; a tap hides them and the next brings them up.
        swipeLeft(grid());
        waitFor(() -> device.getChannelList().get(2).isPreviewPlaying.get());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The PTZ button belongs to the video now shown, the grid's first child.
        View ptzButton = ((android.view.ViewGroup) grid()).getChildAt(0).findViewById(R.id.video_ptz);
        assertEquals(View.VISIBLE, ptzButton.getVisibility());
        // The first tap hides the tools (GONE) and the second brings them back (VISIBLE).
        for (int visibility : new int[]{View.GONE, View.VISIBLE}) {
            // Taps below the tools.
            press(grid(), grid().getWidth() - 5, grid().getHeight() - 5);
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            assertEquals(visibility, ptzButton.getVisibility());
        }
        ScreenWait.tap(ptzButton);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The command at index before is the first one sent after the up tap. Its JSON, after the
        // first space, must carry the third channel's number.
        int before = JniHandler.receivedCommands().size();
        ScreenWait.tap(child(screen.constraint, PtzToolView.class).findViewById(R.id.iv_up));
        String ptz = JniHandler.receivedCommands().get(before);
        assertEquals(device.getChannelList().get(2).getModel().getChannelNO(),
                new org.json.JSONObject(ptz.substring(ptz.indexOf(' ') + 1)).getInt(PtzInfo.KEY_CHANNEL));
    }

    @Test
    public void ptzPanelMovesZoomsFocusesAndCallsPresetsAndCruises() throws Exception {
        playDevice();
        // Counted before full screen opens; ptzCommands keeps only PTZ commands, so other commands
        // sent on the way do not matter.
        int before = JniHandler.receivedCommands().size();
        showFirstVideoFullScreen();
        tapVideoTool(R.id.video_ptz);
        View ptz = child(screen.constraint, PtzToolView.class);
        ScreenWait.tap(ptz.findViewById(R.id.iv_up));
        // iv_adjustment switches the panel to its zoom and focus buttons; it sends no PTZ command
        // itself, as the expected list shows.
        ScreenWait.tap(ptz.findViewById(R.id.iv_adjustment));
        ScreenWait.tap(ptz.findViewById(R.id.iv_plus_zoom));
        ScreenWait.tap(ptz.findViewById(R.id.iv_plus_focus));
        ScreenWait.tap(ptz.findViewById(R.id.iv_preset));
        idle();
        // A tap on preset 2 shows its buttons; its go button calls it.
        android.support.v7.widget.RecyclerView presets = ptz.findViewById(R.id.recycler_preset);
        // Child 1 is the second preset. Tapping its label shows its buttons, and ib_set_point
        // sends a call with index 2.
        ScreenWait.tap(presets.getChildAt(1).findViewById(R.id.tv_point));
        ScreenWait.tap(presets.getChildAt(1).findViewById(R.id.ib_set_point));
        ScreenWait.tap(ptz.findViewById(R.id.iv_cruise));
        idle();
        android.support.v7.widget.RecyclerView cruises = ptz.findViewById(R.id.recycler_curise);
        // The first child of the first cruise row starts cruise 1.
        ScreenWait.tap(((android.view.ViewGroup) cruises.getChildAt(0)).getChildAt(0));

        // Each move, zoom or focus tap sends a START and a STOP, so the three buttons give six
        // entries ahead of the preset call and the cruise start.
        assertEquals(java.util.Arrays.asList(
                PtzInfo.NORMAL + "/" + PtzInfo.UP + "/" + PtzInfo.START, PtzInfo.NORMAL + "/" + PtzInfo.UP + "/" + PtzInfo.STOP,
                PtzInfo.NORMAL + "/" + PtzInfo.ZOOM_IN + "/" + PtzInfo.START, PtzInfo.NORMAL + "/" + PtzInfo.ZOOM_IN + "/" + PtzInfo.STOP,
                PtzInfo.NORMAL + "/" + PtzInfo.FOCUS_FAR + "/" + PtzInfo.START, PtzInfo.NORMAL + "/" + PtzInfo.FOCUS_FAR + "/" + PtzInfo.STOP,
                PtzInfo.PRESET + "/" + PtzInfo.CALL + "/2", PtzInfo.CRUISE + "/" + PtzInfo.START + "/1"), ptzCommands(before));
    }

    @Test
    public void snapshotOfTheSelectedVideoIsListedInFiles() throws Exception {
        playDevice();
        selectFirstVideo();
        // Files are listed by the device's primary key and a kind, so the snapshot is counted
        // under this device as IMAGE.
        long key = device.getModel().getPrimaryKey();

        ScreenWait.tap(screen.bottomToolbar.ivSnapshot);
        idle();
        assertEquals(1, FileManagerUtil.loadFiles(key, "IMAGE").size());

    }

    @Test
    public void soundTogglesAndHoldingTalkTalksToTheChannel() throws Exception {
        playDevice();
        selectFirstVideo();
        int before = JniHandler.receivedCommands().size();

        ScreenWait.tap(screen.bottomToolbar.ivSound);
        idle();
        ScreenWait.tap(screen.bottomToolbar.ivSound);
        idle();
        ScreenWait.tap(screen.bottomToolbar.ivTalk);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Holds the talk button down for 500 ms, so talking starts before the release stops it.
        ScreenWait.hold(child(screen.constraint, TalkView.class).findViewById(R.id.iv_talk), 500);

        java.util.List<String> sent = new java.util.ArrayList<>();
        for (String command : JniHandler.receivedCommands().subList(before, JniHandler.receivedCommands().size())) {
            // Keeps only the command name and marks commands whose text holds "channel":0, so
            // talking to the first channel reads "rs_start_talk_to_channel channel 0".
            sent.add(command.split(" ")[0] + (command.contains("\"channel\":0") ? " channel 0" : ""));
        }
        // The two sound taps must give the first two commands after the count: open, then close.
        assertEquals(java.util.Arrays.asList("rs_open_sound", "rs_close_sound"), sent.subList(0, 2));
        // Live sound is closed while talking and opened again on release.
        assertEquals(java.util.Arrays.asList("rs_close_sound", "rs_start_talk_to_channel channel 0", "rs_open_sound",
                "rs_stop_talk"), sent.subList(sent.size() - 4, sent.size()));
    }

    /** Logs the device in again after setting the recorder stand-in's keys to the values given; returns the old values. */
    private java.util.Map<String, String> loginWith(String... keysAndValues) throws InterruptedException {
        // LinkedHashMap keeps the key order. Each key maps to the value putSetting returns, the
        // value before the change.
        java.util.Map<String, String> old = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            old.put(keysAndValues[i], JniHandler.putSetting(keysAndValues[i], keysAndValues[i + 1]));
        }
        // Logging out and in again lets the changed settings take part in the new login.
        device.logout();
        device.login();
        waitFor(() -> device.isConnected.get());
        return old;
    }

    private java.util.List<String> commandsSince(int before, String name) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (String command : JniHandler.receivedCommands().subList(before, JniHandler.receivedCommands().size())) {
            // The name must be followed by a space, so "rs_stop_talk" does not match a longer name
            // that starts with it; only the argument text after that space is kept.
            if (command.startsWith(name + " ")) list.add(command.substring(name.length() + 1));
        }
        return list;
    }

    @Test
    public void streamPanelSwitchesTheSelectedChannelToMainStream() throws Exception {
        playDevice();
        showFirstVideoFullScreen();
        int before = JniHandler.receivedCommands().size();
        tapVideoTool(R.id.video_resolution);
        ScreenWait.tap(child(screen.constraint, StreamTypeView.class).findViewById(R.id.tv_main_stream));
        idle();

        assertEquals(RSDefine.StreamType.MainStream, device.getChannelList().get(0).streamTypeObservable.get());
        // Exactly one switch command must be sent, with main stream in its JSON argument.
        assertEquals(java.util.Arrays.asList("{\"stream type\":\"main stream\"}"), commandsSince(before, "rs_switch_stream_type"));
    }

    @Test
    public void fishEyePanelSetsMountingAndDisplayModes() throws Exception {
        // A fisheye camera: its video shows the fisheye tool.
        java.util.Map<String, String> old = loginWith("device.type", "4", "login.FishEye", "{\"isFishEye\":1}");
        try {
            fishEyePanel();
        } finally {
            // The old values are put back even when the panel checks fail, so later tests log in
            // with the former settings.
            old.forEach(JniHandler::putSetting);
        }
    }

    private void fishEyePanel() throws Exception {
        playDevice();
        showFirstVideoFullScreen();
        int before = JniHandler.receivedCommands().size();
        tapVideoTool(R.id.video_fish_eye);
        // One second of looper time lets the fisheye panel open; any first-time tip it brings is
        // closed before its buttons are tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        closeTutorial();
        View fish = child(screen.constraint, FishEyeView.class);
        ScreenWait.tap(fish.findViewById(R.id.iv_fish));
        ScreenWait.tap(fish.findViewById(R.id.iv_wall));
        ScreenWait.tap(fish.findViewById(R.id.iv_flat));
        idle();

        // Three taps give two mode commands: the fish tap sends none here, the wall tap sends
        // FISH_WALL_VR's ordinal and the flat tap FISH_WALL_NORMAL's.
        assertEquals(java.util.Arrays.asList(String.valueOf(com.dallatia.camviewplus.customwidget.fisheye.FishEyeInfo.FISH_WALL_VR.ordinal()),
                String.valueOf(com.dallatia.camviewplus.customwidget.fisheye.FishEyeInfo.FISH_WALL_NORMAL.ordinal())),
                commandsSince(before, "rs_set_fishsye_mode"));
    }

    @Test
    public void recordButtonStartsAndStopsARecordingListedInFiles() throws Exception {
        playDevice();
        selectFirstVideo();
        RSChannel channel = device.getChannelList().get(0);

        ScreenWait.tap(screen.bottomToolbar.ivRecord);
        idle();
        // The first tap must have started recording before the second stops it.
        assertTrue(channel.isRecording.get());
        ScreenWait.tap(screen.bottomToolbar.ivRecord);
        idle();

        assertFalse(channel.isRecording.get());
        // Stopping must leave exactly one VIDEO file under this device's key.
        assertEquals(1, FileManagerUtil.loadFiles(device.getModel().getPrimaryKey(), "VIDEO").size());
    }

    private void doubleTap(View view, float x, float y) {
        // Two taps 100 ms apart at the same point, each 30 ms long. The 500 ms of looper time
        // afterwards lets the double tap act.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 130, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void doubleTapShowsTheTappedChannelFullScreenAndAgainGoesBackToTheGrid() throws Exception {
        playDevice();
        java.util.List<RSChannel> list = device.getChannelList();

        // CH3 is the 4-split's bottom left cell.
        doubleTap(grid(), grid().getWidth() / 4f, grid().getHeight() * 3 / 4f);
        assertEquals("3/4", screen.include.tvTitle.getText().toString());
        for (RSChannel channel : list) {
            // The message names the channel. Only the tapped channel keeps playing in full screen,
            // and every other channel must be stopped.
            assertEquals(channel.getModel().getChannelName(), channel == list.get(2), channel.isPreviewPlaying.get());
        }

        // A second double tap at the top left goes back to the grid; waiting on the first and last
        // of the four channels covers the restart.
        doubleTap(grid(), 5, 5);
        waitFor(() -> list.get(0).isPreviewPlaying.get() && list.get(3).isPreviewPlaying.get());
        assertEquals("1/1", screen.include.tvTitle.getText().toString());
        assertTrue(list.get(0).isPreviewPlaying.get() && list.get(3).isPreviewPlaying.get());
    }

    @Test
    public void pairScreenSendsThePairCommandAndClosesOnTheRecordersSuccess() throws Exception {
        RSChannel channel = device.getChannelList().get(1);
        android.content.Intent intent = new android.content.Intent(activity, com.dallatia.camviewplus.live.pair.PairActivity.class);
        // Device and channel are passed by primary key; the channel is the second one of the
        // device.
        intent.putExtra("devprimaryKey", device.getModel().getPrimaryKey());
        intent.putExtra("chnprimaryKey", channel.getModel().getPrimaryKey());
        com.dallatia.camviewplus.live.pair.PairActivity pair =
                Robolectric.buildActivity(com.dallatia.camviewplus.live.pair.PairActivity.class, intent).setup().get();

        ScreenWait.tap(pair.findViewById(R.id.btn_pair));
        // The toast appears only once the reply comes in, so the test waits for it.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);

        android.widget.TextView toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(pair.getString(R.string.LIVE_WIRELESS_PAIR_SUCCESS), toast.getText().toString());
        idle();
        // After idling, the page must be finishing, meaning it closed itself on success.
        assertTrue(pair.isFinishing());
    }

    @Test
    public void talkButtonOfARecorderThatTalksAsAWholeStartsAndStopsTheDeviceTalk() throws Exception {
        // This recorder talks as a whole (DualtalkShowTag 1) instead of per channel (TalkMode 4).
        String showTag = JniHandler.putSetting("login.DualtalkShowTag", "1");
        String talkMode = JniHandler.putSetting("login.TalkMode", "1");
        try {
            device.logout();
            device.login();
            waitFor(() -> device.isConnected.get());
            playDevice();
            selectFirstVideo();
            int before = JniHandler.receivedCommands().size();
            // The talk icon in viewStatus is read as the talk state.
            LiveViewModel.ViewStatus status = screen.getViewmodel().viewStatus;

            ScreenWait.tap(screen.bottomToolbar.ivTalk);
            idle();
            assertEquals(R.drawable.ic_twowaytalk_on, (int) status.talkSrc.get());
            assertEquals(java.util.Arrays.asList("{\"talk mode\":\"old mode\",\"sample rate\":8000}"),
                    commandsSince(before, "rs_start_talk_to_device"));

            ScreenWait.tap(screen.bottomToolbar.ivTalk);
            // Stopping is awaited by the icon going back to its off drawable.
            waitFor(() -> status.talkSrc.get() == R.drawable.ic_twowaytalk);
            assertEquals(1, commandsSince(before, "rs_stop_talk").size());
            // No per-channel talk command may be sent by a recorder that talks as a whole.
            assertTrue(commandsSince(before, "rs_start_talk_to_channel").isEmpty());
        } finally {
            JniHandler.putSetting("login.DualtalkShowTag", showTag);
            JniHandler.putSetting("login.TalkMode", talkMode);
        }
    }

    /** The group panel's rows, opened with the title bar's favourite button. */
    private android.support.v7.widget.RecyclerView groupRows() {
        // fl_title_next opens the group panel; a second of looper time lets it appear before its
        // rows are read.
        ScreenWait.tap(live.getView().findViewById(R.id.fl_title_next));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (android.support.v7.widget.RecyclerView) child(
                child(screen.constraint, com.dallatia.camviewplus.customwidget.GroupChannelView.class),
                android.support.v7.widget.RecyclerView.class);
    }

    @Test
    public void defaultGroupIsEditedSavedAndPlayedInTheGrid() throws Exception {
        // The first group in the repository is edited through row 0 of the panel.
        com.dallatia.camviewplus.model.data.RSGroup group = com.dallatia.camviewplus.model.data.GroupRepostiory.INSTANCE.getList().get(0);
        ScreenWait.tap(groupRows().getChildAt(0).findViewById(R.id.iv_edit));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View edit = activity.getSupportFragmentManager().findFragmentByTag("edit_group").getView();
        ExpandableListView channels = edit.findViewById(R.id.recycler);
        // Row 0 is the device, rows 1 and 2 its first two channels.
        ScreenWait.tap(channels.getChildAt(1));
        ScreenWait.tap(channels.getChildAt(2));
        // iv_title_menu saves the chosen channels.
        ScreenWait.tap(edit.findViewById(R.id.iv_title_menu));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        java.util.List<Long> saved = new java.util.ArrayList<>();
        // Reads the saved rows straight from the GreenDao database by the group's primary key, in
        // the order the query returns them.
        for (com.dallatia.camviewplus.model.GroupChannelModel row : com.dallatia.camviewplus.db.GreenDaoHelper.getDaoSession()
                .getGroupChannelModelDao().queryRaw("where GROUP_KEY=?", "" + group.getModel().getPrimaryKey())) {
            saved.add(row.getChannelKey());
        }
        java.util.List<RSChannel> list = device.getChannelList();
        // The order matters: the first two channels must be saved in channel order.
        assertEquals(java.util.Arrays.asList(list.get(0).getModel().getPrimaryKey(), list.get(1).getModel().getPrimaryKey()), saved);

        screen = DataBindingUtil.getBinding(live.getView());
        ScreenWait.tap(groupRows().getChildAt(0).findViewById(R.id.tv_live_group));
        waitFor(() -> list.get(1).isPreviewPlaying.get());
        assertTrue(list.get(0).isPreviewPlaying.get() && list.get(1).isPreviewPlaying.get());
        // Channels left out of the group must not play.
        assertFalse(list.get(2).isPreviewPlaying.get() || list.get(3).isPreviewPlaying.get());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "+land")
    public void inLandscapeTheDeviceListPlaysTheDeviceInTheFullWidthGrid() throws Exception {
        assertTrue(screen.getViewmodel().viewStatus.isLand.get());
        ScreenWait.tap(screen.bottomToolbar.ivDeviceLand);
        idle();
        playDevice();

        for (RSChannel channel : device.getChannelList()) {
            assertTrue(channel.getModel().getChannelName(), channel.isPreviewPlaying.get());
        }
        // In landscape the grid takes the fragment's whole width.
        assertEquals(live.getView().getWidth(), grid().getWidth());
    }

    /** A Fire TV on the network: keeps the media it is sent. */
    private static class Tv implements com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer {
        /**
         * Each entry is the source and the metadata joined by one space.
         */
        final java.util.List<String> sources = new java.util.ArrayList<>();

        public String getName() { return "Living room TV"; }
        public String getUniqueIdentifier() { return "tv-1"; }
        public AsyncFuture<Void> setMediaSource(String source, String metadata, boolean autoPlay, boolean playInBg) {
            sources.add(source + " " + metadata);
            return done();
        }
        public AsyncFuture<Void> addStatusListener(com.amazon.whisperplay.fling.media.service.CustomMediaPlayer.StatusListener l) { return done(); }
        public AsyncFuture<Void> removeStatusListener(com.amazon.whisperplay.fling.media.service.CustomMediaPlayer.StatusListener l) { return done(); }

        private static AsyncFuture<Void> done() {
            // Already completed with null; getAsync calls the listener at once with the finished
            // future.
            class Done extends java.util.concurrent.CompletableFuture<Void> implements AsyncFuture<Void> {
                public void getAsync(FutureListener<Void> listener) { listener.futureIsNow(this); }
            }
            Done future = new Done();
            future.complete(null);
            return future;
        }
    }

    @Test
    public void flingListShowsTheTvAndTheChosenChannelIsSentToIt() throws Exception {
        Tv tv = new Tv();
        // Registered before the fling list opens, so the TV can show as its first row; it is
        // removed again in finally.
        com.amazon.whisperplay.fling.media.controller.DiscoveryController.addPlayer(tv);
        // A recorder with Google Home support: its videos offer fling and cast.
        java.util.Map<String, String> old = loginWith("login.ControlBit", "8");
        try {
            playDevice();
            selectFirstVideo();
            ScreenWait.tap(live.getView().findViewById(R.id.fl_fling));
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            View list = child(screen.constraint, com.dallatia.camviewplus.live.fling.FlingDeviceView.class);
            android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.recycler_fling_device);
            assertEquals("Living room TV", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_fling_name)).getText().toString());
            ScreenWait.tap(rows.getChildAt(0));
            ScreenWait.tap(list.findViewById(R.id.iv_close));
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

            showFirstVideoFullScreen();
            tapVideoTool(R.id.channel_fling_btn);

            RSChannel channel = device.getChannelList().get(0);
            // The metadata is the device name, two spaces and the channel name, so the entry reads
            // URL, one space, device name, two spaces, channel name.
            assertEquals(java.util.Arrays.asList("http://127.0.0.1:8080/hls/live/CH1/1/livetop.m3u8 "
                    + device.getModel().getDevName() + "  " + channel.getModel().getChannelName()), tv.sources);
        } finally {
            com.amazon.whisperplay.fling.media.controller.DiscoveryController.removePlayer(tv);
            old.forEach(JniHandler::putSetting);
        }
    }

    @Test
    public void castButtonConnectsToTheCastDeviceAndTheChosenChannelIsLoadedOnIt() throws Exception {
        com.google.android.gms.cast.framework.CastContext cast = com.google.android.gms.cast.framework.CastContext.getSharedInstance(activity);
        // Adds a receiver for the cast button to connect to before the channel is chosen.
        cast.addDevice(new com.google.android.gms.cast.CastDevice("cast-1", "Kitchen display"));
        java.util.Map<String, String> old = loginWith("login.ControlBit", "8");
        try {
            playDevice();
            selectFirstVideo();
            ScreenWait.tap(live.getView().findViewById(R.id.cast_btn));
            idle();
            showFirstVideoFullScreen();
            tapVideoTool(R.id.channel_cast_btn);

            com.google.android.gms.cast.MediaInfo media = cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
            assertEquals("http://127.0.0.1:8080/hls/live/CH1/1/livetop.m3u8", media.getContentId());
        } finally {
            // Passing true also stops casting on the receiver, so no session is left behind.
            cast.getSessionManager().endCurrentSession(true);
            old.forEach(JniHandler::putSetting);
        }
    }
}
