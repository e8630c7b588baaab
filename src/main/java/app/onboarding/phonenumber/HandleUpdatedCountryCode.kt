/*
 * Action carrying a country code the handler copies into view state.
 */
package app.onboarding.phonenumber

import com.alleria.models.api.phonenumber.CountryCode

data class HandleUpdatedCountryCode(val newCode: CountryCode) : RetryAction
