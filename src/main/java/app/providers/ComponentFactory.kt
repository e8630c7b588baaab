/*
 * Builds a ComponentRegistry through ProviderBuilder by wiring two context providers and one
 * provider group. The group's only populated list holds an ActionHandler that ServiceProvider
 * lambdas feed.
 */
package app.providers

import android.content.Context
import bindings.ProviderBinding
import builders.ProviderBuilder
import com.alleria.account.core.impl.main.ActionHandler
import app.statements.ui.CameraItemsPanel
import contexts.ContextProvider
import helpers.toUnmodifiableList
import imaging.ComponentRegistry
import imaging.ProviderGroup
import imaging.ProviderSet
import providing.ProviderLazy

/**
 * Componentfactory nesnesi.
 *
 * 1 public metot içerir; bunlar: buildComponent.
 */
object ComponentFactory {
    /**
     * Volatile, so a registry written here by one thread is seen by other threads; buildComponent
     * does not store into it.
     */
    @JvmField
    @Volatile
    var component: ComponentRegistry? = null

    @JvmStatic
    fun buildComponent(context: Context): ComponentRegistry {
        val applicationContext = context.applicationContext

        // Each call builds a fresh registry rooted at the application context.
        return ProviderBuilder(applicationContext).apply {
            // The parent registry is bound to the context exactly as passed, while the context
            // provider uses the application context.
            parentRegistry = CameraItemsPanel.unsafeLazy(ContextProvider(context, 6))
            contextProvider = CameraItemsPanel.unsafeLazy(ContextProvider(applicationContext, 7))
            // Of the five lists, only the fourth has an entry; its ActionHandler is built from
            // ServiceProvider(0), which yields CardOrderArgs, and ServiceProvider(1), which yields
            // HttpCacheConfig.
            moduleProviders = ProviderGroup(
                buildList<Any> {  }.toUnmodifiableList(),
                buildList<Any> {  }.toUnmodifiableList(),
                buildList<Any> {  }.toUnmodifiableList(),
                buildList<Any> {
                    add(
                        ActionHandler(
                            16,
                            ProviderLazy(ProviderBinding(ServiceProvider(0), 23), ServiceProvider(1), 4),
                            ProviderSet::class
                        )
                    )
                }.toUnmodifiableList(),
                buildList<Any> {  }.toUnmodifiableList()
            )
        }.build()
    }
}
