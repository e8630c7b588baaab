/*
 * Supplies a ViewModel factory on demand: it prefers the store owner's default factory and falls
 * back to the fragment's own default factory.
 */
package com.alleria.wallet.savings.impl.adjust

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryProvider(
    private val fragment: SavingsConfirmationFragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading the lazy owner resolves it on first use; an owner without a default factory yields
     * null, so the fragment's factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
