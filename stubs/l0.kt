// Stand-in for androidx's window insets: the insets listener, the insets and their per-type table.
package l0

import android.view.View
import e0.c_2

interface p_2 { fun h(view: View, insets: x1_2): x1_2 }

/** Window insets; d() and a() are the top and bottom of the visible system bars (types 519). */
class x1_2(@JvmField val a: u1_2) {
    fun d() = a.h(519).top
    fun a() = a.h(519).bottom
}

/** types[i] are the insets of type 1 shl i; a type in hidden counts only when visibility is ignored. */
class u1_2(private val types: List<c_2>, private val hidden: Int = 0) {
    fun h(mask: Int) = i(mask and hidden.inv())
    fun i(mask: Int) = types.indices.filter { mask shr it and 1 == 1 }.fold(c_2(0, 0, 0, 0)) { r, t -> c_2.b(r, types[t]) }
}
