/*
 * Marker sent to the view model once the Forage PIN field is created.
 */
package com.alleria.wallet.valsavex.impl.pinentry

data class SetForagePinEditText(
    val foragePinEditText: com.joinforage.forage.android.ForagePINEditText
) : PinEntryMarker
