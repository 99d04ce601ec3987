package app.webview

/** Holds the callback that a pigeon_newInstance reply reports to. */
class NewInstanceCallback(@JvmField val callback: (Any?) -> Unit)
