// Stand-in for Firebase's heartbeat controller, holding what the container supplies, and its consumer type.
package o6

import android.content.Context
import java.util.concurrent.Executor

interface d_2

data class c_2(val context: Context, val appKey: String, val consumers: Set<Any?>, val userAgents: Any?, val executor: Executor)
