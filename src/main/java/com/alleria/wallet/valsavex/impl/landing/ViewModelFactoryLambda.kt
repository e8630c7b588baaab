/*
 * Builds a ViewModelProvider.Factory each time it is invoked as a zero-argument function,
 * resolving the lazy store owner only at that point and choosing between that owner's default
 * factory and the landing fragment's.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLambda(
    val fragment: ValsaVexLandingFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefer the owner's own default factory, falling back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner here, not when this object is constructed.
        val owner = ownerLazy.value
        // The as? cast yields null for owners that don't implement the interface, which sends them
        // straight to the fragment fallback.
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultFactory != null) {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? =
                hasDefaultFactory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Reached when the owner lacks the interface or its default factory is null.
        return fragment.defaultViewModelProviderFactory
    }
}
