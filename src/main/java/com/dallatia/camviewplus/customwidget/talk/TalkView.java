package com.dallatia.camviewplus.customwidget.talk;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.TalkViewBinding;

/**
 * The hold-to-talk panel of the live screen, bound to a TalkViewModel.
 */
public class TalkView extends FrameLayout {

    public TalkView(@NonNull Context context, TalkViewModel viewModel) {
        super(context);
        TalkViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.talk_view, this, true);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the panel's background do not reach the video grid beneath it.
        return true;
    }
}
