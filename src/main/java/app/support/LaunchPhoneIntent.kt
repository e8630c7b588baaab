/*
 * Effect that carries the phone number to dial when the user taps the call button.
 */
package app.support

import support.PhoneSupportEffect

internal data class LaunchPhoneIntent(val phoneNumber: String) : PhoneSupportEffect
