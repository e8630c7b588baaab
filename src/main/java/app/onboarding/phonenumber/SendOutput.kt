/*
 * Effect wrapping one screen output, emitted by the effect handler through sendEffect.
 */
package app.onboarding.phonenumber

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput

data class SendOutput(val output: PhoneNumberEntryOutput) : PhoneNumberEntryEffect
