package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.TextView
import com.google.android.gms.internal.measurement.n4_2
import java.io.IOException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Asserts what Example only prints: each test feeds the handlers a reply, message, task, insets or
 * view and compares what lands in got, or what comes back, with fixed values. JUnit builds a fresh
 * instance per test, so got starts empty and the reply, callback, key-event and result sinks
 * append to it in call order. Where a test depends on static state, as with the registrar in
 * w6.c_2.b, it resets that state first.
 */
@RunWith(RobolectricTestRunner::class)
class HandlersTest {
    /**
     * Everything the sinks below report, in order; assertions compare the whole list.
     */
    private val got = mutableListOf<Any?>()
    private val reply = w2.q_2 { got += it }
    /**
     * Records only the error code; a success handed to it would throw inside failure.
     */
    private val callback = NewInstanceCallback { got += failure(it).code }
    /**
     * Replies go to the outer kind 3 handler, which wraps the kind 0 handler around the n4_2
     * lambda.
     */
    private val keyEvents = WebViewChannelHandler(WebViewChannelHandler(n4_2 { got += it }, 0), 3)
    private val view = TextView(RuntimeEnvironment.getApplication())
    /**
     * Merged through mask 519 this gives top 24 and bottom 48.
     */
    private val insets = l0.x1_2(l0.u1_2(listOf(e0.c_2(0, 24, 0, 0), e0.c_2(0, 0, 0, 48))))
    /**
     * Implements both result shapes so kind 12 (m_2: done or error) and kind 13 (l_2: value or
     * error) can share it.
     */
    private val result = object : v7.m_2, v7.l_2 {
        override fun c() { got += "done" }
        override fun b(value: Any?) { got += value }
        override fun a(error: Throwable?) { got += error }
    }

    @Test fun errorReplyReachesTheCallback() {
        WebViewChannelHandler(NewInstanceCallback { got.add(failure(it).run { listOf(code, message, details) }) }, 0).o(listOf("bad", "Bad point", "why"))
        assertEquals(listOf(listOf("bad", "Bad point", "why")), got)
    }

    @Test fun successAndNonListReplies() {
        // Fifteen replies to handlers without a callback must add nothing; of the two below, only
        // the kind 1 non-list reply reports, as channel-error.
        for (k in 0..4) for (r in listOf(listOf(null), listOf("c", "m", null), 7)) PigeonMessageHandler(k).o(r)
        WebViewChannelHandler(callback, 0).o(listOf(null))
        WebViewChannelHandler(callback, 1).o("no reply")
        assertEquals(listOf("channel-error"), got)
    }

    @Test fun hostMessagesReply() {
        val client = WebViewClientImpl()
        // Kind 5 sets the flag and replies [null]; kind 6 replies the host as a one-item list, so
        // got holds [[null], [flutter.dev]].
        PigeonMessageHandler(5).d(listOf(client, true), reply)
        PigeonMessageHandler(6).d(listOf("https://flutter.dev/docs"), reply)
        assertEquals(listOf(listOf(null), listOf("flutter.dev")), got)
        assertTrue(client.shouldOverrideUrlLoading(null, null as WebResourceRequest?))
    }

    @Test fun hostMessageErrorsBecomeErrorLists() {
        // Both fail, the URI because of its space; each reply is an error list whose first item is
        // the exception's simple class name, as a4_2.y builds it.
        PigeonMessageHandler(5).d(listOf(WebViewClient(), true), reply)
        PigeonMessageHandler(6).d(listOf("not a uri"), reply)
        assertEquals(listOf("IllegalStateException", "URISyntaxException"), got.map { (it as List<*>)[0] })
    }

    @Test fun keyEventReplyTellsWhetherHandled() {
        // A JSON without handled and a null reply both report false; exactly one line is logged
        // under KeyEventChannel for the three replies.
        keyEvents.o(JSONObject("{\"handled\":true}"))
        keyEvents.o(JSONObject("{}"))
        keyEvents.o(null)
        assertEquals(listOf(true, false, false), got)
        assertEquals(1, ShadowLog.getLogsForTag("KeyEventChannel").size)
    }

