package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Reads a dispatcher off the [CoroutinesModule] for the classes the DI root builds.
 */
object DispatcherProviders {
    @JvmStatic
    fun ioDispatcher(module: CoroutinesModule): CoroutineDispatcher = module.io

    @JvmStatic
    fun defaultDispatcher(module: CoroutinesModule): CoroutineDispatcher = module.default

    @JvmStatic
    fun mainDispatcher(module: CoroutinesModule): CoroutineDispatcher = module.main
}
