// Stand-in for Pigeon's reply helpers: failures handed to a callback, and the error a listener walk throws.
package i1

import com.google.common.util.concurrent.d_2
import io.flutter.plugins.webviewflutter.AndroidWebKitError

object a_2 {
    fun p(code: String, message: String, details: String?): Any = d_2.e(AndroidWebKitError(code, message, details))

    fun n(error: Throwable, @Suppress("UNUSED_PARAMETER") api: String, callback: (Any?) -> Unit) = callback(d_2.e(error))

    fun q(code: String, message: String, details: String?, @Suppress("UNUSED_PARAMETER") api: String, callback: (Any?) -> Unit) = callback(p(code, message, details))

    fun i(index: Int, list: List<*>): Throwable = IllegalStateException("Unhandled item $index of $list")
}
