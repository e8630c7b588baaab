/*
 * Screen state for the ATM limits view. It holds the withdrawal toggle, the daily and monthly
 * limits, optional in-network fee info, bottom-sheet content and loader flags.
 * handleValnoDexIntent reads allowWithdrawal and both limits to choose the exit status.
 */
package app.valnodex

import app.dialog.state.ViewState
import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.models.api.wallet.AtmLimit

data class ValnoDexViewState(
    val bottomSheetValues: ValnoDexBottomSheetViewState?,
    val showBottomSheet: Boolean,
    val isOverlayLoader: Boolean,
    val allowWithdrawal: Boolean,
    val dailyLimit: AtmLimit,
    val monthlyLimit: AtmLimit,
    val inNetworkAtmFeeInfo: InNetworkAtmFeeInfo?,
    val activeIncrease: Boolean,
    val allIncreasesUsed: Boolean,
    val timeRemaining: String,
    val isFullscreenLoader: Boolean,
    val withdrawalPercentage: Int,
    val withdrawalsLeft: String,
    val shouldHideContent: Boolean
) : ViewState
