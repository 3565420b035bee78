/*
 * Shows a screen of four text links under a title bar whose left icon goes back. onCreate binds
 * the views, sets the title and back icon, and gives each link TextView a LinkMovementMethod so
 * links in its text respond to taps.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class LoginOrRepairActivity extends BaseActivity {


    @BindView(R.id.cdoubles_login_link)
    TextView loginTextView;
    @BindView(R.id.cdoubles_repair_link)
    TextView repairTextView;
    @BindView(R.id.cdoubles_home_link)
    TextView homeTextView;
    @BindView(R.id.cdoubles_video_link)
    TextView videoLinkTextView;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_toolbar_bg));
        ButterKnife.bind(this);
        // Needs ButterKnife.bind first, since it writes to the bound title views.
        changeToolbar(getString(R.string.ids_warranty), R.drawable.ic_back);
        // Without LinkMovementMethod, link spans in these texts would show but not open on tap.
        loginTextView.setMovementMethod(LinkMovementMethod.getInstance());
        repairTextView.setMovementMethod(LinkMovementMethod.getInstance());
        homeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        videoLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_or_repair;
    }


    /**
     * A drawable ID above zero shows the icon with that image; zero or less hides it.
     */
    private void changeToolbar(String text, int menuDrawableID) {
        titleBarTv.setText(text);
        if (menuDrawableID > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuDrawableID));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    /**
     * Wired by the binding to the title menu icon; a tap behaves like the system back key.
     */
    @OnClick(R.id.iv_title_menu)
    public void onclick(View v) {
        onBackPressed();
    }


}
