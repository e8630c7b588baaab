/*
 * Holds the loading flag and the inquiry URI to open, null until fetched.
 */
package app.onboarding.flow

import app.dialog.state.ViewState

data class PersonaViewState(
    val isLoading: Boolean,
    val uriString: String?
): ViewState
