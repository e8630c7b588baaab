/*
 * Runs when the keyboard action fires on the dropdown's text box. If text is typed, the popup is
 * open and the first filtered option differs from the shown one, it selects that option or a
 * pending one, then calls onDone.
 */
package ui.forms

import android.view.KeyEvent
import android.widget.TextView

internal class DropdownEditorActionListener(
    private val state: DropdownState,
    private val callbacks: DropdownCallbacks,
    private val owner: DropdownFieldController
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        with(owner.autoCompleteView) {
            if (!text.isNullOrEmpty() && isPopupShowing &&
                state.filteredOptions.isNotEmpty() && state.filteredOptions[0].text != state.displayedOption.text) {
                val option = state.filteredOptions[0]
                val chosen = DropdownFieldController.pendingOption(callbacks) ?: option
                owner.selectOption(chosen, state, callbacks)
            }
        }
        callbacks.onDone()
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false
    }
}
