/*
 * Keeps the dropdown's text and filter in step with focus. It reports the change, reapplies the
 * field state and refreshes the list. It then shows the filter text while focused, or the selected
 * option's text when not. On gaining focus it opens the popup.
 */
package ui.forms

import android.view.View
import ui.listeners.ViewLayoutListener

internal class DropdownFocusListener(
    private val state: DropdownState,
    private val callbacks: DropdownCallbacks,
    private val owner: DropdownFieldController
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        callbacks.onFocusChanged.invoke(hasFocus)

        owner.applyState(owner.fieldHolder.state, true)
        DropdownFieldController.refreshList(owner)

        val view = owner.autoCompleteView
        if (view.hasFocus()) {
            // While focused, the box shows the typed filter, and a non-empty filter is applied
            // again to the options.
            view.setText(state.filterText ?: "", false)

            val currentFilter = state.filterText
            if (!currentFilter.isNullOrEmpty()) {
                OptionFilter(state).filter(state.filterText)
            }
        } else {
            val selected = state.currentSelectedOption
            view.setText(selected.text, false)

            // Clears the filter only when some options are hidden, so a full list is left
            // untouched.
            if (state.filteredOptions.size != state.options.size) {
                OptionFilter(state).filter(null)
            }
        }

        if (hasFocus) {
            val pendingOption = DropdownFieldController.pendingOption(callbacks)
            if (pendingOption != null) {
                val selected = state.currentSelectedOption
                owner.selectOption(selected, state, callbacks)
            }

            view.showDropDown()

            val layoutListener = ViewLayoutListener(view, 0)
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }
}
