/*
 * Finds the title bar, the Wi-Fi name and password fields, the swap link and the next button in a
 * view tree, and writes them into the SetWorkWifiActivity fields. Clicks on the back icon, the
 * swap link and the next button all go to the activity's onClick. The views that get listeners are
 * also kept here so unbind can detach them. unbind nulls every bound field and works once.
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

/**
 * Binds the work Wi-Fi screen's views and routes its three clicks to onClick.
 */
public class SetWorkWifiActivity_ViewBinding implements Unbinder {
  private SetWorkWifiActivity target;

  private View viewMenu;

  private View viewSwap;

  private View viewNext;

  @UiThread
  public SetWorkWifiActivity_ViewBinding(SetWorkWifiActivity target) {
    // Binds against the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWorkWifiActivity_ViewBinding(final SetWorkWifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error; castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewMenu = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until its reset posted to
    // the main thread runs, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.wifiNameText = Utils.findRequiredViewAsType(source, R.id.wifi_name_edit, "field 'wifiNameText'", TextView.class);
    target.wifiPwdText = Utils.findRequiredViewAsType(source, R.id.wifi_pwd_edit, "field 'wifiPwdText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.swap_wifi, "field 'swapWifi' and method 'onClick'");
    target.swapWifi = Utils.castView(view, R.id.swap_wifi, "field 'swapWifi'", TextView.class);
    viewSwap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sww_next_button, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.sww_next_button, "field 'nextButton'", Button.class);
    viewNext = view;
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
    SetWorkWifiActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.wifiNameText = null;
    target.wifiPwdText = null;
    target.swapWifi = null;
    target.nextButton = null;

    // Listeners are detached so these views no longer reference the activity through them.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewSwap.setOnClickListener(null);
    viewSwap = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
