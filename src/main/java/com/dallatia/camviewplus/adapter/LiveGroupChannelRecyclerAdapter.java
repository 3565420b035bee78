/*
 * Shows channel groups, binding each RSGroup to a new LiveChannelGroupItemViewModel that receives
 * this adapter and the GroupItemInterface. Removing a group updates the adapter's list and the
 * shared GroupRepostiory and animates the row away. It then asks the GroupChannelView to refresh
 * its footer.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;
import com.dallatia.camviewplus.live.group.GroupItemInterface;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.util.List;

public class LiveGroupChannelRecyclerAdapter extends BaseQuickAdapter<RSGroup, LiveGroupChannelRecyclerAdapter.LiveChannelGroupViewHolder> {

    private Context context;
    private GroupChannelView groupChannelView;
    private GroupRepostiory groupRepostiory = GroupRepostiory.INSTANCE;

    /**
     * The same list object that is passed to the base adapter.
     */
    private List<RSGroup> data;
    private GroupItemInterface groupItemInterface;

    public LiveGroupChannelRecyclerAdapter(int layoutId, List<RSGroup> data, Context mContext, GroupItemInterface groupItemInterface) {
        super(layoutId, data);
        this.context = mContext;
        this.data = data;
        this.groupItemInterface =  groupItemInterface;
    }

    @Override
    protected void convert(LiveChannelGroupViewHolder helper, RSGroup item) {

        final ViewDataBinding binding = helper.getBinding();
        // Both branches set the visibility of the right view, because recycled rows may come from
        // either case; only the row at adapter position 0 hides it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.right).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.right).setVisibility(View.VISIBLE);
        }
        // A new view model on every bind, so a recycled row does not keep the previous group.
        LiveChannelGroupItemViewModel viewModel = new LiveChannelGroupItemViewModel(context, this, groupItemInterface);
        viewModel.setGroup(item);
        binding.setVariable(12, viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null)
            return super.getItemView(layoutResId, parent);
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public void setGroupChannelView(GroupChannelView groupChannelView) {
        this.groupChannelView = groupChannelView;
    }

    /**
     * indexOf finds the group by equals. When found, the group is removed from the list, deleted
     * from the repository, and only that row is animated out. The footer refresh runs even when
     * the group is not found, so setGroupChannelView must be called before remove.
     */
    public void remove(RSGroup group) {
        int removeIndex = getData().indexOf(group);
        if (removeIndex != -1) {
            getData().remove(removeIndex);
            groupRepostiory.deleteGroup(group);
            notifyItemRemoved(removeIndex);
        }
        groupChannelView.setRecyclerViewFooter();
    }

    public static class LiveChannelGroupViewHolder extends BaseViewHolder{

        public LiveChannelGroupViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

}
