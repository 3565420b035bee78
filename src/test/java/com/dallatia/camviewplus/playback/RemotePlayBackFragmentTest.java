/*
 * Exercises the remote playback fragment against a recorder reached through JniHandler. setUp
 * inserts one device into the shared repository, waits until it connects, and adds the fragment to
 * a bare FragmentActivity; tests then drive the screen through ScreenWait taps on its real views.
 * model() reads the fragment's private view model by reflection to reach the selected pane, and
 * assertions check recording lists, play time, session state and saved files. Searches and frames
 * arrive asynchronously, so most steps go through the local waitFor, and playChannel0OnThe14th is
 * the common start: pick channel 0, let the empty current day stop, pick day 14 and wait for its
 * search and first frame.
 */
package com.dallatia.camviewplus.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calview.CalendarLayout;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The playback page on the stand-in recorder (channel 0 records on 2026-12-01 and 2026-12-14, channel 1 on the 14th and 15th). */
@RunWith(RobolectricTestRunner.class)
public class RemotePlayBackFragmentTest {

    private RSDevice device;
    private FragmentActivity activity;
    private RemotePlayBackFragment fragment;

    /**
     * Polls up to 150 times, 20 ms apart, idling the main looper each round so posted UI updates
     * run; it never fails by itself, so callers assert after it.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle flushes work that was posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        DeviceRepostiory.INSTANCE.setList(null); // the repository outlives each test's database
        DeviceModel model = new DeviceModel();
        model.setDevName("Stand-in");
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        // The connection is made asynchronously; the assertion after it fails the test if the wait
        // ran out.
        waitFor(() -> device.isConnected.get());
        assertTrue(device.isConnected.get());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = RemotePlayBackFragment.newInstance();
        // commitNow adds the fragment synchronously, so find works right after setUp.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RemotePlayBackViewModel model() throws Exception {
        // The field is read on every call, so after a test replaces the fragment, model() returns
        // the new fragment's view model.
        java.lang.reflect.Field field = RemotePlayBackFragment.class.getDeclaredField("mViewModel");
        field.setAccessible(true);
        return (RemotePlayBackViewModel) field.get(fragment);
    }

    private View find(int id) {
        return fragment.getView().findViewById(id);
    }

    /** Opens the device list, opens the device's row and taps the channel's row. */
    private void pickChannel(int channel) {
        ScreenWait.tap(find(R.id.device_list));
        ExpandableListView list = findList((ViewGroup) find(R.id.rl_remote_dev_channel_layout));
        assertNotNull(list);
        // Tapping the device row toggles it, so it is tapped only when closed; a second tap would
        // collapse the channels.
        if (!list.isGroupExpanded(0)) {
            ScreenWait.tap(row(list, 0));
        }
        // Flat position 0 is the device and its channels follow, so channel n sits at 1 + n.
        ScreenWait.tap(row(list, 1 + channel));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at the position (devices and their open channels), laid out as the screen shows it. */
    private static View row(ExpandableListView list, int position) {
        ScreenWait.layOut(list);
        // getChildAt counts only the visible children, so the first visible position is
        // subtracted; a row off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static ExpandableListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ExpandableListView) return (ExpandableListView) child;
            // Depth-first search returning the first list found; on a match the subtree is
            // searched a second time to return the result.
            if (child instanceof ViewGroup && findList((ViewGroup) child) != null) return findList((ViewGroup) child);
        }
        return null;
    }

