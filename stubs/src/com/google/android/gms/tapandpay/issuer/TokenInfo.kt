// Stand-in for Google Pay's com.google.android.gms.tapandpay.issuer.TokenInfo (play-services-tapandpay is not served by any registry):
// one card token in the phone wallet.
package com.google.android.gms.tapandpay.issuer

class TokenInfo(
    val issuerTokenId: String,
    val network: Int,
    val tokenState: Int,
)
