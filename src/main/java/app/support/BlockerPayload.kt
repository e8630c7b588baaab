package app.support

/** A user action on the phone support dialog. */
internal sealed interface BlockerPayload

/** The close button. */
internal object CloseClickedAction : BlockerPayload

/** The call button: open the dialer with the support number. */
internal object ValnoDexClickedAction : BlockerPayload
