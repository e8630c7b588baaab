package app.directdeposit.share2

import app.dialog.state.ViewStateMarker
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput

/** An event the share screen hands to DirectDepositShareViewModel. */
interface DataMarker

typealias DirectDepositShareAction = DataMarker

/** A one-off effect the share view model sends to its fragment. */
interface DataEffect : ViewStateMarker

/** The share screen's output type. */
typealias DataContract = DirectDepositShareOutput

typealias InitializeEvent = Initialize
typealias RefreshFormEvent = RefreshFormWithUpdatedValues
typealias ShowErrorDialogEvent = ShowErrorDialog
typealias SendOutputEvent = SendOutput
typealias ShareFileEvent = ShareFile

/** Builds a fresh form (the latest one is missing, stale or unreadable). */
class GenerateFormEvent : DataMarker

data object RegenerateFormAction : DataMarker

data object NavigateToPercentSelectionEffect : DataMarker

data object ContinueClickedAction : DataMarker

data class SignatureEnteredAction(val signature: String) : DataMarker

data object ShareFileAction : DataMarker

data object SubmitFormAction : DataMarker

/** The sheet's choice to send the form to the employer: the e-mail step asks where to. */
data object EmailEntryClickedAction : DataMarker

data object DismissBottomSheetAction : DataMarker

data object BackClickedAction : DataMarker

/** Asks the fragment for the cache directory and signature to start with. */
data object RetrieveData : DataEffect

/** The form was already sent: the dialog shows the two messages. */
data class ShowAlreadySentDialog(
    val firstMessageStringOrResValue: StringOrResValue,
    val secondMessageStringOrResValue: StringOrResValue,
) : DataEffect
