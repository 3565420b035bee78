/*
 * Shows one channel's weekly recording-schedule grid and lets the user edit it per recording type,
 * with the view model doing the loading, editing and saving. onCreate builds the grid headers and
 * listeners at once, but the type spinner and grid contents are filled only when the view model
 * posts "query_data_finish". After that, a spinner change repaints the grid for the chosen type,
 * and every grid edit is written back through updateRecSchedule. Both the toolbar back button and
 * the system back key check dataChange and offer a save dialog before leaving.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAction;
import com.dallatia.camviewplus.utils.LiveChannelSetUitl;

public class RemoteSettingChannelScheduleActivity extends BaseLifecycleActivity<ChannelScheduleBinding, RemoteSettingChannelScheduleViewModel> {

    /**
     * Key used to look up the channel. It is -1 when the intent lacks the extra, and it stays at
     * the field default 0 if handleIntent has not run before creatViewModel reads it.
     */
    private long channelPrimarykey;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingChannelScheduleViewModel creatViewModel() {
        return new RemoteSettingChannelScheduleViewModel(this, channelPrimarykey);
    }

    @Override
    protected void handleIntent() {
        if (getIntent() != null) {
            // -1 is the fallback when the extra is missing. The view model's loadData does nothing
            // if no channel is found for the key.
            channelPrimarykey = getIntent().getLongExtra("channel_primarykey", -1L);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps below use mDataBinding and mViewModel, so both must be ready once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        initToolbar();
        setupScheduleView();
        addObserve();
        showTipDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channel_schedule;
    }

    private void addObserve() {
        mViewModel.viewCallback.observe(this, new Observer<RemoteSettingAction>() {
            @Override
            public void onChanged(@Nullable RemoteSettingAction remoteSettingAction) {
                if (remoteSettingAction == null) return;
                switch (remoteSettingAction.getEventType()) {
                    // The spinner is wired only here, because the view model fills
                    // mScheduleAdapter during loading. Right after loading, getCurRecSchedule
                    // returns the motion type, which initRecTypeData marks as selected.
                    case "query_data_finish":
                        setupScheduleTypeSpinner();
                        refreshSchedule(mViewModel.getCurRecSchedule());
                        break;
                }
            }
        });
    }
    private void initToolbar(){
        mDataBinding.channelscheduleToolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed, so unsaved edits trigger the same save prompt.
                if (mViewModel.dataChange()) {
                    showNoticeDialog();
                } else {
                    finish();
                }
            }
        });
        mDataBinding.channelscheduleToolbar.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving without a listener keeps the screen open and only shows a toast with the
                // result.
                mViewModel.doSave();
            }
        });
    }
    /**
     * 设置录像计划类型下拉框
     */
    private void setupScheduleTypeSpinner() {
        mDataBinding.channelscheduleToolbar.spinnerRecType.setAdapter(mViewModel.mScheduleAdapter);
        mDataBinding.channelscheduleToolbar.spinnerRecType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the view model's list, which is the same list given to this
                // adapter. The grid is then repainted with the newly chosen type's data and
                // colour.
                mViewModel.updateSelectedScheduleItem(position);
                refreshSchedule(mViewModel.getCurRecSchedule());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 设置时间表
     */
    private void setupScheduleView() {
        // One column title per entry of the Week array.
        String[] weeks = getResources().getStringArray(R.array.Week);
        mDataBinding.channelscheduleExcelview.clearColumTitle();
        for (String week : weeks) {
            mDataBinding.channelscheduleExcelview.addColumTitle(week);
        }
        mDataBinding.channelscheduleExcelview.clearRowTitle();
        // Row titles are the AM half-hour labels followed by the PM labels. The first label of
        // each half gets small dark text and a divider so the grid shows where AM and PM start.
        String[] ams = getResources().getStringArray(R.array.AMHalfHour);
        for (int i = 0; i < ams.length; i++) {
            String s = ams[i];
            ScheduleExcelView.ExcelTitle rowTitle = mDataBinding.channelscheduleExcelview.newTitle().setTitle(s);
            if (i == 0) {
                rowTitle.setTextSize(8).setTextColor(R.color.colorPrimaryDark)
                        .setDivider(true).setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.channelscheduleExcelview.addRowTitle(rowTitle);
        }
        String[] pms = getResources().getStringArray(R.array.PMHalfHour);
        for (int i = 0; i < pms.length; i++) {
            String s = pms[i];
            ScheduleExcelView.ExcelTitle rowTitle = mDataBinding.channelscheduleExcelview.newTitle().setTitle(s);
            if (i == 0) {
                rowTitle.setTextSize(8).setTextColor(R.color.colorPrimaryDark)
                        .setDivider(true).setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.channelscheduleExcelview.addRowTitle(rowTitle);
        }
        mDataBinding.channelscheduleExcelview.setSpanSize(new ScheduleExcelView.SpanSize() {
            @Override
            public float getSpanWidth(ScheduleExcelView excelView, int colCount) {
                // The width is split evenly. For example, a width of 700 with 7 columns gives 100
                // per column.
                return excelView.getExcelWidth() / colCount;
            }

            @Override
            public float getSpanHeight(ScheduleExcelView excelView, int rowCount) {
                // The divisor is half the span-row count plus one. With 48 span rows it is 48 *
                // 0.5 + 1 = 25, so each unit is one twenty-fifth of the grid height.
                return excelView.getExcelHeight() / (excelView.getSpanRowCount() * 0.5f + 1);
            }
        });

        // commit is called only after the titles and span sizing are set.
        mDataBinding.channelscheduleExcelview.commit();
        mDataBinding.channelscheduleExcelview.setOnScheduleChangeListener(new ScheduleExcelView.OnScheduleChangeListener() {
            @Override
            public void onScheduleChange(int[][] schedule) {
                // Each edit goes into whichever recording type is currently selected in the view
                // model.
                mViewModel.updateRecSchedule(schedule);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void refreshSchedule(final LiveChannelSetUitl.RecSchedule recSchedule) {
        // The colour is set before the refresh so cells are drawn in the colour of the type being
        // shown.
        mDataBinding.channelscheduleExcelview.setScheduleColor(mViewModel.getCurScheduleColor(recSchedule));
        mDataBinding.channelscheduleExcelview.callRefrshSchedule(new ScheduleExcelView.OnScheduleSpanLoading() {

            // Filled once in onLoadStart and then read for every cell; the rawData argument is not
            // used.
            int[][] recScheduleData = null;

            @Override
            public void onLoadStart(int[][] rawData) {
                recScheduleData = mViewModel.getRecScheduleData(recSchedule);
            }

            @Override
            public boolean getSchedule(int row, int col) {
                // Any exception, such as an index outside the array or a null array, makes the
                // cell count as not scheduled.
                try {
                    return recScheduleData[row][col] != 0;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mViewModel.dataChange()) {
            showNoticeDialog();
        } else {
            super.onBackPressed();
        }
    }

    //显示是否保存录像计划提示框
    private void showNoticeDialog() {
        // The save action dismisses the dialog at once, and the screen closes only when the save
        // result arrives. The other action discards the edits and closes right away.
        showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int actionId) {
                mViewModel.doSave(new OnSaveInterationListener() {
                    @Override
                    public void onSave(RSDefine.RSErrorCode code) {
                        // Finishes whatever the result is, including the rs_fail reported on an
                        // error.
                        finish();
                    }
                });
                dialog.dismiss();
            }
        }, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int actionId) {
                dialog.dismiss();
                finish();
            }
        });
    }

    private void showTipDialog() {
        // Shown on every onCreate as a usage guide, with a single confirm button that only
        // dismisses it.
        CustomDialog.MessageDialogBuilder builler = createMessageDialogBuiler(R.string.IDS_NOTICE, R.string.SCHEDULE_USE_GIDE_CONTENT, 1);
        builler.addAction(R.string.IDS_CONFIRM, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int actionId) {
                dialog.dismiss();
            }
        });
        showMessageDialog(builler);
    }
}
