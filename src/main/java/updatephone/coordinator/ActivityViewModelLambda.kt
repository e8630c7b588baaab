/*
 * Gives the activity a lazy UpdatePhoneCoordinatorViewModel, fetched or created on first access
 * from its own store, default factory and default creation extras.
 */
package updatephone.coordinator

import androidx.lifecycle.ViewModelLazy
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity

internal fun UpdatePhoneCoordinatorActivity.activityViewModels(): Lazy<UpdatePhoneCoordinatorViewModel> {
    return ViewModelLazy(
        UpdatePhoneCoordinatorViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
}
