/*
 * Shows one level of configuration rows in a RecyclerView through LocalConfigAdapter and reports
 * taps to its host through ChangeFragInterface. The host must call initData and
 * setChangeFragInterface before the view is created, because onActivityCreated passes the list to
 * the adapter. On each resume it reads the stored value for its view type and re-marks the rows,
 * so returning from a child list shows the new choice on the parent row. Taps on rows either open
 * a sub-list or apply the row's type, in both cases by calling back into the host.
 */
package com.dallatia.camviewplus.local.config;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalConfigAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.util.List;

public class LocalConfigFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private LocalConfigAdapter adapter;
    private View fragmentView;
    private RecyclerView mRvConfig;
    private List<LocalConfigItemModel> mConfigList;
    private ChangeFragInterface mChangeFragInterface;
    private int mViewType;

    /**
     * The view type goes into the arguments, so it survives recreation, unlike the list and the
     * callback.
     */
    public static LocalConfigFragment newInstance(int viewType) {
        Bundle args = new Bundle();
        args.putInt("localConfigType", viewType);
        LocalConfigFragment fragment = new LocalConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setChangeFragInterface(ChangeFragInterface intFace) {
        this.mChangeFragInterface = intFace;
    }

    /**
     * updateData mutates these same model objects, and the adapter is given this list in
     * initRvConfig.
     */
    public void initData(List<LocalConfigItemModel> list) {
        this.mConfigList = list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.frag_local_config, container, false);
        mRvConfig = (RecyclerView) fragmentView.findViewById(R.id.rv_config);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRvConfig();

    }

    @Override
    public void onResume() {
        // Other view types keep type 2 and skip the preference read.
        mViewType = getArguments().getInt("localConfigType");
        if (mConfigList != null) {
            int type = 2;
            if (mViewType == 0) {
                type = SharePreferenceUtil.getInt(getActivity(), "configMaxSizeStreamType", ProductUtil.appConfig.getDefaultStreamTypeInFullWindow());
            } else if (mViewType == 1) {
                type = SharePreferenceUtil.getInt(getActivity(), "configVideoAspectRatio", ProductUtil.appConfig.getDefaultVideoSize());
            }

            updateData(type);
            // adapter is already set here, because onActivityCreated runs before onResume.
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    private void initRvConfig() {
        adapter = new LocalConfigAdapter(R.layout.item_local_config, mConfigList);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mRvConfig.addItemDecoration(itemDecoration);
        mRvConfig.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvConfig.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Each row is marked when its own type matches or when one of its children matches; a matching
     * child also supplies the row's title value. Example with view type 0 and type 1 in the top
     * list: the parent row (type -1) finds child 1, is selected and shows that child's label,
     * while rows 2 and 3 are cleared.
     */
    private void updateData(int type) {
        for (LocalConfigItemModel item : mConfigList) {
            if (item.getType() == type) {
                item.setIsSelect(true);
            } else {
                if (item.getmChildItemModel() != null) {
                    boolean isFound = false;
                    for (LocalConfigItemModel childItem : item.getmChildItemModel()) {
                        if (childItem.getType() == type) {
                            isFound = true;
                            item.setIsSelect(true);
                            item.setTitleValue(childItem.title.get());
                            break;
                        }
                    }
                    if (!isFound) {
                        item.setIsSelect(false);
                    }
                } else if (mViewType == 0) {  // 全屏模式，组包了，取消某一个选择框，还有通道的子码时的显示
                    if(item.getType() == 0 && type != 1){
                        item.setIsSelect(true);
                    } else if(item.getType() == 1 && type != 1){
                        item.setIsSelect(false);
                    } else {
                        item.setIsSelect(false);
                    }
                } else if (mViewType == 1) {
                    item.setIsSelect(false);
                }
            }
        }
    }

    @Override
    public String getLogTAG() {
        return "LocalConfigFragment";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mConfigList != null && mConfigList.size() > 0 && position >= 0) {
            LocalConfigItemModel itemData = mConfigList.get(position);
            // Rows flagged as parent and not child open their sub-list through the host. Every
            // other row is marked at once and saved.
            if (!itemData.isChild.get() && itemData.isParent.get()) {
                mChangeFragInterface.changeFragment(itemData);
            } else {
                updateData(itemData.getType());
                adapter.notifyDataSetChanged();
                // The row's getIsChild value becomes the host's pop flag, so a row that reports
                // true closes the sub-list after saving.
                mChangeFragInterface.configStreamType(itemData.getType(), itemData.getIsChild());
            }
        }
    }
}
