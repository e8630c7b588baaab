/*
 * Returns one of the activity's view-model parts, picked by index: 0 gives the default factory, 1
 * the ViewModelStore, and any other index the creation extras.
 */
package app.maintenance

import com.alleria.home.impl.maintenance.ActiveMaintenanceCoordinatorActivity

internal class ActivityViewModelProvider(
        private val activity: ActiveMaintenanceCoordinatorActivity,
        private val index: Int
    ) : Function0<Any> {
        override operator fun invoke(): Any {
            return when(index) {
                0 -> activity.defaultViewModelProviderFactory
                1 -> activity.viewModelStore
                else -> activity.defaultViewModelCreationExtras
            }
        }
    }
