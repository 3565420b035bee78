/*
 * setUpListScreen installs the shared toolbar-and-list layout, and the ViewCallback methods later
 * find its toolbar views by id. Each ViewCallback method posts its work with runOnUiThread, so a
 * view model may call it from any thread. One progress dialog is created on first use and reused.
 * onDestroy dismisses it so it is not left showing after the activity goes.
 */
package com.dallatia.camviewplus.faceintelligence.base;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;

/**
 * Base of the face screens. The view models' requests may come from the recorder's callback
 * thread, so each one runs on the UI thread.
 */
public abstract class FaceBaseActivity extends AppCompatActivity implements ViewCallback {

    /**
     * Stays null until the first showProgressDialog, then the same instance is shown and dismissed
     * each time after.
     */
    private ProgressDialog mProgressDialog;

    public abstract int getLayoutResId();

    /**
     * Shows a list screen: the layout's toolbar (face_toolbar) with back, the title and, when next
     * is not empty, a next text that calls onToolbarNext; returns its list (face_recycler).
     */
    protected RecyclerView setUpListScreen(@LayoutRes int layoutId, String title, String next) {
        // The layout must contain face_toolbar holding iv_title_menu, tv_title and tv_title_next,
        // and also face_recycler. If one is missing, findViewById returns null and the following
        // calls throw.
        setContentView(layoutId);
        View toolbar = findViewById(R.id.face_toolbar);
        ImageView ivBack = toolbar.findViewById(R.id.iv_title_menu);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> onBackPressed());
        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        TextView tvNext = toolbar.findViewById(R.id.tv_title_next);
        // A null or empty next hides the text. ChannelSelectionActivity passes null, for example,
        // so its toolbar shows no next button.
        tvNext.setVisibility(TextUtils.isEmpty(next) ? View.GONE : View.VISIBLE);
        tvNext.setText(next);
        tvNext.setOnClickListener(v -> onToolbarNext());
        RecyclerView recyclerView = findViewById(R.id.face_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        return recyclerView;
    }

    /**
     * Does nothing by default; a screen that passes a next text overrides this to act on the tap.
     */
    protected void onToolbarNext() {
    }

    @Override
    public void updateTitle(String title) {
        runOnUiThread(() -> {
            TextView tvTitle = findViewById(R.id.tv_title);
            // When the layout has no tv_title, for instance before setUpListScreen has run, the
            // new title is dropped.
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void updateTitleNext(String titleNext) {
        runOnUiThread(() -> {
            TextView tvNext = findViewById(R.id.tv_title_next);
            if (tvNext != null) {
                tvNext.setText(titleNext);
            }
        });
    }

    @Override
    public void showProgressDialog() {
        runOnUiThread(() -> {
            // Skips showing a dialog over an activity that is already finishing.
            if (isFinishing()) {
                return;
            }
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            // Repeated show requests do not stack dialogs, so a single dismiss closes it.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        });
    }

    @Override
    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void finished(Intent data) {
        runOnUiThread(() -> {
            // The result is always RESULT_OK, whatever the view model put in data, even when data
            // is null.
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy() so it does not stay attached to the
        // destroyed window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
