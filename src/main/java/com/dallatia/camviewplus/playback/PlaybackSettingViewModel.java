/*
 * Builds the row list for the playback settings screen, which holds a single sync-play row. Its
 * switch starts from the stored "configSyncPlay" preference, falling back to the app config's
 * default when nothing is stored.
 */
package com.dallatia.camviewplus.playback;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.PlaybackItemModel;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaybackSettingViewModel {

    private List<PlaybackItemModel> playbackItemModels = new ArrayList<>();

    /**
     * Only a starting value; init overwrites it with the stored preference.
     */
    private boolean isSyncPlay = ProductUtil.appConfig.isDefaultSync();

    public PlaybackSettingViewModel() {
        init();
    }

    private void init() {
        if (playbackItemModels != null) {
            // Clearing first means another init call would rebuild the single row instead of
            // adding a duplicate.
            playbackItemModels.clear();
            isSyncPlay = SharePreferenceUtil.getBoolean(Utils.getApp(), "configSyncPlay", ProductUtil.appConfig.isDefaultSync());
            PlaybackItemModel playbackSyncPlayModel = new PlaybackItemModel(Utils.getApp().getString(R.string.PLAYBACK_SYNC_PLAY), 1);
            playbackSyncPlayModel.isOpenSwitch.set(isSyncPlay);
            playbackItemModels.add(playbackSyncPlayModel);
        }
    }

    public List<PlaybackItemModel> getPlaybackItemModels() {
        return playbackItemModels;
    }
}
