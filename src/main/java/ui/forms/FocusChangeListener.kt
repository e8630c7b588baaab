/*
 * One focus listener serves four target types, picked by kind and cast from target: a dropdown
 * controller, an input view, a clear icon and a dropdown icon.
 */
package ui.forms

import android.view.View
import ui.focus.FocusState
import ui.input.InputFieldView
import ui.textfield.ClearIconController
import ui.textfield.DropdownIconController

// kind selects which target type this listener serves
internal class FocusChangeListener(
    private val target: Any,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val owner = target as DropdownFieldController
                owner.applyState(owner.fieldHolder.state, true)
                DropdownFieldController.refreshList(owner)
            }
            1 -> {
                val owner = target as InputFieldView
                // The second flag is always the inverse of hasFocus, and the focus or blur
                // callback then fires from the new state.
                owner.focusState = FocusState(hasFocus, !hasFocus)
                val focused = owner.focusState.hasFocus
                if (focused) {
                    owner.onFocusEventListener?.invoke()
                } else {
                    owner.onBlurEventListener?.invoke()
                }
            }
            2 -> {
                val owner = target as ClearIconController
                // The clear icon animates toward whatever shouldShowIcon reports after the focus
                // change.
                owner.animateIcon(owner.shouldShowIcon())
            }
            else -> {
                val owner = target as DropdownIconController
                owner.editTextFocused = hasFocus
                owner.refreshIconState()
                // On gaining focus only the icon state is refreshed; on losing it, the icon is
                // also unchecked and popupDirty is reset.
                if (hasFocus) return
                owner.setIconChecked(false)
                owner.popupDirty = false
            }
        }
    }
}
