/*
 * Serves one of two deep-link routes chosen by kind. canHandle matches the path, and
 * handleDeepLink turns the URI's query parameters into a SignUpCoordinatorInput that the navigator
 * shows on the given activity with the result launcher.
 */
package app.deeplink

import android.app.Activity
import android.net.Uri
import app.deeplink5.DeepLinkHandleLambda
import signup.SignUpNavigator
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.api.deeplink.ActivateInstantCardDeepLink

// kind 0 handles instant card activation links, any other kind handles organization search links
class DeepLinkHandler(private val navigator: SignUpNavigator, private val kind: Int) : deeplink.DeepLinkHandler {
    override fun canHandle(path: String): Boolean = when (kind) {
        // Paths are compared exactly, so "instant-card/activate" matches but
        // "/instant-card/activate" does not.
        0 -> path == "instant-card/activate"
        else -> path == "screens/org-search"
    }

    override suspend fun handleDeepLink(
        uri: Uri,
        activity: Activity,
        args: ActivityResultLauncher<Intent>,
        processor: DeepLinkHandleLambda
    ) {
        when (kind) {
            0 -> {
                val barcodeParam: String? = uri.getQueryParameter("barcode")
                val bcParam: String? = uri.getQueryParameter("bc")
                // "barcode" wins over "bc", and blank values are skipped; for example, barcode=" "
                // with bc="123" yields a deep link for "123".
                val deepLink: ActivateInstantCardDeepLink? = when {
                    barcodeParam != null && !barcodeParam.isBlank() ->
                        ActivateInstantCardDeepLink(barcodeParam)
                    bcParam != null && !bcParam.isBlank() ->
                        ActivateInstantCardDeepLink(bcParam)
                    else -> null
                }
                // If neither parameter has non-blank text, the URI goes to processor instead of
                // navigation.
                if (deepLink == null) {
                    processor.invoke(uri)
                } else {
                    val input: SignUpCoordinatorInput = SignUpCoordinatorInput.ActivateInstantCardDeepLink(deepLink.barcode)
                    navigator.showOnActivity(activity, input, args)
                }
            }
            else -> {
                // Navigation happens only when uri.path equals this string exactly; otherwise the
                // call returns without navigating or calling processor.
                if (uri.path == "screens/org-search") {
                    // A missing id stays null and is passed through unchanged.
                    val id: String? = uri.getQueryParameter("id")
                    val input: SignUpCoordinatorInput = SignUpCoordinatorInput.OrganizationSearchDeepLink(
                        OrgSearchDeepLink(id)
                    )
                    navigator.showOnActivity(activity, input, args)
                }
            }
        }
    }
}
