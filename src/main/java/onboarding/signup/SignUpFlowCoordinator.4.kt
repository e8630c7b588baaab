package onboarding.signup

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.networking.api.models.Either
import app.models.UnknownError
import app.repository.AuthRepository
import app.repository.UnauthenticatedOrganizationsRepository
import app.repository.UnauthenticatedV2Repository
import app.repository.UnauthenticatedWalletRepository
import app.mvi.BaseViewModel
import app.logging.Logger
import app.logging.logError

class SignUpFlowCoordinator(
    private val cardRepository: UnauthenticatedWalletRepository,
    private val locationRepository: UnauthenticatedOrganizationsRepository,
    private val accountRepository: UnauthenticatedV2Repository,
    private val authRepository: AuthRepository,
) : BaseViewModel() {
    /**
     * Every outcome hides loading: failures show an error dialog, success stores the lookup result
     * and then navigates with it.
     */
    private suspend fun activateCardWithCamera(barcode: String) {
        try {
            cardRepository.fetchUnclaimedUserResultWithCameraCard(barcode = barcode).fold(
                fail = { error ->
                    Logger.logError(error)
                    hideLoading()
                    showDialog(ErrorDialogNavigation(error.dialogContent, true))
                },
                success = {
                    with(it) {
                        // The camera barcode is carried into the lookup result so later steps know
                        // how the card was identified.
                        val lookupResult = InstantCardLookUpResult(userToken, organizationId, InstantCardActivationMethod.Camera(barcode))
                        updateFlowData { data -> data.copy(instantCardLookUpResult = lookupResult) }
                        emitNavigation(CardFetchedAction(lookupResult))
                    }
                },
            )
        } catch (e: Exception) {
            // Unexpected exceptions are reported as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            // Exceptions outside the repository's failure path all map to the generic code 905.
            Logger.logException(e)
            hideLoading()
            showDialog(ErrorDialogNavigation(error.dialogContent, true))
            // The result is built only to match the other handlers and is discarded; the coroutine
            // does not rethrow, so callers see only the dialog.
            Either.failure(error)
        }
    }
    private suspend fun handleOrgSearchDeepLink(deepLink: OrgSearchDeepLink) {
        val organizationId = deepLink.id
        updateFlowData { data -> data.copy(organizationId = organizationId, orgSearchDeepLink = deepLink) }
        // A deep link without an id still stores the link, hides the content and falls back to
        // refreshing user details instead of looking up an organization.
        if (organizationId.isNullOrBlank()) {
            updateViewState { copy(isContentVisible = false) }
            return emitNavigation(RefreshUserDetailsContinuation())
        }
        try {
            locationRepository.getOrganization(id = organizationId).fold(
                fail = {
                    Logger.logError(it)
                    emitNavigation(RefreshUserDetailsContinuation())
                },
                success = { organization ->
                    hideLoading()
                    showDialog(OrganizationNavigation(organization))
                },
            )
        } catch (e: Exception) {
            // Unexpected exceptions are reported as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Logger.logException(e)
            // Lookup failures and unexpected exceptions both fall back to refreshing user details,
            // with no error dialog shown.
            emitNavigation(RefreshUserDetailsContinuation())
            Either.failure(error)
        }
    }
    private suspend fun loadWelcome() {
        try {
            authRepository.fetchDeviceStatus().fold(
                fail = { error ->
                    Logger.logError(error)
                    hideLoading()
                    showDialog(ErrorDialogNavigation(error.dialogContent, false))
                },
                success = { isRegistered ->
                    hideLoading()
                    if (isRegistered) {
                        // The flag is set before the dialog is shown, so whatever the dialog
                        // triggers can already read it.
                        authRepository.registerDevice = true
                        showDialog(RegisterDeviceNavigation)
                    } else {
                        showDialog(WelcomeNavigation(loadWelcomeInput()))
                    }
                },
            )
        } catch (e: Exception) {
            // Unexpected exceptions are reported as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Logger.logException(e)
            hideLoading()
            // The dialog flag here is false, unlike card activation's true, matching the
            // repository-failure branch of this method.
            showDialog(ErrorDialogNavigation(error.dialogContent, false))
            Either.failure(error)
        }
    }
}
