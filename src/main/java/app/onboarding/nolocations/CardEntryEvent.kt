package app.onboarding.nolocations

import com.alleria.generic.api.GenericSimpleOutput

/**
 * What the no-locations coordinator sends to its view model.
 */
sealed interface CardEntryEvent

/** Fetch the user's locations again. */
data object BlockerPayload : CardEntryEvent

/** The generic screen shown when no location was found sent [result]. */
data class CloseClickedAction(val result: GenericSimpleOutput?) : CardEntryEvent
