// Stand-in for the webview plugin's error type, sent to and from Dart as [code, message, details].
package io.flutter.plugins.webviewflutter

class AndroidWebKitError(val code: String, override val message: String?, val details: Any?) : Throwable()
