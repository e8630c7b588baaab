package transactiondetails

import android.app.Activity
import android.content.Intent
import app.reissue.WalletParcelable
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorInput

/**
 * Opens the transaction details flow for one wallet transaction: the details coordinator activity,
 * with its input under "input_key" (the key the coordinator's view model reads its input from).
 */
open class TransactionDetailsNavigator {

    fun navigateToTransactionDetails(
        activity: Activity,
        transaction: Transaction,
        reorderCardFlowType: WalletParcelable?,
    ) {
        activity.startActivity(
            Intent(activity, TransactionDetailsCoordinatorActivity::class.java)
                .putExtra("input_key", TransactionDetailsCoordinatorInput(transaction, reorderCardFlowType)),
        )
    }
}
