/*
 * Navigation destination holding a phone number entry input, sent from emitViewState.
 */
package updatephone.coordinator

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput

public data class NavigateToFindAccount(
    val input: PhoneNumberEntryInput
) : NavigationDestination
