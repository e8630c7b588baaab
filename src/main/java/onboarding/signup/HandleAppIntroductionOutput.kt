/*
 * Sign-up event wrapping a nullable Cacheable output from app introduction.
 */
package onboarding.signup

import cache.Cacheable

data class HandleAppIntroductionOutput(val output: Cacheable?) : SignUpEvent
