/*
 * Shows a list of snapped results. It builds the view model from the JSON key in the intent, binds
 * it to the layout, and puts a back button and a title in the toolbar. Row taps go to the view
 * model, which plays that result's clip. Any playback is stopped when the screen is destroyed.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityShowgetsnapedfacesBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;

/**
 * The results of a snapped faces search, stored under the "jsonKey" extra; "mTitle" names the
 * searched face, if any.
 */
public class FaceShowGetSnapedFacesActivity extends FaceBaseActivity {

    private FaceShowGetSnapedFacesViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_showgetsnapedfaces;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShowgetsnapedfacesBinding binding = DataBindingUtil.setContentView(this, getLayoutResId());
        // The view model reads and parses the stored results in its constructor, so its list is
        // already filled when the adapter is set on the RecyclerView below.
        mViewModel = new FaceShowGetSnapedFacesViewModel(this, getIntent().getStringExtra("jsonKey"));
        binding.setViewModel(mViewModel);
        binding.showgetsnapedfacesToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        binding.showgetsnapedfacesToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        binding.showgetsnapedfacesToolbar.ivTitleMenu.setOnClickListener(v -> finish());
        // A missing "mTitle" extra gives null, which leaves the title text empty.
        binding.showgetsnapedfacesToolbar.tvTitle.setText(getIntent().getStringExtra("mTitle"));
        binding.showgetsnapedfacesToolbar.tvTitle.setVisibility(View.VISIBLE);
        // The listener passes the adapter position, and onItemClick checks it against its list
        // bounds.
        mViewModel.mAdapter.setOnItemClickListener((adapter, view, position) -> mViewModel.onItemClick(position));
        binding.showgetsnapedfacesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.showgetsnapedfacesRecycler.setAdapter(mViewModel.mAdapter);
    }

    @Override
    protected void onDestroy() {
        // Stops the clip before the activity is torn down, so the PlayBackManager session does not
        // outlive the screen.
        mViewModel.stopPlayback();
        super.onDestroy();
    }
}
