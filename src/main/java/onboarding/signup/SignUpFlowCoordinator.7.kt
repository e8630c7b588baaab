package onboarding.signup

import androidx.lifecycle.SavedStateHandle
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import app.repository.UnauthenticatedOrganizationsRepository
import app.repository.UnauthenticatedV2Repository
import app.repository.UnauthenticatedWhiteLabelRepository
import app.mvi.BaseViewModel
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput

class SignUpFlowCoordinator(
    private val savedStateHandle: SavedStateHandle,
    private val authRepository2: UnauthenticatedAuthRepository,
    private val locationRepository: UnauthenticatedOrganizationsRepository,
    private val accountRepository: UnauthenticatedV2Repository,
    private val signUpRepository: UnauthenticatedWhiteLabelRepository,
) : BaseViewModel<SignUpCoordViewState, NoFormData, Unit, Unit>() {

    private suspend fun startSsoSignUp(action: SsoLoginFormAction) {
        val orgName = action.ssoUrlString
        forwardFormEvent(UpdateOrgName(orgName))
        emitNavigation(NavigateToOrgDiscovery(orgName))

        val state = getStateHolder()
        // With an email already entered the flow goes straight to the email code step; otherwise
        // the user must choose a location first.
        if (state.email.isNotBlank()) {
            emitNavigation(NavigateToEmailCode(false))
        } else {
            sendAction(NavigateToLocationPicker)
        }
    }

    private suspend fun handleSsoWebView(action: ContinueWithSsoFormAction) {
        hideLoading()
        val ssoUrl = action.startDeepLinkFlowUrl
        // A null or blank URL can't open the web view, so the flow falls back to picking the
        // organization through search instead.
        if (ssoUrl != null && ssoUrl.isNotBlank()) {
            sendAction(SignUpAction.ShowSsoWebView(
                SsoWebViewInput(url = action.startDeepLinkFlowUrl, organizationName = action.organizationName),
            ))
        } else {
            forwardFormEvent(SelectOrg)
            sendAction(NavigateToOrgSearch(true))
        }
    }

    private suspend fun applyOrganization(org: Organization) {
        val sourceId = org.defaultLocationId
        // The id is passed on only when it parses as a Long, and then in its normalized decimal
        // form; a non-numeric id passes null.
        processInviteCode(org.id.toLongOrNull()?.toString())
        // The location picker is skipped only when the organization auto-joins and actually has a
        // default location; auto-join without a default location still shows the picker.
        val shouldSkipPicker = org.autoJoinDefaultLocation && sourceId != null
        if (shouldSkipPicker) {
            emitNavigation(NavigateToNextPage(inviteCode = null, key = SignUpPage.LOCATION))
        } else {
            sendAction(NavigateToLocation(org.name, org.id.toLongOrNull()))
        }
    }

    private suspend fun loadLocation() {
        showLoading()
        try {
            val result = signUpRepository.unauthenticatedWhiteLabelManager.loadWhiteLabel()
            // The white-label id has to be loaded first because the organization lookup is keyed
            // by it.
            when (result) {
                is Success -> {
                    val labelId = result.value
                    forwardFormEvent(UpdateLabel(labelId))
                    try {
                        val orgResult = locationRepository.unauthenticatedOrganizationsManager
                            .getOrganization(labelId.toString())
                        when (orgResult) {
                            is Success -> {
                                val organization = orgResult.value
                                // Loading is hidden on every path, success, failure or exception,
                                // so the spinner never stays up.
                                hideLoading()
                                emitNavigation(OrganizationLoaded(organization))
                            }
                            is Failure -> {
                                ErrorLogger.logFailure(orgResult.error)
                                val error = orgResult.error
                                hideLoading()
                                sendAction(ShowDialog(error.dialogContent, false))
                            }
                        }
                    } catch (e: Exception) {
                        // Unexpected errors are shown as a generic error dialog with code 905
                        val error = UnknownError(e, 905, DialogContent.Error(code = 905))
                        ErrorLogger.log(e)
                        hideLoading()
                        sendAction(ShowDialog(error.dialogContent, false))
                        // The returned failure value is discarded; the dialog is the only result
                        // the user sees.
                        Either.failure(error)
                    }
                }
                is Failure -> {
                    ErrorLogger.logFailure(result.error)
                    val error = result.error
                    hideLoading()
                    sendAction(ShowDialog(error.dialogContent, false))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            ErrorLogger.log(e)
            hideLoading()
            sendAction(ShowDialog(error.dialogContent, false))
            Either.failure(error)
        }
    }
}
