package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.dialog.state.ViewStateMarker

/**
 * Marker for confirmation view state.
 */
interface ConfirmationContract : ViewStateMarker
