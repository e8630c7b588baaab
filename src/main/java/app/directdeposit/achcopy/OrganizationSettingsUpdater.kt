/*
 * Wraps one OrganizationSettings value in a function that copies it into one of four unrelated
 * state types, chosen by caseIndex. The caller must pass a state whose type matches the index, or
 * the cast throws ClassCastException. Each branch returns a new object built from the given state.
 */
package app.directdeposit.achcopy

import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyStateHolder
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverStateHolder

// Applies the organization settings to the kind of state selected by caseIndex.
class OrganizationSettingsUpdater(
    val settings: OrganizationSettings,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (caseIndex) {
        // Uses the same field mapping as the view model's success path, so the secondary button
        // needs both preconfiguredDD and hasLogin.
        0 -> {
            val holder = state as DirectDepositAchCopyStateHolder
            holder.copy(
                hasLogin = settings.hasLogin,
                loginPortalUrl = settings.loginURL,
                portalName = settings.portalName,
                showSecondaryButton = settings.preconfiguredDD && settings.hasLogin,
            )
        }
        // Keeps the whole settings object and also copies the chat flag into its own field.
        1 -> {
            val prefs = state as OrganizationPreferences
            prefs.copy(
                organizationSettings = settings,
                isChatEnabledForOrganization = settings.supportChatEnabled,
            )
        }
        // Rebuilds the holder from its cardAccount and the settings' hasLogin.
        2 -> {
            val holder = state as DirectDepositTakeOverStateHolder
            DirectDepositTakeOverStateHolder(
                cardAccount = holder.cardAccount,
                orgHasLogin = settings.hasLogin,
            )
        }
        else -> {
            val holder = state as ContactSupportCoordinatorStateHolder
            ContactSupportCoordinatorStateHolder(
                callingClassName = holder.callingClassName,
                overridePhoneNumber = holder.overridePhoneNumber,
                showChatOnOpen = holder.showChatOnOpen,
                orgSettings = settings,
            )
        }
    }
}
