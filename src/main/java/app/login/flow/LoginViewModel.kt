package app.login.flow

import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.os.Parcelable
import app.auth.LoginInteractor
import app.dialog.state.CoordinatorViewState
import app.logging.Logger
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.LocationPreferencesStore
import app.repository.UnauthenticatedV2Repository
import app.repository.UserLocalStorageRepository
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import com.alleria.onboarding.login.api.LoginCoordinatorInput
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The log-in flow: phone number, the code texted to it, then the welcome screen and home. Each
 * screen's output comes in through one of the on...Result handlers the activity registers; the
 * screens to show go out as [NavigationEvent] effects.
 */
internal class LoginViewModel(
    private val authHandler: AuthHandler,
    private val authRepository: AuthRepository,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val ioDispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    private val performLogin: LoginInteractor,
    private val userRepository: UserLocalStorageRepository,
    private val locationRepository: LocationPreferencesStore,
) : BaseViewModel<LoginCoordinatorStateHolder, CoordinatorViewState>(
    savedStateHandle
) {
    init {
        initialize()
    }

    /**
     * The initial state takes fromExternalSignup from the LoginCoordinatorInput saved under
     * INPUT_KEY. If that entry is missing or has another type, it falls back to false. The phone
     * numbers and isLocationEmpty stay at their defaults until the handlers below fill them in.
     */
    override fun createInitialState(): LoginCoordinatorStateHolder = LoginCoordinatorStateHolder(
        fromExternalSignup = (savedStateHandle.get<Parcelable>(INPUT_KEY) as? LoginCoordinatorInput)?.fromExternalSignup ?: false
    )

    /**
     * Every state maps to the same default view state. The loading overlay is not derived from the
     * state; showLoading and hideLoading set it directly through updateViewState.
     */
    override fun toViewState(
        state: LoginCoordinatorStateHolder
    ): CoordinatorViewState = CoordinatorViewState()

    /** The flow starts at the phone number entry, once, when the activity is first created. */
    fun onLoginStarted() {
        if (!isFirstLoad()) return
        // The flag goes into the saved state handle rather than a field, so later calls after the
        // activity is recreated can see that the flow already started.
        savedStateHandle[FIRST_LOAD_KEY] = false
        navigate(NavigateToPhoneNumberEntry(PhoneNumberEntryInput(showBack = true, entrySource = "login", showFindAccount = false)))
    }

    fun onPhoneNumberEntryResult(result: Parcelable?) {
        // A null result or one of another type ends the coroutine through onUnexpectedOutput. A
        // valid one is handled on ioDispatcher because it can lead to the code request.
        viewModelScope.launch(ioDispatcher) { handlePhoneNumberOutput(result as? PhoneNumberEntryOutput ?: return@launch onUnexpectedOutput()) }
    }

    fun onPhoneCodeEntryResult(result: Parcelable?) {
        // The same cast guard applies here. The code output may trigger the log-in call or a
        // resend, so it also runs on ioDispatcher.
        viewModelScope.launch(ioDispatcher) { handlePhoneCodeOutput(result as? PhoneCodeEntryOutput ?: return@launch onUnexpectedOutput()) }
    }

    fun onWelcomeResult(result: Parcelable?) {
        // Continuing from the welcome screen opens home.
        if (result is WelcomeOutput.Continue) navigate(HomeNavigation) else onUnexpectedOutput()
    }

    fun onPasscodeEntryResult(result: Parcelable?) {
        // Passcode results only navigate, so they run without a coroutine. Continue leads home,
        // the same as the welcome screen does.
        when (result) {
            is PasscodeEntryOutput.BackClicked -> navigate(BackNavigation)
            is PasscodeEntryOutput.CloseClicked -> navigate(CloseScreen)
            is PasscodeEntryOutput.Continue -> navigate(HomeNavigation)
            else -> onUnexpectedOutput()
        }
    }

    /** The workplace chosen after a log-in without locations: the welcome screen follows. */
    fun onLocationSelectionResult(result: ActivityResult) {
        // Only RESULT_OK continues the flow. Any other result code, including a cancelled
        // selection, closes the whole flow.
        if (result.resultCode == Activity.RESULT_OK) {
            // This runs in a coroutine because buildWelcomeInput suspends to read local storage.
            viewModelScope.launch(ioDispatcher) { navigate(NavigateToWelcomeFragment(buildWelcomeInput())) }
        } else {
            navigate(CloseScreen)
        }
    }

    suspend fun buildWelcomeInput(
    ): WelcomeInput {
        val preferences = userRepository.getData()

        return WelcomeInput(
            isLogin = true,
            name = preferences.userFirstName.ifBlank { preferences.userName }
        )
    }

    internal suspend fun handleResendCodeResult(
        forResend: Boolean
    ) {
        // The overlay is shown before the request. Every path below (success, failure or a thrown
        // exception) hides it again, so any new branch must do the same.
        showLoading()

        try {
            val currentState = currentState()

            // The stripped number saved by handlePhoneNumberOutput is what gets sent. A resend
            // reuses the number saved at the first Continue.
            val result = unauthenticatedV2Repository.getLogInCode(currentState.strippedPhoneNumber)

            when (result) {
                is Success -> {
                    hideLoading()

                    // A resend stays on the code screen; the first send opens it.
                    if (!forResend) {
                        navigate(
                            NavigateToPhoneCodeEntryFragment(
                                input = PhoneCodeEntryInput(phoneNumber = currentState.formattedPhoneNumber)
                            )
                        )
                    }
                }

                is Failure -> {
                    Logger.logError(result.error)

                    hideLoading()

                    // A failed resend re-enables the resend button after a toast; a failed first
                    // send shows the error.
                    if (forResend) {
                        navigate(ShowResendTimeoutToast())
                    } else {
                        // The dialog content comes from the failure's own error, not from a fixed
                        // message.
                        navigate(ShowErrorDialog(dialogContent = result.error.dialogContent))
                    }
                }
            }
        } catch (exception: Exception) {
            // A thrown exception becomes an UnknownError with code 905 and an error dialog. Unlike
            // a Failure, this happens even for a resend, so no toast is shown.
            val error = UnknownError(
                exception,
                905,
                DialogContent.Error(responseCode = 905)
            )

            // Exceptions are logged through Logger.d, while Failure results go through
            // Logger.logError.
            Logger.d(exception)

            hideLoading()

            navigate(ShowErrorDialog(dialogContent = error.dialogContent))
        }
    }

    suspend fun handlePhoneCodeOutput(
        output: PhoneCodeEntryOutput
    ) {
        when (output) {
            is PhoneCodeEntryOutput.ContinueClicked -> {
                showLoading()

                try {
                    val loginState = currentState()

                    // The number comes from the state saved at phone entry, and the code comes
                    // from this screen's output.
                    val loginResult = performLogin.login(
                        phoneNumber = loginState.strippedPhoneNumber,
                        code = output.code
                    )

                    when (loginResult) {
                        is Success -> {
                            // The log-in tells whether the user has no locations yet.
                            val (hasNoLocations, _) = loginResult.value

                            hideLoading()
                            // isLocationEmpty is stored before navigating, so the state keeps the
                            // log-in result while location selection is open.
                            updateState { copy(isLocationEmpty = hasNoLocations) }

                            if (hasNoLocations) {
                                // The selection's result returns through
                                // onLocationSelectionResult, which opens the welcome screen only
                                // on RESULT_OK.
                                navigate(LocationSelectionRequested)
                            } else {
                                navigate(NavigateToWelcomeFragment(input = buildWelcomeInput()))
                            }
                        }

                        is Failure -> {
                            Logger.logError(loginResult.error)

                            hideLoading()

                            navigate(ShowErrorDialog(dialogContent = loginResult.error.dialogContent))
                        }
                    }
                } catch (exception: Exception) {
                    // The same handling applies as for the code request: code 905, a debug log,
                    // the overlay hidden and an error dialog.
                    val error = UnknownError(
                        exception,
                        905,
                        DialogContent.Error(responseCode = 905)
                    )

                    Logger.d(exception)

                    hideLoading()

                    navigate(ShowErrorDialog(dialogContent = error.dialogContent))
                }
            }

            is PhoneCodeEntryOutput.ResendCodeClicked -> handleResendCodeResult(forResend = true)

            is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> navigate(PopUpToPhoneEntry())

            is PhoneCodeEntryOutput.BackClicked -> navigate(BackNavigation)

            is PhoneCodeEntryOutput.CloseClicked -> navigate(CloseScreen)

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
                    // Both forms of the number are saved before the code is requested.
                    // handleResendCodeResult and the later log-in read them from the state, not
                    // from this output. The formatted one is shown on the code screen.
                    copy(formattedPhoneNumber = output.formattedPhoneNumber, strippedPhoneNumber = output.strippedPhoneNumber)
                }

                // On the first send, success opens the code entry and a Failure shows an error
                // dialog.
                handleResendCodeResult(forResend = false)
            }

            is PhoneNumberEntryOutput.BackClicked -> navigate(BackNavigation)

            // An unknown number is a new user: the sign-up takes over.
            is PhoneNumberEntryOutput.FindAccountClicked -> navigate(SignUpNavigation)

            else -> {
                onUnexpectedOutput()
            }
        }
    }

    /**
     * This only logs a warning. No navigation happens, so the user stays on the current screen.
     */
    internal fun onUnexpectedOutput(
    ) {
        Logger.warning("Unexpected output")
    }

    /**
     * The overlay is the only view state field this view model changes; hideLoading below clears
     * it.
     */
    private fun showLoading(
    ) {
        updateViewState {
            copy(isOverlayVisible = true)
        }
    }

    private fun hideLoading(
    ) {
        updateViewState {
            copy(isOverlayVisible = false)
        }
    }
}
