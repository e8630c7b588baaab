/*
 * Supplies the view model factory lazily, on first use, by resolving the store owner first. The
 * owner's own default factory is used when it offers one; otherwise the fragment's default factory
 * is used.
 */
package com.alleria.account.statements.impl.create

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLookup(private val fragment: CreateStatementFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        viewModelLazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelProviderFactory
            } else {
                // This null sends the elvis operator to the fragment's factory.
                null
            }
        } ?: fragment.defaultViewModelProviderFactory
}
