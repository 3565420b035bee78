/*
 * Hosts a settings screen whose option list depends on the "localConfigType" extra: 0 builds
 * stream-quality choices for full-window viewing, and 1 builds video-size choices. It builds the
 * top-level rows from shared preferences and hands them to a LocalConfigFragment. It then serves
 * as that fragment's ChangeFragInterface: a parent row opens a child fragment on the back stack
 * holding its sub-options, and a chosen value is written back under the same preference key it was
 * read from. The activity and its fragments both use mViewType to pick between the two keys.
 */
package com.dallatia.camviewplus.local.config;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalConfigActivity extends AppCompatActivity implements View.OnClickListener, ChangeFragInterface {

    private ImageView mTitleMenuImg;
    private TextView mTitleBarTv;
    /**
     * Expected to be 0 or 1; any other value yields an empty list in getData, while
     * configStreamType still writes to the aspect-ratio key.
     */
    private int mViewType;
    private int mVideoSizeType;
    private int mStreamType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_config);

        mTitleMenuImg = (ImageView) findViewById(R.id.iv_title_menu);
        mTitleBarTv = (TextView) findViewById(R.id.tv_title);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));

        // A missing extra falls back to 0, the stream-type screen.
        mViewType = getIntent().getIntExtra("localConfigType", 0);
        setUpToolbar(R.drawable.ic_back);

        LocalConfigFragment fragment = LocalConfigFragment.newInstance(mViewType);
        fragment.setChangeFragInterface(this);
        fragment.initData(getData());
        // Fragments restored after recreation come back without their list and callback, which are
        // set only through setters. Clearing the whole back stack first lets a freshly initialised
        // fragment replace them.
        if (savedInstanceState != null) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * For view type 0, the first row is a parent with type -1 whose two children carry types 0 and
     * 1, followed by rows of types 2 and 3; a stored value of 1 marks the parent and its second
     * child as selected. The parent's title value starts as the first child's label, and the
     * fragment's updateData swaps in the matching child's label. For view type 1, three flat rows
     * of types 0, 1 and 2 are built.
     */
    private List<LocalConfigItemModel> getData() {
        List<LocalConfigItemModel> items = new ArrayList<>();
        if (mViewType == 0) {  // 全屏显示时配置实时/子码流
            mStreamType = SharePreferenceUtil.getInt(this, "configMaxSizeStreamType", ProductUtil.appConfig.getDefaultStreamTypeInFullWindow());
            String[] stringArray = getResources().getStringArray(R.array.live_video_quality_values);
            List<LocalConfigItemModel> subModels = new ArrayList<>();
            String[] subStringArray = getResources().getStringArray(R.array.live_video_quality_default_values);
            // The children are built with an extra true argument that the flat rows omit.
            LocalConfigItemModel subModelMain = new LocalConfigItemModel(0, subStringArray[0], mStreamType == 0, true);
            LocalConfigItemModel subModelSeconary = new LocalConfigItemModel(1, subStringArray[1], mStreamType == 1, true);
            subModels.add(subModelMain);
            subModels.add(subModelSeconary);

            LocalConfigItemModel itemModelRealTime = new LocalConfigItemModel(-1, stringArray[0], mStreamType == 0 || mStreamType == 1);
            itemModelRealTime.setTitleValue(subStringArray[0]);
            itemModelRealTime.setmChildItemModel(subModels);
            itemModelRealTime.setIsParent(true);
            LocalConfigItemModel itemModelBalance = new LocalConfigItemModel(2, stringArray[1], mStreamType == 2);
            LocalConfigItemModel itemModelSmooth = new LocalConfigItemModel(3, stringArray[2], mStreamType == 3);
            items.add(itemModelRealTime);
            items.add(itemModelBalance);
            items.add(itemModelSmooth);
        } else if (mViewType == 1) {  // 实时窗口覆盖方式
            mVideoSizeType = SharePreferenceUtil.getInt(this, "configVideoAspectRatio", ProductUtil.appConfig.getDefaultVideoSize());
            String[] stringArray = getResources().getStringArray(R.array.live_video_size_values);
            LocalConfigItemModel smoothModel = new LocalConfigItemModel(0, stringArray[0], mVideoSizeType == 0);
            LocalConfigItemModel stretchModel = new LocalConfigItemModel(1, stringArray[1], mVideoSizeType == 1);
            LocalConfigItemModel equalModel = new LocalConfigItemModel(2, stringArray[2], mVideoSizeType == 2);
            items.add(smoothModel);
            items.add(stretchModel);
            items.add(equalModel);
        }
        return items;
    }

    /**
     * The title text is always cleared, and the click listener is attached even when the icon is
     * hidden.
     */
    private void setUpToolbar(int iconResId) {
        mTitleBarTv.setText("");
        if (iconResId > 0) {
            mTitleMenuImg.setImageDrawable(getResources().getDrawable(iconResId));
            mTitleMenuImg.setVisibility(View.VISIBLE);
        } else {
            mTitleMenuImg.setVisibility(View.GONE);
        }
        mTitleMenuImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The child fragment keeps the same view type, so it reads and writes the same preference key.
     * The back-stack entry lets Back return to the top list, whose onResume re-reads the
     * preference and refreshes its rows.
     */
    @Override
    public void changeFragment(LocalConfigItemModel model) {
        LocalConfigFragment fragment = LocalConfigFragment.newInstance(mViewType);
        fragment.setChangeFragInterface(this);
        fragment.initData(model.getmChildItemModel());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Despite its name, this stores the aspect-ratio value whenever the view type is not 0. isPop
     * is unboxed, so it must not be null.
     */
    @Override
    public void configStreamType(int streamType, Boolean isPop) {
        if (mViewType == 0) {
            SharePreferenceUtil.setInt(this, "configMaxSizeStreamType", streamType);
        } else {
            SharePreferenceUtil.setInt(this, "configVideoAspectRatio", streamType);
        }
        if (isPop) {
            onBackPressed();
        }
    }
}
