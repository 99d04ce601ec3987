// Stand-in for androidx's Insets: four sides, equal by value.
package e0

data class c_2(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        fun b(x: c_2, y: c_2) = c_2(maxOf(x.left, y.left), maxOf(x.top, y.top), maxOf(x.right, y.right), maxOf(x.bottom, y.bottom))
    }
}
