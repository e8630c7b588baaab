/*
 * Onboarding output wrapping a possibly null result of the account feature list step.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput as FeatureListResult

data class HandleAccountFeatureListOutput(val output: FeatureListResult?) : OnboardingOutput
