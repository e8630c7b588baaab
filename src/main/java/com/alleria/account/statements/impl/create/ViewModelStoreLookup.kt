/*
 * Lazily returns either the resolved owner's view model store or its default creation extras, with
 * the choice fixed by the kind given at construction.
 */
package com.alleria.account.statements.impl.create

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelStoreLookup(private val viewModelLazy: Lazy<ViewModelStoreOwner>, private val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            // Only the even values from 0 to 28 give the store; any other kind, including negative
            // values, gives the extras, or CreationExtras.Empty when the owner has no default
            // factory.
            0, 2, 4, 6, 8, 10, 12, 14, 16,
            18, 20, 22, 24, 26, 28,
            -> viewModelLazy.value.viewModelStore

            else ->
                viewModelLazy.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        }
}
