/*
 * Drives the webview handlers and the component factories once each under Robolectric and prints
 * what comes back, so the behaviour can be read rather than asserted. Components plays the
 * component runtime: every lookup reruns the matching factories, so any sharing between two
 * lookups comes from the factories themselves. components() registers held values
 * (WebViewChannelHandler kind 7) next to factories (PigeonMessageHandler kinds 0 and 19), and main
 * pulls further parts through that container. Calls that may throw go through show, so one failure
 * is printed and the rest still runs.
 */
package app.webview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.TextView
import com.google.android.gms.internal.measurement.n4_2
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The component runtime: each key is served by the factories registered for it. */
class Components(private vararg val parts: Pair<Any, k6.e_2>) : z3.c_2 {
    /**
     * Keys match with ==, so a Class and a k6.p_2 qualifier wrapping that same Class are different
     * keys; each match's factory is called now with this container and nothing is cached.
     */
    private fun all(key: Any) = parts.filter { it.first == key }.map { it.second.b(this) }
    /**
     * first() throws NoSuchElementException when no part is registered for the type; with several,
     * the earliest registered wins.
     */
    override fun a(type: Class<*>) = all(type).first()
    override fun b(qualified: k6.p_2) = all(qualified).first()
    /**
     * Returns a provider: the lookup happens each time the lambda is invoked, not when c is
     * called.
     */
    override fun c(type: Class<*>) = { a(type) }
    /**
     * Collects every factory's result for the qualifier into a set; equal results collapse, so the
     * two w6.a_2 entries both survive only because their name and version differ.
     */
    override fun f(qualified: k6.p_2) = all(qualified).toSet()
}

/** Play services' part: a finished task. */
class Task(private val value: Any?, private val error: Exception?) : c6.c_2 {
    /**
     * Success exactly when no error was given; value and error are returned as passed, even if
     * both are set.
     */
    override fun c() = error == null
    override fun b() = value
    override fun a() = error
}

/**
 * Expects a failed Result carrying an AndroidWebKitError; a non-Result, a success (null exception)
 * or another exception type fails the cast and throws.
 */
fun failure(result: Any?) = (result as Result<*>).exceptionOrNull() as AndroidWebKitError

/**
 * Key under which the container serves the scheduled executor that PigeonMessageHandler(19)
 * builds.
 */
val background = k6.p_2.a(ScheduledExecutorService::class.java)

/**
 * The two w6.a_2 entries share one qualifier, so f() returns both versions as a set of two, which
 * HandlersTest checks through kind 0.
 */
fun components() = Components(
    Context::class.java to WebViewChannelHandler(RuntimeEnvironment.getApplication(), 7),
    f6.g_2::class.java to WebViewChannelHandler(f6.g_2("[DEFAULT]+1:42:android:app"), 7),
    k6.p_2.a(w6.a_2::class.java) to WebViewChannelHandler(w6.a_2("fire-core", "21.0.0"), 7),
    k6.p_2.a(w6.a_2::class.java) to WebViewChannelHandler(w6.a_2("kotlin", "2.2.21"), 7),
    w6.b_2::class.java to PigeonMessageHandler(0),
    background to PigeonMessageHandler(19),
)

/** Start: plays the hosts and prints what the handlers give back. */
@RunWith(RobolectricTestRunner::class)
class Example {
    // Catches any Throwable, errors included, and prints it in place of a result so the later
    // steps still run.
    private fun show(what: String, block: () -> Any?) = println("$what: " + try { block() } catch (e: Throwable) { "threw $e" })

