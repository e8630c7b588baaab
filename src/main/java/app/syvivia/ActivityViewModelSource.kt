/*
 * Returns one of three ViewModel values from the activity: selector 0 gives the default factory, 1
 * the ViewModelStore, and anything else the default creation extras.
 */
package app.syvivia

import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorActivity

class ActivityViewModelSource(private val activity: SyviViaCoordinatorActivity, private val selector: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (selector) {
            0 -> { activity.defaultViewModelProviderFactory }
            1 -> { activity.viewModelStore }
            else -> { activity.defaultViewModelCreationExtras }
        }
    }

}
