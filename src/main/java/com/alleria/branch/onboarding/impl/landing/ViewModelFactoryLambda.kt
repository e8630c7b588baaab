/*
 * Produces the ViewModelProvider.Factory when invoked. It uses the lazily resolved owner's default
 * factory if the owner has one, and otherwise falls back to the fragment's default factory.
 */
package com.alleria.branch.onboarding.impl.landing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: BranchLandingFragment,
    private val viewModelLazy: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner at invoke time rather than at construction.
        val ownerProducer = viewModelLazy.value
        return if (ownerProducer is HasDefaultViewModelProviderFactory) {
            (ownerProducer as HasDefaultViewModelProviderFactory)
                .defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
