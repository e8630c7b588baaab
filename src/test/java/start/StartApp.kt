package start

import org.junit.runner.JUnitCore

/**
 * Starts the app under Robolectric (the Android host here) with its stand-ins (AppHost.backend): creates the
 * application, launches the launcher, lets it route, prints the text on screen and writes a PNG.
 * Run: mvn -B test-compile exec:exec (see README).
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
