/*
 * Handles deep links for two groups of paths, chosen by which constructor built the instance. An
 * EventEmitter instance handles security-update paths, and a ClaimAccountNavigator instance
 * handles wallet account claim paths. canHandle answers per path for that same delegate, and
 * handleDeepLink routes by the delegate's type to the matching handler. The delegate is stored as
 * Any, so each handler casts it back to the type its branch checked. A claim link that lacks its
 * required query parameters is passed to the supplied fallback lambda instead of launching
 * anything.
 */
package app.deeplink4

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import claimaccount.ClaimAccountNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink
import com.alleria.securitycheck.impl.SecurityCheckFragment
import deeplink.DeepLinkHandler
import app.deeplink5.DeepLinkHandleLambda
import app.events2.EventEmitter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The constructor is private, so the delegate can only be one of the two types that the public
 * constructors accept.
 */
class ScreenDeepLinkHandler private constructor(
    private val delegate: Any,
) :
    DeepLinkHandler {

    /**
     * Builds the security-update variant; its links are answered by emitting authentication events
     * through this emitter.
     */
    constructor(
        eventHandler: EventEmitter,
    ) : this(delegate = eventHandler)

    /**
     * Builds the claim variant; its links launch the claim activity through this navigator.
     */
    constructor(
        claimAccountNavigator: ClaimAccountNavigator,
    ) : this(delegate = claimAccountNavigator)

    /**
     * Maps the path to an authentication tag and sends the tag with the link's token, but only
     * while the security check is showing. Otherwise it tells the user the check failed.
     */
    private suspend fun handleMfaDeepLink(uri: Uri, activity: Activity) {
        // These six paths mirror canHandle's list for this variant, so both lists must change
        // together. Any other path throws IllegalArgumentException; for example,
        // screens/phone-number/update gives PHONE_TAG.
        val authAction: String = when (uri.path) {
            "screens/bank/update" -> "ADD_BANK_TAG"
            "screens/passcode/update" -> "PASSCODE_TAG"
            "screens/phone-number/update" -> "PHONE_TAG"
            "screens/debit-card/update" -> "DEBIT_CARD_TAG"
            "screens/email/update/verify-email" -> "EMAIL_TAG"
            "screens/email/update/verify-phone" -> "VERIFY_ACCOUNT_TAG"
            else -> throw IllegalArgumentException("Unknown path in MfaDeepLinkHandler: ${uri.path}")
        }
        // The token is sent only while the security check fragment reports that it is showing.
        if (SecurityCheckFragment.isShowing) {
            // A link without a token query parameter returns early, emitting nothing and leaving
            // the activity open.
            val token = uri.getQueryParameter("token") ?: return
            (delegate as EventEmitter).emitEvent(Authenticate(authAction, token))
            // The activity closes only after the Authenticate event has been emitted.
            activity.finish()
        } else {
            activity.let {
                // The dialog needs a support fragment manager, so only a FragmentActivity shows
                // it. Any other activity stays open with no message.
                if (it is FragmentActivity) {
                    // The dialog is tagged with the activity's class name, and its positive button
                    // closes the activity.
                    SimpleDialog.showCustomDialog(
                        title = it.getString(R.string.security_check_failed),
                        message = it.getString(R.string.security_check_failed_subscript),
                        positiveButtonText = it.getString(R.string.got_it),
                        positiveAction = { activity.finish() },
                        tag = it.javaClass.simpleName,
                        fragmentManager = it.supportFragmentManager
                    )
                }
            }
        }
    }

    /**
     * Builds a claim model from the path's version and query parameters. When that succeeds it
     * launches the claim flow; when it fails it hands the URI to handleLambda.
     */
    private suspend fun handleClaimDeepLink(
        uri: Uri,
        activity: Activity,
        handleLambda: DeepLinkHandleLambda
    ) {
        // Null here means a required query parameter was missing, whereas an unknown path throws.
        val claimWalletAccountDeepLink: ClaimWalletAccountDeepLink? = when (uri.path) {
            "onboarding/wallet/account/claim-v2" -> {
                // we require the query parameter accountReferenceToken to create the deep link model
                // if it is nullable, return null to indicate the deep link was not successfully handled
                uri.getQueryParameter("account_reference_token")
                    ?.let { ClaimWalletAccountDeepLink.V2(it) }
            }

            "onboarding/wallet/account/claim-v3" -> {
                // we require the query parameter accountToken and govtIdReference to create the deep link model
                // if either are nullable, return null to indicate the deep link was not successfully handled
                val accountToken = uri.getQueryParameter("account_token")
                // kyc_reference_id is read only when account_token is present. For example, a link
                // with kyc_reference_id but no account_token yields null.
                val govtIdReference =
                    accountToken?.let { uri.getQueryParameter("kyc_reference_id") }

                if (accountToken != null && govtIdReference != null) {
                    ClaimWalletAccountDeepLink.V3(
                        accountToken,
                        govtIdReference
                    )
                } else {
                    null
                }
            }

            else -> throw IllegalArgumentException("Unknown path in ClaimWalletAccountDeepLinkHandler: ${uri.path}")
        }

        // The navigator launches the claim flow from the current activity, and after that the
        // deep-link activity is finished.
        claimWalletAccountDeepLink?.let {
            (delegate as ClaimAccountNavigator).launchActivity(
                activity,
                claimWalletAccountDeepLink
            )
            activity.finish()
        } ?: run {
            // When a parameter is missing, the activity is left open and the fallback lambda
            // receives the original URI.
            handleLambda.invoke(
                uri
            )
        }
    }

    override suspend fun handleDeepLink(
        uri: Uri,
        activity: Activity,
        navigationArgs: ActivityResultLauncher<Intent>,
        handleLambda: DeepLinkHandleLambda,
    ) {
        // Because only the two public constructors set the delegate, one of these two branches
        // runs.
        when (delegate) {
            is EventEmitter -> handleMfaDeepLink(uri, activity)
            is ClaimAccountNavigator -> handleClaimDeepLink(uri, activity, handleLambda)
        }
    }

    /**
     * Reports whether a path belongs to this instance's variant. For example, an
     * EventEmitter-based instance returns false for onboarding/wallet/account/claim-v2.
     */
    override fun canHandle(path: String): Boolean {
        return when (delegate) {
            is EventEmitter ->
                path == "screens/bank/update" ||
                        path == "screens/passcode/update" ||
                        path == "screens/phone-number/update" ||
                        path == "screens/debit-card/update" ||
                        path == "screens/email/update/verify-email" ||
                        path == "screens/email/update/verify-phone"

            is ClaimAccountNavigator ->
                path == "onboarding/wallet/account/claim-v2" ||
                        path == "onboarding/wallet/account/claim-v3"

            else -> false
        }
    }
}
