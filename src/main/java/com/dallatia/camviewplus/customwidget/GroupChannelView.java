/*
 * Builds the live screen's group panel in code as a vertical stack: a hidden status line, a list
 * that fills the remaining height, and a footer for the empty case. refreshGroupChannels copies
 * the repository's current groups into the adapter and then syncs the footer with the adapter's
 * list. The adapter keeps a reference back to this view. As a LiveVideoInterface, the view takes
 * selection changes from the video cells and shows the selected cell's channel name. The status
 * line stays hidden until setChannelStatusVisible(true) is called.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveGroupChannelRecyclerAdapter;
import com.dallatia.camviewplus.live.LiveVideoInterface;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.util.ArrayList;

/**
 * The live screen's panel of saved channel groups. A tap on a group goes to the live view model;
 * the optional status line names the channel of the selected video cell, and a footer line says
 * when there is no group.
 */
public class GroupChannelView extends LinearLayout implements LiveVideoInterface {

    private LiveViewModel mLiveViewModel;
    private final TextView mChannelStatus;
    private final TextView mFooter;
    private final LiveGroupChannelRecyclerAdapter mAdapter;

    public GroupChannelView(Context context, LiveViewModel liveViewModel) {
        super(context);
        // The same model goes to the adapter below; setLiveViewModel later changes only this
        // field, and the adapter keeps the instance given here.
        mLiveViewModel = liveViewModel;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        mChannelStatus = new TextView(context);
        // Padding values are raw pixels, not dp.
        mChannelStatus.setPadding(24, 12, 24, 12);
        mChannelStatus.setTextColor(Color.DKGRAY);
        mChannelStatus.setVisibility(GONE);
        addView(mChannelStatus, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty, and the footer, left visible, shows until refreshGroupChannels
        // brings groups.
        mAdapter = new LiveGroupChannelRecyclerAdapter(R.layout.live_channel_group_item, new ArrayList<RSGroup>(),
                context, liveViewModel);
        mAdapter.setGroupChannelView(this);
        recyclerView.setAdapter(mAdapter);
        // Height 0 with weight 1 gives the list whatever height the status line and footer leave.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(24, 24, 24, 24);
        mFooter.setTextColor(Color.GRAY);
        mFooter.setText(R.string.widgets_group_empty);
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLiveViewModel(LiveViewModel liveViewModel) {
        mLiveViewModel = liveViewModel;
    }

    /**
     * Shows the groups the repository holds now.
     */
    public void refreshGroupChannels() {
        // A copy, so later structural changes to the repository's list reach the adapter only on
        // the next refresh.
        mAdapter.setNewData(new ArrayList<>(GroupRepostiory.INSTANCE.getList()));
        setRecyclerViewFooter();
    }

    /**
     * The footer is shown while there is no group left.
     */
    public void setRecyclerViewFooter() {
        // Reads the adapter's current list, not the repository: after a refresh with 0 groups the
        // footer shows.
        mFooter.setVisibility(mAdapter.getData().isEmpty() ? VISIBLE : GONE);
    }

    public void setChannelStatusVisible(boolean visible) {
        mChannelStatus.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void videoViewSelected(LiveVideoViewViewModel videoViewModel) {
        // A null view model, or a cell with no channel, clears the text instead of keeping the
        // previous channel's name.
        RSChannel channel = videoViewModel == null ? null : videoViewModel.getRsChannel();
        mChannelStatus.setText(channel == null ? "" : channel.channelNameObservable.get());
    }
}
