package app.updateemail.coordinator

import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput

/** The email form was submitted: the flow starts with the phone security check. */
data object SubmitEmailForm : AccountAction

/** The email entry screen's output. */
data class EmailEntryResult(val output: EmailEntryOutput) : AccountAction

/** A resend succeeded: the open security check restarts its resend countdown. */
data object ResendVerification : EmailNavigation

/** The coordinator activity was created: the flow opens on the email entry screen. */
data object CoordinatorStarted : AccountAction

/** Shows the "logged-in limitations" dialog after the user closed the confirmation screen. */
data object LoadSettingsContinuation : EmailNavigation
