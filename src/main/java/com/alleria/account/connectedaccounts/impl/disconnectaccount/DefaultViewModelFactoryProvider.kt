/*
 * Supplies the ViewModel factory for the disconnect screen, preferring the store owner's default
 * factory and falling back to the fragment's own.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryProvider(
  private val fragment: DisconnectAccountFragment,
  private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  /**
   * Reading viewModelLazy.value here resolves the lazy owner on first call.
   */
  override fun invoke(): ViewModelProvider.Factory =
    ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory)
}
