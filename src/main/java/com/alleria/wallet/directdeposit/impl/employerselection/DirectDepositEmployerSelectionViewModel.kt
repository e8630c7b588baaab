/*
 * Drives the employer selection screen. The starting state comes from the stored location
 * preferences. Each load fetches the organization and its settings for that location at the same
 * time. Preconfigured deposits then go straight to the employer details; otherwise the latest
 * direct deposit form is fetched to fill in the sent date and pill. The code keeps two layers: a
 * state holder (location, organization, settings) changed with updateState, and a view state
 * derived from it once by toViewState and then patched with updateViewState. User actions either
 * patch the view state or send close and continue outputs as effects.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.models.ErrorInfo
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.LocationPreferencesStore
import app.repository.PayoutService
import app.repository.WalletAccountRepository
import app.wallet4.AccountKind
import app.wallet4.LatestDirectDepositForm
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.wallet.directdeposit.impl.R
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * View model of the employer selection step of the direct deposit flow: shows the user's current
 * employer (with the date of the latest direct deposit form sent) and, for standard accounts, the
 * option to add another employer.
 */
internal class DirectDepositEmployerSelectionViewModel(
    private val locationRepository: LocationPreferencesStore,
    private val walletAccountRepository: WalletAccountRepository,
    private val payRepository: PayoutService,
    @Suppress("unused") private val appConfiguration: AppConfiguration,
    private val getOrganization: OrganizationFetcher,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DirectDepositEmployerSelectionStateHolder, DirectDepositEmployerSelectionViewState>(savedStateHandle) {

    /**
     * Reads the preferences once, when the state is created. An empty address line becomes null,
     * so toViewState shows the add-employer text as the subtitle instead. The organization
     * settings hold a notFound placeholder until loadEmployerState replaces them.
     */
    override fun createInitialState(): DirectDepositEmployerSelectionStateHolder {
        val location = locationRepository.getPreferences()
        return DirectDepositEmployerSelectionStateHolder(
            currentLocationId = location.locationId,
            currentLocationAddress = location.locationAddressLine1.ifEmpty { null },
            currentLocationName = location.locationName,
            org = null,
            orgSettings = OrganizationSettings(notFound = true),
            // Without a stored location the user has no employer to show.
            isLocationlessFlow = location.locationId.isEmpty(),
        )
    }

    /**
     * Builds the view shown before any load finishes: the add-employer card is disabled and has no
     * pill or subtitle, and there is no submission date. The loading paths fill in those fields
     * later through updateViewState.
     */
    override fun toViewState(state: DirectDepositEmployerSelectionStateHolder): DirectDepositEmployerSelectionViewState {
        val subtitle = state.currentLocationAddress?.let { StringOrResValue.StringValue(it) }
            ?: StringOrResValue.ResValue(R.string.barebones_add_employer_text)
        return DirectDepositEmployerSelectionViewState(
            selectedCardType = SelectedCardType.CURRENT_EMPLOYER,
            currentEmployerTitle = state.currentLocationName,
            currentEmployerSubtitle = subtitle,
            currentEmployerLogoUrl = state.org?.logoUrl,
            latestDirectDepositSubmission = null,
            currentEmployerPillLayout = EmployerPillLayout.ADD_PILL,
            addEmployerSelectionEnabled = false,
            addEmployerSubtitleStringRes = null,
            addEmployerPillLayout = null,
            isLoading = false,
            showPreconfiguredBottomSheet = false,
            preconfiguredSheetText = StringOrResValue.ResValue(R.string.direct_deposit_employer_selection_preconfigured_text),
        )
    }

    /**
     * Casts the screen input on every read, so the input must be a
     * DirectDepositEmployerSelectionInput or the cast throws.
     */
    private val accountKind: AccountKind
        get() = (input as DirectDepositEmployerSelectionInput).walletAccountType

    /** Loads each time the screen starts, so a form sent meanwhile shows up on return. */
    override fun load(isFirstLoad: Boolean) {
        // Runs on the injected dispatcher rather than the scope's default, so that dispatcher
        // decides the thread for the network calls.
        viewModelScope.launch(dispatcher) { loadEmployerState() }
    }

    fun handleAction(action: EmployerSelectionAction) {
        // Each action starts its own coroutine, so actions do not wait for one another or for a
        // load in progress.
        viewModelScope.launch(dispatcher) {
            when (action) {
                EmployerSelectionAction.CloseClick -> sendEffect(SendOutput(DirectDepositEmployerSelectionOutput.CloseClicked))
                EmployerSelectionAction.ContinueClick -> handleContinue()
                is EmployerSelectionAction.SelectCard -> updateViewState { copy(selectedCardType = action.type) }
                EmployerSelectionAction.DismissPreconfiguredSheet -> updateViewState { copy(showPreconfiguredBottomSheet = false) }
                // The sheet is hidden before the continue output is sent, so it is already closed
                // when navigation reacts.
                EmployerSelectionAction.ConfirmPreconfiguredSheet -> {
                    updateViewState { copy(showPreconfiguredBottomSheet = false) }
                    sendContinue()
                }
            }
        }
    }

    /**
     * Organization and settings are fetched concurrently; settings apply only when both succeed,
     * and a failure in either shows its own dialog.
     */
    private suspend fun loadEmployerState() {
        // The state is snapshotted after the loading flag is set. Both requests use the location
        // ID from that snapshot.
        updateViewState { copy(isLoading = true) }
        val state = currentState()
        try {
            // coroutineScope waits for both requests. If either one throws, the other is cancelled
            // and the exception reaches the catch below.
            val (organizationResult, settingsResult) = coroutineScope {
                val organization = async { getOrganization(state.currentLocationId) }
                val settings = async { payRepository.fetchOrganizationSettings(state.currentLocationId) }
                organization.await() to settings.await()
            }
            // The organization result is checked first. If both calls fail, only the organization
            // error dialog is shown.
            val organization = when (organizationResult) {
                is Success -> organizationResult.value
                is Failure -> return showError(organizationResult.error)
            }
            val settings = when (settingsResult) {
                is Success -> settingsResult.value
                is Failure -> return showError(settingsResult.error)
            }
            // The holder is updated before branching, so later continue clicks see the fetched
            // preconfiguredDD flag instead of the placeholder settings.
            updateState { copy(org = organization, orgSettings = settings) }
            if (settings.preconfiguredDD) {
                showEmployerDetails()
            } else {
                loadLatestSubmission()
            }
        } catch (e: Exception) {
            Logger.ErrorLogger.logException(e)
            // Any exception ends up here, including parsing errors in the results, and is shown as
            // a generic UnknownError dialog with the same code loadLatestSubmission uses.
            showError(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
    }

    /**
     * Only the loading flag changes in the view state. The state holder keeps whatever it had, so
     * a failed load leaves the previous organization and settings in place.
     */
    private fun showError(error: ErrorInfo) {
        Logger.ErrorLogger.logApiError(error)
        updateViewState { copy(isLoading = false) }
        sendEffect(ShowErrorDialog(error.dialogContent))
    }

    /** A preconfigured deposit has nothing to submit: only the employer details change. */
    private fun showEmployerDetails() {
        // The current employer pill and the submission date are left as they were; only the
        // subtitle, logo and add-employer fields change.
        val (addPill, addSubtitle, addEnabled) = addEmployerDetails(accountKind)
        val logo = currentState().org?.logoUrl
        updateViewState {
            copy(
                currentEmployerLogoUrl = logo,
                currentEmployerSubtitle = StringOrResValue.ResValue(R.string.barebones_employer_selection_preconfigured_subtitle),
                addEmployerSelectionEnabled = addEnabled,
                addEmployerSubtitleStringRes = addSubtitle,
                addEmployerPillLayout = addPill,
                isLoading = false,
            )
        }
    }

    /** A 404 means no form was sent yet; the pill then offers to set up direct deposit. */
    private suspend fun loadLatestSubmission() {
        val state = currentState()
        try {
            when (val result = walletAccountRepository.walletAccountManager.getLatestDirectDepositForm(state.currentLocationId)) {
                is Success -> {
                    // The cast assumes this call returns a LatestDirectDepositForm. timeCreated
                    // must be an ISO-8601 instant, or Instant.parse throws and the catch shows the
                    // generic error.
                    val form = result.value as LatestDirectDepositForm
                    // The instant is converted to the device's time zone before formatting, so the
                    // date shown can differ from the UTC date. The M/d/yy pattern gives unpadded
                    // month and day with a two-digit year.
                    val sentOn = Instant.parse(form.timeCreated).atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("M/d/yy"))
                    applySubmission(sentOn)
                }
                is Failure -> {
                    // Any error code other than 404 shows its dialog and leaves the previous
                    // submission fields on screen.
                    if (result.error.responseCode == 404) {
                        applySubmission(null)
                    } else {
                        showError(result.error)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.ErrorLogger.logException(e)
            showError(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
    }

    private fun applySubmission(latestSubmission: String?) {
        // A null date means no form was sent, so the pill offers to add direct deposit; a date
        // switches it to the progress pill.
        val pill = if (latestSubmission == null) EmployerPillLayout.ADD_PILL else EmployerPillLayout.PROGRESS
        val (addPill, addSubtitle, addEnabled) = addEmployerDetails(accountKind)
        val logo = currentState().org?.logoUrl
        updateViewState {
            copy(
                currentEmployerLogoUrl = logo,
                latestDirectDepositSubmission = latestSubmission,
                currentEmployerPillLayout = pill,
                addEmployerSelectionEnabled = addEnabled,
                addEmployerSubtitleStringRes = addSubtitle,
                addEmployerPillLayout = addPill,
                isLoading = false,
            )
        }
    }

    /** The preconfigured sheet is shown outside the locationless flow; otherwise continue at once. */
    private fun handleContinue() {
        val state = currentState()
        // With preconfigured settings and a stored location, the sheet opens, and continuing then
        // waits for ConfirmPreconfiguredSheet. Before a load succeeds, the placeholder settings
        // decide this branch.
        if (state.orgSettings.preconfiguredDD && !state.isLocationlessFlow) {
            updateViewState { copy(showPreconfiguredBottomSheet = true) }
        } else {
            sendContinue()
        }
    }

    private fun sendContinue() {
        // The locationless flag is passed on so the next step knows whether an employer was
        // chosen.
        val locationless = currentState().isLocationlessFlow
        sendEffect(SendOutput(DirectDepositEmployerSelectionOutput.ContinueFromEmployerSelection(locationless)))
    }

    private companion object {
        /**
         * Pill, subtitle and whether adding another employer is enabled: minors see why they
         * cannot, paycards see no add card at all.
         */
        fun addEmployerDetails(kind: AccountKind): Triple<EmployerPillLayout?, Int?, Boolean> = when (kind) {
            // The minor card keeps a subtitle explaining the restriction but stays disabled.
            AccountKind.MINOR -> Triple(
                EmployerPillLayout.MINOR,
                R.string.direct_deposit_employer_selection_minor_subtitle,
                false,
            )
            // With a null pill and subtitle, the paycard view has nothing to show on the add card,
            // and it stays disabled.
            AccountKind.PAYCARD -> Triple(null, null, false)
            else -> Triple(EmployerPillLayout.ADD_ANOTHER, R.string.direct_deposit_add_another_employer_text, true)
        }
    }
}
