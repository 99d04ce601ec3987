// Stand-in for Firebase's user-agent parts: a library version, the global registrar and the publisher.
package w6

data class a_2(val name: String, val version: String)

class c_2(@Suppress("UNUSED_PARAMETER") kind: Int) { companion object { var b: c_2? = null } }

data class b_2(val versions: Set<Any?>, val registrar: c_2?)
