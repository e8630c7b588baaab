/*
 * Keeps the extension's screen state in a state flow and turns each action into a new state or a
 * one-off event. The state starts idle with URL and size read from the saved state handle; loads
 * move it to LoadingState, and LoadSucceeded or LoadFailed settle it in SuccessState or
 * ErrorState. Back presses pop the back stack and reload, or send Dismiss on the event channel
 * when the stack is empty.
 */
package velvelor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messagelog.MessagingTheme

internal class VelveLorViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Missing URL or size arguments become empty strings, so the initial IdleState can always be
     * built.
     */
    private val state: MutableStateFlow<VelveLorItem> = MutableStateFlow(
        value = IdleState(
            backStack = emptyList(),
            url = (savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL")) ?: "",
            size = (savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE")) ?: "",
            messagingTheme = MessagingTheme.DEFAULT,
            title = ""
        )
    )

    /**
     * Eager sharing starts mirroring state as soon as the view model exists; onAction reads this
     * shared value for the theme comparison and for Reload's URL.
     */
    val uiState: StateFlow<VelveLorItem> = state.asStateFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = state.value
    )

    /**
     * A rendezvous channel makes each send suspend until a collector receives it, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<Any>(Channel.RENDEZVOUS)
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    /**
     * Several actions re-enter onAction: BackPressed, Reload and UpdateUrl all end in a
     * LoadUrlAction.
     */
    internal fun onAction(action: VelveLorAction) {
        when (action) {
            AutoContributionsAction.BackPressed -> {
                // Go back to the previous page if there is one, otherwise close the extension
                val previousUrl = state.value.backStack.lastOrNull()
                // Example: with back stack [a, b], b is popped, the stack becomes [a], the URL
                // becomes b, and b is loaded again.
                if (previousUrl != null) {
                    val remainingBackStack = state.value.backStack.dropLast(1)
                    state.update {
                        IdleState(
                            backStack = remainingBackStack,
                            url = previousUrl,
                            size = it.size,
                            messagingTheme = it.messagingTheme,
                            title = it.title,
                        )
                    }
                    // Setting IdleState first means the following load sees no SuccessState, so
                    // the popped URL is not pushed back onto the stack.
                    onAction(LoadUrlAction(previousUrl))
                    return
                }
                // The send is launched in a coroutine because a rendezvous send suspends until the
                // fragment collects eventFlow.
                viewModelScope.launch {
                    eventChannel.send(BackClickedAction.Dismiss)
                }
            }
            is LoadUrlAction -> {
                state.update {
                    // Example: in SuccessState at a with stack [], loading b gives stack [a],
                    // reloading a keeps [], and a load from Loading, Idle or Error never pushes.
                    val isSameUrl = it.url == action.url
                    LoadingState(
                        // A loaded page is pushed onto the back stack when navigating away from it
                        backStack = if (it is SuccessState && !isSameUrl) it.backStack + it.url else it.backStack,
                        url = action.url,
                        size = it.size,
                        messagingTheme = it.messagingTheme,
                        title = it.title,
                    )
                }
            }
            is RefreshThemeAction -> {
                // Skips the update when the shared state already has this theme.
                if (uiState.value.messagingTheme != action.theme) {
                    state.update {
                        it.copy(messagingTheme = action.theme)
                    }
                }
            }
            AutoContributionsAction.Reload -> {
                // Because the URL is unchanged, reloading from SuccessState does not push it onto
                // the back stack.
                onAction(LoadUrlAction(uiState.value.url))
            }
            is UpdateTitleAction -> {
                state.update {
                    // A null title is stored as an empty string.
                    it.copy(title = action.title ?: "")
                }
            }
            AutoContributionsAction.LoadFailed -> {
                state.update {
                    // The page title is cleared on failure; everything else carries over.
                    ErrorState(
                        backStack = it.backStack,
                        url = it.url,
                        size = it.size,
                        messagingTheme = it.messagingTheme,
                        title = "",
                    )
                }
            }
            AutoContributionsAction.CloseClicked -> {
                // Close dismisses directly, whatever is on the back stack.
                viewModelScope.launch {
                    eventChannel.send(BackClickedAction.Dismiss)
                }
            }
            is UpdateUrlAction -> {
                onAction(LoadUrlAction(action.url))
            }
            AutoContributionsAction.LoadSucceeded -> {
                // All fields carry over, so the loaded URL becomes the one pushed when the user
                // next navigates to a different URL.
                state.update {
                    SuccessState(
                        backStack = it.backStack,
                        url = it.url,
                        size = it.size,
                        messagingTheme = it.messagingTheme,
                        title = it.title,
                    )
                }
            }
        }
    }
}
