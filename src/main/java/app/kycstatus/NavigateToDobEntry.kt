/*
 * Navigation action to date-of-birth entry, carrying its input.
 */
package app.kycstatus

import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput

data class NavigateToDobEntry(val input: DobEntryInput) : NavigationAction
