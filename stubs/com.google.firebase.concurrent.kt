// Stand-in for Firebase's executors registrar: three shared scheduled executors, each made on first use.
package com.google.firebase.concurrent

import java.util.concurrent.Executors

object ExecutorsRegistrar {
    class Once<T>(make: () -> T) { private val value by lazy(make); fun get() = value }

    val a = Once { Executors.newScheduledThreadPool(4) }
    val b = Once { Executors.newScheduledThreadPool(2) }
    val c = Once { Executors.newSingleThreadScheduledExecutor() }
}
