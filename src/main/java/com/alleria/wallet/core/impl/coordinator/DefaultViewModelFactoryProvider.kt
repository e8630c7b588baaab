/*
 * Picks the default ViewModel factory, preferring the lazily resolved owner's own factory and
 * falling back to the fragment's.
 */
package com.alleria.wallet.core.impl.coordinator

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryProvider(
    val fragment: WalletCoordinatorFragment,
    val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazyOwner here, not in the constructor, delays resolving the owner until a
        // factory is first requested.
        val owner = lazyOwner.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // A null factory from the owner is skipped, so the fragment's factory is the fallback.
            owner.defaultViewModelProviderFactory?.let { return it }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
