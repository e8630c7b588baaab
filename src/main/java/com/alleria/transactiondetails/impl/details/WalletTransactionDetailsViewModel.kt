package com.alleria.transactiondetails.impl.details

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import app.repository.PayoutManagerHolder
import app.theme.DarkModeCheck
import app.wallet4.DisbursementAdjustment
import com.alleria.models.api.rewards.Reward
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.manager.rewards.model.RewardStatus
import com.google.android.gms.maps.model.LatLng
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import money.formatCents
import navigation.NavigationHost

/** The view model the app's DI table names for the wallet transaction details screen. */
internal typealias TransactionDetailsScreenViewModel = WalletTransactionDetailsViewModel

/**
 * Shows one wallet transaction: its amount, description, type and time from the input right away,
 * then, loaded side by side, the merchant's position for the map and, for a disbursement, its
 * pay adjustments. Taps become outputs for the coordinator or effects for the screen.
 */
class WalletTransactionDetailsViewModel(
    val host: NavigationHost,
    val payoutManagerHolder: PayoutManagerHolder,
    private val darkModeCheck: DarkModeCheck,
    val eventTracker: EventTracker,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<WalletTransactionDetailsStateHolder, WalletTransactionDetailsViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): WalletTransactionDetailsStateHolder {
        val transaction = (input as WalletTransactionDetailsInput).transaction
        return WalletTransactionDetailsStateHolder(
            formattedAmount = transaction.amount.formatCents(),
            description = transaction.description.orEmpty(),
            formattedType = transaction.formattedType.orEmpty(),
            transaction = transaction,
            isDisbursement = transaction.isDisbursement,
        )
    }

    override fun toViewState(state: WalletTransactionDetailsStateHolder): WalletTransactionDetailsViewState {
        val transaction = state.transaction
        return WalletTransactionDetailsViewState(
            formattedAmount = state.formattedAmount,
            description = state.description,
            formattedType = state.formattedType,
            timestamp = transaction.dateTime.format(TIMESTAMP_FORMAT),
            transaction = transaction,
            rewardStatus = transaction.reward?.statusLabel(),
            rewardAmount = transaction.reward?.rewardAmount?.formatCents(),
            paymentType = transaction.tokenRequesterName?.name,
            loadMap = false,
            showMapViewUnavailable = false,
            merchantLatLng = LatLng(0.0, 0.0),
            isDarkModeEnabled = darkModeCheck.isEnabled(),
            // The merchant's position and a disbursement's adjustments are still to come.
            isLoading = state.isDisbursement || transaction.merchant?.toAddress() != null,
        )
    }

    /** The first load looks up the merchant's position and the disbursement's adjustments. */
    override fun load(isFirstLoad: Boolean) {
        if (!isFirstLoad) return
        viewModelScope.launch(ioDispatcher) {
            val state = loadState()
            val results = loadTransactionDetailsConcurrently(this, state, this@WalletTransactionDetailsViewModel, state)
            val latLngResult = results.t1
            val adjustmentsResult = results.t2
            val latLng = (latLngResult as? Success<*>)?.value as? LatLng
            @Suppress("UNCHECKED_CAST")
            val adjustments = (adjustmentsResult as? Success<*>)?.value as? List<DisbursementAdjustment>
            updateViewState {
                copy(
                    loadMap = latLng != null,
                    showMapViewUnavailable = latLngResult is Failure<*>,
                    merchantLatLng = latLng ?: merchantLatLng,
                    disbursementAdjustments = adjustments?.let { adjustmentValues(state.transaction.amount, it) },
                    isLoading = false,
                )
            }
        }
    }

    /** Runs [action] off the main thread. */
    fun handleAction(action: BlockerEffect) {
        viewModelScope.launch(ioDispatcher) { handleActionSuspend(action, this@WalletTransactionDetailsViewModel) }
    }

    /** Sends [effect] to the screen. */
    fun emit(effect: DetailsViewEvent) = sendEffect(effect)

    /** The advance details row leads to the advance in the wallet. */
    fun onAdvanceDetails() = emit(SendOutput(NavigateToAdvanceDetailsWallet))

    /** A disbursement's total, the sum of its adjustments and the base pay they were applied to. */
    private fun adjustmentValues(totalPaid: Int, adjustments: List<DisbursementAdjustment>): DisbursementAdjustmentsValues {
        val adjustmentTotal = adjustments.sumOf { it.amount }
        return DisbursementAdjustmentsValues(
            totalPaidAmount = totalPaid.formatCents(),
            adjustmentAmount = adjustmentTotal.formatCents(),
            basePayAmount = (totalPaid - adjustmentTotal).formatCents(),
            adjustments = adjustments.map { FormattedDisbursementAdjustment(it.label, it.amount.formatCents()) }.toImmutableList(),
        )
    }

    private fun Reward.statusLabel(): StatusLabel? = when (status) {
        RewardStatus.PAID -> PaidStatus.INSTANCE
        RewardStatus.PENDING, RewardStatus.APPROVED -> PendingStatus.INSTANCE
        else -> null
    }

    private companion object {
        val TIMESTAMP_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a")
    }
}
