package com.alleria.wallet.valsavex.impl.pinentry

/**
 * Passes the PIN field to the view model as a marker.
 */
data class SetForagePinEditText(
    val foragePinEditText: Cl.a_2
) : PinEntryMarker
