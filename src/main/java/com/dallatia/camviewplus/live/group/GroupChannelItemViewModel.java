/*
 * Backs one row of a group's channel list: it holds a channel and a group, turns the channel's
 * online and preview-playing flags into an icon and a text color, and exposes the channel's
 * membership in the group as an observable favorite flag. setChannel refreshes both the look and
 * the flag, while setGroup refreshes only the flag. The favorite button adds or removes the
 * group-channel link through the shared GroupRepostiory instance. The two static binding adapters
 * let layouts bind the integer fields straight to image and text-color attributes.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;

public class GroupChannelItemViewModel extends BaseObservable {

    private RSChannel channel;
    private RSGroup group;

    public final ObservableBoolean isFavorite = new ObservableBoolean(false);
    /**
     * Drawable resource id chosen by setChannelStatus and applied through the android:src adapter
     * below.
     */
    public final ObservableField<Integer> iconResource = new ObservableField<>();
    /**
     * Holds a color value already resolved by Resources.getColor, not a resource id, which is what
     * setTextColor takes.
     */
    public final ObservableField<Integer> textColorResource = new ObservableField<>();

    private Context mContext;

    public GroupChannelItemViewModel(Context context) {
        this.mContext = context;
    }

    public RSChannel getChannel() {
        return channel;
    }

    public void setChannel(RSChannel channel) {
        // Same-instance check skips the refresh, so changes made inside the same channel object
        // are not picked up here.
        if (this.channel == channel) return;
        this.channel = channel;

        this.setChannelStatus();
        this.updateFavoriteStatus();
    }

    public RSGroup getGroup() {
        return group;
    }

    public void setGroup(RSGroup group) {
        if (this.group == group) return;
        this.group = group;

        this.updateFavoriteStatus();
    }

    private void setChannelStatus() {
        // A missing channel is drawn the same way as an offline one.
        if (this.channel == null) {
            this.iconResource.set(R.drawable.ic_channel_offline);
            this.textColorResource.set(this.mContext.getResources().getColor(R.color.item_offline_text_color));
            return;
        }

        // Online and preview playing gives the playing icon on white text, online alone gives the
        // online icon, and anything else falls back to offline.
        if (this.channel.isOnline.get()) {
            if (this.channel.isPreviewPlaying.get()) {
                this.iconResource.set(R.drawable.ic_channel_playing);
                this.textColorResource.set(this.mContext.getResources().getColor(R.color.white));
            } else {
                this.iconResource.set(R.drawable.ic_channel_online);
                this.textColorResource.set(this.mContext.getResources().getColor(R.color.item_text_color));
            }

        } else {
            this.iconResource.set(R.drawable.ic_channel_offline);
            this.textColorResource.set(this.mContext.getResources().getColor(R.color.item_offline_text_color));
        }
    }

    private void updateFavoriteStatus() {
        // Without both a group and a channel there is no membership to check, so the row shows as
        // not favorite.
        if (this.group == null || this.channel == null) {
            this.isFavorite.set(false);
            return;
        }
        this.group.isChannelInGroup(this.channel);
        this.isFavorite.set(this.group.isChannelInGroup(this.channel));
    }

    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter("android:textColor")
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * Flips isFavorite before calling the repository so the button changes at once. Expects both
     * group and channel to be set.
     */
    public void OnFavoriteBtnClick() {
        GroupRepostiory groupRepostiory = GroupRepostiory.INSTANCE;
        if (isFavorite.get()) {
            isFavorite.set(false);
            // Removal needs the existing link object, which is looked up from the group by
            // channel.
            groupRepostiory.deleteChannel(this.group, this.group.findGroupChannel(this.channel));
        } else {
            isFavorite.set(true);
            // The new link record carries the group's and the channel's primary keys and is tied
            // to both live objects before it is inserted.
            GroupChannelModel groupChannelModel = new GroupChannelModel();
            groupChannelModel.setGroupKey(this.group.getModel().getPrimaryKey());
            groupChannelModel.setChannelKey(this.channel.getModel().getPrimaryKey());
            RSGroupChannel rsGroupChannel = new RSGroupChannel(groupChannelModel);
            rsGroupChannel.setRsChannel(this.channel);
            rsGroupChannel.setRsGroup(this.group);
            GroupRepostiory.INSTANCE.insertChannel(this.group, rsGroupChannel);
        }
    }

    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
        }
    };

}
