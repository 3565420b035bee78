/*
 * Ties a WebView supplied by a subclass to the activity lifecycle: it pauses and resumes the view
 * and its timers with the activity, tears the view down on destroy, and sends the back key into
 * the page history. Each lifecycle hook acts on mWebView before calling super, and skips it while
 * mWebView is null.
 */
package com.bradalor.cirrus.googlehome;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

/** WebView容器Activity */
public abstract class BaseWebActivity extends DialogBaseActivity {
    /**
     * Assigned by subclasses; the resume, pause and destroy hooks here check it for null.
     */
    protected WebView mWebView;      //webview对象
    @Override
    protected void onResume() {
        if (mWebView != null) {
            // 恢复pauseTimers状态
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            // 暂停WebView及timers
            mWebView.onPause();
            mWebView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.clearHistory();
            mWebView.stopLoading();
            mWebView.loadUrl("about:blank");
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Keyevent back键监听处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
