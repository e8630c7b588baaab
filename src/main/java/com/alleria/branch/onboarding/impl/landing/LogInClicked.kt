/*
 * Landing output with no data; as a data object, it exists as a single instance.
 */
package com.alleria.branch.onboarding.impl.landing

import kotlinx.parcelize.Parcelize

@Parcelize
data object LogInClicked : BranchLandingOutput
