// Stand-in for the Flutter engine's reply that it hands to a message handler.
package w2

fun interface q_2 { fun o(reply: Any?) }
