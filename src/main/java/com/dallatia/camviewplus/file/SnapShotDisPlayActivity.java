/*
 * Shows a swipeable full-screen pager of a device's snapshots and video covers, with a back icon,
 * a delete icon, and rotate buttons that are enabled only when the list is not of video type.
 * onCreate reads the start index, file type and device key from the launching intent. It fills
 * dataList from an explicit path list or from FileManagerUtil, builds the inner pager adapter, and
 * then hands that adapter and the same list to SnapShotDisPlayViewModel, which performs delete,
 * share and rotation. dataList is shared by the activity, the adapter and the view model, so it is
 * only ever emptied and refilled, never replaced. onRestart reloads it, and the adapter closes the
 * activity whenever the list ends up empty.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.ViewPagerFixed;
import com.dallatia.camviewplus.databinding.SnapshotdisplayBinding;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.FileManagerUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class SnapShotDisPlayActivity extends BaseActivity {
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.snapshot_viewpager)
    ViewPagerFixed mViewPager;

    SnapshotdisplayBinding mBinding;
    SnapShotDisPlayViewModel mViewModel;

    /**
     * Read once from the intent extra "position" (default 0) and used only by initViewPager, so it
     * does not follow later swipes.
     */
    private int position;//当前要查看第几个图片

    private String fileType;

    /**
     * Never reassigned: the adapter reads it through the outer instance and the view model keeps
     * this same reference, so deletions by the view model show up here and reloads show up there.
     */
    private List<FileItemData> dataList = new ArrayList<FileItemData>();

    /**
     * Compared with the intent's "fileType" to decide whether the rotate buttons are enabled.
     */
    private static final String VIDEOTYPE = "VIDEO";

    private ImagePagerAdapter imagePagerAdapter;

    //当前设备在数据库中的主键
    private long mDevicePrimaryKey;

    @Override
    public int getLayoutResId() {
        return R.layout.snapshotdisplay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind so that the bound ids exist.
        // setUpToolBar must come after bind because changeToolbar writes to the bound title views.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        Drawable bgDrawable = getResources().getDrawable(R.drawable.shape_statusbar_bg);
        StatusBarUtil.setDrawable(this, bgDrawable);
        setUpToolBar();
        position = getIntent().getIntExtra("position", 0);
        fileType = getIntent().getStringExtra("fileType");
        // -1 is the fallback when no device key is passed, and it goes to
        // FileManagerUtil.loadFiles unchanged.
        mDevicePrimaryKey = getIntent().getLongExtra("devicePrimaryKey", -1);
        // initData must run before initViewPager so the adapter has a count. The adapter must
        // exist before the view model, whose constructor stores it and registers a page listener
        // on mViewPager.
        initData();
        initViewPager();
        mViewModel = new SnapShotDisPlayViewModel(this, mViewPager, imagePagerAdapter, dataList);
        mBinding.setViewModel(mViewModel);
        // A missing fileType counts as non-video, so rotation stays enabled. Both the observable
        // flag and the buttons' enabled state are set, so the two always agree.
        if (fileType != null && fileType.equals(VIDEOTYPE)) {
            mViewModel.isEnable.set(false);
            mBinding.ivLeftRotate.setEnabled(false);
            mBinding.ivRightRotate.setEnabled(false);
        } else {
            mBinding.ivLeftRotate.setEnabled(true);
            mBinding.ivRightRotate.setEnabled(true);
            mViewModel.isEnable.set(true);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list on return to the foreground so the pager matches the files on disk. The
        // adapter's notifyDataSetChanged finishes the activity if nothing is left.
        initData();
        if (imagePagerAdapter != null) {
            imagePagerAdapter.notifyDataSetChanged();
        } else {
            initViewPager();
        }
    }

    /**
     * load phone file list
     */
    private void initData() {
        // When the intent carries "mPathList", exactly those paths are shown, each wrapped in a
        // FileItemData. Otherwise files are loaded by device key and type.
        List<String> list = getIntent().getStringArrayListExtra("mPathList");
        if (list == null) {
            // Refilled in place, so the view model's fileList keeps seeing the current contents.
            List<FileItemData> loaded = FileManagerUtil.loadFiles(mDevicePrimaryKey, fileType);
            dataList.clear();
            dataList.addAll(loaded);
        } else {
            dataList.clear();
            for (String pathString : list) {
                FileItemData itemData = new FileItemData(pathString);
                dataList.add(itemData);
            }
        }

    }

    private void initViewPager() {
        imagePagerAdapter = new ImagePagerAdapter(this);
        mViewPager.setAdapter(imagePagerAdapter);
        // setCurrentItem comes after setAdapter so the index is applied against the real page
        // count. The following notify also acts as the empty check: with zero files the activity
        // finishes right away.
        mViewPager.setCurrentItem(position);
        imagePagerAdapter.notifyDataSetChanged();
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The built-in title and home/up are turned off; the custom title TextView and the two
        // icon ImageViews stand in for them.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.FILE_DISPLAY_TITLE), R.drawable.ic_back, R.drawable.ic_delete_snapshot);
    }

    /**
     * ChangeToolbar
     */
    private void changeToolbar(String title, int menuResId, int nextResId) {
        titleBarTv.setText(title);
        // A resource id of 0 or less hides that icon. setUpToolBar passes two real drawables, so
        // both icons show.
        if (menuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (nextResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextResId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
    public void onClick(View v) {
        // The back icon closes the viewer. The delete icon only opens the view model's
        // confirmation dialog, and the file is removed once the user confirms.
        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.iv_title_next:
                mViewModel.deleteFile();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Inner, non-static class, so it reads the activity's dataList directly and can call finish().
     */
    class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private Context mContext;
        private View currentView;
        /**
         * Maps a page index to its PhotoView so destroyItem can cancel that page's Glide load.
         * Re-creating a page at the same index overwrites the entry.
         */
        private Map<Integer, ImageView> mViewMap = new HashMap<>();

        public ImagePagerAdapter(Context context) {
            inflater = getLayoutInflater();
            mContext = context;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public void notifyDataSetChanged() {
            //防止删除后 页面空白的情况
            if (dataList.size() == 0) {
                finish();
            } else {
                super.notifyDataSetChanged();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so
            // after a delete each page is rebound to its new index. For example, removing index 2
            // of 5 makes the old index 3 reappear at index 2.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without attaching, because the view is added explicitly at index 0 below
            // and returned as the page key.
            final View imageLayout = inflater.inflate(R.layout.image_pager_item, container, false);
            final PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.photo_view);
            final ImageView videoCover = imageLayout.findViewById(R.id.video_play);
            final ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);
            final PagerHolder pagerHolder = new PagerHolder();
            pagerHolder.photoView = photoView;
            pagerHolder.videoCover = videoCover;
            pagerHolder.progressBar = progressBar;
            mViewMap.put(position, photoView);
            imageLayout.setTag(pagerHolder);
            // Both images and videos load their coverPath. The spinner is hidden only once a
            // drawable is delivered.
            String uri = dataList.get(position).coverPath.get();
            Glide.with(mContext).load(uri).into(new DrawableImageViewTarget(pagerHolder.photoView) {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    pagerHolder.progressBar.setVisibility(View.GONE);
                }
            });

            // A video page shows a play overlay that opens RecordPlayActivity. The click looks up
            // dataList at the captured position when tapped, not when the page was built.
            if (dataList.get(position).isVideoFile()) {
                pagerHolder.videoCover.setVisibility(View.VISIBLE);
                pagerHolder.videoCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SnapShotDisPlayActivity.this, RecordPlayActivity.class);
                        intent.putExtra("filePath", dataList.get(position).filePath.get());
                        ActivityUtils.startActivity(intent);
                    }
                });
            } else {
                pagerHolder.videoCover.setVisibility(View.GONE);
            }

            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Keeps the page the pager treats as current; the view model's rotate methods read it
            // through getCurrentView.
            super.setPrimaryItem(container, position, object);
            currentView = (View) object;
        }

        public View getCurrentView() {
            return currentView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            // Clears any Glide request on the page's PhotoView before the view leaves the
            // container, so a late result is not delivered to a detached view.
            ImageView imageView = mViewMap.get(position);
            if (imageView != null) {
                Glide.with(mContext).clear(imageView);
            }
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their root view, because instantiateItem returns the inflated
            // layout itself.
            return view == object;
        }

        /**
         * Set as the page root's tag so the three views of one page stay together.
         */
        private class PagerHolder {
            PhotoView photoView;
            ImageView videoCover;
            ProgressBar progressBar;
        }
    }
}
