package app.onboarding.state

import app.appintroduction.AppIntroductionOutput

/**
 * Carries the app introduction result; routeOutput passes it on to handleAppIntroductionOutput
 * unchanged.
 */
data class HandleAppIntroductionOutput(val output: AppIntroductionOutput?) : OnboardingOutput
