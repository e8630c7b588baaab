/*
 * Turns a list of deposit transactions passed in as screen input into display state, and on a
 * button tap fetches an account id to open the driver app's payouts screen. createInitialState
 * copies the input's transactions and app-installed flag into the state holder, and toViewState
 * derives the total, the time and the per-deposit rows from that holder. Taps arrive through
 * handleAction, which runs a GroupedDepositEventHandler on the injected dispatcher. Results leave
 * as one-shot effects, either a launch deeplink or an error dialog, with isLoading set around the
 * request.
 */
package app.core.dispatch

import analytics.EventTracker
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.LocationPreferencesStore
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.Transaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.OrganizationsRepository
import app.text3.CurrencyFormat
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListStateHolder
import app.logging.Logger.ErrorLogger
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal class GroupedDepositTransactionsListViewModel(
    private val analytics: EventTracker,
    private val locationRepository: LocationPreferencesStore,
    private val organizationRepository: OrganizationsRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<GroupedDepositTransactionsListStateHolder, GroupedDepositTransactionsListViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): GroupedDepositTransactionsListStateHolder {
        // The base class's input is cast without a check, so any other input type throws
        // ClassCastException here.
        val input = input as GroupedDepositTransactionsListInput
        return GroupedDepositTransactionsListStateHolder(
            transactions = input.transactions,
            isUberDriverAppInstalled = input.isUberDriverAppInstalled
        )
    }

    override fun toViewState(state: GroupedDepositTransactionsListStateHolder): GroupedDepositTransactionsListViewState {
        val stateHolder = state
        // Keeps only Transaction elements; if none remain, the else branch below produces a blank
        // state.
        val transactions = stateHolder.transactions.filterIsInstance<Transaction>()

        if (transactions.isNotEmpty()) {
            // Amounts are summed in cents and negated for display, so transactions of -1000 and
            // -250 sum to -1250 and show as "+ " followed by formatCents(1250).
            val amount = transactions.sumOf { it.amount }.let { centAmount ->
                "+ ${CurrencyFormat.formatCents(centAmount * -1)}"
            }
            // Only the first transaction's timestamp is used, parsed as an ISO zoned date-time and
            // moved to the device's zone before formatting.
            val dateString = ZonedDateTime.parse(transactions[0].timestamp)
                .withZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("MMM d, yyyy @ h:mm a"))
            // Counts every transaction, including any that the filter below drops from deposits
            // for lacking a description or formatted type.
            val transactionSize = transactions.size
            val groupedDepositItems = transactions
                .filter { it.description != null && it.formattedType != null }
                .map {
                    // The null checks in the filter above are what keep these !! assertions from
                    // throwing.
                    GroupedDepositItem(
                        title = it.description!!,
                        source = it.formattedType!!,
                        amount = "+ ${CurrencyFormat.formatCents(it.amount * -1)}",
                        transaction = it
                    )
                }

            return GroupedDepositTransactionsListViewState(
                isLoading = false,
                totalAmount = amount,
                amountOfDeposits = transactionSize,
                timeString = dateString,
                deposits = groupedDepositItems,
                showUberButton = stateHolder.isUberDriverAppInstalled
            )
        } else {
            // An empty list is only logged, not thrown, and the screen gets empty strings, zero
            // deposits and a hidden button.
            ErrorLogger.d(IllegalStateException("GroupedDepositTransactionsInput.transactions is empty"))
            return GroupedDepositTransactionsListViewState(
                isLoading = false,
                totalAmount = "",
                amountOfDeposits = 0,
                timeString = "",
                deposits = emptyList(),
                showUberButton = false
            )
        }
    }

    suspend fun onUberButtonClicked() {
        // Loading is set before the tracking call and the request, and each outcome path below
        // clears it again.
        updateViewState { copy(isLoading = true) }
        analytics.trackEvent("wallet:transactionDetails|root:primary.tap")

        // The stored location id selects whose active employee is fetched.
        val locationId = locationRepository.getPreferences().locationId
        try {
            when (
                val result = organizationRepository.organizationsManager.fetchActiveEmployee(
                    locationId
                )
            ) {
                is Success -> {
                    // The active employee id the organization returns is used as the Uber account
                    // ID in the deeplink.
                    val dynamicDeeplink = createUberDriverAppDeeplink(
                        accountId = result.value
                    )
                    sendEffect(LaunchUberDriverApp(dynamicDeeplink))
                }

                is Failure -> {
                    // The failure's own error is logged and supplies the dialog content shown to
                    // the user.
                    ErrorLogger.addValue(result.error)
                    sendEffect(
                        ShowErrorDialog(
                            dialogContent = result.error.dialogContent
                        )
                    )
                }
            }
            updateViewState { copy(isLoading = false) }
        } catch (e: Exception) {
            // Any exception from the fetch or from sending effects is wrapped in a generic error
            // with a fixed code to build the dialog content.
            val unknownError = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.d(e)
            sendEffect(ShowErrorDialog(dialogContent = unknownError.dialogContent))
            updateViewState { copy(isLoading = false) }
        }
    }

    // Opens the payouts wallet screen of the Uber driver app for the given account
    private fun createUberDriverAppDeeplink(accountId: String): String =
        Uri.parse("uberdriver://wallet_transactions?trackingID=upc&productID=payouts")
            .buildUpon()
            .appendQueryParameter("accountID", accountId)
            .build()
            .toString()

    /** Runs [event] off the main thread. */
    fun handleAction(event: DispatchListener) {
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared;
        // the handler gets this view model to call back into it.
        viewModelScope.launch(dispatcher) { GroupedDepositEventHandler(event, this@GroupedDepositTransactionsListViewModel).handle() }
    }

    /** Sends [effect] to the screen. */
    fun handleOutput(effect: DispatchObserver) = sendEffect(effect)
}
