/*
 * Waits 200 ms and then calls dismiss, but only when a merchant is given.
 */
package app.cashdeposit.map

import com.alleria.models.api.mastercard.Merchant
import kotlinx.coroutines.delay

internal suspend inline fun dismissMerchantDelayed(merchant: Merchant?, dismiss: () -> Unit) {
    if (merchant != null) {
        delay(200L)
        dismiss()
    }
}
