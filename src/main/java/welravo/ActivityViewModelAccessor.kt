/*
 * Lazily obtains a WelraVoViewModel from the activity's own ViewModelStore, using its default
 * factory and creation extras.
 */
package welravo

import androidx.lifecycle.ViewModelLazy
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorActivity

internal fun WelraVoCoordinatorActivity.viewModelAccessor(): Lazy<WelraVoViewModel> =
    ViewModelLazy(WelraVoViewModel::class,
    { viewModelStore },
    { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras })
