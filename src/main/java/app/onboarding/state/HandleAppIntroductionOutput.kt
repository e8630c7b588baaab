/*
 * Carries the app introduction screen's nullable output as an OnboardingOutput.
 */
package app.onboarding.state

import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput

data class HandleAppIntroductionOutput(val output: AppIntroductionOutput?) : OnboardingOutput