    private static TextView dayCell(ViewGroup group, String day) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Matches the whole text, so "1" does not match the cell "14".
            if (child instanceof TextView && day.equals(((TextView) child).getText().toString())) return (TextView) child;
            if (child instanceof ViewGroup && dayCell((ViewGroup) child, day) != null) return dayCell((ViewGroup) child, day);
        }
        return null;
    }

    private static boolean marked(TextView cell) {
        // The calendar marks days that have recordings with a ColorDrawable background; unmarked
        // cells have another background or none.
        return cell.getBackground() instanceof ColorDrawable;
    }

    @Test
    public void pickedChannelAndDayShowMarkedDaysAndTheDaysRecordingsOnTheTimeBar() throws Exception {
        pickChannel(0);
        CalendarLayout calendar = (CalendarLayout) find(R.id.mycalendar);
        waitFor(() -> marked(dayCell(calendar, "14")));
        // Channel 0 has recordings on days 1 and 14, and day 13 stays unmarked.
        assertTrue(marked(dayCell(calendar, "1")));
        assertTrue(marked(dayCell(calendar, "14")));
        assertTrue(!marked(dayCell(calendar, "13")));

        // The calendar is opened before a day can be tapped.
        ScreenWait.tap(find(R.id.ll_show_canlendar));
        ScreenWait.tap(dayCell(calendar, "14"));
        ScalableTimebarView timebar = (ScalableTimebarView) find(R.id.timebar);
        // Waits for at least two entries, then requires exactly two, ordered by start time, at
        // 08:00 and 18:00.
        waitFor(() -> timebar.getVideoHourOfDayInfoList().size() >= 2);

        List<VideoHourOfDayInfo> records = timebar.getVideoHourOfDayInfoList();
        assertEquals(2, records.size());
        assertEquals(TimeUtils.string2Millis("2026-12-14 08:00:00"), records.get(0).getStartTimeInMillisecond());
        assertEquals(TimeUtils.string2Millis("2026-12-14 18:00:00"), records.get(1).getStartTimeInMillisecond());
    }

    /** Plays channel 0 on 2026-12-14 and waits for its day search; returns the pane. */
    private RemotePlaybackVideoViewViewModel playChannel0OnThe14th() throws Exception {
        pickChannel(0);
        // Today (2026-12-15) channel 0 has no recording: the pane stops with "no video".
        waitFor(() -> model().getSelectedViewModel().getRsPlayback() == null);
        ScreenWait.tap(find(R.id.ll_show_canlendar));
        ScreenWait.tap(dayCell((ViewGroup) find(R.id.mycalendar), "14"));
        RemotePlaybackVideoViewViewModel pane = model().getSelectedViewModel();
        // Both the finished day search and the first frame are needed before playback time can be
        // read.
        waitFor(() -> pane.getmRemotePlaybackInfo().getmDaySearchResult().ismSearchOvered() && pane.isFrameArrieved.get());
        assertNotNull(pane.getRsPlayback());
        return pane;
    }

    private static long playTime(RemotePlaybackVideoViewViewModel pane) {
        // getCurrentTime is a formatted time string, turned into milliseconds for comparison.
        return TimeUtils.string2Millis(pane.getCurrentTime());
    }

    @Test
    public void toolBarPausesChangesSpeedSeeksByTheTimeBarAndStops() throws Exception {
        RemotePlaybackVideoViewViewModel pane = playChannel0OnThe14th();
        long start = TimeUtils.string2Millis("2026-12-14 08:00:00");
        // Playback begins within 5 seconds of the day's first recording at 08:00.
        assertTrue(playTime(pane) - start < 5000);

        ScreenWait.tap(find(R.id.play_or_pause));
        long paused = playTime(pane);
        Thread.sleep(1100);
        // While paused, a wait of 1.1 s leaves the play time unchanged.
        assertEquals(paused, playTime(pane));

        ScreenWait.tap(find(R.id.play_or_pause));
        ScreenWait.tap(find(R.id.fast));
        ScreenWait.tap(find(R.id.fast));
        // The first tap resumes; the two fast taps step the speed up to x4.
        assertEquals("x4", pane.playModeString.get());
        long before = playTime(pane);
        Thread.sleep(1000);
        // At x4, one real second must cover at least three seconds of recording, leaving slack
        // below the nominal four.
        assertTrue(playTime(pane) - before >= 3000);

        // The bar's cursor follows the play time; a short drag to the left moves it later in the recording.
        ScalableTimebarView timebar = (ScalableTimebarView) find(R.id.timebar);
        // Advances the looper clock by 1.1 s so the time bar's scheduled cursor update runs.
        shadowOf(Looper.getMainLooper()).idleFor(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(Math.abs(timebar.getCurrentTimeInMillisecond() - playTime(pane)) < 3000);
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888));
        timebar.draw(frame); // a frame places the bar under the cursor
        timebar.draw(frame);
        long shown = timebar.getCurrentTimeInMillisecond();
        // A drag from x=500 to x=495 over 20 ms: a 5 px move to the left.
        timebar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500, 10, 0));
        timebar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 495, 10, 0));
        timebar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 495, 10, 0));
        long target = timebar.getCurrentTimeInMillisecond();
        // Even those 5 px must move the cursor more than 60000 ms later, which the bar's scale at
        // this point provides.
        assertTrue("bar moved from " + shown + " to " + target, target > shown + 60000);
        // The seek restarts playback, so the pane needs a session and a new frame before its time
        // is compared.
        waitFor(() -> pane.getRsPlayback() != null && pane.isFrameArrieved.get());
        assertTrue(pane.getCurrentTime() + " vs " + TimeUtils.millis2String(target), Math.abs(playTime(pane) - target) < 3000);

        // The session ID is kept before stopping because stop_all clears the pane's playback
        // object.
        long session = pane.getRsPlayback().getSessionid();
        ScreenWait.tap(find(R.id.stop_all));
        assertEquals(null, pane.getRsChannel());
        assertEquals(null, pane.getRsPlayback());
        // rs_get_current_time answers null once the session is closed on the recorder side.
        waitFor(() -> com.dallatia.sdkwrapper.functions.JniHandler.rs_get_current_time(session) == null);
        assertEquals(null, com.dallatia.sdkwrapper.functions.JniHandler.rs_get_current_time(session));
    }

    @Test
    public void alarmRecordTypeLeavesOnlyTheAlarmRecordingOnTheTimeBar() throws Exception {
        RemotePlaybackVideoViewViewModel pane = playChannel0OnThe14th();
        ScreenWait.tap(find(R.id.record_type));
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView types = (android.support.v7.widget.RecyclerView) find(R.id.recordtype_list);
        ScreenWait.layOut(types);
        // Rows: all, normal, alarm, motion, person.
        ScreenWait.tap(types.findViewHolderForAdapterPosition(2).itemView);
        // Choosing the alarm type starts a new day search; its end means the time bar holds the
        // filtered list.
        waitFor(() -> pane.getmRemotePlaybackInfo().getmDaySearchResult().ismSearchOvered());

        List<VideoHourOfDayInfo> records = ((ScalableTimebarView) find(R.id.timebar)).getVideoHourOfDayInfoList();
        assertEquals(1, records.size());
        assertEquals(TimeUtils.string2Millis("2026-12-14 18:00:00"), records.get(0).getStartTimeInMillisecond());
        // Playback also jumps to the one remaining recording, within 3 seconds of its 18:00 start.
        assertTrue(Math.abs(playTime(pane) - records.get(0).getStartTimeInMillisecond()) < 3000);
    }

    /** Flips the sync switch in the playback settings, and comes back to the page. */
    private void switchSyncPlayInSettings() throws Exception {
        ScreenWait.tap(find(R.id.fl_title_sub_next));
        // The fragment opens the settings through its activity; Robolectric only records the
        // intent, so the settings screen is built from it by hand.
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackSettingActivity.class.getName(), intent.getComponent().getClassName());
        PlaybackSettingActivity settings = Robolectric.buildActivity(PlaybackSettingActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView rows = settings.findViewById(R.id.recycler_config);
        ScreenWait.layOut(rows);
        // The type2 tab of the first settings row switches sync play.
        ScreenWait.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_tab_type2));
        settings.finish();
        fragment.onPause();
        // After this pause and resume cycle the test expects the changed sync flag on the model.
        fragment.onResume();
    }

    @Test
    public void syncPlaySwitchedInSettingsPausesBothPlayingChannelsTogether() throws Exception {
        assertTrue(!model().isSyncPlayObservable.get());
        switchSyncPlayInSettings();
        assertTrue(model().isSyncPlayObservable.get());

        RemotePlaybackVideoViewViewModel first = playChannel0OnThe14th();
        pickChannel(1); // channel 1 also records on the 14th; it opens in the next pane
        RemotePlaybackVideoViewViewModel second = model().getSelectedViewModel();
        assertTrue(second != first);
        waitFor(() -> second.getRsPlayback() != null && second.isFrameArrieved.get());
        // Both sessions are kept so their times can be read straight from JniHandler.
        long[] sessions = {first.getRsPlayback().getSessionid(), second.getRsPlayback().getSessionid()};

        ScreenWait.tap(find(R.id.play_or_pause));
        String[] paused = {com.dallatia.sdkwrapper.functions.JniHandler.rs_get_current_time(sessions[0]),
                com.dallatia.sdkwrapper.functions.JniHandler.rs_get_current_time(sessions[1])};
        Thread.sleep(1100);
        // Both stand still, at the one time of the sync session.
        assertEquals(paused[0], com.dallatia.sdkwrapper.functions.JniHandler.rs_get_current_time(sessions[0]));
        assertEquals(paused[1], com.dallatia.sdkwrapper.functions.JniHandler.rs_get_current_time(sessions[1]));
        // The two paused times are equal strings, so both channels stand at one shared time.
        assertEquals(paused[0], paused[1]);
        // Clears the view model at the end of the test.
        model().onClear();
    }

    @Test
    public void thumbnailOfTheDayPickedInThumbnailsPlaysFromItsTime() throws Exception {
        RemotePlaybackVideoViewViewModel pane = playChannel0OnThe14th();
        ScreenWait.tap(find(R.id.fl_title_next));
        // The thumbnails screen is started for a result; Robolectric records it without running
        // it, so it is built from the recorded intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        org.robolectric.android.controller.ActivityController<com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity> controller =
                Robolectric.buildActivity(com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity.class, opened.intent).setup();
        android.support.v7.widget.RecyclerView list = controller.get().findViewById(R.id.thumbnail_list);
        // Two thumbnails, one for each recording of the day.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        ScreenWait.layOut(list);

        // The second recording of the day, 18:00.
        ScreenWait.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_thumbnail));
        assertTrue(controller.get().isFinishing());
        org.robolectric.shadows.ShadowActivity thumbnails = shadowOf(controller.get());
        // A fragment's request through FragmentActivity carries the fragment's index in the upper
        // 16 bits, so only the low 16 bits are passed to the fragment's own onActivityResult, as
        // the activity would do.
        fragment.onActivityResult(opened.requestCode & 0xffff, thumbnails.getResultCode(), thumbnails.getResultIntent());
        waitFor(() -> pane.getRsPlayback() != null);
        // Playback starts at 18:00 and is still within its first ten seconds.
        assertTrue(pane.getCurrentTime(), pane.getCurrentTime().startsWith("2026-12-14 18:00:0"));
    }

    private static String[] names(String folder) {
        // Keeps only files; list returns null when the folder is missing or unreadable, which
        // becomes an empty array.
        String[] names = new java.io.File(folder).list((dir, name) -> new java.io.File(dir, name).isFile());
        return names == null ? new String[0] : names;
    }

    @Test
    public void snapshotDuringPlaybackIsSavedWhereFilesListsIt() throws Exception {
        playChannel0OnThe14th();
        List<String> before = java.util.Arrays.asList(names(com.dallatia.camviewplus.utils.AppUtil.imagesPath));

        ScreenWait.tap(find(R.id.snap_shoots));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> image = new java.util.ArrayList<>(java.util.Arrays.asList(names(com.dallatia.camviewplus.utils.AppUtil.imagesPath)));
        // Removing the names seen before leaves only files created by the tap, and exactly one is
        // expected.
        image.removeAll(before);
        assertEquals(1, image.size());
        // Named after the device, as the file lists filter them.
        assertTrue(image.get(0).startsWith(device.getModel().getPrimaryKey() + com.dallatia.camviewplus.utils.AppUtil.fileSeparator));
    }

    @Test
    public void recordingDuringPlaybackIsSavedWhereFilesListsIt() throws Exception {
        playChannel0OnThe14th();
        long key = device.getModel().getPrimaryKey();
        // The count before recording lets the check find exactly one new video.
        int before = com.dallatia.camviewplus.utils.FileManagerUtil.loadFiles(key, "VIDEO").size();

        ScreenWait.tap(find(R.id.record));
        // The first tap starts recording and the second stops it; the flag follows each tap.
        assertTrue(model().isCheckRecod.get());
        ScreenWait.tap(find(R.id.record));
        assertTrue(!model().isCheckRecod.get());

        List<com.dallatia.camviewplus.model.data.FileItemData> videos = com.dallatia.camviewplus.utils.FileManagerUtil.loadFiles(key, "VIDEO");
        assertEquals(before + 1, videos.size());
        // The first listed video's cover path points to an existing file.
        assertTrue(new java.io.File(videos.get(0).coverPath.get()).isFile());
    }

    @Test
    public void alarmBundleOpensPlaybackOfItsChannelAtTheAlarmTime() throws Exception {
        // Parsed in GMT with AlarmDiffTime 0, so AlarmTime is 08:30 on the device clock.
        java.text.SimpleDateFormat gmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        gmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        // As MainActivity.processPlayAlarmVideo builds it for an alarm of channel 0, device clock at GMT.
        android.os.Bundle alarm = new android.os.Bundle();
        alarm.putSerializable("playChannels", new java.util.ArrayList<>(java.util.Collections.singletonList(device.getChannelList().get(0))));
        alarm.putBoolean("fromAlramInto", true);
        alarm.putLong("AlarmTime", gmt.parse("2026-12-14 08:30:00").getTime());
        alarm.putLong("AlarmDiffTime", 0);
        fragment = RemotePlayBackFragment.newInstance();
        fragment.setArguments(alarm);
        // replace drops the fragment from setUp, so model() now reads the fragment built with the
        // alarm arguments.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        RemotePlaybackVideoViewViewModel pane = model().getSelectedViewModel();
        waitFor(() -> pane.isFrameArrieved.get());

        // The calendar moves to the alarm's day and the pane plays the alarm's channel.
        assertEquals("2026-12-14", model().calendarDate.get());
        assertEquals(device.getChannelList().get(0), pane.getRsChannel());
        String playing = com.dallatia.sdkwrapper.functions.JniHandler.rs_get_current_time(pane.getRsPlayback().getSessionid());
        // Playback starts at the alarm time, within its first ten seconds.
        assertTrue(playing, playing.startsWith("2026-12-14 08:30:0"));
    }
}
