/*
 * Kind 0 returns the lazily obtained owner's default view model factory, or the fragment's own
 * factory when that owner has none. Any other kind negates value on the captured A0.h0_2, sets d
 * on the P1.n_2 and returns Unit.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.lifecycle.HasDefaultViewModelProviderFactory

internal class ViewModelFactoryLambda(
    private val kind: Int,
    private val captured: Any,
    private val source: Any
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Reading value initializes the Lazy if it has not run yet.
            val owner = source as Lazy<*>
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (captured as ConnectedAccountsFragment).defaultViewModelProviderFactory
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val refreshState = captured as A0.h0_2<Boolean>
            refreshState.value = !refreshState.value
            (source as P1.n_2).d = true
            Unit
        }
    }
}
