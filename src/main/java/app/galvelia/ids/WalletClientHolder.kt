/*
 * Holds one TapAndPay client for the classes that share it.
 */
package app.galvelia.ids

import com.google.android.gms.tapandpay.TapAndPayClient

class WalletClientHolder(
    val galveLiaClient: TapAndPayClient,
)
