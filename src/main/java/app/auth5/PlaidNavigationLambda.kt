/*
 * Bridges the security check screen and the Plaid flow. One instance fills in how the screen is
 * shown, and another wraps the screen's result in a HandleSecurityCheckOutput action for the view
 * model.
 */
package app.auth5

import app.navigation.sheet.ScreenConfig
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.securitycheck.impl.SecurityCheckFragment
import com.alleria.wallet.managefunds.impl.R
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import contact.ContactChannel
import securitycheck.SecurityCheckOutput

// Kind 0 configures navigation to the security check screen; any other kind forwards that screen's output.
class PlaidNavigationLambda(
    val activity: PlaidCoordinatorActivity,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * The value is untyped and its meaning depends on kind, so each kind must be invoked with the
     * matching argument.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 receives anything other than a
                // ScreenConfig.
                val config = value as ScreenConfig
                // Fails if the navigator was never injected
                activity.securityCheckNavigator
                config.clazz = SecurityCheckFragment::class.java
                config.cancelable = true
                // Title and body are string resources, and the screen gets a get-help tertiary
                // action and the SMS contact channel.
                config.input = SecurityCheckInput(
                    R.string.wallet_funds_add_account_security_check_title,
                    R.string.wallet_funds_add_account_security_check_body,
                    SecurityCheckTertiaryButtonAction.GetHelp(true),
                    null,
                    ContactChannel.SMS
                )
                config.coordinator = AnimationType.Push
            }
            else -> activity.viewModel.sendEvent(HandleSecurityCheckOutput(value as SecurityCheckOutput?))
        }
    }
}
