// Stand-in for the Pigeon helpers behind the host channels: the error list, the host call and the key-event callback.
package com.google.android.gms.internal.measurement

import io.flutter.plugins.webviewflutter.AndroidWebKitError
import java.net.URI

object a4_2 {
    /**
     * Pigeon's wrapError also appends the stack trace here.
     */
    fun y(e: Throwable): List<Any?> =
        if (e is AndroidWebKitError) listOf(e.code, e.message, e.details) else listOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}")
}

object i4_2 { fun j(text: String): Any? = URI(text).host }

fun interface n4_2 { fun a(handled: Boolean) }
