package app.evvatia

import com.alleria.androidextensions.api.util.DialogContent

/** Data class representing the error state. */
internal data class ErrorState(val error: DialogContent) : BlockerViewState {
    /**
     * The string keeps the "Error" label rather than the class name, so log output matches the
     * blocker name.
     */
    override fun toString(): String = "Error(error=$error)"
}
