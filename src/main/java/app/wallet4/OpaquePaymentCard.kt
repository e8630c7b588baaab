package app.wallet4

/** The opaque payment card Google Pay's push provisioning takes, as the backend returns it. */
data class OpaquePaymentCard(val opaquePaymentCard: String?)
