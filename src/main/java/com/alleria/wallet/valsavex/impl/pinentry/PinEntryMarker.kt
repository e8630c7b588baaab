package com.alleria.wallet.valsavex.impl.pinentry

/**
 * Marker interface with no members.
 */
interface PinEntryMarker
