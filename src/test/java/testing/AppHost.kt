package testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.SmartyStreetsServer

/** What the tests and the start command share: the backend stand-in, activity launches, the text on screen. */
object AppHost {
    /**
     * Starts the backend stand-in and the SmartyStreets stand-in (once a JVM) and points the app's settings at
     * them; call before the app is created.
     */
    fun backend(): String = BackendServer.start().also {
        System.setProperty("alleria.api.url", it)
        // The backend stand-in also plays the card processor's PIN widget (set_pin).
        System.setProperty("alleria.marqeta.url", it)
        System.setProperty("alleria.smartystreets.url", SmartyStreetsServer.start())
        System.setProperty("alleria.smartystreets.id", SmartyStreetsServer.key())
        System.setProperty("alleria.smartystreets.token", SmartyStreetsServer.HOST)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val activity = (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()
        idle()
        return activity
    }

    /** Runs the main looper, letting the network threads answer, until [done] holds or [timeoutMs] passes. */
    fun idle(timeoutMs: Long = 0, done: () -> Boolean = { true }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            cancelEarlierCompositions()
            reviveComposeDispatcher()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layOutCompose()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(50)
        }
    }

    /**
     * Robolectric never destroys a test's activities, so the Compose windows of earlier tests keep their Recomposers,
     * whose effects and endless animations would run on in this test's looper: cancel those of another Application.
     */
    private fun cancelEarlierCompositions() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        for (info in Recomposer.runningRecomposers.value) {
            val recomposer = info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer
            val compositions = Recomposer::class.java.getDeclaredField("_knownCompositions").apply { isAccessible = true }.get(recomposer) as List<*>
            val apps = compositions.toList().mapNotNull { c ->
                val applier = c?.javaClass?.getDeclaredField("applier")?.apply { isAccessible = true }?.get(c) ?: return@mapNotNull null
                val root = applier.javaClass.getMethod("getRoot").invoke(applier) ?: return@mapNotNull null
                (root.javaClass.getMethod("getOwner\$ui_release").invoke(root) as? View)?.context?.applicationContext
            }
            if (apps.isNotEmpty() && apps.none { it === app }) recomposer.cancel()
        }
    }

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main: recomposition, effects, snapshot notices) is one per JVM,
     * but Robolectric empties the main looper and the Choreographer after each test: a callback the dispatcher had
     * posted then is lost while its "scheduled" flag stays set, so it never posts again and Compose stops for the
     * rest of the JVM. Post again what it still counts as scheduled but the looper no longer holds.
     */
    private fun reviveComposeDispatcher() {
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(d)
        synchronized(field("lock").get(d)!!) {
            val handler = field("handler").get(d) as Handler
            if (field("scheduledTrampolineDispatch").getBoolean(d) && !handler.hasCallbacks(callback as Runnable)) handler.post(callback)
            if (field("scheduledFrameDispatch").getBoolean(d)) {
                d.choreographer.removeFrameCallback(callback as Choreographer.FrameCallback)
                d.choreographer.postFrameCallback(callback)
            }
        }
    }

    /**
     * Robolectric's windows are never visible, so nothing is drawn, and Compose applies a change that keeps
     * its view's size (new content, a lazy list's items) only on the next draw: measure and lay out every
     * window's pending Compose roots, as Compose's own test rule does when it idles.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOutCompose() {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        windows.filterIsInstance<View>().toList().flatMap { roots(it) }.filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
    }

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    /** Every text on the activity's screen: Compose semantics texts and TextViews, in tree order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semantics(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { semantics(it) }
}
