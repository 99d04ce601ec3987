// Stand-in for the results a task reports to, with or without a value, and c_2.c, which the task listener reads first.
package v7

object c_2 { val c = Unit }

interface m_2 {
    fun c()
    fun a(error: Throwable?)
}

interface l_2 {
    fun b(value: Any?)
    fun a(error: Throwable?)
}
