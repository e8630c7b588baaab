package com.alleria.wallet.core.impl.coordinator

import app.wallet4.AccountKind
import activity.IActivityRepository
import activity.IDeliveryDateEstimator
import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.TransferType
import com.alleria.networking.api.models.Either
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import funds.IAccountStateProvider
import funds.IFundsRepository
import kotlinx.coroutines.coroutineScope
import app.logging.logError
import app.models.Failure
import app.models.NTuple2
import app.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import timber.log.Timber
import withdrawals.IWithdrawalsRepository

class WalletCoordinator(
  private val fundsRepository: IFundsRepository,
  private val withdrawalsRepository: IWithdrawalsRepository,
  private val activityRepository: IActivityRepository,
  private val deliveryDateEstimator: IDeliveryDateEstimator,
  private val accountStateProvider: IAccountStateProvider,

  private val savedStateHandle: SavedStateHandle,
  ) :
  BaseViewModel<WalletCoordinatorState>(waitToLoadData = true),
  PasscodeVerificationHandler {
  /**
   * Loads the transfer types and the withdrawal info in parallel, then opens the move-funds
   * bottom sheet for the card account's type, or shows an error dialog on failure.
   */
  private suspend fun runMoveFunds() {
    // Loading is shown before the account state and the network data are fetched.
    showLoadingWithError()
    val accountState = loadAccountState()
    try {
      // coroutineScope waits for both loads to finish, and a failure thrown inside it cancels the
      // other load and lands in the catch below.
      val (transferTypesResult, withdrawalInfoResult) = coroutineScope { loadParallelDataAndFetch() }
      // If transfer types failed, the error is logged and shown and the withdrawal result is not
      // looked at.
      val transferTypes = when (transferTypesResult) {
        is Success -> transferTypesResult.value
        is Failure -> {
          Timber.logError(transferTypesResult.error)
          showLoading()
          dispatch(ShowErrorDialog(transferTypesResult.error.dialogContent))
          return
        }
      }
      val withdrawalInfo = when (withdrawalInfoResult) {
        is Success -> withdrawalInfoResult.value
        is Failure -> {
          Timber.logError(withdrawalInfoResult.error)
          showLoading()
          dispatch(ShowErrorDialog(withdrawalInfoResult.error.dialogContent))
          return
        }
      }
      val results = NTuple2(transferTypes, withdrawalInfo)
      updateState { it.copy(transferTypes = transferTypes) }
      // Withdrawals count as enabled only while at least one is still available; zero or fewer
      // disables them.
      val isWithdrawalEnabled = withdrawalInfo.availableCount > 0
      // With no card account there is nothing to open, so a refresh is requested and the sheet is
      // not shown.
      val cardAccount = accountState.cardAccount ?: run {
        sendEvent(RefreshState(3))
        return
      }
      val accountKind = cardAccount.walletAccountType
      // The when has no else branch, so adding a new AccountKind means this code fails to compile
      // until the new kind gets a sheet input.
      when (accountKind) {
        AccountKind.PAYCARD -> NavigateToMoveFundsBottomSheet(
          MoveFundsBottomSheetInput.Paycard(
            isPendingClosure = cardAccount.isPendingClosure,
            isWithdrawalEnabled = isWithdrawalEnabled,
            numberWithdrawalLeft = withdrawalInfo.withdrawalsRemaining,
            closingDate = withdrawalInfo.resetTime
          )
        )
        AccountKind.MINOR -> NavigateToMoveFundsBottomSheet(
          MoveFundsBottomSheetInput.Minor(
            accountNumber = transferTypes.transferInfo(TransferType.TRANSFER_ACH).accountNumber,
            routingNumber = transferTypes.disburseBankTransferInfo.name,
            abaRoutingNumber = transferTypes.disburseCardTransferInfo.name,
            isPendingClosure = cardAccount.isPendingClosure,
            isWithdrawalEnabled = isWithdrawalEnabled,
            numberWithdrawalLeft = withdrawalInfo.withdrawalsRemaining,
            closingDate = withdrawalInfo.resetTime
          )
        )
        AccountKind.STANDARD -> NavigateToMoveFundsBottomSheet(
          MoveFundsBottomSheetInput.Standard(
            accountNumber = transferTypes.transferInfo(TransferType.TRANSFER_ACH).accountNumber,
            routingNumber = transferTypes.disburseBankTransferInfo.name,
            abaRoutingNumber = transferTypes.disburseCardTransferInfo.name,
            isPendingClosure = cardAccount.isPendingClosure,
            hasLinkedAccount = cardAccount.bankAccount != null || cardAccount.debitCard != null,
            isWithdrawalEnabled = isWithdrawalEnabled,
            numberWithdrawalLeft = withdrawalInfo.withdrawalsRemaining,
            closingDate = withdrawalInfo.resetTime,
            isDirectDeposit = cardAccount.isDirectDepositEnabled,
            employerName = loadAccountState().orgName ?: ""
          )
        )
      }.let { dispatch(it) }
      // The loading indicator is reset only after the navigation has been dispatched.
      showLoading()
      Either.success(results)
    } catch (e: Exception) {
      // Any exception thrown after loading starts, including from the parallel loads, is turned
      // into an UnknownError with code 905 so the user still sees an error dialog.
      val error = UnknownError(e, 905, DialogContent.Error(code = 905))
      Timber.d(e)
      showLoading()
      dispatch(ShowErrorDialog(error.dialogContent))
      Either.failure(error)
    }
  }

}
