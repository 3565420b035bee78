/*
 * Shows a Google Home help page bundled in the app assets inside a WebView. The toolbar title
 * comes from the intent's "showhelppage" extra, and the back icon finishes the activity. The page
 * URL carries the system language and the product's language pack as query parameters.
 */
package com.dallatia.camviewplus.help;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

/**
 * Google Home帮助页面
 */
public class HelpGoogleHomeActivity extends BaseWebActivity {

    private static final String baseUrl = "file:///android_asset/webpage/MobileWeb/googlehome/help.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("showhelppage");
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        setUpToolbar(R.drawable.ic_back, title);
        initWebView();
        mWebView = (WebView) findViewById(R.id.ghome_webview);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_ghome;
    }

    private void setUpToolbar(@IdRes int iconRes, String title) {
        ImageView imageView = (ImageView) findViewById(R.id.iv_title_menu);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        imageView.setImageResource(iconRes);
        textView.setText(title);
        // Tapping the icon closes this screen directly through finish().
        imageView.setOnClickListener(v -> finish());
    }

    private void initWebView() {
        mWebView = (WebView) findViewById(R.id.ghome_webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        // The query carries the language code from AppUtil and the language pack from the product
        // config, each inserted as returned.
        String url = baseUrl + "?language=" + AppUtil.getSysLanguageSend2Web() + "&lgpack=" + ProductUtil.appConfig.getLgPack();
        mWebView.loadUrl(url);
    }

}
