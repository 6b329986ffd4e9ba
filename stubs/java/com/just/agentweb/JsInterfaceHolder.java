// Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve: adds Java
// objects to the page's JavaScript.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint("JavascriptInterface")
    public JsInterfaceHolder addJavaObject(String key, Object object) {
        webView.addJavascriptInterface(object, key);
        return this;
    }
}
