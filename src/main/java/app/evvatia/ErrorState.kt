package app.evvatia

import app.parcel2.AccountOption

/** Data class representing the error state. */
internal data class ErrorState(val error: AccountOption) : BlockerViewState {
    /**
     * The string keeps the "Error" label rather than the class name, so log output matches the
     * blocker name.
     */
    override fun toString(): String = "Error(error=$error)"
}
