package app.login.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apierrors.asDialogContent
import app.logging.logError
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.login.api.LoginCoordinatorInput
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import app.models.Failure
import either.ResultPair
import app.models.Success
import either.UnknownApiError
import app.auth.LoginInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging.logWarning
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import repository.PayLocalStorageRepository
import app.repository.UnauthenticatedV2Repository
import settings.AppSettings
import storage.LocationLocalStorageRepository
import app.repository.UserLocalStorageRepository
import storage.WalletAccountLocalStorageRepository
import timber.log.Timber
import app.dialog.state.CoordinatorViewState
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success

@HiltViewModel
internal class LoginViewModel @Inject constructor(
    private val authHandler: AuthHandler,
    private val authRepository: AuthRepository,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val ioDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    private val performLogin: LoginInteractor,
    private val userRepository: UserLocalStorageRepository,
    private val locationRepository: LocationLocalStorageRepository,
    private val payRepository: PayLocalStorageRepository,
    private val walletAccountRepository: WalletAccountLocalStorageRepository,
    private val featureFlags: AppSettings
) : BaseViewModel<LoginCoordinatorInput, LoginCoordinatorAction, LoginCoordinatorOutput, LoginCoordinatorStateHolder, CoordinatorViewState>(
    savedStateHandle
) {
    init {
        initialize()
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    override fun onResumeChanged(
        resumed: Boolean
    ) {
        if (resumed) {
            send(LoginCoordinatorAction.RefreshAction)
        }
    }

    override fun createInitialState(): LoginCoordinatorStateHolder = LoginCoordinatorStateHolder(
        isFromOnboardingSuccess = input.fromExternalSignup
    )

    override fun reduce(
        state: LoginCoordinatorStateHolder
    ): CoordinatorViewState = CoordinatorViewState()

    private suspend fun handleAction(
        action: LoginCoordinatorAction
    ) {
        when (action) {
            is LoginCoordinatorAction.LoginAction -> {
                checkLoginStatus()
            }

            is LoginCoordinatorAction.SendLoginPhoneCodeAction -> {
                handleResendCodeResult(action)
            }

            is LoginCoordinatorAction.ShowResendTimeoutToast -> {
                showPhoneCodeOrWelcome()
            }

            is LoginCoordinatorAction.RefreshAction -> {
                fetchAccountAndSettings()
            }

            else -> Unit
        }
    }

    private suspend fun checkLoginStatus(
    ) {
        val currentState = currentStateHolder()

        when {
            currentState.isFromOnboardingSuccess == true -> {
                emit(
                    output = LoginCoordinatorOutput.AuthRedirectAction
                )
            }

            currentState.isAuthenticated -> {
                if (featureFlags.isHomeEnabled()) {
                    emit(
                        output = LoginCoordinatorOutput.Home
                    )
                } else {
                    send(
                        action = LoginCoordinatorAction.BlockerEffect
                    )
                }
            }

            else -> {
                emit(
                    output = LoginCoordinatorOutput.WelcomeNavigation(
                        input = buildWelcomeInput()
                    )
                )
            }
        }
    }

    private suspend fun buildWelcomeInput(
    ): WelcomeInput {
        val preferences = userRepository.getUserPreferences()

        return WelcomeInput(
            isSignUpFlow = true,
            firstName = preferences.preferredName.ifBlank { preferences.firstName }
        )
    }

    private suspend fun showPhoneCodeOrWelcome(
    ) {
        if (!authHandler.isUserAuthenticated() || authRepository.requiresLogin) {
            val currentState = currentStateHolder()

            emit(
                output = LoginCoordinatorOutput.PhoneCodeEntryNavigation(
                    input = PhoneCodeEntryInput(currentState.formattedPhoneNumber, 6, true)
                )
            )
            return
        }

        emit(
            output = LoginCoordinatorOutput.WelcomeNavigation(
                input = buildWelcomeInput()
            )
        )
    }

    private suspend fun fetchAccountAndSettings(
    ) {
        showLoading()

        try {
            // Organization settings and card account are loaded side by side
            val results = coroutineScope {
                val settings = async { payRepository.getOrganizationSettings() }
                val account = async { walletAccountRepository.getCardAccount() }

                ResultPair(settings.await(), account.await())
            }

            val settingsResult = results.first
            val accountResult = results.second

            when (settingsResult) {
                is Success -> when (accountResult) {
                    is Success -> {
                        val data = ResultPair(settingsResult.value, accountResult.value)
                        val settings = settingsResult.value
                        val account = accountResult.value

                        hideLoading()

                        if (settings.isWalletEnabled) {
                            emit(
                                output = LoginCoordinatorOutput.CardAccountAction(
                                    account = account
                                )
                            )
                        } else {
                            send(
                                action = LoginCoordinatorAction.LoginAction
                            )
                        }

                        Either.success(data)
                    }

                    is Failure -> {
                        Timber.logError(accountResult.error)

                        hideLoading()

                        send(
                            action = LoginCoordinatorAction.LoginAction
                        )
                    }
                }

                is Failure -> {
                    Timber.logError(settingsResult.error)

                    hideLoading()

                    send(
                        action = LoginCoordinatorAction.LoginAction
                    )
                }
            }
        } catch (exception: Exception) {
            val error = UnknownApiError(
                exception,
                905,
                DialogContent.Error(errorCode = 905)
            )

            Timber.d(exception)

            hideLoading()

            send(
                action = LoginCoordinatorAction.LoginAction
            )

            Either.failure(error)
        }
    }

    private suspend fun handleResendCodeResult(
        action: LoginCoordinatorAction.SendLoginPhoneCodeAction
    ) {
        showLoading()

        try {
            val currentState = currentStateHolder()

            val result = unauthenticatedV2Repository.getLogInCode(currentState.phoneNumber)

            when (result) {
                is Success -> {
                    hideLoading()

                    if (action.forResend) {
                        emit(
                            output = LoginCoordinatorOutput.CodeResentAction()
                        )
                    } else {
                        send(
                            action = LoginCoordinatorAction.ShowResendTimeoutToast
                        )
                    }
                }

                is Failure -> {
                    Timber.logError(result.error)

                    hideLoading()

                    emit(
                        output = LoginCoordinatorOutput.ShowErrorAction(
                            dialogContent = result.error.asDialogContent()
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            val error = UnknownApiError(
                exception,
                905,
                DialogContent.Error(errorCode = 905)
            )

            Timber.d(exception)

            hideLoading()

            emit(
                output = LoginCoordinatorOutput.ShowErrorAction(
                    dialogContent = error.asDialogContent()
                )
            )

            Either.failure(error)
        }
    }

    suspend fun handlePhoneCodeOutput(
        output: PhoneCodeEntryOutput
    ) {
        when (output) {
            is PhoneCodeEntryOutput.ContinueClicked -> {
                showLoading()

                try {
                    val loginState = currentStateHolder()

                    val loginResult = performLogin.login(
                        phoneNumber = loginState.phoneNumber,
                        code = output.code
                    )

                    when (loginResult) {
                        is Success -> {
                            val (shouldRedirect, shouldFinish) = loginResult.value

                            hideLoading()

                            when {
                                shouldFinish -> {
                                    updateState {
                                        copy(isFromOnboardingSuccess = shouldRedirect)
                                    }

                                    emit(
                                        output = LoginCoordinatorOutput.LoginCompletedAction
                                    )
                                }

                                shouldRedirect -> {
                                    emit(
                                        output = LoginCoordinatorOutput.AuthRedirectAction
                                    )
                                }

                                else -> {
                                    emit(
                                        output = LoginCoordinatorOutput.WelcomeNavigation(
                                            input = buildWelcomeInput()
                                        )
                                    )
                                }
                            }
                        }

                        is Failure -> {
                            Timber.logError(loginResult.error)

                            hideLoading()

                            emit(
                                output = LoginCoordinatorOutput.ShowErrorAction(
                                    dialogContent = loginResult.error.toDialogContent()
                                )
                            )
                        }
                    }
                } catch (exception: Exception) {
                    val error = UnknownApiError(
                        exception,
                        905,
                        DialogContent.Error(errorCode = 905)
                    )

                    Timber.d(exception)

                    hideLoading()

                    emit(
                        output = LoginCoordinatorOutput.ShowErrorAction(
                            dialogContent = error.toDialogContent()
                        )
                    )

                    Either.failure(error)
                }
            }

            is PhoneCodeEntryOutput.ResendCodeClicked -> send(
                LoginCoordinatorAction.SendLoginPhoneCodeAction(true),
            )

            is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> {
                emit(
                    LoginCoordinatorOutput.ChangePhoneNumberAction()
                )
            }

            is PhoneCodeEntryOutput.BackClicked -> {
                emit(
                    output = LoginCoordinatorOutput.BackAction
                )
            }

            is PhoneCodeEntryOutput.SignUpClicked -> {
                emit(
                    output = LoginCoordinatorOutput.SignUpAction
                )
            }

            is PhoneCodeEntryOutput.ViewTroubleshootingClicked -> {
                emit(
                    output = LoginCoordinatorOutput.ShowTroubleshootingAction
                )
            }

            else -> {
                onUnexpectedOutput()
            }
        }
    }

    suspend fun handlePhoneNumberOutput(
        output: PhoneNumberEntryOutput
    ) {
        when (output) {
            is PhoneNumberEntryOutput.ContinueClicked -> {
                updateState {
                    copy(phoneNumber = output.phoneNumber)
                }

                send(
                    LoginCoordinatorAction.SendLoginPhoneCodeAction(false)
                )
            }

            is PhoneNumberEntryOutput.BackClicked -> {
                emit(
                    output = LoginCoordinatorOutput.BackAction
                )
            }

            is PhoneNumberEntryOutput.FindAccountClicked -> {
                emit(
                    LoginCoordinatorOutput.FindAccountAction
                )
            }

            else -> {
                onUnexpectedOutput()
            }
        }
    }

    private suspend fun onUnexpectedOutput(
    ) {
        logWarning("Unexpected output", Timber)

        emit(
            output = LoginCoordinatorOutput.Exit
        )
    }

    private fun send(
        action: LoginCoordinatorAction
    ) {
        viewModelScope.launch(ioDispatcher) {
            handleAction(action)
        }
    }

    private suspend fun showLoading(
    ) {
        updateViewState {
            copy(isLoading = true)
        }
    }

    private suspend fun hideLoading(
    ) {
        updateViewState {
            copy(isLoading = false)
        }
    }
}
