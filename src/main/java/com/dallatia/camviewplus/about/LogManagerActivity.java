/*
 * Lists the app's log and crash files in a vertical list and hands taps on its rows to
 * LogManagerViewModel. onCreate binds the views, creates the view model and builds the list. The
 * file scan runs on an IO thread, and on the main thread its result refills logList, the list the
 * adapter already holds. The same list then goes to the view model, so its click handlers index
 * the rows the adapter shows. Each onResume sets the title bar to the log title with a back icon
 * and no right-hand icon.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LogRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LogManagerActivity extends BaseActivity {
    private static final String TAG = "LogManagerActivity";
    @NonNull
    @BindView(R.id.log_recyc_view)
    RecyclerView recyclerView;

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    /**
     * The binding looks these two up as optional, so they stay null if the layout lacks them;
     * iv_title_menu is looked up as required there despite its annotation.
     */
    @Nullable
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    private LogRecycViewAdapter mAdapter;
    /**
     * Shared with the adapter and, after loading, with the view model; initData refills it in
     * place so every holder keeps seeing the same object.
     */
    private List<LogItemModel> logList = new ArrayList<>();

    private LogManagerViewModel logManagerViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Must run before initLogRecyclerView and changeToolbar, which read the bound fields.
        ButterKnife.bind(this);
        // Created before the list is built because initLogRecyclerView attaches this object's
        // listeners.
        logManagerViewModel = new LogManagerViewModel(this);
        initLogRecyclerView();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The 0 hides the right-hand icon, since changeToolbar shows an icon only for an ID above
        // zero.
        changeToolbar(getString(R.string.ABOUT_LOG), R.drawable.ic_back, 0);
    }

    /**
     * 初始化LogRecycleView
     */
    private void initLogRecyclerView() {
        // This only starts the scan; its result is delivered through the main looper after
        // onCreate returns, so mAdapter, assigned below, is set before onNext uses it.
        initData();
        mAdapter = new LogRecycViewAdapter<>(R.layout.log_item, logList);
        mAdapter.setOnItemChildClickListener(logManagerViewModel.listener);
        mAdapter.setOnItemLongClickListener(logManagerViewModel.longClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // Directories are scanned in this order, so log files come before crash files in the list.
        Observable.fromIterable(Arrays.asList(AppUtil.logPath, AppUtil.CRASH_DIR))
                .map(dir -> {
                    File dirFile = new File(dir);
                    if (dirFile.exists()) {
                        // Files ending in .xlog are left out, and a missing directory gives an
                        // empty list instead of an error.
                        return FileUtils.listFilesInDirWithFilter(dirFile, pathname -> !pathname.getName().endsWith(".xlog"));
                    } else {
                        return Collections.<File>emptyList();
                    }
                })
                .toList()
                .map(listList -> {
                    // toList gathered one file list per directory; these are flattened into
                    // absolute paths, so two logs and one crash file give three paths in directory
                    // order.
                    List<String> filePathList = new ArrayList<>();
                    for (List<File> fileList : listList) {
                        for (File file : fileList) {
                            filePathList.add(file.getAbsolutePath());
                        }
                    }
                    return filePathList;
                })
                .flatMapObservable(strings -> {
                    // Each path becomes one row model, and the whole list is emitted once.
                    List<LogItemModel> list = new ArrayList<>();
                    for (String str : strings) {
                        list.add(new LogItemModel(str));
                    }
                    return Observable.just(list);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LogItemModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<LogItemModel> logItemModels) {
                        // Clearing and refilling keeps the adapter's reference valid.
                        logList.clear();
                        logList.addAll(logItemModels);
                        logManagerViewModel.setLogItemModelList(logList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed scan is only logged, and the list stays empty.
                        RSLog.e(LogManagerActivity.TAG, e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @OnClick(R.id.iv_title_menu)
    public void onclick(View v) {
        onBackPressed();
    }

    /**
     * Sets the title and shows each icon only when its drawable ID is above zero, hiding it
     * otherwise.
     */
    private void changeToolbar(String text, int menuDrawableID, int nextDrawableID) {
        titleBarTv.setText(text);
        if (menuDrawableID > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuDrawableID));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextDrawableID > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextDrawableID));
            titleNextImg.setVisibility(View.VISIBLE);

        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_log_manager;
    }
}
