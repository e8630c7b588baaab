package app.auth5

import android.os.Parcelable
import com.plaid.link.event.LinkEventViewName
import com.plaid.link.result.LinkSuccess
import contact.ContactChannel

/** What the bank-link flow does next; PlaidLinkViewModel.sendEvent runs each one. */
interface PlaidAction

/** (Re)opens Link, with no previous Link view. */
data object PlaidStartAction : PlaidAction

/** Asks for a Link token and opens Link; [viewName] is the Link view the user last saw. */
data class PlaidOpenLinkAction(val viewName: LinkEventViewName?) : PlaidAction

/**
 * Stores the bank Link reported: [closeOnSuccess] ends the flow without a connection output,
 * [accountId] names the wallet account to fund from it, [source] the contact channel for MFA.
 */
data class PlaidConnectAction(
    val closeOnSuccess: Boolean = false,
    val accountId: String? = null,
    val source: ContactChannel = ContactChannel.SMS,
) : PlaidAction

/** Link finished with a linked bank. */
data class PlaidLinkSuccessAction(val success: LinkSuccess) : PlaidAction

/** Ends the flow with [output] as its result; a null output ends it without one. */
data class EmitOutput(val output: Parcelable?) : AuthAction

/** Ends the flow without a result (the caller asked to close once linked). */
data object Close : AuthAction

/** The bank is linked but its connection is still pending for the account. */
data object ConnectionPendingForAccount : AuthAction

/** The server returned no connection for the linked bank. */
data object ConnectionMissing : AuthAction
