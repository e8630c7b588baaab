package checkdeposit.impl

import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositFragment
import kotlinx.coroutines.CoroutineScope

/** Coroutine block started by the check deposit screen that updates the stored wallet preferences. */
internal fun checkDepositSuspendAction(
    fragment: CheckDepositFragment,
): suspend CoroutineScope.() -> Unit = {
    val walletRepository = fragment.walletRepository
    walletRepository.updateWalletPreferences { preferences ->
        preferences.copy(hasSeenCheckDepositIntro = true)
    }
}
