package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's classes are given: I/O work, CPU work and the main thread.
 */
class CoroutinesModule {
    val io: CoroutineDispatcher get() = Dispatchers.IO

    val default: CoroutineDispatcher get() = Dispatchers.Default

    val main: CoroutineDispatcher get() = Dispatchers.Main
}
