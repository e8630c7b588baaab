package onboarding.signup

import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import app.repository.UnauthenticatedV2Repository
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.logging.Logger
import app.logging.logError

@AssistedFactory
internal interface SignUpFlowCoordinatorFactory {
    fun create(signupInput: SignUpInput): SignUpFlowCoordinator
}

internal class SignUpFlowCoordinator @AssistedInject constructor(
    @Assisted private val signupInput: SignUpInput,
    private val accountRepository: V2FeatureRepository,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val locationRepository: LocationRepository,
    private val sessionManager: SessionManager,
    private val deepLinkRouter: OnboardingNavigationManager,
) : BaseViewModel<SignUpViewState, SignUpFlowAction>(
    initialState = SignUpCoordinatorStateHolder(signupInput),
    initialNavigation = SignUpNavigationState(
        startDestinationOverride = if (signupInput.prefilledValidation != null) {
            SignUpDestination.PhoneNumberEntry
        } else {
            SignUpDestination.EmailEntry
        },
    ),
),
    CoordinatorMetadataSetter by CoordinatorMetadataDelegate() {
    val signUpEntryInput by restorableWhileStarted {
        // The authorization code is left null here; only the session id and redirect URI are
        // carried over from the prefilled validation.
        if (signupInput.prefilledValidation != null) {
            SignUpEntryInput.AmazonAuthenticationSignUpInput(
                loginWithAmazonSignUpInput = LoginWithAmazonSignUpInput(
                    authorizationCode = null,
                    grabberSessionId = signupInput.prefilledValidation.grabberSessionId,
                    redirectUri = signupInput.prefilledValidation.redirectUri,
                ),
            )
        } else {
            null
        }
    }

    override fun onStart() {
        super.onStart()
        viewModelScope.launch {
            // Single sign-on setup runs on every start, so the state update and navigation in
            // initializeForSsoSignUp repeat if the view model is started again.
            if (signupInput.prefilledValidation != null) {
                initializeForSsoSignUp(signupInput.prefilledValidation)
            }
        }
    }

    suspend fun requestPhoneCode(action: SendSignUpPhoneCode) {
        showLoading()
        try {
            val state = state<SignUpCoordinatorStateHolder>()
            val sendPhoneCodeRequest = PhoneNumberCodeRequest(state.strippedPhoneNumber)
            unauthenticatedV2Repository.sendPhoneCode(sendPhoneCodeRequest)
                .fold(
                    onSuccess = {
                        hideLoading()
                        if (action.isResend) {
                            dispatch(PhoneCodeResent())
                        } else {
                            // The state is read again after the request so the phone code screen
                            // gets the formatted number as it stands when the response arrives.
                            val updatedState = state<SignUpCoordinatorStateHolder>()
                            dispatch(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(phoneNumber = updatedState.formattedPhoneNumber)))
                        }
                    },
                    onFailure = {
                        Logger.ErrorLogger.logError(it)
                        hideLoading()
                        dispatch(ShowErrorDialog(errorInfo = it.dialogContent, performRetryOnDismiss = false))
                    },
                )
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Logger.ErrorLogger.d(e)
            hideLoading()
            dispatch(ShowErrorDialog(errorInfo = error.dialogContent, performRetryOnDismiss = false))
            Either.failure(error)
        }
    }

    suspend fun initializeForSsoSignUp(ssoValidation: SsoValidation) {
        // The state is filled from the validation before navigating, so the screens reached next
        // see the prefilled values.
        updateState { initForSsoSignupFlow(ssoValidation) }
        emitNavigation(UpdateUserLocations(ssoValidation.userPhone))
        dispatch(InitNavigation(false))
    }

    suspend fun updatePhoneNumber(userPhone: String) {
        // Locations are set on the repository and the router before the session refresh, so the
        // refreshed session sees this phone number.
        locationRepository.setUserLocations { userPhone }
        deepLinkRouter.setUserLocations(userPhone)
        sessionManager.refreshSession()
    }

}
