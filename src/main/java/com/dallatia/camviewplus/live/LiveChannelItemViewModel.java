/*
 * View model for one channel row under a device in the live list. It watches the bound channel's
 * isOnline and isPreviewPlaying observables and maps them to an icon, text color, background and
 * pair-button flag, which the layout binds to. setChannel moves the watcher from the old channel
 * to the new one, and taps are forwarded to DeviceChannelItemInterface together with the device
 * set through setDevice.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

public class LiveChannelItemViewModel extends BaseObservable {

    private DeviceChannelItemInterface mChannelItemInterface;

    private RSChannel channel;
    /**
     * Holds a drawable resource id, which the android:src binding adapter below passes to
     * setImageResource.
     */
    public final ObservableField<Integer> iconResource = new ObservableField<>();
    /**
     * Holds a resolved color value, not a resource id, because setChannelStatus stores getColor
     * results here.
     */
    public final ObservableField<Integer> textColorResource = new ObservableField<>();
    public final ObservableField<Drawable> textBgResource = new ObservableField<>();
    public final ObservableBoolean showPair = new ObservableBoolean(false);
    private RSDevice device;
    private Context mContext;

    public LiveChannelItemViewModel(Context context){
        mContext = context;
        // Runs while channel is still null, so a new item starts in the offline style with the
        // pair button hidden. mContext must be assigned before this call.
        setChannelStatus();
    }
    public void setChannelItemInterface(DeviceChannelItemInterface channelItemInterface) {
        this.mChannelItemInterface = channelItemInterface;
    }

    public RSChannel getChannel() {
        return channel;
    }

    public void setChannel(RSChannel channel) {
        // Rebinding the same instance returns early, so the callback is never added twice to one
        // channel.
        if(channel == this.channel)return;

        // Detaching from the old channel before swapping stops its status changes from restyling a
        // row that now shows another channel.
        unRegisterPropertyCallback();
        this.channel = channel;
        registerPropertyCallback();
    }

    public void unRegisterPropertyCallback(){
        if(channel != null){
            channel.isPreviewPlaying.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            channel.isOnline.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }

    public void registerPropertyCallback(){
        if(channel != null){
            channel.isPreviewPlaying.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            channel.isOnline.addOnPropertyChangedCallback(mChannelStatusChangeCallback);

            // Applies the new channel's current state right away instead of waiting for its next
            // property change.
            setChannelStatus();
        }
    }

    public RSDevice getDevice() {
        return device;
    }

    public void setDevice(RSDevice device) {
        this.device = device;

    }

    /**
     * Static binding adapters let a layout pass an int to android:src and android:textColor, which
     * the fields above supply.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }
    @BindingAdapter("android:textColor")
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * One callback instance serves both observables; removal depends on passing this same
     * reference back.
     */
    private OnPropertyChangedCallback mChannelStatusChangeCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setChannelStatus();
        }
    };

    public void setChannelStatus() {
        if (channel == null) {
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            showPair.set(false);
            return;
        }

        if (channel.isOnline.get()) {

            // Online and playing sets only the icon and color and leaves textBgResource unchanged.
            // Online and idle sets the transparent background.
            if (channel.isPreviewPlaying.get()) {
                iconResource.set(R.drawable.ic_channel_playing);
                textColorResource.set(mContext.getResources().getColor(R.color.white));

            } else {
                iconResource.set(R.drawable.ic_channel_online);
                textColorResource.set(mContext.getResources().getColor(R.color.item_text_color));
                textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_transparent));
            }
            showPair.set(false);

        } else {
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_transparent));

            // The pair button shows only when the channel is offline, its device is wireless and
            // the channel is not asleep. For example, an offline wired channel or a sleeping
            // wireless one keeps it hidden.
            if (channel.getmDevice().isWirelessDevice() && !channel.isSleep.get()) {
                showPair.set(true);
            }else {
                showPair.set(false);
            }
        }
    }

    public void channelClicked() {
        // Taps are dropped when no channel is bound or the channel is offline.
        if ( channel == null)return;
        if (mChannelItemInterface != null && channel.isOnline.get())
            mChannelItemInterface.channelItemClick(device, channel);
    }

    public boolean channelLongClicked(View view) {

        // A long click is forwarded only for an online channel that is not previewing. Returning
        // false leaves the event unconsumed.
        if (mChannelItemInterface != null && channel.isOnline.get() && !channel.isPreviewPlaying.get())
            mChannelItemInterface.channelItemLongClick(view, channel);
        return false;
    }

    public void onPairClicked(){
        // Unlike a normal tap, this forwards without checking whether the channel is online.
        if (mChannelItemInterface != null)
            mChannelItemInterface.channelPairClick(device, channel);
    }


}
