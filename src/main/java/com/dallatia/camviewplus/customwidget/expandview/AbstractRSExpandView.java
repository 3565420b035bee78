/*
 * The base class for a collapsible list widget. It inflates a shared layout that has a container
 * and a RecyclerView, lets subclasses fill the container and supply the adapter, and shows or
 * hides the list according to the expanded flag. Construction runs in a fixed order: parseAttrs,
 * then inflation, then setupContainer, then initRecyclerView. Because the subclass hooks run
 * inside the superclass constructor, subclass field initialisers have not run yet when they are
 * called. Item clicks from the adapter come back to this view as its listener.
 */
package com.dallatia.camviewplus.customwidget.expandview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ExpandViewBinding;

import java.util.List;

public abstract class AbstractRSExpandView<A extends ExpandViewAdapter> extends FrameLayout implements ExpandViewAdapter.OnItemClickListener {
    protected A mAdapter;

    protected ExpandViewBinding mBinding;
    /**
     * This starts false unless parseAttrs sets it, and initRecyclerView applies its value once the
     * list exists.
     */
    protected boolean expanded;

    public AbstractRSExpandView(@NonNull Context context) {
        this(context, null);
    }

    public AbstractRSExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractRSExpandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs before inflation, so mBinding is still null inside parseAttrs.
        parseAttrs(attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_expand, this, true);
        setupContainer(mBinding.expandviewFlContainer);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mBinding.expandviewRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = createAdapter();
        mAdapter.setOnItemClickListener(this);
        mBinding.expandviewRecycler.setAdapter(mAdapter);
        // This applies whatever expanded holds, so by default the list starts GONE.
        setExpanded(expanded);
    }

    public void setExpanded(boolean expand) {
        this.expanded = expand;
        // GONE takes the list out of layout entirely, so a collapsed widget occupies only the
        // container.
        mBinding.expandviewRecycler.setVisibility(expand ? View.VISIBLE : View.GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Overrides must call super, or the adapter never receives the data.
     */
    @CallSuper
    public <T extends ExpandViewItemViewModel> void setNewData(List<T> data) {
        mAdapter.setNewData(data);
    }

    protected abstract void setupContainer(FrameLayout expandViewFlContainer);

    protected abstract A createAdapter();

    protected void parseAttrs(AttributeSet attrs) {

    }

}
