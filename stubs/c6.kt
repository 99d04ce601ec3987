// Stand-in for Play services Tasks: the completion listener and the finished task it is handed.
package c6

interface a_2 { fun n(task: c_2) }

interface c_2 {
    fun c(): Boolean
    fun b(): Any?
    fun a(): Exception?
}
