/*
 * Builds the rows of the local settings list from the string array local_config_values, one
 * LocalItemModel per entry, in array order. The entry whose text equals the locked-screen string
 * becomes a type 1 row, with its switch preset from the stored "configLockScreen" flag. Every
 * other entry becomes a type 0 row. Callers read mLocalItemModels after calling initData.
 */
package com.dallatia.camviewplus.local;

import android.databinding.BaseObservable;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalViewModel extends BaseObservable {
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;
    public List<LocalItemModel> mLocalItemModels = new ArrayList<>();

    public void initData() {
        // Clearing first means a repeated initData call rebuilds the list instead of appending
        // duplicate rows.
        mLocalItemModels.clear();
        String[] localArray = Utils.getApp().getResources().getStringArray(R.array.local_config_values);
        // Falls back to the product config's lock-screen default when the preference has never
        // been written.
        boolean isLockedScreen = SharePreferenceUtil.getBoolean(Utils.getApp(), "configLockScreen", ProductUtil.appConfig.isLockScreen());
        for (String text : localArray) {
            LocalItemModel model;
            if (Utils.getApp().getString(R.string.LOCALSETTING_LOCKED_SCREEN).equals(text)) {
                // Locked screen
                model = new LocalItemModel(text, 1);
                model.isOpenSwitch.set(isLockedScreen);
            } else {
                model = new LocalItemModel(text, 0);
            }
            mLocalItemModels.add(model);
        }
    }
}
