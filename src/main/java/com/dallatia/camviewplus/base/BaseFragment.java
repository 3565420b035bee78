/*
 * Base fragment that logs its lifecycle to Bugly and RSLog under the tag the subclass supplies. It
 * saves whether it was hidden and reapplies that show or hide state when restored. It also forces
 * the host activity to portrait on every resume.
 */
package com.dallatia.camviewplus.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dallatia.common.log.RSLog;
import com.tencent.bugly.crashreport.BuglyLog;

public abstract class BaseFragment extends Fragment {


    private String TAG = BaseFragment.class.getSimpleName();

    /**
     * Bundle key under which onSaveInstanceState stores isHidden().
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * Tag used for every lifecycle log line in both loggers.
     */
    public abstract String getLogTAG();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BuglyLog.i(getLogTAG(), "===>> onCreate");
        RSLog.i(getLogTAG(), "===>> onCreated");

        /********************************
         * 当activity因为系统回收内存导致销毁，当activity被恢复时因为系统已经保持了你的Fragment,
         * 若此时没有对fragment进行判断
         * 直接创建Fragment就会导致Fragment重复的问题
         ********************************/
        if (savedInstanceState != null) {
            // A missing key reads as false, so the fragment is shown.
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            // The fragment manager has already restored this fragment, so its show or hide state
            // is fixed here instead of adding a duplicate.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            // 提交修改
            ft.commit();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records the visibility that onCreate reapplies after the activity is recreated.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onResume() {
        BuglyLog.i(getLogTAG(), "===>> onResume");
        RSLog.i(getLogTAG(), "===>> onResume");
        super.onResume();
        // Locks the whole host activity to portrait each time this fragment resumes.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        BuglyLog.i(getLogTAG(), "===>> onPause");
        RSLog.i(getLogTAG(), "===>> onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        BuglyLog.i(getLogTAG(), "===>> onStop");
        RSLog.i(getLogTAG(), "===>> onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuglyLog.i(getLogTAG(), "===>> onDestroy");
        RSLog.i(getLogTAG(), "===>> onDestroy");
        RSLog.close();
    }

}
