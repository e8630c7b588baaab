/*
 * Onboarding output wrapping a possibly null AppEventListener from account type selection.
 */
package app.kycstatus

import app.events4.AppEventListener

data class HandleAccountTypeSelectionOutput(val output: AppEventListener?) : OnboardingOutput
