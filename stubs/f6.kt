// Stand-in for the Firebase app, known by its key.
package f6

class g_2(private val key: String) { fun f() = key }
