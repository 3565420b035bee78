package com.dallatia.camviewplus.customwidget.fisheye;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FishEyeViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fisheye panel of the live screen, bound to a FishEyeViewModel. It listens for the live
 * screen's "shown" event until unRegisterEvent.
 */
public class FishEyeView extends FrameLayout {

    private final FishEyeViewModel viewModel;

    public FishEyeView(@NonNull Context context, FishEyeViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        FishEyeViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fish_eye_view,
                this, true);
        binding.setViewModel(viewModel);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveFishEyeViewModelEvent event) {
        if (event.getEventType() == 2 && viewModel != null) {
            viewModel.onShow();
        }
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the panel's background do not reach the video grid beneath it.
        return true;
    }
}
