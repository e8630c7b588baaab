/*
 * Acts as a function that yields the ViewModel factory, preferring the store owner's default
 * factory over the fragment's own.
 */
package com.alleria.wallet.core.impl.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryProducer  (private val fragment: WalletMainFragment, private val viewModelOwnerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here resolves the owner only when a factory is actually
        // requested.
        val viewModelOwner = viewModelOwnerLazy.value
        return (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
