/*
 * Sign-up event wrapping a nullable Sink output from city search.
 */
package onboarding.signup

import app.ports.Sink

data class HandleCitySearchOutput(val output: Sink?) : SignUpEvent
