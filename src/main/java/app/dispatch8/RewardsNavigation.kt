package app.dispatch8

import app.dialog.state.ViewStateMarker

/** Navigation effects the rewards coordinator carries out (the NavigateTo* classes beside this file and the states below). */
interface RewardsNavigation : ViewStateMarker

internal data object NavigateBackState : RewardsNavigation

/** Finish the rewards flow; with [clearBackStack] every child screen is popped first. */
internal data class FinishOrCloseState(val clearBackStack: Boolean) : RewardsNavigation

internal data object CloseLandingState : RewardsNavigation

internal data object ContinueFromLocationState : RewardsNavigation

internal data object ShowGalriViaState : RewardsNavigation
