package app.conversation

import app.conversation.ComposerState
import ui.forms.SelectFieldState
import ui.forms.SelectOption

class StateUpdater(
    val summary: ComposerState,
    val kind: Int
) : (SelectFieldState) -> Any {
    /**
     * A kind of 0 narrows the summary's selection to the form's selected ids; any other value
     * rebuilds the form from the summary.
     */
    override operator fun invoke(state: SelectFieldState): Any =
        when (kind) {
            // Keep only the selected items that are still selected in the form
            0 -> summary.copy(
                selectedItems = summary.selectedItems.filter { item -> state.selectedOptions.map { it.id }.contains(item.id) }
            )
            // Build a fresh form state from the summary
            else -> SelectFieldState()
                .copy(query = summary.query)
                .copy(error = summary.error)
                .copy(selectedOptions = summary.selectedItems.map { SelectOption(it.id, it.label) })
                .copy(availableOptions = summary.availableItems.map { SelectOption(it.id, it.label) })
        }
}
