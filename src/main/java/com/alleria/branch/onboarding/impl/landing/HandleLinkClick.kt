/*
 * Landing entry-point value that carries a single URL string.
 */
package com.alleria.branch.onboarding.impl.landing

data class HandleLinkClick(val url: String) : BranchLandingEntryPoint
