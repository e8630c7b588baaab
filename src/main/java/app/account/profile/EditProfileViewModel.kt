/*
 * Backs the edit-profile screen: it loads the user's details, the email-verified flag and the
 * default card's billing address into the view state. It reacts to screen actions by refreshing,
 * opening the phone update flow or requesting an email verification. Actions enter through
 * dispatchAction, which passes each one, together with this view model, to EditProfileInputHandler
 * in a new coroutine. Methods share state only through _viewState, which each update replaces with
 * a copy of the current value. One-off events such as dialogs, navigation and outputs go out
 * through sendEffect.
 */
package app.account.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AuthHandler
import app.repository.UserLocalStorageRepository as UserRepository
import app.repository.WalletAccountRepository
import app.auth.UserDetailsProvider as GetAndPersistUserDetailsInteractor
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.logging.Logger
import com.alleria.account.core.impl.profile.EditProfileInput
import com.alleria.account.core.impl.profile.EditProfileOutput
import com.alleria.account.core.impl.profile.EditProfileStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class EditProfileViewModel(
    private val walletAccountRepository: WalletAccountRepository,
    private val authHandler: AuthHandler,
    private val getAndPersistUserDetails: GetAndPersistUserDetailsInteractor,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<EditProfileStateHolder, EditProfileViewState>(
    savedStateHandle = savedStateHandle,
) {

    init {
        initialize()
    }

    /**
     * Only a true refresh triggers a reload. It goes through FetchDataState(false), which does not
     * show the full-screen loader.
     */
    fun onRefreshChanged(refresh: Boolean) {
        if (refresh) {
            dispatchAction(FetchDataState(false))
        }
    }

    /** The screen's first start loads the profile behind the full-screen loader. */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) dispatchAction(FetchDataState(true))
    }

    override fun createInitialState(): EditProfileStateHolder {
        // The cast assumes the screen input is an EditProfileInput; any other input type throws
        // ClassCastException here. Only the passcode is carried into the state holder, and
        // loadEditProfileState later reads it back.
        return EditProfileStateHolder((input as EditProfileInput).passcode)
    }

    override fun toViewState(state: EditProfileStateHolder): EditProfileViewState {
        return EditProfileViewState(true, false, "", "", "", "", true, false, null)
    }

    /**
     * A false refresh first shows the full-screen loader, and a true one keeps it hidden. Every
     * exit path below hides it again, either through the success emit or through showRefreshError.
     */
    internal suspend fun refreshUserDetails(refresh: Boolean) {
        if (refresh.not()) {
            _viewState.emit(
                value = viewState.value.copy(isFullScreenLoaderVisible = true)
            )
        }

        // Every failure path in this method ends here: it hides both loaders in one emit and then
        // sends a single error dialog carrying the failure's own dialog content.
        suspend fun showRefreshError(error: ErrorInfo) {
            _viewState.emit(
                value = viewState.value.copy(
                    isOverlayLoaderVisible = false,
                    isFullScreenLoaderVisible = false,
                )
            )
            sendEffect(
                ShowErrorDialog(dialogContent = error.dialogContent)
            )
        }

        try {
            // The three calls run concurrently inside coroutineScope, so the block waits for all
            // of them. If one of them throws, the others are cancelled and the exception reaches
            // the catch below.
            val (userDetailsNtv, userLocationsNtv, wallet) = coroutineScope {
                val userDetails = async { getAndPersistUserDetails(authHandler.getUserId()) }
                val isVerified = async { authRepository.authManager.isEmailVerified() }
                val cardAccount = async { walletAccountRepository.getDefaultCardAccount() }
                Triple(userDetails.await(), isVerified.await(), cardAccount.await())
            }
            // The results are checked in a fixed order: user details, then the verified flag held
            // in userLocationsNtv, then the card account. Only the first Failure in that order is
            // logged and shown, even when several calls failed.
            when (userDetailsNtv) {
                is Success -> when (userLocationsNtv) {
                    is Success -> when (wallet) {
                        is Success -> {
                            val userDetails = userDetailsNtv.value
                            val isVerified = userLocationsNtv.value
                            // The card's billing address, one part per line.
                            val cardDisplay = (wallet.value as CardAccount?)?.let { outCard ->
                                val address = outCard.billingAddress
                                buildString {
                                    appendAddressLine(address.line1, null)
                                    appendAddressLine(address.line2, "\n")
                                    appendAddressLine(address.city, "\n")
                                    appendAddressLine(address.state, ", ")
                                    appendAddressLine(address.zip, " ")
                                }
                            }

                            _viewState.emit(
                                value = viewState.value.copy(
                                    isOverlayLoaderVisible = false,
                                    isFullScreenLoaderVisible = false,
                                    name = userDetails.name,
                                    phone = userDetails.phoneNumber,
                                    email = userDetails.email,
                                    address = cardDisplay.orEmpty(),
                                    isVerified = isVerified,
                                )
                            )
                        }
                        is Failure -> {
                            Logger.logError(wallet.error)
                            showRefreshError(wallet.error)
                        }
                    }
                    is Failure -> {
                        Logger.logError(userLocationsNtv.error)
                        showRefreshError(userLocationsNtv.error)
                    }
                }
                is Failure -> {
                    Logger.logError(userDetailsNtv.error)
                    showRefreshError(userDetailsNtv.error)
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown with the generic 905 error.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.d(e)
            showRefreshError(error)
        }
    }

    /**
     * Runs without a network call: it reads the flag already in the view state, local storage and
     * the state holder.
     */
    internal suspend fun loadEditProfileState() {
        // Editing requires a verified email. An unverified user gets the verify-email bottom sheet
        // and the update-phone flow does not open. The flag is whatever the last successful refresh wrote to
        // the view state.
        if (!viewState.value.isVerified) {
            showVerifyEmail()
            return
        }
        // The phone passed to the update flow comes from local storage, not from the phone field
        // of the view state.
        val userPreferencesHandle = userRepository.getData()
        val savedStateHolder = currentState()
        sendEffect(
            NavigateToUpdatePhone(
                userPhone = userPreferencesHandle.userPhone,
                passcode = savedStateHolder.passcode,
            )
        )
    }

    /**
     * The verification request takes no arguments. The email parameter is used only to fill the
     * confirmation effect, so it is never sent to the service here.
     */
    internal suspend fun updateEmail(email: String) {
        // Hiding the bottom sheet together with showing the loader keeps the sheet from staying
        // open on top of the loader while the request runs.
        _viewState.emit(
            value = viewState.value.copy(
                isFullScreenLoaderVisible = true,
                showBottomSheet = false,
            )
        )
        try {
            // The loader is cleared separately in each branch and in the catch, so every outcome
            // hides it before the effect is sent.
            when (val sentVerificationNtv = authRepository.authManager.authService.requestEmailVerification()) {
                is Success -> {
                    _viewState.emit(
                        value = viewState.value.copy(
                            isFullScreenLoaderVisible = false,
                        )
                    )
                    sendEffect(
                        effect = ShowEmailVerificationSent(
                            emailAddress = email,
                        )
                    )
                }
                is Failure -> {
                    Logger.logError(sentVerificationNtv.error)
                    _viewState.emit(
                        value = viewState.value.copy(
                            isFullScreenLoaderVisible = false,
                        )
                    )
                    sendEffect(
                        ShowErrorDialog(
                            dialogContent = sentVerificationNtv.error.dialogContent,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown with the generic 905 error.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.d(e)
            _viewState.emit(
                value = viewState.value.copy(
                    isFullScreenLoaderVisible = false,
                )
            )
            sendEffect(
                ShowErrorDialog(
                    dialogContent = error.dialogContent,
                )
            )
        }
    }

    /**
     * Each action gets its own coroutine on the injected dispatcher within viewModelScope, so a
     * slow action does not block the next one from starting, and all of them stop when that scope
     * is cancelled.
     */
    fun dispatchAction(action: AccountEvent) {
        viewModelScope.launch(dispatcher) {
            EditProfileInputHandler(action, this@EditProfileViewModel).handle()
        }
    }

    /**
     * An output the screen does not expect is logged and closes the screen with BackClicked.
     */
    suspend fun handleOutput() {
        Logger.d(IllegalStateException("Unexpected output"))
        sendEffect(
            SendOutput(EditProfileOutput.BackClicked)
        )
    }

    /**
     * Only the sheet flags change. The rest of the view state, including loaders and profile
     * fields, stays as it was.
     */
    suspend fun showVerifyEmail() {
        _viewState.emit(
            value = viewState.value.copy(
                showBottomSheet = true,
                bottomSheetType = BottomSheetType.VERIFY_EMAIL,
            )
        )
    }
}

/** Appends [part] after [separator] (none before the first part); a null or blank part is skipped. */
private fun StringBuilder.appendAddressLine(part: String?, separator: String?) {
    // A null, empty or whitespace-only part adds neither itself nor a separator, so missing parts
    // leave no stray commas or blank lines.
    if (part.isNullOrBlank()) return
    // The separator is skipped while the builder is empty, so whichever part comes first starts
    // the text with no leading newline, comma or space.
    if (separator != null && isNotEmpty()) append(separator)
    append(part)
}
