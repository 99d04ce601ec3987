/*
 * A WebViewClient whose URL-loading decision is a plain flag, false until set, returned for every
 * request whatever the view or request.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The app's WebViewClient; the Dart side sets what shouldOverrideUrlLoading returns. */
class WebViewClientImpl : WebViewClient() {
    @JvmField var returnValueForShouldOverrideUrlLoading = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = returnValueForShouldOverrideUrlLoading
}
