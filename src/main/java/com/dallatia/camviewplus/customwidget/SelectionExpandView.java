/*
 * Shows a labelled selection row whose content text follows the chosen item of an expandable list.
 * The label comes from the first attribute of the SelectionExpandView styleable, which parseAttrs
 * reads and setupContainer writes into the inflated container. The inner adapter builds item rows
 * from data-bound layouts. A click or a new data list goes through updateContent, which copies the
 * chosen item's content into the container. containerBinding is only assigned in setupContainer,
 * so updateContent relies on that having run first.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.expandview.AbstractRSExpandView;
import com.dallatia.camviewplus.customwidget.expandview.BaseExpandViewHolder;
import com.dallatia.camviewplus.customwidget.expandview.ExpandViewAdapter;
import com.dallatia.camviewplus.customwidget.expandview.ExpandViewItemViewModel;
import com.dallatia.camviewplus.databinding.ExpandviewContainerBinding;
import com.dallatia.camviewplus.databinding.RvItemExpandviewBinding;

import java.util.List;

public class SelectionExpandView extends AbstractRSExpandView<SelectionExpandView.SelectionExpandAdapter> {

    private ExpandviewContainerBinding containerBinding;

    /**
     * Label for the container; it stays null when no attributes were given, because parseAttrs
     * then returns early.
     */
    private String typeText;

    public SelectionExpandView(@NonNull Context context) {
        this(context, null);
    }

    public SelectionExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectionExpandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void parseAttrs(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectionExpandView);
        // Index 0 is the first attribute declared in the SelectionExpandView styleable.
        typeText = typedArray.getString(0);
        typedArray.recycle();
    }

    @Override
    protected void setupContainer(FrameLayout container) {
        // Passing true attaches the inflated layout straight to the container, so no separate
        // addView is needed.
        containerBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_expand_container, container, true);
        containerBinding.containerTvType.setText(typeText);
    }

    @Override
    protected SelectionExpandAdapter createAdapter() {
        // Starts with null data; items arrive later through setNewData.
        return new SelectionExpandAdapter(null);
    }

    @Override
    public void onItemClick(int position) {
        updateContent(position);
    }

    @Override
    public <T extends ExpandViewItemViewModel> void setNewData(List<T> list) {
        super.setNewData(list);
        // After new data arrives, the first item is shown by default: a list of three options
        // shows option 0's content until another is clicked.
        updateContent(0);
    }

    private void updateContent(int position) {
        ExpandViewItemViewModel item = mAdapter.getItem(position);
        // A null item, for example from an empty list, leaves the previous content text in place.
        if (item != null) {
            containerBinding.containerTvContent.setText(item.obserContent.get());
        }
    }

    class SelectionExpandAdapter extends ExpandViewAdapter<ExpandViewItemViewModel, SelectionExpandAdapter.ExpandViewHolder> {

        public SelectionExpandAdapter(List data) {
            super(data);
        }

        private RvItemExpandviewBinding getViewBind(ViewGroup parent, int viewType) {
            // Passing false leaves the view unattached, because the RecyclerView adds each item
            // view itself.
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_item_expandview, parent, false);
        }

        @Override
        protected void setVariable(ExpandViewHolder holder, ExpandViewItemViewModel item) {
            holder.mBinding.setData(item);
        }

        @NonNull
        @Override
        public ExpandViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ExpandViewHolder(getViewBind(viewGroup, i));
        }

        public class ExpandViewHolder extends BaseExpandViewHolder<RvItemExpandviewBinding> {

            public ExpandViewHolder(RvItemExpandviewBinding binding) {
                super(binding);
            }

        }
    }

}
