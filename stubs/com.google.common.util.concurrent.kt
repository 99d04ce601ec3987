// Stand-in for the helper that turns an error into a failure result.
package com.google.common.util.concurrent

object d_2 { fun e(error: Throwable): Any = Result.failure<Unit>(error) }
