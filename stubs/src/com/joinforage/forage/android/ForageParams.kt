// Stand-in for the Forage SDK's request parameters (com.joinforage:forage-android is not served by Maven Central).
package com.joinforage.forage.android

/** A balance check of the EBT card [paymentMethodRef] with the PIN in [foragePinEditText]. */
data class CheckBalanceParams(val foragePinEditText: ForagePINEditText, val paymentMethodRef: String)

/** A PIN capture for the payment [paymentRef], its capture deferred to the server. */
data class DeferPaymentCaptureParams(val foragePinEditText: ForagePINEditText, val paymentRef: String)
