/*
 * Returns a value chosen by kind and needs no arguments. The listed kinds read a lazily held
 * ViewModelStoreOwner and return its store. Kind 17 formats a log message from a map's "type"
 * entry. Every other kind returns the owner's default creation extras. What type source must have
 * depends on kind, so a mismatch throws ClassCastException.
 */
package app.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Locale

class ViewModelStoreSupplier(@JvmField val source: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // Reading value first creates the lazy owner if that has not happened yet.
            1, 3, 5, 7, 9, 11, 13, 15, 18, 20, 22, 24, 26, 28 ->
                ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
            // Locale.US keeps the output the same on every device; a missing "type" key is
            // formatted as null.
            17 ->
                String.format(
                    Locale.US,
                    "Logs feature received an event with unknown value of \"type\" property=%s.",
                    (source as Map<*, *>)["type"]
                )
            else -> {
                // Creation extras of the owner, or the empty extras when it has no defaults.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
}
