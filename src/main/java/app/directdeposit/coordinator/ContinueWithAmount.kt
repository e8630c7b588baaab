package app.directdeposit.coordinator

import app.events.PaymentHandler
import app.text3.CurrencyFormat
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import java.math.BigDecimal

/**
 * Returns a state updater. The payload must be ContinueWithEnteredAmountAndFee. Any state that is
 * neither direct deposit nor withdraw is cast to ValsaVex. The amount passes through toString so
 * BigDecimal gets the decimal text (0.1 stays 0.1, not its binary expansion). A null fee becomes
 * 0.
 */
inline fun <reified State : Any> continueWithAmount(payload: PaymentHandler) = { it: State ->
    when (it) {
        is DirectDepositCoordinatorStateHolder -> it.copy(enteredAmount = (payload as GarreVoPadOutput.ContinueWithEnteredAmountAndFee).enteredAmount)
        is WithdrawCoordinatorStateHolder -> it.copy(
            transferAmount = CurrencyFormat.dollarsToCents(
                BigDecimal(
                    (payload as GarreVoPadOutput.ContinueWithEnteredAmountAndFee).enteredAmount.toString()
                )
            ),
            fee = payload.feeInCents ?: 0
        )
        else -> (it as ValsaVexCoordinatorStateHolder).copy(
            selectedTransferAmountInCents = CurrencyFormat.dollarsToCents(
                BigDecimal(
                    (payload as GarreVoPadOutput.ContinueWithEnteredAmountAndFee).enteredAmount.toString()
                )
            )
        )
    }
}
