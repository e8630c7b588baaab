/*
 * Picks the next navigation effect from the coordinator's state holder, sends it, then emits a
 * fresh default view state.
 */
package updatephone.coordinator

import app.config4.PreferencesInitializer

public suspend fun UpdatePhoneCoordinator.emitViewState() {
    val currentState = getStateHolder()
    val phoneNumberForExistingAccount = currentState.oldPhoneNumber
    val forFindAccount = currentState.forFindAccount

    when {
        // Checked first, so an old number with a passcode wins even when strippedPhoneNumber is
        // also set.
        phoneNumberForExistingAccount != null && currentState.passcode != null -> {
            sendEffect(
                NavigateToPhoneNumberEntry(
                    input = UpdatePhoneCoordinator.newPhoneNumberInput,
                    forFindAccount = forFindAccount
                )
            )
        }
        currentState.strippedPhoneNumber != null -> {
            sendEffect(
                NavigateToContactSupportRequired(
                    forFindAccount = forFindAccount
                )
            )
        }
        else -> {
            // Preferences are initialized only on this fallback path, before the find-account
            // effect is sent.
            initializePreferences {
                PreferencesInitializer()
            }
            sendEffect(
                NavigateToFindAccount(
                    input = UpdatePhoneCoordinator.oldPhoneNumberInput
                )
            )
        }
    }

    val state = getState().value
    _viewState.emit(UpdatePhoneCoordinatorViewState())
}
