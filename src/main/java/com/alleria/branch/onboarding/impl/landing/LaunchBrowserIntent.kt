/*
 * Landing effect; the fragment opens its url through the browser launcher.
 */
package com.alleria.branch.onboarding.impl.landing

data class LaunchBrowserIntent(val url: String) : BranchLandingComponent
