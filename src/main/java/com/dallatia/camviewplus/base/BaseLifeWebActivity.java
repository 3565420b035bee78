/*
 * Data-bound lifecycle activity that drives an optional WebView through the activity lifecycle.
 * The WebView is paused and resumed along with the activity, detached and destroyed on destroy,
 * and the back key moves through its page history first.
 */
package com.dallatia.camviewplus.base;

import android.databinding.ViewDataBinding;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public abstract class BaseLifeWebActivity<DB extends ViewDataBinding, VM extends LifecycleViewModel>
        extends SimpleLifecycleActivity<DB, VM> {

    /**
     * Supplied by the subclass through setWebView. Every hook skips its WebView steps while this
     * is null.
     */
    protected WebView mWebView;

    public void setWebView(WebView mWebView) {
        this.mWebView = mWebView;
    }

    @Override
    protected void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
            // pauseTimers pauses timers for all WebViews in the process, so the matching
            // resumeTimers in onResume is required.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history. It reaches normal handling only when there is
        // no earlier page or no WebView.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
