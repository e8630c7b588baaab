/*
 * Supplies a view model factory on demand by resolving the owner from ownerLazy. It returns that
 * owner's default factory when there is one and otherwise falls back to the fragment's.
 */
package com.alleria.account.core.impl.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelFactoryLazy(
    private val fragment: AccountMainFragment,
    private val ownerLazy: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value forces the lazy; the cast throws ClassCastException if it is not a
        // ViewModelStoreOwner.
        val owner = ownerLazy.value as ViewModelStoreOwner
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory?.let { return it }
        }
        // If not overridden then it returns the default one offered in [Fragment]
        return fragment.defaultViewModelProviderFactory
    }
}
