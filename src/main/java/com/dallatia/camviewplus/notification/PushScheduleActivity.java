/*
 * Edits the weekly push schedule of one device in a grid of weekdays by half-hours. The device key
 * comes from the intent and goes into PushScheduleViewModel, whose data fills the grid once it
 * reports "init data finish" and again whenever the spinner selects another schedule type. Each
 * grid edit sends the whole span matrix back to the view model. The toolbar save button saves in
 * place. Leaving by back press or the toolbar back icon with unsaved changes offers to save or
 * discard first.
 */
package com.dallatia.camviewplus.notification;

import android.arch.lifecycle.Observer;
import android.content.Intent;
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

public class PushScheduleActivity extends BaseLifecycleActivity<PushScheduleBinding, PushScheduleViewModel> {
    /**
     * Holds -1 when the intent has no "primaryKey" extra.
     */
    private long devPrimarykey;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_push_schedule;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected PushScheduleViewModel creatViewModel() {
        // Reads devPrimarykey, so handleIntent must already have run when the view model is
        // created.
        return new PushScheduleViewModel(getApplicationContext(),devPrimarykey);
    }

    @Override
    protected void handleIntent() {
        Intent intent=getIntent();
        devPrimarykey=intent.getLongExtra("primaryKey",-1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewCallbackObserver();
        setupToolbar();
        setupScheduleView();
        setupScheduleTypeSpinner();
        showTipDialog();
    }
    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back icon: unsaved changes prompt a dialog, otherwise the
        // screen closes normally.
        if(mViewModel.dataChanged()){
            showNoticeDialog();
        }else{
            super.onBackPressed();
        }
    }
    private void addViewCallbackObserver() {
        mViewModel.obserViewCallback
                .observe(this, new Observer<NotificationEvent>() {
                    @Override
                    public void onChanged(@Nullable NotificationEvent event) {
                        // Only the "init data finish" event acts; it draws the grid for the first
                        // time.
                        switch (event.getEventType()) {
                            case "init data finish":
                                refreshSchedule();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void refreshSchedule() {
        mDataBinding.pushscheduleExcelview.callRefrshSchedule(new ScheduleExcelView.OnScheduleSpanLoading() {
            // Takes one snapshot of the view model's matrix at the start of each refresh; every
            // cell query then reads that snapshot.
            int[][] recScheduleData=null;
            @Override
            public void onLoadStart(int[][] schedule) {
                recScheduleData=mViewModel
                        .getRecScheduleData();
            }

            @Override
            public boolean getSchedule(int xIndex, int yIndex) {
                boolean reslut=false;
                try {
                    if(recScheduleData[xIndex][yIndex]!=0){
                        reslut=true;
                    }
                }catch (Exception e){
                }
                return reslut;
            }
        });
    }

    private void setupScheduleTypeSpinner() {
        mDataBinding.pushscheduleToolbar.spinnerRecType.setAdapter(mViewModel.mScheduleAdapter);
        mDataBinding.pushscheduleToolbar.spinnerRecType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Switches the view model to the chosen schedule type, then redraws the grid from
                // that type's data.
                mViewModel.updateSelectedScheduleItem(i);
                refreshSchedule();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setupScheduleView() {
        // One column per entry of the Week array.
        String week[]=getResources().getStringArray(R.array.Week);
        mDataBinding.pushscheduleExcelview.clearColumTitle();
        for (String temp:week) {
            mDataBinding.pushscheduleExcelview.addColumTitle(temp);
        }
        mDataBinding.pushscheduleExcelview.clearRowTitle();

        // AM half-hour labels are added first and PM labels after them, so the rows run through
        // the day in order. The first label of each half gets small dark text and a divider, which
        // marks where that half begins.
        String amHalfTime[]=getResources().getStringArray(R.array.AMHalfHour);
        for (int i = 0; i < amHalfTime.length; i++) {
            String temp =amHalfTime[i];
            ScheduleExcelView.ExcelTitle excelTitle= mDataBinding.pushscheduleExcelview
                    .newTitle().setTitle(temp);

            if(i==0){
                excelTitle.setTextSize(8).setTextColor(R.color.colorPrimaryDark).setDivider(true).setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.pushscheduleExcelview.addRowTitle(excelTitle);
        }
        String pmHalfTime[]=getResources().getStringArray(R.array.PMHalfHour);
        for (int i = 0; i < pmHalfTime.length; i++) {
            String temp =pmHalfTime[i];
            ScheduleExcelView.ExcelTitle excelTitle= mDataBinding.pushscheduleExcelview
                    .newTitle().setTitle(temp);
            if(i==0){
                excelTitle.setTextSize(8).setTextColor(R.color.colorPrimaryDark).setDivider(true).setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.pushscheduleExcelview.addRowTitle(excelTitle);
        }

        mDataBinding.pushscheduleExcelview.setSpanSize(new ScheduleExcelView.SpanSize() {
            @Override
            public float getSpanWidth(ScheduleExcelView scheduleExcelView, int columnCount) {
                // Each column gets an equal share of the width; for example, a width of 700 over 7
                // columns gives 100.
                return scheduleExcelView.getExcelWidth()/columnCount;
            }

            @Override
            public float getSpanHeight(ScheduleExcelView scheduleExcelView, int rowCount) {
                // The divisor is half the span row count plus one. With 48 span rows it is 48 *
                // 0.5 + 1 = 25, so a height of 1000 gives 40 per span.
                return scheduleExcelView.getExcelHeight()/ (scheduleExcelView.getSpanRowCount()*0.5f+1);
            }
        });
        mDataBinding.pushscheduleExcelview.setScheduleColor(getResources().getColor(R.color.schedule_push));
        // Called after the titles, sizing and colour are all set; the change listener is attached
        // afterwards.
        mDataBinding.pushscheduleExcelview.commit();
        mDataBinding.pushscheduleExcelview.setOnScheduleChangeListener(new ScheduleExcelView
                .OnScheduleChangeListener() {
            @Override
            public void onScheduleChange(int[][] scheduleSpans) {
                // Every edit passes the whole span matrix to the view model, not just the cell
                // that changed.
                mViewModel.updateRecSchedule(scheduleSpans);
            }
        });
    }

    private void setupToolbar() {
        mDataBinding.pushscheduleToolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mViewModel.dataChanged()){
                    showNoticeDialog();
                }else{
                    finish();
                }
            }
        });
        mDataBinding.pushscheduleToolbar.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener is passed, so saving from the toolbar keeps the screen open.
                mViewModel.doSave(null);
            }
        });
    }
    private void showNoticeDialog() {
        // The first action saves and closes the screen when onSave reports back, whatever error
        // code it carries; the dialog closes at once, before the save finishes. The second action
        // discards the changes and closes the screen.
        showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                mViewModel.doSave(new OnSaveInterationListener() {
                    @Override
                    public void onSave(RSDefine.RSErrorCode errorCode) {
                        finish();
                    }
                });
                dialog.dismiss();
            }
        }, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

    }

    private void showTipDialog() {
        // The usage tip is shown each time the screen is created.
        CustomDialog.MessageDialogBuilder builder =createMessageDialogBuiler(R.string.IDS_NOTICE,R.string.SCHEDULE_USE_GIDE_CONTENT, 1);
        builder.addAction(R.string.IDS_CONFIRM , new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {dialog.dismiss();
            }
        });
        showMessageDialog(builder);

    }
}
