// Stand-in for Firebase's component factory and the qualifier that names a component by its type.
package k6

interface e_2 { fun b(container: z3.c_2): Any? }

data class p_2(val type: Class<*>) { companion object { fun a(type: Class<*>) = p_2(type) } }
