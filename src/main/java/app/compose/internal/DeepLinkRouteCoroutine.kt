/*
 * Once the activity is at least CREATED, passes a deep link to the ValviRix launcher and then
 * finishes the activity with no visible transition. A stored pendingDeepLink wins over the
 * intent's data string, and the coordinator input gets that link's uriAsString, or null when
 * neither source exists.
 */
package app.compose.internal

import android.os.Build
import androidx.lifecycle.withCreated
import com.alleria.applaunch.api.DeepLinkPayload.DeepLinkPathJson
import com.alleria.valvirix.api.ValviRixCoordinatorInput

suspend fun StartupActivity.routeDeepLink() {
    authRepository.hasRegisteredDevice = true
    // The intent's dataString is wrapped only when pendingDeepLink is null.
    val resolvedDeepLinkJson = pendingDeepLink
        ?: intent
            .dataString
            ?.let(::DeepLinkPathJson)
    lifecycle.withCreated {
        valviRixLauncher.launchIfSupported(
            this@routeDeepLink,
            ValviRixCoordinatorInput(
                false,
                true,
                true,
                true,
                resolvedDeepLinkJson?.uriAsString
            ),
            null,
        )
        // API 34 and up go through PlatformCompat; older versions use the deprecated call with
        // stay_in_place for both enter and exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PlatformCompat.overrideTransitionNone(this@routeDeepLink)
        } else {
            @Suppress("DEPRECATION")
            this@routeDeepLink.overridePendingTransition(
                com.alleria.R.anim.stay_in_place,
                com.alleria.R.anim.stay_in_place
            )
        }
        this@routeDeepLink.finish()
    }
}
