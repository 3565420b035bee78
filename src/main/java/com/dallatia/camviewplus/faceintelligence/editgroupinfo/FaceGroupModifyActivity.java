/*
 * Hosts the screen for editing one face group. It reads a storage key from the launching intent
 * and builds a FaceGroupModifyViewModel from that key, with itself as the callback, then shows the
 * view model's adapter in a vertical list with dividers. Resume and stop are forwarded, so the
 * view model rebuilds its rows and keeps its result callback registered only while the screen is
 * visible. Results from sub-screens either set the chosen policy on the current rows or hand the
 * view model a new key to re-read the group from. The toolbar's back icon closes the screen and
 * its Save text starts the save.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityFacegroupmodifyBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class FaceGroupModifyActivity extends FaceBaseActivity implements View.OnClickListener {

    private static final String TAG = "FaceGroupModifyActivity";
    /**
     * Starts empty, so the toolbar shows a blank title until updateTitle supplies one.
     */
    private String title = "";                  // 标题
    /**
     * Key under which the group JSON is stored; it is set from the launching intent and replaced
     * by keys that sub-screens return, but the view model receives it at creation and through
     * initGroupBean only.
     */
    private String aiJsonkey;                   // json Key
    private FaceGroupModifyViewModel mViewModel;            // 视图模型
    ActivityFacegroupmodifyBinding mViewBinding;            // 数据

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtil.setTranslucentForActivity(this, getResources().getDrawable(R.drawable.shape_statusbar_bg),
                true);
        // The key must be read before initViewModel, whose constructor parses the group from it,
        // and the view model must exist before initRecyclerView takes its adapter.
        operationIntent();
        setUpToolBar();
        initView();
        initViewModel();
        initRecyclerView();
    }

    /**
     * 获取布局 Layout ID
     *
     * @return Layout ID
     */
    public int getLayoutResId() {
        return R.layout.activity_facegroupmodify;
    }

    protected void onResume() {
        super.onResume();
        // Forwarded so the view model registers its result callback and rebuilds the row list each
        // time the screen comes back, including after a sub-screen closes.
        mViewModel.onResume();
    }

    protected void onStop() {
        super.onStop();
        // Pairs with onResume, so the view model's callback stays registered only between the two.
        mViewModel.onStop();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICY) {
            if (data != null && mViewModel != null) {
                // Gives -1 when the extra is missing; the value goes to the view model unchanged,
                // which shows a policy name only if the value matches one of the three known
                // policies.
                int policy = data.getIntExtra("DetectPolicyType", -1);
                mViewModel.updateItemModel(requestCode, policy);
            }
        } else if (requestCode == 518 || Constants.REQUESTCODE_INTELLIGENCE_CHANNEL_POLICY == requestCode || Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICYCONFIG == requestCode) {
            if (data != null && mViewModel != null) {
                aiJsonkey = data.getStringExtra("jsonKey");
                mViewModel.initGroupBean(aiJsonkey);
            }
        }
    }

    /**
     * 读取Intent传入的json Key
     */
    private void operationIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            aiJsonkey = intent.getStringExtra("jsonKey");
        }
    }

    private void initViewModel() {
        mViewModel = new FaceGroupModifyViewModel(this, aiJsonkey, this);
        mViewBinding.setViewModel(mViewModel);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mViewBinding.facegroupmodifyRecycler.addItemDecoration(itemDecoration);
        mViewBinding.facegroupmodifyRecycler.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.facegroupmodifyRecycler.setAdapter(mViewModel.mAdapter);
    }

    /**
     * 初始化View
     */
    private void initView() {

    }

    /**
     * init ToolBar
     */
    private void setUpToolBar() {
        mViewBinding.facegroupmodifyToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.facegroupmodifyToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.facegroupmodifyToolbar.ivTitleMenu.setOnClickListener(this);

        setUpTitle(title);

        mViewBinding.facegroupmodifyToolbar.tvTitleNext.setText(R.string.IDS_SAVE);
        mViewBinding.facegroupmodifyToolbar.tvTitleNext.setOnClickListener(this);
        mViewBinding.facegroupmodifyToolbar.tvTitleNext.setVisibility(View.VISIBLE);
    }

    /**
     * setup title
     *
     * @param title title text
     */
    private void setUpTitle(String title) {
        mViewBinding.facegroupmodifyToolbar.tvTitle.setText(title);
        mViewBinding.facegroupmodifyToolbar.tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTitle(String title) {
        // Sets the new text in the same toolbar view that setUpTitle fills at startup.
        setUpTitle(title);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the Save text register this listener; back closes the screen
        // without saving, and Save sends the edit through the view model.
        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.tv_title_next:
                mViewModel.doSave();
                break;
            default:
                break;
        }
    }
}
