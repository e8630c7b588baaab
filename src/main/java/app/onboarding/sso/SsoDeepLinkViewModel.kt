/*
 * Turns an SSO deep link into either an SSO sign-up or an SSO login. On first load, a coroutine
 * reads the link from the state holder and checks for a "validate" segment followed by a code. It
 * then validates the code with the SSO repository. Depending on the returned action, it either
 * saves the location and opens sign-up, or exchanges the code for a token, logs in, loads user
 * details and locations, and opens login. Every failure path ends in handleFailure, and results
 * leave only as effects, since the view state never changes.
 */
package app.onboarding.sso

import analytics.braze.OnboardingAnalytics
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.LocationsLoader
import app.auth.UserDetailsProvider
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.repository.LocationPreferencesStore
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.flatMap
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.SsoRepository
import app.repository.UnauthenticatedV2Repository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.sso.SsoValidation
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorInput
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger
import com.mixpanel.android.mpmetrics.MixpanelAPI
import auth.AuthHandler

internal class SsoDeepLinkViewModel(
    private val authHandler: AuthHandler,
    private val firebaseTracker: OnboardingAnalytics,
    private val getAndPersistUserDetails: UserDetailsProvider,
    private val getUserLocations: LocationsLoader,
    private val locationRepository: LocationPreferencesStore,
    private val mixpanelAPI: MixpanelAPI,
    private val ssoRepository: SsoRepository,
    private val authRepository: AuthRepository,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    init {
        initialize()
    }

    private suspend fun initBlocker() {
        // The cast relies on createInitialState always building this holder type. Uri.EMPTY has no
        // path segments, so getOrNull(0) returns null and the failure branch runs.
        with(awaitStateHolder() as SsoDeepLinkCoordinatorStateHolder) {
            val path = uri.pathSegments
            if (path?.getOrNull(0) == "validate") {
                handleUri(uri)
            } else {
                handleFailure(null)
            }
        }
    }

    private suspend fun handleUri(uri: Uri) {
        // For a path like /validate/abc the code is "abc". A link that stops after "validate"
        // yields null here.
        val code = uri.pathSegments.getOrNull(1)
        if (code == null) {
            handleFailure(null)
            return
        }

        try {
            when (val result = ssoRepository.validateToken(code)) {
                is Success -> {
                    // A success that carries a null value is treated like a failure. The elvis
                    // returns the Unit from handleFailure.
                    val validation = result.value ?: return handleFailure(null)
                    // Action ordinals: 0 continues the sign-up, 1 logs in, 2 fails.
                    when (validation.action.ordinal) {
                        0 -> {
                            // handleFailure sets this flag back to false, so a later failure
                            // leaves it cleared.
                            authRepository.hasLoggedIn = true
                            completeSsoSignUp(validation)
                        }

                        1 -> validateSso(code, validation)
                        2 -> handleFailure(null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                is Failure -> {
                    Logger.ErrorLogger.log(result.error)
                    handleFailure(result.error)
                }
            }
        } catch (e: Exception) {
            // This also catches anything thrown by completeSsoSignUp, so a crash there still ends
            // in the fallback 905 dialog.
            val errorInfo = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.ErrorLogger.log(e)
            handleFailure(errorInfo)
        }
    }

    private suspend fun completeSsoSignUp(ssoValidation: SsoValidation) {
        val location = ssoValidation.locationId
        // The location is stored and logged before the navigation effect is sent.
        locationRepository.updatePreferences {
            it.copy(locationId = location)
        }
        firebaseTracker.logLocationId(location)
        sendEffect(NavigateToSignUp(SignUpCoordinatorInput.SsoSignUp(ssoValidation)))
    }

    private suspend fun validateSso(code: String, ssoValidation: SsoValidation) {
        try {
            // This is a second exchange of the same code, and its success value is used as the
            // login token. It has its own try, so its errors never reach the catch in handleUri.
            when (val result = unauthenticatedV2Repository.validateToken(code)) {
                is Success -> completeSsoLogin(ssoValidation.locationId, result.value)

                is Failure -> {
                    Logger.ErrorLogger.log(result.error)
                    handleFailure(result.error)
                }
            }
        } catch (e: Exception) {
            val errorInfo = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.ErrorLogger.log(e)
            handleFailure(errorInfo)
        }
    }

    private suspend fun completeSsoLogin(locationId: String, token: String) {
        // The exchanged id is the key for fetching and persisting user details, which then lead to
        // loading locations.
        // The validated token signs the user in; its subject is the user's id.
        authHandler.login(token)
        // The id is read only after login has been called with the new token.
        val id = authHandler.getUserId()

        // flatMap stops the chain at the first failure, so locations are loaded only when the user
        // details succeed.
        getAndPersistUserDetails.fetchUserDetails(id)
            .flatMap { userDetails ->
                getUserLocations.loadLocations(
                    userDetails.userId,
                    false,
                    false
                )
            }.also { result ->
                when (result) {
                    is Failure -> handleFailure(result.error)

                    is Success -> {
                        val locations = result.value
                        if (locations.isNotEmpty()) {
                            // Makes sure that we are on a valid location that the user member to.
                            val preferredLocation = locations.find { it.id == locationId }
                                ?: locations.first()
                            locationRepository.updatePreferences {
                                it.copy(locationId = preferredLocation.id, locationName = preferredLocation.name, locations = locations)
                            }
                        }

                        // The login event is tracked even when the list is empty, just before that
                        // case fails.
                        mixpanelAPI.trackMap("log_in", hashMapOf<String, Any?>("sso" to true))

                        // An empty list leaves the preferences unchanged and shows the error
                        // dialog instead of navigating.
                        if (locations.isEmpty()) {
                            handleFailure(null)
                        } else {
                            sendEffect(NavigateToSignUp(SignUpCoordinatorInput.SsoLogin))
                        }
                    }
                }
            }
    }

    /**
     * This is the single exit for errors. It clears hasLoggedIn and shows the error's own dialog
     * content, or a 905 error when errorInfo is null.
     */
    private suspend fun handleFailure(errorInfo: ErrorInfo?) {
        authRepository.hasLoggedIn = false
        IllegalArgumentException()
        val fallbackContent = DialogContent.Error(responseCode = 905)
        sendEffect(ShowErrorDialog(errorInfo?.dialogContent ?: fallbackContent))
    }

    override fun createInitialState(): DialogType =
        try {
            SsoDeepLinkCoordinatorStateHolder(
                uri = (input as SsoDeepLinkCoordinatorInput).uri
            )
        } catch (e: Exception) {
            SsoDeepLinkCoordinatorStateHolder(uri = Uri.EMPTY)
        }

    override fun toViewState(state: DialogType): ViewState =
        with(state as SsoDeepLinkCoordinatorStateHolder) {
            // The view state is the same for every state and does not depend on the link.
            CoordinatorViewState(true, true)
        }

    override fun load(isFirstLoad: Boolean) {
        // Later loads do nothing, so a recreated screen does not send the code again.
        if (isFirstLoad) {
            // The link is validated once, when the coordinator first starts.
            viewModelScope.launch(dispatcher) {
                initBlocker()
            }
        }
    }

}
