package accountdetails

import app.dialog.state.ViewStateMarker
import app.wallet4.AccountButtonState

/** What the bill-pay guide asks its view model to do. */
sealed interface BillPayGuideAction {
    /** The account number's button, in the state it showed when tapped. */
    data class HandleAccountNumberClick(val buttonState: AccountButtonState) : BillPayGuideAction

    /** The routing number row: copies it. */
    data object RoutingNumberClick : BillPayGuideAction

    data object CloseClicked : BillPayGuideAction

    /** The card's web page finished loading. */
    data object HideLoader : BillPayGuideAction
}

/** What the bill-pay guide's view model asks its screen to do once. */
sealed interface BillPayGuideEffect : ViewStateMarker {
    data object CloseClickedAction : BillPayGuideEffect

    data class CopyAccountNumber(val accountNumber: String) : BillPayGuideEffect

    data class CopyRoutingNumber(val routingNumber: String) : BillPayGuideEffect
}
