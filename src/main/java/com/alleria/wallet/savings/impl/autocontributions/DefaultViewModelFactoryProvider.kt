/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved owner: the owner's own default
 * factory when it has one and it is non-null, otherwise the fragment's default factory.
 */
package com.alleria.wallet.savings.impl.autocontributions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryProvider(private val fragment: AutoContributionsFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory?> {
	operator override fun invoke(): ViewModelProvider.Factory? {
	    // Reading value resolves the lazy owner here, at call time rather than at construction.
	    val owner: ViewModelStoreOwner = ownerLazy.value
	  	val viewModelProviderFactory: ViewModelProvider.Factory? =
	  	if (owner !is HasDefaultViewModelProviderFactory) fragment.defaultViewModelProviderFactory
	  	else {
	  		val delegateFactory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
	  		if(delegateFactory != null) delegateFactory else fragment.defaultViewModelProviderFactory
	  	}
	    
	    return viewModelProviderFactory
	}
	
	
}
