/*
 * Fills ConnectDeviceActivity's view fields from a root view and sends clicks on the title menu
 * icon and the Retry button to the activity's onClick. The constructor finds each view by id,
 * casts it to the field's type and stores it on the activity. It also keeps the two clickable
 * views so that unbind can detach their listeners. unbind nulls every field it set and works only
 * once per binding.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.loadingindicator.indicators.AVLoadingIndicatorView;

public class ConnectDeviceActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how it detects a
     * second call.
     */
    private ConnectDeviceActivity target;

    /**
     * Kept only so unbind can remove the click listener from the title menu icon.
     */
    private View view2131296774;

    private View view2131296537;

    @UiThread
    public ConnectDeviceActivity_ViewBinding(ConnectDeviceActivity target) {
        // Searches from the window's decor view, so every id must already be in the content view.
        // Call this after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectDeviceActivity_ViewBinding(final ConnectDeviceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent. A layout without iv_title_menu therefore fails at bind time instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
        target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
        view2131296774 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the first one is
        // handled, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
        // Retry shares the single onClick handler, and the activity tells the two views apart by
        // id.
        view = Utils.findRequiredView(source, R.id.done_retry, "field 'Retry' and method 'onClick'");
        target.Retry = Utils.castView(view, R.id.done_retry, "field 'Retry'", Button.class);
        view2131296537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.connectDeviceStatus = Utils.findRequiredViewAsType(source, R.id.connect_device_status, "field 'connectDeviceStatus'", ImageView.class);
        target.connectingDevice = Utils.findRequiredViewAsType(source, R.id.connecting_device, "field 'connectingDevice'", TextView.class);
        target.connectingDevExplain = Utils.findRequiredViewAsType(source, R.id.connecting_dev_explain, "field 'connectingDevExplain'", TextView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.card_device_avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectDeviceActivity target = this.target;
        // A second unbind throws because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMenuImg = null;
        target.titleNextImg = null;
        target.titleBarTv = null;
        target.Retry = null;
        target.connectDeviceStatus = null;
        target.connectingDevice = null;
        target.connectingDevExplain = null;
        target.avi = null;

        // Listeners are removed because each one holds a reference to target.
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
    }
}
