/*
 * Drives an amount-entry pad. It builds the starting state from either an external-transfer input
 * or a default input, maps that state to the view state, and runs user actions in coroutines on
 * the injected dispatcher. Confirming an amount either emits ContinueClicked right away or, for
 * card transfers, first fetches the transfer fee and checks that the amount is larger than it.
 * Checking the card reads the card info and then either applies CardExistStateUpdate or shows the
 * unable-to-update dialog. Each network path sets isLoading before its call and clears it on every
 * outcome, except the card-exists branch, which returns without clearing it here.
 */
package app.garrevo.pad

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.LocationPreferencesStore
import app.repository.TabaPayRepository
import app.repository.WalletAccountRepository
import app.text3.CurrencyFormat
import kotlinx.collections.immutable.toImmutableList
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.wallet.TransferType
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.garrevo.impl.GarreVoPadStateHolder
import com.alleria.garrevo.impl.R
import com.alleria.wallet.card.api.welravo.coordinator.WelraVoCoordinatorOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

internal class GarreVoPadViewModel(
    private val locationRepository: LocationPreferencesStore,
    private val walletAccountRepository: WalletAccountRepository,
    private val tabaPayRepository: TabaPayRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<GarreVoPadStateHolder, GarreVoPadViewState>(savedStateHandle) {
    /**
     * Builds the display text from startingValue. A positive value with a fractional part gets two
     * decimals, a positive whole value gets none, and zero or a negative value shows "0". For
     * example, 12.5 gives "12.50", 40.0 gives "40", and -3.0 gives "0".
     */
    override fun toViewState(stateHolder: GarreVoPadStateHolder): GarreVoPadViewState {
        val startingValue = stateHolder.startingValue
        val startingString = when {
            // stripTrailingZeros followed by scale() > 0 detects a fractional part: 12.50 strips
            // to 12.5 with scale 1, while 40.0 strips to 4E+1 with scale -1. Values with more than
            // two decimals are rounded to two by the format.
            startingValue > 0 && startingValue.toBigDecimal().stripTrailingZeros().scale() > 0 -> startingValue.let {
                String.format(
                    Locale.US,
                    "%.2f",
                    it
                )
            }
            // toInt would truncate, but this branch only sees whole values, so nothing is lost.
            startingValue > 0 -> startingValue.toInt().toString()
            else -> "0"
        }
        return GarreVoPadViewState(
            isLoading = false,
            title = stateHolder.title,
            limit = stateHolder.limit,
            showBack = stateHolder.showBack,
            showDecimal = stateHolder.showDecimal,
            startingValue = startingValue,
            startingString = startingString,
            fundSourceValues = stateHolder.fundSourceValues,
            pillValues = stateHolder.pillValues.toImmutableList(),
            limitText = stateHolder.limitText
        )
    }

    /**
     * The cast throws if input is not a GarreVoPadInput; each of its two subtypes gets its own
     * branch.
     */
    override fun createInitialState(): GarreVoPadStateHolder =
        when (val input = this.input as GarreVoPadInput) {
            is GarreVoPadInput.ExternalTransfer -> {
                val type = input.transferTypes
                val transferType = input.cardTransferType
                val transferInfo = type.infoFor(transferType)
                // The transfer type's limit goes through centsToDollars, so the pad limit and the
                // limit button text are both in dollars.
                val maxTransferAmount = CurrencyFormat.centsToDollars(transferInfo.limit).toDouble()
                val title = ResValue(R.string.how_much_would_you_like_to_transfer)
                // Only card (instant debit) transfers carry a fee; that flag later decides whether
                // confirming must fetch the fee first.
                val isInstant = transferType == TransferType.DISBURSE_CARD_TRANSFER
                val limitText = ResValue(
                    CurrencyFormat.formatDollars(maxTransferAmount, true),
                    value = R.string.limit_button_text,
                )
                // External transfers always start at 0.0 and always allow decimals, whatever the
                // input says.
                GarreVoPadStateHolder(
                    cardTransferType = transferType,
                    transferTypes = type,
                    showBack = input.showBack,
                    showDecimal = true,
                    limit = maxTransferAmount,
                    startingValue = 0.0,
                    title = title,
                    hasTransferFee = isInstant,
                    pillValues = input.pillValues,
                    fundSourceValues = input.fundSourceValues,
                    limitText = limitText
                )
            }
            is GarreVoPadInput.Default -> {
                // A default input with no limit falls back to 9999.99 and one with no starting
                // value falls back to 0.0. A limitText given in the input replaces the formatted
                // one.
                val decimal = input.limit ?: 9999.99
                val startingValue = input.startingValue ?: 0.0
                val limitText = input.limitText ?: ResValue(
                    CurrencyFormat.formatDollars(decimal, true),
                    value = R.string.limit_button_text,
                )
                GarreVoPadStateHolder(
                    cardTransferType = null,
                    transferTypes = null,
                    showBack = input.showBack,
                    showDecimal = input.showDecimal,
                    limit = decimal,
                    startingValue = startingValue,
                    title = input.titleStringOrRes,
                    hasTransferFee = false,
                    pillValues = input.pillValues,
                    fundSourceValues = input.fundSourceValues,
                    limitText = limitText
                )
            }
        }

    init {
        // Called once, when the view model is constructed.
        initialize()
    }

    /** Same as [sendAction]: the screen's actions. */
    fun handleAction(action: SavingsInput) = sendAction(action)

    /**
     * Each action runs in its own coroutine on the injected dispatcher, so actions that arrive
     * close together can overlap. Action types not listed here are ignored.
     */
    fun sendAction(action: SavingsInput) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is FetchTransferFee -> submitAmount(action)
                is HandleContinueClick -> onConfirm(action)
                is CheckTabaPayCard -> checkTabaPayCard()
                // A card added or updated in the card flow is read again as the fund source.
                is HandleWelraVoOutput -> if (action.output is WelraVoCoordinatorOutput.Succeeded) checkTabaPayCard()
                else -> Unit
            }
        }
    }

    /**
     * Fetches the fee for the entered amount and then emits one effect: insufficient funds,
     * continue, or a terminating error.
     */
    internal suspend fun submitAmount(action: FetchTransferFee) {
        updateViewState {
            copy(isLoading = true)
        }

        // Going through the value's string form means the cents come from its decimal text rather
        // than its binary double, so 12.5 becomes "12.5" and then 1250 cents.
        val cents = CurrencyFormat.dollarsToCents(action.enteredValue.toString().toBigDecimal())
        // A null card transfer type is sent to the fee call as an empty string.
        val transferType = loadState().cardTransferType?.name ?: ""
        try {
            when (val result = walletAccountRepository.walletAccountManager.getTransferFee(
                    cents,
                    transferType
                )) {
                is Success -> {
                    // The cast throws if the value is not an Int, and that lands in the catch
                    // below as a terminating error. With the check below, 500 cents against a 500
                    // fee shows the insufficient-funds dialog, while 501 cents continues.
                    val fee = result.value as Int
                    updateViewState {
                        copy(isLoading = false)
                    }

                    // The entered amount must exceed the transfer fee
                    if (cents <= fee) {
                        sendEffect(
                            ShowInsufficientFundsDialog(CurrencyFormat.formatCents(fee))
                        )
                    } else {
                        sendEffect(
                            ContinueClicked(
                                amount = action.enteredValue,
                                transferFeeInCents = fee
                            )
                        )
                    }
                }
                is Failure -> {
                    // A repository failure is logged and its own dialog content is shown as a
                    // terminating error.
                    Logger.logError(result.error)
                    updateViewState {
                        copy(isLoading = false)
                    }

                    sendEffect(
                        ShowTerminatingErrorDialog(result.error.dialogContent)
                    )
                }
            }
        } catch (ex: Exception) {
            // Any unexpected exception, including a failed fee cast, is mapped to error code 905
            // and a terminating dialog.
            val error = UnknownError(ex, 905, DialogContent.Error(responseCode = 905))
            Timber.d(ex)

            updateViewState {
                copy(isLoading = false)
            }

            sendEffect(ShowTerminatingErrorDialog(error.dialogContent))
        }
    }

    /**
     * For fee-bearing transfers this sends a FetchTransferFee action rather than calling
     * submitAmount directly, so the fee fetch runs in a new coroutine. Otherwise it continues with
     * no fee.
     */
    internal suspend fun onConfirm(event: HandleContinueClick) {
        val state = loadState()
        if (state.hasTransferFee) {
            sendAction(FetchTransferFee(event.amount))
        } else {
            sendEffect(
                ContinueClicked(
                    amount = event.amount,
                    transferFeeInCents = null
                )
            )
        }
    }

    /**
     * Reads the saved card for the fund source and either applies it to the state or tells the
     * user it could not be updated.
     */
    internal suspend fun checkTabaPayCard() {
        updateViewState {
            copy(isLoading = true)
        }

        try {
            when (val result = tabaPayRepository.getTabaPayCardInfo()) {
                is Success -> {
                    val info = result.value
                    // Only CardExist counts as a usable card. Any other successful result gets the
                    // same dialog as a failure.
                    if (info is TabaPayCardInfo.CardExist) {
                        // Returning here skips the isLoading reset and the dialog below.
                        updateViewState(CardExistStateUpdate(info))
                        return
                    }
                    updateViewState {
                        copy(isLoading = false)
                    }

                    sendEffect(ShowUnableToUpdateDebitCardDialog.instance)
                }
                is Failure -> {
                    Logger.logError(result.error)
                    updateViewState {
                        copy(isLoading = false)
                    }

                    sendEffect(ShowUnableToUpdateDebitCardDialog.instance)
                }
            }
        } catch (ex: Exception) {
            // Exceptions are only debug-logged here, unlike repository failures, which go through
            // Logger.
            Timber.d(ex)

            updateViewState {
                copy(isLoading = false)
            }

            // Every non-card outcome ends with the same dialog instance.
            sendEffect(ShowUnableToUpdateDebitCardDialog.instance)
        }
    }
}