    @Test fun factoriesBuildComponents() {
        val c = components()
        // Kinds 19, 20 and 21 must give three distinct objects, while a second kind 20 lookup must
        // return the same one.
        val executors = listOf(19, 20, 21).map { PigeonMessageHandler(it).b(c) }
        assertEquals(3, executors.toSet().size)
        assertSame(executors[1], PigeonMessageHandler(20).b(c))
        assertSame(l6.k.INSTANCE, PigeonMessageHandler(22).b(c))
        // The data class's toString shows the app key that kind 25 read from f6.g_2.
        assertEquals("Installations(appKey=[DEFAULT]+1:42:android:app)", PigeonMessageHandler(25).b(c).toString())
        assertEquals(2, (PigeonMessageHandler(0).b(c) as w6.b_2).versions.size)
        // The heartbeat controller must get the executor served under the background qualifier,
        // which is kind 19's.
        assertSame(executors[0], (WebViewChannelHandler(background, 8).b(c) as o6.c_2).executor)
        // Kind 7 hands back the value it holds, whatever the container.
        assertSame(view, WebViewChannelHandler(view, 7).b(c))
    }

    @Test fun registrarIsMadeOnce() {
        // Cleared first so the result does not depend on whether an earlier test already built a
        // registrar.
        w6.c_2.b = null
        // Two separate containers still share one registrar, so it lives in the static rather than
        // in a container.
        val first = (PigeonMessageHandler(0).b(components()) as w6.b_2).registrar
        assertSame(first, (PigeonMessageHandler(0).b(components()) as w6.b_2).registrar)
        assertSame(first, w6.c_2.b)
    }

    @Test fun taskReportsItsResult() {
        // Kind 12 reports success as done and drops the value, kind 13 passes the value, and both
        // pass the failure's exception unchanged, giving [done, token, e, e].
        WebViewChannelHandler(result, 12).n(Task("ignored", null))
        WebViewChannelHandler(result, 13).n(Task("token", null))
        val e = IOException("offline")
        WebViewChannelHandler(result, 12).n(Task(null, e))
        WebViewChannelHandler(result, 13).n(Task(null, e))
        assertEquals(listOf("done", "token", e, e), got)
    }

    @Test fun insetsPadAndUpdateState() {
        // Kind 0 returns the very instance it was given.
        assertSame(insets, PigeonMessageHandler(0).h(view, insets))
        WebViewChannelHandler(view, 2).h(view, insets)
        assertEquals(listOf(0, 24, 0, 48), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        // One listener with no items: the walk finishes and state.c holds the merged 0, 24, 0, 48.
        val state = o0.c_2(listOf(o0.a_2(emptyList())))
        WebViewChannelHandler(state, 3).h(view, insets)
        assertEquals(e0.c_2(0, 24, 0, 48), state.c)
    }

    @Test fun listenerWithItemsEndsWalkUnlessInsetsUnchanged() {
        val state = o0.c_2(listOf(o0.a_2(listOf("first")), o0.a_2(listOf("a", "b")), o0.a_2(emptyList())))
        // The expected failure names item 1 of the second listener's list, with the message
        // i1.a_2.i builds.
        val e = assertThrows(IllegalStateException::class.java) { WebViewChannelHandler(state, 3).h(view, insets) }
        assertEquals("Unhandled item 1 of [a, b]", e.message)
        // The failed call still recorded the insets, so repeating them returns the same instance
        // without throwing again.
        assertSame(insets, WebViewChannelHandler(state, 3).h(view, insets))
    }

    @Test fun viewPredicates() {
        view.isFocusableInTouchMode = true
        // Read before requestFocus, so it is false; after focusing it is true.
        val before = PigeonMessageHandler(0).c(view)
        view.requestFocus()
        assertEquals(listOf(false, true), listOf(before, PigeonMessageHandler(0).c(view)))
        // True when the view is an instance of a listed class: TextView matches, an empty array
        // matches nothing.
        assertEquals(listOf(true, false), listOf(arrayOf(String::class.java, TextView::class.java), arrayOf()).map { WebViewChannelHandler(it, 0).c(view) })
    }

    @Test fun acceptThrows() {
        val e = IOException("closed")
        // Kind 14 turns this exception into IllegalArgumentException, while kind 0 rethrows the
        // very instance.
        assertThrows(IllegalArgumentException::class.java) { PigeonMessageHandler(14).accept(e) }
        assertSame(e, assertThrows(IOException::class.java) { PigeonMessageHandler(0).accept(e) })
    }

    @Test fun argumentGivesValue() {
        // Kind 0 returns m9.a_2.a for an anonymous argument; the handler below returns the target
        // it holds.
        assertSame(m9.a_2.a, PigeonMessageHandler(0).a(object : m9.b_2 {}))
        val target = object : m9.c_2 {}
        assertSame(target, WebViewChannelHandler(target, 0).a(object : m9.b_2 {}))
    }
}