    @Test fun main() {
        val reply = w2.q_2 { println("  reply $it") }
        val callback = NewInstanceCallback { println("  callback got " + failure(it).run { listOf(code, message, details) }) }
        // Feeds a success list, an error list and a non-list reply.
        for (r in listOf(listOf(null), listOf("bad", "Rejected", "why"), "none")) show("WebViewClient reply $r") { PigeonMessageHandler(2).o(r) }
        WebViewChannelHandler(callback, 0).o(listOf("no-point", "Point unknown", null))
        WebViewChannelHandler(callback, 1).o(null)
        val client = WebViewClientImpl()
        // This call sets the client's flag, so the shouldOverrideUrlLoading printed next is true;
        // the plain WebViewClient in the following call is expected back as an error list.
        PigeonMessageHandler(5).d(listOf(client, true), reply)
        println("shouldOverrideUrlLoading = " + client.shouldOverrideUrlLoading(null, null as WebResourceRequest?))
        PigeonMessageHandler(5).d(listOf(WebViewClient(), true), reply)
        // Replies with the URI's host, here flutter.dev.
        PigeonMessageHandler(6).d(listOf("https://flutter.dev/docs"), reply)
        // The JSON's handled flag reaches the n4_2 lambda through two WebViewChannelHandler
        // layers, kind 3 outside and kind 0 inside.
        for (r in listOf(JSONObject("{\"handled\":true}"), JSONObject("{\"handled\":false}"))) WebViewChannelHandler(WebViewChannelHandler(n4_2 { println("handled = $it") }, 0), 3).o(r)
        val container = components()
        // Kinds 19, 20 and 21 each give a scheduled executor; 22 gives the main-thread executor,
        // 25 the installations part keyed by the app key, 0 the user-agent publisher.
        for (k in listOf(19, 20, 21, 22, 25, 0)) show("PigeonMessageHandler($k)") { PigeonMessageHandler(k).b(container) }
        // True when kind 20 hands back the same executor twice and kind 0 uses the registrar
        // stored in w6.c_2.b.
        show("same again") { PigeonMessageHandler(20).b(container) === PigeonMessageHandler(20).b(container) && (PigeonMessageHandler(0).b(container) as w6.b_2).registrar === w6.c_2.b }
        show("heartbeat controller") { WebViewChannelHandler(background, 8).b(container) }
        val result = object : v7.l_2 { override fun b(value: Any?) = println("task value $value"); override fun a(error: Throwable?) = println("task failed $error") }
        // Kind 13 passes a success's value to b and a failure's exception to a.
        WebViewChannelHandler(result, 13).n(Task("token", null))
        WebViewChannelHandler(result, 13).n(Task(null, IOException("offline")))
        // types[0] sets top 24 and types[1] bottom 48; 519 = 512 + 7 has bits 0 and 1 set and
        // hidden is 0, so d() is 24 and a() is 48.
        val insets = l0.x1_2(l0.u1_2(listOf(e0.c_2(0, 24, 0, 0), e0.c_2(0, 0, 0, 48))))
        val view = TextView(RuntimeEnvironment.getApplication())
        // HandlersTest expects this to pad the view to 0, 24, 0, 48.
        WebViewChannelHandler(view, 2).h(view, insets)
        println("passed through ${PigeonMessageHandler(0).h(view, insets) === insets}, padding ${view.paddingTop} ${view.paddingBottom}")
        // One listener holding one pending item; state.c stays null until a kind 3 call records
        // insets.
        val state = o0.c_2(listOf(o0.a_2(listOf("pending"))))
        show("changed insets") { WebViewChannelHandler(state, 3).h(view, insets) }
        // A second call with the same insets is expected to return them unchanged.
        show("state ${state.c}, unchanged insets") { WebViewChannelHandler(state, 3).h(view, insets) === insets }
        // A view that is not focusable in touch mode does not take focus while the device is in
        // touch mode.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Kind 0 asks whether the view has focus; the array form asks whether the view is an
        // instance of one of the listed classes.
        show("focused, is a TextView") { listOf(PigeonMessageHandler(0).c(view), WebViewChannelHandler(arrayOf(TextView::class.java), 0).c(view)) }
        // Kind 14 is expected to throw IllegalArgumentException; kind 0 rethrows the exception it
        // is given.
        show("accept kind 14") { PigeonMessageHandler(14).accept(null) }
        show("accept kind 0") { PigeonMessageHandler(0).accept(IOException("stream closed")) }
        val target = object : m9.c_2 {}
        // Both are expected true: kind 0 gives the shared m9.a_2.a, a WebViewChannelHandler gives
        // back the value it holds.
        show("a(argument)") { listOf(PigeonMessageHandler(0).a(object : m9.b_2 {}) === m9.a_2.a, WebViewChannelHandler(target, 0).a(object : m9.b_2 {}) === target) }
    }
}
