/*
 * Presents one channel in the remote playback channel list. It exposes an icon, a text colour and
 * a text background as observable fields, which setChannelStatus recomputes from the channel's
 * device connection and playback state. One shared callback listens to the channel's
 * isPlaybackPlaying and isOnline, and setChannel moves it from the old channel to the new one.
 * Callers finish with unRegisterPropertyCallback so the channel stops referencing this model.
 * Clicks reach the DeviceChannelItemInterface only when the channel's state allows it.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.DeviceChannelItemInterface;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

public class RemotePlaybackChannelItemViewModel extends BaseObservable {
    /**
     * iconResource holds a drawable resource id, while textColorResource holds a colour value
     * already resolved through getColor, not a resource id.
     */
    public final ObservableField<Integer> iconResource = new ObservableField<Integer>();

    public final ObservableField<Integer> textColorResource = new ObservableField<Integer>();

    public final ObservableField<Drawable> textBgResource = new ObservableField<Drawable>();

    private RSChannel channel;

    private RSDevice device;

    private DeviceChannelItemInterface mChannelItemInterface;

    private Context mContext;

    /**
     * No channel is set yet, so this first setChannelStatus takes the offline branch, and
     * textBgResource stays unset.
     */
    public RemotePlaybackChannelItemViewModel(Context context) {
        mContext = context;

        setChannelStatus();
    }

    public void setChannelItemInterface(DeviceChannelItemInterface deviceChannelItemInterface) {
        mChannelItemInterface = deviceChannelItemInterface;
    }

    public RSChannel getChannel() {
        return channel;
    }

    public void setChannel(RSChannel channel) {
        // Setting the same instance again returns early, which avoids adding the callback to the
        // channel a second time.
        if (channel == this.channel) {
            return;
        }

        // The callback must leave the old channel before the field is replaced; otherwise the old
        // channel would keep notifying this model.
        unRegisterPropertyCallback();
        this.channel = channel;
        registerPropertyCallback();
    }

    /**
     * Unregister callback to release references
     */
    public void unRegisterPropertyCallback() {
        if (channel != null) {
            channel.isPlaybackPlaying.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            channel.isOnline.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }

    /**
     * Registration also refreshes the status right away, so the fields match the new channel
     * before any property changes.
     */
    private void registerPropertyCallback() {
        if (channel != null) {
            channel.isPlaybackPlaying.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            channel.isOnline.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            setChannelStatus();
        }
    }

    public RSDevice getDevice() {
        return device;
    }

    /**
     * The stored device is what channelClicked passes on, while its connection check reads
     * channel.getmDevice().
     */
    public void setDevice(RSDevice device) {
        this.device = device;
    }

    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * The int received here is a colour value, matching what textColorResource stores.
     */
    @BindingAdapter("android:textColor")
    public static void setTextColor(TextView textView, int resource) {
        textView.setTextColor(resource);
    }

    /**
     * One instance serves both observed properties, and propertyId is ignored, so any change
     * rebuilds all three fields.
     */
    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setChannelStatus();
        }
    };

    public void setChannelStatus() {

        // A missing channel or device gives the offline icon and colour, and textBgResource keeps
        // whatever value it already had.
        if (channel == null) {
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            return;
        }
        if (channel.getmDevice() == null) {
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            return;
        }

        // Only the device's isConnected and the channel's isPlaybackPlaying decide the result
        // here, not isOnline. A connected, playing channel gets the playing icon, white text and
        // the selected background. A connected idle channel gets the online look, and a
        // disconnected one gets the offline look.
        if (channel.getmDevice().isConnected.get()) {
            if (channel.isPlaybackPlaying.get()) {
                iconResource.set(R.drawable.ic_channel_playing);
                textColorResource.set(mContext.getResources().getColor(R.color.white));
                textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_channel_sel_bg));
            } else {
                iconResource.set(R.drawable.ic_channel_online);
                textColorResource.set(mContext.getResources().getColor(R.color.item_text_color));
                textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_transparent));
            }
        } else {
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_transparent));
        }

    }

    /**
     * The click is forwarded only when the channel's device exists and is connected and an
     * interface is set. It hands over the separately stored device together with the channel.
     */
    public void channelClicked() {
        RSDevice rsDevice = channel.getmDevice();
        if (rsDevice == null) {
            return;
        }
        if (mChannelItemInterface != null && rsDevice.isConnected.get()) {
            mChannelItemInterface.channelItemClick(device, channel);
        }
    }

    /**
     * A long press is forwarded only for an online channel that is not playing. It always returns
     * false, so the event is never reported as consumed.
     */
    public boolean channelLongClicked(View v) {
        if (mChannelItemInterface != null && channel.isOnline.get() && !channel.isPlaybackPlaying.get()) {
            mChannelItemInterface.channelItemLongClick(v, channel);
        }
        return false;
    }
}
