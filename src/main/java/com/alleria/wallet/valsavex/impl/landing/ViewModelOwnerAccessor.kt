package com.alleria.wallet.valsavex.impl.landing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves the lazily provided owner and returns its view model store for the even kinds up to 28, or its default
 * creation extras (empty extras if it has no default factory) for every other kind.
 */
class ViewModelOwnerAccessor(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any {

    /**
     * Only the even values 0 through 28 return the store; odd, negative or larger kinds return
     * creation extras.
     */
    override fun invoke(): Any = when (kind) {
        // owner.value forces the lazy owner only at invocation time, not at construction.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
