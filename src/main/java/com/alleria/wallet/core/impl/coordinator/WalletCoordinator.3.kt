package com.alleria.wallet.core.impl.coordinator

import androidx.lifecycle.Z_2
import auth.AuthHandler
import cards.CardRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.ActivateCard
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.AddFunds
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.ValnoDex
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.AutoContributions
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.BillPay
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.CardControls
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.CardTokenization
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.DirectDeposit
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.ValsaVex
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.MoveFunds
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.MoveFundsAddBank
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.MoveFundsAtm
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.MoveFundsBank
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.OtcWithdrawal
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.ReplaceCard
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.Savings
import com.alleria.generic.api.GenericSimpleOutput.PrimaryButtonClicked
import com.alleria.networking.api.models.Either
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput.CloseClicked
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput.TransactionClicked
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import deposits.DepositListOutput
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import errors.logFailure
import loading.runWithLoading
import app.logging.Logger.ErrorLogger
import output.ScreenOutput
import passcode.PasscodeVerificationCoordinator
import app.repository.OtcWithdrawalRepository
import resources.ResourceProvider
import app.mvi.BaseViewModel
import app.wallet4.AccountKind

// Wallet coordinator: routes deep links and screen outputs to navigation, dialogs or the repository.
class WalletCoordinator
	constructor(
		private val authHandler: AuthHandler,
		private val cardRepository: CardRepository,
		private val resourceProvider: ResourceProvider,
		private val otcWithdrawalRepository: OtcWithdrawalRepository,
		private val savedStateHandle: Z_2,
		private val passcodeVerificationHandler: PasscodeVerificationCoordinator,
	) : BaseViewModel(),
		PasscodeVerificationCoordinator by passcodeVerificationHandler {

		suspend fun handleDeepLink(event: HandleDeepLink) {
			val holder = currentState()
			if (holder.wallet == null) {
				// No wallet yet: keep the deep link for later
				updateStateHolder { it.copy(pendingDeepLink = event) }
				return
			}

			// Runs before the sub-action is routed, so the current screen is popped first and
			// whatever the sub-action opens lands on the screen beneath it.
			if (event.closeCurrentScreen) {
				navigate(NavigateBack)
			}

			// Every branch without its own handling, and every guard that fails, falls back to tab
			// 2; Savings, AutoContributions and BillPay instead do nothing when there is no card
			// account.
			when (val subAction = event.subAction) {
				is DirectDeposit -> {
					val cardAccount = holder.cardAccount
					// Direct deposit opens for a minor account, an account pending activation, or
					// one with an account number, but never for a restricted account; anything
					// else goes to tab 2.
					if (cardAccount != null &&
						(cardAccount.accountKind == AccountKind.MINOR || cardAccount.isPendingActivation() || cardAccount.accountNumber != null) &&
						!cardAccount.isRestricted()
					) {
						navigate(DirectDepositScreen(cardAccount, holder.directDepositData))
					} else {
						sendEvent(SelectTab(2))
					}
				}

				is AddFunds -> {
					val cardAccount = holder.cardAccount
					// Adding funds needs an account that is neither restricted nor pending
					// activation.
					if (cardAccount != null && !cardAccount.isRestricted() && !cardAccount.isPendingActivation()) {
						sendEvent(OpenAddFunds)
					} else {
						sendEvent(SelectTab(2))
					}
				}

				is MoveFunds -> sendEvent(OpenMoveFunds)

				is MoveFundsBank -> sendEvent(OpenMoveFundsBank(false))

				is MoveFundsAtm -> navigate(MoveFundsAtmScreen)

				is MoveFundsAddBank -> sendEvent(OpenMoveFundsBank(true))

				is ActivateCard -> sendEvent(OpenActivateCard(false, subAction.cardId))

				is CardTokenization -> sendEvent(OpenCardTokenization)

				is CardControls -> {
					val cardAccount = holder.cardAccount
					// Only a known restricted account is sent to tab 2; a missing card account
					// still opens card controls.
					if (cardAccount != null && cardAccount.isRestricted()) {
						sendEvent(SelectTab(2))
					} else {
						sendEvent(OpenCardControls)
					}
				}

				is ValnoDex -> runWithLoading(this) { openValnoDex() }

				is ReplaceCard -> {
					// A null card account and an account without an active card both show the
					// error dialog instead of starting the replacement.
					if (holder.cardAccount?.activeCard() == null) {
						navigate(
							ErrorDialog(
								DialogContent.Error(message = StringOrResValue.ResValue(2131951945)),
							),
						)
					} else {
						runWithLoading(this) { openReplaceCard(subAction) }
					}
				}

				is Savings -> {
					val cardAccount = holder.cardAccount
					if (cardAccount != null) {
						navigate(SavingsScreen(cardAccount, false))
					}
				}

				is AutoContributions -> {
					val cardAccount = holder.cardAccount
					if (cardAccount != null) {
						navigate(SavingsScreen(cardAccount, true))
					}
				}

				is BillPay -> {
					val cardAccount = holder.cardAccount
					if (cardAccount != null) {
						navigate(BillPayGuideScreen(BillPayGuideInput(cardAccount)))
					}
				}

				is OtcWithdrawal -> {
					// Fixed to true, so every failure below is logged before its dialog is shown.
					val logErrors = true
					try {
						// Both outcomes end in navigation: success opens the withdrawal screen
						// with the fetched limit and locations, a failure shows that failure's own
						// dialog.
						when (val result = otcWithdrawalRepository.service.fetchOtcWithdrawalInfo()) {
							is Success -> {
								val info = result.value
								navigate(OtcWithdrawalScreen(OtcWithdrawalInput(info.limit, info.locations)))
							}

							is Failure -> {
								if (logErrors) {
									ErrorLogger.logFailure(result.error)
								}
								val error = result.error
								navigate(ErrorDialog(error.dialogContent))
							}
						}
					} catch (e: Exception) {
						// A thrown exception is wrapped with code 905 and shows that same content
						// in the dialog, so the user sees a generic error rather than a crash.
						val dialogContent = DialogContent.Error(code = 905)
						val error = UnknownError(e, 905, dialogContent)
						if (logErrors) {
							ErrorLogger.log(e)
						}
						navigate(ErrorDialog(dialogContent))
						// The result of this expression is not used by the caller; only the
						// logging and the dialog take effect.
						Either.failure(error)
					}
				}

				is ValsaVex -> maybeStartValsaVex()

				else -> sendEvent(SelectTab(2))
			}
		}

		suspend fun handleSimpleOutput(output: ScreenOutput) {
			// Any output other than the primary button click is handed to onUnhandled and does not
			// touch state.
			if (output !is PrimaryButtonClicked) {
				onUnhandled()
				return
			}
			val holder = currentState()
			// Target and arguments are read from the current state at click time, not captured
			// when the screen opened.
			navigate(PrimaryButtonScreen(holder.primaryButtonTarget, holder.primaryButtonArguments))
		}

		suspend fun handleGroupedDepositOutput(output: DepositListOutput) {
			when (output) {
				is CloseClicked -> navigate(NavigateBack)

				is TransactionClicked -> {
					val transaction = output.transaction
					// The reorder card comes from the current state at click time and is passed on
					// alongside the transaction.
					val reorderCard = currentState().reorderCard
					navigate(TransactionDetailsScreen(transaction, reorderCard))
				}

				else -> onUnhandled()
			}
		}
	}
