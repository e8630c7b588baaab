package com.alleria.wallet.valsavex.impl.pinentry

import app.dialog.state.ViewStateMarker

/**
 * Marker type for one-off effects emitted by the pin entry screen.
 */
interface PinEntryEffect : ViewStateMarker
