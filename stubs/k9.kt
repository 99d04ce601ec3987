// Stand-in for the functional interfaces the handlers implement: a consumer, a function and a marker.
package k9

interface a_2 { fun accept(value: Any?) }

interface b_2 { fun a(argument: m9.b_2): Any? }

interface c_2
