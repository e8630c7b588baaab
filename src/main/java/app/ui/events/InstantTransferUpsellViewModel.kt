/*
 * Turns events from an instant-transfer upsell screen into analytics events and one-shot effects,
 * and builds its message text from the connection held in state. Each call to handleAction starts
 * its own coroutine on the injected dispatcher. Page view and tap handlers wait for the state
 * holder. They then pick the automated or manual event name from hasPendingAutomaticVerification.
 * Taps then emit a SendOutput effect. Cancel and learn-more emit effects without tracking
 * anything. The connection comes from the navigation input, read once in createInitialState.
 */
package app.ui.events

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.mvi.BaseViewModel
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellInput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class InstantTransferUpsellViewModel(
    private val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<InstantTransferUpsellStateHolder, InstantTransferUpsellViewState>(
    savedStateHandle = savedStateHandle
) {
    init {
        this.initialize()
    }

    /**
     * Runs only when the screen becomes visible; going invisible does nothing. Each visibility
     * change sends exactly one page view.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) handleAction(PageViewEvent)
    }

    /** Handles one screen event on [dispatcher]. */
    fun handleAction(event: InstantTransferUpsellEvent) {
        // handleAction returns at once; the work, including any suspension in awaitStateHolder,
        // runs later in this coroutine.
        viewModelScope.launch(dispatcher) {
            when (event) {
                is PageViewEvent -> this@InstantTransferUpsellViewModel.sendPageView()
                is SecondaryTapEvent -> this@InstantTransferUpsellViewModel.sendSecondaryTap()
                is CancelEvent -> {
                    // Cancel sends its output without any analytics event, unlike the two taps.
                    this@InstantTransferUpsellViewModel.sendEffect(SendOutput(InstantTransferUpsellOutput.Cancel))
                }
                is PrimaryTapEvent -> this@InstantTransferUpsellViewModel.sendPrimaryTap()
                is HandleLearnMoreClick -> {
                    // The url is passed through unchanged for the view to open.
                    this@InstantTransferUpsellViewModel.sendEffect(LaunchBrowserIntent(event.url))
                }
            }
        }
    }

    override fun createInitialState(): InstantTransferUpsellStateHolder {
        // Any input that is not an InstantTransferUpsellInput fails this cast and throws.
        return InstantTransferUpsellStateHolder(connection = (input as InstantTransferUpsellInput).connection)
    }

    override fun toViewState(state: InstantTransferUpsellStateHolder): InstantTransferUpsellViewState {
        val connection = state.connection
        // With no pending account or no mask this is an empty string, so the message formats with
        // a blank mask instead of failing.
        val acctMask = connection.findPendingAccount()?.mask.orEmpty()
        // Automatic verification uses a message with only the mask. Otherwise the older-connection
        // message takes the account type and then the mask.
        return if (connection.hasPendingAutomaticVerification()) {
            InstantTransferUpsellViewState(
                message = StringOrResValue.ResValue(
                    acctMask,
                    value = R.string.withdrawal_instant_transfer_upsell_combined_description,
                )
            )
        } else {
            // Subtype takes priority over type. A null subtype with type "checking" gives
            // "checking", and no pending account gives "".
            val accountType = connection.findPendingAccount()?.let { account ->
                account.subtype ?: account.type
            }.orEmpty()
            InstantTransferUpsellViewState(
                message = StringOrResValue.ResValue(
                    accountType, acctMask,
                    value = R.string.withdrawal_instant_transfer_upsell_older_connection_combined_description,
                )
            )
        }
    }

    private suspend fun sendPrimaryTap() {
        // The state is read fresh on each tap, so the event name follows the current connection.
        // Tracking always happens before the UseInstant output is emitted.
        val connection = this.awaitStateHolder().connection
        if (connection.hasPendingAutomaticVerification()) {
            this.analytics.trackEvent("plaid:addInstitution|automatedMicrodepositsInstantTransferUpsell:primary.tap")
        } else {
            this.analytics.trackEvent("plaid:addInstitution|manualMicrodepositsInstantTransferUpsell:primary.tap")
        }
        this.sendEffect(SendOutput(InstantTransferUpsellOutput.UseInstant))
    }

    private suspend fun sendSecondaryTap() {
        val connection = this.awaitStateHolder().connection
        if (connection.hasPendingAutomaticVerification()) {
            this.analytics.trackEvent("plaid:addInstitution|automatedMicrodepositsInstantTransferUpsell:secondary.tap")
        } else {
            this.analytics.trackEvent("plaid:addInstitution|manualMicrodepositsInstantTransferUpsell:secondary.tap")
        }
        // The secondary tap resolves to the Wait output, after its tracking event.
        this.sendEffect(SendOutput(InstantTransferUpsellOutput.Wait))
    }

    /**
     * A page view only tracks an event and emits no effect.
     */
    private suspend fun sendPageView() {
        val connection = this.awaitStateHolder().connection
        if (connection.hasPendingAutomaticVerification()) {
            this.analytics.trackEvent("plaid:addInstitution|automatedMicrodepositsInstantTransferUpsell:pageview")
        } else {
            this.analytics.trackEvent("plaid:addInstitution|manualMicrodepositsInstantTransferUpsell:pageview")
        }
    }
}
