/*
 * Two function objects apply loaded limit data. One returns a fresh ValnoDexStateHolder; the other
 * copies a ValnoDexViewState with the limits and some values derived from them, turning off the
 * overlay loader and showing the content. Both take the same seven values, but their constructor
 * parameters come in different orders, so callers that pass arguments by position must follow each
 * class's own order.
 */
package app.valnodex

import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.wallet.atm.impl.limits.ValnoDexStateHolder

// Replaces the current state holder with one built from the loaded limits
private class ValnoDexStateHolderUpdate(
    private val increaseLimitsInProgress: Boolean,
    private val dailyLimit: AtmLimit,
    private val monthlyLimit: AtmLimit,
    private val inProgressIncreaseExpiry: String,
    private val inNetworkAtmFeeInfo: InNetworkAtmFeeInfo?,
    private val increasesUsed: Int,
    private val percentageToShow: String,
) : (ValnoDexStateHolder) -> ValnoDexStateHolder {
    /**
     * The incoming holder is ignored, and the result depends only on the constructor values, so
     * applying this twice gives an equal holder.
     */
    override fun invoke(
        stateHolder: ValnoDexStateHolder,
    ): ValnoDexStateHolder =
        ValnoDexStateHolder(
            increaseLimitsInProgress,
            dailyLimit,
            monthlyLimit,
            inProgressIncreaseExpiry,
            inNetworkAtmFeeInfo,
            increasesUsed,
            percentageToShow,
        )
}

/**
 * This class puts dailyLimit first, while the state-holder update puts the in-progress flag first,
 * so positional arguments must not be shared between the two.
 */
private class ValnoDexUpdate(
    private val dailyLimit: AtmLimit,
    private val increaseLimitsInProgress: Boolean,
    private val monthlyLimit: AtmLimit,
    private val inNetworkAtmFeeInfo: InNetworkAtmFeeInfo?,
    private val inProgressIncreaseExpiry: String,
    private val increasesUsed: Int,
    private val percentageToShow: String,
) : (ValnoDexViewState) -> ValnoDexViewState {
    /**
     * activeIncrease and allIncreasesUsed come from dailyLimit alone. For example, increasesLeft 0
     * sets allIncreasesUsed to true and 1 sets it to false. withdrawalPercentage takes the
     * increasesUsed count.
     */
    override fun invoke(
        viewState: ValnoDexViewState,
    ): ValnoDexViewState =
        viewState
            .copy(
                isOverlayLoader = false,
                allowWithdrawal = increaseLimitsInProgress,
                dailyLimit = dailyLimit,
                monthlyLimit = monthlyLimit,
                inNetworkAtmFeeInfo = inNetworkAtmFeeInfo,
                activeIncrease = dailyLimit.isIncreaseAvailable(),
                allIncreasesUsed = dailyLimit.increasesLeft == 0,
                timeRemaining = inProgressIncreaseExpiry,
                withdrawalPercentage = increasesUsed,
                percentageToShow = percentageToShow,
                shouldHideContent = false,
            )
}
