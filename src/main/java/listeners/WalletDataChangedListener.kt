package listeners

import com.google.android.gms.tapandpay.TapAndPay
import kotlinx.coroutines.channels.ProducerScope

/** Reports each phone-wallet data change as `true` on the producer it was made for. */
class WalletDataChangedListener(
    private val scope: ProducerScope<Boolean>,
) : TapAndPay.DataChangedListener {
    override fun onDataChanged() {
        scope.trySend(true)
    }
}
