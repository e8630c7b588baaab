package app.updateemail.coordinator

import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput

/** The email form was submitted: the flow starts with the phone security check. */
data object SubmitEmailForm : AccountAction

/** The email entry screen's output. */
data class EmailEntryResult(val output: EmailEntryOutput) : AccountAction

/** A resend succeeded: the open security check restarts its resend countdown. */
data object ResendVerification : EmailNavigation
