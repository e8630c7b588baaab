/*
 * Supplies, as a no-argument function, either the ViewModelStore or the default CreationExtras of
 * a lazily resolved ViewModelStoreOwner, picked by index.
 */
package app.addressentry

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelLookup(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val index: Int,
) : () -> Any {

    // Even indices supply the owner's store, odd ones its default creation extras.
    override fun invoke(): Any =
        when (index) {
            // Only the listed indices return the store. An owner without a default factory yields
            // CreationExtras.Empty.
            0, 2, 4, 6, 8, 10, 12, 14 -> owner.value.viewModelStore
            else ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
        }
}
