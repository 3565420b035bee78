/*
 * Base activity that sets up each screen and supplies shared helpers to subclasses. onCreate
 * inflates the layout from getLayoutResId, makes the layout root fit system windows on API 19 and
 * up, binds ButterKnife views and applies the keep-screen-on preference. When the activity is
 * rebuilt from saved state, it shows one restored fragment and hides the rest so they don't stack.
 * startActivityForResult is throttled by a static two-slot timestamp array that every instance
 * shares. The other helpers cover EventBus registration, a single message dialog at a time, the
 * tutorial overlay and the soft keyboard.
 */
package com.dallatia.camviewplus.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Created once in onCreate. It holds the activity only through a weak reference, so a pending
     * message cannot keep a finished activity in memory.
     */
    private ProcessHandler mHandler;
    private TutorialView mTutorialView = null;
    private NetWorkStateReceiver mNetWorkStateReceiver = null;

    /**
     * The message dialog currently shown by showMessageDialog. It is replaced on each show, so at
     * most one is tracked at a time.
     */
    private CustomDialog messageDialog;

    /**
     * Layout that onCreate passes to setContentView. Subclasses that inflate with data binding use
     * the same id again.
     */
    public abstract int getLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before findViewById and ButterKnife.bind, because both of them read the
        // hierarchy it inflates.
        setContentView(getLayoutResId());
        initHandler();

        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
        // Child 0 of android.R.id.content is the root view of the layout that was just set.
        View parentView = contentFrameLayout.getChildAt(0);
        // The layout root is inset by the system bar areas instead of drawing under them.
        if (parentView != null && Build.VERSION.SDK_INT >= 19) {
            parentView.setFitsSystemWindows(true);
        }

        ButterKnife.bind(this);

        /********************************
         * 当activity因为系统回收内存导致销毁，当activity被恢复时因为系统已经保持了你的Fragment,
         * 若此时没有对fragment进行判断
         * 直接创建Fragment就会导致Fragment重复的问题
         ********************************/
        if (savedInstanceState != null) {
            //通过FragmentManager记录当前Fragment示例 重新启动时获取对应index的fragment
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                boolean first = false;
                // The loop walks from the end and skips null entries, so the last non-null
                // fragment is shown and every earlier one is hidden. For example, [A, B, null]
                // shows B and hides A.
                for (int i = fragmentList.size() - 1; i >= 0; i--) {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment != null) {
                        if (!first) {
                            fragmentTransaction.show(fragmentList.get(i));
                            first = true;
                        } else {
                            fragmentTransaction.hide(fragmentList.get(i));
                        }
                    }
                }
                // All the show and hide changes are applied in one transaction.
                fragmentTransaction.commit();
            }
        }
        // 通过读取配置确认执行保持屏幕亮屏
        keepScreenOn();
    }

    public void setTutorialView(TutorialView tutorialView) {
        mTutorialView = tutorialView;
    }

    public TutorialView getmTutorialView() {
        return mTutorialView;
    }

    /**
     * Hides the overlay and drops the reference. onResume calls this, so an overlay never survives
     * a return to the activity.
     */
    public void removeTutorialView() {
        if (mTutorialView != null) {
            mTutorialView.hide();
            mTutorialView = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initHandler() {
        if (mHandler == null) {
            mHandler = new ProcessHandler(this);
        }
    }

    @Override
    protected void onResume() {
        // The overlay is removed before super.onResume runs.
        removeTutorialView();
        super.onResume();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // 防止出现双击症状
        if (isOnDoubleClick(300)) {
            // Activity.startActivity also routes through this method, so plain launches are
            // throttled as well. Because TIME_ARRAY is static, a launch within 300 ms of the
            // previous one from any BaseActivity is dropped.
            RSLog.d(TAG, "============start activity double clicked==============");
            return;
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Holds the uptime in milliseconds of the two most recent isOnDoubleClick calls, with the
     * older value in slot 0. It is shared by every caller.
     */
    private static final long[] TIME_ARRAY = new long[2];

    /**
     * Each call shifts the times left, records now, and reports whether the older time falls
     * within duration. With duration 300, calls at 1000 and 1200 leave [1000, 1200], and 1000 >=
     * 900 returns true. A later call at 1600 leaves [1200, 1600], and 1200 >= 1300 returns false.
     * The time is recorded even when true is returned, so a rapid series keeps being rejected.
     */
    public static boolean isOnDoubleClick(int duration) {
        // 实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最后一个时间的前一个时间间隔小于DURATION，则认为发生了双击事件
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.length - 1);
        TIME_ARRAY[TIME_ARRAY.length - 1] = SystemClock.uptimeMillis();
        return TIME_ARRAY[0] >= (SystemClock.uptimeMillis() - duration);
    }

    /**
     * handleMessage does not read the message. It only writes a crash-info entry when the activity
     * has been collected or the reference field is null.
     */
    static class ProcessHandler extends Handler {

        WeakReference<BaseActivity> mWeakReference;

        public ProcessHandler(BaseActivity activity) {
            mWeakReference = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null) {
                if (mWeakReference.get() == null) {
                    CrashHandler.saveCrashInfo2File("BaseActivity-888");
                }
            } else {
                CrashHandler.saveCrashInfo2File("BaseActivity-889");
            }
        }
    }

    /**
     * Reads the "configLockScreen" preference, which defaults to the product config. True adds
     * FLAG_KEEP_SCREEN_ON. False clears it, so a flag set earlier on this window is removed.
     */
    private void keepScreenOn() {
        if (SharePreferenceUtil.getBoolean(this, "configLockScreen",
                ProductUtil.appConfig.isLockScreen())) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else {
            if (getWindow() != null) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * EventBus throws if the same subscriber is registered twice, so the isRegistered check makes
     * repeated calls harmless.
     */
    protected void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters only when registered, so it is safe to call even if registerEvent never ran.
     */
    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void dismissMessageDialog() {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    /**
     * Uses dialog style 0.
     */
    protected CustomDialog.MessageDialogBuilder createMessageDialogBuiler(@StringRes int titleResId,
                                                                          @StringRes int messageResId) {
        return createMessageDialogBuiler(titleResId, messageResId, 0);
    }

    protected CustomDialog.MessageDialogBuilder createMessageDialogBuiler(@StringRes int titleResId,
                                                                          @StringRes  int messageResId, int dialogStyle) {
        return new CustomDialog.MessageDialogBuilder(this, dialogStyle)
                .setTitle(titleResId)
                .setMessage(messageResId);
    }

    /**
     * The previous dialog is dismissed first, so a new one never stacks on an old one. A null
     * builder just closes the current dialog.
     */
    protected void showMessageDialog(CustomDialog.MessageDialogBuilder messageDialogBuiler) {
        dismissMessageDialog();
        if( messageDialogBuiler != null) {
            messageDialog = messageDialogBuiler.show();
        }
    }

    /**
     * The right action is OK and runs rightActionLisner. The left action is "don't save" and runs
     * leftActionLisner.
     */
    protected void showSaveNoticeDialog(CustomDialogAction.ActionListener rightActionLisner,
                                        CustomDialogAction.ActionListener leftActionLisner) {
        CustomDialog.MessageDialogBuilder builder = createMessageDialogBuiler(R.string.IDS_NOTICE, R.string.CHANNELSETTING_SAVE_TO_EFFECT);
        builder.addAction(0, R.string.IDS_OK, 0, rightActionLisner)
                .setLeftAction(R.string.IDS_DONT_SAVE, 2,leftActionLisner);
        showMessageDialog(builder);
    }

    /**
     * The view must be focusable and must hold focus before showSoftInput, because the input
     * method manager shows the keyboard only for the focused view.
     */
    protected void showSoftInput(View view) {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        view.setFocusable(true);
        view.requestFocus();
        im.showSoftInput(view, 0);
    }
}
