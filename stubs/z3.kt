// Stand-in for Firebase's component container, which its runtime hands to each factory.
package z3

import k6.p_2

interface c_2 {
    fun a(type: Class<*>): Any?
    fun b(qualified: p_2): Any?
    fun c(type: Class<*>): Any?
    fun f(qualified: p_2): Set<Any?>
}
