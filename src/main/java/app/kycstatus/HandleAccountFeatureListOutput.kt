package app.kycstatus

import app.features.FeatureListResult

/**
 * Onboarding output wrapping a feature list result, which may be null.
 */
data class HandleAccountFeatureListOutput(val output: FeatureListResult?) : OnboardingOutput
