package app.raltarel

/** What the address verification screen asks its view model to do. */
interface AddressEvent

/** The screen's back button. */
data object BackClicked : AddressEvent

/** The screen's close button. */
data object CloseClickedAction : AddressEvent
