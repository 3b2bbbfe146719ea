/*
 * Enables JavaScript on each WebView that is passed in as onCreated.
 */
package app.files.ui

import android.webkit.WebView

object WebViewSettings : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.apply {
            settings.javaScriptEnabled = true
        }
    }
}
