// Stand-in for Firebase's UI executor: runs each task on the main thread.
package l6

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class k : Executor {
    INSTANCE;

    override fun execute(command: Runnable) { Handler(Looper.getMainLooper()).post(command) }
}
