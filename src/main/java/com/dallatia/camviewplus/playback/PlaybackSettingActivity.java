/*
 * Shows the playback settings screen. The layout is inflated through data binding, the toolbar
 * views are bound with ButterKnife, and a RecyclerView lists the rows held by
 * PlaybackSettingViewModel. Tapping a row's child view flips that row's switch in the shared model
 * and saves the new value to SharedPreferences, while the toolbar's back button closes the screen.
 */
package com.dallatia.camviewplus.playback;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PlaybackSettingAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityPlaybackSettingBinding;
import com.dallatia.camviewplus.model.PlaybackItemModel;
import com.dallatia.camviewplus.utils.RSKeys;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class PlaybackSettingActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    private ActivityPlaybackSettingBinding mBindingView;
    private PlaybackSettingViewModel mViewModel;
    private PlaybackSettingAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated by data binding and its root set as content before
        // ButterKnife.bind, so the toolbar views exist when the bound fields are looked up.
        mBindingView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_playback_setting, null, false);
        setContentView(mBindingView.getRoot());
        ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // The view model must exist before initRecyclerView, whose adapter takes the view model's
        // list.
        mViewModel = new PlaybackSettingViewModel();
        mBindingView.setModel(mViewModel);
        // Passing 0 as the next icon hides the right-hand toolbar button.
        changeToolbar(getString(R.string.PLAYBACK_SETTING), R.drawable.ic_back, 0);
        initRecyclerView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_playback_setting;
    }

    /**
     * Any resource id above 0 shows that toolbar icon; 0 or below hides it with GONE so it takes
     * no space.
     */
    private void changeToolbar(String title, int menuRes, int nextRes) {
        titleBarTv.setText(title);
        if (menuRes > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuRes));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextRes > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextRes));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.fl_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_title_menu:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {

        // The adapter gets the same list instance the view model returns, so the position in
        // onItemChildClick indexes the rows it shows.
        adapter = new PlaybackSettingAdapter(R.layout.item_local_type2, mViewModel.getPlaybackItemModels());

        DividerItemDecoration dividingLine = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividingLine.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mBindingView.recyclerConfig.addItemDecoration(dividingLine);
        mBindingView.recyclerConfig.setLayoutManager(new LinearLayoutManager(this));
        mBindingView.recyclerConfig.setAdapter(adapter);
        // Only child-view clicks reach onItemChildClick through this listener; whole-row clicks
        // are not handled here.
        adapter.setOnItemChildClickListener(this);

    }

    /**
     * A click on the sync-play row (the only row) flips its switch and stores it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // No adapter refresh is called, so the row shows the new state only through whatever
        // observes isOpenSwitch. The saved value is read back after the flip, so it is the new
        // state.
        PlaybackItemModel item = mViewModel.getPlaybackItemModels().get(position);
        item.isOpenSwitch.set(!item.isOpenSwitch.get());
        SharePreferenceUtil.setBoolean(this, RSKeys.KEY_CONFIG_SYNC_PLAY, item.isOpenSwitch.get());
    }
}
