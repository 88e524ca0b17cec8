/*
 * Bundles three executors: one background thread so disk tasks run one at a time in submission
 * order, a three-thread pool for network tasks, and main-thread posting through a Handler.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors {
    class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }

    val DISK_IO: Executor = Executors.newSingleThreadExecutor()
    val NETWORK_IO: Executor = Executors.newFixedThreadPool(3)
    val MAIN = MainThreadExecutor()
}
