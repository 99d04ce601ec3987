package app.webview

/** Holds b, the callback that a pigeon_newInstance reply reports to. */
class h_2(@JvmField val b: (Any?) -> Unit)
