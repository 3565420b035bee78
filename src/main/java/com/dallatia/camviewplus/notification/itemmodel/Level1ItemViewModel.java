/*
 * Backs one second-level checkbox row under a Level0ItemViewModel parent, which holds the real
 * selection state. A row stands either for a channel, keyed by its channel number, or, under the
 * HDD group, for one disk alarm type keyed by its label. User changes are written to the parent
 * first and then read back into obserSelected. setLevel0ItemViewModel must be called before
 * setRsChannel, or the fields keep their defaults.
 */
package com.dallatia.camviewplus.notification.itemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.RSLog;

public class Level1ItemViewModel implements MultiItemEntity {
    private static final String TAG = Level1ItemViewModel.class.getSimpleName();
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);

    /**
     * Parent row; most update paths do nothing while it is null.
     */
    private Level0ItemViewModel level0ItemViewModel = null;

    public RSChannel rsChannel;

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
        updateObserFiled();
    }

    public Level0ItemViewModel getLevel0ItemViewModel() {
        return level0ItemViewModel;
    }

    public void setLevel0ItemViewModel(Level0ItemViewModel level0ItemViewModel) {
        this.level0ItemViewModel = level0ItemViewModel;
    }

    /**
     * Reads selection back from the parent by channel number instead of keeping it locally, so the
     * row shows what the parent stored. Does nothing without a channel, parent or model.
     */
    private void updateObserFiled() {
        if (rsChannel == null || level0ItemViewModel == null) return;
        ChannelModel model = rsChannel.getModel();
        if (model == null) return;
        boolean channelSelected = level0ItemViewModel.isChannelSelected(model.getChannelNO());
        obserSelected.set(channelSelected);
        obserLevelName.set(model.getChannelName());
    }

    /**
     * Re-reads whether the parent has the given HDD mode enabled; the logged and the set values
     * come from two separate calls.
     */
    public void updateHDDObserFiled(int workMode) {
        if (level0ItemViewModel == null) return;
        RSLog.e(TAG, "==========>> isUsedHDDsubAlarm: " + level0ItemViewModel.isUsedHDDsubAlarm(workMode));
        obserSelected.set(level0ItemViewModel.isUsedHDDsubAlarm(workMode));
    }

    /**
     * Routes a toggle by the parent's title: HDD children update by label, PIR and all other
     * groups by channel number. Unlike onCheckBoxClick, it does not call updateLevelSelectedType
     * on the parent.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            RSLog.e(TAG, "=================>>onCheckedChanged " + b);
            // Skips events whose state already matches obserSelected, so setting the checkbox from
            // the bound value does not write back to the parent.
            if (obserSelected.get() == b) return;
            Context context = compoundButton.getContext();
            if (context == null) return;
            if (level0ItemViewModel == null) return;
            // Group titles are compared with strings from context.getString, so the comparison
            // follows the current resources.
            if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                // Only three HDD labels are handled here; any other label changes nothing.
                if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT))) {
                    level0ItemViewModel.updateHddpushsub(b, 2);
                    updateHDDObserFiled(2);
                } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR))) {
                    level0ItemViewModel.updateHddpushsub(b, 3);
                    updateHDDObserFiled(3);
                } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL))) {
                    level0ItemViewModel.updateHddpushsub(b, 4);
                    updateHDDObserFiled(4);
                }
            } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR))) {
                updatePirChannelStatus(b);
            } else {
                if (rsChannel == null) return;
                ChannelModel model = rsChannel.getModel();
                if (model != null) {
                    level0ItemViewModel.selectedChannel(b, model.getChannelNO());
                    updateObserFiled();
                }
            }
        }
    };

    /**
     * Maps the row's label to an HDD mode code, for example the full-disk label to 4, stores the
     * checked state in the parent and reads it back. Five labels are recognised; others change
     * nothing. The parent must be non-null, as this method does not check it.
     */
    public void updateHddpushsub(Context context, boolean isChecked) {
        if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT))) {
            level0ItemViewModel.updateHddpushsub(isChecked, 2);
            updateHDDObserFiled(2);
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR))) {
            level0ItemViewModel.updateHddpushsub(isChecked, 3);
            updateHDDObserFiled(3);
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL))) {
            level0ItemViewModel.updateHddpushsub(isChecked, 4);
            updateHDDObserFiled(4);
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL))) {
            level0ItemViewModel.updateHddpushsub(isChecked, 0);
            updateHDDObserFiled(0);
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY))) {
            level0ItemViewModel.updateHddpushsub(isChecked, 6);
            updateHDDObserFiled(6);
        }
    }


    /**
     * PIR rows are keyed by channel number just like ordinary channel rows.
     */
    public void updatePirChannelStatus(boolean isChecked) {
        if (rsChannel == null) return;
        ChannelModel model = rsChannel.getModel();
        if (model == null) return;
        level0ItemViewModel.selectedChannel(isChecked, model.getChannelNO());
        updateObserFiled();
    }

    public void updateChannelStatus(boolean isChecked) {
        if (rsChannel == null) return;
        ChannelModel model = rsChannel.getModel();
        if (model != null) {
            level0ItemViewModel.selectedChannel(isChecked, model.getChannelNO());
            updateObserFiled();
        }
    }

    /**
     * The checkbox has already toggled when this runs, so isChecked is the new state. After
     * routing it, the parent recomputes its own selection through updateLevelSelectedType. Views
     * that are not a CheckBox are ignored.
     */
    public void onCheckBoxClick(final View view) {
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            Context context = checkBox.getContext();
            if (context == null) return;
            if (level0ItemViewModel == null) return;
            boolean isChecked = checkBox.isChecked();
            RSLog.e(TAG, "================>> isChecked: " + isChecked);
            if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                updateHddpushsub(context, isChecked);
            } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR))) {
                updatePirChannelStatus(isChecked);
            } else {
                updateChannelStatus(isChecked);
            }
            level0ItemViewModel.updateLevelSelectedType();
        }

    }

    @Override
    public int getItemType() {
        return R.layout.layout_level_1;
    }
}
