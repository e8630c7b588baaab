// Stand-in for the Zendesk SDK's event listener registry (Zendesk.addEventListener/removeEventListener; SDK not served on Maven Central).
package eventbus

import android.os.Handler
import android.os.Looper
import events.AppEvent
import events.AppEventListener
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the app's chat event listeners and hands each posted event to all of them on the main thread. */
class AppEventBus private constructor() {

    private val listeners = CopyOnWriteArrayList<AppEventListener>()

    fun addListener(listener: AppEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AppEventListener) {
        listeners.remove(listener)
    }

    /** Delivers [event] to every listener registered when it runs, on the main thread. */
    fun post(event: AppEvent) {
        val deliver = Runnable { listeners.forEach { it.onEvent(event) } }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else Handler(Looper.getMainLooper()).post(deliver)
    }

    companion object {
        private val instance = AppEventBus()

        @JvmStatic
        fun getInstance(): AppEventBus = instance
    }
}
