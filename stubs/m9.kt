// Stand-in for the argument and result types of k9.b_2, and the shared value a_2.a.
package m9

interface b_2

interface c_2

class a_2 private constructor() { companion object { @JvmField val a = a_2() } }
