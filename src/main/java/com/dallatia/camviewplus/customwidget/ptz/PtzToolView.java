/*
 * Builds the PTZ panel by inflating its layout into this FrameLayout and wiring each control to a
 * PtzToolViewModel, which turns the input into camera commands. Tab buttons swap which of five
 * panels is visible, pad and step buttons send start and stop commands through RepeatImageView,
 * the seek bar sets the speed, and the preset and cruise lists get adapters that call back into
 * the same view model. The panel opens on the direction pad.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PtzCuriseRecyclerAdapter;
import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.databinding.LivePtzToolBinding;
import com.dallatia.camviewplus.utils.PtzControlUtil.PtzInfo;

/**
 * The PTZ panel of the live screen. Its tabs show the direction pad, the presets, the cruises, the
 * zoom/focus/iris steps or the speed; a held pad or step button moves the camera until released.
 */
public class PtzToolView extends FrameLayout {

    /**
     * Milliseconds between repeated start commands while a pad or step button is held.
     */
    private static final long REPEAT_INTERVAL = 500;

    private final PtzToolViewModel viewModel;
    private final LivePtzToolBinding binding;

    public PtzToolView(@NonNull Context context, PtzToolViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        // Attaches the inflated layout to this view, so the binding's views are its children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_ptz_tool, this, true);
        binding.setViewModel(viewModel);
        // The binding must exist before any of these run, since each reads its views.
        initTabs();
        initOperations();
        initSpeed();
        initLists(context);
        showPanel(binding.rlDircet, binding.ivDirect);
    }

    private void initTabs() {
        binding.ivDirect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.rlDircet, binding.ivDirect);
            }
        });
        binding.ivPreset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.recyclerPreset, binding.ivPreset);
            }
        });
        binding.ivCruise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.recyclerCurise, binding.ivCruise);
            }
        });
        binding.ivAdjustment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.llAdjust, binding.ivAdjustment);
            }
        });
        binding.ivSpeedup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.rlSpeedup, binding.ivSpeedup);
            }
        });
        binding.ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view model posts a LivePtzViewEvent of type 1, which asks the live screen to
                // toggle this panel.
                viewModel.onClose();
            }
        });
    }

    /**
     * The panels and tabs arrays are parallel by index; the panel passed in is the only one shown
     * and its tab the only one selected. A view outside the arrays hides every panel.
     */
    private void showPanel(View panel, View tab) {
        View[] panels = {binding.rlDircet, binding.recyclerPreset, binding.recyclerCurise, binding.llAdjust,
                binding.rlSpeedup};
        View[] tabs = {binding.ivDirect, binding.ivPreset, binding.ivCruise, binding.ivAdjustment, binding.ivSpeedup};
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(panels[i] == panel ? VISIBLE : GONE);
            tabs[i].setSelected(tabs[i] == tab);
        }
    }

    private void initOperations() {
        bindOperation(binding.ivUp, PtzInfo.UP);
        bindOperation(binding.ivDown, PtzInfo.DOWN);
        bindOperation(binding.ivLeft, PtzInfo.LEFT);
        bindOperation(binding.ivRight, PtzInfo.RIGHT);
        bindOperation(binding.ivLeftUp, PtzInfo.UP_LEFT);
        bindOperation(binding.ivRightUp, PtzInfo.UP_RIGHT);
        bindOperation(binding.ivLeftDown, PtzInfo.DOWN_LEFT);
        bindOperation(binding.ivRightDown, PtzInfo.DOWN_RIGHT);
        bindOperation(binding.ivPlusZoom, PtzInfo.ZOOM_IN);
        bindOperation(binding.ivMinusZoom, PtzInfo.ZOOM_OUT);
        bindOperation(binding.ivPlusFocus, PtzInfo.FOCUS_FAR);
        bindOperation(binding.ivMinusFocus, PtzInfo.FOCUS_NEAR);
        bindOperation(binding.ivPlusIris, PtzInfo.IRIS_OPEN);
        bindOperation(binding.ivMinusIris, PtzInfo.IRIS_CLOSE);
        binding.ivRefresh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the button starts auto scan at the current speed; unchecking stops it.
                viewModel.autoScan(isChecked);
            }
        });
    }

    /**
     * The start command goes out on press and again at each repeat while held; release stops.
     */
    private void bindOperation(RepeatImageView button, final String operation) {
        button.setRepeatListener(new RepeatImageView.RepeatListener() {
            @Override
            public void onRepeat(RepeatImageView view, int repeatCount) {
                // Count 0 on press and each repeat count give true, so start is resent; the -1 on
                // release gives false and stops the operation. The speed is read on each call, so
                // a speed change applies from the next repeat.
                viewModel.ptzOperation(operation, repeatCount >= 0);
            }
        }, REPEAT_INTERVAL);
    }

    private void initSpeed() {
        // Progress runs from 0 to MAX_SPEED - MIN_SPEED, so progress 0 to 7 maps to speed 1 to 8;
        // the default speed 4 sits at progress 3.
        binding.isbSpeedup.setMax(PtzToolViewModel.MAX_SPEED - PtzToolViewModel.MIN_SPEED);
        binding.isbSpeedup.setProgress(viewModel.speed.get() - PtzToolViewModel.MIN_SPEED);
        binding.tvSpeedup.setText(String.valueOf(viewModel.speed.get()));
        // Set after the initial progress, so that first setProgress triggers no callback.
        binding.isbSpeedup.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setSpeed clamps to MIN_SPEED..MAX_SPEED, and the label shows the clamped value.
                viewModel.setSpeed(progress + PtzToolViewModel.MIN_SPEED);
                binding.tvSpeedup.setText(String.valueOf(viewModel.speed.get()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initLists(Context context) {
        binding.recyclerPreset.setLayoutManager(new LinearLayoutManager(context));
        // Both adapters get the view model's own lists, which initPtzControl fills with 255
        // presets and 8 cruises, and the view model itself as the row callback.
        binding.recyclerPreset.setAdapter(new PtzPresetRecyclerAdapter(R.layout.item_ptz_preset, context,
                viewModel.getPresetList(), viewModel));
        binding.recyclerCurise.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerCurise.setAdapter(new PtzCuriseRecyclerAdapter(R.layout.item_ptz_curise, context,
                viewModel.getCuriseList(), viewModel));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the panel's background do not reach the video grid beneath it.
        return true;
    }
}
