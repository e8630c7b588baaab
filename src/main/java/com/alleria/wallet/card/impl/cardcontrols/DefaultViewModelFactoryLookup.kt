package com.alleria.wallet.card.impl.cardcontrols

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default ViewModel factory, falling back to the fragment's own.
public class DefaultViewModelFactoryLookup(
  private val fragment: CardControlsBottomSheetFragment,
  private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<Any?> {
  /**
   * Reading viewModelLazy.value here creates the owner on first call; an owner without its own
   * default factory falls back to the fragment's factory.
   */
  public override fun invoke(): Any? {
    val viewModel = viewModelLazy.value
    return (viewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
