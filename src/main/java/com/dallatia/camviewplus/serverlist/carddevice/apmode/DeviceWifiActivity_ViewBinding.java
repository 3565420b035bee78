/*
 * Fills DeviceWifiActivity's title views, the Wi-Fi settings link, the finish button, the
 * copy-password icon and both text fields from a root view. Clicks on four of these views go to
 * the activity's single onClick. The constructor finds each view by id and casts it to its field
 * type, failing at bind time if either step does not match. The four clickable views are kept here
 * so unbind can detach their listeners. unbind nulls every field it set and throws if it is called
 * a second time.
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

public class DeviceWifiActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private DeviceWifiActivity target;

    /**
     * One of four stored clickable views, each kept only so unbind can clear its listener.
     */
    private View view2131296774;

    private View view2131296456;

    private View view2131296615;

    private View view2131296475;

    @UiThread
    public DeviceWifiActivity_ViewBinding(DeviceWifiActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceWifiActivity_ViewBinding(final DeviceWifiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
        target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
        view2131296774 = view;
        // The debouncing listener drops a repeat tap that arrives before the first is handled, so
        // onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
        // castView throws IllegalStateException if this view is not a TextView, even though any
        // view type could take the click.
        view = Utils.findRequiredView(source, R.id.connect_device_wifi, "field 'connectDeivceWifi' and method 'onClick'");
        target.connectDeivceWifi = Utils.castView(view, R.id.connect_device_wifi, "field 'connectDeivceWifi'", TextView.class);
        view2131296456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_connect_device_wifi, "field 'finishConnectDeivceWifi' and method 'onClick'");
        target.finishConnectDeivceWifi = Utils.castView(view, R.id.finish_connect_device_wifi, "field 'finishConnectDeivceWifi'", Button.class);
        view2131296615 = view;
        // A debounced finish tap matters here, because each run can open the Wi-Fi settings and
        // schedule another recheck.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coppy_password, "field 'coppyPassword' and method 'onClick'");
        target.coppyPassword = Utils.castView(view, R.id.coppy_password, "field 'coppyPassword'", ImageView.class);
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both text fields are only looked up. Nothing listens to them, and the activity reads and
        // writes them directly.
        target.deviceWifiPassword = Utils.findRequiredViewAsType(source, R.id.device_wifi_password, "field 'deviceWifiPassword'", EditText.class);
        target.deviceWifiName = Utils.findRequiredViewAsType(source, R.id.device_wifi_name, "field 'deviceWifiName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceWifiActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMenuImg = null;
        target.titleNextImg = null;
        target.titleBarTv = null;
        target.connectDeivceWifi = null;
        target.finishConnectDeivceWifi = null;
        target.coppyPassword = null;
        target.deviceWifiPassword = null;
        target.deviceWifiName = null;

        // Detaches each stored listener, since every listener holds a reference to target.
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
    }
}
