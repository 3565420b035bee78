/*
 * Builds the panel from the view_faceintelligence layout and gives it its own
 * FaceIntelligenceViewModel. It lists that model's items through a quick adapter whose clicks go
 * back to the model by position. The device is set later through attachToLiveVideoView, and the
 * model opens entries only after its face session has started.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.databinding.ViewFaceintelligenceBinding;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;

/**
 * The face intelligence panel that the live screen shows for the selected channel's device.
 */
public class FaceIntelligenceView extends FrameLayout {

    private final ViewFaceintelligenceBinding binding;
    private final FaceIntelligenceViewModel mFaceIntelligenceViewModel;

    public FaceIntelligenceView(Context context) {
        this(context, null);
    }

    public FaceIntelligenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout becomes this frame's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_faceintelligence, this, true);
        mFaceIntelligenceViewModel = new FaceIntelligenceViewModel(context);
        binding.setViewmodel(mFaceIntelligenceViewModel);
        // The adapter shows the view model's own items list, not a copy of it.
        BaseRecyclerQuickAdapter<FaceIntelligenceItemViewModel> adapter = new BaseRecyclerQuickAdapter<>(context,
                R.layout.layout_faceintelligence, mFaceIntelligenceViewModel.items);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> mFaceIntelligenceViewModel.onItemClick(position));
        binding.faceintelligenceRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.faceintelligenceRecycler.setAdapter(adapter);
    }

    /**
     * The panel works on the device of the live video's channel.
     */
    public void attachToLiveVideoView(LiveVideoViewViewModel liveVideoViewViewModel) {
        // Without a live view or a channel, the device is left as it was.
        if (liveVideoViewViewModel != null && liveVideoViewViewModel.getRsChannel() != null) {
            mFaceIntelligenceViewModel.setDevice(liveVideoViewViewModel.getRsChannel().getmDevice());
        }
    }

    public FaceIntelligenceViewModel getFaceIntelligenceViewModel() {
        return mFaceIntelligenceViewModel;
    }
}
