/*
 * Folds several callback roles into one class, choosing behaviour by kind and reading the shared
 * target as whatever type the chosen branch casts it to. The method b returns target or builds
 * o6.c_2 from container lookups. The method h applies window insets to a view or to a tracked
 * insets state. The method n forwards a finished task's outcome to the result held in target. The
 * method o decodes channel replies, including a key-event reply whose handled flag goes to the
 * target of a nested handler. The methods a and c ignore kind.
 */
package app.webview

import android.content.Context
import android.util.Log
import android.view.View

import com.alipay.sdk.app.H5PayActivity
import com.google.android.gms.internal.measurement.n4_2

import io.flutter.plugins.webviewflutter.AndroidWebKitError

import java.util.concurrent.Executor

import l0.u1_2
import l0.x1_2

import org.json.JSONException
import org.json.JSONObject

/**
 * 统一实现同质多态接口的类，根据 kind 区分不同角色。
 */
class WebViewChannelHandler(@JvmField val target: Any?, @JvmField val kind: Int) : p7.c_2, l0.p_2, b8.c_2, k9.b_2, k6.e_2, c6.a_2 {
    /**
     * Ignores the argument, so target must be an m9.c_2 whenever this is called.
     */
    override fun a(argument: m9.b_2): Any? = target as m9.c_2

    /**
     * Kind 7 returns target unchanged. Other kinds use target as the k6.p_2 key that selects the
     * Executor from the container.
     */
    override fun b(container: z3.c_2): Any? = when (kind) {
        7 -> target
        else -> o6.c_2(
            container.a(Context::class.java) as Context,
            (container.a(f6.g_2::class.java) as f6.g_2).f(),
            container.f(k6.p_2.a(o6.d_2::class.java)),
            container.c(w6.b_2::class.java),
            container.b(target as k6.p_2) as Executor,
        )
    }

    /**
     * Here target is an array of classes, so the result is false for an empty array.
     */
    override fun c(view: View): Boolean = (target as Array<Class<*>>).any { it.isInstance(view) }

    override fun h(view: View, insets: x1_2): x1_2 = when (kind) {
        // Sets the top and bottom padding and zeroes left and right. The insets are returned
        // unconsumed.
        2 -> {
            H5PayActivity.j
            val top = insets.d()
            val bottom = insets.a()
            (target as View).setPadding(0, top, 0, bottom)
            insets
        }
        else -> {
            val insetsState = target as o0.c_2
            val typeInsets: u1_2 = insets.a
            val visible = e0.c_2.b(typeInsets.h(519), typeInsets.h(64))
            val ignoringVisibility = e0.c_2.b(typeInsets.i(519), typeInsets.i(64))
            // Stored state changes and listeners are walked only when either combined value
            // differs, so repeated identical insets do nothing.
            if (visible != insetsState.c || ignoringVisibility != insetsState.d) {
                insetsState.c = visible
                insetsState.d = ignoringVisibility
                val listeners = insetsState.b
                // Visits listeners from last to first. The first listener with a non-empty item
                // list ends the loop by throwing.
                for (i in listeners.size - 1 downTo 0) {
                    val items = (listeners[i] as o0.a_2).a
                    val last = items.size - 1
                    if (last >= 0) {
                        throw i1.a_2.i(last, items)
                    }
                }
            }
            insets
        }
    }

    override fun n(task: c6.c_2) {
        when (kind) {
            // Kind 12 reports success without a value to a v7.m_2. Other kinds pass task.b() to a
            // v7.l_2. Both pass task.a() on failure.
            12 -> {
                v7.c_2.c
                val successful = task.c()
                val result = target as v7.m_2
                if (successful) {
                    result.c()
                } else {
                    result.a(task.a())
                }
            }
            else -> {
                v7.c_2.c
                val successful = task.c()
                val result = target as v7.l_2
                if (successful) {
                    result.b(task.b())
                } else {
                    result.a(task.a())
                }
            }
        }
    }

    override fun o(reply: Any?) {
        when (kind) {
            0 -> handleNewInstanceReply(reply, "WebViewPoint", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.")
            1 -> handleNewInstanceReply(reply, "X509Certificate", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.")
            else -> {
                // Defaults to false for a null reply, and also when the key is missing or
                // unreadable, since getBoolean then throws JSONException. The flag is passed on in
                // every case.
                var handled = false
                if (reply != null) {
                    try {
                        handled = (reply as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                ((target as WebViewChannelHandler).target as n4_2).a(handled)
            }
        }
    }

    /** 处理 pigeon_newInstance 的应答：列表长度大于 1 时上报错误，非列表时上报通道连接失败。 */
    private fun handleNewInstanceReply(reply: Any?, apiName: String, channelErrorMessage: String) {
        val callback = (target as NewInstanceCallback).callback
        if (reply is List<*>) {
            // Only failures reach the callback here; a list of size 0 or 1 leaves it untouched.
            if (reply.size > 1) {
                val code = reply[0] as String
                val message = reply[1] as String
                val details = reply[2] as String?
                i1.a_2.n(AndroidWebKitError(code, message, details), apiName, callback)
            }
        } else {
            i1.a_2.q("channel-error", channelErrorMessage, "", apiName, callback)
        }
    }
}
