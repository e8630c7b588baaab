package misc

import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseViewModel
import app.statements.ui.DateEntryBackClicked
import app.ui.format.DateFormats
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryStateHolder
import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of the date-of-birth entry: keeps the entered date (ISO yyyy-MM-dd) and reports it,
 * or a back/close click, to the screen as a [BlockerPayload].
 */
class MiscViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<DobEntryStateHolder, DateEntryViewState>(savedStateHandle) {

    override fun createInitialState(): DobEntryStateHolder {
        val input = input as DobEntryInput
        return DobEntryStateHolder(input.dateOfBirth, input.showClose)
    }

    override fun toViewState(state: DobEntryStateHolder): DateEntryViewState =
        DateEntryViewState(parseDate(state.dateOfBirth))

    fun state(): StateFlow<DateEntryViewState> = viewState

    fun handleAction(action: Any) {
        when (action) {
            is DateSelected -> submit(action.date)
            is LocalDate -> submit(action)
            is DateEntryBackClicked -> {
                val output = if (currentState().showClose) DobEntryOutput.CloseClicked else DobEntryOutput.BackClicked
                sendEffect(BlockerPayload(output))
            }
        }
    }

    private fun submit(date: LocalDate) {
        val dateOfBirth = date.format(DateFormats.isoDateFormat)
        updateState { copy(dateOfBirth = dateOfBirth) }
        sendEffect(BlockerPayload(DobEntryOutput.ContinueClicked(dateOfBirth)))
    }

    private fun parseDate(text: String?): LocalDate? =
        text?.let {
            try {
                LocalDate.parse(it, DateFormats.isoDateFormat)
            } catch (e: DateTimeParseException) {
                null
            }
        }
}
