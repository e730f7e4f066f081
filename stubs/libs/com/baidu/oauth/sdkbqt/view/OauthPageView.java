/*
 * Stand-in for a page view of the Baidu OAuth SDK (com.baidu.oauth.sdkbqt), which no registry
 * serves: only the member the app calls, its WebView.
 */
package com.baidu.oauth.sdkbqt.view;

import android.webkit.WebView;

public class OauthPageView {
    public WebView webView;
}
