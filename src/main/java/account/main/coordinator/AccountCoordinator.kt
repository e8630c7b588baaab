/*
 * Coordinator view model for the account tab that turns main-screen, appearance-screen, deep-link
 * and passcode outputs into navigation effects, error dialogs and view-state emissions. Outputs
 * enter through dispatchOutput, which launches a coroutine and routes each one by type to a
 * handler. Handlers emit effects or re-dispatch, as when profile editing is requested. The state
 * holder carries oldThemeSetting, saved when appearance opens and used to restore the theme on
 * back. Profile editing goes through onEditProfileRequested, which checks whether a passcode is
 * required before navigating.
 */
package account.main.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.account.core.impl.appearance.AppearanceOutput
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder
import com.alleria.account.core.impl.main.AccountMainOutput
import com.alleria.account.core.impl.main.AccountMainState
import com.alleria.account.core.impl.profile.EditProfileInput
import com.alleria.account.core.impl.workplaces.WorkplacesInput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import app.logging.logError
import timber.log.Timber
import kotlinx.coroutines.launch

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import app.mvi.BaseViewModel

import app.passcode.PasscodeVerificationHandler
import app.repository.AuthRepository
import app.repository.CommonDataRepository
import app.dialog.state.CoordinatorViewState
import app.auth.ThemeApplier

/**
 * Every coroutine started by dispatchOutput runs on the dispatcher passed as coroutineScope.
 * Through delegation, the passcode handler's members are also members of this class.
 */
