/*
 * Keeps the device the panel works on, the state of its face parameter session and a fixed list of
 * two entries. startHumanFaceParam opens the session, and onItemClick starts an entry's activity
 * only while that session is open. stopHumanFaceParam and onClose mark the session closed.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.faceintelligence.search.SearchSnapedFacesActivity;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The face intelligence panel of the live screen: it opens the device's face parameter session,
 * whose replies reach the face screens, and lists the screens it leads to.
 */
public class FaceIntelligenceViewModel {

    private final Context mContext;
    private RSDevice mDevice;
    /**
     * Starts true, so no entry can be opened until startHumanFaceParam succeeds.
     */
    private boolean sessionClose = true;
    public final ObservableField<Integer> obserToolbarRecyclerVisibility = new ObservableField<>(View.GONE);
    public final List<FaceIntelligenceItemViewModel> items = new ArrayList<>();

    public FaceIntelligenceViewModel(Context context) {
        mContext = context;
        items.add(new FaceIntelligenceItemViewModel(R.drawable.ic_favor_group_on, R.string.FACE_MENU_GROUPS,
                R.drawable.ic_collapsed, FaceGroupSelectionActivity.class));
        items.add(new FaceIntelligenceItemViewModel(R.drawable.search, R.string.FACE_MENU_SEARCH,
                R.drawable.ic_collapsed, SearchSnapedFacesActivity.class));
    }

    public void setDevice(RSDevice device) {
        mDevice = device;
    }

    public void startHumanFaceParam() {
        // Without a device nothing starts, and sessionClose keeps its value.
        if (mDevice == null) {
            return;
        }
        RSDefine.RSErrorCode errorCode = FaceIntelligenceUtil.INSTANCE.startHumanFaceParam(mDevice,
                new HumanFaceParamCallback());
        // Any code other than rs_success leaves the session marked closed and shows an error
        // toast.
        sessionClose = RSDefine.RSErrorCode.rs_success != errorCode;
        if (sessionClose) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    public void stopHumanFaceParam() {
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        sessionClose = true;
    }

    public boolean isSessionClose() {
        return sessionClose;
    }

    public void onItemClick(int position) {
        // Positions out of range, and clicks while the session is closed, are ignored.
        if (position < 0 || position >= items.size() || sessionClose) {
            return;
        }
        Intent intent = new Intent(mContext, items.get(position).getTarget());
        mContext.startActivity(intent);
    }

    /**
     * Ends the session and asks the live screen to close the panel.
     */
    public void onClose(View view) {
        stopHumanFaceParam();
        EventBus.getDefault().post(new FaceIntelligenceViewModelEvent(1));
    }
}
