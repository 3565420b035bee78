/*
 * Checks the motion distance slider of a wireless camera. The test drags the slider on channel 2,
 * waits for the recorder's parameter 516 list to hold the new Distance, and reopens the screen to
 * see it shown again. Because the screen takes the motion list from a sticky EventBus event, the
 * helper posts that event before each open.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelDistanceActivity;
import com.dallatia.camviewplus.utils.LiveChannelSetUitl;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingDistanceTest extends RemoteSettingTestBase {

    /** As the motion screen's distance row (wireless cameras) starts it: the motion list handed on as a sticky event. */
    private RemoteSettingChannelDistanceActivity openDistance(int channel) throws Exception {
        // The event is posted before the activity starts, so that the screen finds it when it
        // registers.
        EventBus.getDefault().postSticky(new RemoteSettingAction<>("type_motionparam", LiveChannelSetUitl.queryMotionData(device)));
        return open(RemoteSettingChannelDistanceActivity.class, "channel_primarykey", channelKey(channel));
    }

    @Test
    public void releasedDistanceIsStoredAndShownAgain() throws Exception {
        loginDevice();
        RemoteSettingChannelDistanceActivity screen = openDistance(2);
        // Channel 2 starts at 5 %.
        assertEquals("5%", ((TextView) screen.findViewById(R.id.tv_progress)).getText().toString());

        SeekBar slider = screen.findViewById(R.id.channeldistance_seekbar);
        // the user drags the slider to 8 % and lets go
        int available = 1000;
        // The width is measured as the padding plus 1000, so the slider's track is exactly 1000 px
        // wide.
        slider.measure(View.MeasureSpec.makeMeasureSpec(available + slider.getPaddingLeft() + slider.getPaddingRight(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, slider.getMeasuredWidth(), 100);
        // x lands 80.5 px into the 1000 px track, which is 8.05 % of its width, so letting go
        // there is expected to store 8.
        float x = slider.getPaddingLeft() + available * 0.0805f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, 50, 0));
        idle(300);

        // Entry 1 keeping 5 shows that only channel 2's entry was rewritten.
        waitUntil(() -> stored(516, 1000).getJSONArray("list").getJSONObject(2).getInt("Distance") == 8);
        assertEquals(5, stored(516, 1000).getJSONArray("list").getJSONObject(1).getInt("Distance"));
        screen.finish();
        // The reopened screen gets a freshly posted motion list, so "8%" shows that the stored
        // value was read back.
        assertEquals("8%", ((TextView) openDistance(2).findViewById(R.id.tv_progress)).getText().toString());
    }
}
