/*
 * View model for one terms screen. It builds its starting state from the TermsInput arguments,
 * maps that state to a TermsViewState, and runs each screen action through collectTermsEvent on
 * viewModelScope. trackTermError reads the current state to name the flow and term in its
 * analytics event. initialize() runs from init, after the constructor properties are assigned.
 */
package app.terms2

import androidx.lifecycle.SavedStateHandle
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.alleria.onboarding.base.api.terms.TermsInput
import com.alleria.onboarding.base.api.terms.TermsStateHolder
import kotlin.NoWhenBranchMatchedException
import analytics.EventTracker

class TermsViewModel(
    private val eventTracker: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val termsRepository: kotlinx.coroutines.CoroutineDispatcher,
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    override fun createInitialState(): DialogType {
        // The input must be a TermsInput. The starting state has isLoading true and hasError
        // false.
        val handledArgs = input as TermsInput
        val type = handledArgs.flow
        val term = handledArgs.term
        val position = handledArgs.position
        val termSize = handledArgs.termsSize
        val showBack = handledArgs.showBack
        return TermsStateHolder(
            flow = type,
            term = term,
            position = position,
            termsSize = termSize,
            showBack = showBack,
            showClose = handledArgs.showClose,
            isLoading = true,
            hasError = false,
        )
    }

    override fun toViewState(state: DialogType): ViewState {
        // Copies the term, position, size and both button flags; isLoading and hasError are set
        // here to true and false.
        val at = state as TermsStateHolder
        return TermsViewState(
            term = at.term,
            position = at.position,
            termsSize = at.termsSize,
            showBack = at.showBack,
            showClose = at.showClose,
            isLoading = true,
            hasError = false,
        )
    }

    init {
        initialize()
    }

    suspend fun trackTermError() {
        val state = currentState() as TermsStateHolder
        val term = state.term
        // The flow ordinal selects the event name; ordinal 2, for example, sends
        // terms:essential|term:error.show with term_name set to the term's name. Ordinals above 4
        // throw.
        val type = when (state.flow.ordinal) {
            0 -> "terms:account|term:error.show"
            1 -> "terms:premier|term:error.show"
            2 -> "terms:essential|term:error.show"
            3 -> "terms:essentialToPremierUpgrade|term:error.show"
            4 -> "terms:backfill|term:error.show"
            else -> throw NoWhenBranchMatchedException()
        }
        eventTracker.sendEvent(type, mapOf("term_name" to term.name))
    }

    /** Runs each screen action in the view model's scope. */
    fun handleAction(event: RetryAction) {
        viewModelScope.launch { collectTermsEvent(event) }
    }
}
