/*
 * Shows one help topic. The topic text from the launching intent's "showhelppage" extra is bound
 * to the layout through a HelpItemModel. The "showhelppos" index selects which list of bitmaps
 * from HelpViewUtil fills the RecyclerView. The adapter is rebuilt on every onResume and its
 * bitmaps are recycled on every onStop, so each return to the screen loads fresh bitmaps.
 */
package com.dallatia.camviewplus.help;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.HelpViewRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityHelpBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

/**
 * 帮助详细页面
 */

public class HelpActivity extends BaseActivity {
    @NonNull
    @BindView(R.id.tv_show_help)
    TextView showHelpTextView;
    @NonNull
    @BindView(R.id.rv_imageview_wall)
    RecyclerView mRecyclerView;
    private String webPageString;
    HelpItemModel helpItemModel;
    private int pos;
    HelpViewRecyclerAdapter mAdapter;

    private ActivityHelpBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data binding inflates the layout first, and ButterKnife.bind then finds its views in
        // that content.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this,this.getResources().getDrawable(R.drawable.shape_statusbar_bg));
        Intent intent = getIntent();
        if (intent != null) {
            webPageString = intent.getStringExtra("showhelppage");
            helpItemModel = new HelpItemModel(webPageString);
            mBinding.setHelpitemmodel(helpItemModel);
            // Defaults to -1 when the extra is absent; the value is passed unchanged to
            // HelpViewUtil on each resume.
            pos = intent.getIntExtra("showhelppos", -1);

        }

    }

    /**
     * Each call creates a new adapter over a newly loaded bitmap list, which replaces the list
     * whose bitmaps onStop recycled.
     */
    private void initRecycler(int pos) {
        mAdapter = new HelpViewRecyclerAdapter(R.layout.helpview_list_item, HelpViewUtil.getHelpModuleBitmapList(this,pos));
        mRecyclerView.setItemAnimator(new SlideInRightAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRecycler(pos);
    }

    @Override
    protected void onStop() {
        super.onStop();
        recycler();
    }

    /**
     * Recycles every non-null bitmap in the current adapter. It needs mAdapter to be set, which
     * onResume does before any onStop.
     */
    private void recycler() {
        List<Bitmap> data = mAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                Bitmap bitmap = data.get(i);
                if (bitmap != null) bitmap.recycle();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }

    @OnClick(R.id.iv_title_goback)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_goback: {
                onBackPressed();
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

}
