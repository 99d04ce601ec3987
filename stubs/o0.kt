// Stand-in for the insets state that an insets listener keeps: its listeners and the last insets seen.
package o0

class c_2(val b: List<Any?>) {
    var c: e0.c_2? = null
    var d: e0.c_2? = null
}

class a_2(val a: List<Any?>)
