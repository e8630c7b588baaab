/*
 * Supplies a ViewModel factory through a zero-argument function, so the choice waits until the
 * factory is actually requested.
 */
package com.alleria.transactiondetails.impl.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryGetter(
    private val fragment: WalletTransactionDetailsFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    // Uses the owner's own factory when it has one, else the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading viewModelLazy.value here creates the owner if it does not exist yet; owners
        // without a default factory fall through to the fragment's.
        return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
