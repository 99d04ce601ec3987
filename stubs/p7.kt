// Stand-in for the Flutter engine's messaging callbacks: c_2 takes a reply from Dart, b_2 handles a message from Dart.
package p7

interface c_2 { fun o(reply: Any?) }

interface b_2 { fun d(message: Any?, reply: w2.q_2) }
