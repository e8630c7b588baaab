package app.addressentry

/** What the address entry screen asks its view model to do (AddressEntryInputHandler runs each). */
interface AddressAction

/** The secondary-line error was seen: clear it. */
data object RefreshEvent : AddressAction

/** The screen's back button. */
data object BackClickAction : AddressAction

/** The screen's close button. */
data object CloseClickAction : AddressAction
