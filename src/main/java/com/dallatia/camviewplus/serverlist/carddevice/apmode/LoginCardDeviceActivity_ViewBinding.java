/*
 * Fills LoginCardDeviceActivity's title views, both credential fields and the Done button from a
 * root view. Clicks on the back icon and on Done go to the activity's onClick. Those two clickable
 * views are kept here so unbind can detach their listeners. unbind nulls every field it set and
 * throws if it is called twice.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class LoginCardDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private LoginCardDeviceActivity target;

    /**
     * Stored only so unbind can remove the back icon's click listener.
     */
    private View view2131296774;

    private View view2131296535;

    @UiThread
    public LoginCardDeviceActivity_ViewBinding(LoginCardDeviceActivity target) {
        // Searches from the decor view, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginCardDeviceActivity_ViewBinding(final LoginCardDeviceActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
        target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
        // The credential fields are only looked up, and the activity reads them when Done is
        // clicked.
        target.userName = Utils.findRequiredViewAsType(source, R.id.carddevice_user_name, "field 'userName'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.carddevice_password, "field 'password'", EditText.class);
        // castView throws if done_login is not a Button.
        view = Utils.findRequiredView(source, R.id.done_login, "field 'Done' and method 'onClick'");
        target.Done = Utils.castView(view, R.id.done_login, "field 'Done'", Button.class);
        view2131296535 = view;
        // The debouncing listener drops a repeat tap that arrives before the first is handled, so
        // a double tap starts ConnectDeviceActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCardDeviceActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMenuImg = null;
        target.titleNextImg = null;
        target.titleBarTv = null;
        target.userName = null;
        target.password = null;
        target.Done = null;

        // Removes both listeners, since each one holds a reference to target.
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296535.setOnClickListener(null);
        view2131296535 = null;
    }
}
