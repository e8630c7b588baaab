// Stand-in for Google Pay's com.google.android.gms.tapandpay.issuer.TokenStatus (play-services-tapandpay is not served by any registry): the token state and selection only.
package com.google.android.gms.tapandpay.issuer

class TokenStatus(val tokenState: Int, val isSelected: Boolean)
