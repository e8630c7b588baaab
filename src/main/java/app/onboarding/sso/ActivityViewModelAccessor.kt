/*
 * Returns one of an activity's view-model sources, chosen by kind: 0 gives the default factory, 1
 * the view-model store and any other value the default creation extras.
 */
package app.onboarding.sso

import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorActivity
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelAccessor(
    private val input: SsoDeepLinkCoordinatorActivity,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> input.defaultViewModelProviderFactory
            1 -> input.viewModelStore
            else -> input.defaultViewModelCreationExtras
        }
    }
}
