package app.callbacks

/** What the user does on the pay advance confirmation screen. */
internal sealed interface EwaConfirmationAction {
    /** Submit the advance; [signature] is the signed form (base64 PNG) saved by the signature step, if any. */
    data class SubmitClicked(val signature: String?) : EwaConfirmationAction

    data object BackClicked : EwaConfirmationAction

    data object CloseClicked : EwaConfirmationAction

    /** The error dialog was closed. */
    data object ErrorDialogDismissed : EwaConfirmationAction
}
