package app.di

import androidx.lifecycle.SavedStateHandle

/**
 * Builds view model [index] of [InstanceFactory] for [ViewModelFactory]: over the app's
 * [WalletWidgetComponent] and a new [ProviderRegistry] holding the view model's saved state.
 */
object ViewModelBuilder : (Any, SavedStateHandle, Int) -> Any {
    override fun invoke(component: Any, savedStateHandle: SavedStateHandle, index: Int): Any {
        val walletWidgetComponent = component as WalletWidgetComponent
        val registry = ProviderRegistry(walletWidgetComponent, null, savedStateHandle)
        return InstanceFactory(walletWidgetComponent, registry, index).get()
    }
}
