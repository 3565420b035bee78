package com.dallatia.camviewplus.base.recyclerview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dallatia.camviewplus.R;

/**
 * The footer of the face list while more faces load, after a failure and at the end.
 */
public class FaceLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.face_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.face_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.face_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.face_load_more_end;
    }
}
