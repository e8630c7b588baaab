/*
 * Builds the callbacks for the no-locations dialog. One kind fills a ScreenConfig so the dialog
 * opens as a cancelable GenericSimpleFragment with a title, an image, a description and a single
 * OK button. The other kind hands the dialog's ScreenResult to the activity's
 * NoLocationsViewModel.
 */
package app.onboarding.nolocations

import app.navigation.sheet.ScreenConfig
import app.screen.ScreenResult
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity

/**
 * Kind 0 forwards the dialog result to the view model; any other kind
 * configures the no-locations dialog screen.
 */
internal class NoLocationsNavigationLambda(
    private val activity: NoLocationsCoordinatorActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException if a kind-0 instance receives
                // anything but a ScreenResult.
                val result = value as ScreenResult
                (activity.getViewModelDelegate().getValue() as NoLocationsViewModel).sendEffect(CloseClickedAction(result))
            }
            else -> {
                val config = value as ScreenConfig
                activity.genericNavigator
                val dialogClass = GenericSimpleFragment::class.java
                // The passed config is changed in place and nothing is returned, so the caller
                // must read that same object after invoke.
                config.setClazz(dialogClass)
                config.setCancelable(true)
                config.setInput(GenericSimpleInput(
                    cornerButtonIcon = null,
                    title = StringOrResValue.ResValue(R.string.login_skipped_header),
                    image = R.drawable.ic_general_2fa,
                    description = StringOrResValue.ResValue(R.string.login_skipped_description),
                    secondaryButtonText = null,
                    primaryButtonText = StringOrResValue.ResValue(R.string.cta_ok)
                ))
            }
        }
    }
}
