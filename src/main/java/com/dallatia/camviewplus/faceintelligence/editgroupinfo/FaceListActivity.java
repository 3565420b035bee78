/*
 * Shows a three-column grid of faces that FaceListViewModel loads from the JSON key in the
 * launching intent, and loads more items when the list is scrolled to the end. onCreate binds the
 * layout first, reads the key, sets up the toolbar, creates the view model and only then wires the
 * RecyclerView to the view model's adapter. Lifecycle calls are forwarded to the view model, and
 * screen results are routed back to it by request code. The view model changes the toolbar through
 * updateTitle and updateTitleNext.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.decoration.arounditemdivider.AroundItemDivider;
import com.dallatia.camviewplus.base.recyclerview.FaceLoadMoreView;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityFacelistBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class FaceListActivity extends FaceBaseActivity {
    private static final String TAG = FaceListActivity.class.getSimpleName();
    private FaceLoadMoreView mFaceLoadMoreView;

    /**
     * Starts null, because nothing in this class assigns it; the real title arrives later through
     * updateTitle.
     */
    private String title;
    private String jsonKey;
    private ProgressDialog mProgressDialog;
    private ActivityFacelistBinding mViewBinding;
    private FaceListViewModel mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUpToolbar and initRecyclerView, because both use
        // mViewBinding.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtil.setTranslucentForActivity(this, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        // Must run before the view model is built, because it fills jsonKey, which the constructor
        // receives.
        operationIntent();
        setUpToolbar();
        initView();
        // Created before initRecyclerView, which reads mViewModel.mAdapter.
        mViewModel = new FaceListViewModel(this,jsonKey,this);
        mViewBinding.setViewModel(mViewModel);
        initRecyclerView();
    }

    private void setUpTitleNext(String titleNext) {
        mViewBinding.facelistToolbar.setRightText1Text(titleNext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When the extra is missing, position falls back to -1, and updateFaceInfo receives
            // that value.
            case Constants.REQUESTCODE_INTELLIGENCE_INTENT_TO_FACEINFO＿DETAILS:
                //修改FaceInfoBean成功，从详情界面带过来的key和position
                if (data != null && mViewModel != null) {
                    int position = data.getIntExtra("position", -1);
                    String jsonKey = data.getStringExtra("jsonKey");
                    mViewModel.updateFaceInfo(jsonKey, position);
                }
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_ADDNEWMEMBER_FROM_FACELIST:
                //移动成功后
                if (mViewModel == null)
                    return;
                //退出编辑模式
                mViewModel.enterEditModel(false);
                //重新请求搜索
                mViewModel.getAISearchAddedFaces();
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_EDITGROUP_SELECTED_GROUP:
                // The selected group arrives as JSON in the "GroupBean" extra and is passed on
                // unparsed.
                if (data != null && mViewModel != null) {
                    String json = data.getStringExtra("GroupBean");
                    mViewModel.showMoveFaceDialog(json);
                }
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        // If the adapter is null, the RecyclerView gets no adapter, layout manager or divider.
        if (mViewModel.mAdapter != null) {
            mViewModel.mAdapter.setOnLoadMoreListener(loadMoreListener,mViewBinding.facelistRecycler);
            mFaceLoadMoreView = new FaceLoadMoreView();
            mViewModel.mAdapter.setLoadMoreView(mFaceLoadMoreView);
            // The dp_4 dimension is converted to pixels for the spacing around each grid item.
            int px = getResources().getDimensionPixelSize(R.dimen.dp_4);
            AroundItemDivider aroundItemDivider = new AroundItemDivider(0, px, px);
            mViewBinding.facelistRecycler.addItemDecoration(aroundItemDivider);
            mViewBinding.facelistRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
            mViewBinding.facelistRecycler.setAdapter(mViewModel.mAdapter);
        }
    }
    public BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // A return value of 0 from getAddedFacesById is treated as having nothing more to
            // load, so paging stops. The toast appears only when the load-more view's status is
            // not 4.
            if(mViewModel.getAddedFacesById() == 0){
                mViewModel.mAdapter.loadMoreEnd();
                // 4: 加载结束状态
                if (mFaceLoadMoreView != null && mFaceLoadMoreView.getLoadMoreStatus() != 4) {
                    ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_NOMORE);
                }
            }
        }
    };

    private void operationIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            jsonKey = intent.getStringExtra("jsonKey");
        }
    }

    private void initView() {
        mProgressDialog = new ProgressDialog(this);
        // Touching outside the dialog does not close it, but it can still be cancelled with the
        // back key.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(true);
    }

    private void setUpToolbar() {
        setUpTitle(title);
        // The menu button closes the screen, and the right-hand text is passed to the view model
        // through onTitleNext.
        mViewBinding.facelistToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }

            @Override
            public void onRightText1() {
                onTitleNext();
            }
        });
    }


    private void setUpTitle(String title) {
        mViewBinding.facelistToolbar.setTitle(title);
    }

    @Override
    public void updateTitle(String title) {
        setUpTitle(title);
    }

    @Override
    public void updateTitleNext(String titleNext) {
        setUpTitleNext(titleNext);
    }

    private void onTitleNext() {
        mViewModel.onTitleNext();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facelist;
    }

}
