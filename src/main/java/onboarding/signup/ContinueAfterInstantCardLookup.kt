/*
 * Sign-up event that passes an instant card lookup result onward.
 */
package onboarding.signup

import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult

data class ContinueAfterInstantCardLookup(val instantCardLookUpResult: InstantCardLookUpResult) : SignUpEvent
