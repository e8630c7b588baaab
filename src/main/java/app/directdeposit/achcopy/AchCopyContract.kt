package app.directdeposit.achcopy

import app.dialog.state.ParcelableEvent
import app.dialog.state.ViewStateMarker

/** Output of the ACH copy screen (the objects of DirectDepositAchCopyOutput). */
interface AchCopyOutput : ParcelableEvent

/** A one-off effect the ACH copy view model sends to its fragment. */
interface AchCopyAction : ViewStateMarker

/** A screen event handed to DirectDepositAchCopyViewModel.sendAction. */
sealed interface AchCopyEvent {
    data object CopyAccountNumberClicked : AchCopyEvent
    data object EmployerDirectDepositSelectionClicked : AchCopyEvent
    data object ScreenLoaded : AchCopyEvent
    data object PasscodeVerified : AchCopyEvent
}
