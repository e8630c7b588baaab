package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.alleria.branch.AlleRiaLaunchActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppHost

/** The start command's run (not a test: StartApp runs it): the launcher routes; each screen it reaches is shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    companion object {
        /** The app reads the server's address when the application is created, before the test body. */
        @BeforeClass @JvmStatic
        fun backend() = println("backend stand-in at ${AppHost.backend()}")
    }

    @Test
    fun run() {
        var activity: Activity = AppHost.launch(AlleRiaLaunchActivity::class.java)
        show(activity, "launcher")
        // The launcher routes after its splash (at most 6 s); each activity it starts is started in turn.
        var next = if (AppHost.idle(8000) { AppHost.nextStarted()?.also { pending = it } != null }) pending else null
        var step = 0
        while (next != null && step++ < 5) {
            println("routed to ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
            AppHost.idle(3000) { false }
            show(activity, "screen$step")
            next = AppHost.nextStarted()
        }
    }

    private var pending: android.content.Intent? = null

    private fun show(activity: Activity, name: String) {
        AppHost.idle()
        val root = activity.window.decorView
        println("== ${activity.javaClass.name} ==")
        AppHost.texts(activity).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/$name.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${out.absolutePath}")
    }
}
