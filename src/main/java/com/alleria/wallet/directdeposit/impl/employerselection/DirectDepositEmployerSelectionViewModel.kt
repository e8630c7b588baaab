package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.OrganizationFetcher
import app.config.AppConfiguration
import app.repository.PayoutService
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.LocationPreferencesStore
import app.repository.WalletAccountRepository
import app.wallet4.AccountKind
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.wallet.directdeposit.impl.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class DirectDepositEmployerSelectionViewModel(
  private val locationRepository: LocationPreferencesStore,
  private val walletAccountRepository: WalletAccountRepository,
  private val payRepository: PayoutService,
  private val appConfiguration: AppConfiguration,
  private val getOrganizationByLocationId: OrganizationFetcher,
  private val dispatcher: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle
) : BaseViewModel<DirectDepositEmployerSelectionInput, DirectDepositEmployerSelectionState, DirectDepositEmployerSelectionStateHolder, DirectDepositEmployerSelectionEvent, DirectDepositEmployerSelectionViewState, DirectDepositEmployerSelectionAction, DirectDepositEmployerSelectionOutput>(
    savedStateHandle
) {
  override val initialState: DirectDepositEmployerSelectionStateHolder
    get() {
      val location = locationRepository.location

      return DirectDepositEmployerSelectionStateHolder(
          currentLocationId = location.locationId,
          currentLocationAddress = location.locationAddressLine1,
          currentLocationName = location.locationName,
          orgSettings = OrganizationSettings(notFound = true),
      )
    }

  init {
    initialize()
  }

  private suspend fun loadEmployerState(event: Initialize) {
      // Loading is cleared only by updateState; the error paths and showEmployerDetails leave
      // isLoading as it was.
      updateViewState { copy(isLoading = true) }
      val state = stateHolder()
      try {
        // Both lookups run concurrently inside one scope, so a thrown exception from either
        // cancels the other and lands in the catch below rather than in a Result.
        val (organizationResult, settingsResult) = coroutineScope {
          runParallel(
            {
              getOrganizationByLocationId(state.currentLocationId)
            },
            {
              payRepository.getOrganizationSettings(state.currentLocationId)
            },
          )
        }
        // Settings are applied only when both results succeed; a failure in either shows its own
        // dialog and leaves state untouched.
        organizationResult
          .onFailure { error ->
            error.loggerError()
            sendEvent(DirectDepositEmployerSelectionEvent.ShowErrorDialog(content = error.dialogContent))
          }
          .onSuccess { organization ->
            settingsResult
              .onFailure { error ->
                error.loggerError()
                sendEvent(DirectDepositEmployerSelectionEvent.ShowErrorDialog(content = error.dialogContent))
              }
              .onSuccess { settings ->
                updateState { copy(org = organization, orgSettings = settings) }
                // Preconfigured deposit skips the submission lookup entirely; only the
                // non-preconfigured path calls loadOrganization.
                if (settings.preconfiguredDD) {
                  showEmployerDetails(event.walletAccountType)
                } else {
                  loadOrganization(accountKind = event.walletAccountType)
                }
              }
          }
      } catch (e: Exception) {
        // Exceptions outside the Result wrappers are reported under error code 905 with a generic
        // error dialog.
        UnknownError(
          e,
          905,
          DialogContent.Error(errorCode = 905),
        ).also { err ->
          e.recordException()
          sendEvent(DirectDepositEmployerSelectionEvent.ShowErrorDialog(content = err.dialogContent))
        }
      }
    }

  private suspend fun handleContinue() {
    val holder = stateHolder()
    val isLocationLessFlow = holder.isLocationlessFlow
    // The preconfigured bottom sheet is shown only outside the locationless flow; otherwise the
    // screen emits its continue output directly.
    if (holder.orgSettings.preconfiguredDD && !isLocationLessFlow)
      updateViewState { copy(showPreconfiguredBottomSheet = true) }
    else
      sendEvent(DirectDepositEmployerSelectionEvent.SendOutput(
        DirectDepositEmployerSelectionOutput.ContinueFromEmployerSelection(
          isLocationLessFlow,
        ),
      ))
  }

  private suspend fun loadOrganization(accountKind: AccountKind) {
    val holder = stateHolder()
    try {
      walletAccountRepository.getOrganization(
        locationId = holder.currentLocationId,
      ).onSuccess { latestDirectDepositForm ->
        updateState(accountKind,
          Instant.parse(latestDirectDepositForm.date).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("M/d/yy")))
      }.onFailure { error ->
        error.loggerError()
        // A 404 is treated as "no submission yet": the pill falls back to ADD_PILL instead of
        // showing an error dialog.
        if (error.responseCode == 404)
          updateState(accountKind,
            null)
        else
          sendEvent(DirectDepositEmployerSelectionEvent.ShowErrorDialog(content = error.dialogContent))
      }
    } catch (e: Exception) {
      UnknownError(
        e,
        905,
        DialogContent.Error(errorCode = 905),
      ).also { err ->
        e.recordException()
        sendEvent(DirectDepositEmployerSelectionEvent.ShowErrorDialog(content = err.dialogContent))
      }
    }
  }

  override fun reduce(state: DirectDepositEmployerSelectionStateHolder): DirectDepositEmployerSelectionViewState {
    val brand = appConfiguration.brand
    // Brand-specific texts are chosen by the brand's position in its enum
    val subtitle = when (brand.ordinal) {
      0 -> {
        val address = state.currentLocationAddress
        // With no stored address line the subtitle is null for this brand.
        if (address != null)
          StringOrResValue.StringValue(address)
        else null
      }
      4 -> StringOrResValue.ResValue(
          2131952177,
        )
      5 -> StringOrResValue.ResValue(
              2131952178
        )
      else ->
        StringOrResValue.ResValue(
          R.string.barebones_add_employer_text,
            2131953470
        )
    }

    val employerName = state.currentLocationName
    val addEmployerSubtitle = when (brand.ordinal) {
      0 ->
        StringOrResValue.ResValue(
          2131952170,
            formatArgsList = listOf(
              StringOrResValue.StringValue(employerName),
            StringOrResValue.ResValue(2131951792),
    ))
      4 ->
        StringOrResValue.ResValue(
          2131952039,
            2131951791
        )
      else ->
        StringOrResValue.ResValue(
          R.string.barebones_add_another_employer_title,
          2131951780,
          2131953470
        )
    }
    return DirectDepositEmployerSelectionViewState(
      currentEmployerName = employerName,
      currentEmployerSubtitle = subtitle,
      addEmployerSelectionEnabled = false,
      addEmployerTitleString = addEmployerSubtitle,
      currentEmployerPillLayout = DirectDepositEmployerPillContent.Layout.ADD_PILL,
    )
  }

  override fun onActive(isActive: Boolean) {
    // Each time the view becomes active, loading runs again on the injected dispatcher.
    if (isActive) {
      val event = Initialize(
          input.walletAccountType,
      )
      viewModelScope.launch(dispatcher) {
        loadEmployerState(event)
      }
    }
  }

  private suspend fun showEmployerDetails(
    accountKind: AccountKind,
  ) {
    val brand = appConfiguration.brand
    val subtitle = when (brand.ordinal) {
      0 -> StringOrResValue.ResValue(
        R.string.barebones_employer_selection_preconfigured_subtitle,
      )
      else ->
        viewState.value.currentEmployerSubtitle // Existing value
    }

    val (addEmployerPillContent, addEmployerSubtitleRes, showAddAnotherSelection) = getAddEmployerPillContentDetails(accountKind)
    val holder = stateHolder()
    updateViewState {
      copy(
        currentEmployerLogoUrl = holder.org?.logoUrl,
        currentEmployerSubtitle = subtitle,
        addEmployerSelectionEnabled = showAddAnotherSelection,
        addEmployerSubtitleStringRes = addEmployerSubtitleRes,
        addEmployerPillLayout = addEmployerPillContent,
      )
    }
  }

  /**
   * Returns pill layout, subtitle resource and whether adding another employer is enabled;
   * DIRECT_DEPOSIT_DB gets no pill and no subtitle.
   */
  private fun getAddEmployerPillContentDetails(accountKind: AccountKind) =
    when (accountKind) {
        AccountKind.DIRECT_DEPOSIT -> Triple(
            DirectDepositEmployerPillContent.Layout.MINOR,
            2131952175,
            false,
        )
      AccountKind.DIRECT_DEPOSIT_DB -> Triple(
          null,
          null,
          false,
      )
      else -> Triple(
          DirectDepositEmployerPillContent.Layout.ADD_ANOTHER,
                    R.string.direct_deposit_add_another_employer_text,
                    true,
    )
    }

    private suspend fun updateState(accountKind: AccountKind, latestDirectDepositSubmission: String?) {
        // A non-null formatted submission date switches the current employer pill to PROGRESS.
        val employerPillContentLayout = if (latestDirectDepositSubmission == null) DirectDepositEmployerPillContent.Layout.ADD_PILL else DirectDepositEmployerPillContent.Layout.PROGRESS
        val (addEmployerPillContent, addEmployerSubtitleRes, showAddAnotherSelection) = getAddEmployerPillContentDetails(
            accountKind,
        )
        val holder = stateHolder()
        // The logo comes from the organization stored in loadEmployerState, so it is null if that
        // step has not completed.
        val logo = holder.org?.logoUrl
        updateViewState {
          copy(
            currentEmployerLogoUrl = logo,
            latestDirectDepositSubmission = latestDirectDepositSubmission,
            currentEmployerPillLayout = employerPillContentLayout,
            addEmployerSelectionEnabled = showAddAnotherSelection,
            addEmployerSubtitleStringRes = addEmployerSubtitleRes,
            addEmployerPillLayout = addEmployerPillContent,
            isLoading = false,
          )
        }
    }
}