internal class AccountCoordinator(
    private val authRepository: AuthRepository,
    private val commonRepository: CommonDataRepository,
    private val updateNightMode: ThemeApplier,
    private val coroutineScope: CoroutineDispatcher,
    private val passcodeVerificationHandler: PasscodeVerificationHandler
) : BaseViewModel<AccountCoordinatorStateHolder, CoordinatorViewState>(SavedStateHandle()),
    PasscodeVerificationHandler by passcodeVerificationHandler {

    /**
     * Runs after the primary-constructor properties are assigned, so anything initialize()
     * triggers can already use the repositories and dispatcher.
     */
    init {
        initialize()
    }

    /**
     * Starts with no saved theme; oldThemeSetting is set only when the appearance screen opens.
     */
    override fun createInitialState(): AccountCoordinatorStateHolder = AccountCoordinatorStateHolder(null)

    /**
     * The view state ignores the holder: the content starts hidden behind the loading overlay;
     * only explicit emits to _viewState change this.
     */
    override fun toViewState(state: AccountCoordinatorStateHolder): CoordinatorViewState =
        CoordinatorViewState(false, true)

    /** The tab opens on its main screen. */
    override fun load(isFirstLoad: Boolean) {
        // Later loads emit nothing, so a reload does not push the main screen a second time.
        if (isFirstLoad) emitEffect(NavigateToAccountMain)
    }

    /**
     * A failed verification is ignored; a successful one goes through dispatchOutput, so the
     * editor navigation runs on the coordinator's dispatcher.
     */
    fun onPasscodeVerified(isVerified: Boolean) {
        if (isVerified) {
            dispatchOutput(HandlePasscodeVerified)
        }
    }

    /**
     * Each call starts its own coroutine, so an output that re-dispatches, such as
     * EditProfileClicked, continues in a new coroutine rather than inline.
     */
    fun dispatchOutput(output: AccountCoordinatorOutput) {
        viewModelScope.launch(coroutineScope) {
            // Any output type not listed falls to handleUnexpectedOutput, which logs and pops the
            // back stack.
            when (output) {
                is HandleDeepLink -> handleDeepLinkOutput(output)
                is HandleAccountMainOutput -> handleMainOutput(output.output)
                is HandleOptionSelected -> handleAppearanceOutput(output.output)
                is HandleAccountBlockerOutput -> onEditProfileRequested()
                is HandlePasscodeVerified -> emitEffect(NavigateToEditProfile(input = EditProfileInput()))
                else -> handleUnexpectedOutput()
            }
        }
    }

    // Opens the profile editor, asking for the passcode first when the account requires it.
    internal suspend fun onEditProfileRequested() {
        try {
            // Success(true) waits for passcode verification, Success(false) opens the editor at
            // once, and Failure logs and shows the error's own dialog.
            when (val result = authRepository.dataSource.isPasscodeRequired()) {
                is Success -> {
                    if (result.value) {
                        // The empty onFailure means a failed or cancelled verification leaves the
                        // user on the current screen with no message.
                        awaitResult(onSuccess = {
                            emitEffect(NavigateToEditProfile(input = EditProfileInput()))
                        }, onFailure = {})
                    } else {
                        emitEffect(NavigateToEditProfile(input = EditProfileInput()))
                    }
                }
                is Failure -> {
                    Timber.logError(result.error)
                    emitEffect(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (exception: Exception) {
            // Unexpected failures fall back to a generic error dialog with code 905.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val unknownError = UnknownError(exception, 905, dialogContent)
            Timber.d(exception)
            emitEffect(ShowErrorDialog(dialogContent))
            Either.failure(unknownError)
        }
    }

    internal suspend fun handleMainOutput(output: AccountMainState?) {
        // A null output or any unmatched type goes to handleUnexpectedOutput, which pops the back
        // stack.
        when (output) {
            is AccountMainOutput.BackClicked                -> emitEffect(PopBackStack)
            is AccountMainOutput.VelviNexClicked -> emitEffect(NavigateToVelviNex)
            is AccountMainOutput.SupportClicked             -> emitEffect(ShowContactSupport(showChatOnOpen = false))
            is AccountMainOutput.EditProfileClicked         -> dispatchOutput(HandleAccountBlockerOutput)
            is AccountMainOutput.PasscodeSettingsClicked    -> emitEffect(NavigateToPasscodeSettings)
            is AccountMainOutput.AppearanceClicked          -> {
                // The current theme is read before navigating so that back on the appearance
                // screen can restore it.
                val themeSetting = commonRepository.getData().themeSetting
                // Saved in the holder because handleAppearanceOutput runs in a separate dispatch
                // and reads it from there.
                updateStateHolder { copy(oldThemeSetting = themeSetting) }
                emitEffect(NavigateToAppearance(input = AppearanceInput(currentThemeSetting = themeSetting)))
            }
            is AccountMainOutput.WorkplacesClicked          -> emitEffect(NavigateToWorkplaces(input = WorkplacesInput(locations = output.locations)))
            is AccountMainOutput.LegalClicked               -> emitEffect(NavigateToLegalDocuments)
            is AccountMainOutput.DisputesClicked            -> emitEffect(NavigateToDisputeCenter)
            is AccountMainOutput.StatementsClicked          -> {
                val statementsClicked = output
                // All four statement fields are forwarded as they are, so deep-link flags raised
                // on the main screen reach the statements screen.
                emitEffect(
                    NavigateToStatements(
                    date                     = statementsClicked.date,
                    isCreateStatementDeepLink = statementsClicked.isCreateStatementDeepLink,
                    isBusinessCardActive      = statementsClicked.isBusinessCardActive,
                    isStatementsListDeepLink  = statementsClicked.isStatementsListDeepLink
                ))
            }
            is AccountMainOutput.HideFullScreenLoader       -> _viewState.emit(CoordinatorViewState(true, false))
            is AccountMainOutput.NavigateToValteTec -> emitEffect(NavigateToValteTec)
            else                                            -> handleUnexpectedOutput()
        }
    }

    /**
     * On back, the pop is emitted before the theme is restored and the saved value cleared; a back
     * without a saved theme passes null to applyTheme.
     */
    internal suspend fun handleAppearanceOutput(output: Any?) {
        when (output) {
            is AppearanceOutput.BackClicked -> {
                emitEffect(PopBackStack)
                updateNightMode.applyTheme(themeMode = loadState().oldThemeSetting)
                updateStateHolder { copy(oldThemeSetting = null) }
            }
            else                            -> handleUnexpectedOutput()
        }
    }

    internal suspend fun handleDeepLinkOutput(output: HandleDeepLink) {
        // The pop comes first so the deep-link destination replaces the current screen instead of
        // stacking on top of it.
        if (output.shouldPopBackStack) {
            emitEffect(PopBackStack)
        }

        // Unknown or null sub-actions do nothing, unlike unexpected screen outputs, which pop the
        // back stack.
        when (val subAction = output.subAction) {
            is StickyEvent.ChangeTab.SubAction.EditProfile      -> dispatchOutput(output = HandleAccountBlockerOutput)
            is StickyEvent.ChangeTab.SubAction.VelviNex -> emitEffect(NavigateToVelviNex)
            is StickyEvent.ChangeTab.SubAction.Support          -> emitEffect(ShowContactSupport(showChatOnOpen = false))
            is StickyEvent.ChangeTab.SubAction.SupportChat      -> emitEffect(ShowContactSupport(showChatOnOpen = true))
            is StickyEvent.ChangeTab.SubAction.Statements       -> emitEffect(NavigateToStatements(date = subAction.date))
            is StickyEvent.ChangeTab.SubAction.StatementsCreate -> emitEffect(NavigateToStatements(isCreateStatementDeepLink = true))
            is StickyEvent.ChangeTab.SubAction.DisputesView     -> {
                // Removes the loading overlay before navigating, matching the main screen's
                // HideFullScreenLoader output.
                _viewState.emit(CoordinatorViewState(true, false))
                emitEffect(NavigateToDisputeCenter)
            }
            is StickyEvent.ChangeTab.SubAction.WorkplacesAdd    -> emitEffect(NavigateToAddWorkplaceForDeepLink)
            is StickyEvent.ChangeTab.SubAction.AccountUpgrade   -> emitEffect(NavigateToValteTec)
            else                                               -> Unit
        }
    }

    /**
     * Shared fallback for unmatched outputs: it logs and then leaves the current screen.
     */
    internal suspend fun handleUnexpectedOutput() {
        Timber.logError("Unexpected output")
        emitEffect(PopBackStack)
    }
}
