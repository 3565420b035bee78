/*
 * Runs a four-page device setup wizard in a ViewPager: welcome, language, date/time, summary.
 * curPager tracks the visible page and drives the Next/Previous labels, the toolbar menu and
 * title, and whether Next saves. The language and date/time pages report choices through the
 * IDeviceSetupListener callbacks. Each choice is forwarded to the view model, which keeps it for
 * saving, and to the summary page, which displays it. An EventBus event of type 101 carrying
 * WizardInfo refreshes the language and date/time pages.
 */
package com.dallatia.camviewplus.deviceedit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.base.IToolBarAvailable;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.deviceedit.data.WizardInfo;
import com.dallatia.camviewplus.deviceedit.fragment.DateTimeFragment;
import com.dallatia.camviewplus.deviceedit.fragment.DeviceSetupAction;
import com.dallatia.camviewplus.deviceedit.fragment.DeviceWelcomeFragment;
import com.dallatia.camviewplus.deviceedit.fragment.LanguesFragment;
import com.dallatia.camviewplus.deviceedit.fragment.SummaryFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSetupActivity extends BaseLifecycleActivity<DeviceSetupBinding, DeviceSetupViewModel> implements IDeviceSetupListener {

    private List<Fragment> mFragments = new ArrayList<>();
    private LanguesFragment mLanguesFragment;
    private DateTimeFragment mDateTimeFragment;
    private SummaryFragment mSummaryFragment;
    /**
     * Index of the visible page. It is kept in step both by onNext/onPrevious and by the
     * page-change listener, which also covers swipes.
     */
    private int curPager;
    private long devicePrimarykey;

    @Override
    protected void handleIntent() {
        // Without the extra this is -1. creatViewModel passes this value on, so it must be set
        // before the view model is created.
        devicePrimarykey = getIntent().getLongExtra("primaryKey", -1L);
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected DeviceSetupViewModel creatViewModel() {
        return new DeviceSetupViewModel(this, devicePrimarykey);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription for onWizardInfo is paired with unRegisterEvent in onDestroy.
        registerEvent();
        initToolbar();
        // initFragment must run before setupViewPager, because the adapter count and the offscreen
        // limit read the list size.
        initFragment();
        setupViewPager();
    }

    private void initToolbar() {
        mDataBinding.devicesetupToolbar.setTitle(R.string.DEVICESETTING_WIZARD_SETUP_GUIDE);
        mDataBinding.devicesetupToolbar.ivMenuVisibility(View.GONE);
        // The toolbar menu acts as cancel. It is hidden on the first page, where the Previous
        // button already reads Cancel.
        mDataBinding.devicesetupToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                onCancel(null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
    }

    private void initFragment() {
        // Only the language and date/time pages get this activity as their listener. The add order
        // fixes the page indices: 0 welcome, 1 language, 2 date/time, 3 summary.
        mLanguesFragment = LanguesFragment.newInstance(this);
        mDateTimeFragment = DateTimeFragment.newInstance(this);
        mSummaryFragment = SummaryFragment.newInstance();
        mFragments.add(DeviceWelcomeFragment.newInstance());
        mFragments.add(mLanguesFragment);
        mFragments.add(mDateTimeFragment);
        mFragments.add(mSummaryFragment);
    }

    private void setupViewPager() {
        mDataBinding.devicesetupPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curPager = position;
                // With four pages, position 3 is the last, so its Next button reads Save.
                if (saveMode()) {
                    mViewModel.obserNextText.set(R.string.IDS_SAVE);
                } else {
                    mViewModel.obserNextText.set(R.string.IDS_NEXT);
                }

                // Page 0 shows Cancel and hides the toolbar menu; every other page shows Previous
                // and the menu.
                if (curPager == 0) {
                    mDataBinding.devicesetupToolbar.ivMenuVisibility(View.GONE);
                    mViewModel.obserPreviousText.set(R.string.IDS_CANCEL);
                } else {
                    mDataBinding.devicesetupToolbar.ivMenuVisibility(View.VISIBLE);
                    mViewModel.obserPreviousText.set(R.string.IDS_PREVIOUS);
                }

                // Pages that don't implement IToolBarAvailable leave whatever title was set
                // before.
                if (mFragments.get(curPager) instanceof IToolBarAvailable) {
                    mDataBinding.devicesetupToolbar.setTitle(((IToolBarAvailable) mFragments.get(curPager)).getToolBarTitle());
                }
            }
        });
        mDataBinding.devicesetupPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments == null ? null : mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        curPager = 0;
        // A limit equal to the page count keeps every page retained, so the fragments referenced
        // by the fields here stay attached while off screen.
        mDataBinding.devicesetupPager.setOffscreenPageLimit(mFragments.size());
        mDataBinding.devicesetupPager.setCurrentItem(curPager);
    }

    private boolean saveMode() {
        return curPager == mFragments.size() - 1;
    }

    /**
     * On the last page Next saves instead of moving forward. Otherwise it advances curPager first
     * and then scrolls the pager to it.
     */
    public void onNext(View view) {
        if (saveMode()) {
            // 最后一页时保存向导信息
            mViewModel.saveWizardInfo();
        } else {
            if (curPager < mFragments.size() - 1)
                mDataBinding.devicesetupPager.setCurrentItem(++curPager, true);
        }
    }

    /**
     * On page 0 Previous behaves as Cancel, matching its label there.
     */
    public void onPrevious(View view) {
        if (curPager > 0) {
            mDataBinding.devicesetupPager.setCurrentItem(--curPager, true);
        } else {
            onCancel(view);
        }
    }

    public void onCancel(View view) {
        finish();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_setup;
    }

    /**
     * Each wizard callback updates two places: the view model, for saving, and the summary page,
     * for display.
     */
    @Override
    public void onSelectedLangues(int pos) {
        mViewModel.setSelLangues(pos);
        mSummaryFragment.setLangues(pos);
    }

    @Override
    public void onDateFormat(int pos, long timeStamp) {
        mViewModel.setDateFormat(pos);
        mSummaryFragment.setDateFormat(pos, timeStamp);
    }

    @Override
    public void onDateTime(int pos, long timeStamp) {
        mViewModel.setTimeMode(pos, timeStamp);
        mSummaryFragment.setTime(pos, timeStamp);
    }

    /**
     * Only offset and timeZoneId reach the view model; the hours string is used just for the
     * summary text.
     */
    @Override
    public void onTimeZone(int offset, String hours, String timeZoneId) {
        mViewModel.setTimeZone(offset, timeZoneId);
        mSummaryFragment.setTimeZone(hours);
    }

    /**
     * Delivered on the main thread; events of any type other than 101 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWizardInfo(DeviceSetupAction<WizardInfo> deviceAction) {
        if (deviceAction.getEventType() == 101) {
            mLanguesFragment.updatePager(deviceAction.getData());
            mDateTimeFragment.updatePager(deviceAction.getData());
        }
    }

}
