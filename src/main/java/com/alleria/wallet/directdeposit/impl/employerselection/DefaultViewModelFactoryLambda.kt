/*
 * Builds the ViewModel factory lazily, preferring the default factory of the lazily resolved store
 * owner and otherwise using the fragment's own.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryLambda(
    private val fragment: DirectDepositEmployerSelectionFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        // An owner without a default factory, or one whose factory is null, falls back to the
        // fragment's factory.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        factoryOwner?.defaultViewModelProviderFactory
            ?.let { return it }
        return fragment.defaultViewModelProviderFactory
    }
}
