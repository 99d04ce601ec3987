package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The app's WebViewClient: shouldOverrideUrlLoading returns b, which the Dart side sets. */
class j1_2 : WebViewClient() {
    @JvmField var b = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = b
}
