package transactiondetails

import android.os.Bundle
import android.transition.Fade
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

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

    /**
     * Gives the transaction screens of [classes] that this coordinator fragment shows a fade as
     * they come and go.
     */
    fun Fragment.registerFragmentClasses(vararg classes: Class<out Fragment>) {
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                    if (classes.any { it.isInstance(f) }) {
                        f.enterTransition = Fade()
                        f.exitTransition = Fade()
                    }
                }
            },
            false,
        )
    }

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
