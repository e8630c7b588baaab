package app.onboarding.terms

import app.dialog.state.ViewStateMarker
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.base.api.terms.TermsOutput

/**
 * One-off effects the unaccepted terms view model sends to its coordinator.
 */
sealed interface CoordinatorEffect : ViewStateMarker

/** Something went wrong: a toast is shown and the flow ends. */
internal data object ToastEffect : CoordinatorEffect

/** The flow is done. */
internal data object FinishEffect : CoordinatorEffect

/** Goes back one terms screen. */
internal data object BackEffect : CoordinatorEffect

/**
 * What the unaccepted terms coordinator sends to its view model.
 */
sealed interface RetryAction

/** The coordinator started: the terms primer is shown. */
internal data object CardFetchedAction : RetryAction

/** The terms primer sent [output]. */
internal data class CloseClickedAction(val output: GenericSimpleOutput) : RetryAction

/** A terms screen sent [termsOutput]. */
internal data class CardEntryEvent(val termsOutput: TermsOutput) : RetryAction

/** Every term was continued through: they are submitted as accepted. */
internal data object BlockerPayload : RetryAction
