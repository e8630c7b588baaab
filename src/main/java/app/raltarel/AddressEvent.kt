package app.raltarel

/** What the address verification screen asks its view model to do. */
interface AddressEvent
