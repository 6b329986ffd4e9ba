// Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve: calls a
// JavaScript function of the page, each parameter passed as a quoted string.
package com.just.agentweb;

import android.webkit.WebView;

public class JsAccessEntrace {
    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    public void quickCallJs(String method, String... params) {
        StringBuilder script = new StringBuilder("javascript:").append(method).append('(');
        for (int i = 0; params != null && i < params.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
        }
        script.append(')');
        webView.post(() -> webView.evaluateJavascript(script.toString(), null));
    }
}
