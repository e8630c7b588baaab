package app.onboarding.state

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryOutput

// What the claim account coordinator handles: the output of each screen of the flow, wrapped,
// and the steps it sends itself.

/** The SSN entry screen sent [state]. */
internal data class AddressEntryEventState(val state: SsnEntryOutput)

/** The update phone flow sent [message]. */
internal data class ClaimAccountOutputMessage(val message: UpdatePhoneCoordinatorOutput)

/** The app introduction screen sent [output]. */
internal data class AppIntroductionOutputEvent(val output: AppIntroductionOutput)

/** The email entry screen sent [action]. */
internal data class AddDigitsEventAction(val action: EmailEntryOutput)

/** The terms introduction (a generic screen) sent [output]. */
internal data class CardActivationCheckingSessionHolder(val output: GenericSimpleOutput)

/** The phone code screen sent [event]. */
internal data class DeleteDigitEventAction(val event: PhoneCodeEntryOutput)

/** Sends the phone code; with [shouldSkipIfLoading] it is a resend from the open code screen. */
internal data class GalriViaAction(val shouldSkipIfLoading: Boolean)

/** The phone number screen sent [output]. */
internal data class CallSessionEventHolder(val output: PhoneNumberEntryOutput)

/** A terms screen sent [output]. */
internal data class PinEntryOutputHolder(val output: TermsOutput)

/** The SSN or email step is done: the terms are loaded. */
internal data object EntryCompleted

/** Sign-up is done: the account is claimed. */
internal data object SignUpCompleted

/** The phone code was sent again; the open code screen stays. */
internal class CodeResent : NavigationEvent
