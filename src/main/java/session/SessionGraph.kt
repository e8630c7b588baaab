package session

import app.provider.MapProvider

/**
 * The view-model factory graph an activity hands out: the keys of the injectable view models and
 * the initializer that builds their component from the application and activity components.
 */
class SessionGraph(
    @JvmField val kind: Int,
    @JvmField val keys: MapProvider,
    @JvmField val initializer: SessionInitializer,
)
