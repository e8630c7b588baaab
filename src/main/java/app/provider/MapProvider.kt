package app.provider

import javax.inject.Provider

/**
 * Hands out one fixed map: the set of view model class names that the view model factory may
 * create, each mapped to true.
 */
class MapProvider(private val map: Map<String, Boolean>) : Provider<Map<String, Boolean>> {
    override fun get(): Map<String, Boolean> = map
}
