/*
 * The kind value picks what this callback does. Kind 0 forwards card-entry output and kind 1
 * forwards security-check output to the activity's view model as coordinator events. Any other
 * kind fills in a navigation ScreenConfig for the security-check screen. The view model is looked
 * up through the activity's viewModelLazy on each call.
 */
package welravo

import app.navigation.sheet.ScreenConfig
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.securitycheck.impl.SecurityCheckFragment
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorActivity
import com.alleria.wallet.card.impl.welravo.entry.CardEntryOutput
import contact.ContactChannel

class CoordinatorActions(private val activity: WelraVoCoordinatorActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(screenConfig: Any?) {

    when(kind) {
        0 -> {
            // This cast is unchecked, so a kind 0 caller that passes anything other than a
            // CardEntryOutput gets a ClassCastException.
            val cardEntryOutput = screenConfig as CardEntryOutput
            activity.viewModelLazy.value.sendEvent(CardEntryOutputWrapper(cardEntryOutput))
        }
        1 -> {
            // The cast allows null, and a null output later reaches the state machine's
            // unexpected-output branch, which logs an error and closes.
            val securityCheckOutput = screenConfig as SecurityCheckOutput?
            activity.viewModelLazy.value.sendEvent(HandleSecurityCheckOutput(securityCheckOutput))
        }
        else -> {
            screenConfig as ScreenConfig
            // Reading the lateinit navigator fails fast if it was never injected
            activity.securityCheckNavigator
            // Changes the passed config in place, setting the target fragment, its input and a
            // push animation.
            screenConfig.clazz = SecurityCheckFragment::class.java
            screenConfig.input = SecurityCheckInput(
                R.string.add_card_send_link_title,
                R.string.security_verification_info,
                SecurityCheckTertiaryButtonAction.GetHelp(true),
                null,
                ContactChannel.SMS
            )
            screenConfig.coordinator = AnimationType.Push
        }
    }

    }
}
