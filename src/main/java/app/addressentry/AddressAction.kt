package app.addressentry

/** What the address entry screen asks its view model to do (AddressEntryInputHandler runs each). */
interface AddressAction
