/*
 * Suspends on the fragment's authHandler through collectWithOptions, as an extension of
 * LocationSearchFragment.
 */
package app.locationsearch

import app.ui5.collectWithOptions
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment

private suspend fun LocationSearchFragment.checkAuth() {
    authHandler.collectWithOptions()
}
