/*
 * Bundles several single-method callback roles into one class and picks each behaviour from the
 * kind code fixed at construction. The methods o and handleReply turn a channel reply into either
 * an AndroidWebKitError report or a channel-error report. The method d decodes a message list,
 * runs the request and answers through reply.o with a one-element success list or the list that
 * a4_2.y returns for the caught throwable. The method b resolves values from the container, and
 * accept always throws. The methods a, c and h ignore kind.
 */
package app.webview

import android.view.View
import android.webkit.WebViewClient

import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import io.flutter.plugins.webviewflutter.AndroidWebKitError

import java.io.IOException

import l0.x1_2

/**
 * 统一实现多态接口的类，根据 kind 区分不同角色。
 */
class PigeonMessageHandler(@JvmField val kind: Int) : p7.c_2, p7.b_2, l0.p_2, b8.c_2, k9.a_2, k9.c_2, k6.e_2, k9.b_2 {
    /** 接收 (value, kind) 形式的构造调用，丢弃 value 仅用 kind。 */
    constructor(@Suppress("UNUSED_PARAMETER") value: Any?, kind: Int) : this(kind)

    override fun a(argument: m9.b_2): Any? = m9.a_2.a

    /**
     * Kind 14 throws IllegalArgumentException for any value, with Integer.MAX_VALUE grouped by
     * locale (2,147,483,647 in English). Any other kind casts the value to IOException and throws
     * it, so a value of another type surfaces as ClassCastException.
     */
    override fun accept(value: Any?) {
        when (kind) {
            14 -> throw IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE))
            else -> throw value as IOException
        }
    }

    /**
     * Kinds 19 to 21 call get() on the matching ExecutorsRegistrar field. Kind 22 touches
     * ExecutorsRegistrar.a and then returns the l6.k singleton. Kind 25 delegates to
     * FirebaseInstallationsRegistrar. Every other kind builds w6.b_2.
     */
    override fun b(container: z3.c_2): Any? = when (kind) {
        19 -> ExecutorsRegistrar.a.get()
        20 -> ExecutorsRegistrar.c.get()
        21 -> ExecutorsRegistrar.b.get()
        22 -> {
            // 读取静态字段，确保 ExecutorsRegistrar 已初始化
            ExecutorsRegistrar.a
            l6.k.INSTANCE
        }
        25 -> FirebaseInstallationsRegistrar.a(container)
        else -> {
            val set = container.f(k6.p_2.a(w6.a_2::class.java))
            // 双重检查的延迟单例
            var registrar: w6.c_2? = w6.c_2.b
            // The first read skips locking once w6.c_2.b is set. The re-read under the lock stops
            // two threads that both saw null from each storing its own instance.
            if (registrar == null) {
                synchronized(w6.c_2::class.java) {
                    registrar = w6.c_2.b
                    if (registrar == null) {
                        registrar = w6.c_2(0)
                        w6.c_2.b = registrar
                    }
                }
            }
            w6.b_2(set, registrar)
        }
    }

    /**
     * Ignores kind and is true while the view or one of its descendants holds focus.
     */
    override fun c(view: View): Boolean = view.hasFocus()

    /**
     * Kind 5 expects [WebViewClient, Boolean] and any other kind expects [String]. The list casts
     * run outside the try, so only failures inside it become an error reply.
     */
    override fun d(message: Any?, reply: w2.q_2) {
        when (kind) {
            5 -> {
                val args = message as List<Any?>
                val client = args[0] as WebViewClient
                val returnValue = args[1] as Boolean
                val wrapped: List<Any?> = try {
                    // Only WebViewClientImpl clients hold the flag. Other clients get an
                    // IllegalStateException reported through reply.
                    if (client !is WebViewClientImpl) {
                        throw IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.")
                    }
                    client.returnValueForShouldOverrideUrlLoading = returnValue
                    listOf(null)
                } catch (e: Throwable) {
                    a4_2.y(e)
                }
                reply.o(wrapped)
            }
            else -> {
                val args = message as List<Any?>
                val text = args[0] as String
                val wrapped: List<Any?> = try {
                    listOf(i4_2.j(text))
                } catch (e: Throwable) {
                    a4_2.y(e)
                }
                reply.o(wrapped)
            }
        }
    }

    override fun h(view: View, insets: x1_2): x1_2 = insets

    /**
     * The branches differ only in the channel name quoted in the connection-failure message.
     */
    override fun o(reply: Any?) {
        when (kind) {
            0 -> handleReply(reply, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest'.")
            1 -> handleReply(reply, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission'.")
            2 -> handleReply(reply, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError'.")
            3 -> handleReply(reply, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged'.")
            else -> handleReply(reply, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory'.")
        }
    }

    /** 处理通道应答：列表长度大于 1 时视为错误，非列表时视为通道连接失败。 */
    private fun handleReply(reply: Any?, channelErrorMessage: String) {
        if (reply is List<*>) {
            // A list of size 0 or 1 counts as success and is ignored. A longer list is read as
            // [code, message, details], and details may be null.
            if (reply.size > 1) {
                val code = reply[0] as String
                val message = reply[1] as String
                val details = reply[2] as String?
                com.google.common.util.concurrent.d_2.e(AndroidWebKitError(code, message, details))
            }
        } else {
            i1.a_2.p("channel-error", channelErrorMessage, "")
        }
    }
}
