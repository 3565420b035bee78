/*
 * Edits one channel's weekly deterrence schedule as a grid of days by half-hour slots. The channel
 * key from the intent builds the view model. A sticky deterrence-parameter event then hands the
 * view model its parameter list, and only after that are the grid's titles, sizing and cells built
 * from resources and the view model's schedule data. Grid edits flow back through updateSchedule.
 * Leaving with unsaved changes, by toolbar or back key, offers to save first.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAction;
import com.dallatia.camviewplus.remotesetting.data.DeterrenceParam;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteSettingChannelDeterenceScheduleActivity extends BaseLifecycleActivity<ChannelDeterenceScheduleBinding, RemoteSettingChannelDeterenceSchduleViewModel> {

    /**
     * Filled by handleIntent and passed to the view model in creatViewModel; it is -1 when the
     * intent carries no key.
     */
    private long channelPrimarykey;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingChannelDeterenceSchduleViewModel creatViewModel() {
        return new RemoteSettingChannelDeterenceSchduleViewModel(this, channelPrimarykey);
    }

    @Override
    protected void handleIntent() {
        channelPrimarykey = getIntent().getLongExtra("channel_primarykey", -1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the grid exists. The subscriber below is sticky, so a parameter event
        // posted before this page opened is still delivered, and that event is what builds the
        // grid.
        registerEvent();

        // init
        initToolbar();
        // The usage guide is shown on every creation, and its single confirm action only dismisses
        // it.
        showTipDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in onCreate so the destroyed page receives no further events.
        unRegisterEvent();
    }

    private void initToolbar() {
        mDataBinding.channeldeterencescheduleToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                // Unsaved edits bring up the save prompt instead of closing.
                if (mViewModel.dataChanged()) {
                    showNoticeDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void onRightText1() {
                // Saves with no listener, so the page stays open after saving.
                mViewModel.doSave();
            }
        });
    }

    private void setupScheduleView() {
        Resources res = getResources();
        String[] weekArray = res.getStringArray(R.array.Week);
        mDataBinding.channeldeterencescheduleView.clearColumTitle();// 先清空之前使用布局遗留的内容
        for (String week : weekArray) {
            mDataBinding.channeldeterencescheduleView.addColumTitle(week);
        }

        mDataBinding.channeldeterencescheduleView.clearRowTitle();// 先清空之前使用布局遗留的内容
        String[] amHalfHourArray = res.getStringArray(R.array.AMHalfHour);
        // Row titles are the AM slot labels followed by the PM ones, so the rows run through the
        // whole day in that order.
        for (int i = 0; i < amHalfHourArray.length; i++) {
            String time = amHalfHourArray[i];
            ScheduleExcelView.ExcelTitle pExcelTitle = mDataBinding.channeldeterencescheduleView.newTitle().setTitle(time);
            // The first label of each half-day is drawn smaller, in the dark primary colour and
            // with a divider, marking where AM and PM begin.
            if (i == 0) {
                pExcelTitle.setTextSize(8).setTextColor(R.color.colorPrimaryDark).setDivider(true).setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.channeldeterencescheduleView.addRowTitle(pExcelTitle);
        }
        String[] pmHalfHourArray = res.getStringArray(R.array.PMHalfHour);
        for (int i = 0; i < pmHalfHourArray.length; i++) {
            String time = pmHalfHourArray[i];
            ScheduleExcelView.ExcelTitle pExcelTitle = mDataBinding.channeldeterencescheduleView.newTitle().setTitle(time);
            if (i == 0) {
                pExcelTitle.setTextSize(8).setTextColor(R.color.colorPrimaryDark).setDivider(true).setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.channeldeterencescheduleView.addRowTitle(pExcelTitle);
        }

        mDataBinding.channeldeterencescheduleView.setSpanSize(new ScheduleExcelView.SpanSize() {
            @Override
            public float getSpanWidth(ScheduleExcelView view, int width) {
                return view.getExcelWidth() / width;
            }

            @Override
            public float getSpanHeight(ScheduleExcelView view, int height) {
                // The grid height is split into one full unit plus half a unit per span row. For
                // example, 48 span rows give a divisor of 1 + 24 = 25.
                return view.getExcelHeight() / (1 + view.getSpanRowCount() * 0.5f);
            }
        });

        // Applies the titles and span sizing set above; the change listener is attached only
        // afterwards.
        mDataBinding.channeldeterencescheduleView.commit();

        mDataBinding.channeldeterencescheduleView.setOnScheduleChangeListener(new ScheduleExcelView.OnScheduleChangeListener() {
            @Override
            public void onScheduleChange(int[][] buffer) {
                // Each grid edit is pushed to the view model as the whole day-by-slot buffer.
                mViewModel.updateSchedule(buffer);
            }
        });
    }

    private void refreshSchedule() {
        mDataBinding.channeldeterencescheduleView.setScheduleColor(getResources().getColor(R.color.schedules_deterence));
        mDataBinding.channeldeterencescheduleView.callRefrshSchedule(new ScheduleExcelView.OnScheduleSpanLoading() {
            int[][]scheduleData = null;
            @Override
            public void onLoadStart(int[][] buffer) {
                // Fetched once per refresh, so every getSchedule call during the load reads the
                // same snapshot.
                scheduleData = mViewModel.getScheduleData();
            }

            @Override
            public boolean getSchedule(int day, int time) {
                try {
                    // A nonzero entry marks the cell as scheduled. Any exception, such as a null
                    // snapshot or an index outside it, leaves the cell unscheduled.
                    return scheduleData[day][time] != 0 ;
                }catch (Exception e){}
                return false;
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMotionParam(RemoteSettingAction<List<DeterrenceParam>> action) {
        switch (action.getEventType()) {
            case "type_deterenceparam":
                // The list is stored before the grid is built and refreshed, because
                // refreshSchedule reads the view model's schedule data.
                mViewModel.setDeterrenceParamList(action.getData());
                setupScheduleView();
                refreshSchedule();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mViewModel.dataChanged()) {
            showNoticeDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showNoticeDialog() {
        showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int index) {
                // The dialog closes at once, but the page finishes only when the save callback
                // fires, whatever error code it reports.
                mViewModel.doSave(new OnSaveInterationListener() {
                    @Override
                    public void onSave(RSDefine.RSErrorCode err) {
                        finish();
                    }
                });
                dialog.dismiss();
            }
        }, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int index) {
                // The discard choice closes the page without saving.
                dialog.dismiss();
                finish();
            }
        });
    }

    private void showTipDialog() {
        CustomDialog.MessageDialogBuilder dialogBulder = createMessageDialogBuiler(R.string.IDS_NOTICE, R.string.SCHEDULE_USE_GIDE_CONTENT, 1);
        dialogBulder.addAction(R.string.IDS_CONFIRM, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int index) {
                dialog.dismiss();
            }
        });

        showMessageDialog(dialogBulder);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channel_deterence_schedule;
    }
}
